/*
 * Runs the tail-goods search result screen inside a Window. It wires up a title bar, four filter
 * tabs and a result list, and passes user actions to one IHomePageViewListener. The constructor
 * runs initView, which looks up every view and builds the category request, so all view fields are
 * set before the host calls any public method. Each filter tab opens a drop-down popup under the
 * choose layout. The sort and logistics options are built in code on the first tap, while the
 * categories are requested once and then cached. While a popup is open its tab shows the "on"
 * icon, and dismissing the popup restores the "off" icon.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.zalbelia.homedoapp.business.findgoods.bean.category.CategoryBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetDeliveryAddressData;
import com.zalbelia.homedoapp.business.findsomeone.bean.ChooseItemBean;
import com.zalbelia.homedoapp.business.findsomeone.dialog.ChooseDialog;
import com.zalbelia.homedoapp.business.findsomeone.view.AddressChoosePopupWindow;
import com.zalbelia.homedoapp.business.findsomeone.view.SortChoosePopWindow;
import com.zalbelia.homedoapp.business.tailgoodsmodule.adapter.TailGoodsSearchListAdapter;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.UserReleaseSourceResult;
import com.zalbelia.homedoapp.net.request.GetTopCategoryListRequest;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain holder, not an Android View. It only finds views in the given Window and attaches
 * listeners, and the host pushes results in through updateGoodsList and addGoodsList.
 */
public class TailGoodsSearchListView {
    /**
     * Every popup constructor and the address popup cast this to Activity, so passing any other
     * Context fails with a ClassCastException when the first filter tab is tapped.
     */
    private Context context;
    /**
     * Only used as the root for findViewById calls, so the Window's content must already contain
     * every id looked up here.
     */
    private Window view;
    private TextView searchText;
    private TextView searchValue;
    private TextView chooseLayout;
    private TailGoodsSearchListAdapter tailGoodsSearchListAdapter;
    /**
     * Built on the first tap of the area tab and reused afterwards, unlike the other popups, which
     * are built again on every tap.
     */
    private AddressChoosePopupWindow addressChoosePopupWindow = null;

    private LinearLayout chooseView;
    private TextView jobChoose;
    private TextView workerChoose;
    private TextView moneyChoose;

    /**
     * Filled by initSortChooseItems only while empty, so it is built once and the same instance is
     * given to every sort popup.
     */
    private List<ChooseItemBean> sortChooseList = new ArrayList<>();
    /**
     * Holds the categories from the last successful response, converted to ChooseItemBean. It
     * stays empty after a failure, so the next tap on the category tab sends the request again.
     */
    private List<ChooseItemBean> categoryBeans = new ArrayList<>();
    private List<ChooseItemBean> logisticsChooseList = new ArrayList<>();
    /**
     * Null until setListener is called; every forwarding callback checks it, so events raised
     * before then are dropped.
     */
    private IHomePageViewListener mListener;
    private BGARefreshLayout bGARefreshLayout;
    private NestedScrollView nestedScrollView;
    /**
     * Created in initView. goodsCategory still checks it for null before sending the request.
     */
    private GetTopCategoryListRequest categoryListRequest;

    /**
     * Builds the whole view tree at once, so the Window must already have its content set when
     * this runs.
     */
    public TailGoodsSearchListView(Context context, Window view) {
        this.context = context;
        this.view = view;
        initView();
    }

