// Stand-in for the Tencent COS transfer settings (com.tencent.cos.xml.transfer), not served here: every object goes in one request.
package com.tencent.cos.xml.transfer;

public class TransferConfig {
    public static class Builder {
        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
