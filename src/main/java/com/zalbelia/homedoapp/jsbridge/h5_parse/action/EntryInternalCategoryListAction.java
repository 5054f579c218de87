/*
 * Opens the inside-purchase goods list and passes the bean's value as the "category.id" extra.
 * Here the H5 side supplies a category id rather than a URL.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.inside_Purchase.InsidePurchaseGoodsListActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 *内部H5 页面 跳转
 */

public class EntryInternalCategoryListAction implements IH5ClickAction {
    @Override
    public void action(Context context, H5Bean bean) {
        Intent intent = new Intent(context, InsidePurchaseGoodsListActivity.class);
        intent.putExtra("category.id", bean.getValue());
        context.startActivity(intent);
    }
}
