/*
 * Places a phone call for an H5 click, using the bean's value as the number. If CALL_PHONE is
 * already held, it goes straight to the request. If not, an explanation dialog comes first, and
 * only its positive button continues. Dialing happens only in the request's success callback.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.utils.CallPhoneUtil;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;
import com.zalbelia.homedoapp.view.dialog.ProvityTipAlertDialog;

/**
 * Action : 拨打电话
 */

public class PhoneActionAction implements IH5ClickAction {

    @Override
    public void action(Context context, H5Bean h5Bean) {
        isSHowPermissDialog(context, h5Bean);
    }

    /**
     * 未授予电话权限时先弹出说明对话框
     */
    private void isSHowPermissDialog(Context context, H5Bean h5Bean) {
        // The granted branch also goes through requestPermission, so both paths dial from the same
        // callback.
        if (ContextCompat.checkSelfPermission(context.getApplicationContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            requestPermission(context, h5Bean.getValue());
        } else {
            final ProvityTipAlertDialog dialog = new ProvityTipAlertDialog(context, "易筑通需要获取您的电话权限，以拨打客服热线为您提供便捷服务");
            dialog.setListener(new ProvityTipAlertDialog.ICommonDialogListener() {
                @Override
                public void onPositiveClick() {
                    requestPermission(context, h5Bean.getValue());
                    dialog.dismissDialog();
                }

                @Override
                public void onNegativeClick() {
                    dialog.dismissDialog();
                }
            });
            dialog.showDialog();
        }
    }

    /**
     * 申请打电话权限
     */
    private void requestPermission(final Context context, final String phone) {
        PermissionUtils.getInstance().requestPermission(context, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                // TextUtils.isEmpty is true for both null and "", so either one falls back to the
                // overload that takes only the context.
                if(TextUtils.isEmpty(phone)) {
                    CallPhoneUtil.callPhoneService(context);
                }else {
                    CallPhoneUtil.callPhoneService(context, phone);
                }

            }

            // A denial ends the flow with no call and no message.
            @Override
            public void failed() {

            }
        }, Manifest.permission.CALL_PHONE);
    }
}
