package com.zalbelia.homedoapp.view.weight;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;

/**
 * 验证码页面重新发送按钮的倒计时：60秒内显示“N秒后重新发送”并不可点，结束后恢复可点并显示finishText
 */
public class SmsCodeTimerNew extends CountDownTimer {

    private static final long TOTAL_TIME = 60 * 1000;
    private static final long INTERVAL = 1000;

    private final TextView button;
    private final String finishText;
    private final int finishColor;
    private final int countingColor;

    /**
     * @param button        重新发送按钮
     * @param finishText    倒计时结束后按钮的文字
     * @param finishColor   倒计时结束后按钮的文字颜色
     * @param countingColor 倒计时中按钮的文字颜色
     */
    public SmsCodeTimerNew(TextView button, String finishText, int finishColor, int countingColor) {
        super(TOTAL_TIME, INTERVAL);
        this.button = button;
        this.finishText = finishText;
        this.finishColor = finishColor;
        this.countingColor = countingColor;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        button.setTextColor(countingColor);
        button.setText(button.getContext().getString(R.string.vw_sms_code_countdown, millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setTextColor(finishColor);
        button.setText(finishText);
    }
}
