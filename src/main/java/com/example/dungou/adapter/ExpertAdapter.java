package com.example.dungou.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.dungou.R;
import com.example.dungou.app.MyApplication;
import com.example.dungou.model.ExpertItem;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

/**
 * Binds ExpertItem rows with a name, a resume and a square head image, and opens a shared Dialog
 * to book a talk. Each row wires its talk button to TalkClickListener, which calls showTalkDialog
 * for a paid expert. That dialog's buttons go to TalkCancelClickListener and
 * TalkConfirmClickListener. The same Dialog instance serves every item, and its content view is
 * replaced on each call.
 */
public class ExpertAdapter extends BaseAdapter {
	/**
	 * Supplied by the caller; ExpertOrderTask dismisses it after a paid order succeeds.
	 */
	Dialog dialog;
	List items;
	Context context;
	private FinalBitmap imageLoader;

	public ExpertAdapter(Context context, List items, Dialog dialog) {
		super();
		this.context = context;
		imageLoader = FinalBitmap.create(context);
		imageLoader.configLoadingImage(R.drawable.head_photo);
		this.items = items;
		this.dialog = dialog;
	}

	/**
	 * Each call puts a freshly inflated dialog_exp_talk view into the dialog, so buttons wired for
	 * earlier items are no longer shown. The price appears in both price fields.
	 */
	public void showTalkDialog(ExpertItem item) {
		View conView = View.inflate(context, R.layout.dialog_exp_talk, null);
		dialog.setContentView(conView);
		Button exp_no = (Button) conView.findViewById(R.id.exp_no);
		Button exp_ok = (Button) conView.findViewById(R.id.exp_ok);
		TextView price = (TextView) conView.findViewById(R.id.expert_price);
		TextView expert_price = (TextView) conView
				.findViewById(R.id.expert_price1);
		price.setText(item.getPrice());
		expert_price.setText(item.getPrice());
		exp_no.setOnClickListener(new TalkCancelClickListener(this));
		exp_ok.setOnClickListener(new TalkConfirmClickListener(this, item));
		dialog.show();
	}

	
	public void setItems(List items) {
		this.items = items;
	}

	@Override
	public int getCount() {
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ExpertViewHolder holder;
		int screenWidth = MyApplication.screenWidth;
		if (convertView == null) {
			holder = new ExpertViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.advance_exp_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.expertor_name);
			holder.resumeView = (TextView) convertView
					.findViewById(R.id.expertor_resume);
			holder.headView = (ImageView) convertView.findViewById(R.id.head_url);
			holder.talkButton = (Button) convertView.findViewById(R.id.talk1);
			holder.detailLayout = (LinearLayout) convertView.findViewById(R.id.ll_export_detail);
			convertView.setTag(holder);
		} else {
			holder = (ExpertViewHolder) convertView.getTag();
		}
		final ExpertItem item = (ExpertItem) items.get(position);
		// A new listener is made on every bind because a recycled row may now show a different
		// expert.
		TalkClickListener talkClickListener = new TalkClickListener(this, item);
		// A null name shows a default label and a null resume shows empty text, so a recycled row
		// never keeps the previous expert's text.
		if (item.getName() != null)
			holder.nameView.setText(item.getName());
		else
			holder.nameView.setText("专家姓名");
		if (item.getResume() != null)
			holder.resumeView.setText(item.getResume());
		else
			holder.resumeView.setText("");
		
		ViewGroup.LayoutParams params = holder.headView.getLayoutParams();
		// The head image is a square a quarter of the screen wide; a 720-pixel screen gives 180 by
		// 180.
		params.height = screenWidth/4;
		params.width = screenWidth/4;
		holder.headView.setLayoutParams(params);
		// A null or empty head URL is not passed to the loader; the row shows the placeholder.
		if (item.getHeadUrl() != null&&!item.getHeadUrl().equals("")) {
			imageLoader.display(holder.headView, item.getHeadUrl());
		} else {
			holder.headView.setImageResource(R.drawable.head_photo);
		}

		holder.talkButton.setOnClickListener(talkClickListener);
		// The detail area gets its own listener for the same item.
		holder.detailLayout.setOnClickListener(new ExpertDetailClickListener(this,item));
		return convertView;
	}
}
