/*
 * Callback interface for five menu actions on a recommended-goods entry; four receive the entry
 * itself, while onRecommend receives only a product name.
 */
package com.zalbelia.homedoapp.business.findgoods.interfaces;

import com.zalbelia.homedoapp.business.findgoods.bean.detail.GoodsDetailRecommendGoodsList;

public interface GoodsDetailRecommendMenuListener {
    void  onFindSimilar(GoodsDetailRecommendGoodsList.DataBean.GoodsList listBean);
    void  onRecommend(String productName);
    void  onShare(GoodsDetailRecommendGoodsList.DataBean.GoodsList listBean);
    void  onBargain(GoodsDetailRecommendGoodsList.DataBean.GoodsList listBean);
    void  addShopCart(GoodsDetailRecommendGoodsList.DataBean.GoodsList listBean);
}
