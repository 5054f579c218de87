/*
 * Callback interface for seven actions on a GoodsListResult.ProductInfoList entry; onRecommend
 * takes a name, and onMorePrice takes a long product id plus a position.
 */
package com.zalbelia.homedoapp.business.findgoods.interfaces;

import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListResult;

public interface NewGoodsListMenuListener {
    void  onFindSimilar(GoodsListResult.ProductInfoList listBean);
    void  onRecommend(String productName);
    void  onShare(GoodsListResult.ProductInfoList listBean);
    void  onBargain(GoodsListResult.ProductInfoList listBean);
    void  addShopCart(GoodsListResult.ProductInfoList listBean);
    void  onAttention(GoodsListResult.ProductInfoList listBean);
    void  onMorePrice(long productId ,int position);
}
