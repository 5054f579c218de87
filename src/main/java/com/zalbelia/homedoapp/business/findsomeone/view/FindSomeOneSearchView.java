/*
 * Builds a job-or-people search screen inside a Window: a title bar with a search-type field and a
 * keyword field, four filter tabs that open drop-downs anchored under the filter bar, and a result
 * list with an empty-state view. Clicks and selections are reported to one IHomePageViewListener
 * given through setListener, and every report is skipped while it is null. The host calls
 * initChooseList to pick the mode and build the sort and salary options, then supplies results
 * through updateGoodsList or addGoodsList. In the non-1 mode the category tab chains two
 * GetTypesRequest calls: the first returned type's id is used to fetch its categories, which are
 * cached in categoryList and workChooseList and shown in a popup. The context must be an Activity,
 * because every popup constructor casts it.
 */
package com.zalbelia.homedoapp.business.findsomeone.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.ItemClickUtils;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetDeliveryAddressData;
import com.zalbelia.homedoapp.business.findsomeone.adapter.KindListAdapter;
import com.zalbelia.homedoapp.business.findsomeone.bean.ChooseItemBean;
import com.zalbelia.homedoapp.business.findsomeone.bean.GetTypesBean;
import com.zalbelia.homedoapp.business.findsomeone.bean.HomeBean;
import com.zalbelia.homedoapp.business.findsomeone.dialog.ChooseDialog;
import com.zalbelia.homedoapp.business.findsomeone.net.request.GetTypesRequest;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * View helper, not an Android View: it finds its widgets in the given Window and keeps the popups,
 * option lists and requests that serve them.
 */
public class FindSomeOneSearchView {
    private Context context;
    private Window view;
    /**
     * 搜索类型 Text
     */
    private TextView searchText;
    /**
     * Holds the keyword shown in the title bar; its trimmed text is sent with the search-type text
     * when it is clicked, and updateTitle rewrites it.
     */
    private TextView searchValue;
    /**
     * Sort tab; its arrow icon switches to the "on" drawable while its popup is open and back to
     * "off" when the popup is dismissed.
     */
    private TextView chooseLayout;
    private TextView jobChoose;
    private TextView workerChoose;
    private TextView moneyChoose;
    /**
     * Created on the first worker_choose click and reused afterwards, so its choices survive
     * between openings until initAddressList resets it.
     */
    private AddressChoosePopupWindow addressChoosePopupWindow = null;
    /**
     * Created on the first job_choose click in mode 1 and reused afterwards; initWorkList resets
     * it only if it already exists.
     */
    private JobChoosePopupWindow jobChoosePopupWindow = null;
    /**
     * 1：岗位，其他：人才
     */
    private int type = 1;
    /**
     * Two fixed sort options rebuilt by initSortList whenever the mode changes.
     */
    private List<ChooseItemBean> sortChooseList = new ArrayList<>();
    /**
     * Ten fixed salary buckets rebuilt by initMoneyList; each carries a min and max price in
     * addition to its id and label.
     */
    private List<ChooseItemBean> moneyChooseList = new ArrayList<>();
    /**
     * Category options for the non-1 mode, derived from categoryList with each numeric id turned
     * into a string; an empty list means the next category click has to fetch them again.
     */
    private List<ChooseItemBean> workChooseList = new ArrayList<>();
    /**
     * Raw categories from the last successful category request; selections made in the popup are
     * mapped back to these beans by id.
     */
    private List<GetTypesBean.DataBean> categoryList = new ArrayList<>();
    /**
     * Adapter for the result list; it receives the keyword and select type together with each
     * batch of data.
     */
    private KindListAdapter kindListAdapter;
    private BGARefreshLayout bGARefreshLayout;
    private NestedScrollView nestedScrollView;
    /**
     * Null until setListener is called; every callback site checks it, so events before that are
     * dropped without error.
     */
    private IHomePageViewListener mListener;
    //选择器
    private LinearLayout chooseView;
    //获取分类
    private GetTypesRequest getCategoryRequest;
    //初始化分类
    private GetTypesRequest getTypesRequest;

    /**
     * Widgets and requests are set up immediately, but the listener and the option lists are not,
     * so initChooseList and setListener must follow before the filter tabs are useful.
     */
    public FindSomeOneSearchView(Context context, Window view) {
        this.context = context;
        this.view = view;
        initView();
    }

