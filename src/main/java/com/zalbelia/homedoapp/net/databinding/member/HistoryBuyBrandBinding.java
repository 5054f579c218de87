/*
 * Converts a purchased-brands history response into ProductInCustom entries, one per list item in
 * response order, each holding the brand name, brand id and brand picture URL.
 */
package com.zalbelia.homedoapp.net.databinding.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.HistoryBuyBrandResult;
import com.zalbelia.homedoapp.bean.member.HistoryBuyProductResult;
import com.zalbelia.homedoapp.bean.member.ProductInCustom;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

import java.util.ArrayList;
import java.util.List;

public class HistoryBuyBrandBinding implements IUiDataBinding<List<ProductInCustom>,HistoryBuyProductResult> {



    private HistoryBuyBrandResult mResult;
    private Context mContext;

    public HistoryBuyBrandBinding(HistoryBuyBrandResult item, Context mContext){
        mResult=item;
        this.mContext=mContext;
    }

    @Override
    public List<ProductInCustom> getUiData() {
        List<ProductInCustom> list=new ArrayList<>();
        List<HistoryBuyBrandResult.DataBean.ListBean> listData=mResult.getData().getList();
        // Each brand becomes one entry; the price, count and tag fields of ProductInCustom are not
        // set here.
        for (HistoryBuyBrandResult.DataBean.ListBean item:listData) {
            ProductInCustom custom=new ProductInCustom();
            custom.setName(item.getBrandName());
            custom.setId(item.getBrandId());

            //品牌图片URL
            custom.setPicUrl(item.getBrandFile());
            list.add(custom);
        }
        return list;
    }
}
