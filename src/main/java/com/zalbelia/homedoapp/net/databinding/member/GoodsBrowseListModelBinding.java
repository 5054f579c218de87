/*
 * Turns a goods browse-history response into BrowseHistroyItemData rows for the UI. getUiData goes
 * through getData, which builds a new list on each call and has blindingData fill it from the
 * response's item list.
 */
package com.zalbelia.homedoapp.net.databinding.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.BrowseHistroyItemData;
import com.zalbelia.homedoapp.bean.member.GoodsBrowseListResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.CommonGoodsData;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

import java.util.ArrayList;
import java.util.List;

public class GoodsBrowseListModelBinding implements IUiDataBinding<List<BrowseHistroyItemData>,GoodsBrowseListResult> {
    private Context context;
    private GoodsBrowseListResult mResult;
    public GoodsBrowseListModelBinding(Context context, GoodsBrowseListResult result){
        this.context = context;
        this.mResult = result;
    }
    @Override
    public List<BrowseHistroyItemData> getUiData() {
        return getData();
    }

    private List<BrowseHistroyItemData> getData(){
        List<BrowseHistroyItemData> list = new ArrayList<>();
        // The list is created here and filled in place, so the caller gets a non-null list even
        // when blindingData adds nothing because the item list is null or empty.
        blindingData(list,mResult.getData().getList());
        return list;
    }

    private void blindingData(List<BrowseHistroyItemData> businessDatas, List<GoodsBrowseListResult.DataBean.ListBean> list){
        if(list == null)
            return;
        if(list.isEmpty())
            return;
        // productId   商品id
        // name   商品名称
        // salesCount   销量
        // price     现价
        // cost      原价
        // subName    副名称
        // fileName     图片URL
        for(GoodsBrowseListResult.DataBean.ListBean itemDadat : list){
            // Built as BrowseHistroyItemData but held as CommonGoodsData; the cast on add holds
            // because of this construction.
            CommonGoodsData item = new BrowseHistroyItemData();
            item.setGoodsPrice(itemDadat.getPrice());
            item.setGoodsOriginalPrice(itemDadat.getCost());
            item.setGoodsId(itemDadat.getProductId());
            // The record id comes from brid, separate from the goods id taken from productId
            // above.
            item.setId(itemDadat.getBrid());
            // subName fills both the goods description and the sub name, so both show the same
            // text.
            item.setGoodsDesc(itemDadat.getSubName());
            item.setGoodsName(itemDadat.getName());
            item.setGoodsPicUrl(itemDadat.getFileName());
            item.setGoodsSaleNum(itemDadat.getSalesCount());
            item.setSubName(itemDadat.getSubName());
            businessDatas.add((BrowseHistroyItemData) item);
        }
    }


}
