/*
 * Shows a goods detail page in a BridgeWebView and routes the page's JS-bridge messages either to
 * the host through OnTextClick or to H5BeanActionManager. Arguments from newInstance are read back
 * in onCreate, and the views and bridge handlers are wired in onViewCreated, which also sets
 * isViewCreated. After that, setHtmlString reloads the sale detail URL for a goods id.
 * setWebViewHeight moves the whole root layout down by a top margin the caller supplies. toWd
 * sends a message the other way, from native code into the page.
 */
package com.zalbelia.homedoapp.business.findgoods.fragment.detail;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.OldBaseFragment;
import com.zalbelia.homedoapp.business.findgoods.getter.ObtarenDataGetter;
import com.zalbelia.homedoapp.jsbridge.H5BeanActionManager;
import com.zalbelia.homedoapp.jsbridge.H5BeanParseManager;
import com.zalbelia.homedoapp.jsbridge.MyWebViewClient;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.ViewUtil;

public class GoodsSimpleTwoFragment extends OldBaseFragment {
    public static final String KEY_GOODS_ID="goodsId";
    public static final String KEY_HTML = "url";
    public static final String KEY_IS_NEICAI="is_neicai";
    private String mHtmlString;
    private String goodsId;
    private boolean isNeicai;
    private BridgeWebView webView;
    private String x;
    private String mUrl;
    private String linkCss;
    public RelativeLayout rl_root;
    private boolean isViewCreated;
    private boolean canLoadmore;
    private OnTextClick onTextClick;
    private ObtarenDataGetter mObtarenDataGetter;
    public RelativeLayout moreRecommend;
    public RelativeLayout lookGoods;
    public LinearLayout lookGoodsPic;
    public TextView moreRecommendTv;

    public GoodsSimpleTwoFragment() {
    }

    /**
     * Runs from onViewCreated. The handlers registered here read onTextClick only when a message
     * arrives, so setNextPageOnText must be called before the page sends "qaOnline",
     * "publiccomment" or "gotoPageTop".
     */
    private void initView(View view) {
        if (onTextClick != null) {
            // Tells the host the bottom area should show. The WebView argument is null because
            // webView has not been looked up yet at this point.
            onTextClick.onIsHideBottom(false, null);
        }
        rl_root = (RelativeLayout) view.findViewById(R.id.rl_root);
        webView = (BridgeWebView) view.findViewById(R.id.webview);

        // Handles messages the page sends without naming a registered handler. Only "qaOnline"
        // goes to the host; every other name is passed with the callback to H5BeanActionManager,
        // which can answer the page through it.
        webView.setDefaultHandler(new BridgeHandler() {

            @Override
            public void handler(String data, com.github.lzyzsd.jsbridge.CallBackFunction function) {
                LogUtil.e("goodsDetailTwoFragment", "----" + data);
                if ("qaOnline".equals(H5BeanParseManager.getInstance().parse(data).getName()))
                    onTextClick.onlineService();
                else
                    H5BeanActionManager.getInstance().execute(data, getContext(), function);
            }

        });

        // Named handler the page can call. Three names are mapped to host callbacks and do not use
        // the callback function, so the page gets no reply for them. All other names fall through
        // to H5BeanActionManager, as in the default handler.
        webView.registerHandler("registerHDBridgeHandler", new BridgeHandler() {
            @Override
            public void handler(String data, com.github.lzyzsd.jsbridge.CallBackFunction function) {

                H5Bean bean = H5BeanParseManager.getInstance().parse(data);
                if ("qaOnline".equals(bean.getName()))
                    onTextClick.onlineService();
                else if ("publiccomment".equals(bean.getName()))
                    onTextClick.toZhiXun();
                else if ("gotoPageTop".equals(bean.getName()))
                    onTextClick.toTop();
                else
                    H5BeanActionManager.getInstance().execute(data, getContext(), function);
            }
        });

        webView.setWebViewClient(new MyWebViewClient(webView, getContext()));
        moreRecommend = view.findViewById(R.id.more_goods);
        moreRecommendTv = view.findViewById(R.id.more_goods_tv);
        lookGoodsPic = view.findViewById(R.id.look_goods_pic);
        lookGoods = view.findViewById(R.id.look_goods);
    }


