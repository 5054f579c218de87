/*
 * Stores the offline cart id that the page sends, for use by the network configuration.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;

/**
 * 保存购物车设备ID（未登录加购时服务端分配的离线id）
 */
public class SaveShopCartDeviceIDAction implements IH5ClickAction {
    @Override
    public void action(Context context, H5Bean h5Bean) {
        // Null or empty becomes "", so the stored id is never null and an empty id clears a
        // previous one.
        HttpConfig.newInstance(context).setAppOffLineId(TextUtils.isEmpty(h5Bean.getValue()) ? "" : h5Bean.getValue());
    }
}
