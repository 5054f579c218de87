/*
 * A password input row built on RelativeLayout: it inflates its own layout and reads styled
 * attributes in the constructor, then wires an icon, an EditText, a show/hide CheckBox and a clear
 * button in onFinishInflate. The attribute fields must therefore be filled before initView runs.
 * Text edits, focus changes and the clear button all set the clear button's visibility through the
 * shared isFocus flag. Every edit also passes the trimmed text to an optional IInputCheckListener.
 */
package com.zalbelia.homedoapp.view.user;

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

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.interfaces.user.login.IInputCheckListener;

public class IconInputPwdLayout extends RelativeLayout {

    private ImageView mIconIv;

    private EditText mInputContentEt;

    private ImageView mDeleteBt;

    private String mInputHint;

    private Bitmap icon;

    private float mTextMinSize;

    private boolean mIsShowTitle;

    private CheckBox mIsShowPwdBt;

    private IInputCheckListener mListener;

    private boolean isFocus;

    /**
     * Unlike the two-argument constructor, this inflates no layout and reads no attributes.
     */
    public IconInputPwdLayout(Context context) {
        super(context);
    }

    public IconInputPwdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true makes this layout the parent of the inflated children, which initView
        // later finds with findViewById.
        LayoutInflater.from(context).inflate(R.layout.view_icon_input_pwd_layout, this, true);
        initTypeArray(context, attrs);
    }

    private void addListener() {

        mIsShowPwdBt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checked applies password masking and unchecked shows the text plainly. Each
                // branch moves the cursor back to the end, because swapping the transformation
                // method can reposition it.
                if (b) {
                    mInputContentEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mInputContentEt.setSelection(mInputContentEt.getText().length());
                } else {
                    mInputContentEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mInputContentEt.setSelection(mInputContentEt.getText().length());
                }
            }
        });

        mInputContentEt.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean hasFocus) {

                // Shows the clear button only when the field gains focus with text present; losing
                // focus hides it with INVISIBLE, which keeps its space. isFocus is recorded for
                // delButtonStatus, which reads it on later edits.
                if (hasFocus && !TextUtils.isEmpty(mInputContentEt.getText().toString())) {
                    mDeleteBt.setVisibility(View.VISIBLE);
                } else {
                    mDeleteBt.setVisibility(View.INVISIBLE);
                }
                isFocus = hasFocus;
            }
        });
        mInputContentEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including setText from clearContent, setContent and the
                // clear button. The listener therefore also hears programmatic changes, such as an
                // empty string after clearing.
                delButtonStatus();

                String content = s.toString().trim();
                checkListener(content);

            }
        });

        mDeleteBt.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                // setText triggers afterTextChanged, which already reports empty text and hides
                // the button when focused. The explicit GONE keeps the button hidden whatever the
                // focus state.
                mInputContentEt.setText("");
                mDeleteBt.setVisibility(View.GONE);
            }
        });
    }

    private void checkListener(String content) {
        if (mListener != null) {
            mListener.onChanged(content);
        }
    }

    /**
     * Before any focus event isFocus is false, so the button stays GONE. For example, focused with
     * text "ab" gives VISIBLE, and focused after deleting everything gives GONE.
     */
    private void delButtonStatus() {
        if (isFocus) {
            String content = mInputContentEt.getText().toString();

            if (TextUtils.isEmpty(content)) {
                mDeleteBt.setVisibility(View.GONE);
            } else {
                mDeleteBt.setVisibility(View.VISIBLE);
            }
        } else {
            mDeleteBt.setVisibility(View.GONE);
        }

    }

    public String getContent() {
        return mInputContentEt.getText().toString();
    }

    /**
     * Attributes are fetched by index from the IconInputLayout styleable: index 7 gates the icon,
     * index 6 supplies its bitmap and index 0 the hint. recycle releases the TypedArray, so no
     * reads may follow it.
     */
    private void initTypeArray(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IconInputLayout);
        mTextMinSize = typedArray.getDimension(5, mTextMinSize);
        mIsShowTitle = typedArray.getBoolean(7, false);
        icon = BitmapFactory.decodeResource(getResources(),
                typedArray.getResourceId(6, 0));
        mInputHint = typedArray.getString(0);
        typedArray.recycle();
    }

    private void initView() {
        mIconIv = (ImageView)findViewById(R.id.icon);
        if (mIsShowTitle) {
            mIconIv.setVisibility(View.VISIBLE);
            mIconIv.setImageBitmap(icon);
        } else {
            mIconIv.setVisibility(View.GONE);
        }

        mInputContentEt = (EditText)findViewById(R.id.input_content);
        mInputContentEt.setHint(mInputHint);
        // The field starts unmasked; masking only happens once the CheckBox reports checked.
        mInputContentEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        mIsShowPwdBt = (CheckBox)findViewById(R.id.password_switch);

        mDeleteBt = (ImageView)findViewById(R.id.del_button);
        mDeleteBt.setVisibility(View.GONE);
        addListener();
    }
    public void clearContent() {
        mInputContentEt.setText("");
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    /**
     * Puts the cursor at the end of the new text. requestFocus then fires the focus listener if
     * focus was elsewhere, which shows the clear button when txt is non-empty. txt must not be
     * null because txt.length() is read.
     */
    public void setContent(String txt) {
    	mInputContentEt.setText(txt);
    	mInputContentEt.setSelection(txt.length());
    	mInputContentEt.requestFocus();
    }

    public void setContentHint(int content) {
        mInputContentEt.setHint(content);
    }

    public void setContentHint(String content) {
        mInputContentEt.setHint(content);
    }

    public void setOnInputCheckListener(IInputCheckListener mIinputCheckListener) {
        this.mListener = mIinputCheckListener;
    }
    
    // 设置密码框显隐按钮样式
    public void setPwdEyeMode(){
    	if(mIsShowPwdBt != null){
    		mIsShowPwdBt.setButtonDrawable(R.drawable.login_button_eye_nomal);
    	}
    }

    /**
     * Replaces the icon image but not its visibility, so the icon stays hidden when the attribute
     * at index 7 was false.
     */
    public void setTitle(int resId) {
        mIconIv.setImageResource(resId);
    }

}
