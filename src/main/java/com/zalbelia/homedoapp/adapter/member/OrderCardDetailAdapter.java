/*
 * Shows card voucher rows with the card number, the secret and the validity period. Each row has
 * two copy buttons that pass the matching text to an optional callback.
 */
package com.zalbelia.homedoapp.adapter.member;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.bean.member.GetOrderDetailsResult;

public class OrderCardDetailAdapter extends CommonRecyclerAdapter<GetOrderDetailsResult.CardVoucherList> {

    /**
     * 构造方法
     *
     * @param context  上下文
     * @param layoutId 布局文件ID
     */
    public OrderCardDetailAdapter(Context context, int layoutId) {
        super(context, null, layoutId);
    }
    /**
     * This is optional; while it is null, the copy buttons do nothing.
     */
    private OnCallBackListener listener;


    @Override
    protected void bindItem(CommonViewHolder holder, int position, final GetOrderDetailsResult.CardVoucherList cardVoucher) {
        if (cardVoucher == null) {
            return;
        }
        // An empty value shows only the label, so the row never displays the text "null".
        if(TextUtils.isEmpty(cardVoucher.getCardCode())){
            holder.setText(R.id.card_number,"卡     号：");
        }else{
            holder.setText(R.id.card_number,"卡     号："+cardVoucher.getCardCode());
        }
        if(TextUtils.isEmpty(cardVoucher.getCardSecret())){
            holder.setText(R.id.card_pass,"卡     密：");
        }else{
            holder.setText(R.id.card_pass,"卡     密："+cardVoucher.getCardSecret());
        }
        if(TextUtils.isEmpty(cardVoucher.getEffectiveTime())){
            holder.setText(R.id.card_time,"有效期：");
        }else{
            holder.setText(R.id.card_time,"有效期："+cardVoucher.getEffectiveTime());
        }

        holder.setViewVisibilityOrGoneStatus(R.id.card_detail,false);
        holder.getView(R.id.card_number_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // An empty card code is passed on as an empty string, so the callback never
                    // receives null.
                    listener.onCopyListener(TextUtils.isEmpty(cardVoucher.getCardCode())?"":cardVoucher.getCardCode());
                }
            }
        });
        holder.getView(R.id.card_pass_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCopyListener(TextUtils.isEmpty(cardVoucher.getCardSecret())?"":cardVoucher.getCardSecret());
                }
            }
        });
    }

    public void setListener(OnCallBackListener listener) {
        this.listener = listener;
    }

    public interface OnCallBackListener{

        void onCopyListener(String copyStr);
    }
}
