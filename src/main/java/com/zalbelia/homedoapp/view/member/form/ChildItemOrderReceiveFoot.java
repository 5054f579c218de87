/*
 * Renders the footer of an order detail screen: an amount label, the amount itself and an action
 * button. getView inflates the layout once and caches the ViewHolder. bindData attaches the base
 * class's click listener, applies an optional button caption and writes shouldPayMoney. The
 * setLeft methods rewrite the label, the amount and sometimes the caption directly on the cached
 * holder, so they work only after getView has run. The flag field lets the amount from
 * setShouldPayMoney reach the screen only once.
 */
package com.zalbelia.homedoapp.view.member.form;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.business.findgoods.adapter.AbsViewHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.search.AbsChildItem;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.NumberUtil;

public class ChildItemOrderReceiveFoot extends AbsChildItem {
    /**
     * Raw amount string; it is stored even when the display is not updated.
     */
    private String shouldPayMoney;
    private ViewHolder holder;

    private String btnStr;
    /**
     * Starts true and is cleared after the first write of shouldPayMoney to the views. From then
     * on, setShouldPayMoney and bindData leave the amount text alone, so values written by the
     * setLeft methods survive a rebind.
     */
    private boolean flag = true;


    public ChildItemOrderReceiveFoot(String shouldPayMoney) {
        this.shouldPayMoney = shouldPayMoney;
    }

    @Override
    public String getChildItem() {
        return shouldPayMoney;
    }

    @Override
    public void setChildItem(Object o) {

    }

    @Override
    public View getView(Context mContext, boolean isHead, View convertView, ViewGroup parent) {

        // The holder is cached on the item, so repeated calls return the same view.
        if (holder == null) {
            final View inflate = View.inflate(mContext, R.layout.view_item_order_detail_wait_receive_foot, null);
            holder = new ViewHolder(inflate);
        }
        bindData(mContext, holder, isHead);
        return holder.continer;
    }

    protected void bindData(Context mContext, ViewHolder holder, boolean isLastChild) {
        // getClickListener comes from AbsChildItem and is reattached on each bind.
        holder.btn.setOnClickListener(getClickListener());
        // A null btnStr leaves whatever caption the button already has, from the layout or from an
        // earlier setLeftPay or setLeftPart call.
        if (btnStr != null) {
            holder.btn.setText(btnStr);
        }
        setShouldPayMoney(mContext, shouldPayMoney);
    }

    public void setBtnStr(String btnStr) {
        this.btnStr = btnStr;
    }

    /**
     * Requires getView to have run, because holder is used without a check. A negative num such as
     * -3.2 is shown as "0.0"; any other value goes through NumberUtil.formatAfterPointTwo. Also
     * sets the caption to 提交订单.
     */
    public void setLeftPay(Context context, double num) {
        String payLeft = context.getString(R.string.order_detail_should_pay);
        if (num < 0) {
            holder.beforeMoneyTv.setText(payLeft);
            holder.moneyTv.setText("0.0");
        } else {
            holder.beforeMoneyTv.setText(payLeft);
            holder.moneyTv.setText(NumberUtil.formatAfterPointTwo(num));
        }
        holder.btn.setText("提交订单");
    }

    /**
     * Same clamping as setLeftPay, but it uses the order_detail_should_pay_money label, logs num,
     * and sets the caption 确认拼单.
     */
    public void setLeftPart(Context context, double num) {
        String payLeft = context.getString(R.string.order_detail_should_pay_money);
        if (num < 0) {
            holder.beforeMoneyTv.setText(payLeft);
            holder.moneyTv.setText("0.0");
        } else {
            LogUtil.i("sftest", num + "");
            holder.beforeMoneyTv.setText(payLeft);
            holder.moneyTv.setText(NumberUtil.formatAfterPointTwo(num));
        }
        holder.btn.setText("确认拼单");
    }


    /**
     * Same label and clamping as setLeftPay, but the button caption is left unchanged.
     */
    public void setLeftMoneyOnly(Context context, double num) {
        String payLeft = context.getString(R.string.order_detail_should_pay);
        if (num < 0) {
            holder.beforeMoneyTv.setText(payLeft);
            holder.moneyTv.setText("0.0");
        } else {
            holder.beforeMoneyTv.setText(payLeft);
            holder.moneyTv.setText("" + NumberUtil.formatAfterPointTwo(num));
        }
    }



    /**
     * The label depends on the global BaseApplication.isActivityGoods flag:
     * order_detail_should_pay_money when it is true, order_detail_should_pay otherwise. The amount
     * is formatted by NumberUtil.formatAfterPointTwoWithout. Views are written only when the
     * holder exists and flag is still true.
     */
    public void setShouldPayMoney(Context context, String shouldPayMoney) {
        this.shouldPayMoney = shouldPayMoney;
        if(BaseApplication.isActivityGoods){
            if (holder != null && holder.moneyTv != null && flag) {
                String payLeft = context.getString(R.string.order_detail_should_pay_money);
                holder.beforeMoneyTv.setText(payLeft);
                holder.moneyTv.setText(NumberUtil.formatAfterPointTwoWithout(shouldPayMoney));
                flag = false;
            }
        }
        else{
            if (holder != null && holder.moneyTv != null && flag) {
                String payLeft = context.getString(R.string.order_detail_should_pay);
                holder.beforeMoneyTv.setText(payLeft);
                holder.moneyTv.setText(NumberUtil.formatAfterPointTwoWithout(shouldPayMoney));
                flag = false;
            }
        }

    }

    protected class ViewHolder extends AbsViewHolder {
        private TextView btn;
        public TextView beforeMoneyTv;
        public TextView moneyTv;

        public ViewHolder(View rootView) {
            super(rootView);
            beforeMoneyTv = (TextView) rootView.findViewById(R.id.before_order_detail_should_pay);
            moneyTv = (TextView) rootView.findViewById(R.id.order_detail_should_pay);
            btn = (TextView) rootView.findViewById(R.id.order_detail_btn);
        }
    }
}
