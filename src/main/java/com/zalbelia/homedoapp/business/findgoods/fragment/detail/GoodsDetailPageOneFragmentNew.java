/*
 * Shows the first page of a goods detail screen by handing the product detail, delivery time,
 * recommendations and city data to a GoodsDetailPageOneView. Each setter caches its value and
 * forwards it only when the view exists, and initView replays all cached values once the layout is
 * inflated. User actions raised by the view come back through the listener interfaces. Most are
 * forwarded to the host activity, which onAttach requires to implement
 * OnGoodsDetailPageOneListener, while a few start activities directly. Scroll offsets drive
 * scrollVideo, which moves the video player between its inline container and a floating small
 * window, gated by the isClose flag.
 */
package com.zalbelia.homedoapp.business.findgoods.fragment.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.base.OldBaseFragment;
import com.zalbelia.homedoapp.bean.RedpakageBean;
import com.zalbelia.homedoapp.bean.member.CityResult;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.CountDetailNewActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.FullVideoActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.view.detail.GoodsDetailPageOneView;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.BrowseGoodsData;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.DeliveryData;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetProductDeatilResult;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GoodsDetailRecommendGoodsList;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.MoreActivityGoodsResult;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.GuideConfig;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.view.dialog.CommonGuideFragment;
import com.zalbelia.homedoapp.view.popupwindow.BrowseHistoryPop;
import com.zalbelia.homedoapp.view.weight.DragFloatActionView;
import com.zalbelia.homedoapp.view.goods_detail.ScrollLinearLayout;

import java.util.List;

/**
 * 商品详情页1 Fragment
 * Use the {@link GoodsDetailPageOneFragmentNew#newInstance} factory method to
 * create an instance of this fragment.
 */
public class GoodsDetailPageOneFragmentNew extends OldBaseFragment implements GoodsDetailPageOneView.IGoodsDetailPageOneViewListener, BrowseHistoryPop.OnBrowseGoodsClickListener, GoodsDetailPageOneView.OnOnePageTextClick {

    /**
     * Argument key under which newInstance(GetProductDeatilResult) stores the serialized detail
     * and onCreate reads it back.
     */
    public static final String KEY_GOODS_DETAIl = "goodsDetail";

    /**
     * Each instance keeps the listener passed to its own newInstance call.
     */
    private IPageOneScrollListener mScrollListener;

    /**
     * Implemented by the creator of the fragment: showOrHideReturnTop receives every scroll change
     * of the ScrollLinearLayout, and setPlayerView receives the player passed to setVideoView.
     */
    public interface IPageOneScrollListener {
        void showOrHideReturnTop(int l, int t, int oldl, int oldt);
        void setPlayerView(AliyunVodPlayerView mAliyunVodPlayerView);
    }

    public interface OnPageOneViewClick {
        //呼出在线客服
        void pullUpService();
    }

    /**
     * Set through setOnPageOneViewClick; inquirOnLineServer forwards to it only when it is
     * non-null.
     */
    private OnPageOneViewClick viewClick;

    public void setOnPageOneViewClick(OnPageOneViewClick click){
        viewClick = click;
    }

    /**
     * 展示一次性货品指引
     */
    private CommonGuideFragment sgf;

    /**
     * Taken from the host context in onAttach and cleared in onDetach, so the null checks in the
     * forwarding methods drop calls made while detached.
     */
    private OnGoodsDetailPageOneListener mListener;

    /**
     * 商品详情接口请求返回结果，在展示时需要使用
     */
    private GetProductDeatilResult mGoodsDetail;

    /**
     * Created in initView; the setters use its nullness to decide whether the view already exists
     * or the data must wait in a field.
     */
    private GoodsDetailPageOneView mView;

    private ScrollLinearLayout mScrollLayout;

