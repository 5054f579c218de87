/*
 * Hosts the main screen. onCreate registers with EventRegistry, builds the tab pages through
 * TabManager and shows the fragment of the tab whose index arrives in the "tabNo" extra,
 * defaulting to 0, and onNewIntent repeats that lookup when the activity is reused. selectTab
 * shows the matching fragment and hides the rest, and on the first selection only it forwards a
 * "needtype" extra as fragment arguments. The release button opens a ReleasePopupWindow at the
 * bottom of the fragment container.
 */
package com.zalbelia.homedoapp.cps.main_cps;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseActivity;
import com.zalbelia.homedoapp.callback.HomePageCallback;
import com.zalbelia.homedoapp.callback.event.EventRegistry;
import com.zalbelia.homedoapp.cps.release.ReleaseBaseInfoActivity;
import com.zalbelia.homedoapp.cps.release.ReleasePopupWindow;
import com.zalbelia.homedoapp.main.tab.TabPage;
import com.zalbelia.homedoapp.util.AboutUsHandler;
import com.zalbelia.homedoapp.utils.LogUtil;

import java.util.List;

public class CpsMainActivity extends BaseActivity implements HomePageCallback<String> {

	private List<TabPage> tabItems;
	private ReleasePopupWindow releasePopup;
	private RadioButton releaseButton;
	/**
	 * Stays true only through onCreate, so the needtype extra reaches a fragment only on the first
	 * selectTab call.
	 */
	private boolean firstLaunch = true; // 默认启动activity为true

	/**
	 * Top edge of the window's visible display frame, refreshed on each focus change and readable
	 * statically.
	 */
	public static int windowTop;

	private static Boolean cachedFlag = false;

	/**
	 * Set to the running instance in onLoginSuccess.
	 */
	public static Activity currentActivity17;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventRegistry.getInstance().register(this);
		setContentView(R.layout.activity_cps_main);

		onLoginSuccess();
		AboutUsHandler.getInstance(this,null).start();
		firstLaunch = false;
	}
	
	private void onLoginSuccess() {
		currentActivity17=this;
		releaseButton = (RadioButton) findViewById(R.id.release_button);
		releaseButton.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				onBackRequested2();
			}
		});
		// 底栏按钮控制正文的fragment
		tabItems = new TabManager(new TabManager.OnTabSelectListener() {
			@Override
			public void onTabSelected(int tabId) {
				selectTab(tabId);
			}
		}, this).initTabs(getWindow());

		// tabNo must be a valid index into tabItems; a missing intent or extra selects index 0.
		final int tabNo = getIntent() != null ? getIntent().getIntExtra("tabNo", 0) : 0;
		selectTab(tabItems.get(tabNo).getTabHolder().id);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		Rect rectView = new Rect();
		getWindow().getDecorView().getWindowVisibleDisplayFrame(rectView);
		windowTop = rectView.top;
	}

	private void onBackRequested2() {
		// A new popup replaces the previous reference on every tap, so releasePopup holds the one
		// shown last; it is anchored bottom-center on the fragment container with zero offsets.
		releasePopup = new ReleasePopupWindow(this);
		VdsAgent.showAtLocation(releasePopup, findViewById(R.id.fragment_container), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

	}


	/**
	 * Dismisses the release popup, then opens ReleaseBaseInfoActivity with the clicked button's
	 * label string as the "relase.base.info.type" extra; ids not listed do nothing after the
	 * dismiss.
	 */
	private View.OnClickListener tabClickListener = new View.OnClickListener() {
		@Override
		@Instrumented
		public void onClick(View v) {
			VdsAgent.onClick(this, v);
			releasePopup.dismiss();
			switch (v.getId()) {
			case R.id.tab_button_consultation:
				Intent consultationIntent = new Intent(CpsMainActivity.this, ReleaseBaseInfoActivity.class);
				consultationIntent.putExtra("relase.base.info.type", getString(R.string.tab_button_consultation));
				startActivity(consultationIntent);
				break;
			case R.id.tab_button_design:
				Intent designIntent = new Intent(CpsMainActivity.this, ReleaseBaseInfoActivity.class);
				designIntent.putExtra("relase.base.info.type", getString(R.string.tab_button_design));
				startActivity(designIntent);
				break;
			case R.id.tab_button_price:
				Intent priceIntent = new Intent(CpsMainActivity.this, ReleaseBaseInfoActivity.class);
				priceIntent.putExtra("relase.base.info.type", getString(R.string.tab_button_price));
				startActivity(priceIntent);
				break;
			case R.id.tab_button_install:
				Intent installIntent = new Intent(CpsMainActivity.this, ReleaseBaseInfoActivity.class);
				installIntent.putExtra("relase.base.info.type", getString(R.string.tab_button_install));
				startActivity(installIntent);
				break;
			case R.id.tab_button_debugging:
				Intent debuggingIntent = new Intent(CpsMainActivity.this, ReleaseBaseInfoActivity.class);
				debuggingIntent.putExtra("relase.base.info.type", getString(R.string.tab_button_debugging));
				startActivity(debuggingIntent);
				break;
			case R.id.tab_button_maintain:
				Intent maintainIntent = new Intent(CpsMainActivity.this, ReleaseBaseInfoActivity.class);
				maintainIntent.putExtra("relase.base.info.type", getString(R.string.tab_button_maintain));
				startActivity(maintainIntent);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * 选择fragmentItem
	 */
	private void selectTab(int tabId) {
		// Every page is visited: the matching id gets its radio button checked and its fragment
		// shown and stored as currentFragment, and every other page is hidden and unchecked.
		for (TabPage item : tabItems) {
			if (item.getTabHolder().id == tabId) {
				item.getTabHolder().radioButton.setChecked(true);
				showFragment(R.id.fragment_container, item.getFragment());
				currentFragment = item.getFragment();
				// 传递启动时传入的needtype
				if (firstLaunch && !TextUtils.isEmpty(getIntent().getStringExtra("needtype"))) {
					// Only a non-empty extra is forwarded, and it replaces any arguments the
					// fragment already had.
					Bundle bundle = new Bundle();
					bundle.putString("needtype", getIntent().getStringExtra("needtype"));
					currentFragment.setArguments(bundle);
				}

			} else {
				hideFragment(item.getFragment());
				item.getTabHolder().radioButton.setChecked(false);
			}
		}
	}

	@Override
	@Instrumented
	protected void onNewIntent(Intent intent) {
		VdsAgent.onNewIntent(this, intent);
		super.onNewIntent(intent);
		LogUtil.log("===", "new Intent" + intent.getAction());
		if (intent != null) {
			LogUtil.log("===", "111111");
			// Same lookup as in onCreate, but firstLaunch is already false here, so needtype is
			// not forwarded.
			final int tabNo = intent.getIntExtra("tabNo", 0);
			selectTab(tabItems.get(tabNo).getTabHolder().id);
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// 有意不调用父类实现
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the register call in onCreate.
		EventRegistry.getInstance().unregister(this);
	}


	/**
	 * Results delivered through HomePageCallback are ignored.
	 */
	@Override
	public void onCallback(String data, int reasonCode, int requestType) {
		
	}
	
}
