/*
 * A labelled text input built from a layout and three XML attributes: the title text, the input
 * hint, and an input type that can switch the field to numbers. Callers then fill, read, watch and
 * move the cursor in the inner EditText through the public methods.
 */
package com.zalbelia.homedoapp.user_page.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;

/**
 * 在线投诉输入控件
 */
public class OnLineComplainInputView extends LinearLayout {

    private Context context;
    /**标题*/
    private TextView titleView;
    /**内容输入框*/
    private EditText contentView;

    public OnLineComplainInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true, the layout's children are added into this LinearLayout and the
        // returned view is this view itself.
        View view = inflater.inflate(R.layout.view_online_complain_input, this,true);
        titleView = (TextView)view.findViewById(R.id.input_title);
        contentView = (EditText)view.findViewById(R.id.input_content);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.OnLineComplainInputView);
        if(ta != null){
            // 设置 Title 内容
            titleView.setText(ta.getString(0));
            // 设置输入框提示内容
            contentView.setHint(ta.getString(1));
            // 设置 EditText 输入类型
            if("number".equals(ta.getString(2))){
                // Only the exact string "number" changes the type; a missing attribute gives null,
                // and that or any other value keeps the EditText's default input type.
                contentView.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
        }
    }

    /**
     * 对输入框增加监听事件
     * @param listener -- 监听器
    * */
    public void setTitleClickListener(TextWatcher listener){
        // The watcher goes on the input field, not the title; null is ignored, and each call adds
        // one more watcher rather than replacing the last.
        if(listener != null){
            contentView.addTextChangedListener(listener);
        }
    }

    public void setinputTitleText(String str){
        contentView.setText(str);
    }

    public void setSelection(int index){
        // index must lie between 0 and the current text length, or EditText throws
        // IndexOutOfBoundsException.
        contentView.setSelection(index);
    }

    public String getInputText(){
        return contentView.getText().toString();
    }
}
