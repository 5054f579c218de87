/*
 * Fragment showing the sale detail page of a goods in a BridgeWebView. Its footer switches between
 * a more-recommendations prompt and a goods-picture view. Arguments from newInstance are read in
 * onCreate. Views are looked up in onViewCreated, which sets isViewCreated, so setHtmlString and
 * setCanLoadmore touch views only after that. The host drives the page with setHtmlString,
 * setHtmlUrl, setWebViewHeight and toWd. It receives page events through OnTextClick: qaOnline,
 * plus publiccomment and gotoPageTop on the registered handler. Other bridge messages are run by
 * H5BeanActionManager.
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

/**
 * 产品详情的详情页
 * 二级页
 */

public class GoodsDetailPageTwoFragment extends OldBaseFragment {
    /**
     * Argument keys written by newInstance and read back in onCreate. The HTML string is stored
     * under the key "url".
     */
    public static final String KEY_HTML = "url";
    public static final String KEY_GOODS_ID = "goodsId";
    public static final String KEY_IS_NEICAI = "is_neicai";
    private String mHtmlString;
    private String goodsId;
    private String linkCss;
    private String x;

    private boolean canLoadmore;
    private boolean isNeicai;
    /**
     * Set at the end of onViewCreated. Methods that touch views check it, because the view fields
     * stay null until initView runs.
     */
    private boolean isViewCreated; //是否已创建
    private BridgeWebView webView;
    public RelativeLayout moreRecommend;
    public TextView moreRecommendTv;
    public LinearLayout lookGoodsPic;
    public RelativeLayout lookGoods;
    public RelativeLayout rl_root;
    private String mUrl;
    /**
     * Built in onCreate from the host activity.
     */
    private ObtarenDataGetter mObtarenDataGetter;
    /**
     * Host callbacks. onIsHideBottom, onlineService, toZhiXun and toTop are called from this
     * fragment; onGoToPublishQna and onClick are not.
     */
    public interface OnTextClick {
        void onGoToPublishQna();

        void onIsHideBottom(boolean b, WebView webView);

        void onClick();

        void onlineService();

        void toZhiXun();

        void toTop();
    }

    private OnTextClick onTextClick;

    public static GoodsDetailPageTwoFragment newInstance(String htmlString, String goodsId, boolean isNeicai) {
        GoodsDetailPageTwoFragment fragment = new GoodsDetailPageTwoFragment();
        Bundle args = new Bundle();
        args.putString(KEY_HTML, htmlString);
        args.putString(KEY_GOODS_ID, goodsId);
        args.putBoolean(KEY_IS_NEICAI, isNeicai);
        fragment.setArguments(args);
        return fragment;
    }

