/*
 * Shows a paged list of exchange orders for one status, with pull-to-refresh and load-more.
 * requestOrders fetches currentPage for orderStatus. A response for the first page replaces the
 * list, later pages are appended, and hasMore is set from whether a full page of 10 came back.
 * Pull-to-refresh resets to page 1, and load-more advances the page only while hasMore is true.
 * The static needRefresh flag lets other code ask for a reload on the next onResume, and every
 * request clears it. Tapping a row opens ExchangeOrderDetailActivity, and an empty result shows a
 * DataNullLayout whose button opens the points mall home page.
 */
package com.zalbelia.homedoapp.score_mall.exchange_record;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.base.BaseFragment;
import com.zalbelia.homedoapp.common.OnItemClickListener;
import com.zalbelia.homedoapp.request.exchange.list.ExchangeListRequest;
import com.zalbelia.homedoapp.score_mall.exchange_record.adapter.ExchangeRecordAdapter;
import com.zalbelia.homedoapp.score_mall.exchange_record.bean.ExchangeOrderStatus;
import com.zalbelia.homedoapp.score_mall.exchange_record.bean.UserExchangeOrderData;
import com.zalbelia.homedoapp.score_mall.homepage.ScoreMallHomePageActivity;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.view.DataNullLayout;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 兑换记录列表展示
 * 所属模块: 积分商城
 */
