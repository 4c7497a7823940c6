/*
 * A dialog lists layers with switches and reports each switch change to its LayersListener. The
 * historical-sites switch state is also saved in the default shared preferences, and
 * isHistoricalSiteLayerActive reads it back. update may run before or after the dialog is created:
 * onCreate attaches any adapter that already exists, and update attaches a new adapter only once
 * the window has a decor view.
 */
package com.galmeno.thefamilynexus.dialogs

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.Gravity
import android.widget.LinearLayout
import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.adapters.LayersAdapter
import com.galmeno.thefamilynexus.data.Layers
import com.galmeno.thefamilynexus.data.LayersType
import com.galmeno.thefamilynexus.utilities.PreferenceHelper
import com.galmeno.thefamilynexus.viewHolders.LayersHolder
import kotlinx.android.synthetic.main.dialog_layers.*

class DialogLayers(context: Context, val listener: LayersListener) : Dialog(context), LayersHolder.ItemListener {
	override fun onSwitchChanged(type: LayersType, checked: Boolean) {
		// Only HISTORICAL_SITES is saved; any other type goes straight to the listener without
		// being stored.
		when (type) {
			LayersType.HISTORICAL_SITES -> {
				PreferenceHelper.set(pref, NOTIFICATION_HISTORICAL_SITES_PREF_KEY, checked)
			}
		}
		listener.layersDidChanged(type, checked)
	}

	interface LayersListener {
		fun layersDidChanged(type: LayersType, active: Boolean)
	}

	private val pref: SharedPreferences by lazy { PreferenceHelper.defaultPrefs(context) }

	var adapter: LayersAdapter? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.dialog_layers)
		recycler.layoutManager = LinearLayoutManager(context)
		if (adapter != null) {
			recycler.adapter = adapter
		}
		ic_close.setOnClickListener {
			dismiss()
		}
	}

	fun update(layers: List<Layers>) {
		if (adapter == null) {
			adapter = LayersAdapter(this)
			// A null decor view means onCreate has not set the content yet, so the recycler is
			// left alone and onCreate attaches the adapter later.
			if (window?.peekDecorView() != null) {
				recycler.adapter = adapter
			}
		}
		adapter?.update(layers)
		adapter?.notifyDataSetChanged()
	}

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		// Makes the window full width and as tall as its content, centred on screen.
		window!!.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
		window!!.setGravity(Gravity.CENTER)
		window!!.decorView.setBackgroundColor(
			ContextCompat.getColor(
				context,
				R.color.colorTransparent
			)
		)
	}

	companion object {
		const val NOTIFICATION_HISTORICAL_SITES_PREF_KEY = "NOTIFICATION_LAYERS_HISTORICAL_SITES_PREF_KEY"

		fun isHistoricalSiteLayerActive(context: Context): Boolean {
			// The default is true, so the layer counts as active until it is switched off.
			return PreferenceHelper.defaultPrefs(context).getBoolean(NOTIFICATION_HISTORICAL_SITES_PREF_KEY, true)
		}
	}

}
