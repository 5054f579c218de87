/*
 * Callback interface for actions on a DetailsListBeanX entry. Six methods receive the entry,
 * onRecommend receives a product name, and onMorePrice receives an int product id with a list
 * position.
 */
package com.zalbelia.homedoapp.business.findgoods.interfaces;

import android.view.View;

import com.zalbelia.homedoapp.business.findgoods.bean.detail.FindGoodsIpprResultData;

public interface GoodsListCameraMenuListener {
    void  onFindSimilar(FindGoodsIpprResultData.DataBean.DetailsListBeanX listBean);
    void  onRecommend(String productName);
    void  onShare(FindGoodsIpprResultData.DataBean.DetailsListBeanX listBean);
    void  onBargain(FindGoodsIpprResultData.DataBean.DetailsListBeanX listBean);
    void  addShopCart(FindGoodsIpprResultData.DataBean.DetailsListBeanX listBean);
    /**
     * Differs from addShopCart above only in letter case; this variant also receives a View and
     * two ints.
     */
    void  addShopcart(FindGoodsIpprResultData.DataBean.DetailsListBeanX goodsBean, View view,int viewType,int num);
    void  onAttention(FindGoodsIpprResultData.DataBean.DetailsListBeanX listBean);
    void  onMorePrice(int productId ,int position);
}
