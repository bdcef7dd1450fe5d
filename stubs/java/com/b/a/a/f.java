package com.b.a.a;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

/** Raw reply handler under the name the app calls: async-http's AsyncHttpResponseHandler. */
public abstract class f extends AsyncHttpResponseHandler {
	public abstract void a(int statusCode, Header[] headers, byte[] body);

	public abstract void a(int statusCode, Header[] headers, byte[] body, Throwable error);

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] body) {
		a(statusCode, headers, body);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
		a(statusCode, headers, body, error);
	}
}
