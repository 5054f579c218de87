/*
 * Callback interface for five actions on a recommended-goods entry; here onRecommend also receives
 * the caller's position along with the product name.
 */
package com.zalbelia.homedoapp.business.findgoods.interfaces;

import com.zalbelia.homedoapp.business.findgoods.bean.category.RecommendGoodsList;

public interface HomeGoodsListMenuListener {
    void  onFindSimilar(RecommendGoodsList.DataBean.GoodsList listBean);
    void  onRecommend(String productName, int myPosition);
    void  onShare(RecommendGoodsList.DataBean.GoodsList listBean);
    void  onBargain(RecommendGoodsList.DataBean.GoodsList listBean);
    void  addShopCart(RecommendGoodsList.DataBean.GoodsList listBean);
}
