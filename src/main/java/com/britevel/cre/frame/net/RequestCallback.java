/*
 * Receives each request's headers and its result or failure, with the request's apikey passed
 * back.
 */
package com.britevel.cre.frame.net;

import okhttp3.Response;

public interface RequestCallback {

	 public void onSuccess(String result, String apiKey);

	 public void onHeader(Response response, String apiKey);

	 public void onFail(String result, String apiKey);

}
