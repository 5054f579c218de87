/*
 * Shows the detail of one dispatched work task, identified by the id extra, and lets the user act
 * on it. The task detail is fetched first, and a successful reply chains an offer-extract request
 * for the first offer in the task's list. Callbacks from UserGiveMeOrderDetailView then drive the
 * actions: confirm and reject open other activities and close this page on a "success" result,
 * remove calls the server and finishes, and picking a state re-requests that offer. The contact
 * flow chains a hotline request, a contact dialog, and then either a phone chooser with a
 * call-permission check or a feedback editor. The id, telList and the lazily created dialogs are
 * shared across these steps, and a countdown reloads the detail when it runs out.
 */
package com.zalbelia.homedoapp.business.findproject.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findproject.bean.DemandOfferBean;
import com.zalbelia.homedoapp.business.findproject.bean.SystemTelAndServiceTimeBean;
import com.zalbelia.homedoapp.business.findproject.bean.WorkTaskDetailBean;
import com.zalbelia.homedoapp.business.findproject.dialog.ContactAlertDialog;
import com.zalbelia.homedoapp.business.findproject.dialog.EditAlertDialog;
import com.zalbelia.homedoapp.business.findproject.dialog.PriceExplainDialog;
import com.zalbelia.homedoapp.business.findproject.net.request.FeedbackRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.GiveMeOrderRemoveRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.OfferExtractRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.SystemTelAndServiceTimeRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.WorkTaskDetailRequest;
import com.zalbelia.homedoapp.business.findproject.view.UserGiveMeOrderDetailView;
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
 * 给我派单详情
 */
