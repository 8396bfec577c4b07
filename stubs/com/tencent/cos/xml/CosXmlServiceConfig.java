// Stand-in for the Tencent COS client's settings (com.tencent.cos.xml), not served here. Objects live on the local
// backend stand-in: <endpoint>/<bucket>/<key>, the endpoint settable (default http://127.0.0.1:8765/cos).
package com.tencent.cos.xml;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CosXmlServiceConfig {
    public static String endpoint = "http://127.0.0.1:8765/cos";

    /**
     * Unlike the real client, region and https never shape URLs here; every URL starts from the
     * static endpoint.
     */
    private final String region;
    private final boolean https, debuggable;
    private final Map<String, List<String>> commonHeaders = new LinkedHashMap<>();

    CosXmlServiceConfig(Builder b) {
        region = b.region;
        https = b.https;
        debuggable = b.debuggable;
    }

    public String getRegion() {
        return region;
    }

    public Map<String, List<String>> getCommonHeaders() {
        return commonHeaders;
    }

    public static class Builder {
        private String region;
        private boolean https = true, debuggable;

        public Builder setRegion(String region) { this.region = region; return this; }
        public Builder isHttps(boolean https) { this.https = https; return this; }
        public Builder setDebuggable(boolean debuggable) { this.debuggable = debuggable; return this; }
        public CosXmlServiceConfig builder() { return new CosXmlServiceConfig(this); }
    }
}
