// Stand-in for Azure's NotificationsBroadcastReceiver (com.microsoft.azure:azure-notifications-handler),
// not served: a received push (com.google.android.c2dm.intent.RECEIVE) is handed, as the intent's
// extras, to a new instance of the handler class kept by NotificationsManager.handleNotifications.
package com.microsoft.windowsazure.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationsBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String handlerClass = NotificationsManager.preferences(context).getString(NotificationsManager.HANDLER_CLASS, null);
        if (handlerClass == null) return;
        try {
            ((NotificationsHandler) Class.forName(handlerClass).newInstance()).onReceive(context, intent.getExtras());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
