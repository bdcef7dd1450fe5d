package com.lidroid.xutils.http;

/** Stand-in for xUtils' RequestParams: async-http's RequestParams under xUtils' name. */
public class RequestParams extends com.loopj.android.http.RequestParams {
	public void addBodyParameter(String name, String value) {
		put(name, value);
	}
}
