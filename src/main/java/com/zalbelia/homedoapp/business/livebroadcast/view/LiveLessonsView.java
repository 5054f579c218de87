/*
 * Drives a lessons screen inside a fragment: a top banner and a paged list of limited-time shop
 * entries in a pull-to-refresh layout. The owner constructs it with the fragment and its root
 * view, then calls initView. initView finds the views, builds the adapter and calls initData,
 * which registers the request listener and item click handlers and starts the first refresh.
 * Refresh and load more set page and call requestData. The listener then fills the banner on page
 * 1, replaces or appends adapter rows, and ends both refresh states.
 */
package com.zalbelia.homedoapp.business.livebroadcast.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.HomeData;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.business.livebroadcast.action.LiveOpenAction;
import com.zalbelia.homedoapp.business.livebroadcast.adapter.LiveLimitTimeShopAdapter;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveLessonsBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveLimitTimeShopBean;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.LiveLessonsRequest;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.youth.banner.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveLessonsView implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Host fragment; its activity is the context for requests, sizing and navigation.
     */
    private Fragment mContext;
    private View parentView;
    private RelativeLayout bannerLayout;
    private LiveHomePageBannerView homePageBannerView;

    private LiveLimitTimeShopAdapter liveLimitTimeShopAdapter;
    private LiveLessonsRequest lessonsRequest;
    /**
     * Course id from the fragment's key_cid argument; requestData parses it as an int.
     */
    private String cid;
    /**
     * 1-based page; page 1 replaces rows and updates the banner, higher pages append.
     */
    private int page = 1;
    private int pageSize = 10;
    private BGARefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    /**
     * Only reads the course id; views and requests are set up later by initView.
     */
    public LiveLessonsView(Fragment context, View parentView) {
        this.mContext = context;
        this.parentView = parentView;
        Bundle bundle = context.getArguments();
        if (bundle != null)
            cid = bundle.getString("key_cid");

    }

    private void initBanner() {
        bannerLayout = parentView.findViewById(R.id.rl_top_bg);
        homePageBannerView = parentView.findViewById(R.id.home_page_banner);
    }

    /**
     * Refreshes the banner and sizes its container to screen width minus 121dp plus 50dp; 1080px
     * at density 3 gives 1080 - 363 + 150 = 867px. The cast requires the container's parent to be
     * a LinearLayout.
     */
    private void bannerData(List<HomeData.BannerItem> bannerItemList) {
        // 少于等于0的时候不显示所有banner控件
        if (bannerItemList != null && bannerItemList.size() > 0) {
            homePageBannerView.refrenshData(bannerItemList);
            bannerLayout.setVisibility(View.VISIBLE);
            int dip75 = DensityUtil.getScreenWidth(mContext.getActivity()) - DensityUtil.dip2px(mContext.getActivity(), 121f);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bannerLayout.getLayoutParams();
            layoutParams.height = dip75 + DensityUtil.dip2px(mContext.getActivity(), 50f);
            bannerLayout.setLayoutParams(layoutParams);
        } else {
            bannerLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Registers the response listener and item click handlers, then starts a refresh whose
     * callback sends the first request. Clicks are wired only if initView has already built the
     * adapter.
     */
    public void initData() {
        lessonsRequest = new LiveLessonsRequest(mContext.getActivity());
        lessonsRequest.setNewsListener(new LiveLessonsRequest.NewsListener() {
            @Override
            public void onSuccess(LiveLessonsBean bean) {
                if (bean != null) {
                    if (page == 1)
                        bannerData(bean.getBannerItem());
                    // A missing or empty shop list changes nothing, so a later page with no
                    // entries keeps the current rows.
                    if (liveLimitTimeShopAdapter != null && bean.getLimitTimeShopBean() != null && !bean.getLimitTimeShopBean().isEmpty()) {
                        if (page == 1)
                            liveLimitTimeShopAdapter.setData(bean.getLimitTimeShopBean());
                        else
                            liveLimitTimeShopAdapter.addData(bean.getLimitTimeShopBean());
                    }
                }
                // Both states are ended because the same listener serves refresh and load more.
                if (refreshLayout != null) {
                    refreshLayout.endRefreshing();
                    refreshLayout.endLoadingMore();
                }
            }

            @Override
            public void onFailed(String errorMessage, int errorCode) {
                ToastUtils.show(errorMessage);
                // Undoes the load-more page bump, never going below 1.
                if (page > 1)
                    page -= 1;
                if (refreshLayout != null) {
                    refreshLayout.endRefreshing();
                    refreshLayout.endLoadingMore();
                }
            }
        });
        if (liveLimitTimeShopAdapter != null) {
            liveLimitTimeShopAdapter.setClickEventListener(new LiveLimitTimeShopAdapter.ClickEventListener() {
                @Override
                public void itemClick(int position, LiveLimitTimeShopBean bean) {
                    dealItemClick(position, bean);
                }

                @Override
                public void leftAboutClick(int position, LiveLimitTimeShopBean bean) {
                    ToastUtils.show("leftAbout");
                }

                @Override
                public void rightAboutClick(int position, LiveLimitTimeShopBean bean) {
                    ToastUtils.show("RightAbout");
                }

                @Override
                public void shopItemClick(int position, LiveLimitTimeShopBean.ShopData bean) {
                    goShopDetails(bean.getProductId());
                }
            });
        }
       if (refreshLayout!=null)
           refreshLayout.beginRefreshing();
    }

    /**
     * Opens the live course for a tapped entry through LiveOpenAction; entries without a course id
     * are ignored.
     */
    private void dealItemClick(int position, LiveLimitTimeShopBean bean) {
        String sourceCourseId = bean.getCourseId();
        if (TextUtils.isEmpty(sourceCourseId))
            return;
        H5Bean h5Bean = new H5Bean();
        h5Bean.setCourseId(sourceCourseId);
        new LiveOpenAction().action(mContext.getActivity(), h5Bean);
    }

    /**
     * Opens goods details with the product id under the goodsId extra; a null fragment or empty id
     * does nothing.
     */
    private void goShopDetails(String productId) {
        if (mContext == null || TextUtils.isEmpty(productId))
            return;
        Intent intent = new Intent();
        intent.putExtra("goodsId", productId);
        intent.setClass(mContext.getActivity(), GoodsDetailActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Must be called after construction; the adapter starts empty and is filled by the listener.
     * initData runs last because it needs the adapter and the refresh layout.
     */
    public void initView() {
        initBanner();
        refreshLayout = parentView.findViewById(R.id.lessons_refreshlayout);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(mContext.getActivity(), true));
        refreshLayout.setDelegate(this);
        refreshLayout.setPullDownRefreshEnable(true);
        recyclerView = parentView.findViewById(R.id.recycle_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext.getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new LiveLimitDecor(mContext.getActivity()));
        liveLimitTimeShopAdapter = new LiveLimitTimeShopAdapter(mContext.getActivity(), new ArrayList<>(), R.layout.live_limittimeshop_adapter_item, false);
        recyclerView.setAdapter(liveLimitTimeShopAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        initData();
    }

    /**
     * Pull-down refresh always restarts from page 1.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        page = 1;
        requestData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // The page is raised before the request, and is lowered again if the request fails, so
        // the next load more asks for the same page.
        page += 1;
        requestData();
        return true;
    }

    /**
     * Sends a request for cid, page and pageSize. If cid is null or not a number, the parse
     * throws, the error is logged and nothing is sent.
     */
    private void requestData() {
        if (lessonsRequest != null) {
            try {
                lessonsRequest.requestNewsData(Integer.parseInt(cid), page, pageSize);
            } catch (Exception e) {
                LogUtils.e(e.toString());
            }
        }

    }

}
