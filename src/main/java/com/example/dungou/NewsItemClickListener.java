/*
 * Opens DetailActivity for the tapped news row, passing the item's news id as "infoId" and a fixed
 * "id" of 2 in the extras. The row position indexes activity.newsList directly, so that list must
 * match the rows the list view shows.
 */
package com.example.dungou;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.example.dungou.model.NewsItem;

class NewsItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	final Xinwen_center activity;
	NewsItemClickListener(Xinwen_center xinwenCenter) {
		super();
		activity = xinwenCenter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		NewsItem item = (NewsItem) activity.newsList.get(position);
		//启动activity
		Intent intent = new Intent(activity.context, DetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("id", 2);
		bundle.putString("infoId", item.getNewsId());
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}

}
