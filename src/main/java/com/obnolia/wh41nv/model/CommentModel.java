/*
 * Realm record of one comment: the moment id aId, the commenting user and the text. aId has only a
 * setter, so reading it back needs a Realm query on that field.
 */
package com.obnolia.wh41nv.model;

import io.realm.RealmObject;

/**
 * A comment of userId on the moment aId.
 */
public class CommentModel extends RealmObject {
    private long aId;
    private String comment;
    private long userId;

    public void setaId(long aId) {
        this.aId = aId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
