package com.b.a.a;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

/** JSON reply handler under the name the app calls: async-http's JsonHttpResponseHandler. */
public class h extends JsonHttpResponseHandler {
	/** The 2xx reply; response is null when the body is empty or no JSON object. */
	public void a(int statusCode, Header[] headers, JSONObject response) {
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		a(statusCode, headers, response);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String response) {
		a(statusCode, headers, null);
	}
}
