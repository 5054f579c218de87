/*
 * Stand-in for Xiaoneng's chat page (cn.xiaoneng.activity.ChatActivity). The chat never opens here,
 * so this page is never shown.
 */
package cn.xiaoneng.activity;

import android.app.Activity;

public class ChatActivity extends Activity {
}
