/*
 * An edit row for a bank card number that shows the digits in groups of four separated by spaces.
 * getContent returns them with the spaces removed. A text watcher collects the new text in a
 * buffer, strips and re-inserts the spaces, and then restores the cursor. A flag stops the
 * watcher's own setText from reformatting the text a second time. Values set before the views are
 * found are kept in fields, and initViews applies them once inflation finishes.
 */
package com.zalbelia.homedoapp.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;

public class ChildFormItemEditBankNumLayout extends ChildFormItemEditLayout {

	/**
	 * 标题
	 */
	public TextView titleView2;
	/**
	 * 内容EditText
	 */
	public EditText contentEdit2;
	/**
	 * 附件上传
	 */
	public ImageView enclosureIcon2;
	/**
	 * 删除
	 */
	public ImageView deleteIcon2;

	/**
	 * hint2, content2, canEditing2, titleStr and inputType keep values set before the views exist;
	 * initViews applies them.
	 */
	private String hint2;

	private String content2;

    private boolean canEditing2 = true;

	private String titleStr;

	public ChildFormItemEditBankNumLayout(Context context) {
		this(context, null);
	}

	public ChildFormItemEditBankNumLayout(Context context, AttributeSet attrs) {
		// The parent constructor first inflates its own layout into this view, and then the
		// bank-account layout is inflated in too.
		super(context, attrs);

		LayoutInflater.from(context).inflate(
				R.layout.view_item_form_child_bankaccount_edit, this, true);
	}

	@Override
	protected void onFinishInflate() {
		// The parent's setup runs before this class looks up and wires its own views.
		super.onFinishInflate();

		initViews();
	}

