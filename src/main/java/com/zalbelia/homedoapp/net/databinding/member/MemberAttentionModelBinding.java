/*
 * Converts a followed-goods list response into a list of CommonGoodsData items for the UI. The
 * constructor stores the response. Each getUiData call builds a new list through getData, and
 * blindingData does the per-item copying. When the response has no data or an empty item list, the
 * result is an empty list, not null.
 */
package com.zalbelia.homedoapp.net.databinding.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.AttentionGoodsListResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.CommonGoodsData;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;
import com.zalbelia.homedoapp.utils.MoneyUnit;

import java.util.ArrayList;
import java.util.List;

public class MemberAttentionModelBinding implements IUiDataBinding<List<CommonGoodsData>, AttentionGoodsListResult> {
    private AttentionGoodsListResult mResult;
    private Context context;

    public MemberAttentionModelBinding(Context context, AttentionGoodsListResult result) {
        this.context = context;
        this.mResult = result;
    }

    /**
     * Appends one CommonGoodsData per response item, in response order. The caller owns the list,
     * and this method only adds to it.
     */
    private void blindingData(List <CommonGoodsData> list, AttentionGoodsListResult.DataBean resultData) {
        if (resultData.getList() != null && resultData.getList().size() != 0) {

            for (int i = 0; i < resultData.getList().size(); i++) {
                AttentionGoodsListResult.DataBean.ListBean listBean = resultData.getList().get(i);
                CommonGoodsData goodsData = new CommonGoodsData();
                // The price is formatted through MoneyUnit.parseTwoDecimal. When that text equals
                // "0.00", the literal "面议" is stored instead of a zero price.
                goodsData.setGoodsPrice((MoneyUnit.parseTwoDecimal(listBean.getPrice()).equals("0.00") ? "面议" : MoneyUnit.parseTwoDecimal(listBean.getPrice())));
                // The item name fills both the description and the name, so the two always match.
                goodsData.setGoodsDesc(listBean.getName());
                goodsData.setGoodsId(listBean.getProductId());
                goodsData.setGoodsName(listBean.getName());
                goodsData.setId(listBean.getMaid());
                goodsData.setGoodsPicUrl(listBean.getFileName());
                goodsData.setGoodsSaleNum(listBean.getSalesCount());
                goodsData.setSubName(listBean.getSubName());
                goodsData.setDataType(listBean.getDataType());
                list.add(goodsData);
            }
        }
    }

    private List<CommonGoodsData> getData() {
        List<CommonGoodsData> list = new ArrayList<CommonGoodsData>();
        if(mResult.getData() != null){
            blindingData(list,mResult.getData());
        }
        return list;
    }

    @Override
    public List<CommonGoodsData> getUiData() {
        return getData();
    }
}
