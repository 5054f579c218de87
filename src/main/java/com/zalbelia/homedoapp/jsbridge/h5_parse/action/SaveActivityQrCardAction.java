/*
 * Creates a QRCodeDialog from the bean's value, background link, code image, background height and
 * code offsets.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;

import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.view.dialog.QRCodeDialog;

/**
 * 生成 活动二维码 分享卡片
 */

public class SaveActivityQrCardAction implements IH5ClickAction {


    @Override
    public void action(Context context, H5Bean h5Bean) {

        // The new dialog is neither stored nor shown by this method.
        new QRCodeDialog(h5Bean.getValue(), h5Bean.getBodyBackgroundLink(), h5Bean.getCodeImg(),
        h5Bean.getBodyBackgroundHeight(), h5Bean.getCodeLeft(), h5Bean.getCodeBottom(), context);
    }
}
