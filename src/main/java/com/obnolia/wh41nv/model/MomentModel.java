/*
 * Realm record of one moment: id, author, text, like count and two small codes. type picks the
 * moment's emoji and colorType its background. Every field is plain data with a getter and a
 * setter, and nothing in this class checks that either code stays inside its range.
 */
package com.obnolia.wh41nv.model;

import io.realm.RealmObject;

/**
 * A moment of userId: type is its emoji (1 to 9), colorType its background (1 to 5).
 */
public class MomentModel extends RealmObject {
    private long id;
    private long userId;
    private String content;
    private int like;
    private int type;
    private int colorType;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getColorType() {
        return colorType;
    }

    public void setColorType(int colorType) {
        this.colorType = colorType;
    }
}
