/*
 * Shows a web page in a bridge-enabled WebView, under a blue title bar with share and cooperation
 * buttons and pull-to-refresh. onCreateView registers the observers and inflates the layout;
 * onViewCreated then calls initView, which wires the views, starts the page request and attaches
 * the chrome client and bridge handlers. The request's success handler stores the platform page
 * URL in pageUrl and loads it. Refresh and observer callbacks reload pageUrl or, while it is null,
 * resend the request. Page messages from either bridge handler go to H5BeanActionManager.
 */
package com.zalbelia.homedoapp.business.adsystem.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleFragment;
import com.zalbelia.homedoapp.business.adsystem.activity.ApplyCooperationActivity;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemEcologyAndPageResponse;
import com.zalbelia.homedoapp.business.adsystem.net.request.GetEcologyAndPageRequest;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.jsbridge.CallHandlerUtil;
import com.zalbelia.homedoapp.jsbridge.H5BeanActionManager;
import com.zalbelia.homedoapp.jsbridge.WebViewCookieUtil;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.observer.h5_refresh_obverser.RefreshObserverService;
import com.zalbelia.homedoapp.observer.login_observer.LoginObserverService;
import com.zalbelia.homedoapp.refreshlayout.BGANormalRefreshViewHolder;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.popupwindow.ShareViewForInvition;

/**
 * 广告系统首页WebView
 *
 */
