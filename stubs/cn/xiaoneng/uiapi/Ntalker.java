/*
 * Stand-in for the Xiaoneng customer-chat SDK (cn.xiaoneng.uiapi.Ntalker), which no registry serves.
 * The chat service is not here: set-up and sign-in answer a failure code, and a chat opens nothing
 * and answers CODE_NOT_AVAILABLE. Nothing goes to the network.
 */
package cn.xiaoneng.uiapi;

import android.content.Context;
import android.util.Log;

import cn.xiaoneng.coreapi.ChatParamsBody;

public class Ntalker {

    /** Result code of every call here (0 would be success): the chat service is not available. */
    public static final int CODE_NOT_AVAILABLE = -1;

    private static final String TAG = "Ntalker";
    private static final Ntalker INSTANCE = new Ntalker();

    private final Message message = new Message();

    public static Ntalker getInstance() {
        return INSTANCE;
    }

    public static Ntalker getBaseInstance() {
        return INSTANCE;
    }

    public static Ntalker getExtendInstance() {
        return INSTANCE;
    }

    /**
     * Always -1 here, where the real SDK returns 0 on a successful set-up.
     */
    public int initSDK(Context context, String siteId, String sdkKey) {
        return CODE_NOT_AVAILABLE;
    }

    public void enableDebug(boolean debug) {
    }

    public int login(String userId, String userName, int userLevel) {
        return CODE_NOT_AVAILABLE;
    }

    public int logout() {
        return CODE_NOT_AVAILABLE;
    }

    public int startChat(Context context, String settingId, String groupName, ChatParamsBody chatParams) {
        // Only logs a warning; no chat page opens, as it would with the real SDK.
        Log.w(TAG, "customer chat is not available here; settingId=" + settingId);
        return CODE_NOT_AVAILABLE;
    }

    public void destroy() {
    }

    public Message message() {
        return message;
    }

    /** The chat page's message settings; the chat page never opens here, so nothing calls them. */
    public static class Message {

        public void setOnMsgUrlClickListener(OnMsgUrlClickListener listener) {
        }

        public void onClickShowGoods(XNClickGoodsListener listener) {
        }
    }
}
