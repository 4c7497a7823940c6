// Stand-in for Twitter Kit's TwitterSession (com.twitter.sdk.android:twitter-core), not served:
// the signed-in user.
package com.twitter.sdk.android.core;

public class TwitterSession {
    private final long userId;

    public TwitterSession(long userId) {
        this.userId = userId;
    }

    public long getUserId() {
        return userId;
    }
}