    private void initAddressList() {
        // The popup exists only after the address tab was opened once; before that there is
        // nothing to reset.
        if (addressChoosePopupWindow != null) {
            addressChoosePopupWindow.setDefauldata();
        }
    }

    /**
     * Prepares the second request of the category chain; nothing is sent here, the request fires
     * only from initTypeRequest's success handler.
     */
    private void initCategoryRequest(final Context context) {
        getCategoryRequest = new GetTypesRequest(context);
        getCategoryRequest.setListener(new BaseHttpRequest.IRequestListener<GetTypesBean>() {
            @Override
            public void onSuccess(GetTypesBean data) {
                // A null response or null data list leaves the cached lists unchanged and shows no
                // popup, so the tab icon stays in its "on" state.
                if (data != null && data.getData() != null) {
                    categoryList.clear();
                    categoryList.addAll(data.getData());
                    // Both lists are replaced rather than appended, so repeated fetches do not
                    // duplicate entries.
                    workChooseList.clear();
                    for (GetTypesBean.DataBean item : categoryList) {
                        ChooseItemBean chooseItemBean = new ChooseItemBean();
                        chooseItemBean.setId(String.valueOf(item.getId()));
                        chooseItemBean.setName(item.getName());
                        workChooseList.add(chooseItemBean);
                    }
                    // A larger popup layout is chosen for long lists: with 7 categories popType is
                    // 1, with 6 or fewer it is 0.
                    int popType = workChooseList.size() > 6 ? 1 : 0;
                    // The popup opens as soon as the data arrives, anchored under the filter bar;
                    // the cast requires an Activity context.
                    SortChoosePopWindow jobChooseLists = new SortChoosePopWindow(workChooseList, (Activity) context, false, popType);
                    jobChooseLists.showAsDropDown(chooseView);
                    jobChooseLists.setListener(new SortChoosePopWindow.OnSelectListener() {
                        @Override
                        public void onSelectListener(List<ChooseItemBean> chooseItemBeans) {
                            if (mListener != null) {
                                List<GetTypesBean.DataBean> jobChooseLists = new ArrayList<>();
                                // Each chosen item is matched to its category by comparing the
                                // string id with the category's id converted to a string; the
                                // first match wins and ids with no match are left out, so three
                                // choices can yield fewer than three beans.
                                for (ChooseItemBean itemBean : chooseItemBeans) {
                                    for (GetTypesBean.DataBean dataBean : categoryList) {
                                        if (TextUtils.equals(itemBean.getId(), String.valueOf(dataBean.getId()))) {
                                            jobChooseLists.add(dataBean);
                                            break;
                                        }
                                    }
                                }
                                // Null is passed as the selected parent category because this path
                                // has only the flat category list.
                                mListener.onJobChooseListener(null, jobChooseLists);
                            }
                        }

                        @Override
                        public void onSignListener(List<ChooseItemBean> chooseItemBeans) {

                        }
                    });
                    jobChooseLists.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // Restores the "off" arrow once the popup closes, whichever way it was
                            // dismissed.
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
     * Binds the refresh layout, the empty view and the result RecyclerView; the list and the empty
     * view are toggled against each other in updateGoodsList.
     */
    private void initList(Window view) {
        bGARefreshLayout = view.findViewById(R.id.home_refresh);
        nestedScrollView = view.findViewById(R.id.empty_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        RecyclerView recycleHomeView = view.findViewById(R.id.category_home_rv);
        recycleHomeView.setLayoutManager(linearLayoutManager);
        // Nested scrolling is turned off so the RecyclerView does not handle scrolling itself
        // inside its scrolling parent.
        recycleHomeView.setNestedScrollingEnabled(false);
        kindListAdapter = new KindListAdapter(context, R.layout.kind_list_item);
        // Sets the adapter to display type 1 independent of the search mode held in the type
        // field.
        kindListAdapter.setType(1);
        recycleHomeView.setAdapter(kindListAdapter);
        kindListAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<HomeBean.ItemList>() {
            @Override
            public void onItemClick(HomeBean.ItemList item, int position) {
                if (mListener != null) {
                    mListener.entryFindSomeOneDetail(item);
                }
            }

            @Override
            public void onItemClick(HomeBean.ItemList item) {
                if (mListener != null) {
                    mListener.entryFindSomeOneDetail(item);
                }
            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }
        });
    }

    /**
     * Rebuilds the ten salary buckets in a fixed order with ids "1" to "10"; each bucket's min and
     * max prices bound the range, for example the third covers 2000 to 3000.
     */
    private void initMoneyList() {
        moneyChooseList.clear();
        ChooseItemBean chooseItemBean0 = new ChooseItemBean();
        chooseItemBean0.setId("1");
        chooseItemBean0.setName("面议");
        // The first and last buckets both use 0 as the max; they are told apart by the min, 0 for
        // the first and 20000 for the last, which has no upper bound.
        chooseItemBean0.setMaxPrice(0);
        chooseItemBean0.setMinPrice(0);
        ChooseItemBean chooseItemBean1 = new ChooseItemBean();
        chooseItemBean1.setId("2");
        chooseItemBean1.setName("2千以下");
        chooseItemBean1.setMaxPrice(2000);
        chooseItemBean1.setMinPrice(0);
        ChooseItemBean chooseItemBean2 = new ChooseItemBean();
        chooseItemBean2.setId("3");
        chooseItemBean2.setName("2-3千");
        chooseItemBean2.setMaxPrice(3000);
        chooseItemBean2.setMinPrice(2000);
        ChooseItemBean chooseItemBean3 = new ChooseItemBean();
        chooseItemBean3.setId("4");
        chooseItemBean3.setName("3-4.5千");
        chooseItemBean3.setMaxPrice(4500);
        chooseItemBean3.setMinPrice(3000);
        ChooseItemBean chooseItemBean4 = new ChooseItemBean();
        chooseItemBean4.setId("5");
        chooseItemBean4.setName("4.5-6千");
        chooseItemBean4.setMaxPrice(6000);
        chooseItemBean4.setMinPrice(4500);
        ChooseItemBean chooseItemBean5 = new ChooseItemBean();
        chooseItemBean5.setId("6");
        chooseItemBean5.setName("6-8千");
        chooseItemBean5.setMaxPrice(8000);
        chooseItemBean5.setMinPrice(6000);
        ChooseItemBean chooseItemBean6 = new ChooseItemBean();
        chooseItemBean6.setId("7");
        chooseItemBean6.setName("0.8-1万");
        chooseItemBean6.setMaxPrice(10000);
        chooseItemBean6.setMinPrice(8000);
        ChooseItemBean chooseItemBean7 = new ChooseItemBean();
        chooseItemBean7.setId("8");
        chooseItemBean7.setName("1-1.5万");
        chooseItemBean7.setMaxPrice(15000);
        chooseItemBean7.setMinPrice(10000);
        ChooseItemBean chooseItemBean8 = new ChooseItemBean();
        chooseItemBean8.setId("9");
        chooseItemBean8.setName("1.5-2万");
        chooseItemBean8.setMaxPrice(20000);
        chooseItemBean8.setMinPrice(15000);
        ChooseItemBean chooseItemBean9 = new ChooseItemBean();
        chooseItemBean9.setId("10");
        chooseItemBean9.setName("2万以上");
        chooseItemBean9.setMaxPrice(0);
        chooseItemBean9.setMinPrice(20000);
        moneyChooseList.add(chooseItemBean0);
        moneyChooseList.add(chooseItemBean1);
        moneyChooseList.add(chooseItemBean2);
        moneyChooseList.add(chooseItemBean3);
        moneyChooseList.add(chooseItemBean4);
        moneyChooseList.add(chooseItemBean5);
        moneyChooseList.add(chooseItemBean6);
        moneyChooseList.add(chooseItemBean7);
        moneyChooseList.add(chooseItemBean8);
        moneyChooseList.add(chooseItemBean9);
    }

    /**
     * Clearing the cached categories forces the next category click in the non-1 mode to fetch
     * them again through the request chain.
     */
    private void initPeopleList() {
        workChooseList.clear();
    }

    /**
     * The first option is the same in both modes; only the label of the second, id "2", depends on
     * the mode passed in.
     */
    private void initSortList(int type) {
        sortChooseList.clear();
        ChooseItemBean chooseItemBean0 = new ChooseItemBean();
        chooseItemBean0.setId("1");
        chooseItemBean0.setName("最近发布");
        sortChooseList.add(chooseItemBean0);
        ChooseItemBean chooseItemBean1 = new ChooseItemBean();
        chooseItemBean1.setId("2");
        if (type == 1) {
            chooseItemBean1.setName("热门岗位");
        } else {
            chooseItemBean1.setName("热门人才");
        }
        sortChooseList.add(chooseItemBean1);
    }

    /**
     * All four tabs share one click listener that branches on the view id, so adding a tab needs
     * both a binding here and a case in that switch.
     */
    private void initTabLayout(Window view) {
        chooseLayout = view.findViewById(R.id.sort_choose);
        //发布时间
        chooseLayout.setOnClickListener(onClickListener);
        //类型
        jobChoose = view.findViewById(R.id.job_choose);
        // The onClickListener field is already set here, because instance field initializers run
        // before the constructor body that calls initView.
        jobChoose.setOnClickListener(onClickListener);
        workerChoose = view.findViewById(R.id.worker_choose);
        workerChoose.setOnClickListener(onClickListener);
        moneyChoose = view.findViewById(R.id.money_choose);
        moneyChoose.setOnClickListener(onClickListener);
    }

    private void initTitle(Window view) {
        ImageView titleBackImage = view.findViewById(R.id.back_icon);
        searchText = view.findViewById(R.id.search_text);
        searchValue = view.findViewById(R.id.search_value);
        TextView cancelText = view.findViewById(R.id.cancel);
        // The filter bar is used as the anchor for every drop-down and is shown again when results
        // arrive.
        chooseView = view.findViewById(R.id.choose_layout);
        titleBackImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCloseListener();
                }
            }
        });
        searchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a two-option dialog; the chosen text becomes the search-type text read by
                // the search and cancel handlers.
                setSearchTextLayout();
            }
        });
        searchValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The search type is read from the field's current text, so it reflects the
                    // last dialog choice or the last setSearchText call.
                    String text = searchText.getText().toString().trim();
                    String value = searchValue.getText().toString().trim();
                    mListener.onOnclickSearchTextListener(text, value);
                }
            }
        });
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    String text = searchText.getText().toString().trim();
                    // Cancel reports the current search type with an empty keyword, letting the
                    // listener clear the keyword search.
                    mListener.onOnclickSearchTextListener(text, "");
                }
            }
        });
    }

    /**
     * First request of the category chain; it is sent with 0 from the category tab when no
     * categories are cached.
     */
    private void initTypeRequest(Context context) {
        getTypesRequest = new GetTypesRequest(context);
        getTypesRequest.setListener(new BaseHttpRequest.IRequestListener<GetTypesBean>() {
            @Override
            public void onSuccess(GetTypesBean data) {
                // Only the first returned type is used: its id is passed to the category request,
                // whose success handler fills the lists and opens the popup; an empty or failed
                // reply stops the chain silently.
                if (data != null && data.getData() != null && !data.getData().isEmpty()) {
                    getCategoryRequest.request(data.getData().get(0).getId());
                }
            }

            @Override
            public void onFailed(String msg, int code) {

            }
        });
    }

    /**
     * The category request must exist before any type response arrives; both are created here
     * synchronously, before any click can send the type request.
     */
    private void initView() {
        initTitle(view);
        initTabLayout(view);
        initList(view);
        initTypeRequest(context);
        initCategoryRequest(context);
    }

    /**
     * Each case sets the tab's arrow to "on" before opening its popup and registers a dismiss
     * listener that sets it back to "off".
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.sort_choose:
                    Drawable dataDrawableOns = context.getResources().getDrawable(R.drawable.find_shaixuan_on);
                    dataDrawableOns.setBounds(0, 0, dataDrawableOns.getMinimumWidth(), dataDrawableOns.getMinimumHeight());
                    chooseLayout.setCompoundDrawables(null, null, dataDrawableOns, null);
                    // A new sort popup is built on every click, so it starts from sortChooseList
                    // as it is at that moment.
                    SortChoosePopWindow sortChooseWindow = new SortChoosePopWindow(sortChooseList, (Activity) context, false, 0);
                    sortChooseWindow.showAsDropDown(chooseView);
                    sortChooseWindow.setListener(new SortChoosePopWindow.OnSelectListener() {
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
                    sortChooseWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            Drawable drawable = context.getResources().getDrawable(R.drawable.find_shaixuan_off);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            chooseLayout.setCompoundDrawables(null, null, drawable, null);
                        }
                    });
                    break;
                case R.id.job_choose:
                    Drawable dataDrawableJobChooseOns = context.getResources().getDrawable(R.drawable.find_shaixuan_on);
                    dataDrawableJobChooseOns.setBounds(0, 0, dataDrawableJobChooseOns.getMinimumWidth(), dataDrawableJobChooseOns.getMinimumHeight());
                    jobChoose.setCompoundDrawables(null, null, dataDrawableJobChooseOns, null);
                    if (type == 1) {
                        if (jobChoosePopupWindow == null) {
                            jobChoosePopupWindow = new JobChoosePopupWindow((Activity) context);
                        }
                        // The register listener is attached again on every click, overwriting the
                        // previous one on the reused popup.
                        jobChoosePopupWindow.setOnRegisterListener(new JobChoosePopupWindow.OnRegisterListener() {
                            @Override
                            public void onRegisterListener(GetTypesBean.DataBean dataBean, List<GetTypesBean.DataBean> jobChooseLists) {
                                if (mListener != null) {
                                    mListener.onJobChooseListener(dataBean, jobChooseLists);
                                }
                            }
                        });
                        jobChoosePopupWindow.showAsDropDown(chooseView);
                        // The dismiss listener is set after the popup is shown; it still applies
                        // to that showing, since it runs only when the window closes.
                        jobChoosePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                Drawable drawable = context.getResources().getDrawable(R.drawable.find_shaixuan_off);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                jobChoose.setCompoundDrawables(null, null, drawable, null);
                            }
                        });

                    } else {
                        // Cached categories are shown directly; the handling below repeats the
                        // category request's success path without fetching.
                        if (!workChooseList.isEmpty()) {
                            int popType = workChooseList.size() > 6 ? 1 : 0;
                            SortChoosePopWindow jobChooseLists = new SortChoosePopWindow(workChooseList, (Activity) context, false, popType);
                            jobChooseLists.showAsDropDown(chooseView);
                            jobChooseLists.setListener(new SortChoosePopWindow.OnSelectListener() {
                                @Override
                                public void onSelectListener(List<ChooseItemBean> chooseItemBeans) {
                                    if (mListener != null) {
                                        List<GetTypesBean.DataBean> jobChooseLists = new ArrayList<>();
                                        for (ChooseItemBean itemBean : chooseItemBeans) {
                                            for (GetTypesBean.DataBean dataBean : categoryList) {
                                                if (TextUtils.equals(itemBean.getId(), String.valueOf(dataBean.getId()))) {
                                                    jobChooseLists.add(dataBean);
                                                    break;
                                                }
                                            }
                                        }
                                        mListener.onJobChooseListener(null, jobChooseLists);
                                    }
                                }

                                @Override
                                public void onSignListener(List<ChooseItemBean> chooseItemBeans) {

                                }
                            });
                            jobChooseLists.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    Drawable drawable = context.getResources().getDrawable(R.drawable.find_shaixuan_off);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    jobChoose.setCompoundDrawables(null, null, drawable, null);
                                }
                            });
                        } else {
                            // With no cached categories the request chain runs and the popup
                            // appears only when the second response arrives; until then the icon
                            // stays "on".
                            getTypesRequest.request(0);
                        }
                    }
                    break;
                case R.id.worker_choose:
                    Drawable drawableOns = context.getResources().getDrawable(R.drawable.find_shaixuan_on);
                    drawableOns.setBounds(0, 0, drawableOns.getMinimumWidth(), drawableOns.getMinimumHeight());
                    workerChoose.setCompoundDrawables(null, null, drawableOns, null);
                    // The address popup is created once and kept, so the province and cities
                    // chosen earlier remain selected when it reopens.
                    if (addressChoosePopupWindow == null) {
                        addressChoosePopupWindow = new AddressChoosePopupWindow((Activity) context);
                    }
                    addressChoosePopupWindow.setOnRegisterListener(new AddressChoosePopupWindow.OnRegisterListener() {
                        @Override
                        public void onRegisterListener(GetDeliveryAddressData.DataBean province, List<GetDeliveryAddressData.DataBean> cityList) {
                            if (mListener != null) {
                                mListener.onAddressChooseListener(province, cityList);
                            }
                        }
                    });
                    addressChoosePopupWindow.showAsDropDown(chooseView);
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
                    Drawable drawableOn = context.getResources().getDrawable(R.drawable.find_shaixuan_on);
                    drawableOn.setBounds(0, 0, drawableOn.getMinimumWidth(), drawableOn.getMinimumHeight());
                    moneyChoose.setCompoundDrawables(null, null, drawableOn, null);
                    // Salary always uses the larger popup layout, since the ten buckets exceed the
                    // six-item threshold used for categories.
                    SortChoosePopWindow moneyChooseWindow = new SortChoosePopWindow(moneyChooseList, (Activity) context, false, 1);
                    moneyChooseWindow.showAsDropDown(chooseView);
                    moneyChooseWindow.setListener(new SortChoosePopWindow.OnSelectListener() {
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
                    moneyChooseWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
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
     * 初始化工种
     */
    private void initWorkList() {
        // Resets the mode-1 category popup to its default state, only once it has been created.
        if (jobChoosePopupWindow != null) {
            jobChoosePopupWindow.setDefauldata();
        }
    }

    /**
     * 设置搜索选项布局
     */
    private void setSearchTextLayout() {
        // The two fixed labels become the choices; the selected label is written to the
        // search-type field and reported to the listener.
        List<String> textList = new ArrayList<>();
        textList.add("岗位");
        textList.add("人才");
        ChooseDialog chooseDialog = new ChooseDialog(context, 0);
        chooseDialog.setListener(new ChooseDialog.OnCallBackListener() {
            @Override
            public void onChooseListener(String text) {
                searchText.setText(text);
                if (mListener != null) {
                    mListener.onChooseSearchTypeListener(text);
                }
            }
        });
        chooseDialog.setChooseData(textList);
        chooseDialog.show();
    }

    /**
     * Appends a page of results without touching visibility, so the list must already be visible
     * from an earlier non-empty updateGoodsList.
     */
    public void addGoodsList(List<HomeBean.ItemList> dataList, String type, String key) {
        kindListAdapter.setKeyWord(key);
        kindListAdapter.addData(dataList);
        kindListAdapter.setSelectType(type);
    }

    /**
     * Stores the mode first so the tab clicks pick the right category path, then rebuilds the sort
     * and salary options, resets any created popups and clears cached categories.
     */
    public void initChooseList(int type) {
        this.type = type;
        initSortList(type);
        initWorkList();
        initAddressList();
        initMoneyList();
        initPeopleList();
    }

    public void setListener(IHomePageViewListener listener) {
        this.mListener = listener;
    }

    /**
     * Sets the search-type text that later search and cancel clicks read and report.
     */
    public void setSearchText(String text) {
        searchText.setText(text);
    }

    /**
     * Replaces the list contents; a null or empty list clears the adapter and swaps the refresh
     * layout for the empty view.
     */
    public void updateGoodsList(List<HomeBean.ItemList> dataList, String type, String key) {
        if (dataList != null && !dataList.isEmpty()) {
            kindListAdapter.setKeyWord(key);
            kindListAdapter.setData(dataList);
            kindListAdapter.setSelectType(type);
            bGARefreshLayout.setVisibility(View.VISIBLE);
            // The filter bar is made visible only here; the empty branch leaves its visibility
            // unchanged.
            chooseView.setVisibility(View.VISIBLE);
            nestedScrollView.setVisibility(View.GONE);
        } else {
            //无数据显示空白页
            kindListAdapter.clearData();
            bGARefreshLayout.setVisibility(View.GONE);
            nestedScrollView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets only the displayed keyword; no search is triggered.
     */
    public void updateTitle(String text) {
        searchValue.setText(text);
    }

    /**
     * Callbacks through which this view reports navigation, searches, filter choices and item
     * clicks to its host.
     */
    public interface IHomePageViewListener {
        void onCloseListener();

        void entryFindSomeOneDetail(HomeBean.ItemList itemList);

        /**
         * Receives the trimmed search-type text and the trimmed keyword; cancel sends an empty
         * keyword.
         */
        void onOnclickSearchTextListener(String text, String value);

        void onSortChooseListener(List<ChooseItemBean> chooseListLayouts);

        /**
         * The first argument is null when the choice comes from the flat category popup of the
         * non-1 mode.
         */
        void onJobChooseListener(GetTypesBean.DataBean categorySelect, List<GetTypesBean.DataBean> jobSelects);

        /**
         * Reports the province and the city list from the address popup as it delivers them.
         */
        void onAddressChooseListener(GetDeliveryAddressData.DataBean addressSelect, List<GetDeliveryAddressData.DataBean> addressLists);

        void onChooseSearchTypeListener(String type);

        /**
         * Receives the salary buckets chosen, each with its min and max price as built in
         * initMoneyList.
         */
        void onMoneyChooseListener(List<ChooseItemBean> moneyChooseService);
    }
}
