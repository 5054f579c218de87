/*
 * A phone-number input row with a button that requests an SMS code and a countdown timer bound to
 * that button. Each edit updates a clear button through the shared isFocus flag, recomputes
 * whether the request button is enabled, and forwards trimmed text to an optional
 * IInputCheckListener. A click on the request button only calls ISmsCodeLayoutListener.getSmsCode.
 * The public setTimer starts the countdown and the public stopTimer ends it early. Attributes for
 * the hint, colors, background and clear icon are read in the constructor and applied in
 * onFinishInflate.
 */
package com.zalbelia.homedoapp.view.user;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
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

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.interfaces.user.login.IInputCheckListener;
import com.zalbelia.homedoapp.view.weight.SmsCodeTimer;

public class SmsCodeLayoutLive extends RelativeLayout {

    /**
     * The exact trimmed length that lets the request button be enabled.
     */
    private static final int PHONENUM_LENGTH = 11;

    private EditText mInputPhoneEt;

    private ImageView mDelBt;

    private String mInputHint;

    private Drawable layoutBg;

    private ISmsCodeLayoutListener mListener;

    private IInputCheckListener mTextListener;

    private Button mGetSmsCodeBt;

    private Context mContext;

    /**
     * Created lazily by setTimer or finishTimer and bound to mGetSmsCodeBt, so the button's
     * enabled state depends both on the text check and on this timer.
     */
    private SmsCodeTimer mTimer;

    /**
     * The last focus state seen by the focus listener; false until the field first gains focus.
     */
    private boolean isFocus;

    private int textColor;
    private int hintColor;
    private Drawable deleteSrc;
    private LinearLayout inputLayout;

    private RelativeLayout rootLayout;

    /**
     * Keeps the context for the timer's string and colors, but inflates no layout.
     */
    public SmsCodeLayoutLive(Context context) {
        super(context);
        this.mContext = context;
    }

