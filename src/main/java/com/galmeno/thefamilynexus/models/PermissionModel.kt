package com.galmeno.thefamilynexus.models

import android.databinding.BaseObservable

/**
 * Model object for permissions
 * Change this model to add diferent permissions to the request permissions process.
 * Follow the pattern
 */
data class PermissionModel(
        var title:Int,
        var description:Int,
        var allowText:Int,
        var dennyText:Int,
        var image:Int,
        val handler: PermissionHandler

) : BaseObservable() {

        /**
         * The model holds no permission state; both actions only forward to the handler.
         */
        fun allowPermission()
        {
                handler.allowPermission()
        }
        fun denyPermission()
        {
                handler.denyPermission()
        }

    /**
     * Permissions Types
     */
    enum class PermissionType(val description:String, val isNormal:Boolean) {

        /**
         * Each entry pairs an Android permission name with a flag; isNormal is true only for
         * NOTIFICATIONS.
         */
        LOCATION("android.permission.ACCESS_FINE_LOCATION",false),
        NOTIFICATIONS("android.permission.ACCESS_NOTIFICATION_POLICY",true),
        MEDIA("android.permission.WRITE_EXTERNAL_STORAGE",false);


        /**
         * Returns the raw permission name, so an entry can be passed wherever a permission string
         * is expected.
         */
        override fun toString(): String {
          return description
        }
    }

    /**
     * Handler Interface
     */
    interface PermissionHandler  {
        fun allowPermission()
        fun denyPermission()
    }
}
