/*
 * Plain holder with a single field and no behaviour of its own.
 */
package com.example.dungou.adapter;

import android.widget.ImageView;

/**
 * Caches the ImageView of a recycled comment image row in its tag.
 */
class CommentImageHolder {
	ImageView imageView;
}
