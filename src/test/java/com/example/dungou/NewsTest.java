/*
 * Walks the news flow: the first page shows 3 items with a total of 4, an idle scroll at the
 * bottom loads the fourth, and tapping it opens DetailActivity with its title, text and image
 * list.
 */
package com.example.dungou;

import static org.junit.Assert.assertEquals;

import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

public class NewsTest extends BackendCase {

	@Test
	public void newsPagesAndDetail() throws Exception {
		Xinwen_center news = fromHome(R.id.news, Xinwen_center.class);
		waitFor(() -> news.listView.getCount() == 3);
		TextView title = (TextView) news.newsAdapter.getView(0, null, news.listView).findViewById(R.id.name);
		assertEquals("春季新品发布", title.getText().toString());
		// A total of 4 with 3 shown means one more page remains.
		assertEquals(4, news.total);
		// The list has to reach its last row before the idle scroll event, sent by hand below,
		// asks for the next page.
		waitFor(() -> news.listView.getLastVisiblePosition() == 2);
		news.onScrollStateChanged(news.listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		waitFor(() -> news.listView.getCount() == 4);
		// Position 3 is the fourth item, present only after the second page loaded.
		news.listView.performItemClick(null, 3, 0);
		DetailActivity detail = next(news, DetailActivity.class);
		waitFor(() -> "门店开业".equals(((TextView) detail.findViewById(R.id.title)).getText().toString()));
		assertEquals("新门店本周开业。", ((TextView) detail.findViewById(R.id.content)).getText().toString());
		assertEquals("news4_a.png", ((ListView) detail.findViewById(R.id.images)).getAdapter().getItem(0));
	}
}
