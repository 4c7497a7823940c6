// Stand-in for Anko's view DSL (org.jetbrains.anko, anko-sdk25 views and anko-commons helpers),
// not served: each builder creates the real view, runs the caller's block on it and adds it to its
// parent (a ViewGroup, or an AnkoContext that keeps it as its view).
package org.jetbrains.anko

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

const val matchParent: Int = ViewGroup.LayoutParams.MATCH_PARENT
const val wrapContent: Int = ViewGroup.LayoutParams.WRAP_CONTENT

open class _LinearLayout(ctx: Context) : LinearLayout(ctx) {
    fun <T : View> T.lparams(width: Int = wrapContent, height: Int = wrapContent, init: LinearLayout.LayoutParams.() -> Unit): T {
        val layoutParams = LinearLayout.LayoutParams(width, height)
        layoutParams.init()
        this@lparams.layoutParams = layoutParams
        return this
    }
}

private fun <T : View> ViewManager.ankoView(factory: (Context) -> T, init: T.() -> Unit): T {
    val view = factory(when (this) {
        is ViewGroup -> context
        is AnkoContext<*> -> ctx
        else -> throw IllegalArgumentException("$this is not a ViewGroup or an AnkoContext")
    })
    view.init()
    if (this is ViewGroup) addView(view) else addView(view, null)
    return view
}

fun ViewManager.verticalLayout(init: _LinearLayout.() -> Unit): LinearLayout =
        ankoView({ _LinearLayout(it).apply { orientation = LinearLayout.VERTICAL } }, init)

fun ViewManager.linearLayout(init: _LinearLayout.() -> Unit): LinearLayout = ankoView({ _LinearLayout(it) }, init)

fun ViewManager.textView(init: TextView.() -> Unit): TextView = ankoView({ TextView(it) }, init)

fun ViewManager.textView(text: CharSequence?, init: TextView.() -> Unit): TextView =
        ankoView({ TextView(it) }) { init(); setText(text) }

fun ViewManager.button(init: Button.() -> Unit): Button = ankoView({ Button(it) }, init)

fun View.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()

var View.padding: Int
    get() = throw UnsupportedOperationException("Property does not have a getter")
    set(v) = setPadding(v, v, v, v)

var View.backgroundColor: Int
    get() = throw UnsupportedOperationException("Property does not have a getter")
    set(v) = setBackgroundColor(v)

var TextView.textColor: Int
    get() = throw UnsupportedOperationException("Property does not have a getter")
    set(v) = setTextColor(v)

var ViewGroup.MarginLayoutParams.horizontalMargin: Int
    get() = throw UnsupportedOperationException("Property does not have a getter")
    set(v) { leftMargin = v; rightMargin = v }

fun View.onClick(l: (v: View?) -> Unit) = setOnClickListener(l)
