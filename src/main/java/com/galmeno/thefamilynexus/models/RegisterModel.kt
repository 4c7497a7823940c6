/*
 * Holds data-bound state for a registration screen: two checkbox flags plus the current user's
 * name and email, whose setters each raise a change notification so bound views refresh.
 * Construction starts a background lookup of the user named by FNAuthManager; the name and email
 * keep their "--" placeholders until it finishes, or for good if no row is found. Actions go to
 * the supplied handler.
 */
package com.galmeno.thefamilynexus.models

import android.databinding.BaseObservable
import android.databinding.Bindable

import com.galmeno.thefamilynexus.BR
import com.galmeno.thefamilynexus.callbacks.TextSpanCallback
import com.galmeno.thefamilynexus.database.DataBaseFNEX
import com.galmeno.thefamilynexus.managers.FNAuthManager
import com.galmeno.thefamilynexus.utilities.MainApplication

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class RegisterModel(var acceptTermsText:String,
                    var spannableTexts:Array<String>,
                    var handler:RegisterHandler):BaseObservable(){


    @Bindable
    var acceptTerms = false
        set(value) {

            field = value

            notifyPropertyChanged(BR.acceptTerms)
        }

    var receiveUpdates = false
        @Bindable get
        set(value) {
            field = value

            notifyPropertyChanged(BR.receiveUpdates)
        }

    @Bindable
    var name = "--"
        set(value) {
            field = value

            notifyPropertyChanged(BR.name)
        }
    @Bindable
    var email = "--"
        set(value) {
            field = value

            notifyPropertyChanged(BR.email)
        }

    init
    {
        loadCurrentUser()
    }


    //region UI Actions
    fun startExploring()
    {
        handler.startExploring()
    }

    //endregion UI Actions

    private fun loadCurrentUser()
    {

        doAsync {

            val db = DataBaseFNEX.getInstance(MainApplication.applicationContext())

            val user = FNAuthManager.username
            // A null database or no matching row leaves currentUser null, so nothing is assigned.
            val currentUser = db?.userDataDao()?.selectByUserName(user)

            if(currentUser != null)
            {
                // Setters notify bound views, so the assignment runs on the UI thread.
                uiThread {

                    name = currentUser.fullName ?: "--"
                    email = currentUser.email?: "--"

                }


            }

        }
    }

    interface RegisterHandler :TextSpanCallback {
        fun startExploring()
        fun showErrorDialog()
    }
}
