/*
 * Lists a member's orders in a pull-to-refresh RecyclerView. The list can be narrowed to one
 * status through setStatus, or run as a search result through arguments. Each adapter button
 * becomes an action: return/exchange, cancel, pay, confirm receipt or buy again. refreshHttpData
 * is the central reset: initData rebuilds the list and adapter, initView rewires every view and
 * listener on rootView, then requestData runs; onCreateView, onResume, pull-down refresh and
 * retryLoad all go through it. Pay and return/exchange set the static needRefresh before leaving,
 * while cancel and confirm edit mOrderList in place and notify the adapter.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.activity.member.OrderReturnOrChangeActivity;
import com.zalbelia.homedoapp.activity.member.OrderSearchActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.adapter.member.UserZhongChouOrdersAdapter;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.bean.member.AgainBuyData;
import com.zalbelia.homedoapp.bean.member.EUserOrderStatus;
import com.zalbelia.homedoapp.bean.member.PayTogetherBean;
import com.zalbelia.homedoapp.bean.member.UserOrderData;
import com.zalbelia.homedoapp.bean.member.UserOrderGoodsData;
import com.zalbelia.homedoapp.common.IOnRecyclerItemClickListner;
import com.zalbelia.homedoapp.config.SubAccountConfig;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.net.request.member.AgainBuyRequest;
import com.zalbelia.homedoapp.net.request.member.OrderCancelRequest;
import com.zalbelia.homedoapp.refreshlayout.BGANormalRefreshViewHolder;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.homedoapp.view.member.OrderCancelView;
import com.zalbelia.homedoapp.view.weight.DataNullLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserZhongChouOrderFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, UserZhongChouOrdersAdapter.ItemCheckBoxChecked {


    /**
     * Argument key read by initData into searchKey, defaulting to "" when the key is absent.
     */
    public static final String KEY_SEARCH = "onSearch.key";
    /**
     * Argument key for search mode: it hides the return-to-search bar, shows the search-null
     * layout on an empty list, and keeps cancelled or confirmed orders in the list instead of
     * removing them.
     */
    public static final String IS_SEARCH = "isSearch";

    /**
     * Static, so it is shared by every instance: pay and return/exchange callbacks set it,
     * onResume checks it, and requestData clears it.
     */
    public static boolean needRefresh = false;
    /**
     * Returned to the refresh layout from onBGARefreshLayoutBeginLoadingMore, and gates whether
     * loadMoreHttpData runs there.
     */
    private boolean needLoad = true;

    public static UserZhongChouOrderFragment newInstance() {
        return new UserZhongChouOrderFragment();
    }

    /**
     * Handed to each new adapter in initData, and read for the bottom bar in initView and
     * changeState; changeState dereferences it without a null check, so it must be set first.
     */
    PayTogetherBean payTogetherBean;

    /**
     * getNullData fires whenever updateEnmtpView finds the list empty; isCancelFrag fires on every
     * initView with whether mStatus is CANCEL.
     */
    public interface NullDataListener {
        void getNullData();

        void isCancelFrag(boolean isCancel);
    }


    /**
     * Kept so refreshHttpData can rerun initView on it; it is null until onCreateView, so
     * refreshing before the view exists fails.
     */
    private View rootView;

    private BGARefreshLayout mRefreshLayout;
    private RecyclerView mUserOrderRv;              //  个人中心我的訂単
    private DataNullLayout mEmptyView;    //  个人中心我的訂単空页视图

    private UserZhongChouOrdersAdapter mAdapter;    //  個人中心-我的訂単-个人列表內容
    private List<UserOrderData> mOrderList;    //  個人中心-我的訂単-个人列表内容数据
    private EUserOrderStatus mStatus;   //  個人中心-我的訂単-获取訂単状态

    private LoadingDialog mDialog;  //  页面加载Loading

    private String searchKey;
    private boolean isSearch;

    private LinearLayout searchNull;


    /**
     * List index to expanded state, shared with the adapter; addData marks each newly added index
     * as collapsed.
     */
    private Map<Integer, Boolean> isOpened = new HashMap<>();

    public void setTogetherBean(PayTogetherBean bean) {
        payTogetherBean = bean;
    }

    /**
     * True for the first load and for onResume refreshes; pull gestures set it false so only the
     * refresh header shows, not the modal dialog.
     */
    private boolean showDialog = true;

    RelativeLayout bottomLayout;

    private NullDataListener mListener;//刷新列表 为空 动态改变按钮显示状态


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        BaseApplication.isInnerCancel = false;
        super.onCreate(savedInstanceState);
        // Created once and reused by requestData, cancelOrder and endRefreshOrLoad; cancelable so
        // the back key can dismiss it.
        mDialog = DialogTool.createLoaddingDialog(getActivity());
        mDialog.setMessage(getResources().getString(R.string.loading));
        mDialog.setCancelable(true);
    }

    /**
     * 初始化控件
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_user_orders, container, false);

        initRefreshLayout(rootView);

        // Must follow the assignment of rootView, because refreshHttpData passes rootView to
        // initView.
        refreshHttpData();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because the flag is static and requestData clears it, only the first instance to resume
        // reloads: if fragment A sets it and A resumes first, a later-resumed fragment B sees
        // false.
        if (needRefresh) {
            showDialog = true;
            refreshHttpData();
        }
    }

    /**
     * 初始化数据()
     */
    private void initData() {
        // A fresh list and adapter on every refresh; initView then attaches this new adapter to
        // the RecyclerView.
        mOrderList = new ArrayList<>();
        mAdapter = new UserZhongChouOrdersAdapter(mOrderList, payTogetherBean);
        mAdapter.setmListener(this);


        // Read on each refresh; with no arguments, isSearch and searchKey keep their earlier
        // values (false and null at first).
        Bundle intent = getArguments();
        if (null != intent) {
            isSearch = intent.getBoolean(IS_SEARCH, false);
            searchKey = intent.getString(KEY_SEARCH, "");
        }

    }

    private void initRefreshLayout(View m_rootView) {
        mRefreshLayout = (BGARefreshLayout) m_rootView.findViewById(R.id.order_refresh_layout);
        mRefreshLayout.setDelegate(this);

        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);

        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    /**
     * 初始化控件(用户我的訂単-RecyclerView控件)
     */
    private void initView(View viewRoot) {

        LinearLayout returnSearchLL = (LinearLayout) viewRoot.findViewById(R.id.return_search_ll);
        if (isSearch)
            returnSearchLL.setVisibility(View.GONE);

        final EditText inputContent = (EditText) viewRoot.findViewById(R.id.input_content_et);
        ImageView cancel = (ImageView) viewRoot.findViewById(R.id.input_cancel_iv);

        // The cancel icon and the input field both open OrderSearchActivity with the trimmed text,
        // so the field acts as a button rather than an inline editor.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToSearch(inputContent.getText().toString().trim());
            }
        });

        inputContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToSearch(inputContent.getText().toString().trim());
            }
        });

        bottomLayout = (RelativeLayout) viewRoot.findViewById(R.id.bottomLL);
        // Recomputed on every refresh: the pay-together bar shows only when the bean exists,
        // pay-together is on and this is not the CANCEL tab.
        if (payTogetherBean != null && payTogetherBean.isPayTogether() && mStatus != EUserOrderStatus.CANCEL) {
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            bottomLayout.setVisibility(View.GONE);
        }

        if (mStatus == EUserOrderStatus.CANCEL) {
            if (mListener != null)
                mListener.isCancelFrag(true);
        } else {
            if (mListener != null)
                mListener.isCancelFrag(false);
        }

        TextView tv = (TextView) viewRoot.findViewById(R.id.bottomTv);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        /**
         * 订单状态 - 为空时展示页面
         */
        mEmptyView = (DataNullLayout) viewRoot.findViewById(R.id.order_empty_view);
        mEmptyView.setButtonClickListener(new DataNullLayout.IButtonClick() {
            @Override
            public void onButtonClick() {

            }
        });
        mUserOrderRv = (RecyclerView) viewRoot.findViewById(R.id.user_order_rv);
        searchNull = (LinearLayout) viewRoot.findViewById(R.id.order_search_null);
        // List and empty view start hidden; updateEnmtpView later makes exactly one of the three
        // layouts visible.
        mEmptyView.setVisibility(View.INVISIBLE);
        mUserOrderRv.setVisibility(View.INVISIBLE);
        searchNull.setVisibility(View.GONE);

        mUserOrderRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter.setItemClickListener(new IOnRecyclerItemClickListner() {
            @Override
            public void onItemClick(int pos, View view) {   //   点击訂単回调
            }
        });
        mAdapter.setOrderApplyReturnListener(new IOnRecyclerItemClickListner() {    // 申请退换货回调
            @Override
            public void onItemClick(int pos, View view) {
                // Sub-account permission check: without return/exchange rights a no-access toast
                // shows and nothing opens.
                if (!SubAccountConfig.getInstance(getActivity()).isApplyReturnExchange()) {
                    ToastUtils.showNoAccess();
                    return;
                }
                // Set before leaving so that onResume reloads the list after the return/exchange
                // screen closes.
                needRefresh = true;
                Intent intent = new Intent(getActivity(), OrderReturnOrChangeActivity.class);
                // The cast throws ClassCastException if getGoodsList returns a List type that does
                // not implement Serializable.
                intent.putExtra("order.goods", (Serializable) mOrderList.get(pos).getGoodsList());
                intent.putExtra("order.id", mOrderList.get(pos).getOrderNo());
                startActivity(intent);
            }
        });
        mAdapter.setOrderCancelListener(new IOnRecyclerItemClickListner() {         // 取消訂単回调
            @Override
            public void onItemClick(final int pos, View view) {
                cancelOrder(pos);

            }
        });
        mAdapter.setOrderPayListener(new IOnRecyclerItemClickListner() {            // 支付回调
            @Override
            public void onItemClick(int pos, View view) {
                needRefresh = true;
                jumpToPay(pos);
            }
        });
        // Deposit payment takes the same jumpToPay path as a normal payment.
        mAdapter.setOrderDingJinListener(new IOnRecyclerItemClickListner() {
            @Override
            public void onItemClick(int pos, View view) {
                needRefresh = true;
                jumpToPay(pos);
            }
        });
        // Final payment goes through jumpToPayFinal, which builds the same cashier intent.
        mAdapter.setOrderWeiKuanListener(new IOnRecyclerItemClickListner() {
            @Override
            public void onItemClick(int pos, View view) {
                needRefresh = true;
                jumpToPayFinal(pos);
            }
        });
        mAdapter.setOrderReceivelListener(new IOnRecyclerItemClickListner() {            // 收货回调
            @Override
            public void onItemClick(int pos, View view) {
                confirmOrder(pos);
            }
        });
        mAdapter.setOrderBuyAgainListener(new IOnRecyclerItemClickListner() {        // 再次购买回调
            @Override
            public void onItemClick(int pos, View view) {
                buyAgain(pos);
            }
        });

        mUserOrderRv.setAdapter(mAdapter);
    }

    /**
     * 跳转到搜索
     *
     * @param searchContent
     */
    private void jumpToSearch(String searchContent) {
        Intent intent = new Intent();
        intent.putExtra("order_search", false);
        intent.putExtra("order_search_content", searchContent);
        intent.setClass(getActivity(), OrderSearchActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转收银台
     *
     * @param pos
     */
    private void jumpToPay(final int pos) {

        // Opens the web cashier for this order number; the order must have at least one goods
        // entry with at least one product, or the get(0) calls throw IndexOutOfBoundsException.
        UserOrderData orderData = mOrderList.get(pos);

        String orderNo = orderData.getOrderNo();

        Intent intent = new Intent();
        LogUtil.e("order", "----" + orderData.isBlancePay());
        intent.setClass(getActivity(), BrowserWebViewActivity.class);
        intent.putExtra("url", ConstUrl.getCashierDaskUrlNew(orderNo));
        intent.putExtra("is.order.pay", true);
        intent.putExtra("is.settlement", true);
        intent.putExtra("title", "收银台");
        intent.putExtra("id", orderNo);
        UserOrderGoodsData goodsData = orderData.getOrderGoodsDatas().get(0);
        UserOrderGoodsData.Product product = goodsData.getProductList().get(0);
        intent.putExtra("intent.order.name", product.getName());
        intent.putExtra("intent.order.desc", product.getSubName());
        startActivity(intent);


    }

    /**
     * Builds the same cashier intent as jumpToPay, taking the name and description from the first
     * product of the first goods entry.
     */
    private void jumpToPayFinal(int pos) {

        String orderNo = mOrderList.get(pos).getOrderNo();
        mOrderList.get(pos).getPayAmount();

        Intent intent = new Intent();
        intent.setClass(getActivity(), BrowserWebViewActivity.class);
        intent.putExtra("url", ConstUrl.getCashierDaskUrlNew(orderNo));
        intent.putExtra("is.order.pay", true);
        intent.putExtra("is.settlement", true);
        intent.putExtra("title", "收银台");
        intent.putExtra("id", orderNo);
        UserOrderGoodsData goodsData = mOrderList.get(pos).getOrderGoodsDatas().get(0);
        UserOrderGoodsData.Product product = goodsData.getProductList().get(0);
        intent.putExtra("intent.order.name", product.getName());
        intent.putExtra("intent.order.desc", product.getSubName());

        startActivity(intent);
    }

    /**
     * 取消訂単请求网络
     */
    private void cancelOrder(final int pos) {
        // The request is sent only after the user picks a reason in OrderCancelView; that reason
        // string goes to requestOrderCancel.
        OrderCancelView cancelView = new OrderCancelView(getActivity());
        cancelView.setmListener(new OrderCancelView.OnItemSelectedListener() {
            @Override
            public void itemSelected(String res) {
                // Read when a reason is picked, so pos must still refer to the same order at that
                // moment.
                String orderNo = mOrderList.get(pos).getOrderNo();
                mDialog.show();
                OrderCancelRequest mRequest = new OrderCancelRequest(getActivity());
                mRequest.setListener(new BaseHttpRequest.IRequestListener<Object>() {
                    @Override
                    public void onFailed(String respMsg, int errCode) {
                        mDialog.dismiss();
                        ToastUtils.show(respMsg);
                    }

                    @Override
                    public void onSuccess(Object values) {
                        mDialog.dismiss();
                        ToastUtils.show(R.string.user_order_cancel_success);
                        // On a status tab outside search, the cancelled order no longer belongs
                        // there and is removed; e.g. cancelling pos 2 of 5 leaves 4. Otherwise it
                        // stays visible as CANCEL with no buttons.
                        if (mStatus != null && !isSearch) {    //mStatus不为null时,可直接将该条訂単从list里删掉
                            mOrderList.remove(pos);
                        } else {    // 否则清空该訂単的buttonList，并设置订单状态为取消
                            mOrderList.get(pos).setButtonList("");
                            mOrderList.get(pos).setOrderStatus(EUserOrderStatus.CANCEL);
                        }
                        mAdapter.notifyDataSetChanged();
                        // Shows the empty view if that removal emptied the list.
                        updateEnmtpView();
                    }
                });
                mRequest.requestOrderCancel(orderNo, res);
            }
        });
    }

    /**
     * 确认收货请求网络
     */
    private void confirmOrder(final int pos) {
        // The dialog fragment sends the confirm request itself; this listener only updates the
        // local list.
        final OrderSureDialogFragment fragment = OrderSureDialogFragment.instance(mOrderList.get(pos).getOrderNo());
        fragment.setListener(new OrderSureDialogFragment.OrderSureRequestComplete() {
            @Override
            public void failed(String msg) {
                ToastUtils.show(msg);
            }

            @Override
            public void success() {
                ToastUtils.show(R.string.user_order_sure_success);
                // Removed only on the WAIT_RECEIVE tab outside search; elsewhere "confirm" is cut
                // from the button string (e.g. "confirm,again" becomes ",again") and the order is
                // marked FINISH.
                if (mStatus == EUserOrderStatus.WAIT_RECEIVE && !isSearch) {
                    mOrderList.remove(pos);
                } else {
                    mOrderList.get(pos).setButtonList(mOrderList.get(pos).getButtonList().replace("confirm", ""));
                    mOrderList.get(pos).setOrderStatus(EUserOrderStatus.FINISH);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        // getActivity must be a FragmentActivity for getSupportFragmentManager.
        fragment.show(getActivity().getSupportFragmentManager(), "cancel");

    }

    /**
     * No loading dialog here; on success MainActivity opens with tabNo passed as the string "3",
     * not an int.
     */
    private void buyAgain(int pos) {
        String orderNo = mOrderList.get(pos).getOrderNo();
        AgainBuyRequest againRequest = new AgainBuyRequest(getContext());
        againRequest.setListener(new BaseHttpRequest.IRequestListener<AgainBuyData>() {
            @Override
            public void onFailed(String respMsg, int errCode) {
                ToastUtils.show(respMsg);
            }

            @Override
            public void onSuccess(AgainBuyData values) {
                LogUtil.i("成功", "" + values.getData());
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.putExtra("tabNo", "3");
                startActivity(intent);
            }
        });
        againRequest.requestBuyAgain(orderNo);
    }

    /**
     * 加载数据
     */
    private void requestData() {
        // Clears the shared refresh flag at the start of every load, whether it came from a
        // refresh or a load-more.
        needRefresh = false;
        if (showDialog) {
            mDialog.show();

        }

    }

    /**
     * 页面首次加载刷新视图
     * 设置订単列表訂単
     *
     * @param data
     */
    private void setViewData(List<UserOrderData> data) {
        // Clears in place rather than replacing the list, so the adapter keeps the same list
        // reference.
        mOrderList.clear();
        addData(data);
    }

    /**
     * Appends and marks only the new indices collapsed: with 10 orders and 5 added, size becomes
     * 15 and the loop marks 10 to 14; after setViewData's clear it starts at 0.
     */
    private void addData(List<UserOrderData> orderList) {
        mOrderList.addAll(orderList);
        int size, size2;
        size2 = size = mOrderList.size();
        for (int i = size - orderList.size(); i < size2; i++) {
            isOpened.put(i, false);
        }
        mAdapter.setIsOpened(isOpened);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 更改设置视图
     *
     * @param data
     */
    private void updateUI(List<UserOrderData> data, boolean isAdd) {
        // isAdd true appends the next page; false replaces the whole list.
        if (isAdd) {
            addData(data);
        } else {
            setViewData(data);
        }
        updateEnmtpView();
    }

    private void updateEnmtpView() {
        // On empty, search mode shows the search-null layout and other modes show the empty view;
        // a non-empty list shows only the RecyclerView.
        if (mOrderList.size() == 0) {//无数据
            if (mListener != null)
                mListener.getNullData();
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

    /**
     * 结束刷新或加载
     */
    private void endRefreshOrLoad() {
        // Ends the header refresh, the footer load and the dialog together, whichever of them
        // started.
        mDialog.dismiss();
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    @Override
    protected void retryLoad() {
        // A network retry does the same full reset as a pull-down refresh.
        super.retryLoad();
        LogUtil.d("netErrorDebug", "----UserOrderFragment.requestDataFromServer()");
        refreshHttpData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Load-more never shows the modal dialog; the returned needLoad tells the layout whether a
        // load started.
        showDialog = false;
        if (needLoad) {
            loadMoreHttpData();
        }

        return needLoad;
    }

    /**
     * Uses the same requestData path as a full refresh.
     */
    private void loadMoreHttpData() {
        requestData();


    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        showDialog = false;
        refreshHttpData();
    }

    public void refreshHttpData() {
        // Page counter goes back to the first page before the list and views are rebuilt.
        mCurPage = FIRST_PAGE_INDEX;
        initData();
        initView(rootView);
        requestData();
    }

    /**
     * Pages are counted from 1.
     */
    private final int FIRST_PAGE_INDEX = 1;
    private int mCurPage = FIRST_PAGE_INDEX;

    /**
     * Call before the view is built: initView and the cancel and confirm success handlers read
     * mStatus, and null means the all-orders list.
     */
    public void setStatus(EUserOrderStatus status) {
        mStatus = status;
    }


    /**
     * Adapter callback from the item checkbox: isPindan true hides the bottom bar and false shows
     * it; bottomLayout must already be set by initView.
     */
    @Override
    public void cbClicked(boolean isPindan) {
        if (isPindan) {
            bottomLayout.setVisibility(View.GONE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unlike initView, checks only payTogetherBean and not mStatus, then clears the adapter's
     * temporary state and redraws.
     */
    public void changeState() {
        if (payTogetherBean.isPayTogether()) {
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            bottomLayout.setVisibility(View.GONE);
        }
        if (mAdapter != null) {
            mAdapter.clearTempStatus();
            mAdapter.notifyDataSetChanged();
        }
    }

    public EUserOrderStatus getStatus() {
        return mStatus;
    }

    public void setmListener(NullDataListener listener) {
        mListener = listener;
    }

    /**
     * Stored and returned through isNull and setIsNull for callers; nothing here reads it.
     */
    private boolean isNull;

    public boolean isNull() {
        return isNull;
    }

    public void setIsNull(boolean isNull) {
        this.isNull = isNull;
    }
}
