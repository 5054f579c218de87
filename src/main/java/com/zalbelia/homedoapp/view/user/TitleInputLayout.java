/*
 * Provides a plain text form field made of an optional title, a text input and a clear button. The
 * attribute-set constructor inflates the layout and reads the styled attributes. initView then
 * binds the children, applies those attributes and attaches the listeners; it runs from
 * onFinishInflate when the view is inflated from XML, or directly from the single-argument
 * constructor. The clear button depends only on whether text is present, each edit sends the
 * trimmed text to an optional listener, and showError and showNormal swap the root background.
 */
package com.zalbelia.homedoapp.view.user;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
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
import com.zalbelia.homedoapp.utils.LogUtil;

public class TitleInputLayout extends RelativeLayout {

    private RelativeLayout rootLayout;


    private TextView mTitleTv;
    private EditText mInputContentEt;
    private ImageView mDeleteBt;

    private float mTextMinSize;
    private boolean mIsShowTitle;
    private String mTitleString;
    private String mContent;
    private String mInputHint;

    private IInputCheckListener mListener;

    private void addListener() {

        mInputContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Before the change this reflects the old text; afterTextChanged then sets the
                // state for the new text.
                delButtonStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {
                delButtonStatus();
                // Trimming means "  x " reaches the listener as "x".
                checkListener(s.toString().trim());
            }
        });

        mDeleteBt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text runs the watcher, which refreshes the button and reports "";
                // GONE is then applied on top.
                mInputContentEt.setText("");
                mDeleteBt.setVisibility(GONE);
            }
        });
    }

    private void checkListener(String str){
        if(mListener != null){
            mListener.onChanged(str);
        }
    }

    /**
     * Unlike the password field, this ignores focus, and an empty input hides the button while
     * keeping its space (INVISIBLE).
     */
    private void delButtonStatus() {
        if (TextUtils.isEmpty(mInputContentEt.getText().toString())) {
            mDeleteBt.setVisibility(INVISIBLE);
        } else {
            mDeleteBt.setVisibility(VISIBLE);
        }
    }

    private void initTypeArray(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TitleInputLayout);
        mTextMinSize = ta.getDimension(9, mTextMinSize);
        // Here the title is shown by default when the attribute is absent, while the password
        // field hides it by default.
        mIsShowTitle = ta.getBoolean(4, true);
        mTitleString = ta.getString(7);
        mInputHint = ta.getString(0);
        ta.recycle();
    }

    private void initView() {
        LogUtil.i("TAG","TITLE\u3000input init");

        rootLayout = (RelativeLayout) findViewById(R.id.outer_layout);

        mTitleTv = (TextView) findViewById(R.id.title);
        if (mIsShowTitle) {
            mTitleTv.setVisibility(View.VISIBLE);
            mTitleTv.setText(mTitleString);
            mTitleTv.setMinWidth((int) mTextMinSize);
        } else {
            mTitleTv.setVisibility(View.GONE);
        }
        mInputContentEt = (EditText) findViewById(R.id.input_content);
        mInputContentEt.setHint(mInputHint);
        mDeleteBt = (ImageView) findViewById(R.id.del_button);
        // The initial visibility follows any text already present after inflation.
        delButtonStatus();

        addListener();
    }

    public String getContent() {
        mContent = mInputContentEt.getText().toString();
        return mInputContentEt.getText().toString();
    }

    public TitleInputLayout(Context context) {
        // Delegating with null attributes inflates the layout and takes the attribute defaults;
        // initView then runs here directly.
        this(context, null);
        initView();
    }

    public TitleInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_title_input_layout, this, true);
        initTypeArray(context, attrs);
    }

    public void setContentHint(int resid) {
        mInputContentEt.setHint(resid);
    }

    public void setContentHint(String string) {
        mInputContentEt.setHint(string);
    }

    public void setContent(String string) {
        // Null or empty input becomes "", so setText and setSelection(string.length()) always get
        // a string.
        if(TextUtils.isEmpty(string))
            string = "";

        mInputContentEt.setText(string);
        mInputContentEt.setSelection(string.length());
        // setFilters replaces any filters set earlier, including any from XML. The filter
        // installed returns null, which InputFilter treats as keeping the typed text unchanged.
        mInputContentEt.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                return null;
            }
        }});

    }

    public void setInputType(int inputType) {
        // The field is made single-line first, and the given input type is then applied on top.
        mInputContentEt.setSingleLine();
        mInputContentEt.setInputType(inputType);
    }

    @Override
    protected void onFinishInflate() {
        LogUtil.i("TAG","TITLE\u3000input onFinishInflate");
        super.onFinishInflate();
        initView();
    }

    public void setOnInputCheckListener(IInputCheckListener listener){
        this.mListener = listener;
    }

    public void setTitle(String title) {
        mTitleTv.setText(title);
    }

    public void setTitle(int resid) {
        mTitleTv.setText(resid);
    }

    public void showError() {
        // rootLayout is assigned only in initView, so this and showNormal do nothing before that
        // point.
        if (rootLayout != null)
            rootLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.bottom_red_bg_shape));
    }

    public void showNormal() {
        if (rootLayout != null)
            rootLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.bottom_grey_bg_shape));
    }
}
