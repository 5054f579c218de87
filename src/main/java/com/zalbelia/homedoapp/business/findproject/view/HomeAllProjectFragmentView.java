/*
 * Binds the all-projects tab of the find-project home screen: a filter bar with four dropdowns
 * (sort, construction system, region, budget) above a list of project and ad items. The
 * constructor wires the views, but the three option lists stay empty until refreshChooseList is
 * called, so it must run before the sort, job and money popups can offer anything. Each filter
 * popup reports its selection to the IHomePageViewListener set via setListener. That listener also
 * gets item and banner taps. updateGoodsList swaps between the list and an empty-state layout,
 * while addGoodsList only replaces the adapter data.
 */
package com.zalbelia.homedoapp.business.findproject.view;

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

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetDeliveryAddressData;
import com.zalbelia.homedoapp.business.findproject.adapter.FindProjectHomeWithAdAdapter;
import com.zalbelia.homedoapp.business.findproject.bean.FindProjectBean;
import com.zalbelia.homedoapp.business.findproject.bean.FindProjectHomeListMultyBean;
import com.zalbelia.homedoapp.business.findproject.bean.ServiceSystemResult;
import com.zalbelia.homedoapp.business.findproject.net.request.ServiceSystemRequest;
import com.zalbelia.homedoapp.business.findsomeone.bean.ChooseItemBean;
import com.zalbelia.homedoapp.business.findsomeone.bean.HomeBannerAdBean;
import com.zalbelia.homedoapp.business.findsomeone.view.AddressChoosePopupWindow;
import com.zalbelia.homedoapp.business.findsomeone.view.SortChoosePopWindow;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

import java.util.ArrayList;
import java.util.List;

public class HomeAllProjectFragmentView {

    private Context context;
    private BGARefreshLayout bgaRefreshLayout;
    private NestedScrollView nestedScrollView;
    private TextView tvEmtyHit;
    private View view;

    private RelativeLayout emptyLayout;
    private FindProjectHomeWithAdAdapter findProjectHomeAdapter;

    private LinearLayout chooseTitleLayout;
    private TextView chooseLayout;
    private TextView jobChoose;
    private TextView workerChoose;
    private TextView moneyChoose;

    private AddressChoosePopupWindow addressChoosePopupWindow;

    /**
     * Receives every filter and item event. Only the popup callbacks check it for null, so item
     * and banner taps need setListener to have run first.
     */
    private IHomePageViewListener mListener;

    /**
     * Initial backing list handed to the adapter. Later setNewData calls replace the adapter's
     * data, so this list is not kept in sync afterwards.
     */
    private List<FindProjectHomeListMultyBean> multyList = new ArrayList<>();

    /**
     * Options for the sort, job and money popups. Each init method clears its list before
     * refilling it, so repeated refreshChooseList calls do not stack duplicates.
     */
    private List<ChooseItemBean> sortChooseList = new ArrayList<>();
    private List<ChooseItemBean> workChooseList = new ArrayList<>();
    private List<ChooseItemBean> moneyChooseList = new ArrayList<>();

    public HomeAllProjectFragmentView(Context context, View view) {
        this.context = context;
        this.view = view;
        // The region popup is created lazily on the first region tap and then reused, so it keeps
        // its own state between openings.
        addressChoosePopupWindow = null;
        initView();
    }

    /**
     * Clears the construction-system options right away and refills them asynchronously from the
     * server. Until the response arrives, or if the request fails, the list stays empty.
     */
    private void initWorkList() {
        workChooseList.clear();
        ServiceSystemRequest request = new ServiceSystemRequest(context);
        request.setListener(new BaseHttpRequest.IRequestListener<ServiceSystemResult>() {
            @Override
            public void onSuccess(ServiceSystemResult data) {
                if (data != null && data.getData() != null) {
                    // Each server entry becomes one option, with the system id as option id and
                    // the system name as label.
                    for (ServiceSystemResult.DataBean bean : data.getData()) {
                        ChooseItemBean chooseItemBean = new ChooseItemBean();
                        chooseItemBean.setId(bean.getSystemId());
                        chooseItemBean.setName(bean.getSystemName());
                        workChooseList.add(chooseItemBean);
                    }
                }
            }

            @Override
            public void onFailed(String message, int from) {

            }
        });
        request.request();
    }

