package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/** Stand-in for xUtils' RequestCallBack: start, progress, failure and success of a request. */
public abstract class RequestCallBack<T> {
	/**
	 * Abstract here; xUtils gives onStart and onLoading empty bodies.
	 */
	public abstract void onStart();

	public abstract void onLoading(long total, long current, boolean isUploading);

	public abstract void onFailure(HttpException error, String msg);

	public abstract void onSuccess(ResponseInfo<T> responseInfo);
}
