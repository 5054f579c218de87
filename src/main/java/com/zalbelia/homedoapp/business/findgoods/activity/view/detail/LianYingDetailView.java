/*
 * Binds the views of a goods detail window and forwards user actions to an
 * IGoodsDetailViewListener. The constructor builds the title bar with its three tab radio buttons,
 * the floating video view and the bottom bar, then creates three fragment pages and adds them to a
 * DragLayout. The page changes either when a tab is checked or when the user drags between pages;
 * isAutoCheck lets a drag update the tab styling without scrolling the layout a second time. Data
 * arrives later through updateView, upDataExpandView, updateMoreRecommend and setComputerInfo,
 * which pass it on to the fragments. The camera button asks for camera permission and then storage
 * permission before it opens the camera screen.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.view.detail;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.obtaren.ObtarenAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.MainRecommendGoodsResult;
import com.zalbelia.homedoapp.bean.member.CityResult;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.FindGoodsCameraActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsAllDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailVideoActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.search.NewSearchNewActivity;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.ExpandBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetProductDeatilResult;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.RedisBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SImpleDetailBean;
import com.zalbelia.homedoapp.business.findgoods.fragment.detail.GoodsDetailPageThreeFragment;
import com.zalbelia.homedoapp.business.findgoods.fragment.detail.GoodsDetailSimpleOneFragmentNew;
import com.zalbelia.homedoapp.business.findgoods.fragment.detail.GoodsSimpleTwoFragment;
import com.zalbelia.homedoapp.business.findgoods.getter.ObtarenDataGetter;
import com.zalbelia.homedoapp.business.livebroadcast.action.LiveOpenAction;
import com.zalbelia.homedoapp.jsbridge.WebViewCookieUtil;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.ViewUtil;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;
import com.zalbelia.homedoapp.view.dialog.ProvityTipAlertDialog;
import com.zalbelia.homedoapp.view.weight.DataNullLayout;
import com.zalbelia.homedoapp.view.weight.DragFloatActionView;
import com.zalbelia.homedoapp.view.weight.DragLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p/>
 * 联营详情公用view
 */
public class LianYingDetailView implements PromotionVerifyView.IVerifyListener, DetailVideoView.OnCallBackListener {
    /**
     * Vertical container holding the three fragment pages; its drag callbacks decide which tab is
     * checked.
     */
    private DragLayout layout;
    private GoodsDetailSimpleOneFragmentNew mPageOneFragment;
    private GoodsSimpleTwoFragment mPageTwoFragment;
    private GoodsDetailPageThreeFragment mPageThreeFragment;
    private RadioButton mGoodsTv;
    private RadioButton mDetailTv;
    private RadioButton mEvaluateRb;
    /**
     * Stays null until setOnGoodsDetailViewListener runs; most callbacks test it before use.
     */
    private IGoodsDetailViewListener mListener;
    private DataNullLayout mLianyingLayout;
    private AliyunVodPlayerView aliyunVodPlayerView;
    private ImageView shareIv;
    private ImageView moreIv;
    private String goodsId;//商品所属id
    private PromotionVerifyView mVerifyView;
    private LottieAnimationView liveStatusImage;
    private SImpleDetailBean mGoodsDetail;
    private String price;
    private ImageView mBackToTopIV, backIv;
    int titleBarBottom = 0;
    /**
     * isAutoCheck is set to true just before a drag changes the tabs' checked state. The show
     * method reached through the tab listener then clears it and returns before scrolling, because
     * the DragLayout has already moved.
     */
    private boolean isFirst = true, isAutoCheck = false;
    private TextView mGoodsLine, mDetailLine, mEvaluateLine;
    private LinearLayout footerLayout, ll_title_bar, layoutWithNet;
    private ImageView footerHuopin;
private ImageView camera_img;
    private LinearLayout ll_kefu, ll_shop_cart, ll_shop_bottom;
    private BottomButtons ll_buttons;
    String spuId;
    private FrameLayout frameMidLayout;
    private Context context;
    private SImpleDetailBean sDetailBean;
    private DragFloatActionView smallVideoView;
    private RelativeLayout rl_search;
    /**
     * Last scroll offset that page one reported through showOrHideReturnTop; topSwitch(false)
     * scrolls back to it.
     */
    private int firstScrollHeight;
    /**
     * Comes from setComputerInfo and is passed to the host when page two's online service is
     * tapped.
     */
    private String serviceAccount;
    private ImageView fenxiangGetMoney,fenxiangGetRed;
private RelativeLayout cartLayout;
    /**
     * ctx must be a GoodsAllDetailActivity, because initDraglayout casts it to add the fragments.
     * window must contain every view id looked up during init.
     */
    public LianYingDetailView(Context ctx, Window window, String spuId) {
        context = ctx;
        this.spuId = spuId;
        initView(window);
    }


