/*
 * A form row with a title, a text field, an attachment icon and a delete icon. Setters store the
 * hint, content, title and editable flag in fields, and initViews applies them after inflation.
 * They also update the views directly once those exist. A text watcher keeps the content field in
 * step with each edit and shows the delete icon only for non-empty, editable text. Clicking the
 * delete icon clears the text.
 */
package com.zalbelia.homedoapp.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.LogUtil;

public class ChildFormItemEditLayout extends LinearLayout {

	/**
	 * 标题
	 */
	public TextView titleView;
	/**
	 * 内容EditText
	 */
	public EditText contentEdit;
	/**
	 * 附件上传
	 */
	public ImageView enclosureIcon;
	/**
	 * 删除
	 */
	public ImageView deleteIcon;

	private String hint;

	private String content;

    private boolean canEditing = true;

	private String title;

	public ChildFormItemEditLayout(Context context, String title){
		this(context, (AttributeSet) null);
		// The title is stored after the inflating constructor returns; it reaches the TextView
		// when initViews or setTitleStr runs.
		this.title = title;
	}

	public ChildFormItemEditLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater.from(context).inflate(
				R.layout.view_item_form_child_settings_edit, this, true);
	}

	public String getTitleStr() {
		return title;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		initViews();
	}

	private void initViews() {
		titleView = (TextView) findViewById(R.id.tv_title);
		contentEdit = (EditText) findViewById(R.id.tv_content);
		enclosureIcon = (ImageView) findViewById(R.id.iv_card_enclosure);
		deleteIcon = (ImageView) findViewById(R.id.iv_del);
      
		setTextHint(hint);
		if (canEditing) {
            if(!TextUtils.isEmpty(content)){
                deleteIcon.setVisibility(View.VISIBLE);
            }else {
                deleteIcon.setVisibility(View.INVISIBLE);
            }
		} else {
			deleteIcon.setVisibility(View.INVISIBLE);
		}

		titleView.setText(title);
		// Shows content stored before the views were found, through getContent.
		contentEdit.setText(getContent());
		
		contentEdit.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// 是否显示删除按钮
				if (!TextUtils.isEmpty(s.toString()) && canEditing) {
					deleteIcon.setVisibility(View.VISIBLE);
				} else {
					deleteIcon.setVisibility(View.INVISIBLE);
				}
				
				content = s.toString();
				
			}
		});
		contentEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Losing focus moves the cursor to the start; gaining focus moves it to the end.
				if(!hasFocus){
					//文本框失去焦点后光标回到开始位置
					contentEdit.setSelection(0);
				}else{
					//获得焦点后光标移到结束位置
					contentEdit.setSelection(contentEdit.getText().length());
				}
			}
		});
		deleteIcon.setOnClickListener(new OnClickListener() {

			@Override
			@Instrumented
			public void onClick(View v) {
              VdsAgent.onClick(this, v);
              // Clearing the text triggers the watcher, which hides the icon and empties content.
              contentEdit.setText("");
			}
		});
		
		contentEdit.setEnabled(canEditing);
		contentEdit.setFocusable(canEditing);
	}

	public void setContent(String content) {
		this.content = content;
		LogUtil.debug("setContent", "---" + content);
		if (contentEdit != null) {
			LogUtil.debug("setContent", "---" + content);
			contentEdit.setText(content);
		}
	}

	public void setTextHint(String hint) {
		// A null or empty hint is ignored, so an earlier hint stays in place.
		if (!TextUtils.isEmpty(hint)) {
			this.hint = hint;
			if (contentEdit != null) {
				contentEdit.setHint(hint);
			}
		}

	}

	public String getContent() {
		
		return content;
	}

	public void setCanEditing(boolean canEditing) {
		this.canEditing = canEditing;

		if (contentEdit != null) {
			contentEdit.setEnabled(canEditing);
			// Recomputes the delete icon with the same rule as the watcher; focusability is left
			// as initViews set it.
			deleteIcon.setVisibility(canEditing && !TextUtils.isEmpty(content)
					? View.VISIBLE : View.INVISIBLE);
		}
	}

	public void setTitleStr(String title){
		this.title = title;
		if(this.titleView != null){
			this.titleView.setText(this.title);
		}
	}

	public void setInputType(int type) {
		// The type is not stored, so a call made before the views exist has no effect.
		if(contentEdit != null){
			contentEdit.setInputType(type);
		}
	}

	private int contentColorRes = 0;
	public void setContentColorRes(int resId) {
		contentColorRes = resId;
		
		if(contentEdit != null){
			// resId must be a color resource; 0 is only the default before any call.
			contentEdit.setTextColor(getResources().getColor(contentColorRes));
		}
	}

	/**
	 * 设置最大输入长度
	 * @param length 最大字符数
	 */
	public void setMaxLengthLimit(int length){
		// Replaces every filter already on the field, and like setInputType it does nothing before
		// the views exist.
		if(contentEdit != null){
			contentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
		}

	}

}
