/*
 * Shows an HTML snippet, passed as the "html" argument, in a WebView with zoom support.
 * newInstance stores the string, onCreate reads it back, and onViewCreated binds the WebView and
 * builds the page straight away.
 */
package com.zalbelia.homedoapp.goods_page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseFragment;

/**
 * 
 * 图文详情
 * 
 * 
 */
public class GoodsPicInfoDetailFragment extends BaseFragment {
	private WebView webView;

	private String html;
	
	private String htmlContent;


	public static GoodsPicInfoDetailFragment newInstance(String html) {
		GoodsPicInfoDetailFragment fragment = new GoodsPicInfoDetailFragment();

		Bundle args = new Bundle();
		args.putString("html", html);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			html = getArguments().getString("html");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_goods_pic_info_detail, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		setupNoNetworkLayout(view);
	}

	private void setupNoNetworkLayout(View view){

		webView = (WebView) view.findViewById(R.id.webview);

		/** 默认可以进行缩放显示 */
		WebSettings wSet = webView.getSettings();
		wSet.setSupportZoom(true);
		
		refreshData();
	}

	private void refreshData() {

		// replaceAll reads its first argument as a regular expression. This pattern has no special
		// characters, so only literal empty <h1></h1> pairs are removed.
		html=html.replaceAll("<h1></h1>", "");
		// Wraps the snippet in a head holding a viewport meta tag and an absolute stylesheet link,
		// then places it inside a body and a div that carry fixed class names.
		htmlContent = "<head>"  
		           + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0\"> "  
		           + "<link rel=\"stylesheet\" href=\"http://www.store.example/Themes/WapHtml/Css/OverallMobile.css\"> "  
		           + "</head><body class=\"imgA\"><div class=\"m-lr-3\">" + html
		           + "</div></body>";  

		// With a null base URL the page loads as about:blank, so relative links in the snippet
		// have no site to resolve against.
		webView.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);

	}

}
