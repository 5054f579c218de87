/*
 * Runs the second page of a goods detail screen: four bridge web views for the introduction,
 * properties, questions and service, with one radio button for each that shows its web view and
 * hides the other three. The URL, goods id and the is_neicai flag come from the arguments or from
 * setData. loadContent runs once the views are bound (tracked by loaded) and again on each later
 * setData call. JavaScript bridge messages go to H5BridgeHandler, except "publiccomment" from the
 * question page and "qaOnline" from the service page, which go to the OnSectionActionListener set
 * through setCallback.
 */
package com.zalbelia.homedoapp.goods_page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.base.BaseFragment;
import com.zalbelia.homedoapp.h5_parse.H5WebViewClient;
import com.zalbelia.homedoapp.h5_parse.parser.H5ActionParser;
import com.zalbelia.homedoapp.h5_parse.parser.H5BridgeHandler;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.UrlConfig;

/**
 * 商品详情页第二个Fragment
 * 
 */
public class GoodsDetailPageTwoFragment extends BaseFragment {

	/**
	 * The property web view gets no bridge handlers or client here, only a URL in loadContent.
	 */
	private BridgeWebView webviewIntro;
	private BridgeWebView webviewProperty;
	private BridgeWebView webviewQuestion;
	private BridgeWebView webviewService;
	/**
	 * goodsId, url and isNeicai are filled from the arguments in onCreate or by setData.
	 */
	private String goodsId;
	private String url;
	private boolean isNeicai;
	/**
	 * These public views are null until onViewCreated binds them.
	 */
	public RelativeLayout moreGoodsLayout;
	public TextView moreGoodsText;
	public LinearLayout lookGoodsPicLayout;
	public RelativeLayout lookGoodsLayout;
	/**
	 * Cached so that setupNoNetworkLayout can apply a value set before the view existed.
	 */
	private boolean moreGoodsVisible;
	/**
	 * Called without a null check from the question and service handlers, so it must be set before
	 * those pages send "publiccomment" or "qaOnline".
	 */
	private OnSectionActionListener callback;
	/**
	 * Set to true once the views are bound; setData and setMoreGoodsVisible touch views only when
	 * it is set.
	 */
	private boolean loaded;
	/**
	 * Built in loadContent by wrapping the url field in a viewport head and a styled body.
	 */
	private String htmlContent;

	public GoodsDetailPageTwoFragment() {
		// Required empty public constructor
	}

	/**
	 * Use this factory method to create a new instance of this fragment.
	 *
	 * @return A new instance of fragment GoodsDetailPageTwoFragment.
	 */
	public static GoodsDetailPageTwoFragment refreshData() {
		// Returns an instance with no arguments, so its data must arrive through setData.
		GoodsDetailPageTwoFragment one = new GoodsDetailPageTwoFragment();
		return one;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			url = getArguments().getString("url");
			goodsId = getArguments().getString("goodsId");
			// A missing "is_neicai" argument reads as false, which selects the normal sales URL.
			isNeicai = getArguments().getBoolean("is_neicai");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.fragment_goods_detail_page_two,
				container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setupNoNetworkLayout(view);
		// Set before loading so a setData call arriving later reloads instead of only caching.
		loaded = true;
		loadContent();
	}

