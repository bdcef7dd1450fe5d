/*
 * True only when external storage is mounted read-write; a read-only mount gives false.
 */
package com.example.dungou.util;

import android.os.Environment;

public class SdCardUtil {

	public static boolean hasSdcard() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}
