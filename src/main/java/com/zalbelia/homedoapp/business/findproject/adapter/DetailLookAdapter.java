/*
 * Binds trade records into rows that show the trade time, a company and residence line, ability
 * tags and a feedback button. The residence text and the tag list are built for each row, and each
 * is hidden when it ends up empty. Feedback taps go to an optional IfeedbackClickListener. Taps on
 * the content area go to the inherited item click listener with the record.
 */
package com.zalbelia.homedoapp.business.findproject.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.findproject.bean.AbilityLayoutResult;
import com.zalbelia.homedoapp.business.findproject.bean.OrdinaryDetailBean;
import com.zalbelia.homedoapp.business.findproject.view.AbilityLayout;

import java.util.ArrayList;
import java.util.List;

public class DetailLookAdapter extends CommonRecyclerAdapter<OrdinaryDetailBean.TradeRecordResp> {
    private IfeedbackClickListener ifeedbackClickListener;

    public void setIfeedbackClickListener(IfeedbackClickListener ifeedbackClickListener) {
        this.ifeedbackClickListener = ifeedbackClickListener;
    }

    /**
     * Receives the feedback view, the record and its position.
     */
    public interface IfeedbackClickListener {
        void onClickListener(View v, Object rowData, int Index);
    }

    public DetailLookAdapter(Context context, int itemLayoutId) {
        super(context, null, itemLayoutId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, final int position, final OrdinaryDetailBean.TradeRecordResp data) {
        if (data == null) return;
        holder.setText(R.id.title, data.getTradeTime());// 交易时间
        StringBuilder addressSb = new StringBuilder();
        StringBuilder addSb = new StringBuilder();
        if (!TextUtils.isEmpty(data.getCompanyName())) addressSb.append(data.getCompanyName());// 公司名称
        // The residence part is "常驻地：" followed by the province, then "-" and the city when both
        // exist, or by the city alone when the province is empty. With neither, it stays empty.
        // For example, province P and city C give "常驻地：P-C".
        if (TextUtils.isEmpty(data.getResidentProvinceName())) {// 省份城市名称
            if (!TextUtils.isEmpty(data.getResidentCityName())) {
                addSb.append("常驻地：").append(data.getResidentCityName());
            }
        } else {
            addSb.append("常驻地：").append(data.getResidentProvinceName());
            if (!TextUtils.isEmpty(data.getResidentCityName())) addSb.append("-").append(data.getResidentCityName());
        }
        // A space separates company and residence only when both are present. Company A with
        // residence "常驻地：C" gives "A 常驻地：C", while a missing company leaves just "常驻地：C".
        if (addressSb.toString().isEmpty() || addSb.toString().isEmpty()) {
            addressSb.append(addSb);
        } else {
            addressSb.append(" ").append(addSb);
        }
        if (TextUtils.isEmpty(addressSb.toString())) {// 标签隐藏
            holder.setViewVisibilityOrGoneStatus(R.id.address, false);
        } else {// 现在显示
            holder.setText(R.id.address, addressSb.toString());
            holder.setViewVisibilityOrGoneStatus(R.id.address, true);
        }
        // System abilities come first with type 0, then single abilities with type 1, so the tag
        // layout receives them in that order.
        List<AbilityLayoutResult> dataList = new ArrayList<>();
        List<String> systemAbilitiesName = data.getSystemAbilitiesName();
        if (systemAbilitiesName != null && !systemAbilitiesName.isEmpty()) {
            for (String item : systemAbilitiesName) {
                AbilityLayoutResult result = new AbilityLayoutResult();
                result.setName(item);// 标签名称
                result.setType(0);
                dataList.add(result);
            }
        }
        List<String> singleName = data.getSingleAbilitiesName();
        if (singleName != null && !singleName.isEmpty()) {
            for (String item : singleName) {
                AbilityLayoutResult result = new AbilityLayoutResult();
                result.setName(item);// 标签名称
                result.setType(1);
                dataList.add(result);
            }
        }
        if (dataList.isEmpty()) {// 如果没有数据就标签是隐藏
            holder.setViewVisibilityOrGoneStatus(R.id.system_list, false);
        } else {// 否则显示并且赋值
            AbilityLayout abilityLayout = holder.getView(R.id.system_list);
            abilityLayout.setLables(dataList, false);
            holder.setViewVisibilityOrGoneStatus(R.id.system_list, true);
        }
        TextView isInputFeedbackTv = holder.getView(R.id.is_input_feedback_tv);
        // When feedback is available the button reads "查看反馈", otherwise "填写反馈". The listener call
        // is the same in both cases, so the receiver must check the record to tell them apart.
        if (data.isCanHaveFeedback()) {
            isInputFeedbackTv.setText("查看反馈");
        } else {
            isInputFeedbackTv.setText("填写反馈");
        }
        isInputFeedbackTv.setOnClickListener(v -> {// 反馈
            if (ifeedbackClickListener != null) {
                ifeedbackClickListener.onClickListener(isInputFeedbackTv, data, position);
            }
        });

        holder.getView(R.id.content).setOnClickListener(new View.OnClickListener() {// 跳到详细页面查看详情
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(data);
                }
            }
        });
    }
}
