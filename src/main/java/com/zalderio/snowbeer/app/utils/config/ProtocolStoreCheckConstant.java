/*
 * Builds the protocol store check page URL from the OPENAPI string resource, the app user, a
 * terminal number and a source code.
 */
package com.zalderio.snowbeer.app.utils.config;

import com.britevel.cre.frame.base.LibApplication;
import com.zalderio.snowbeer.app.R;

public class ProtocolStoreCheckConstant {

    private static final String PROTOCOL_STORE_CHECK_URL = "%s/protocolStoreCheck/#/?appuser=%s&terminalNo=%s&source=%d";

    public static String getProtocolStoreCheckUrl(String terminalNo, int source) {
        // replace removes every "/openapi" occurrence, not only a trailing one.
        String host = LibApplication.getApplication().getString(R.string.OPENAPI).replace("/openapi", "");
        return String.format(PROTOCOL_STORE_CHECK_URL, host, Global.getAppuser(), terminalNo, source);
    }
}
