/*
 * Opens the find-goods screen with no extras, so every click lands on the same page whatever the
 * bean contains.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.business.findgoods.activity.category.FindGoodsActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 发现找商品跳转
 */

public class FindGoodsAction implements IH5ClickAction {
    @Override
    public void action(Context context, H5Bean bean) {
        Intent intent = new  Intent(context,FindGoodsActivity.class);
        context.startActivity(intent);
    }
}
