// Stand-in for Twitter Kit's TwitterAuthClient (com.twitter.sdk.android:twitter-core), not served;
// a social host, so plain: authorize signs in the device's local user at once (user id: the app's
// uid), makes that session the active one and answers the callback.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;
import android.os.Process;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {
    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        TwitterSession session = new TwitterSession(Process.myUid());
        TwitterCore.getInstance().getSessionManager().setActiveSession(session);
        callback.success(new Result<>(session));
    }

    // authorize answers at once, so no sign-in ever waits for an activity result here.
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
