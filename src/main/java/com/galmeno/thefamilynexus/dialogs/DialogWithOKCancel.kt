/*
 * Builds a confirmation dialog with Anko's alert builder and shows it as soon as the object is
 * constructed. The init block lays out a bold title, a subtitle and a row of two equal-width
 * buttons, cancel on the left and OK on the right. It stores the shown dialog and each created
 * view in public properties. No click handlers are set here, so any button behaviour has to be
 * attached to those properties after construction.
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
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class DialogWithOKCancel(
    ui: AnkoContext<View>,
    title:          String,
    subtitle:       String,
    okButtonText:   String?=    null,
    cancelButtonText: String?=  null
) {

    /**
     * Holds the handle returned by show(), so it is only set once the dialog is already visible.
     */
    lateinit var dialog: DialogInterface

    init {
        // The four view properties are declared below this block but are lateinit with no
        // initializer, so the assignments made inside these builder lambdas are kept after
        // construction.
        dialog = ui.alert {

            customView {
                /* --- Vertical Layout. */
                verticalLayout {
                    /* --- Title. */
                    titleView = textView {
                        // getDimension already returns pixels, so the size is given in PX units to
                        // avoid scaling it a second time.
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.dialog_base_title_text_size))
                        gravity = Gravity.CENTER
                        text = title
                        typeface = Typeface.DEFAULT_BOLD
                    }.lparams(width = matchParent, height = wrapContent) {
                        // dip converts density-independent units to pixels for the current screen;
                        // 5 dp is about 10 px at density 2.0.
                        horizontalMargin = dip(5)
                        topMargin = dip(20)
                        bottomMargin = dip(15)
                    }
                    /* --- Subtitle. */
                    subtitleView = textView {
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.dialog_base_subtitle_text_size))
                        gravity = Gravity.CENTER
                        text = subtitle
                    }.lparams(width = matchParent, height = wrapContent) {
                        bottomMargin = dip(15)
                        leftMargin = dip(10)
                        rightMargin = dip(10)

                    }
                    /* --- Horizontal Linear layout. */
                    linearLayout {
                        // With weightSum 1 and a weight of 0.5 on each button, each button takes
                        // half of the row's width.
                        weightSum = 1f
                        /* --- Cancel button. */
                        cancelButton = button {
                            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.dialog_base_button_text_size))
                            background = resources.getDrawable(R.drawable.ic_dialog_decline_button)
                            textColor = resources.getColor(R.color.colorPrimary)
                            gravity = Gravity.CENTER
                            isAllCaps = false
                            // A null cancelButtonText falls back to the string resource; an empty
                            // string is shown as given.
                            text = cancelButtonText ?: resources.getString(R.string.dialog_cancel_button)
                        }.lparams(width = 0, height = wrapContent) {
                            topMargin = dip(10)
                            weight = 0.5f
                        }
                        /* --- Aceptar button. */
                        okButton = button {
                            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.dialog_base_button_text_size))
                            backgroundColor = resources.getColor(R.color.colorPrimary)
                            textColor = Color.WHITE
                            gravity = Gravity.CENTER
                            isAllCaps = false
                            // A null okButtonText falls back to the string resource, in the same
                            // way as the cancel button's label.
                            text = okButtonText ?: resources.getString(R.string.dialog_ok_button)
                        }.lparams(width = 0, height = wrapContent) {
                            topMargin = dip(10)
                            weight = 0.5f
                        }
                    }
                }
            }
        }.show()
    }

    /* --- Title text view component. */
    lateinit var titleView:     TextView
    /* --- Subtitle text view component. */
    lateinit var subtitleView:  TextView
    /* --- Cancel button component. */
    lateinit var cancelButton:  Button
    /* --- Ok button component. */
    lateinit var okButton:      Button

}
