/*
 * Binds the views of a project search page inside a given Window and forwards user actions to an
 * IHomePageViewListener that the host sets. The views are the title bar, four filter tabs and a
 * RecyclerView list. The constructor wires all views at once, but the three option lists behind
 * the filter popups start empty. They hold nothing until refreshChooseList fills them, and the
 * construction-system list is only filled once its network request answers. Each filter tab swaps
 * its right icon to the "on" drawable when tapped and back to "off" when its popup is dismissed.
 * updateGoodsList replaces the list data and switches between the refresh layout and the empty
 * view, while addGoodsList appends to it.
 */
package com.zalbelia.homedoapp.business.findproject.view;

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
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetDeliveryAddressData;
import com.zalbelia.homedoapp.business.findproject.adapter.FindProjectHomeAdapter;
import com.zalbelia.homedoapp.business.findproject.bean.FindProjectBean;
import com.zalbelia.homedoapp.business.findproject.bean.ServiceSystemResult;
import com.zalbelia.homedoapp.business.findproject.net.request.ServiceSystemRequest;
import com.zalbelia.homedoapp.business.findsomeone.bean.ChooseItemBean;
import com.zalbelia.homedoapp.business.findsomeone.view.AddressChoosePopupWindow;
import com.zalbelia.homedoapp.business.findsomeone.view.SortChoosePopWindow;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

import java.util.ArrayList;
import java.util.List;

/*
 * 搜索找项目主页的view
 * */
public class ProjectSearchView {
    /**
     * Created on the first tap of the region tab and reused on later taps. The other three popups
     * are instead built new on every tap.
     */
    private AddressChoosePopupWindow addressChoosePopupWindow = null;
    /**
     * Callbacks to the host. Every call site checks mListener for null, so events that happen
     * before setListener is called are dropped without notice.
     */
    public interface IHomePageViewListener {
        void onOnclickSearchTextListener(String value);

        void onEntryPostDetailListener(FindProjectBean.ItemList value);
        void onSortChooseListener(List<ChooseItemBean> value);
        void  onAddressChooseListener(GetDeliveryAddressData.DataBean privoceName, List<GetDeliveryAddressData.DataBean> selectData);
        void onJobChooseListener(List<ChooseItemBean> value);
        void onMoneyChooseListener(List<ChooseItemBean> value);
    }

    private TextView searchValue;
    private Context context;
    private TextView chooseLayout;
    private TextView jobChoose;
    private TextView workerChoose;

    private NestedScrollView nestedScrollView;
    private BGARefreshLayout bgaRefreshLayout;
    private TextView moneyChoose;
    private FindProjectHomeAdapter findProjectHomeAdapter;
    private IHomePageViewListener mListener;

    /**
     * Passed by reference to SortChoosePopWindow at tap time. The init methods clear and refill
     * them in place, so these references never change and each popup shows the current contents.
     */
    private List<ChooseItemBean> sortChooseList = new ArrayList<>();
    private List<ChooseItemBean> workChooseList = new ArrayList<>();
    private List<ChooseItemBean> moneyChooseList = new ArrayList<>();
    private LinearLayout chooseTitleLayout;

