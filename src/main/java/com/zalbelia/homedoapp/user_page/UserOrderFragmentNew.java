/*
 * Shows a paged list of the user's orders, either for one status tab or for a search keyword,
 * inside a pull-to-refresh layout, and turns the label on each order's action button into a
 * request or a screen launch. onCreateView builds the refresh layout and the adapter, then
 * refresh() sets pageIndex to the first page and loadOrders sends an OrderListRequest2 whose
 * result reaches orderList through showOrders. pageIndex, hasMore, showLoading and the static
 * needRefresh flag are shared by every load path: each successful load moves pageIndex on, and pay
 * actions set needRefresh so onResume reloads. Cancel, delete, confirm-receipt and
 * late-compensation successes edit orderList in place and also restart loading from page one. The
 * host calls setOrderStatus, setUserInfo and setCallback before the view is built, because
 * setupNoNetworkLayout and the first load read those values.
 */
package com.zalbelia.homedoapp.user_page;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.LoginManager;
import com.zalbelia.homedoapp.request.cart.reorder.OrderIdsRequest;
import com.zalbelia.homedoapp.request.order.cancel.CancelOrderRequest;
import com.zalbelia.homedoapp.request.order.delete.DeleteOrderRequest;
import com.zalbelia.homedoapp.request.order.compensate.LateCompensateRequest;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.base.BaseFragment;
import com.zalbelia.homedoapp.common.OrderButtonClickListener;
import com.zalbelia.homedoapp.common.adapter.ItemClickSetter;
import com.zalbelia.homedoapp.activity.member.OrderEvaluateActivity;
import com.zalbelia.homedoapp.goods_page.GoodsDetailActivity;
import com.zalbelia.homedoapp.goods_page.bean.MergePayResult;
import com.zalbelia.homedoapp.h5_parse.activity.BrowserWebViewActivity;
import com.zalbelia.homedoapp.launcher.ChooseModuleActivity;
import com.zalbelia.homedoapp.activity.member.OrderSearchActivity;
import com.zalbelia.homedoapp.shoppingcart_page.ConfirmPayActivity;
import com.zalbelia.homedoapp.user_page.adapter.OrderListAdapter;
import com.zalbelia.homedoapp.user_page.request.OrderListRequest2;
import com.zalbelia.homedoapp.user_page.bean.EUserOrderStatus;
import com.zalbelia.homedoapp.user_page.bean.OrderFooterInfo;
import com.zalbelia.homedoapp.user_page.bean.UserOrder;
import com.zalbelia.homedoapp.user_page.view.CancelReasonDialog;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.util.UrlConfig;
import com.zalbelia.homedoapp.view.DataNullLayout;
import com.zalbelia.homedoapp.view.dialog.ConfirmDialog;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.models.order.LateCompensateResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserOrderFragmentNew extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, OrderListAdapter.OrderAdapterListener, OrderListAdapter.OrderAdapterCallback {
    /**
     * Merge-pay bar; its visibility is set when the view is built, by refreshBottom, and by
     * onBottomVisibilityChanged from the adapter.
     */
    RelativeLayout bottomLayout;

    /**
     * Static, so one flag serves every instance; the pay and return actions set it before leaving
     * the screen, onResume reads it, and loadOrders clears it at the start of each load.
     */
    public static boolean needRefresh = false;

    private List<UserOrder> orderList;
    private LoadingDialog loadingDialog;
    OrderFooterInfo userInfo;//foot数据（方便显示支付按钮等）

    /**
     * Read from the fragment arguments in initAdapter; it picks which empty view appears and
     * whether a successful action removes a row or only changes it.
     */
    private boolean isSearch;
    private String searchKeyword;
    private LinearLayout searchEmptyLayout;
    private DataNullLayout emptyLayout;
    private BGARefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private OrderListAdapter orderAdapter;

    /**
     * Worked out after each successful page from the number of rows returned;
     * onBGARefreshLayoutBeginLoadingMore reads it.
     */
    private boolean hasMore = true;
    //第一页，也是默认页
    private final int firstPage = 1;
    /**
     * Page to request next: refresh paths set it back to firstPage and each successful load adds
     * one, so after page 1 loads it holds 2.
     */
    private int pageIndex = 1;

    /**
     * 该Item位置是否被选中
     */
    private Map<Integer, Boolean> itemCheckedStates = new HashMap<Integer, Boolean>();

    /**
     * 是否显示加载框
     */
    private boolean showLoading = true;

    /**
     * Sent with every list request; a non-null value outside search mode also makes successful
     * delete, cancel and compensation remove the row.
     */
    private EUserOrderStatus orderStatus;

    /**
     * 合并支付已选择的订单
     */
    private List<String> selectedOrderIds;

    /**
     * Kept in a field so deleteOrder's success and failure callbacks can dismiss the dialog that
     * started the delete.
     */
    private Dialog deleteDialog;


    private View rootView;


    UserOrderFragmentCallback callback;

    /**
     * Reset by loadOrders; set by showOrders once a payable order is seen, so the scan of later
     * pages in the same load cycle is skipped.
     */
    private boolean hasPayableOrder;
    public final int requestCode = 10001;
    /**
     * Row whose evaluate screen was opened; -1 until the evaluate button is tapped, and
     * onActivityResult uses it as an index into orderList.
     */
    private int evaluatingPosition = -1;

    public UserOrderFragmentNew() {

    }

    /**
     * Returns a new fragment with no arguments and no status; the caller sets those through the
     * setters before the fragment is shown.
     */
    public static UserOrderFragmentNew refreshData() {

        UserOrderFragmentNew userOrderFragment = new UserOrderFragmentNew();
        return userOrderFragment;
    }


    public void setOrderStatus(EUserOrderStatus orderStatus) {
        this.orderStatus = orderStatus;
    }
    public EUserOrderStatus getOrderStatus(){
        return orderStatus;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        BaseApplication.isHasCreated = false;
        super.onCreate(savedInstanceState);
        // One loading dialog is made here and reused by the list loads and by the delete and
        // cancel actions.
        loadingDialog = DialogUtil.createLoadingDialog(getActivity());
        loadingDialog.setCancelable(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Order matters: the refresh layout must exist before any load finishes, since
        // finishLoading ends its indicators, and initAdapter reads the arguments so the first
        // request carries isSearch and searchKeyword.
        rootView = inflater.inflate(R.layout.fragment_user_orders, container, false);
        initRefreshLayout(rootView);
        initAdapter();
        refresh();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // loadOrders clears needRefresh, so a resume right after onCreateView reloads only if an
        // action set the flag in the meantime.
        if(needRefresh) {
            showLoading = true;
            refresh();
        }
    }
    @Override
    protected void retryLoad() {
        super.retryLoad();
        LogUtil.debug("netErrorDebug", "----UserOrderFragment.requestDataFromServer()");
        refresh();

    }



    /**
     * orderList is handed to the adapter and later changed in place by this fragment, with each
     * change followed by a notify call on the adapter.
     */
    private void initAdapter() {
        orderList=new ArrayList<>();
        orderAdapter = new OrderListAdapter(getContext(),orderList);
        // userInfo is still null here unless setUserInfo ran before the view was created.
        orderAdapter.setFooterInfo(userInfo);
        orderAdapter.setOrderAdapterListener(this);
        orderAdapter.setOrderAdapterCallback(this);
        Bundle bundle = getArguments();
        // With no arguments isSearch stays false and searchKeyword stays null; with arguments but
        // no keyword entry the keyword becomes an empty string.
        if (null != bundle) {
            isSearch = bundle.getBoolean("isSearch", false);
            searchKeyword = bundle.getString("onSearch.key", "");
        }
        // Must run after the adapter is created, because it installs every click listener on
        // orderAdapter and attaches it to the RecyclerView.
        setupNoNetworkLayout(rootView);
    }

    private void setupNoNetworkLayout(View view) {
        // 返回
        LinearLayout returnSearchLinearLayout = (LinearLayout) view.findViewById(R.id.return_search_ll);
        // In search mode the return bar is hidden.
        if(isSearch){
            returnSearchLinearLayout.setVisibility(View.GONE);
        }

        // 搜索订单
        final EditText inputContent = (EditText) view.findViewById(R.id.input_content_et);
        ImageView inputCancel = (ImageView) view.findViewById(R.id.input_cancel_iv);
        // Both the clear icon and the text field open OrderSearchActivity with the current trimmed
        // text instead of editing the text here.
        inputCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                openSearch(inputContent.getText().toString().trim());
            }
        });
        inputContent.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                openSearch(inputContent.getText().toString().trim());
            }
        });


        // 底部去支付
        bottomLayout = (RelativeLayout) view.findViewById(R.id.bottomLL);
        // The bar shows only when footer info exists, asks for the bar, and the tab is not the
        // cancelled status.
        if (userInfo!=null&&userInfo.isShowBottom()&&orderStatus!=EUserOrderStatus.CANCEL) {
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            bottomLayout.setVisibility(View.GONE);
        }
        // The callback gets true here whichever branch above ran.
        if (callback != null) {
            callback.onBottomVisibility(true);
        }
        TextView toBottom = (TextView) view.findViewById(R.id.bottomTv);
        toBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                //去支付按钮
                List<UserOrder> userOrderList = orderAdapter.getSelectedOrders();
                // An empty selection only shows a toast; nothing is launched.
                if (userOrderList.size() == 0) {
                    ToastUtil.show("请选择要合并付款的订单");
                } else {
                    // Duplicates are skipped: selected orders with ids A, A, B give the list [A,
                    // B].
                    selectedOrderIds = new ArrayList<>();
                    for (int i = 0; i < userOrderList.size(); ++i) {
                        if (selectedOrderIds.contains(userOrderList.get(i).getOrderId())) {
                            continue;
                        } else {
                            selectedOrderIds.add(userOrderList.get(i).getOrderId());
                        }
                    }
                    String orderIds = "";
                    // Each id is followed by a comma, so [A, B] builds "A,B," and the trim below
                    // makes it "A,B".
                    for (int i = 0; i < selectedOrderIds.size(); ++i) {
                        orderIds += selectedOrderIds.get(i) + ",";
                    }
                    if (orderIds.length() > 1) {
                        orderIds = orderIds.substring(0, orderIds.length() - 1);
                    }
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), BrowserWebViewActivity.class);
                    // The cashier page receives the comma-joined ids appended to its base URL, and
                    // the same string goes in the "id" extra.
                    intent.putExtra("url", UrlConfig.getCashierUrl() + orderIds);
                    intent.putExtra("is.order.pay", true);
                    intent.putExtra("is.settlement", true);
                    intent.putExtra("title", "收银台");
                    intent.putExtra("id", orderIds);
                    startActivity(intent);
                }

            }
        });

        // 正常情况下数据为空视图、错误视图、搜索为空视图
        emptyLayout = (DataNullLayout) view.findViewById(R.id.order_empty_view);
        // The empty-state button opens ChooseModuleActivity.
        emptyLayout.setButtonClickListener(new DataNullLayout.OnButtonClickListener() {
            @Override
            public void onButtonClick() {
                Intent intent = new Intent(getContext(), ChooseModuleActivity.class);
                startActivity(intent);
            }
        });


        recyclerView = (RecyclerView) view.findViewById(R.id.user_order_rv);
        searchEmptyLayout = (LinearLayout) view.findViewById(R.id.order_search_null);
        // 默认隐藏三个界面
        emptyLayout.setVisibility(View.INVISIBLE);
        recyclerView.setVisibility(View.INVISIBLE);
        searchEmptyLayout.setVisibility(View.GONE);


        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A row tap opens the order detail with the order and account ids.
        orderAdapter.setOnItemClickListener(new ItemClickSetter.ItemClickListener<UserOrder>() {
            @Override
            public void onItemClick(UserOrder order) {
                Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                intent.putExtra("order.id", order.getOrderId());
                intent.putExtra("account.id", order.getAccountId());
                getActivity().startActivity(intent);
            }
        });

        // Each of the five button listeners dispatches on the button's visible label through
        // handleButtonClick, so label text decides the action; the cast assumes the clicked view
        // is a Button.
        orderAdapter.setOrderFourBtnListener(new OrderButtonClickListener() {
            @Override
            public void onClick(int position, View v) {
                String value = ((Button) v).getText().toString();
                Log.i("setOrderFourBtnListener", "value===>" + value);
                handleButtonClick(value, position);

            }
        });

        orderAdapter.setOrderActionListener(new OrderButtonClickListener() {
            @Override
            public void onClick(int position, View v) {
                String value = ((Button) v).getText().toString();
                handleButtonClick(value, position);

            }
        });
        orderAdapter.setOrderInfoListener(new OrderButtonClickListener() {
            @Override
            public void onClick(int position, View v) {
                String value = ((Button) v).getText().toString();
                handleButtonClick(value, position);
            }
        });
        orderAdapter.setOrderSelectListener(new OrderButtonClickListener() {
            @Override
            public void onClick(int position, View v) {
                String value = ((Button) v).getText().toString();
                handleButtonClick(value, position);
            }
        });
        orderAdapter.setOrderMoreListener(new OrderButtonClickListener() {
            @Override
            public void onClick(int position, View v) {
                String value = ((Button) v).getText().toString();
                Log.i("setOrderMoreListener", "value===>" + value);
                handleButtonClick(value, position);
            }
        });


        recyclerView.setAdapter(orderAdapter);

    }

    /**
     * Dispatches on an exact label match; a label matching no branch does nothing. position is an
     * index into orderList at the time of the tap.
     */
    private void handleButtonClick(String value, final int position) {
        if ("取消订单".equals(value)) {
            cancelOrder(position);
        } else if ("查看评价".equals(value)) {
            Intent commentIntent = new Intent(getContext(), BrowserWebViewActivity.class);
            commentIntent.putExtra("url", UrlConfig.getCommentDetailUrl(orderList.get(position).getOrderId()));
            commentIntent.putExtra("title", "评价详情");
            commentIntent.putExtra("menu", true);
            getContext().startActivity(commentIntent);
        } else if ("我要评价".equals(value)) {
            //点了我要评价
            evaluatingPosition = position;
            Intent comments = new Intent(getContext(), OrderEvaluateActivity.class);
            comments.putExtra("url", UrlConfig.getCommentUrl(orderList.get(position).getOrderId()));
            comments.putExtra("title", "评价晒单");
            comments.putExtra("menu", true);

            startActivityForResult(comments, requestCode);
        } else if ("再次下单".equals(value)) {
            buyAgain(position);
        } else if ("确认收货".equals(value)) {
            confirmReceipt(position);

        } else if ("支付尾款".equals(value)) {
            // Set before leaving so onResume reloads the list when the user comes back from
            // payment.
            needRefresh=true;
            payRemaining(position);
        } else if ("支付定金".equals(value)) {
            needRefresh=true;
            payOrder(position);
        } else if ("立即付款".equals(value)) {
            needRefresh=true;
            payOrder(position);

        } else if ("申请退换".equals(value)) {
            // Requires a valid login; without one only the not-logged-in toast is shown.
            if(!LoginManager.getInstance(getActivity()).isLoginValid()){
                ToastUtil.showNotLogin();
            }else {
                needRefresh = true;
                Intent returnOrder = new Intent(getActivity(), OrderReturnOrChangeActivity.class);
                returnOrder.putExtra("order.id", orderList.get(position).getOrderId());
                startActivity(returnOrder);
            }
        } else if ("申请晚到赔".equals(value)) {
            // Passing true shows the confirm button, so the user can send the compensation request
            // from this dialog.
            showLateCompensateDialog(getActivity(), "请确认是否申请晚到赔？", true, position);

        } else if ("删除订单".equals(value)) {
            // A new dialog is built on each tap and stored in the field, replacing the earlier
            // reference.
            deleteDialog = new Dialog(getActivity(),R.style.Translucent_NoTitle);
            View contentView = View.inflate(getActivity(), R.layout.dialog_delete_order, null);
            Button confim = (Button) contentView.findViewById(R.id.tv_submit_sure);
            Button cancel = (Button) contentView.findViewById(R.id.tv_submit_cancle);
            deleteDialog.setContentView(contentView);
            // deleteDialog is a freshly built Dialog, so this test is true and the VdsAgent branch
            // runs.
            if (deleteDialog instanceof Dialog) {
                VdsAgent.showDialog(deleteDialog);
            } else {
                deleteDialog.show();
            }
            confim.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The order id is read from orderList at confirm time, using the position
                    // captured when the button was tapped.
                    deleteOrder(orderList.get(position).getOrderId(), position);
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    deleteDialog.dismiss();
                }
            });

        }

    }

    /**
     * Shows the loading dialog, sends the delete for one order id, and on success reloads page one
     * and updates the visible list in place.
     */
    private void deleteOrder(final String orderId, final int position) {
        if (loadingDialog instanceof Dialog) {
            VdsAgent.showDialog(loadingDialog);
        } else {
            loadingDialog.show();
        }
        DeleteOrderRequest deleteOrderRequest = new DeleteOrderRequest(getActivity());
        deleteOrderRequest.setListener(new BaseHttpRequest.IRequestListener<Object>() {
            @Override
            public void onSuccess(Object o) {
                loadingDialog.dismiss();
                deleteDialog.dismiss();
                ToastUtil.show(R.string.user_order_delete_success);
                // When the reload succeeds, replaceOrders clears orderList and refills it from
                // page one, replacing the rows edited below.
                pageIndex = firstPage;
                loadOrders();
                // On a status tab outside search the row is removed; otherwise the list is only
                // redrawn.
                if (orderStatus != null && !isSearch) {
                    orderList.remove(position);
                }
                orderAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String errMsg, int resultCode) {
                // Both the loading dialog and the confirm dialog close on failure, and the server
                // message is shown as a toast.
                loadingDialog.dismiss();
                deleteDialog.dismiss();
                ToastUtil.show(errMsg);
            }
        });
        deleteOrderRequest.request(orderId);
    }

    /**
     * Opens the order search screen with the typed text.
     */
    private void openSearch(String content) {
        Intent intent = new Intent();
        intent.putExtra("order_search", false);
        intent.putExtra("order_search_content", content);
        intent.setClass(getActivity(), OrderSearchActivity.class);
        startActivity(intent);
    }

    /**
     * 再次下单（根据是否为活动订单进行不同的处理）
     */
    private void buyAgain(int position) {
        final String orderId = orderList.get(position).getOrderId();
        // Activity orders first get a dialog explaining that the discount does not apply again;
        // other orders reorder at once.
        if (orderList.get(position).isActivityOrder()) {

            final ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(), null, null, "确认购买", "进入详情页");
            String tips = "再次下单不享受活动优惠。\n\n如果你想再次享受活动优惠，请前去商品详情页，再次选购";
            SpannableString style = new SpannableString(tips);
            // The first span covers the length of the first sentence, full stop included, and the
            // second covers the rest of tips, so the two parts get different text styles.
            style.setSpan(new TextAppearanceSpan(getActivity(), R.style.money_symbol_order_pay_detail), 0, "再次下单不享受活动优惠。".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new TextAppearanceSpan(getActivity(), R.style.money_symbol_order_detail), "再次下单不享受活动优惠。".length(), tips.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            confirmDialog.setMessage(style);
            confirmDialog.setListener(new ConfirmDialog.ConfirmBuyListener() {
                @Override
                public void onConfirmBuy() {
                    payOrders(orderId);
                }

                @Override
                public void onGoDetail() {
                    // The detail screen is started with no extras.
                    Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                    startActivity(intent);
                    confirmDialog.dismissDialog();
                }
            });
            confirmDialog.showDialog();
        } else {
            payOrders(orderId);
        }
    }

    /**
     * Sends the order ids, then opens ChooseModuleActivity on tab 3 with the ids the server
     * returns. Those ids are normalised: "|" becomes ",", the text is split, and empty parts are
     * dropped, so "12||34" becomes "12,,34" and then the list [12, 34].
     */
    private void payOrders(String orderIds) {
        OrderIdsRequest orderIdsRequest = new OrderIdsRequest(getContext());
        orderIdsRequest.setListener(new BaseHttpRequest.IRequestListener<MergePayResult>() {
            @Override
            public void onSuccess(MergePayResult mergePayResult) {
                LogUtil.info("成功", "" + mergePayResult.getOrderIds());
                String rO0216s[] = mergePayResult.getOrderIds().replace("|", ",").split(",");
                Intent intent = new Intent(getActivity(), ChooseModuleActivity.class);
                intent.putExtra("tabNo", 3);
                ArrayList<String> rO0216ArrayList = new ArrayList<String>();
                for (int i = 0; i < rO0216s.length; ++i) {
                    if (!TextUtils.isEmpty(rO0216s[i])) {
                        rO0216ArrayList.add(rO0216s[i]);
                    }
                }
                intent.putStringArrayListExtra("orderIds", rO0216ArrayList);
                startActivity(intent);
            }

            @Override
            public void onFailed(String errMsg, int resultCode) {
                ToastUtil.show(errMsg);
            }
        });
        orderIdsRequest.request(orderIds);
    }


    /**
     * Opens the remaining-balance web page for one order, with the id appended to the balance URL
     * and the first product's name and subtitle as extras.
     */
    private void payRemaining(int position) {
        UserOrder order = orderList.get(position);
        // The product name and description below come from the order's own goods data, and its
        // product list must not be empty.
        final String orderId = order.getOrderId();

        order.getBalanceAmount();

        Intent intent = new Intent();
        intent.setClass(getActivity(), BrowserWebViewActivity.class);
        intent.putExtra("url", UrlConfig.getPayBalanceUrl() + orderId);
        intent.putExtra("is.order.pay", true);
        intent.putExtra("is.settlement", true);
        intent.putExtra("title", "支付尾款");
        intent.putExtra("id", orderId);
        intent.putExtra("intent.order.name", order.getGoodsData().getProductList().get(0).getName());
        intent.putExtra("intent.order.desc", order.getGoodsData().getProductList().get(0).getSubName());

        startActivity(intent);
    }

    /**
     * isConfirmPay picks between the native ConfirmPayActivity, given the id and order money, and
     * the web cashier page, given the id and the first product's name and subtitle.
     */
    private void payOrder(int position) {
        UserOrder order = orderList.get(position);
        // The cashier branch reads the first product of the order's own goods data.
        final String orderId = order.getOrderId();
        order.getBalanceAmount();

        Intent intent = new Intent();
        if (order.isConfirmPay()) {
            intent.setClass(getActivity(), ConfirmPayActivity.class);
            intent.putExtra("order.pay", true);
            intent.putExtra("order.id", orderId);
            LogUtil.error("订单id",orderId+"6");
            intent.putExtra("order.money", order.getOrderMoney());
        } else {
            intent.setClass(getActivity(), BrowserWebViewActivity.class);
            intent.putExtra("url", UrlConfig.getCashierUrl() + orderId);
            intent.putExtra("is.order.pay", true);
            intent.putExtra("is.settlement", true);
            intent.putExtra("title", "收银台");
            intent.putExtra("id", orderId);
            intent.putExtra("intent.order.name", order.getGoodsData().getProductList().get(0).getName());
            intent.putExtra("intent.order.desc", order.getGoodsData().getProductList().get(0).getSubName());

        }
        startActivity(intent);
    }


    /**
     * Needs a logged-in user; OrderSureDialogFragment gets the order id and reports the outcome
     * through SureCallback.
     */
    private void confirmReceipt(final int position) {

        //确认收货按钮的监听
        if(!LoginManager.getInstance(getContext()).isLogin()){
            ToastUtil.showNotLogin();
        }else {
            OrderSureDialogFragment sureDialogFragment = OrderSureDialogFragment.newInstance(orderList.get(position).getOrderId());
            sureDialogFragment.setCallback(new OrderSureDialogFragment.SureCallback() {
                @Override
                public void onSure() {
                    ToastUtil.show(R.string.user_order_sure_success);
                    //强制刷新
                    pageIndex = 1;
                    loadOrders();
                    // On the awaiting-receipt tab outside search the row is removed; otherwise
                    // every "confirm" is removed from its operations text, so "confirm,comment"
                    // becomes ",comment".
                    if (orderStatus == EUserOrderStatus.WAIT_RECEIVE && !isSearch) {
                        orderList.remove(position);
                    } else {
                        orderList.get(position).setOperations(orderList.get(position).getOperations().replace("confirm", ""));
                    }
                    orderAdapter.notifyDataSetChanged();
                }

                @Override
                public void onSureFailed(String msg) {
                    ToastUtil.show(msg);
                }
            });
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            if (sureDialogFragment instanceof DialogFragment) {
                // The dialog fragment is added under the tag "cancel".
                VdsAgent.showDialogFragment(sureDialogFragment, fragmentManager, "cancel");
            } else {
                sureDialogFragment.show(fragmentManager, "cancel");
            }
        }
    }

    /**
     * The order id is read only once a reason is picked; the cancel request then sends the id
     * together with that reason.
     */
    private void cancelOrder(final int position) {
        CancelReasonDialog dialog = new CancelReasonDialog(getActivity());
        dialog.setCancelReasonListener(new CancelReasonDialog.CancelReasonListener() {
            @Override
            public void onReasonSelected(String reason) {
                final String orderId = orderList.get(position).getOrderId();

                if (loadingDialog instanceof Dialog) {
                    VdsAgent.showDialog(loadingDialog);
                } else {
                    loadingDialog.show();
                }
                CancelOrderRequest cancelOrderRequest = new CancelOrderRequest(getActivity());
                cancelOrderRequest.setListener(new BaseHttpRequest.IRequestListener<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        // The loading dialog is not dismissed here; the reload below ends in
                        // finishLoading, which dismisses it.
                        ToastUtil.show(R.string.user_order_cancel_success);
                        //刷新
                        pageIndex = firstPage;
                        loadOrders();

                        // Outside a status tab or in search the row stays, with empty operations
                        // and the cancelled status name.
                        if (null != orderStatus && !isSearch) {
                            orderList.remove(position);
                        } else {
                            orderList.get(position).setOperations("");
                            orderList.get(position).setStatusName("已取消");
                        }
                        orderAdapter.notifyDataSetChanged();
                        updateEmptyView();

                    }

                    @Override
                    public void onFailed(String errMsg, int resultCode) {
                        loadingDialog.dismiss();
                        ToastUtil.show(errMsg);
                    }
                });
                cancelOrderRequest.request(orderId, reason);
            }


        });
    }

    /**
     * Sets this fragment as the delegate, so pull-down and pull-up gestures reach the two
     * BGARefreshLayout callbacks below.
     */
    private void initRefreshLayout(View view) {
        refreshLayout = (BGARefreshLayout) view.findViewById(R.id.order_refresh_layout);

        // 为BGARefreshLayout设置代理
        refreshLayout.setDelegate(this);

        // 设置下拉刷新和上拉加载更多的风格
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(getActivity(), true));
    }

    /**
     * Public entry point that restarts loading from the first page.
     */
    public void refresh() {
        pageIndex = firstPage;

        loadOrders();
    }

    /**
     * Uses pageIndex as the last successful load left it, which already points at the next page.
     */
    private void loadNextPage() {
        loadOrders();
    }

    /**
     * Sends one page request with the current status, page, search flag and keyword; the result
     * either replaces or extends orderList depending on whether pageIndex is the first page.
     */
    private void loadOrders() {
        hasPayableOrder = false;
        needRefresh=false;

        if (showLoading) {
            if (loadingDialog instanceof Dialog) {
                VdsAgent.showDialog(loadingDialog);
            } else {
                loadingDialog.show();
            }
        }
        OrderListRequest2 orderListRequest;
        orderListRequest = new OrderListRequest2();
        orderListRequest.setListener(new OrderListRequest2.OrderListResponseListener() {
            @Override
            public void onSuccess(List<UserOrder> orders) {
                finishLoading();
                // Page one replaces the list; any later page is appended.
                if (firstPage == pageIndex) {
                    showOrders(orders, false);
                } else {
                    showOrders(orders, true);
                }

                // 下一次请求的页码
                pageIndex = pageIndex + 1;
                if (orders != null) {
                    // A page size of 10 is assumed: 7 rows means the last page was reached and
                    // hasMore becomes false, while exactly 10 rows lets another load-more happen.
                    if (orders.size() < 10) {
                        hasMore = false;
                    } else {
                        hasMore = true;
                    }
                }
            }

            @Override
            public void onFailed(String errMsg) {
                finishLoading();
                // Failures only end the indicators and pass the message to showLoadError; the list
                // and pageIndex are left as they were.
                showLoadError(errMsg);
            }
        });
        orderListRequest.request(orderStatus, getActivity(), pageIndex, isSearch, searchKeyword);
    }

    /**
     * Ends both the pull-down and the load-more indicators, since either gesture may have started
     * this load.
     */
    private void finishLoading() {
        loadingDialog.dismiss();
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    private void showOrders(List<UserOrder> orders, boolean append) {
        // The first order whose operations contain payall, paydeposit or payfinally makes the
        // callback receive false and ends the scan.
        if (!hasPayableOrder) {
            for (int i = 0; i < orders.size(); i++) {
                UserOrder order = orders.get(i);
                if (order.getOperations().contains("payall") || order.getOperations().contains("paydeposit") || order.getOperations().contains("payfinally")) {
                    if (callback != null) {
                        callback.onBottomVisibility(false);
                    }
                    hasPayableOrder = true;
                    break;
                }
            }
        }
        if (append) {
            appendOrders(orders);

        } else {
            replaceOrders(orders);

        }
        updateEmptyView();

    }

    /**
     * Also called after a cancel or a compensation request succeeds, so removing the last row
     * switches to an empty view at once. Search mode shows the search-empty view; otherwise the
     * general empty view is shown.
     */
    private void updateEmptyView() {
        if (orderList.size() == 0) {
            if (callback != null) {
                callback.onListEmpty();
            }
            if (!isSearch) {
                searchEmptyLayout.setVisibility(View.INVISIBLE);
                recyclerView.setVisibility(View.INVISIBLE);
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.INVISIBLE);
                emptyLayout.setVisibility(View.INVISIBLE);
                searchEmptyLayout.setVisibility(View.VISIBLE);
            }
        } else {
            searchEmptyLayout.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Clearing first makes appendOrders start its itemCheckedStates keys at 0.
     */
    private void replaceOrders(List<UserOrder> orders) {
        orderList.clear();
        appendOrders(orders);
    }

    private void appendOrders(List<UserOrder> orders) {
        orderList.addAll(orders);

        // start is the index of the first new row: with 10 rows already shown and 10 added, the
        // size is 20, start is 10, and keys 10 to 19 are written.
        int start = orderList.size() - orders.size();
        // Indices run over the rows just added, so for a first page of 10 orders on an empty list
        // the keys written are 0 to 9.
        for (int i = start; i < orders.size() + start; i++) {
            itemCheckedStates.put(i, false);
        }
        orderAdapter.notifyDataSetChanged();
    }


    // 下拉刷新
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // The pull-down shows its own indicator, so the loading dialog is turned off; showLoading
        // stays false for later loads until onResume sets it back.
        showLoading = false;
        pageIndex = firstPage;
        loadOrders();
    }

    // 上拉加载更多
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // When hasMore is false no request is sent and the layout receives false; otherwise the
        // next page is requested and true is returned.
        showLoading = false;
        if (hasMore) {
            loadNextPage();
        } else {

            return false;
        }
        return true;
    }
    /**
     * Only stores the info; refreshBottom applies it to a view that already exists.
     */
    public void setUserInfo(OrderFooterInfo info){
        userInfo=info;
    }
    /**
     * Needs userInfo set and the view built; it also clears the adapter's order selection so the
     * merge-pay bar starts with nothing chosen.
     */
    public void refreshBottom() {
        if (userInfo.isShowBottom()) {
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            bottomLayout.setVisibility(View.GONE);
        }
        if (orderAdapter != null) {
            orderAdapter.clearSelection();
            orderAdapter.notifyDataSetChanged();
        }
    }

    public void setCallback(UserOrderFragmentCallback callback) {
        this.callback = callback;
    }
    @Override
    public void onBottomVisibilityChanged(boolean isInvisibility) {
        if (isInvisibility) {
            bottomLayout.setVisibility(View.GONE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This is the result this screen expects back from the evaluate page. The request code is
        // not checked, so any child returning that code takes this path.
        if (resultCode == OrderEvaluateActivity.RESULT_CODE) {
            //评论跳转回来
            orderList.get(evaluatingPosition).setOperations(orderList.get(evaluatingPosition).getOperations().replace("comment", "commentview"));
            // The replace changes each "comment" in the operations text, so "comment" becomes
            // "commentview"; only that one row is then redrawn.
            orderAdapter.notifyItemChanged(evaluatingPosition);

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Lets the host react when the list becomes empty and when the bottom bar state changes; it
     * gets true when the view is built and false when a payable order is found.
     */
    interface UserOrderFragmentCallback {
        void onListEmpty();

        void onBottomVisibility(boolean visible);
    }

    //申请晚到赔
    public void showLateCompensateDialog(final Context context, String prompt, boolean isConfirm, final int position) {
        final Dialog dialog = new Dialog(context, R.style.Translucent_NoTitle);
        View contentView = View.inflate(context, R.layout.dialog_wandaopei_tips, null);
        final Button cancel = (Button) contentView.findViewById(R.id.tv_payment_delete);
        final Button confirm = (Button) contentView.findViewById(R.id.tv_payment_sure);
        if (isConfirm) {
            confirm.setVisibility(View.VISIBLE);
        } else {
            confirm.setVisibility(View.GONE);
        }
        final TextView promptText = (TextView) contentView.findViewById(R.id.tv_prompt);
        promptText.setText(prompt);
        dialog.setContentView(contentView);
        // dialog is a freshly built Dialog, so the VdsAgent branch is the one that runs.
        if (dialog instanceof Dialog) {
            VdsAgent.showDialog(dialog);
        } else {
            dialog.show();
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                LateCompensateRequest compensateRequest = new LateCompensateRequest(context);
                compensateRequest.setListener(new BaseHttpRequest.IRequestListener<LateCompensateResult>() {
                    @Override
                    public void onSuccess(LateCompensateResult lateCompensateResult) {
                        promptText.setText("申请成功，您可以在“我的消息”查看处理进度");
                        cancel.setText("我知道了");
                        confirm.setVisibility(View.GONE);
                        //刷新
                        pageIndex = firstPage;
                        // As with cancel, the reload from page one dismisses the loading state and
                        // later replaces the rows edited below.
                        loadOrders();
                        if (orderStatus != null && !isSearch) {
                            orderList.remove(position);
                        } else {
                            orderList.get(position).setOperations("");
                            orderList.get(position).setStatusName("已取消");
                        }
                        orderAdapter.notifyDataSetChanged();
                        updateEmptyView();

                    }

                    @Override
                    public void onFailed(String errMsg, int resultCode) {
                        dialog.dismiss();
                        Toast toast = Toast.makeText(context, errMsg.toString(), Toast.LENGTH_LONG);
                        // toast is a Toast, so the VdsAgent branch runs.
                        if (toast instanceof Toast) {
                            VdsAgent.showToast(toast);
                        } else {
                            toast.show();
                        }

                    }

                });
                // The order id is read from orderList when confirm is tapped, using the position
                // captured when the dialog opened; the second argument is an empty string.
                compensateRequest.request(orderList.get(position).getOrderId(), "");
            }
        });
    }
}
