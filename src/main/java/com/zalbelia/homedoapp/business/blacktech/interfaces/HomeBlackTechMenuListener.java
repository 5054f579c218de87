/*
 * Callbacks for menu actions on a recommended goods item; four of them receive the item bean, and
 * onRecommend receives only a productSn string.
 */
package com.zalbelia.homedoapp.business.blacktech.interfaces;

import com.zalbelia.homedoapp.business.findgoods.bean.category.RecommendGoodsList;

public interface HomeBlackTechMenuListener {
    void onShare(RecommendGoodsList.DataBean.GoodsList goodsBean);

    void addShopCart(RecommendGoodsList.DataBean.GoodsList goodsBean);

    void onBargain(RecommendGoodsList.DataBean.GoodsList goodsBean);

    void onFindSimilar(RecommendGoodsList.DataBean.GoodsList goodsBean);

    void onRecommend(String productSn);
}