    /**
     * One listener shared by all four filter tabs, chosen by view id. Each branch except the
     * category one switches its tab icon to "on" before showing its popup.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.worker_choose:
                    Drawable drawable2 = context.getResources().getDrawable(R.drawable.find_shaixuan_on);
                    drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());//必须设置图片大小，否则不显示
                    workerChoose.setCompoundDrawables(null, null, drawable2, null);
                    // Lazy creation keeps one address popup, so whatever state it keeps between
                    // openings survives across taps.
                    if (addressChoosePopupWindow == null) {
                        addressChoosePopupWindow = new AddressChoosePopupWindow((Activity) context);
                    }
                    // Set again on every tap. The new listener replaces the earlier one instead of
                    // stacking, so a choice is forwarded once.
                    addressChoosePopupWindow.setOnRegisterListener(new AddressChoosePopupWindow.OnRegisterListener() {
                        @Override
                        public void onRegisterListener(GetDeliveryAddressData.DataBean dataBean, List<GetDeliveryAddressData.DataBean> cityList) {
                            if (null != mListener) {
                                mListener.onAddressChooseListener(dataBean, cityList);
                            }
                        }
                    });
                    // All popups drop down from chooseView, the row holding the tabs, not from the
                    // tapped tab itself.
                    addressChoosePopupWindow.showAsDropDown(chooseView);
                    // Restores the "off" icon however the popup is closed, whether by picking an
                    // item or by tapping outside.
                    addressChoosePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            Drawable drawable2 = context.getResources().getDrawable(R.drawable.find_shaixuan_off);
                            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());//必须设置图片大小，否则不显示
                            workerChoose.setCompoundDrawables(null, null, drawable2, null);
                        }
                    });
                    break;
                case R.id.sort_choose:
                    Drawable drawable3 = context.getResources().getDrawable(R.drawable.find_shaixuan_on);
                    drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());//必须设置图片大小，否则不显示
                    chooseLayout.setCompoundDrawables(null, null, drawable3, null);
                    // Builds the sort options only on the first tap; later taps reuse the same
                    // list.
                    if (sortChooseList.isEmpty()) {
                        initSortChooseItems();
                    }
                    // A fresh popup on each tap, always with type 0. The type only varies for the
                    // category popup.
                    SortChoosePopWindow sortChosePopWindow = new SortChoosePopWindow(sortChooseList, (Activity) context, false, 0);
                    sortChosePopWindow.showAsDropDown(chooseView);
                    sortChosePopWindow.setListener(new SortChoosePopWindow.OnSelectListener() {
                        @Override
                        public void onSelectListener(List<ChooseItemBean> select) {
                            if (null != mListener) {
                                mListener.onSortChooseListener(select);
                            }
                        }

                        // Sign events from the popup are not forwarded to the host.
                        @Override
                        public void onSignListener(List<ChooseItemBean> select) {

                        }
                    });
                    sortChosePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            Drawable drawable2 = context.getResources().getDrawable(R.drawable.find_shaixuan_off);
                            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());//必须设置图片大小，否则不显示
                            chooseLayout.setCompoundDrawables(null, null, drawable2, null);
                        }
                    });
                    break;
                case R.id.money_choose:
                    Drawable drawable4 = context.getResources().getDrawable(R.drawable.find_shaixuan_on);
                    drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());//必须设置图片大小，否则不显示
                    moneyChoose.setCompoundDrawables(null, null, drawable4, null);
                    // Builds the three logistics options only on the first tap; later taps reuse
                    // the same list.
                    if (logisticsChooseList.isEmpty()) {
                        initLogisticsChooseItems();
                    }
                    // The money tab opens the logistics option list, and a choice is reported
                    // through onLogisticsChooseListener.
                    SortChoosePopWindow moneyChosePopWindow = new SortChoosePopWindow(logisticsChooseList, (Activity) context, false, 0);
                    moneyChosePopWindow.showAsDropDown(chooseView);
                    moneyChosePopWindow.setListener(new SortChoosePopWindow.OnSelectListener() {
                        @Override
                        public void onSelectListener(List<ChooseItemBean> select) {
                            if (null != mListener) {
                                mListener.onLogisticsChooseListener(select);
                            }
                        }

                        @Override
                        public void onSignListener(List<ChooseItemBean> select) {

                        }
                    });
                    moneyChosePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            Drawable drawable2 = context.getResources().getDrawable(R.drawable.find_shaixuan_off);
                            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());//必须设置图片大小，否则不显示
                            moneyChoose.setCompoundDrawables(null, null, drawable2, null);
                        }
                    });
                    break;
                // Unlike the other tabs, the icon is not switched here. showCategoryWindow does it
                // only once there is data, so a failed request leaves the icon unchanged.
                case R.id.job_choose:
                    goodsCategory();
                    break;
            }
        }
    };

    /**
     * Opens the category popup straight away when categories are cached. Otherwise it sends a
     * request, and the popup opens later from onSuccess. A second tap before the reply sends
     * another request, and each successful reply opens a popup of its own.
     */
    private void goodsCategory() {
        if (!categoryBeans.isEmpty()) {
            showCategoryWindow(categoryBeans);
        } else {
            if (null != categoryListRequest) {
                categoryListRequest.requestTopCategoryList(3);
            }
        }
    }

    private void initCategoryListRequest() {
        categoryListRequest = new GetTopCategoryListRequest(context);
        categoryListRequest.setListener(new BaseHttpRequest.IRequestListener<List<CategoryBean>>() {
            // Shows a centered toast and changes no state, so the cache stays empty and the next
            // tap retries.
            @Override
            public void onFailed(String code, int msgCode) {
                ToastUtils.showNormalCenter("获取产品分类失败");
            }

            @Override
            public void onSuccess(List<CategoryBean> categoryBeanList) {
                // A null or empty response shows a toast instead of a popup and leaves any earlier
                // cache untouched.
                if (null != categoryBeanList && !categoryBeanList.isEmpty()) {
                    // Clearing first means a second successful reply replaces the cached items
                    // instead of appending duplicates.
                    categoryBeans.clear();
                    // Keeps the server's order and copies only the id and the category name into
                    // each option.
                    for (CategoryBean categoryBean : categoryBeanList) {
                        ChooseItemBean chooseItemBean = new ChooseItemBean();
                        chooseItemBean.setId(categoryBean.getId());
                        chooseItemBean.setName(categoryBean.getCategoryName());
                        categoryBeans.add(chooseItemBean);
                    }
                    showCategoryWindow(categoryBeans);
                } else {
                    ToastUtils.showNormalCenter("暂无产品分类数据");
                }
            }
        });
    }


