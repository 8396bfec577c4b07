/*
 * Calls onHeader with each response before reading its body into the string that the library hands
 * to onResponse.
 */
package com.britevel.cre.frame.net;

import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class CreStringCallback extends Callback<String> {

	@Override
	public String parseNetworkResponse(Response response, int id) throws Exception {
		onHeader(response, id);
		return response.body().string();
	}

	public abstract void onHeader(Response response, int id);
}
