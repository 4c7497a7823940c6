// Stand-in for Azure Notification Hubs' NativeRegistration (com.microsoft.azure:notification-hubs-android-sdk),
// not served: the registration NotificationHub.register returns.
package com.microsoft.windowsazure.messaging;

public class NativeRegistration {
    private final String mRegistrationId;

    NativeRegistration(String registrationId) {
        mRegistrationId = registrationId;
    }

    public String getRegistrationId() {
        return mRegistrationId;
    }
}
