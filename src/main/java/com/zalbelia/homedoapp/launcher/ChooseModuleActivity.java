/*
 * Acts as the app's tabbed main screen: it builds the tab bar, shows one tab's fragment at a time,
 * and routes incoming intents and deep links to detail, list or web pages. handleDeepLink parses a
 * link into the goodsId, promotionId and goodsType fields and then launches the matching detail
 * page, both from onCreate and onNewIntent. Registration with EventRegistry in onCreate lets
 * onResultChanged refresh the shopping-cart badge, and it is undone in onDestroy. The two
 * background services start in onCreate and are stopped on a confirmed double back press or in
 * onDestroy.
 */
package com.zalbelia.homedoapp.launcher;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import cn.xiaoneng.uiapi.Ntalker;

import com.baidu.mobstat.q;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.UserInfoManager;
import com.zalbelia.homedoapp.request.RedDotRequest;
import com.zalbelia.homedoapp.base.BaseActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.search.GoodsListActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.launcher.fragments.NewHomePageFragment;
import com.zalbelia.homedoapp.launcher.views.TabBarBuilder;
import com.zalbelia.homedoapp.main.model.TabPage;
import com.zalbelia.homedoapp.observer.manager.EventRegistry;
import com.zalbelia.homedoapp.score_mall.goods_page.IntegralGoodsDetailActivity;
import com.zalbelia.homedoapp.service.CheckService;
import com.zalbelia.homedoapp.service.UploadRegisterIdService;
import com.zalbelia.homedoapp.fragment.shoppingcart.ShoppingCartPageFragment;
import com.zalbelia.homedoapp.util.PageTracker;
import com.zalbelia.homedoapp.util.AboutUsHandler;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TabIconUtil;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ChooseModuleActivity extends BaseActivity implements
		com.zalbelia.homedoapp.observer.HomePageCallback<Integer>,
		AboutUsHandler.UpdateListener {
	/**
	 * Static, so it is shared by every instance; set on the first back press and cleared by a
	 * timer 2000 ms later.
	 */
	private static Boolean sExitPending = false;
	/**
	 * Per-instance guard so the AboutUsHandler check runs on the first onStart only, not on every
	 * return to the screen.
	 */
	private boolean startupChecked = false;
	private Activity activityContext;
	/**
	 * Filled in initTabs; other methods index it by position, assuming position 0 holds a
	 * NewHomePageFragment and position 3 the shopping-cart tab.
	 */
	private List<TabPage> tabs;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_module);
		activityContext=this;
		LogUtil.info("ChooseModuleActivity", "---onCreate");
		// Runs before initTabs, so a detail page opened by a launch link is started on top of the
		// main screen.
		handleDeepLink(getIntent());
		q.a(this);
		EventRegistry.getInstance().register(this);
		startService(new Intent(this, CheckService.class));
		startService(new Intent(this, UploadRegisterIdService.class));
		//进入主页
		initTabs(getIntent());

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
		intentFilter
				.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
		currentActivity = this;
		// 获取是否跳转至H5页面
		onBackRequested2();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so the red-dot count is re-checked each time the screen comes
		// back.
		onLoginSuccess();
		PageTracker.getInstance().onResume(this);
	}

	private void onLoginSuccess() {
		final RedDotRequest redDotRequest = new RedDotRequest(this);
		int num = com.zalbelia.homedoapp.account.AccountManager.getInstance(this)
				.getRedDotCount();
		LogUtil.debug("红点数量：" + num);
		// The request is sent only when the stored count is positive; a count of zero or less
		// sends nothing.
		if (num > 0) {
			redDotRequest.send();
		}
		redDotRequest.setListener(new BaseHttpRequest.IRequestListener() {
			@Override
			public void onSuccess(Object object) {

			}

			@Override
			public void onFailed(String msg, int errorCode) {
			}
		});
	}

	private void initTabs(Intent intent) {
		TabBarBuilder tabBuilder = new TabBarBuilder(new TabBarBuilder.OnTabClickListener() {
			@Override
			public void onTabClick(int tabNo) {
				ChooseModuleActivity.this.selectTab(tabNo);
			}
		}, this);
		tabs = tabBuilder.build(getWindow());
		// The extra is a list position, not a tab id; position 3 is looked up and its id is passed
		// on. A position outside the list throws IndexOutOfBoundsException.
		int tabNo = (intent != null) ? intent.getIntExtra("tabNo", 0) : 0;
		selectTab(tabs.get(tabNo).getTab().id);
	}

	/**
	 * Takes a tab id and walks all pages, showing and checking the match while hiding and
	 * unchecking the rest; if no id matches, every fragment is hidden.
	 */
	private void selectTab(int tabNo) {
		for (TabPage page : tabs) {
			if (page.getTab().id == tabNo) {
				TabIconUtil.setTabIcon(activityContext, page.getTab().button, page.getTab().id, true);
				page.getTab().button.setChecked(true);
				showFragment(R.id.fragment_container, page.getFragment());
				currentFragment = page.getFragment();
			} else {
				hideFragment(page.getFragment());
				TabIconUtil.setTabIcon(activityContext, page.getTab().button, page.getTab().id, false);
				page.getTab().button.setChecked(false);
			}
		}
	}
	/**
	 * Written by handleDeepLink and consumed in the same call; goodsType stays 99 until a link
	 * sets 0 or 1, and 99 matches neither launch branch.
	 */
	String goodsId;
	String promotionId;
	int goodsType = 99;
	@Override
	@Instrumented
	protected void onNewIntent(Intent intent) {
		VdsAgent.onNewIntent(this, intent);
		super.onNewIntent(intent);
		LogUtil.debug("===", "new Intent" +intent.getAction());
		handleNewIntent(intent);
	}

	private void handleNewIntent(Intent intent) {
		if(intent!=null){
			LogUtil.debug("===","111111");
			handleDeepLink(intent);
			// Defaults to position 0 when the intent carries no tabNo.
			int tabNo = intent.getIntExtra("tabNo", 0);
			ArrayList<String> orderIds = intent.getStringArrayListExtra("orderIds");
			if (orderIds != null) {
				//跳转到购物车页面 orderIds 不为空
				if (tabNo == 3) {
					ShoppingCartPageFragment fragment = (ShoppingCartPageFragment) tabs.get(tabNo).getFragment();
					fragment.onBGARefreshLayoutBeginRefreshing(null);
				}
			}
			selectTab(tabs.get(tabNo).getTab().id);
		}

	}

	private void handleDeepLink(Intent intent){
		String action = intent.getAction();
		if (Intent.ACTION_VIEW.equals(action)) {
			LogUtil.debug("===", "****" +getIntent().getData());
			LogUtil.debug("===", "lauch****99" + intent.getData());
			Uri uri = intent.getData();
			if (uri != null) {
				LogUtil.debug("123456", uri.getQuery() + "**" + uri.getAuthority()+"**" + uri.getQueryParameterNames());
				String uriStr  = uri+"";
				// If the prefix is absent the split yields one part and the whole string is parsed
				// as is.
				String[] gd= uriStr.split("zalbelia://");
				if(gd.length>1){
					uriStr = gd[1];
				}
				String[] gss = uriStr.split(",");
				if(gss.length>1&&"b2bgood".equalsIgnoreCase(gss[0])){
					//传入商品Id
					goodsType = 0;
					goodsId = gss[1];
					if(gss.length>2){
						promotionId = gss[2];
					}
				}else if(gss.length>1&&"coingood".equalsIgnoreCase(gss[0])){
					goodsType= 1;
					goodsId = gss[1];
				}else if("activity".equalsIgnoreCase(gss[0])&&(gss.length<=3||isShopUrl(Uri.parse("https:" + gss[3])))){
					Intent homeActivityIntent = new Intent(this, BrowserWebViewActivity.class);
					if (gss.length>3&&gss[3] != null) {
						homeActivityIntent.putExtra("url", 
								"https:" + gss[3]);
						Log.i("===", "https:" + gss[3]);
					}
					if (gss.length>3&&gss[2] != null) {
						try {
							// The title part is URL-decoded as UTF-8; on failure the title extra
							// is left out.
							homeActivityIntent.putExtra("title", 
									URLDecoder.decode(gss[2],"utf-8"));

						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
					}
					if (gss.length>3&&gss[1] != null) {
						homeActivityIntent.putExtra("name", 
								gss[1]);
					}
					startActivity(homeActivityIntent);
				}else if(gss.length>1&&"b2blist".equalsIgnoreCase(gss[0])){
					Intent listIntent = new Intent(this, GoodsListActivity.class);
					// The category extra always gets ",2" appended, so a part "15" becomes "15,2";
					// a third part becomes the search text.
					listIntent.putExtra("category", gss[1]+","+2);
					if(gss.length>2) {
						listIntent.putExtra("onSearch", gss[2]);
					}
					startActivity(listIntent);
				}
				LogUtil.debug("123456===", "flag=" + goodsType + ",productId" + goodsId+"");
			}
		}
		// Runs for every intent, not only ACTION_VIEW, so fields left over from an earlier parse
		// would still launch here; clearing them below makes each link open at most once.
		if(!TextUtils.isEmpty(goodsId)) {
			if(goodsType==0) {
				Intent individualIntent = new Intent(this, GoodsDetailActivity.class);
				individualIntent.putExtra("goodsId", goodsId);
				if(!TextUtils.isEmpty(promotionId)) {
					individualIntent.putExtra("promotionId",promotionId);
				}
				startActivity(individualIntent);
			}
			if(goodsType==1){
				Intent integralIntent = new Intent(this,IntegralGoodsDetailActivity.class);
				integralIntent.putExtra("goodsId",goodsId);
				startActivity(integralIntent);
			}
			goodsId = null;
			promotionId = null;
		}
	}
	private void onBackRequested2() {
		boolean isActivity = getIntent().getBooleanExtra("is.activity", false);
		String url = com.zalbelia.homedoapp.account.AccountManager.getInstance(this).getActivityUrl();
		// Needs both the "is.activity" extra and a non-empty stored URL.
		if (isActivity && url != null && !TextUtils.isEmpty(url)) {
			Intent homeActivityIntent = new Intent(this, BrowserWebViewActivity.class);
			homeActivityIntent.putExtra("url", url);
			startActivity(homeActivityIntent);
		}
	}

	private void onAlreadyRegistered() {
		com.zalbelia.homedoapp.util.AboutUsHandler.create(this, this).check();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The flag flips to true after the first check and nothing resets it for this instance.
		if (!startupChecked) {
			onAlreadyRegistered();
			startupChecked = !startupChecked;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every back-key press goes to the exit check; the method returns false for all keys.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onResetSuccess();
		}
		return false;
	}

	/**
	 * A first press shows a hint toast and arms a 2000 ms window; a second press inside it shuts
	 * down Ntalker, stops both services and finishes. The timer thread writes the shared flag.
	 */
	private void onResetSuccess() {
		// 首页两次连续按返回键退出程序的操作
		if (!sExitPending) {
			sExitPending = true;
			Toast toast = Toast.makeText(this,
					getString(R.string.exit_by_two_click), Toast.LENGTH_SHORT);
			if(!(toast instanceof Toast)) {
				toast.show();
			}else{
				VdsAgent.showToast(toast);
			}
			Timer timer = new Timer();
			TimerTask timeDelay = new TimerTask() {
				@Override
				public void run() {
					sExitPending = false;
				}
			};
			timer.schedule(timeDelay, 2000);
		} else {
			Ntalker.getInstance().destroy();
			stopService(new Intent(this, CheckService.class));
			stopService(new Intent(this, UploadRegisterIdService.class));
			finish();
			LogUtil.debug("SERVICE", "MainActivity == stop service");
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LogUtil.info("guopppp", "1111");
		// Mirrors the register call in onCreate so the registry stops calling back into a
		// destroyed screen.
		EventRegistry.getInstance().unregister(this);
		stopService(new Intent(this, CheckService.class));
		stopService(new Intent(this, UploadRegisterIdService.class));
	}


	@Override
	public void onLoadStarted() {
		// Receiving this callback closes the main screen.
		finish();
	}

	/**
	 * Asks the home fragment at position 0 to reload its data.
	 */
	@Override
	public void onLoadFinished() {
		((NewHomePageFragment)tabs.get(0).getFragment()).refreshHomeData();
	}

	@Override
	public void onResultChanged(Integer pager, int current, int total) {
		LogUtil.debug("resultJson", "main activity onchangge:" + total);

		// Only the pair current 4000 with total 4100 updates the badge; any other values are just
		// logged.
		if (current == 4000 && total == 4100) {
			LogUtil.debug("resultJson", "main activity onchangge:" + total);
			updateCartBadge();
		}
	}
	//更新界面购物车数量显示
	private void updateCartBadge(){
		// Zero or less hides the badge; 1 to 99 shows the number, and 100 or more shows "99+", so
		// 150 becomes "99+".
		int num = UserInfoManager.getInstance(this).getCartCount();
		LogUtil.debug("resultJson", "main activity updateShoppingcartNum:start" +num);
		if(num<=0) {
			tabs.get(3).getTab().badge.setVisibility(View.GONE);
		}else{
			String badgeNum = num>=100?"99+":num+"";
			LogUtil.debug("resultJson", "main activity updateShoppingcartNum:");
			if (tabs.get(3).getTab().badge != null) {
				LogUtil.debug("resultJson", "main activity updateShoppingcartNum: !null");
				tabs.get(3).getTab().badge.setVisibility(View.VISIBLE);
				tabs.get(3).getTab().badge.setText(badgeNum);
			}
		}


	}
}