    /**
     * Single handler for the four filter tabs, told apart by view id. Each branch keeps the same
     * order: switch the tab icon to "on", show a popup under chooseTitleLayout, attach the result
     * listener, then attach a dismiss listener that restores the "off" icon.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.sort_choose: {
                    //需要设置bounds
                    Drawable drawable = context.getResources().getDrawable(
                        R.drawable.find_shaixuan_on);
                    //记得把图片设置设置大小，不设置看不到图片
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    // setCompoundDrawables uses the bounds already on the drawable, which is why
                    // setBounds must run first. Without it the drawable has empty bounds.
                    chooseLayout.setCompoundDrawables(null, null, drawable, null);

                    // Sort popup: only onSelectListener forwards to the host, and onSignListener
                    // is left empty.
                    SortChoosePopWindow depositPopWindow = new SortChoosePopWindow(sortChooseList, (Activity) context, false, 0);
                    depositPopWindow.showAsDropDown(chooseTitleLayout);
                    depositPopWindow.setListener(new SortChoosePopWindow.OnSelectListener() {
                        @Override
                        public void onSelectListener(List<ChooseItemBean> value) {
                            if (mListener!= null) {
                                mListener.onSortChooseListener(value);
                            }
                        }

                        @Override
                        public void onSignListener(List<ChooseItemBean> value) {

                        }
                    });
                    depositPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            Drawable drawable = context.getResources().getDrawable(
                                R.drawable.find_shaixuan_off);
                            //记得把图片设置设置大小，不设置看不到图片
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            chooseLayout.setCompoundDrawables(null, null, drawable, null);
                        }
                    });
                    break;
                }
                case R.id.job_choose: {
                    //需要设置bounds
                    Drawable drawable = context.getResources().getDrawable(
                        R.drawable.find_shaixuan_on);
                    //记得把图片设置设置大小，不设置看不到图片
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    jobChoose.setCompoundDrawables(null, null, drawable, null);

                    // Construction-system popup is the reverse of the sort popup. Results come
                    // through onSignListener only, and onSelectListener does nothing here.
                    SortChoosePopWindow depositPopWindow = new SortChoosePopWindow(workChooseList, (Activity) context, true, 1);
                    depositPopWindow.showAsDropDown(chooseTitleLayout);
                    depositPopWindow.setListener(new SortChoosePopWindow.OnSelectListener() {
                        @Override
                        public void onSelectListener(List<ChooseItemBean> value) {

                        }

                        @Override
                        public void onSignListener(List<ChooseItemBean> value) {
                            if (mListener!= null) {
                                mListener.onJobChooseListener(value);
                            }
                        }
                    });

                    depositPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            Drawable drawable = context.getResources().getDrawable(
                                R.drawable.find_shaixuan_off);
                            //记得把图片设置设置大小，不设置看不到图片
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            jobChoose.setCompoundDrawables(null, null, drawable, null);
                        }
                    });

                    break;
                }
                case R.id.worker_choose: {
                    //需要设置bounds
                    Drawable drawable = context.getResources().getDrawable(
                        R.drawable.find_shaixuan_on);
                    //记得把图片设置设置大小，不设置看不到图片
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    workerChoose.setCompoundDrawables(null, null, drawable, null);
                    if(addressChoosePopupWindow == null){
                        addressChoosePopupWindow = new AddressChoosePopupWindow((Activity) context);
                    }
                    // The register listener is set again on every tap of the shared popup. Each
                    // assignment replaces the previous one rather than adding to it.
                    addressChoosePopupWindow.setOnRegisterListener(new AddressChoosePopupWindow.OnRegisterListener() {

                        @Override
                        public void onRegisterListener(GetDeliveryAddressData.DataBean privoceName, List<GetDeliveryAddressData.DataBean> selectData) {
                            if (mListener!= null) {
                                // Passes the chosen province item and the list of selected items
                                // through to the host unchanged.
                                mListener.onAddressChooseListener(privoceName, selectData);
                            }
                        }
                        });
                    addressChoosePopupWindow.showAsDropDown(chooseTitleLayout);

                    addressChoosePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            Drawable drawable = context.getResources().getDrawable(
                                R.drawable.find_shaixuan_off);
                            //记得把图片设置设置大小，不设置看不到图片
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            workerChoose.setCompoundDrawables(null, null, drawable, null);
                        }
                    });

                    break;
                }
                case R.id.money_choose: {
                    //需要设置bounds
                    Drawable drawable = context.getResources().getDrawable(
                        R.drawable.find_shaixuan_on);
                    //记得把图片设置设置大小，不设置看不到图片
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    moneyChoose.setCompoundDrawables(null, null, drawable, null);

                    // Budget popup reports through onSelectListener, like the sort popup. It uses
                    // moneyChooseList, which initMoneyList fills.
                    SortChoosePopWindow depositPopWindow = new SortChoosePopWindow(moneyChooseList, (Activity) context, false, 1);
                    depositPopWindow.showAsDropDown(chooseTitleLayout);
                    depositPopWindow.setListener(new SortChoosePopWindow.OnSelectListener() {
                        @Override
                        public void onSelectListener(List<ChooseItemBean> value) {
                            if (mListener!= null) {
                                mListener.onMoneyChooseListener(value);
                            }
                        }

                        @Override
                        public void onSignListener(List<ChooseItemBean> value) {

                        }
                    });

                    depositPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            Drawable drawable = context.getResources().getDrawable(
                                R.drawable.find_shaixuan_off);
                            //记得把图片设置设置大小，不设置看不到图片
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            moneyChoose.setCompoundDrawables(null, null, drawable, null);
                        }
                    });

                    break;
                }
            }
        }
    };


    /**
     * context must be an Activity. The tab handlers and the back button cast it to Activity, so
     * any other Context would throw ClassCastException on the first tap. initView does not fill
     * the option lists.
     */
    public ProjectSearchView(Context context, Window view) {
        this.context = context;
        initView(view);
    }

