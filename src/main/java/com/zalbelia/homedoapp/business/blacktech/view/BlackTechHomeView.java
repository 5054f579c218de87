/*
 * Builds the black-tech home page on an existing root view. The header sections are inflated once
 * into a header container above a recommendation list, and every click or load request goes to
 * IBlackTechHomeView, which is skipped while unset. The page pushes content in through updateData,
 * updateCategory, updateRecommendList and recommendLoadMore. The recommendation list pages by
 * category: selecting a tab or scrolling to the bottom asks the listener for a page.
 * currentCateId, startNo, isLoadingMore and noMoreData carry the paging state between that request
 * and the matching result call.
 */
package com.zalbelia.homedoapp.business.blacktech.view;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.bean.BottomBannerResult;
import com.zalbelia.homedoapp.business.blacktech.adapter.BlackTechHomeFanTestRvAdapter;
import com.zalbelia.homedoapp.business.blacktech.adapter.BlackTechHomeRecommandAdapter2;
import com.zalbelia.homedoapp.business.blacktech.bean.BlackHomeRecommendGoodsList;
import com.zalbelia.homedoapp.business.blacktech.bean.BlackTechHomeBean;
import com.zalbelia.homedoapp.business.blacktech.bean.BlackTechHomeCatgegoryBean;
import com.zalbelia.homedoapp.business.findgoods.activity.view.search.LoginVipAlertView;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.view.weight.AppButtonAlertView;

import java.util.List;

import cn.bingoogolapple.bgabanner.BGABanner;

/**
 * 黑科技首页视图：顶部轮播、金刚位、严选观察、广告位、严选测评、严选馆轮播，以及按分类分页的品质推荐列表
 * 点击只回调给 IBlackTechHomeView，跳转由页面处理
 */
public class BlackTechHomeView {

    private Activity mContext;
    private View mView;
    private IBlackTechHomeView mListener;

    private View titleLayout;
    private RecyclerView recommendRv;
    private BlackTechHomeRecommandAdapter2 recommendAdapter;

    private BGABanner topBanner;
    private LinearLayout goldLayout;
    private LinearLayout observerLayout;
    private LinearLayout observerListLayout;
    private BGABanner adBanner;
    private LinearLayout fanTestLayout;
    private BlackTechHomeFanTestRvAdapter fanTestAdapter;
    private BGABanner selectBanner;
    private TabLayout categoryTab;

    private LoginVipAlertView loginVipAlertView;
    private AppButtonAlertView appButtonAlertView;

    // 当前选中的推荐分类
    private String currentCateId;
    // 推荐列表当前页码，从1开始
    private int startNo = 1;
    // 正在加载下一页
    private boolean isLoadingMore = false;
    // 没有更多推荐数据
    private boolean noMoreData = false;

    /**
     * initView runs inside the constructor, so the root view must already hold the header
     * container, list, scroll view and bottom alert views. Those lookups are not null-checked and
     * fail on first use if an id is missing.
     */
    public BlackTechHomeView(Activity context, View view, BGARefreshLayout refreshLayout) {
        this.mContext = context;
        this.mView = view;
        initView();
    }

    /**
     * Clicks on the header and list are only reported here and the view does not navigate for
     * them; only the bottom login/VIP prompt and app button start activities themselves.
     */
    public interface IBlackTechHomeView {
        void onAdBannerClick(BlackTechHomeBean.DataBean.AdvertisementBannerListBean.AdvertisementBannerListItemBean data);

        void onTopBannerClick(BlackTechHomeBean.DataBean.BannerListBean.ItemsBean data);

        void onFanTestClick(BlackTechHomeBean.DataBean.BlackFanTestBean data, int rank);

        void onSelectBannerClick(BlackTechHomeBean.DataBean.YanChosenPavilionBannerListBean.ItemsBeanXX data);

        void onObserverMsgClick(BlackTechHomeBean.DataBean.HomeObserverListBean data);

        void onGoldClick(BlackTechHomeBean.DataBean.GoldRespListBean fourPlateList);

        void onFanTestShopClick(BlackTechHomeBean.DataBean.BlackFanTestBean data);

        /**
         * isLoadMore false marks a first page after a tab switch, and the view expects
         * updateRecommendList in reply. True marks the next page from scrolling and expects
         * recommendLoadMore, because only those two calls clear isLoadingMore.
         */
        void onRecommendLoad(String cateId, int startNo, boolean isLoadMore);

        void onRecommendItemClick(BlackHomeRecommendGoodsList.DataBean.ListBean bean, int rank);

        void onRecommendShopClick(BlackHomeRecommendGoodsList.DataBean.ListBean bean);
    }

