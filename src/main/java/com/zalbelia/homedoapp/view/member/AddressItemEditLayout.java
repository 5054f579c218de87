/*
 * A form row for editing one address field: a title, a text input with a clear button, and a city
 * button whose text comes from a format string. Child views are found in onFinishInflate, so most
 * setters skip the view update while those views are still null. Each edit is trimmed into
 * content, passed to the IInputCheckListener, and then used together with the input's focus to
 * decide whether the clear button shows. Calling setSelectCity(true) turns the input into a
 * read-only tap target whose clicks go to the listener given to setListener.
 */
package com.zalbelia.homedoapp.view.member;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.interfaces.user.login.IInputCheckListener;

/**
 * 修改地址填写item
 */
public class AddressItemEditLayout extends RelativeLayout {

    private TextView title;
    private EditText inputContentEt;
    private Button citySelectBt;
    private String titleStr;
    /**
     * Trimmed text of the input, kept in sync by the text watcher; getContent returns this rather
     * than the raw EditText text.
     */
    private String content;
    /**
     * Raw city value as passed to setBtnContent; the button itself shows a formatted version of
     * it.
     */
    private String btnContent;
    private String btnContentHint;
    private ImageView delBt;
    private ImageView arrowRight;
    private IInputCheckListener checkListener;
    private RelativeLayout selectAddress;
    /**
     * When true the input acts as a tap-to-select entry instead of a text field.
     */
    private boolean isSelect;
    private Context context;
    private OnClickListener mListener;

    public AddressItemEditLayout(Context context) {
        this(context, null);
    }

    public AddressItemEditLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Inflates with attachToRoot true so the layout's views become children of this row; they are
     * looked up later in onFinishInflate, not here.
     */
    public AddressItemEditLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_item_form_child_address_edit, this, true);
    }

    private void initView() {
        title = findViewById(R.id.tv_title);
        citySelectBt = findViewById(R.id.city_select_bt);
        inputContentEt = findViewById(R.id.tv_content);
        delBt = findViewById(R.id.iv_del);
        arrowRight = findViewById(R.id.iv_arrow_right);
        selectAddress = findViewById(R.id.rl_save_address);
        inputContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trim before storing and reporting, so input of only spaces counts as empty: "  "
                // becomes "" and the clear button hides.
                content = s.toString().trim();
                if (null != checkListener) {
                    checkListener.onChanged(content);
                }
                // checkStatus reads the content field, so it must run after content is updated
                // above.
                checkStatus();
            }
        });
        // Focus matters too: leaving the input hides the clear button even when text remains.
        inputContentEt.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                checkStatus();
            }
        });
        delBt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing goes through setText, so the watcher above fires: content becomes
                // empty, the listener receives "", and the button hides itself.
                inputContentEt.setText("");
            }
        });
    }

    /**
     * The clear button shows only when trimmed content is non-empty and the input has focus; for
     * example "abc" in an unfocused input keeps it hidden.
     */
    private void checkStatus() {
        if (TextUtils.isEmpty(content) || !inputContentEt.hasFocus()) {
            delBt.setVisibility(GONE);
        } else {
            delBt.setVisibility(VISIBLE);
        }
    }

    /**
     * Runs once the XML children are inflated; every view reference is null before this, which is
     * why the setters guard against null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    /**
     * Replaces any existing input filters with a single length cap; for example setLength(20)
     * stops input at 20 characters.
     */
    public void setLength(int length) {
        if (null != inputContentEt) {
            inputContentEt.setFilters(new InputFilter[] {
                    new InputFilter.LengthFilter(length)
            });
        }
    }

    /**
     * When the input exists, setText triggers the watcher, so the stored value is replaced by its
     * trimmed form and the check listener is notified.
     */
    public void setContent(String content) {
        this.content = content;
        if (null != inputContentEt) {
            inputContentEt.setText(content);
        }
    }

    public void setType(int type) {
        if (null != inputContentEt) {
            inputContentEt.setInputType(type);
        }
    }

    public void setTitle(String title) {
        this.titleStr = title;
        if (null != this.title) {
            this.title.setText(title);
        }
    }

    public String getTitle() {
        return titleStr;
    }

    public String getContent() {
        return content;
    }

    public String getBtnContent() {
        return btnContent;
    }

    public void setCheckListener(IInputCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    /**
     * The field keeps the raw value for getBtnContent while only the local copy is formatted for
     * display; an empty value leaves the button text as it was.
     */
    public void setBtnContent(String btnContent) {
        this.btnContent = btnContent;
        if (null != citySelectBt) {
            if (!TextUtils.isEmpty(btnContent)) {
                btnContent = String.format(context.getString(R.string.edit_or_add_format_city_string), btnContent);
                citySelectBt.setText(btnContent);
            }
        }
    }

    /**
     * Applies the mode at once without a null check, so call it only after inflation has bound the
     * views.
     */
    public void setSelectCity(boolean isSelect) {
        this.isSelect = isSelect;
        showNorNotCitySelect();
    }

    public void setBtnContentHint(String btnContentHint) {
        this.btnContentHint = btnContentHint;
        if (null != citySelectBt) {
            if (!TextUtils.isEmpty(btnContentHint)) {
                btnContentHint = String.format(context.getString(R.string.edit_or_add_format_city_string), btnContentHint);
                citySelectBt.setHint(btnContentHint);
            }
        }
    }

    private void initBtnHint() {
        if (!TextUtils.isEmpty(btnContentHint)) {
            btnContent = String.format(context.getString(R.string.edit_or_add_format_city_string), btnContentHint);
            citySelectBt.setHint(btnContentHint);
        }
    }

    public void setContentHint(String hint) {
        if (null != inputContentEt && !TextUtils.isEmpty(hint)) {
            inputContentEt.setHint(hint);
        }
    }

    /**
     * Both the row container and the input get the same listener; this also needs the views
     * already bound.
     */
    public void setListener(OnClickListener listener) {
        selectAddress.setOnClickListener(listener);
        inputContentEt.setOnClickListener(listener);
    }

    /**
     * In select mode the key listener is removed and touch focus disabled, so the keyboard does
     * not open and taps reach the click listener instead; the clear button is hidden as well. The
     * arrow stays hidden in either mode.
     */
    private void showNorNotCitySelect() {
        if (isSelect) {
            inputContentEt.setKeyListener(null);
            inputContentEt.setFocusableInTouchMode(false);
            delBt.setVisibility(GONE);
            arrowRight.setVisibility(GONE);
        } else {
            arrowRight.setVisibility(GONE);
        }
    }
}