    /**
     * Builds five fixed budget ranges; clearing first keeps repeated refreshes from duplicating
     * them. Bounds are written as multiples of 10000, e.g. 10*10000 = 100000 and 100*10000 =
     * 1000000. The fifth entry has minPrice 1000000 and maxPrice 0, the only entry whose max is
     * not above its min.
     */
    private void initMoneyList() {
        moneyChooseList.clear();
        ChooseItemBean chooseItemBean = new ChooseItemBean();
        chooseItemBean.setId("1");
        chooseItemBean.setName("0 - 1千");
        chooseItemBean.setMinPrice(0);
        chooseItemBean.setMaxPrice(1000);
        ChooseItemBean chooseItemBean1 = new ChooseItemBean();
        chooseItemBean1.setId("2");
        chooseItemBean1.setName("1千 - 1万");
        chooseItemBean1.setMinPrice(1000);
        chooseItemBean1.setMaxPrice(10000);
        ChooseItemBean chooseItemBean2 = new ChooseItemBean();
        chooseItemBean2.setId("3");
        chooseItemBean2.setName("1万 - 10万");
        chooseItemBean2.setMinPrice(1*10000);
        chooseItemBean2.setMaxPrice(10*10000);
        ChooseItemBean chooseItemBean3 = new ChooseItemBean();
        chooseItemBean3.setId("4");
        chooseItemBean3.setName("10万 - 100万");
        chooseItemBean3.setMinPrice(10*10000);
        chooseItemBean3.setMaxPrice(100*10000);
        ChooseItemBean chooseItemBean4 = new ChooseItemBean();
        chooseItemBean4.setId("5");
        chooseItemBean4.setName("100万以上");
        chooseItemBean4.setMinPrice(100*10000);
        chooseItemBean4.setMaxPrice(0);
        moneyChooseList.add(chooseItemBean);
        moneyChooseList.add(chooseItemBean1);
        moneyChooseList.add(chooseItemBean2);
        moneyChooseList.add(chooseItemBean3);
        moneyChooseList.add(chooseItemBean4);
    }

    //初始化项目列表界面
    private void initProjectList(Window view) {
        // bgaRefreshLayout and nestedScrollView are shown one at a time by updateGoodsList.
        bgaRefreshLayout = view.findViewById(R.id.home_refresh);
        nestedScrollView = view.findViewById(R.id.empty_view);
        RecyclerView list = view.findViewById(R.id.category_home_rv);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setNestedScrollingEnabled(false);
        // Item taps and expand taps both come back through this callback. Only item taps reach the
        // host; expand toggling is handled right here.
        findProjectHomeAdapter = new FindProjectHomeAdapter(context, R.layout.find_project_home_item);
        findProjectHomeAdapter.setListener(new FindProjectHomeAdapter.CallBackListener() {
            @Override
            public void onItemListener(FindProjectBean.ItemList value) {
                if (mListener!= null) {
                    mListener.onEntryPostDetailListener(value);
                }
            }

            @Override
            public void onSystemExpandListener(FindProjectBean.ItemList value) {
                for(FindProjectBean.ItemList itemList: findProjectHomeAdapter.getData()) {
                    if (value.getDemandId() == itemList.getDemandId()) {
                        itemList.setExpand(!itemList.isExpand());
                    }
                }
                findProjectHomeAdapter.notifyDataSetChanged();
            }
        });
        list.setAdapter(findProjectHomeAdapter);
    }

    /**
     * Only one sort option exists, id "1".
     */
    private void initSortList() {
        sortChooseList.clear();
        ChooseItemBean chooseItemBean = new ChooseItemBean();
        chooseItemBean.setId("1");
        chooseItemBean.setName("最近发布");
        sortChooseList.add(chooseItemBean);
    }

