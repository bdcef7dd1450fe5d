/*
 * Shows a list of image paths as near screen-wide pictures. Each row's ImageView is sized from the
 * screen width and filled by FinalBitmap from the image base URL plus the path, with pin_yu shown
 * while the image loads.
 */
package com.example.dungou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.dungou.R;
import com.example.dungou.app.MyApplication;
import com.example.dungou.util.ApiUrls;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class CommentImageAdapter extends BaseAdapter {

	List items;
	Context context;
	private FinalBitmap imageLoader;

	public CommentImageAdapter(Context context) {
		super();
		this.context = context;
		imageLoader = FinalBitmap.create(context);
		imageLoader.configLoadingImage(R.drawable.pin_yu);
	}

	public void setItems(List items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		// Zero until setItems is called.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommentImageHolder holder;

		if (convertView == null) {
			holder = new CommentImageHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.comment_img, null);
			holder.imageView = (ImageView) convertView.findViewById(R.id.pingyu_1);
			convertView.setTag(holder);
		} else {
			holder = (CommentImageHolder) convertView.getTag();
		}
		// Width is the screen width less 20, and height keeps a 920:499 ratio with integer
		// division; a 720-pixel screen gives 700 by 700*499/920 = 379.
		int  screenWidth = MyApplication.screenWidth;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				screenWidth-20, (screenWidth-20) * 499/920);
		params.setMargins(0, 0, 0, 0);
		holder.imageView.setLayoutParams(params);
		// Items are relative path strings, and the ApiUrls base URL is put in front before
		// loading.
		String imgPath = (String) items.get(position);
		imgPath = ApiUrls.getImageBaseUrl(context) + imgPath;
		imageLoader.display(holder.imageView, imgPath);
		return convertView;
	}
}
