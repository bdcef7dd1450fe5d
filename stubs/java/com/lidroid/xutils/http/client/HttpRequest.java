package com.lidroid.xutils.http.client;

/** Stand-in for xUtils' HttpRequest: only its HTTP method enum. */
public class HttpRequest {
	public enum HttpMethod {
		/**
		 * Only POST here; xUtils defines GET and others too.
		 */
		POST
	}
}
