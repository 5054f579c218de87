/*
 * Builds an input row made of a text field, a delete icon and a button that asks a listener for a
 * verification code. The two-argument constructor inflates the child layout and reads styled
 * attributes. onFinishInflate then finds the children, applies those values and wires listeners,
 * so public methods other than showError and showNormal depend on it having run. Text edits drive
 * the delete icon's visibility, the code button's enabled state and an optional
 * IInputCheckListener. setTimer and stopTimer drive one shared SmsCodeTimer on the code button,
 * and while it reports running the button stays disabled.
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

/**
 * 邮件地址,验证码的一个布局
 */
public class EmailCodeLayout extends RelativeLayout{
    private Context mContext;
    private String mInputHint;
    private int textColor;
    private int hintColor;
    private Drawable layoutBg;
    private Drawable deleteSrc;
    private LinearLayout inputLayout;
    private RelativeLayout rootLayout;
    private EditText mInputPhoneEt;
    private Button mGetSmsCodeBt;
    private ImageView mDelBt;
    private boolean isFocus;
    private IInputCheckListener mTextListener;
    private SmsCodeTimer mTimer;
    private static final int PHONENUM_LENGTH = 11;
    private IEmailCodeLayoutListener mListener;

    public EmailCodeLayout(Context context) {
        super(context);
        // No layout is inflated here, and onFinishInflate runs only for views inflated from XML,
        // so the child view fields stay null for views built with this constructor.
        this.mContext = context;
    }

