/*
 * Shows a paged, pull-to-refresh list of the user's orders, each with a complain action that opens
 * ComplainOnlineActivity for that order. onViewCreated wires the views, builds the adapter around
 * the orders list and loads page 1. Each OrderListRequest result replaces the list when page is 1
 * and appends to it otherwise, then switches between the list and the empty layout. The
 * refresh-delegate callbacks and the request listener share page and hasMore: pull-down resets
 * page to 1, and pull-up advances it only while hasMore holds. Optional fragment arguments supply
 * a search keyword for the request.
 */
package com.zalbelia.homedoapp.user_page;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.api.order.request.OrderListRequest;
import com.zalbelia.homedoapp.base.BaseFragment;
import com.zalbelia.homedoapp.common.OnItemClickListener;
import com.zalbelia.homedoapp.user_page.adapter.OrderAdapter;
import com.zalbelia.homedoapp.user_page.bean.UserOrderData;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.view.DataNullLayout;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.ArrayList;
import java.util.List;

public class ComplianOrderListFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {


    /** 没有数据时显示的界面 */
    private DataNullLayout nullDataLayout;
    private RecyclerView recyclerView;
    private BGARefreshLayout refreshLayout;

    /**
     * This is the backing list handed to OrderAdapter. It is only cleared and refilled in place,
     * never reassigned, so the adapter and openComplaint index the same items.
     */
    private List<UserOrderData> orders;
    private OrderAdapter orderAdapter;
    private Dialog loadingDialog;

    private int page = 1;
    private final int pageSize = 1;

    /**
     * Set from the size of each returned page and read by onBGARefreshLayoutBeginLoadingMore to
     * decide whether to request another page.
     */
    private boolean hasMore = true;

    /**
     *是否展示搜索结果
     */
    private boolean isSearch;

    /**
     * 搜索关键字
     */
    private String searchKey = "";


    /**
     * Returns a new fragment with no arguments, so isSearch stays false and searchKey stays "".
     */
    public static ComplianOrderListFragment refreshData(){
        ComplianOrderListFragment fragment = new ComplianOrderListFragment();
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_complian_order_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The order matters. setupNoNetworkLayout finds recyclerView, which initAdapter needs, and
        // creates loadingDialog, which loadOrders shows.
        setupNoNetworkLayout(view);
        initAdapter();
        loadOrders();
    }

    private void setupNoNetworkLayout(View view) {
        loadingDialog = DialogUtil.createLoadingDialog(getActivity());
        recyclerView = (RecyclerView) view.findViewById(R.id.user_order_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        nullDataLayout = (DataNullLayout) view.findViewById(R.id.compliant_null_data_ll);
        initRefreshLayout(view);
    }


    private void initRefreshLayout(View view) {
        refreshLayout = (BGARefreshLayout) view.findViewById(R.id.order_refresh_layout);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(getActivity(), true));
    }

    private void initAdapter() {
        orders = new ArrayList<UserOrderData>();
        orderAdapter = new OrderAdapter(orders);

        orderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
            }
        });

        orderAdapter.setOnComplainClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                openComplaint(position);
            }
        });

        // Without arguments the field defaults stand, so the request goes out with an empty
        // keyword.
        Bundle bundle = getArguments();
        if (bundle != null){
            isSearch = bundle.getBoolean("isSearch",false);
            searchKey=bundle.getString("onSearch.key","");
        }
        recyclerView.setAdapter(orderAdapter);

    }



    private void loadOrders() {
        // loadingDialog is a Dialog, so for a non-null value the VdsAgent branch runs.
        if (!(loadingDialog instanceof Dialog)) {
            loadingDialog.show();
        }
        else {
            VdsAgent.showDialog(loadingDialog);
        }
        OrderListRequest request = new OrderListRequest(getActivity());
        request.setListener(new BaseHttpRequest.IRequestListener(){

            @Override
            public void onSuccess(Object t) {
                onOrdersLoaded((List<UserOrderData>) t);
            }

            @Override
            public void onFailed(String message,int errorCode) {
                loadingDialog.dismiss();
                endRefresh();
                ToastUtil.showToast(message);
            }

            void onOrdersLoaded(List<UserOrderData> orders) {
                loadingDialog.dismiss();

                endRefresh();
                // Page 1, from the first load or a pull-down refresh, replaces the list; any later
                // page appends to it. page must therefore be set before loadOrders is called.
                if (1 == page) {
                    showOrders(orders, false);
                }
                else {
                    showOrders(orders, true);
                }

                if (orders != null){
                    // A page with fewer than 10 items ends paging. For example, 10 items keeps
                    // hasMore true and allows another pull-up, while 7 items sets it false. A null
                    // result leaves hasMore unchanged.
                    if (orders.size()<10){
                        hasMore = false;
                    }else{
                        hasMore = true;
                    }
                }
            }
        });
        request.send(page,searchKey);
    }

    private void showOrders(List<UserOrderData> orders, boolean isLoadingMore) {
        if (isLoadingMore) {
            appendOrders(orders);
        }
        else {
            replaceOrders(orders);
        }
        // This runs after both paths, so the empty view reflects the merged list and not just the
        // latest page.
        updateEmptyView();
        LogUtil.info("aaaa", "----" + orders.size());
    }

    private void updateEmptyView() {
        // An empty list hides the whole refresh layout, so pull-down is not reachable while the
        // empty layout is showing.
        if (this.orders.size() == 0) {
            refreshLayout.setVisibility(View.GONE);
            nullDataLayout.setVisibility(View.VISIBLE);
        }else{
            refreshLayout.setVisibility(View.VISIBLE);
            nullDataLayout.setVisibility(View.INVISIBLE);
        }

    }

    private void replaceOrders(List<UserOrderData> orders) {
        // Clears and refills the same list object rather than replacing it, so it stays the list
        // given to OrderAdapter.
        this.orders.clear();
        appendOrders(orders);
    }

    private void appendOrders(List<UserOrderData> orders) {
        this.orders.addAll(orders);
        orderAdapter.notifyDataSetChanged();
    }

    public void refreshOrders() {
        page = 1;
        loadOrders();
    }

    private void loadNextPage() {
        page++;
        loadOrders();
    }

    /**
     * Both indicators are ended because one listener serves refresh and load-more, and it does not
     * track which one started the request.
     */
    private void endRefresh() {
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }


    public void openComplaint(int position) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), ComplainOnlineActivity.class);
        intent.putExtra("POSITION", position);
        // position comes from the complain click. The whole UserOrderData goes under "order.id",
        // which ComplainOnlineActivity reads back as a serializable UserOrderData.
        intent.putExtra("order.id", orders.get(position));

        startActivity(intent);
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        //刷新
        refreshOrders();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        //加载更多
        boolean loadMore=false;
        // When hasMore is false, no request is sent and false is returned. Otherwise page is
        // advanced first, and loadOrders then uses the new value.
        if(hasMore) {
            loadNextPage();
            loadMore=true;
        }
        return loadMore;
    }
}
