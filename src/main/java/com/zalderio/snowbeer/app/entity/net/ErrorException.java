/*
 * Turns a failed OkGo response into a message for the user.
 */
package com.zalderio.snowbeer.app.entity.net;

import com.blankj.utilcode.util.NetworkUtils;
import com.zalderio.snowbeer.app.R;
import com.britevel.cre.frame.base.LibApplication;
import com.lzy.okgo.model.Response;

/**
 * 统一异常处理
 */
public class ErrorException {


    private static final int ERROR_503 = 503;
    private static final int ERROR_404 = 404;


    /**
     * Checks in order. No network gives the offline text, and an HttpException gives its
     * RETURN_DESC, which may be null. A missing raw response gives an empty string. Raw status 404
     * or 503 gives the matching resource text, and any other status gives an empty string.
     */
    public static String getError(Response response) {
        if (!NetworkUtils.isConnected()) {
            return LibApplication.getApplication().getString(R.string.text_network_state_0);
        } else {
            if (response.getException() instanceof HttpException) {
                return (((HttpException) response.getException()).RETURN_DESC);
            } else if (response.getRawResponse() == null) {
                return "";
            } else {
                if (response.getRawResponse().code() == ERROR_404) {
                    return LibApplication.getApplication().getString(R.string.error_404);
                } else if (response.getRawResponse().code() == ERROR_503) {
                    return LibApplication.getApplication().getString(R.string.error_503);
                } else {
                    return "";
                }
            }
        }
    }
}
