/*
 * Binds one shipment per row: status, company in full-width parentheses, time, goods name and
 * image, and the formatted tracking number, and forwards row taps with that row's data to the base
 * class's itemClickListener.
 */
package com.zalbelia.homedoapp.adapter.member;

import android.content.Context;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.bean.member.OrderExpressInfoData;

public class ExpressInfoAdapter extends CommonRecyclerAdapter<OrderExpressInfoData>{

    public ExpressInfoAdapter(Context context) {
        super(context);
    }
    
    @Override
    protected void bindItem(CommonViewHolder holder, int position, final OrderExpressInfoData data) {
        holder.setText(R.id.express_status, data.getStateDesc())
                .setText(R.id.express_name, '（' + data.getExpressCompany() + '）')
                .setText(R.id.express_date, data.getTime())
                .setText(R.id.goods_name, data.getGoodsName())
                .setImageUrl(R.id.goods_image, data.getFileName())
                .setText(R.id.express_sn, String.format(context.getString(R.string.express_sn), data.getExpressNummber()));

        // For type 3 the goods-name field is overwritten with the formatted invoice number, so
        // this call must come after the chained setText above.
        if (data.getType() == 3) {//开票物流状态
            holder.setText(R.id.goods_name, String.format(context.getString(R.string.invoice_num),
                                                          data.getInvoiceNumber()));
        }

        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing while no listener is set.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(data);
                }
            }
        });
    }
}
