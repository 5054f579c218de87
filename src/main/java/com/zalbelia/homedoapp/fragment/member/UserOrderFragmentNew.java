/*
 * Shows one tab of the user's order list in a paged, pull-to-refresh RecyclerView and turns each
 * order button's label into an action such as paying, cancelling, deleting, confirming receipt,
 * reviewing, tracking delivery or repaying early. requestData asks UserOrdersDataGetterNew for
 * page mCurPage. Its completion either replaces the list (page 1) or appends to it, then updateUI
 * tells the NullDataListener whether any order can be paid and switches between the list, the
 * empty view and the no-search-result view. Paying runs through VerifyDeliveryRequest before the
 * cashier web page opens, except for "联营订单" orders, which skip it. The static needRefresh flag,
 * set before leaving for a pay or return page, makes onResume reload from page 1.
 */
package com.zalbelia.homedoapp.fragment.member;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.activity.member.AfterSalesChooseGoodsActivity;
import com.zalbelia.homedoapp.activity.member.OrderDetailActivity;
import com.zalbelia.homedoapp.activity.member.OrderEvaluateActivity;
import com.zalbelia.homedoapp.activity.member.OrderExpressListActivity;
import com.zalbelia.homedoapp.activity.member.OrderReturnOrChangeActivity;
import com.zalbelia.homedoapp.activity.member.OrderSearchActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.activity.webview.CommonWebViewActivity;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.ItemClickUtils;
import com.zalbelia.homedoapp.adapter.member.UserOrderAdapterNew;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.base.OldBaseFragment;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.bean.member.ActiveRepaymentResult;
import com.zalbelia.homedoapp.bean.member.AgainBuyData;
import com.zalbelia.homedoapp.bean.member.EUserOrderStatus;
import com.zalbelia.homedoapp.bean.member.LateCompensateResult;
import com.zalbelia.homedoapp.bean.member.PayTogetherBean;
import com.zalbelia.homedoapp.bean.member.UserOrderBean;
import com.zalbelia.homedoapp.bean.member.UserOrderGoodsData;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.common.IOnRecyclerItemClickNewListner;
import com.zalbelia.homedoapp.config.NewSubAccountConfig;
import com.zalbelia.homedoapp.config.SubAccountConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.getter.member.UserOrdersDataGetterNew;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.net.request.member.ActiveRepaymentRequest;
import com.zalbelia.homedoapp.net.request.member.AgainBuyRequest;
import com.zalbelia.homedoapp.net.request.member.LateCompensateRequest;
import com.zalbelia.homedoapp.net.request.member.OrderCancelRequest;
import com.zalbelia.homedoapp.net.request.member.OrderDeleteRequest;
import com.zalbelia.homedoapp.net.request.member.VerifyDeliveryRequest;
import com.zalbelia.homedoapp.pay.alipay.AliPayClinet;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.AppUtils;
import com.zalbelia.homedoapp.utils.CommonBuryingPoint;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.homedoapp.view.dialog.OrderAlertDialog;
import com.zalbelia.homedoapp.view.member.OrderCancelView;
import com.zalbelia.homedoapp.view.weight.DataNullLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own refresh delegate and as the adapter's checkbox and guide callbacks. The host
 * should call setStatus, setTogetherBean and setmListener before the view is created, because
 * initView and initData read those values only once.
 */
public class UserOrderFragmentNew extends OldBaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, UserOrderAdapterNew.ItemCheckBoxChecked, UserOrderAdapterNew.Service1yuanGuideListener {

    /**
     * Bundle key for the order type string. newInstance writes it and initData reads it into
     * orderType.
     */
    public static final String KEY_TYPE = "order_type";
    /**
     * Pages are numbered from 1. Every full reload resets mCurPage to this value before calling
     * requestData.
     */
    public final int FIRST_PAGE_INDEX = 1;
    public static final String KEY_SEARCH = "onSearch.key";
    public static final String IS_SEARCH = "isSearch";
    /**
     * Static, so every instance shares it. gotoClick sets it before opening a pay or return page,
     * onResume reloads when it is set, and requestData clears it.
     */
    public static boolean needRefresh;
    /**
     * Defaults to "0" unless the arguments carry a non-empty type. It picks the detail screen, the
     * delete type and the logistics behaviour, and it is passed to the getter and to the search
     * page.
     */
    public String orderType = "0";

    private String searchKey;
    private boolean isSearch = false;
    private VerifyDeliveryRequest verifyDeliveryRequest;
    private String operatorId = "";
    private String accountId = "";
    RelativeLayout bottomLayout;
    /**
     * Never changed in the shown code, so the getter always receives "0".
     */
    private String groupType = "0";
    private RecyclerView mUserOrderRv;

    private boolean isNull;
    private BGARefreshLayout mRefreshLayout;

    private UserOrderAdapterNew mAdapter;
    private List<UserOrderBean> mOrderList;
    private View rootView;
    private DataNullLayout mEmptyView;
    /**
     * False once a page comes back with fewer than 10 orders, which stops further load-more
     * requests until the next response of 10 or more.
     */
    private boolean needLoad = true;

    /**
     * Maps each row index to false as rows are added. addData only ever writes it.
     */
    private Map<Integer, Boolean> isOpened = new HashMap<>();

    /**
     * Whether requestData shows the loading dialog. Pull gestures turn it off so only the refresh
     * header animates. onResume turns it back on before a reload.
     */
    private boolean showDialog = true;

    private LoadingDialog mDialog;

    /**
     * Index of the next page to fetch. The completion callback increments it after each response,
     * so after page 1 arrives it holds 2 for load-more.
     */
    public int mCurPage = FIRST_PAGE_INDEX;

    /**
     * Tab status passed to the getter. When it is non-null and this is not a search, successful
     * cancel, delete, confirm and late-compensation calls remove the row from the local list
     * instead of only relabelling it.
     */
    private EUserOrderStatus mStatus;

    private NullDataListener mListener;

