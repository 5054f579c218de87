/*
 * Abstract base screen that wraps each subclass layout in a shared frame. onCreate sets the base
 * layout, then initContentView inflates the title bar and the subclass layout into their frames
 * and calls the subclass hooks initView and initData before binding NetworkService. Connectivity
 * changes reported by the service are posted to networkHandler, which shows a toast and shows or
 * hides the error overlay. A local update broadcast opens a restart dialog. onDestroy undoes the
 * service binding and receiver registration made in bind().
 */
package com.zalbelia.homedoapp.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Iterator;
import java.util.Locale;

import cn.xiaoneng.uiapi.Ntalker;
import cn.xiaoneng.uiapi.OnMsgUrlClickListener;

import com.bytedance.applog.AppLog;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.fragment.user.login.InputAccoutInfoFragmentNew;
import com.zalbelia.homedoapp.fragment.user.login.LoginFragment;
import com.zalbelia.homedoapp.fragment.user.login.ResetPwdFragmentNew;
import com.zalbelia.homedoapp.fragment.user.login.SetAccountNameFragment;
import com.zalbelia.homedoapp.net.request.PrivacyPolicyRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.service.NetworkService;
import com.zalbelia.homedoapp.utils.ActivityHook;
import com.zalbelia.homedoapp.utils.ActivityStackManager;
import com.zalbelia.homedoapp.utils.AppUtils;
import com.zalbelia.homedoapp.utils.CheckNetStatusUtil;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.DialogUtils;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.ScreenManager;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.microquation.linkedme.android.LinkedME;