    public void setListener(IHomePageViewListener listener) {
        mListener = listener;
    }

    /**
     * Stores chooseView here; every filter popup later uses it as its anchor, so this must run
     * before any tab can be tapped.
     */
    private void initTitle(Window view) {
        ImageView backIcon = view.findViewById(R.id.back_icon);
        searchText = view.findViewById(R.id.search_text);
        searchValue = view.findViewById(R.id.search_value);
        chooseView = view.findViewById(R.id.choose_layout);

        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onCloseListener();
                }
            }
        });
        // Tapping either the type label or the value field reports the same pair, both trimmed:
        // the type label first and the current value second.
        searchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    String searchTextValue = searchText.getText().toString().trim();
                    String searchValueText = searchValue.getText().toString().trim();
                    mListener.onOnclickSearchTextListener(searchTextValue, searchValueText);
                }
            }
        });
        searchValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    String searchTextValue = searchText.getText().toString().trim();
                    String searchValueText = searchValue.getText().toString().trim();
                    mListener.onOnclickSearchTextListener(searchTextValue, searchValueText);
                }
            }
        });

        // Cancel sends the current type label with an empty value, so the host receives a search
        // with the value cleared.
        TextView cancel = view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    String searchTextValue = searchText.getText().toString().trim();
                    mListener.onOnclickSearchTextListener(searchTextValue, "");
                }
            }
        });
    }

    /**
     * The refresh layout and the empty view are swapped by updateGoodsList, and exactly one of
     * them is visible after each call to it.
     */
    private void initList(Window view) {
        bGARefreshLayout = view.findViewById(R.id.home_refresh);
        nestedScrollView = view.findViewById(R.id.empty_view);
        RecyclerView recyclerView;
        LinearLayoutManager fullyGridLayoutManager = new LinearLayoutManager(context);
        recyclerView = view.findViewById(R.id.category_home_rv);
        recyclerView.setLayoutManager(fullyGridLayoutManager);
        // With nested scrolling off, the RecyclerView does not send nested scroll events to its
        // parents.
        recyclerView.setNestedScrollingEnabled(false);
        tailGoodsSearchListAdapter = new TailGoodsSearchListAdapter(context, R.layout.source_goods_home_list_item);
        recyclerView.setAdapter(tailGoodsSearchListAdapter);
        // Both click variants open the item's detail, and the position argument is ignored.
        tailGoodsSearchListAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<UserReleaseSourceResult.Items>() {
            @Override
            public void onItemClick(UserReleaseSourceResult.Items item, int position) {
                if (null != mListener) {
                    mListener.entryDetail(item);
                }
            }

            @Override
            public void onItemClick(UserReleaseSourceResult.Items item) {
                if (null != mListener) {
                    mListener.entryDetail(item);
                }
            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }
        });
    }

    /**
     * One sort option, id "1". A selection is reported as a list of these items.
     */
    private void initSortChooseItems() {
        sortChooseList.clear();
        ChooseItemBean chooseItemBean = new ChooseItemBean();
        chooseItemBean.setId("1");
        chooseItemBean.setName("最近发布");
        sortChooseList.add(chooseItemBean);
    }

    /**
     * Three logistics options with ids "1", "2" and "3", in the order they are shown.
     */
    private void initLogisticsChooseItems() {
        logisticsChooseList.clear();
        ChooseItemBean chooseItemBean = new ChooseItemBean();
        chooseItemBean.setId("1");
        chooseItemBean.setName("全部支持");
        logisticsChooseList.add(chooseItemBean);
        ChooseItemBean chooseItemBean1 = new ChooseItemBean();
        chooseItemBean1.setId("2");
        chooseItemBean1.setName("供方配送");
        logisticsChooseList.add(chooseItemBean1);
        ChooseItemBean chooseItemBean2 = new ChooseItemBean();
        chooseItemBean2.setId("3");
        chooseItemBean2.setName("需方自提");
        logisticsChooseList.add(chooseItemBean2);
    }

    /**
     * The order matters only in that every view must be bound before a tap can happen. The
     * category request is created last but before any tab can use it.
     */
    private void initView() {
        initTitle(view);
        initTabLayout(view);
        initList(view);
        initCategoryListRequest();
    }


    /**
     * chooseLayout is the sort tab, not the row of tabs; the row is chooseView from initTitle.
     */
    private void initTabLayout(Window view) {
        chooseLayout = view.findViewById(R.id.sort_choose);
        chooseLayout.setOnClickListener(onClickListener);
        jobChoose = view.findViewById(R.id.job_choose);
        jobChoose.setOnClickListener(onClickListener);
        workerChoose = view.findViewById(R.id.worker_choose);
        workerChoose.setOnClickListener(onClickListener);
        moneyChoose = view.findViewById(R.id.money_choose);
        moneyChoose.setOnClickListener(onClickListener);
    }

    /**
     * Offers two search types in a dialog. The chosen text is written into the type label and then
     * reported through onChooseSearchTypeListener.
     */
    private void setSearchTextLayout() {
        List<String> list = new ArrayList<>();
        list.add("货源");
        list.add("求购");
        ChooseDialog chooseDialog = new ChooseDialog(context, 0);
        chooseDialog.setListener(new ChooseDialog.OnCallBackListener() {
            @Override
            public void onChooseListener(String select) {
                searchText.setText(select);
                if (null != mListener) {
                    mListener.onChooseSearchTypeListener(select);
                }
            }
        });
        chooseDialog.setChooseData(list);
        chooseDialog.show();
    }

    /**
     * Sets only the type label and does not call the listener, unlike a choice made in the dialog.
     */
    public void setSearchText(String searchText1) {
        searchText.setText(searchText1);
    }

    /**
     * Sets the value field shown in the title bar without starting a search.
     */
    public void updateTitle(String value) {
        searchValue.setText(value);
    }


    /**
     * Replaces the list contents. For example, a list of 3 items fills the adapter, shows the
     * refresh layout and hides the empty view, while null or an empty list clears the adapter and
     * shows the empty view instead.
     */
    public void updateGoodsList(List<UserReleaseSourceResult.Items> items) {
        if (null != items && !items.isEmpty()) {
            tailGoodsSearchListAdapter.setData(items);
            bGARefreshLayout.setVisibility(View.VISIBLE);
            nestedScrollView.setVisibility(View.GONE);
        } else {
            tailGoodsSearchListAdapter.clearData();
            bGARefreshLayout.setVisibility(View.GONE);
            nestedScrollView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends to the adapter without changing visibility. If the last updateGoodsList call
     * received no items, the appended rows stay hidden behind the empty view.
     */
    public void addGoodsList(List<UserReleaseSourceResult.Items> items) {
        tailGoodsSearchListAdapter.addData(items);
    }

    /**
     * Returns without switching the icon when there are no items. Otherwise it passes type 1 when
     * there are more than 5 categories and 0 otherwise: 6 categories give type 1, and 5 give type
     * 0.
     */
    private void showCategoryWindow(List<ChooseItemBean> categoryBeans) {
        if (categoryBeans.isEmpty()) {
            return;
        }
        Drawable drawable1 = context.getResources().getDrawable(R.drawable.find_shaixuan_on);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());//必须设置图片大小，否则不显示
        jobChoose.setCompoundDrawables(null, null, drawable1, null);
        int type = 0;
        if (categoryBeans.size() > 5) {
            type = 1;
        }
        // A new popup is created each time, backed by the shared categoryBeans list.
        SortChoosePopWindow popWindow = new SortChoosePopWindow(categoryBeans, (Activity) context, false, type);
        popWindow.showAsDropDown(chooseView);
        popWindow.setListener(new SortChoosePopWindow.OnSelectListener() {
            @Override
            public void onSelectListener(List<ChooseItemBean> select) {
                if (null != mListener) {
                    mListener.onCategoryChooseListener(select);
                }
            }

            @Override
            public void onSignListener(List<ChooseItemBean> select) {

            }
        });
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Drawable drawable2 = context.getResources().getDrawable(R.drawable.find_shaixuan_off);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());//必须设置图片大小，否则不显示
                jobChoose.setCompoundDrawables(null, null, drawable2, null);
            }
        });
    }

    /**
     * Implemented by the host, which performs the actual searches, navigation and filtering. This
     * class only gathers the user's input and reports it here.
     */
    public interface IHomePageViewListener {

        /**
         * search carries the trimmed type label and hint carries the trimmed value field, or an
         * empty string when cancel was tapped.
         */
        void onOnclickSearchTextListener(String search, String hint);

        void entryDetail(UserReleaseSourceResult.Items item);

        void onCloseListener();

        void onChooseSearchTypeListener(String value);

        void onCategoryChooseListener(List<ChooseItemBean> mChooseList);

        void onLogisticsChooseListener(List<ChooseItemBean> mChooseList);

        /**
         * Receives the popup's chosen item together with the list of cities it supplied alongside.
         */
        void onAddressChooseListener(GetDeliveryAddressData.DataBean provinceBean, List<GetDeliveryAddressData.DataBean> cityList);

        void onSortChooseListener(List<ChooseItemBean> mChooseList);
    }

}
