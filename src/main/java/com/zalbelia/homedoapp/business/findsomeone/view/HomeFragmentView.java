/*
 * Binds the home screen's views (search header, category tabs, banner, result list and four filter
 * buttons) and turns user actions on them into calls on one IHomePageViewListener given through
 * setListener. The four filter buttons share one click listener. It opens a drop-down popup under
 * the filter bar, switches that button's arrow icon to the "on" drawable and back when the popup
 * is dismissed, and reports the choice. The filter option lists live in fields that
 * refreshChooseList rebuilds, so the sort and salary popups have entries only after it has run;
 * the type it stores decides how the job filter behaves. Outside job mode, job categories are
 * fetched on demand: a first GetTypesRequest returns top-level types, and the first type's id
 * feeds a second request whose result fills the options and opens the popup. The owner pushes data
 * back in through updateTitle, updateTabLayout, updateGoodsList, addGoodsList and
 * updateHeaderData.
 */
package com.zalbelia.homedoapp.business.findsomeone.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.android.material.tabs.TabLayout;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.ItemClickUtils;
import com.zalbelia.homedoapp.bean.HomeData;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetDeliveryAddressData;
import com.zalbelia.homedoapp.business.findsomeone.adapter.KindListAdapter;
import com.zalbelia.homedoapp.business.findsomeone.bean.ChooseItemBean;
import com.zalbelia.homedoapp.business.findsomeone.bean.GetTypesBean;
import com.zalbelia.homedoapp.business.findsomeone.bean.HomeBannerBean;
import com.zalbelia.homedoapp.business.findsomeone.bean.HomeBean;
import com.zalbelia.homedoapp.business.findsomeone.net.request.GetTypesRequest;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The context is cast to Activity for every popup and for the back button's finish(), so it must
 * be an Activity or those paths throw ClassCastException.
 */
public class HomeFragmentView {

    private Context context;
    private View view;

    /**
     * 顶部搜索框
     */
    private TextView searchText, searchValue;

    /**
     * 底部tab切换
     */
    private TabLayout tabLayout;

    /**
     * 筛选切换
     */
    private TextView workerChoose;

    /**
     * 城市选择窗口
     */
    private AddressChoosePopupWindow addressChoosePopupWindow = null;

    /**
     * Created on the first job-filter click in job mode and reused after that, so the same
     * instance is shown each time until refreshChooseList calls setDefauldata on it.
     */
    private JobChoosePopupWindow jobChoosePopupWindow = null;

    /**
     * Sort filter button; its right-hand arrow drawable is swapped while the sort popup is open.
     */
    private TextView chooseLayout;

    /**
     * Anchor under which every filter popup drops down, including the one opened from the category
     * fetch callback.
     */
    private LinearLayout chooseTitleLayout;

    private TextView moneyChoose;


    /**
     * 用于类型判断的
     */
    private int type = 1;

    /**
     * 排序选项数据
     */
    private List<ChooseItemBean> sortChooseList = new ArrayList<>();

    /**
     * 薪资范围数据
     */
    private List<ChooseItemBean> moneyChooseList = new ArrayList<>();

    /**
     * 岗位类型数据
     */
    private List<ChooseItemBean> workChooseList = new ArrayList<>();
    /**
     * 岗位筛选
     */
    private TextView jobChoose;


    /**
     * 头部滚动
     */
    private BGABanner mBanner;

    /**
     * 列表展示
     */
    private KindListAdapter kindListAdapter;

    /**
     * Holds the result list; updateGoodsList hides it and shows emptyLayout when it receives no
     * items.
     */
    private BGARefreshLayout bgaRefreshLayout;
    private RelativeLayout emptyLayout;
    /**
     * Hint inside the empty layout; set to a no-data message for an empty result and cleared to ""
     * otherwise.
     */
    private TextView tvEmtyHit;

    /**
     * 获取职位类型
     */
    private GetTypesRequest getTypesRequest;

    /**
     * 用于数据筛选
     */
    private List<GetTypesBean.DataBean> categoryList = new ArrayList<>();

    /**
     * 通过父类来获取指定的父类类型的list 数据
     */
    private GetTypesRequest getCategoryRequest;

    /**
     * Receiver of all user actions; it may still be null when events arrive, so every callback
     * checks it before use.
     */
    private IHomePageViewListener mListener;


