package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;

import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 商品分类二级页面
 */

public class EntryInternalCategoryAction implements IH5ClickAction {
    @Override
    public void action(Context context, H5Bean bean) {
    }
}
