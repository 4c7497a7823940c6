/*
 * Bottom sheet that lists life-event joins and relays a tapped row to the supplied listener before
 * closing itself. The first update call creates its adapter lazily, with this dialog as the click
 * target, and the adapter is attached by whichever of update and onCreate runs second. Loading
 * data before or after showing therefore works the same. On attach, the window is sized to 40% of
 * the screen height.
 */
package com.galmeno.thefamilynexus.dialogs

import android.content.Context
import android.os.Bundle
import android.support.design.widget.BottomSheetDialog
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.ViewGroup
import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.adapters.LifeEventTableAdapter
import com.galmeno.thefamilynexus.data.LifeEventJoin
import com.galmeno.thefamilynexus.viewHolders.LifeEventHolder

class DialogClusterPeople(context: Context, val listener: LifeEventHolder.ItemListener):BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme), LifeEventHolder.ItemListener{

    /*
    ----------------------------------------------------------
    Lifecycle - Interfaces - Listeners.
    ----------------------------------------------------------
     */

    override fun onTableItemClick(item: LifeEventJoin) {
        // The listener gets the item first, then the sheet goes away.
        listener.onTableItemClick(item)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /************* SET NEW VIEW *************/
        setContentView(R.layout.dialog_cluster_people)
        /************* RECYCLER *************/
        findViewById<RecyclerView>(R.id.recycler)!!.let {
            // Kept so that a later update can attach a newly built adapter.
            recycler = it
            with(it){
                layoutManager = LinearLayoutManager(context)

                // The label is required because within with(it) a bare adapter refers to the
                // RecyclerView's property, not the dialog's.
                if (this@DialogClusterPeople.adapter != null){
                    it.adapter = this@DialogClusterPeople.adapter
                }

                addOnScrollListener(object:RecyclerView.OnScrollListener(){
                    override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                    }

                    override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                    }
                })
            }
        }

    }

    /*
    ----------------------------------------------------------
    SUPPORT - PUBLIC
    ----------------------------------------------------------
     */

    fun update(lifeEvents:List<LifeEventJoin>){
        //Set up adapter.
        if (adapter == null){
            // Created on the first call only. recycler is null if the view is not yet built, and
            // onCreate picks the adapter up then.
            adapter = LifeEventTableAdapter(this)
            recycler?.adapter = adapter
        }

        adapter?.update(lifeEvents)
        // Forces all rows to rebind with the new life events.
        adapter?.notifyDataSetChanged()
    }

    /*
    ----------------------------------------------------------
    OVERRIDE - HACKS
    ----------------------------------------------------------
     */

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        //Set Height as 40% of screen.
        val height = (context.resources.displayMetrics.heightPixels * 0.4).toInt()
        // For example, a screen 1600 pixels high gives a sheet 640 pixels tall at full width.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height)
        window.setGravity(Gravity.BOTTOM)
        window.decorView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTransparent))
    }

    /**
     * Exposed to callers; null until update first runs.
     */
    var adapter: LifeEventTableAdapter? = null

    private var recycler: RecyclerView? = null
}