    /**
     * 定时交付数据
     */
    private DeliveryData deliveryData;
    /**
     * Cached so that initView can replay recommendations that arrived through updateMoreRecommend
     * before the view was created.
     */
    private List<GoodsDetailRecommendGoodsList.DataBean.GoodsList> recommendData;
    private CityResult.DataBean cityData;
    private BrowseHistoryPop browseHistoryPop;
    private String districtName = "";
    /**
     * Read only in initView, so setSharedElement must be called before the view is created to have
     * any effect.
     */
    private ImageView sharedElement;
    /**
     * Cached so initView can apply a value set before the layout existed; setCanPullDown also
     * applies it directly when the layout is present.
     */
    private boolean canPullDown;
    /**
     * Inline container of the player, received in setVideoView; scrollVideo takes the player out
     * of it and puts it back.
     */
    private RelativeLayout viewGroup_video;
    private AliyunVodPlayerView mAliyunVodPlayerView;
    /**
     * When true, scrollVideo leaves the player where it is; setVideoView sets it false, while
     * resetVideo, setVideoClose and the close callbacks set it true.
     */
    public boolean isClose;
    private DragFloatActionView smallVideoView;
    /**
     * Starts true; the floating window's click handler sets it false before launching
     * FullVideoActivity, and nothing in this class sets it back.
     */
    public boolean isLifeCycle = true;


    private String provinceName = "";
    private String cityName = "";

    /**
     * The framework re-creates fragments through this no-argument constructor, so state needed
     * after re-creation has to live in the arguments.
     */
    public GoodsDetailPageOneFragmentNew() {
        // Required empty public constructor
    }

