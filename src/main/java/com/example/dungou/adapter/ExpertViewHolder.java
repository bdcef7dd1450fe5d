/*
 * Field-only holder with no behaviour. Its five views are assigned and read by the adapter.
 */
package com.example.dungou.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches the views of a recycled expert row in its tag.
 */
class ExpertViewHolder {
	TextView nameView;
	TextView resumeView;
	ImageView headView;
	Button talkButton;
	LinearLayout detailLayout;
}
