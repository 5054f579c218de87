/*
 * Implements IH5ClickAction: from an H5Bean it builds an intent for the integral goods detail
 * screen, carrying the bean's value as its only extra.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.score_mall.goods_page.IntegralGoodsDetailActivity;

/**
 * 点击跳转至积分商品详情页
 */

public class EntryScoreGoodsAction implements IH5ClickAction {
    @Override
    public void action(Context context, H5Bean bean) {
        Intent intent = new Intent(context, IntegralGoodsDetailActivity.class);
        // The bean's value string goes through unchanged under the "goodsId" key, even when it is
        // null.
        intent.putExtra("goodsId", bean.getValue());
        context.startActivity(intent);
    }
}
