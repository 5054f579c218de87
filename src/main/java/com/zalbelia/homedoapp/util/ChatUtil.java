/*
 * Static pass-throughs to XiaoNengChatUtil for the online customer-service chat. login and logout
 * set the chat user, and startChat, openChat and openCustomerService all open a session through
 * entryChat with the same arguments.
 */
package com.zalbelia.homedoapp.util;

import android.content.Context;

import com.zalbelia.homedoapp.utils.XiaoNengChatUtil;

import cn.xiaoneng.coreapi.ChatParamsBody;

/**
 * 在线客服(小能)：登录、退出、打开会话
 */
public class ChatUtil {

    public static void login(String userId, String userName, int userLevel) {
        XiaoNengChatUtil.login(userId, userName, userLevel);
    }

    public static void logout() {
        XiaoNengChatUtil.logout();
    }

    public static void startChat(Context context, ChatParamsBody params, String settingId) {
        XiaoNengChatUtil.entryChat(context, params, settingId);
    }

    public static void openChat(Context context, ChatParamsBody params, String settingId) {
        XiaoNengChatUtil.entryChat(context, params, settingId);
    }

    public static void openCustomerService(Context context, ChatParamsBody params, String settingId) {
        XiaoNengChatUtil.entryChat(context, params, settingId);
    }
}