public class UserGiveMeOrderDetailActivity extends NewTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate,
        BGARefreshLayout.BGRRefreshLayoutMoveListener, UserGiveMeOrderDetailView.IHomePageViewListener {

    /**
     * Intent extra keys. ID must hold a decimal task id, because every request parses it with
     * Long.valueOf.
     */
    public static final String ID = "id";
    public static final String KEY_DIALOG = "show.dialog";

    private UserGiveMeOrderDetailView detailView;
    private BGARefreshLayout refreshLayout;
    private WorkTaskDetailRequest workTaskDetailRequest;
    private SystemTelAndServiceTimeRequest telAndServiceTimeRequest;
    private OfferExtractRequest offerExtractRequest;
    private FeedbackRequest feedbackRequest;
    private GiveMeOrderRemoveRequest removeRequest;

    /**
     * Static handler created on the thread that loads the class, and used for delayed endRefresh
     * calls.
     */
    private static Handler handler = new Handler();

    private ContactAlertDialog contactAlertDialog;
    private EditAlertDialog editAlertDialog;
    private PriceExplainDialog priceExplainDialog;

    private ChooseDialog chooseDialog;

    /**
     * Replaced by the intent's id extra in initData. getStringExtra returns null if that extra is
     * absent.
     */
    private String id = "";
    private boolean isLoading = false;

    /**
     * Hotline numbers from the latest service-time reply. The contact request stores them raw, and
     * showPhoneDialog replaces them with space-formatted copies.
     */
    private List<String> telList = new ArrayList<>();

    /**
     * Read from the KEY_DIALOG extra, with 0 when the extra is absent.
     */
    public int dialogId;
    /**
     * Holds the most recent timer from CountDownTimer(...). onDestroy cancels the timer held here.
     */
    private CountDownTimer countDownTimer;


    /**
     * Starts a ticking countdown of autoCancelTime milliseconds that writes hh:mm:ss into timeView
     * once a second, and reloads the task detail when it ends.
     */
    private void CountDownTimer(final TextView timeView, long autoCancelTime) {
        countDownTimer = new CountDownTimer(autoCancelTime, 1000) {
            public void onTick(long millisUntilFinished) {

                // 秒
                long second = (millisUntilFinished / 1000) % 60;
                //分
                long minute = (millisUntilFinished / 1000) % 3600 / 60;
                //时
                long hour = (millisUntilFinished / 1000) % 86400 / 3600;

                String str = "";

                // Each part gets two-digit zero padding, so values from 0 to 9 show as 00 to 09.
                if (hour < 10){
                    str+="0"+hour;
                }else {
                    str+=""+hour;
                }
                if (minute < 10){
                    str+=":0"+minute;
                }else {
                    str+=":"+minute;
                }
                if (second < 10){
                    str+=":0"+second;
                }else {
                    str+=":"+second;
                }

                timeView.setText("接单"+str);

            }

            public void onFinish() {

                // When time runs out the detail is fetched again, so the view can show the task's
                // new state. This throws NumberFormatException if id is not numeric.
                workTaskDetailRequest.request(Long.valueOf(id));

            }
        }.start();
    }

    @Override
    protected void initListeners() {
        statusBarEnabled = true;
    }

    @Override
    protected void initData() {

        if (getIntent() != null) {
            // The id must be a numeric string. Both the initial detail request and the later
            // requests convert it with Long.valueOf.
            id = getIntent().getStringExtra(ID);
            dialogId = getIntent().getIntExtra(KEY_DIALOG, 0);
        }

        workTaskDetailRequest = new WorkTaskDetailRequest(this);
        // A failed detail load replaces the page with the empty layout. A successful one fills the
        // view and then loads the first offer.
        workTaskDetailRequest.setListener(new BaseHttpRequest.IRequestListener<WorkTaskDetailBean>() {
            @Override
            public void onFailed(String message, int errorNo) {
                showEmptyLayout(message);
            }

            @Override
            public void onSuccess(WorkTaskDetailBean data) {

                if (data == null || data.getData() == null) {
                    ToastUtils.showSmallCenter("获取数据异常");
                    return;
                }
                if (detailView != null) {
                    detailView.updateProjectInfo(data.getData());



                    // Only the first list entry's offer is fetched automatically. Other offers are
                    // loaded through onStateSelectListener.
                    if (data.getData().getList() != null && !data.getData().getList().isEmpty()){
                        String offerId = data.getData().getList().get(0).getDemandOfferId();
                        // offerExtractRequest is built further down in initData. This runs safely
                        // only because the detail request is sent after every request object
                        // exists.
                        offerExtractRequest.request(offerId, Long.valueOf(id));
                    }
                }
            }
        });

        offerExtractRequest = new OfferExtractRequest(this);
        offerExtractRequest.setListener(new BaseHttpRequest.IRequestListener<DemandOfferBean>() {
            @Override
            public void onFailed(String message, int errorNo) {
                ToastUtils.showSmallCenter("获取数据失败");
            }

            @Override
            public void onSuccess(DemandOfferBean data) {
                if (data == null || data.getData() == null) {
                    ToastUtils.showSmallCenter("获取数据异常");
                    return;
                }
                if (detailView != null) {
                    detailView.updateInfoList(data.getData());
                }
            }
        });

        telAndServiceTimeRequest = new SystemTelAndServiceTimeRequest(this);
        // This listener belongs to the field instance used by onContactListener. Its success path
        // opens the contact dialog with the service time.
        telAndServiceTimeRequest.setListener(new BaseHttpRequest.IRequestListener<SystemTelAndServiceTimeBean>() {
            @Override
            public void onFailed(String message, int errorNo) {
                ToastUtils.showSmallCenter("获取数据失败");
            }

            @Override
            public void onSuccess(SystemTelAndServiceTimeBean data) {

                if (data == null || data.getData() == null) {
                    ToastUtils.showSmallCenter("获取数据异常");
                    return;
                }
                telList.clear();
                // Numbers are stored unformatted here. The phone chooser uses a separate request
                // that formats them.
                telList.addAll(data.getData().getHotlines());
                // The dialog exists only after onContactListener has run, so a reply without it
                // just stores the hotlines.
                if (contactAlertDialog != null){
                    contactAlertDialog.setTime(data.getData().getServiceTime());
                    contactAlertDialog.show();
                }
            }
        });

        feedbackRequest = new FeedbackRequest(this);
        feedbackRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onFailed(String message, int errorNo) {
                ToastUtils.showNormalCenter("提交留言失败");
            }

            @Override
            public void onSuccess(StringResult data) {
                ToastUtils.showNormalCenter("提交留言成功");
            }
        });

        // The loading bar shown by onDeletedListener is hidden on both outcomes. Only a successful
        // removal closes the page.
        removeRequest = new GiveMeOrderRemoveRequest(this);
        removeRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onFailed(String message, int errorNo) {
                hideLoadingBar();
                ToastUtils.showNormalCenter("移除列表失败");
            }

            @Override
            public void onSuccess(StringResult data) {
                hideLoadingBar();
                ToastUtils.showNormalCenter("移除列表成功");

                finish();
            }
        });

        // Sent last, after all five requests and their listeners are set up, so the chained offer
        // request can run.
        workTaskDetailRequest.request(Long.valueOf(id));

    }


    @Override
    protected void initView() {
        super.initView();

        detailView = new UserGiveMeOrderDetailView(this, getWindow());
        detailView.setListener(this);
        initRefreshLayout();
        setTitleView();
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.user_order_detai_activity;
    }

    /**
     * isLoading decides whether the header refresh or the footer load-more indicator is ended.
     */
    private void endRefresh() {
        if (!isLoading) {
            refreshLayout.endRefreshing();
        } else {
            refreshLayout.endLoadingMore();
        }
    }


    private void initRefreshLayout() {

        refreshLayout = findViewById(R.id.home_refresh);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this, true));
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    /**
     * A pull-to-refresh sends no request here. It only ends the header after 1000 ms, because
     * isLoading has just been cleared.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        isLoading = false;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, isLoading ? 0 : 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false refuses load-more, since the detail is a single page.
        return false;
    }

    @Override
    public void onConfirmPriceListener(WorkTaskDetailBean.DataBean dataBean) {
        if (dataBean == null){
            return;
        }
        // The server flag decides whether the agreement can be confirmed. The request code is
        // checked in onActivityResult.
        if (!dataBean.isOperConfirmDetail()){
            ToastUtils.showNormalCenter("不允许确认项目协议");
            return;
        }
        Intent intent = new Intent(this, ConfirmAgreementActivity.class);
        intent.putExtra("agreement_type", "app_confirm_work_task");
        intent.putExtra("orderWorkTaskId", id);
        // from_type is passed as an empty string.
        intent.putExtra("from_type", "");
        startActivityForResult(intent, ConfirmAgreementActivity.REQUEST_CODE_SETTING);
    }


    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
    }


    @Override
    public void onRefreshLayoutMove(int deltaY) {


    }

    @Override
    public void onRejectListener(WorkTaskDetailBean.DataBean dataBean) {


        if (dataBean == null){
            return;
        }

        Intent intent = new Intent(this, RejectOrderActivity.class);
        intent.putExtra("orderWorkTaskId", id);
        // The request code is paired with the result code in onActivityResult.
        startActivityForResult(intent, RejectOrderActivity.REQUEST_CODE_REJECT);
    }

    @Override
    public void onDeletedListener(WorkTaskDetailBean.DataBean dataBean) {

        if (dataBean == null){
            return;
        }
        if (!dataBean.isOperRemoveDetail()){
            ToastUtils.showNormalCenter("不允许移除项目详情");
            return;
        }

        if (TextUtils.isEmpty(id)) {
            return;
        }
        showLoadingBar();
        removeRequest.request(Long.valueOf(id));

    }

    @Override
    public void onStateSelectListener(List<WorkTaskDetailBean.ItemList> stateList, String text, WorkTaskDetailBean.DataBean DataBean) {

        if (stateList == null){
            return;
        }
        String demandOfferId = "";
        for (WorkTaskDetailBean.ItemList itemList : stateList){
           if (TextUtils.equals(text, itemList.getDemandOfferName())){
               demandOfferId = itemList.getDemandOfferId();
               break;
           }
        }

        if (!TextUtils.isEmpty(demandOfferId)){
            if (DataBean != null){
                // This uses the task id from the passed bean rather than the id field.
                offerExtractRequest.request(demandOfferId, DataBean.getOrderWorkTaskId());
            }
        }

    }

    @Override
    public void onContactListener() {

        if (contactAlertDialog == null) {
            contactAlertDialog = new ContactAlertDialog(this);
            contactAlertDialog.setListener(new ContactAlertDialog.CallBackListener() {
                @Override
                public void onCallListener() {
                    // Calling closes the contact dialog and opens the phone chooser.
                    contactAlertDialog.dismiss();
                    showPhoneDialog();
                }

                @Override
                public void onEditListener() {
                    contactAlertDialog.dismiss();
                    // The feedback editor is also created once. Submitted text goes to
                    // feedbackRequest with the task id and type 3.
                    if (editAlertDialog == null) {
                        editAlertDialog = new EditAlertDialog(UserGiveMeOrderDetailActivity.this);
                        editAlertDialog.setListener(new EditAlertDialog.CallBackListener() {
                            @Override
                            public void onRegisterListener(String text) {
                                editAlertDialog.dismiss();
                                feedbackRequest.request(text, Long.valueOf(id), 3);
                            }
                        });
                    }
                    editAlertDialog.show();
                }
            });
        }
        // The dialog is not shown here. It appears only after the hotline request succeeds.
        telAndServiceTimeRequest.request();
    }

    @Override
    public void onPriceInfoLister(DemandOfferBean.DataBean seviceData) {

        if (seviceData == null){
            return;
        }

        if (priceExplainDialog == null){
            priceExplainDialog = new PriceExplainDialog(this);
        }
        priceExplainDialog.setValue(seviceData.getOfferContent());
        priceExplainDialog.show();


    }

    @Override
    public void onGoMoreInfoActivity(WorkTaskDetailBean.DataBean dataBean) {
        if (dataBean == null){
            return;
        }

        Intent intent = new Intent(this, MoreDetailInfoActivity.class);
        intent.putExtra("company_name", dataBean.getCompanyName());
        intent.putExtra("people", dataBean.getContactName());
        intent.putExtra("phone", dataBean.getContactPhone());
        intent.putExtra("project", dataBean.getRequire());
        intent.putExtra("remark", dataBean.getRemark());
        intent.putExtra("skill", dataBean.getTechnicalRequire());
        intent.putExtra("technology", dataBean.getTechnologyRequire());
        intent.putExtra("type_from", 1);
        startActivity(intent);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps onFinish from sending a detail request after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void requestPermission(final String phone) {
        // ACTION_CALL needs CALL_PHONE, so the call intent is started only when permission is
        // granted. A denial does nothing.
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


    private void setTitleView() {
        setMiddleTitle("施工需求详情");

        View view = LayoutInflater.from(this).inflate(R.layout.white_view, null);
        setRightView(view);
    }

    public void showPhoneDialog(){

        SystemTelAndServiceTimeRequest telAndServiceTimeRequest = new SystemTelAndServiceTimeRequest(this);
        telAndServiceTimeRequest.setListener(new BaseHttpRequest.IRequestListener<SystemTelAndServiceTimeBean>() {
            @Override
            public void onFailed(String message, int errorNo) {
                ToastUtils.showSmallCenter("获取数据失败");

            }

            @Override
            public void onSuccess(SystemTelAndServiceTimeBean data) {

                if (data == null || data.getData() == null) {
                    ToastUtils.showSmallCenter("获取数据异常");
                    return;
                }
                // The list is rebuilt from the reply with spaces inserted for display, replacing
                // the raw numbers stored by the contact flow.
                telList.clear();

                for (String str : data.getData().getHotlines()){
                    telList.add(PhoneUtil.formatSpacePhone(str));
                }

                // The chooser and its callback are created once, and each reply only replaces the
                // shown list.
                if (chooseDialog == null){
                    chooseDialog = new ChooseDialog(UserGiveMeOrderDetailActivity.this, 0);
                    chooseDialog.setListener(new ChooseDialog.OnCallBackListener() {
                        @Override
                        public void onChooseListener(String value) {
                            if (!TextUtils.isEmpty(value)){
                                // Spaces added for display are removed before dialing, so a
                                // grouped number becomes one unbroken run of digits.
                                value = value.trim();
                                value = value.replace(" ", "");
                                requestPermission(value);
                            }
                        }
                    });
                }
                chooseDialog.setChooseData(telList);
                chooseDialog.show();

            }
        });
        telAndServiceTimeRequest.request();
    }

    @Override
    public void onAutoCancelUpdate(TextView time, long autoCloseDate) {
        CountDownTimer(time, autoCloseDate);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // && binds tighter than ||, so this accepts either the confirm pair or the
        // reject pair. The page closes only when the result's status extra is
        // "success".
        if (resultCode == ConfirmAgreementActivity.RESULT_CODE_SETTING && requestCode == ConfirmAgreementActivity.REQUEST_CODE_SETTING || resultCode == RejectOrderActivity.RESULT_CODE_REJECT && requestCode == RejectOrderActivity.REQUEST_CODE_REJECT){
            if (data != null) {
                String mAnswerSet = data.getStringExtra("status");
                if (TextUtils.equals(mAnswerSet, "success")) {
                    finish();
                }
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
    }
}
