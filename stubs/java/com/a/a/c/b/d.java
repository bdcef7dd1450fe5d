package com.a.a.c.b;

/** HTTP method of the helper com.a.a.a_2. */
public enum d {
	POST
}
