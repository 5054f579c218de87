/*
 * Shows a paged list of engineering orders for one EUserOrderStatus, or search results when the
 * arguments carry isSearch, with pull-to-refresh and load-more through BGARefreshLayout.
 * UserEngineerDataGetter fetches pages starting at page 1. The first page replaces the list and
 * the expand-state map, later pages append, and a page shorter than PAGE_SIZE stops further
 * loading. Row buttons pay, cancel, confirm receipt or query deduction info. Pay, cancel and
 * confirm set the static needRefresh, shared by every instance, so onResume reloads from page 1
 * when the user returns. After a successful cancel or confirm the row is edited or removed locally
 * and the empty views are updated.
 */
package com.zalbelia.homedoapp.fragment.member;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.member.OrderSearchActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.adapter.member.UserEngineerAdapter;
import com.zalbelia.homedoapp.base.OldBaseFragment;
import com.zalbelia.homedoapp.bean.member.DeductServiceNumData;
import com.zalbelia.homedoapp.bean.member.EUserOrderStatus;
import com.zalbelia.homedoapp.bean.member.UserEngineeringData;
import com.zalbelia.homedoapp.common.IOnRecyclerItemClickListner;
import com.zalbelia.homedoapp.getter.member.UserEngineerDataGetter;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.net.request.member.DeductServiceNumRequest;
import com.zalbelia.homedoapp.net.request.member.OrderCancelRequest;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.homedoapp.view.member.OrderCancelView;
import com.zalbelia.homedoapp.view.weight.DataNullLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 工程订单列表（我的订单中的工程订单各个状态的标签页，也用于订单搜索结果）
 */
