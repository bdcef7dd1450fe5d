/*
 * Binds SourceItem rows and shows a detail dialog for a chosen source. Each row shows the name
 * with a paid or free label, the price and the author, and its brief button gets a
 * BriefClickListener. SourceDetailTask calls showSourceDialog once the brief is fetched. That
 * method fills the caller's shared Dialog with the name, price and author, a WebView loading the
 * brief, and a download button wired to DownloadClickListener.
 */
package com.example.dungou.adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.example.dungou.R;
import com.example.dungou.app.MyApplication;
import com.example.dungou.model.SourceItem;

import java.util.List;

public class SourceAdapter extends BaseAdapter {
	/**
	 * Package-visible so the listeners and tasks in this package can use it as their Context.
	 */
	Context context;
	private List items;
	Dialog dialog;
	

	public SourceAdapter(Context context, List items, Dialog dialog) {
		super();
		this.context = context;
		this.items = items;
		this.dialog = dialog;
	}

	public void showSourceDialog(SourceItem item) {
		View conView = View.inflate(context, R.layout.dialog_source, null);
		// An alpha of 100 out of 255 makes the dialog background partly see-through.
		conView.getBackground().setAlpha(100);
		dialog.setContentView(conView);
		int screenWidth = MyApplication.screenWidth;
		int screenHeight = MyApplication.screenHeight;

		Window window = dialog.getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		// The window is anchored top-left and 55 pixels down. It is 85 percent of the screen wide
		// and 155 pixels shorter than the screen, so 720 by 1280 gives 612 by 1125.
		window.setGravity(Gravity.LEFT | Gravity.TOP);
		wl.x = 0;
		wl.y = 55;
		wl.width = (int) (screenWidth * 0.85);
		wl.height = screenHeight - 155;
		wl.alpha = 1.0f;
		window.setAttributes(wl);
		TextView name = (TextView) conView.findViewById(R.id.down_source_name);
		TextView price = (TextView) conView
				.findViewById(R.id.down_source_price);
		TextView author = (TextView) conView
				.findViewById(R.id.down_source_author);
		WebView breif = (WebView) conView.findViewById(R.id.down_source_breif);
		Button download = (Button) conView.findViewById(R.id.download_btn);
		String itemName = item.getName() != null ? item.getName() : "";

		// A price that parses above zero is shown as it is; a null, empty or non-positive price
		// shows 0.00.
		if (item.getPrice() != null && !item.getPrice().equals("")
				&& Double.valueOf(item.getPrice()) > 0) {
			price.setText(item.getPrice());
		} else {
			price.setText("0.00");
		}
		// The label follows the free flag, as in the list row. A missing name becomes empty text.
		name.setText(Html.fromHtml(itemName
				+ (item.getFreeFlag() == 0 ? "<font color='#FF0000'>(付费下载)</font>"
						: "<font color='#FF0000'>(免费下载)</font>")));
		if (item.getAuthor() != null)
			author.setText(item.getAuthor());
		// The brief is loaded as a URL in a single column at 138 percent scale, and
		// SourceWebViewClient keeps followed links inside this WebView.
		if (item.getBrief() != null) {
			
			breif.getSettings().setLayoutAlgorithm(
					WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
			breif.setInitialScale(138);
			breif.setWebViewClient(new SourceWebViewClient(this));
			breif.loadUrl(item.getBrief());
		}
		download.setOnClickListener(new DownloadClickListener(this,item));
		dialog.show();
	}

	public void setItems(List items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		// Items must be non-null before the list is shown.
		return items.size();
	}

	@Override
	public Object getItem(int idx) {
		return items.get(idx);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int idx, View view, ViewGroup parent) {
		SourceItem item = (SourceItem) items.get(idx);
		SourceViewHolder holder;
		if (view == null) {
			view = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.source_item, null);
			holder = new SourceViewHolder(this);
			holder.nameView = (TextView) view.findViewById(R.id.source_name);
			holder.priceView = (TextView) view.findViewById(R.id.source_price);
			holder.authorView = (TextView) view.findViewById(R.id.source_author);
			holder.briefButton = (Button) view.findViewById(R.id.breif_btn);
			view.setTag(holder);
		}
		holder = (SourceViewHolder) view.getTag();
		holder.nameView.setText(item.getName());
		holder.priceView.setText(item.getPrice());
		// Free flag 0 appends a red paid label and any other value a red free label, replacing the
		// plain name set just above.
		if (item.getFreeFlag() == 0) {
			holder.nameView.setText(Html.fromHtml(item.getName()
					+ "<font color='#FF0000'>(付费下载)</font>"));
		} else {
			holder.nameView.setText(Html.fromHtml(item.getName()
					+ "<font color='#FF0000'>(免费下载)</font>"));
		}
		holder.authorView.setText(item.getAuthor());
		// A new listener on every bind keeps a recycled row tied to its current item.
		BriefClickListener breifClickListener = new BriefClickListener(this,item);
		holder.briefButton.setOnClickListener(breifClickListener);
		return view;
	}
}
