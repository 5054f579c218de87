/*
 * A password-style text field with an optional leading icon, an eye switch that masks or reveals
 * the text, and a delete button that clears it. The XML constructor inflates the child layout and
 * reads the styled attributes. onFinishInflate then runs initViews, which applies those values to
 * the children and attaches the listeners, so the attributes must be read before initViews. The
 * delete button's visibility depends on both the focus state, kept in inputFocused, and the
 * current text. Every text change reports the trimmed text to the optional InputCheckListener.
 */
package com.zalbelia.homedoapp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;

public class IconInputPwdLayout extends RelativeLayout {

    private ImageView iconView;
    private EditText inputView;
    private CheckBox passwordSwitch;
    private ImageView deleteButton;

    /**
     * Last focus state seen by the focus listener; updateDeleteButton reads it on each text
     * change, so the button only appears while the field has focus.
     */
    private boolean inputFocused;

    private float iconSize;
    private boolean showIcon;
    private String hint;
    private Bitmap iconBitmap;

    private InputCheckListener inputCheckListener;

    /**
     * Inflates nothing and reads no attributes, so the child fields are set only if initViews
     * later runs.
     */
    public IconInputPwdLayout(Context context) {
        super(context);
    }

    public IconInputPwdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_icon_input_pwd_layout, this, true);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IconInputLayout);
        // An absent dimension keeps the current iconSize, which is still 0 at this point. The
        // indexes passed to the getters are positions inside the IconInputLayout styleable array.
        iconSize = typedArray.getDimension(3, iconSize);
        showIcon = typedArray.getBoolean(5, false);
        iconBitmap = BitmapFactory.decodeResource(getResources(), typedArray.getResourceId(4, 0));
        hint = typedArray.getString(0);
        // The TypedArray may be recycled only after every read above.
        typedArray.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    public void setOnInputCheckListener(InputCheckListener inputCheckListener) {
        this.inputCheckListener = inputCheckListener;
    }

    private void notifyInputCheck(String content) {
        if (inputCheckListener != null) {
            inputCheckListener.onInputCheck(content);
        }
    }

    private void initViews() {
        iconView = (ImageView) findViewById(R.id.icon);
        if (showIcon) {
            iconView.setVisibility(VISIBLE);
            iconView.setImageBitmap(iconBitmap);
        } else {
            iconView.setVisibility(GONE);
        }

        inputView = (EditText) findViewById(R.id.input_content);
        inputView.setHint(hint);
        // The field starts unmasked; the eye switch applies the mask when it is checked.
        inputView.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        passwordSwitch = (CheckBox) findViewById(R.id.password_switch);
        deleteButton = (ImageView) findViewById(R.id.del_button);
        // Hidden at start because the field is empty and not yet focused.
        deleteButton.setVisibility(GONE);
        bindListeners();

    }

    private void updateDeleteButton() {
        // Uses the untrimmed text, so a field holding only spaces still shows the button.
        if (inputFocused && !TextUtils.isEmpty(inputView.getText().toString())) {
            deleteButton.setVisibility(VISIBLE);
        } else {
            deleteButton.setVisibility(GONE);
        }
    }

    /**
     * 密码输入框的眼睛只需要显示眼睛的样式就可以了
     */
    public void setPwdEyeMode() {
        // Before inflation finishes the switch is null, and the call does nothing.
        if (passwordSwitch != null) {
            passwordSwitch.setButtonDrawable(R.drawable.login_button_eye_nomal);
        }
    }

    private void bindListeners() {
        //密码隐藏
        passwordSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Reports the check change to the GrowingIO agent before the handler's own logic
                // runs.
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                // Checked masks the text and unchecked shows it. After the transformation is
                // swapped, the caret is put back after the last character, e.g. index 6 for a
                // six-character entry.
                if (b) {
                    inputView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    inputView.setSelection(inputView.getText().length());
                } else {
                    inputView.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    inputView.setSelection(inputView.getText().length());
                }
            }
        });

        inputView.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFoucs) {
                if (hasFoucs && !TextUtils.isEmpty(inputView.getText().toString())) {
                    deleteButton.setVisibility(VISIBLE);
                } else {
                    // This path hides the button as INVISIBLE, which keeps its space, while the
                    // other paths use GONE.
                    deleteButton.setVisibility(INVISIBLE);
                }
                // Stored after the visibility decision; later text changes read this value through
                // updateDeleteButton.
                inputFocused = hasFoucs;
            }
        });

        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int start, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateDeleteButton();

                // Trimmed before reporting, so "  ab " reaches the listener as "ab".
                notifyInputCheck(editable.toString().trim());
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Clearing the text runs afterTextChanged, which hides the button again and
                // reports an empty string to the listener.
                inputView.setText("");
                deleteButton.setVisibility(GONE);
            }
        });
    }

    public void setTitle(int resId) {
        // Sets the image even when showIcon left the icon GONE, in which case nothing becomes
        // visible.
        iconView.setImageResource(resId);
    }

    public void setContentHint(int resId) {
        inputView.setHint(resId);
    }

    public void setContentHint(String hint) {
        inputView.setHint(hint);
    }

    public void setContent(String content) {
        inputView.setText(content);
        // content must be non-null, since its length places the caret at the end.
        inputView.setSelection(content.length());
        // Taking focus runs the focus listener, which shows the delete button when content is
        // non-empty.
        inputView.requestFocus();
    }

    public String getInput() {
        // Returns the raw text, not the trimmed form passed to the listener callback.
        return inputView.getText().toString();
    }

}
