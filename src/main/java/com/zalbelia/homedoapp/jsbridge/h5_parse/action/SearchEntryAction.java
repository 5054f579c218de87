/*
 * Opens the product search results page with value as the keyword.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.business.findgoods.activity.search.GoodsListNewActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 搜索：以value为关键词打开商品搜索结果页
 */
public class SearchEntryAction implements IH5ClickAction {
    @Override
    public void action(Context context, H5Bean h5Bean) {
        Intent intent = new Intent(context, GoodsListNewActivity.class);
        // The key is onSearch. There is no empty check, so a null or empty keyword still opens the
        // results page.
        intent.putExtra("onSearch", h5Bean.getValue());
        context.startActivity(intent);
    }
}
