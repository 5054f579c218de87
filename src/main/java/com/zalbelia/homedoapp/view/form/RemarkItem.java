/*
 * Order remark input row built from a borderless EditText. The EditText is seeded with the last
 * typed remark, and a watcher copies every edit back into the remark field that getRemark returns.
 * Because the text is kept in the item rather than in the view, a rebuilt row still shows what the
 * user typed.
 */
package com.zalbelia.homedoapp.view.form;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 订单备注输入行
 */
public class RemarkItem extends FormItem {

    private final String hint;
    /**
     * Starts empty, so getRemark never returns null before any input.
     */
    private String remark = "";

    public RemarkItem(String hint) {
        this.hint = hint;
    }

    public String getRemark() {
        return remark;
    }

    @Override
    public View getView(Context context, boolean isLastItem, View convertView, ViewGroup parent) {
        LinearLayout row = createRow(context);
        EditText editText = new EditText(context);
        editText.setHint(hint);
        editText.setText(remark);
        editText.setTextSize(14);
        editText.setTextColor(Color.parseColor("#333333"));
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Updated after each change, so getRemark gives the latest text without the caller
                // having to read the view.
                remark = s.toString();
            }
        });
        row.addView(editText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }
}
