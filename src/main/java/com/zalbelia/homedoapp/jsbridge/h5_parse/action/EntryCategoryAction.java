/*
 * Opens the goods category screen from an H5 click and passes a category id taken from the bean's
 * value.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zalbelia.homedoapp.business.findgoods.activity.category.GoodsCategoryActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 从H5 发现找商品处点击跳转
 */

public class EntryCategoryAction implements IH5ClickAction {
    @Override
    public void action(Context context, H5Bean bean) {
        Intent intent = new Intent (context, GoodsCategoryActivity.class);
        String categroyid = "";
        // Only values that contain "Fid" are parsed. The id is the second piece of a split on "=",
        // so "Fid=12" gives "12"; any other value sends an empty id.
        if(!TextUtils.isEmpty(bean.getValue())&&bean.getValue().contains("Fid")){
            categroyid = bean.getValue().split("=")[1];
        }
        intent.putExtra("category_id",categroyid);
        context.startActivity(intent);
    }
}
