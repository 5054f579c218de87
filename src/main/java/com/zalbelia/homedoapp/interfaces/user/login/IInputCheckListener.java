/*
 * Callback that receives the current input text each time it changes.
 */
package com.zalbelia.homedoapp.interfaces.user.login;

/**  输入以后返回的监听事件
 */
public interface IInputCheckListener {

    void onChanged(String input);

}
