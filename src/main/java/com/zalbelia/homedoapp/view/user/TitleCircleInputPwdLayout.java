/*
 * Provides a form field made of an optional title, a text input, a show/hide switch for the
 * password and a clear button, and keeps their states in step. The attribute-set constructor
 * inflates the layout and reads the styled attributes. When the view is itself inflated from XML,
 * onFinishInflate then applies those attributes in initView and attaches the listeners, so setters
 * that touch child views need that step first. Each edit sets the typeface by emptiness, refreshes
 * the clear button using the focus flag kept by the focus listener, and passes the trimmed text to
 * an optional listener.
 */
package com.zalbelia.homedoapp.view.user;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.interfaces.user.login.IInputCheckListener;

public class TitleCircleInputPwdLayout extends RelativeLayout {

    private RelativeLayout rootLayout;

    private TextView mTitleTv;
    private EditText mInputContentEt;
    private CheckBox mIsShowPwdBt;
    private ImageView mDeleteBt;

    /**
     * Minimum title width in pixels; it stays 0 unless the attribute is present, because
     * getDimension falls back to the field's current value.
     */
    private float mTextMinSize;
    private boolean mIsShowTitle;
    private String mTitleString;
    private String mInputHint;

    private int hintColor;

    private IInputCheckListener mListener;

    /**
     * This is the last focus state reported by the input's focus listener. delButtonStatus reads
     * it, so edits made while the input is unfocused keep the clear button hidden.
     */
    private boolean isFocus;

