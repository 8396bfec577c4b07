// Stand-in for JsBridge's answer callback (com.github.lzyzsd.jsbridge), not served here.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
