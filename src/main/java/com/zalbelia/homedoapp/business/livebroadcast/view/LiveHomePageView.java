/*
 * Drives a live-broadcast home page: it wires a pull-to-refresh layout, a scroll view, a course
 * banner, a next-live card, a preview list, a replay list and an ad banner found in a host view,
 * then fills them from two network requests. The host sets the activity, classify id and home-page
 * flag and then calls initView, which finds the widgets and immediately loads data, so those
 * setters must run first. Course data fills the banner, the next-live card and courseId, and that
 * id then feeds the preview list. Pull-down refresh and onResume reload only parts of the page.
 */
package com.zalbelia.homedoapp.business.livebroadcast.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.bean.BannerParamsBean;
import com.zalbelia.homedoapp.business.livebroadcast.adapter.LiveStarCalendarAdapter;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveHomeAdBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveMainNewByClassifyResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveStarCalendarBean;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.LiveMainNewByClassifyRequest;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.LiveNewHomeAdRequest;
import com.zalbelia.homedoapp.business.livebroadcast.utils.DateTools;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.LinkAppManager;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.ViewUtil;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;
import com.zalbelia.homedoapp.view.AnimationNestedScrollView;

import java.util.List;

public class LiveHomePageView implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate, LiveStarCalendarAdapter.StarClickListener{

    /**
     * Used for every request, toast, density conversion and Glide load, and checked with
     * instanceof before banner navigation.
     */
    private final Context context;
    /**
     * Root view searched by initView; it must contain every widget id looked up there.
     */
    private final View view;
    /**
     * The ad request ends its spinner on success and failure; the course request ends it only on
     * failure.
     */
    private BGARefreshLayout refreshLayout;
    private Activity activity;
    private AnimationNestedScrollView mScrollView;
    private BGABanner mBannerRecommend;/*推荐广告*/
    /**
     * Forwarded unchanged to both list views on every refresh; it is not read anywhere else in
     * this class.
     */
    private boolean isHomePage = false;
    /**
     * Sent with the course request and to both list views, so it must be set before initView
     * triggers the first load.
     */
    private String classifyId;
    /**
     * Set only from the next-course info of a full load; when that info is absent it keeps its
     * earlier value, which may still be null.
     */
    private String courseId;
    /**
     * The preview list is loaded with mode 0 and courseId, the replay list with mode 1 and an
     * empty course id.
     */
    private LiveNewPreviewListView livePreview,liveReplayView;
    private LiveNewNextLiveView nextLiveView;
    private  LiveHomePageBannerViewNew homePageBannerView;

