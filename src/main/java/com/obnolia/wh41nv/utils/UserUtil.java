package com.obnolia.wh41nv.utils;

import com.obnolia.wh41nv.model.UserModel;

import io.realm.Realm;

/**
 * Keeps the phone of the logged-in user and reads that user from Realm.
 */
public class UserUtil {
    private static String phone;

    public static void setUser(String phone) {
        UserUtil.phone = phone;
    }

    public static UserModel getUser() {
        return Realm.getDefaultInstance().where(UserModel.class).equalTo("phone", phone).findFirst();
    }
}
