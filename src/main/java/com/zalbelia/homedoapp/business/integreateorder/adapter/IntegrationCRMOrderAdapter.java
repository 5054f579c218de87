/*
 * Binds CRM order rows: the project id as the order number, the project name, the party name and
 * mobile joined by two spaces, and the creation time. Every row shows the same badge text in
 * orange on a light orange background, whatever the item holds.
 */
package com.zalbelia.homedoapp.business.integreateorder.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.integreateorder.bean.IntegrationCrmOrderListBean;

import java.util.List;

public class IntegrationCRMOrderAdapter extends BaseQuickAdapter<IntegrationCrmOrderListBean.DataBean.ItemsBean, BaseViewHolder> {
    private Context context;

    public IntegrationCRMOrderAdapter(Context mcontext, int layoutResId, List<IntegrationCrmOrderListBean.DataBean.ItemsBean> data) {
        super(layoutResId, data);
        context = mcontext;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegrationCrmOrderListBean.DataBean.ItemsBean item) {

        // A null item binds nothing.
        if (item == null) {
            return;
        }
        helper.setText(R.id.text_order_number, String.valueOf(item.getProjectId()));
        // Colors are ARGB ints: fully opaque orange text on a pale orange fill.
        helper.setTextColor(R.id.state, 0xFFFF910C);
        helper.setBackgroundColor(R.id.state, 0xFFFFF4E6);
        helper.setText(R.id.state, "待初步沟通");
        helper.setText(R.id.text_name, item.getProjectName());
        helper.setText(R.id.text_phone, item.getPartyName() + "  " + item.getPartyMobile());
        helper.setText(R.id.text_time, item.getCreateTime());
    }

}