    /**
     * Wires the title bar and the four filter tabs to their handlers. It also keeps
     * chooseTitleLayout, the anchor every filter popup drops down from.
     */
    private void initTitle(Window view) {
        searchValue = view.findViewById(R.id.search_value);
        // Tapping the search field sends its trimmed current text to the host.
        searchValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener!= null) {
                    String value =  searchValue.getText().toString().trim();
                    mListener.onOnclickSearchTextListener(value);
                }
            }
        });
        ImageView backIcon =  view.findViewById(R.id.back_icon);
        chooseTitleLayout  = view.findViewById(R.id.choose_layout);
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) context).finish();
            }
        });
        // The search button always sends an empty string, not the field text. This lets the host
        // tell the two taps apart.
        TextView searchText = view.findViewById(R.id.search_button);
        searchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener!= null) {
                    mListener.onOnclickSearchTextListener("");
                }
            }
        });
        chooseLayout = view.findViewById(R.id.sort_choose);
        chooseLayout.setOnClickListener(onClickListener);
        jobChoose  = view.findViewById(R.id.job_choose);
        jobChoose.setOnClickListener(onClickListener);
        workerChoose = view.findViewById(R.id.worker_choose);
        workerChoose.setOnClickListener(onClickListener);
        moneyChoose = view.findViewById(R.id.money_choose);
        moneyChoose.setOnClickListener(onClickListener);
    }

    /**
     * Title wiring runs before the list setup.
     */
    private void initView(Window view) {
        initTitle(view);
        initProjectList(view);
    }

    /**
     * Clears the system list at once and fills it later, when the request succeeds. On failure, or
     * when the result or its data is null, the list stays empty, so the popup shows no options.
     * Each system becomes an item with only an id and a name, and no prices.
     */
    private void initWorkList() {
        workChooseList.clear();
        ServiceSystemRequest request = new ServiceSystemRequest(context);
        request.setListener(new BaseHttpRequest.IRequestListener<ServiceSystemResult>() {
            @Override
            public void onSuccess(ServiceSystemResult data) {
                if (data != null && data.getData() != null) {
                    for (ServiceSystemResult.DataBean dataBean : data.getData()) {
                        ChooseItemBean chooseItemBean = new ChooseItemBean();
                        chooseItemBean.setId(dataBean.getSystemId());
                        chooseItemBean.setName(dataBean.getSystemName());
                        workChooseList.add(chooseItemBean);
                    }
                }
            }

            @Override
            public void onFailed(String message, int statusCode) {
            }
        });
        request.request();
    }

    /**
     * Appends a page of items to what is already loaded. Unlike updateGoodsList, it does not
     * switch the empty view.
     */
    public void addGoodsList(List<FindProjectBean.ItemList> data) {
        findProjectHomeAdapter.addData(data);
    }

    /**
     * Rebuilds all three option lists. The sort and budget lists are ready when this returns, but
     * the system list waits for its request.
     */
    public void refreshChooseList() {
        initSortList();
        initWorkList();
        initMoneyList();
    }
    /**
     * A null or empty text puts back the default tab label. The same rule holds for the other
     * three setters below.
     */
    public void setChooseLayoutText(String text) {
        chooseLayout.setText(TextUtils.isEmpty(text)?"推荐排序": text);
    }

    public void setJobChooseText(String text) {
        jobChoose.setText(TextUtils.isEmpty(text)?"施工系统": text);
    }

    public void setListener(IHomePageViewListener listener) {
        this.mListener = listener;
    }

    public void setMoneyChooseText(String text) {
        moneyChoose.setText(TextUtils.isEmpty(text)? "预算范围": text);
    }

    public void setWorkerChooseText(String text) {
        workerChoose.setText(TextUtils.isEmpty(text)?"项目区域": text);
    }

    /**
     * Null or empty data clears the adapter, hides the refresh layout and shows the empty view.
     * Any other data replaces the adapter contents and reverses that visibility.
     */
    public void updateGoodsList(List<FindProjectBean.ItemList> data) {
        if (data == null || data.isEmpty()) {
            findProjectHomeAdapter.clearData();
            bgaRefreshLayout.setVisibility(View.GONE);
            nestedScrollView.setVisibility(View.VISIBLE);
        } else {
            findProjectHomeAdapter.setData(data);
            bgaRefreshLayout.setVisibility(View.VISIBLE);
            nestedScrollView.setVisibility(View.GONE);
        }
    }

    /**
     * Despite the parameter name, this sets the field's text, not its hint.
     */
    public void updateTitle(String hint) {
        searchValue.setText(hint);
    }
}