    public SmsCodeLayoutLive(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_sms_code_layout_live, this, true);
        this.mContext = context;
        initTypeArray(context, attrs);
    }

    private void addListener() {

        mInputPhoneEt.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean hasFocus) {

                if (hasFocus && !TextUtils.isEmpty(mInputPhoneEt.getText().toString())) {
                    mDelBt.setVisibility(View.VISIBLE);
                } else {
                    mDelBt.setVisibility(View.INVISIBLE);
                }
                isFocus = hasFocus;
            }
        });
        mInputPhoneEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Runs against the text before the edit. afterTextChanged repeats the check with
                // the new text, so the final visibility reflects the edited content.
                delButtonStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {
                delButtonStatus();
                // Re-evaluated on every edit, so the button becomes enabled as soon as the number
                // reaches the required length, unless the timer status blocks it.
                getSmsCodeButtonStyle();
                String content = s.toString().trim();
                checkListener(content);

            }
        });

        mDelBt.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                mInputPhoneEt.setText("");

            }
        });

        mGetSmsCodeBt.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                // Requesting the code is delegated, and the countdown does not start here. Without
                // a listener the click has no effect.
                if (mListener != null) {
                    mListener.getSmsCode();
                }

            }
        });
    }

    private void checkListener(String content) {
        if (mTextListener != null) {
            mTextListener.onChanged(content);
        }
    }

    private void delButtonStatus() {
        if (isFocus) {
            String content = mInputPhoneEt.getText().toString();

            if (TextUtils.isEmpty(content)) {
                mDelBt.setVisibility(View.GONE);
            } else {
                mDelBt.setVisibility(View.VISIBLE);
            }
        } else {
            mDelBt.setVisibility(View.GONE);
        }

    }

    private void finishTimer() {
        if (mTimer == null) {
            mTimer = new SmsCodeTimer(mGetSmsCodeBt, mContext.getString(R.string.send_sms_again), mContext
                    .getResources().getColor(R.color.white), mContext.getResources().getColor(
                    R.color.white));
        }
        // cancel stops pending ticks, and the direct onFinish call runs the timer's finish
        // handling at once instead of waiting for the countdown to end.
        mTimer.cancel();
        mTimer.onFinish();
    }

    public String getContent() {
        return mInputPhoneEt.getText().toString();
    }

    private void getSmsCodeButtonStyle() {
        String phoneNum = mInputPhoneEt.getText().toString().trim();

        // For example, a 10-character entry or an empty field disables the button. An 11-character
        // entry enables it unless mTimer exists and getStatus returns true. Only the length is
        // checked, not the characters.
        if (TextUtils.isEmpty(phoneNum) || phoneNum.length() != PHONENUM_LENGTH) {
            mGetSmsCodeBt.setEnabled(false);
        } else {
            if (mTimer != null && mTimer.getStatus()) {
                mGetSmsCodeBt.setEnabled(false);
            } else {
                mGetSmsCodeBt.setEnabled(true);
            }
        }
    }

    /**
     * Indices in the SmsCodeLayoutLayout styleable: 0 is the hint, 2 the hint color, 6 the text
     * color, 5 the root background and 1 the clear icon. Both colors fall back to white.
     */
    private void initTypeArray(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SmsCodeLayoutLayout);
        mInputHint = typedArray.getString(0);
        hintColor = typedArray.getColor(2, getResources().getColor(
                R.color.white));
        textColor = typedArray.getColor(6, getResources().getColor(
                R.color.white));
        layoutBg = typedArray.getDrawable(5);
        deleteSrc = typedArray.getDrawable(1);
        typedArray.recycle();

    }

    private void initView() {

        mInputPhoneEt = (EditText)findViewById(R.id.input_content);
        mInputPhoneEt.setHint(mInputHint);
        mInputPhoneEt.setTextColor(textColor);
        mInputPhoneEt.setHintTextColor(hintColor);
        mGetSmsCodeBt = (Button)findViewById(R.id.get_sms_code);
        mDelBt = (ImageView)findViewById(R.id.del_button);
        inputLayout = (LinearLayout)findViewById(R.id.input_layout);
        rootLayout = (RelativeLayout)findViewById(R.id.root_layout);
        // If the background attribute is absent, layoutBg is null and this removes the background.
        rootLayout.setBackground(layoutBg);
        // Starts disabled because the empty field cannot meet the length rule.
        mGetSmsCodeBt.setEnabled(false);
        mDelBt.setVisibility(View.GONE);
        mDelBt.setImageDrawable(deleteSrc);
        addListener();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    public void setContent(String txt) {
    	mInputPhoneEt.setText(txt);
    }

    public void setContentHint(String content) {
        mInputPhoneEt.setHint(content);
    }

    public void setOnInputCheckListener(IInputCheckListener mIinputCheckListener) {
        this.mTextListener = mIinputCheckListener;
    }

    public void setOnSmsCodeLayoutListener(ISmsCodeLayoutListener mInitMethod) {
        this.mListener = mInitMethod;
    }

    /**
     * Reuses one timer instance across calls, always bound to the same button, label and colors.
     */
    public void setTimer() {
        if (mTimer == null) {
            mTimer = new SmsCodeTimer(mGetSmsCodeBt, mContext.getString(R.string.send_sms_again), mContext
                    .getResources().getColor(R.color.white), mContext.getResources().getColor(
                    R.color.white));
        }
        mTimer.start();
    }

    public void showError() {
        if (rootLayout != null) {
            rootLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.bottom_red_bg_shape));
        }
    }

    public void showNormal() {
        if (rootLayout != null) {
            rootLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.bottom_grey_bg_shape));
        }
    }

    /**
     * Goes through finishTimer, which creates the timer first if none exists, so the finish
     * handling still runs.
     */
    public void stopTimer() {
        finishTimer();
    }

    public interface ISmsCodeLayoutListener {
        public void getSmsCode();
    }

}
