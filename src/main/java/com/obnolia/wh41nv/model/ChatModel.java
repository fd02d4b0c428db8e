/*
 * Realm record for one conversation, holding its id, both user ids, a creation time and the id of
 * its newest message. userId and createTime have only setters, so they are read through Realm
 * queries on those field names, as the chat tests do with userId.
 */
package com.obnolia.wh41nv.model;

import io.realm.RealmObject;

/**
 * A conversation from userId to toUserId; lastChatId is the id of its newest message.
 */
public class ChatModel extends RealmObject {
    private long id;
    private long userId;
    private long toUserId;
    private long createTime;
    /**
     * Holds a MessageModel id, so the chat tests expect it to equal the id of the message sent
     * last in this chat.
     */
    private long lastChatId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getToUserId() {
        return toUserId;
    }

    public void setToUserId(long toUserId) {
        this.toUserId = toUserId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getLastChatId() {
        return lastChatId;
    }

    public void setLastChatId(long lastChatId) {
        this.lastChatId = lastChatId;
    }
}
