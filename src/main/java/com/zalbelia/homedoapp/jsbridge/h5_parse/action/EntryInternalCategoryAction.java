/*
 * Opens the internal second-level category screen and forwards the bean's value unchanged as the
 * "url" extra. No other field of the bean is read.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.inside_Purchase.InternalCategoryActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 商品分类二级页面
 */

public class EntryInternalCategoryAction implements IH5ClickAction {
    @Override
    public void action(Context context, H5Bean bean) {
        Intent intent = new Intent(context, InternalCategoryActivity.class);
        intent.putExtra("url", bean.getValue());
        context.startActivity(intent);
    }
}
