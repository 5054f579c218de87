/*
 * An input row for a verification code: the user types into an EditText while a TextView shows the
 * expected code, and vertifyCode compares the two. The expected code comes either from setCode or,
 * when the self-create attribute is true, from CodeUtil through setVertifyBySelf; each click on
 * the change link picks between these sources. As in the password row, attributes are read in the
 * constructor and applied after inflation. Text edits drive a clear button and forward trimmed
 * text to an optional IInputCheckListener, and showError and showNormal swap the row background.
 */
package com.zalbelia.homedoapp.view.user;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.interfaces.user.login.IInputCheckListener;
import com.zalbelia.homedoapp.utils.CodeUtil;
import com.zalbelia.homedoapp.utils.LogUtil;

public class IconVertifyCodeLayout extends RelativeLayout {
    private ImageView mIconIv;

    private EditText mInputContentEt;

    private String mInputHint;

    private Bitmap mIcon;

    private float mTextMinSize;

    private boolean mIsShowTitle;

    /**
     * Expected code. It stays null until setCode or setVertifyBySelf runs, and vertifyCode needs
     * it set.
     */
    private String mCode;

    private IInputCheckListener mListener;

    /**
     * Read from attribute index 0; decides whether the change link regenerates the code locally or
     * notifies changeListener.
     */
    private boolean isSelfCreate;

    private TextView mCodeTv;

    private TextView mChangeTv;

    private ImageView delBtn;

    private RelativeLayout rootLayout;

    public IconVertifyCodeLayout(Context context) {
        super(context);
    }

    public IconVertifyCodeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_icon_input_code_layout, this, true);
        initTypeArray(context, attrs);
    }

    private void addListener() {
        mInputContentEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Unlike the password row, this ignores focus: any non-empty text shows the clear
                // button and empty text hides it.
                if (s != null && s.length() > 0) {
                    delBtn.setVisibility(View.VISIBLE);
                } else {
                    delBtn.setVisibility(View.GONE);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString().trim();
                checkListener(content);

            }
        });
        delBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                // The resulting text change hides the button and reports an empty string to the
                // listener.
                mInputContentEt.setText("");
            }
        });

        mChangeTv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                // When isSelfCreate is false and no ChangeVerifyCodeListener is set, the click
                // does nothing.
                if (isSelfCreate) {
                    setVertifyBySelf();
                } else {
                    if (changeListener != null) {
                        changeListener.onClickChange();
                    }
                }
            }
        });
    }
    public void setChangeListener(ChangeVerifyCodeListener listener) {
        changeListener = listener;
    }
    private ChangeVerifyCodeListener changeListener;

    private void checkListener(String content) {
        if (mListener != null) {
            mListener.onChanged(content);
        }
    }

    public String getContent() {
        return mInputContentEt.getText().toString();
    }

    /**
     * Indices are positions in the IconInputCodeLayout styleable: 6 gates the icon, 5 supplies its
     * bitmap, 1 the hint and 0 isSelfCreate.
     */
    private void initTypeArray(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IconInputCodeLayout);
        mTextMinSize = typedArray.getDimension(4, mTextMinSize);
        mIsShowTitle = typedArray.getBoolean(6, false);
        mIcon = BitmapFactory.decodeResource(context.getResources(),
                typedArray.getResourceId(5, 0));
        mInputHint = typedArray.getString(1);
        isSelfCreate = typedArray.getBoolean(0, false);
        typedArray.recycle();
    }

    private void initView() {
        rootLayout = (RelativeLayout)findViewById(R.id.outer_layout);

        mIconIv = (ImageView)findViewById(R.id.icon);
        if (mIsShowTitle) {
            mIconIv.setVisibility(View.VISIBLE);
            mIconIv.setImageBitmap(mIcon);
        } else {
            mIconIv.setVisibility(View.GONE);
        }

        mInputContentEt = (EditText)findViewById(R.id.input_content);
        LogUtil.e("tuxingyanzhengma", "----" + mInputHint);
        mInputContentEt.setHint(mInputHint);
        mCodeTv = (TextView)findViewById(R.id.code);
        delBtn = (ImageView)findViewById(R.id.dele_all_iv);
        mChangeTv = (TextView)findViewById(R.id.change);
        addListener();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    public void setCode(String code) {
        this.mCode = code;
        mCodeTv.setText(code);
    }

    public void setContent(String txt) {
    	mInputContentEt.setText(txt);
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

    public void setTitle(int resId) {
        mIconIv.setImageResource(resId);
    }

    /**
     * Builds a new code with CodeUtil, stores it as the expected value and displays it. This
     * replaces any code set earlier by setCode.
     */
    public void setVertifyBySelf() {
        CodeUtil codeUtil = new CodeUtil();
        String code = String.valueOf(codeUtil.getCode(4));
        this.mCode = code;
        mCodeTv.setText(code);
    }

    /**
     * rootLayout is only found in initView, so before inflation completes both background methods
     * do nothing.
     */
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
     * Trims the typed text and compares it without regard to case. For example, expected "aB3k"
     * and input " AB3K " gives true, while empty input gives false for any non-empty expected
     * code.
     */
    public boolean vertifyCode() {

        String alertCode = mInputContentEt.getText().toString().trim();

        return mCode.equalsIgnoreCase(alertCode);
    }

    /**
     * Receives change-link clicks when isSelfCreate is false.
     */
    public interface ChangeVerifyCodeListener {
        public void onClickChange();
    }

}
