/*
 * Shows a paged, pull-to-refresh list of the user's orders and sends each row action to its flow:
 * detail, after-sale, cancel, pay, cashier, confirm receipt or merge pay. onCreateView inflates
 * the layout and sets up the refresh layout. refreshData then rebuilds the list and adapter, wires
 * the views and asks OrderListRequest3 for page one. Later pages are appended through loadMore,
 * and a page with fewer than 10 rows ends paging. The static needRefresh flag is set before
 * leaving for payment or after-sale screens so that onResume reloads, and requestOrders clears it.
 * Per-row checked state lives in checkedMap, keyed by list index and handed to the adapter.
 */
package com.zalbelia.homedoapp.user_page;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.LoginManager;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.base.BaseFragment;
import com.zalbelia.homedoapp.common.OnItemClickListener;
import com.zalbelia.homedoapp.goods_page.bean.MergePayResult;
import com.zalbelia.homedoapp.h5_parse.activity.BrowserWebViewActivity;
import com.zalbelia.homedoapp.launcher.ChooseModuleActivity;
import com.zalbelia.homedoapp.activity.member.OrderSearchActivity;
import com.zalbelia.homedoapp.shoppingcart_page.CashierDeskActivity;
import com.zalbelia.homedoapp.shoppingcart_page.ConfirmPayActivity;
import com.zalbelia.homedoapp.user_page.adapter.OrderListAdapter2;
import com.zalbelia.homedoapp.user_page.bean.EUserOrderStatus;
import com.zalbelia.homedoapp.user_page.bean.OrderFooterInfo;
import com.zalbelia.homedoapp.user_page.bean.UserOrderData;
import com.zalbelia.homedoapp.user_page.bean.UserOrderGoodsData;
import com.zalbelia.homedoapp.user_page.request.OrderListRequest3;
import com.zalbelia.homedoapp.user_page.view.CancelReasonDialog;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.util.UrlConfig;
import com.zalbelia.homedoapp.view.DataNullLayout;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.homedoapp.http.mergepay.orderids.OrderIdsRequest;
import com.zalbelia.homedoapp.http.order.cancel.CancelOrderRequest;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 参加众筹界面
 */
