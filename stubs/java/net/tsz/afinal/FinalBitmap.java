/*
 * Hands image display on to Universal Image Loader's shared instance, which the first create sets
 * up with default settings.
 */
package net.tsz.afinal;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/** Stand-in for afinal's FinalBitmap, which no registry here serves: hands on to Universal Image Loader. */
public class FinalBitmap {
	private final ImageLoader loader = ImageLoader.getInstance();
	private DisplayImageOptions options;

	public static FinalBitmap create(Context context) {
		FinalBitmap bitmap = new FinalBitmap();
		if (!bitmap.loader.isInited()) {
			bitmap.loader.init(ImageLoaderConfiguration.createDefault(context));
		}
		return bitmap;
	}

	/** Sets the picture shown while an image loads. */
	public void configLoadingImage(int loadingImage) {
		options = new DisplayImageOptions.Builder().showImageOnLoading(loadingImage).build();
	}

	public void display(ImageView view, String url) {
		loader.displayImage(url, view, options);
	}
}
