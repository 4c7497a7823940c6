/*
 * Shows the splash layout, registers a background re-login job, waits a fixed delay and then opens
 * the login, registration or main screen. The job is enqueued under a unique name with the KEEP
 * policy, so a job already enqueued under that name is left as is rather than restarted on every
 * launch. The job is enqueued before the delay thread starts, so it is registered whichever screen
 * follows. Routing reads the login status from FNAuthManager first, then the terms flag from
 * PreferencesUtils.
 */
package com.galmeno.thefamilynexus.activities

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.managers.FNAuthManager
import com.galmeno.thefamilynexus.utilities.PreferencesUtils
import com.galmeno.thefamilynexus.workers.AutoLoginWorker
import java.util.concurrent.TimeUnit

class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_splash)

        /**
         * setting up the autologin task
         * every 30 minutes
         * only if internet is available
         */

        WorkManager
                .getInstance()
                .enqueueUniquePeriodicWork(
                        "RELOGIN_WORK",
                        ExistingPeriodicWorkPolicy.KEEP,
                        PeriodicWorkRequest
                                .Builder(AutoLoginWorker::class.java, 30, TimeUnit.MINUTES)
                                .addTag("RELOGIN_WORK")
                                .setConstraints(
                                        Constraints
                                                .Builder()
                                                .setRequiredNetworkType(NetworkType.CONNECTED)
                                                .build()
                                )
                                .build()
                )

        // The wait runs on its own thread so the UI thread is not blocked while the splash layout
        // is on screen.
        object : Thread() {

            override fun run() {

                fun navigate() {
                    when {
                        // The checks run top to bottom, so a user who is not logged in goes to
                        // login even if terms were never accepted, and only a logged-in user
                        // without accepted terms reaches registration.
                        !FNAuthManager.isLogged() -> startActivity((Intent(baseContext, LoginActivity::class.java)))
                        !PreferencesUtils.termsNConditionsAccepted -> startActivity((Intent(baseContext, RegisterActivity::class.java)))
                        else -> startActivity((Intent(baseContext, MainActivity::class.java)))
                    }

                    // Finishing removes the splash from the back stack, so pressing back on the
                    // next screen does not return here.
                    finish()
                }

                try {
                    // 5 * 1000 milliseconds gives a five-second pause.
                    sleep(5 * 1000)
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // Navigation sits in finally so it still happens when the sleep is interrupted
                    // and throws.
                    navigate()
                }
            }

        }.start()
    }
}
