/*
 * Stand-in for Xiaoneng's callback of a link, e-mail or number tapped in a chat message
 * (cn.xiaoneng.uiapi.OnMsgUrlClickListener).
 */
package cn.xiaoneng.uiapi;

public interface OnMsgUrlClickListener {

    void onClickUrlorEmailorNumber(int type, String content);
}
