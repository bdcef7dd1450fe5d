package com.tencent.tauth;

/** Stand-in for the QQ sign-in SDK (a sign-in service, not rebuilt): the listener of a sign-in or user-info call. */
public interface IUiListener {
	void onComplete(Object response);

	void onError(UiError error);

	void onCancel();
}
