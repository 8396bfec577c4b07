/*
 * Sends HTTP requests through the shared OkHttpUtils client and reports each outcome to a
 * RequestCallback along with the caller's apikey. The public send overloads all funnel into
 * sendhttp with a type code: 0 GET, 1 form or file POST, 2 text POST, 3 JSON POST. sendhttp either
 * answers from a mock class, or it does an optional cache read and then calls httpSwitch.
 * httpSwitch routes to get or to one of the two post overloads, which check their inputs and build
 * the request. On success they store the body in HttpCacheManager under the request URL plus
 * apikey before calling onSuccess. Requests built with the same tag can be dropped together
 * through cancelTag.
 */
package com.britevel.cre.frame.net;

import android.text.TextUtils;

import com.britevel.cre.frame.R;
import com.britevel.cre.frame.config.LibConfig;
import com.britevel.cre.frame.net.cache.CacheManager;
import com.britevel.cre.frame.net.cache.HttpCacheManager;
import com.britevel.cre.frame.net.mock.MockService;
import com.britevel.cre.frame.net.utils.SortParamsUtils;
import com.britevel.cre.frame.utils.L;
import com.britevel.cre.frame.utils.UIUtils;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.log.LoggerInterceptor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * http 请求
 * 
 */

public class HttpUtil {

	/**
	 * 初始化网络请求配置
	 */
	public static void init() {
		// Sets up the shared client with Stetho as a network interceptor, a 60000 ms (60 s)
		// connect timeout, a 120000 ms (120 s) read timeout, and a logging interceptor tagged
		// TAGHTTP.
		com.zhy.http.okhttp.OkHttpUtils
				.initClient(new OkHttpClient.Builder()
						.addNetworkInterceptor(new StethoInterceptor())
						.connectTimeout(60000L, TimeUnit.MILLISECONDS)
						.readTimeout(120000L, TimeUnit.MILLISECONDS)
						.addInterceptor(new LoggerInterceptor("TAGHTTP"))
						.build());
	}

	/**
	 * 初始化网络-https 请求配置
	 */
	public static void initHttps() {
		// 使用系统默认的证书校验
		OkHttpClient okHttpClient =
				new OkHttpClient.Builder()
						.addNetworkInterceptor(new StethoInterceptor())
						.connectTimeout(60000L, TimeUnit.MILLISECONDS)
						.readTimeout(120000L, TimeUnit.MILLISECONDS)
						.build();
		// Uses the same timeouts and Stetho interceptor as init, but adds no logging interceptor.
		com.zhy.http.okhttp.OkHttpUtils.initClient(okHttpClient);
	}

	/**
	 * 页面打开时 http 取消之前连接
	 * 
	 * @param tag
	 */
	public static void cancelTag(Object tag) {
		// Cancels the calls built with this tag; get and the post methods attach a tag only when
		// it is non-null.
		com.zhy.http.okhttp.OkHttpUtils.getInstance().cancelTag(tag);
	}

	/**
	 * Every instance calls init when it is constructed, so the send methods run against the client
	 * configured there.
	 */
	public HttpUtil() {
		init();
	}

	/**
	 * get 请求
	 * 
	 * @param apikey
	 * @param url
	 * @param headers 头信息
	 * @param params 如果需要签名sign , 在params 注入sign参数，并调用sortParams(String url,
	 *        List<RequestParameter> params)
	 * @param expires 缓存时间-1 没缓存
	 * @param tag 请求tag-页面打开时 http 取消之前连接
	 * @param requestCallback
	 */
	public void sendGet(final String apikey, final String url,
						Map<String, String> headers, List<RequestParameter> params,
						long expires, String mockService, Object tag,
						RequestCallback requestCallback) {
		// Type 0 routes to get; file parts and raw content do not apply to a GET, so both are
		// null.
		sendhttp(0, apikey, url, headers, params, null, null,
				expires, mockService, tag, requestCallback);
	}