    public void setListener(IBlackTechHomeView listener) {
        this.mListener = listener;
    }

    /**
     * Only the title views are optional. The header is inflated without a parent, wired, and then
     * added to the container, so every section field is set before any update method can touch it.
     */
    private void initView() {
        titleLayout = mView.findViewById(R.id.title_layout);
        TextView titleTv = mView.findViewById(R.id.title_middle_tv);
        if (titleTv != null) {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText("黑科技");
        }
        ImageView backIv = mView.findViewById(R.id.title_left_back_iv);
        if (backIv != null) {
            backIv.setVisibility(View.VISIBLE);
            backIv.setOnClickListener(v -> mContext.finish());
        }

        View headerView = View.inflate(mContext, R.layout.black_tech_home_header, null);
        initBanner(headerView);
        goldLayout = headerView.findViewById(R.id.black_tech_home_gold_layout);
        observerLayout = headerView.findViewById(R.id.black_tech_home_observer_layout);
        observerListLayout = headerView.findViewById(R.id.black_tech_home_observer_list);
        initFanTest(headerView);
        initCategoryTab(headerView);

        LinearLayout headerContainer = mView.findViewById(R.id.black_tech_home_header_container);
        headerContainer.addView(headerView);

        initRecommendList();
        initBottomView();
    }

