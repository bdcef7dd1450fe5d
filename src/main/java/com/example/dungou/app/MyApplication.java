/*
 * Process-wide state. onCreate stores the instance, a fresh empty UserInfo and the screen size in
 * pixels in statics that activities read directly. initImageLoader configures the shared image
 * loader once, with an unlimited disk cache.
 */
package com.example.dungou.app;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

import com.example.dungou.model.UserInfo;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.utils.StorageUtils;

public class MyApplication extends Application {
	/**
	 * Null until onCreate runs and replaced on every process start, so user data lives only in
	 * memory.
	 */
	public static UserInfo userInfo;
	public static int screenWidth;
	public static int screenHeight;
	private static MyApplication instance;

	public static MyApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		userInfo = new UserInfo();
		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
	}

	/**
	 * 初始化图片加载器，图片缓存在名为 cacheName 的目录中
	 */
	public static ImageLoader initImageLoader(Context context, ImageLoader imageLoader, String cacheName) {
		// A null loader falls back to the library singleton.
		if (imageLoader == null) {
			imageLoader = ImageLoader.getInstance();
		}
		// An already initialised loader is left as is, so the first cacheName wins and later calls
		// with another name reuse that cache.
		if (!imageLoader.isInited()) {
			imageLoader.init(new ImageLoaderConfiguration.Builder(context).diskCache(
					new UnlimitedDiskCache(StorageUtils.getOwnCacheDirectory(context, cacheName))).build());
		}
		return imageLoader;
	}
}
