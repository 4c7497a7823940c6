/*
 * Settings screen whose state lives in a SettingsViewModel, bound as the layout's model with this
 * activity as lifecycle owner. The activity acts as the view model's navigator, and the model
 * calls back into it to request permissions, open LocationActivity, announce saved preferences and
 * close. On resume, while the download is not marked complete, observers are attached once. They
 * feed the model the WorkManager status of unique work "DOWNLOAD_WORK" and the stored download
 * progress. Permission results go back to the model, with the request code carrying the type's
 * ordinal.
 */
package com.galmeno.thefamilynexus.activities

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.ActivityCompat
import android.support.v7.app.AppCompatActivity
import androidx.work.WorkManager
import com.galmeno.thefamilynexus.BR
import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.callbacks.SettingsNavigatorCallback
import com.galmeno.thefamilynexus.databinding.ActivitySettingsBinding
import com.galmeno.thefamilynexus.dialogs.DialogAutoDissmiss
import com.galmeno.thefamilynexus.models.PermissionModel
import com.galmeno.thefamilynexus.utilities.PreferencesUtils
import com.galmeno.thefamilynexus.viewModels.SettingsViewModel

class SettingsActivity : AppCompatActivity(), SettingsNavigatorCallback {
    companion object {
        val TAG = this::class.java.canonicalName
    }
    
    /**
     * ViewModelProviders scopes the model to this activity, so the same instance survives
     * configuration changes, and it is created on first access in onCreate.
     */
    val model: SettingsViewModel by lazy {
        ViewModelProviders.of(this).get(SettingsViewModel::class.java)
    }
    
    /**
     * The dialog lasts 3000 - 200 = 2800 ms, so it is gone 200 ms before goBack runs at 3000 ms.
     */
    val DISSMISS_DIALOG_IN_MILLIS : Long = 3000
    val DISSMISS_DIALOG_RANGE : Long = 200
    
    /**
     * This guard is false again only in a new activity instance, where the previous instance's
     * observers have already been removed.
     */
    private var isListeningForDownloads = false
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // set vars
        this.model.setNavigator(this)

        // setup binding
        val binding = DataBindingUtil.setContentView<ActivitySettingsBinding>(
            this,
            R.layout.activity_settings
        )
        
        binding.setVariable(
            BR.model,
            this.model
        )
        
        // Without a lifecycle owner, LiveData used in the layout expressions would not update the
        // views.
        binding.lifecycleOwner = this
    }
    
    override fun onResume() {
        super.onResume()
        
        // onResume runs on every return to this screen, and doListenForDownloads' flag keeps the
        // observers from being added twice.
        this.doListenForDownloads()
    }
    
    // region Utils
    fun doListenForDownloads() {
        // Observers attach once, and only while the download isn't marked complete. They are bound
        // to this activity's lifecycle and are removed when it is destroyed.
        if (!PreferencesUtils.downloadProcessCompleted && !this.isListeningForDownloads) {
            this.isListeningForDownloads = true
            val mWorkManager = WorkManager.getInstance()
            
            mWorkManager.getWorkInfosForUniqueWorkLiveData("DOWNLOAD_WORK")
                .observe(this, Observer { workStatuses ->
                    this.model.updateStatus(workStatuses)
                })
            
            
            PreferencesUtils
                .downloadProgress
                .observe(this, Observer { progress ->
                    this.model.updateProgress(progress)
                })
        }
    }
    // endregion
    
    // region Overrides
    override fun requestPermission(type: PermissionModel.PermissionType) {
        // The type's ordinal serves as the request code, so a type with ordinal 1 is requested
        // with code 1, and type.description is the permission string.
        ActivityCompat.requestPermissions(
            this@SettingsActivity,
            arrayOf(type.description),
            type.ordinal
        )
    }
    
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // The raw result goes to the model, and requestCode is the ordinal sent in
        // requestPermission.
        this.model.processRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
    }
    
    override fun goToSetHome() {
        val intent = Intent(this, LocationActivity::class.java)
        
        this.startActivity(intent)
    }
    
    override fun notifyPreferencesSaved() {
        DialogAutoDissmiss(
            this,
            R.string.settings_preferences_saved,
            (this.DISSMISS_DIALOG_IN_MILLIS - this.DISSMISS_DIALOG_RANGE)
        )
        
        // Handler() uses the main looper here, so goBack runs on the UI thread 3000 ms after the
        // dialog appears.
        Handler().postDelayed({
            this.goBack()
        }, this.DISSMISS_DIALOG_IN_MILLIS)
    }
    
    override fun goBack() {
        this.finish()
    }
    // endregion
}// end of class SettingsActivity
