/*
 * Contract pairing the chat screen with its presenter. The view receives chat and question
 * updates, either one at a time or as a typed list, and the presenter handles sending, login
 * return and surveys.
 */
package com.zalbelia.homedoapp.business.livebroadcast.uilibs.chat;

import com.zalbelia.homedoapp.business.livebroadcast.uilibs.BasePresenter;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.util.emoji.InputUser;
import com.pelvador.business.ChatServer;

import org.json.JSONObject;

import java.util.List;

/**
 * 直播聊天的 View 与 Presenter 约定
 */
public class ChatContract {

    public interface ChatView {
        /**
         * The view keeps the presenter given here and forwards user actions to it.
         */
        void setPresenter(ChatPresenter presenter);

        void notifyDataChangedChat(MessageChatData data);

        /**
         * The list overload carries a type code whose values are defined by the caller.
         */
        void notifyDataChangedChat(int type, List<MessageChatData> list);

        void notifyDataChangedQe(ChatServer.ChatInfo data);

        /**
         * Questions use the SDK's ChatInfo directly instead of MessageChatData.
         */
        void notifyDataChangedQe(int type, List<ChatServer.ChatInfo> list);

        void clearChatData();

        void performSend(String contentString, int event);

        void showToast(String toastMessage);
    }

    public interface ChatPresenter extends BasePresenter {
        void sendChat(String text);

        void sendCustom(JSONObject info);

        void sendQuestion(String question);

        void onLoginReturn();

        void showSurvey(String questionId);

        /**
         * Overload for opening a survey from an address and title, rather than from a question id.
         */
        void showSurvey(String url, String title);

        /**
         * The user argument selects who is being replied to; marginBottom positions the chat
         * input.
         */
        void showChatView(boolean close, InputUser user, int marginBottom);
    }
}
