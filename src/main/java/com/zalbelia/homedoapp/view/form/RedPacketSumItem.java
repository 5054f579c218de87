/*
 * Builds the red-packet summary row for a settlement page. The left text is filled with the packet
 * count and the quota. The right-aligned text shows the amount still to pay: the total score minus
 * the quota, floored at zero. getView reads the fields only when the row is built, so setter calls
 * made afterwards appear only once the row is built again.
 */
package com.zalbelia.homedoapp.view.form;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;

/**
 * 兑换结算的红包汇总：使用的红包个数和抵扣额度，以及还需支付的积分
 */
public class RedPacketSumItem extends FormItem {

    private long totalScore;
    private long settleId;
    private int redPacketCount;
    private int redPacketQuota;

    public void setTotalScore(long totalScore) {
        this.totalScore = totalScore;
    }

    public long getTotalScore() {
        return totalScore;
    }

    public void setSettleId(long settleId) {
        this.settleId = settleId;
    }

    /**
     * @param count 使用的红包个数
     * @param quota 红包抵扣的额度
     */
    public void setRedPackets(int count, int quota) {
        this.redPacketCount = count;
        this.redPacketQuota = quota;
    }

    public int getRedPacketQuota() {
        return redPacketQuota;
    }

    @Override
    public View getView(Context context, boolean isLastItem, View convertView, ViewGroup parent) {
        LinearLayout row = createRow(context);
        // Zero width with weight 1 makes the summary text take all the width left over, which
        // pushes the pay amount to the right end.
        row.addView(createText(context, context.getString(R.string.vw_red_packet_sum, redPacketCount, redPacketQuota),
                Color.parseColor("#333333"), 14), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // Pay amount is the total minus the quota and never goes below zero: a total of 500 with a
        // quota of 120 shows 380, and a total of 500 with a quota of 800 shows 0.
        TextView payView = createText(context, String.valueOf(Math.max(0, totalScore - redPacketQuota)), Color.parseColor("#E4393C"), 15);
        payView.setGravity(Gravity.END);
        row.addView(payView);
        return row;
    }
}
