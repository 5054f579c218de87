/*
 * Text input with a clear button and a send-code button. Each edit refreshes the clear button,
 * which shows only when there is text. It also refreshes the send button, which is enabled only
 * for an 11-character trimmed entry while no countdown runs. Finally it passes the trimmed text to
 * the InputCheckListener. Pressing send asks OnSendCodeListener.canSendCode, and on true starts a
 * CountDownButtonTimer on the button; resetTimer cancels it and calls its onFinish. Views exist
 * only after onFinishInflate.
 */
package com.zalbelia.homedoapp.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.weight.CountDownButtonTimer;

/**
 * 获取验证码
 */
public class SmsCodeLayout extends RelativeLayout {
    private EditText inputEditText;
    private Button sendCodeButton;
    private ImageView clearButton;
    /**
     * Created lazily by whichever of startTimer or stopTimer runs first, so that first call fixes
     * the timer's colors and label.
     */
    private CountDownButtonTimer countDownButtonTimer;
    private InputCheckListener inputCheckListener;
    private OnSendCodeListener sendCodeListener;
    private Context context;
    private LinearLayout inputLayout;


    /**
     * Does not inflate, so initViews never runs and every view field stays null.
     */
    public SmsCodeLayout(Context context) {
        super(context);
        this.context = context;
    }

    public SmsCodeLayout(Context context, AttributeSet attr) {
        super(context, attr);
        // attachToRoot true makes the inflated views children of this layout so initViews can find
        // them.
        LayoutInflater.from(context).inflate(R.layout.view_sms_code_layout, this, true);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.initViews();
    }

    public void setOnInputCheckListener(InputCheckListener listener) {
        this.inputCheckListener = listener;
    }

    /**
     * The listener is optional; null skips the notification.
     */
    private void onInputChanged(final String newText) {
        if (this.inputCheckListener != null) {
            this.inputCheckListener.onInputCheck(newText);
        }
    }

    private void initViews() {
        inputEditText = (EditText) findViewById(R.id.input_content);
        sendCodeButton = (Button) findViewById(R.id.get_sms_code);
        clearButton = (ImageView) findViewById(R.id.del_button);
        inputLayout = (LinearLayout) findViewById(R.id.input_layout);
        this.bindListeners();
        // Sets the clear button's visibility from any inflated text before the first edit.
        this.updateClearButton();
    }

    private void updateClearButton() {
        String content = inputEditText.getText().toString();
        if (TextUtils.isEmpty(content)) {
            // INVISIBLE keeps the button's space in the layout, so the field doesn't shift as text
            // appears.
            clearButton.setVisibility(View.INVISIBLE);
        } else {
            clearButton.setVisibility(View.VISIBLE);
        }
    }

    private void updateSendButton() {
        String content = inputEditText.getText().toString().trim();
        // Length is checked after trim: "12345678901" with spaces around it enables the button,
        // while 10 or 12 characters disable it.
        if (TextUtils.isEmpty(content) || !(content.length() == 11)) {
            sendCodeButton.setEnabled(false);
        } else {
            // A running countdown keeps the button disabled even for valid input. This check only
            // runs on text changes, not when the countdown ends.
            if (this.countDownButtonTimer != null && this.countDownButtonTimer.isCounting()) {
                sendCodeButton.setEnabled(false);
            } else {
                sendCodeButton.setEnabled(true);
            }
        }
    }

    private void bindListeners() {
        inputEditText.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                updateClearButton();
            }

            public void afterTextChanged(Editable s) {
                updateClearButton();
                updateSendButton();
                // Also fires for setContent and the clear button, since both go through setText.
                onInputChanged(s.toString().trim());
            }
        });
        clearButton.setOnClickListener(new OnClickListener() {
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // setText triggers afterTextChanged, which hides the clear button and disables
                // send.
                inputEditText.setText("");
            }
        });

        sendCodeButton.setOnClickListener(new OnClickListener() {
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // With no listener, or a false answer, the button gets no countdown.
                if (sendCodeListener != null && sendCodeListener.canSendCode()) {
                    startTimer();
                }
            }
        });
    }

    /**
     * Goes through stopTimer, so a timer is created if none existed, then cancelled and finished.
     */
    public void resetTimer() {
        this.stopTimer();
    }

    public void setContent(String content) {
        inputEditText.setText(content);
    }

    public String getContent() {
        return inputEditText.getText().toString();
    }

    public void setOnSmsCodeLayoutListener(OnSendCodeListener listener) {
        this.sendCodeListener = listener;
    }

    public void setContentHint(String content) {
        inputEditText.setHint(content);
    }

    private void startTimer() {
        if (this.countDownButtonTimer == null) {
            // Both colors are C1 here. If stopTimer ran first, the timer was already built with
            // white and C1, and those colors stay.
            int textColor = context.getResources().getColor(R.color.C1);
            int textColor2 = context.getResources().getColor(R.color.C1);

            this.countDownButtonTimer = new CountDownButtonTimer(sendCodeButton, context.getString(R.string.get_verify_code), textColor, textColor2);
        }
        this.countDownButtonTimer.start();
    }

    private void stopTimer() {
        if (this.countDownButtonTimer == null) {
            int textColor = context.getResources().getColor(R.color.white);
            int textColor2 = context.getResources().getColor(R.color.C1);
            this.countDownButtonTimer = new CountDownButtonTimer(sendCodeButton, context.getString(R.string.get_verify_code), textColor, textColor2);
        }
        // cancel stops further ticks, and calling onFinish directly runs the timer's end handling
        // at once.
        this.countDownButtonTimer.cancel();
        this.countDownButtonTimer.onFinish();
    }


    public void setRedBackground() {
        if (inputLayout != null) {
            // The null check covers calls made before inflation.
            inputLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.bottom_red_bg_shape));
        }
    }

    public void setGreyBackground() {
        if (inputLayout != null) {
            inputLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.bottom_grey_bg_shape));
        }
    }

    /**
     * 获取验证码点击监听
     */
    public interface OnSendCodeListener {
        /**
         * 是否能发送验证码
         */
        boolean canSendCode();
    }
}
