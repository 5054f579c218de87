/*
 * Binds integration order list rows: the id as the order number, project name, contact name and
 * mobile, insert time, and a status badge whose text and colors are chosen from applyState. A
 * relation marker is shown only when the order carries at least one enquiry. The adapter keeps no
 * selection state, and each bind reads the item alone.
 */
package com.zalbelia.homedoapp.business.integreateorder.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.integreateorder.bean.IntegrationOrderListBean;

import java.util.List;

public class IntegrationOrderAdapter extends BaseQuickAdapter<IntegrationOrderListBean.DataBean.ItemsBean, BaseViewHolder> {
    private Context context;

    public IntegrationOrderAdapter(Context mcontext, int layoutResId, List<IntegrationOrderListBean.DataBean.ItemsBean> data) {
        super(layoutResId, data);
        context = mcontext;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegrationOrderListBean.DataBean.ItemsBean item) {


        // Null items bind nothing.
        if (item == null) {
            return;
        }
        helper.setText(R.id.text_order_number, String.valueOf(item.getId()));
        // States 1, 2 and 4 share one orange review badge; they are tested separately but set
        // identical text and colors.
        if (1 == item.getApplyState()) {
            helper.setTextColor(R.id.state, 0xFFFF910C);
            helper.setBackgroundColor(R.id.state, 0xFFFFF4E6);
            helper.setText(R.id.state, "项目审核中");
        } else if (2 == item.getApplyState()) {
            helper.setTextColor(R.id.state, 0xFFFF910C);
            helper.setBackgroundColor(R.id.state, 0xFFFFF4E6);
            helper.setText(R.id.state, "项目审核中");
        } else if (4 == item.getApplyState()) {
            helper.setTextColor(R.id.state, 0xFFFF910C);
            helper.setBackgroundColor(R.id.state, 0xFFFFF4E6);
            helper.setText(R.id.state, "项目审核中");
        } else {
            // 8 and 512 both map to this badge; for example applyState 512 fails the first three
            // tests and matches here, giving orange text 0xFFFF910C on 0xFFFFF4E6.
            if (8 == item.getApplyState() || 512 == item.getApplyState()) {
                helper.setTextColor(R.id.state, 0xFFFF910C);
                helper.setBackgroundColor(R.id.state, 0xFFFFF4E6);
                helper.setText(R.id.state, "配单中");
            } else if (16 == item.getApplyState()) {
                helper.setTextColor(R.id.state, 0xFFFF910C);
                helper.setBackgroundColor(R.id.state, 0xFFFFF4E6);
                helper.setText(R.id.state, "报价中");
            } else if (32 == item.getApplyState()) {
                helper.setTextColor(R.id.state, 0xFFFF910C);
                helper.setBackgroundColor(R.id.state, 0xFFFFF4E6);
                helper.setText(R.id.state, "报价审核中");
            } else if (64 == item.getApplyState()) {
                // 64 is the only state shown in green, text 0xFF00BA00 on 0xFFE5F8E5.
                helper.setTextColor(R.id.state, 0xFF00BA00);
                helper.setBackgroundColor(R.id.state, 0xFFE5F8E5);
                helper.setText(R.id.state, "已报价");
            } else if (128 == item.getApplyState()) {
                // 128 and 1024 share the grey pair 0xFF888888 on 0xFFF0F0F0.
                helper.setTextColor(R.id.state, 0xFF888888);
                helper.setBackgroundColor(R.id.state, 0xFFF0F0F0);
                helper.setText(R.id.state, "立项审核失败");
            }  else if (1024 == item.getApplyState()) {
                helper.setTextColor(R.id.state, 0xFF888888);
                helper.setBackgroundColor(R.id.state, 0xFFF0F0F0);
                helper.setText(R.id.state, "已撤回");
            } else  if (2056 == item.getApplyState()) {
                helper.setTextColor(R.id.state, 0xFFFF910C);
                helper.setBackgroundColor(R.id.state, 0xFFFFF4E6);
                helper.setText(R.id.state, "核价审核");
            }


        }
        helper.setText(R.id.text_name, item.getProjectName());
        helper.setText(R.id.text_phone, item.getProjectLinkmanName() + "  " + item.getProjectMobile());
        helper.setText(R.id.text_time, item.getInsertTime());


        // text_relation is VISIBLE when getOrderEnquiryList has entries and GONE, taking no space,
        // when it is empty.
        if (item.getOrderEnquiryList().size() != 0) {
            TextView textView = helper.getView(R.id.text_relation);
            textView.setVisibility(View.VISIBLE);
        } else {
            TextView textView = helper.getView(R.id.text_relation);
            textView.setVisibility(View.GONE);
        }
    }

}
