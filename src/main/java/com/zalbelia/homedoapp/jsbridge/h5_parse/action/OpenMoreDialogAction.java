/*
 * Opens a MoreDialog for the H5 click. It passes 2 to setShareData and the bean's type, company id
 * and id to setKefuInfo. Both share callbacks are empty.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.DialogInterface;

import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.view.dialog.MoreDialog;

public class OpenMoreDialogAction implements IH5ClickAction{
    @Override
    public void action(final Context context, H5Bean clickBean) {
        final MoreDialog dialog = new MoreDialog(context);
        dialog.setCanceledOnTouchOutside(true); // 设置窗口外点击是否可以取消
        dialog.setCancelable(true); // 设置是否可以通过点击 Back 键取消
        dialog.setShareData(2);
        dialog.setKefuInfo(clickBean.getType(),clickBean.getCompanyId(),clickBean.getId());
        dialog.setMoreListener(new MoreDialog.IMoreListener() {
            @Override
            public void clickShare() {
            }

            @Override
            public void clickShopShare() {
            }
        });
        // Back-key and outside-touch cancels are both enabled above. On cancel, this dismisses the
        // dialog if it is still showing.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if(dialog.isShowing()){
                    dialog.dismiss();
                }
            }
        });
        // A new dialog is built on every call, so this check only covers this call's own instance.
        if (!dialog.isShowing()) dialog.show();
    }
}
