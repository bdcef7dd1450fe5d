/*
 * Field-only holder for a news row. It also keeps the adapter passed to its constructor, fixed for
 * its lifetime.
 */
package com.example.dungou.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the views of a recycled news row in its tag.
 */
class NewsViewHolder {
	ImageView imageView;
	TextView nameView;
	TextView contentView;
	TextView timeView;
	final NewsAdapter adapter;

	NewsViewHolder(NewsAdapter newsAdapter) {
		adapter = newsAdapter;
	}
}
