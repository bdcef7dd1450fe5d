package com.a.a.c;

import com.loopj.android.http.RequestParams;

/** Request parameters of the HTTP helper com.a.a.a_2: async-http's RequestParams under the name the app calls. */
public class f extends RequestParams {
	public void a(String key, String value) {
		put(key, value);
	}
}
