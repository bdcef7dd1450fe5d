/*
 * Reacts to a tap in the expert type list by moving the indicator next to the tapped row, showing
 * the expert layout and starting an ExpertListTask for that type's URL.
 */
package com.example.dungou;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.example.dungou.model.TypeItem;
import com.example.dungou.util.ApiUrls;

class ExpertItemClickListener implements AdapterView.OnItemClickListener {
	final ExpertLevelActivity activity;

	ExpertItemClickListener(ExpertLevelActivity expertLevelActivity) {
		activity = expertLevelActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		// The top margin steps 40 pixels per row, counted from one: position 0 gives 40 and
		// position 2 gives 120.
		lp.setMargins(0, (position + 1) * 40, 0, 0);
		activity.indicatorView.setLayoutParams(lp);
		activity.expertLayout.setVisibility(View.VISIBLE);
		// The item is looked up in the activity's typeAdapter at the same position, so that
		// adapter and this list must stay in step.
		TypeItem type = (TypeItem) activity.typeAdapter.getItem(position);
		String url = ApiUrls.getTypeUrl(activity.context, type.getId());
		new ExpertListTask(activity, activity.context, 2).execute(url);
	}

}
