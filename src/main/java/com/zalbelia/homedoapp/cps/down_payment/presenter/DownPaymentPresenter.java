/*
 * Splits a demand amount into payment stages. The constructor shows the amount and creation time
 * and wires the stage and submit rows. setPaymentInfo supplies the first-payment rate and the
 * stage options, and setSelectedStage records the user's choice. submit then turns amount, rate
 * and stage count into AtageCommitBean rows passed to submitStages. The shared state is the
 * amount, the rate, the options list and the selected stage label.
 */
package com.zalbelia.homedoapp.cps.down_payment.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.cps.down_payment.bean.AtageCommitBean;
import com.zalbelia.homedoapp.cps.net.payment.bean.PaymentInfoResult;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 首付款支付：显示金额和首付比例，选择分期后计算各期的比例和金额。
 * 不分期时一次付清；分N期时第一期按首付比例，其余各期平分剩下的部分
 */
public class DownPaymentPresenter {

    public interface DownPaymentView {
        void submitStages(String rate, List<AtageCommitBean> data);

        /**
         * Receives the presenter's own options list and the current selection label.
         */
        void openStageSelection(ArrayList<String> periods, String s);
    }

    private static final String NO_STAGE = "不分期";

    private DownPaymentView view;
    private String amount;
    private String firstPayRate;
    private ArrayList<String> periods = new ArrayList<>();
    private String selectedStage = NO_STAGE;
    private TextView stageText;
    private TextView rateText;

    public DownPaymentPresenter(Activity activity, Window window, String amount, String createTime) {
        this.amount = amount;
        ((TextView) window.findViewById(R.id.down_payment_amount)).setText("需求金额：￥" + (amount == null ? "" : amount));
        ((TextView) window.findViewById(R.id.down_payment_create_time)).setText("发布时间：" + (createTime == null ? "" : createTime));
        rateText = (TextView) window.findViewById(R.id.down_payment_rate);
        stageText = (TextView) window.findViewById(R.id.down_payment_stage);
        stageText.setText(selectedStage);
        window.findViewById(R.id.down_payment_stage_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (view != null) {
                    view.openStageSelection(periods, selectedStage);
                }
            }
        });
        window.findViewById(R.id.down_payment_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // submit calls the view directly, so this check keeps it from running before
                // setView.
                if (view != null) {
                    submit();
                }
            }
        });
    }

    public void setView(DownPaymentView view) {
        this.view = view;
    }

    public void setPaymentInfo(PaymentInfoResult result) {
        if (result == null) {
            return;
        }
        firstPayRate = result.getFirstPayRate();
        periods.clear();
        if (result.getPeriods() != null) {
            periods.addAll(result.getPeriods());
        }
        // The rate is a fraction, so "0.3" displays as 30%, and an empty rate clears the text. A
        // non-numeric rate makes the BigDecimal constructor throw NumberFormatException.
        rateText.setText(TextUtils.isEmpty(firstPayRate) ? "" : "首付比例：" + new BigDecimal(firstPayRate).multiply(new BigDecimal(100)).stripTrailingZeros().toPlainString() + "%");
    }

    /**
     * 分期页返回的选择：不分期、分二期、分三期、分四期
     */
    public void setSelectedStage(String stage) {
        // Null or empty input falls back to the no-stage label.
        selectedStage = TextUtils.isEmpty(stage) ? NO_STAGE : stage;
        stageText.setText(selectedStage);
    }

    private int stageCount() {
        // Any label other than the three known ones, including the no-stage label, counts as one
        // payment.
        switch (selectedStage) {
            case "分二期":
                return 2;
            case "分三期":
                return 3;
            case "分四期":
                return 4;
            default:
                return 1;
        }
    }

    private void submit() {
        int count = stageCount();
        List<AtageCommitBean> stages = new ArrayList<>();
        // An empty amount is treated as 0; a non-numeric amount makes the BigDecimal constructor
        // throw.
        BigDecimal total = new BigDecimal(TextUtils.isEmpty(amount) ? "0" : amount);
        // Without a rate the stages cannot be split, so the whole amount is paid at once with rate
        // 1, and an empty rate string is sent.
        if (count == 1 || TextUtils.isEmpty(firstPayRate)) {
            stages.add(stage(1, BigDecimal.ONE, total));
            view.submitStages("", stages);
            return;
        }
        BigDecimal first = new BigDecimal(firstPayRate);
        // Splits the remaining share evenly and rounds it to four places: rate "0.3" with three
        // stages gives (1 - 0.3) / 2 = 0.3500.
        BigDecimal rest = BigDecimal.ONE.subtract(first).divide(new BigDecimal(count - 1), 4, RoundingMode.HALF_UP);
        // With amount "10000" this gives stage 1 at 3000.00 and stages 2 and 3 at 3500.00 each.
        stages.add(stage(1, first, total));
        for (int i = 2; i <= count; i++) {
            stages.add(stage(i, rest, total));
        }
        view.submitStages(firstPayRate, stages);
    }

    private AtageCommitBean stage(int index, BigDecimal rate, BigDecimal total) {
        AtageCommitBean bean = new AtageCommitBean();
        bean.setStage(index);
        // Trailing zeros are dropped from the rate string, so 0.3500 becomes "0.35" and 1 becomes
        // "1"; the amount is rounded half-up to cents.
        bean.setRate(rate.stripTrailingZeros().toPlainString());
        bean.setAmount(total.multiply(rate).setScale(2, RoundingMode.HALF_UP).toPlainString());
        return bean;
    }
}
