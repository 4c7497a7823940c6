/*
 * Contract for a card that shows one LifeEventJoin and is hidden given an optional view.
 */
package com.galmeno.thefamilynexus.viewModels

import android.view.View
import com.galmeno.thefamilynexus.data.LifeEventJoin

interface DetailPersonCardView {
    fun show(eventWrapper: LifeEventJoin)
    fun hide(attachedView: View?)
}
