/*
 * Shows NewsItem rows with a title, an image, a short excerpt of the content and a bracketed
 * publish time. news_item is inflated once per row, and its NewsViewHolder is reused through the
 * view tag.
 */
package com.example.dungou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.dungou.R;
import com.example.dungou.model.NewsItem;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class NewsAdapter extends BaseAdapter {

	private Context context;
	private List items;
	private FinalBitmap imageLoader;

	public NewsAdapter(Context context, List items) {
		super();
		this.context = context;
		this.items = items;
		imageLoader = FinalBitmap.create(context);
		imageLoader.configLoadingImage(R.drawable.head_photo);
	}

	@Override
	public int getCount() {
		// The list given to the constructor is read directly, so it must be non-null.
		return items.size();
	}

	@Override
	public Object getItem(int idx) {
		return items.get(idx);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int idx, View view, ViewGroup parent) {
		NewsItem item = (NewsItem) items.get(idx);
		if (view == null) {
		    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item,null);
			NewsViewHolder holder = new NewsViewHolder(this);
			holder.imageView = (ImageView) view.findViewById(R.id.imageId);
			holder.nameView = (TextView) view.findViewById(R.id.name);
			holder.contentView = (TextView) view.findViewById(R.id.content);
			holder.timeView = (TextView) view.findViewById(R.id.publish_time);
			view.setTag(holder);
		}
		NewsViewHolder holder = (NewsViewHolder) view.getTag();
		holder.nameView.setText(item.getTitle());
		imageLoader.display(holder.imageView, item.getImageUrl());
		// Content longer than 50 characters is cut to its first 50, with no ellipsis added.
		if (item.getContent().length() > 50) {
			holder.contentView.setText(item.getContent().substring(0, 50));
		} else {
			holder.contentView.setText(item.getContent());
		}
		// A time longer than 10 characters keeps only its first 10, so a 19-character timestamp
		// shows as its 10-character prefix in brackets; shorter values are bracketed whole.
		if (item.getPublishTime().length() > 10) {
			holder.timeView.setText("[" + item.getPublishTime().substring(0, 10) + "]");
		} else {
			holder.timeView.setText("[" + item.getPublishTime() + "]");
		}
		return view;
	}

}
