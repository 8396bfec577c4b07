/*
 * Adapts the map utility's callback so that the navigation intent it hands back is launched
 * through the owning terminal visit fragment's startActivity.
 */
package com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.vivid;

import android.content.Intent;

import com.zalderio.snowbeer.app.utils.MapUtil;

class NavigationCallback implements MapUtil.MapCallBack {
    final TerminalVisitFragment fragment;

    NavigationCallback(TerminalVisitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void enter(Intent intent) {
        fragment.startActivity(intent);
    }
}