public class AdSystemHomeFragment extends TitleFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

	private BridgeWebView webView;
	private BGARefreshLayout refreshLayout;
	private ProgressBar pb;
	private Context mContext;
	private boolean isHome = true;
	/**
	 * Null until the page request succeeds. onDestroyView does not clear it, so it outlives the
	 * view.
	 */
	private String pageUrl;
	/**
	 * Kept so that refresh can resend the request while pageUrl is still null.
	 */
	private GetEcologyAndPageRequest pageRequest;
	/**
	 * Below 100 the page is hidden and the bar shows, e.g. at 75 the bar reads 75 and the WebView
	 * is GONE. At 100 the page shows, the bar hides and a running refresh ends.
	 */
	private WebChromeClient webChromeClient = new WebChromeClient(){
		public void onProgressChanged(WebView view, int newProgress) {
			pb.setProgress(newProgress);
			super.onProgressChanged(view, newProgress);
			pb.setVisibility(View.VISIBLE);
			if (100 == newProgress) {
				view.setVisibility(View.VISIBLE);
				pb.setVisibility(View.GONE);
				refreshLayout.endRefreshing();
			} else {
				view.setVisibility(View.GONE);
			}
		};

		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
		}
	};

	/**
	 * No arguments are set, because the page URL comes from the network request.
	 */
	public static AdSystemHomeFragment getInstance() {
		AdSystemHomeFragment fragment = new AdSystemHomeFragment();
		return fragment;
	}
	/**
	 * Both bridge handlers route here with the activity context and the callback that answers the
	 * page.
	 */
	private void handleMessage(String data, CallBackFunction function){
		H5BeanActionManager.getInstance().execute(data, mContext, function);
	}



	/**
	 * Runs from onViewCreated, after onCreateView has set mContext, which the refresh header and
	 * loadWebView use.
	 */
	private void initView(View view) {
		ImageView share = view.findViewById(R.id.title_share_iv);
		View more = view.findViewById(R.id.more_menu_rl);
		more.setVisibility(View.GONE);
		share.setVisibility(View.VISIBLE);
		share.setImageResource(R.drawable.unified_share_white_icon);
		share.setOnClickListener(v -> toShare());
		// Launches ApplyCooperationActivity with the int extra "from" set to 1.
		view.findViewById(R.id.product_cate_coorperate_iv).setOnClickListener(v->{
			Intent intent = new Intent(getContext(), ApplyCooperationActivity.class);
			intent.putExtra("from",1);
			startActivity(intent);
		});
		RelativeLayout layoutTitle = view.findViewById(R.id.layout_title);
		layoutTitle.setBackgroundColor(Color.parseColor("#2F7BFF"));
		// backIv and titleTv come from TitleFragment; they are turned white to contrast with the
		// blue bar.
		backIv.setImageResource(R.drawable.news_white_left_back);
		titleTv.setTextColor(getResources().getColor(R.color.white));
		// Pads the title bar by the status bar height. Unlike the case fragment, this does not
		// change the status-bar font.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
			layoutTitle.setPadding(0,StatusBarUtils.getStatusBarHeight(getActivity()),0,0);
		}
		refreshLayout = view.findViewById(R.id.bridge_webview_refresh);
		refreshLayout.setDelegate(this);
		BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mContext,false);
		refreshLayout.setRefreshViewHolder(refreshViewHolder);
		refreshLayout.setPullDownRefreshEnable(true);

		pb = view.findViewById(R.id.pb);
		webView = view.findViewById(R.id.bridge_webview);
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
			// Compatibility mode lets a page served over https load some plain http content.
			webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
		// The request starts before the chrome client and bridge handlers are attached below. The
		// WebView has no URL to load until onSuccess sets pageUrl.
		GetEcologyAndPageRequest request = new GetEcologyAndPageRequest(getActivity());
		pageRequest = request;
		request.setListener(new BaseHttpRequest.IRequestListener<AdSystemEcologyAndPageResponse>() {
			@Override
			public void onSuccess(AdSystemEcologyAndPageResponse data) {
				// This page loads the platform page URL. On failure pageUrl stays null, onChange
				// does nothing, and refresh requests the URL again.
				pageUrl = data.getData().getMallAppPlatformPageUrl();
				loadWebView();
			}

			@Override
			public void onFailed(String msg, int code) {
				// Stops a spinner started by pull-to-refresh, since no page load will reach
				// progress 100 to stop it.
				refreshLayout.endRefreshing();
				ToastUtils.showSmallCenter(msg);
			}
		});
		request.requestEcologyAndPage();
		webView.setWebChromeClient(webChromeClient);
		webView.setDefaultHandler(new BridgeHandler() {

			@Override
			public void handler(String data, CallBackFunction function) {
				handleMessage(data,function);
			}

		});
		webView.registerHandler("registerHDBridgeHandler", new BridgeHandler() {

			@Override
			public void handler(String data, CallBackFunction function) {
				handleMessage(data,function);
			}

		});
		webView.setFocusable(false);
	}



	/**
	 * Share content comes from AppConfig, not from the page. The popup is anchored to the
	 * activity's decor view, so getActivity() must not be null.
	 */
	private void toShare() {
		ShareParams params = new ShareParams();
		params.setTitle(AppConfig.getInstance(getActivity()).getShareTitle());
		params.setContent(AppConfig.getInstance(getActivity()).getShareContent());
		params.setImgUrl(AppConfig.getInstance(getActivity()).getShareImagUrl());
		params.setUrl(AppConfig.getInstance(getActivity()).getShareUrl());
		ShareViewForInvition shareTitleView = new ShareViewForInvition(getContext());
		shareTitleView.showPop(getActivity().getWindow().getDecorView(), params);
	}
	/**
	 * Registers the bridge call handler and sets the URL_MODULE_HEBI_STORE cookie before any load.
	 * With pageUrl null, nothing is loaded.
	 */
	public void loadWebView() {
		if (webView != null) {
			CallHandlerUtil.newInstance(mContext).callHandler(webView);
			WebViewCookieUtil.newInstance(mContext).setCookie(ConstUrl.URL_MODULE_HEBI_STORE);
			if (pageUrl != null) {
				webView.loadUrl(pageUrl);
			}
		}
	}

	@Override
	public void onAttach(Context context){
		super.onAttach(context);


	}
	@Override
	public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
		return false;
	}

	@Override
	public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
		if (pageUrl == null && pageRequest != null) {
			pageRequest.requestEcologyAndPage();
			return;
		}
		loadWebView();
	}
	@Override
	public void onChange(Object subject, int responseCode, int resultCode) {
		if (responseCode == 2000) {
			loadWebView();
			LogUtil.e("CommonWebViewActivity", "----onChange");


		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Observers are registered on each view creation and removed in onDestroyView. initView runs
		// later, in onViewCreated.
		mContext = getActivity();
		//注册登录观察者类
		LoginObserverService.getInstance().registerObserver(this);
		// 注册刷新功能的观察者类
		RefreshObserverService.getInstance().registerObserver(this);
		View view = inflater.inflate(R.layout.ad_system_home_fragment_layout, container, false);
		view.findViewById(R.id.view_devider).setVisibility(View.INVISIBLE);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		LoginObserverService.getInstance().unRegisterObserver(this);
		RefreshObserverService.getInstance().unRegisterObserver(this);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}


	@Override
	protected void initContent() {
		setTitle("首页");
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initView(view);
	}
}
