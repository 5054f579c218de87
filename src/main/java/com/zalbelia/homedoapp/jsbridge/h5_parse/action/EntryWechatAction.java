/*
 * Copies the bean's value, an official WeChat account name, to the clipboard and then shows a
 * dialog saying it was copied. Confirming launches the WeChat app's main screen, and cancelling
 * dismisses the dialog.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.NoTitleCustomDialog;

/**
 * 微信入口 复制粘贴到粘贴板
 * 提示复制成功，去微信中查看
 */

public class EntryWechatAction implements IH5ClickAction {
    @Override
    public void action(Context context, H5Bean bean) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label is null; only the plain text matters for pasting.
        ClipData clipData = ClipData.newPlainText(null,bean.getValue());
        clipboardManager.setPrimaryClip(clipData);
        // The copy happens before the dialog appears, so the value stays on the clipboard even if
        // the user cancels.
        gotowechatDialog(context,bean);
    }

    /**
     * The message shows the same value that was copied, and the text colors come from the app's
     * NC4 and NC7 resources.
     */
    private void gotowechatDialog(final Context context, H5Bean bean) {
        String message = "官方微信号“" + bean.getValue()+ "”已复制。\n" + "您可以在微信中直接粘贴搜索。";
        final NoTitleCustomDialog dialog = new NoTitleCustomDialog(context, "去微信", "取消", message);
        dialog.setPositiveTextColor(context.getResources().getColor(R.color.NC4));
        dialog.setNegativeTextColor(context.getResources().getColor(R.color.NC7));
        dialog.setMessageTextColor(context.getResources().getColor(R.color.NC7));
        dialog.setMessageTextSize(15);
        dialog.setListener(new NoTitleCustomDialog.CustomDialogListener() {
            @Override
            public void onConfirm() {
                getWechatApi(context);  //跳转微信中
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.showDialog();
    }

    /*** * 跳转到微信中 */
    private void getWechatApi(Context context) {
        try{
            // A MAIN/LAUNCHER intent aimed at the app's launcher component opens it as if from the
            // home screen. FLAG_ACTIVITY_NEW_TASK lets it start from a context that is not an
            // Activity.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            context.startActivity(intent);
        }catch (ActivityNotFoundException ex) {
            ToastUtils.show("检查到您手机没有安装微信，请安装后使用该功能");
        }
    }

}