    private void initBanner(View headerView) {
        topBanner = headerView.findViewById(R.id.black_tech_home_top_banner);
        topBanner.setAdapter(new BGABanner.Adapter<ImageView, BlackTechHomeBean.DataBean.BannerListBean.ItemsBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, BlackTechHomeBean.DataBean.BannerListBean.ItemsBean model, int position) {
                // The model is used without a null check here, although the click delegate checks
                // it. banner_null is the image used while loading or on failure.
                GlideLoadUtils.getInstance().glideLoad(mContext, model.getPicUrl(), itemView, R.drawable.banner_null);
            }
        });
        topBanner.setDelegate(new BGABanner.Delegate<ImageView, BlackTechHomeBean.DataBean.BannerListBean.ItemsBean>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, BlackTechHomeBean.DataBean.BannerListBean.ItemsBean model, int position) {
                // A click on a missing model, or before a listener is set, is dropped.
                if (mListener != null && model != null) {
                    mListener.onTopBannerClick(model);
                }
            }
        });

        adBanner = headerView.findViewById(R.id.black_tech_home_ad_banner);
        adBanner.setAdapter(new BGABanner.Adapter<ImageView, BlackTechHomeBean.DataBean.AdvertisementBannerListBean.AdvertisementBannerListItemBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, BlackTechHomeBean.DataBean.AdvertisementBannerListBean.AdvertisementBannerListItemBean model, int position) {
                GlideLoadUtils.getInstance().glideLoad(mContext, model.getPicUrl(), itemView, R.drawable.banner_null);
            }
        });
        adBanner.setDelegate(new BGABanner.Delegate<ImageView, BlackTechHomeBean.DataBean.AdvertisementBannerListBean.AdvertisementBannerListItemBean>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, BlackTechHomeBean.DataBean.AdvertisementBannerListBean.AdvertisementBannerListItemBean model, int position) {
                if (mListener != null && model != null) {
                    mListener.onAdBannerClick(model);
                }
            }
        });

        selectBanner = headerView.findViewById(R.id.black_tech_home_select_banner);
        selectBanner.setAdapter(new BGABanner.Adapter<ImageView, BlackTechHomeBean.DataBean.YanChosenPavilionBannerListBean.ItemsBeanXX>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, BlackTechHomeBean.DataBean.YanChosenPavilionBannerListBean.ItemsBeanXX model, int position) {
                GlideLoadUtils.getInstance().glideLoad(mContext, model.getPicUrl(), itemView, R.drawable.banner_null);
            }
        });
        selectBanner.setDelegate(new BGABanner.Delegate<ImageView, BlackTechHomeBean.DataBean.YanChosenPavilionBannerListBean.ItemsBeanXX>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, BlackTechHomeBean.DataBean.YanChosenPavilionBannerListBean.ItemsBeanXX model, int position) {
                if (mListener != null && model != null) {
                    mListener.onSelectBannerClick(model);
                }
            }
        });
    }

    private void initFanTest(View headerView) {
        fanTestLayout = headerView.findViewById(R.id.black_tech_home_fan_test_layout);
        RecyclerView fanTestRv = headerView.findViewById(R.id.black_tech_home_fan_test_rv);
        // The fan test cards scroll horizontally inside the header.
        fanTestRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        fanTestAdapter = new BlackTechHomeFanTestRvAdapter(mContext);
        fanTestAdapter.setResId(R.layout.black_tech_home_fan_test_item);
        fanTestAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<BlackTechHomeBean.DataBean.BlackFanTestBean>() {
            // Only the overload with a position forwards, passing that position as the rank. The
            // one-argument click and long clicks do nothing.
            @Override
            public void onItemClick(BlackTechHomeBean.DataBean.BlackFanTestBean data) {
            }

            @Override
            public void onItemClick(BlackTechHomeBean.DataBean.BlackFanTestBean data, int position) {
                if (mListener != null) {
                    mListener.onFanTestClick(data, position);
                }
            }

            @Override
            public void onItemLongClick() {
            }
        });
        fanTestAdapter.setiBlackFanTestChildClickListener(new BlackTechHomeFanTestRvAdapter.IBlackFanTestChildClickListener() {
            @Override
            public void onShopClick(Object bean, int position) {
                if (mListener != null) {
                    // The adapter passes the item as Object. This cast assumes it is always a
                    // BlackFanTestBean; anything else throws ClassCastException.
                    mListener.onFanTestShopClick((BlackTechHomeBean.DataBean.BlackFanTestBean) bean);
                }
            }
        });
        fanTestRv.setAdapter(fanTestAdapter);
    }

    private void initCategoryTab(View headerView) {
        categoryTab = headerView.findViewById(R.id.black_tech_home_category_tab);
        categoryTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 切换分类从第一页重新加载
                if (tab.getTag() instanceof String) {
                    // A tab whose tag is not a String is ignored, and the previous category and
                    // paging state stay. Resetting startNo and noMoreData lets a category that had
                    // run out load again from page 1.
                    currentCateId = (String) tab.getTag();
                    startNo = 1;
                    noMoreData = false;
                    if (mListener != null) {
                        mListener.onRecommendLoad(currentCateId, startNo, false);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void initRecommendList() {
        recommendRv = mView.findViewById(R.id.black_tech_home_rv);
        recommendRv.setLayoutManager(new LinearLayoutManager(mContext));
        // With nested scrolling off, the list moves with the outer NestedScrollView, so paging is
        // driven by that scroll view's listener below rather than by the RecyclerView.
        recommendRv.setNestedScrollingEnabled(false);
        recommendAdapter = new BlackTechHomeRecommandAdapter2(mContext);
        recommendAdapter.setItemListener(new BlackTechHomeRecommandAdapter2.IRecommendClickListener() {
            @Override
            public void onRecommendClick(BlackHomeRecommendGoodsList.DataBean.ListBean listBean, int position) {
                if (mListener != null) {
                    mListener.onRecommendItemClick(listBean, position);
                }
            }

            @Override
            public void onChildShopClick(BlackHomeRecommendGoodsList.DataBean.ListBean listBean) {
                if (mListener != null) {
                    mListener.onRecommendShopClick(listBean);
                }
            }
        });
        recommendRv.setAdapter(recommendAdapter);

        // 滑到底部时加载下一页推荐
        NestedScrollView scrollView = mView.findViewById(R.id.black_tech_home_scroll);
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            View child = v.getChildAt(0);
            // The bottom is reached when the visible bottom edge meets the content's measured
            // height. Example: content 3000 px and scroll view 800 px; at scrollY 2200, 2200 + 800
            // = 3000 calls loadMore. Every further scroll event at the bottom calls it again, and
            // loadMore's guards absorb the repeats.
            if (child != null && scrollY + v.getHeight() >= child.getMeasuredHeight()) {
                loadMore();
            }
        });
    }

    /**
     * Asks for page startNo + 1 but leaves startNo alone; it advances only in recommendLoadMore
     * once that page returns items. Example: with startNo 1 it asks for page 2, and an empty page
     * 2 sets noMoreData while startNo stays 1. The guards block a request while one is pending,
     * after the list ran out, before any category is chosen, or with no listener.
     */
    private void loadMore() {
        if (isLoadingMore || noMoreData || TextUtils.isEmpty(currentCateId) || mListener == null) {
            return;
        }
        // The flag is set before calling out so repeated scroll events cannot send a second
        // request. Only updateRecommendList and recommendLoadMore clear it.
        isLoadingMore = true;
        mListener.onRecommendLoad(currentCateId, startNo + 1, true);
    }

    private void initBottomView() {
        loginVipAlertView = mView.findViewById(R.id.login_alert_view);
        loginVipAlertView.setCallBackListener(new LoginVipAlertView.OnCallBackListener() {
            @Override
            public void onButtonListener(int type) {
                // 0 去登录，其余去开通会员
                if (type == 0) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    // Every non-zero type opens the yearly VIP page in the in-app browser with
                    // sharing enabled.
                    Intent intent = new Intent(mContext, BrowserWebViewActivity.class);
                    intent.putExtra("url", ConstUrl.URL_VIP_YEAR_CARD);
                    intent.putExtra("share", true);
                    mContext.startActivity(intent);
                }
            }

            @Override
            public void onDismissListener() {
                loginVipAlertView.setVisibility(View.GONE);
            }
        });
        appButtonAlertView = mView.findViewById(R.id.app_button_view);
        appButtonAlertView.setListener(new AppButtonAlertView.ICallBackListener() {
            @Override
            public void onCallBackListener(BottomBannerResult data) {
                // A tap with no result, no data or an empty link URL does nothing.
                if (data == null || data.getData() == null || TextUtils.isEmpty(data.getData().getLinkUrl())) {
                    return;
                }
                Intent intent = new Intent(mContext, BrowserWebViewActivity.class);
                intent.putExtra("url", data.getData().getLinkUrl());
                intent.putExtra("share", true);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * 首页各模块数据
     */
    public void updateData(BlackTechHomeBean data) {
        // data itself must be non-null. A result without a data body returns early and leaves
        // every section as it was.
        BlackTechHomeBean.DataBean bean = data.getData();
        if (bean == null) {
            return;
        }
        // Each section is shown only when its list is non-empty and hidden otherwise, so a later
        // update with less content removes stale sections. Banners auto-play only with two or more
        // items: a single item gives size() > 1 false and the banner stays still. The second
        // setData argument is null.
        if (bean.getBannerList() != null && bean.getBannerList().getItems() != null && !bean.getBannerList().getItems().isEmpty()) {
            topBanner.setVisibility(View.VISIBLE);
            topBanner.setAutoPlayAble(bean.getBannerList().getItems().size() > 1);
            topBanner.setData(bean.getBannerList().getItems(), null);
        } else {
            topBanner.setVisibility(View.GONE);
        }
        updateGold(bean.getGoldRespList());
        updateObserver(bean.getHomeObserverList());
        if (bean.getAdvertisementBannerList() != null && bean.getAdvertisementBannerList().getAdvertisementBannerList() != null
                && !bean.getAdvertisementBannerList().getAdvertisementBannerList().isEmpty()) {
            adBanner.setVisibility(View.VISIBLE);
            adBanner.setAutoPlayAble(bean.getAdvertisementBannerList().getAdvertisementBannerList().size() > 1);
            adBanner.setData(bean.getAdvertisementBannerList().getAdvertisementBannerList(), null);
        } else {
            adBanner.setVisibility(View.GONE);
        }
        if (bean.getBlackFanTest() != null && !bean.getBlackFanTest().isEmpty()) {
            fanTestLayout.setVisibility(View.VISIBLE);
            fanTestAdapter.setData(bean.getBlackFanTest());
        } else {
            fanTestLayout.setVisibility(View.GONE);
        }
        if (bean.getYanChosenPavilionBannerList() != null && bean.getYanChosenPavilionBannerList().getItems() != null
                && !bean.getYanChosenPavilionBannerList().getItems().isEmpty()) {
            selectBanner.setVisibility(View.VISIBLE);
            selectBanner.setAutoPlayAble(bean.getYanChosenPavilionBannerList().getItems().size() > 1);
            selectBanner.setData(bean.getYanChosenPavilionBannerList().getItems(), null);
        } else {
            selectBanner.setVisibility(View.GONE);
        }
    }

    /**
     * 金刚位：每项一张图和一行标题，等分一行
     */
    private void updateGold(List<BlackTechHomeBean.DataBean.GoldRespListBean> list) {
        // Old tiles are removed before the empty check, so an empty list leaves nothing stale
        // behind the hidden layout.
        goldLayout.removeAllViews();
        if (list == null || list.isEmpty()) {
            goldLayout.setVisibility(View.GONE);
            return;
        }
        goldLayout.setVisibility(View.VISIBLE);
        for (final BlackTechHomeBean.DataBean.GoldRespListBean item : list) {
            View itemView = View.inflate(mContext, R.layout.black_tech_home_gold_item, null);
            GlideLoadUtils.getInstance().glideLoad(mContext, item.getPicUrl(),
                    (ImageView) itemView.findViewById(R.id.black_tech_home_gold_item_iv), R.drawable.default_image);
            ((TextView) itemView.findViewById(R.id.black_tech_home_gold_item_tv)).setText(item.getTitle());
            itemView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onGoldClick(item);
                }
            });
            // Width 0 with weight 1 shares the row equally. Example: four tiles each take a
            // quarter of the width.
            goldLayout.addView(itemView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /**
     * 严选观察：每条一行资讯标题
     */
    private void updateObserver(List<BlackTechHomeBean.DataBean.HomeObserverListBean> list) {
        // Rows go into observerListLayout, but visibility is toggled on the outer observerLayout,
        // so the whole section hides along with its rows. Old rows are cleared first on every
        // call.
        observerListLayout.removeAllViews();
        if (list == null || list.isEmpty()) {
            observerLayout.setVisibility(View.GONE);
            return;
        }
        observerLayout.setVisibility(View.VISIBLE);
        for (final BlackTechHomeBean.DataBean.HomeObserverListBean item : list) {
            // The observer item layout's root must be a TextView, or this cast throws.
            TextView textView = (TextView) View.inflate(mContext, R.layout.black_tech_home_observer_item, null);
            textView.setText(item.getTitle());
            textView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onObserverMsgClick(item);
                }
            });
            observerListLayout.addView(textView);
        }
    }

    /**
     * 推荐分类：重建分类标签，默认选中第一个并加载第一页
     */
    public void updateCategory(BlackTechHomeCatgegoryBean data) {
        // data must be non-null. Tabs are removed before the empty check, so an empty result
        // leaves no stale categories. currentCateId and the paging fields are not reset here; they
        // change only when a tab with a String tag is selected.
        List<BlackTechHomeCatgegoryBean.DataBean> list = data.getData();
        categoryTab.removeAllTabs();
        if (list == null || list.isEmpty()) {
            categoryTab.setVisibility(View.GONE);
            return;
        }
        categoryTab.setVisibility(View.VISIBLE);
        for (BlackTechHomeCatgegoryBean.DataBean item : list) {
            TabLayout.Tab tab = categoryTab.newTab();
            // tag 先于 addTab 设置，第一个标签被自动选中时就能取到分类
            tab.setTag(item.getId());
            tab.setText(item.getName());
            // Adding the first tab to an empty TabLayout selects it. That runs onTabSelected,
            // which requests page 1 of the first category.
            categoryTab.addTab(tab);
        }
    }

    /**
     * Replaces the list with a first page and resets paging. An empty or missing list sets
     * noMoreData, so scrolling will not ask for page 2. A non-empty list turns loading back on.
     */
    public void updateRecommendList(BlackHomeRecommendGoodsList data) {
        isLoadingMore = false;
        startNo = 1;
        List<BlackHomeRecommendGoodsList.DataBean.ListBean> list = data.getData() == null ? null : data.getData().getList();
        noMoreData = list == null || list.isEmpty();
        recommendAdapter.setNewData(list);
    }

    /**
     * Appends the next page. Example: startNo 2 plus a page of items makes startNo 3, so the next
     * request is page 4. An empty page sets noMoreData and keeps startNo, which stops requests
     * until a tab switch or a new first page.
     */
    public void recommendLoadMore(BlackHomeRecommendGoodsList data) {
        isLoadingMore = false;
        List<BlackHomeRecommendGoodsList.DataBean.ListBean> list = data.getData() == null ? null : data.getData().getList();
        if (list == null || list.isEmpty()) {
            noMoreData = true;
            return;
        }
        startNo++;
        recommendAdapter.addData(list);
    }

    public void hideOrShowTitleLayout(boolean isShow) {
        if (titleLayout != null) {
            // INVISIBLE keeps the title's space, so the content below does not shift when it
            // hides.
            titleLayout.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void setAppButtonAlertViewData(BottomBannerResult result) {
        appButtonAlertView.setData(result);
    }

    public void setLoginVipAlertViewHide(boolean isHide) {
        // 与找商品首页一致：true 显示登录提示，false 隐藏
        loginVipAlertView.setVisibility(isHide ? View.VISIBLE : View.GONE);
    }

    /**
     * 未登录提示登录，已登录但不是会员提示开通会员
     */
    public void showOrHiddenLoginView(String certification, String vipLevel) {
        // The prompt is hidden first, so a logged-in user with a vipLevel ends up with it hidden.
        // A logged-out user gets type 0, the login prompt. A logged-in user with an empty vipLevel
        // gets type 2.
        loginVipAlertView.setVisibility(View.GONE);
        if (!AppConfig.getInstance(mContext).isLogin()) {
            loginVipAlertView.setType(0);
            loginVipAlertView.isShow();
        } else if (TextUtils.isEmpty(vipLevel)) {
            loginVipAlertView.setType(2);
            loginVipAlertView.isShow();
        }
    }
}
