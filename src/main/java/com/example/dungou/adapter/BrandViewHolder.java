/*
 * Holds the type name TextView of one brand row and is stored as that row's tag.
 */
package com.example.dungou.adapter;

import android.widget.TextView;

class BrandViewHolder {
	TextView typeNameView;
}
