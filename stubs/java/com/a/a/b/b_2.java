package com.a.a.b;

/** HTTP exception handed to com.a.a.c.a.d on failure. */
public class b_2 extends Exception {
	public b_2(Throwable cause) {
		super(cause);
	}
}
