/*
 * Flattens a refund list result into one GoodsReOrBackItemData per goods line. getUiData passes an
 * empty list to initComplaintItemData, which loops over each refund entry and then over that
 * entry's goods. Values from the entry (service number, status name, creation time) are copied
 * onto every goods row it yields. A refund entry with three goods thus gives three rows sharing
 * the same order number and date. initStatus maps a status code to a resource string on a given
 * row.
 */
package com.zalbelia.homedoapp.net.databinding.member;

import android.content.Context;
import android.content.res.Resources;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.member.GoodsReOrBackItemData;
import com.zalbelia.homedoapp.bean.member.RefundListResult;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 退货列表数据绑定
 */
public class RefundListModelBinding implements IUiDataBinding<List<GoodsReOrBackItemData>, RefundListResult> {
    private RefundListResult mResult;//返回信息
    private Context context; //上下文

    public RefundListModelBinding(Context context, RefundListResult result) {
        this.context = context;
        this.mResult = result;
    }


    /**
     * 把退货单中的每个商品转换为列表条目
     *
     * @param itemData
     */
    private void initComplaintItemData(List<GoodsReOrBackItemData> itemData) {
        // The data, its items and each goods list are dereferenced with no null checks, so a null
        // at any level throws NullPointerException. Empty lists just add no rows.
        List<RefundListResult.DataBean.ListBean> itemDataList = mResult.getData().getItems();
        for (int i = 0; i < itemDataList.size(); i++) {
            List<RefundListResult.DataBean.ListBean.GoodsListBean> goodsListBeanList = itemDataList.get(i).getGoodsList();
            for (int j = 0; j < goodsListBeanList.size(); j++) {
                GoodsReOrBackItemData goodsReOrBackItemData = new GoodsReOrBackItemData();
                // Concatenating with "" turns the service number, the count and the product id
                // into text.
                goodsReOrBackItemData.setOrderNum("" + itemDataList.get(i).getServiceNo());
                // The commit text here is the server's status name as sent, not a string chosen by
                // initStatus.
                goodsReOrBackItemData.setCommit(itemDataList.get(i).getAppStatusName());
                goodsReOrBackItemData.setGoodsPicUrl(goodsListBeanList.get(j).getFileName());
                goodsReOrBackItemData.setGoodsName(goodsListBeanList.get(j).getGoodsName());
                goodsReOrBackItemData.setDate(itemDataList.get(i).getCreateTime());
                goodsReOrBackItemData.setGoodsSaleNum("" + goodsListBeanList.get(j).getCount());
                goodsReOrBackItemData.setGoodsDesc(goodsListBeanList.get(j).getSubName());
                goodsReOrBackItemData.setId("" + goodsListBeanList.get(j).getProductId());
                itemData.add(goodsReOrBackItemData);
            }
        }
    }

    /**
     * 根据不同状态设置提示文字
     *
     * @param status
     * @param data
     */
    private void initStatus(int status, GoodsReOrBackItemData data) {
        // Needs a non-null context to load the strings.
        Resources resources = context.getResources();
        // The codes are powers of two. Codes 1 and 2 show the same text, and any other value, e.g.
        // 3 or 64, leaves the row's existing commit text unchanged.
        switch (status) {
            case 1:
                data.setCommit(resources.getString(R.string.goods_return_vertify_type));
                break;
            case 2:
                data.setCommit(resources.getString(R.string.goods_return_vertify_type));
                break;
            case 4:
                data.setCommit(resources.getString(R.string.goods_return_recieve_type));
                break;
            case 8:
                data.setCommit(resources.getString(R.string.goods_return_change_type));
                break;
            case 16:
                data.setCommit(resources.getString(R.string.goods_return_complicate_type));
                break;
            case 32:
                data.setCommit(resources.getString(R.string.goods_return_cancel_type));
                break;
        }

        // This runs after the switch, so it overrides the case 8 text: status 8 with service type
        // 2 shows the fund string instead of the change string.
        if (status == 8 && data.getServiceType() == 2) {
            data.setCommit(resources.getString(R.string.goods_return_fund_type));
        }
    }

    @Override
    public List<GoodsReOrBackItemData> getUiData() {
        List<GoodsReOrBackItemData> itemDatas = new ArrayList<>();
        initComplaintItemData(itemDatas);
        return itemDatas;
    }
}
