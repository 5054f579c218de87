/*
 * Labelled password input with a CheckBox that toggles whether the text is shown. Both
 * constructors inflate the layout and read attributes. The one-argument constructor binds views at
 * once, while XML inflation binds them in onFinishInflate. The title is shown unless an attribute
 * turns it off, and every edit sends the trimmed text to the InputCheckListener. No transformation
 * is set at startup, so the text's first appearance comes from the inflated layout until the
 * switch is toggled.
 */
package com.zalbelia.homedoapp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;

public class TitleInputPwdLayout extends RelativeLayout {

    private TextView titleView;


    private EditText inputView;


    private CheckBox passwordSwitch;


    private float minTitleWidth;


    private boolean titleVisible;


    private String hintText;


    private String titleText;

    private InputCheckListener checkListener;


    public TitleInputPwdLayout(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_title_input_pwd_layout, this, true);

        // readAttributes still runs with no attribute set, so the fields receive their fallback
        // values.
        readAttributes(context, null);
        // Code-built instances do not pass through onFinishInflate, so the views are bound here.
        initViews();
    }


    public TitleInputPwdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_title_input_pwd_layout, this, true);

        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleInputLayout);
        minTitleWidth = array.getDimension(5, minTitleWidth);
        // Indexed styleable reads; the title defaults to visible, and a missing width stays 0.
        titleVisible = array.getBoolean(2, true);
        titleText = array.getString(3);
        hintText = array.getString(0);
        array.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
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
        passwordSwitch = (CheckBox) findViewById(R.id.password_switch);

        bindListeners();
    }

    private void bindListeners() {

        // Checked shows the password, unchecked hides it.
        passwordSwitch
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    @Instrumented
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                        if (isChecked) {
                            inputView
                                    .setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                            // Both branches move the cursor back to the end after the display
                            // changes, so typing continues after the last character.
                            inputView
                                    .setSelection(inputView.getText().length());
                        } else {
                            inputView
                                    .setTransformationMethod(PasswordTransformationMethod.getInstance());
                            inputView
                                    .setSelection(inputView.getText().length());
                        }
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
                // This layout has no clear button, so an edit only reports its trimmed text, e.g.
                // " x " as "x".
                notifyInputCheck(s.toString().trim());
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
        // content must not be null, because its length places the cursor; the field takes focus
        // after the text and cursor are set.
        inputView.setText(content);
        inputView.setSelection(content.length());
        inputView.requestFocus();
    }

    public String getInputText() {
        // Returns the untrimmed text, unlike the value passed to the listener.
        return inputView.getText().toString();
    }

}
