/*
 * Holds a fixed list of explicit intents, each naming one activity by package and class name.
 * startPowerSaverIntent checks them in array order against the package manager and launches only
 * the first that resolves. The intents set no FLAG_ACTIVITY_NEW_TASK, so the context passed in is
 * expected to be an Activity.
 */
package com.galmeno.thefamilynexus.geofences

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

/**
 * Manufacturers' power-saver screens, where the user lets the app run in the background (geofence
 * alerts, boot receiver).
 */
object AutostartUtils {

    /**
     * Order matters: on a device where more than one entry resolves, the earlier one wins. The
     * array is built once, when the object is first used, and reused on every call.
     */
    private val POWER_MANAGER_INTENTS = arrayOf(
            Intent().setComponent(ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")),
            Intent().setComponent(ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity")),
            Intent().setComponent(ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity")),
            Intent().setComponent(ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity")),
            Intent().setComponent(ComponentName("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity")),
            Intent().setComponent(ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity")),
            Intent().setComponent(ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity")),
            Intent().setComponent(ComponentName("com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity")),
            Intent().setComponent(ComponentName("com.htc.pitroad", "com.htc.pitroad.landingpage.activity.LandingPageActivity")),
            Intent().setComponent(ComponentName("com.asus.mobilemanager", "com.asus.mobilemanager.MainActivity")))

    /**
     * Opens the first of those screens that resolves on this device; does nothing where none does.
     */
    fun startPowerSaverIntent(context: Context) {
        POWER_MANAGER_INTENTS.firstOrNull {
            // A null result means the component is not on this device, so that entry is skipped
            // rather than letting startActivity throw ActivityNotFoundException.
            context.packageManager.resolveActivity(it, PackageManager.MATCH_DEFAULT_ONLY) != null
        }?.let { context.startActivity(it) }
    }
}