	public void sendGet(final String apikey, final String url,
						Map<String, String> headers, List<RequestParameter> params,
						long expires, Object tag, RequestCallback requestCallback) {
		// A null mockService counts as empty in sendhttp, so this overload goes to the cache and
		// network, never to a mock.
		sendGet(apikey,url, headers,params,expires, null, tag, requestCallback);
	}

	/**
	 * post 请求
	 * 
	 * @param apikey
	 * @param url
	 * @param headers 头信息
	 * @param params
	 * @param expires 缓存时间-1 没缓存
	 * @param tag 请求tag-页面打开时 http 取消之前连接
	 * @param requestCallback
	 */
	public void sendPost(final String apikey, final String url,
			Map<String, String> headers, List<RequestParameter> params,
			String mockService, long expires, Object tag,
			RequestCallback requestCallback) {
		// Type 1 with no files builds a plain form post from params.
		sendhttp(1, apikey, url, headers, params, null, null,
				expires, mockService, tag, requestCallback);
	}

	public void sendPost(final String apikey, final String url,
			Map<String, String> headers, List<RequestParameter> params,
			long expires, Object tag, RequestCallback requestCallback) {
		sendPost(apikey, url, headers, params, null, expires, tag,
				requestCallback);
	}

	/**
	 * post 请求(提交文件)
	 * 
	 * @param apikey
	 *            对应请求url
	 * @param url
	 * @param headers
	 * @param params
	 * @param fileParams
	 * @param mockService
	 * @param tag
	 * @param requestCallback
	 */
	public void sendPostFile(final String apikey, final String url,
			Map<String, String> headers, List<RequestParameter> params,
			List<RequestFileParameter> fileParams, String mockService,
			Object tag, RequestCallback requestCallback) {
		// Expires is fixed at 0, so sendhttp never reads the cache for uploads; the response is
		// still passed to HttpCacheManager.put with expires 0.
		sendhttp(1, apikey, url, headers, params, fileParams, null, 0,
				mockService, tag, requestCallback);
	}

	public void sendPostFile(final String apikey, final String url,
			Map<String, String> headers, List<RequestParameter> params,
			List<RequestFileParameter> fileParams, Object tag,
			RequestCallback requestCallback) {
		sendPostFile(apikey, url, headers, params, fileParams, null, tag,
				requestCallback);
	}

	/**
	 * Post String 请求
	 * 
	 * @param apikey
	 * @param url
	 * @param headers
	 * @param content
	 * @param expires 缓存时间-1 没缓存
	 * @param mockService
	 * @param tag 请求tag-页面打开时 http 取消之前连接
	 * @param requestCallback
	 */
	public void sendPostString(final String apikey, final String url,
			Map<String, String> headers, String content, String mockService,
			long expires, Object tag, RequestCallback requestCallback) {
		// Type 2 sends content as a raw string body and sets no JSON media type.
		sendhttp(2, apikey, url, headers, null, null, content, expires,
				mockService, tag, requestCallback);
	}

	public void sendPostString(final String apikey, final String url,
			Map<String, String> headers, String content, long expires,
			Object tag, RequestCallback requestCallback) {
		sendPostString(apikey, url, headers, content, null, expires, tag,
				requestCallback);
	}

	/**
	 * Json String 请求
	 * 
	 * @param apikey
	 * @param url
	 * @param headers
	 * @param content
	 * @param expires 缓存时间-1 没缓存
	 * @param mockService
	 * @param tag 请求tag-页面打开时 http 取消之前连接
	 * @param requestCallback
	 */
	public void sendPostJson(final String apikey, final String url,
							 Map<String, String> headers, String content, String mockService,
							 long expires, Object tag, RequestCallback requestCallback) {
		// Type 3 takes the same path as type 2, except the JSON media type is set on the body.
		sendhttp(3, apikey, url, headers, null, null, content, expires,
				mockService, tag, requestCallback);
	}

