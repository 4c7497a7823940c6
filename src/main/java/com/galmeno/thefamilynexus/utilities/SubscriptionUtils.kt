/*
 * Decides what a signed-in user may use from whether their stored user record is marked
 * subscribed, and offers a dialog that leads to the subscription screen. Each suspend method reads
 * the username from FNAuthManager, awaits FNDatabaseManager.getUserByUsername and picks a result
 * from the subscribed flag. With no username or no record, it falls back to the non-subscriber
 * result. Nothing is cached, so every call queries the database again, and the suspend methods
 * must be called from a coroutine.
 */
package com.galmeno.thefamilynexus.utilities

import android.content.Context
import android.content.Intent
import android.view.View

import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.activities.SubscriptionActivity
import com.galmeno.thefamilynexus.data.Layers
import com.galmeno.thefamilynexus.data.LayersType
import com.galmeno.thefamilynexus.data.MenuCardOption
import com.galmeno.thefamilynexus.data.MenuCardOptionTYPE
import com.galmeno.thefamilynexus.dialogs.DialogLayers
import com.galmeno.thefamilynexus.dialogs.DialogWithOKCancel
import com.galmeno.thefamilynexus.managers.FNAuthManager
import com.galmeno.thefamilynexus.managers.FNDatabaseManager

import org.jetbrains.anko.AnkoContext

object SubscriptionUtils {

    /**
     * Returns false when nobody is signed in, when no record is found, or when the record's
     * subscribed flag is null.
     */
    suspend fun isUserSubscribed(): Boolean {
        val username = FNAuthManager.username ?: return false
        val user = FNDatabaseManager.getUserByUsername(username).await()
        return user?.isSubscribed ?: false
    }

    fun showPremiumDialog(contentView: View) {
        // The lazy dialog is built on its first use, when the listeners below are set, and uses
        // the root view's context.
        val premiumDialog by lazy { DialogWithOKCancel(AnkoContext.create(contentView.rootView.context, contentView.rootView),
                contentView.context.getString(R.string.dialog_title_premium_features),
                contentView.context.getString(R.string.dialog_subtitle_premium_features),
                contentView.context.getString(R.string.dialog_no_thanks_button), contentView.context.getString(R.string.dialog_go_button)) }
        premiumDialog.okButton.setOnClickListener {
            premiumDialog.dialog.dismiss()
        }
        // Only this button starts SubscriptionActivity, after dismissing the dialog; the other
        // button only dismisses it.
        premiumDialog.cancelButton.setOnClickListener {
            premiumDialog.dialog.dismiss()
            val mIntent = Intent(contentView.context, SubscriptionActivity::class.java)
            contentView.context.startActivity(mIntent)
        }
    }

    /**
     * Both results hold the same three option types. Subscribers get directions, edit-location,
     * share with every flag false. Everyone else gets directions, share, edit-location with only
     * the directions flag true.
     */
    suspend fun getMenuCardItemOptions(): List<MenuCardOption> {
        val defaultOption = listOf(MenuCardOption(R.drawable.ic_option_detail_card_directions, true, MenuCardOptionTYPE.DIRECTIONS),
                MenuCardOption(R.drawable.ic_option_detail_card_share, false, MenuCardOptionTYPE.SOCIAL_SHARE),
                MenuCardOption(R.drawable.ic_option_detail_card_edit_location, false, MenuCardOptionTYPE.EDIT_LOCATION))
        val username = FNAuthManager.username ?: return defaultOption
        val user = FNDatabaseManager.getUserByUsername(username).await()
        return if (user != null && user.isSubscribed == true) {
            listOf(
                    MenuCardOption(R.drawable.ic_option_detail_card_directions, false, MenuCardOptionTYPE.DIRECTIONS),
                    MenuCardOption(R.drawable.ic_option_detail_card_edit_location, false, MenuCardOptionTYPE.EDIT_LOCATION),
                    MenuCardOption(R.drawable.ic_option_detail_card_share, false, MenuCardOptionTYPE.SOCIAL_SHARE)
            )
        } else
            defaultOption
    }

    fun getLayersTypes(context: Context): List<Layers> {
        val layers = ArrayList<Layers>()
        // Only the historical-sites layer is offered, and its active state is read from
        // DialogLayers on each call.
        layers.add(Layers(LayersType.HISTORICAL_SITES, DialogLayers.isHistoricalSiteLayerActive(context), context.getString(R.string.layers_menu_historical_site), R.drawable.ic_historical_site_icon))
        return layers
    }

    /**
     * Every path returns the same three ids, whatever the subscription state.
     */
    suspend fun getGeotificationsEventTypes(): ArrayList<Int> {
        val username = FNAuthManager.username ?: return arrayListOf(1,2,6)
        val user = FNDatabaseManager.getUserByUsername(username).await()
        return if (user != null && user.isSubscribed == true) {
            arrayListOf(1,2,6)
        } else
            arrayListOf(1,2,6)

    }

    suspend fun getEventTypesOnMap(): ArrayList<Int> {
        val username = FNAuthManager.username ?: return arrayListOf(1,2,5,6)
        val user = FNDatabaseManager.getUserByUsername(username).await()
        // Subscribers get the four base ids followed by five more in this order; others and
        // signed-out users get only the base four.
        return if (user != null && user.isSubscribed == true) {
            arrayListOf(1,2,5,6,3,7,8,9,4)
        } else
            arrayListOf(1,2,5,6)

    }


}
