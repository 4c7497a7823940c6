/*
 * Settings actions: request a permission of a given PermissionModel.PermissionType, go to setting
 * home, confirm that preferences were saved, and go back.
 */
package com.galmeno.thefamilynexus.callbacks

import com.galmeno.thefamilynexus.models.PermissionModel

interface SettingsNavigatorCallback {
    fun requestPermission(type: PermissionModel.PermissionType)
    fun goToSetHome()
    fun notifyPreferencesSaved()
    fun goBack()
}