	public void sendPostJson(final String apikey, final String url,
							 Map<String, String> headers, String content, long expires,
							 Object tag, RequestCallback requestCallback) {
		sendPostJson(apikey, url, headers, content, null, expires, tag,
				requestCallback);
	}

	/**
	 * http 请求(get、post、string)
	 */
	private void sendhttp(int type, String apikey, String url,
			Map<String, String> headers, List<RequestParameter> params,
			List<RequestFileParameter> fileParams, String content,
			long expires, String mockService, Object tag,
			RequestCallback requestCallback) {
		// A non-empty mockService short-circuits the request: there is no cache read and no
		// network call, only the mock response or a failure.
		if (!TextUtils.isEmpty(mockService)) {
			mockService(apikey, mockService, requestCallback);
		} else {
			// 有缓存,和 请求并行
			if (expires != 0 && expires != -1) {
				// The cache is read only when expires is neither 0 nor -1; for example, 3600 reads
				// it, while 0 and -1 skip straight to the network.
				CacheManager mangers = CacheManager.getInstance(LibConfig.APP_HTTP_CACHE_PATH);
				// The key has to match what get and post write. For GET it is the sorted-parameter
				// URL plus apikey, the same urlget that get stores. For every other type it is the
				// bare url plus apikey.
				String mCache = mangers.getFileCache((type == 0 ? SortParamsUtils.sortParams(url, params) : url) + apikey);
				if (!TextUtils.isEmpty(mCache)) {
					// A cache hit is delivered synchronously, and the network request below is
					// still sent, so the callback can get onSuccess twice: first the cached body,
					// then the fresh one.
					requestCallback.onSuccess(mCache, apikey);
				}
			}
			// 请求网络
			httpSwitch(type, apikey, url, headers, params, fileParams,
					content, expires, tag, requestCallback);
		}
	}

	/**
	 * http请求、缓存
	 */
	private void httpSwitch(int type, String apikey, String url,
			Map<String, String> headers, List<RequestParameter> params,
			List<RequestFileParameter> fileParams, String content,
			long expires, Object tag, RequestCallback requestCallback) {
		// Type codes other than 0 to 3 fall to default, which sends nothing and calls no callback.
		switch (type) {
		case 0:// get
			get(apikey, url, headers, params, expires, tag, requestCallback);
			break;
		case 1:// post params
			post(apikey, url, headers, params, fileParams, expires, tag,
					requestCallback);
			break;
		case 2:// post Str "text/plain"
			// Types 2 and 3 share one overload and differ only in the isJson flag.
			post(apikey, url, headers, content, false, expires, tag,
					requestCallback);
			break;
			case 3:// post Json "application/json; charset=utf-8"
				post(apikey, url, headers, content, true, expires, tag,
						requestCallback);
				break;

		default:
			break;
		}
	}

	/**
	 * mock 请求
	 * 
	 * @param apikey
	 * @param mockkey
	 * @param requestCallback
	 */
	private void mockService(String apikey, String mockkey,
			RequestCallback requestCallback) {
		MockService mockService;
		try {
			// mockkey must be the fully qualified name of a MockService implementation that has an
			// accessible no-argument constructor; its getResponse result is passed to onSuccess as
			// if it were a server body.
			mockService = (MockService) Class.forName(
					"" + mockkey).newInstance();
			requestCallback.onSuccess(mockService.getResponse(), apikey);
		} catch (ClassNotFoundException e) {
			// Reflection failures are printed and reported to the caller through onFail.
			e.printStackTrace();
			requestCallback.onFail("" + e.getMessage(), apikey);
		} catch (InstantiationException e) {
			e.printStackTrace();
			requestCallback.onFail("" + e.getMessage(), apikey);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			requestCallback.onFail("" + e.getMessage(), apikey);
		}
	}

