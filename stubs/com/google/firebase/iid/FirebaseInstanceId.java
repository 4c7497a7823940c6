/*
 * Stand-in for Firebase instance id (com.google.firebase.iid.FirebaseInstanceId): Firebase's device
 * service can't run here. The application's instance id and token are random UUIDs made once per
 * install and kept in the app's SharedPreferences ("com.google.firebase.iid"). When the token is made,
 * the app's instance-id service is started with com.google.firebase.INSTANCE_ID_EVENT, as Firebase does,
 * so its FirebaseInstanceIdService.onTokenRefresh runs.
 */
package com.google.firebase.iid;

import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class FirebaseInstanceId {
    static final String INSTANCE_ID_EVENT = "com.google.firebase.INSTANCE_ID_EVENT";

    private static FirebaseInstanceId instance;

    private final Context context;

    private FirebaseInstanceId(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) instance = new FirebaseInstanceId(ActivityThread.currentApplication());
        return instance;
    }

    public String getId() {
        return stored("id");
    }

    public String getToken() {
        return stored("token");
    }

    private synchronized String stored(String key) {
        SharedPreferences prefs = context.getSharedPreferences("com.google.firebase.iid", Context.MODE_PRIVATE);
        String value = prefs.getString(key, null);
        if (value == null) {
            value = UUID.randomUUID().toString();
            prefs.edit().putString(key, value).apply();
            if (key.equals("token")) context.startService(new Intent(INSTANCE_ID_EVENT).setPackage(context.getPackageName()));
        }
        return value;
    }
}
