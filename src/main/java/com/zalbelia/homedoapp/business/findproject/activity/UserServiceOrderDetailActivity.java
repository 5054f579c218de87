/*
 * Shows one service work order's detail with pull-to-refresh and handles the order actions that
 * JobListView reports back: start work, confirm, submit acceptance, view construction, agreement
 * or service info, and contact support. initData reads the order id from the intent, builds one
 * request object per server call with its listener, and sends the first detail load. The detail
 * result is handed to jobListView.updateInfo. Start, confirm and acceptance requests reload the
 * detail on success, so the view shows the new state. The support flows share telList and build
 * their dialogs lazily, then reuse them on later taps.
 */
package com.zalbelia.homedoapp.business.findproject.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findproject.bean.ConfirmInfoBean;
import com.zalbelia.homedoapp.business.findproject.bean.OrderWorkDetailBean;
import com.zalbelia.homedoapp.business.findproject.bean.SystemTelAndServiceTimeBean;
import com.zalbelia.homedoapp.business.findproject.dialog.ConfirmFinishedDialog;
import com.zalbelia.homedoapp.business.findproject.dialog.ContactAlertDialog;
import com.zalbelia.homedoapp.business.findproject.dialog.EditAlertDialog;
import com.zalbelia.homedoapp.business.findproject.net.request.AcceptanceSubmitRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.ConfirmV2Request;
import com.zalbelia.homedoapp.business.findproject.net.request.FeedbackRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.OpenWorkRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.OrderWorkDetailRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.SystemTelAndServiceTimeRequest;
import com.zalbelia.homedoapp.business.findproject.view.JobListView;
import com.zalbelia.homedoapp.business.findsomeone.dialog.ChooseDialog;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.PhoneUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>工单详情
 */
public class UserServiceOrderDetailActivity extends NewTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener, JobListView.IHomePageViewListener {

    /**
     * Order id from the intent extra ID. Every detail reload parses it with Long.valueOf, so it
     * must hold a decimal integer, e.g. "1024" becomes 1024L. The confirm and acceptance requests
     * and UserLookupWorkDrawingActivity receive it unparsed.
     */
    private String id = "";
    private BGARefreshLayout refreshLayout;
    /**
     * Static, so one handler is shared by every instance of this activity; it only delays the end
     * of the refresh animation.
     */
    private static Handler handler = new Handler();
    /**
     * Picks the refresh-end call in endRefresh and the delay in onBGARefreshLayoutBeginRefreshing:
     * false gives endRefreshing after 1000 ms, true gives endLoadingMore at once.
     */
    private boolean isLoading = false;
    private JobListView jobListView;
    private ContactAlertDialog contactAlertDialog; //客服联系窗口
    private EditAlertDialog editAlertDialog;//提交反馈窗口
    private OpenWorkRequest openWorkRequest;//开工接口
    public static final String ID = "id";
    /**
     * Read from the "show.dialog" extra, defaulting to 0 when the extra is absent.
     */
    public int dialogId;
    private OrderWorkDetailRequest orderWorkDetailRequest;//详情接口
    private ChooseDialog chooseDialog;//电话选择窗口
    /**
     * Filled by two different requests: the contact flow stores hotlines as received, and the
     * phone chooser stores them formatted with PhoneUtil. Each clears the list first, so the list
     * holds only the latest response.
     */
    private List<String> telList = new ArrayList<>();//电话集合
    private SystemTelAndServiceTimeRequest telAndServiceTimeRequest;//服务时间接口
    private FeedbackRequest feedbackRequest;//提交反馈接口
    private ConfirmV2Request confirmV2Request;//确认开工
    /**
     * Submits the order for acceptance; on success it reloads the detail like the other action
     * requests.
     */
    private AcceptanceSubmitRequest acceptanceSubmitRequest;


    @Override
    protected int getActivityLayoutId() {
        return R.layout.user_service_order_detail_activity;
    }

    @Override
    protected void initListeners() {
        statusBarEnabled = true;
    }