    public LiveHomePageView(Context context, View view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Only the first data bean's items are shown; a null or empty list, or a first bean with no
     * items, hides the banner and skips all setup.
     */
    private void initRecommendBanner(List<LiveHomeAdBean.DataBean> dataBeans) {
        if (dataBeans == null || dataBeans.size() <= 0) {
            mBannerRecommend.setVisibility(View.GONE);
            return;
        }
        List<LiveHomeAdBean.DataBean.ItemsBean> items = dataBeans.get(0).getItems();
        if (items!=null&&items.size()>0){
            mBannerRecommend.setVisibility(View.VISIBLE);
        }else {
            mBannerRecommend.setVisibility(View.GONE);
            return;
        }
        // Each page loads its picture URL through DateTools.urlFilter, with banner_null as the
        // placeholder image.
        mBannerRecommend.setAdapter((BGABanner.Adapter<ImageView,LiveHomeAdBean.DataBean.ItemsBean>) (banner, itemView, model, position) -> {
            GlideLoadUtils.getInstance().glideLoad(context,DateTools.urlFilter(model.getPicUrl()),itemView,R.drawable.banner_null);
        });
        // A tapped page is passed to toHTML for navigation.
        mBannerRecommend.setDelegate((BGABanner.Delegate<ImageView,LiveHomeAdBean.DataBean.ItemsBean>) (banner, itemView, model, position) -> {
            toHTML(model);
        });
        //设置两边留白
        int leftPadding = DensityUtil.dip2px(context, 16);
        // The banner is the screen width less 32dp, matching the 16dp margins on each side.
        int width = WindowSizeUtil.getScreenWidth(context) - DensityUtil.dip2px(context,32);
        // Height keeps a 328:100 ratio; for a width of 984 px the height is (984 / 328) * 100 =
        // 300 px.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, (int) ((width / 328f) * 100f));
        layoutParams.setMargins(leftPadding, DensityUtil.dip2px(context,16), leftPadding, 0);
        mBannerRecommend.setLayoutParams(layoutParams);
        // A single ad stays still; two or more auto-play.
        mBannerRecommend.setAutoPlayAble(items.size() > 1);
        mBannerRecommend.setData(items, null);

    }
    private void requestAd() {
        LiveNewHomeAdRequest adRequest = new LiveNewHomeAdRequest(context) ;
        adRequest.setListener(new BaseHttpRequest.IRequestListener<LiveHomeAdBean>() {
            @Override
            public void onFailed(String msg, int flag) {
                // A failed ad request shows a toast and ends the spinner, but the banner keeps
                // whatever it showed before.
                ToastUtils.showSmallCenter(msg);
                if (refreshLayout != null) {
                    refreshLayout.endRefreshing();
                }
            }

            @Override
            public void onSuccess(LiveHomeAdBean resultBean) {
                // The ad request ends the refresh spinner on this path, on success and on failure.
                if (refreshLayout != null) {
                    refreshLayout.endRefreshing();
                }
                // A null result or null data list leaves the banner unchanged; an empty list
                // reaches initRecommendBanner, which hides it.
                if (resultBean!=null&&resultBean.getData()!=null) {
                    List<LiveHomeAdBean.DataBean> adBeanList = resultBean.getData();
                    initRecommendBanner(adBeanList);
                }
            }
        });
        adRequest.requestAd();
    }

    /**
     * Full course load: a null result or null data hides the whole scroll view, otherwise it fills
     * the course banner and the next-live card and records courseId.
     */
    private void requestNewHomeData(){
        LiveMainNewByClassifyRequest liveMainNewByClassifyRequest = new LiveMainNewByClassifyRequest(context);
        liveMainNewByClassifyRequest.setNewsListener(new LiveMainNewByClassifyRequest.NewsListener() {
            @Override
            public void onFailed(String msg, int flag) {
                ToastUtils.show(msg);
                if (refreshLayout != null) {
                    refreshLayout.endRefreshing();
                }
                // A failure hides the entire scroll view, not just the course sections.
                mScrollView.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(LiveMainNewByClassifyResult resultBean) {
                if (resultBean!=null&&resultBean.getData()!=null) {
                    mScrollView.setVisibility(View.VISIBLE);

                    LiveMainNewByClassifyResult.DataBean.CurrentCoursesInfoBean currentCoursesInfo = resultBean.getData().getCurrentCoursesInfo();
                    // When current-course info is missing entirely, the course banner's visibility
                    // is left untouched; only an empty item list hides it.
                    if (currentCoursesInfo!=null) {
                        List<LiveMainNewByClassifyResult.DataBean.CurrentCoursesInfoBean.ItemsBean> items = currentCoursesInfo.getItems();
                        if (items!=null&&items.size()>0){
                            homePageBannerView.setVisibility(View.VISIBLE);
                            // activity is passed here, so setActivity must be called before this
                            // response arrives.
                            homePageBannerView.refrenshData(items,activity);
                        }else {
                            homePageBannerView.setVisibility(View.GONE);
                        }
                    }
                    LiveMainNewByClassifyResult.DataBean.NextCoursesInfoBean nextCoursesInfo = resultBean.getData().getNextCoursesInfo();
                    if (nextCoursesInfo!=null) {
                        nextLiveView.setVisibility(View.VISIBLE);
                        nextLiveView.setData(nextCoursesInfo);

                        courseId=nextCoursesInfo.getCourseId();
                    }else {
                        nextLiveView.setVisibility(View.GONE);
                    }
                    // The preview list is refreshed only when some course id is known, whether it
                    // came from this response or an earlier one.
                    if (!TextUtils.isEmpty(courseId)) {
                        livePreview.refreshData(0,isHomePage,classifyId,courseId);
                    }
                }else {
                    mScrollView.setVisibility(View.GONE);
                }
            }
        });
        liveMainNewByClassifyRequest.requestNewsData(classifyId);
    }
    /*下一番*/
    private void requestNewHomeDataForNext(){
        LiveMainNewByClassifyRequest liveMainNewByClassifyRequest = new LiveMainNewByClassifyRequest(context);
        liveMainNewByClassifyRequest.setNewsListener(new LiveMainNewByClassifyRequest.NewsListener() {
            @Override
            public void onFailed(String msg, int flag) {
                ToastUtils.show(msg);
                if (refreshLayout != null) {
                    refreshLayout.endRefreshing();
                }
                mScrollView.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(LiveMainNewByClassifyResult resultBean) {
                if (resultBean!=null&&resultBean.getData()!=null) {


                    LiveMainNewByClassifyResult.DataBean.NextCoursesInfoBean nextCoursesInfo = resultBean.getData().getNextCoursesInfo();
                    if (nextCoursesInfo!=null) {
                        nextLiveView.setVisibility(View.VISIBLE);
                        nextLiveView.setData(nextCoursesInfo);

                    }else {
                        nextLiveView.setVisibility(View.GONE);
                    }
                }else {
                    mScrollView.setVisibility(View.GONE);
                }
            }
        });
        liveMainNewByClassifyRequest.requestNewsData(classifyId);
    }

    /**
     * Builds banner parameters from the ad item, including native flag, JSON params and type, and
     * hands them to LinkAppManager; links containing the fixed prefix checked below are ignored.
     */
    private void toHTML(LiveHomeAdBean.DataBean.ItemsBean banner){

        String bannerUrl = banner.getLinkUrl();
        if (bannerUrl.contains("https://ceshi.com")) {
            return;
        }
        BannerParamsBean bannerModel = new BannerParamsBean.Builder()
                .setBannerUrl(bannerUrl)
                .setNative(banner.isIsNative())
                .setParamsJson(banner.getParamsValue())
                .setType(banner.getType())
                .builder();
        // When the context is not an Activity the tap does nothing.
        if(context instanceof Activity){
            LinkAppManager.getInstance((Activity)context).toBannerAction(bannerModel);
        }
    }

    /**
     * Starts the course and ad requests together; the replay list loads at once, while the preview
     * list waits for courseId from the course response.
     */
    public void initData(){
        requestNewHomeData();
        requestAd();
        liveReplayView.refreshData(1,isHomePage,classifyId,"");
    }

    /**
     * The refresh delegate is set before any data loads, and initData runs last so that every
     * widget field is assigned before a callback can touch it.
     */
    public void initView(){
        refreshLayout = view.findViewById(R.id.refresh);
        refreshLayout.setDelegate(this);
        refreshLayout.setPullDownRefreshEnable(true);
        //创建下拉/上啦样式
        ZalbeliaRefreshViewHolder refreshViewHolder=new ZalbeliaRefreshViewHolder(context, false);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        mScrollView = view.findViewById(R.id.scrollview);
        livePreview=view.findViewById(R.id.live_preview_lnpl);
        liveReplayView=view.findViewById(R.id.live_replay_lnpl);
        homePageBannerView = view.findViewById(R.id.home_page_banner);
        nextLiveView = view.findViewById(R.id.home_page_next_live_view);
        mBannerRecommend = view.findViewById(R.id.home_bottom_banner_center);
        initData();
    }


    @Override
    public void onClick(View view) {
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        requestAd();
        livePreview.refreshData(0,isHomePage,classifyId,courseId);
        liveReplayView.refreshData(1,isHomePage,classifyId,"");
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Always returns false, so this view starts no load-more request.
        return false;
    }

    /**
     * Each step is guarded because onResume may come before initView has assigned the widgets; the
     * preview list is refreshed even when courseId is still null.
     */
    public void onResume(){
        if (homePageBannerView !=null){
            homePageBannerView.onResume();
        }
        if (livePreview!=null){
            livePreview.refreshData(0,isHomePage,classifyId,courseId);
        }
        // A non-null nextLiveView shows initView has run, so classifyId is already in use for the
        // reload.
        if (nextLiveView!=null){
            requestNewHomeDataForNext();
        }
    }
    public void onDestroy(){
        if (homePageBannerView !=null){
            homePageBannerView.onDestroy();
        }
    }
    public void onPause(){
        if (homePageBannerView !=null){
            homePageBannerView.onPause();
        }
    }
    public void setHomePageIs(boolean homePage) {
        isHomePage = homePage;
    }

    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }

    /**
     * Acts only when ViewUtil.isFastClick returns true. Native links go through LinkAppManager
     * like the ad banner, but with no type; other links open BrowserWebViewActivity with the URL,
     * a share flag and a fixed refresh key.
     */
    @Override
    public void itemClick(int position, LiveStarCalendarBean model) {
        if (ViewUtil.isFastClick()) {
            String linkUrl = model.getLinkUrl();
            if (model.isNative()){
                BannerParamsBean bannerModel = new BannerParamsBean.Builder()
                        .setBannerUrl(linkUrl)
                        .setNative(model.isNative())
                        .setParamsJson(model.getParamsValue())
                        .builder();
                // As in toHTML, a native link is dropped when the context is not an Activity.
                if(context instanceof Activity){
                    LinkAppManager.getInstance((Activity)context).toBannerAction(bannerModel);
                }
            } else {
                Intent intent = new Intent(context, BrowserWebViewActivity.class);
                intent.putExtra("url", linkUrl);
                intent.putExtra("share", true);
                intent.putExtra("key.refresh","928");
                context.startActivity(intent);
            }
        }
    }

    /**
     * Needed before the first course response, since the course banner receives this activity.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
