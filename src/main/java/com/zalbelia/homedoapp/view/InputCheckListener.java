/*
 * Callback that receives the current text of an input field each time it changes, for checking.
 */
package com.zalbelia.homedoapp.view;

/**
 * 输入框内容变化时回调输入的内容，用于检查输入
 */
public interface InputCheckListener {
    void onInputCheck(String input);
}
