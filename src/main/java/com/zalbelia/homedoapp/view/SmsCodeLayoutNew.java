/*
 * Text input whose send button only notifies OnSendCodeClickListener; the countdown starts only
 * when the owner calls setTimer. The send button starts disabled and is enabled only for an
 * 11-character trimmed entry with no countdown running. The clear button shows only while the
 * field has both focus and text, tracked through inputFocused. Edits also pass the trimmed text to
 * the InputCheckListener. The red and grey backgrounds apply to the root layout.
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
public class SmsCodeLayoutNew extends RelativeLayout {
    private EditText inputEditText;
    private Button sendCodeButton;
    private ImageView clearButton;
    /**
     * Created on the first setTimer call with the send_sms_again label and reused afterwards.
     */
    private CountDownButtonTimer countDownButtonTimer;
    private InputCheckListener inputCheckListener;
    private OnSendCodeClickListener listener;
    private Context context;
    private LinearLayout inputLayout;
    /**
     * The view that setRedBackground and setGreyBackground restyle.
     */
    private RelativeLayout rootLayout;
    //edittext是否获取焦点
    private boolean inputFocused;

    /**
     * Does not inflate, so initViews never runs and every view field stays null.
     */
    public SmsCodeLayoutNew(Context context) {
        super(context);
        this.context = context;
    }

    public SmsCodeLayoutNew(Context context, AttributeSet attr) {
        super(context, attr);
        // attachToRoot true makes the inflated views children of this layout so initViews can find
        // them.
        LayoutInflater.from(context).inflate(R.layout.view_sms_code_layout_new, this, true);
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
        rootLayout = (RelativeLayout) findViewById(R.id.root_layout);

        // Starting state regardless of any inflated text: send disabled, clear hidden with GONE.
        sendCodeButton.setEnabled(false);
        clearButton.setVisibility(View.GONE);

        this.bindListeners();
    }

    private void updateClearButton() {
        String content = inputEditText.getText().toString();
        // Depends on inputFocused, which only the focus listener sets, so text entered before the
        // field ever gains focus keeps the clear button hidden.
        if (inputFocused && !TextUtils.isEmpty(content)) {
            clearButton.setVisibility(View.VISIBLE);
        } else {
            clearButton.setVisibility(View.GONE);
        }
    }

    private void updateSendButton() {
        String content = inputEditText.getText().toString().trim();
        // Length is checked after trim: eleven characters with surrounding spaces enable the
        // button, while 10 or 12 disable it.
        if (TextUtils.isEmpty(content) || !(content.length() == 11)) {
            sendCodeButton.setEnabled(false);
        } else {
            // A running countdown keeps send disabled; this is rechecked only on text changes.
            if (this.countDownButtonTimer != null && this.countDownButtonTimer.isCounting()) {
                sendCodeButton.setEnabled(false);
            } else {
                sendCodeButton.setEnabled(true);
            }
        }
    }

    private void bindListeners() {

        inputEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Tests hasFocus directly because inputFocused is updated afterwards. This path
                // hides with INVISIBLE, while updateClearButton hides with GONE.
                if (hasFocus && !TextUtils.isEmpty(inputEditText.getText().toString())) {
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    clearButton.setVisibility(View.INVISIBLE);
                }
                inputFocused = hasFocus;
            }
        });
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
                inputEditText.setText("");
            }
        });

        sendCodeButton.setOnClickListener(new OnClickListener() {
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Only notifies the owner; no countdown starts here.
                if (listener != null)
                    listener.onSendCodeClick();
            }
        });
    }

    public void setContent(String content) {
        inputEditText.setText(content);
    }

    public String getContent() {
        return inputEditText.getText().toString();
    }

    public void setOnSmsCodeLayoutListener(OnSendCodeClickListener listener) {
        this.listener = listener;
    }

    public void setContentHint(String content) {
        inputEditText.setHint(content);
    }

    /**
     * The only path that starts the countdown; later calls call start() on the same timer.
     */
    public void setTimer() {
        if (this.countDownButtonTimer == null) {
            int textColor = context.getResources().getColor(R.color.C1);
            int textColor2 = context.getResources().getColor(R.color.C1);
            this.countDownButtonTimer = new CountDownButtonTimer(sendCodeButton, context.getString(R.string.send_sms_again), textColor, textColor2);
        }
        this.countDownButtonTimer.start();
    }


    public void setRedBackground() {
        // The null check covers calls made before inflation.
        if (rootLayout != null) {
            rootLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.bottom_red_bg_shape));
        }
    }

    public void setGreyBackground() {
        if (rootLayout != null) {
            rootLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.bottom_grey_bg_shape));
        }
    }


    public interface OnSendCodeClickListener {
        //获取验证码
        void onSendCodeClick();
    }
}
