/*
 * Shows a bottom sheet that offers a phone call or an online chat with customer service, and
 * drives the call through a confirm dialog and a runtime permission check. Tapping the call option
 * opens a NoTitleCustomDialog and hides the sheet. Confirming then checks CALL_PHONE: if it is
 * granted the number is dialed at once, otherwise an explanation dialog appears and leads to a
 * permission request whose success dials. telNum is filled only in showPhoneDialog, so callService
 * depends on that step having run first.
 */
package com.zalbelia.homedoapp.view.popupwindow;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.TianRunChatUtil;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;
import com.zalbelia.homedoapp.view.dialog.NoTitleCustomDialog;
import com.zalbelia.homedoapp.view.dialog.ProvityTipAlertDialog;

public class CustomServicePopupWindow implements View.OnClickListener, NoTitleCustomDialog.CustomDialogListener {
    private View popupWindow_view;
    private PopupWindow popupWindow;
    private Context mContext;
    /**
     * Dial string with its dashes removed, set again each time the phone dialog opens.
     */
    private String telNum;
    /**
     * Assigned only in showPhoneDialog; onCancel dereferences it, so it relies on that dialog
     * having been shown first.
     */
    private NoTitleCustomDialog dialog;

    public CustomServicePopupWindow(Context context) {
        mContext = context;
        initPopuptWindow();
    }

    private void callService(){
        // ACTION_CALL dials directly rather than opening the dialer, which is why both paths that
        // reach this method check or request CALL_PHONE first.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + telNum));
        mContext.startActivity(intent);
    }

    private void dismiss(){
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void initPopView(View popupWindow_view) {
        TextView tv_continue_call = (TextView) popupWindow_view.findViewById(R.id.tv_continue_call);
        TextView tv_online_custom_service = popupWindow_view.findViewById(R.id.tv_online_custom_service);
        View outer = popupWindow_view.findViewById(R.id.outer);
        tv_continue_call.setOnClickListener(this);
        tv_online_custom_service.setOnClickListener(this);
        outer.setOnClickListener(this);
    }

    private void initPopuptWindow() {
        popupWindow_view = View.inflate(mContext, R.layout.view_pop_custom_service, null);
        initPopView(popupWindow_view);
        // The final true makes the window focusable, so it receives key events such as back.
        popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.window_entry_from_bottom);
        popupWindow.setOutsideTouchable(true);
        // A translucent black background dims the screen behind the sheet and also gives
        // PopupWindow the background it uses for back-key dismissal.
        popupWindow.setBackgroundDrawable(new PaintDrawable(Color.parseColor("#66000000")));
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /**
     * Dials at once when CALL_PHONE is already granted; otherwise it explains the need first. Only
     * the positive button goes on to request the permission, and the negative button just closes
     * the tip dialog.
     */
    private void isSHowPermissDialog() {
        boolean isCallPhone = ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED;
        if (!isCallPhone) {
            //没有获取电话权限
            ProvityTipAlertDialog tipDialog = new ProvityTipAlertDialog(mContext, "示例商城需要获取您的电话权限，以拨打客服热线为您提供便捷服务");
            tipDialog.setListener(new ProvityTipAlertDialog.ICommonDialogListener() {
                @Override
                public void onNegativeClick() {
                    tipDialog.dismissDialog();
                }

                @Override
                public void onPositiveClick() {
                    requestPermission();
                    tipDialog.dismissDialog();
                }
            });
            tipDialog.showDialog();
        } else {
            callService();
        }
    }

    private void requestPermission(){
        PermissionUtils instance = PermissionUtils.getInstance();

        instance.requestPermission(mContext, new PermissionUtils.PermissionListener() {
                    @Override
                    public void success() {
                        callService();
                    }

                    @Override
                    public void failed() {

                    }
                },
                Manifest.permission.CALL_PHONE);
    }

    private void showPhoneDialog() {
        // Strips the dashes from the display number, so a value written as 12-34-56 is dialed as
        // 123456.
        telNum = mContext.getString(R.string.pay_success_tel_no).replace("-", "");
        dialog = new NoTitleCustomDialog(mContext, mContext.getString(R.string.call_custom_service),
                mContext.getString(R.string.cancle_custom_service), mContext.getString(R.string.custom_service_phone));
        dialog.setListener(this);
        dialog.showDialog();
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }

    @Override
    public void onConfirm() {
        // Starts the permission check; the confirm dialog itself is not dismissed here.
        isSHowPermissDialog();
    }

    @Override
    public void onClick(View v) {
        // Each option hides the sheet after starting its action; ids not listed here fall through
        // and leave the sheet showing.
        switch (v.getId()){
            case R.id.tv_continue_call:
                showPhoneDialog();
                dismiss();
                break;
            case R.id.tv_online_custom_service:
                TianRunChatUtil.entryChat(mContext,4,"");
                dismiss();
                break;
            case R.id.outer:
                dismiss();
                break;
        }
    }

    public void showPop() {
        // Calling this while the sheet is already showing does nothing.
        if (!popupWindow.isShowing()) {
            View anchor = mContext instanceof Activity ? ((Activity) mContext).getWindow().getDecorView() : popupWindow_view;
            popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        }
    }
}
