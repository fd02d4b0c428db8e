/*
 * Realm record of one chat message: its id, the sender, the chat it belongs to, the text and the
 * creation time. A ChatModel's lastChatId holds the id of its newest message, and the chat tests
 * expect the text stored already trimmed.
 */
package com.obnolia.wh41nv.model;

import io.realm.RealmObject;

/**
 * One message of the chat chatId, sent by userId.
 */
public class MessageModel extends RealmObject {
    private long id;
    private long userId;
    /**
     * Has only a setter, so messages of a chat are found with a Realm query on chatId.
     */
    private long chatId;
    private String content;
    private long createTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setChatId(long chatId) {
        this.chatId = chatId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
