package com.zalderio.snowbeer.app.utils.config;

public class ProtocolStoreCheckConstant {

    private static final String PROTOCOL_STORE_CHECK_URL = "https://crm.example/protocolStoreCheck/#/?appuser=%s&terminalNo=%s&source=%d";

    public static String getProtocolStoreCheckUrl(String terminalNo, int source) {
        return String.format(PROTOCOL_STORE_CHECK_URL, Global.getAppuser(), terminalNo, source);
    }
}