public class UserZhongChouOrderFragment extends BaseFragment
        implements BGARefreshLayout.BGARefreshLayoutDelegate, OrderListAdapter2.OnOrderActionListener {

    /**
     * Inflated once in onCreateView; setupNoNetworkLayout looks up its views again on every
     * refreshData, so it has to be set before the first refresh.
     */
    private View rootView;

    private DataNullLayout emptyView;
    /**
     * Bar holding the merge-payment button; setupNoNetworkLayout shows it only when mergeInfo
     * allows merging and orderStatus is not CANCEL, and the adapter toggles it later through
     * setBottomVisibility.
     */
    RelativeLayout bottomLayout;
    private LinearLayout searchNullLayout;
    private BGARefreshLayout refreshLayout;
    private RecyclerView orderRecyclerView;
    /**
     * Created in onCreate, so it exists before any request; requestOrders shows it only when
     * showProgress is true, cancelOrder always shows it, and hideLoading or the cancel callbacks
     * dismiss it.
     */
    private LoadingDialog loadingDialog;

    /**
     * Whether another page may exist; reset after each successful load from the page size, and
     * read by onBGARefreshLayoutBeginLoadingMore to refuse a pull-up load.
     */
    private boolean hasMore = true;
    /**
     * Static, so every instance of this fragment shares it: flows that may change an order on
     * another screen set it true, onResume reloads while it is set, and requestOrders clears it at
     * the start of every request.
     */
    public static boolean needRefresh = false;

    /**
     * Sent with every page request and compared in setupNoNetworkLayout, confirmReceipt and
     * cancelOrder; cancelOrder treats a null value like the search list and keeps cancelled rows
     * instead of removing them.
     */
    private EUserOrderStatus orderStatus; //当前的fragment状态

    /**
     * Replaced by a new ArrayList on every refreshData, together with a new adapter built from it;
     * the positions passed to the row click listeners index into this list.
     */
    private List<UserOrderData> orderList; //当前订单列表的数据model
    private OrderListAdapter2 orderAdapter;

    /**
     * True shows the blocking loading dialog during requestOrders; pull-down and pull-up set it
     * false because the refresh layout shows its own animation, and onResume sets it back to true
     * before a reload.
     */
    private boolean showProgress = true;

    /**
     * Read from the arguments in initData; it also makes an empty result show searchNullLayout
     * instead of emptyView, and it keeps cancelled or confirmed rows in the list.
     */
    private boolean isSearch; //如果为搜索界面，那么搜索栏不会显示
    /**
     * Read from the "onSearch.key" argument, defaulting to an empty string, and sent with every
     * page request.
     */
    private String searchKey;
    private UserZhongChouOrderFragment.OrderListCallback listener;//列表状态的回调

    /**
     * Page number that marks a fresh load: requestOrders replaces the list when pageNo equals it
     * and appends otherwise.
     */
    private final int firstPage =1;
    /**
     * Reset to 1 by refreshData and incremented after each successful load, so it always names the
     * next page to fetch; a failed load leaves it unchanged, so the next pull-up asks for the same
     * page.
     */
    private int pageNo =1;//此变量是为了加载更多保存当前页数

    /**
     * Maps a row index to its checked state and goes to the adapter after every append; each new
     * index is added as false, and because replaceList does not clear the map, a fresh load
     * overwrites indices from 0 with false.
     */
    private Map<Integer, Boolean> checkedMap = new HashMap<>();
    /**
     * Passed to every new adapter in initData and read by setupNoNetworkLayout, which shows the
     * bottom bar only when this is non-null and isShowMerge returns true.
     */
    OrderFooterInfo mergeInfo; //决定是否显示合并付款按钮

    @Override
    public void onCreate(Bundle savedInstanceState) {
        BaseApplication.pageFlag = false;

        super.onCreate(savedInstanceState);

        // Built once per fragment and reused by every request; it is cancelable, so the user can
        // dismiss it with back while a request is still running.
        loadingDialog = DialogUtil.createProgressDialog(getActivity());
        loadingDialog.setLoadingText(getResources().getString(R.string.loading));
        loadingDialog.setCancelable(true);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Inflated before initRefreshLayout and refreshData because both look up views in
        // rootView, and hideLoading in the request callbacks needs refreshLayout to exist.
        rootView = inflater.inflate(R.layout.fragment_user_orders, container, false);
        initRefreshLayout(rootView);
        refreshData();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page one with the dialog only when some flow set needRefresh before leaving
        // this screen; otherwise returning keeps the current list.
        if (needRefresh) {
            showProgress = true;
            refreshData();
        }
    }

    @Override
    protected void retryLoad() {
        // Retry hook called after a load error; refreshData restarts from page one and rebuilds
        // the list and adapter.
        super.retryLoad();
        LogUtil.debug("netErrorDebug", "----UserOrderFragment.requestDataFromServer()");
        refreshData();
    }

    /**
     * Starts every refresh with an empty list and a fresh adapter bound to it and to the current
     * mergeInfo, with this fragment as its action listener, then rereads the search arguments;
     * rows and the adapter from before are dropped.
     */
    private void initData() {
        orderList = new ArrayList<>();
        orderAdapter = new OrderListAdapter2(orderList,mergeInfo);
        orderAdapter.setOnOrderActionListener(this);
        //读取是否为搜索列表及搜索关键字
        Bundle args = getArguments();
        if (args != null) {
            isSearch = args.getBoolean("isSearch", false);
            searchKey = args.getString("onSearch.key", "");
        }
    }

    /**
     * Looks up the views in rootView, wires the search bar, bottom bar and empty views, registers
     * every row-action listener on the new adapter and finally attaches that adapter; it runs on
     * every refreshData, so all of this is redone each time.
     */
    private void setupNoNetworkLayout(View rootView) {



        final LinearLayout mSearchLayout = (LinearLayout) rootView.findViewById(R.id.return_search_ll);
        if (isSearch) { //如果是搜索列表
            mSearchLayout.setVisibility(View.GONE);
        }

        final EditText searchInput = (EditText) rootView.findViewById(R.id.input_content_et);
        ImageView searchCancelV = (ImageView) rootView.findViewById(R.id.input_cancel_iv);
        // Both the clear icon and a tap on the input open OrderSearchActivity with the trimmed
        // text; nothing is searched here.
        searchCancelV.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the VdsAgent analytics hook before handling it.
                VdsAgent.onClick(this, v);
                openSearch(searchInput.getText().toString().trim());
            }
        });
        searchInput.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                openSearch(searchInput.getText().toString().trim());
            }
        });

		/* 关于订单控制器的动作回调 */

        // 1，合并支付按钮显示数据和文字
        bottomLayout = (RelativeLayout) rootView.findViewById(R.id.bottomLL);
        //设置按钮是否显示
        if(mergeInfo != null
                && mergeInfo.isShowMerge() && orderStatus != EUserOrderStatus.CANCEL){
            bottomLayout.setVisibility(View.VISIBLE);
        }else{
            bottomLayout.setVisibility(View.GONE);
        }
        // The listener hears true for the CANCEL status and false for any other, whether or not
        // mergeInfo made the bar visible.
        if(orderStatus == EUserOrderStatus.CANCEL){
            if(listener != null)
                listener.onBottomVisibility(true);
        }else{
            if(listener != null)
                listener.onBottomVisibility(false);
        }

        TextView bottomV = (TextView) rootView.findViewById(R.id.bottomTv);
        bottomV.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
               // Joins the selected order numbers with commas: orders A1 and B2 build "A1,B2,",
               // and cutting the trailing comma gives "A1,B2", which CashierDeskActivity receives
               // as order.id.
               List<UserOrderData> datas = orderAdapter.getSelectedOrders();//已经选中的订单
                if (datas.size() == 0){//没有选中的提示错误
                    ToastUtil.show("请选择要合并付款的订单");
                }else {
                    String orderId = "";
                    for (int i = 0; i < datas.size(); i++) {

                        orderId += datas.get(i).getOrderNo() + ",";
                    }

                    // Strips only when more than one character was built, so a single empty order
                    // number leaves the lone comma in place.
                    if (orderId.length() > 1) {
                        orderId = orderId.substring(0, orderId.length() - 1);
                    }
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), CashierDeskActivity.class);
                    intent.putExtra("order.id", orderId);
                    startActivity(intent);
                }
            }
        });

        //空列表提示
        emptyView = (DataNullLayout) rootView.findViewById(R.id.order_empty_view);
        // The empty-list button leads to ChooseModuleActivity.
        emptyView.setButtonClickListener(new DataNullLayout.OnButtonClickListener() {
            @Override
            public void onButtonClick() {
                Intent intent = new Intent(getContext(), ChooseModuleActivity.class);
                startActivity(intent);
            }
        });

        orderRecyclerView = (RecyclerView) rootView.findViewById(R.id.user_order_rv);

        searchNullLayout = (LinearLayout) rootView.findViewById(R.id.order_search_null);

        // The list and the empty views stay hidden until a successful response, when
        // refreshEmptyState shows exactly one of the list, emptyView and searchNullLayout.
        emptyView.setVisibility(View.INVISIBLE);
        orderRecyclerView.setVisibility(View.INVISIBLE);
        searchNullLayout.setVisibility(View.GONE);
        orderRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        //点击列表事件
        orderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int pos, View view) { //进入订单详情界面
                Intent detailIntent = new Intent(getActivity(), OrderDetailActivity.class);
                // The position indexes orderList directly, so the adapter's row order must match
                // this list.
                detailIntent.putExtra("order.data", (Serializable) orderList.get(pos));
                detailIntent.putExtra("is.zhongchou",true);//判断是否从众筹订单中跳入
                startActivity(detailIntent);
            }
        });

        orderAdapter.setOnAfterSaleClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int pos, View view) { //申请售后
                // After-sale needs a logged-in user; otherwise only a toast is shown and
                // needRefresh is left as it was.
                if (!LoginManager.getInstance(getActivity()).isLoggedIn()) {
                    ToastUtil.showNotLogin();
                    return;
                }

                // Set before leaving so onResume reloads the list when the after-sale screen
                // returns.
                needRefresh = true;

                Intent applyAfterSaleIntent = new Intent(getActivity(), OrderReturnOrChangeActivity.class);
                applyAfterSaleIntent.putExtra("order.goods", (Serializable) orderList.get(pos).getGoodsList());
                applyAfterSaleIntent.putExtra("order.id", orderList.get(pos).getOrderNo());
                startActivity(applyAfterSaleIntent);
            }
        });

        orderAdapter.setOnCancelClickListener(new OnItemClickListener(){
            @Override
            public void onItemClick(int pos, View view) {//取消订单
                cancelOrder(pos);
            }
        });

        orderAdapter.setOnPayClickListener(new OnItemClickListener() { //去付款
            @Override
            public void onItemClick(int pos, View view) {
                // Pay and repay share payOrder; both mark the list for reload on return, since
                // payment may change the order's status.
                needRefresh = true;
                payOrder(pos);
            }
        });
        orderAdapter.setOnRepayClickListener(new OnItemClickListener(){
            @Override
            public void onItemClick(int pos, View view) {
                needRefresh = true;
                payOrder(pos);
            }
        });
        //收银台
        orderAdapter.setOnCashierClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int pos, View view) {
                needRefresh = true;
                 openCashier(pos);
            }
        });

        // Confirm receipt sets no needRefresh because its dialog callback updates the row in
        // place.
        orderAdapter.setOnConfirmClickListener(new OnItemClickListener() { //确认收货
            @Override
            public void onItemClick(int pos, View view) {
                confirmReceipt(pos);
            }
        });
        //合并支付
        orderAdapter.setOnMergeClickListener(new OnItemClickListener() {//申请合并
            @Override
            public void onItemClick(int pos, View view) {
                requestMergePay(pos);
            }
        });
        orderRecyclerView.setAdapter(orderAdapter);
    }

    /**
     * Opens OrderSearchActivity with "order_search" false and the typed text under
     * "order_search_content"; an empty string is passed on as is.
     */
    private void openSearch(String content) {
        Intent intent = new Intent();
        intent.putExtra("order_search", false);
        intent.putExtra("order_search_content", content);
        intent.setClass(getActivity(), OrderSearchActivity.class);
        startActivity(intent);
    }

    /**
     * Sends the clicked order's number through OrderIdsRequest; on success the returned ids open
     * ChooseModuleActivity on tab 3, and on failure the error text is toasted.
     */
    private void requestMergePay(final int pos) {
        String orderId = orderList.get(pos).getOrderNo();

        OrderIdsRequest mRequest = new OrderIdsRequest(getContext());
        mRequest.setListener(new BaseHttpRequest.IRequestListener<MergePayResult>() {
            @Override
            public void onSuccess(MergePayResult data) {
                handleMergeResult(data);
            }

            @Override
            public void onFailed(String error, int errorCode) {
                ToastUtil.show(error);
            }

            public void handleMergeResult(MergePayResult result) {//申请合并付款

                LogUtil.info("成功", "" + result.getOrderIds());

                String ids = result.getOrderIds();

                // The returned ids may be separated by "|" or ","; both become commas and empty
                // pieces are dropped, so "a|b,,c" gives the list [a, b, c].
                ids = ids.replace("|", ",");
                String[] arr = ids.split(",");


                Intent intent = new Intent(getActivity(), ChooseModuleActivity.class);
                intent.putExtra("tabNo", 3);
                ArrayList<String> list = new ArrayList<String>();
                String str;
                for (int i = 0; i < arr.length; i++) {
                    str = arr[i];
                    if (!TextUtils.isEmpty(str))
                        list.add(str);
                }
                if (list != null)
                    intent.putStringArrayListExtra("orderIds", list);
                startActivity(intent);
            }
        });
        mRequest.request(orderId);
    }
    //收银台
    private void openCashier(final int pos) {
        // Opens the web cashier at the cashier URL with the order number appended, passing the
        // name and sub-name of the first product of the first goods group; the order needs at
        // least one goods group with one product, or the get(0) calls throw.
        String orderId = orderList.get(pos).getOrderNo();
        orderList.get(pos).getPayAmount();
        Intent intent = new Intent();
        intent.setClass(getActivity(), BrowserWebViewActivity.class);
        String url = UrlConfig.getCashierUrl() + orderId;
        intent.putExtra("url", url);
        intent.putExtra("is.order.pay", true);
        intent.putExtra("is.settlement", true);
        intent.putExtra("title", "收银台");
        intent.putExtra("id", orderId);
        UserOrderGoodsData.Product product = orderList.get(pos).getOrderGoodsDatas()
                .get(0).getProductList().get(0);
        intent.putExtra("intent.order.name", product.getName());
        intent.putExtra("intent.order.desc", product.getSubName());

        startActivity(intent);
    }

    /**
     * Balance-pay orders go to ConfirmPayActivity with the product amount; all others take the
     * same web cashier path as openCashier and need the same first goods group and product.
     */
    private void payOrder(final int pos) {
        UserOrderData orderInfo = orderList.get(pos);
        String orderId = orderInfo.getOrderNo();
        orderInfo.getPayAmount();

        Intent intent = new Intent();
        // 如果余额支付
        LogUtil.verbose("order", "----" + orderInfo.isBlancePay());
        if (orderInfo.isBlancePay()) {
            intent.setClass(getActivity(), ConfirmPayActivity.class);
            intent.putExtra("order.pay", true); // 订单中的去支付
            intent.putExtra("order.id", orderId);
            LogUtil.verbose("订单id",orderId+"6");
            intent.putExtra("order.money", orderInfo.getProductAmount());
        } else { // 网页去支付
            String url = UrlConfig.getCashierUrl() + orderId;
            intent.setClass(getActivity(), BrowserWebViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("is.order.pay", true);
            intent.putExtra("is.settlement", true);
            intent.putExtra("title", "收银台");
            intent.putExtra("id", orderId);
            UserOrderGoodsData.Product product = orderList.get(pos).getOrderGoodsDatas()
                    .get(0).getProductList().get(0);
            intent.putExtra("intent.order.name", product.getName());
            intent.putExtra("intent.order.desc", product.getSubName());
        }
        startActivity(intent);
    }

    /**
     * Shows OrderSureDialogFragment for the order number under the tag "cancel"; on success the
     * row is changed locally and no new request is made.
     */
    private void confirmReceipt(final int pos) {
        //弹出对话框，确认收货
        OrderSureDialogFragment sureFragment = OrderSureDialogFragment.newInstance(orderList.get(pos).getOrderNo());
        sureFragment.setCallback(new OrderSureDialogFragment.SureCallback() {
            @Override
            public void onSure() {
                // Outside search on the waiting-for-receipt tab the row is removed; elsewhere it
                // stays, with every "confirm" substring stripped from its button list and its
                // status set to FINISH.
                ToastUtil.showRes(R.string.user_order_sure_success);
                //刷新列表
                if (orderStatus == EUserOrderStatus.WAIT_RECEIVE && !isSearch) {
                    orderList.remove(pos);
                } else {
                    orderList.get(pos).setButtonList(orderList.get(pos)
                            .getButtonList().replace("confirm", ""));
                    orderList.get(pos).setOrderStatus(EUserOrderStatus.FINISH);
                }
                orderAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSureFailed(String error) {
                ToastUtil.show(error);
            }
        });
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        // Either branch shows the dialog; when it is a DialogFragment the call goes through
        // VdsAgent so the agent can track it.
        if (!(sureFragment instanceof DialogFragment)) {
            sureFragment.show(fragmentManager, "cancel");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) sureFragment, fragmentManager, "cancel");
        }
    }

    /**
     * Builds a CancelReasonDialog whose listener, once a reason is picked, shows the loading
     * dialog and sends CancelOrderRequest with the order number and that reason.
     */
    private void cancelOrder(final int pos) {

        CancelReasonDialog dialog = new CancelReasonDialog(getActivity());
        dialog.setCancelReasonListener(new CancelReasonDialog.CancelReasonListener() {
            @Override
            public void onReasonSelected(String reason) {
                // Reads the order number when the reason is chosen, using the position captured
                // when the row was clicked.
                final String orderNo = orderList.get(pos).getOrderNo();
                if (!(loadingDialog instanceof Dialog)) {
                    loadingDialog.show();
                } else {
                    VdsAgent.showDialog((Dialog) loadingDialog);
                }
                CancelOrderRequest mRequest = new CancelOrderRequest(getActivity());
                mRequest.setListener(new BaseHttpRequest.IRequestListener() {
                    @Override
                    public void onSuccess(Object data) {
                        loadingDialog.dismiss();
                        ToastUtil.showRes(R.string.user_order_cancel_success);

                        // A null orderStatus or a search list keeps the row, with no buttons and
                        // CANCEL status; a status-filtered list removes it, and refreshEmptyState
                        // then shows the empty view if that was the last row.
                        if (orderStatus == null || isSearch) {
                            orderList.get(pos).setButtonList("");
                            orderList.get(pos).setOrderStatus(EUserOrderStatus.CANCEL);
                        } else {
                            orderList.remove(pos);
                        }
                        orderAdapter.notifyDataSetChanged();
                        //判断是否显示空布局
                        refreshEmptyState();
                    }

                    @Override
                    public void onFailed(String error, int errorCode) {
                        loadingDialog.dismiss();
                        ToastUtil.show(error);
                    }
                });
                mRequest.request(orderNo, reason);
            }
        });
    }

    private void initRefreshLayout(View rootView) {
        // 1,在使用 RefreshLayout 的 BeginRefreshing 方法或者 BeginLoadingMore 方法之前，
        // 先设置RefreshLayout 的代理，因为如果在没设置代理的情况下调用上面两个方法，不会回调 onRefresh 方法或者 onLoadMore 方法

        refreshLayout = (BGARefreshLayout) rootView.findViewById(R.id.order_refresh_layout);
        refreshLayout.setDelegate(this);
        //2, 设置下拉刷新和上拉加载更多的风格
        refreshLayout.setRefreshViewHolder(new com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder(getActivity(), true));
    }

    /**
     * Full reload from page one: resets pageNo, rebuilds the list and adapter, rewires the views
     * and requests the first page; rootView and refreshLayout must already exist, so it can only
     * run after onCreateView.
     */
    public void refreshData() {
        pageNo = 1;
        initData();
        setupNoNetworkLayout(rootView);
        requestOrders();
    }

    /**
     * Requests pageNo as the last successful load left it, and the callback appends the result.
     */
    private void loadMore() {
        requestOrders();
    }
    //从服务器获取订单数据
    private void requestOrders() {

        // Cleared first so a reload does not repeat on the next onResume unless some flow sets the
        // flag again.
        needRefresh = false;
        if (showProgress) {
            if (!(loadingDialog instanceof Dialog)) {
                loadingDialog.show();
            } else {
                VdsAgent.showDialog((Dialog) loadingDialog);
            }
        }

        OrderListRequest3 mRequest = new OrderListRequest3();
        mRequest.setOnOrderListLoadedListener(new OrderListRequest3.OnOrderListLoadedListener() {
            @Override
            public void onOrderListLoaded(List<UserOrderData> newList) {
                //停止动画并移除加载页面
                hideLoading();
                // pageNo still holds the page just requested, because it is incremented only after
                // the list is updated.
                if (firstPage == pageNo){
                    //刷新加载
                    updateList(newList, false);
                }else {
                    //加载更多
                    updateList(newList, true);
                }

                //加载页数加1
                pageNo++;
                if (newList != null) {
                    // Fewer than 10 rows marks the last page: 10 rows on page 1 set pageNo to 2
                    // and keep hasMore true, then 4 rows on page 2 are appended, pageNo becomes 3
                    // and hasMore turns false.
                    if (newList.size() < 10) { //一页数据不超过10条记录。最后一页总是小于10条记录
                        hasMore = false;
                    } else {
                        hasMore = true;
                    }
                }
            }

            @Override
            public void onOrderListLoadFailed(String error) {
                //停止动画并移除加载页面
                hideLoading();
                // showLoadError is inherited; the list and pageNo are left untouched on failure.
                showLoadError(error);

            }
        });
        mRequest.request(orderStatus, getActivity(),pageNo, isSearch, searchKey);
    }

    //停止动画并移除加载页面
    private void hideLoading() {
        // Stops the dialog and both refresh-layout animations together, since nothing records
        // which of them started the request.
        loadingDialog.dismiss();
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    /**
     * Replaces the list for page one or appends for later pages, then re-evaluates which view is
     * visible.
     */
    private void updateList(List<UserOrderData> newList, boolean addMore) {
        if (addMore) {
            appendList(newList);
        } else {
            replaceList(newList);
        }
        refreshEmptyState();
    }

    /**
     * Shows exactly one of three views: the list when it has rows, otherwise searchNullLayout in
     * search mode or emptyView elsewhere; a set listener is told each time the list is empty.
     */
    private void refreshEmptyState() {
        if (orderList.size() == 0) {
            if(listener != null){
                listener.onListEmpty();
            }
            if (isSearch) {
                orderRecyclerView.setVisibility(View.INVISIBLE);
                emptyView.setVisibility(View.INVISIBLE);
                searchNullLayout.setVisibility(View.VISIBLE);
            } else {
                searchNullLayout.setVisibility(View.INVISIBLE);
                orderRecyclerView.setVisibility(View.INVISIBLE);
                emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            searchNullLayout.setVisibility(View.INVISIBLE);
            orderRecyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.INVISIBLE);
        }
    }

    private void replaceList(List<UserOrderData> newList) {
        orderList.clear();
        appendList(newList);
    }

    private void appendList(List<UserOrderData> newList) {
        // New rows get indices from the old size: with 10 rows and 4 more loaded, checkedMap gets
        // keys 10 to 13 set to false before the adapter receives the map.
        int startIndex = orderList.size();
        orderList.addAll(newList);
        for (int i = startIndex; i < startIndex + newList.size(); i++) {

            checkedMap.put(i, false);
        }
        orderAdapter.setCheckedMap(checkedMap);
        orderAdapter.notifyDataSetChanged();
    }

    //下拉刷新回调方法
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down relies on the layout's own animation instead of the dialog and reloads from
        // page one; showProgress stays false until onResume sets it again.
        showProgress = false;
        refreshData();
    }

    //上拉加载更多回调方法
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout that no load started, which happens once a
        // short page has cleared hasMore; showProgress turns false in either case.
        showProgress = false;
        if (hasMore) {
            loadMore();
            return true;
        } else {
            return false;
        }
    }
    //根据选中状态设置底部的按钮显示和隐藏
    @Override
    public void setBottomVisibility(boolean n){
        // Called from the adapter; true hides the merge bar and false shows it, without rechecking
        // mergeInfo or orderStatus.
        if (n){
            bottomLayout.setVisibility(View.GONE);
        }else {
            bottomLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Host callback: onListEmpty fires from refreshEmptyState whenever the list is empty, and
     * onBottomVisibility reports from setupNoNetworkLayout whether orderStatus is CANCEL.
     */
    interface OrderListCallback {
        void onListEmpty();
        void onBottomVisibility(boolean n);
    }

}
