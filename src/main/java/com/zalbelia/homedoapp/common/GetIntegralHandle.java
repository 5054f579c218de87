/*
 * Asks the server whether a points prompt should be shown and, if so, shows a two-button dialog.
 * The caller's IPop callback decides what happens next. getIntegralDialogFromServer sends the
 * request, and only a successful reply whose data has result true opens showIntegralDialog. A null
 * reply, missing data, result false or a failed request calls nextAction straight away; a failure
 * first shows the error message as a toast. In the dialog, the negative button calls nextAction
 * and closes, while the positive button opens the data URL in the in-app browser and closes
 * without calling nextAction.
 */
package com.zalbelia.homedoapp.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.bean.GetIntegralPopResult;
import com.zalbelia.homedoapp.net.request.user.GetIntegralPopRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.CommonAlertDialog;

/**
 * 获取积分
 */

public class GetIntegralHandle {

    /**
     * This is a lazily created single instance. The class keeps no other state, so nothing carries
     * over between calls.
     */
    private static GetIntegralHandle getIntegralHandle;

    private GetIntegralHandle() {
    }

    public static GetIntegralHandle getInstance() {
        if (getIntegralHandle == null) {
            synchronized (GetIntegralHandle.class) {
                if (getIntegralHandle == null) {
                    getIntegralHandle = new GetIntegralHandle();
                }
            }
        }
        return getIntegralHandle;
    }

    private void showIntegralDialog(final Context context, final GetIntegralPopResult.Data data, final IPop pop) {

        // The title is empty and hidden. The body text comes from the server reply, and both
        // button labels come from string resources.
        final CommonAlertDialog dialog = new CommonAlertDialog(context, "", data.getText(),
                context.getString(R.string.giveup), context.getString(R.string.toget));
        dialog.setHideTitle(true);
        dialog.setNegativeTextColor(Color.parseColor("#4B4D55"));
        dialog.setPositiveTextColor(Color.parseColor("#2F7BFF"));
        dialog.setListener(new CommonAlertDialog.ICommonDialogListener() {
            @Override
            public void onPositiveClick() {
                // With an empty URL the tap does nothing: the dialog stays open and nextAction is
                // not called.
                if (!TextUtils.isEmpty(data.getUrl())) {
                    Intent intent = new Intent(context, BrowserWebViewActivity.class);
                    intent.putExtra("url", data.getUrl());
                    intent.putExtra("share", false);
                    context.startActivity(intent);
                    dialog.dismissDialog();
                }
            }

            @Override
            public void onNegativeClick() {
                pop.nextAction();
                dialog.dismissDialog();
            }
        });
        dialog.showDialog();
    }

    public void getIntegralDialogFromServer(final Context context, final IPop pop) {

        GetIntegralPopRequest getIntegralPopRequest = new GetIntegralPopRequest(context);
        getIntegralPopRequest.setListener(new BaseHttpRequest.IRequestListener<GetIntegralPopResult>() {
            @Override
            public void onSuccess(GetIntegralPopResult getIntegralPopResult) {
                if (getIntegralPopResult != null && getIntegralPopResult.getData() != null && getIntegralPopResult.getData().isResult()) {
                    showIntegralDialog(context, getIntegralPopResult.getData(), pop);
                } else {
                    pop.nextAction();
                }
            }

            @Override
            public void onFailed(String errorMsg, int errorCode) {
                ToastUtils.showSmallCenter(errorMsg);
                pop.nextAction();
            }
        });
        getIntegralPopRequest.requestIntegral();
    }

    /**
     * This is the continuation supplied by the caller, run when the prompt is skipped, fails or is
     * declined.
     */
    public interface IPop {
        void nextAction();
    }
}