public abstract class NewBaseActivity extends AppCompatActivity implements
		View.OnClickListener, OnMsgUrlClickListener {
	private static final String TAG = "NewBaseActivity";
	private FrameLayout mFraLayoutHeadView, mFraLayoutContent;
	private RelativeLayout mRelLayoutBase;
	private RelativeLayout errorLayout, emptyLayout;
	/**
	 * Read only once, when initContentView inflates the title bar during onCreate, so
	 * setTitlebarLayout changes the title bar only if it runs before that point, for example
	 * before super.onCreate.
	 */
	private int titlebarResId = R.layout.base_top_titlebar_base;// 布局layout 资源ID
	private Dialog mProgressDialog;
	private LoadingDialog mLoadingBar;
	private Dialog mProgressDialogCancle;
	private ImageView topLeftButton;// 顶部title左侧按钮
	private TextView topRightText;// 顶部title右侧文字
	private ImageView topRightImg;// 顶部title右侧图片按钮
	private TextView moduleTextView;
	private TextView tvEmtyHit;
	private RelativeLayout relTitleBar;
	/**
	 * These three flags are read in onCreate only after initView and initData have run, so a
	 * subclass may set them in a field initializer or in either hook.
	 */
	protected boolean statusBarEnabled = false;
	protected boolean fullScreenEnabled = false;
	protected boolean screenRotateEnabled = true;// 设置屏幕旋转

	private ScreenManager screenManager;
	public static final String KEY_PRIVACY_START_UP="privacyStartUp";
	public static final String KEY_PRIVACY_LOGIN_REGISTER="privacyLoginRegister";
	private boolean isCodeMsgFragment;
	private NetworkService receiveMsgService;
	/**
	 * This screen's connection listener; the service holds one at a time, the one of the screen
	 * that connected or resumed last.
	 */
	private NetworkService.GetConnectState connectStateListener;
	/**
	 * Last known connectivity. It starts true, so an initial "connected" report from the service
	 * changes nothing, and only a switch to false or back again posts a message.
	 */
	private boolean conncetState = true;

	/**
	 * Called from initContentView after lbm is assigned, which the receiver registration below
	 * needs.
	 */
	private void bind() {
		serviceConnection = new ServiceConnection() {

			@Override
			public void onServiceDisconnected(ComponentName name) {
			}

			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				// The binder is cast to NetworkService.MyBinder. receiveMsgService stays null
				// until this callback runs, which is why unbind and onResume check it.
				receiveMsgService = ((NetworkService.MyBinder) service).getService();
				receiveMsgService
						.setOnGetConnectState(connectStateListener = new NetworkService.GetConnectState() {

							@Override
							public void GetState(boolean state) {
								// Acts only on a change. For example, reports of false, false,
								// true post one "disconnected" message and then one "connected"
								// message.
								if (conncetState != state) {
									conncetState = state;
									AppConfig.getInstance(getApplicationContext()).setNetStatus(state);
									if (conncetState) {
										// The work goes through networkHandler so that the toast
										// and the overlay changes run on the handler's thread
										// rather than on whichever thread reported the state.
										networkHandler.sendEmptyMessage(1);

									} else {
										networkHandler.sendEmptyMessage(2);


									}
								}
							}
						});

			}
		};
		Intent intent = new Intent(this, NetworkService.class);
		bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.zalbelia.update");
		lbm.registerReceiver(updateReceiver, filter);

	}

	private ServiceConnection serviceConnection;

	/**
	 * Fires on the local "com.zalbelia.update" action registered in bind(); every activity built on
	 * this class that is alive gets its own copy of the dialog.
	 */
	BroadcastReceiver updateReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			showUpdateVersionDialog();
		}
	};

	@SuppressLint("HandlerLeak")
	Handler networkHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what){
				case 1:
					ToastUtils.show("网络已经连接");
					hideErrorLayout();
					break;
				case 2:
					ToastUtils.show("网络未连接");
					showErrorLayout();
					break;
				default:
					break;

			}
		}
	};

	private LocalBroadcastManager lbm;

	/**
	 * Must run after setContentView(R.layout.base_activity_base), because the frames and overlays
	 * are looked up in that base layout. The overlay helpers use errorLayout and emptyLayout
	 * without null checks, so they rely on these lookups finding the views.
	 */
	private void initContentView(int layoutResID) {
		mRelLayoutBase = findViewById(R.id.relLayoutBase);
		mFraLayoutContent = findViewById(R.id.fraLayoutContent);
		mFraLayoutHeadView = findViewById(R.id.fraLayoutHeadView);
		// 填充顶部 titlebar
		LayoutInflater.from(this).inflate(titlebarResId, mFraLayoutHeadView,
				true);
		// 填充下部 layout, 由子activity指定
		LayoutInflater.from(this).inflate(layoutResID, mFraLayoutContent, true);
		errorLayout = findViewById(R.id.errorLayout);
		emptyLayout = findViewById(R.id.emptyLayout);
		lbm = LocalBroadcastManager.getInstance(this);
		// The title bar starts hidden; a subclass calls showHeadView to reveal it.
		hideHeadView();
		// initView and initData both run before onCreate creates mLoadingBar, so a showLoadingBar
		// call made from either hook does nothing.
		initView();
		initData();
		bind();
	}

	/**
	 * Unlike the service listener, this posts a message on every call, even when the status has
	 * not changed.
	 */
	private void refreshNetStatus() {
		boolean netStatus = CheckNetStatusUtil.checkNetStatuc(BaseApplication
				.getAppContext());
		if (netStatus) {
			networkHandler.sendEmptyMessage(1);
		} else {
			networkHandler.sendEmptyMessage(2);
		}
	}

	/**
	 * Builds a new dialog for each broadcast; it cannot be dismissed by back or by an outside
	 * touch. It is shown only while GlideLoadUtils.isDestroy reports the activity as not
	 * destroyed. Confirm dismisses it and restarts through AppUtils; cancel only dismisses it.
	 */
	private void showUpdateVersionDialog() {
		View v = View.inflate(this, R.layout.view_update_dialog_style_1, null);
		ScrollView updateLayout = v.findViewById(R.id.update_content_layout);
		Button confirmUpdate = v.findViewById(R.id.confirm_update);
		Button cancelUpdate = v.findViewById(R.id.cancel_update);
		TextView updateContent = v.findViewById(R.id.update_content);
		TextView updateTitle = v.findViewById(R.id.update_title);

		updateContent.setText("新版本已经准备好，是否重启应用？");
		confirmUpdate.setText("重启应用");
		cancelUpdate.setText("暂不重启");
		updateTitle.setText("更新提示");

		final Dialog dialog = new Dialog(this,R.style.Translucent_NoTitle_Dialog);
		dialog.setContentView(v);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		if (!GlideLoadUtils.isDestroy(this) && !dialog.isShowing()) {
			dialog.show();
		}

		confirmUpdate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				AppUtils.restartApplication(NewBaseActivity.this);
			}
		});
		cancelUpdate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

	/**
	 * Starts the target screen and finishes the caller, so pressing back on the new screen does
	 * not return to it.
	 */
	public static void skipAnotherActivity(Activity activity, Class<? extends Activity> activityCls) {
		activity.startActivity(new Intent(activity, activityCls));
		activity.finish();
	}

	protected abstract int getActivityLayoutId();

	protected abstract void initListeners();

	private void unbind() {
		// receiveMsgService is set only in onServiceConnected, so if the service never connected,
		// unbindService is skipped.
		if (receiveMsgService != null) {
			// A closed screen's listener no longer hears the network, nor keeps the screen.
			if (receiveMsgService.getOnGetConnectState() == connectStateListener) {
				receiveMsgService.setOnGetConnectState(null);
			}
			unbindService(serviceConnection);
		}
		if (updateReceiver != null) {
			lbm.unregisterReceiver(updateReceiver);
		}

	}

	protected abstract void initData();

	protected abstract void initView();

	/**
	 * The title helpers find tvTitlebarTitle on first use and cache it, so they rely on the
	 * inflated title bar layout containing that id.
	 */
	protected void setModuleTitle(int titleResId) {
		if (moduleTextView == null) {
			moduleTextView = findViewById(R.id.tvTitlebarTitle);
		}
		moduleTextView.setText(titleResId);
	}

	protected void showModuleTitle(String title) {
		if (moduleTextView == null) {
			moduleTextView = findViewById(R.id.tvTitlebarTitle);
		}
		moduleTextView.setVisibility(View.VISIBLE);
		moduleTextView.setText(title);
	}

	protected void setModuleTitleColor(int colorResId) {
		if (moduleTextView == null) {
			moduleTextView = findViewById(R.id.tvTitlebarTitle);
		}
		moduleTextView.setTextColor(getResources().getColor(colorResId));
	}

	protected void setModuleTitleDrawable(int drawable) {
		if (moduleTextView == null) {
			moduleTextView = findViewById(R.id.tvTitlebarTitle);
		}
		moduleTextView.setVisibility(View.VISIBLE);
		// Clears the text so that only the left compound drawable shows.
		moduleTextView.setText("");
		moduleTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0);
	}

	protected void setTitleBarColor(int color) {
		if (relTitleBar == null) {
			relTitleBar = findViewById(R.id.relTitleBar);
		}
		relTitleBar.setBackgroundColor(getResources().getColor(color));
	}

	protected void showErrorLayout() {
		errorLayout.setVisibility(View.VISIBLE);
	}

	protected void showHeadView() {
		mFraLayoutHeadView.setVisibility(View.VISIBLE);
	}

	/**
	 * Does nothing until onCreate has created mLoadingBar, and nothing if the bar is already
	 * showing.
	 */
	protected void showLoadingBar() {
		if (mLoadingBar != null && !mLoadingBar.isShowing()) {
			mLoadingBar.show();
		}
	}

	/**
	 * Creates a non-cancelable progress dialog on first use and reuses it afterwards; the
	 * isShowing check avoids a second show call.
	 */
	protected void showProgressDialog2() {
		if (mProgressDialog == null) {
			mProgressDialog = DialogUtils.createProgressDiaolg(this,
					"加载中...", false);
		}
		if(!mProgressDialog.isShowing()){
			mProgressDialog.show();
		}
	}

	/**
	 * 显示左侧按钮（箭头[<]）
	 */
	protected void showBackButton() {
		showLeftButton("", R.drawable.base_vbtn_arrow_back);
	}

	protected void showBackButtonWithTitle(String resId) {
		showLeftButton(resId, R.drawable.base_vbtn_arrow_back);
	}

	/**
	 * The lookup and click wiring happen only on the first call. After that, clicks reach onClick,
	 * which routes them to onTopLeftClick.
	 */
	protected void showLeftButton(String text, int drawable) {
		if (topLeftButton == null) {
			topLeftButton = findViewById(R.id.ivTitlebarLeft);
			topLeftButton.setOnClickListener(this);
		}
		topLeftButton.setVisibility(View.VISIBLE);
	}

	protected void showLeftButtonText(String text) {
		showLeftButton(text, 0);
	}

	protected void showRightImage(int img) {
		if (topRightImg == null) {
			topRightImg = findViewById(R.id.ivTitlebarRight);
			topRightImg.setOnClickListener(this);
		}
		topRightImg.setVisibility(View.VISIBLE);
		topRightImg.setImageResource(img);
	}

	/**
	 * Pops every activity through ActivityStackManager and then ends the process with
	 * System.exit(0).
	 */
	public void exitApp() {
		ActivityStackManager.getActivityStackManager().popAllActivity();
		System.exit(0);
	}

	/**
	 * A fragment that is already added is only shown, with no new back stack entry.
	 * commitAllowingStateLoss permits the commit after state has been saved, but the change may
	 * then be missing after a restore.
	 */
	protected void addFragmentToBackStack(int resId, Fragment fragment,
										  String tag) {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		if (!fragment.isAdded()) {
			transaction.add(resId, fragment);
			transaction.addToBackStack(tag);
		} else {
			transaction.show(fragment);
		}
		transaction.commitAllowingStateLoss();
	}

	/**
	 * Works like addFragmentToBackStack but records no back stack entry, so back does not undo it.
	 */
	protected void addFragment(int resId, Fragment fragment) {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		if (!fragment.isAdded()) {
			transaction.add(resId, fragment);
		} else {
			transaction.show(fragment);
		}
		transaction.commitAllowingStateLoss();
	}

	public View getmFraLayoutContent() {
		return mFraLayoutContent;
	}

	protected RelativeLayout getErrorLayout() {
		return errorLayout;
	}

	public void hideEmptyLayout() {
		emptyLayout.setVisibility(View.GONE);
	}

	/**
	 * hide keeps the dialog object, so a later showLoadingBar can show it again.
	 */
	public void hideLoadingBar() {
		if (mLoadingBar != null && mLoadingBar.isShowing()) {
			mLoadingBar.hide();
		}
	}

	protected void hideLoadingDialogCancle() {
		if (mProgressDialogCancle == null) {
			mProgressDialogCancle = DialogUtils.createProgressDiaolg(this,
					"加载中...", true);
		}
		// Dismisses only if the cancelable dialog is currently showing.
		if (mProgressDialogCancle.isShowing()) {
			mProgressDialogCancle.dismiss();
		}
	}

	protected View getHeadView() {
		return mFraLayoutHeadView;
	}

	protected ImageView getTopLeftButton() {
		if (topLeftButton == null) {
			topLeftButton = findViewById(R.id.ivTitlebarLeft);
		}
		return topLeftButton;
	}

	protected RelativeLayout getBaseLayout() {
		return mRelLayoutBase;
	}

	protected void hideErrorLayout() {
		errorLayout.setVisibility(View.GONE);
	}

	/**
	 * Does nothing for a fragment that has not been added.
	 */
	protected void hideFragment(Fragment fragment) {
		if (fragment.isAdded()) {
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction transaction = fm.beginTransaction();
			transaction.hide(fragment);
			transaction.commitAllowingStateLoss();
		}
	}

	protected void hideHeadView() {
		mFraLayoutHeadView.setVisibility(View.GONE);
	}

	protected void dismissProgressDialog2() {
		if (mProgressDialog == null) {
			mProgressDialog = DialogUtils.createProgressDiaolg(this,
					"加载中...", false);
		}
		if (mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}

	@Override
	public void onBackPressed() {
		// With 0 or 1 entries, finish runs and then the final else also runs the default back
		// handling. With 2 or more entries, fragments are popped instead.
		int count = getSupportFragmentManager().getBackStackEntryCount();
		if (count == 1||count==0) {
			finish();
		}
		if (count > 1) {
			isCodeMsgFragment = false;
			// Scans every fragment the manager holds, not only the top one, so any of the three
			// account fragments sets the flag wherever it is.
			Iterator<Fragment> iterator = getSupportFragmentManager()
					.getFragments().iterator();
			while (iterator.hasNext()) {
				Fragment fragment = iterator.next();
				if (fragment != null) {
					if (fragment.getClass().equals(ResetPwdFragmentNew.class)) {
						// isCodeMsgFragment is reset on each back press, so only a press made
						// while one of these fragments is present pops to LoginFragment.
						isCodeMsgFragment = true;
					}
					if (fragment.getClass().equals(InputAccoutInfoFragmentNew.class)) {
						isCodeMsgFragment = true;
					}
					if (fragment.getClass().equals(SetAccountNameFragment.class)) {
						isCodeMsgFragment = true;
					}
				}
			}
			if (isCodeMsgFragment && hasBackStackEntry(LoginFragment.class.getSimpleName())) {
				// Pops down to the entry tagged with LoginFragment's simple name and keeps that
				// entry (flag 0). Without such an entry a single entry is popped instead.
				popBackStackTo(LoginFragment.class.getSimpleName(), 0);
			} else {
				popBackStack2();
			}
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
		// Routes title bar clicks by view id. Subclasses override the onTop…Click hooks rather
		// than onClick; by default the left button finishes the screen.
		int viewId = v.getId();
		if (viewId == R.id.ivTitlebarLeft) {
			onTopLeftClick(v);
		} else if (viewId == R.id.top_right_text) {
			onTopRightTextClick(v);
		} else if (viewId == R.id.ivTitlebarRight) {
			onTopRightImageClick(v);
		}
	}

	@Override
	public void onClickUrlorEmailorNumber(int type, String url) {
		switch (type) {
		case 1:
			if (url != null && url.contains("http")) {
				if (isShopUrl(url)) {
					Intent intent = new Intent(this,
							BrowserWebViewActivity.class);
					intent.putExtra("url", url);
					startActivity(intent);
				} else {
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);
					Uri content_url = Uri.parse(url);
					intent.setData(content_url);
					// When no app can handle the url, startActivity throws
					// ActivityNotFoundException. It is caught and logged, so the tap does nothing
					// instead of crashing.
					try {
						startActivity(intent);
					} catch (ActivityNotFoundException e) {
						LogUtil.e("NewBaseActivity", "no activity to view url: " + e.getMessage());
					}
				}
			}
			break;
		}
	}

	private static boolean isShopUrl(String url) {
		Uri uri = Uri.parse(url.trim());
		String scheme = uri.getScheme();
		String host = uri.getHost();
		// A url with no colon, such as "http-info", contains "http" but has no scheme, so it
		// returns false here.
		if (scheme == null || host == null) {
			return false;
		}
		scheme = scheme.toLowerCase(Locale.ROOT);
		if (!"http".equals(scheme) && !"https".equals(scheme)) {
			return false;
		}
		host = host.toLowerCase(Locale.ROOT);
		return host.equals("shop.example") || host.endsWith(".shop.example");
	}

	protected void onCustomViewClick(View view) {
	}

	protected void onTopLeftClick(View view) {
		finish();
	}

	protected void onTopRightImageClick(View view) {
	}

	protected void onTopRightTextClick(View view) {
	}

	/**
	 * inclusive is passed as the pop flags: 0 keeps the named entry on top, while
	 * FragmentManager.POP_BACK_STACK_INCLUSIVE pops it too. The pop is enqueued rather than done
	 * immediately.
	 */
	protected void popBackStackTo(String tag, int inclusive) {
		FragmentManager fm = getSupportFragmentManager();
		fm.popBackStack(tag, inclusive);
	}

	protected void popBackStack2() {
		FragmentManager fm = getSupportFragmentManager();
		fm.popBackStack();
	}

	/**
	 * Linear scan over entry names. Entries added without a tag have a null name and never match.
	 */
	private boolean hasBackStackEntry(String name) {
		FragmentManager fm = getSupportFragmentManager();
		for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
			if (name.equals(fm.getBackStackEntryAt(i).getName())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * replace removes the fragments currently in the container; the back stack entry under tag
	 * lets back restore them.
	 */
	protected void replaceFragment(int resId, Fragment fragment, String tag) {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		transaction.replace(resId, fragment);
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		transaction.addToBackStack(tag);
		transaction.commitAllowingStateLoss();
	}

	protected void setTitlebarLayout(int resId) {

		titlebarResId = resId;
	}

	@Override
	public void setContentView(View layoutResID) {
		super.setContentView(layoutResID);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
	}

	/**
	 * Shows the overlay and finds tvEmtyHit on first use before setting the tip text.
	 */
	public void showEmptyLayout(String tip) {
		emptyLayout.setVisibility(View.VISIBLE);
		if (tvEmtyHit==null) {
			tvEmtyHit = (TextView) findViewById(R.id.tvEmtyHit);
		}
		tvEmtyHit.setText(tip);
	}

	protected void showLoadingDialogCancle() {
		if (mProgressDialogCancle == null) {
			mProgressDialogCancle = DialogUtils.createProgressDiaolg(this,
					"加载中...", true);
		}
		if (!mProgressDialogCancle.isShowing()) {
			mProgressDialogCancle.show();
		}
	}

	/**
	 * Order matters: the base layout must be set before initContentView can find the frames,
	 * initListeners runs once the views exist, the screen flags are applied after the subclass
	 * hooks, and mLoadingBar is created last.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		ActivityHook.hookOrientation(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.base_activity_base);
		initContentView(getActivityLayoutId());
		ActivityStackManager.getActivityStackManager().pushActivity(this);
		initListeners();
		screenManager = ScreenManager.getInstance();
		screenManager.setStatusBar(statusBarEnabled,this);
		screenManager.setScreenRoate(screenRotateEnabled,this);
		screenManager.setFullScreen(fullScreenEnabled,this);
		mLoadingBar = DialogTool.createProgressDialog(this);
		// Registers this activity for URL clicks, which arrive in onClickUrlorEmailorNumber.
		Ntalker.getExtendInstance().message().setOnMsgUrlClickListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.i(TAG, "--->onDestroy()");
		// Removes this activity from the stack manager, then unbind releases the service binding
		// and the update receiver.
		ActivityStackManager.getActivityStackManager().popActivity(this);
		unbind();
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.i(TAG, "--->onPause()");
		// Paired with the AppLog.onResume call in onResume.
		AppLog.onPause(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Log.i(TAG, "--->onRestart()");
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (LinkedME.getInstance() != null) {
			LinkedME.getInstance().setImmediate(true);
		}
		AppLog.onResume(this);
		// Coming back to the front, this screen takes the connection listener back from the one
		// it opened.
		if (receiveMsgService != null) {
			receiveMsgService.setOnGetConnectState(connectStateListener);
		}

		Log.i(TAG, "--->onResume()");
	}

	@Override
	protected void onStart() {
		super.onStart();
		Log.i(TAG, "--->onStart()");

	}

	@Override
	protected void onStop() {
		super.onStop();
		Log.i(TAG, "--->onStop()");

	}

	protected void hideModuleTitle() {
		if (moduleTextView == null) {
			moduleTextView = findViewById(R.id.tvTitlebarTitle);
		}
		moduleTextView.setVisibility(View.GONE);
	}

	protected void hideTopLeftButton() {
		if (topLeftButton == null) {
			topLeftButton = findViewById(R.id.ivTitlebarLeft);
		}
		topLeftButton.setVisibility(View.GONE);
	}

	protected void hideTopRightImage() {
		if (topRightImg == null) {
			topRightImg = findViewById(R.id.ivTitlebarRight);
		}
		// INVISIBLE rather than GONE keeps the image's space, so the rest of the title bar does
		// not shift.
		topRightImg.setVisibility(View.INVISIBLE);
	}

	/**
	 * Both outcomes only write a log line; no result reaches the caller.
	 */
	public void requestPrivacyPolicy(String name,int status){
		PrivacyPolicyRequest privacyPolicyRequest = new PrivacyPolicyRequest(this);
		privacyPolicyRequest.requestPrivacyPolicy(name,status);
		privacyPolicyRequest.setListener(new BaseHttpRequest.IRequestListener() {
			@Override
			public void onFailed(String message, int code) {
				LogUtil.e("APP安装信息记录上传失败");
			}

			@Override
			public void onSuccess(Object object) {
				LogUtil.e("APP安装信息记录上传成功");
			}
		});
	}
}