    /**
     * Promotion verification results are accepted here but do nothing in this view.
     */
    @Override
    public void verifySuccess(String sku) {
    }

    @Override
    public void verifyFail() {
    }


    /**
     * The area, city and province getters all delegate to page one, which the constructor creates
     * before any caller can use them.
     */
    public String getArearId() {
        return mPageOneFragment.getArearId();
    }

    public String getCityId() {
        return mPageOneFragment.getCityId();
    }

    public String getProId() {
        return mPageOneFragment.getProId();
    }

    /**
     * <p/>
     * 初始化View
     */
    private void initView(Window window) {
        // The order matters. initFragment reads ll_title_bar, mBackToTopIV and smallVideoView, and
        // initBottomView wires rl_search, all of which the earlier steps look up. initDraglayout
        // then adds the fragments that initFragment created.
        initTitleView(window);
        initVideoLayout(window);
        initBottomView(window);
        initFragment();
        initDraglayout(window);
        mLianyingLayout = (DataNullLayout) window.findViewById(R.id.lianying_layout);
        mObtarenDataGetter = new ObtarenDataGetter(context);
    }

    /**
     * <p/>
     * 初始化 Fragment
     */
    private void initDraglayout(final Window window) {
        layout = (DragLayout) window.findViewById(R.id.goods_draglayout);
        frameMidLayout = (FrameLayout) window.findViewById(R.id.frame_mid_layout);
        // If the activity is already finishing, nothing is added and none of the drag or page
        // callbacks are registered.
        if (((GoodsAllDetailActivity) context).isFinishing()){
            return;
        }
        ((GoodsAllDetailActivity) context).getSupportFragmentManager().beginTransaction()
                .add(R.id.first, mPageOneFragment)
                .add(R.id.second, mPageTwoFragment)
                .add(R.id.three, mPageThreeFragment)
                .commitAllowingStateLoss();

        // onDragNext gets the page being entered while dragging forward: 1 means page two (detail)
        // and 2 means page three (evaluate). onDragHistory gets the page being left while dragging
        // back: 2 returns to page one and 3 returns to page two.
        layout.setNextPageListener(new DragLayout.ShowNextPageNotifier() {
            @Override
            public void onDragNext(int id) {
                if (1 == id) {
                    // Set before the setChecked calls below, so the show method fired for the
                    // newly checked tab only restyles and does not scroll.
                    isAutoCheck = true;
                    ll_title_bar.getBackground().mutate().setAlpha(255);// 上滑当底部滑动到中间距离, 头部的颜色就固定
                    mPageTwoFragment.lookGoodsPic.setVisibility(View.GONE);
                    mPageTwoFragment.lookGoods.setVisibility(View.VISIBLE);
                    // Passes the title bar's current bottom edge. The flag is true on paths that
                    // land on this page and false when dragging back to page one.
                    mPageTwoFragment.setWebViewHeight(ll_title_bar.getBottom(), true);

                    mPageThreeFragment.lookGoodsPic.setVisibility(View.VISIBLE);
                    mPageThreeFragment.lookGoods.setVisibility(View.GONE);

                    // A RadioButton notifies its listener only when its state really changes, so
                    // only the buttons that flip reach showGoodsPage, showDetailPage or
                    // showEvaluate.
                    mGoodsTv.setChecked(false);
                    mDetailTv.setChecked(true);
                    mEvaluateRb.setChecked(false);
                } else if (2 == id) {
                    ll_title_bar.getBackground().mutate().setAlpha(255);
                    mPageThreeFragment.lookGoodsPic.setVisibility(View.GONE);
                    mPageThreeFragment.lookGoods.setVisibility(View.VISIBLE);
                    mPageThreeFragment.setWebViewHeight(ll_title_bar.getBottom(), true);

                    isAutoCheck = true;
                    mGoodsTv.setChecked(false);
                    mDetailTv.setChecked(false);
                    mEvaluateRb.setChecked(true);
                }
            }

            @Override
            public void getMoreRecommend() {
                //加载更多
                mPageTwoFragment.moreRecommendTv.setText("正在加载...");
                if (mListener != null) {
                    mListener.getMoreRecommend();
                }
            }

            @Override
            public void onDragHistory(int id) {
                if (2 == id) {
                    isAutoCheck = true;
                    // Going back to page one restores the video scroll position after the 500 ms
                    // delay in topSwitch.
                    topSwitch(false);
                    mPageTwoFragment.lookGoodsPic.setVisibility(View.VISIBLE);
                    mPageTwoFragment.lookGoods.setVisibility(View.GONE);
                    mPageTwoFragment.setWebViewHeight(ll_title_bar.getBottom(), false);
                    mGoodsTv.setChecked(true);
                    mDetailTv.setChecked(false);
                    mEvaluateRb.setChecked(false);
                } else if (3 == id) {
                    isAutoCheck = true;
                    mPageThreeFragment.lookGoodsPic.setVisibility(View.GONE);
                    mPageThreeFragment.lookGoods.setVisibility(View.VISIBLE);
                    mPageTwoFragment.setWebViewHeight(ll_title_bar.getBottom(), true);
                    mGoodsTv.setChecked(false);
                    mDetailTv.setChecked(true);
                    mEvaluateRb.setChecked(false);

                }

            }
        });

        // Page two callbacks: toTop goes back to page one, and footer visibility follows the web
        // view's scroll. Q&A and online service taps are sent to the host.
        mPageTwoFragment.setNextPageOnText(new GoodsSimpleTwoFragment.OnTextClick() {
            @Override
            public void onClick() {

            }

            @Override
            public void toTop() {
                showGoodsPage(true);
            }

            @Override
            public void toZhiXun() {
// Unlike the other callbacks this call has no null check, so a listener must be registered before
// page two can fire it.
mListener.toZhixun();
            }

            @Override
            public void onIsHideBottom(boolean isHide, WebView webView) {
                // Hides or shows the bottom footer, then resizes the middle frame and the
                // DragLayout to the current height of layoutWithNet so the pages fill the
                // container.
                if (isHide) {
                    footerLayout.setVisibility(View.GONE);
                } else {
                    footerLayout.setVisibility(View.VISIBLE);
                }
                //根据webview滑动高度监听改变dragLayout高度
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) frameMidLayout.getLayoutParams();
                layoutParams.height = layoutWithNet.getHeight();
                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                frameMidLayout.setLayoutParams(layoutParams);

                FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) layout.getLayoutParams();
                frameLayoutParams.height = layoutWithNet.getHeight();
                frameLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                layout.setLayoutParams(frameLayoutParams);
            }

            @Override
            public void onGoToPublishQna() {
                if (mListener != null) {
                    mListener.onGoToPublishQna();
                }
            }

            @Override
            public void onlineService() {
                if (mListener != null) {
                    mListener.onClickServiceOnlineIV(serviceAccount);
                }
            }
        });

        // Page three handles only toTop; its other callbacks do nothing.
        mPageThreeFragment.setNextPageOnText(new GoodsDetailPageThreeFragment.OnTextClick() {

            @Override
            public void toTop() {
                showGoodsPage(true);
            }

            @Override
            public void onGoToPublishQna() {

            }


            @Override
            public void onClick() {
            }

            @Override
            public void onIsHideBottom(boolean isHide, WebView webView) {

            }

            @Override
            public void onlineService() {

            }

        });
    }

    private void initFragment() {

        final int screen_height = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 48, context.getResources()
                        .getDisplayMetrics());
        ViewUtil.getViewHeight(mBackToTopIV);
        // Scroll distance over which the title bar fades in. For example, 315 dp is 630 px at
        // density 2.
        final int fadeDistance = DensityUtil.dip2px(context, 315);
        // Measured once and captured by the scroll listener below, so a later change in the title
        // bar's height is not seen.
        final int titleBarHeight = ViewUtil.getViewHeight(ll_title_bar);

        // Page one receives the floating video view, the spu id and a listener that hands back its
        // player and reports its scroll offsets.
        mPageOneFragment = GoodsDetailSimpleOneFragmentNew.newInstance(new GoodsDetailSimpleOneFragmentNew.IPageOneScrollListener() {
            @Override
            public void setPlayerView(AliyunVodPlayerView aliyunVodPlayerView) {
                LianYingDetailView.this.aliyunVodPlayerView = aliyunVodPlayerView;
            }

            @Override
            @SuppressLint("Range")
            public void showOrHideReturnTop(int l, int t, int oldl, int oldt) {
                Log.e("kkk", "t  " + t + "  " + titleBarHeight);
                firstScrollHeight = t;
                if (t < titleBarHeight) {
                    Log.e("kkk", "s");
                    ll_title_bar.setVisibility(View.GONE);
                } else {
                    if (t <= fadeDistance - titleBarHeight) {
                        //头部变色
                        ll_title_bar.getBackground().mutate().setAlpha(
                                255 * (titleBarHeight + t) / fadeDistance);
                    } else {
                        ll_title_bar.getBackground().mutate().setAlpha(255);
                    }
                    ll_title_bar.setVisibility(View.VISIBLE);
                }
            }


        }, smallVideoView, spuId);
        mPageTwoFragment = GoodsSimpleTwoFragment.newInstance();
        mPageThreeFragment = GoodsDetailPageThreeFragment.newInstance();
    }


    private void initTitleView(Window window) {
        fenxiangGetRed = (ImageView) window.findViewById(R.id.fenxiang_get_red);
        backIv = (ImageView) window.findViewById(R.id.title_left_back_iv);
        camera_img = window.findViewById(R.id.camera_img);
        rl_search = window.findViewById(R.id.rl_search);
        ll_title_bar = (LinearLayout) window.findViewById(R.id.ll_title_bar);
        titleBarBottom = ll_title_bar.getBottom();
        shareIv = (ImageView) window.findViewById(R.id.share_iv);
        moreIv = (ImageView) window.findViewById(R.id.open_menu1);
        mGoodsTv = (RadioButton) window.findViewById(R.id.goods);
        mDetailTv = (RadioButton) window.findViewById(R.id.detail);
        mEvaluateRb = (RadioButton) window.findViewById(R.id.evaluate);
        mGoodsLine = (TextView) window.findViewById(R.id.goods_line);
        mDetailLine = (TextView) window.findViewById(R.id.detail_line);
        mEvaluateLine = (TextView) window.findViewById(R.id.evaluate_line);
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.back();
                }
            }
        });

        camera_img.setOnClickListener(v->{
            isShowCameraPermissionDialog();

});
        shareIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.share(v);
                }
            }
        });
        moreIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.showMenu(v);
                }
            }
        });
        // Each tab listener restyles its own tab when it is unchecked. When it is checked, the
        // listener shows the footer and runs the matching show method.
        mGoodsTv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    footerLayout.setVisibility(View.VISIBLE);

                }
                showGoodsPage(isChecked);
            }
        });

        mDetailTv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showDetailPage(isChecked);
                if (isChecked) {
                    footerLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        mEvaluateRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showEvaluate(isChecked);
                if (isChecked) {
                    footerLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initVideoLayout(Window window) {
        smallVideoView = (DragFloatActionView) window.findViewById(R.id.goods_small_video);
    }

    private void initBottomView(final Window window) {
        footerLayout = (LinearLayout) window.findViewById(R.id.footer_layout);
        layoutWithNet = (LinearLayout) window.findViewById(R.id.goods_detail_layout_with_net);
        mBackToTopIV = (ImageView) window.findViewById(R.id.back_to_top_iv);
        footerHuopin = (ImageView) window.findViewById(R.id.footer_huopin);
        liveStatusImage = (LottieAnimationView) window.findViewById(R.id.live_status_image);
        ll_buttons = (BottomButtons) window.findViewById(R.id.ll_buttons);
        ll_kefu = (LinearLayout) window.findViewById(R.id.ll_kefu);
        ll_shop_bottom = (LinearLayout) window.findViewById(R.id.ll_shop_bottom);
        ll_shop_cart = (LinearLayout) window.findViewById(R.id.ll_shop_cart);

        // The purchase buttons report only the button type to the host; the string argument of
        // buyGoods is dropped.
        ll_buttons.setListener(new BottomButtons.ButtonListener() {
            @Override
            public void buyGoods(int i, String s) {
                if (mListener != null) {
                    mListener.onBuyBt(i);
                }
            }

            @Override
            public void cartShop(int i) {
                if (mListener != null) {
                    mListener.onClickShoppingCartBt(i);
                }
            }
        });
        rl_search.setOnClickListener(v -> {
            Intent intent = new Intent(context, NewSearchNewActivity.class);
            context.startActivity(intent);
        });
        ll_kefu.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.entryKefu();
            }
        });
        // The cart icon uses the no-argument overload, while the bottom buttons pass a type.
        ll_shop_cart.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClickShoppingCartBt();
            }
        });
        ll_shop_bottom.setOnClickListener(v -> {
            if (mListener != null && expandBean != null){
                // The shop URL comes from expandBean, set by upDataExpandView; until then the tap
                // is ignored.
                String shopWapUrl = expandBean.getData().getShopInfo().getShopWapUrl();
                mListener.onGoToShop(shopWapUrl);
            }
        });
    }

    /**
     * Checking the evaluate tab runs showEvaluate(true) through its listener, which scrolls to
     * page three unless a drag has left isAutoCheck set.
     */
    public void showEvaluate() {
        mEvaluateRb.setChecked(true);
    }

    /**
     * Releases nothing; the player is torn down through videoDestroy.
     */
    public void clearResource() {
    }

    public void setOnGoodsDetailViewListener(IGoodsDetailViewListener l) {
        mListener = l;
    }

    /**
     * Callbacks the hosting activity implements. This view only forwards taps and requests to it
     * and holds no business logic of its own.
     */
    public interface IGoodsDetailViewListener {

        void onClickStartPayHuopin();

        void onClickStartHuopin(int flag);

        void onSelectGoodProperty(
                String message);

        void onBuyBt(int type);

        void onClickShoppingCartBt(int type);

        void onClickShoppingCartBt();

        void onClickConnectServiceBt();

        void onClickFansGoodsBt(boolean flag);

        void applyCustom(List<RedisBean> list);

        void share(View view);

        void showMenu(View view);

        void back();

        void promotionVerify(String sku, int type, boolean flag);

        void requestGoodsDetailSpec(int id, String info);

        void entryKefu();

        void onAddToshopCart(String type, String id);
        void onClickBuyNow(int productAmount, boolean flag, boolean needInvoice, String buyingText);

        void onClickBuyNow(int productAmount, boolean isPrepay, boolean isNextOrder, String groupBuyingRuleItemId, String promotionId, int promotionType, String buyingText);

        void connectService();

        void changeAddress();

        void onGoToShop(String shopUrl);

        void onClickServiceOnlineIV(String serviceAccount);
        void onGoToPublishQna();
        void getMoreRecommend();
void toZhixun();
    }

    public void setCityData(CityResult.DataBean data) {
        if (mPageOneFragment != null) {
            mPageOneFragment.setCityData(data);
        }
    }

    /**
     * Keeps expandBean for the shop tap in initBottomView and passes the data to page one.
     */
    public void upDataExpandView(ExpandBean expandBe, int count, String shopName) {
        expandBean = expandBe;
        mPageOneFragment.setExpandData(expandBe, count, shopName);
    }


    /**
     * Tells the DragLayout that a load-more round started by getMoreRecommend has finished.
     */
    public void loadComplete() {
        layout.loadComplete();

    }

    /**
     * Null until upDataExpandView runs.
     */
    ExpandBean expandBean;

    /**
     * A null list is ignored entirely. An empty list sends no events but still clears or refreshes
     * page one through updateMoreRecommend.
     */
    public void updateMoreRecommend(List<MainRecommendGoodsResult.Items> data) {
        if (null == data) {
            return;
        }
        if (data.size() > 0) {
            //分析云数据上报,最多上报19条
            for (int i = 0; i < (data.size() > 18 ? 19 : data.size()); i++) {
                MainRecommendGoodsResult.Items items = data.get(i);
                Map<String, Object> properties = new HashMap<>();
                properties.put("$title", "商品详情页");
                properties.put("module_name", "商详页看后买");
                properties.put("rank", i);
                properties.put("recommend_type", "商品");
                properties.put("item_code", String.valueOf(items.getRealproductId()));
                properties.put("content_name", items.getGoodsName());
                // Type 1 items take spu_id from goodsId and item_id from productId. Every other
                // type takes them from productId and skuId.
                if (items.getType() == 1) {
                    properties.put("spu_id", String.valueOf(items.getGoodsId()));
                    properties.put("item_id", String.valueOf(items.getProductId()));
                    properties.put("goods_manage_type", "自营");
                } else {
                    properties.put("spu_id", String.valueOf(items.getProductId()));
                    properties.put("item_id", String.valueOf(items.getSkuId()));
                    properties.put("goods_manage_type", "联营");
                }

                ObtarenAgent.track(context, "recommend_content", properties);
            }
        }
        mPageOneFragment.updateMoreRecommend(data);
    }

    /**
     * Same as updateMoreRecommend but sends no tracking events.
     */
    public void updateRecommend(List<MainRecommendGoodsResult.Items> data) {
        mPageOneFragment.updateMoreRecommend(data);
    }

    private ObtarenDataGetter mObtarenDataGetter;

    /**
     * goododData.getData() must be non-null. The stored detail is later read by the video
     * callbacks.
     */
    public void updateView(SImpleDetailBean goododData) {

        mGoodsDetail = goododData;
        mPageOneFragment.setOnePageData(goododData);
        goodsId = goododData.getData().getSpuId();
        mPageTwoFragment.setHtmlUrl(goododData.getData().getIntroduceUrl());
        // The comment page URL uses the spuId given to the constructor, while the cookie below
        // uses goodsId from the response.
        mPageThreeFragment.setHtmlUrl(ConstUrl.URL_DETAIL_COMMENT + spuId);
        ll_buttons.setButtonsData(goododData.getData().getButtons());
        // Sets a cookie through WebViewCookieUtil for the evaluation URL built from the response's
        // spu id.
        WebViewCookieUtil.newInstance(context).setCookie(ConstUrl.getGoodsDetailEvaluate(goodsId,2));

    }


    @Override
    public void onToMallStartListener() {
        Intent intent = new Intent(context, GoodsDetailVideoActivity.class);
        intent.putExtra("url", mGoodsDetail.getData().getProductVideoInfo().getVideoUrl());
        intent.putExtra("image_url", mGoodsDetail.getData().getProductVideoInfo().getImageUrl());
        intent.putExtra("p_id", String.valueOf(mGoodsDetail.getData().getProductVideoInfo().getVid()));
        intent.putExtra("video_introduction", mGoodsDetail.getData().getProductVideoInfo().getVideoName());
        context.startActivity(intent);

    }

    @Override
    public void onVideoTextListener() {
        Intent intent = new Intent(context, GoodsAllDetailActivity.class);
        String vid = String.valueOf(mGoodsDetail.getData().getProductVideoInfo().getVid());
        intent.putExtra(GoodsAllDetailActivity.GOODS_KEY, vid);
        context.startActivity(intent);
    }

    /**
     * When the live flag is set, the Lottie animation is loaded from the returned URL and played
     * once it arrives, and a tap opens the live course through LiveOpenAction. Otherwise the badge
     * is hidden.
     */
    private void updateLiveData(GetProductDeatilResult data) {
        GetProductDeatilResult.DataBean dataBean = data.getData();
        if (dataBean == null) {
            return;
        }

        if (dataBean.isShow()) {
            liveStatusImage.setVisibility(View.VISIBLE);

            LottieCompositionFactory.fromUrl(context, dataBean.getImageUrl())
                    .addFailureListener(new LottieListener<Throwable>() {
                        // Load failures are ignored, so the badge stays visible without an
                        // animation.
                        @Override
                        public void onResult(Throwable throwable) {

                        }
                    }).addListener(new LottieListener<LottieComposition>() {
                @Override
                public void onResult(LottieComposition result) {
                    liveStatusImage.setComposition(result);
                    liveStatusImage.playAnimation();
                }
            });

            liveStatusImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    H5Bean h5Bean = new H5Bean();
                    // The course id is turned into a string by concatenation before it goes into
                    // the H5Bean.
                    h5Bean.setCourseId("" + dataBean.getCourseId());
                    new LiveOpenAction().action(context, h5Bean);

                }
            });

        } else {
            liveStatusImage.setVisibility(View.GONE);
        }
    }

    public void setComputerInfo(SImpleDetailBean bean) {
        // The service account must be set here before page two's online service tap can pass it
        // on.
        serviceAccount = bean.getData().getServerInfo();
        mPageOneFragment.updateComputerInfo(bean);

    }


    /**
     * The DragLayout and page two are both told whether pull-up loading is allowed, so they stay
     * in step.
     */
    public void setCanLoadMore(boolean boo) {
        //上拉
        layout.setCanLoadMore(boo);
        mPageTwoFragment.setCanLoadmore(boo);
    }

    public void setCanPullDown(boolean b) {
        mPageOneFragment.setCanPullDown(b);
    }

    /**
     * <p/>
     * fragment之间的切换控制
     */


    private void showGoodsPage(boolean isChecked) {

        if (isChecked) {

            mPageOneFragment.backToTop();
            ll_title_bar.setVisibility(View.GONE);
            mGoodsTv.setChecked(true);
            mDetailTv.setChecked(false);
            mEvaluateRb.setChecked(false);
            mGoodsLine.setVisibility(View.VISIBLE);
            mGoodsTv.setTextColor(context.getResources().getColor(R.color.NC37));

            // A drag already moved the layout, so the flag is cleared here and the next tap
            // scrolls normally.
            if (isAutoCheck) {
                isAutoCheck = !isAutoCheck;
                return;
            }
            // The more-recommend row is shown only while pull-up loading is allowed.
            if (layout.isCanLoadMore()) {
                mPageTwoFragment.moreRecommend.setVisibility(View.VISIBLE);
            }
            topSwitch(false);
            layout.smoothScrollToFirst();
            mPageTwoFragment.lookGoods.setVisibility(View.GONE);
            mPageTwoFragment.lookGoodsPic.setVisibility(View.VISIBLE);
        } else {
            mGoodsLine.setVisibility(View.GONE);
            mGoodsTv.setTextColor(context.getResources().getColor(R.color.NC7));
        }
    }

    /**
     * Makes the title bar opaque and styles the detail tab. A tap, not a drag, also shrinks the
     * video to its small position, slides to page two and resizes page two's web view under the
     * title bar.
     */
    public void showDetailPage(boolean isChecked) {

        if (isChecked) {
            ll_title_bar.getBackground().mutate().setAlpha(255);// 上滑当底部滑动到中间距离, 头部的颜色就固定
            mGoodsTv.setChecked(false);
            mDetailTv.setChecked(true);
            mEvaluateRb.setChecked(false);
            mDetailLine.setVisibility(View.VISIBLE);
            mDetailTv.setTextColor(context.getResources().getColor(R.color.NC37));
            if (isAutoCheck) {
                isAutoCheck = !isAutoCheck;
                return;
            }
            topSwitch(true);
            layout.smoothScrollToSecond();
            mPageTwoFragment.lookGoods.setVisibility(View.VISIBLE);
            mPageTwoFragment.moreRecommend.setVisibility(View.GONE);
            mPageTwoFragment.lookGoodsPic.setVisibility(View.GONE);
            //重新设置WebView的高度
            mPageTwoFragment.setWebViewHeight(ll_title_bar.getBottom(), true);
        } else {
            mDetailLine.setVisibility(View.GONE);
            mDetailTv.setTextColor(context.getResources().getColor(R.color.NC7));
        }

    }

    /**
     * Goes through the tab listener, so the tab state and the page scroll stay in step.
     */
    public void showmDetailTv() {
        mDetailTv.setChecked(true);
    }

    /**
     * Calls showDetailPage directly, then makes sure the footer is visible and has page two jump
     * to its Q&A section.
     */
    public void toWnDa() {
        showDetailPage(true);
        footerLayout.setVisibility(View.VISIBLE);
        mPageTwoFragment.toWd();
    }

    /**
     * Page three's indicators and web view height are updated before the isAutoCheck test, so both
     * taps and drags apply them. Only a tap scrolls the layout to page three, and the video is not
     * moved.
     */
    private void showEvaluate(boolean isChecked) {

        if (isChecked) {

            ll_title_bar.getBackground().mutate().setAlpha(255);// 上滑当底部滑动到中间距离, 头部的颜色就固定

            mGoodsTv.setChecked(false);
            mDetailTv.setChecked(false);
            mEvaluateRb.setChecked(true);


            mPageThreeFragment.lookGoodsPic.setVisibility(View.GONE);
            mPageThreeFragment.lookGoods.setVisibility(View.VISIBLE);
            mPageThreeFragment.setWebViewHeight(ll_title_bar.getBottom(), true);
            mEvaluateLine.setVisibility(View.VISIBLE);
            mEvaluateRb.setTextColor(context.getResources().getColor(R.color.NC37));
            if (isAutoCheck) {
                isAutoCheck = !isAutoCheck;
                return;
            }

            layout.smoothScrollToThree();

        } else {
            mEvaluateLine.setVisibility(View.GONE);
            mEvaluateRb.setTextColor(context.getResources().getColor(R.color.NC7));
        }
    }

    /**
     * Stop and pause act only while page one reports isLifeCycle and its player has been handed
     * over through setPlayerView.
     */
    public void videoStop() {
        if (mPageOneFragment != null && mPageOneFragment.isLifeCycle && aliyunVodPlayerView != null) {
            aliyunVodPlayerView.onStop();
        }
    }

    /**
     * Marks page one as active again and restarts playback unless page one says the player was
     * closed.
     */
    public void videoResume() {
        if (mPageOneFragment != null) {
            mPageOneFragment.isLifeCycle = true;
        }
        if (aliyunVodPlayerView != null && mPageOneFragment != null) {
            if (!mPageOneFragment.getIsClose()) {
                aliyunVodPlayerView.start();
            }
        }

    }

    public void videoPause() {
        if (mPageOneFragment != null && mPageOneFragment.isLifeCycle) {
            if (aliyunVodPlayerView != null) {
                aliyunVodPlayerView.pause();
            }
        }
    }

    /**
     * Destroys the player whenever one was handed over, whatever the lifecycle flag is.
     */
    public void videoDestroy() {
        if (aliyunVodPlayerView != null) {
            aliyunVodPlayerView.onDestroy();
        }
    }


    /**
     * <p>
     * true 时播放器滑到小窗口位置, 否则回到第一页的滑动位置
     *
     * @param flag 是否小窗口
     */
    private void topSwitch(final boolean flag) {
        // The scroll is posted 500 ms later on a Handler bound to the calling thread's looper, and
        // it is skipped if page one is gone by then.
        new Handler().postDelayed(() -> {
            if (mPageOneFragment != null){
                if (flag) {
                    // For example, at density 3 the 400 dp offset is 1200 px.
                    mPageOneFragment.scrollVideo(DensityUtil.dip2px(context, 400));// 播放器小窗口, 400代表fragment内容的滑动距离
                } else {
                    mPageOneFragment.scrollVideo(firstScrollHeight);
                }
            }
        }, 500);
    }

    /**
     * Once camera permission is granted, the storage check runs 500 ms later. A denial ends the
     * flow.
     */
    private void requestCameraPermission() {
        PermissionUtils.getInstance().requestPermission(context, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                new Handler().postDelayed(() -> {
                    isShowStoragePermissionDialog();
                },500);
            }

            @Override
            public void failed() {
            }
        }, Manifest.permission.CAMERA);
    }

    /**
     * Without camera permission, an explanation dialog appears first, and only its positive button
     * requests the permission. If permission is already granted, the flow goes straight to the
     * storage check.
     */
    private void isShowCameraPermissionDialog() {
        if (ContextCompat.checkSelfPermission(context.getApplicationContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ProvityTipAlertDialog cameraDialog = new ProvityTipAlertDialog(context, "示例商城需要获取您的拍摄权限，为你提供扫二维码、更换用户头像等功能");
            cameraDialog.setListener(new ProvityTipAlertDialog.ICommonDialogListener() {
                @Override
                public void onNegativeClick() {
                    cameraDialog.dismissDialog();
                }

                @Override
                public void onPositiveClick() {
                    cameraDialog.dismissDialog();
                    requestCameraPermission();
                }
            });
            cameraDialog.showDialog();
        } else {
            isShowStoragePermissionDialog();
        }
    }

    /**
     * Both storage permissions are requested together, and the camera screen opens only on
     * success.
     */
    private void requestStoragePermission() {
        PermissionUtils.getInstance().requestPermission(context, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                context.startActivity(new Intent(context,FindGoodsCameraActivity.class));
            }

            @Override
            public void failed() {

            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * The camera screen opens at once only when both read and write storage permissions are
     * granted. Otherwise an explanation dialog precedes the request.
     */
    private void isShowStoragePermissionDialog() {
        if (ContextCompat.checkSelfPermission(context.getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

            context.startActivity(new Intent(context,FindGoodsCameraActivity.class));
        }else {
            ProvityTipAlertDialog storageDialog = new ProvityTipAlertDialog(context, "示例商城需要获取您的存储权限，以存储您的个人数据");
            storageDialog.setListener(new ProvityTipAlertDialog.ICommonDialogListener() {
                @Override
                public void onNegativeClick() {
                    storageDialog.dismissDialog();
                }

                @Override
                public void onPositiveClick() {
                    storageDialog.dismissDialog();
                    requestStoragePermission();
                }
            });
            storageDialog.showDialog();
        }
    }
}
