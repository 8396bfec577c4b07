package com.zalderio.snowbeer.app.fragment.mine;

/**
 * Password change for the Z001 group, opened from the settings page.
 */
public class ChangePasswordHtmlFragment extends ChangePasswordFragment {
}
