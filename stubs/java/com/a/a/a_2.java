package com.a.a;

import com.a.a.c.b.d;
import com.a.a.c.f;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

/** HTTP helper under the name the app calls; hands each request on to async-http's AsyncHttpClient. */
public class a_2 {
	private final AsyncHttpClient client = new AsyncHttpClient();

	public void a(d method, String url, f params, final com.a.a.c.a.d callback) {
		AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {
			@Override
			public void onStart() {
				callback.a();
			}

			@Override
			public void onProgress(long current, long total) {
				callback.a(total, current, true);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] body) {
				com.a.a.c.h info = new com.a.a.c.h();
				info.a = body == null ? null : new String(body);
				callback.a(info);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
				callback.a(new com.a.a.b.b_2(error), String.valueOf(error));
			}
		};
		client.post(url, params, handler);
	}
}
