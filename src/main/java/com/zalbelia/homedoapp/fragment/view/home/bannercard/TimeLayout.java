/*
 * Card view that inflates its own layout, shows an item's images, names and price, and runs a
 * one-second CountDownTimer when the item has a positive countdown. setData always cancels any
 * running timer first, so rebinding never leaves two timers writing to timerView. The listener, if
 * set, is told when a countdown ends. finishTimer stops the countdown without notifying it.
 */
package com.zalbelia.homedoapp.fragment.view.home.bannercard;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.NewMainIndexResult;

import java.util.Locale;

/**
 * 首页尾货卡片：背景图、商品图、名称、价格，有倒计时的商品显示剩余时间，倒计时结束时回调
 */
public class TimeLayout extends LinearLayout {

    /**
     * 显示倒计时的控件
     */
    public TextView timerView;
    private final ImageView backgroundView;
    private final ImageView goodsImageView;
    private final TextView nameView;
    private final TextView subNameView;
    private final TextView priceView;
    /**
     * Null whenever no countdown is running.
     */
    private CountDownTimer countDownTimer;
    /**
     * May be null; onFinish checks it before calling.
     */
    private CallBackListener listener;

    public TimeLayout(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.vw_tail_time_layout, this, true);
        backgroundView = (ImageView) findViewById(R.id.vw_tail_background);
        goodsImageView = (ImageView) findViewById(R.id.vw_tail_goods_image);
        nameView = (TextView) findViewById(R.id.vw_tail_goods_name);
        subNameView = (TextView) findViewById(R.id.vw_tail_goods_sub_name);
        priceView = (TextView) findViewById(R.id.vw_tail_goods_price);
        timerView = (TextView) findViewById(R.id.vw_tail_timer);
    }

    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }

    /**
     * @param item     尾货商品
     * @param imageUrl 卡片背景图
     */
    public void setData(NewMainIndexResult.TailGoodsRespItemResps item, String imageUrl) {
        // The background comes from the given URL and the goods image from the item.
        Glide.with(getContext()).load(imageUrl).into(backgroundView);
        Glide.with(getContext()).load(item.getPicUrl()).into(goodsImageView);
        nameView.setText(item.getName());
        subNameView.setText(item.getSubName());
        // The price is formatted through the vw_price string resource.
        priceView.setText(getContext().getString(R.string.vw_price, item.getPrice()));
        finishTimer();
        // The timer shows only when the flag is set and the count is positive; otherwise it is
        // hidden.
        if (item.isHavaCountDown() && item.getCountDown() > 0) {
            timerView.setVisibility(View.VISIBLE);
            // countDown的单位为秒
            countDownTimer = new CountDownTimer(item.getCountDown() * 1000L, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long seconds = millisUntilFinished / 1000;
                    // 3725 seconds shows as 01:02:05. Hours do not wrap, so a count of 100 hours
                    // or more shows three hour digits.
                    timerView.setText(String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
                }

                @Override
                public void onFinish() {
                    // Ticks stop before reaching zero, so the final value is written here.
                    timerView.setText("00:00:00");
                    if (listener != null) {
                        listener.onTimerFinish();
                    }
                }
            }.start();
        } else {
            timerView.setVisibility(View.GONE);
        }
    }

    /**
     * 取消倒计时
     */
    public void finishTimer() {
        if (countDownTimer != null) {
            // cancel does not run onFinish, so the listener is not called for a cancelled
            // countdown.
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public interface CallBackListener {
        void onTimerFinish();
    }
}
