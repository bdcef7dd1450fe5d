/*
 * Home screen with four entry buttons that share one click handler. Each button starts its
 * activity: news, sources, experts or the user centre. This activity is not finished, so it stays
 * below them.
 */
package com.example.dungou;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * 首页：新闻、资源下载、专家咨询、个人中心的入口
 */
public class Main1Activity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main1);
		for (int id : new int[] { R.id.news, R.id.source, R.id.expert, R.id.user }) {
			findViewById(id).setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.news:
			startActivity(new Intent(this, Xinwen_center.class));
			break;
		case R.id.source:
			startActivity(new Intent(this, Down_source.class));
			break;
		case R.id.expert:
			startActivity(new Intent(this, ExpertLevelActivity.class));
			break;
		case R.id.user:
			startActivity(new Intent(this, User_info.class));
			break;
		}
	}
}
