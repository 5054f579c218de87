package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;

import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 点击跳转至积分商品详情页
 */

public class EntryScoreGoodsAction implements IH5ClickAction {
    @Override
    public void action(Context context, H5Bean bean) {
    }
}
