/*
 * Shows a paged list of project orders, filtered either by an order status or by a search keyword
 * taken from the fragment arguments, with pull-to-refresh and load-more. onCreateView wires the
 * refresh layout, then reloadData resets the page, builds a new list and adapter, binds the views
 * and item buttons, and requests the first page. Responses replace or extend orderList, the same
 * list the adapter draws, and updateEmptyView then picks which of three views to show. Each item
 * action sets the static needRefresh flag, and onResume reloads the list when that flag is set.
 */
package com.zalbelia.homedoapp.user_page;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseFragment;
import com.zalbelia.homedoapp.common.OnItemClickListener;
import com.zalbelia.homedoapp.h5_parse.activity.BrowserWebViewActivity;
import com.zalbelia.homedoapp.activity.member.OrderSearchActivity;
import com.zalbelia.homedoapp.shoppingcart_page.CashierDeskActivity;
import com.zalbelia.homedoapp.user_page.adapter.UserEngineeringAdapter;
import com.zalbelia.homedoapp.user_page.request.OrderListRequest;
import com.zalbelia.homedoapp.user_page.request.DeductServiceNumRequest;
import com.zalbelia.homedoapp.user_page.bean.DeductServiceNumData;
import com.zalbelia.homedoapp.user_page.bean.EUserOrderStatus;
import com.zalbelia.homedoapp.user_page.bean.UserEngineeringData;
import com.zalbelia.homedoapp.user_page.view.CancelReasonDialog;
import com.zalbelia.homedoapp.util.MoneyFormatter;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.util.UrlConfig;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.view.DataNullLayout;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.homedoapp.network.order.request.CancelOrderRequest;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的页面的工程列表的Fragment
 */

public class UserEngineerFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate{

    /**
     * Decides whether loadOrders shows the modal loading dialog; the pull and load-more gestures
     * set it false because the refresh layout shows its own progress, and only onResume sets it
     * back to true.
     */
    private boolean showLoading = true;
    /**
     * Set false once a page returns fewer than 10 items; the load-more callback reads it to decide
     * whether to request another page.
     */
    private boolean hasMore = true;
    /**
     * Static, so it is shared by every instance: any item action sets it, each loadOrders clears
     * it, and onResume reads it.
     */
    public static boolean needRefresh = false;
    private final int firstPage = 1;
    /**
     * The same list instance is handed to the adapter, so changing it and calling
     * notifyDataSetChanged updates the screen; reloadData replaces it with a new list each time.
     */
    private List<UserEngineeringData> orderList;
    private UserEngineeringAdapter orderAdapter;
    /**
     * Next page to request: reloadData resets it to firstPage and each successful load adds one.
     */
    private int pageIndex = 1;
    /**
     * Filter sent with every request; cancelOrder treats null as the all-orders list.
     */
    private EUserOrderStatus orderStatus;
    private LoadingDialog loadingDialog;
    private DataNullLayout emptyLayout;
    private LinearLayout emptySearchLayout;
    private BGARefreshLayout refreshLayout;
    private RecyclerView orderRecyclerView;
    private boolean isSearch;    //是否是搜索
    private String searchKeyword;    //搜索的关键字
    /**
     * Position-keyed flags passed to the adapter; each newly added position is set to false.
     */
    private Map<Integer, Boolean> selectedMap = new HashMap<>();
    /**
     * Kept so reloadData can bind the views again on pull-to-refresh or resume.
     */
    private View rootView;

    public UserEngineerFragment (){
    }

    /**
     * Returns a new instance with no arguments, so orderStatus stays null until setOrderStatus is
     * called.
     */
    public static UserEngineerFragment refreshData() {
        UserEngineerFragment fragment = new UserEngineerFragment();
        return fragment;
    }

    /**
     * Must be called before onCreateView, because the first request is sent from there with this
     * status.
     */
    public void setOrderStatus(EUserOrderStatus orderStatus) {
        this.orderStatus = orderStatus;
    }

    public EUserOrderStatus getOrderStatus() {
        return orderStatus;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = DialogUtil.createLoadingDialog(getActivity());
        loadingDialog.setMessage(getResources().getString(R.string.loading));
        loadingDialog.setCancelable(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_user_orders, container, false);
        initRefreshLayout(rootView);
        reloadData();
        return rootView;
    }

