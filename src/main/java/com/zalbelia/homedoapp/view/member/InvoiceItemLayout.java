/*
 * Wraps a title, a single-line input field and a trailing icon that clears the field, all taken
 * from one inflated layout. Every text or focus change reruns delButtonStatus, and each finished
 * edit passes the trimmed text to an optional IInputCheckListener. The canEdit flag is the only
 * state shared between the visibility rule and the edit setters. The remaining setters reshape the
 * field with a length cap, phone style or a read-only arrow mode.
 */
package com.zalbelia.homedoapp.view.member;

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

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.interfaces.user.login.IInputCheckListener;

/*
 * DESC:带删除按钮的文本输入框
 */
public class InvoiceItemLayout extends RelativeLayout {

    private TextView mTitleTv;
    private EditText mInputContentEt;            // 输入内容（电话、验证码等）
    private ImageView mDeleteBt;                  // 删除按钮
    /**
     * Read by delButtonStatus; while false the clear icon stays hidden even when the field has
     * text and focus.
     */
    private boolean canEdit=true;//是否可编辑
    private IInputCheckListener mListener;      // 回调监听

    public InvoiceItemLayout(Context context) {
        super(context);
    }

    public InvoiceItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Adds the child layout to this view; its children are looked up by id only later, in
        // onFinishInflate.
        inflater.inflate(R.layout.view_item_form_child_settings_edit, this, true);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs once the children exist, so the findViewById calls in initView can resolve them.
        initView();
    }

	// 初始化
	private void initView() {
        mTitleTv = (TextView) findViewById(R.id.tv_title);
		mInputContentEt = (EditText) findViewById(R.id.tv_content);
        mInputContentEt.setSingleLine();
		mDeleteBt = (ImageView) findViewById(R.id.iv_del);

		// Sets the clear icon from the starting text before any listener is attached.
		delButtonStatus();
		addListener();
	}

    public void setTitle(String title) {
        mTitleTv.setText(title);
    }

    public void setTitle(int title) {
        mTitleTv.setText(title);
    }

    public String getTitle() {
        if (mTitleTv != null) {
            return mTitleTv.getText().toString().trim();
        }
        return "";
    }

	// 文本监听
	private void addListener() {
		mInputContentEt.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				// Here the text is still the old value; afterTextChanged repeats the check on the
				// new text.
				delButtonStatus();
			}
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}
			
			@Override
			public void afterTextChanged(Editable s) {
				delButtonStatus();
				// Listeners get the trimmed value, so input of only spaces arrives as an empty
				// string.
				checkListener(s.toString().trim());
			}
		});
		
		mInputContentEt.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				delButtonStatus();
			}
		});
		
		mDeleteBt.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Setting empty text fires afterTextChanged, so listeners are told the value is
				// now empty.
				mInputContentEt.setText("");
                mDeleteBt.setVisibility(View.INVISIBLE);
			}
		});
	}

	// 设置输入框长度
	public void setLength(final int maxLength) {
        // The LengthFilter stops typing past maxLength and replaces any filters set earlier. The
        // extra watcher cuts longer text back: for maxLength 5, "abcdefg" becomes "abcde" with the
        // cursor at 5. Each call adds one more watcher to the field.
        if (mInputContentEt != null) {
            mInputContentEt.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
            mInputContentEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                    delButtonStatus();
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if(editable.toString().length() > maxLength){
                        // This setText re-enters the watchers, which then see text within the
                        // limit.
                        mInputContentEt.setText(editable.toString().substring(0, maxLength));
                        mInputContentEt.setSelection(maxLength);
                    }

                    delButtonStatus();

                    checkListener(editable.toString().trim());
                }
            });
        }
	}

    // 设置edittext是否可编辑
    public void setCanEditing(boolean canEdit) {
        // Unlike setCanEdit, this leaves the clear icon's current visibility as it is.
        InvoiceItemLayout.this.canEdit = canEdit;
        if (mInputContentEt != null) {
            mInputContentEt.setEnabled(canEdit);
        }
    }
	/**
	 * Also hides the clear icon at once; delButtonStatus only shows it again while canEdit is
	 * true.
	 */
	public void setCanEdit(boolean canEdit) {
		InvoiceItemLayout.this.canEdit = canEdit;
		if(mInputContentEt!=null){
            mInputContentEt.setEnabled(canEdit);
        }
		if(mDeleteBt!=null){
            mDeleteBt.setVisibility(View.INVISIBLE);
        }


	}
	public void setCanEditInvoice(boolean canEdit) {
		
		// Takes effect only when the field already has text; with an empty field the call changes
		// nothing.
		if(mInputContentEt!=null&&!TextUtils.isEmpty(mInputContentEt.getText().toString())){
            setCanEdit(canEdit);
        }

	}

	// 按钮状态
	private void delButtonStatus() {
		//有输入值
		if (!TextUtils.isEmpty(mInputContentEt.getText().toString()) && mInputContentEt.hasFocus()&&canEdit) {
            // All three conditions must hold. For example, text "abc" in a field without focus
            // keeps the icon hidden.
            mDeleteBt.setVisibility(View.VISIBLE);
			return;
		}
        mDeleteBt.setVisibility(View.INVISIBLE);
	}

	// 设置内容
    public void setContent(String content) {
        content = TextUtils.isEmpty(content) ? "" : content;
        mInputContentEt.setText(content);
        mInputContentEt.setSelection(mInputContentEt.getText().length());//将光标移至文字末尾
        // Swaps out any length or phone filter for one that returns null, which lets every edit
        // through unchanged.
        mInputContentEt.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
                return null;
            }
        }});
    }

	// 获取内容
	public String getContent() {
		return mInputContentEt.getText().toString();
	}

    public EditText getInputContent() {
        return mInputContentEt;
    }

    public void setTextColor(int color) {
        mInputContentEt.setTextColor(color);
    }

	// 设置输入类型（诸如电话号码之类的）
	public void setType(int type) {
        if (mInputContentEt != null) {
            mInputContentEt.setInputType(type);
        }
	}

    public void setRightArrow() {
        if (mDeleteBt != null) {
            mDeleteBt.setImageResource(R.drawable.arrow_right);
            mDeleteBt.setClickable(false);
        }
    }

	/**
	 * Turns the icon into a fixed arrow, makes the field neither focusable nor clickable, and
	 * returns the field. The watcher added here runs after the one from addListener, so it shows
	 * the arrow again after delButtonStatus hides it. Clearing the focus listener stops focus
	 * changes from hiding the arrow.
	 */
	public EditText setRightArrowAlaways(){
        mDeleteBt.setVisibility(View.VISIBLE);
        mDeleteBt.setImageResource(R.drawable.arrow_right);
        mDeleteBt.setClickable(false);
        mInputContentEt.setFocusable(false);
        mInputContentEt.setClickable(false);

        mInputContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mDeleteBt.setVisibility(View.VISIBLE);
                checkListener(editable.toString().trim());
            }
        });
        mInputContentEt.setOnFocusChangeListener(null);
        return mInputContentEt;
    }

    // 设置提示信息
    public void setContentHint(int resId) {
        mInputContentEt.setHint(resId);
    }

    // 设置提示信息
    public void setContentHintColor(int resId) {
        mInputContentEt.setHintTextColor(resId);
    }

    // 设置提示信息
    public void setContentHint(String hint) {
        mInputContentEt.setHint(hint);
    }

	// 设置电话输入框
	public void setTelStyle() {
        if (mInputContentEt != null) {
            mInputContentEt.setInputType(InputType.TYPE_CLASS_PHONE);
            // Caps phone input at 20 characters and drops any filters set before.
            mInputContentEt.setFilters(new InputFilter[] { new InputFilter.LengthFilter(20) });
        }
	}

	// 设置监听
	public void setOnInputCheckListener(IInputCheckListener listener) {
		// Only one listener is kept; a later call replaces it, and null stops the callbacks.
		mListener = listener;
	}

	// 输入监听回调函数
    private void checkListener(String value) {
        if (mListener != null) {
            mListener.onChanged(value);
        }
    }
}
