package com.obnolia.wh41nv.model;

import io.realm.RealmObject;

/**
 * userId follows toUserId; percent (0 to 100) grows with each visit of the profile.
 */
public class CareModel extends RealmObject {
    private long userId;
    private long toUserId;
    private int percent;

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getToUserId() {
        return toUserId;
    }

    public void setToUserId(long toUserId) {
        this.toUserId = toUserId;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }
}
