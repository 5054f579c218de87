/*
 * Runs a calendar screen built from a banner, an outer pull-to-refresh layout and an inner
 * load-more layout around a vertical list. Construction finds the views, sizes the banner and sets
 * the adapters, then starts a refresh on the outer layout. Both layouts use this class as their
 * delegate, told apart by view id. An outer refresh waits one second, fills the banner, appends
 * ten locally built list items and ends. An inner load-more simply ends after half a second. A
 * banner tap becomes a BannerParamsBean that is handed to LinkAppManager.
 */
package com.zalbelia.homedoapp.business.livebroadcast.view;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.BannerParamsBean;
import com.zalbelia.homedoapp.bean.HomeData;
import com.zalbelia.homedoapp.business.livebroadcast.adapter.LiveStarCalendarAdapter;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveStarCalendarBean;
import com.zalbelia.homedoapp.business.livebroadcast.utils.DateTools;
import com.zalbelia.homedoapp.business.livebroadcast.utils.HeightScaleUtils;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.LinkAppManager;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 大咖日历
 */
@Deprecated
public class LiveStarCalendarView implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Host fragment; its activity must exist during construction, because layout sizing, the
     * refresh holders and the adapter all use it.
     */
    private Fragment mContext;
    private View parentView;
    private BGABanner bgaBanner;
    private BGARefreshLayout refreshLayout;
    /**
     * Only used for load-more; its pull-down refresh is turned off in initView.
     */
    private BGARefreshLayout refreshLayoutInside;
    private RecyclerView recyclerView;
    private LiveStarCalendarAdapter adapter;

    public LiveStarCalendarView(Fragment mContext, View parentView) {
        this.mContext = mContext;
        this.parentView = parentView;
        // initView must run first because it finds recyclerView, which initData configures. Its
        // beginRefreshing call can precede adapter creation because the adapter is touched only
        // inside the delayed Runnable.
        initView();
        initData();
    }

    /**
     * banner数据
     */
    private void bannerData(List<HomeData.BannerItem> list) {
        // A null or empty list hides the banner. Autoplay is on only with more than one item, e.g.
        // 3 items autoplay and 1 item stays still.
        if (list != null && list.size() > 0) {
            bgaBanner.setVisibility(View.VISIBLE);
            bgaBanner.setAutoPlayAble(list.size() > 1);
            // Passes no tip texts, only the models.
            bgaBanner.setData(list, null);
        } else {
            bgaBanner.setVisibility(View.GONE);
        }
    }

    /**
     * 模拟banner数据
     */
    private List<HomeData.BannerItem> getBannerData() {
        // Builds three items, the first two with the same picture. Only picUrl is set, so link,
        // type and params are unset when one is tapped.
        List<HomeData.BannerItem> list = new ArrayList<>();
        HomeData.BannerItem bannerItem1 = new HomeData.BannerItem();
        bannerItem1.setPicUrl("https://assets.example/e7ddb09f-4a1f-4fe4" +
                "-974b-a42e92ada23a_未标题-3.jpg");
        HomeData.BannerItem bannerItem2 = new HomeData.BannerItem();
        bannerItem2.setPicUrl("https://assets.example/e7ddb09f-4a1f-4fe4" +
                "-974b-a42e92ada23a_未标题-3.jpg");
        HomeData.BannerItem bannerItem3 = new HomeData.BannerItem();
        bannerItem3.setPicUrl("https://assets.example/cc100da3-77f0-4f7e" +
                "-ad4e-bc20e70d56b2_FAC1165B-B5A1-4d1b-B8AC-C4C37CCECA01.png");
        list.add(bannerItem1);
        list.add(bannerItem2);
        list.add(bannerItem3);
        return list;
    }

    /**
     * 模拟列表数据
     */
    private List<LiveStarCalendarBean> getData() {
        List<LiveStarCalendarBean> list = new ArrayList<>();
        // Builds ten items sharing one picture. The refresh appends them with addData, so each
        // outer refresh adds ten more: after two refreshes the list holds 20.
        for (int i = 0; i < 10; i++) {
            LiveStarCalendarBean bean = new LiveStarCalendarBean();
            bean.setPicUrl("https://assets.example/2c591f8a-2cd5-4f9b-8c14" +
                    "-e6d2dfad4091_1.png");
            list.add(bean);
        }
        return list;
    }

    private void initBanner() {
        bgaBanner = (BGABanner) parentView.findViewById(R.id.star_calendar_banner);
        // The cast fixes the banner's item view type as ImageView and its model as BannerItem.
        // FIT_XY stretches each image to fill the fixed banner box.
        bgaBanner.setAdapter((BGABanner.Adapter<ImageView, HomeData.BannerItem>) (banner, view,
                                                                                  model, position) -> {
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            // The URL goes through DateTools.urlFilter before loading, and banner_null shows until
            // the image arrives or if it fails.
            GlideLoadUtils.getInstance().glideLoad(mContext, DateTools.urlFilter(model.getPicUrl()),
                    view, R.drawable.banner_null);
        });
        bgaBanner.setDelegate((BGABanner.Delegate<ImageView, HomeData.BannerItem>) (banner, view,
                                                                                    model, position)
                -> {
            toHTML(model);
        });
        // Width is the screen width minus 32dp, with 16dp margins on both sides. E.g. a 1080px
        // screen at density 3 gives 96px off, so width is 984px and the 48px margins fill the
        // screen.
        int marginWidth = DensityUtil.dip2px(mContext.getActivity(), 16);
        int width = WindowSizeUtil.getScreenWidth(mContext.getActivity()) - DensityUtil.dip2px
                (mContext.getActivity(), 32);
        // The height comes from height_16_9 applied to that width.
        int height = HeightScaleUtils.height_16_9(width);
        // Uses LinearLayout.LayoutParams, so this relies on the banner's parent being a
        // LinearLayout.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        layoutParams.setMargins(marginWidth, 0, marginWidth, 0);
        bgaBanner.setLayoutParams(layoutParams);
    }

    private void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext.getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // The adapter starts empty; items arrive only through the refresh callback.
        adapter = new LiveStarCalendarAdapter(mContext.getActivity(), new ArrayList<>(),
                R.layout.item_live_star_calendar);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    private void initView() {
        initBanner();
        refreshLayout = (BGARefreshLayout) parentView.findViewById(R.id.star_calendar_refreshlayout);
        recyclerView = (RecyclerView) parentView.findViewById(R.id.star_calendar_recycleview);
        //设置下拉刷新和上拉加载更多的风格
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(mContext.getActivity(),
                false));
        refreshLayout.setDelegate(this);
        refreshLayout.setPullDownRefreshEnable(true);

        refreshLayoutInside = (BGARefreshLayout) parentView.findViewById(R.id.star_calendar_refreshlayout_inside);
        //设置下拉刷新和上拉加载更多的风格
        refreshLayoutInside.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(mContext.getActivity(),
                true));
        refreshLayoutInside.setDelegate(this);
        refreshLayoutInside.setPullDownRefreshEnable(false);

        // A fixed size lets RecyclerView skip measuring itself again when adapter content changes.
        // Turning off nested scrolling stops it sending nested scroll events to its parents.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Starts the first load at once by triggering the outer delegate callback.
        refreshLayout.beginRefreshing();
    }

    private void toHTML(HomeData.BannerItem item) {
        String url = item.getLinkUrl();
        BannerParamsBean paramsBean = new BannerParamsBean.Builder().setBannerUrl(url).setNative
                (item.isNative()).setParamsJson(item.getParamsValue()).setType(item.getType()).builder();
        // This is false when getActivity returns null, so a tap after the fragment detaches does
        // nothing.
        if (mContext.getActivity() instanceof Activity) {
            LinkAppManager.getInstance(mContext.getActivity()).toBannerAction(paramsBean);
        }
    }

    /**
     * 页面逻辑刷新
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Only the outer layout loads data; a refresh from the inner layout is ignored.
        if (bgaRefreshLayout.getId() != R.id.star_calendar_refreshlayout_inside) {
            // The Handler uses the looper of the calling thread, and the Runnable runs 1000 ms
            // later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    bannerData(getBannerData());
                    adapter.addData(getData());
                    bgaRefreshLayout.endRefreshing();
                }
            }, 1000);
        }
    }

    /**
     * 页面逻辑加载更多
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // By BGARefreshLayout's contract, returning true means loading has started and must be
        // finished with endLoadingMore. The outer layout returns false, so it never enters the
        // loading state.
        if (bgaRefreshLayout.getId() == R.id.star_calendar_refreshlayout_inside) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshLayoutInside.endLoadingMore();
                }
            }, 500);
            return true;
        }
        return false;
    }

}
