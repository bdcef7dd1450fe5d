/*
 * Field-only holder for a source row. It also keeps the adapter passed to its constructor, fixed
 * for its lifetime.
 */
package com.example.dungou.adapter;

import android.widget.Button;
import android.widget.TextView;

/**
 * Caches the views of a recycled source row in its tag.
 */
class SourceViewHolder {
	TextView nameView;
	TextView priceView;
	TextView authorView;
	Button briefButton;
	final SourceAdapter adapter;

	SourceViewHolder(SourceAdapter sourceAdapter) {
		adapter = sourceAdapter;
	}
}
