/*
 * Password input with an optional title, a CheckBox that toggles visibility, and a clear button.
 * As in the other input layouts, title and hint attributes are read in the constructor and applied
 * to the views in onFinishInflate. The field starts with its text shown until the CheckBox changes
 * state. Focus and text listeners share the focused flag, so the clear button shows only for a
 * focused, non-empty field. Each edit reports the trimmed text to the InputCheckListener.
 */
package com.zalbelia.homedoapp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;

public class TitleCircleInputPwdLayout extends RelativeLayout {

    private TextView titleView;


    private EditText inputView;
    private ImageView clearButton;

    private CheckBox passwordSwitch;


    private float minTitleWidth;


    private boolean titleVisible;


    private String hintText;
    private String titleText;
    /**
     * Last focus state seen by the focus listener; updateClearButton needs it because text changes
     * do not report focus.
     */
    private boolean focused;
    private InputCheckListener checkListener;


    public TitleCircleInputPwdLayout(Context context) {
        super(context);
    }

    public TitleCircleInputPwdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_circle_title_input_pwd_layout, this, true);

        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleInputLayout);
        // Indexed reads from the TitleInputLayout styleable. An absent width stays 0, and an
        // absent visibility means no title.
        minTitleWidth = array.getDimension(5, minTitleWidth);
        titleVisible = array.getBoolean(2, false);
        titleText = array.getString(3);
        hintText = array.getString(0);
        array.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views exist only after inflation finishes, so they are bound here rather than in
        // the constructor.
        initViews();
    }

    public void setOnInputCheckListener(InputCheckListener l) {
        checkListener = l;
    }

    private void notifyInputCheck(String content) {
        if (checkListener != null) {
            checkListener.onInputCheck(content);
        }
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.title);
        if (titleVisible) {
            titleView.setVisibility(VISIBLE);
            titleView.setText(titleText);
            titleView.setMinWidth((int) minTitleWidth);
        } else {
            titleView.setVisibility(GONE);
        }
        inputView = (EditText) findViewById(R.id.input_content);
        inputView.setHint(hintText);
        // The text starts visible whatever the CheckBox's initial state. The switch takes effect
        // only once it changes, because its listener is attached afterwards.
        inputView.setTransformationMethod(HideReturnsTransformationMethod
                .getInstance());
        passwordSwitch = (CheckBox) findViewById(R.id.password_switch);
        clearButton = (ImageView) findViewById(R.id.del_button);
        clearButton.setVisibility(GONE);

        bindListeners();
    }

    private void updateClearButton() {
        if (focused && !TextUtils.isEmpty(inputView.getText().toString())) {
            clearButton.setVisibility(VISIBLE);
        } else {
            clearButton.setVisibility(GONE);
        }
    }

    private void bindListeners() {

        // Checked hides the password, unchecked shows it.
        passwordSwitch
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    @Instrumented
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                        if (isChecked) {
                            inputView
                                    .setTransformationMethod(PasswordTransformationMethod.getInstance());
                            // Both branches move the cursor back to the end after swapping the
                            // display, so typing continues after the last character.
                            inputView
                                    .setSelection(inputView.getText().length());
                        } else {
                            inputView
                                    .setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                            inputView
                                    .setSelection(inputView.getText().length());
                        }
                    }
                });

        inputView.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus uses INVISIBLE, which keeps the button's space; the text watcher
                // hides it with GONE.
                if (hasFocus && !TextUtils.isEmpty(inputView.getText().toString())) {
                    clearButton.setVisibility(VISIBLE);
                } else {
                    clearButton.setVisibility(INVISIBLE);
                }
                focused = hasFocus;
            }
        });

        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearButton();
                // The text is trimmed before reporting, so a field holding only spaces is reported
                // as "".
                notifyInputCheck(s.toString().trim());
            }
        });

        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // setText("") fires afterTextChanged, so the listener is told the field is now
                // empty.
                inputView.setText("");
                clearButton.setVisibility(GONE);
            }
        });
    }

    public void setTitle(int sid) {
        titleView.setText(sid);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setContentHint(int sid) {
        inputView.setHint(sid);
    }

    public void setContentHint(String hint) {
        inputView.setHint(hint);
    }

    public void setContent(String content) {
        // content must not be null, because its length places the cursor. Focus is requested after
        // the text is set, so the focus listener sees the new text and shows the clear button when
        // it is non-empty.
        inputView.setText(content);
        inputView.setSelection(content.length());
        inputView.requestFocus();
    }

    public String getInputText() {
        // Returns the raw, untrimmed text, unlike the value passed to the listener.
        return inputView.getText().toString();
    }

}
