/*
 * A labelled text-entry row for the complaint form: inflating its layout fills the title and
 * content fields, and the host then reads, fills or watches the content field. The title text,
 * hint and an optional numeric-only keyboard all come from XML attributes.
 */
package com.zalbelia.homedoapp.view.member;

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

import androidx.annotation.Nullable;

import com.zalbelia.homedoapp.R;

public class OnLineComplainInputView extends LinearLayout {
    private TextView inputTitle;
    private EditText inputContent;
    private Context context;


    public OnLineComplainInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_online_complain_input, this, true);
        inputTitle = view.findViewById(R.id.input_title);
        inputContent = view.findViewById(R.id.input_content);
        // Attributes are read by index: index 2 becomes the title text, index 1 the content hint,
        // and index 0 selects the input type.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OnLineComplainInputView);
        if(typedArray != null) {
            inputTitle.setText(typedArray.getString(2));
            inputContent.setHint(typedArray.getString(1));
            // Only the exact value "number" switches to the numeric keyboard. Any other value, or
            // no value at all, leaves the layout's input type unchanged.
            if("number".equals(typedArray.getString(0))) {
                inputContent.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
        }

    }

    /**
     * The content is returned untrimmed, so callers that need to ignore spaces must trim it
     * themselves.
     */
    public String getText() {
        return inputContent.getText().toString();
    }

    /**
     * 设置光标位置
     * @param postion
     */
    public void setSelection(int postion) {
        inputContent.setSelection(postion);
    }

    /**
     * 监听文字
     * @param onClickListener
     */
    public void setTitleClickListener(TextWatcher onClickListener) {
        // A null watcher is ignored. Each call adds another watcher to the content field and never
        // replaces an earlier one.
        if(onClickListener != null) {
            inputContent.addTextChangedListener(onClickListener);
        }
    }


    public void setinputTitleText(String text) {
        // This writes the content field, not the title, and it fires any watchers already
        // attached.
        inputContent.setText(text);
    }

}
