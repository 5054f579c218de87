/*
 * Shows one order's details, fetched by the id passed in the intent, inside a FindProjectListView
 * with pull-down refresh. The detail request is sent on every resume, on every refresh and after a
 * completion succeeds; its success pushes the data into the view. The view's callbacks either open
 * other screens with extras taken from the detail bean or drive the contact flows. Contacting
 * builds a contact dialog and shows it once the hotline and service-time request returns. Its call
 * option fetches the hotlines again into a chooser, and a chosen or given number is dialed after
 * the call permission is granted.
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

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findproject.bean.ConfirmInfoBean;
import com.zalbelia.homedoapp.business.findproject.bean.SystemTelAndServiceTimeBean;
import com.zalbelia.homedoapp.business.findproject.bean.WyOrderDetailBean;
import com.zalbelia.homedoapp.business.findproject.dialog.ContactAlertDialog;
import com.zalbelia.homedoapp.business.findproject.dialog.EditAlertDialog;
import com.zalbelia.homedoapp.business.findproject.net.request.FeedbackRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.SuccessWorkRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.SystemTelAndServiceTimeRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.WyOrderDetailRequest;
import com.zalbelia.homedoapp.business.findproject.view.FindProjectListView;
import com.zalbelia.homedoapp.business.findsomeone.dialog.ChooseDialog;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.PhoneUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

public class UserDemandOrderDetailActivity extends NewTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate,
        BGARefreshLayout.BGRRefreshLayoutMoveListener, FindProjectListView.IHomePageViewListener {
    /**
     * Intent extra key for the order id. The id must be a numeric string, because each detail
     * request parses it with Long.valueOf.
     */
    public static final String ID = "id";
    //订单id
    private String id = "";
    /**
     * Read from the "show.dialog" extra; 0 when the extra is absent.
     */
    public int dialogId;

    // 刷新
    private BGARefreshLayout refreshLayout;
    //是否加载中
    private boolean isLoading = false;
    //主页的布局
    private FindProjectListView findProjectListView;

    /**
     * Created once in initData and reused by refresh, resume and the completion callback. All of
     * these share one listener, which pushes the data into findProjectListView.
     */
    private WyOrderDetailRequest wyOrderDetailRequest;
    private SystemTelAndServiceTimeRequest telAndServiceTimeRequest;
    private FeedbackRequest feedbackRequest;
    private SuccessWorkRequest successWorkRequest;

    /**
     * Static, so it is shared across instances; here it only delays the end of the refresh
     * animation.
     */
    private static Handler handler = new Handler();
    private ContactAlertDialog contactAlertDialog;
    private EditAlertDialog editAlertDialog;

    //拨打电话对话框
    private ChooseDialog chooseDialog;
    /**
     * Hotlines shared by both phone-number requests. Each success clears and refills the list: the
     * contact-dialog request with raw numbers, showPhoneDialog with formatted ones.
     */
    private List<String> telList = new ArrayList<>();

    @Override
    protected void initListeners() {
        statusBarEnabled = true;
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            // getStringExtra returns null when the extra is missing, and that null replaces the
            // empty default.
            id = getIntent().getStringExtra(ID);
            dialogId = getIntent().getIntExtra("show.dialog", 0);
        }

        wyOrderDetailRequest = new WyOrderDetailRequest(this);
        wyOrderDetailRequest.setListener(new BaseHttpRequest.IRequestListener<WyOrderDetailBean>() {
            @Override
            public void onFailed(String message, int stateCode) {
                showEmptyLayout(message);
            }

            @Override
            public void onSuccess(WyOrderDetailBean bean) {
                // Missing data only shows a toast and leaves the view as it was.
                if (bean == null || bean.getData() == null) {
                    ToastUtils.showSmallCenter("获取数据异常");
                    return;
                }
                if (findProjectListView != null) {
                    findProjectListView.updateInfo(bean.getData());
                }
            }
        });

        //系统及时项目电话
        telAndServiceTimeRequest = new SystemTelAndServiceTimeRequest(this);
        telAndServiceTimeRequest.setListener(new BaseHttpRequest.IRequestListener<SystemTelAndServiceTimeBean>() {
            @Override
            public void onFailed(String message, int stateCode) {
                ToastUtils.showSmallCenter("获取数据失败");
            }

            @Override
            public void onSuccess(SystemTelAndServiceTimeBean bean) {

                if (bean == null || bean.getData() == null) {
                    ToastUtils.showSmallCenter("获取数据异常");
                    return;
                }

                // The list is replaced as a whole, so repeated requests do not pile up duplicate
                // numbers.
                telList.clear();
                telList.addAll(bean.getData().getHotlines());

                // onContactListener builds this dialog before sending the request, so it normally
                // exists on success. It receives the service time and is shown only here, after
                // the data has arrived.
                if (contactAlertDialog != null) {
                    contactAlertDialog.setTime(bean.getData().getServiceTime());
                    contactAlertDialog.show();
                }
            }
        });

        //反馈请求
        feedbackRequest = new FeedbackRequest(this);
        feedbackRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onFailed(String message, int stateCode) {
                ToastUtils.showNormalCenter("提交留言失败");
            }

            @Override
            public void onSuccess(StringResult string) {
                ToastUtils.showNormalCenter("提交留言成功");
            }
        });

        //确认完工
        successWorkRequest = new SuccessWorkRequest(this);
        successWorkRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onFailed(String message, int stateCode) {
                // The loading bar is hidden on both outcomes.
                hideLoadingBar();
                ToastUtils.showNormalCenter("确认完工失败");
            }

            @Override
            public void onSuccess(StringResult stringResult) {
                // On success the details are fetched again, so the view shows the order's new
                // state.
                hideLoadingBar();
                //请求订单详情
                wyOrderDetailRequest.request(Long.valueOf(id));
            }
        });
    }


    @Override
    protected void initView() {
        super.initView();
        findProjectListView = new FindProjectListView(this, getWindow());
        findProjectListView.setListener(this);
        initRefreshLayout();
        setTitleView();
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.find_project_list_activity;
    }

    private void initRefreshLayout() {
        refreshLayout = (BGARefreshLayout) findViewById(R.id.home_refresh);
        ZalbeliaRefreshViewHolder refreshViewHolder = new ZalbeliaRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        // 为BGARefreshLayout设置代理
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    private void setTitleView() {
        setMiddleTitle("订单详情");
        View view = LayoutInflater.from(this).inflate(R.layout.white_view, null);
        setRightView(view);
    }


    /**
     * 结束刷新
     */
    private void endRefresh() {
        if (!isLoading)
            refreshLayout.endRefreshing();
        else
            refreshLayout.endLoadingMore();

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Reset first so endRefresh below stops the pull-down animation rather than a load-more
        // one.
        isLoading = false;

        //请求订单详情
        if (!TextUtils.isEmpty(id)) {
            wyOrderDetailRequest.request(Long.valueOf(id));
        }
        // The indicator stops after a fixed 1000 ms whether or not the detail response has
        // arrived. An empty id skips the request but still ends the refresh.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, isLoading ? 0 : 1000);

    }

    @Override
    public void onConfirmPriceListener(WyOrderDetailBean.DataBean bean) {
        if (bean != null) {
            // Opens the drawing screen read-only (isLook true) with the work id and this order's
            // id.
            Intent intent = new Intent(this, UserLookupWorkDrawingActivity.class);
            intent.putExtra("orderWorkId", bean.getOrderWorkId());
            intent.putExtra("orderId", id);
            // An order without a demand section opens the screen without a demand type.
            if (bean.getDemand() != null) {
                intent.putExtra("demandType", bean.getDemand().getDemandType());
            }
            intent.putExtra("isLook", true);
            startActivity(intent);
        }
    }

    @Override
    public void onContactListener() {
        // The contact dialog and its nested edit dialog are built once and reused. The dialog is
        // not shown here; the hotline request's success handler shows it.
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
                        editAlertDialog = new EditAlertDialog(UserDemandOrderDetailActivity.this);
                        editAlertDialog.setListener(new EditAlertDialog.CallBackListener() {
                            @Override
                            public void onRegisterListener(String message) {
                                editAlertDialog.dismiss();
                                // The typed message is sent with this order's id, parsed by
                                // Long.valueOf, and the fixed value 3.
                                feedbackRequest.request(message, Long.valueOf(id), 3);
                            }
                        });
                    }
                    editAlertDialog.show();

                }
            });
        }
        // Sent on every tap, so each opening of the contact dialog refreshes the hotlines and
        // service time.
        telAndServiceTimeRequest.request();

    }

    @Override
    public void onContactServiceListener(String serviceMobile) {
        // An empty number is ignored; otherwise dialing waits on the call permission.
        if (!TextUtils.isEmpty(serviceMobile)) {
            requestPermission(serviceMobile);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //防重
        int flags = getIntent().getFlags();
        // When the launch only brought an existing task to the front, this new instance finishes
        // at once instead of showing a second copy.
        if ((flags & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    @Override
    public void onEvaluateListener(WyOrderDetailBean.DataBean bean) {
        Intent intent = new Intent(this, EvaluateActivity.class);
        // The evaluate screen gets "1" when the order has already been appraised and "0"
        // otherwise, both as strings, plus this order's id.
        intent.putExtra("is_edit", bean.isAppraise() ? "1" : "0");
        intent.putExtra("request_id", id);
        startActivity(intent);
    }


    @Override
    public void onLookAgreementListener(WyOrderDetailBean.DataBean bean) {
        // The order part is required because its numeric id is passed on as the agreement_type
        // string; from_type is fixed to "2".
        if (bean == null || bean.getOrder() == null) {
            return;
        }
        Intent intent = new Intent(this, ConfirmAgreementActivity.class);
        intent.putExtra("agreement_type", String.valueOf(bean.getOrder().getOrderId()));
        intent.putExtra("from_type", "2");
        startActivity(intent);
    }

    @Override
    public void onLookInfoListener(WyOrderDetailBean.DataBean bean) {
        // All three levels must be present. The statistics are copied into a new list inside a
        // fresh ConfirmInfoBean.DataBean, which is the object ServiceInfoActivity receives.
        if (bean != null && bean.getOfferStatisticsResp() != null && bean.getOfferStatisticsResp().getDemandOfferStatistics() != null) {
            ConfirmInfoBean.DataBean confirmInfoBean = new ConfirmInfoBean.DataBean();
            List<ConfirmInfoBean.DemandOfferStatistics> list = new ArrayList<>();
            list.addAll(bean.getOfferStatisticsResp().getDemandOfferStatistics());
            confirmInfoBean.setDemandOfferStatistics(list);
            Intent intent = new Intent(this, ServiceInfoActivity.class);
            intent.putExtra(ServiceInfoActivity.SERVICE_OBJECT, confirmInfoBean);
            intent.putExtra(ServiceInfoActivity.SERVICE_TYPE, "");
            startActivity(intent);
        }
    }

    @Override
    public void onLookOrderDetailListener(WyOrderDetailBean.DataBean bean) {
        Intent intent = new Intent(this, OrderInfoActivity.class);
        // The whole detail bean is passed on as the extra.
        intent.putExtra(OrderInfoActivity.OBJECT, bean);
        startActivity(intent);
    }

    @Override
    public void onRefreshLayoutMove(int y) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    public void onPaymentListener(WyOrderDetailBean.DataBean bean) {
        // Payment needs an order number, which both builds the cashier URL and is passed as the id
        // extra.
        if (bean == null || bean.getOrder() == null || TextUtils.isEmpty(bean.getOrder().getOrderNo())) {
            return;
        }

        Intent intent = new Intent();
        intent.setClass(UserDemandOrderDetailActivity.this, BrowserWebViewActivity.class);
        intent.putExtra("url", ConstUrl.getServiceCashierDaskUrlNew(bean.getOrder().getOrderNo()));
        intent.putExtra("is.order.pay", true);
        intent.putExtra("is.settlement", true);
        intent.putExtra("title", "收银台");
        intent.putExtra("id", bean.getOrder().getOrderNo());
        startActivity(intent);
        // This screen finishes after starting the cashier, so leaving the cashier does not return
        // to these details.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
        // Null until initData has created it. After that, the details are fetched again each time
        // the screen returns to the front, so changes made in the screens it opened show up.
        if (wyOrderDetailRequest != null) {
            //请求订单详情
            wyOrderDetailRequest.request(Long.valueOf(id));
        }

    }


    /**
     * Unlike the contact dialog's request, each call builds a new request with its own listener.
     * That listener fills telList with formatted numbers and shows the chooser.
     */
    public void showPhoneDialog() {
        SystemTelAndServiceTimeRequest serviceTimeRequest = new SystemTelAndServiceTimeRequest(this);
        serviceTimeRequest.setListener(new BaseHttpRequest.IRequestListener<SystemTelAndServiceTimeBean>() {
            @Override
            public void onFailed(String message, int stateCode) {
                ToastUtils.showSmallCenter("获取数据失败");
            }

            @Override
            public void onSuccess(SystemTelAndServiceTimeBean bean) {

                if (bean == null || bean.getData() == null) {
                    ToastUtils.showSmallCenter("获取数据异常");
                    return;
                }

                telList.clear();

                for (String mobile : bean.getData().getHotlines()) {

                    // Each hotline passes through PhoneUtil.formatSpacePhone before it is
                    // displayed.
                    telList.add(PhoneUtil.formatSpacePhone(mobile));
                }
                // The chooser and its listener are built once; later calls only replace its data.
                if (chooseDialog == null) {
                    chooseDialog = new ChooseDialog(UserDemandOrderDetailActivity.this, 0);
                    chooseDialog.setListener(new ChooseDialog.OnCallBackListener() {
                        @Override
                        public void onChooseListener(String telStr) {
                            if (!TextUtils.isEmpty(telStr)) {
                                // Surrounding whitespace and every space are removed, so the tel:
                                // URI carries only the bare number.
                                String serviceMobile = telStr.trim().replace(" ", "");
                                requestPermission(serviceMobile);
                            }
                        }
                    });
                }
                chooseDialog.setChooseData(telList);
                chooseDialog.show();
            }
        });

        serviceTimeRequest.request();
    }


    /**
     * Dials with ACTION_CALL only after CALL_PHONE is granted; if it is refused, failed does
     * nothing and no call is made.
     */
    private void requestPermission(final String serviceMobile) {
        PermissionUtils.getInstance().requestPermission(this, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                //拨打电话
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + serviceMobile));
                startActivity(intent);
            }

            @Override
            public void failed() {

            }
        }, Manifest.permission.CALL_PHONE);
    }

}