    /**
     * Builds five fixed budget ranges with ids 1 to 5. Neighbouring ranges share their boundary
     * value; for example, 1000.0 is both the maximum of id 1 and the minimum of id 2.
     */
    private void initMoneyList() {
        moneyChooseList.clear();

        ChooseItemBean chooseItemBean = new ChooseItemBean();
        chooseItemBean.setId("1");
        chooseItemBean.setName("0 - 1千");
        chooseItemBean.setMinPrice(0.0);
        chooseItemBean.setMaxPrice(1000.0);

        ChooseItemBean chooseItemBean2 = new ChooseItemBean();
        chooseItemBean2.setId("2");
        chooseItemBean2.setName("1千 - 1万");
        chooseItemBean2.setMinPrice(1000.0);
        chooseItemBean2.setMaxPrice(10000.0);

        ChooseItemBean chooseItemBean3 = new ChooseItemBean();
        chooseItemBean3.setId("3");
        chooseItemBean3.setName("1万 - 10万");
        chooseItemBean3.setMinPrice(10000.0);
        chooseItemBean3.setMaxPrice(100000.0);

        ChooseItemBean chooseItemBean4 = new ChooseItemBean();
        chooseItemBean4.setId("4");
        chooseItemBean4.setName("10万 - 100万");
        chooseItemBean4.setMinPrice(100000.0);
        chooseItemBean4.setMaxPrice(1000000.0);

        ChooseItemBean chooseItemBean5 = new ChooseItemBean();
        chooseItemBean5.setId("5");
        chooseItemBean5.setName("100万以上");
        chooseItemBean5.setMinPrice(1000000.0);
        // Unlike the others, this last range has a maximum of 0.0, below its minimum of 1000000.0.
        // Code that filters on these bounds sees that pair as given.
        chooseItemBean5.setMaxPrice(0.0);

        moneyChooseList.add(chooseItemBean);
        moneyChooseList.add(chooseItemBean2);
        moneyChooseList.add(chooseItemBean3);
        moneyChooseList.add(chooseItemBean4);
        moneyChooseList.add(chooseItemBean5);
    }

