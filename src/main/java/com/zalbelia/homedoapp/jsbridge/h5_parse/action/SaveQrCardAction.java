/*
 * Shows the invitation card dialog with its QR code, built from the bean's card fields.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;

import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.view.dialog.QRCodeDialog;

/**
 * 保存邀请卡（带二维码）到相册
 */
public class SaveQrCardAction implements IH5ClickAction {
    @Override
    public void action(Context context, H5Bean h5Bean) {
        // There is no guard on the values, so every field goes to the dialog exactly as received,
        // possibly null.
        new QRCodeDialog(h5Bean.getValue(), h5Bean.getBodyBackgroundLink(), h5Bean.getCodeImg(),
                h5Bean.getBodyBackgroundHeight(), h5Bean.getCodeLeft(), h5Bean.getCodeBottom(), context);
    }
}
