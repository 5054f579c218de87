/*
 * Screen where the user sets a login password. initView builds a progress dialog and a
 * PerfectPasswordView whose callback is this activity. initData creates the request and registers
 * its listener. When the view reports two password strings, onCallBackListener shows the dialog
 * and sends both strings. The listener hides the dialog on either outcome; on failure it toasts
 * the server message, and on success it toasts and closes the screen.
 */
package com.zalbelia.homedoapp.activity.member;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.net.request.member.PerfectPassWordRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.TianRunChatUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.member.PerfectPasswordView;

/**
 * 完善登录密码
 */
public class PerfectPasswordActivity extends NewTitleActivity implements PerfectPasswordView.OnCallBackListener {

    private PerfectPassWordRequest perfectPassWordRequest;
    private Dialog mProgressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the launching intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, this instance closes
        // at once. super.onCreate has already run by then, and finish() does not stop the rest of
        // this method.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.perfect_password_activity;
    }

    @Override
    protected void initListeners() {
        // Only sets the base class's statusBarEnabled flag; clicks are wired in initView and
        // setTitleView instead.
        statusBarEnabled = true;
    }

    @Override
    protected void initData() {
        // The listener is attached here, before any send can happen. onCallBackListener checks
        // only that the request object exists, so it relies on this setup.
        perfectPassWordRequest = new PerfectPassWordRequest(this);
        perfectPassWordRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onFailed(String msg, int errorCode) {
                // The dialog is dismissed first in both callbacks so the spinner never outlives
                // the request.
                dismissProgressDialog();
                ToastUtils.showSmallCenter(msg);
            }

            @Override
            public void onSuccess(StringResult data) {
                dismissProgressDialog();
                ToastUtils.showSmallCenter("密码设置成功");
                // On success the screen closes; nothing is returned to the caller.
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleView();
        // The dialog is created once and reused; the show and dismiss helpers both tolerate it
        // being null.
        mProgressDialog = DialogTool.createProgressDialog(this);
        // Only the callback link is kept; the view object itself is not stored in a field.
        new PerfectPasswordView(getWindow(), this).setListener(this);

    }

    private void setTitleView() {
        setMiddleTitle("完善登录密码");
        // The inflated view has no parent, so it is attached only through setRightView. Its text
        // is 16sp in colour #1E1F22.
        View rightCustomView = LayoutInflater.from(this).inflate(R.layout.white_view, null);
        TextView tvRightText = rightCustomView.findViewById(R.id.text_item);
        tvRightText.setTextColor(Color.parseColor("#1E1F22"));
        tvRightText.setTextSize(16.0f);
        tvRightText.setText("客服");
        rightCustomView.setOnClickListener(view -> {
            // Opens the chat screen with the fixed arguments 4 and an empty string.
            TianRunChatUtil.entryChat(this, 4, "");
        });
        setRightView(rightCustomView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The status bar font is switched on resume and restored on pause, so the change lasts
        // only while this screen is in front.
        StatusBarUtils.setStatusFont(this, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    public void onCallBackListener(String pwd1, String pwd2) {
        // If initData has not run, the callback does nothing and no dialog appears.
        if (perfectPassWordRequest != null) {
            showProgressDialog();
            perfectPassWordRequest.request(pwd1, pwd2);
        }
    }

    private void showProgressDialog() {
        // Skips the dialog when the activity is already destroyed. The isShowing test makes
        // repeated calls harmless.
        if (!GlideLoadUtils.isDestroy(PerfectPasswordActivity.this)) {
            if (mProgressDialog != null && !mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
        }
    }

    private void dismissProgressDialog() {
        // Has the same destroyed and isShowing guards, so a late network callback after the screen
        // has closed does not touch the dialog.
        if (!GlideLoadUtils.isDestroy(PerfectPasswordActivity.this)) {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }
    }
}
