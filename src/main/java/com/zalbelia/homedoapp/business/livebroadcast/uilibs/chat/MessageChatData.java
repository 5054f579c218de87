/*
 * One chat line for the live room list. It is built from an SDK ChatInfo by getChatData and is
 * then read by the adapter through getters; only the text can be changed afterwards.
 */
package com.zalbelia.homedoapp.business.livebroadcast.uilibs.chat;

import com.pelvador.business.ChatServer;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间的一条聊天消息（上线、下线、发言、问卷等）
 */
public class MessageChatData {

    /** 消息事件：online 上线，offline 下线，msg 发言，question 问答，survey 问卷 */
    public String event;
    private String id;
    private String nickname;
    private String type;
    private String text_content;
    private String url;
    /**
     * Starts as an empty list, so readers never see null.
     */
    private List<String> image_urls = new ArrayList<>();

    /**
     * 由 SDK 的聊天记录转换
     */
    public static MessageChatData getChatData(ChatServer.ChatInfo chatInfo) {
        MessageChatData data = new MessageChatData();
        // A null record yields an object whose fields are all null, apart from the empty image
        // list.
        if (chatInfo == null) {
            return data;
        }
        data.event = chatInfo.event;
        data.id = chatInfo.id;
        data.nickname = chatInfo.user_name;
        // Always text for converted records; url and image_urls are never filled from ChatInfo.
        data.type = "text";
        // Without msgData the text content stays null.
        if (chatInfo.msgData != null) {
            data.text_content = chatInfo.msgData.text;
        }
        return data;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getType() {
        return type;
    }

    public String getText_content() {
        return text_content;
    }

    public void setText_content(String text_content) {
        this.text_content = text_content;
    }

    public String getUrl() {
        return url;
    }

    public List<String> getImage_urls() {
        // Returns the stored list itself, so a caller's changes alter this message.
        return image_urls;
    }
}