    /**
     * Reset by every requestData. Set once a loaded order offers a pay button, so the listener is
     * told at most once per request cycle.
     */
    private boolean hasShowedPayTogether;
    /**
     * Handed to the adapter in initData and read by initView and changeState. changeState
     * dereferences it without a check, so it must be set before that call.
     */
    PayTogetherBean payTogetherBean;

    /**
     * Lets the host react to this tab's data. getNullData fires whenever the local list is empty
     * after an update. isCancelFrag(true) is sent at view setup and isCancelFrag(false) when a
     * payable order appears.
     */
    public interface NullDataListener {
        void getNullData();

        void isCancelFrag(boolean isCancel);
    }

    private LinearLayout searchNull;
    /**
     * Verifies all orders picked for combined payment. Its success handler builds the cashier URL
     * from every checked order, not only from the ids that were verified.
     */
    private VerifyDeliveryRequest batchVerifyDeliveryRequest;
    /**
     * Order ids collected for combined payment without duplicates, in first-seen order. Rebuilt on
     * each combined-pay attempt.
     */
    private List<String> singleOrders;
    /**
     * Request code for the evaluation page, whose result onActivityResult applies to the row in
     * evaluatePosition.
     */
    public final int REQUEST_CODE = 10001;
    /**
     * Row that opened the evaluation page. -1 means none, and onActivityResult ignores
     * out-of-range values.
     */
    private int evaluatePosition = -1;
    /**
     * currtOrder and position are set by jumpToPay just before the single-order verification and
     * read back in its success handler. A second tap before the response overwrites them.
     */
    private UserOrderBean currtOrder;
    /**
     * Delete-confirmation dialog. It is kept in a field because requestOrderDelete's callbacks
     * dismiss it.
     */
    private Dialog dialog;
    private int position;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_user_orders, container, false);
        initRefreshLayout(rootView);
        initData();
        refreshHttpData();
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The flag is cleared before super.onCreate runs.
        BaseApplication.isInnerCancel = false;
        super.onCreate(savedInstanceState);

        // The loading dialog is created here, before onCreateView, because the first requestData
        // in onCreateView may show it.
        mDialog = DialogTool.createLoaddingDialog(getActivity());
        mDialog.setCancelable(true);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 with the dialog visible only when a pay, return or similar flow flagged a
        // refresh.
        if (needRefresh) {
            showDialog = true;
            refreshHttpData();
        }
    }

    /**
     * Reads the order type and search arguments, builds the adapter over mOrderList, wires the
     * view and prepares both verification requests.
     */
    private void initData() {

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            String type = bundle.getString(UserOrderFragmentNew.KEY_TYPE);
            if (!TextUtils.isEmpty(type)) {
                orderType = type;
            }
        }

        mOrderList = new ArrayList<>();
        // The adapter receives the same list object that addData and the local cancel/delete edits
        // modify, and notifyDataSetChanged relies on that.
        mAdapter = new UserOrderAdapterNew(getContext(), mOrderList);
        mAdapter.setFragment(UserOrderFragmentNew.this);

        // Passes whatever setTogetherBean stored before view creation. A bean supplied later only
        // reaches changeState and not the adapter.
        mAdapter.setPayTogetherBean(payTogetherBean); //设置合并付款
        mAdapter.setmListener(this);
        mAdapter.setmGuideListener(this);

        // Search mode and key are read from the same arguments. Without them isSearch stays false
        // and searchKey stays null.
        Bundle extra = getArguments();
        if (extra != null) {
            isSearch = extra.getBoolean(IS_SEARCH, false);
            searchKey = extra.getString(KEY_SEARCH, "");
        }

        initView(rootView);
        verifyDeliveryRequest = new VerifyDeliveryRequest(getActivity());
        // Handles the single-order check started by jumpToPay. A non-empty data string is shown as
        // a message and stops the payment. An empty string opens the cashier page for currtOrder.
        verifyDeliveryRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showNormalCenter(msg);
            }

            @Override
            public void onSuccess(StringResult data) {
                if (data == null) {
                    return;
                }
                if (!TextUtils.isEmpty(data.getData())) {
                    ToastUtils.showNormalCenter(data.getData());
                } else {
                    // For any row below the first, the product is copied from the row above before
                    // the first product's name and sub-name are read. For example, paying row 3
                    // reads row 2's product. The copied product list must not be empty.
                    if (position - 1 >= 0) {
                        currtOrder.setProduct(mOrderList.get(position - 1).getProduct());
                    }
                    String orderNo = currtOrder.getOrderId();
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), BrowserWebViewActivity.class);
                    intent.putExtra("url", ConstUrl.getCashierDaskUrlNew(orderNo));
                    intent.putExtra("is.order.pay", true);
                    intent.putExtra("is.settlement", true);
                    intent.putExtra("title", "收银台");
                    intent.putExtra("id", orderNo);
                    intent.putExtra("intent.order.name", currtOrder.getProduct().getProductList().get(0).getName());
                    intent.putExtra("intent.order.desc", currtOrder.getProduct().getProductList().get(0).getSubName());
                    startActivity(intent);
                }
            }
        });
        batchVerifyDeliveryRequest = new VerifyDeliveryRequest(getActivity());
        // Handles the combined-payment check started from the bottom pay button, with the same
        // message-or-proceed rule as the single check.
        batchVerifyDeliveryRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showNormalCenter(msg);
            }

            @Override
            public void onSuccess(StringResult data) {
                if (data == null) {
                    return;
                }
                if (!TextUtils.isEmpty(data.getData())) {
                    ToastUtils.showNormalCenter(data.getData());
                } else {
                    // Collects every checked order's id once and joins them with commas. Ids 101,
                    // 102, 101 give "101,102," and then "101,102" after the trailing comma is cut.
                    // An empty selection leaves the string empty.
                    List<UserOrderBean> result = mAdapter.getTempTest();
                    singleOrders = new ArrayList<>();
                    for (int i = 0; i < result.size(); i++) {
                        if (!singleOrders.contains(result.get(i).getOrderId())) {
                            singleOrders.add(result.get(i).getOrderId());
                        }
                    }
                    String orderNo = "";
                    for (int i = 0; i < singleOrders.size(); i++) {
                        orderNo = orderNo + singleOrders.get(i) + ",";
                    }
                    if (orderNo.length() > 1) {
                        orderNo = orderNo.substring(0, orderNo.length() - 1);
                    }
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), BrowserWebViewActivity.class);
                    intent.putExtra("url", ConstUrl.getCashierDaskUrlNew(orderNo));
                    intent.putExtra("is.order.pay", true);
                    intent.putExtra("is.settlement", true);
                    intent.putExtra("title", "收银台");
                    intent.putExtra("id", orderNo);
                    startActivity(intent);
                }

            }
        });
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        LogUtil.d("netErrorDebug", "----UserOrderFragment.requestDataFromServer()");
        refreshHttpData();
    }

    private void initView(View rootView) {
        LinearLayout returnBtn = (LinearLayout) rootView.findViewById(R.id.return_search_ll);
        // In search mode the bar with the search field is hidden.
        if (isSearch) {
            returnBtn.setVisibility(View.GONE);
        }
        final EditText input = (EditText) rootView.findViewById(R.id.input_content_et);
        ImageView delCotent = (ImageView) rootView.findViewById(R.id.input_cancel_iv);
        final ImageView imageView = delCotent;

        //搜索
        input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToSearch(input.getText().toString().trim());
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToSearch(input.getText().toString().trim());
            }
        });
        bottomLayout = rootView.findViewById(R.id.bottomLL);
        // The combined-pay bar shows only when a bean was supplied, its isPayTogether is true and
        // this is not the CANCEL tab.
        if (null != payTogetherBean && payTogetherBean.isPayTogether() && mStatus != EUserOrderStatus.CANCEL) {
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            bottomLayout.setVisibility(View.GONE);
        }
        // Always sends true at setup. updateUI later sends false once a payable order is loaded.
        if (null != mListener) {
            mListener.isCancelFrag(true);
        }

        TextView bottomTv = rootView.findViewById(R.id.bottomTv);//支付
        // Combined payment uses the orders the adapter reports as checked. With none checked it
        // only shows a prompt.
        bottomTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<UserOrderBean> result = mAdapter.getTempTest();
                if (result.size() == 0) {
                    ToastUtils.show("请选择要合并付款的订单");
                    return;
                }
                List<Long> orderIds = new ArrayList<>();
                List<UserOrderBean> linyingOrders = new ArrayList<>();

                // Orders whose type is not "联营订单" go into linyingOrders and their ids into
                // orderIds. Each of those ids must parse as a long, otherwise Long.valueOf throws.
                for (UserOrderBean bean : result) {
                    if (!TextUtils.equals(bean.getOrderType(), "联营订单")) {
                        linyingOrders.add(bean);
                        orderIds.add(Long.valueOf(bean.getOrderId()));
                    }
                }
                // If any such order is checked, the server check runs first and its listener opens
                // the cashier. Otherwise the cashier opens right away for all checked ids.
                if (!linyingOrders.isEmpty()) {
                    if (batchVerifyDeliveryRequest != null) {
                        batchVerifyDeliveryRequest.request(orderIds, 1);
                    }
                } else {
                    singleOrders = new ArrayList<>();
                    for (int i = 0; i < result.size(); i++) {
                        if (!singleOrders.contains(result.get(i).getOrderId())) {
                            singleOrders.add(result.get(i).getOrderId());
                        }
                    }
                    String orderNo = "";
                    for (int i = 0; i < singleOrders.size(); i++) {
                        orderNo = orderNo + singleOrders.get(i) + ",";
                    }
                    if (orderNo.length() > 1) {
                        orderNo = orderNo.substring(0, orderNo.length() - 1);
                    }
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), BrowserWebViewActivity.class);
                    intent.putExtra("url", ConstUrl.getCashierDaskUrlNew(orderNo));
                    intent.putExtra("is.order.pay", true);
                    intent.putExtra("is.settlement", true);
                    intent.putExtra("title", "收银台");
                    intent.putExtra("id", orderNo);

                    startActivity(intent);
                }
            }
        });


        mEmptyView = (DataNullLayout) rootView.findViewById(R.id.order_empty_view);
        // The empty view's button is given a listener that does nothing.
        mEmptyView.setButtonClickListener(new DataNullLayout.IButtonClick() {
            @Override
            public void onButtonClick() {
            }
        });

        mUserOrderRv = (RecyclerView) rootView.findViewById(R.id.user_order_rv);
        searchNull = (LinearLayout) rootView.findViewById(R.id.order_search_null);
        // Everything stays hidden until the first response calls updateEnmtpView, which makes
        // exactly one of the three areas visible.
        mEmptyView.setVisibility(View.INVISIBLE);
        mUserOrderRv.setVisibility(View.INVISIBLE);
        searchNull.setVisibility(View.GONE);
        mUserOrderRv.setLayoutManager(new LinearLayoutManager(getActivity()));

        //点击监听
        mAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<UserOrderBean>() {
            @Override
            public void onItemClick(UserOrderBean data) {
                // Order types other than "0", "1061" and "1062" open the web detail page at
                // USER_CENTER_ORDER_DETAIL plus the order id. Those three open the native
                // OrderDetailActivity with order and account ids.
                if (!orderType.equals("0") && !TextUtils.equals(orderType, "1061") && !TextUtils.equals(orderType, "1062")) {
                    Intent intent = new Intent(getContext(), CommonWebViewActivity.class);
                    intent.putExtra("url", ConstUrl.USER_CENTER_ORDER_DETAIL + data.getOrderId());
                    getContext().startActivity(intent);
                    return;
                }
                Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                intent.putExtra("order.id", data.getOrderId());
                intent.putExtra("account.id", data.getAccountId());
                getActivity().startActivity(intent);
            }

            @Override
            public void onItemClick(UserOrderBean data, int position) {

            }

            @Override
            public void onItemLongClick() {
                // A long click only hands this listener to ItemClickUtils.
                ItemClickUtils.bindItemClickListener(this);
            }
        });
        // Each of the five button slots forwards the clicked button's text to gotoClick. Actions
        // are chosen by label text, not by slot, so a label the adapter shows that gotoClick does
        // not know does nothing. The views must be Buttons or the cast fails.
        mAdapter.setOrderFourBtnListener(new IOnRecyclerItemClickNewListner() {
            @Override
            public void onItemClick(int pos, View view) {
                Button btn = (Button) view;
                final String value = btn.getText().toString();
                Log.i("setOrderFourBtnListener", "value===>" + value);
                gotoClick(value, pos);
            }
        });
        mAdapter.setOrderThreeBtnListener(new IOnRecyclerItemClickNewListner() {
            @Override
            public void onItemClick(int pos, View view) {
                Button btn = (Button) view;
                final String value = btn.getText().toString();
                gotoClick(value, pos);
            }
        });
        mAdapter.setOrderTwoBtnListener(new IOnRecyclerItemClickNewListner() {
            @Override
            public void onItemClick(int pos, View view) {
                Button btn = (Button) view;
                final String value = btn.getText().toString();
                gotoClick(value, pos);
            }
        });
        mAdapter.setOrderOneBtnListener(new IOnRecyclerItemClickNewListner() {
            @Override
            public void onItemClick(int pos, View view) {
                Button btn = (Button) view;
                final String value = btn.getText().toString();
                gotoClick(value, pos);
            }
        });
        mAdapter.setOrderMoreListener(new IOnRecyclerItemClickNewListner() {
            @Override
            public void onItemClick(int pos, View view) {
                Button btn = (Button) view;
                final String value = btn.getText().toString();
                Log.i("setOrderMoreListener", "value===>" + value);
                gotoClick(value, pos);

            }
        });

        mUserOrderRv.setAdapter(mAdapter);
    }

    //设置支付一起
    public void setTogetherBean(PayTogetherBean mBean) {
        this.payTogetherBean = mBean;
    }

    /**
     * Opens payment for one order. Either pay permission is enough, and without both it returns
     * silently.
     */
    private void jumpToPay(int pos) {
        boolean isPay = NewSubAccountConfig.isAccess("支付订单") || NewSubAccountConfig.isAccess("附加支付订单");
        if (!isPay) {
            return;
        }

        final UserOrderBean userOrder = mOrderList.get(pos);
        // Orders not typed "联营订单" need the server check before the cashier opens. "联营订单" orders go
        // straight to the cashier.
        if (!TextUtils.equals(userOrder.getOrderType(), "联营订单")) {
            if (verifyDeliveryRequest != null) {
                // Stored so the asynchronous success handler knows which row and order to open.
                this.position = pos;
                this.currtOrder = userOrder;
                List<Long> orderIds = new ArrayList<>();
                orderIds.add(Long.valueOf(userOrder.getOrderId()));
                verifyDeliveryRequest.request(orderIds, 1);
            }
        } else {

            // Same product copy from the row above as in the verification handler. The first
            // product of the resulting list supplies the cashier's name and description extras.
            if (pos - 1 >= 0) {
                userOrder.setProduct(mOrderList.get(pos - 1).getProduct());
            }
            String orderNo = userOrder.getOrderId();

            Intent intent = new Intent();
            intent.setClass(getActivity(), BrowserWebViewActivity.class);
            intent.putExtra("url", ConstUrl.getCashierDaskUrlNew(orderNo));
            intent.putExtra("is.order.pay", true);
            intent.putExtra("is.settlement", true);
            intent.putExtra("title", "收银台");
            intent.putExtra("id", orderNo);
            intent.putExtra("intent.order.name", userOrder.getProduct().getProductList().get(0).getName());
            intent.putExtra("intent.order.desc", userOrder.getProduct().getProductList().get(0).getSubName());
            startActivity(intent);
        }
    }

    //支付尾款
    private void jumpToPayFinal(int pos) {
        boolean isPay = NewSubAccountConfig.isAccess("支付订单") || NewSubAccountConfig.isAccess("附加支付订单");
        if (!isPay) {
            return;
        }
        final UserOrderBean userOrder = mOrderList.get(pos);
        if (pos - 1 >= 0) {
            userOrder.setProduct(mOrderList.get(pos - 1).getProduct());
        }
        String orderNo = userOrder.getOrderId();

        userOrder.getPayAmount();

        Intent intent = new Intent();
        intent.setClass(getActivity(), BrowserWebViewActivity.class);
        intent.putExtra("url", ConstUrl.getFinalPayUrl() + orderNo);
        intent.putExtra("is.order.pay", true);
        intent.putExtra("is.settlement", true);
        intent.putExtra("title", "支付尾款");
        intent.putExtra("id", orderNo);
        intent.putExtra("intent.order.name", userOrder.getProduct().getProductList().get(0).getName());
        intent.putExtra("intent.order.desc", userOrder.getProduct().getProductList().get(0).getSubName());
        startActivity(intent);
    }


    /**
     * The search page receives false for "order_search", plus the typed key and this tab's order
     * type.
     */
    private void jumpToSearch(String key) {
        Intent intent = new Intent();
        intent.putExtra("order_search", false);
        intent.putExtra("order_search_content", key);
        intent.putExtra("order_type", orderType);
        intent.setClass(getActivity(), OrderSearchActivity.class);
        startActivity(intent);
    }

    /**
     * The only argument set here is the type. Search arguments, status, bean and listener must be
     * supplied separately.
     */
    public static UserOrderFragmentNew newInstance(String type) {
        UserOrderFragmentNew instance = new UserOrderFragmentNew();
        Bundle bundle = new Bundle();
        bundle.putString(UserOrderFragmentNew.KEY_TYPE, type);
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * Sets this fragment as delegate, so pull-to-refresh and load-more come back through the two
     * onBGARefreshLayout callbacks.
     */
    private void initRefreshLayout(View rootView) {
        mRefreshLayout = (BGARefreshLayout) rootView.findViewById(R.id.order_refresh_layout);
        mRefreshLayout.setDelegate(this);
        ZalbeliaRefreshViewHolder refreshViewHolder = new ZalbeliaRefreshViewHolder(getActivity(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    /**
     * Full reload: page 1, whose response replaces the list.
     */
    public void refreshHttpData() {
        mCurPage = FIRST_PAGE_INDEX;
        requestData();
    }

    /**
     * Shared by reload and load-more. mCurPage decides which page is fetched and whether the
     * result replaces or extends the list.
     */
    private void requestData() {
        hasShowedPayTogether = false;
        needRefresh = false;
        if (showDialog) {
            mDialog.show(getActivity(), mDialog);
        }

        UserOrdersDataGetterNew getter = new UserOrdersDataGetterNew();
        getter.setListener(new UserOrdersDataGetterNew.CompleteListener() {
            @Override
            public void complete(List<UserOrderBean> list) {
                endRefreshOrLoad();
                // Page 1 replaces the list and later pages append. The page counter advances after
                // every successful response, so the next load-more asks for the following page.
                if (mCurPage == FIRST_PAGE_INDEX) {
                    updateUI(list, false);
                } else {
                    updateUI(list, true);
                }
                mCurPage++;
                if (list == null) {
                    return;
                }
                // A short page ends paging. For example, 7 orders sets needLoad to false, while
                // exactly 10 keeps it true, so one more empty request may follow.
                if (list.size() < 10) {
                    needLoad = false;
                } else {
                    needLoad = true;
                }
            }

            @Override
            public void onFial(String error) {
                endRefreshOrLoad();
                showNetworkError(error);
            }
        });
        // Account and operator ids come from UserInfoConfig at request time, not from the
        // operatorId and accountId fields.
        getter.requestData(mStatus, getActivity(), mCurPage, isSearch, searchKey, String.valueOf(UserInfoConfig.getInstance(getActivity()).getAccountId()), String.valueOf(UserInfoConfig.getInstance(getActivity()).getOperateId()), groupType, orderType);
    }

    //更新数据填充UI
    public void updateUI(List<UserOrderBean> list, boolean isLoading) {
        if (!hasShowedPayTogether) {
            for (int i = 0; i < list.size(); i++) {
                UserOrderBean userOrderBean = list.get(i);
                if (userOrderBean != null && userOrderBean.getButtonList() != null) {
                    if (userOrderBean.getButtonList().contains("立即支付") || userOrderBean.getButtonList().contains("支付定金") || userOrderBean.getButtonList().contains("支付尾款") || userOrderBean.getButtonList().contains("支付订金")) {
                        if (null != mListener) {
                            mListener.isCancelFrag(false);
                        }
                        hasShowedPayTogether = true;
                        break;
                    }
                }
            }
        }
        // Load-more appends; otherwise the list is replaced. The visibility of the empty views is
        // then recomputed from the full list.
        if (isLoading) {
            addData(list);
        } else {
            setViewData(list);
        }
        updateEnmtpView();
    }

    //全选时候更新隐藏
    public void changeState() {
        if (payTogetherBean.isPayTogether()) {
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            bottomLayout.setVisibility(View.GONE);
        }
        if (null != mAdapter) {
            mAdapter.clearTempStatus();
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * With an empty list the host's getNullData is called, and the search-empty view shows in
     * search mode while the general empty view shows otherwise. With any rows only the list is
     * visible.
     */
    private void updateEnmtpView() {
        if (mOrderList.size() == 0) {
            if (null != mListener) {
                mListener.getNullData();
            }
            if (isSearch) {
                mUserOrderRv.setVisibility(View.INVISIBLE);
                mEmptyView.setVisibility(View.INVISIBLE);
                searchNull.setVisibility(View.VISIBLE);
            } else {
                searchNull.setVisibility(View.INVISIBLE);
                mUserOrderRv.setVisibility(View.INVISIBLE);
                mEmptyView.setVisibility(View.VISIBLE);
            }
        } else {
            searchNull.setVisibility(View.INVISIBLE);
            mUserOrderRv.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.INVISIBLE);
        }
    }

    private void loadMoreHttpData() {
        requestData();
    }

    /**
     * Dismisses the dialog and stops both the header and footer animations, whichever gesture
     * started the request.
     */
    private void endRefreshOrLoad() {
        mDialog.dismiss(getActivity(), mDialog);
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    //取消订单
    private void cancelOrder(final int pos) {

        OrderCancelView dialog = new OrderCancelView(getActivity());
        dialog.setmListener(new OrderCancelView.OnItemSelectedListener() {

            @Override
            public void itemSelected(String answer) {
                // The order id is read when a reason is picked, so pos must still point at the
                // same row then.
                final String orderId = mOrderList.get(pos).getOrderId();
                mDialog.show(getActivity(), mDialog);
                OrderCancelRequest request = new OrderCancelRequest(getActivity());
                request.setListener(new BaseHttpRequest.IRequestListener() {
                    @Override
                    public void onFailed(String msg, int code) {
                        mDialog.dismiss(getActivity(), mDialog);
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        ToastUtils.show(R.string.user_order_cancel_success);
                        // Reloads page 1 and also patches the local row right away. In a status
                        // tab outside search the row is removed; otherwise its buttons are cleared
                        // and its status is set to "已取消".
                        mCurPage = FIRST_PAGE_INDEX;
                        requestData();
                        if (mStatus != null && !isSearch) {
                            mOrderList.remove(pos);
                        } else {
                            mOrderList.get(pos).setButtonList("");
                            mOrderList.get(pos).setStatusName("已取消");
                        }
                        mAdapter.notifyDataSetChanged();
                        updateEnmtpView();
                    }
                });
                request.requestOrderCancel(orderId, answer);
            }
        });
    }

    /**
     * Orders with isDingjinDouble get a warning dialog before reordering. Other orders send the
     * reorder request directly.
     */
    private void buyAgain(final int pos) {

        final String orderId = mOrderList.get(pos).getOrderId();
        if (mOrderList.get(pos).isDingjinDouble()) {
            final OrderAlertDialog dialog = new OrderAlertDialog(getActivity(), null, null, "确认购买", "进入详情页");
            dialog.setTitle("温馨提示：再次下单不享受活动优惠。");
            dialog.setMessage("如果你想再次享受活动优惠，请前去商品详情页，再次选购");
            dialog.setListener(new OrderAlertDialog.ICommonDialogListener() {
                @Override
                public void onNegativeClick() {
                    // The negative button sends the reorder request. The positive button opens
                    // GoodsDetailActivity with no extras and closes the dialog.
                    buyAgainRequest(orderId);
                }

                @Override
                public void onPositiveClick() {
                    Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                    startActivity(intent);
                    dialog.dismissDialog();
                }
            });
            dialog.showDialog();
        } else {
            buyAgainRequest(orderId);
        }

    }

    /**
     * On success the app returns to MainActivity with "tabNo" set to "3". Failures only show the
     * server message.
     */
    private void buyAgainRequest(String orderId) {
        AgainBuyRequest request = new AgainBuyRequest(getContext());
        request.setListener(new BaseHttpRequest.IRequestListener<AgainBuyData>() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(AgainBuyData data) {
                LogUtil.i("成功", data.getData() + "");
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.putExtra("tabNo", "3");
                startActivity(intent);
            }
        });
        request.requestBuyAgain(orderId);
    }

    /**
     * Needs purchase rights from SubAccountConfig. Without them a no-access toast is shown and
     * nothing else happens.
     */
    private void confirmOrder(final int pos) {
        SubAccountConfig subAccountConfig = SubAccountConfig.getInstance(getContext());
        if (!subAccountConfig.isPurchaseGoods()) {
            ToastUtils.showNoAccess();
            return;
        }

        OrderSureDialogFragment fragment = OrderSureDialogFragment.instance(mOrderList.get(pos).getOrderId());
        fragment.setListener(new OrderSureDialogFragment.OrderSureRequestComplete() {
            @Override
            public void failed(String msg) {
                ToastUtils.show(msg);
            }

            // After receipt is confirmed: reload page 1, open the evaluation page for the result,
            // then patch the local row.
            @Override
            public void success() {
                ToastUtils.show(R.string.user_order_sure_success);
                mCurPage = FIRST_PAGE_INDEX;
                requestData();
                Intent web = new Intent(getContext(), OrderEvaluateActivity.class);
                // dataType 1 uses the cycling evaluation URL and sets the "cycling" extra. Other
                // values use the standard submit URL.
                if (mOrderList.get(pos).getDataType() == 1) {
                    web.putExtra("url", ConstUrl.getOrderEvaluateSubmitCycling(mOrderList.get(pos).getOrderId()));
                    web.putExtra("cycling", true);
                } else {
                    web.putExtra("url", ConstUrl.getOrderEvaluateSubmit(mOrderList.get(pos).getOrderId()));
                }
                web.putExtra("title", "评价晒单");
                web.putExtra("menu", true);
                startActivityForResult(web, REQUEST_CODE);
                // In the WAIT_RECEIVE tab outside search the row leaves the list. Otherwise only
                // "确认收货" is cut out of its button-list string.
                if (mStatus == EUserOrderStatus.WAIT_RECEIVE && !isSearch) {
                    mOrderList.remove(pos);
                } else {
                    mOrderList.get(pos).setButtonList(mOrderList.get(pos).getButtonList().replace("确认收货", ""));
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        fragment.show(getActivity().getSupportFragmentManager(), "cancel");
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        showDialog = false;
        if (needLoad) {
            loadMoreHttpData();
            return true;
        }
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        showDialog = false;
        mCurPage = FIRST_PAGE_INDEX;
        requestData();
    }

    //按订单按钮名称处理点击
    private void gotoClick(final String value, final int pos) {
        if ("取消订单".equals(value)) {
            CommonBuryingPoint.getInstance(getContext()).btnClick(getContext().getString(R.string.btn_name_list_cancel_order));
            cancelOrder(pos);
        } else if ("查看评价".equals(value)) {
            CommonBuryingPoint.getInstance(getContext()).btnClick(getContext().getString(R.string.btn_name_list_appraise_order));
            Intent web = new Intent(getContext(), BrowserWebViewActivity.class);
            // dataType 1 opens the cycling evaluation view URL, other values the standard one.
            if (mOrderList.get(pos).getDataType() == 1) {
                web.putExtra("url", ConstUrl.getOrderEvaluateSubmitCyclingLook(mOrderList.get(pos).getOrderId()));
            } else {
                web.putExtra("url", ConstUrl.getOrderEvaluateLook(mOrderList.get(pos).getOrderId()));
            }
            web.putExtra("title", "评价详情");
            web.putExtra("menu", true);
            getContext().startActivity(web);
        } else if ("我要评价".equals(value)) { // 我要评价
            CommonBuryingPoint.getInstance(getContext()).btnClick(getContext().getString(R.string.btn_name_list_appraise_order));
            // Remembered so onActivityResult can relabel this row once the evaluation is
            // submitted.
            evaluatePosition = pos;
            Intent web = new Intent(getContext(), OrderEvaluateActivity.class);
            if (mOrderList.get(pos).getDataType() == 1) {
                web.putExtra("url", ConstUrl.getOrderEvaluateSubmitCycling(mOrderList.get(pos).getOrderId()));
                web.putExtra("cycling", true);
            } else {
                web.putExtra("url", ConstUrl.getOrderEvaluateSubmit(mOrderList.get(pos).getOrderId()));
            }
            web.putExtra("title", "评价晒单");
            web.putExtra("menu", true);
            startActivityForResult(web, REQUEST_CODE);

        } else if ("再次下单".equals(value)) {
            buyAgain(pos);
        } else if ("确认收货".equals(value)) {
            CommonBuryingPoint.getInstance(getContext()).btnClick(getContext().getString(R.string.btn_name_list_comfirm_receiver_order));
            confirmOrder(pos);
        } else if ("支付尾款".equals(value)) {
            // Each pay branch sets needRefresh before leaving, so returning to this fragment
            // reloads the list with the new payment state.
            needRefresh = true;
            jumpToPayFinal(pos);
        } else if (TextUtils.equals("支付订金", value) || TextUtils.equals("支付定金", value)) {
            needRefresh = true;
            jumpToPay(pos);
        } else if ("立即支付".equals(value)) {
            CommonBuryingPoint.getInstance(getContext()).btnClick(getContext().getString(R.string.btn_name_list_pay_order));
            needRefresh = true;
            jumpToPay(pos);
        } else if ("申请退换".equals(value)) {
            // Needs the return/repair permission. Only orders with dataType 0 open the return
            // page; others get a not-supported toast.
            if (!NewSubAccountConfig.isAccess("发起返修退换货")) {
                return;
            }
            if (mOrderList.get(pos).getDataType() == 0) {
                needRefresh = true;
                Intent intent = new Intent(getActivity(), OrderReturnOrChangeActivity.class);
                intent.putExtra("order.id", mOrderList.get(pos).getOrderId());
                startActivity(intent);
            } else {
                ToastUtils.show("暂不支持,敬请期待");
            }
        } else if ("申请晚到赔".equals(value)) {
            dialogWanDaoPei(getActivity(), "请确认是否申请晚到赔？", true, pos);
        } else if ("删除订单".equals(value)) {
            // A new dialog replaces the field each time. The confirm button sends the delete
            // request and the cancel button only closes the dialog.
            dialog = new Dialog(getActivity(), R.style.Translucent_NoTitle);
            View view = View.inflate(getActivity(), R.layout.dialog_delete_order, null);
            Button tv_submit_sure = (Button) view.findViewById(R.id.tv_submit_sure);
            Button tv_submit_cancle = (Button) view.findViewById(R.id.tv_submit_cancle);
            dialog.setContentView(view);
            dialog.show();
            tv_submit_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view1) {
                    // The delete type is "0" when orderType is "0" or "1061", otherwise "2".
                    String type = "0";
                    if (!TextUtils.equals(orderType, "0") && !TextUtils.equals(orderType, "1061")) {
                        type = "2";
                    }
                    requestOrderDelete(mOrderList.get(pos).getOrderId(), type, pos);
                }
            });
            tv_submit_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view12) {
                    dialog.dismiss();
                }
            });
        } else if (TextUtils.equals("申请售后", value)) {
            Intent intent = new Intent(getActivity(), AfterSalesChooseGoodsActivity.class);
            intent.putExtra("order_id", mOrderList.get(pos).getOrderId());
            startActivity(intent);
        } else if (TextUtils.equals(value, "查看物流")) {
            CommonBuryingPoint.getInstance(getContext()).btnClick("查看物流订单列表页面");
            LookOrderWuLiu(pos);
        } else if (TextUtils.equals(value, "商品序列号")) {
            Intent web = new Intent(getContext(), BrowserWebViewActivity.class);
            web.putExtra("url", ConstUrl.getOrderproductSerialNumber(mOrderList.get(pos).getOrderId()));
            getContext().startActivity(web);
        } else if (TextUtils.equals(value, "我的合同")) {

            Intent web = new Intent(getContext(), BrowserWebViewActivity.class);
            web.putExtra("url", ConstUrl.getSalesContractUrl());
            getContext().startActivity(web);
        } else if (TextUtils.equals(value, "提前还款")) {

            // Early repayment needs the Alipay app installed. The server's payment string is
            // passed to startAliPayClient.
            needRefresh = true;
            CommonBuryingPoint.getInstance(getContext()).btnClick("提前还款");

            // pos must be within the list, since get throws before the null check is reached.
            UserOrderBean userOrderBean = mOrderList.get(pos);
            if (userOrderBean == null) {
                ToastUtils.show("订单不存在");
                return;
            }
            String orderId = userOrderBean.getOrderId();
            if (!AppUtils.isInstalled(getContext(), "com.eg.android.AlipayGphone")) {
                ToastUtils.show("请先安装支付宝");
                return;
            }
            ActiveRepaymentRequest request = new ActiveRepaymentRequest(getContext());
            request.setListener(new BaseHttpRequest.IRequestListener<ActiveRepaymentResult>() {
                @Override
                public void onFailed(String msg, int code) {
                    ToastUtils.show(msg);
                }

                @Override
                public void onSuccess(ActiveRepaymentResult data) {
                    startAliPayClient(data.getData().getData());
                }
            });
            request.requestActiveRepayment(orderId);
        }
    }

    /**
     * An index that is out of range or points at a null row only shows an error toast.
     */
    private void LookOrderWuLiu(int pos) {

        UserOrderBean userOrderBean = null;
        try {
            userOrderBean = mOrderList.get(pos);
        } catch (IndexOutOfBoundsException e) {

        }
        if (userOrderBean == null) {
            ToastUtils.showSmallCenter("数据异常，操作失败!");
            return;
        }
        // Type "1061" passes the order's express number. Type "256" opens nothing. Every other
        // type opens the list without a number.
        if (TextUtils.equals(orderType, "1061")) {
            checkExpress(userOrderBean.getOrderId(), userOrderBean.getExpressNumber());
        } else if (!TextUtils.equals(orderType, "256")) {
            checkExpress(userOrderBean.getOrderId(), "");
        }

    }

    /**
     * The express number extra is added only when non-empty, so the activity can tell the two
     * cases apart.
     */
    private void checkExpress(String orderId, String expressNumber) {
        Intent intent = new Intent(getActivity(), OrderExpressListActivity.class);
        intent.putExtra("order.id", orderId);
        if (!TextUtils.isEmpty(expressNumber)) {
            intent.putExtra("order.number", expressNumber);
        }
        startActivity(intent);
    }

    @Override
    public void cbClicked(boolean isReserve) {

        if (isReserve) {//反选，true,隐藏底部
            bottomLayout.setVisibility(View.GONE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
        }
    }

    public void setStatus(EUserOrderStatus status) {
        mStatus = status;
    }

    public EUserOrderStatus getStatus() {
        return mStatus;
    }

    public void setmListener(NullDataListener listener) {
        mListener = listener;
    }

    public void setIsNull(boolean mIsNull) {
        this.isNull = mIsNull;
    }

    public boolean isNull() {

        return isNull;
    }

    /**
     * Appends, then marks each new index closed. For example, with 10 rows loaded and 10 more
     * added, start is 10 and indexes 10 to 19 are set.
     */
    private void addData(List<UserOrderBean> orderList) {
        mOrderList.addAll(orderList);
        int start = mOrderList.size() - orderList.size();
        for (int i = start; i < start + orderList.size(); i++) {
            isOpened.put(i, false);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Clears both the adapter's list and mOrderList before appending, so a replacement never keeps
     * old rows.
     */
    private void setViewData(List<UserOrderBean> orderList) {
        mAdapter.list.clear();
        mOrderList.clear();
        addData(orderList);
    }

    /**
     * The confirmation dialog must already exist, because both callbacks dismiss it.
     */
    private void requestOrderDelete(String id, String type, final int pos) {
        mDialog.show(getActivity(), mDialog);
        OrderDeleteRequest request = new OrderDeleteRequest(getActivity());
        request.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onFailed(String msg, int code) {
                mDialog.dismiss(getActivity(), mDialog);
                dialog.dismiss();
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(Object data) {
                mDialog.dismiss(getActivity(), mDialog);
                dialog.dismiss();
                ToastUtils.show(R.string.user_order_delete_success);
                // Reloads page 1. In a status tab outside search the row is also removed locally;
                // in search mode the row stays until the reload arrives.
                mCurPage = FIRST_PAGE_INDEX;
                requestData();
                if (mStatus != null && !isSearch) {
                    mOrderList.remove(pos);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        request.requestOrderDelete(id, type);
    }

    /**
     * Runs the same pay-button scan as updateUI for callers that hold their own list. It respects
     * the same once-per-request flag.
     */
    public void dealHB(List<UserOrderBean> dataList) {
        if (!hasShowedPayTogether) {
            for (int i = 0; i < dataList.size(); i++) {
                UserOrderBean userOrderBean = dataList.get(i);
                if (userOrderBean != null && userOrderBean.getButtonList() != null) {
                    if (userOrderBean.getButtonList().contains("立即支付") || userOrderBean.getButtonList().contains("支付定金") || userOrderBean.getButtonList().contains("支付尾款") || userOrderBean.getButtonList().contains("支付订金")) {
                        if (null != mListener) {
                            mListener.isCancelFrag(false);
                        }
                        hasShowedPayTogether = true;
                        break;
                    }
                }
            }
        }
    }

    /**
     * tag decides whether the apply button shows. The close button only dismisses. A successful
     * application keeps the dialog open with a new message and hides the apply button; a failure
     * dismisses it and shows the server message.
     */
    public void dialogWanDaoPei(final Context context, String Prompt, boolean tag, final int pos) {
        final Dialog dialog = new Dialog(context, R.style.Translucent_NoTitle);
        View view = View.inflate(context, R.layout.dialog_wandaopei_tips, null);
        final Button ben_order_tips_confirm = (Button) view.findViewById(R.id.tv_payment_delete);
        final Button tv_payment_sure = (Button) view.findViewById(R.id.tv_payment_sure);
        if (tag) {
            tv_payment_sure.setVisibility(View.VISIBLE);
        } else {
            tv_payment_sure.setVisibility(View.GONE);
        }
        final TextView tv_prompt = (TextView) view.findViewById(R.id.tv_prompt);
        tv_prompt.setText(Prompt);
        dialog.setContentView(view);
        dialog.show();
        ben_order_tips_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_payment_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                LateCompensateRequest request = new LateCompensateRequest(context);
                request.setListener(new BaseHttpRequest.IRequestListener<LateCompensateResult>() {
                    @Override
                    public void onFailed(String msg, int code) {
                        dialog.dismiss();
                        Toast.makeText(context, msg.toString(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onSuccess(LateCompensateResult data) {
                        tv_prompt.setText("申请成功，您可以在“我的消息”查看处理进度");
                        ben_order_tips_confirm.setText("我知道了");
                        tv_payment_sure.setVisibility(View.GONE);
                        // Reloads page 1 and patches the local row the same way a cancel does.
                        mCurPage = FIRST_PAGE_INDEX;
                        requestData();
                        if (mStatus != null && !isSearch) {
                            mOrderList.remove(pos);
                        } else {
                            mOrderList.get(pos).setButtonList("");
                            mOrderList.get(pos).setStatusName("已取消");
                        }
                        mAdapter.notifyDataSetChanged();
                        updateEnmtpView();
                    }
                });
                // The order id is read at click time with an empty second argument, so pos must
                // still be valid then.
                request.requestLateCompensate(mOrderList.get(pos).getOrderId(), "");
            }
        });

    }

    @Override
    public void showService1yuanGuide() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The evaluate page's RESULT_CODE means the evaluation was submitted. The bounds check guards
        // against the list changing while the evaluation page was open. Only that row's label is
        // switched to "查看评价".
        if (resultCode == OrderEvaluateActivity.RESULT_CODE && evaluatePosition >= 0 && evaluatePosition < mOrderList.size()) {
            mOrderList.get(evaluatePosition).setButtonList(mOrderList.get(evaluatePosition).getButtonList().replace("我要评价", "查看评价"));
            mAdapter.notifyItemChanged(evaluatePosition);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //启动一个支付宝的支付
    private void startAliPayClient(String payOrder) {
        AliPayClinet client = new AliPayClinet(getContext());
        client.setCallback(new AliPayClinet.CallBack() {
            @Override
            public void waiting(String resultCode, String resultInfo) {
                ToastUtils.show("等待确认");
            }

            @Override
            public void success(String resultCode, String resultInfo) {
                ToastUtils.show("支付成功");
            }

            @Override
            public void fail(String resultCode, String resultInfo) {
                ToastUtils.show("支付失败");
            }
        });
        client.request(payOrder);
    }
}
