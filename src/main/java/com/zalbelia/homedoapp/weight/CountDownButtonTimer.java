/*
 * Runs a text button through a 60 second countdown that ticks every second. Each tick disables the
 * button, switches it to the counting color and shows the remaining seconds. onFinish re-enables
 * it with the finish text and the normal color, and the counting flag mirrors that state for
 * callers.
 */
package com.zalbelia.homedoapp.weight;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 发送验证码按钮的倒计时：计时中按钮不可点，显示剩余秒数；结束后恢复按钮文字
 */
public class CountDownButtonTimer extends CountDownTimer {

    private static final long TOTAL_TIME = 60 * 1000;
    private static final long INTERVAL = 1000;

    private final TextView button;
    private final String finishText;
    private final int normalColor;
    private final int countingColor;
    /**
     * Becomes true only when onTick first runs, not when start() is called, so it reads false
     * until the first tick arrives.
     */
    private boolean counting;

    /**
     * @param button        发送验证码的按钮
     * @param finishText    倒计时结束后按钮的文字
     * @param normalColor   倒计时结束后按钮的文字颜色
     * @param countingColor 倒计时中按钮的文字颜色
     */
    public CountDownButtonTimer(TextView button, String finishText, int normalColor, int countingColor) {
        super(TOTAL_TIME, INTERVAL);
        this.button = button;
        this.finishText = finishText;
        this.normalColor = normalColor;
        this.countingColor = countingColor;
    }

    /**
     * 是否正在倒计时
     */
    public boolean isCounting() {
        return counting;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        counting = true;
        button.setEnabled(false);
        button.setTextColor(countingColor);
        // Integer division truncates, so 59500 ms left shows as 59s.
        button.setText("重新发送(" + millisUntilFinished / 1000 + "s)");
    }

    @Override
    public void onFinish() {
        counting = false;
        button.setEnabled(true);
        button.setTextColor(normalColor);
        button.setText(finishText);
    }
}