    @Override
    protected void initData() {
        // getStringExtra gives null when the extra is missing, which leaves id unusable for
        // Long.valueOf; callers must pass ID.
        if (getIntent() != null) {
            id = getIntent().getStringExtra(ID);
            dialogId = getIntent().getIntExtra("show.dialog", 0);
        }

        orderWorkDetailRequest = new OrderWorkDetailRequest(this);
        orderWorkDetailRequest.setListener(new BaseHttpRequest.IRequestListener<OrderWorkDetailBean>() {
            @Override
            public void onFailed(String error, int httpCode) {
                // A failed detail load replaces the content with the empty layout carrying the
                // error text.
                showEmptyLayout(error);
            }

            @Override
            public void onSuccess(OrderWorkDetailBean orderWorkDetailBean) {
                // jobListView is created in initView, so the null check keeps a response that
                // arrives before the view exists from being used.
                if (orderWorkDetailBean != null && orderWorkDetailBean.getData() != null) {
                    if (jobListView != null) {
                        jobListView.updateInfo(orderWorkDetailBean.getData());
                    }
                } else {
                    ToastUtils.showSmallCenter("获取数据异常");
                }
            }
        });

        telAndServiceTimeRequest = new SystemTelAndServiceTimeRequest(this);
        telAndServiceTimeRequest.setListener(new BaseHttpRequest.IRequestListener<SystemTelAndServiceTimeBean>() {
            @Override
            public void onFailed(String error, int httpCode) {
                ToastUtils.showSmallCenter("获取数据失败");
            }

            @Override
            public void onSuccess(SystemTelAndServiceTimeBean data) {
                if (data != null && data.getData() != null) {
                    // Clearing before addAll stops repeated taps on contact from stacking
                    // duplicate numbers.
                    telList.clear();
                    telList.addAll(data.getData().getHotlines());
                    if (contactAlertDialog != null) {
                        contactAlertDialog.setTime(data.getData().getServiceTime());
                        // The contact dialog only appears once the service time has arrived.
                        // onContactListener creates it before sending this request, so it is set
                        // whenever that path triggers the call.
                        contactAlertDialog.show();
                    }
                } else {
                    ToastUtils.showSmallCenter("获取数据异常");
                }
            }
        });

        feedbackRequest = new FeedbackRequest(this);
        feedbackRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onFailed(String error, int httpCode) {
                ToastUtils.showNormalCenter("提交留言失败");
            }

            @Override
            public void onSuccess(StringResult data) {
                ToastUtils.showNormalCenter("提交留言成功");
            }
        });


        openWorkRequest = new OpenWorkRequest(this);
        openWorkRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onFailed(String error, int httpCode) {
                // hideLoadingBar runs on both outcomes to match the showLoadingBar calls in
                // onStartListener.
                hideLoadingBar();
                ToastUtils.showNormalCenter("开始施工失败");
            }

            @Override
            public void onSuccess(StringResult data) {
                hideLoadingBar();
                // Reloads the detail so the view picks up the order's new status after work
                // starts.
                orderWorkDetailRequest.request(Long.valueOf(id));
            }
        });


        // First detail load, sent as soon as the listeners above are in place; the confirm and
        // acceptance requests below are only used by later taps.
        orderWorkDetailRequest.request(Long.valueOf(id));

        //确认开工
        confirmV2Request = new ConfirmV2Request(this);
        confirmV2Request.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onFailed(String error, int httpCode) {
                // Shows the server's error text directly.
                ToastUtils.showSmallCenter(error);
            }

            @Override
            public void onSuccess(StringResult stringResult) {
                hideLoadingBar();
                orderWorkDetailRequest.request(Long.valueOf(id));
            }
        });

        //提交验收
        acceptanceSubmitRequest = new AcceptanceSubmitRequest(this);
        acceptanceSubmitRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onFailed(String error, int httpCode) {
                ToastUtils.showSmallCenter(error);
            }

            @Override
            public void onSuccess(StringResult stringResult) {
                hideLoadingBar();
                orderWorkDetailRequest.request(Long.valueOf(id));
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        // JobListView receives the window along with the activity, and registering this activity
        // as its listener routes every button tap to the on...Listener methods below.
        jobListView = new JobListView(this, getWindow());
        jobListView.setListener(this);
        initRefreshLayout();
        setTitleView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes the order only when the acceptance-materials screen launched in
        // onLookConstructionListener returns its result code; any
        // other result leaves the shown data unchanged.
        if (resultCode == UserServiceOrderAcceptanceMaterialsActivity.RESULT_CODE_SETTING && requestCode == UserServiceOrderAcceptanceMaterialsActivity.REQUEST_CODE_SETTING) {
            if (orderWorkDetailRequest != null) {
                orderWorkDetailRequest.request(Long.valueOf(id));
            }
        }
    }

    private void initRefreshLayout() {
        // This activity acts as both the refresh delegate and the move listener.
        refreshLayout = findViewById(R.id.home_refresh);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this, true));
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    private void setTitleView() {
        setMiddleTitle("订单详情");
        // Inflated without a parent and placed on the right of the title bar.
        View view = LayoutInflater.from(this).inflate(R.layout.white_view, null);
        setRightView(view);
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull does not reload the order; it only ends the animation after the delay chosen by
        // isLoading.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, isLoading ? 0 : 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines load-more, since the detail has no further pages.
        return false;
    }

    @Override
    public void onRefreshLayoutMove(int yDistance) {

    }

    private void endRefresh() {
        // Mirrors the delay choice above, so the animation that is ended matches the one that
        // started.
        if (!isLoading) {
            refreshLayout.endRefreshing();
        } else {
            refreshLayout.endLoadingMore();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int flags = getIntent().getFlags();
        // When the launching intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, this instance finishes
        // right after creation.
        if ((flags & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    /**
     * 回调联系客服按钮
     */
    @Override
    public void onContactListener() {
        // Built once and reused. "Call" dismisses it and opens the hotline chooser. "Edit"
        // dismisses it and opens the feedback dialog, which is also built once.
        if (contactAlertDialog == null) {
            contactAlertDialog = new ContactAlertDialog(this);
            contactAlertDialog.setListener(new ContactAlertDialog.CallBackListener() {
                @Override
                public void onCallListener() {
                    contactAlertDialog.dismiss();
                    showPhoneDialog();
                }

                @Override
                public void onEditListener() {
                    contactAlertDialog.dismiss();
                    if (editAlertDialog == null) {
                        editAlertDialog = new EditAlertDialog(UserServiceOrderDetailActivity.this);
                        editAlertDialog.setListener(new EditAlertDialog.CallBackListener() {
                            @Override
                            public void onRegisterListener(String content) {
                                editAlertDialog.dismiss();
                                // Sends the feedback text with the parsed order id and type 3.
                                feedbackRequest.request(content, Long.valueOf(id), 3);
                            }
                        });
                    }
                    editAlertDialog.show();
                }
            });
        }
        // Sent on every tap; the dialog itself is shown from this request's success callback.
        telAndServiceTimeRequest.request();
    }


    @Override
    public void onContactServiceListener(String phone) {
        // An empty number is ignored; otherwise the permission check runs before dialing.
        if (!TextUtils.isEmpty(phone)) {
            requestPermission(phone);
        }
    }

    @Override
    public void onStartListener(OrderWorkDetailBean.DataBean dataBean) {
        //开工
        if (dataBean == null) {
            return;
        }
        // When the order asks for a pop-up, the dialog collects an acceptance date first and
        // starts work with it. Otherwise work starts at once with an empty date string.
        if (dataBean.isPopUp()) {
            final ConfirmFinishedDialog confirmDialog = new ConfirmFinishedDialog(this);
            confirmDialog.setListener(new ConfirmFinishedDialog.OnCallBackListener() {
                @Override
                public void onCallBackListener(String acceptanceDate) {
                    if (openWorkRequest != null) {
                        showLoadingBar();
                        openWorkRequest.request(dataBean.getOrderWorkId(), acceptanceDate);
                    }
                }
            });
            confirmDialog.show();
        } else {
            if (openWorkRequest != null) {
                showLoadingBar();
                openWorkRequest.request(dataBean.getOrderWorkId(), "");
            }
        }
    }

    @Override
    public void onConfirmPriceListener(OrderWorkDetailBean.DataBean dataBean) {
        //确认开工
        if (dataBean == null) {
            return;
        }
        // Confirms using the activity's id string; dataBean only gates the call.
        confirmV2Request.request(id);
    }

    @Override
    public void onLookConstructionListener(OrderWorkDetailBean.DataBean dataBean) {
        //查看施工
        if (dataBean == null) {
            return;
        }
        // Status 18 opens the acceptance-materials screen for a result, refreshed later in
        // onActivityResult. Any other status opens the drawing viewer, which returns no result.
        if (dataBean.getOrderWorkStatus() == 18) {
            String demandType = dataBean.getDemandType();
            Intent intent = new Intent(this, UserServiceOrderAcceptanceMaterialsActivity.class);
            // demandType must be non-null here. "single" sends type "1", and any other value sends
            // "2".
            if (demandType.equals("single")) {
                intent.putExtra("type", "1");
            } else {
                intent.putExtra("type", "2");
            }
            // This screen gets the bean's order work id, while the drawing viewer below gets the
            // activity's own id.
            intent.putExtra("id", String.valueOf(dataBean.getOrderWorkId()));
            startActivityForResult(intent, UserServiceOrderAcceptanceMaterialsActivity.REQUEST_CODE_SETTING);
        } else {
            Intent intent = new Intent(this, UserLookupWorkDrawingActivity.class);
            intent.putExtra("orderWorkId", id);
            intent.putExtra("demandType", dataBean.getDemandType());
            intent.putExtra("title", "施工验收材料");
            startActivity(intent);
        }
    }

    @Override
    public void onLookAgreementListener(OrderWorkDetailBean.DataBean dataBean) {
        if (dataBean == null) {
            return;
        }
        // 查看电子协议：按服务订单号查询协议
        Intent intent = new Intent(this, ConfirmAgreementActivity.class);
        // The agreement is looked up by the order work id passed as a string, with FROM_TYPE "1".
        intent.putExtra(ConfirmAgreementActivity.AGREEMENT_TYPE, String.valueOf(dataBean.getOrderWorkId()));
        intent.putExtra(ConfirmAgreementActivity.FROM_TYPE, "1");
        startActivity(intent);
    }

    @Override
    public void onLookInfoListener(OrderWorkDetailBean.DataBean dataBean) {
        // Returns when there are no service lines, so ServiceInfoActivity never opens empty.
        if (dataBean == null || dataBean.getList() == null || dataBean.getList().isEmpty()) {
            return;
        }

        ConfirmInfoBean.DataBean bean = new ConfirmInfoBean.DataBean();
        List<ConfirmInfoBean.DemandOfferStatistics> list = new ArrayList<>();
        // Copies each service line into a statistics entry: its commission amount becomes the
        // total sale price, along with its offer id and name. For example, two lines give two
        // entries in the same order.
        for (OrderWorkDetailBean.ServiceList serviceList : dataBean.getList()) {
            ConfirmInfoBean.DemandOfferStatistics bean1 = new ConfirmInfoBean.DemandOfferStatistics();
            bean1.setTotalSalePrice(serviceList.getCommissionAmount());
            bean1.setDemandOfferId(serviceList.getOfferId());
            bean1.setDemandOfferName(serviceList.getOfferName());
            list.add(bean1);
        }
        bean.setDemandOfferStatistics(list);
        //查看服务信息
        Intent intent1 = new Intent(this, ServiceInfoActivity.class);
        intent1.putExtra(ServiceInfoActivity.SERVICE_OBJECT, bean);
        intent1.putExtra(ServiceInfoActivity.SERVICE_TYPE, "1");
        // The service id sent is the task id, not the order work id.
        intent1.putExtra(ServiceInfoActivity.SERVICE_ID, String.valueOf(dataBean.getOrderWorkTaskId()));
        startActivity(intent1);
    }

    @Override
    public void onaAceptanceSubmitListener(OrderWorkDetailBean.DataBean dataBean) {
        //提交验收
        if (dataBean == null) {
            return;
        }
        String acceptanceSteps = dataBean.getAcceptanceSteps();
        String demandType = dataBean.getDemandType();
        // Blocks submission when steps is "0", or when steps is "1" and the type is "system". For
        // example, "1" with "single" submits. Both strings must be non-null.
        if (acceptanceSteps.equals("0") || (acceptanceSteps.equals("1") && demandType.equals("system"))) {
            ToastUtils.showSmallCenter("项目验收未完成，请完成后提交！");
        } else {
            acceptanceSubmitRequest.request(id);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The status bar font is set back with false when leaving and switched with true in
        // onResume.
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }

    public void showPhoneDialog() {
        // A local request, separate from the field, so its listener can format the hotlines and
        // feed the chooser instead of the contact dialog.
        SystemTelAndServiceTimeRequest telAndServiceTimeRequest = new SystemTelAndServiceTimeRequest(this);
        telAndServiceTimeRequest.setListener(new BaseHttpRequest.IRequestListener<SystemTelAndServiceTimeBean>() {
            @Override
            public void onFailed(String error, int httpCode) {
                ToastUtils.showSmallCenter("获取数据失败");
            }

            @Override
            public void onSuccess(SystemTelAndServiceTimeBean data) {
                if (data != null && data.getData() != null) {
                    telList.clear();
                    for (String tel : data.getData().getHotlines()) {
                        telList.add(PhoneUtil.formatSpacePhone(tel));
                    }
                    if (chooseDialog == null) {
                        // The chooser is built on first success; later calls only replace its data
                        // and show it again.
                        chooseDialog = new ChooseDialog(UserServiceOrderDetailActivity.this, 0);
                        chooseDialog.setListener(new ChooseDialog.OnCallBackListener() {
                            @Override
                            public void onChooseListener(String tel) {
                                if (!TextUtils.isEmpty(tel)) {
                                    // Strips the spaces added for display before dialing, e.g.
                                    // "400 123 4567" becomes "4001234567".
                                    String phone = tel.trim().replace(" ", "");
                                    requestPermission(phone);
                                }
                            }
                        });
                    }
                    chooseDialog.setChooseData(telList);
                    chooseDialog.show();
                } else {
                    ToastUtils.showSmallCenter("获取数据异常");
                }
            }
        });
        telAndServiceTimeRequest.request();
    }

    private void requestPermission(final String phone) {
        // Asks for CALL_PHONE; when granted, ACTION_CALL dials the number directly, and when
        // refused, nothing happens.
        PermissionUtils.getInstance().requestPermission(this, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                startActivity(intent);
            }

            @Override
            public void failed() {

            }
        }, Manifest.permission.CALL_PHONE);
    }
}