    private void loadHtml() {
        // The id is appended as text to the base URL, so goodsId "123" loads the base URL followed
        // by "123". A null goodsId would be appended as "null".
        webView.loadUrl(ConstUrl.getSaleDetailUrl() + goodsId);
    }

    /**
     * @param htmlString
     * @param goodsId
     * @return
     */
    public static GoodsSimpleTwoFragment newInstance(String htmlString, String goodsId,boolean isNeicai) {
        // Stores the arguments in a Bundle under the same keys that onCreate reads, so they
        // survive the fragment being recreated.
        GoodsSimpleTwoFragment fragment = new GoodsSimpleTwoFragment();
        Bundle args = new Bundle();
        args.putString(KEY_HTML, htmlString);
        args.putString(KEY_GOODS_ID, goodsId);
        args.putBoolean(KEY_IS_NEICAI,isNeicai);
        fragment.setArguments(args);
        return fragment;

    }

    public static GoodsSimpleTwoFragment newInstance() {
        // Creates the fragment with no arguments. onCreate then leaves goodsId null and isNeicai
        // false until setHtmlString supplies an id.
        GoodsSimpleTwoFragment fragment = new GoodsSimpleTwoFragment();

        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guards the path where the no-argument newInstance was used.
        if (getArguments() != null) {
            mHtmlString = getArguments().getString(KEY_HTML);
            goodsId = getArguments().getString(KEY_GOODS_ID);
            isNeicai=getArguments().getBoolean(KEY_IS_NEICAI);
        }
        mObtarenDataGetter = new ObtarenDataGetter(getActivity());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_goods_detail_page_two, container, false);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        // Set only after initView has found rl_root and webView, so setHtmlString never touches
        // views that are still null.
        isViewCreated = true;
    }

    /**
     * 设置商品 id, 视图已创建时重新加载详情页
     *
     * @param goodsId
     */
    public void setHtmlString(String  goodsId) {
        this.goodsId = goodsId;
        // Before the view exists, only the id is stored. onViewCreated does not load the page, so
        // a caller that sets the id early must call this again once the view is created.
        if (isViewCreated) {
            // The cast expects rl_root's parent to be a FrameLayout. The margin is reset to 0 so
            // the reloaded page starts at the top.
            FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) rl_root.getLayoutParams();
            params1.topMargin = 0;
            rl_root.setLayoutParams(params1);
            loadHtml();
        }

    }


    /**
     * 加载指定的 url
     *
     * @param url
     */
    public void setHtmlUrl(String url) {
        // Uses webView directly, so it may only be called after onViewCreated.
        webView.loadUrl(url);
    }


    public void setCanLoadmore(boolean canLoadmore) {
    }

    public void setNextPageOnText(OnTextClick onTextClick) {
        this.onTextClick = onTextClick;
    }

    /**
     * Callbacks the host supplies through setNextPageOnText; the bridge handlers and initView call
     * them.
     */
    public interface OnTextClick {
        void onClick();

        //跳转我要提问页面
        void onGoToPublishQna();

        void onIsHideBottom(boolean isHide, WebView webView);

        void onlineService();

        void toZhiXun();

        //回到顶部
        void toTop();
    }


    /**
     * A height of 0 clears the top margin. Otherwise the margin equals height, or height minus the
     * measured height of lookGoods when isPicDouble is true; for example, 800 and 120 give a
     * margin of 680.
     */
    public void setWebViewHeight(int height, boolean isPicDouble) {
        if (height == 0) {
            FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) rl_root.getLayoutParams();
            params1.topMargin = 0;
            rl_root.setLayoutParams(params1);
        } else {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rl_root.getLayoutParams();
            if (isPicDouble) {
                params.topMargin = height - ViewUtil.getViewHeight(lookGoods);
            } else {
                params.topMargin = height;
            }
            rl_root.setLayoutParams(params);
        }
    }

    public void toWd() {
        // Calls the page-side handler "callHDBridgeHandler" with a JSON name of "toWenDa". The
        // page's reply is only logged.
        webView.callHandler("callHDBridgeHandler", "{\"name\":\"toWenDa\"}", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                Log.i("CJH", "reponse data from js " + data);
            }
        });
    }


}