	private void setupNoNetworkLayout(View view) {
		webviewIntro = (BridgeWebView) view.findViewById(R.id.webview);
		webviewProperty = (BridgeWebView) view
				.findViewById(R.id.webview_property);
		webviewQuestion = (BridgeWebView) view
				.findViewById(R.id.webview_question);
		webviewService = (BridgeWebView) view.findViewById(R.id.webview_service);

		// On the introduction page, both the default handler and the named handler pass every
		// message to H5BridgeHandler.
		webviewIntro.setDefaultHandler(new BridgeHandler() {

			@Override
            public void handler(String data, CallBackFunction jsCallback) {
			    LogUtil.verbose("goodsDetailTwoFragment", "----" + data);

                H5BridgeHandler.getInstance().handle(data, getContext());
			}

		});

        webviewIntro.registerHandler("registerHDBridgeHandler", new BridgeHandler() {

			@Override
            public void handler(String data, CallBackFunction jsCallback) {

                H5BridgeHandler.getInstance().handle(data, getContext());
			}

		});

		webviewIntro.setWebViewClient(new H5WebViewClient(webviewIntro,
				getContext()));

		webviewQuestion.setDefaultHandler(new BridgeHandler() {

			@Override
            public void handler(String data, CallBackFunction jsCallback) {
                LogUtil.verbose("goodsDetailTwoFragment", "----" + data);
				H5BridgeHandler.getInstance().handle(data, getContext());
			}

		});

        webviewQuestion.registerHandler("registerHDBridgeHandler", new BridgeHandler() {

			@Override
            public void handler(String data, CallBackFunction jsCallback) {

				// A "publiccomment" action is diverted to the listener; any other action gets the
				// shared handling.
				if ("publiccomment".equals(H5ActionParser.getInstance().parse(data).getName())) {
					callback.onPublicCommentClick();
				} else {
					H5BridgeHandler.getInstance().handle(data, getContext());
				}

			}

		});

		webviewQuestion.setWebViewClient(new H5WebViewClient(webviewQuestion,
				getContext()));

		webviewService.setDefaultHandler(new BridgeHandler() {

			@Override
            public void handler(String data, CallBackFunction jsCallback) {
                LogUtil.verbose("goodsDetailTwoFragment", "----" + data);

				// The service page treats "qaOnline" the same way in both the default handler and
				// the named handler.
				if ("qaOnline".equals(H5ActionParser.getInstance().parse(data).getName())) {
					callback.onQaOnlineClick();
				} else {
					H5BridgeHandler.getInstance().handle(data, getContext());
				}
			}

		});

        webviewService.registerHandler("registerHDBridgeHandler", new BridgeHandler() {

			@Override
            public void handler(String data, CallBackFunction jsCallback) {

				if ("qaOnline".equals(H5ActionParser.getInstance().parse(data).getName())) {
					callback.onQaOnlineClick();
				} else {
					H5BridgeHandler.getInstance().handle(data, getContext());
				}
			}

		});

		webviewService.setWebViewClient(new H5WebViewClient(webviewService,
				getContext()));
		moreGoodsLayout = (RelativeLayout) view.findViewById(R.id.more_goods);
		moreGoodsText = (TextView) view.findViewById(R.id.more_goods_tv);
		lookGoodsPicLayout = (LinearLayout) view
				.findViewById(R.id.look_goods_pic);
		lookGoodsLayout = (RelativeLayout) view.findViewById(R.id.look_goods);

		// moreGoodsLayout and lookGoodsPicLayout always get opposite visibility, so exactly one of
		// them shows.
		moreGoodsLayout.setVisibility(moreGoodsVisible ? View.VISIBLE
				: View.GONE);

		lookGoodsPicLayout
				.setVisibility(!moreGoodsVisible ? View.VISIBLE : View.GONE);

		RadioButton goodsIntro = (RadioButton) view
				.findViewById(R.id.goods_intro);
		RadioButton goodsProperty = (RadioButton) view
				.findViewById(R.id.goods_property);
		RadioButton goodsQuestion = (RadioButton) view
				.findViewById(R.id.goods_question);
		RadioButton goodsService = (RadioButton) view
				.findViewById(R.id.goods_service);

		goodsIntro
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
												 boolean isChecked) {
						// Acts only on becoming checked; the callback also fires when another
						// button in the group unchecks this one.
						if (isChecked) {
							webviewIntro.setVisibility(View.VISIBLE);
							webviewProperty.setVisibility(View.GONE);
							webviewQuestion.setVisibility(View.GONE);
							webviewService.setVisibility(View.GONE);
						}

					}
				});

		goodsProperty
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
												 boolean isChecked) {
						if (isChecked) {
							webviewIntro.setVisibility(View.GONE);
							webviewProperty.setVisibility(View.VISIBLE);
							webviewQuestion.setVisibility(View.GONE);
							webviewService.setVisibility(View.GONE);
						}

					}
				});

		goodsQuestion
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
												 boolean isChecked) {
						if (isChecked) {
							webviewIntro.setVisibility(View.GONE);
							webviewProperty.setVisibility(View.GONE);
							webviewQuestion.setVisibility(View.VISIBLE);
							webviewService.setVisibility(View.GONE);
						}
					}
				});

		goodsService
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
												 boolean isChecked) {
						if (isChecked) {
							webviewIntro.setVisibility(View.GONE);
							webviewProperty.setVisibility(View.GONE);
							webviewQuestion.setVisibility(View.GONE);
							webviewService.setVisibility(View.VISIBLE);
						}
					}
				});

	}

	public void setData(String url, String goodsId, boolean isNeicai) {
		this.url = url;
		this.goodsId = goodsId;
		this.isNeicai = isNeicai;
		// Before the views exist the values are only stored, and onViewCreated loads them.
		if (loaded) {
			loadContent();
		}
	}

	private void loadContent() {

		// Nothing loads while url is null, even if goodsId is set.
		if (url != null) {
			
			
			// Empty h1 pairs are stripped from the field itself, so later loads start from the
			// stripped value.
			url = url.replaceAll("<h1></h1>", "");
			htmlContent = "<head><meta name=\"viewport\" content=\"width=device-width, "
					+ "initial-scale=1.0, maximum-scale=1.0, " + "user-scalable=0\"> "
					+ "<link rel=\"stylesheet\" href=\"http://www.shop.example/Themes/WapHtml/Css/OverallMobile.css\"> </head>"
					+ "<body class=\"imgA\"><div class=\"m-lr-3\">"
					+ url
					+ "</div>" + "</body>";
			LogUtil.verbose("mHtmlString" , "  " + htmlContent);
			// For example, with goodsId "123" the introduction page is introUrl() + "123".
			webviewIntro.loadUrl(UrlConfig.introUrl() + goodsId);
			webviewProperty.loadUrl(UrlConfig.propertyUrl(goodsId));
			// This local shadows the url field; isNeicai selects between the two sales URL
			// builders.
			String url = isNeicai ? UrlConfig
					.neicaiSalesUrl(goodsId) : UrlConfig
					.salesUrl(goodsId);
			webviewService.loadUrl(url);
            LogUtil.verbose("salsUrl","---salsUrl = " + url);
            String url2 = UrlConfig
                    .buildQuestionUrl(AccountManager.getInstance(getContext()).getUserId(), goodsId, false);
            webviewQuestion.loadUrl(url2);
		}
	}

	public void setCallback(OnSectionActionListener callback) {
		this.callback = callback;

	}

	public void setMoreGoodsVisible(boolean moreGoodsVisible) {
		this.moreGoodsVisible = moreGoodsVisible;
		// Views are touched only after binding; otherwise the value waits for
		// setupNoNetworkLayout.
		if (loaded) {
			moreGoodsLayout.setVisibility(moreGoodsVisible ? View.VISIBLE
					: View.GONE);
			moreGoodsText.setText("上拉查看更多推荐");
			lookGoodsPicLayout.setVisibility(!moreGoodsVisible ? View.VISIBLE
					: View.GONE);
		}
	}

	/**
	 * Implemented by the owner so that bridge actions from the web pages can open native screens.
	 */
	public interface OnSectionActionListener {
		void onQaOnlineClick();

        void onPublicCommentClick();
	}

}