    /**
     * Order matters: initData must make the new list and adapter before setupNoNetworkLayout
     * attaches that adapter, and pageIndex must be back at firstPage so the response replaces the
     * list rather than extending it.
     */
    public void reloadData() {
        pageIndex = firstPage;
        initData();
        setupNoNetworkLayout(rootView);
        loadOrders();
    }

    /**
     * Arguments are read again on every reload; with no arguments isSearch stays false and
     * searchKeyword stays null.
     */
    private void initData() {
        orderList = new ArrayList<>();
        orderAdapter = new UserEngineeringAdapter(orderList);
        //如果从搜索界面跳转过来的
        Bundle bundle = getArguments();
        if (bundle != null) {
            isSearch = bundle.getBoolean("isSearch", false);
            //搜索关键字
            searchKeyword = bundle.getString("onSearch.key", "");
        }
    }

    /**
     * Finds the search bar, the two empty views and the list, hides all of them until a response
     * arrives, and attaches the adapter and its item listeners.
     */
    private void setupNoNetworkLayout(View rootView) {
        //设置到搜索界面
        final EditText searchEditText = (EditText) rootView.findViewById(R.id.input_content_et);
        searchEditText.setHint("按照项目名称/订单编号进行搜索");
        final ImageView agentCountdownMoney = (ImageView) rootView.findViewById(R.id.input_cancel_iv);
        // Tapping this image opens OrderSearchActivity with the trimmed text, which is where the
        // search runs; this fragment does no search on the tap.
        agentCountdownMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent1 = new Intent();
                intent1.putExtra("order_search", true);
                intent1.putExtra("order_search_content", searchEditText.getText().toString().trim());
                intent1.setClass(getActivity(), OrderSearchActivity.class);
                startActivity(intent1);
            }
        });
        emptyLayout = (DataNullLayout) rootView.findViewById(R.id.order_empty_view);
        emptyLayout.setShowButton(false);    //隐藏重试按钮
        emptyLayout.setText("您还没有订单信息~");
        orderRecyclerView = (RecyclerView) rootView.findViewById(R.id.user_order_rv);
        emptySearchLayout = (LinearLayout) rootView.findViewById(R.id.order_search_null);
        //设置默认显示为空布局
        emptyLayout.setVisibility(View.INVISIBLE);
        orderRecyclerView.setVisibility(View.INVISIBLE);
        emptySearchLayout.setVisibility(View.GONE);
        orderRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderRecyclerView.setAdapter(orderAdapter);
        //设置点击某一项列表后,跳转到订单详情
        orderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                Intent intent = new Intent(getActivity(), ProjectOrderDetailsActivity.class);
                intent.putExtra("order.id", orderList.get(position).getId());
                startActivity(intent);
            }
        });
        //1.开具发票的点击
        orderAdapter.setOnInvoiceClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                needRefresh = true;
                openInvoice(position);
            }
        });
        //2.立即支付的点击
        orderAdapter.setOnPayClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                needRefresh = true;
                payOrder(position);
            }
        });
        //3.取消订单的点击
        orderAdapter.setOnCancelClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                needRefresh = true;
                cancelOrder(position);
            }
        });
        //4.确认收货的点击
        orderAdapter.setOnConfirmClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                needRefresh = true;
                confirmReceipt(position);
            }
        });
    }

    //申请发票
    private void openInvoice(int position) {
        // Asks the server, through DeductServiceNumRequest with the order id, whether the invoice
        // page may open; a true isData() opens the order URL with the id appended, otherwise the
        // returned message is shown.
        final UserEngineeringData userOrder = orderList.get(position);
        final String id = userOrder.getId();
        String amount = MoneyFormatter.format(userOrder.getAmount());

        DeductServiceNumRequest deductServiceNumRequest = new DeductServiceNumRequest(getContext());
        deductServiceNumRequest.setCallback(new DeductServiceNumRequest.DeductCallback() {
            @Override
            public void onDeduct(DeductServiceNumData bean) {
                if (bean.isData()) {
                    Intent intent = new Intent(getActivity(), BrowserWebViewActivity.class);
                    intent.putExtra("url", UrlConfig.getOrderUrl() + id);
                    startActivity(intent);
                } else {
                    ToastUtil.show(bean.getMsg());
                }

            }

            @Override
            public void onDeductFailed(String msg) {
                ToastUtil.show(msg);
            }
        });
        deductServiceNumRequest.request(id);
    }

    //跳转到支付页面支付(携带orderID和money)
    private void payOrder(int position) {
        UserEngineeringData order = orderList.get(position);
        String id = order.getId();
        String money = order.getAmount();
        Intent intent = new Intent(getActivity(), CashierDeskActivity.class);
        intent.putExtra("order.id", id);
        // Example: an amount of "0" sends the double 0.0 under order.money, while "12.50" sends
        // the string "12.50"; an amount that is not a number makes parseDouble throw
        // NumberFormatException.
        if (Double.parseDouble(order.getAmount()) <= 0) {
            intent.putExtra("order.money", 0.00);
        } else {
            intent.putExtra("order.money", money);
        }
        intent.putExtra("is.project.order", true);
        startActivity(intent);
    }

    //确认收货
    private void confirmReceipt(final int position) {
        // The dialog fragment gets the order id and reports back through onSure or onSureFailed.
        OrderSureDialogFragment orderSureDialogFragment = OrderSureDialogFragment.newInstance(orderList.get(position).getId());
        orderSureDialogFragment.setCallback(new OrderSureDialogFragment.SureCallback() {
            @Override
            public void onSure() {
                ToastUtil.show(R.string.user_order_sure_success);
                // On the waiting-for-receipt tab outside search the row simply leaves the list;
                // elsewhere only the text "confirm" is cut out of buttonList, so "invoice,confirm"
                // becomes "invoice,", and the status is set to completed.
                if (orderStatus == EUserOrderStatus.WAIT_RECEIVE && !isSearch) {
                    //在待收货界面确认收货后,删除当前确认收货的这一条记录就可以了
                    orderList.remove(position);
                } else {
                    //其他界面则需要把状态改为已完成和去掉可操作的按钮confirm
                    orderList.get(position).setButtonList(orderList.get(position).getButtonList().replace("confirm", ""));
                    orderList.get(position).setStatusName("已完成");
                }
                orderAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSureFailed(String msg) {
                ToastUtil.show(msg);
            }
        });
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        if (!(orderSureDialogFragment instanceof DialogFragment)) {
            orderSureDialogFragment.show(fragmentManager, "cancel");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) orderSureDialogFragment, fragmentManager, "cancel");
        }
    }

    //取消订单
    private void cancelOrder(final int position) {
        CancelReasonDialog dialog = new CancelReasonDialog(getActivity());
        dialog.setListener(new CancelReasonDialog.CancelReasonListener() {
            @Override
            public void onReasonSelected(String reason) {
                // The order id is read only once a reason is chosen, using the position captured
                // when the button was tapped.
                String orderId = orderList.get(position).getId();
                if (!(loadingDialog instanceof Dialog)) {
                    loadingDialog.show();
                } else {
                    VdsAgent.showDialog((Dialog) loadingDialog);
                }
                CancelOrderRequest canceRequest = new CancelOrderRequest(getActivity());
                canceRequest.setListener(new BaseHttpRequest.IRequestListener() {
                    @Override
                    public void onSuccess(Object data) {
                        loadingDialog.dismiss();
                        ToastUtil.show(R.string.user_order_cancel_success);
                        // The all-orders and search lists keep the row but clear its buttons and
                        // mark it cancelled; a status tab drops the row, after which
                        // updateEmptyView may show the empty layout.
                        if (orderStatus == null || isSearch) {
                            //全部的和搜索的，直接改变当前订单的状态和btn
                            orderList.get(position).setButtonList("");
                            orderList.get(position).setStatusName("已取消");
                        } else {
                            //把当前点击的订单从集合里面删除并更新界面
                            orderList.remove(position);
                        }
                        orderAdapter.notifyDataSetChanged();
                        updateEmptyView();
                    }

                    @Override
                    public void onFailed(String msg, int code) {
                        loadingDialog.dismiss();
                        ToastUtil.show(msg);
                    }
                });
                canceRequest.request(orderId, reason);
            }
        });
    }

    /**
     * Clears needRefresh first, so after this load onResume reloads again only if another item
     * action sets the flag.
     */
    private void loadOrders() {
        //刚进来都是false
        needRefresh = false;
        // The modal dialog appears only for the first load and resume reloads; gesture loads rely
        // on the refresh layout's progress.
        if (showLoading) {
            if (!(loadingDialog instanceof Dialog)) {
                loadingDialog.show();
            } else {
                VdsAgent.showDialog((Dialog) loadingDialog);
            }
        }
        OrderListRequest request = new OrderListRequest();
        request.setCallback(new OrderListRequest.OrderListCallback() {
            @Override
            public void onLoaded(List<UserEngineeringData> list) {
                hideLoading();
                // Page 1 replaces the list and later pages are appended.
                if (firstPage == pageIndex) {
                    showOrders(list, false);
                } else {
                    showOrders(list, true);
                }
                // Advanced only after the merge: a first load asks for page 1, and the next
                // load-more asks for page 2.
                pageIndex++;
                //根据数据条数更新是否有下一页的标记
                if (list != null) {
                    // Assumes a page size of 10: 10 items keep hasMore true, 7 set it false; a
                    // null list leaves it unchanged.
                    if (list.size() < 10) {
                        hasMore = false;
                    } else {
                        hasMore = true;
                    }

                }
            }

            @Override
            public void onLoadFailed(String msg) {
                // The page number is left unchanged on failure, so retryLoad asks for the same
                // page again.
                hideLoading();
                showLoadError(msg);
            }
        });
        request.request(orderStatus, getActivity(), pageIndex, isSearch, searchKeyword);
    }

    @Override
    protected void retryLoad() {
        loadOrders();
    }


    private void initRefreshLayout(View rootView) {

        // This fragment is the delegate, so pull and load-more gestures come back to the two
        // BGARefreshLayout callbacks below.
        refreshLayout = (BGARefreshLayout) rootView.findViewById(R.id.order_refresh_layout);
        refreshLayout.setDelegate(this);
        ZalbeliaRefreshViewHolder refreshViewHolders = new ZalbeliaRefreshViewHolder(getActivity(), true);
        refreshLayout.setRefreshViewHolder(refreshViewHolders);
    }

    //隐藏刷新的进度
    private void hideLoading() {
        // Ends the modal dialog and both refresh states whichever of them started the load; called
        // on both success and failure.
        loadingDialog.dismiss();
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    private void showOrders(List<UserEngineeringData> list, boolean append) {
        if (append) {
            appendOrders(list);
        } else {
            replaceOrders(list);
        }
        updateEmptyView();
    }

    private void appendOrders(List<UserEngineeringData> list) {
        // Example: with 10 rows present and 10 new ones, keys 10 to 19 are set to false.
        int start = orderList.size();
        orderList.addAll(list);
        for (int i = start; i < orderList.size(); i++) {
            selectedMap.put(i, false);
        }
        orderAdapter.setSelectedMap(selectedMap);
        orderAdapter.notifyDataSetChanged();
    }

    private void replaceOrders(List<UserEngineeringData> list) {
        // Cleared in place rather than replaced, because the adapter holds this same list.
        orderList.clear();
        appendOrders(list);
    }

    /**
     * 更新空列表项界面
     */
    private void updateEmptyView() {
        // Exactly one view ends up visible: the list when it has rows, the search-empty view for
        // an empty search, and the empty layout otherwise.
        if (orderList.size() == 0) {
            if (isSearch) {
                orderRecyclerView.setVisibility(View.INVISIBLE);
                emptyLayout.setVisibility(View.INVISIBLE);
                emptySearchLayout.setVisibility(View.VISIBLE);
            } else {
                emptySearchLayout.setVisibility(View.INVISIBLE);
                orderRecyclerView.setVisibility(View.INVISIBLE);
                emptyLayout.setVisibility(View.VISIBLE);
            }
        } else {
            emptySearchLayout.setVisibility(View.INVISIBLE);
            orderRecyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 加载更多订单
     */
    private void loadNextPage() {
        // Relies on pageIndex having already been advanced by the previous successful load.
        loadOrders();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Turns the modal dialog off and then does a full reload, which builds a new list and
        // adapter and starts again from page 1.
        showLoading = false;
        reloadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The return value tells the refresh layout whether a load started; it is false once a
        // page came back with fewer than 10 items.
        showLoading = false;
        if (hasMore) {
            loadNextPage();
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
