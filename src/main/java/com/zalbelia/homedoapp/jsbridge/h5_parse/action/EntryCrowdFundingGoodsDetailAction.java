/*
 * The action body is empty, so a crowdfunding list item click routed here does nothing.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;

import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 众筹列表商品点击跳转进入
 */

public class EntryCrowdFundingGoodsDetailAction implements IH5ClickAction {
    @Override
    public void action(final Context context, H5Bean bean) {

    }
}
