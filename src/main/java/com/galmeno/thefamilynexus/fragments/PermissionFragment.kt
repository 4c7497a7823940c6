/*
 * Presents a single permission prompt whose PermissionType arrives as an ordinal under one bundle
 * key, which is read again from saved state. onCreateView builds a PermissionModel from that type
 * and binds it, with this fragment as the model's handler. Allowing either records a grant at once
 * or goes through requestPermissions, and both paths end in onRequestPermissionsResult. That
 * method stores the outcome in PermissionManager and then notifies the host, which onAttach
 * requires to implement PermissionFragmentListener.
 */
package com.galmeno.thefamilynexus.fragments

import android.content.Context
import android.content.pm.PackageManager
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.galmeno.thefamilynexus.BR
import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.databinding.FragmentPermissionBinding
import com.galmeno.thefamilynexus.managers.PermissionManager
import com.galmeno.thefamilynexus.models.PermissionModel

class PermissionFragment : Fragment(), PermissionModel.PermissionHandler {
    /**
     * LOCATION is used when neither saved state nor arguments provide a type.
     */
    private var permissionType: PermissionModel.PermissionType = PermissionModel.PermissionType.LOCATION
    private var listener: PermissionFragmentListener? = null
    private lateinit var binding: FragmentPermissionBinding
    private var model: PermissionModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // The same key string is used here, in onSaveInstanceState and in newInstance, so all
            // three must change together. A missing key reads as 0, the first PermissionType
            // constant.
            permissionType = PermissionModel.PermissionType.values()[savedInstanceState.getInt("SHARED_PREF_LOCATION_KEY")]
        } else {
            arguments?.let {
                permissionType = PermissionModel.PermissionType.values()[it.getInt("SHARED_PREF_LOCATION_KEY")]
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("SHARED_PREF_LOCATION_KEY", permissionType.ordinal)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Kept in a field so the bound model stays referenced for the lifetime of the fragment.
        model = permissionFor(permissionType)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_permission, container, false)
        binding.setVariable(BR.model, model)
        binding.executePendingBindings()
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is PermissionFragmentListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement PermissionFragmentListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun allowPermission() {
        // When isNormal is true, no system dialog is shown. A granted result is passed directly to
        // onRequestPermissionsResult with the ordinal as request code, so storage and closing
        // follow the same path as a real request.
        if (permissionType.isNormal) {
            onRequestPermissionsResult(permissionType.ordinal, arrayOf(permissionType.toString()), intArrayOf(PackageManager.PERMISSION_GRANTED))
        } else {
            // The ordinal doubles as request code so the result callback can tell which type
            // answered. The type's toString() is what is sent as the permission name.
            requestPermissions(arrayOf(permissionType.toString()), permissionType.ordinal)
        }
    }

    override fun denyPermission() {
        // Denying stores nothing in PermissionManager and only tells the host the prompt is
        // finished.
        close()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // An empty results array, as from an interrupted request, counts as not granted.
        val granted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
        if (requestCode == PermissionModel.PermissionType.LOCATION.ordinal) {
            PermissionManager.setLocationPermission(granted)
        } else if (requestCode == PermissionModel.PermissionType.NOTIFICATIONS.ordinal) {
            PermissionManager.setNotificationPermission(granted)
        } else if (requestCode == PermissionModel.PermissionType.MEDIA.ordinal) {
            PermissionManager.setMediaPermission(granted)
        }

        // Runs for every request code, including ones that match no branch, so the host is always
        // notified.
        close()
    }

    fun close() {
        listener?.onPermissionProcessed()
    }

    /**
     * NOTIFICATIONS and MEDIA have their own texts and icons. Any other type, LOCATION included,
     * gets the location texts with ic_logo. All three types share the same "maybe later" string.
     */
    fun permissionFor(type: PermissionModel.PermissionType): PermissionModel {
        return when (type) {
            PermissionModel.PermissionType.NOTIFICATIONS ->
                PermissionModel(R.string.permission_notifications_title, R.string.permission_notifications_description,
                    R.string.permission_notifications_allow, R.string.permission_maybe_later,
                    R.drawable.ic_notifications, this)
            PermissionModel.PermissionType.MEDIA ->
                PermissionModel(R.string.permission_media_title, R.string.permission_media_description,
                    R.string.permission_media_allow, R.string.permission_maybe_later,
                    R.drawable.ic_media, this)
            else -> {
                PermissionModel(R.string.permission_location_title, R.string.permission_location_description,
                    R.string.permission_location_allow, R.string.permission_maybe_later,
                    R.drawable.ic_logo, this)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(permissionType: PermissionModel.PermissionType) =
            PermissionFragment().apply {
                arguments = Bundle().apply {
                    // The ordinal is what onCreate reads back, for example the LOCATION constant's
                    // position in values().
                    putInt("SHARED_PREF_LOCATION_KEY", permissionType.ordinal)
                }
            }
    }

    interface PermissionFragmentListener {
        fun onPermissionProcessed()
    }
}