    private void addListener() {
        mIsShowPwdBt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean
                    isChecked) {

                // checked hides the password, unchecked shows it
                if (isChecked) {
                    mInputContentEt.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    // Puts the cursor back at the end of the text after the input type is
                    // switched.
                    mInputContentEt.setSelection(mInputContentEt.getText().length());
                } else {
                    mInputContentEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    mInputContentEt.setSelection(mInputContentEt.getText().length());
                }
            }
        });

        mInputContentEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On gaining focus the clear button shows only if there is text. On losing focus
                // it is hidden but keeps its space (INVISIBLE), while delButtonStatus and the
                // click handler use GONE.
                if (hasFocus)
                {
                    if (!TextUtils.isEmpty(mInputContentEt.getText().toString())) {
                        mDeleteBt.setVisibility(VISIBLE);
                    } else {
                        mDeleteBt.setVisibility(INVISIBLE);
                    }
                } else {
                    mDeleteBt.setVisibility(INVISIBLE);
                }
                // The flag is stored for later text edits, which decide the clear button from it
                // in delButtonStatus.
                isFocus = hasFocus;
            }

        });
        mInputContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Non-empty text is drawn bold; an empty field, where the hint shows, uses the
                // default typeface.
                if (!TextUtils.isEmpty(s)) {
                    mInputContentEt.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    mInputContentEt.setTypeface(Typeface.DEFAULT);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                delButtonStatus();
                // The listener receives trimmed text, so " ab " arrives as "ab" and
                // whitespace-only input arrives as an empty string.
                checkListener(s.toString().trim());
            }
        });

        mDeleteBt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText("") runs the watcher, which already refreshes the button and notifies
                // the listener with ""; GONE is then set again directly.
                mInputContentEt.setText("");
                mDeleteBt.setVisibility(GONE);
            }
        });
    }

    private void checkListener(String str) {
        if (mListener != null) {
            mListener.onChanged(str);
        }
    }

    /**
     * The button shows only when the input has focus and non-empty text; every other case
     * collapses it (GONE).
     */
    private void delButtonStatus() {
        if (isFocus) {
            if (TextUtils.isEmpty(mInputContentEt.getText().toString())) {
                mDeleteBt.setVisibility(GONE);
            } else {
                mDeleteBt.setVisibility(VISIBLE);
            }
        } else {
            mDeleteBt.setVisibility(GONE);
        }
    }

    private void initTypeArray(Context context, AttributeSet attrs) {
        // Values are read by raw index from the TitleInputLayout styleable, which is shared with
        // the other field class; the TypedArray is recycled once read.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TitleInputLayout);
        mTextMinSize = ta.getDimension(9, mTextMinSize);
        mIsShowTitle = ta.getBoolean(4, false);
        mTitleString = ta.getString(7);
        mInputHint = ta.getString(0);
        // The hint colour falls back to the NC54 colour resource when the attribute is absent.
        hintColor = ta.getColor(2, getResources().getColor(R.color.NC54));
        ta.recycle();
    }

    private void initView() {

        // This needs the inflated layout, because every child is looked up by id inside this view.
        rootLayout = (RelativeLayout) findViewById(R.id.outer_layout);

        mTitleTv = (TextView) findViewById(R.id.title);
        if (mIsShowTitle) {
            mTitleTv.setVisibility(View.VISIBLE);
            mTitleTv.setText(mTitleString);
            // The cast truncates, so a dimension of 120.7 becomes a minimum width of 120.
            mTitleTv.setMinWidth((int) mTextMinSize);
        } else {
            mTitleTv.setVisibility(View.GONE);
        }
        mInputContentEt = (EditText) findViewById(R.id.input_content);
        mInputContentEt.setHint(mInputHint);
        mInputContentEt.setHintTextColor(hintColor);
        mIsShowPwdBt = (CheckBox) findViewById(R.id.password_switch);
        mDeleteBt = (ImageView) findViewById(R.id.del_button);
        // The clear button starts collapsed until focus or text reveals it.
        mDeleteBt.setVisibility(GONE);
        addListener();
    }

    public String getContent() {
        return mInputContentEt.getText().toString();
    }

    /**
     * This constructor inflates nothing and reads no attributes; child fields are assigned only
     * through onFinishInflate.
     */
    public TitleCircleInputPwdLayout(Context context) {
        super(context);
    }

    public TitleCircleInputPwdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is attached directly to this RelativeLayout as its children.
        LayoutInflater.from(context).inflate(R.layout.view_circle_title_input_pwd_layout, this, true);
        initTypeArray(context, attrs);
    }

    public void setContentHint(int resid) {
        mInputContentEt.setHint(resid);
    }

    public void setContentHint(String string) {
        mInputContentEt.setHint(string);
    }

    public void setTitle(String string) {
        mTitleTv.setText(string);
    }

    public void setTitle(int resid) {
        mTitleTv.setText(resid);
    }

    /**
     * The string must be non-null for setSelection(length). requestFocus fires the focus listener,
     * which shows the clear button when the text is non-empty.
     */
    public void setContent(String string) {
        mInputContentEt.setText(string);
        mInputContentEt.setSelection(string.length());
        mInputContentEt.requestFocus();
    }

    public void setmInputContentEtSize(float size) {
        mInputContentEt.setTextSize(size);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // initView runs after super so that the children inflated in the constructor are in place.
        initView();
    }

    public void setOnInputCheckListener(IInputCheckListener listener) {
        this.mListener = listener;
    }

    public void setLayoutBg(Drawable drawable) {
        rootLayout.setBackground(drawable);
    }

    /**
     * Drops the input's left margin and the switch's right margin. The params are edited in place
     * and then set again so the view lays itself out anew.
     */
    public void setNewStyle() {
        LayoutParams params = (LayoutParams) mInputContentEt.getLayoutParams();
        params.leftMargin = 0;
        mInputContentEt.setLayoutParams(params);
        params = (LayoutParams) mIsShowPwdBt.getLayoutParams();
        params.rightMargin = 0;
        mIsShowPwdBt.setLayoutParams(params);
    }

    public void setmDeleteBtImage(Drawable imgResource) {
        // A null drawable keeps the current image.
        if (imgResource != null)
            mDeleteBt.setImageDrawable(imgResource);
    }
}
