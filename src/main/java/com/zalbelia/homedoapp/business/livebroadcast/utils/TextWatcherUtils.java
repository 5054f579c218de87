/*
 * Limits an EditText to maxNum characters. When an edit makes the text longer and the cursor is
 * not at 0, the selection plus the character before it is removed, the cursor is put back there
 * and msg is shown as a toast. Otherwise the cursor moves to the end of the text.
 */
package com.zalbelia.homedoapp.business.livebroadcast.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.zalbelia.homedoapp.utils.ToastUtils;

/**
 * 监听Edittext输入框字数
 */
public class TextWatcherUtils implements TextWatcher {
    private EditText editText;
    private int maxNum;
    private CharSequence temp;
    private int selectionStart;
    private int selectionEnd;
    private String msg;

    public TextWatcherUtils(EditText editText, int maxNum, String msg) {
        super();
        this.editText = editText;
        this.maxNum = maxNum;
        this.msg = msg;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        temp = s;
    }

    @Override
    public void afterTextChanged(Editable s) {
        selectionStart = editText.getSelectionStart();
        selectionEnd = editText.getSelectionEnd();
        // temp is set in onTextChanged, which runs before this method. Example: with maxNum 5 and
        // a sixth character typed at the end, selectionStart is 6, range 5..6 is deleted and the
        // cursor lands at 5.
        if (temp.length() > maxNum) {
            if (selectionStart > 0) {
                s.delete(selectionStart - 1, selectionEnd);
                int tempSelection = selectionStart - 1;
                editText.setText(s);
                editText.setSelection(tempSelection);
                ToastUtils.show(msg);
                return;
            }
        }
        editText.setSelection(temp.length());
    }
}
