/*
 * Shows a paged list of recharge (转入) records that can be filtered by status, and lets the user
 * pay for or cancel a single record. Four radio-button tabs, pull-to-refresh, load-more and
 * onResume each set the shared fields page, status, isLoad and needLoad, then call initData.
 * initData sends a RechargeRecordRequest, and its callback either replaces or appends the list
 * through updateUI, setViewData and addData. The callback reads page and needLoad when it fires,
 * not when the request starts, so those fields must be set before initData is called. Pay and
 * cancel actions come from adapter callbacks; a cancel edits the loaded list in place instead of
 * reloading it.
 */
package com.zalbelia.homedoapp.activity.member;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.adapter.member.RechargeRecordAdapter;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.bean.member.RechargeRecordData;
import com.zalbelia.homedoapp.common.IOnRecyclerItemClickListner;
import com.zalbelia.homedoapp.fragment.member.RechargeCancelDialogFragment;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.net.request.member.OrderCancelOldRequest;
import com.zalbelia.homedoapp.net.request.member.RechargeRecordRequest;
import com.zalbelia.homedoapp.refreshlayout.BGANormalRefreshViewHolder;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.homedoapp.view.member.EmptyRecordLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RechargeRecordActivity extends TitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Intent extra key that onCreate reads into hasOpenZJB, which then goes to
     * RechargeDetailActivity; when the extra is absent the value is false.
     */
    public static final String IS_ZJB = "is_zjb";
    private BGARefreshLayout mRefreshLayout;
    private RechargeRecordAdapter mAdapter;
    private List<RechargeRecordData> mData = new ArrayList<>();
    private LoadingDialog mDialog;
    private ListView rechargeLv;
    private EmptyRecordLayout emptyLayout;
    private OrderCancelRequestComplete listener;
    private RadioButton all,deal,done,cancel;
    /**
     * Status code sent with each list request: 0 for the first tab, and 4, 2 and 1 for the other
     * three. A value of 0 also keeps the selector hidden on an empty result and keeps a cancelled
     * row in the list.
     */
    private int status;
    /**
     * True when the last page returned 10 or more records, so another page may exist; load-more
     * only fetches when this is set.
     */
    private boolean needLoad;
    /**
     * Per-row flag keyed by list position and handed to the adapter; addData puts false for each
     * new position, so rows start closed.
     */
    private Map<Integer, Boolean> isOpened = new HashMap<>();
    private LinearLayout layoutWithNet, layoutWithoutNet,llselector,rechargeNull;

    /**
     * Appends and marks only the new positions as closed. Example: with 20 rows loaded and a
     * 10-row page arriving, mData grows to 30 and positions 20 to 29 get false.
     */
    private void addData(List<RechargeRecordData> dataList) {
        mData.addAll(dataList);
        for (int i = mData.size() - dataList.size(); i < mData.size(); i++) {
            isOpened.put(i, false);
        }
        mAdapter.setIsOpened(isOpened);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * True while a load-more request is running, so onFailed knows whether page was incremented
     * and must be rolled back.
     */
    private boolean isLoad = false;
    private boolean showDialog = true;
    private int page = 1;
    /**
     * Page numbering starts at 1; this page replaces the list, while higher pages append to it.
     */
    private final int FIRST_PAGE_INDEX = 1;
    private TextView rightView;
    private boolean hasOpenZJB = true;

    /**
     * Builds the title bar's right-hand action, which opens RechargeDetailActivity with the same
     * hasOpenZJB flag as the empty-view button.
     */
    private void addRightView() {
        rightView = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
        rightView.setText("转入");
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到转入
                Intent intent = new Intent();
                intent.setClass(RechargeRecordActivity.this, RechargeDetailActivity.class);
                intent.putExtra(RechargeDetailActivity.HAS_OPEN_ZJB,hasOpenZJB);
                startActivity(intent);
            }
        });
        setRightView2(rightView);
    }

    @Override
    protected void initContent() {
        setTitle("转入管理");
    }

    @Override
    protected void requestDataFromServer() {
        initData(status);
    }

    /**
     * The callback does not track which action started the request, so it ends both the refresh
     * and the load-more animation and also dismisses the loading dialog.
     */
    private void endRefreshOrLoad() {
        mDialog.dismiss();
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    /**
     * page and status are read when the request is built, but the callback decides between replace
     * and append from page as it stands when the response arrives.
     */
    private void initData(int status) {
        RechargeRecordRequest request = new RechargeRecordRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<List<RechargeRecordData>>() {
            @Override
            public void onFailed(String errMsg, int errCode) {
                // Undoes the increment from load-more so the next attempt asks for the same page
                // again. Example: page 3 fails, page drops back to 2, and the next load-more asks
                // for 3 again. The guard keeps page from going below 1.
                if (isLoad && page > FIRST_PAGE_INDEX) {
                    page--;
                }
                endRefreshOrLoad();
                showNetworkError(errMsg);
            }

            @Override
            public void onSuccess(List<RechargeRecordData> data) {
                // Page 1 replaces the list and any other page appends. onResume resets page to 1
                // before calling this, so a resume replaces the list.
                if (FIRST_PAGE_INDEX == page) {
                    // updateUI runs before needLoad is updated just below, so its empty-result
                    // check sees the value set by whoever started this request.
                    updateUI(data, false);
                } else {
                    updateUI(data, true);
                }
                // Fewer than 10 records is taken as the last page. Example: 7 records come back,
                // needLoad becomes false, and the next load-more returns false without a request.
                if(data.size()<10){
                    needLoad = false;
                    }else{
                    needLoad = true;
                    }

                endRefreshOrLoad();
            }
        });
        request.requestSearchOrderList(page, status);
    }

    /**
     * Switches between the list and the empty placeholder, then replaces or appends. An empty
     * result only shows the placeholder when needLoad is false; otherwise the visible views stay
     * as they were.
     */
    private void updateUI(List<RechargeRecordData> data, boolean isLoadmore) {
        if (!data.isEmpty()) {
            llselector.setVisibility(View.VISIBLE);
            rechargeNull.setVisibility(View.INVISIBLE);
            mRefreshLayout.setVisibility(View.VISIBLE);
        } else if(!needLoad){
            // On status 0 the tab selector is hidden along with the list; on any other status it
            // stays visible so another tab can still be picked.
            if(status == 0){
                llselector.setVisibility(View.GONE);
                }else {
                llselector.setVisibility(View.VISIBLE);
                }
            rechargeNull.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.INVISIBLE);
        }
        if (isLoadmore) {
            addData(data);
        } else {
            setViewData(data);
        }
    }

    /**
     * Clearing first makes addData mark positions from 0, which matches the rebuilt list.
     */
    private void setViewData(List<RechargeRecordData> testData) {
        mData.clear();
        addData(testData);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        showDialog = false;
        isLoad = true;
        if(needLoad){
            page++;
            initData(status);
            return true;
            }
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        showDialog = false;
        isLoad = false;
        page = FIRST_PAGE_INDEX;
        initData(status);
        needLoad = true;
    }

    /**
     * Static reference to the current instance, assigned in onCreate.
     */
    public static Activity rechargeRecord;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Makes the status bar transparent and lets the layout draw behind it; initView then pads
        // the title bar by the status-bar height to make up for this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (getWindow() != null) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
        super.initTitleActivity(savedInstanceState, R.layout.fragment_recharge_record);
        hasOpenZJB = getIntent().getBooleanExtra(IS_ZJB,false);
        rechargeRecord = this;
        // Replaced in initView by a loading dialog that is shown right away and dismissed by
        // endRefreshOrLoad.
        mDialog = DialogTool.createProgressDialog(this);
        layoutWithNet = (LinearLayout) findViewById(R.id.layout_network);
        layoutWithoutNet = (LinearLayout) findViewById(R.id.layout_no_network);
        initView();
    }

    /**
     * Set after opening the cashier page; onResume clears it, and the list is reloaded on every
     * resume either way.
     */
    private boolean needRefresh;

    private void initView() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            //标题栏顶部留出状态栏高度
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
            findViewById(R.id.layout_title).setPadding(0, statusBarHeight, 0, 0);
        }
        addRightView();
        mDialog = DialogTool.createLoaddingDialog(this);
        mDialog.setMessage("加载中...");
        mDialog.show();
        rechargeNull = (LinearLayout) findViewById(R.id.tixian_null_ll);
        llselector = (LinearLayout) findViewById(R.id.ll_selector);
        emptyLayout = (EmptyRecordLayout) findViewById(R.id.recharge_empty_view);
        emptyLayout.setmListener(new EmptyRecordLayout.ButtomClickListener() {
            @Override
            public void buttonClick() {
                //跳转到充值
                Intent intent = new Intent();
                intent.setClass(RechargeRecordActivity.this, RechargeDetailActivity.class);
                intent.putExtra(RechargeDetailActivity.HAS_OPEN_ZJB,hasOpenZJB);
                startActivity(intent);
            }
        });
        rechargeLv = (ListView) findViewById(R.id.tixian_lv);
        all = (RadioButton) findViewById(R.id.rad_btn1);
        deal = (RadioButton) findViewById(R.id.rad_btn2);
        done = (RadioButton) findViewById(R.id.rad_btn3);
        cancel = (RadioButton) findViewById(R.id.rad_btn4);

        // The tab listeners differ only in their status code. Unchecking a button also fires the
        // listener, so the isChecked guard lets only the newly selected tab reload. Clearing
        // needLoad lets an empty first page show the placeholder.
        all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    rechargeLv.setSelection(0);
                    mDialog.show();
                    status = 0;
                    showDialog = true;
                    page = FIRST_PAGE_INDEX;
                    isLoad = false;
                    needLoad = false;
                    initData(status);
                }
            }
        });
        deal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    rechargeLv.setSelection(0);
                    mDialog.show();
                    status = 4;
                    showDialog = true;
                    page = FIRST_PAGE_INDEX;
                    isLoad = false;
                    needLoad = false;
                    initData(status);
                }
            }
        });
        done.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    rechargeLv.setSelection(0);
                    mDialog.show();
                    status = 2;
                    showDialog = true;
                    page = FIRST_PAGE_INDEX;
                    isLoad = false;
                    needLoad = false;
                    initData(status);
                }
            }
        });
        cancel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    rechargeLv.setSelection(0);
                    mDialog.show();
                    status = 1;
                    showDialog = true;
                    page = FIRST_PAGE_INDEX;
                    isLoad = false;
                    needLoad = false;
                    initData(status);
                }
            }
        });
        mAdapter = new RechargeRecordAdapter(this, mData);
        rechargeLv.setAdapter(mAdapter);
        mRefreshLayout = (BGARefreshLayout) findViewById(R.id.tixian_refresh_layout);
        mRefreshLayout.setDelegate(this);
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        //点击去支付
        mAdapter.setOrderPayListener(new IOnRecyclerItemClickListner() {
            @Override
            public void onItemClick(int position, View view) {
                String.valueOf(mData.get(position).getRechargeAmount());
                Intent intent = new Intent();
                intent.setClass(RechargeRecordActivity.this, BrowserWebViewActivity.class);
                intent.putExtra("url", ConstUrl.getCashierDaskUrlNew(mData.get(position).getRechargeId()));
                intent.putExtra("is.order.pay", true);//标示转入
                intent.putExtra("is.settlement", true);
                intent.putExtra("title", "收银台");
                intent.putExtra("id", mData.get(position).getRechargeId());//转入ID
                startActivity(intent);
                needRefresh = true;
            }
        });

        //点击取消订单
        mAdapter.setOrderCancelListener(new IOnRecyclerItemClickListner() {
            @Override
            public void onItemClick(final int position, View view) {
                // The cancel request is only sent after the user confirms in the dialog fragment.
                RechargeCancelDialogFragment dialog = RechargeCancelDialogFragment.instance();
                dialog.show(getSupportFragmentManager(), "homodo");
                dialog.setBackOnclick(new RechargeCancelDialogFragment.BackOnclick() {
                    @Override
                    public void sureCommit() {
                        mDialog.show();
                        // position is captured when the row is tapped and is used to read mData
                        // only when confirm is pressed.
                        String rechargeId = mData.get(position).getRechargeId();
                        OrderCancelOldRequest orderCancelOldRequest = new OrderCancelOldRequest(getApplicationContext());
                        orderCancelOldRequest.setListener(new BaseHttpRequest.IRequestListener() {
                            @Override
                            public void onFailed(String errMsg, int errCode) {
                                mDialog.dismiss();
                                ToastUtils.show(errMsg);
                                if (listener != null)
                                    listener.failed();
                            }

                            @Override
                            public void onSuccess(Object data) {
                                mDialog.dismiss();
                                ToastUtils.show(R.string.user_order_cancel_success);

                                if (listener != null)
                                    listener.success();
                                // Marks the record as cancelled locally instead of reloading. On a
                                // filtered tab (status not 0) the row is removed; on the first tab
                                // it stays with its new status.
                                mData.get(position).setRechargeStatusName("已取消");
                                mData.get(position).setRechargeStatus("2");
                                if (status != 0) {
                                    mData.remove(position);
                                }
                                // When the last row is removed, passing the empty list with append
                                // mode shows the placeholder, if needLoad is false, without
                                // changing the data.
                                if (mData.isEmpty())
                                    updateUI(mData, true);
                                mAdapter.notifyDataSetChanged();
                            }
                        });
                        orderCancelOldRequest.requestOrderCancel(rechargeId,"");

                    }
                });
            }
        });
    }

    /**
     * Callback contract for cancel results; success and failed are called only when a listener is
     * set.
     */
    public interface OrderCancelRequestComplete {
        void success();
        void failed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Switches the status-bar font style off on pause; onResume switches it back on.
        StatusBarUtils.setStatusFont(this, false);

    }

    @Override
    protected void onResume() {
        StatusBarUtils.setStatusFont(this, true);
        // The reload always starts from page 1 and replaces the list. onResume also runs on first
        // start, so initial data loads here as well as through requestDataFromServer.
        if (needRefresh) {
            needRefresh = false;
        }
        // Resetting page before initData makes the callback take the replace branch instead of
        // appending a duplicate first page.
        page = FIRST_PAGE_INDEX;
        initData(status);
        super.onResume();
    }
}