public class ExchangeRecordFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Null for the "all" tab; it is passed as-is to the list request.
     */
    private ExchangeOrderStatus orderStatus;
    private View rootView;
    private BGARefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private DataNullLayout emptyView;
    private LoadingDialog loadingDialog;
    /**
     * Shared with the adapter and changed only in place with clear and addAll, so the adapter
     * always sees the current rows.
     */
    private List<UserExchangeOrderData> orderList;
    private ExchangeRecordAdapter adapter;
    /**
     * Recomputed from every successful response; it gates onBGARefreshLayoutBeginLoadingMore.
     */
    private boolean hasMore = true;
    /**
     * True until the first pull-to-refresh or load-more; after that, later requests, including
     * onResume reloads, show no dialog from requestOrders.
     */
    private boolean showLoading = true;

    private final int firstPage = 1;
    private int currentPage = firstPage;
    /**
     * Static, so it is shared by every instance; a request from any instance clears it for all of
     * them.
     */
    public static boolean needRefresh = false;

    public static ExchangeRecordFragment newInstance() {
        return new ExchangeRecordFragment();
    }

    public void setOrderStatus(ExchangeOrderStatus orderStatus) {
        this.orderStatus = orderStatus;
    }

    public ExchangeOrderStatus getOrderStatus() {
        return this.orderStatus;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Clears the application-wide reload flag before the base class's onCreate runs.
        BaseApplication.needReload = false;
        super.onCreate(savedInstanceState);
        loadingDialog = DialogUtil.createLoadingDialog(getActivity());
        loadingDialog.setCancelable(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_exchange_list, container, false);
        initRefreshLayout(rootView);
        // The request starts before initData creates the list and the adapter; its callback uses
        // both, so they must exist by the time the response arrives.
        refreshData();
        initData();
        setupNoNetworkLayout(rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            refreshData();
        }
    }

    private void initData() {
        orderList = new ArrayList<>();
        adapter = new ExchangeRecordAdapter(orderList);
    }

    private void setupNoNetworkLayout(View view) {
        emptyView = (DataNullLayout) view.findViewById(R.id.order_empty_view);
        recyclerView = (RecyclerView) view.findViewById(R.id.exchange_list_rv);
        //初始化空数据布局
        emptyView.setVisibility(View.INVISIBLE);
        emptyView.setButtonClickListener(new DataNullLayout.OnButtonClickListener() {
            @Override
            public void onButtonClick() {

                // 跳转到积分商城首页
                Intent intent = new Intent(getActivity(),
                        ScoreMallHomePageActivity.class);
                startActivity(intent);
            }
        });
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View itemView) {
                Intent intent = new Intent(getActivity(), ExchangeOrderDetailActivity.class);
                // The position indexes orderList, which is the same list the adapter shows.
                intent.putExtra("exchange.order.id", orderList.get(position).getId());
                intent.putExtra("exchange.order.status", orderList.get(position).getStatus());
                LogUtil.debug("TAG", "orderId = " + orderList.get(position).getId());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void initRefreshLayout(View view) {
        refreshLayout = (BGARefreshLayout) view.findViewById(R.id.exchange_list_refresh_layout);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this.getActivity(), true));
    }

    /**
     * 获取第一页数据，每次初始化都为第一页
     */
    public void refreshData() {
        // Resets to page 1; the existing rows stay until a successful response replaces them.
        currentPage = firstPage;
        requestOrders();
    }

    /**
     * 加载下一页数据
     */
    private void loadNextPage() {
        requestOrders();
    }

    /**
     * 请求订单，内部根据currentPage参数判断返回第一页数据还是下一页数据
     */
    private void requestOrders() {
        // Cleared when the request starts, not when it succeeds, so a failed reload is not retried
        // on the next resume.
        needRefresh = false;
        if (showLoading) {
            loadingDialog.show();
        }
        ExchangeListRequest request = new ExchangeListRequest(this.getActivity());
        request.setListener(new BaseHttpRequest.IRequestListener<List<UserExchangeOrderData>>() {
            @Override
            public void onSuccess(List<UserExchangeOrderData> result) {
                handleOrders(result);
            }

            private void handleOrders(List<UserExchangeOrderData> result) {
                finishRefresh();
                // Example: a page-1 response replaces the rows, while a page-3 response is
                // appended after the earlier pages.
                if (firstPage == currentPage) {
                    showOrders(result, false);
                } else {
                    showOrders(result, true);
                }
                //服务器每页数据10条，所以判断出有没有下一页数据就行了
                if (result != null) {
                    // Example: 10 items leaves hasMore true, and 7 sets it false; a last page of
                    // exactly 10 leads to one more request that returns fewer.
                    if (result.size() < 10) {
                        hasMore = false;
                    } else {
                        hasMore = true;
                    }

                    if (showLoading)
                        loadingDialog.dismiss();
                }

            }

            @Override
            public void onFailed(String msg, int code) {
                // currentPage is rolled back on failure, so after a failed load more the next
                // one asks for the same page again.
                if (showLoading)
                    loadingDialog.dismiss();
                finishRefresh();
                if (firstPage != currentPage) {
                    currentPage--;
                }
                ToastUtil.show(msg);
            }
        });
        // Sends the page number as it stands at call time; load-more has already incremented it.
        request.request(orderStatus, currentPage);
    }

    /**
     * Ends both indicators, since either a pull or a load-more may have started this request, and
     * dismisses the dialog whatever showLoading says.
     */
    private void finishRefresh() {
        loadingDialog.dismiss();
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    private void showOrders(List<UserExchangeOrderData> orders, boolean needAppend) {
        if (needAppend) {
            appendOrders(orders);
        } else {
            replaceOrders(orders);
        }
        //判断是否有数据，进行UI的切换
        updateEmptyState();
    }

    private void updateEmptyState() {
        // The empty view replaces the list whenever no rows remain after a response.
        if (orderList.size() == 0) {
            recyclerView.setVisibility(View.INVISIBLE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.INVISIBLE);
        }
    }

    private void replaceOrders(List<UserExchangeOrderData> orders) {
        orderList.clear();
        appendOrders(orders);
    }

    private void appendOrders(List<UserExchangeOrderData> orders) {
        orderList.addAll(orders);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Turning off the dialog here leaves the pull indicator as the only progress shown.
        showLoading = false;
        refreshData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        showLoading = false;
        // Returning false tells the layout not to start loading more; returning true keeps its
        // indicator until finishRefresh ends it.
        if (hasMore) {
            // Incremented before the request; onFailed decrements it again so the page is not
            // skipped.
            currentPage++;
            loadNextPage();
        } else {
            return false;
        }

        return true;
    }
}
