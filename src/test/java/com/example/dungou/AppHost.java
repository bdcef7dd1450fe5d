/*
 * Extends BackendCase so the backend is running while LoginActivity is built under Robolectric;
 * start prints the title and then every text view in layout order.
 */
package com.example.dungou;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Not a test: the README's start command runs it by name to open LoginActivity and print its texts. */
public class AppHost extends BackendCase {

	/**
	 * Walks the view tree depth-first; views that are neither TextView nor ViewGroup print
	 * nothing.
	 */
	static void print(View view) {
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			// EditText and Button extend TextView, so empty fields print their hint in brackets
			// and buttons print their labels.
			System.out.println(text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]");
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}

	@Test
	public void start() {
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		System.out.println(login.getTitle());
		print(login.findViewById(android.R.id.content));
	}
}
