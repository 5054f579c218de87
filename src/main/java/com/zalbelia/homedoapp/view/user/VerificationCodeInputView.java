/*
 * Six-cell code entry: a row of digit cells, each with an underline, sits under a transparent
 * full-size EditText that takes the real keyboard input. After every text change the watcher
 * copies one character into each cell and clears the rest. It then calls onInput, and once all six
 * characters are present it also calls onComplete with the whole code. The EditText holds the text
 * and the cells only show it; setErrorLine recolours all the cells and lines at once.
 */
package com.zalbelia.homedoapp.view.user;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 验证码输入框：每位数字一个格子，下面一条横线；输入时回调onInput，输满后回调onComplete
 */
public class VerificationCodeInputView extends FrameLayout {

    /**
     * 验证码位数
     */
    private static final int CODE_LENGTH = 6;

    /**
     * Cell i shows character i of the input; both arrays are filled once in the constructor and
     * indexed from 0 to CODE_LENGTH - 1.
     */
    private final TextView[] codeViews = new TextView[CODE_LENGTH];
    private final View[] lineViews = new View[CODE_LENGTH];
    private final EditText editText;
    private OnInputListener onInputListener;

    public VerificationCodeInputView(Context context) {
        this(context, null);
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout codeLayout = new LinearLayout(context);
        codeLayout.setOrientation(LinearLayout.HORIZONTAL);
        // 6 dp on each side of every cell, so neighbouring cells are 12 dp apart.
        int margin = dp2px(6);
        for (int i = 0; i < CODE_LENGTH; i++) {
            LinearLayout item = new LinearLayout(context);
            item.setOrientation(LinearLayout.VERTICAL);
            // Zero width with weight 1 splits the row width evenly across all six cells.
            LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            itemParams.leftMargin = margin;
            itemParams.rightMargin = margin;
            TextView codeView = new TextView(context);
            codeView.setGravity(Gravity.CENTER);
            codeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            codeView.setTextColor(Color.parseColor("#7D7F88"));
            // Fixed 44 dp cell height, with the 1 dp line placed right below it.
            item.addView(codeView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dp2px(44)));
            View line = new View(context);
            line.setBackgroundColor(Color.parseColor("#D8D8D8"));
            item.addView(line, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dp2px(1)));
            codeViews[i] = codeView;
            lineViews[i] = line;
            codeLayout.addView(item, itemParams);
        }
        // Added before the EditText, so the EditText is drawn on top and receives the touches.
        addView(codeLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // 透明的输入框盖在格子上面，接收键盘输入
        editText = new EditText(context);
        editText.setBackgroundColor(Color.TRANSPARENT);
        // Transparent text and a hidden cursor mean the typed digits are seen only through the
        // cells.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        // The number input type brings up the numeric keyboard.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter stops input at six characters, so the content never exceeds the cell
        // count and charAt stays in range.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                for (int i = 0; i < CODE_LENGTH; i++) {
                    // Example: the content 123 fills cells 0 to 2 and blanks cells 3 to 5, so
                    // deleting a digit also clears its cell.
                    codeViews[i].setText(i < content.length() ? String.valueOf(content.charAt(i)) : "");
                }
                // Without a listener the cells still update, but nothing is reported.
                if (onInputListener != null) {
                    onInputListener.onInput();
                    // onComplete runs after onInput, and it runs again on any later change that
                    // still leaves six characters.
                    if (content.length() == CODE_LENGTH) {
                        onInputListener.onComplete(content);
                    }
                }
            }
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Converts dp to pixels for this screen's density; the cast drops the fraction.
     */
    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    /**
     * 设置横线和数字的颜色（输入错误时标红）
     *
     * @param lineColor 横线颜色，如"#F4333C"
     * @param textColor 数字颜色
     */
    public void setErrorLine(String lineColor, String textColor) {
        for (int i = 0; i < CODE_LENGTH; i++) {
            // The colours are parsed on every call; a string Color.parseColor cannot read makes it
            // throw IllegalArgumentException.
            lineViews[i].setBackgroundColor(Color.parseColor(lineColor));
            codeViews[i].setTextColor(Color.parseColor(textColor));
        }
    }

    /**
     * On every change onInput is called; onComplete is also called when the full length is
     * reached.
     */
    public interface OnInputListener {
        /**
         * 输满验证码
         */
        void onComplete(String content);

        /**
         * 输入内容变化
         */
        void onInput();
    }
}
