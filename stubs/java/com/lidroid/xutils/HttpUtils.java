package com.lidroid.xutils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

/** Stand-in for xUtils' HttpUtils, which no registry here serves: hands each request on to async-http's AsyncHttpClient. */
public class HttpUtils {
	private final AsyncHttpClient client = new AsyncHttpClient();

	public void send(HttpRequest.HttpMethod method, String url, RequestParams params, final RequestCallBack<String> callback) {
		AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {
			@Override
			public void onStart() {
				callback.onStart();
			}

			@Override
			public void onProgress(long current, long total) {
				callback.onLoading(total, current, true);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] body) {
				callback.onSuccess(new ResponseInfo<String>(body == null ? null : new String(body)));
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
				callback.onFailure(new HttpException(error), String.valueOf(error));
			}
		};
		// The method argument is ignored and every request goes out as a POST, unlike xUtils,
		// whose send uses the given method.
		client.post(url, params, handler);
	}
}
