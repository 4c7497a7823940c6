// Stand-in for Twitter Kit's ComposerActivity (com.twitter.sdk.android:tweet-composer), not
// served; a social host, so plain: the Builder puts the tweet (user, image, hashtags) in the
// intent, and the activity, once started, posts it and answers with the broadcast the real upload
// sends: UPLOAD_SUCCESS when the tweet has a signed-in user, else UPLOAD_FAILURE. Then it finishes.
package com.twitter.sdk.android.tweetcomposer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.twitter.sdk.android.core.TwitterSession;

public class ComposerActivity extends Activity {
    static final String EXTRA_USER_ID = "EXTRA_USER_ID";
    static final String EXTRA_IMAGE_URI = "EXTRA_IMAGE_URI";
    static final String EXTRA_HASHTAGS = "EXTRA_HASHTAGS";
    static final String UPLOAD_SUCCESS = "com.twitter.sdk.android.tweetcomposer.UPLOAD_SUCCESS";
    static final String UPLOAD_FAILURE = "com.twitter.sdk.android.tweetcomposer.UPLOAD_FAILURE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sendBroadcast(new Intent(getIntent().hasExtra(EXTRA_USER_ID) ? UPLOAD_SUCCESS : UPLOAD_FAILURE));
        finish();
    }

    public static class Builder {
        private final Intent intent;

        public Builder(Context context) {
            intent = new Intent(context, ComposerActivity.class);
        }

        public Builder session(TwitterSession session) {
            intent.putExtra(EXTRA_USER_ID, session.getUserId());
            return this;
        }

        public Builder image(Uri imageUri) {
            intent.putExtra(EXTRA_IMAGE_URI, imageUri);
            return this;
        }

        public Builder hashtags(String... hashtags) {
            intent.putExtra(EXTRA_HASHTAGS, TextUtils.join(" ", hashtags));
            return this;
        }

        public Intent createIntent() {
            return intent;
        }
    }
}
