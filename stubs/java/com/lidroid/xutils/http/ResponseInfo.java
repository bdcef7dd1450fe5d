package com.lidroid.xutils.http;

/** Stand-in for xUtils' ResponseInfo: result holds the reply body. */
public class ResponseInfo<T> {
	public final T result;

	public ResponseInfo(T result) {
		this.result = result;
	}
}
