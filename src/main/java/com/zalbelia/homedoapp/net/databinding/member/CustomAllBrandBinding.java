/*
 * Lists every brand on the custom-brand screen as a ProductInCustom entry holding picture, ID and
 * name, in server order.
 */
package com.zalbelia.homedoapp.net.databinding.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.MyCustomAllBandResult;
import com.zalbelia.homedoapp.bean.member.ProductInCustom;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 我定制的品牌模块，所有品牌的数据
 */
public class CustomAllBrandBinding implements IUiDataBinding<List<ProductInCustom>, MyCustomAllBandResult> {
    private MyCustomAllBandResult mResult;
    private Context mContext;

    public CustomAllBrandBinding(MyCustomAllBandResult result, Context context) {
        mResult = result;
        mContext = context;
    }

    @Override
    public List<ProductInCustom> getUiData() {
        List<ProductInCustom> list = new ArrayList<>();
        if (mResult != null && mResult.getData() != null) {
            // A null result, null data or null brand list each gives an empty list and never an
            // exception.
            if(mResult.getData().getTagBrandList() != null) {
                List<MyCustomAllBandResult.DataBean.TagBrandListBean> data = mResult.getData().getTagBrandList();
                for (int i = 0; i < data.size(); i++) {
                    MyCustomAllBandResult.DataBean.TagBrandListBean bean = data.get(i);
                    ProductInCustom subCat = new ProductInCustom();
                    subCat.setPicUrl(bean.getFileName());
                    // The numeric brand ID is turned into text by concatenating it with an empty
                    // string, so it fits the String ID that the product entries also use.
                    subCat.setId(bean.getBrandId()+"");
                    subCat.setName(bean.getBrandName());
                    list.add(subCat);
                }
            }

        }

        return list;
    }
}
