/*
 * Web screen for query results. initData copies the URL and title extras into the base class's url
 * and pageTitle fields. onCreate makes the status bar transparent, sets a layout without the
 * standard title, and shows the passed title in the middle title view. updateTitle is empty, so
 * titles handed to it do not replace the one from the intent.
 */
package com.zalbelia.homedoapp.activity.member;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BaseWebViewActivity;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

public class QueryCommissionResultWebActivity extends BaseWebViewActivity {

	/**
	 * Intent keys that QueryCommissionActivity fills before starting this screen.
	 */
	public static final String KEY_URL = "url";
	public static final String KEY_TITLE = "title";

	private TextView midTitle;

	private void setTite() {
		//在API>=21的版本上，为状态栏留出标题栏顶部间距
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
			View layoutTitle = findViewById(R.id.layout_title);
			// The padding keeps the title bar below the transparent status bar that the page is
			// drawn under.
			layoutTitle.setPadding(0,statusBarHeight,0,0);
		}
		midTitle = findViewById(R.id.title_middle_tv);
		midTitle.setVisibility(View.VISIBLE);
		// Shows the title from the intent; a missing extra gives null, which leaves the text
		// empty.
		midTitle.setText(getIntent().getStringExtra(KEY_TITLE));
	}

	@Override
	protected void initData() {
		// Takes the page address and title only from the intent extras.
		url = getIntent().getStringExtra(KEY_URL);
		pageTitle = getIntent().getStringExtra(KEY_TITLE);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		//在API>=21的版本上，直接设置状态栏颜色为透明色
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getWindow() != null) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
			getWindow().setStatusBarColor(Color.TRANSPARENT);
		}
		super.initTitleActivity(savedInstanceState, R.layout.activity_h5_notitle);
		setTite();
		showDefaultMoreMenu();
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatusBarUtils.setStatusFont(this,true);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatusBarUtils.setStatusFont(this,false);
	}

	@Override
	protected void updateTitle(String title) {

	}

	@Override
	protected void initContent() {

	}

}
