/*
 * Lets the user refuse a work-task order. It reads the order's work task id from the intent and,
 * when the view confirms, sends the refusal comment with that id through WorkTaskRefuseRequest. A
 * successful refusal sets RESULT_CODE_REJECT with a STATUS extra of "success" and closes the
 * screen. A failure only shows a toast and leaves the screen open, and cancelling closes it
 * without setting a result.
 */
package com.zalbelia.homedoapp.business.findproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.business.findproject.net.request.WorkTaskRefuseRequest;
import com.zalbelia.homedoapp.business.findproject.view.RejectOrderView;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.ToastUtils;

public class RejectOrderActivity extends NewTitleActivity implements RejectOrderView.IHomePageViewListener {
    private RejectOrderView rejectOrderView;
    private String orderWorkTaskId = "";
    /**
     * Public keys and codes for callers that start this screen and read its result.
     */
    public static final String ORDER_WORK_TASK_ID = "orderWorkTaskId";
    public static final int REQUEST_CODE_REJECT = 2000;
    public static final int RESULT_CODE_REJECT = 2001;
    public static final String STATUS = "status";
    private WorkTaskRefuseRequest request;

    private void setTitleView() {
        setMiddleTitle("拒绝服务单");
        View mRightView = LayoutInflater.from(this).inflate(R.layout.white_view, null);
        setRightView(mRightView);
    }


    @Override
    protected void initListeners() {
        super.statusBarEnabled = true;
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            // getStringExtra returns null when the extra is absent, which replaces the empty
            // default.
            orderWorkTaskId = getIntent().getStringExtra(ORDER_WORK_TASK_ID);
        }
        request = new WorkTaskRefuseRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onFailed(String err, int code) {
                ToastUtils.showNormalCenter("拒绝失败");
            }

            @Override
            public void onSuccess(Object result) {
                ToastUtils.showNormalCenter("拒绝成功");
                Intent intent = new Intent();
                intent.putExtra(STATUS, "success");
                setResult(RESULT_CODE_REJECT, intent);
                finish();
            }
        });
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_reject_order;
    }

    @Override
    protected void initView() {
        super.initView();
        rejectOrderView = new RejectOrderView(this, getWindow());
        rejectOrderView.setListener(this);
        setTitleView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {//被带到前台启动时直接关闭
            finish();
        }
    }

    @Override
    public void onCancelListener() {
        finish();
    }

    @Override
    public void onConfirmListener(String refuseComment) {
        // Long.valueOf needs the id to be a decimal integer string. Null or any other text throws
        // NumberFormatException before a request is sent.
        request.request(refuseComment, Long.valueOf(orderWorkTaskId));
    }
}
