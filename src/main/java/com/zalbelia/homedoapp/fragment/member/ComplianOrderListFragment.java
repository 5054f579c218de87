/*
 * Shows a paged, pull-to-refresh list of orders that can be complained about, filtered by a search
 * key taken from the fragment arguments. onViewCreated builds the views, then the adapter and
 * arguments, then fetches the first page. Refresh resets the page and load-more advances it, and
 * both go through requestData, whose callback either replaces the list (first page) or appends to
 * it. mOrderList is the list the adapter displays, mCurPage holds the page last requested, and
 * needLoad allows or blocks further load-more based on the size of the last page. Tapping an
 * item's complain control opens the online complaint screen for that order.
 */
package com.zalbelia.homedoapp.fragment.member;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.member.ComplainOnlineActivity;
import com.zalbelia.homedoapp.adapter.member.ComplainOrderAdapter;
import com.zalbelia.homedoapp.bean.member.UserOrderData;
import com.zalbelia.homedoapp.common.IOnRecyclerItemClickListner;
import com.zalbelia.homedoapp.net.request.member.ComplaintOrderListRequest;
import com.zalbelia.homedoapp.refreshlayout.BGANormalRefreshViewHolder;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.weight.DataNullLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 投诉订单列表，可以搜索
 */
public class ComplianOrderListFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Extra key under which entryComplainOnline puts the whole UserOrderData at the tapped
     * position, not only an id; the two argument keys below are read in initData.
     */
    public static final String INTENT_ORDER_ID = "order.id";
    public static final String KEY_SEARCH = "onSearch.key";
    public static final String IS_SEARCH = "isSearch";
    private ComplainOrderAdapter mAdapter;
    private List<UserOrderData> mOrderList;
    private RecyclerView mUserOrderRv;
    private Dialog mDialog;
    private DataNullLayout mEmptyView;
    private BGARefreshLayout mRefreshLayout;
    private boolean isSearch;
    private String searchKey = "";

    public static ComplianOrderListFragment newInstance() {
        return new ComplianOrderListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_complian_order_list, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Order matters: initData sets the adapter on mUserOrderRv, and requestData uses mDialog
        // and mRefreshLayout, all of which initView creates.
        initView(view);
        initData();
        requestData();
    }

    private void initData() {
        mOrderList = new ArrayList<>();
        // The cast holds because mOrderList is created as an ArrayList just above; fragment and
        // adapter work on the same list, so addData's changes reach the adapter once
        // notifyDataSetChanged runs.
        mAdapter = new ComplainOrderAdapter((ArrayList<UserOrderData>) mOrderList);
        mAdapter.setItemClickListener(new IOnRecyclerItemClickListner() {
            @Override
            public void onItemClick(int position, View view) {

            }
        });
        mAdapter.setComplainOnLineListener(new IOnRecyclerItemClickListner() {
            @Override
            public void onItemClick(int position, View view) {
                entryComplainOnline(position);
            }
        });

        // With no arguments, as from newInstance, the search key stays "" and the request asks for
        // the plain list.
        Bundle arg = getArguments();
        if (arg != null) {
            isSearch = arg.getBoolean(IS_SEARCH, false);
            searchKey = arg.getString(KEY_SEARCH, "");
        }

        mUserOrderRv.setAdapter(mAdapter);

    }

    private void initView(View view) {
        mDialog = DialogTool.createProgressDialog(getActivity());
        mUserOrderRv = (RecyclerView) view.findViewById(R.id.user_order_rv);
        mUserOrderRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mEmptyView = (DataNullLayout) view.findViewById(R.id.compliant_null_data_ll);
        initRefreshLayout(view);
    }


    private void initRefreshLayout(View view) {
        mRefreshLayout = (BGARefreshLayout) view.findViewById(R.id.order_refresh_layout);
        mRefreshLayout.setDelegate(this);
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getActivity(), true));
    }

    /**
     * Starts true so the first pull-up is allowed before any page has been measured; each
     * successful non-null response updates it.
     */
    private boolean needLoad = true;

    private final int FIRST_PAGE_INDEX = 1;//第一夜页码

    private int mCurPage = FIRST_PAGE_INDEX;


    private void loadMoreHttpData() {

        // The page is advanced before the request is sent; a failed request moves it back.
        mCurPage++;
        requestData();
    }

    public void refreshHttpData() {
        // Resetting to the first page is what makes onSuccess replace the list instead of
        // appending.
        mCurPage = FIRST_PAGE_INDEX;
        requestData();
    }


    private void requestData() {
        mDialog.show();
        ComplaintOrderListRequest complaintOrderListRequest = new ComplaintOrderListRequest(getActivity());
        complaintOrderListRequest.setListener(new BaseHttpRequest.IRequestListener<List<UserOrderData>>() {
            @Override
            public void onFailed(String errMsg, int code) {
                // Undoes the early increment from loadMoreHttpData, never going below page 1: a
                // failed load of page 2 returns to page 1, and a failed refresh stays at page 1.
                if (mCurPage > FIRST_PAGE_INDEX) {
                    mCurPage--;
                }
                mDialog.dismiss();
                // Both end calls run whichever gesture started the request, so one helper covers
                // refresh and load-more.
                endRefreshOrLoad();
                ToastUtils.show(errMsg);
            }

            @Override
            public void onSuccess(List<UserOrderData> data) {
                mDialog.dismiss();
                endRefreshOrLoad();
                // Page 1 replaces the shown orders, e.g. after a refresh; any later page is
                // appended to them.
                if (FIRST_PAGE_INDEX == mCurPage) {
                    updateUI(data, false);
                } else {
                    updateUI(data, true);
                }
                if (data == null) {
                    return;
                }
                // A page shorter than 10 items is taken as the last one: 7 items sets needLoad
                // false so the next pull-up is refused, while exactly 10 keeps it allowed.
                if (data.size() < 10) {
                    needLoad = false;
                } else {
                    needLoad = true;
                }
            }
        });

        // Sends the current page and search key; the progress dialog shown above is dismissed in
        // both callbacks.
        complaintOrderListRequest.requestComplaintOrderList(mCurPage, searchKey);

    }

    /**
     * 刷新成功或则加载更多成功的结束
     */
    private void endRefreshOrLoad() {
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }


    /**
     * isLoading方法用来标识是否在进行加载操作
     *
     * @param isLoading
     */

    private void updateUI(List<UserOrderData> userOrderList, boolean isLoading) {
        if (isLoading) {
            addData(userOrderList);
        } else {
            setViewData(userOrderList);
        }

        // Checked after the list changes, so it reflects the combined contents, not only the
        // latest page.
        updateEnmtpView();
        LogUtil.e("aaaa", "----" + userOrderList.size());
    }

    private void updateEnmtpView() {

        // When empty, the whole refresh layout, list included, is hidden and the empty view shown
        // in its place.
        if (mOrderList.size() == 0) {
            mRefreshLayout.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mRefreshLayout.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.INVISIBLE);
        }
    }

    private void setViewData(List<UserOrderData> userOrderList) {
        // Clearing first is what drops earlier pages on a refresh.
        mOrderList.clear();
        addData(userOrderList);
    }

    private void addData(List<UserOrderData> orderList) {
        mOrderList.addAll(orderList);
        mAdapter.notifyDataSetChanged();
    }


    public void entryComplainOnline(int position) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), ComplainOnlineActivity.class);
        intent.putExtra("POSITION", position);
        // position indexes mOrderList, the same list the adapter draws, so it matches the tapped
        // row.
        intent.putExtra(INTENT_ORDER_ID, mOrderList.get(position));
        startActivity(intent);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        refreshHttpData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning true after starting the request pairs with endLoadingMore, which both request
        // callbacks call; false reports that no load was started.
        if (needLoad) {//需要加载
            loadMoreHttpData();
            return true;
        } else {
            return false;
        }
    }

}
