/*
 * Shows the first page of a goods detail screen. It inflates a layout, builds a LianYinViewCopy
 * content view inside a ScrollLinearLayout, and feeds it detail, recommendation and city data that
 * may arrive before or after that view exists, caching the data until initView can apply it.
 * Scroll events go to scrollVideo and to the static IPageOneScrollListener. scrollVideo moves one
 * AliyunVodPlayerView between the in-page container and a floating DragFloatActionView window, and
 * the isClose flag gates every move. Pulling down opens a browsing-history popup for logged-in
 * users, and content-view callbacks are forwarded to the host, which onAttach requires to
 * implement OnGoodsLianyingListener.
 */
package com.zalbelia.homedoapp.business.findgoods.fragment.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.OldBaseFragment;
import com.zalbelia.homedoapp.bean.MainRecommendGoodsResult;
import com.zalbelia.homedoapp.bean.member.CityResult;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.CountDetailNewActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.FullVideoActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.ExpandBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetProductDeatilResult;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.HistoryBroswerBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SImpleDetailBean;
import com.zalbelia.homedoapp.business.findgoods.fragment.view.LianYinViewCopy;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.view.popupwindow.HistoryPop;
import com.zalbelia.homedoapp.view.weight.DragFloatActionView;
import com.zalbelia.homedoapp.view.goods_detail.ScrollLinearLayout;

import java.util.List;

/**
 * description : A simple fragment subclass.
 * 全部商品详情page one  -- 新
 * Use the {@link GoodsDetailSimpleOneFragmentNewCopy#newInstance} factory method to
 * create an instance of this fragment.
 */
public class GoodsDetailSimpleOneFragmentNewCopy extends OldBaseFragment implements LianYinViewCopy.GoodsDetailListener, HistoryPop.OnBrowseGoodsClickListener {

    /**
     * Bundle key under which newInstance(GetProductDeatilResult) stores the serialized detail
     * result; nothing in this class reads it back.
     */
    public static final String KEY_GOODS_DETAIl = "goodsDetail";

    /**
     * Cached so initView can pass it to a content view built after setCityData was called.
     */
    private CityResult.DataBean cityData;
    /**
     * Cached for the same reason as cityData and handed to the new content view in initView.
     */
    private List<MainRecommendGoodsResult.Items> recommendData; // 更多推荐
    private SImpleDetailBean onePageData;
    /**
     * This is static, so every instance shares the last value passed to newInstance. Each
     * instance copies it when created.
     */
    static String spuId;
    /**
     * Field initializers run at construction, so this captures whatever the static spuId held at
     * that moment; later newInstance calls do not change it for this instance.
     */
    private String pageSpuId = spuId;
    /**
     * Stored so a setCanPullDown call made before the view exists still reaches the scroll layout
     * in initView.
     */
    private boolean canPullDown;  // 是否能够下拉显示浏览记录
    private ScrollLinearLayout mScrollLayout;
    LianYinViewCopy lianYinView;
    private DragFloatActionView smallVideoView; // 悬浮窗

    RelativeLayout detailSimpleLayout;

    /**
     * Set to false when the floating window is tapped to open full-screen video; nothing in this
     * class sets it back to true.
     */
    public boolean isLifeCycle = true;

    private AliyunVodPlayerView aliyunVodPlayerView;
    private RelativeLayout viewGroup_video;
    /**
     * Static, so the latest listener passed to newInstance is used by every instance of this
     * fragment, including ones already on screen.
     */
    private static IPageOneScrollListener mScrollListener;
    /**
     * While true, scrollVideo leaves the player where it is. setVideoView clears it; resetVideo,
     * closeVideo, the floating back click and setVideoClose set it.
     */
    public boolean isClose;
    private HistoryPop browseHistoryPop;

