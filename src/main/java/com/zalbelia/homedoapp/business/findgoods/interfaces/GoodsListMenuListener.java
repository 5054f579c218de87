/*
 * Callback interface for seven actions on a GetProductListResult.Row; onRecommend takes a name,
 * and onMorePrice takes a long product id plus a position.
 */
package com.zalbelia.homedoapp.business.findgoods.interfaces;

import com.zalbelia.homedoapp.business.findgoods.bean.search.GetProductListResult;

public interface GoodsListMenuListener {
    void  onFindSimilar(GetProductListResult.Row listBean);
    void  onRecommend(String productName);
    void  onShare(GetProductListResult.Row listBean);
    void  onBargain(GetProductListResult.Row listBean);
    void  addShopCart(GetProductListResult.Row listBean);
    void  onAttention(GetProductListResult.Row listBean);
    void  onMorePrice(long productId ,int position);
}
