package com.tencent.tauth;

/** Stand-in for the QQ sign-in SDK (a sign-in service, not rebuilt): the error of a failed call. */
public class UiError {
}