    public EmailCodeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this view as root makes the inflated children its descendants, which is
        // what lets findViewById in initView find them.
        LayoutInflater.from(context).inflate(R.layout.view_email_code_layout, this, true);
        mContext = context;
        initTypeArray(context, attrs);
    }
    /**
     * 获取layout的布局属性
     * @param context
     * @param attrs
     */
    private void initTypeArray(Context context, AttributeSet attrs){
        // The indices are positions in the R.styleable.EmailCodeLayout array and must match its
        // attribute order; a missing color falls back to white and a missing drawable to null.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EmailCodeLayout);
        mInputHint = a.getString(0);
        hintColor = a.getColor(2, getResources().getColor(R.color.white));
        textColor = a.getColor(6, getResources().getColor(R.color.white));
        layoutBg = a.getDrawable(5);
        deleteSrc = a.getDrawable(1);
        a.recycle();
    }

    private void initView(){
        mInputPhoneEt = (EditText)findViewById(R.id.input_content);
        mInputPhoneEt.setHint(mInputHint);
        mInputPhoneEt.setTextColor(textColor);
        mInputPhoneEt.setHintTextColor(hintColor);
        mGetSmsCodeBt = (Button)findViewById(R.id.get_sms_code);
        mDelBt = (ImageView)findViewById(R.id.del_button);
        inputLayout = (LinearLayout)findViewById(R.id.input_layout);
        rootLayout = (RelativeLayout)findViewById(R.id.root_layout);
        rootLayout.setBackground(layoutBg);
        // Starts disabled because the field starts empty, the same state getSmsCodeButtonStyle
        // computes for empty text.
        mGetSmsCodeBt.setEnabled(false);
        mDelBt.setVisibility(GONE);
        mDelBt.setImageDrawable(deleteSrc);
        addListener();
    }

    private void addListener(){
        mInputPhoneEt.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On gaining focus with text the icon is shown; otherwise it is hidden with
                // INVISIBLE, which keeps its layout space, while delButtonStatus hides it with
                // GONE.
                if(hasFocus && !TextUtils.isEmpty(mInputPhoneEt.getText().toString())){
                    mDelBt.setVisibility(VISIBLE);
                }else{
                    mDelBt.setVisibility(INVISIBLE);
                }
                // Stored because the text watcher gets no focus argument and needs it to apply the
                // same rule.
                isFocus = hasFocus;
            }
        });

        mInputPhoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // This runs on the text before the edit, and afterTextChanged recomputes on the
                // new text, e.g. the first character typed into a focused empty field gives GONE
                // here and VISIBLE afterwards.
                delButtonStatus();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                delButtonStatus();
                getSmsCodeButtonStyle();
                // Listeners receive the trimmed text, whereas getContent returns the text
                // untrimmed.
                checkListener(s.toString().trim());
            }
        });

        mDelBt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the watcher, which hides the icon, disables the code
                // button and reports an empty string.
                mInputPhoneEt.setText("");
            }
        });

        mGetSmsCodeBt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click only notifies the listener; nothing here starts the countdown, so
                // setTimer has to be called separately.
                if(mListener!=null)
                mListener.getSmsCode();
            }
        });
    }

    private void checkListener(String string){
        if(mTextListener != null){
            mTextListener.onChanged(string);
        }
    }

    private void delButtonStatus(){
        if(isFocus && !TextUtils.isEmpty(mInputPhoneEt.getText().toString())){
            mDelBt.setVisibility(VISIBLE);
        }else{
            mDelBt.setVisibility(GONE);
        }
    }

    /**
     * Creates the timer if setTimer never ran, cancels any countdown and then calls onFinish
     * directly, so the end state that method gives the button applies at once.
     */
    private void finishTimer(){
        if(mTimer == null){
            mTimer = new SmsCodeTimer(mGetSmsCodeBt,mContext.getString(R.string.send_sms_again),
                    mContext.getResources().getColor(R.color.white), mContext.getResources().getColor(R.color.white));
        }
        mTimer.cancel();
        mTimer.onFinish();
    }

    private void getSmsCodeButtonStyle(){
        //验证序列，首先验证输入是否为空，然后验证sms的timer是否正在工作，在判断按获取sms键的样式
        if(!TextUtils.isEmpty(mInputPhoneEt.getText().toString().trim())){
            // A running timer takes precedence over non-empty text, so a new request cannot be
            // made during the countdown.
            if(mTimer!=null && (mTimer.getStatus())){
                mGetSmsCodeBt.setEnabled(false);
                return;
            }else{
                mGetSmsCodeBt.setEnabled(true);
                return;
            }
        }else{
            // Reached for empty or whitespace-only text; e.g. a single space leaves this button
            // disabled while delButtonStatus, which does not trim, still shows the delete icon.
            mGetSmsCodeBt.setEnabled(false);
            return;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children inflated by the constructor exist by now, which is why lookups and listener
        // setup happen here and not in the constructor.
        initView();
    }

    public void setOnEmailCodeLayoutListener(IEmailCodeLayoutListener l){
        this.mListener = l;
    }

    public void setContentHint(String hint){
        mInputPhoneEt.setHint(hint);
    }

    public void setLayoutBg(Drawable drawable){
        rootLayout.setBackground(drawable);
    }

    public interface IEmailCodeLayoutListener{
        void getSmsCode();
    }

    public void setContent(String string){
        mInputPhoneEt.setText(string);
    }

    public String getContent(){
        return mInputPhoneEt.getText().toString();
    }

    public void setOnInputCheckListener(IInputCheckListener listener){
        this.mTextListener = listener;
    }

    public void setTimer(){
        if(mTimer == null){
            // These locals shadow the attribute colors, so the timer gets white for both whatever
            // the XML sets.
            int hintColor = mContext.getResources().getColor(R.color.white);
            int textColor = mContext.getResources().getColor(R.color.white);
            mTimer = new SmsCodeTimer(mGetSmsCodeBt, mContext.getString(R.string.send_sms_again), hintColor, textColor);
        }
        // The same timer instance is reused on every call, so its state is shared with finishTimer
        // and getSmsCodeButtonStyle.
        mTimer.start();
    }

    public void stopTimer(){
        finishTimer();
    }

    /**
     * 显示错误提示框
     */
    public void showError() {
        // The null check makes this a no-op before initView, and if initView runs later it
        // replaces this background with the attribute drawable.
        if(rootLayout!=null)
        rootLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.bottom_red_bg_shape));
    }

    /**
     * 显示正常文本框
     */
    public void showNormal() {
        if(rootLayout!=null)
        rootLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.bottom_grey_bg_shape));
    }
}
