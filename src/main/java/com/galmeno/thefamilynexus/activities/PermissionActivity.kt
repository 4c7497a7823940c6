/*
 * Walks the user through permission screens one fragment at a time. It runs either the full chain
 * LOCATION, NOTIFICATIONS, MEDIA or, when the launching intent names a type, that single type. The
 * state is two fields, the current type and whether the full chain runs. onCreate restores them
 * from saved state or the intent, and onSaveInstanceState writes them back. onStart shows the
 * fragment for the current type, and each fragment reports through onPermissionProcessed, which
 * moves to the next type or finishes the activity.
 */
package com.galmeno.thefamilynexus.activities

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.databinding.ActivityPermissionBinding
import com.galmeno.thefamilynexus.fragments.PermissionFragment
import com.galmeno.thefamilynexus.fragments.PermissionFragment.PermissionFragmentListener
import com.galmeno.thefamilynexus.models.PermissionModel.PermissionType

class PermissionActivity : AppCompatActivity(), PermissionFragmentListener {
    companion object {
        /**
         * Key for a PermissionType ordinal, used both as an intent extra by callers and in saved
         * state.
         */
        const val PERMISSION_TYPE_PARAM = "SHARED_PREF_LOCATION_KEY"

        private const val ALL_PERMISSION_PARAM = "ALL_PERMISSION_PARAM"
    }

    private lateinit var binding: ActivityPermissionBinding
    /**
     * Defaults apply when nothing is passed: the flow starts at LOCATION and runs the whole chain.
     */
    private var permissionType = PermissionType.LOCATION
    private var allPermission = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (null != savedInstanceState) {
            val retrievedPos = savedInstanceState.getInt(
                PERMISSION_TYPE_PARAM,
                -1
            )

            // -1 means no type was given, which keeps the full chain. A given ordinal must index
            // PermissionType; the stored flag says whether the flow is limited to that one type.
            if (retrievedPos >= 0) {
                this.permissionType = PermissionType.values()[retrievedPos]
                this.allPermission = savedInstanceState.getBoolean(ALL_PERMISSION_PARAM, false)
            }
        } else {
            val extras = this.intent.extras

            if (null != extras) {
                val retrievedPos = extras.getInt(
                    PERMISSION_TYPE_PARAM,
                    -1
                )

                // A caller naming a type gets only that screen, because allPermission = false
                // makes loadNextFragment close after it.
                if (retrievedPos >= 0) {
                    this.permissionType = PermissionType.values()[retrievedPos]
                    this.allPermission = false
                }
            }
        }
        this.binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_permission
        )

        this.binding.executePendingBindings()
    }

    /**
     * Runs after super.onStart, so every start replaces the container with a fragment for the
     * current type.
     */
    override fun onStart() {
        super.onStart()
        this.loadCurrentFragment()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The ordinal is stored so onCreate can rebuild the type with values()[ordinal], and
        // reordering PermissionType would change what a saved value restores.
        outState.putInt(PERMISSION_TYPE_PARAM, this.permissionType.ordinal)
        outState.putBoolean(ALL_PERMISSION_PARAM, this.allPermission)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // The activity does no handling of its own and passes the result to super.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onPermissionProcessed() {
        this.loadNextFragment()
    }

    fun loadCurrentFragment() {
        this.replaceFragment(
            PermissionFragment.newInstance(
                this.permissionType
            )
        )
    }

    /**
     * In the full chain, LOCATION leads to NOTIFICATIONS, then MEDIA, and the next call closes the
     * screen. Any type other than the first two also closes it. In single-type mode the first call
     * closes.
     */
    fun loadNextFragment() {
        if (this.allPermission) {
            when (this.permissionType) {
                PermissionType.LOCATION -> {
                    this.permissionType = PermissionType.NOTIFICATIONS

                    this.loadCurrentFragment()
                }
                PermissionType.NOTIFICATIONS -> {
                    this.permissionType = PermissionType.MEDIA

                    this.loadCurrentFragment()
                }
                else -> {
                    this.close()
                }
            }
        } else {
            this.close()
        }
    }

    fun replaceFragment(fragment: Fragment) {
        val fm = this.supportFragmentManager
        val transaction = fm.beginTransaction()

        // The slide animation is set only when a fragment is already attached, so the first screen
        // appears without one.
        if (fm.fragments.size > 0) {
            transaction.setCustomAnimations(
                R.anim.enter_x_axis,
                R.anim.exit_x_axis
            )
        }

        transaction.replace(
            R.id.fragmentContainer,
            fragment
        )
        // commit is asynchronous, so the replacement happens on a later pass of the main thread.
        transaction.commit()
    }

    fun close() {
        this.finish()
    }
}// end of class PermissionActivity
