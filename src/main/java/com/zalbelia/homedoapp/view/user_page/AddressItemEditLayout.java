/*
 * A form row for address entry, with a title, a text field, a delete icon, an arrow icon and a
 * city button. The constructor inflates the layout and onFinishInflate binds the views and
 * listeners. After every edit the trimmed text is cached in content and passed to the
 * InputCheckListener. The delete icon shows only while that text is non-empty and the field has
 * focus. setSelectCity can turn the field into a read-only tap target whose clicks go to the
 * listener given to setListener. Values set before onFinishInflate are stored in fields but never
 * pushed to the views afterwards.
 */
package com.zalbelia.homedoapp.view.user_page;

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

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.view.InputCheckListener;

public class AddressItemEditLayout extends RelativeLayout {
    /**
     * 标题
     */
    private TextView titleView;
    /**
     * 内容输入框
     */
    private EditText contentEdit;

    /**
     * 删除图标和箭头图标
     */
    private ImageView deleteIcon, arrowRightIcon;

    /**
     * 保存地址布局
     */
    private RelativeLayout saveAddressLayout;
    private Context context;
    private Button cityButton;

    /**
     * btnContent and btnContentHint hold the raw strings, not the formatted text shown on the
     * button.
     */
    private String title, content, btnContent, btnContentHint;
    private boolean selectCity;

    // 监听输入内容变化的类
    private InputCheckListener checkListener;

    public AddressItemEditLayout(Context context) {
        this(context, null);
    }

    public AddressItemEditLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddressItemEditLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_item_form_child_address_edit, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        this.titleView = (TextView) findViewById(R.id.tv_title);
        this.cityButton = (Button) findViewById(R.id.city_select_bt);
        // 编辑框内容
        this.contentEdit = (EditText) findViewById(R.id.tv_content);
        this.deleteIcon = (ImageView) findViewById(R.id.iv_del);
        this.arrowRightIcon = (ImageView) findViewById(R.id.iv_arrow_right);
        this.saveAddressLayout = (RelativeLayout) findViewById(R.id.rl_save_address);

        // 输入框的输入监听器
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so typing "  abc " makes getContent return "abc"; the check listener
                // gets the same trimmed value.
                content = s.toString().trim();
                if (null != checkListener) {
                    checkListener.onInputCheck(content);
                }
                updateDeleteIcon();
            }
        });

        /**
         * 根据焦点改变，判断是否显示删除按钮
         */
        contentEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Refocusing re-evaluates the icon, because visibility depends on focus as well as
                // text.
                updateDeleteIcon();
            }
        });
        deleteIcon.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // setText("") triggers afterTextChanged, which clears content, notifies the check
                // listener with "" and hides the icon.
                contentEdit.setText("");
            }
        });

    }

    private void updateDeleteIcon() {
        // INVISIBLE keeps the icon's space, so the row layout does not shift as it appears and
        // disappears.
        if (TextUtils.isEmpty(content) || !contentEdit.hasFocus()) {
            deleteIcon.setVisibility(View.INVISIBLE);
        } else {
            deleteIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置内容提示
     */
    public void setContentHint(String hint) {
        // A null or empty hint is ignored, keeping the previous hint.
        if (null != contentEdit && !TextUtils.isEmpty(hint)) {
            contentEdit.setHint(hint);
        }
    }

    /**
     * 获取内容
     *
     * @return content
     */
    public String getContent() {
        return content;
    }

    /**
     * 设置内容
     *
     * @param content 修改后的内容
     */
    public void setContent(String content) {
        // When the field exists, setText fires the watcher, which replaces this value with its
        // trimmed form and notifies the check listener. For example, setContent(" a ") leaves
        // content as "a".
        this.content = content;
        if (null != contentEdit) {
            contentEdit.setText(content);
        }
    }

    /**
     * 设置住址内容
     *
     * @param btnContent 修改后的住址内容
     */
    public void setBtnContent(String btnContent) {
        this.btnContent = btnContent;
        // An empty value is still stored, but the button text is left unchanged; a non-empty value
        // is inserted into the resource format string.
        if (null != cityButton && !TextUtils.isEmpty(btnContent)) {
            String formatStr = context.getString(R.string.edit_or_add_format_city_string);
            cityButton.setText(String.format(formatStr, btnContent));
        }
    }

    /**
     * 设置住址的提示内容
     *
     * @param btnContentHint 住址的提示内容
     */
    public void setBtnContentHint(String btnContentHint) {
        this.btnContentHint = btnContentHint;
        if (null != cityButton && !TextUtils.isEmpty(btnContentHint)) {
            String formatStr = context.getString(R.string.edit_or_add_format_city_string);
            cityButton.setHint(String.format(formatStr, btnContentHint));
        }
    }

    /**
     * 获取住址内容
     *
     * @return btnContent
     */
    public String getBtnContent() {
        return btnContent;
    }

    /**
     * 根据是否选择城市,更新编辑框状态和箭头图标
     */
    private void updateSelectCityState() {
        int selectViewVisibility = selectCity ? View.VISIBLE : View.GONE;
        if (selectCity) {
            // Removing the key listener and touch focus makes the field non-editable, so a tap
            // reaches its click listener. Setting selectCity back to false only hides the arrow;
            // these two settings are not restored.
            contentEdit.setKeyListener(null);
            contentEdit.setFocusableInTouchMode(false);
            deleteIcon.setVisibility(View.GONE);
            arrowRightIcon.setVisibility(selectViewVisibility);
        } else {
            arrowRightIcon.setVisibility(View.GONE);
        }
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        this.title = title;
        if (null != titleView) {
            titleView.setText(title);
        }

    }

    /**
     * 获取标题内容
     */
    public String getTitle() {
        return title;
    }

    /**
     * 是否选择所在地区
     */
    public void setSelectCity(boolean selectCity) {
        this.selectCity = selectCity;
        updateSelectCityState();
    }

    /**
     * 设置监听器
     */
    public void setListener(OnClickListener listener) {
        // There is no null check, so this must come after onFinishInflate; the same listener
        // serves the row and the field.
        saveAddressLayout.setOnClickListener(listener);
        contentEdit.setOnClickListener(listener);
    }

    /**
     * 设置用户可输入的内容类型
     */
    public void setType(int inputType) {
        if (null != contentEdit) {
            contentEdit.setInputType(inputType);
        }
    }

    /**
     * 设置文本长度
     */
    public void setLength(final int length) {
        if (null != contentEdit) {
            // Replaces any existing filters with this single length limit.
            contentEdit.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(length)
            });
        }
    }

    /**
     * 设置输入监听器
     */
    public void setCheckListener(InputCheckListener checkListener) {
        this.checkListener = checkListener;
    }

}