    public static GoodsDetailPageTwoFragment newInstance() {
        GoodsDetailPageTwoFragment fragment = new GoodsDetailPageTwoFragment();

        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mHtmlString = getArguments().getString(KEY_HTML);
            goodsId = getArguments().getString(KEY_GOODS_ID);
            isNeicai = getArguments().getBoolean(KEY_IS_NEICAI);
        }
        mObtarenDataGetter = new ObtarenDataGetter(getActivity());
    }

    /**
     * Stores the flag. Once views exist, true shows moreRecommend and hides lookGoodsPic, and
     * false does the reverse. Before that, initView applies the stored flag. The prompt text is
     * set only on the created-view path.
     */
    public void setCanLoadmore(boolean canLoadmore) {
        this.canLoadmore = canLoadmore;
        if (isViewCreated) {
            moreRecommend.setVisibility(canLoadmore ? View.VISIBLE : View.GONE);
            moreRecommendTv.setText("上拉查看更多推荐");
            lookGoodsPic.setVisibility(canLoadmore ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_detail_page_two, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        isViewCreated = true;
    }

    private void initView(View view) {

        // The host gets onIsHideBottom(false, null) only if its listener was set before
        // onViewCreated; a listener set later misses this call.
        if (onTextClick != null ) {
            onTextClick.onIsHideBottom(false, null);
        }
        rl_root = (RelativeLayout) view.findViewById(R.id.rl_root);
        webView = (BridgeWebView) view.findViewById(R.id.webview);
        // Handles messages sent without a handler name. qaOnline goes to the host's onlineService.
        // Everything else is parsed and run by H5BeanActionManager with the bridge callback, so
        // the action can answer the page.
        webView.setDefaultHandler(new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtil.e("goodsDetailTwoFragment", "----" + data);
                H5Bean msg = H5BeanParseManager.getInstance().parse(data);
                String beanName = msg.getName();
                if ("qaOnline".equals(beanName)) {
                    if (onTextClick != null) {
                        onTextClick.onlineService();
                    }
                } else {
                    H5BeanActionManager.getInstance().execute(data, getContext(), function);
                }
            }
        });
        // publiccomment maps to toZhiXun and gotoPageTop to toTop. Unmatched names fall through to
        // H5BeanActionManager, as in the default handler.
        webView.registerHandler("registerHDBridgeHandler", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                H5Bean msg = H5BeanParseManager.getInstance().parse(data);
                String beanName = msg.getName();
                if ("qaOnline".equals(beanName)) {
                    if (onTextClick != null) {
                        onTextClick.onlineService();
                    }
                } else if ("publiccomment".equals(beanName)) {
                    if (onTextClick != null) {
                        onTextClick.toZhiXun();
                    }
                } else if ("gotoPageTop".equals(beanName)) {
                    if (onTextClick != null) {
                        onTextClick.toTop();
                    }
                } else {
                    H5BeanActionManager.getInstance().execute(data, getContext(), function);
                }
            }
        });
        webView.setWebViewClient(new MyWebViewClient(webView, getContext()));
        moreRecommend = (RelativeLayout) view.findViewById(R.id.more_goods);
        moreRecommendTv = (TextView) view.findViewById(R.id.more_goods_tv);
        lookGoodsPic = (LinearLayout) view.findViewById(R.id.look_goods_pic);
        lookGoods = (RelativeLayout) view.findViewById(R.id.look_goods);
        // Applies a setCanLoadmore value that arrived before the view existed. The two footers are
        // always shown opposite to each other.
        moreRecommend.setVisibility(canLoadmore ? View.VISIBLE : View.GONE);
        lookGoodsPic.setVisibility(canLoadmore ? View.GONE : View.VISIBLE);
    }

    private void loadHtml() {
        // The goods id is appended directly to the sale detail base URL, with no separator added
        // between them.
        webView.loadUrl((ConstUrl.getSaleDetailUrl() + goodsId));
    }

    /**
     * The argument is a goods id. If the view exists, the top margin from setWebViewHeight is
     * reset to 0 before the new page loads. Before onViewCreated, the id is only stored.
     */
    public void setHtmlString(String goodsId) {
        this.goodsId = goodsId;
        if (isViewCreated) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)rl_root.getLayoutParams();
            params.topMargin = 0;
            rl_root.setLayoutParams(params);
            loadHtml();
        }
    }

    public void setHtmlUrl(String url) {
        // Unlike setCanLoadmore and setHtmlString, there is no isViewCreated check here, so this
        // must be called after onViewCreated.
        webView.loadUrl(url);
    }

    public void setNextPageOnText(OnTextClick onTextClick) {
        this.onTextClick = onTextClick;
    }
    /**
     * Same rule as the evaluation page, except that with hasMore the height of lookGoods is
     * subtracted, not lookGoodsPic. Example: h 900 with a 150-pixel lookGoods gives a top margin
     * of 750; h 0 always gives 0.
     */
    public void setWebViewHeight(int h, boolean hasMore) {
        if(h == 0){
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)rl_root.getLayoutParams();
            params.topMargin = 0;
            rl_root.setLayoutParams(params);
        }else {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)rl_root.getLayoutParams();
            if(hasMore){
                params.topMargin = h - ViewUtil.getViewHeight(lookGoods);
            }else{
                params.topMargin = h;
            }

            rl_root.setLayoutParams(params);
        }
    }

    public void toWd() {
        // Sends a message named toWenDa to the page's "callHDBridgeHandler" JavaScript handler.
        // The page's reply is only logged.
        webView.callHandler("callHDBridgeHandler","{\"name\":\"toWenDa\"}", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                Log.i("BridgeLog", "reponse data from js " + data);
            }
        });
    }



}
