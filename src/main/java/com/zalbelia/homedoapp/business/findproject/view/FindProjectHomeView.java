/*
 * Drives the project-finding home screen: it binds a root layout and a separately inflated header
 * holding the search box, image banner, two ad images, franchise entry and four filter buttons,
 * and turns taps into calls on an IHomePageViewListener supplied by the host. The host pushes data
 * in through the update and set methods: banner and ad data, the project rows for the recycler
 * adapter, franchise links, filter labels and the tab titles for the pager. Each filter button
 * scrolls the list, opens a drop-down popup fed by one of the lists built in refreshChooseList,
 * and flips its arrow icon on open and dismiss. Several handlers cast the context to Activity, so
 * the view must be built with an Activity context. setListener is expected before the user can
 * tap, since the row, ad and header-image handlers call the listener directly.
 */
package com.zalbelia.homedoapp.business.findproject.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.obtaren.ObtarenAgent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BridgeWebviewActivity;
import com.zalbelia.homedoapp.bean.HomeData;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetDeliveryAddressData;
import com.zalbelia.homedoapp.business.findproject.adapter.FindProjectHomeWithAdAdapter;
import com.zalbelia.homedoapp.business.findproject.bean.FindProjectBean;
import com.zalbelia.homedoapp.business.findproject.bean.FindProjectHomeListMultyBean;
import com.zalbelia.homedoapp.business.findproject.bean.ServiceSystemResult;
import com.zalbelia.homedoapp.business.findproject.fragment.HomeAllProjectFragment;
import com.zalbelia.homedoapp.business.findproject.fragment.HomeUserLookOrderFragment;
import com.zalbelia.homedoapp.business.findproject.fragment.HomeUserReleaseFragment;
import com.zalbelia.homedoapp.business.findproject.net.request.ServiceSystemRequest;
import com.zalbelia.homedoapp.business.findsomeone.bean.ChooseItemBean;
import com.zalbelia.homedoapp.business.findsomeone.bean.HomeBannerAdBean;
import com.zalbelia.homedoapp.business.findsomeone.bean.HomeBannerBean;
import com.zalbelia.homedoapp.business.findsomeone.bean.HomeFranchiseBean;
import com.zalbelia.homedoapp.business.findsomeone.view.AddressChoosePopupWindow;
import com.zalbelia.homedoapp.business.findsomeone.view.SortChoosePopWindow;
import com.zalbelia.homedoapp.business.industryknowledge.adapter.KnowFragmentPagerAdapter;
import com.zalbelia.homedoapp.common.GetIntegralHandle;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindProjectHomeView {

    private Context context;
    /**
     * Image carousel in the header; its height is derived from the screen width in initBanner.
     */
    private BGABanner mBanner;
    private BGARefreshLayout bgaRefreshLayout;
    private RecyclerView goodsListRv;

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ImageView img1;
    private ImageView img2;
    private LinearLayout title_left_back;
    private TextView search_value;
    private LinearLayout chooseTitleLayout;
    private TextView chooseLayout;
    private TextView jobChoose;
    private TextView workerChoose;
    private TextView moneyChoose;
    private RelativeLayout emptyLayout;
    private ImageView ivFranchisees;
    private TextView tvEmtyHit;
    private NestedScrollView nestedScrollView;
    /**
     * Created on the first tap of the area filter and then reused, so the same popup instance and
     * its state carry over between openings, unlike the other three filters, which build a new
     * popup on each tap.
     */
    private AddressChoosePopupWindow addressChoosePopupWindow=null;


    /**
     * Backs goodsListRv and holds headerView as its header row, so data rows start at adapter
     * position 1.
     */
    private FindProjectHomeWithAdAdapter findProjectHomeAdapter;
    /**
     * Inflated once in initView and attached to the adapter; the search box, banner, ad images and
     * filter buttons are looked up in it rather than in the root view.
     */
    private View headerView;
    private View view;
    /**
     * Final and reused: initViewPagerFragment clears and refills it for each new set of tab
     * titles.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<Fragment>();

    /**
     * Only the adapter's starting list; later updates hand the adapter the caller's list through
     * setNewData instead.
     */
    private List<FindProjectHomeListMultyBean> multyList = new ArrayList<>();
    /**
     * Option lists for the sort, construction-system and budget popups; refreshChooseList rebuilds
     * them, and each filter tap passes the current list to a new popup.
     */
    private List<ChooseItemBean> sortChooseList = new ArrayList<>();
    private List<ChooseItemBean> workChooseList = new ArrayList<>();
    private List<ChooseItemBean> moneyChooseList = new ArrayList<>();

    /**
     * Null until setListener; callbacks guarded by a null check are dropped before then.
     */
    private IHomePageViewListener mListener;

    /**
     * Needs an Activity as context, because the back button and the filter popups cast it; view is
     * the root layout holding the title bar, refresh layout, list, tabs and pager.
     */
    public FindProjectHomeView(Context context, View view) {
        this.context = context;
        this.view = view;
        initView();
    }


    /**
     * The header is inflated first because initTitle, initBanner and initListTitle look up widgets
     * in it and initProjectList attaches it to the adapter.
     */
    private void initView() {
        headerView = View.inflate(context, R.layout.view_find_project_home_header, null);
        initTitle(view);
        initBanner(headerView);
        initProjectList(view);
        initProjectLists(view);
        initListTitle(headerView);

    }

    private void initTitle(View view) {
        // The search box lives in the header, so it scrolls with the list, while the back and
        // share buttons come from the root view.
        search_value = headerView.findViewById(R.id.search_value);
        title_left_back = view.findViewById(R.id.title_left_layout);
        search_value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onSearchListener();
                }
            }
        });

        title_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back does not finish at once: GetIntegralHandle is asked first through
                // getIntegralDialogFromServer, and the activity finishes only when its callback
                // runs.
                GetIntegralHandle.getInstance().getIntegralDialogFromServer(context, () -> {
                    ((Activity) context).finish();
                });
            }
        });

        LinearLayout titleRight = view.findViewById(R.id.title_right);
        titleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onShareListener();
                }
            }
        });
    }


    private void initBanner(View view) {
        mBanner = view.findViewById(R.id.home_page_banner);
        mBanner.setAdapter(new BGABanner.Adapter<ImageView, HomeData.BannerItem>() {

            @Override
            public void fillBannerItem(BGABanner banner, final ImageView itemView, HomeData.BannerItem model, int position) {
                // Each banner slot loads its item's picture URL through GlideLoadUtils.
                GlideLoadUtils.getInstance().glideLoad(context, model.getPicUrl(), itemView, R.drawable.banner_null);

            }
        });
        // Banner taps reach the host only when a listener is set.
        mBanner.setDelegate(new BGABanner.Delegate<ImageView, HomeData.BannerItem>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, HomeData.BannerItem model, int position) {
                if (mListener != null) {
                    mListener.onBannerClick(model);
                }

            }
        });
        // Keeps a 720:220 aspect ratio at full screen width; for a 1080 px wide screen the banner
        // is 1080 x 330 (1080 / 720 = 1.5, times 220).
        int screenWidth = WindowSizeUtil.getScreenWidth(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                screenWidth, (int) ((float) screenWidth / 720 * 220));
        mBanner.setLayoutParams(params);
        img1 = view.findViewById(R.id.img_1);
        img2 = view.findViewById(R.id.img_2);
        ivFranchisees = view.findViewById(R.id.iv_franchisees);
        // Opens the web view with homeAttLinkUrl as read at tap time, so it reflects the latest
        // updateFranchiseData call; before the first call the extra is null.
        ivFranchisees.setOnClickListener(view1 -> {
            Intent intent = new Intent(context, BridgeWebviewActivity.class);
            intent.putExtra("url", homeAttLinkUrl);
            context.startActivity(intent);
        });
    }

    /**
     * Binds the refresh layout, empty state, scroll view and list; the adapter starts on multyList
     * with the header as its first row, and tap callbacks go to the host.
     */
    private void initProjectList(View view) {
        bgaRefreshLayout = view.findViewById(R.id.home_refresh);
        emptyLayout = view.findViewById(R.id.emptyLayout);
        ImageView nullTv = view.findViewById(R.id.imgEmpty);
        // The empty-state picture is set in code on the shared empty layout.
        nullTv.setImageDrawable(context.getResources().getDrawable(R.drawable.news_null_collect));
        tvEmtyHit = view.findViewById(R.id.tvEmtyHit);
        nestedScrollView = view.findViewById(R.id.nested_scroll);
        goodsListRv = view.findViewById(R.id.category_home_rv);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        goodsListRv.setLayoutManager(manager);
        goodsListRv.setNestedScrollingEnabled(false);
        findProjectHomeAdapter = new FindProjectHomeWithAdAdapter(multyList);
        goodsListRv.setAdapter(findProjectHomeAdapter);
        //设置头布局 作为第一条数据显示 显示在top位置
        findProjectHomeAdapter.setHeaderView(headerView);
        findProjectHomeAdapter.setHeaderViewAsFlow(true);
        findProjectHomeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Forwards the tapped entry, taken from the adapter's data list, to the host to
                // open its detail.
                FindProjectHomeListMultyBean list = (FindProjectHomeListMultyBean) adapter.getData().get(position);
                mListener.onEntryPostDetailListener(list);
            }
        });
        findProjectHomeAdapter.setListener(new FindProjectHomeWithAdAdapter.CallBackListener() {

            @Override
            public void onBannerClick(HomeBannerAdBean.DataBean.BannerListBean.ItemsBean model) {
                mListener.onAdBannerClick(model);

            }

            // Handles an expand tap inside one row: walks every entry, skips those with no normal
            // item, an empty demand id, or a demand id the != comparison reports as different from
            // the tapped item's, and flips isExpand on the rest. A null item or a missing adapter
            // ends the call with no change.
            @Override
            public void onSystemExpandListener(FindProjectBean.ItemList data) {
                if (data == null || findProjectHomeAdapter == null) {
                    return;
                }
                for (FindProjectHomeListMultyBean findProjectHomeListMultyBean : findProjectHomeAdapter.getData()) {
                    if (findProjectHomeListMultyBean.getNormalList() == null) {
                        continue;
                    }
                    FindProjectBean.ItemList itemList = findProjectHomeListMultyBean.getNormalList();
                    if (TextUtils.isEmpty(itemList.getDemandId()) || data.getDemandId() != itemList.getDemandId()) {
                        continue;
                    }
                    itemList.setExpand(!itemList.isExpand());
                }
                // A full notifyDataSetChanged is used because the loop does not track which
                // positions changed.
                findProjectHomeAdapter.notifyDataSetChanged();

            }
        });

    }

    /**
     * Only looks up the tab layout and pager; they get content in initViewPagerFragment.
     */
    private void initProjectLists(View view) {
        tabLayout = view.findViewById(R.id.news_tab);
        viewPager = view.findViewById(R.id.mViewPager);
    }

    /**
     * The filter buttons sit in the header; the sort button starts with the same label as the
     * entry checked by default in initSortList.
     */
    private void initListTitle(View view) {
        chooseTitleLayout = view.findViewById(R.id.choose_layout);
        chooseLayout = view.findViewById(R.id.sort_choose);
        chooseLayout.setOnClickListener(onClickListener);
        chooseLayout.setText("最近发布");
        jobChoose = view.findViewById(R.id.job_choose);
        jobChoose.setOnClickListener(onClickListener);
        workerChoose = view.findViewById(R.id.worker_choose);
        workerChoose.setOnClickListener(onClickListener);
        moneyChoose = view.findViewById(R.id.money_choose);
        moneyChoose.setOnClickListener(onClickListener);

    }




    /**
     * Declared as a field initializer, so it is assigned before the constructor body runs
     * initListTitle, and the buttons never receive a null listener. All four filter buttons share
     * it, and it dispatches on view id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Before a popup opens, the list scrolls so adapter position 1, the first row after
            // the header, sits one filter-bar height below the top; the popup then drops below the
            // back button, offset by that same height.
            final int height = chooseTitleLayout.getHeight();
            LinearLayoutManager layoutManager = (LinearLayoutManager) goodsListRv.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(1, height);
            switch (view.getId()) {
                case R.id.sort_choose:
                    // The arrow icon switches to its on state while the popup is open; setBounds
                    // is needed because setCompoundDrawables, unlike the WithIntrinsicBounds
                    // variant, draws nothing without bounds.
                    Drawable drawable = context.getResources().getDrawable(R.drawable.find_shaixuan_on);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    chooseLayout.setCompoundDrawables(null, null, drawable, null);
                    // A new popup over sortChooseList on each tap; the choice comes back through
                    // onSelectListener, while onSignListener is left empty.
                    SortChoosePopWindow popWindow = new SortChoosePopWindow(sortChooseList, (Activity) context, false, 0);
                    popWindow.showAsDropDown(title_left_back, 0, height);
                    popWindow.setListener(new SortChoosePopWindow.OnSelectListener() {
                        @Override
                        public void onSelectListener(List<ChooseItemBean> selectList) {
                            if (mListener != null) {
                                mListener.onSortChooseListener(selectList);
                            }
                        }

                        @Override
                        public void onSignListener(List<ChooseItemBean> selectList) {

                        }
                    });
                    // Restores the off icon however the popup closes.
                    popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            Drawable drawable = context.getResources().getDrawable(R.drawable.find_shaixuan_off);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            chooseLayout.setCompoundDrawables(null, null, drawable, null);
                        }
                    });
                    break;
                case R.id.job_choose:
                    Drawable drawable1 = context.getResources().getDrawable(R.drawable.find_shaixuan_on);
                    drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                    jobChoose.setCompoundDrawables(null, null, drawable1, null);
                    // The construction-system popup passes true and reports through onSignListener
                    // rather than onSelectListener, the reverse of the sort and budget popups.
                    SortChoosePopWindow popWindow1 = new SortChoosePopWindow(workChooseList, (Activity) context, true, 1);
                    popWindow1.showAsDropDown(title_left_back, 0, height);
                    popWindow1.setListener(new SortChoosePopWindow.OnSelectListener() {
                        @Override
                        public void onSelectListener(List<ChooseItemBean> selectList) {

                        }

                        @Override
                        public void onSignListener(List<ChooseItemBean> selectList) {
                            if (mListener != null) {
                                mListener.onJobChooseListener(selectList);
                            }
                        }
                    });
                    popWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            Drawable drawable = context.getResources().getDrawable(R.drawable.find_shaixuan_off);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            jobChoose.setCompoundDrawables(null, null, drawable, null);
                        }
                    });
                    break;
                case R.id.worker_choose:
                    Drawable drawable2 = context.getResources().getDrawable(R.drawable.find_shaixuan_on);
                    drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                    workerChoose.setCompoundDrawables(null, null, drawable2, null);
                    // Built once on first use; its register listener is set again on every tap.
                    if (addressChoosePopupWindow == null) {
                        addressChoosePopupWindow = new AddressChoosePopupWindow((Activity) context);
                    }
                    addressChoosePopupWindow.setOnRegisterListener(new AddressChoosePopupWindow.OnRegisterListener() {
                        @Override
                        public void onRegisterListener(GetDeliveryAddressData.DataBean selectProvance, List<GetDeliveryAddressData.DataBean> cityList) {
                            if (mListener != null) {
                                mListener.onAddressChooseListener(selectProvance, cityList);
                            }

                        }

                    });
                    addressChoosePopupWindow.showAsDropDown(title_left_back, 0, height);
                    addressChoosePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            Drawable drawable = context.getResources().getDrawable(R.drawable.find_shaixuan_off);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            workerChoose.setCompoundDrawables(null, null, drawable, null);

                        }
                    });

                    break;
                case R.id.money_choose:
                    Drawable drawable3 = context.getResources().getDrawable(R.drawable.find_shaixuan_on);
                    drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                    moneyChoose.setCompoundDrawables(null, null, drawable3, null);
                    // Budget popup over moneyChooseList, reporting through onSelectListener.
                    SortChoosePopWindow popWindow3 = new SortChoosePopWindow(moneyChooseList, (Activity) context, false, 1);
                    popWindow3.showAsDropDown(title_left_back, 0, height);
                    popWindow3.setListener(new SortChoosePopWindow.OnSelectListener() {
                        @Override
                        public void onSelectListener(List<ChooseItemBean> selectList) {
                            if (mListener != null) {
                                mListener.onMoneyChooseListener(selectList);
                            }
                        }

                        @Override
                        public void onSignListener(List<ChooseItemBean> selectList) {

                        }
                    });
                    popWindow3.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            Drawable drawable = context.getResources().getDrawable(R.drawable.find_shaixuan_off);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            moneyChoose.setCompoundDrawables(null, null, drawable, null);
                        }
                    });
                    break;

                default:
                    break;

            }
        }
    };


    /**
     * Replaces the adapter data. For a non-empty list it also shows the refresh layout, hides the
     * empty layout and scroll view and clears the hint. For a null or empty list it only hands
     * that list to the adapter and leaves those views as they were.
     */
    public void updateGoodsList(List<FindProjectHomeListMultyBean> roundList) {
        if (roundList == null || roundList.isEmpty()) {
            findProjectHomeAdapter.setNewData(roundList);
        } else {
            findProjectHomeAdapter.setNewData(roundList);
            bgaRefreshLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            nestedScrollView.setVisibility(View.GONE);
            tvEmtyHit.setText("");
        }

    }

    /**
     * Replaces the adapter data with roundList, the same call updateGoodsList makes, but without
     * touching the empty-state views.
     */
    public void addGoodsList(List<FindProjectHomeListMultyBean> roundList) {
        findProjectHomeAdapter.setNewData(roundList);

    }

    /**
     * Reports an ad impression as an "exposure" event carrying fixed page, module and location
     * labels, the given rank and the ad id as a string; a null ad sends nothing. The rank is 0 for
     * img1 and 1 for img2.
     */
    public void exposureTrackingPoint(HomeBannerAdBean.DataBean.BannerListBean.ItemsBean advertisingBean, int rank) {
        if (advertisingBean != null) {
            Map<String, Object> properties = new HashMap<>();
            properties.put("$title", "施工馆首页");
            properties.put("module_name", "施工馆首页-找服务");
            properties.put("location", "广告位");
            properties.put("rank", rank);
            properties.put("ad_id", advertisingBean.getAdId() + "");
            ObtarenAgent.track(context, "exposure", properties);

        }

    }

    /**
     * Sends the same properties as exposureTrackingPoint plus the ad's link URL, as a
     * "resource_click" event.
     */
    public void resourceClickTrackingPoint(HomeBannerAdBean.DataBean.BannerListBean.ItemsBean advertisingBean, int rank) {
        if (advertisingBean != null) {
            Map<String, Object> properties = new HashMap<>();
            properties.put("$title", "施工馆首页");
            properties.put("module_name", "施工馆首页-找服务");
            properties.put("location", "广告位");
            properties.put("rank", rank);
            properties.put("ad_id", advertisingBean.getAdId() + "");
            properties.put("link_page_url", advertisingBean.getLinkUrl());
            ObtarenAgent.track(context, "resource_click", properties);

        }
    }


    /**
     * Fills the carousel from the first banner group only. Autoplay is off when that group has
     * exactly one item, so three items rotate while one stays still. An empty group list or an
     * empty first group leaves the banner unchanged; bean and its data must be non-null.
     */
    public void updateHeaderData(HomeBannerBean bean) {
        List<HomeData.BannerList> bannerList = bean.getData().getBannerList();
        if (!bannerList.isEmpty() && !bannerList.get(0).getItems().isEmpty()) {
            mBanner.setAutoPlayAble(bannerList.get(0).getItems().size() != 1);
            mBanner.setData(bannerList.get(0).getItems(), null);
        }

    }

    /**
     * Binds at most the first two ad items, to img1 and img2 with ranks 0 and 1; any further items
     * are ignored. Each bound image logs an exposure at once and, on tap, logs a click and
     * forwards the item to onHeadBannerClick. With a single item, img2 keeps whatever it showed
     * before.
     */
    public void updateHeaderListData(HomeBannerAdBean.DataBean.BannerListBean bannerList) {
        List<HomeBannerAdBean.DataBean.BannerListBean.ItemsBean> items = bannerList.getItems();
        if (!items.isEmpty()) {
            if (items.size() > 0) {
                HomeBannerAdBean.DataBean.BannerListBean.ItemsBean itemsBean = items.get(0);
                GlideLoadUtils.getInstance().glideLoad(context, itemsBean.getPicUrl(), img1, R.drawable.banner_null);
                exposureTrackingPoint(itemsBean, 0);
                img1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        resourceClickTrackingPoint(itemsBean, 0);
                        mListener.onHeadBannerClick(itemsBean);
                    }
                });

            }
            if (items.size() > 1) {
                HomeBannerAdBean.DataBean.BannerListBean.ItemsBean itemsBean = items.get(1);
                GlideLoadUtils.getInstance().glideLoad(context, itemsBean.getPicUrl(), img2, R.drawable.banner_null);
                exposureTrackingPoint(itemsBean, 1);
                img2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        resourceClickTrackingPoint(itemsBean, 1);
                        mListener.onHeadBannerClick(itemsBean);
                    }
                });
            }
        }


    }

    /**
     * Rebuilds all three filter lists. The sort and budget lists fill synchronously; the
     * construction-system list is cleared now and filled only when its request succeeds, so it
     * stays empty until then.
     */
    public void refreshChooseList() {
        initSortList();
        initWorkList();
        initMoneyList();
    }

    /**
     * Builds five fixed budget ranges with ids 1 to 5, each with a min and max price; for example,
     * id "2" covers 1000 to 10000. The last range sets only the minimum, 1000000, and leaves the
     * max at 0.
     */
    private void initMoneyList() {
        moneyChooseList.clear();
        ChooseItemBean bean = new ChooseItemBean();
        bean.setId("1");
        bean.setName("0 - 1千");
        bean.setMaxPrice(1000);
        bean.setMinPrice(0);
        moneyChooseList.add(bean);

        bean = new ChooseItemBean();
        bean.setId("2");
        bean.setName("1千 - 1万");
        bean.setMaxPrice(10000);
        bean.setMinPrice(1000);
        moneyChooseList.add(bean);

        bean = new ChooseItemBean();
        bean.setId("3");
        bean.setName("1万 - 10万");
        bean.setMaxPrice(100000);
        bean.setMinPrice(10000);
        moneyChooseList.add(bean);
        bean = new ChooseItemBean();
        bean.setId("4");
        bean.setName("10万 - 100万");
        bean.setMaxPrice(1000000);
        bean.setMinPrice(100000);
        moneyChooseList.add(bean);

        bean = new ChooseItemBean();
        bean.setId("5");
        bean.setName("100万以上");
        bean.setMinPrice(1000000);
        bean.setMaxPrice(0);
        moneyChooseList.add(bean);
    }

    /**
     * Fetches the construction systems from the server and maps each systemId and systemName into
     * a ChooseItemBean. A failed request or a null result leaves the list empty; the callback
     * writes into the same list object that the job popup receives.
     */
    private void initWorkList() {
        workChooseList.clear();
        ServiceSystemRequest request = new ServiceSystemRequest(context);
        request.setListener(new BaseHttpRequest.IRequestListener<ServiceSystemResult>() {
            @Override
            public void onSuccess(ServiceSystemResult object) {
                if (object != null && object.getData() != null) {
                    for (ServiceSystemResult.DataBean bean : object.getData()) {
                        ChooseItemBean bean1 = new ChooseItemBean();
                        bean1.setId(bean.getSystemId());
                        bean1.setName(bean.getSystemName());
                        workChooseList.add(bean1);
                    }
                }
            }

            @Override
            public void onFailed(String desc, int code) {

            }
        });
        request.request();
    }

    /**
     * Builds two sort options; id "1" starts checked, matching the sort button's initial label.
     */
    private void initSortList() {
        sortChooseList.clear();
        ChooseItemBean bean = new ChooseItemBean();
        bean.setId("1");
        bean.setCheck(true);
        bean.setName("最近发布");
        sortChooseList.add(bean);

        bean = new ChooseItemBean();
        bean.setId("2");
        bean.setName("施工时间");
        bean.setCheck(false);
        sortChooseList.add(bean);

    }

    public void updateTitle(String hintName) {
        search_value.setHint(hintName);
    }

    /**
     * Each label setter falls back to a fixed default when given null or an empty string.
     */
    public void setJobChooseText(String workName) {

        jobChoose.setText(TextUtils.isEmpty(workName) ? "施工系统" : workName);
    }

    public void setMoneyChooseText(String moneyName) {
        moneyChoose.setText(TextUtils.isEmpty(moneyName) ? "预算范围" : moneyName);
    }

    public void setChooseLayoutText(String orderName) {
        chooseLayout.setText(TextUtils.isEmpty(orderName) ? "推荐排序" : orderName);
    }

    public void setWorkerChooseText(String addressName) {
        workerChoose.setText(TextUtils.isEmpty(addressName) ? "项目区域" : addressName);
    }

    public void setListener(IHomePageViewListener listener) {
        this.mListener = listener;
    }

    /**
     * Callbacks from this view to its host: banner and ad taps, the four filter results, row taps,
     * search and share. The filter callbacks receive the popups' selections.
     */
    public interface IHomePageViewListener {
        void onBannerClick(HomeData.BannerItem model);

        void onAdBannerClick(HomeBannerAdBean.DataBean.BannerListBean.ItemsBean model);

        void onHeadBannerClick(HomeBannerAdBean.DataBean.BannerListBean.ItemsBean itemsBean);

        void onMoneyChooseListener(List<ChooseItemBean> selectList);

        void onSortChooseListener(List<ChooseItemBean> selectList);

        void onJobChooseListener(List<ChooseItemBean> selectList);

        void onAddressChooseListener(GetDeliveryAddressData.DataBean selectProvance, List<GetDeliveryAddressData.DataBean> cityList);

        void onEntryPostDetailListener(FindProjectHomeListMultyBean list);

        void onSearchListener();

        void onShareListener();
    }


    /**
     * Rebuilds the pager for the given tab titles. Each of the three known titles maps to one
     * fragment type and is passed to it in the "title_text" argument; any other title adds no
     * fragment. The title list goes to the pager adapter unchanged, alongside the fragments.
     */
    public void initViewPagerFragment(List<String> list, FragmentManager fragmentManager) {
        fragments.clear();
        for (String title : list) {
            Bundle bundle = new Bundle();
            bundle.putString("title_text", title);
            if (TextUtils.equals("全部项目", title)) {
                Fragment fragment = HomeAllProjectFragment.newInstance();
                fragment.setArguments(bundle);
                fragments.add(fragment);
            } else if (TextUtils.equals("我发布的项目", title)) {
                Fragment fragment = HomeUserReleaseFragment.newInstance();
                fragment.setArguments(bundle);
                fragments.add(fragment);
            } else if (TextUtils.equals("我承接的项目", title)) {
                Fragment fragment = HomeUserLookOrderFragment.newInstance();
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
        }
        KnowFragmentPagerAdapter pagerAdapter = new KnowFragmentPagerAdapter(fragmentManager, fragments, list);
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager runs twice: once right away, so tab 0 exists for the selection below,
        // and once more posted to run later on the UI thread.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setupWithViewPager(viewPager);
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        // Selects the first tab when any exists; with an empty title list, getTabAt(0) returns
        // null and nothing is selected.
        TabLayout.Tab tabAt = tabLayout.getTabAt(0);
        if (tabAt != null) {
            tabAt.select();
        }

    }

    public ViewPager getViewPager() {
        return viewPager;
    }
    //更新加盟入口数据
    private String homeAttLinkUrl;
    /**
     * Stores the undertake URL in AppConfig and keeps the link URL for the franchise image's tap.
     * The image is shown only when an image URL is present and hidden otherwise. homeFranchiseBean
     * and its data must be non-null.
     */
    public void updateFranchiseData(HomeFranchiseBean homeFranchiseBean) {
        AppConfig.getInstance(context).setUndertakeUrl(homeFranchiseBean.getData().getUndertakeUrl());
        homeAttLinkUrl = homeFranchiseBean.getData().getHomeAttLinkUrl();
        if (!TextUtils.isEmpty(homeFranchiseBean.getData().getHomeAttImgUrl())) {
            ivFranchisees.setVisibility(View.VISIBLE);
            GlideLoadUtils.getInstance().glideLoad(context, homeFranchiseBean.getData().getHomeAttImgUrl(), ivFranchisees, R.drawable.banner_null);
        } else {
            ivFranchisees.setVisibility(View.GONE);
        }

    }
}
