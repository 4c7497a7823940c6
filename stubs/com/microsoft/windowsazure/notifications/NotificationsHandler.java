// Stand-in for Azure's NotificationsHandler (com.microsoft.azure:azure-notifications-handler),
// not served: the app's handler receives each push as a Bundle.
package com.microsoft.windowsazure.notifications;

import android.content.Context;
import android.os.Bundle;

public abstract class NotificationsHandler {
    public abstract void onReceive(Context context, Bundle bundle);
}