    /**
     * Finds the refresh layout, empty-state views and recycler in the inflated layout, and hooks
     * the adapter callbacks to mListener.
     */
    private void initProjectList(View view) {
        bgaRefreshLayout = (BGARefreshLayout) view.findViewById(R.id.home_refresh);
        emptyLayout = (RelativeLayout) view.findViewById(R.id.emptyLayout);
        ImageView emptyImageView = (ImageView) view.findViewById(R.id.imgEmpty);
        emptyImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.news_null_collect));
        tvEmtyHit = (TextView) view.findViewById(R.id.tvEmtyHit);
        nestedScrollView = (NestedScrollView) view.findViewById(R.id.nested_scroll);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        RecyclerView category2rv = (RecyclerView) view.findViewById(R.id.category_home_rv);
        category2rv.setLayoutManager(linearLayoutManager);
        // Nested scrolling is turned off so the recycler scrolls together with its scrolling
        // parent rather than on its own.
        category2rv.setNestedScrollingEnabled(false);
        findProjectHomeAdapter = new FindProjectHomeWithAdAdapter(multyList);
        category2rv.setAdapter(findProjectHomeAdapter);
        findProjectHomeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which setNewData may have
                // replaced, so it is read from the adapter rather than from multyList.
                FindProjectHomeListMultyBean itemsBean = (FindProjectHomeListMultyBean) adapter.getData().get(position);
                mListener.onEntryPostDetailListener(itemsBean);
            }
        });
        findProjectHomeAdapter.setListener(new FindProjectHomeWithAdAdapter.CallBackListener() {
            @Override
            public void onBannerClick(HomeBannerAdBean.DataBean.BannerListBean.ItemsBean itemsBean) {
                mListener.onAdBannerClick(itemsBean);
            }

            @Override
            public void onSystemExpandListener(FindProjectBean.ItemList itemList) {
                // Toggles the expanded state of every item whose normal-list entry has the same
                // demand id as the tapped one. Items with no normal-list entry are skipped. The
                // whole list is then redrawn, because the matching rows are not tracked by
                // position.
                if (itemList == null || findProjectHomeAdapter == null) return;
                for (FindProjectHomeListMultyBean bean : findProjectHomeAdapter.getData()) {
                    FindProjectBean.ItemList systemBean = bean.getNormalList();
                    if (systemBean != null) {
                        if (itemList.getDemandId() == systemBean.getDemandId()) {
                            systemBean.setExpand(!systemBean.isExpand());
                        }
                    }
                }
                findProjectHomeAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Two sort options, with id 1 checked by default. Its label matches the text initTitle puts on
     * the sort button.
     */
    private void initSortList() {
        sortChooseList.clear();

        ChooseItemBean chooseItemBean = new ChooseItemBean();
        chooseItemBean.setId("1");
        chooseItemBean.setCheck(true);
        chooseItemBean.setName("最近发布");

        ChooseItemBean chooseItemBean2 = new ChooseItemBean();
        chooseItemBean2.setId("2");
        chooseItemBean2.setName("施工时间");
        chooseItemBean2.setCheck(false);

        sortChooseList.add(chooseItemBean);
        sortChooseList.add(chooseItemBean2);

    }

    /**
     * Each of the four filter buttons shares one click listener. It is already non-null here
     * because field initialisers run before the constructor body calls initView.
     */
    private void initTitle(View view) {
        chooseTitleLayout = (LinearLayout) view.findViewById(R.id.choose_layout);
        chooseLayout = (TextView) view.findViewById(R.id.sort_choose);
        chooseLayout.setOnClickListener(onClickListener);
        chooseLayout.setText("最近发布");
        jobChoose = (TextView) view.findViewById(R.id.job_choose);
        jobChoose.setOnClickListener(onClickListener);
        workerChoose = (TextView) view.findViewById(R.id.worker_choose);
        workerChoose.setOnClickListener(onClickListener);
        moneyChoose = (TextView) view.findViewById(R.id.money_choose);
        moneyChoose.setOnClickListener(onClickListener);
    }

    private void initView() {
        initTitle(view);
        initProjectList(view);
    }

    /**
     * Each filter tap swaps the button's right-hand icon to its "on" drawable, shows a popup under
     * the filter bar and routes the popup's result to mListener. The dismiss listener restores the
     * "off" drawable. The context is cast to Activity, so this view needs an Activity context.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.job_choose:
                    Drawable drawable1 = context.getResources().getDrawable(R.drawable.find_shaixuan_on);
                    // setCompoundDrawables uses the drawable's existing bounds, so they are set to
                    // its minimum size first, or the icon would not show.
                    drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                    jobChoose.setCompoundDrawables(null, null, drawable1, null);
                    // A new job popup is built on every tap from the current workChooseList. Its
                    // result arrives through onSignListener, and its onSelectListener is left
                    // empty.
                    SortChoosePopWindow jobChoosePopWindow = new SortChoosePopWindow(workChooseList, (Activity) context, true, 1);
                    jobChoosePopWindow.showAsDropDown(chooseTitleLayout);
                    jobChoosePopWindow.setListener(new SortChoosePopWindow.OnSelectListener() {
                        @Override
                        public void onSelectListener(List<ChooseItemBean> beanList) { }

                        @Override
                        public void onSignListener(List<ChooseItemBean> beanList) {
                            if (mListener != null) {
                                mListener.onJobChooseListener(beanList);
                            }
                        }
                    });
                    jobChoosePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            Drawable drawable = context.getResources().getDrawable(R.drawable.find_shaixuan_off);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            jobChoose.setCompoundDrawables(null, null , drawable, null);
                        }
                    });
                    break;
                case R.id.money_choose:
                    Drawable drawable3 = context.getResources().getDrawable(R.drawable.find_shaixuan_on);
                    drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                    moneyChoose.setCompoundDrawables(null, null, drawable3, null);
                    // The money popup reports through onSelectListener, the reverse of the job
                    // popup, so the callback that forwards differs per popup.
                    SortChoosePopWindow moneyChoosePopWindow = new SortChoosePopWindow(moneyChooseList, (Activity) context, false, 1);
                    moneyChoosePopWindow.showAsDropDown(chooseTitleLayout);
                    moneyChoosePopWindow.setListener(new SortChoosePopWindow.OnSelectListener() {
                        @Override
                        public void onSelectListener(List<ChooseItemBean> beanList) {
                            if (mListener != null) {
                                mListener.onMoneyChooseListener(beanList);
                            }
                        }

                        @Override
                        public void onSignListener(List<ChooseItemBean> beanList) { }
                    });
                    moneyChoosePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            Drawable drawable = context.getResources().getDrawable(R.drawable.find_shaixuan_off);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            moneyChoose.setCompoundDrawables(null, null , drawable, null);
                        }
                    });
                    break;
                case R.id.sort_choose:
                    Drawable drawable = context.getResources().getDrawable(R.drawable.find_shaixuan_on);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    chooseLayout.setCompoundDrawables(null, null , drawable, null);
                    // The sort popup is rebuilt on each tap from sortChooseList and forwards
                    // through onSelectListener.
                    SortChoosePopWindow sortChoosePopWindow = new SortChoosePopWindow(sortChooseList, (Activity) context, false, 0);
                    sortChoosePopWindow.showAsDropDown(chooseTitleLayout);
                    sortChoosePopWindow.setListener(new SortChoosePopWindow.OnSelectListener() {
                        @Override
                        public void onSelectListener(List<ChooseItemBean> beanList) {
                            if (mListener != null) {
                                mListener.onSortChooseListener(beanList);
                            }
                        }

                        @Override
                        public void onSignListener(List<ChooseItemBean> beanList) { }
                    });
                    sortChoosePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            Drawable drawable = context.getResources().getDrawable(R.drawable.find_shaixuan_off);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            chooseLayout.setCompoundDrawables(null, null , drawable, null);
                        }
                    });
                    break;
                case R.id.worker_choose:
                    Drawable drawable2 = context.getResources().getDrawable(R.drawable.find_shaixuan_on);
                    drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                    workerChoose.setCompoundDrawables(null, null, drawable2, null);
                    // Unlike the other filters, the region popup is reused. Its register and
                    // dismiss listeners are set again on every tap, each replacing the previous
                    // one.
                    if (addressChoosePopupWindow == null) {
                        addressChoosePopupWindow = new AddressChoosePopupWindow((Activity) context);
                    }
                    addressChoosePopupWindow.setOnRegisterListener(new AddressChoosePopupWindow.OnRegisterListener() {
                        @Override
                        public void onRegisterListener(GetDeliveryAddressData.DataBean province, List<GetDeliveryAddressData.DataBean> selectCitys) {
                            if (mListener != null) {
                                mListener.onAddressChooseListener(province, selectCitys);
                            }
                        }
                    });
                    addressChoosePopupWindow.showAsDropDown(chooseTitleLayout);
                    addressChoosePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            Drawable drawable = context.getResources().getDrawable(R.drawable.find_shaixuan_off);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            workerChoose.setCompoundDrawables(null, null , drawable, null);
                        }
                    });
                    break;
            }
        }
    };

    /**
     * Rebuilds all three popup option lists. The sort and money lists are filled at once, while
     * the job list fills only after its network response.
     */
    public void refreshChooseList() {
        initSortList();
        initWorkList();
        initMoneyList();
    }

    /**
     * A null or empty text falls back to a fixed default label. For the sort button, that default
     * differs from the initial label set in initTitle.
     */
    public void setChooseLayoutText(String text) {
        chooseLayout.setText(TextUtils.isEmpty(text) ? "推荐排序" : text);
    }

    public void setJobChooseText(String text) {
        jobChoose.setText(TextUtils.isEmpty(text) ? "施工系统" : text);
    }

    public void setWorkerChooseText(String text) {
        workerChoose.setText(TextUtils.isEmpty(text) ? "项目区域" : text);
    }

    public void setMoneyChooseText(String text) {
        moneyChoose.setText(TextUtils.isEmpty(text) ? "预算范围" : text);
    }

    public void setListener (IHomePageViewListener listener) {
        mListener = listener;
    }

    /**
     * Replaces the adapter's data with the given list without touching the empty-state views, so
     * it is only suited to a list already known to be non-empty.
     */
    public void addGoodsList (List<FindProjectHomeListMultyBean> list) {
        findProjectHomeAdapter.setNewData(list);
    }

    /**
     * A null or empty list clears the adapter, hides the refresh layout and shows the empty layout
     * and scroll view with a hint. A non-empty list does the reverse and clears the hint, so only
     * one of the two areas is visible at a time.
     */
    public void updateGoodsList (List<FindProjectHomeListMultyBean> list) {
        if (list == null || list.isEmpty()) {
            findProjectHomeAdapter.setNewData(null);
            bgaRefreshLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            nestedScrollView.setVisibility(View.VISIBLE);
            tvEmtyHit.setText("暂无列表数据");
        } else {
            findProjectHomeAdapter.setNewData(list);
            bgaRefreshLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            nestedScrollView.setVisibility(View.GONE);
            tvEmtyHit.setText("");
        }
    }

    /**
     * Implemented by the hosting screen, which receives the taps and filter selections collected
     * here. The money, job and sort methods receive the option list the popup passes back.
     */
    public interface IHomePageViewListener {
        void onEntryPostDetailListener (FindProjectHomeListMultyBean itemsBean);
        void onAdBannerClick (HomeBannerAdBean.DataBean.BannerListBean.ItemsBean itemsBean);
        void onMoneyChooseListener (List<ChooseItemBean> selectCitys);
        void onAddressChooseListener (GetDeliveryAddressData.DataBean provinceBean, List<GetDeliveryAddressData.DataBean> selectCitys);
        void onJobChooseListener (List<ChooseItemBean> selectCitys);
        void onSortChooseListener (List<ChooseItemBean> selectCitys);
    }
}
