/*
 * Converts a purchased-products history response into ProductInCustom entries, one per list item
 * in response order, carrying picture, id, name, sales, price, minimum order count, attributes and
 * presale flag.
 */
package com.zalbelia.homedoapp.net.databinding.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.HistoryBuyProductResult;
import com.zalbelia.homedoapp.bean.member.ProductInCustom;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

import java.util.ArrayList;
import java.util.List;

public class HistoryBuyProductBinding implements IUiDataBinding<List<ProductInCustom>,HistoryBuyProductResult> {



    private HistoryBuyProductResult mResult;
    private Context mContext;

    public HistoryBuyProductBinding(HistoryBuyProductResult item, Context mContext){
        mResult=item;
        this.mContext=mContext;
    }

    @Override
    public List<ProductInCustom> getUiData() {
        List<ProductInCustom> list=new ArrayList<>();
        // A null result, null data or an empty list yields an empty list rather than null.
        if(null!=mResult&&null!=mResult.getData()&&mResult.getData().getList().size()>=1){
            List<HistoryBuyProductResult.DataBean.ListBean> listData=mResult.getData().getList();
            for (HistoryBuyProductResult.DataBean.ListBean item:listData) {
                ProductInCustom custom=new ProductInCustom();
                custom.setPicUrl(item.getFileName());
                custom.setId(item.getPid());
                custom.setName(item.getName());
                custom.setSaleCount(item.getSalesCount());
                // The product's sub name is shown as its tag.
                custom.setTag(item.getSubName());
                custom.setPrice(item.getPrice());
                custom.setOrderMinCount(item.getOrderMinCount());
                custom.setGoodsAttr(item.getGoodsAttr());
                custom.setPresell(item.isPresell());

                list.add(custom);
            }
        }
        return list;
    }
}