	/**
	 * get 请求
	 * 
	 * @param apikey
	 * @param url
	 * @param headers
	 * @param params
	 * @param expires 缓存时间
	 * @param tag 请求tag-页面打开时 http 取消之前连接
	 * @param requestCallback
	 */
	private void get(final String apikey, final String url,
			Map<String, String> headers, List<RequestParameter> params,
			final long expires, Object tag,
			final RequestCallback requestCallback) {
		// Parameters are folded into the URL before the checks, so the empty-url check tests the
		// combined string, and the same urlget later serves as the cache key.
		final String urlget = SortParamsUtils.sortParams(url, params);
		// 判断是否为空
		if (TextUtils.isEmpty(apikey)) {
			if (requestCallback != null) {
				// An empty apikey is reported with an empty apiKey argument, since there is no key
				// to pass back.
				requestCallback.onFail(UIUtils.getString(R.string.http_apikey_empty), "");
			}
			return;
		}
		if (TextUtils.isEmpty(urlget)) {
			if (requestCallback != null) {
				requestCallback.onFail(UIUtils.getString(R.string.http_url_empty), apikey);
			}
			return;
		}

		L.i("http", "GET请求地址:" + urlget);

		// getBuilder
		GetBuilder getBuilder = com.zhy.http.okhttp.OkHttpUtils.get().url(
				urlget);
		if (tag != null) {
			// A GET built without a tag cannot be cancelled through cancelTag.
			getBuilder.tag(tag);
		}
		if (headers != null && headers.size() > 0) {
			getBuilder.headers(headers);
		}

		// The anonymous CreStringCallback passes library events on to RequestCallback: onHeader
		// first, then either onFail or onSuccess.
		getBuilder.build().execute(new CreStringCallback() {
			@Override
			public void onHeader(Response response, int id) {
				requestCallback.onHeader(response, apikey);
			}

			@Override
			public void onError(Call call, Exception e, int id) {
				if (requestCallback != null) {
					if (e != null) {
						// Concatenating with an empty string turns a null message into the text
						// null; a null exception gives an empty message.
						requestCallback.onFail("" + e.getMessage(), apikey);
					} else {
						requestCallback.onFail("", apikey);
					}
				}
			}

			@Override
			public void onResponse(String response, int id) {

				if (requestCallback != null) {
					// 放入缓存
					HttpCacheManager.put(urlget + apikey, response, expires);
					requestCallback.onSuccess("" + response, apikey);
				}

			}
		});
	}

	/**
	 * post请求(文件,参数)
	 * 
	 * @param apikey
	 * @param url
	 * @param headers
	 * @param params
	 * @param fileParams
	 * @param expires 缓存时间-1没缓存
	 * @param tag 请求tag-页面打开时 http 取消之前连接
	 * @param requestCallback
	 */
	private void post(final String apikey, final String url,
			Map<String, String> headers, List<RequestParameter> params,
			List<RequestFileParameter> fileParams, final long expires,
			Object tag, final RequestCallback requestCallback) {
		// 判断是否为空
		if (TextUtils.isEmpty(apikey)) {
			if (requestCallback != null) {
				requestCallback.onFail(UIUtils.getString(R.string.http_apikey_empty), "");
			}
			return;
		}
		if (TextUtils.isEmpty(url)) {
			if (requestCallback != null) {
				requestCallback.onFail(UIUtils.getString(R.string.http_url_empty), apikey);
			}
			return;
		}

		// 拼接PostFormBuilder
		PostFormBuilder builder = com.zhy.http.okhttp.OkHttpUtils.post();
		if (fileParams != null && fileParams.size() > 0) {
			// Each file is added under its field name and file name before the URL and form fields
			// are set.
			for (RequestFileParameter fileParm : fileParams) {
				builder.addFile(fileParm.getName(), fileParm.getFilename(),
						fileParm.getFile());
			}
		}

		PostFormBuilder post = builder.url(url);
		if (tag != null) {
			post.tag(tag);
		}
		if (headers != null && headers.size() > 0) {
			post.headers(headers);
		}
		// 拼接文本 ,如果传入参数里有sign
		if (params != null && params.size() > 0) {
			// Params go into a HashMap, so their order is lost and a repeated name keeps only its
			// last value; a sign parameter is sent like any other field.
			Map<String, String> nameValue = new HashMap<String, String>();
			for (RequestParameter fileParm : params) {
				nameValue.put(fileParm.getName(), fileParm.getValue());
			}
			post.params(nameValue);
		}

		post.build().execute(new CreStringCallback() {
			@Override
			public void onHeader(Response response, int id) {
				requestCallback.onHeader(response, apikey);
			}

			@Override
			public void onError(Call call, Exception e, int id) {
				if (requestCallback != null) {
					if (e != null) {
						requestCallback.onFail("" + e.getMessage(), apikey);
					} else {
						requestCallback.onFail("", apikey);
					}
				}
			}

			@Override
			public void onResponse(String response, int id) {

				if (requestCallback != null) {
					// 放入缓存
					HttpCacheManager.put(url + apikey, response, expires);
					requestCallback.onSuccess("" + response, apikey);
				}

			}
		});
	}

