// Stand-in for Twitter Kit's SessionManager (com.twitter.sdk.android:twitter-core), not served:
// keeps the active session.
package com.twitter.sdk.android.core;

public class SessionManager<T> {
    private T activeSession;

    public T getActiveSession() {
        return activeSession;
    }

    public void setActiveSession(T session) {
        activeSession = session;
    }
}
