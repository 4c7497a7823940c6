/*
 * Hosts the email verification screen and carries out the actions its VerifyEmailModel requests
 * through the VerifyEmailHandler interface. The model gets this activity as its handler and is
 * bound to the layout as the model variable. Every permission action opens PermissionActivity;
 * askPermission passes no extra, while the other three pass a permission type ordinal under the
 * SHARED_PREF_LOCATION_KEY extra.
 */
package com.galmeno.thefamilynexus.activities

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.galmeno.thefamilynexus.BR
import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.databinding.ActivityVerifyEmailBinding
import com.galmeno.thefamilynexus.managers.FNAuthManager
import com.galmeno.thefamilynexus.models.PermissionModel
import com.galmeno.thefamilynexus.models.VerifyEmailModel

class VerifyEmailActivity : AppCompatActivity(), VerifyEmailModel.VerifyEmailHandler {

    private lateinit var model: VerifyEmailModel
    private lateinit var binding: ActivityVerifyEmailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The model is created before the binding so it can be set as a layout variable right
        // after inflation.
        model = VerifyEmailModel(this)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_verify_email)
        binding.setVariable(BR.model, model)
        // Pushes the bound values into the views now instead of waiting for the next frame.
        binding.executePendingBindings()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun logout() = FNAuthManager.logout(this)

    override fun relogin() = FNAuthManager.relogin()

    override fun askPermission() = startActivity(Intent(this, PermissionActivity::class.java))

    override fun askPermissionMedia() {
        val intent = Intent(this, PermissionActivity::class.java)

        // Only the enum's ordinal is passed, so the receiving side must map it back by position,
        // and reordering PermissionType would change which type is requested.
        intent.putExtra("SHARED_PREF_LOCATION_KEY", PermissionModel.PermissionType.MEDIA.ordinal)

        startActivity(intent)
    }

    override fun askPermissionNotification() {
        val intent = Intent(this, PermissionActivity::class.java)

        intent.putExtra("SHARED_PREF_LOCATION_KEY", PermissionModel.PermissionType.NOTIFICATIONS.ordinal)

        startActivity(intent)
    }

    override fun askPermissionLocation() {
        val intent = Intent(this, PermissionActivity::class.java)

        intent.putExtra("SHARED_PREF_LOCATION_KEY", PermissionModel.PermissionType.LOCATION.ordinal)

        startActivity(intent)
    }

    /**
     * Opens the main screen without finishing this one, so pressing back returns to verification.
     */
    override fun main() { startActivity(Intent(this, MainActivity::class.java)) }
}
