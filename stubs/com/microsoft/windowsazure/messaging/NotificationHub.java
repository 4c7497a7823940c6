// Stand-in for Azure Notification Hubs' NotificationHub (com.microsoft.azure:notification-hubs-android-sdk),
// not served; a push host. register gives the registration the hub would create for a device
// handle and its tags: its id is derived from the hub path, the handle and the tags.
package com.microsoft.windowsazure.messaging;

import android.content.Context;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class NotificationHub {
    private final String mNotificationHubPath;

    public NotificationHub(String notificationHubPath, String connectionString, Context context) {
        mNotificationHubPath = notificationHubPath;
    }

    public NativeRegistration register(String pnsHandle, String... tags) throws Exception {
        String key = mNotificationHubPath + "\n" + pnsHandle + "\n" + TextUtils.join(",", tags);
        return new NativeRegistration(UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8)).toString());
    }
}
