package com.obnolia.wh41nv;

import android.app.Application;

import io.realm.Realm;

/**
 * Starts Realm before any screen opens.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Realm.init(this);
    }
}
