/*
 * Lists downloadable sources page by page. onCreate registers this activity as scroll listener and
 * loads page 1. When scrolling stops on the last row while fewer sources are held than total, the
 * page number advances and the next page is requested through SourceListLoader, which is given
 * this activity.
 */
package com.example.dungou;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.ListView;

import com.example.dungou.adapter.SourceAdapter;
import com.example.dungou.model.SourceItem;
import com.example.dungou.util.ApiUrls;

import java.util.ArrayList;
import java.util.List;

/**
 * 资源下载：分页加载，滑到底部且未加载完时加载下一页
 */
public class Down_source extends Activity implements AbsListView.OnScrollListener {
	List<SourceItem> sources = new ArrayList<SourceItem>();
	int page = 1;
	/**
	 * Starts at 0. While it is 0 the size check fails, so no further page loads.
	 */
	int total;
	SourceAdapter adapter;
	Dialog dialog;
	ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list);
		dialog = new Dialog(this);
		listView = (ListView) findViewById(R.id.list);
		listView.setOnScrollListener(this);
		loadPage();
	}

	void loadPage() {
		new SourceListLoader(this, this).execute(ApiUrls.getSourceUrl(this, page));
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Example: with 20 sources held, total 45 and page 1, stopping on the last row requests
		// page 2; at 45 of 45 nothing loads.
		if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1
				&& sources.size() < total) {
			page++;
			loadPage();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
