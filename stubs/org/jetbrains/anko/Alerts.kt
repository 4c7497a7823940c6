// Stand-in for Anko's alert builder (org.jetbrains.anko, anko-commons Alerts), not served: builds
// a real android.app.AlertDialog around the custom view the caller's DSL creates.
package org.jetbrains.anko

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewManager

interface AlertBuilder<out D : DialogInterface> {
    val ctx: Context
    var customView: View
    fun show(): D
}

class AndroidAlertBuilder(override val ctx: Context) : AlertBuilder<AlertDialog> {
    private val builder = AlertDialog.Builder(ctx)

    override var customView: View
        get() = throw UnsupportedOperationException("Property does not have a getter")
        set(value) { builder.setView(value) }

    override fun show(): AlertDialog = builder.show()
}

fun AnkoContext<*>.alert(init: AlertBuilder<DialogInterface>.() -> Unit): AlertBuilder<DialogInterface> =
        AndroidAlertBuilder(ctx).apply { init() }

fun AlertBuilder<*>.customView(dsl: ViewManager.() -> Unit) {
    customView = AnkoContext.create(ctx, ctx).apply(dsl).view
}
