/*
 * Opens a product detail screen for a clicked web element and chooses the screen from the bean's
 * goods type. Type "0" goes through AdSystemProductDetailActivity's own launcher. Any other value
 * starts GoodsDetailActivity with the goods ID as the "goodsId" extra.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.business.adsystem.activity.AdSystemProductDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/***
 * Description:跳转至商品详情
 */
public class AdSystemProDetailAction implements IH5ClickAction {
    /**
     * getGoodType() must not return null, because equals is called on it. Only the exact string
     * "0" takes the first branch; "1" or "" both go to GoodsDetailActivity.
     */
    @Override
    public void action(Context context, H5Bean h5Bean) {
        //跳转至商品详情
        if (h5Bean.getGoodType().equals("0")) {
            AdSystemProductDetailActivity.toGoodsDetail(context, h5Bean.getGoodID());
        } else {
            Intent intent = new Intent(context, GoodsDetailActivity.class);
            intent.putExtra("goodsId", h5Bean.getGoodID());
            context.startActivity(intent);
        }
    }
}
