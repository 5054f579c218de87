/*
 * Lists every product on the custom-product screen as a ProductInCustom entry in server order.
 * Each entry copies picture, name, ID, price, sales count, activity tag, promotion ID and the
 * presell flag. A null result, data or list gives an empty list.
 */
package com.zalbelia.homedoapp.net.databinding.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.MyCustomAllProductResult;
import com.zalbelia.homedoapp.bean.member.ProductInCustom;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 我定制的商品模块-所有商品
 */
public class CustomAllProductBinding implements IUiDataBinding<List<ProductInCustom>, MyCustomAllProductResult> {
    private MyCustomAllProductResult mResult;
    private Context mContext;

    public CustomAllProductBinding(MyCustomAllProductResult result, Context context) {
        mResult = result;
        mContext = context;
    }

    @Override
    public List<ProductInCustom> getUiData() {
        List<ProductInCustom> list = new ArrayList<>();
        if (mResult != null && mResult.getData() != null) {
            if (mResult.getData().getList() != null) {
                List<MyCustomAllProductResult.DataBean.ListBean> data = mResult.getData().getList();
                for (int i = 0; i < data.size(); i++) {
                    MyCustomAllProductResult.DataBean.ListBean bean = data.get(i);
                    ProductInCustom subCat = new ProductInCustom();
                    subCat.setPicUrl(bean.getGoodsImgUrl());
                    subCat.setName(bean.getGoodsName());
                    subCat.setId(bean.getID());
                    subCat.setPrice(bean.getGoodsprice());
                    // Turnover is turned into text by concatenation, for example 120 becomes
                    // "120", and shown as the sales count.
                    subCat.setSaleCount(bean.getTurnover() + "");
                    subCat.setTag(bean.getActivityTag());
                    // The promotion ID and presell flag are copied as they are, with no mapping.
                    subCat.setPromotionId(bean.getPromotionId());
                    subCat.setPresell(bean.isPresell());
                    list.add(subCat);
                }
            }

        }

        return list;
    }
}
