package com.a.a.c.a;

/** Request callback of the helper com.a.a.a_2: start, progress, failure and success. */
public abstract class d {
	public abstract void a();

	public abstract void a(long total, long current, boolean isUploading);

	public abstract void a(com.a.a.b.b_2 error, String msg);

	public abstract void a(com.a.a.c.h responseInfo);
}
