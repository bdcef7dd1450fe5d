package com.a.a.c;

/** Response info handed to com.a.a.c.a.d on success: field a holds the reply body as text. */
public class h {
	public Object a;
}
