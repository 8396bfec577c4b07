// Stand-in for JsBridge's WebView (com.github.lzyzsd.jsbridge), not served here (its bridge script asset is not available):
// the page gets window.WebViewJavascriptBridge (registerHandler, callHandler, send, init) from a script injected on load.
// Messages are JSON {handlerName, data, callbackId} or answers {responseId, responseData}: a page message goes to the
// registered handler on the main thread and its CallBackFunction answer goes back to the page; callHandler/send do the
// same the other way, queued until the page has loaded.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {
    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;var hs={},cbs={},uid=0;"
            + "function post(m,cb){if(cb){var id='cb_'+(uid++)+'_'+Date.now();cbs[id]=cb;m.callbackId=id;}"
            + "window.WebViewJavascriptBridgeNative.postMessage(JSON.stringify(m));}"
            + "var b=window.WebViewJavascriptBridge={init:function(h){b._messageHandler=h;},registerHandler:function(n,h){hs[n]=h;},"
            + "callHandler:function(n,d,cb){post({handlerName:n,data:d},cb);},send:function(d,cb){post({data:d},cb);},"
            + "_handleMessageFromNative:function(s){var m=JSON.parse(s);"
            + "if(m.responseId){var c=cbs[m.responseId];delete cbs[m.responseId];if(c)c(m.responseData);return;}"
            + "var r=m.callbackId?function(d){post({responseId:m.callbackId,responseData:d});}:function(){};"
            + "var h=m.handlerName?hs[m.handlerName]:b._messageHandler;if(h)h(m.data,r);}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');e.bridge=b;document.dispatchEvent(e);})();";

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private List<JSONObject> startupMessages = new ArrayList<>();
    private long uniqueId;

    public BridgeWebView(Context context) {
        this(context, null);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, "WebViewJavascriptBridgeNative");
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) handlers.put(handlerName, handler);
    }

    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        doSend(handlerName, data, callBack);
    }

    public void send(String data) {
        doSend(null, data, null);
    }

    private void doSend(String handlerName, String data, CallBackFunction callBack) {
        JSONObject m = new JSONObject();
        try {
            if (handlerName != null) m.put("handlerName", handlerName);
            m.put("data", data);
            if (callBack != null) {
                String id = "JAVA_CB_" + (++uniqueId) + "_" + System.currentTimeMillis();
                responseCallbacks.put(id, callBack);
                m.put("callbackId", id);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        queue(m);
    }

    private void queue(JSONObject m) {
        if (startupMessages != null) startupMessages.add(m);
        else loadUrl("javascript:WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(m.toString()) + ");");
    }

    void onPageLoaded() {
        loadUrl("javascript:" + BRIDGE_JS);
        List<JSONObject> pending = startupMessages;
        startupMessages = null;
        if (pending != null) for (JSONObject m : pending) queue(m);
    }

    /** Entry of the page's messages (called by the injected script on the JavaScript thread). */
    @JavascriptInterface
    public void postMessage(final String json) {
        main.post(() -> handleMessage(json));
    }

    private void handleMessage(String json) {
        final JSONObject m;
        try {
            m = new JSONObject(json);
        } catch (JSONException e) {
            return;
        }
        String responseId = m.optString("responseId", null);
        if (responseId != null) {
            CallBackFunction callBack = responseCallbacks.remove(responseId);
            if (callBack != null) callBack.onCallBack(m.optString("responseData", null));
            return;
        }
        final String callbackId = m.optString("callbackId", null);
        CallBackFunction answer = data -> {
            if (callbackId == null) return;
            JSONObject r = new JSONObject();
            try {
                r.put("responseId", callbackId);
                r.put("responseData", data);
            } catch (JSONException e) {
                return;
            }
            queue(r);
        };
        // A page message without a handlerName is looked up under the empty name, so it reaches a
        // handler only if one was registered under an empty name; JsBridge instead passes such
        // messages to its default handler, which can be replaced with setDefaultHandler.
        BridgeHandler handler = handlers.get(m.optString("handlerName", ""));
        if (handler != null) handler.handler(m.optString("data", null), answer);
    }
}
