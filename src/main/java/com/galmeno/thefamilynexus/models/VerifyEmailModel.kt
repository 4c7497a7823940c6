/*
 * Binding target for the email-verification screen: each method forwards straight to the
 * same-named method of the handler given at construction, and the class holds no state of its own,
 * so whatever implements VerifyEmailHandler decides what logout, relogin, the permission requests
 * and main do.
 */
package com.galmeno.thefamilynexus.models

import android.databinding.BaseObservable

data class VerifyEmailModel(val handler: VerifyEmailHandler):BaseObservable()
{
    fun logout() {
        handler.logout()
    }

    fun relogin()
    {
        handler.relogin()
    }

    fun askPermission() {

        handler.askPermission()
    }
    fun askPermissionMedia() {

        handler.askPermissionMedia()
    }
    fun askPermissionNotification() {
        handler.askPermissionNotification()
    }

    fun askPermissionLocation() {
        handler.askPermissionLocation()
    }

    fun main() {
        handler.main()
    }

    interface VerifyEmailHandler
    {

        fun askPermissionMedia()
        fun askPermissionNotification()
        fun askPermissionLocation()
        fun relogin()
        fun logout()
        fun main()
        fun askPermission()
    }

}
