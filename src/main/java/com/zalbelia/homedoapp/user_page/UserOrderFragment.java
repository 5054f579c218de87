/*
 * Shows one tab of the user's order list, loaded page by page through OrderListLoader, with
 * pull-to-refresh, load-more, a merge-payment bar and per-order action buttons. refreshData resets
 * page to firstPage and rebuilds the list and adapter through initData and setupNoNetworkLayout.
 * It then calls requestOrders, whose callback replaces the list for the first page or appends
 * later pages, and switches between the list and the empty layouts. Pay and after-sale actions set
 * the static needRefresh, so onResume reloads when the user returns. Cancel and confirm-receipt
 * edit the row at once and also reload from page 1. The first load runs in onCreateView and
 * already reads orderStatus, so setOrderStatus must be called before the view is created.
 */
package com.zalbelia.homedoapp.user_page;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.LoginManager;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.base.BaseFragment;
import com.zalbelia.homedoapp.common.OnItemClickListener;
import com.zalbelia.homedoapp.cps.release.ReleaseBaseInfoActivity;
import com.zalbelia.homedoapp.activity.member.OrderDetailActivity;
import com.zalbelia.homedoapp.activity.member.OrderEvaluateActivity;
import com.zalbelia.homedoapp.activity.member.OrderReturnOrChangeActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.goods_page.bean.MergePayResult;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.launcher.ChooseModuleActivity;
import com.zalbelia.homedoapp.activity.member.OrderSearchActivity;
import com.zalbelia.homedoapp.shoppingcart_page.CashierDeskActivity;
import com.zalbelia.homedoapp.shoppingcart_page.ConfirmPayActivity;
import com.zalbelia.homedoapp.user_page.adapter.OrderAdapter;
import com.zalbelia.homedoapp.user_page.model.OrderListLoader;
import com.zalbelia.homedoapp.bean.member.EUserOrderStatus;
import com.zalbelia.homedoapp.user_page.bean.OrderFooterInfo;
import com.zalbelia.homedoapp.bean.member.UserOrderData;
import com.zalbelia.homedoapp.bean.member.UserOrderGoodsData;
import com.zalbelia.homedoapp.view.member.OrderCancelView;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.util.UrlConfig;
import com.zalbelia.homedoapp.view.DataNullLayout;
import com.zalbelia.homedoapp.view.dialog.ConfirmDialog;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.homedoapp.request.goods.buyagain.OrderIdsRequest;
import com.zalbelia.homedoapp.request.user.order.CancelOrderRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserOrderFragment extends BaseFragment
        implements BGARefreshLayout.BGARefreshLayoutDelegate, OrderAdapter.OnSelectListener, OrderAdapter.OnCheckedListener {
    /**
     * Static, so it is shared by every instance of this fragment. It is set before leaving for pay
     * or after-sale screens and cleared at the start of every requestOrders, so onResume reloads
     * only after such a visit.
     */
    public static boolean needRefresh;
    private DataNullLayout emptyLayout;//订单列表为空布局
    private LinearLayout searchNullLayout;//搜索结果为空布局
    private BGARefreshLayout refreshLayout;
    private RecyclerView orderRecyclerView;
    private OrderAdapter orderAdapter;
    private OrderStateListener stateListener;
    private EUserOrderStatus orderStatus;
    private List<UserOrderData> orders;
    private View rootView;
    /**
     * Stays true until a page returns fewer than 10 orders; while it is false, load-more requests
     * are refused.
     */
    private boolean hasMore = true;
    /**
     * Reset by each requestOrders. Once a loaded page holds a payable order, the listener is told
     * and the scan is skipped for later pages of the same load chain.
     */
    private boolean payableFound;
    RelativeLayout bottomLayout;
    OrderFooterInfo bottomBarConfig;

    private LoadingDialog loadingDialog;//加载框
    private boolean isSearch;
    private String searchKey;
    /**
     * Checkbox state keyed by list index. Each appended row gets a false entry, and the map is
     * handed to the adapter after every append.
     */
    private Map<Integer, Boolean> selectedMap = new HashMap<>();
    /**
     * Controls whether requestOrders shows the loading dialog. Pull gestures turn it off because
     * the refresh header already shows progress, and onResume turns it back on.
     */
    private boolean showLoading = true;
    private final int firstPage = 1;
    /**
     * Next page to request. It is incremented after each successful load, so after page 1 arrives
     * it holds 2.
     */
    private int page = firstPage;

    public void setOrderStatus(EUserOrderStatus orderStatus) {
        this.orderStatus = orderStatus;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        BaseApplication.orderPageFlag = false;
        super.onCreate(savedInstanceState);
        // One dialog is created per fragment and reused by every load and cancel; it is
        // cancelable, so the back key can close it.
        loadingDialog = DialogUtil.createLoadingDialog(getActivity());
        loadingDialog.setCancelable(true);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_user_orders, container, false);
        initRefreshLayout(rootView);
        // Loading starts as soon as the view exists, so orderStatus and the fragment arguments
        // must already be in place.
        refreshData();
        return rootView;
    }

    @Override public void onResume() {
        super.onResume();
        // Reloads only when a pay or after-sale visit set the flag. The dialog is re-enabled
        // because an earlier pull gesture may have turned it off.
        if (needRefresh) {
            showLoading = true;
            refreshData();
        }
    }

    @Override
    protected void retryLoad() {
        super.retryLoad();
        LogUtil.d("netErrorDebug","----UserOrderFragment.requestDataFromServer()");
        // A retry after a network error starts again from page 1 and rebuilds the list.
        refreshData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Every refreshData call replaces both the list and the adapter; setupNoNetworkLayout then
        // attaches the new adapter to the RecyclerView.
        orders = new ArrayList<>();
        orderAdapter = new OrderAdapter(orders, bottomBarConfig);
        orderAdapter.setOnSelectListener(this);
        orderAdapter.setOnCheckedListener(this);
        //读取搜索参数
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Search mode changes the loader query and which empty layout is shown. A missing
            // "onSearch.key" argument gives an empty key.
            isSearch = bundle.getBoolean("isSearch", false);
            searchKey = bundle.getString("onSearch.key", "");
        }
        setupNoNetworkLayout(rootView);

    }

    private void setupNoNetworkLayout(View view) {
        LinearLayout returnSearchLayout = (LinearLayout) view.findViewById(R.id.return_search_ll);
        // The link back to search is hidden when this fragment is itself showing search results.
        if (isSearch) {
            returnSearchLayout.setVisibility(View.GONE);
        }
        EditText inputContent = (EditText) view.findViewById(R.id.input_content_et);
        ImageView searchCancel = (ImageView) view.findViewById(R.id.input_cancel_iv);
        // Both the clear icon and the text field open the search screen with the trimmed text
        // instead of editing it in place.
        searchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                openOrderSearch(inputContent.getText().toString().trim());
            }
        });
        inputContent.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                openOrderSearch(inputContent.getText().toString().trim());
            }
        });
        //合并付款
        bottomLayout = (RelativeLayout) view.findViewById(R.id.bottomLL);
        // The merge-pay bar appears only when a config exists and allows it, and never on the
        // cancelled tab; a null config hides it.
        if (bottomBarConfig != null && bottomBarConfig.isMergePayVisible() && orderStatus != EUserOrderStatus.CANCEL) {
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            bottomLayout.setVisibility(View.GONE);
        }
        // Reports payable as true at setup. applyOrders later reports false once a loaded order
        // carries a pay button.
        if (stateListener != null) {
            stateListener.onPayableChanged(true);
        }
        TextView signGoodsTv = (TextView) view.findViewById(R.id.bottomTv);
        signGoodsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                List<UserOrderData> payOrders = orderAdapter.getSelectedOrders();
                // With nothing selected, only a toast is shown and no screen is opened.
                if (payOrders.size() == 0) {
                    ToastUtil.showToast("请选择要合并付款的订单");
                } else {
                    //订单id字符串
                    String orderIdStr = "";
                    //拼接选择支付的订单id
                    for (int i = 0; i < payOrders.size(); i++) {
                        // Joins order numbers with commas. For orders A1 and B2 this builds
                        // "A1,B2,", and the trim below yields "A1,B2", which is passed to the
                        // cashier as "order.id".
                        orderIdStr += payOrders.get(i).getOrderNo() + ",";
                    }
                    //裁剪字符串，去除最后一个逗号
                    if (orderIdStr.length() > 1) {
                        orderIdStr = orderIdStr.substring(0, orderIdStr.length() - 1);
                    }
                    Intent intent = new Intent();
                    intent.setClass(UserOrderFragment.this.getActivity(), CashierDeskActivity.class);
                    intent.putExtra("order.id", orderIdStr);
                    startActivity(intent);
                }
            }
        });
        emptyLayout = (DataNullLayout) view.findViewById(R.id.order_empty_view);
        emptyLayout.setButtonClickListener(new DataNullLayout.OnButtonClickListener() {
            @Override
            public void onButtonClick() {
                startActivity(new Intent(getContext(), ChooseModuleActivity.class));
            }
        });
        orderRecyclerView = (RecyclerView) view.findViewById(R.id.user_order_rv);
        searchNullLayout = (LinearLayout) view.findViewById(R.id.order_search_null);
        // All three layouts start hidden so that nothing shows before updateEmptyView picks one
        // after the first load.
        emptyLayout.setVisibility(View.INVISIBLE);
        orderRecyclerView.setVisibility(View.INVISIBLE);
        searchNullLayout.setVisibility(View.GONE);
        orderRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override public void onItemClick(int postion, View view) {
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                // Passes the whole order object; the cast throws ClassCastException if
                // UserOrderData does not implement Serializable.
                intent.putExtra("order.data", (Serializable) orders.get(postion));
                startActivity(intent);
            }
        });
        //售后服务
        orderAdapter.setOnAfterSaleClickListener(new OnItemClickListener() {
            @Override public void onItemClick(int postion, View view) {
                // Users who are not logged in only get a login tip.
                if (!LoginManager.getInstance(getActivity()).isLogin()) {
                    ToastUtil.showLoginTip();
                    return;
                }
                // The flag is set before leaving so the list reloads in onResume after returning
                // from the after-sale screen.
                needRefresh = true;
                Intent intent = new Intent(getActivity(), OrderReturnOrChangeActivity.class);
                intent.putExtra("order.goods", (Serializable) orders.get(postion).getGoodsList());
                intent.putExtra("order.id", orders.get(postion).getOrderNo());
                startActivity(intent);
            }
        });
        //取消订单
        orderAdapter.setOnCancelClickListener(new OnItemClickListener() {
            @Override public void onItemClick(int postion, View view) {
                cancelOrder(postion);
            }
        });
        //支付订单
        orderAdapter.setOnPayClickListener(new OnItemClickListener() {
            @Override public void onItemClick(int postion, View view) {
                // The full-payment and deposit buttons both go through payOrder, and needRefresh
                // makes the list reload on return.
                needRefresh = true;
                payOrder(postion);
            }
        });
        orderAdapter.setOnPayDepositClickListener(new OnItemClickListener() {
            @Override public void onItemClick(int postion, View view) {
                needRefresh = true;
                payOrder(postion);
            }
        });
        orderAdapter.setOnPayTailClickListener(new OnItemClickListener() {
            @Override public void onItemClick(int postion, View view) {
                // Tail payment uses its own screen instead of payOrder, again with a reload on
                // return.
                needRefresh = true;
                openPaymentTail(postion);
            }
        });

        //确认收货
        orderAdapter.setOnConfirmReceiptClickListener(new OnItemClickListener() {
            @Override public void onItemClick(int postion, View view) {
                confirmReceipt(postion);
            }
        });
        //再次购买
        orderAdapter.setOnBuyAgainClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int postion, View view) {
                // Buy-again goes through onPayClicked, which either warns first or requests merged
                // order ids.
                onPayClicked(postion);
            }
        });

        orderAdapter.setOnEvaluateClickListener(new OnItemClickListener() {
            @Override public void onItemClick(int position, View view) {
                // The position is kept so onActivityResult knows which row to mark; the screen is
                // started with the requestCode field, 10001.
                clickedPosition = position;
                Intent intent = new Intent(getContext(), OrderEvaluateActivity.class);
                intent.putExtra("url", UrlConfig.getEvaluateUrl(orders.get(position).getOrderNo()));
                intent.putExtra("title", "评价晒单");
                intent.putExtra("menu", true);
                startActivityForResult(intent, requestCode);
            }
        });

        orderAdapter.setOnEvaluateDetailClickListener(new OnItemClickListener() {
            @Override public void onItemClick(int postion, View view) {
                Intent intent = new Intent(getContext(), BrowserWebViewActivity.class);
                intent.putExtra("url", UrlConfig.getEvaluateDetailUrl(orders.get(postion).getOrderNo()));
                intent.putExtra("title", "评价详情");
                intent.putExtra("menu", true);
                // Started with a plain startActivity, so no result comes back and the row is not
                // changed.
                getContext().startActivity(intent);
            }
        });

        orderAdapter.setOnDebuggingClickListener(new OnItemClickListener() {
            @Override public void onItemClick(int postion, View view) {
                String buttonList = orders.get(postion).getButtonList();
                // Scans comma tokens for the first one containing "oneenjoy" and splits it on "_".
                // If the part after the first "_" has more than one character, its first character
                // becomes fromH5: "oneenjoy_ab" gives "a", while "oneenjoy_a" or no matching token
                // leaves "".
                String[] split = buttonList.split(",");
                String fromH5 = "";
                for (int i = 0; i < split.length; i++) {
                    String currentInfo = split[i];
                    if (currentInfo.contains("oneenjoy")) {
                        String[] split1 = currentInfo.split("_");
                        if (split1.length > 1 && split1[1].length() > 1) {
                            fromH5 = split1[1].substring(0, 1);
                        }
                        break;
                    }
                }
                LogUtil.v("tag===", ":" + fromH5);

                String orderNos = orders.get(postion).getOrderNo();//订单号
                Intent intent = new Intent(getActivity(), ReleaseBaseInfoActivity.class);
                intent.putExtra("relase.base.from.h5", fromH5);
                intent.putExtra("relase.base.info.type",
                        getActivity().getString(R.string.tab_button_debugging));
                intent.putExtra("relase.base.order.no", orderNos);
                getActivity().startActivity(intent);
            }
        });
        orderRecyclerView.setAdapter(orderAdapter);
    }

    /**
     * 搜索订单
     *
     * @param key
     */
    private void openOrderSearch(String key) {
        Intent intent = new Intent();
        // The search screen receives "order_search" set to false and the typed key.
        intent.putExtra("order_search", false);
        intent.putExtra("order_search_content", key);
        intent.setClass(getActivity(), OrderSearchActivity.class);
        startActivity(intent);
    }

    /**
     * 再次购买，根据订单类型判断是否先弹窗提示
     *
     * @param postion
     */
    private void onPayClicked(final int postion) {
        final String orderNo = orders.get(postion).getOrderNo();
        // Orders flagged isDingjinDouble get a warning dialog first; all others request merged ids
        // right away.
        if (orders.get(postion).isDingjinDouble()) {
            final ConfirmDialog confirmDialog1 =
                    new ConfirmDialog(getActivity(), null, null, "确认购买", "进入详情页");
            String content = "再次下单不享受活动优惠。" + "\n\n如果你想再次享受活动优惠，请前去商品详情页，再次选购";
            SpannableString spannableString = new SpannableString(content);

            // The first sentence and the rest get different text appearances. The prefix is 12
            // characters long, so the spans cover [0,12) and [12, content.length()).
            spannableString.setSpan(
                    new TextAppearanceSpan(getActivity(), R.style.money_symbol_order_pay_detail), 0,
                    "再次下单不享受活动优惠。".length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(
                    new TextAppearanceSpan(getActivity(), R.style.money_symbol_order_detail),
                    "再次下单不享受活动优惠。".length(),
                    content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            confirmDialog1.setContent(spannableString);
            confirmDialog1.setConfirmBuyListener(new ConfirmDialog.ConfirmBuyListener() {
                @Override
                public void onCancel() {
                    // The cancel callback goes on to buy again through requestMergeIds.
                    requestMergeIds(orderNo);
                }

                @Override
                public void onConfirm() {
                    // Uses the first product of the first goods group, so both lists must be
                    // non-empty.
                    Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                    intent.putExtra("goodsId", orders.get(postion)
                            .getOrderGoodsDatas().get(0).getProductList().get(0).getId());
                    startActivity(intent);
                    confirmDialog1.dismissDialog();
                }
            });
            confirmDialog1.showDialog();
        } else {
            requestMergeIds(orderNo);
        }
    }

    /**
     * 请求订单id列表并跳转
     *
     * @param orderNo
     */
    private void requestMergeIds(String orderNo) {
        OrderIdsRequest request = new OrderIdsRequest(getContext());
        request.setListener(new BaseHttpRequest.IRequestListener() {
            @Override public void onSuccess(Object response) {
                MergePayResult result = (MergePayResult) response;
                LogUtil.v("成功", "" + result.getOrderIds());

                // Ids may be separated by "|" or ","; both become commas, and empty pieces are
                // dropped. For example, "11|22,,33" gives [11, 22, 33].
                String[] orderIds = result.getOrderIds().replace("|", ",").split(",");
                Intent intent = new Intent(getActivity(), ChooseModuleActivity.class);
                // Opens tab 3 of the main screen and passes the collected ids as "orderIds".
                intent.putExtra("tabNo", 3);
                ArrayList<String> orderIdsList = new ArrayList<>();
                for (int i = 0; i < orderIds.length; i++) {
                    if (!TextUtils.isEmpty(orderIds[i])) {
                        orderIdsList.add(orderIds[i]);
                    }
                }
                if (orderIdsList != null) {
                    intent.putStringArrayListExtra("orderIds", orderIdsList);
                }
                startActivity(intent);
            }

            @Override public void onFailed(String s, int i) {
                // A failure only shows the server message; no screen is opened.
                ToastUtil.showToast(s);
            }
        });
        request.requestOrderIds(orderNo);
    }

    private void openPaymentTail(final int postion) {
        final String orderNo = orders.get(postion).getOrderNo();
        // Passes the order's pay amount along with the name and subtitle of its first product,
        // which must exist.
        String payAmount = orders.get(postion).getPayAmount();
        Intent intent = new Intent(getActivity(), PaymentTailActivity.class);
        intent.putExtra("order.id", orderNo);
        intent.putExtra("order.money", payAmount);
        UserOrderGoodsData.Product product = orders.get(postion)
                .getOrderGoodsDatas().get(0).getProductList().get(0);
        intent.putExtra("order.name", product.getName());
        intent.putExtra("order.desc", product.getSubName());
        startActivity(intent);
    }

    /**
     * 支付订单
     *
     * @param postion
     */
    private void payOrder(int postion) {
        UserOrderData orderData = orders.get(postion);
        String orderNo = orderData.getOrderNo();
        String payAmount = orderData.getPayAmount();
        Intent intent = new Intent();

        LogUtil.i("order", "----" + orderData.isBlancePay());
        // Balance-pay orders go to ConfirmPayActivity with the product amount and "order.pay" set
        // to true. Other orders go to the cashier desk with the pay amount and the first product's
        // name and subtitle.
        if (orderData.isBlancePay()) {
            intent.setClass(getActivity(), ConfirmPayActivity.class);
            intent.putExtra("order.pay", true);
            intent.putExtra("order.id", orderNo);
            LogUtil.i("订单id", orderNo + "6");
            intent.putExtra("order.money", orderData.getProductAmount());
        } else {
            intent.setClass(getActivity(), CashierDeskActivity.class);
            intent.putExtra("order.id", orderNo);
            intent.putExtra("order.money", payAmount);
            UserOrderGoodsData.Product product =
                    orderData.getOrderGoodsDatas().get(0).getProductList().get(0);
            intent.putExtra("order.name", product.getName());
            intent.putExtra("order.desc", product.getSubName());
        }
        startActivity(intent);
    }

    /**
     * 确认收货
     *
     * @param postion
     */
    private void confirmReceipt(final int postion) {

        OrderSureDialogFragment fragment = OrderSureDialogFragment.newInstance(orders.get(postion).getOrderNo());
        fragment.setCallback(new OrderSureDialogFragment.SureCallback() {
            @Override public void onSure() {
                ToastUtil.show(R.string.user_order_sure_success);
                // A reload from page 1 is started, and the row is also edited at once so the list
                // changes before the reply arrives; that reply then replaces the whole list.
                page = 1;
                requestOrders();
                // On the wait-receive tab outside search, the order no longer belongs and is
                // removed. Elsewhere, "confirm" is stripped from the buttons, for example
                // "confirm,comment" becomes ",comment", and the status becomes FINISH.
                if (orderStatus == EUserOrderStatus.WAIT_RECEIVE&&!isSearch) {
                    orders.remove(postion);
                } else {
                    orders.get(postion).setButtonList(
                            orders.get(postion).getButtonList().replace("confirm", ""));
                    orders.get(postion).setOrderStatus(EUserOrderStatus.FINISH);
                }

                orderAdapter.notifyDataSetChanged();
            }

            @Override public void onSureFailed(String msg) {
                ToastUtil.showToast(msg);
            }
        });
        FragmentManager manager = getActivity().getSupportFragmentManager();
        // The dialog is shown under the tag "cancel", through VdsAgent when it is a DialogFragment
        // and directly otherwise.
        if (!(fragment instanceof DialogFragment)) {
            fragment.show(manager, "cancel");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) fragment, manager, "cancel");
        }
    }

    /**
     * 取消订单
     *
     * @param postion
     */
    private void cancelOrder(final int postion) {

        OrderCancelView reasonDialog = new OrderCancelView(getActivity());
        reasonDialog.setmListener(new OrderCancelView.OnItemSelectedListener() {
            // The cancel request starts only after a reason has been chosen in the
            // OrderCancelView.
            @Override public void itemSelected(String reason) {
                String orderNo = orders.get(postion).getOrderNo();
                // After a success, the dialog stays up until the reload's result reaches
                // stopLoading; after a failure, onFailed dismisses it.
                VdsAgent.showDialog(loadingDialog);
                CancelOrderRequest cancelOrderRequest = new CancelOrderRequest(getActivity());

                cancelOrderRequest.setListener(new BaseHttpRequest.IRequestListener() {
                    @Override
                    public void onSuccess(Object response) {
                        ToastUtil.show(R.string.user_order_cancel_success);
                        page = 1;
                        requestOrders();
                        // When a status tab is set and no search is active, the row is removed.
                        // With a null status or during search, the row stays with its buttons
                        // cleared and its status set to CANCEL.
                        if (orderStatus != null&&!isSearch) {
                            orders.remove(postion);
                        } else {
                            orders.get(postion).setButtonList("");
                            orders.get(postion).setOrderStatus(EUserOrderStatus.CANCEL);
                        }

                        orderAdapter.notifyDataSetChanged();
                        // Needed here because removing the last row must switch to the empty
                        // layout before the reload returns.
                        updateEmptyView();
                    }

                    @Override
                    public void onFailed(String msg, int state) {
                        loadingDialog.dismiss();
                        ToastUtil.showToast(msg);
                    }

                });
                cancelOrderRequest.cancelOrder(orderNo, reason);
            }
        });
    }

    /**
     * 初始化刷新布局
     *
     * @param rootView
     */
    private void initRefreshLayout(View rootView) {
        refreshLayout = (BGARefreshLayout) rootView.findViewById(R.id.order_refresh_layout);
        // This fragment receives both the refresh and the load-more callbacks.
        refreshLayout.setDelegate(this);
        ZalbeliaRefreshViewHolder refreshViewHolder =
                new ZalbeliaRefreshViewHolder(getActivity(), true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    public void refreshData() {
        // Resetting the page makes the load callback replace the list rather than append to it.
        page = firstPage;
        initData();
        requestOrders();
    }

    private void loadNextPage() {
        // page was already advanced by the previous successful load, so this fetches the following
        // page.
        requestOrders();
    }

    /**
     * Request code for the evaluation screen; onActivityResult does not compare against it.
     */
    public final int requestCode = 10001;

    private void requestOrders() {
        // Clearing payableFound lets applyOrders scan this load's results again. Clearing
        // needRefresh means a visit triggers only one reload.
        payableFound = false;

        needRefresh = false;
        if (showLoading) {
            VdsAgent.showDialog(loadingDialog);
        }
        OrderListLoader orderListLoader = new OrderListLoader();
        orderListLoader.setOnOrdersLoadedListener(new OrderListLoader.OnOrdersLoadedListener() {
            @Override
            public void onOrdersLoaded(List<UserOrderData> userOrderDatas) {


                stopLoading();
                // A page still equal to firstPage means a fresh load, which replaces the list; any
                // later page is appended. The page number advances in both cases.
                if (firstPage==page) {
                    applyOrders(userOrderDatas, false);
                } else {
                    applyOrders(userOrderDatas, true);
                }

                page++;

                if (userOrderDatas != null) {
                    // A short page ends paging: 10 orders keep hasMore true, while 7 set it false.
                    // A null list leaves hasMore unchanged.
                    if (userOrderDatas.size() < 10) {
                        hasMore = false;
                    } else {
                        hasMore = true;
                    }
                }
            }

            @Override
            public void onLoadFailed(String errorMsg) {
               // A failure stops the indicators and passes the message to showLoadError; page and
               // list are left unchanged.
               stopLoading();
                showLoadError(errorMsg);
            }
        });
        // The loader gets the current page, the tab status and the search settings; its result
        // arrives through the listener above.
        orderListLoader.loadOrders(orderStatus, getActivity(), page, isSearch,searchKey);
    }

    private void stopLoading() {
        // Ends every indicator whichever one started, so the same method serves dialog, pull and
        // load-more loads.
        loadingDialog.dismiss();
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    private void applyOrders(List<UserOrderData> userOrderDatas, boolean pullUp) {
        //存在待付款订单时通知监听
        if (!payableFound) {
            // Any order whose buttons contain "payall", "paydeposit" or "payfinally" reports
            // onPayableChanged(false), once per load. Each order's getButtonList must not be null.
            for (int i = 0; i < userOrderDatas.size(); i++) {
                UserOrderData userOrderData = userOrderDatas.get(i);

                String buttonList = userOrderData.getButtonList();
                if (buttonList.contains("payall")
                        || buttonList.contains("paydeposit")
                        || buttonList.contains("payfinally")) {
                    if (stateListener != null) {
                        stateListener.onPayableChanged(false);
                    }
                    payableFound = true;
                    break;
                }
            }
        }

        if (pullUp) {
            appendOrders(userOrderDatas);
        } else {
            replaceOrders(userOrderDatas);
        }
        updateEmptyView();
    }

    private void updateEmptyView() {
        // With no orders, the listener is told, and either the search-null layout (in search mode)
        // or the empty layout is shown; otherwise only the list is visible.
        if (orders.size() == 0) {
            if (stateListener != null) {
                stateListener.onEmpty();
            }
        if(isSearch){
            orderRecyclerView.setVisibility(View.INVISIBLE);
            emptyLayout.setVisibility(View.INVISIBLE);
            searchNullLayout.setVisibility(View.VISIBLE);
        }else {
            searchNullLayout.setVisibility(View.INVISIBLE);
            orderRecyclerView.setVisibility(View.INVISIBLE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
        } else {
            searchNullLayout.setVisibility(View.INVISIBLE);
            orderRecyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.INVISIBLE);
        }
    }

    private void replaceOrders(List<UserOrderData> userOrderDatas) {
        // Clearing before appending means the new rows take indices from 0, and those selection
        // entries are reset to false.
        orders.clear();
        appendOrders(userOrderDatas);
    }

    private void appendOrders(List<UserOrderData> userOrderDatas) {
        // New rows take indices size through size+n-1; for example, 20 existing rows plus 10 new
        // ones mark indices 20 to 29 as false.
        int size = orders.size();
        orders.addAll(userOrderDatas);
        for (int index = size; index < size + userOrderDatas.size(); index++) {
            selectedMap.put(index, false);
        }
        orderAdapter.setSelectedMap(selectedMap);
        orderAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh restarts at page 1 without the dialog.
        showLoading = false;
        page = 1;
        requestOrders();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        showLoading =false;
        // Returns true only when a next page is requested; false once a short page has set hasMore
        // to false.
        if (hasMore) {
            loadNextPage();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Holds -1 until an evaluate button is clicked.
     */
    private int clickedPosition = -1;

    @Override
    public void onBottomVisibilityChanged(boolean isVisible) {
        // Inverts the adapter's flag: when it reports true the merge bar is hidden, otherwise it
        // is shown.
        if (isVisible) {
            bottomLayout.setVisibility(View.GONE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onOrderListUpdated() {
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The evaluation screen's result code marks the row as evaluated; its comment
        // button becomes "commentview". requestCode is not checked, and clickedPosition must still
        // point at the same row.
        if (resultCode == OrderEvaluateActivity.RESULT_CODE) {
            orders.get(clickedPosition)
                    .setButtonList(orders.get(clickedPosition).getButtonList().replace("comment", "commentview"));
            orderAdapter.notifyItemChanged(clickedPosition);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Host callbacks. onPayableChanged gets true at setup and false when a loaded page has a pay
     * button; onEmpty fires whenever the list ends up empty after a load or a cancel.
     */
    interface OrderStateListener {
        void onPayableChanged(boolean payable);

        void onEmpty();
    }

}
