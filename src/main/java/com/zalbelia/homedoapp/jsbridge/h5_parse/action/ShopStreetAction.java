/*
 * Opens the shop-street home screen; the bean's fields are not used.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.business.shopstreet.activity.ShopStreetActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 跳转到商城首页
 */
public class ShopStreetAction implements IH5ClickAction {
    @Override
    public void action(Context context, H5Bean h5Bean) {
        // A plain start with no extras and no login check.
        context.startActivity(new Intent(context, ShopStreetActivity.class));
    }
}
