package com.c.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/** Image loader under the name the app calls: Universal Image Loader's ImageLoader. */
public class f extends ImageLoader {
	public void a(String url, ImageView view) {
		displayImage(url, view);
	}
}
