/*
 * Holds one message as the list shows it: its text and its creation time string.
 */
package com.zalbelia.homedoapp.api.message;

/**
 * 消息列表中的一条消息
 */
public class MessageListItem {
    // 消息内容
    private String content;
    // 创建时间（yyyy-MM-dd HH:mm:ss）
    private String createDate;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
