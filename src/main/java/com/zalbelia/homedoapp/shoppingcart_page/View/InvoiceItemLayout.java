/*
 * A form row with a title, a single-line text field and a trailing icon that either clears the
 * field or shows a non-clickable arrow. Child views are found only in onFinishInflate, so the
 * title, hint and content setters need inflation to be done first. Each text watcher on the field
 * refreshes the icon, calls notifyInput with the trimmed text, or both. bindListeners adds one
 * watcher, and prepareSelectable and each setLength call add another, so all of them run on every
 * change.
 */
package com.zalbelia.homedoapp.shoppingcart_page.View;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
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

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.view.InputCheckListener;

public class InvoiceItemLayout extends RelativeLayout {

    private TextView titleView;
    private EditText contentView;
    private ImageView deleteView;

    /**
     * One of the three conditions in updateDeleteIcon. setCanEditing and setCanEdit set it, and
     * only setCanEdit also hides the icon.
     */
    private boolean editable = true;
    private InputCheckListener inputCheckListener;

    public InvoiceItemLayout(Context context) {
        super(context);
    }

    public InvoiceItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true, the layout's children are added straight under this
        // RelativeLayout, so findViewById on this view can find them later.
        LayoutInflater.from(context).inflate(R.layout.view_item_form_child_settings_edit, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This is the only place the child fields are assigned. Until it runs, methods that skip
        // the null check would throw.
        initViews();
    }

    public void setOnInputCheckListener(InputCheckListener inputCheckListener) {
        this.inputCheckListener = inputCheckListener;
    }

    private void notifyInput(String content){
        if(inputCheckListener != null){
            // The listener gets trimmed text, so "  ab " arrives as "ab".
            inputCheckListener.onInputCheck(content);
        }
    }

    public void setRightArrow(){
        if(deleteView!=null) {
            deleteView.setImageResource(R.drawable.arrow_right);
            deleteView.setClickable(false);
        }
    }

    /**
     * Makes the field take neither focus nor clicks, and shows the icon as a non-clickable arrow.
     * The field is returned to the caller.
     */
    public EditText prepareSelectable(){
        deleteView.setVisibility(VISIBLE);
        deleteView.setImageResource(R.drawable.arrow_right);
        deleteView.setClickable(false);
        contentView.setFocusable(false);
        contentView.setClickable(false);

        contentView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This watcher is added after the one from bindListeners, so it runs later. It
                // shows the arrow again after updateDeleteIcon has hidden it for the unfocused
                // field.
                deleteView.setVisibility(VISIBLE);
                // The bindListeners watcher also calls notifyInput, so the listener hears each
                // change twice.
                notifyInput(s.toString().trim());
            }
        });
        // Removes the focus listener set in bindListeners, so focus changes no longer touch the
        // arrow.
        contentView.setOnFocusChangeListener(null);


        return contentView;
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        contentView = (EditText) findViewById(R.id.tv_content);
        contentView.setSingleLine();
        deleteView = (ImageView) findViewById(R.id.iv_del);
        //初始化content和delete的值
        updateDeleteIcon();
        bindListeners();
    }

    //是否可编辑
    public void setCanEditing(boolean b) {
        editable = b;
        if(contentView!=null) {
            contentView.setEnabled(b);
        }

    }

    /**
     * 根据content的值是否为空和是否获取焦点,更新delete的显示
     */
    private void updateDeleteIcon() {
        // The icon is hidden if any condition fails. For example, "abc" in a focused, editable
        // field shows it, but the same text unfocused hides it.
        if (TextUtils.isEmpty(contentView.getText().toString()) || !contentView.hasFocus() || !editable) {
            deleteView.setVisibility(INVISIBLE);
        } else {
            deleteView.setVisibility(VISIBLE);
        }
    }

    /**
     * 绑定事件
     */
    private void bindListeners() {
        //编辑框内容有变化，就更新delete的显示
        contentView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // This runs before the change and still sees the old text. afterTextChanged checks
                // again with the new text.
                updateDeleteIcon();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateDeleteIcon();
                notifyInput(s.toString().trim());
            }
        });
        //焦点有变化，就更新delete的显示
        contentView.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                updateDeleteIcon();
            }
        });
        deleteView.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Setting "" fires the watchers, so the listener receives "". The icon is also
                // hidden explicitly.
                contentView.setText("");
                deleteView.setVisibility(INVISIBLE);
            }
        });
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setContentHint(int id) {
        contentView.setHint(id);
    }

    public void setContentHintColor(int color) {
        contentView.setHintTextColor(color);
    }

    public void setContentHint(final String str) {
        contentView.setHint(str);
    }

    public void setContent(String content) {
        // A null value becomes "", so the length passed to setSelection is always valid.
        content = TextUtils.isEmpty(content) ? "" : content;
        contentView.setText(content);
        contentView.setSelection(content.length());// 把光标放到最后
        // A filter that returns null accepts input unchanged. Replacing the array also drops any
        // LengthFilter set by setTelStyle or setLength, so call those after this method if a limit
        // is needed.
        contentView.setFilters(new InputFilter[] { new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                return null;
            }
        } });// 长度无限制
    }

    public String getContent() {
        return contentView.getText().toString();
    }

    /**
     * Enables or disables the field, and sets the editable flag, to follow canEdit.
     */
    public void setCanEdit(final boolean canEdit) {
        // Unlike setCanEditing, this also hides the icon, whatever the text or focus.
        editable = canEdit;
        if(contentView!=null) {
            contentView.setEnabled(canEdit);
        }
        if(deleteView!=null) {
            deleteView.setVisibility(View.INVISIBLE);
        }
    }

    public void setCanEditInvoice(boolean canEdit){
        // Only a field that already has text is switched. An empty field keeps its current enabled
        // state.
        if(contentView != null && !TextUtils.isEmpty(contentView.getText().toString())) {
            setCanEdit(canEdit);
        }
    }

    public String getTitle() {
        return titleView != null ? titleView.getText().toString().trim() : "";
    }

    public void setTelStyle(){
        if(contentView!=null){
            contentView.setInputType(InputType.TYPE_CLASS_PHONE);
            // This switches to the phone keypad and replaces all filters with a 20-character
            // limit.
            contentView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});// 长度20
        }
    }

    public void setType(int inputType) {
        if(contentView!=null) {
            contentView.setInputType(inputType);
        }
    }
    /**
     * Sets a LengthFilter and adds a watcher that cuts longer text. Each call adds one more
     * watcher.
     */
    public void setLength(final int length) {

        if(contentView!=null) {
               contentView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});// 长度
               contentView.addTextChangedListener(new TextWatcher() {
                   @Override
                   public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                       updateDeleteIcon();
                   }

                   @Override
                   public void onTextChanged(CharSequence s, int start, int before, int count) {

                   }

                   @Override
                   public void afterTextChanged(Editable s) {
                       // If text still gets past the filter, it is cut here. With length 5,
                       // "abcdefg" becomes "abcde" and the cursor goes to the end. The setText
                       // call fires all the watchers again.
                       if(s.toString().length() > length){
                           contentView.setText(s.toString().substring(0,length));
                           contentView.setSelection(length);
                       }
                       updateDeleteIcon();
                       notifyInput(s.toString().trim());
                   }
               });

        }
    }

}
