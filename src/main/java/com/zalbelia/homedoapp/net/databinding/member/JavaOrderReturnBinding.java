/*
 * Builds the return and exchange rows for an order. bindData splits the goods list into main
 * products and gifts, then adds each gift's name and count to the product whose id equals the
 * gift's main id. The returned list holds only main products; gifts show up only inside their
 * product's zpList. A null result or null data gives an empty list.
 */
package com.zalbelia.homedoapp.net.databinding.member;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.bean.member.JavaReturnGoodsResult;
import com.zalbelia.homedoapp.bean.member.UserOrderRefundData;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 退货，换货
 */

public class JavaOrderReturnBinding implements IUiDataBinding<List<UserOrderRefundData>, JavaReturnGoodsResult> {
    private Context context;
    private JavaReturnGoodsResult mResult;

    public JavaOrderReturnBinding(Context context, JavaReturnGoodsResult result) {
        this.context = context;
        mResult = result;

    }

    @Override
    public List<UserOrderRefundData> getUiData() {
        List<UserOrderRefundData> data = new ArrayList<>();
        bindData(data);
        return data;

    }

    private void bindData(List<UserOrderRefundData> data) {
        if (mResult == null)
            return;

        if (mResult.getData() == null)
            return;

        List<JavaReturnGoodsResult.DataBean.GoodsListBean> goodsList = mResult.getData().getGoodsList();

        // Holds the gift rows only; they are matched against the products after the loop and never
        // reach the returned list.
        List<UserOrderRefundData> productList = new ArrayList<>();
        for (JavaReturnGoodsResult.DataBean.GoodsListBean item : goodsList) {
            String mainId = item.getMainId();
            String priceStr = item.getPrice();
            // An empty price stays 0, so an item with main id "0" but no price is handled as a
            // gift.
            double price = 0;
            if (!TextUtils.isEmpty(priceStr)) {
                price = Double.parseDouble(priceStr);
            }

            // Main id "0" with price "12.5" makes a product row; main id "87" makes a gift row
            // tied to the product with id 87.
            if (mainId.equals("0") && price > 0) {//商品
                UserOrderRefundData serviceData = new UserOrderRefundData();
                serviceData.setPromotionType(0);//0：商品    1：套餐
                serviceData.setZengPinInfo(item.getGoodsName());
                // Each product row gets a list of exactly one product, which the gift matching
                // relies on when it reads get(0).
                List<UserOrderRefundData.Product> products = new ArrayList<>();
                UserOrderRefundData.Product product = new UserOrderRefundData.Product();
                // An empty count falls back to "0"; other non-numeric text makes Integer.parseInt
                // throw NumberFormatException.
                product.setCount(Integer.parseInt(TextUtils.isEmpty(item.getCount()) ? "0" : item.getCount()));
                product.setFileName(item.getFileName());
                product.setId(item.getProductId());
                product.setDescription(item.getSubName());
                product.setName(item.getGoodsName());
                product.setSubName(item.getSubName());
                product.setProductId(item.getProductId() + "");
                product.setOrderItemId(item.getOrderItemId() + "");
                product.setPromotionId(item.getPromotionId() + "");
                product.setPrice(item.getPrice());
                // Refund and change counts both start from the count still waiting to be returned.
                product.setRefundCount(Integer.parseInt(TextUtils.isEmpty(item.getWaitReturnCount()) ? "0" : item.getWaitReturnCount()));
                product.setChangeCount(Integer.parseInt(TextUtils.isEmpty(item.getWaitReturnCount()) ? "0" : item.getWaitReturnCount()));
                product.setShowCount(Integer.parseInt(TextUtils.isEmpty(item.getCount()) ? "0" : item.getCount()));
                product.setHasApply(item.getIsApply());
                // Boolean.parseBoolean gives true only for "true" in any letter case; null or any
                // other text gives false.
                product.setCanReturn(Boolean.parseBoolean(item.getIsReturn()));
                products.add(product);
                serviceData.setProductList(products);
                data.add(serviceData);
            } else {//赠品
                UserOrderRefundData serviceData = new UserOrderRefundData();
                serviceData.setZengPinInfo(item.getGoodsName());
                serviceData.setTaoCanId(item.getMainId());
                serviceData.setPromotionCount(TextUtils.isEmpty(item.getCount()) ? 0 : Integer.parseInt(item.getCount()));
                productList.add(serviceData);
            }
        }


        //赠品
        Iterator<UserOrderRefundData> iterator = data.iterator();
        // Matching runs only after every item has been sorted, so a gift listed before its product
        // in the response still attaches to it.
        while (iterator.hasNext()) {
            UserOrderRefundData orderRefundData = iterator.next();
            String taocanId = orderRefundData.getProductList().get(0).getId();
            Iterator<UserOrderRefundData> iterator2 = productList.iterator();
            while (iterator2.hasNext()) {
                UserOrderRefundData giftData = iterator2.next();
                // A null product id never matches, and a null gift main id throws. Every gift that
                // matches is added to the product's gift list.
                if (giftData.getTaoCanId().equals(taocanId)) {
                    List<String> infos = orderRefundData.getZpList() != null ? orderRefundData.getZpList() : new ArrayList<String>();
                    // A gift named "Cup" with count 2 adds "Cupx2"; two matching gifts add two
                    // entries in gift order.
                    infos.add(giftData.getZengPinInfo() + "x" + giftData.getPromotionCount());
                    orderRefundData.setZpList(infos);
                }
            }
        }
    }

}
