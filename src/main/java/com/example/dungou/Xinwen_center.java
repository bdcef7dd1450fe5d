/*
 * News list loaded page by page. onCreate wires item clicks to NewsItemClickListener and scrolling
 * to this activity, then loads page 1 through NewsLoadTask. When scrolling stops on the last row
 * and newsList holds fewer items than total, page increases and the next page is fetched.
 */
package com.example.dungou;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.ListView;

import com.example.dungou.adapter.NewsAdapter;
import com.example.dungou.util.ApiUrls;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻中心：分页加载，滑到底部且未加载完时加载下一页
 */
public class Xinwen_center extends Activity implements AbsListView.OnScrollListener {
	List newsList = new ArrayList();
	/**
	 * Starts at 0, so no further page loads until it is set.
	 */
	int total;
	int page = 1;
	NewsAdapter newsAdapter;
	ListView listView;
	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list);
		context = this;
		listView = (ListView) findViewById(R.id.list);
		listView.setOnItemClickListener(new NewsItemClickListener(this));
		listView.setOnScrollListener(this);
		loadPage();
	}

	void loadPage() {
		new NewsLoadTask(this, context).execute(ApiUrls.getNewsUrl(context, page));
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Example: with 10 of 25 items held and page 1, stopping on the last row requests page 2.
		if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1
				&& newsList.size() < total) {
			page++;
			loadPage();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