    /**
     * @param mGoodsDetail 商品详情
     * @return A new instance of fragment GoodsDetailPageOneFragmentNew.
     */
    public static GoodsDetailPageOneFragmentNew newInstance(GetProductDeatilResult mGoodsDetail) {
        // The detail goes into the arguments bundle as a Serializable so it survives re-creation;
        // onCreate restores it into mGoodsDetail.
        GoodsDetailPageOneFragmentNew fragment = new GoodsDetailPageOneFragmentNew();
        Bundle args = new Bundle();
        args.putSerializable(KEY_GOODS_DETAIl, mGoodsDetail);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only this overload and the next one set the scroll listener. The other factories leave it
     * unset.
     */
    public static GoodsDetailPageOneFragmentNew newInstance(IPageOneScrollListener listener){
        // No arguments are set, so onCreate leaves mGoodsDetail null until setGoodsDetail or
        // updateComputerInfo supplies it.
        GoodsDetailPageOneFragmentNew fragment = new GoodsDetailPageOneFragmentNew();
        fragment.mScrollListener = listener;
        return fragment;
    }

    /**
     * The listener and floating window are stored as fields, not arguments, so a fragment
     * re-created through the empty constructor has neither.
     */
    public static GoodsDetailPageOneFragmentNew newInstance(IPageOneScrollListener listener, DragFloatActionView smallVideoView){
        GoodsDetailPageOneFragmentNew fragment = new GoodsDetailPageOneFragmentNew(smallVideoView);
        fragment.mScrollListener = listener;
        return fragment;
    }

    /**
     * Sets neither arguments nor listener; detail data must arrive later through the public
     * setters.
     */
    public static GoodsDetailPageOneFragmentNew newInstance() {
        GoodsDetailPageOneFragmentNew fragment = new GoodsDetailPageOneFragmentNew();
        return fragment;
    }

    /**
     * Keeps the floating video window and registers handlers for its click and close events.
     */
    public GoodsDetailPageOneFragmentNew(DragFloatActionView smallVideoView) {
        if (mAliyunVodPlayerView != null){
            mAliyunVodPlayerView.onStop();
            mAliyunVodPlayerView.onDestroy();
            mAliyunVodPlayerView = null;
        }
        this.smallVideoView = smallVideoView ;
        // clickEvent opens the full-screen video activity, and closeVideo pauses and hides the
        // inline player and sets isClose so scrolling stops moving it.
        this.smallVideoView.setSmalVideoEventListener(new DragFloatActionView.SmallVideoEventListener() {
            @Override
            public void clickEvent() {
                isLifeCycle = false;
                Intent intent = new Intent(getActivity(), FullVideoActivity.class);
                getActivity().startActivity(intent);
            }

            @Override
            public void closeVideo() {
                isClose = true;
                if (mAliyunVodPlayerView != null) {
                    mAliyunVodPlayerView.pause();
                    mAliyunVodPlayerView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Converts dp to pixels by multiplying by screen density and adding 0.5 so the int cast rounds
     * to nearest; for example 360dp at density 3.0 gives 1080.5 and returns 1080.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the fragment was made by newInstance(GetProductDeatilResult);
        // the other factories leave mGoodsDetail null here.
        if (getArguments() != null) {
            mGoodsDetail = (GetProductDeatilResult) getArguments().getSerializable(KEY_GOODS_DETAIl);
        }
    }

    /**
     * 初始化一些控件
     *
     * @param rootView 根布局
     */
    private void initView(final View rootView) {
        // Called from onViewCreated, so every field assigned here is null before the view is
        // created.
        mScrollLayout = rootView.findViewById(R.id.scroll_linearlayout);
        // Pulling down opens the browse history popup, which is created once and reused, and is
        // shown only for a logged-in user.
        mScrollLayout.setOnRefreshListener(new ScrollLinearLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (browseHistoryPop == null) {
                    browseHistoryPop = new BrowseHistoryPop(getContext(), GoodsDetailPageOneFragmentNew.this);
                }
                if (AppConfig.getInstance(getContext()).isLogin()){
                    browseHistoryPop.showPop(rootView);
                }
            }

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // On each scroll the video is repositioned first, then the view gets the offset,
                // then the outer listener decides about the return-to-top control.
                scrollVideo(t);
                if (mView != null){
                    LogUtil.d("onScroll","onScroll+++Y"+t);
                    mView.onClickChangedShow(t);
                }
                if (mScrollListener != null) {
                    mScrollListener.showOrHideReturnTop(l, t, oldl, oldt);
                }
            }
        });
        // Applies a pull-down setting that setCanPullDown may have cached before the layout
        // existed.
        mScrollLayout.setCanPullDown(canPullDown);
        mView = new GoodsDetailPageOneView(getActivity(), rootView, mGoodsDetail);
        mView.setOnGoodsDetailPageOneViewListener(this);
        mView.setNextPageOnText(this);
        mView.setSharedElement(sharedElement);
        // The layout is made visible only when a detail is already present; otherwise
        // setGoodsDetail shows it later.
        mScrollLayout.resetState();
        if (mGoodsDetail != null) {
            mScrollLayout.setVisibility(View.VISIBLE);
        }
        // Replays every value the setters cached before the view existed; any of them may still be
        // null if its setter has not been called yet.
        mView.updateComputerInfo(mGoodsDetail);
        mView.updateDeliveryTime(deliveryData);
        mView.updateView(mGoodsDetail);
        mView.updateMoreRecommend(recommendData);
        mView.setCityData(cityData);
        // Leaves the video in the closed state with the floating window hidden until the view
        // reports a player through setVideoView.
        resetVideo();//初始化一次某些状态。
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_goods_detail_page_one, container, false);
        return rootView;
    }

    /**
     * Marks the video closed, hides the floating window and stops and destroys the current player;
     * the field still references it, but isClose keeps scrollVideo from using it.
     */
    private void resetVideo(){
        isClose = true;
        if (smallVideoView != null){
            smallVideoView.setVisibility(View.GONE);
        }
        if (mAliyunVodPlayerView != null){
            mAliyunVodPlayerView.onStop();
            mAliyunVodPlayerView.onDestroy();
        }
    }

    /**
     * 设置播放器控件属性
     */
    private void setProperties(boolean isSmallScreen) {
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.setBackButtonHide(true);
            mAliyunVodPlayerView.setMoreMenu(false);
            mAliyunVodPlayerView.setScreenShow(false);
            mAliyunVodPlayerView.setCustomScreenMode(false);
            if (isSmallScreen) {//小屏 隐藏所有控件
                mAliyunVodPlayerView.setBackGoodsShow(false);
                mAliyunVodPlayerView.setSmallReplayControll();
                mAliyunVodPlayerView.setTitleBarCanShow(false);
                mAliyunVodPlayerView.setControlBarCanShow(false);
                mAliyunVodPlayerView.showReplayTipView(false);
                mAliyunVodPlayerView.dirctReplayTip(false);
            } else {//平铺 显示控件
                mAliyunVodPlayerView.showReplayTipView(true);
                mAliyunVodPlayerView.setBackGoodsShow(true);
                mAliyunVodPlayerView.setTitleBarCanShow(true);
                mAliyunVodPlayerView.setControlBarCanShow(true);
                mAliyunVodPlayerView.dirctReplayTip(true);
            }
        }
    }

