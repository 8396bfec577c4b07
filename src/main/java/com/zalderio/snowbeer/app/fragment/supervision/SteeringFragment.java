/*
 * Declares an empty class with no members or behavior.
 */
package com.zalderio.snowbeer.app.fragment.supervision;

public class SteeringFragment {
}
