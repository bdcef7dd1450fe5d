/*
 * Lists TypeItem names in rows inflated from list_brand_item, keeping each row's BrandViewHolder
 * as its tag so lookups run once per row; the list is supplied later through setItems.
 */
package com.example.dungou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.dungou.R;
import com.example.dungou.model.TypeItem;

import java.util.List;

public class BrandAdapter extends BaseAdapter {

	List items;
	Context context;

	public BrandAdapter(Context context) {
		super();
		this.context = context;
	
	}

	public void setItems(List items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		// Until setItems is called the count is zero, so the list shows no rows instead of
		// failing.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, not TypeItem ids.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		
		BrandViewHolder holder;
		if (convertView == null) {
			holder = new BrandViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_brand_item, null);
			holder.typeNameView = (TextView) convertView
					.findViewById(R.id.typename);
			convertView.setTag(holder);
		} else {
			holder = (BrandViewHolder) convertView.getTag();
		}

		// Items are cast to TypeItem here, so the list passed to setItems must hold only TypeItem
		// objects.
		TypeItem type = (TypeItem) items.get(position);
		holder.typeNameView.setText(type.getName());
		return convertView;
	}

}
