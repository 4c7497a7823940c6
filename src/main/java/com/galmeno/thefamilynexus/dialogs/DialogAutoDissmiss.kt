/*
 * Message dialog that shows itself as soon as it is constructed, ignores back-press and outside
 * taps, and closes itself after the given delay in milliseconds.
 */
package com.galmeno.thefamilynexus.dialogs

import android.app.AlertDialog
import android.content.Context
import android.os.Handler
import android.support.annotation.StringRes
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.galmeno.thefamilynexus.R

class DialogAutoDissmiss(context: Context, @StringRes messageResource: Int, dissmissDelay:Long) : AlertDialog(context) {

    /*
    ----------------------------------------------------------
    SET UP
    ----------------------------------------------------------
     */

    init {

        //Create a text view with custom padding.
        val textView = TextView(context).apply {
            gravity = Gravity.CENTER
            text = context.getString(messageResource)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
            context.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin).let {
                setPadding(it,it,it,it)
            }
            // Raw pixels are used because getDimension already returns the resource converted to
            // pixels.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.dialog_base_button_text_size))
        }

        setView(textView)


        //Set as uncancellable.
        setCancelable(false)
        show()


        //Delay dismissal.
        Handler().postDelayed({
            dismiss()
        }, dissmissDelay)
    }
}