public class UserEngineerFragment extends OldBaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * 订单操作（支付、取消、确认收货）后返回本页时重新加载
     */
    public static boolean needRefresh = false;

    /**
     * Page numbers sent to the getter start at 1.
     */
    private static final int FIRST_PAGE = 1;
    /**
     * 每页的条数，不足一页时没有下一页
     */
    private static final int PAGE_SIZE = 10;

    /**
     * May be null; cancelOrder treats a null status like the search list and edits the row instead
     * of removing it.
     */
    private EUserOrderStatus orderStatus;
    private final List<UserEngineeringData> orderList = new ArrayList<>();
    /**
     * Expanded state of each row, keyed by list position, all false when loaded; it is passed to
     * the adapter after every load.
     */
    private final Map<Integer, Boolean> openedMap = new HashMap<>();
    private UserEngineerAdapter orderAdapter;
    /**
     * Next page to request; it advances only after a successful response.
     */
    private int pageIndex = FIRST_PAGE;
    /**
     * Becomes false once a page returns fewer than PAGE_SIZE rows.
     */
    private boolean hasMore = true;
    /**
     * Whether loadOrders shows the loading dialog. Pull-to-refresh and load-more turn it off;
     * refreshData and onResume turn it back on. It otherwise keeps its last value.
     */
    private boolean showLoading = true;
    private boolean isSearch;
    private String searchKeyword;

    private View rootView;
    private LoadingDialog loadingDialog;
    private BGARefreshLayout refreshLayout;
    private RecyclerView orderRecyclerView;
    private DataNullLayout emptyLayout;
    private LinearLayout emptySearchLayout;

    public static UserEngineerFragment newInstance() {
        return new UserEngineerFragment();
    }

    public void setStatus(EUserOrderStatus status) {
        orderStatus = status;
    }

    public EUserOrderStatus getStatus() {
        return orderStatus;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = DialogTool.createLoaddingDialog(getActivity());
        loadingDialog.setCancelable(true);
        Bundle bundle = getArguments();
        if (bundle != null) {
            //从搜索界面跳转过来的
            isSearch = bundle.getBoolean("isSearch", false);
            // Keyword used by the getter when isSearch is true; it defaults to an empty string.
            searchKeyword = bundle.getString("onSearch.key", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_user_orders, container, false);
        initRefreshLayout();
        initView();
        // The first page is requested whenever the view is created, including when it is
        // re-created.
        reloadData();
        return rootView;
    }

    private void initRefreshLayout() {
        refreshLayout = (BGARefreshLayout) rootView.findViewById(R.id.order_refresh_layout);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(getActivity(), true));
    }

    private void initView() {
        //点击搜索框进入订单搜索
        final EditText searchEditText = (EditText) rootView.findViewById(R.id.input_content_et);
        searchEditText.setHint(R.string.vw_engineer_order_search_hint);
        ImageView searchIv = (ImageView) rootView.findViewById(R.id.input_cancel_iv);
        // Tapping the input_cancel_iv icon opens the order search screen with the current trimmed
        // text.
        searchIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), OrderSearchActivity.class);
                intent.putExtra(OrderSearchActivity.ORDER_SEARCH, true);
                intent.putExtra(OrderSearchActivity.ORDER_SEARCH_CONTENT, searchEditText.getText().toString().trim());
                startActivity(intent);
            }
        });
        emptyLayout = (DataNullLayout) rootView.findViewById(R.id.order_empty_view);
        emptyLayout.setShowButton(false);
        emptyLayout.setText(getString(R.string.vw_engineer_order_empty));
        emptySearchLayout = (LinearLayout) rootView.findViewById(R.id.order_search_null);
        orderRecyclerView = (RecyclerView) rootView.findViewById(R.id.user_order_rv);
        // The list and both empty layouts stay hidden until the first response; updateEmptyView
        // then picks which one shows.
        emptyLayout.setVisibility(View.INVISIBLE);
        orderRecyclerView.setVisibility(View.INVISIBLE);
        emptySearchLayout.setVisibility(View.GONE);
        orderRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        orderAdapter = new UserEngineerAdapter(orderList);
        //全额支付
        orderAdapter.setOrderPayAllListener(new IOnRecyclerItemClickListner() {
            @Override
            public void onItemClick(int position, View view) {
                // Set before leaving for the cashier page, so onResume reloads when the user
                // returns. The cancel and confirm handlers set it even if their dialog is
                // dismissed without action.
                needRefresh = true;
                payOrder(position);
            }
        });
        //取消订单
        orderAdapter.setOrderCancelListener(new IOnRecyclerItemClickListner() {
            @Override
            public void onItemClick(int position, View view) {
                needRefresh = true;
                cancelOrder(position);
            }
        });
        //确认收货
        orderAdapter.setOrderConfirmListener(new IOnRecyclerItemClickListner() {
            @Override
            public void onItemClick(int position, View view) {
                needRefresh = true;
                confirmOrder(position);
            }
        });
        //次数抵扣信息
        orderAdapter.setOrderCountListener(new IOnRecyclerItemClickListner() {
            @Override
            public void onItemClick(int position, View view) {
                // No needRefresh here, because this action only shows a toast.
                showDeductInfo(position);
            }
        });
        orderRecyclerView.setAdapter(orderAdapter);
    }

    /**
     * Only the page counter is reset; old rows stay on screen until the response clears them.
     */
    public void reloadData() {
        pageIndex = FIRST_PAGE;
        loadOrders();
    }

    private void loadOrders() {
        // Any load, including pull and load-more, consumes a pending refresh request.
        needRefresh = false;
        if (showLoading) {
            loadingDialog.show(getActivity(), loadingDialog);
        }
        UserEngineerDataGetter getter = new UserEngineerDataGetter();
        getter.setListener(new UserEngineerDataGetter.CompleteListener() {
            @Override
            public void complete(List<UserEngineeringData> result) {
                hideLoading();
                // pageIndex still holds the requested page here, because the increment comes
                // after.
                if (pageIndex == FIRST_PAGE) {
                    orderList.clear();
                    openedMap.clear();
                }
                if (result != null) {
                    for (int i = 0; i < result.size(); i++) {
                        // Keys continue after the existing rows: with 10 rows loaded and 10 new
                        // ones, keys 10 to 19 are added.
                        openedMap.put(orderList.size() + i, false);
                    }
                    orderList.addAll(result);
                    // 10 results keep hasMore true and 7 set it to false. A null result leaves the
                    // list and hasMore unchanged, but pageIndex still advances.
                    hasMore = result.size() >= PAGE_SIZE;
                }
                pageIndex++;
                orderAdapter.setIsOpened(openedMap);
                orderAdapter.notifyDataSetChanged();
                updateEmptyView();
            }

            @Override
            public void onFial(String message) {
                // pageIndex is not advanced on failure, so the next load-more requests the same
                // page again.
                hideLoading();
                showNetworkError(message);
            }
        });
        getter.requestData(orderStatus, getActivity(), pageIndex, isSearch, searchKeyword);
    }

    @Override
    protected void refreshData() {
        showLoading = true;
        reloadData();
    }

    private void hideLoading() {
        loadingDialog.dismiss(getActivity(), loadingDialog);
        // Both indicators are ended, whichever gesture started the load.
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    /**
     * 列表为空时显示空布局（搜索结果为空时显示搜索的空布局）
     */
    private void updateEmptyView() {
        if (orderList.isEmpty()) {
            orderRecyclerView.setVisibility(View.INVISIBLE);
            // A search with no results shows the search-specific empty layout instead of the
            // general one.
            emptyLayout.setVisibility(isSearch ? View.INVISIBLE : View.VISIBLE);
            emptySearchLayout.setVisibility(isSearch ? View.VISIBLE : View.INVISIBLE);
        } else {
            orderRecyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.INVISIBLE);
            emptySearchLayout.setVisibility(View.INVISIBLE);
        }
    }

    //去收银台支付
    private void payOrder(int position) {
        Intent intent = new Intent(getActivity(), BrowserWebViewActivity.class);
        // The cashier URL is built from the id of the row at the clicked position.
        intent.putExtra("url", ConstUrl.getServiceCashierDaskUrlNew(orderList.get(position).getId()));
        intent.putExtra("is.order.pay", true);
        startActivity(intent);
    }

    //取消订单
    private void cancelOrder(final int position) {
        OrderCancelView dialog = new OrderCancelView(getActivity());
        // The cancel request is sent only after a reason is chosen in the dialog.
        dialog.setmListener(new OrderCancelView.OnItemSelectedListener() {
            @Override
            public void itemSelected(String reason) {
                loadingDialog.show(getActivity(), loadingDialog);
                OrderCancelRequest request = new OrderCancelRequest(getActivity());
                request.setListener(new BaseHttpRequest.IRequestListener() {
                    @Override
                    public void onFailed(String msg, int code) {
                        loadingDialog.dismiss(getActivity(), loadingDialog);
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        loadingDialog.dismiss(getActivity(), loadingDialog);
                        ToastUtils.show(R.string.user_order_cancel_success);
                        // 全部和搜索结果中只改状态，其他状态的列表中去掉这一条
                        if (orderStatus == null || isSearch) {
                            orderList.get(position).setButtonList("");
                            orderList.get(position).setStatusName("已取消");
                        } else {
                            // Removes the row by the position captured at click time.
                            orderList.remove(position);
                        }
                        orderAdapter.notifyDataSetChanged();
                        updateEmptyView();
                    }
                });
                // Sends the order id together with the chosen reason.
                request.requestOrderCancel(orderList.get(position).getId(), reason);
            }
        });
    }

    //确认收货
    private void confirmOrder(final int position) {
        OrderSureDialogFragment fragment = OrderSureDialogFragment.instance(orderList.get(position).getId());
        fragment.setListener(new OrderSureDialogFragment.OrderSureRequestComplete() {
            @Override
            public void success() {
                ToastUtils.show(R.string.user_order_sure_success);
                // 待收货列表中去掉这一条，其他列表中改为已完成并去掉确认收货按钮
                if (orderStatus == EUserOrderStatus.WAIT_RECEIVE && !isSearch) {
                    orderList.remove(position);
                } else {
                    // Every occurrence of the text "confirm" is removed from the button list
                    // string, so the confirm button no longer shows for this row.
                    orderList.get(position).setButtonList(orderList.get(position).getButtonList().replace("confirm", ""));
                    orderList.get(position).setStatusName("已完成");
                }
                orderAdapter.notifyDataSetChanged();
                updateEmptyView();
            }

            @Override
            public void failed(String msg) {
                ToastUtils.show(msg);
            }
        });
        // The confirm request runs inside the dialog fragment, which reports back through success
        // or failed.
        fragment.show(getActivity().getSupportFragmentManager(), "sure");
    }

    //查询次数抵扣信息
    private void showDeductInfo(int position) {
        DeductServiceNumRequest request = new DeductServiceNumRequest(getActivity());
        request.setListener(new BaseHttpRequest.IRequestListener<DeductServiceNumData>() {
            @Override
            public void onSuccess(DeductServiceNumData data) {
                ToastUtils.show(data.getMsg());
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.show(msg);
            }
        });
        // Despite its name, requestOrderCancel here only asks for the deduction info of the order
        // id; the reply message is shown as a toast.
        request.requestOrderCancel(orderList.get(position).getId());
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        showLoading = false;
        reloadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        showLoading = false;
        // Returns false without sending a request once a short page has been seen.
        if (hasMore) {
            loadOrders();
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        //列表中的订单操作过后返回时重新加载
        if (needRefresh) {
            showLoading = true;
            reloadData();
        }
    }
}
