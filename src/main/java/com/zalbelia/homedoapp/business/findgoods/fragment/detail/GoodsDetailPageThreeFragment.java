/*
 * Fragment holding a BridgeWebView that shows the goods evaluation page for a goods id. It relays
 * the page's JavaScript bridge messages to a host through OnTextClick. Arguments from newInstance
 * are read in onCreate. The web view and layouts are looked up in onViewCreated, after which
 * isViewCreated is true. setHtmlString and setHtmlUrl load pages only once the view exists, and
 * setWebViewHeight moves the page root down by a top margin. Messages named qaOnline, and on the
 * registered handler also gotoPageTop, go to the host; any other message is run by
 * H5BeanActionManager.
 */
package com.zalbelia.homedoapp.business.findgoods.fragment.detail;

import android.os.Bundle;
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
import com.zalbelia.homedoapp.jsbridge.H5BeanActionManager;
import com.zalbelia.homedoapp.jsbridge.H5BeanParseManager;
import com.zalbelia.homedoapp.jsbridge.MyWebViewClient;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.ViewUtil;

public class GoodsDetailPageThreeFragment extends OldBaseFragment {

    /**
     * Argument keys written by newInstance and read back in onCreate. The HTML string is stored
     * under the key "url".
     */
    public static final String KEY_HTML = "url";
    public static final String KEY_GOODS_ID = "goodsId";
    public static final String KEY_IS_NEICAI = "is_neicai";
    private String mHtmlString;
    private String goodsId;


    private boolean canLoadmore;
    private boolean isNeicai;
    /**
     * Guards the load methods, because webView and rl_root stay null until initView runs.
     */
    private boolean isViewCreated; //是否已创建
    private BridgeWebView webView;
    public TextView  moreRecommendTv;
    public LinearLayout lookGoodsPic;
    public RelativeLayout rl_root;
    public RelativeLayout lookGoods;

    /**
     * Callbacks into the host. Only onIsHideBottom, onlineService and toTop are called from this
     * fragment.
     */
    public interface OnTextClick {
        void onGoToPublishQna();
        void onIsHideBottom(boolean b, WebView webView);
        void onClick();
        void onlineService();
        void toTop();
    }

    private OnTextClick onTextClick;

    public static GoodsDetailPageThreeFragment newInstance(String htmlString, String goodsId, boolean isNeicai) {
        GoodsDetailPageThreeFragment fragment = new GoodsDetailPageThreeFragment();
        Bundle args = new Bundle();
        args.putString(KEY_HTML, htmlString);
        args.putString(KEY_GOODS_ID, goodsId);
        args.putBoolean(KEY_IS_NEICAI, isNeicai);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Creates the fragment without arguments, so onCreate leaves goodsId null until setHtmlString
     * is called.
     */
    public static GoodsDetailPageThreeFragment newInstance() {
        GoodsDetailPageThreeFragment fragment = new GoodsDetailPageThreeFragment();

        return fragment;
    }




    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mHtmlString = getArguments().getString(KEY_HTML);
            goodsId = getArguments().getString(KEY_GOODS_ID);
            isNeicai = getArguments().getBoolean(KEY_IS_NEICAI);
        }
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_detail_page_three, container, false);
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
        webView = (BridgeWebView ) view.findViewById(R.id.webview);
        webView.setWebViewClient( new MyWebViewClient(webView,getContext()));
        // Handles messages sent without a handler name. qaOnline opens online service through the
        // host. Every other message is parsed and run by H5BeanActionManager with the bridge
        // callback, so the action can answer the page.
        webView.setDefaultHandler(new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtil.e("goodsDetailTwoFragment", "----" + data);
                H5Bean msg = H5BeanParseManager.getInstance().parse(data);
                String beanName = msg.getName();
                if ("qaOnline".equals(beanName)) {
                    //吊起在线咨询
                    if (onTextClick != null) {
                        onTextClick.onlineService();
                    }
                } else {
                    H5BeanActionManager.getInstance().execute(data, getContext(), function);
                }
            }
        } );
        // Messages sent to "registerHDBridgeHandler" follow the same routing, and in addition
        // gotoPageTop maps to toTop.
        webView.registerHandler("registerHDBridgeHandler", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                H5Bean msg = H5BeanParseManager.getInstance().parse(data);
                String beanName = msg.getName();
                if ("qaOnline".equals(beanName)) {
                    //吊起在线咨询
                    if (onTextClick != null) {
                        onTextClick.onlineService();
                    }
                } else if ("gotoPageTop".equals(beanName)) {
                    if (onTextClick != null) onTextClick.toTop();
                } else {
                    H5BeanActionManager.getInstance().execute(data, getContext(), function);
                }
            }
        });
        webView.setWebViewClient(new MyWebViewClient(webView,getContext()));
        moreRecommendTv = (TextView) view.findViewById(R.id.more_goods_tv);
        lookGoodsPic = (LinearLayout) view.findViewById(R.id.look_goods_pic);
        lookGoods = (RelativeLayout) view.findViewById(R.id.look_goods);
    }

    /**
     * The argument is a goods id, not HTML. The evaluation page for it loads at once if the view
     * exists; otherwise the id is only stored.
     */
    public void setHtmlString(String goodsId) {

        this.goodsId = goodsId;
        if (isViewCreated) {
                loadHtml();
        }
    }
    public void setHtmlUrl(String url) {
        // A call made before onViewCreated is dropped, not queued.
        if (isViewCreated) webView.loadUrl(url);

    }
    private void loadHtml() {
        webView.loadUrl(ConstUrl.getGoodsDetailEvaluate(goodsId, 2));
    }

    public void setNextPageOnText(OnTextClick onTextClick) {
        this.onTextClick = onTextClick;
    }
    /**
     * Sets the page root's top margin. It is 0 when h is 0, h when hasMore is false, and otherwise
     * h minus the measured height of lookGoodsPic. Example: h 800 with a 120-pixel lookGoodsPic
     * gives 680. rl_root's layout params must be FrameLayout.LayoutParams, and the view must
     * already be created.
     */
    public void setWebViewHeight(int h, boolean hasMore) {
        if(h == 0){
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)rl_root.getLayoutParams();
            params.topMargin = 0;
            rl_root.setLayoutParams(params);
        }else {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)rl_root.getLayoutParams();
            if(hasMore){
                params.topMargin = h - ViewUtil.getViewHeight(lookGoodsPic);
            }else{
                params.topMargin = h;
            }

            rl_root.setLayoutParams(params);
        }
    }
}