    /**
     * Converts dp to px using the screen density and rounds by adding 0.5 before truncating; for
     * example, 44dp at density 3.0 gives (int)(132.5) = 132.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Used by the four-argument newInstance. smallVideo must be non-null because its listener is
     * set unconditionally: a click opens FullVideoActivity, and closing marks the video closed and
     * hides the player.
     */
    public GoodsDetailSimpleOneFragmentNewCopy(DragFloatActionView smallVideo) {
        if (aliyunVodPlayerView!=null){
            aliyunVodPlayerView.onStop();
            aliyunVodPlayerView.onDestroy();
            aliyunVodPlayerView=null;
        }
        smallVideoView = smallVideo;
        smallVideoView.setSmalVideoEventListener(new DragFloatActionView.SmallVideoEventListener() {
            @Override
            public void clickEvent() {
                isLifeCycle = false;
                Intent intent = new Intent(getActivity(), FullVideoActivity.class);
                getActivity().startActivity(intent);
            }

            @Override
            public void closeVideo() {
                isClose = true;
                if (aliyunVodPlayerView != null) {
                    aliyunVodPlayerView.pause();
                    aliyunVodPlayerView.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Used by the other newInstance overloads and by framework recreation. smallVideoView stays
     * null, so every floating-window branch below is skipped.
     */
    public GoodsDetailSimpleOneFragmentNewCopy() {
        // Required empty public constructor
    }

    private void initView(final View rootView) {

        // Top padding is the status bar height plus 44dp; for example, a 72px status bar at
        // density 3.0 gives 72 + 132 = 204px.
        int topPadding = StatusBarUtils.getStatusBarHeight(getActivity()) + dip2px(getActivity(),44f);
        detailSimpleLayout = (RelativeLayout) rootView.findViewById(R.id.rl_detail_simple);
        detailSimpleLayout.setPadding(0,topPadding,0,0);
        mScrollLayout = (ScrollLinearLayout) rootView.findViewById(R.id.scroll_linearlayout);
        mScrollLayout = (ScrollLinearLayout) rootView.findViewById(R.id.scroll_linearlayout);
        // Here a pull-down opens browsing history instead of reloading the page.
        mScrollLayout.setOnRefreshListener(new ScrollLinearLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The popup is created once, bound to this page's spu id, and reused on later
                // pulls.
                if (browseHistoryPop == null) {
                    browseHistoryPop = new HistoryPop(getContext(),pageSpuId,GoodsDetailSimpleOneFragmentNewCopy.this);
                }
                // Only logged-in users see the popup; for others the pull shows nothing.
                if(AppConfig.getInstance(getContext()).isLogin()){
                    browseHistoryPop.showPop(rootView);
                }

            }

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // The player is moved before the host is told about the scroll.
                scrollVideo(t);
                if (mScrollListener!=null){
                    mScrollListener.showOrHideReturnTop(l, t, oldl, oldt);
                }
            }
        });
        mScrollLayout.setCanPullDown(canPullDown);
        mScrollLayout.scrollTo(0,0);
        // A new content view is built each time the fragment's view is created, so the cached data
        // below is applied to it again.
        lianYinView = new LianYinViewCopy(getActivity(),getActivity().getWindow(),pageSpuId);
        lianYinView.setGoodslistener(this);
        mScrollLayout.resetState();
        lianYinView.updateMoreRecommend(recommendData);
        lianYinView.setCityData(cityData);
        // Re-applies the cached detail; if none was cached, setOnePageData does nothing.
        setOnePageData(onePageData);
        // Every freshly built view starts with the video closed and the floating window hidden.
        resetVideo();
    }

    /**
     * Marks the video closed, hides the floating window, and stops and destroys the player. The
     * reference is kept, so a new player must arrive through setVideoView before the video can
     * move again.
     */
    private void resetVideo() {
        isClose = true;
        if (smallVideoView != null) {
            smallVideoView.setVisibility(View.GONE);
        }
        if (aliyunVodPlayerView != null) {
            aliyunVodPlayerView.onStop();
            aliyunVodPlayerView.onDestroy();
        }
    }

    /**
     * Gives an instance with no scroll listener change, no floating window and the current static
     * spuId.
     */
    public static GoodsDetailSimpleOneFragmentNewCopy newInstance() {
        GoodsDetailSimpleOneFragmentNewCopy fragment = new GoodsDetailSimpleOneFragmentNewCopy();
        return fragment;
    }

    /**
     * Puts the detail result into the fragment arguments under KEY_GOODS_DETAIl.
     */
    public static GoodsDetailSimpleOneFragmentNewCopy newInstance(GetProductDeatilResult apDara) {
        GoodsDetailSimpleOneFragmentNewCopy fragment = new GoodsDetailSimpleOneFragmentNewCopy();
        Bundle args = new Bundle();
        args.putSerializable(KEY_GOODS_DETAIl, apDara);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Replaces the shared static scroll listener for every instance before creating a plain
     * instance.
     */
    public static GoodsDetailSimpleOneFragmentNewCopy newInstance(IPageOneScrollListener scrollListener) {
        mScrollListener = scrollListener;
        GoodsDetailSimpleOneFragmentNewCopy fragment = new GoodsDetailSimpleOneFragmentNewCopy();
        return fragment;
    }

    /**
     * Sets the static spuId before construction so the new instance's pageSpuId captures s.
     */
    public static GoodsDetailSimpleOneFragmentNewCopy newInstance(IPageOneScrollListener scrollListener, DragFloatActionView smallVideoView, String s) {
        mScrollListener = scrollListener;
        spuId = s;
        GoodsDetailSimpleOneFragmentNewCopy fragment = new GoodsDetailSimpleOneFragmentNewCopy(smallVideoView);
        return fragment;
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnGoodsLianyingListener, or attaching fails with a
        // RuntimeException.
        if (context instanceof OnGoodsLianyingListener) {
            mListener = (OnGoodsLianyingListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that forwarded callbacks arriving after detach are dropped by the null checks
        // below.
        mListener = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.i("TAG", "pageone onDestory");
        // Releases the player when the fragment is destroyed, whichever container it is in.
        if (aliyunVodPlayerView != null) {
            aliyunVodPlayerView.onStop();
            aliyunVodPlayerView.onDestroy();
        }
    }

    /**
     * Not cached, so data passed before the content view exists is not shown later.
     */
    public void updateComputerInfo(SImpleDetailBean apDara) {
        if(lianYinView!=null){
            lianYinView.updatesImpleDetailBean(apDara);
        }

    }
    /**
     * Cached as well as forwarded, so initView can apply it to a later content view.
     */
    public void updateMoreRecommend(List<MainRecommendGoodsResult.Items> datas) {
        recommendData = datas;
        if(lianYinView!=null){
            lianYinView.updateMoreRecommend(datas);
        }

    }

    public void setCityData(CityResult.DataBean cityData) {
        this.cityData = cityData;
        if (lianYinView != null) {
            lianYinView.setCityData(cityData);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.view_goods_detail_simple_page_one, container, false);
    }
    public boolean getIsClose(){
        return  isClose;
    }
    /**
     * These getters read fields of the content view and throw NullPointerException if called
     * before onViewCreated has built it.
     */
    public String  getProId(){
        return  lianYinView.proId;
    }
    public String getArearId(){
        return lianYinView.areraId;
    }
    public String getCityId(){
        return lianYinView.cityId;
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView needs the inflated layout, so it runs here and not in onCreateView.
        initView(view);
    }
    @Override
    public void onResume(){
        super.onResume();
        // On return to this page, for example from FullVideoActivity, it puts the player back into
        // a floating window that is visible but empty, using floating-mode settings.
        if (smallVideoView != null && smallVideoView.getVisibility() == View.VISIBLE && smallVideoView.getSmallGroup()!=null) {
            if (smallVideoView.getSmallGroup().getChildCount() <= 0) {
                RelativeLayout vs = smallVideoView.getSmallGroup();
                setProperties(true);
                vs.addView(aliyunVodPlayerView);
                smallVideoView.setVisibility(View.VISIBLE);
                aliyunVodPlayerView.setOnClickCustomListener(new AliyunVodPlayerView.OnClickCustomListener() {
                    @Override
                    public void onBackClick(AliyunScreenMode screenMode) {
                        // The back button in floating mode closes the video the same way
                        // closeVideo does.
                        isClose = true;
                        if (aliyunVodPlayerView != null) {
                            aliyunVodPlayerView.pause();
                            aliyunVodPlayerView.setVisibility(View.GONE);
                        }
                    }

                });

            }
        }
    }

    /**
     * 统一设置播放器属性
     * newInstance true 悬浮窗 false 详情页内播放
     */
    private void setProperties(boolean newInstance) {
        // The first four settings apply to both modes. true hides the title and control bars and
        // uses the small replay control; false shows those bars and the replay tip for in-page
        // play.
        if (aliyunVodPlayerView != null) {
            aliyunVodPlayerView.setBackButtonHide(true);
            aliyunVodPlayerView.setMoreMenu(false);
            aliyunVodPlayerView.setScreenShow(false);
            aliyunVodPlayerView.setCustomScreenMode(false);
            if (newInstance) {
                aliyunVodPlayerView.setBackGoodsShow(false);
                aliyunVodPlayerView.setSmallReplayControll();
                aliyunVodPlayerView.setTitleBarCanShow(false);
                aliyunVodPlayerView.setControlBarCanShow(false);
                aliyunVodPlayerView.showReplayTipView(false);
                aliyunVodPlayerView.dirctReplayTip(false);
            } else {
                aliyunVodPlayerView.showReplayTipView(true);
                aliyunVodPlayerView.setBackGoodsShow(true);
                aliyunVodPlayerView.setTitleBarCanShow(true);
                aliyunVodPlayerView.setControlBarCanShow(true);
                aliyunVodPlayerView.dirctReplayTip(true);
            }
        }
    }
    @Override
    public void setVideoClose(boolean isUse){
        // Closes the video the same way as the floating window's close button.
        isClose=true;
        if (aliyunVodPlayerView!=null){
            aliyunVodPlayerView.pause();
            aliyunVodPlayerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void initDeal(){
        resetVideo();
    }

    public void setCanPullDown(boolean canPull){
        // Stored even without a layout; the early return leaves initView to apply it.
        canPullDown = canPull;
        if (mScrollLayout==null){
            return;
        }
        mScrollLayout.setCanPullDown(canPullDown);
    }

    @Override
    public void setVideoView(AliyunVodPlayerView aliyunVodPlayerView, RelativeLayout viewGroup_video) {
        this.viewGroup_video = viewGroup_video;
        this.aliyunVodPlayerView = aliyunVodPlayerView;
        isClose = false;
        if (mScrollListener != null) {
            mScrollListener.setPlayerView(this.aliyunVodPlayerView);
        }
    }

    public void scrollVideo(int SELL) {
        // The switch point is 360dp in px, or a raw 360 when the activity is gone or destroyed.
        // With density 3.0 it is 1080: a scroll offset of 900 puts the player back in
        // viewGroup_video, while 1200 moves it into the floating window.
        int height = getActivity()!=null&&!GlideLoadUtils.isDestroy(getActivity())
                ? DensityUtil.dip2px(getActivity(),360f) : 360;
        if (!isClose && aliyunVodPlayerView != null) {
            if (SELL <= height) {
                if (smallVideoView != null && smallVideoView.getSmallGroup() != null) {
                    RelativeLayout smallGroup = smallVideoView.getSmallGroup();
                    // Emptying the floating window first detaches the player, so the getParent
                    // check below can pass.
                    smallGroup.removeAllViews();
                    // Adding a view that still has a parent throws IllegalStateException, so the
                    // player is added only once it is detached.
                    if (viewGroup_video != null&&aliyunVodPlayerView.getParent()==null) {
                        setProperties(false);
                        smallVideoView.setVisibility(View.GONE);
                        aliyunVodPlayerView.setVisibility(View.VISIBLE);
                        viewGroup_video.addView(aliyunVodPlayerView);
                    }
                }
            }else {
                if (viewGroup_video != null ){
                    // Removing it first leaves getParent null, which the next check needs before
                    // the player is added to the floating window.
                    viewGroup_video.removeView(aliyunVodPlayerView);
                    if (smallVideoView != null&&aliyunVodPlayerView.getParent()==null) {
                        RelativeLayout smallGroup = smallVideoView.getSmallGroup();
                        if (smallGroup != null) {
                            setProperties(true);
                            smallGroup.addView(aliyunVodPlayerView);
                            smallVideoView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        LogUtil.i("TAG", "pageone onPause");
    }
    @Override
    public void onStop() {
        super.onStop();
        LogUtil.i("TAG", "pageoneonStop");
    }

    @Override
    public void entryZengpinDetail() {
        // Forwards to the host activity set in onAttach.
        OnGoodsLianyingListener mListener = this.mListener;
        mListener.entryZengpinDetail();
    }

    @Override
    public void onPublishQna() {
        if (mListener != null) {
            mListener.onPublishQna();
        }
    }

    @Override
    public void onShowGoodsInfoHtml() {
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
    public void startInSelf(String spuId) {
        if (mListener != null) {
            mListener.startInSelf(spuId);
        }
    }

    /**
     * The host activity cast in onAttach; it is null after onDetach.
     */
    private OnGoodsLianyingListener mListener;

    public void setExpandData(ExpandBean pandBean,int SizeType) {
        // A null bean or null data is ignored; otherwise the content view must already exist.
        if (pandBean!=null&&pandBean.getData()!=null){
            lianYinView.setExpandData(pandBean,SizeType);
        }
    }

    public void setOnePageData(SImpleDetailBean apDara) {
        // Only a bean with non-null data is kept. If the content view exists, the scroll layout is
        // shown and reset before the data is applied.
        if (apDara!=null&&apDara.getData()!=null){
        // Kept, so data that arrives before the view is built is shown by initView.
        onePageData = apDara;
        if(lianYinView!=null){
            mScrollLayout.setVisibility(View.VISIBLE);
            mScrollLayout.resetState();
            lianYinView.setMainData(apDara);
        }
        }

    }

    @Override
    public void onBrowseGoodsClick(HistoryBroswerBean.DataBean.ListBean data) {
        Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
        intent.putExtra("goodsId",data.getItemId());
        startActivity(intent);
    }


    /**
     * 返回到顶部
     */
    public void backToTop() {
        // Scrolls the page back to the top.
        mScrollLayout.scrollToY(0,0);
    }

    /**
     * Implemented by the host of this page; it receives every scroll change and the player handed
     * over by setVideoView.
     */
    public interface IPageOneScrollListener{
        void showOrHideReturnTop(int l, int t, int oldl, int oldt);

        void setPlayerView(AliyunVodPlayerView aliyunVodPlayerView);
    }

    /**
     * Callbacks the host activity must provide. This class forwards only the ones the content view
     * raises.
     */
    public interface OnGoodsLianyingListener {

        void entryInnerShop();

        void entryInnerShopCategory();

        void entryServiceOnlineJicai();

        void entryZengpinDetail();

        void goToIdentify();

        void goToLogin();

        // 跳转到查看说明书界面
        void jumpToInstructions();

        void onBack();

        void onMoreQna();

        void onPublishQna();

        void onShowGoodsInfoHtml();

        void onShowSkuView(View view);

        void refresh(String id);

        void requestGoodsDetail(int goodsId);

        void requestSkuDillog(String count);

        void selectAddress();

        void showEvaluate();

        void startInSelf(String spuId);
    }

    @Override
    public void entryCounter(String title, String uurel) {
        Intent intent = new Intent(getContext(),CountDetailNewActivity.class);
        intent.putExtra("url", uurel);
        intent.putExtra("title", title);
        startActivity(intent);

    }
}
