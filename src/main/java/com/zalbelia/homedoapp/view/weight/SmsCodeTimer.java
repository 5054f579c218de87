package com.zalbelia.homedoapp.view.weight;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的倒计时：60秒内按钮不可点并显示剩余秒数，结束后恢复可点并显示finishText
 */
public class SmsCodeTimer extends CountDownTimer {

    private static final long TOTAL_TIME = 60 * 1000;
    private static final long INTERVAL = 1000;

    private final TextView button;
    private final String finishText;
    private final int finishColor;
    private final int countingColor;
    /**
     * 是否正在倒计时
     */
    private boolean counting;

    /**
     * @param button        获取验证码按钮
     * @param finishText    倒计时结束后按钮的文字
     * @param finishColor   倒计时结束后按钮的文字颜色
     * @param countingColor 倒计时中按钮的文字颜色
     */
    public SmsCodeTimer(TextView button, String finishText, int finishColor, int countingColor) {
        super(TOTAL_TIME, INTERVAL);
        this.button = button;
        this.finishText = finishText;
        this.finishColor = finishColor;
        this.countingColor = countingColor;
    }

    /**
     * @return 正在倒计时返回true
     */
    public boolean getStatus() {
        return counting;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        counting = true;
        button.setEnabled(false);
        button.setTextColor(countingColor);
        button.setText((millisUntilFinished / 1000) + "s");
    }

    @Override
    public void onFinish() {
        counting = false;
        button.setEnabled(true);
        button.setTextColor(finishColor);
        button.setText(finishText);
    }
}
