/*
 * A LinearLayoutManager that catches any IndexOutOfBoundsException thrown while laying out
 * children and logs it, so the exception does not propagate to the caller.
 */
package com.galmeno.thefamilynexus.utilities

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log

class WrapContentLinearLayoutManager(val context: Context) : LinearLayoutManager(context) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {

        // Only that exception type is caught; any other layout failure still propagates.
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {

            Log.e("error", "something is wrong on recycler view")
        }

    }

}
