/*
 * Builds and immediately shows an Anko alert dialog with a custom vertical layout: a bold centred
 * title, a centred subtitle and a full-width OK button that closes the dialog. The constructor
 * does all the work. It builds the alert, shows it and stores the returned interface in dialog.
 * The three views are kept in public properties so callers can change their text or style after
 * the dialog is already on screen.
 */
package com.galmeno.thefamilynexus.dialogs

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.galmeno.thefamilynexus.R
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.alert
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.button
import org.jetbrains.anko.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.padding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class DialogWithOK {

    /**
     * Set from the value returned by show(). The OK click handler reads it only when tapped, which
     * is after this assignment has finished.
     */
    lateinit var dialog: DialogInterface
    lateinit var titleView: TextView
    lateinit var subtitleView: TextView
    lateinit var okButton: Button

    /**
     * If okButtonText is null, the button falls back to the dialog_ok_button string resource.
     */
    constructor(ui: AnkoContext<out View>, title: String, subtitle: String, okButtonText: String? = null) {

        dialog = ui.alert {

            customView {
                verticalLayout {

                    // This padding applies on every side, so with the title's 20 dip top margin
                    // the title text starts 35 dip below the layout's top edge.
                    padding = dip(15)

                    /* Title View */
                    titleView = textView(title) {
                        // getDimension already returns density-scaled pixels, so the size is
                        // applied in COMPLEX_UNIT_PX to avoid scaling it twice.
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.dialog_base_title_text_size))
                        gravity = Gravity.CENTER
                        typeface = Typeface.DEFAULT_BOLD
                    }.lparams(matchParent, wrapContent) {
                        horizontalMargin = dip(5)
                        topMargin = dip(20)
                        bottomMargin = dip(15)
                    }
                    /* End */

                    /* Start Subtitle View */
                    subtitleView = textView(subtitle) {
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.dialog_base_subtitle_text_size))
                        gravity = Gravity.CENTER
                    }.lparams(matchParent, wrapContent){
                        bottomMargin = dip(15)
                    }
                    /* End */

                    /* Start OK button */
                    okButton = button {
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.dialog_base_button_text_size))
                        backgroundColor = resources.getColor(R.color.colorPrimary)
                        textColor = Color.WHITE
                        text = if (okButtonText != null) { okButtonText } else { resources.getString(R.string.dialog_ok_button) }
                    }.lparams(matchParent, wrapContent){
                        topMargin = dip(10)
                    }
                    // Tapping OK only dismisses the dialog; the caller gets no callback for the
                    // tap.
                    okButton.onClick {
                        dialog.dismiss()
                    }
                    /* End */

                }
            }

        }.show()

    }

}
