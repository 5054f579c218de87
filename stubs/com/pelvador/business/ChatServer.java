/*
 * Stand-in for the live SDK's chat client (com.pelvador.business.ChatServer): the chat message type,
 * its parser and the callback of a chat-record request. No chat connection is made here.
 */
package com.pelvador.business;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ChatServer {

    /** Reads one chat message as the service sends it; null when json is null. */
    public static ChatInfo getMessageInfo(JSONObject json, boolean realTime) {
        if (json == null) {
            return null;
        }
        ChatInfo info = new ChatInfo();
        info.id = json.optString("id");
        info.account_id = json.optString("account_id");
        info.user_name = json.optString("user_name");
        info.avatar = json.optString("avatar");
        info.room = json.optString("room");
        info.time = json.optString("time");
        info.role = json.optString("role_name");
        info.event = json.optString("event", "msg");
        JSONObject data = json.optJSONObject("data");
        if (data != null) {
            info.msgData = new ChatInfo.ChatData();
            info.msgData.text = data.optString("text");
        }
        return info;
    }

    public interface ChatRecordCallback {

        void onDataLoaded(List<ChatInfo> list);

        void onFailed(int errorCode, String msg);
    }

    public static class ChatInfo {
        public String id;
        public String account_id;
        public String user_name;
        public String avatar;
        public String room;
        public String time;
        public String role;
        /** "msg" for a chat message. */
        public String event;
        public List<AtListBean> atList = new ArrayList<>();
        public ChatData msgData;
        public ReplyMsg replyMsg;
        public QuestionData questionData;

        public static class ChatData {
            public String text;
        }

        public static class AtListBean {
            public String nickName;
            public String accountId;
            public int index;
        }

        public static class ReplyMsg {
            public String type;
            public String avatar;
            public String account_id;
            public String user_name;
            public String role;
            public String time;
            public Content content;

            public static class Content {
                public String type;
                public String textContent;
            }
        }

        public static class QuestionData {
            public String id;
            public String nick_name;
            public String content;
            public String join_id;
            public String created_at;
            public String role_name;
            public String avatar;
            public String type;
            public int is_open;
            public QuestionData answer;
        }
    }
}
