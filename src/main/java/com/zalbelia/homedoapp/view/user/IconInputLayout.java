/*
 * Builds an input row made of an optional leading icon, a text field and a delete icon. The
 * two-argument constructor inflates the child layout and reads styled attributes, including a
 * bitmap decoded from the icon resource. onFinishInflate then locates the children, applies those
 * values and wires listeners, so public methods other than showError and showNormal depend on it
 * having run. Focus and text changes decide the delete icon's visibility, and each edit reports
 * the trimmed text to an optional IInputCheckListener.
 */
package com.zalbelia.homedoapp.view.user;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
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

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.interfaces.user.login.IInputCheckListener;
import com.zalbelia.homedoapp.utils.LogUtil;

/**
 * 输入框
 */
public class IconInputLayout extends RelativeLayout{

    private String mContent;
    private String mInputHint;
    private int textColor;
    private int hintColor;
    private RelativeLayout rootLayout;
    private EditText mInputContentEt;
    private Bitmap mIcon;
    private ImageView mIconIv;
    private ImageView mDeleteBt;
    private Drawable layoutBg;
    private Drawable deleteSrc;
    private boolean isFocus;
    /**
     * Starts at 0, which is also the value initTypeArray falls back to when attribute 5 is absent.
     */
    private float mTextMinSize;
    private boolean mIsShowTitle;

    private IInputCheckListener mListener;
    public IconInputLayout(Context context) {
        // Nothing is inflated here, and onFinishInflate runs only for views inflated from XML, so
        // the child fields stay null for views built this way.
        super(context);
    }

    public IconInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_icon_input_layout, this, true);
        initTypeArray(context, attrs);
    }

    private void initTypeArray(Context context, AttributeSet attrs){
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.IconInputLayout);
        // The indices are positions in the R.styleable.IconInputLayout array and must match its
        // attribute order.
        mTextMinSize = typedArray.getDimension(5,mTextMinSize);
        mIsShowTitle = typedArray.getBoolean(7,false);
        // A missing icon attribute gives resource id 0, and the bitmap is decoded here even when
        // attribute 7 later keeps the icon hidden.
        int resourceId = typedArray.getResourceId(6, 0);
        mIcon = BitmapFactory.decodeResource(getResources(),resourceId);
        mInputHint = typedArray.getString(0);
        hintColor = typedArray.getColor(2, getResources().getColor(R.color.white));
        textColor = typedArray.getColor(9, getResources().getColor(R.color.white));
        layoutBg = typedArray.getDrawable(8);
        deleteSrc = typedArray.getDrawable(1);
        typedArray.recycle();
    }

    private void initView(){
        LogUtil.i("TAG", "TITLE　input init");
        rootLayout = (RelativeLayout)findViewById(R.id.outer_layout);
        mIconIv = (ImageView)findViewById(R.id.icon);
        // Attribute 7, false by default, decides whether the decoded bitmap is shown; when false
        // the icon is GONE and takes no space.
        if(mIsShowTitle){
            mIconIv.setVisibility(VISIBLE);
            mIconIv.setImageBitmap(mIcon);
        }else{
            mIconIv.setVisibility(GONE);
        }

        mInputContentEt = (EditText)findViewById(R.id.input_content);
        mInputContentEt.setHint(mInputHint);
        mInputContentEt.setTextColor(textColor);
        mInputContentEt.setHintTextColor(hintColor);
        rootLayout = (RelativeLayout)findViewById(R.id.outer_layout);
        rootLayout.setBackground(layoutBg);
        mDeleteBt = (ImageView)findViewById(R.id.del_button);
        // Hidden at start because the field is empty and not yet focused.
        mDeleteBt.setVisibility(GONE);
        mDeleteBt.setImageDrawable(deleteSrc);
        addListener();
    }

    private void addListener(){
        mInputContentEt.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus && !TextUtils.isEmpty(mInputContentEt.getText().toString())){
                    mDeleteBt.setVisibility(View.VISIBLE);
                }else{
                    // On gaining focus with text the icon is shown; otherwise it is hidden with
                    // INVISIBLE, which keeps its space, while delButtonStatus uses GONE.
                    mDeleteBt.setVisibility(View.INVISIBLE);
                }
                // Stored so delButtonStatus, called from the text watcher, can apply the same
                // rule.
                isFocus = hasFocus;
            }
        });

        mInputContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Evaluated only after the edit, on the new text; e.g. setContent on an unfocused
                // field leaves the icon GONE because isFocus is false.
                delButtonStatus();
                checkListener(s.toString().trim());
            }
        });

        mDeleteBt.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mInputContentEt.setText("");
                    mDeleteBt.setVisibility(View.GONE);
                }
            });

    }

    private void checkListener(String string){
            if(mListener != null){
                mListener.onChanged(string);
            }
    }

    private void delButtonStatus(){
        if(isFocus && !TextUtils.isEmpty(mInputContentEt.getText().toString())){
            mDeleteBt.setVisibility(VISIBLE);
        }else{
            mDeleteBt.setVisibility(GONE);
        }
    }

    @Override
    protected void onFinishInflate() {
        LogUtil.i("TAG", "TITLE　input onFinishInflate");
        super.onFinishInflate();
        // The children inflated by the constructor exist by now, which is why lookups happen here.
        initView();
    }

    public void setInputType(int type){
        // Single-line is applied first because it also changes the input type, so calling
        // setInputType afterwards leaves the given type in place.
        mInputContentEt.setSingleLine();
        mInputContentEt.setInputType(type);
    }

    public void setIcon(int res){
        mIconIv.setImageResource(res);
    }

    public void setContentHint(int res){
        mInputContentEt.setHint(res);
    }


    public void setContentHint(String res){
        mInputContentEt.setHint(res);
    }

    public void setLayoutBg(Drawable drawable){
        // Replaces the background taken from attributes; a later showError or showNormal
        // overwrites it again.
        rootLayout.setBackground(drawable);
    }

    public String getContent(){
        mContent = mInputContentEt.getText().toString();
        return mInputContentEt.getText().toString();
    }

    public void setOnInputCheckListener(IInputCheckListener listener){
        this.mListener = listener;
    }

    /**
     * Returns the same EditText this class listens to, so edits made through it still drive the
     * delete icon and the IInputCheckListener.
     */
    public EditText getEditView(){
        return mInputContentEt;
    }

    public void setContent(String content){
        // Null and empty both become "", so the selection below always gets a valid length; e.g.
        // null puts the cursor at 0 and "abc" at 3.
        if(TextUtils.isEmpty(content)){
            content = "";
        }
        mInputContentEt.setText(content);
        mInputContentEt.setSelection(content.length());
        // The text is set first, so it still passes through the earlier filters. setFilters then
        // replaces all of them, including any maxLength from XML, with one that returns null,
        // which InputFilter treats as accepting each edit unchanged.
        mInputContentEt.setFilters(new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        return null;
                    }
                }
        });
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
