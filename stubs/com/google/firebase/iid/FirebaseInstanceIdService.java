/*
 * Stand-in for Firebase instance id (com.google.firebase.iid.FirebaseInstanceIdService): Firebase's
 * device service can't run here. A Service: started with com.google.firebase.INSTANCE_ID_EVENT (as
 * FirebaseInstanceId does when it makes the token) it calls onTokenRefresh, then stops.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && FirebaseInstanceId.INSTANCE_ID_EVENT.equals(intent.getAction())) onTokenRefresh();
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
