// Stand-in for JsBridge's native handler (com.github.lzyzsd.jsbridge), not served here.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
