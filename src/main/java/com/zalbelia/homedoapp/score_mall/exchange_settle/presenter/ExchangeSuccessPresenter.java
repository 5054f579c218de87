/*
 * Binds the exchange-success screen: writes the order number and service phone into the window's
 * views and forwards the three taps to ExchangeSuccessView. Call attachActivity and setExchangeNo
 * before showResult, which reads both once and does not refresh them later.
 */
package com.zalbelia.homedoapp.score_mall.exchange_settle.presenter;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;

/**
 * 兑换成功页：显示兑换单号和客服电话；"继续兑换"回积分商城，"查看河币"去我的河币，点电话拨打客服。
 */
public class ExchangeSuccessPresenter {

    private Window window;
    private ExchangeSuccessView view;
    /**
     * Only used to read the phone string resource; if it is null, showResult throws.
     */
    private Activity activity;
    private String exchangeNo;

    public ExchangeSuccessPresenter(Window window, ExchangeSuccessView view) {
        this.window = window;
        this.view = view;
    }

    public void attachActivity(Activity activity) {
        this.activity = activity;
    }

    public void setExchangeNo(String exchangeNo) {
        this.exchangeNo = exchangeNo;
    }

    /**
     * Sets listeners on every call, replacing any earlier ones.
     */
    public void showResult() {
        ((TextView) window.findViewById(R.id.exchange_success_no)).setText(exchangeNo);
        final String phone = activity.getString(R.string.pay_success_tel_no);
        TextView phoneText = (TextView) window.findViewById(R.id.exchange_success_phone);
        phoneText.setText(phone);
        // Example: a displayed "12-34" is dialed as "1234"; the shown text keeps the dashes.
        phoneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 拨号时去掉号码里的"-"
                view.dialPhone(phone.replace("-", ""));
            }
        });
        window.findViewById(R.id.exchange_success_go_mall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.goToScoreMall();
            }
        });
        window.findViewById(R.id.exchange_success_go_money).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.goToZalbeLiaMoney();
            }
        });
    }

    public interface ExchangeSuccessView {
        void dialPhone(String phone);

        void goToScoreMall();

        void goToZalbeLiaMoney();
    }
}
