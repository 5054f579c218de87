/*
 * Converts a browse-history response into a list of BrowseGoodsData, with one entry per response
 * item in the same order. getUiData never returns null: a missing response, data block or item
 * list each produce an empty list.
 */
package com.zalbelia.homedoapp.business.findgoods.net.binding;

import com.zalbelia.homedoapp.bean.member.GoodsBrowseListResult;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.BrowseGoodsData;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取商品model
 */

public class ProductBrowseModelBinding implements IUiDataBinding<List<BrowseGoodsData>,GoodsBrowseListResult> {

    private GoodsBrowseListResult result;//cmd 返回参数实体类

    public ProductBrowseModelBinding(GoodsBrowseListResult result) {
        this.result = result;
    }

    @Override
    public List<BrowseGoodsData> getUiData() {
        List<BrowseGoodsData> dataList = new ArrayList<>();

        // Returning early with the empty list keeps callers free of null checks when the response
        // has no data.
        if(result == null || result.getData() == null) return dataList;
        List<GoodsBrowseListResult.DataBean.ListBean>  beanList = result.getData().getList();
        if (beanList!=null) {
            for (GoodsBrowseListResult.DataBean.ListBean bean : beanList) {
                BrowseGoodsData data = new BrowseGoodsData();
                data.setName(bean.getName());
                data.setPrice(bean.getPrice());
                data.setGoodsImg(bean.getFileName());
                // Numeric ids are stored as strings through String.valueOf, so a product id of 42
                // becomes "42".
                data.setId(String.valueOf(bean.getProductId()));
                data.setGoodsId(String.valueOf(bean.getGoodsId()));
                data.setRealProductId(String.valueOf(bean.getRealProductId()));
                //市场价
                data.setPriceMarket(bean.getCost());
                dataList.add(data);
            }
        }

        return dataList;
    }
}