    @Override
    public void applyJump(){
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    /**
     * 滑动回顶部
     */
    public void backToTop() {
        // Relies on initView having assigned mScrollLayout, so it may only be called after the
        // view is created.
        mScrollLayout.scrollToY(0, 0);
    }

    /**
     * 商品主:展示入驻商铺详情
     */
    @Override
    public void entryInnerShop() {
        if (mListener != null) {
            mListener.entryInnerShop();
        }
    }

    /**
     * 商品主:展示入驻商铺某类商品
     */
    @Override
    public void entryInnerShopCategory() {
        if (mListener != null) {
            mListener.entryInnerShopCategory();
        }
    }

    /**
     * 进入柜台详情页
     */
    @Override
    public void entryCounter(String name, String url) {
        // Opens the counter detail page directly instead of going through the host, passing the
        // URL and using the name as title.
        Intent intent = new Intent(getContext(), CountDetailNewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", name);
        startActivity(intent);
    }
    /**
     * 跳转到商品赠品详情介绍页面
     *
     */
    @Override
    public void entryZengpinDetail() {
        mListener.entryZengpinDetail();
    }


    public void hideUserRedpackageStatus(){
        mView.hideUserRedpackageStatus();
    }

    /**
     * 进入拼团详情页面
     *
     */
    @Override
    public void entryToTuanInfo(String currentAccountState, String pinDanDetailsUrl) {

        // State "11" opens the group-buy page with sharing and the red-package option; "12" and
        // "14" open a payment page titled for the deposit or the balance; any other state, null
        // included, gets the same page as "11".
        if ("11".equals(currentAccountState)){
            Intent intent = new Intent(getContext(), BrowserWebViewActivity.class);
            intent.putExtra("url", pinDanDetailsUrl);
            intent.putExtra("share", true);
            intent.putExtra("show.red.package", true);
            getActivity().startActivity(intent);
        } else if ("12".equals(currentAccountState) || "14".equals(currentAccountState)){
            Intent intent = new Intent();
            intent.setClass(getActivity(), BrowserWebViewActivity.class);
            // The outer condition allows only "12" or "14" here, so one of these branches sets the
            // URL and title.
            if (currentAccountState.equals("12")) {

                intent.putExtra("url", pinDanDetailsUrl);
                intent.putExtra("title", "支付定金");
            } else if (currentAccountState.equals("14")) {

                intent.putExtra("url", pinDanDetailsUrl);
                intent.putExtra("title", "支付尾款");

            }
            intent.putExtra("is.order.pay", true);
            intent.putExtra("is.settlement", true);
            getActivity().startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), BrowserWebViewActivity.class);
            intent.putExtra("url", pinDanDetailsUrl);
            intent.putExtra("share", true);
            LogUtil.e("onReceivedTitle", "----hasTitle3 = ");
            intent.putExtra("show.red.package", true);
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void entryServiceOnlineJicai() {
        // 聚采在线客服
        mListener.entryServiceOnlineJicai();
    }
    /**
     * Reports whether the video is currently marked closed, the same flag that gates scrollVideo.
     */
    public boolean getIsClose(){
        return  isClose;
    }

    /**
     * 登录跳转
     */
    @Override
    public void goToLogin() {
        // 进入登录界面
        mListener.goToLogin();
    }

    @Override
    public void goToIdentify() {
        mListener.goToIdentify();
    }

    /**
     * Online service requests go to the OnPageOneViewClick callback, not to the host listener.
     */
    @Override
    public void inquirOnLineServer() {
        if (viewClick != null) {
            viewClick.pullUpService();
        }
    }

    /**
     * 进入详情图文页面
     */
    @Override
    public void onShowGoodsInfoHtml() {
        // 进入详情图文页面
        if (mListener != null) {
            mListener.onShowGoodsInfoHtml();
        }
    }

    @Override
    public void onShowSkuView(View view) {
        if (mListener != null) {
            mListener.onShowSkuView(view);
        }
    }



    @Override
    public void showEvaluate() {
        if (mListener != null) {
            mListener.showEvaluate();
        }
    }

    @Override
    public void onPublishQna() {
        if (mListener != null) {
            mListener.onPublishQna();
        }
    }

    @Override
    public void onMoreQna() {
        if (mListener != null) {
            mListener.onMoreQna();
        }
    }

    @Override
    public void onBrowseGoodsClick(BrowseGoodsData browseGoodsData) {
        // Opens a fresh detail screen for the goods chosen in the browse history popup, passing
        // only its id.
        Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
        intent.putExtra("goodsId", browseGoodsData.getId());
        startActivity(intent);
    }

    /**
     * 跳转至定金货物说明
     *
     */
    @Override
    public void jumpToInstructions() {
        if (mListener != null){
            mListener.jumpToInstructions();
        }
    }

    /**
     * 跳转至定金货物说明申请配送
     *
     */
    @Override
    public void jumpToApplyShipments(final String uuid) {
        if (mListener != null){
            mListener.jumpToApplyShipments( uuid);
        }
    }

    /**
     * 选择收货地址
     */
    @Override
    public void selectAddress() {
        // 选货地
        if (mListener != null) {
            mListener.selectAddress();
        }
    }

    /**
     * 选货: 商品SKU相关全部信息
     */
    @Override
    public void requestSkuDillog(String promitonId) {
        // 选货商品ID活动ID
        if (mListener != null) {
            mListener.requestSkuDillog(promitonId);
        }
    }

    /**
     * 选货:商品信息
     */
    @Override
    public void requestGoodsDetail(int type) {
        // 准确选货
        if (mListener != null) {
            mListener.requestGoodsDetail(type);
        }
    }

    /**
     * 选货:其他类SKU，(同一分类)
     */
    @Override
    public void refresh(String cateId) {
        // 同一类货品的切换
        if (mListener != null) {
            mListener.refresh(cateId);
        }
    }

    @Override
    public void getUserRedpackageStatus(String couponNumber, String productId) {
        if (mListener != null) {
            mListener.getUserRedpackageStatus(couponNumber, productId);
        }
    }

    /**
     * 选货:接口返回成功
     *
     * @param goodsDetail 商品详情
     */
    public void setGoodsDetail(GetProductDeatilResult goodsDetail) {
        // mScrollLayout is assigned in initView, so it is only touched once the view exists.
        mGoodsDetail = goodsDetail;
        // Before view creation only the field is kept and initView renders it later; afterwards
        // the layout is shown, reset and the view redrawn at once.
        if (mView != null) {
            mScrollLayout.setVisibility(View.VISIBLE);
            mScrollLayout.resetState();
            mView.updateView(goodsDetail);
        }
    }

    /**
     * 刷新异步加载的商品信息
     *
     * @param computerInfo 商品详情
     */
    public void updateComputerInfo(GetProductDeatilResult computerInfo) {
        // Stored like setGoodsDetail so initView can render it, but only the computer info part of
        // the view is refreshed here.
        mGoodsDetail = computerInfo;
        if (mView != null) {
            mView.updateComputerInfo(computerInfo);

        }
    }

    /**
     * 更精确的定时信息
     *
     * @param deliveryData 交付数据
     */
    public void setDeliveryTime(DeliveryData deliveryData) {
        // Cached for initView; forwarded right away when the view exists.
        this.deliveryData = deliveryData;
        if (mView != null) {
            mView.updateDeliveryTime(deliveryData);
        }
    }

    /**
     * 地址信息
     *
     * @param cityData 城市数据
     */
    public void setCityData(CityResult.DataBean cityData) {
        // Cached for initView; forwarded right away when the view exists.
        this.cityData = cityData;
        if (mView != null) {
            mView.setCityData(cityData);
        }
    }

    /**
     * 本页需要关注的页面都是宿主Activity
     */
    public interface OnGoodsDetailPageOneListener {
        public void entryInnerShop();

        public void entryInnerShopCategory();

        public void goToLogin();

        public void goToIdentify();

        public void onShowGoodsInfoHtml();

        public void onShowSkuView(View view);

        public void selectAddress();

        public void requestSkuDillog(String promitonId);

        public void requestGoodsDetail(int type);

        public void refresh(String cateId);

        public void showEvaluate();

        public void onPublishQna();

        public void onMoreQna();

        public void onBack();

        void jumpToInstructions();

        void jumpToApplyShipments( String uuid);

        public void entryZengpinDetail();

        public void getUserRedpackageStatus(String couponNumber, String productId);

        void entryServiceOnlineJicai();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement the listener, otherwise attaching fails at once with a
        // RuntimeException.
        if (context instanceof OnGoodsDetailPageOneListener) {
            mListener = (OnGoodsDetailPageOneListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so callbacks arriving after detach are ignored by the null checks in the
        // forwarding methods.
        mListener = null;
    }

    @Override
    public void showHuoPinPrompt(int scrollTo) {
        // The guide is shown once per installation: the persisted flag is checked, the page
        // scrolls to the given offset, the guide dialog is shown and the flag is saved; sgf also
        // stops a second show within this fragment.
        if (!GuideConfig.getInstance(getActivity()).getSpKeyHuopinShow()) {
            LogUtil.d("scrollTo-->", scrollTo + "");
            mScrollLayout.scrollToY(0, scrollTo);
            if (sgf == null) {
                sgf = CommonGuideFragment.instance(new int[]{R.drawable.huo_pin_guide});
                sgf.show(getFragmentManager(), "SpKeyHuopin");
                GuideConfig.getInstance(getActivity()).setSpKeyHuopinShow(true);
            }
        }
    }

    public void setBrowseData(List<BrowseGoodsData> data) {
    }

    /**
     * 设置更多活动
     *
     * @param data 更多活动数据
     */
    public void updateMoreGoodsView(MoreActivityGoodsResult data) {
        // Unlike the other setters this stores nothing, so data that arrives before the view
        // exists is not shown later.
        if (mView != null) {
            mView.updateMoreGoodsView(data);
        }
    }

    /**
     * 更多推荐
     *
     * @param data 更多推荐数据
     */
    public void updateMoreRecommend(List<GoodsDetailRecommendGoodsList.DataBean.GoodsList> data) {
        this.recommendData = data;
        if (mView != null) {
            mView.updateMoreRecommend(data);
        }
    }

    /**
     * 更新红包view
     */
    public void updateRedpakageView(RedpakageBean data) {
        // Like updateMoreGoodsView, this has effect only once the view exists; nothing is cached.
        if (mView != null) {
            mView.updateRedpakageView(data);
        }
    }

    @Override
    public void setVideoView(final AliyunVodPlayerView mAliyunVodPlayerView, RelativeLayout viewGroup) {
        // Called by the view with the player and its inline container; marks the video open so
        // scrollVideo starts moving it, and hands the player to the scroll listener.
        this.viewGroup_video = viewGroup;
        this.mAliyunVodPlayerView = mAliyunVodPlayerView;
        isClose = false;
        if (mScrollListener != null){
            mScrollListener.setPlayerView(mAliyunVodPlayerView);
        }
    }

    @Override
    public void setVideoClose(boolean isSelelctLastPage) {
        // Pauses and hides the player and marks it closed; when the last tab is being selected the
        // view also switches to the deal section.
        isClose = true;
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.pause();
            mAliyunVodPlayerView.setVisibility(View.GONE);
        }
        if (mView != null && isSelelctLastPage){
            mView.selectDeal();//选中成交情况
        }
    }

    public void scrollVideo(int scrollY){
        // The float threshold is 360dp converted to pixels, with a raw 360 when the activity is
        // missing or destroyed; for example at density 2.0 the threshold is 720, so a scrollY of
        // 800 floats the video and 700 brings it back.
        int height = 360;
        if (getActivity() != null && !GlideLoadUtils.isDestroy(getActivity())){
            height = DensityUtil.dip2px(getActivity(),360f);
        }

        // Nothing moves while the video is closed or no player has been reported.
        if (!isClose && (mAliyunVodPlayerView != null)){
            if (scrollY > height){//视频需要浮动
                if (viewGroup_video != null && smallVideoView != null && smallVideoView.getSmallGroup() != null){
                    // The player is removed from the inline container first and added to the small
                    // group only when it has no parent, because an Android view with a parent
                    // cannot be added to another group.
                    viewGroup_video.removeView(mAliyunVodPlayerView);

                    if (smallVideoView != null && mAliyunVodPlayerView.getParent() == null) {
                        RelativeLayout group = smallVideoView.getSmallGroup();
                        if (group != null) {
                            setProperties(true);
                            group.addView(mAliyunVodPlayerView);
                            smallVideoView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }else {//视频需要回去平铺
                // Scrolling back empties the small group, then re-adds the player inline with full
                // controls only if it is detached, hiding the floating window.
                if (smallVideoView != null && smallVideoView.getSmallGroup() != null) {
                    smallVideoView.getSmallGroup().removeAllViews();
                    if (viewGroup_video != null && mAliyunVodPlayerView.getParent() == null) {
                        setProperties(false);
                        smallVideoView.setVisibility(View.GONE);
                        mAliyunVodPlayerView.setVisibility(View.VISIBLE);
                        viewGroup_video.addView(mAliyunVodPlayerView);
                    }
                }
            }

        }
    }

    @Override
    public void initDeal() {
        // Switching to the deal section closes the video and destroys the player in the same way
        // as initView does.
        resetVideo();//到成交情况重置平铺视频。
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.i("TAG","pageone onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.i("TAG","pageoneonStop");
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the floating window is visible but its group holds no child, the player is put back
        // into it in small-screen mode and given a back handler that pauses, hides and closes it.
        if (smallVideoView != null  && smallVideoView.getVisibility() == View.VISIBLE) {
            if (smallVideoView.getSmallGroup() != null && smallVideoView.getSmallGroup().getChildCount() <= 0) {
                RelativeLayout group = smallVideoView.getSmallGroup();
                setProperties(true);
                group.addView(mAliyunVodPlayerView);
                smallVideoView.setVisibility(View.VISIBLE);
                mAliyunVodPlayerView.setOnClickCustomListener(
                        new AliyunVodPlayerView.OnClickCustomListener() {
                            @Override
                            public void onBackClick(AliyunScreenMode screenMode) {
                                isClose = true;
                                if (mAliyunVodPlayerView != null) {
                                    mAliyunVodPlayerView.pause();
                                    mAliyunVodPlayerView.setVisibility(View.GONE);
                                }
                            }
                        }
                );
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.i("TAG","pageone onDestory");
        // Stops the view's timer and then stops and destroys the current player.
        mView.finishTimer();
        if (mAliyunVodPlayerView != null){
            mAliyunVodPlayerView.onStop();
            mAliyunVodPlayerView.onDestroy();
        }
    }

    public void setDeliveryAddress(String province,String city, String district){
        // Stores the delivery address names passed by the caller.
        this.provinceName = province;
        this.cityName = city;
        this.districtName = district;
    }

    public void setSharedElement(ImageView ivCover) {
        this.sharedElement = ivCover;
    }

    /**
     * Caches the flag for initView and applies it immediately when the layout already exists.
     */
    public void setCanPullDown(boolean canPullDown) {
        this.canPullDown = canPullDown;
        if (mScrollLayout == null) return;
        mScrollLayout.setCanPullDown(canPullDown);
    }
}
