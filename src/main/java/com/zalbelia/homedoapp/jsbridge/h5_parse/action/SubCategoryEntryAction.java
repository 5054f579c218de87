/*
 * Opens the secondary category screen for the parent category given in value, titled with the
 * bean's title.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.business.findgoods.activity.category.SecondaryCategoryActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 进入子分类页面，value为父分类id
 */
public class SubCategoryEntryAction implements IH5ClickAction {
    @Override
    public void action(Context context, H5Bean h5Bean) {
        Intent intent = new Intent(context, SecondaryCategoryActivity.class);
        // The id stays a string. A null value is not filtered out here, so it is passed on as is.
        intent.putExtra("parent_id", h5Bean.getValue());
        intent.putExtra("category_name", h5Bean.getTitle());
        context.startActivity(intent);
    }
}