	private void initViews() {
		titleView2 = (TextView) findViewById(R.id.tv_title);
		contentEdit2 = (EditText) findViewById(R.id.tv_content);
		enclosureIcon2 = (ImageView) findViewById(R.id.iv_card_enclosure);
		deleteIcon2 = (ImageView) findViewById(R.id.iv_del);
      
		setTextHint(hint2);
		if (canEditing2) {
            if(!TextUtils.isEmpty(content2)){
                deleteIcon2.setVisibility(View.VISIBLE);
            }else {
                deleteIcon2.setVisibility(View.INVISIBLE);
            }
		} else {
			deleteIcon2.setVisibility(View.INVISIBLE);
		}

		titleView2.setText(titleStr);
		// An inputType of -1 means none was set; the type is applied both before and after
		// setText.
		if (inputType != -1) {
			contentEdit2.setInputType(inputType);
		}
		contentEdit2.setText(content2);
		if (inputType != -1) {
			contentEdit2.setInputType(inputType);
		}
		// 29 characters hold 24 digits plus the five spaces between six groups of four.
		contentEdit2.setMaxEms(29);
		InputFilter[] filters = { new InputFilter.LengthFilter(29) };
		contentEdit2.setFilters(filters);
		contentEdit2.addTextChangedListener(new TextWatcher()
        {
			int lastLength=0;
			int newLength=0;
			boolean reformatting=false;
			int cursorPos=0;
			private StringBuffer digits = new StringBuffer();
			private char chars[];
			int spaceCount = 0;
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {				
				// Runs before each edit: it empties the buffer and counts the old text's spaces,
				// so they can be compared later with the spaces inserted.
				lastLength=s.length();
				if(digits.length() > 0)
					digits.delete(0, digits.length());
				spaceCount = 0;		
				for(int i = 0; i < s.length(); i++){
					if(s.charAt(i) == ' '){
						spaceCount++;
					}
				}
			}
						
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Reformatting starts only when the length changed, the text is longer than three
				// characters and no reformat is running. The setText in afterTextChanged fires
				// this watcher again with the flag still set, and this branch resets it, so the
				// nested pass does not format again.
				newLength=s.length();				
				//拼接成数字
				digits.append(s.toString());								
				//字符个数有变化
				if(newLength!=lastLength&& newLength>3 && !reformatting){
					//标记正在重新格式化				
					reformatting=true;
				}
				else{				
					reformatting=false;
				}

			}

			@Override
			public void afterTextChanged(Editable s) {				
                if (reformatting) {
					//记录光标的位置
					cursorPos = contentEdit2.getSelectionEnd();
					//格式化之前，先去掉空格
					for(int i = 0; i < digits.length(); ){
						if(digits.charAt(i) == ' '){
							digits.deleteCharAt(i);
						} else {
							i++;
						}
					}				
					int add = 0;										
					// Inserting while the buffer grows puts a space after every fourth digit:
					// 123456789 becomes 1234 56789 and then 1234 5678 9.
					for (int i =0; i<digits.length(); i++) {
						if(i == 4 || i == 9 || i == 14 || i == 19 || i == 24 || i == 29){							
							digits.insert(i, ' ');
							add++;
						}
					}
					//如果添加了新的空格，则光标的位置也要后移相应位数
					if(add > spaceCount){
						cursorPos += add - spaceCount;
					}
					chars=new char[digits.length()];
					digits.getChars(0, digits.length(), chars,0);
					String str=digits.toString();
					//光标的位置不能超出文本范围 ,否则异常
					if(cursorPos>str.length()){
						cursorPos=str.length();
					}else if(cursorPos<0){
						cursorPos=0;
					}
					contentEdit2.setText(str);
					Editable editable = contentEdit2.getText();
					Selection.setSelection(editable, cursorPos);
					reformatting=false;
				}

				// 是否显示删除按钮
				if (!TextUtils.isEmpty(s.toString()) && canEditing2) {
					deleteIcon2.setVisibility(View.VISIBLE);
				} else {
					deleteIcon2.setVisibility(View.INVISIBLE);
				}

				// Keeps the text with its spaces; getContent strips them.
				content2 = s.toString();
			}
		});
		contentEdit2.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Losing focus shows the start of the number; gaining focus puts the cursor at the
				// end.
				if(!hasFocus){
					//文本框失去焦点后交易卡号开始位置
                       contentEdit2.setSelection(0);
				}else{
					//点击后交易卡号结束位置
					contentEdit2.setSelection(ChildFormItemEditBankNumLayout.this.contentEdit2.getText().length());
				}
			}
		});
		deleteIcon2.setOnClickListener(new OnClickListener() {

			@Override
			@Instrumented
			public void onClick(View v) {
              VdsAgent.onClick(this, v);
              contentEdit2.setText("");
			}
		});
		
		// Applies the stored editable flag to both enabled and focusable.
		contentEdit2.setEnabled(canEditing2);
		contentEdit2.setFocusable(canEditing2);
	}

	@Override
	public void setContent(String content) {
		this.content2 = content;
		if (contentEdit2 != null) {
			contentEdit2.setText(content);
		}
	}

	@Override
	public void setTextHint(String hint) {
		if (!TextUtils.isEmpty(hint)) {
			hint2 = hint;
			if (contentEdit2 != null) {
				contentEdit2.setHint(hint);
			}
		}

	}

	@Override
	public String getContent() {
		String replaceStr = null;
		if(content2 != null){
			// Joins the parts between spaces, e.g. "6222 0200 1234" becomes "622202001234";
			// returns null when no content was ever set.
			String[] parts = content2.split(" ");
		   StringBuilder builder =new StringBuilder();
		for (int i = 0; i < parts.length; i++) {
			builder.append(parts[i]);
		}
		
		replaceStr =  builder.toString();
	 }
		return replaceStr;
	}

	@Override
    public void setCanEditing(boolean canEditing) {
        // Only changes enabled here; focusability and the delete icon stay as they were.
        canEditing2 = canEditing;
		if (contentEdit2 != null) {
            contentEdit2.setEnabled(canEditing);
		}
    }

	@Override
	public void setTitleStr(String title) {
		titleStr = title;
		if (titleView2 != null) {
			titleView2.setText(title);
		}
	}

	
	@Override
	public String getTitleStr() {
		return titleStr;
	}

	private int inputType = -1;
	
	@Override
	public void setInputType(int type) {
		// Stored so that initViews can apply it if the views do not exist yet.
		inputType = type;
		if (contentEdit2 != null) {
			contentEdit2.setInputType(inputType);
		}
		
	}

}
