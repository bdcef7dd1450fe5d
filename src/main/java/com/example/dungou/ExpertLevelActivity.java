/*
 * Builds the two-pane expert screen. The left list gets a BrandAdapter, filled by an
 * ExpertListTask of kind 1 from the types URL, and its clicks go to ExpertItemClickListener. The
 * fields are package-visible because those helpers read typeAdapter, expertListView and dialog
 * from this activity.
 */
package com.example.dungou;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.example.dungou.adapter.BrandAdapter;
import com.example.dungou.util.ApiUrls;

/**
 * 专家咨询：左侧为专家类别，点击后右侧显示该类别的专家
 */
public class ExpertLevelActivity extends Activity {
	BrandAdapter typeAdapter;
	View indicatorView;
	View expertLayout;
	ListView expertListView;
	Context context;
	/**
	 * One dialog shared by every ExpertAdapter that ExpertListTask creates for this screen.
	 */
	Dialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.expert_level);
		context = this;
		dialog = new Dialog(this);
		typeAdapter = new BrandAdapter(this);
		ListView typeListView = (ListView) findViewById(R.id.type_list);
		typeListView.setAdapter(typeAdapter);
		typeListView.setOnItemClickListener(new ExpertItemClickListener(this));
		indicatorView = findViewById(R.id.indicator);
		expertLayout = findViewById(R.id.expert_layout);
		expertListView = (ListView) findViewById(R.id.expert_list);
		new ExpertListTask(this, context, 1).execute(ApiUrls.getTypesUrl(context));
	}
}
