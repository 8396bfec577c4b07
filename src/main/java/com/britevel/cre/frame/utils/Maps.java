/*
 * Factory for an empty HashMap whose types are inferred from the assignment.
 */
package com.britevel.cre.frame.utils;

import java.util.HashMap;

public class Maps {

    public static <K, V> HashMap<K, V> newHashMap() {
        return new HashMap<>();
    }
}
