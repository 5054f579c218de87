/*
 * Renders the card-and-voucher block of an order detail screen from a list of vouchers, showing
 * only the first voucher's number, secret and validity period. getView builds the holder once,
 * refills it through bindData, and sets three click handlers on each call. Two handlers copy the
 * first voucher's number or secret to the clipboard, and the third hands the whole list to a
 * registered OnCallBackListener. A summary line with the voucher count, and the separator above
 * it, appear only when there is more than one voucher.
 */
package com.zalbelia.homedoapp.view.member.form;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.member.GetOrderDetailsResult;
import com.zalbelia.homedoapp.business.findgoods.adapter.AbsViewHolder;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.List;

/**
 * @desc:卡券
 */

public class CardCouponChildItemView extends AbsGroupItem {
    /**
     * Built on the first getView and kept for the item's lifetime; convertView is never used, so
     * this item always returns the same view.
     */
    private ViewHolder holder;
    private List<GetOrderDetailsResult.CardVoucherList> cardVoucherLists;
    private Context context;

    @Override
    public Object getChildItem() {
        return null;
    }

    @Override
    public void setChildItem(Object object) {

    }


    /**
     * Receives the full voucher list when the summary line is tapped; register it through
     * setListener.
     */
    public interface OnCallBackListener {
        void onGoCardDetailListener(List<GetOrderDetailsResult.CardVoucherList> cardVoucherLists);
    }

    private OnCallBackListener listener;

    public CardCouponChildItemView(Context context, List<GetOrderDetailsResult.CardVoucherList> cardVoucherLists) {
        this.context = context;
        this.cardVoucherLists = cardVoucherLists;
    }

    @Override
    public View getView(final Context context, boolean isLastChild, View convertView, ViewGroup parent) {
        // Inflating with a null parent means the layout root's layout params are not applied at
        // inflation time.
        if (holder == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.card_coupon_child_item_view, null);
            holder = new ViewHolder(view);
        }

        bindData(holder);

        // Handlers are reassigned on every call, replacing the previous ones, and each reads
        // cardVoucherLists only when clicked.
        holder.cardNumberCopy.setOnClickListener((view) -> {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // Nothing is copied and no toast is shown when the clipboard service is missing or the
            // list is null or empty; an empty code is copied as an empty string.
            if (cm != null && cardVoucherLists != null && !cardVoucherLists.isEmpty()) {
                GetOrderDetailsResult.CardVoucherList cardVoucherList = cardVoucherLists.get(0);
                ClipData clip = ClipData.newPlainText(null, TextUtils.isEmpty(cardVoucherList.getCardCode()) ? "" : cardVoucherList.getCardCode());
                cm.setPrimaryClip(clip);
                ToastUtils.show("复制成功");
            }
        });
        holder.cardPassCopy.setOnClickListener((view) -> {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (cm != null && cardVoucherLists != null && !cardVoucherLists.isEmpty()) {
                GetOrderDetailsResult.CardVoucherList cardVoucherList = cardVoucherLists.get(0);
                ClipData clip = ClipData.newPlainText(null, TextUtils.isEmpty(cardVoucherList.getCardSecret()) ? "" : cardVoucherList.getCardSecret());
                cm.setPrimaryClip(clip);
                ToastUtils.show("复制成功");
            }
        });

        holder.cardDetail.setOnClickListener((view) -> {
            // The summary line is GONE unless there are at least two vouchers, but this handler
            // itself only checks that a listener is set and the list is non-null.
            if (listener != null && cardVoucherLists != null) {
                listener.onGoCardDetailListener(cardVoucherLists);
            }
        });

        return holder.continer;
    }

    /**
     * Every text and both visibilities are written on each call, in both branches, so state left
     * by an earlier list does not linger on the reused holder.
     */
    private void bindData(ViewHolder holder) {
        String cardPassEmpty = "卡     密：";
        String cardTimeEmpty = "有效期：";
        String cardNumberEmpty = "卡     号：";

        // With no vouchers only the bare labels are shown; line goes INVISIBLE so it keeps its
        // space, while cardDetail is removed from layout.
        if (cardVoucherLists == null || cardVoucherLists.isEmpty()) {
            holder.cardNumber.setText("卡     号：");
            holder.cardPass.setText("卡     密：");
            holder.cardTime.setText("有效期：");
            holder.line.setVisibility(View.INVISIBLE);
            holder.cardDetail.setVisibility(View.GONE);
            return;
        }

        GetOrderDetailsResult.CardVoucherList cardVoucherList = cardVoucherLists.get(0);

        // Each row shows its label followed by the value, or the label alone when the value is
        // null or empty.
        holder.cardNumber.setText(!TextUtils.isEmpty(cardVoucherList.getCardCode()) ? "卡     号："
                + cardVoucherList.getCardCode() : cardNumberEmpty);

        holder.cardPass.setText(!TextUtils.isEmpty(cardVoucherList.getCardSecret()) ? "卡     密："
                + cardVoucherList.getCardSecret() : cardPassEmpty);

        holder.cardTime.setText(!TextUtils.isEmpty(cardVoucherList.getEffectiveTime()) ? "有效期："
                + cardVoucherList.getEffectiveTime() : cardTimeEmpty);
        // Example: with three vouchers the summary is the 14dp dark label followed by a 12dp grey
        // suffix built from the size 3; with exactly one, the summary stays hidden.
        if (cardVoucherLists.size() > 1) {
            String goodsList = "商品清单";
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(goodsList);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#222222")), 0, goodsList.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(14, true), 0, goodsList.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            String qtyText = "（共" + cardVoucherLists.size() + "张）";
            SpannableStringBuilder spannableStringBuilderQtys = new SpannableStringBuilder(qtyText);
            spannableStringBuilderQtys.setSpan(new ForegroundColorSpan(Color.parseColor("#555555")), 0, qtyText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableStringBuilderQtys.setSpan(new AbsoluteSizeSpan(12, true), 0, qtyText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            holder.cardDetail.setText(spannableStringBuilder.append(spannableStringBuilderQtys));
            holder.line.setVisibility(View.VISIBLE);
            holder.cardDetail.setVisibility(View.VISIBLE);
        } else {
            holder.line.setVisibility(View.INVISIBLE);
            holder.cardDetail.setVisibility(View.GONE);
        }
    }

    /**
     * Caches the text fields and separator line found in the inflated layout so bindData does not
     * look them up again.
     */
    protected class ViewHolder extends AbsViewHolder {
        private TextView cardNumber, cardNumberCopy, cardPass, cardPassCopy, cardTime, cardDetail;
        private View line;

        public ViewHolder(View itemView) {
            super(itemView);
            cardNumber = (TextView) itemView.findViewById(R.id.card_number);
            cardNumberCopy = (TextView) itemView.findViewById(R.id.card_number_copy);
            cardPass = (TextView) itemView.findViewById(R.id.card_pass);
            cardPassCopy = (TextView) itemView.findViewById(R.id.card_pass_copy);
            cardTime = (TextView) itemView.findViewById(R.id.card_time);
            cardDetail = (TextView) itemView.findViewById(R.id.card_detail);
            line = itemView.findViewById(R.id.line);
        }
    }

    public void setListener(OnCallBackListener listener) {
        this.listener = listener;
    }
}