	/**
	 * post请求
	 * 
	 * @param apikey
	 * @param url
	 * @param headers
	 * @param content
	 * @param expires 缓存时间-1没缓存
	 * @param tag 请求tag-页面打开时 http 取消之前连接
	 * @param requestCallback
	 */
	private void post(final String apikey, final String url,
                      Map<String, String> headers, String content, boolean isJson,
                      final long expires, Object tag,
                      final RequestCallback requestCallback) {
		// 判断是否为空
		if (TextUtils.isEmpty(apikey)) {
			if (requestCallback != null) {
				requestCallback.onFail(UIUtils.getString(R.string.http_apikey_empty), "");
			}
			return;
		}
		if (TextUtils.isEmpty(url)) {
			if (requestCallback != null) {
				requestCallback.onFail(UIUtils.getString(R.string.http_url_empty), apikey);
			}
			return;
		}
		// Empty content is rejected, so a text or JSON post with no body never reaches the
		// network.
		if (TextUtils.isEmpty(content)) {
			if (requestCallback != null) {
				requestCallback.onFail(UIUtils.getString(R.string.http_content_empty), apikey);
			}
			return;
		}

		PostStringBuilder builder = OkHttpUtils.postString().url(url);
		if (tag != null) {
			builder.tag(tag);
		}
		if (headers != null && headers.size() > 0) {
			builder.headers(headers);
		}

		// Only JSON posts set a media type; text posts keep the PostStringBuilder default.
		if (isJson) {
			builder.mediaType(MediaType.parse("application/json; charset=utf-8"));
		}

		builder.content(content).build().execute(new CreStringCallback() {
			@Override
			public void onHeader(Response response, int id) {
				requestCallback.onHeader(response, apikey);
			}

			@Override
			public void onError(Call call, Exception e, int id) {
				if (requestCallback != null) {
					if (e != null) {
						requestCallback.onFail("" + e.getMessage(), apikey);
						L.i("abc","onError  "+e.getMessage());
					} else {
						requestCallback.onFail("", apikey);
						L.i("abc","onError  ");
					}
				}
			}

			@Override
			public void onResponse(String response, int id) {
				L.i("abc","onResponse  "+response);
				if (requestCallback != null) {
					// 放入缓存
					HttpCacheManager.put(url + apikey, response, expires);
					requestCallback.onSuccess("" + response, apikey);
				}

			}
		});
	}

	public void getFile(String mUrl, Object tag,
			final FileCallBack fileCallBack) {
		// Downloads go straight to the caller's FileCallBack: there is no apikey check, mock or
		// cache step, and the tag is applied as given.
		com.zhy.http.okhttp.OkHttpUtils.get().url(mUrl).tag(tag).build()
				.execute(fileCallBack);
	}

}
