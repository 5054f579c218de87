package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;

import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 点击积分商城顶部 分类按钮触发
 */

public class EntryCionGoodsCategoryAction implements IH5ClickAction {
    @Override
    public void action(Context context, H5Bean bean) {

    }
}