    /**
     * Shared by the four filter buttons and dispatched on the clicked view's id; each branch turns
     * its button's arrow "on" before showing a popup and registers a dismiss listener that turns
     * it "off" again.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            switch (viewId) {
                case R.id.sort_choose:
                    // setCompoundDrawables only draws drawables whose bounds are already set, so
                    // each icon is first given its minimum width and height.
                    Drawable drawable = context.getResources().getDrawable(R.drawable.find_shaixuan_on);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    chooseLayout.setCompoundDrawables(null, null, drawable, null);
                    // A fresh popup over sortChooseList is built on every click, passing 0 as the
                    // last argument; the salary popup passes 1 and the category popup picks by
                    // list size.
                    SortChoosePopWindow popWindow = new SortChoosePopWindow(sortChooseList, (Activity) context, false, 0);
                    popWindow.showAsDropDown(chooseTitleLayout);
                    // Only the final selection is forwarded, to onSortChooseListener;
                    // onSignListener has an empty body here and in the other sort popups.
                    popWindow.setListener(new SortChoosePopWindow.OnSelectListener() {
                        @Override
                        public void onSelectListener(List<ChooseItemBean> chooseItemBeans) {
                            if (mListener != null) {
                                mListener.onSortChooseListener(chooseItemBeans);
                            }
                        }

                        @Override
                        public void onSignListener(List<ChooseItemBean> chooseItemBeans) {

                        }
                    });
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
                    Drawable jobDrawable = context.getResources().getDrawable(R.drawable.find_shaixuan_on);
                    jobDrawable.setBounds(0, 0, jobDrawable.getMinimumWidth(), jobDrawable.getMinimumHeight());
                    jobChoose.setCompoundDrawables(null, null, jobDrawable, null);
                    // Type 1, which refreshChooseList documents as the job list, uses the cached
                    // JobChoosePopupWindow; any other value uses a SortChoosePopWindow over the
                    // fetched category options.
                    if (type == 1) {
                        if (jobChoosePopupWindow == null) {
                            jobChoosePopupWindow = new JobChoosePopupWindow((Activity) context);
                        }
                        // The register listener is set again on each click, replacing the previous
                        // one, and passes the popup's two results to onJobChooseListener
                        // unchanged.
                        jobChoosePopupWindow.setOnRegisterListener(new JobChoosePopupWindow.OnRegisterListener() {
                            @Override
                            public void onRegisterListener(GetTypesBean.DataBean intentBean, List<GetTypesBean.DataBean> cityLists) {
                                if (mListener != null) {
                                    mListener.onJobChooseListener(intentBean, cityLists);
                                }
                            }
                        });
                        jobChoosePopupWindow.showAsDropDown(chooseTitleLayout);
                        jobChoosePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                Drawable drawable = context.getResources().getDrawable(R.drawable.find_shaixuan_off);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                jobChoose.setCompoundDrawables(null, null, drawable, null);
                            }
                        });
                    } else {

                        // If categories are already loaded they are shown at once. The last
                        // argument is 0 for six or fewer options and 1 for seven or more, the same
                        // rule the fetch callback applies (for example, 8 options give 1).
                        if (!workChooseList.isEmpty()) {
                            popWindow = new SortChoosePopWindow(workChooseList, (Activity) context, false, workChooseList.size() <= 6 ? 0 : 1);
                            popWindow.showAsDropDown(chooseTitleLayout);
                            popWindow.setListener(new SortChoosePopWindow.OnSelectListener() {
                                @Override
                                public void onSelectListener(List<ChooseItemBean> chooseItemBeans) {
                                    if (mListener != null) {
                                        // Maps chosen items back to category beans by comparing
                                        // the item id with the bean id as a string. For example,
                                        // chosen ids "3" and "7" yield the beans with ids 3 and 7
                                        // in selection order. A choice with no match is dropped,
                                        // and the break keeps at most one bean per choice.
                                        // intentBean is always null on this path.
                                        List<GetTypesBean.DataBean> categoryDataList = new ArrayList<>();
                                        for (ChooseItemBean itemBean : chooseItemBeans) {
                                            for (GetTypesBean.DataBean dataBean : categoryList) {
                                                if (TextUtils.equals(itemBean.getId(), String.valueOf(dataBean.getId()))) {
                                                    categoryDataList.add(dataBean);
                                                    break;
                                                }
                                            }
                                        }
                                        mListener.onJobChooseListener(null, categoryDataList);
                                    }
                                }

                                @Override
                                public void onSignListener(List<ChooseItemBean> chooseItemBeans) {

                                }
                            });
                            popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    Drawable drawable = context.getResources().getDrawable(R.drawable.find_shaixuan_off);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    jobChoose.setCompoundDrawables(null, null, drawable, null);
                                }
                            });
                        } else {
                            // With no options loaded yet, this starts the two-step fetch and no
                            // popup is shown here; the category callback opens it. If either
                            // request fails or returns no types, no popup appears and the arrow
                            // icon set above is not switched back.
                            getTypesRequest.request(0);
                        }
                    }
                    break;
                case R.id.worker_choose:
                    Drawable workDra = context.getResources().getDrawable(R.drawable.find_shaixuan_on);
                    workDra.setBounds(0, 0, workDra.getMinimumWidth(), workDra.getMinimumHeight());
                    workerChoose.setCompoundDrawables(null, null, workDra, null);
                    // Created once and reused; its register listener is replaced on every click.
                    if (addressChoosePopupWindow == null) {
                        addressChoosePopupWindow = new AddressChoosePopupWindow((Activity) context);
                    }
                    addressChoosePopupWindow.setOnRegisterListener(new AddressChoosePopupWindow.OnRegisterListener() {
                        @Override
                        public void onRegisterListener(GetDeliveryAddressData.DataBean _province, List<GetDeliveryAddressData.DataBean> cityLists) {
                            if (mListener != null) {
                                mListener.onAddressChooseListener(_province, cityLists);
                            }
                        }
                    });
                    addressChoosePopupWindow.showAsDropDown(chooseTitleLayout);
                    addressChoosePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            Drawable workDra = context.getResources().getDrawable(R.drawable.find_shaixuan_off);
                            workDra.setBounds(0, 0, workDra.getMinimumWidth(), workDra.getMinimumHeight());
                            workerChoose.setCompoundDrawables(null, null, workDra, null);
                        }
                    });
                    break;
                case R.id.money_choose:
                    Drawable money = context.getResources().getDrawable(R.drawable.find_shaixuan_on);
                    money.setBounds(0, 0, money.getMinimumWidth(), money.getMinimumHeight());
                    moneyChoose.setCompoundDrawables(null, null, money, null);
                    // Salary popup over moneyChooseList, rebuilt on each click with 1 as the last
                    // argument.
                    popWindow = new SortChoosePopWindow(moneyChooseList, (Activity) context, false, 1);
                    popWindow.showAsDropDown(chooseTitleLayout);
                    popWindow.setListener(new SortChoosePopWindow.OnSelectListener() {
                        @Override
                        public void onSelectListener(List<ChooseItemBean> chooseItemBeans) {
                            if (mListener != null) {
                                mListener.onMoneyChooseListener(chooseItemBeans);
                            }
                        }

                        @Override
                        public void onSignListener(List<ChooseItemBean> chooseItemBeans) {

                        }
                    });
                    popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            Drawable drawable = context.getResources().getDrawable(R.drawable.find_shaixuan_off);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            moneyChoose.setCompoundDrawables(null, null, drawable, null);
                        }
                    });

                    break;
            }
        }
    };

    /**
     * All views are looked up and wired right away, so mView must already contain every id used
     * below.
     */
    public HomeFragmentView(Context mContext, View mView) {
        context = mContext;
        view = mView;
        initView();
    }

