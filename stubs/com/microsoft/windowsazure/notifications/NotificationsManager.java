// Stand-in for Azure's NotificationsManager (com.microsoft.azure:azure-notifications-handler),
// not served: keeps the app's handler class (in shared preferences, so it outlives the process)
// for NotificationsBroadcastReceiver.
package com.microsoft.windowsazure.notifications;

import android.content.Context;
import android.content.SharedPreferences;

public class NotificationsManager {
    static final String PREFERENCES = "com.microsoft.windowsazure.notifications";
    static final String HANDLER_CLASS = "handlerClass";

    public static void handleNotifications(Context context, String senderId, Class<? extends NotificationsHandler> notificationsHandlerClass) {
        preferences(context).edit().putString(HANDLER_CLASS, notificationsHandlerClass.getName()).apply();
    }

    static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
