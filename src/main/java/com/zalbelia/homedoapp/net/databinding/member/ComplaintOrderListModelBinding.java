/*
 * Converts the complaint-order page into UserOrderData rows, each holding the goods of one order.
 * getUiData creates the list and bindData fills it. A null result, data or rows list gives an
 * empty list.
 */
package com.zalbelia.homedoapp.net.databinding.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.ComplaintOrderListResult;
import com.zalbelia.homedoapp.bean.member.UserOrderData;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.CommonGoodsData;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

import java.util.ArrayList;
import java.util.List;

public class ComplaintOrderListModelBinding implements IUiDataBinding<List<UserOrderData>, ComplaintOrderListResult> {
    private Context context;
    private ComplaintOrderListResult mResult;

    public ComplaintOrderListModelBinding(Context context, ComplaintOrderListResult result) {
        this.context = context;
        mResult = result;
    }

    private void bindData(List<UserOrderData> infos) {

        if (mResult == null) {
            return;
        }
        if (mResult.getData() == null) {

            return;
        }

        if (mResult.getData().getRows() == null) {

            return;
        }

        // Rows keep the server order. Each row becomes one order row only if it has an item list.
        for (ComplaintOrderListResult.Row row:mResult.getData().getRows()) {
            UserOrderData od = new UserOrderData();
            od.setOrderNo(row.getOrderId());
            od.setProductCount(row.getProductCount());
            List<ComplaintOrderListResult.orderItem> ois = row.getOrderItem();
            // An order whose item list is null is dropped completely, not shown with zero goods.
            if (ois == null) {
                continue;
            }
            List<CommonGoodsData> goodses = new ArrayList<>();

            // The order date comes from the first item's insert time. An empty item list leaves
            // the date unset but still adds the order, with an empty goods list.
            if(ois.size()>0){
                od.setDate(ois.get(0).getInsertTime());
            }

            for (ComplaintOrderListResult.orderItem oi : ois) {
                CommonGoodsData good = new CommonGoodsData();
                good.setGoodsPicUrl(oi.getFileName());
                good.setGoodsDesc(oi.getDescriptions());
                good.setGoodsPrice(oi.getPrice());
                // The item count is stored as text by concatenating it with an empty string, for
                // example 3 becomes "3".
                good.setGoodsSaleNum(oi.getCount() + "");
                good.setGoodsName(oi.getName());

                goodses.add(good);

            }
            od.setGoodsList(goodses);

            infos.add(od);
        }


    }

    @Override
    public List<UserOrderData> getUiData() {

        List<UserOrderData> list = new ArrayList<>();
        bindData(list);

        return list;
    }
}