    /**
     * Both requests are only created here, not sent; getTypesRequest is sent only from the job
     * filter, and getCategoryRequest only from getTypesRequest's success callback.
     */
    private void initView() {

        initTitle(view);

        initTabLayout(view);

        initBanner(view);

        initProjectList(view);

        initTypeRequest(context);

        initCategoryRequest(context);

    }


    /**
     * 初始化标题
     *
     * @param view 根布局
     */
    private void initTitle(View view) {
        searchText = view.findViewById(R.id.search_text);
        searchValue = view.findViewById(R.id.search_value);
        LinearLayout titleLeft = view.findViewById(R.id.title_left_layout);
        LinearLayout titleRight = view.findViewById(R.id.title_right);
        // Stored as a field because every filter popup, including the one opened from the fetch
        // callback, drops down from it.
        chooseTitleLayout = view.findViewById(R.id.choose_layout);

        searchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onSearchListener();
                }
            }
        });

        // The search label and the search value box both lead to the same onSearchListener call.
        searchValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onSearchListener();
                }
            }
        });

        // The back area finishes the hosting Activity directly and does not go through mListener.
        titleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) context).finish();
            }
        });

        titleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onShareListener();
                }
            }
        });

    }

    /**
     * 初始化 tablayout
     *
     * @param view 根布局
     */
    private void initTabLayout(View view) {
        tabLayout = view.findViewById(R.id.home_goods_category_tab);
        // updateTabLayout stores each label as the tab's tag, so the listener receives the tab's
        // label text as sCategoryId, or null for a tab whose tag was never set; the cast assumes
        // any tag is a String.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (mListener != null) {
                    String sCategoryId = (String) tab.getTag();
                    mListener.onTabChooseListener(sCategoryId);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // 排序选择
        chooseLayout = view.findViewById(R.id.sort_choose);
        // All four filter buttons share onClickListener, which dispatches on the view id.
        chooseLayout.setOnClickListener(onClickListener);

        // 岗位选择
        jobChoose = view.findViewById(R.id.job_choose);
        jobChoose.setOnClickListener(onClickListener);

        // 地址选择
        workerChoose = view.findViewById(R.id.worker_choose);
        workerChoose.setOnClickListener(onClickListener);

        // 薪资选择
        moneyChoose = view.findViewById(R.id.money_choose);
        moneyChoose.setOnClickListener(onClickListener);
    }


    /**
     * 初始化 banner
     *
     * @param view 根布局
     */
    private void initBanner(View view) {
        mBanner = view.findViewById(R.id.home_page_banner);
        // Each banner item loads its picture URL through GlideLoadUtils, with banner_null as the
        // placeholder drawable.
        mBanner.setAdapter(new BGABanner.Adapter<ImageView, HomeData.BannerItem>() {
            @Override
            public void fillBannerItem(BGABanner banner, final ImageView itemView, HomeData.BannerItem model, int position) {
                GlideLoadUtils.getInstance().glideLoad(context, model.getPicUrl(), itemView, R.drawable.banner_null);
            }
        });
        mBanner.setDelegate(new BGABanner.Delegate<ImageView, HomeData.BannerItem>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, HomeData.BannerItem model, int position) {
                if (mListener != null) {
                    mListener.onBannerClick(model);
                }
            }
        });

        // The height keeps a 720:220 ratio to the screen width, using float division and then
        // truncating to int. For example, a width of 1080 gives 1080 / 720 × 220 = 330.
        int width = WindowSizeUtil.getScreenWidth(context);
        int wScale = 720;
        int hScale = 220;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, (int) (width / (float) wScale * hScale));
        mBanner.setLayoutParams(params);
    }


    /**
     * 项目大厅 区域
     *
     * @param view 根布局
     */
    private void initProjectList(View view) {
        bgaRefreshLayout = view.findViewById(R.id.home_refresh);

        emptyLayout = view.findViewById(R.id.emptyLayout);
        ImageView imgEmpty = view.findViewById(R.id.imgEmpty);
        // Fixed illustration for the empty state; only the hint text changes between updates.
        imgEmpty.setImageDrawable(context.getResources().getDrawable(R.drawable.news_null_collect));
        tvEmtyHit = view.findViewById(R.id.tvEmtyHit);

        RecyclerView recyclerView = view.findViewById(R.id.category_home_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is turned off on the list so it does not pass nested scroll events to
        // the views around it.
        recyclerView.setNestedScrollingEnabled(false);
        kindListAdapter = new KindListAdapter(context, R.layout.kind_list_item);
        recyclerView.setAdapter(kindListAdapter);
        kindListAdapter.setType(0);
        // Both click overloads forward the clicked item to onEntryPostDetailListener; the position
        // is not used.
        kindListAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<HomeBean.ItemList>() {
            @Override
            public void onItemClick(HomeBean.ItemList itemList, int position) {
                if (mListener != null) {
                    mListener.onEntryPostDetailListener(itemList);
                }
            }

            @Override
            public void onItemClick(HomeBean.ItemList itemList) {
                if (mListener != null) {
                    mListener.onEntryPostDetailListener(itemList);
                }
            }

            @Override
            public void onItemLongClick() {
                // On long click this same listener object is handed to
                // ItemClickUtils.bindItemClickListener, and nothing is reported to mListener.
                ItemClickUtils.bindItemClickListener(this);
            }
        });

    }


    /**
     * 初始化获取职位类型数据
     */
    private void initTypeRequest(Context context) {
        // First step of the category fetch. A non-empty response sends getCategoryRequest for the
        // id of the first returned type only; null or empty data and failures end the chain with
        // no visible effect.
        getTypesRequest = new GetTypesRequest(context);
        getTypesRequest.setListener(new BaseHttpRequest.IRequestListener<GetTypesBean>() {
            @Override
            public void onSuccess(GetTypesBean getTypesBean) {
                if (getTypesBean != null && getTypesBean.getData() != null && !getTypesBean.getData().isEmpty()) {
                    getCategoryRequest.request(getTypesBean.getData().get(0).getId());
                }
            }

            @Override
            public void onFailed(String msg, int code) {

            }
        });
    }


    /**
     * 初始化二级菜单数据
     *
     * @param context 上下文
     */
    private void initCategoryRequest(Context context) {
        // Second step: turns the returned categories into choice items and opens the job popup
        // itself, because the click branch that started the fetch did not show one.
        getCategoryRequest = new GetTypesRequest(context);
        getCategoryRequest.setListener(new BaseHttpRequest.IRequestListener<GetTypesBean>() {
            @Override
            public void onSuccess(GetTypesBean response) {
                if (response != null && response.getData() != null) {
                    // categoryList is replaced on each response, but workChooseList is only
                    // appended to. It is emptied only by refreshChooseList through initPeopleList,
                    // and the click branch fetches only while it is empty.
                    categoryList.clear();
                    categoryList.addAll(response.getData());
                    for (GetTypesBean.DataBean categoryBean : categoryList) {
                        ChooseItemBean itemBean = new ChooseItemBean();
                        itemBean.setId(String.valueOf(categoryBean.getId()));
                        itemBean.setName(categoryBean.getName());
                        workChooseList.add(itemBean);
                    }
                    // The same size rule as the click branch: for example, 8 categories pass 1 and
                    // 6 pass 0. An empty response still opens a popup, with no entries.
                    SortChoosePopWindow popWindow = new SortChoosePopWindow(workChooseList, (Activity) context, false, workChooseList.size() > 6 ? 1 : 0);
                    popWindow.showAsDropDown(chooseTitleLayout);
                    popWindow.setListener(new SortChoosePopWindow.OnSelectListener() {
                        @Override
                        public void onSelectListener(List<ChooseItemBean> chooseItemBeans) {
                            if (mListener != null) {
                                List<GetTypesBean.DataBean> categoryDataList = new ArrayList<>();
                                for (ChooseItemBean itemBean : chooseItemBeans) {
                                    for (GetTypesBean.DataBean dataBean : categoryList) {
                                        if (TextUtils.equals(itemBean.getId(), String.valueOf(dataBean.getId()))) {
                                            categoryDataList.add(dataBean);
                                            break;
                                        }
                                    }
                                }
                                mListener.onJobChooseListener(null, categoryDataList);
                            }
                        }

                        @Override
                        public void onSignListener(List<ChooseItemBean> chooseItemBeans) {

                        }
                    });
                    popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // This dismiss listener resets the job button's arrow, which the click
                            // branch switched "on" before starting the fetch.
                            Drawable drawable = context.getResources().getDrawable(R.drawable.find_shaixuan_off);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            jobChoose.setCompoundDrawables(null, null, drawable, null);
                        }
                    });
                }
            }

            @Override
            public void onFailed(String msg, int code) {
            }
        });
    }


    /**
     * 初始化 筛选项目
     */
    private void initSortList(int type) {
        // Rebuilt from scratch with two entries, ids "1" and "2"; only the label of the second
        // depends on type.
        sortChooseList.clear();
        ChooseItemBean item1 = new ChooseItemBean();
        item1.setId("1");
        item1.setName("最近发布");
        sortChooseList.add(item1);

        ChooseItemBean item2 = new ChooseItemBean();
        item2.setId("2");
        // Type 1 labels the second option for popular jobs; any other type labels it for popular
        // talent.
        if (type == 1) {
            item2.setName("热门岗位");
        } else {
            item2.setName("热门人才");
        }
        sortChooseList.add(item2);
    }


    /**
     * 刷新筛选项目
     *
     * @param type 1 岗位列表  其他 人才列表
     */
    public void refreshChooseList(int type) {
        // Stores type first, so the next job-filter click branches on the new mode. It then
        // rebuilds the sort and salary options, resets the two cached popups if they exist, and
        // empties the category options so the next click outside job mode fetches them again.
        this.type = type;
        initSortList(type);
        initWorkList();
        initAddressList();
        initMoneyList();
        initPeopleList();
    }


    /**
     * 初始化分类筛选
     */
    private void initWorkList() {
        // A popup not yet created needs no reset; it starts fresh on its first click.
        if (jobChoosePopupWindow != null) {
            jobChoosePopupWindow.setDefauldata();
        }
    }


    /**
     * 初始化 地址筛选
     */
    private void initAddressList() {
        if (null != addressChoosePopupWindow) {
            addressChoosePopupWindow.setDefauldata();
        }
    }


    /**
     * 初始化薪资数据
     */
    private void initMoneyList() {
        // Cleared first, so repeated refreshes keep exactly ten entries with ids "1" to "10",
        // added in display order below.
        moneyChooseList.clear();

        // The ranges join up: each min equals the previous entry's max (2000, 3000, 4500, 6000,
        // 8000, 10000, 15000, 20000). Entry 1 sets both bounds to 0, and entry 10 pairs min 20000
        // with max 0, so a max of 0 is not a real upper limit.
        ChooseItemBean item1 = new ChooseItemBean();
        item1.setId("1");
        item1.setName("面议");
        item1.setMaxPrice(0);
        item1.setMinPrice(0);

        ChooseItemBean item2 = new ChooseItemBean();
        item2.setId("2");
        item2.setName("2千以下");
        item2.setMaxPrice(2000);
        item2.setMinPrice(0);

        ChooseItemBean item3 = new ChooseItemBean();
        item3.setId("3");
        item3.setName("2-3千");
        item3.setMaxPrice(3000);
        item3.setMinPrice(2000);

        ChooseItemBean item4 = new ChooseItemBean();
        item4.setId("4");
        item4.setName("3-4.5千");
        item4.setMaxPrice(4500);
        item4.setMinPrice(3000);

        ChooseItemBean item5 = new ChooseItemBean();
        item5.setId("5");
        item5.setName("4.5-6千");
        item5.setMaxPrice(6000);
        item5.setMinPrice(4500);

        ChooseItemBean item6 = new ChooseItemBean();
        item6.setId("6");
        item6.setName("6-8千");
        item6.setMaxPrice(8000);
        item6.setMinPrice(6000);

        ChooseItemBean item7 = new ChooseItemBean();
        item7.setId("7");
        item7.setName("0.8-1万");
        item7.setMaxPrice(10000);
        item7.setMinPrice(8000);

        ChooseItemBean item8 = new ChooseItemBean();
        item8.setId("8");
        item8.setName("1-1.5万");
        item8.setMaxPrice(15000);
        item8.setMinPrice(10000);

        ChooseItemBean item9 = new ChooseItemBean();
        item9.setId("9");
        item9.setName("1.5-2万");
        item9.setMaxPrice(20000);
        item9.setMinPrice(15000);

        ChooseItemBean item10 = new ChooseItemBean();
        item10.setId("10");
        item10.setName("2万以上");
        item10.setMaxPrice(0);
        item10.setMinPrice(20000);

        moneyChooseList.add(item1);
        moneyChooseList.add(item2);
        moneyChooseList.add(item3);
        moneyChooseList.add(item4);
        moneyChooseList.add(item5);
        moneyChooseList.add(item6);
        moneyChooseList.add(item7);
        moneyChooseList.add(item8);
        moneyChooseList.add(item9);
        moneyChooseList.add(item10);

    }


    /**
     * 清空岗位类型数据
     */
    private void initPeopleList() {
        // An empty workChooseList is what makes the next job-filter click outside job mode start
        // the category fetch.
        workChooseList.clear();
    }


    /**
     * Can be set at any time; every callback reads the field when the event happens, not when it
     * was wired.
     */
    public void setListener(IHomePageViewListener _listener) {
        mListener = _listener;
    }


    public interface IHomePageViewListener {

        /**
         * Receives the selected tab's tag, which is its label text when set by updateTabLayout.
         */
        void onTabChooseListener(String sCategoryId);

        void onEntryPostDetailListener(HomeBean.ItemList bean);

        void onBannerClick(HomeData.BannerItem bean);

        void onSortChooseListener(List<ChooseItemBean> chooseItemBeans);

        void onMoneyChooseListener(List<ChooseItemBean> chooseItemBeans);

        /**
         * intentBean comes from JobChoosePopupWindow in job mode and is null when the list comes
         * from the category popup.
         */
        void onJobChooseListener(GetTypesBean.DataBean intentBean, List<GetTypesBean.DataBean> chooseItemBeans);

        void onAddressChooseListener(GetDeliveryAddressData.DataBean _province, List<GetDeliveryAddressData.DataBean> cityLists);

        void onSearchListener();

        void onShareListener();
    }


    /**
     * label becomes the search label's text, while value is shown only as the hint of the search
     * box.
     */
    public void updateTitle(String label, String value) {
        searchText.setText(label);
        searchValue.setHint(value);
    }


    /**
     * Expects at least one tab, since getTabAt(0) returns null otherwise and select() would then
     * throw. If tab 0 is already selected, TabLayout reports a reselect, which does nothing here,
     * so onTabChooseListener is not called.
     */
    public void setTabLayoutDefaultChoose() {
        if (tabLayout != null) {
            tabLayout.getTabAt(0).select();
        }
    }


    /**
     * Existing tabs are reused by index and missing ones appended, but extra tabs are never
     * removed. For example, with 3 tabs and 5 labels, tabs 0 to 2 are relabelled and 2 new ones
     * added; with 3 tabs and 2 labels, the third tab keeps its old text and tag. A null or empty
     * list changes nothing.
     */
    public void updateTabLayout(List<String> labelList) {
        if (labelList != null && !labelList.isEmpty()) {
            for (int i = 0; i < labelList.size(); i++) {
                String label = labelList.get(i);
                TabLayout.Tab tab;
                if (i <= tabLayout.getTabCount() - 1) {
                    tab = tabLayout.getTabAt(i);
                } else {
                    tab = tabLayout.newTab();
                    tabLayout.addTab(tab);
                }
                if (tab != null) {
                    tab.setText(label);
                    tab.setTag(label);
                }
            }
        }
    }


    /**
     * A null or empty list clears the adapter and swaps the list for the empty layout with its
     * hint. Any items replace the adapter's data and restore the list's visibility.
     */
    public void updateGoodsList(List<HomeBean.ItemList> itemLists, String selectType) {
        if (itemLists != null && !itemLists.isEmpty()) {
            kindListAdapter.setSelectType(selectType);
            kindListAdapter.setData(itemLists);
            bgaRefreshLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            tvEmtyHit.setText("");
        } else {
            kindListAdapter.clearData();
            bgaRefreshLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            tvEmtyHit.setText("暂无列表数据");
        }

    }


    /**
     * Appends a further page without null or empty checks and without touching the list or
     * empty-layout visibility, so it relies on updateGoodsList having shown the list.
     */
    public void addGoodsList(List<HomeBean.ItemList> itemLists, String selectType) {
        kindListAdapter.setSelectType(selectType);
        kindListAdapter.addData(itemLists);
    }


    /**
     * homeBannerBean and its data must be non-null, and only the first BannerList is used.
     * Autoplay is turned off for exactly one item (1 gives false, 3 gives true). An empty first
     * list leaves the previous banner content in place.
     */
    public void updateHeaderData(HomeBannerBean homeBannerBean) {
        List<HomeData.BannerList> bannerList = homeBannerBean.getData().getBannerList();
        if (!bannerList.isEmpty() && !bannerList.get(0).getItems().isEmpty()) {
            mBanner.setAutoPlayAble(bannerList.get(0).getItems().size() != 1);
            mBanner.setData(bannerList.get(0).getItems(), null);
        }
    }
}
