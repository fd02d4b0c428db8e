/*
 * Realm record for a person: the app's own accounts, marked isOwner, and other users stored from
 * moments and chats. UserUtil and the login screen find the current user by the phone field, so
 * phone is what identifies an owner. Other users are found by id and may be stored without a
 * phone, as the chat tests do.
 */
package com.obnolia.wh41nv.model;

import io.realm.RealmObject;

/**
 * A user: the app's own accounts (isOwner) and the people met through moments and chats.
 */
public class UserModel extends RealmObject {
    /**
     * Set by whoever stores the user, and nothing here makes it unique. The chat tests give each
     * stored user its own id and look users up by it.
     */
    private long id;
    private String name;
    private String phone;
    private int gender;
    private boolean isOwner;
    private String headUrl;
    private int age;
    private String address;
    private String sign;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public boolean isOwner() {
        return isOwner;
    }

    /**
     * Set when an owner account is stored, as TestSupport.login does before it gives the same
     * phone to UserUtil.
     */
    public void setOwner(boolean owner) {
        isOwner = owner;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
