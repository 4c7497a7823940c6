/*
 * Turns layout attributes into calls on text views, pagers, recycler and scroll views, map views,
 * image views and radio groups, so layouts can bind view-model values directly. Most adapters
 * ignore a null value and leave the view as it was, so a null never clears state set by an earlier
 * bind. Slow work, such as relationship lookups and image loading, is started with launch, and its
 * result is applied back through the UI dispatcher. The three suspend loaders at the end run Glide
 * synchronously on CommonPool and turn any failure into null. Several adapters share an attribute
 * name and differ only in receiver or parameter type, and the generated binding code picks one by
 * the static types in the layout.
 */
package com.galmeno.thefamilynexus.adapters

import android.annotation.SuppressLint
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.databinding.BindingAdapter
import android.databinding.DataBindingUtil
import android.graphics.Paint
import android.graphics.Typeface
import android.location.Location
import android.location.LocationListener
import android.os.Build
import android.support.design.widget.BottomSheetBehavior
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.location.places.AutocompletePrediction
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.activities.MainActivity
import com.galmeno.thefamilynexus.activities.WebViewActivity
import com.galmeno.thefamilynexus.callbacks.TextSpanCallback
import com.galmeno.thefamilynexus.customComponents.FNMapView
import com.galmeno.thefamilynexus.customComponents.FNSearchView
import com.galmeno.thefamilynexus.customComponents.FNStreetView
import com.galmeno.thefamilynexus.customComponents.ImageSpinnerView
import com.galmeno.thefamilynexus.customComponents.LocationMapView
import com.galmeno.thefamilynexus.customComponents.OnItemSearchPlaceListener
import com.galmeno.thefamilynexus.data.LifeEventJoin
import com.galmeno.thefamilynexus.data.Schedules
import com.galmeno.thefamilynexus.database.data.tables.HistoricalSite
import com.galmeno.thefamilynexus.database.data.tables.NotificationType
import com.galmeno.thefamilynexus.databinding.ItemLayoutScheduleBinding
import com.galmeno.thefamilynexus.databinding.ItemOptionsBinding
import com.galmeno.thefamilynexus.utilities.NotificationUtilities
import com.galmeno.thefamilynexus.utilities.RelationshipUtils
import com.galmeno.thefamilynexus.utilities.WrapContentLinearLayoutManager
import com.galmeno.thefamilynexus.viewModels.DetailPersonCardView
import com.galmeno.thefamilynexus.viewModels.DetailsViewModel
import com.galmeno.thefamilynexus.viewModels.HistoricDetailViewModel
import com.galmeno.thefamilynexus.viewModels.HistoricPersonCardView
import com.galmeno.thefamilynexus.viewModels.OnClusterClickListener
import com.galmeno.thefamilynexus.viewModels.OnClusterHistoricSiteClickListener
import com.galmeno.thefamilynexus.viewModels.PersonDetailCardViewModel

import java.text.SimpleDateFormat

import kotlinx.coroutines.experimental.CommonPool
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.delay
import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.withContext

/**
 * Marks the first occurrence of each listed phrase as an AppCompatTextViewSpan that is handed the
 * callback. For example, text "Accept terms" with span "terms" gives index 7, so the span covers 7
 * to 12. Phrases that are absent are skipped, and any later repeat of a phrase stays plain.
 */
@BindingAdapter(requireAll = true, value = ["android:text", "android:textSpan", "android:callback"])
fun AppCompatTextView.setSpan(text: String, textSpan: Array<String>, callback: TextSpanCallback) {
    val str = SpannableString(text)

    for (span in textSpan) {
        if (text.contains(span)) {

            // The contains check above guarantees indexOf finds the phrase, so i is never -1 here.
            val i = text.indexOf(span)

            str.setSpan(AppCompatTextViewSpan(span, str, text, callback, this), i, i + span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    this.text = str
    // LinkMovementMethod routes touches on the text to clickable spans; without it, tapping a
    // phrase would do nothing.
    this.movementMethod = LinkMovementMethod.getInstance()
}


/**
 * Uppercases only the first character and leaves the rest as given, so "monday" becomes "Monday".
 * Null or empty text clears the view.
 */
@BindingAdapter("android:textCapSentence")
fun TextView.setSpan(text: String?) {

    if (text != null) {

        when {
            text.length < 1 -> {
                this.text = ""
            }
            text.length == 1 -> {
                this.text = (text.toUpperCase())
            }
            else -> {
                this.text = StringBuilder(text.substring(0, 1).toUpperCase()).append(text.substring(1)).toString()
            }
        }


    } else {
        this.text = ""
    }


}

/**
 * The outer launch runs the lookup off the main thread, and the nested UI launch writes the result
 * back on the main thread. A null person leaves the current text in place.
 */
@BindingAdapter("android:relationshipFor")
fun TextView.setRelationship(person: String?) {
    if (person != null) {
        launch {
            val relation = RelationshipUtils.getRelationship(this@setRelationship.context, person)

            launch(UI) {
                this@setRelationship.text = relation
            }
        }
    }

}

@BindingAdapter("android:lifeEventName")
fun TextView.setSpan(lifeEventJoin: LifeEventJoin?) {
    // Only the first life event type is used. A null join, a null type list or an empty list each
    // give an empty string.
    text = lifeEventJoin?.lifeEventType?.firstOrNull()?.lifeEventTypeName ?: ""
}

@BindingAdapter("android:textUnderline")
fun TextView.setSpan(textUnderline: Boolean) {
    // Only the underline bit is set or cleared, so other paint flags already on the view stay as
    // they were.
    paintFlags = if (textUnderline) paintFlags or Paint.UNDERLINE_TEXT_FLAG else paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
}

/**
 * Both values are required; if either is null, the text is not touched at all. Only the first
 * match is bolded, so "Hello Ann" with bold "Ann" styles indices 6 to 9.
 */
@BindingAdapter(requireAll = true, value = ["android:text", "android:textBoldSpan"])
fun TextView.setBoldSpan(text: String?, textBoldSpan: String?) {

    if (text != null && textBoldSpan != null) {

        val str = SpannableString(text)
        if (text.contains(textBoldSpan)) {
            val i = text.indexOf(textBoldSpan)
            str.setSpan(StyleSpan(Typeface.BOLD), i, i + textBoldSpan.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        this.text = str

    }
}

/**
 * Same marking as the AppCompatTextView overload, but it attaches TextViewSpan instead. The
 * binding code prefers the more specific receiver when the view is an AppCompatTextView.
 */
@BindingAdapter(requireAll = true, value = ["android:text", "android:textSpan", "android:callback"])
fun TextView.setSpan(text: String, textSpan: Array<String>, callback: TextSpanCallback) {

    val str = SpannableString(text)

    for (span in textSpan) {
        if (text.contains(span)) {

            val i = text.indexOf(span)

            str.setSpan(TextViewSpan(span, str, text, callback, this), i, i + span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    this.text = str
    this.movementMethod = LinkMovementMethod.getInstance()
}

@BindingAdapter("android:pagerAdapter")
fun ViewPager.setAdapter(pagerAdapter: FragmentStatePagerAdapter?) {
    adapter = pagerAdapter
}


/**
 * The page index is the enum's ordinal, so the pager's page order must follow the declaration
 * order of DetailsSection. A null value leaves the current page.
 */
@BindingAdapter("android:pagerIndex")
fun ViewPager.setAdapter(index: MutableLiveData<DetailsViewModel.DetailsSection>) {

    index.value?.let {
        this.currentItem = it.ordinal
    }
}


/**
 * Same ordinal-to-page mapping as above, for HistoricDetailViewModel sections.
 */
@BindingAdapter("android:pagerIndex")
fun ViewPager.setAdapterPageIndex(index: MutableLiveData<HistoricDetailViewModel.DetailsSection>) {

    index.value?.let {
        this.currentItem = it.ordinal
    }
}


/**
 * The value is treated as 1-based, so 3 selects page 2. A null, zero or negative value selects
 * page 0. Only the value current at bind time is read; later changes reach this adapter only
 * through a rebind.
 */
@BindingAdapter("android:pagerIndex")
fun ViewPager.setAdapterPageIndexInt(index: MutableLiveData<Int>) {
    val i = (index.value ?: 0) - 1

    if (i >= 0)
        this.currentItem = i
    else
        this.currentItem = 0
}


/**
 * A touch listener that returns true consumes every touch, so the pager never sees a swipe. Pages
 * can still be changed in code. With true, no listener is installed.
 */
@BindingAdapter("android:swipeEnnabled")
fun ViewPager.setAdapter(swipeEnnabled: Boolean) {

    if (!swipeEnnabled)
        setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean = true
        })
}

/**
 * A null adapter keeps whatever adapter the list already has.
 */
@BindingAdapter("android:adapter")
fun RecyclerView.setAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>?) {
    adapter?.let {
        this.adapter = it
    }
}

/**
 * Installs a new WrapContentLinearLayoutManager on each bind, replacing any layout manager set
 * earlier.
 */
@BindingAdapter("android:setLinearLayout")
fun RecyclerView.setLinearLayout(setLinearLayout: Boolean) {
    layoutManager = WrapContentLinearLayoutManager(context)
}


@BindingAdapter("android:setScrollListener")
fun NestedScrollView.setScrollListener(listener: NestedScrollView.OnScrollChangeListener) {
    setOnScrollChangeListener(listener)
}

/**
 * The observer follows the screen's lifecycle, so it is removed when the screen is destroyed.
 * Only a true value scrolls to the top.
 */
@BindingAdapter("android:addScrollToTopObserver")
fun NestedScrollView.addScrollToTopObserver(scrollToTop: MutableLiveData<Boolean>) {
    // The view's context must be a LifecycleOwner, otherwise this cast throws ClassCastException.
    // Each bind registers one more observer on the same LiveData.
    scrollToTop.observe(context as LifecycleOwner, Observer {
        if (it == true) {
            smoothScrollTo(0, 0)
        }
    })
}


/**
 * BottomSheetBehavior.from throws if this view's layout params are not CoordinatorLayout params
 * carrying a BottomSheetBehavior. The value should be one of that behavior's STATE_ constants.
 */
@BindingAdapter("android:bottomSheetBehaviorState")
fun View.setState(bottomSheetBehaviorState: Int) {
    with(BottomSheetBehavior.from(this)) {
        state = bottomSheetBehaviorState
    }
    requestLayout()
}

/**
 * Switches a card's options area between collapsed and expanded. Collapsing swaps the button icon,
 * empties optionsView and hides it. Expanding swaps the icon, inflates a fresh ItemOptionsBinding
 * into optionsView and shows it.
 */
@BindingAdapter("android:isExpanded", "android:personDetailCardViewModel")
fun View.expandOrUnexpand(isExpanded: Boolean, personDetailCardViewModel: PersonDetailCardViewModel) {

    // The view must sit in a LinearLayout whose parent is also a LinearLayout, or this cast
    // throws. The expand button and the options area are looked up in that grandparent.
    val container = (parent as LinearLayout).parent as LinearLayout

    if (isExpanded.not()) {
        container.findViewById<Button>(R.id.expandButton)
                .setCompoundDrawablesWithIntrinsicBounds(null, null, context.getDrawable(R.drawable.ic_expand_more_black_24dp), null)

        container.findViewById<Button>(R.id.expandButton).text = context.getText(R.string.person_card_view_options)
        // Removing the inflated options here matters because the expand branch inflates without
        // clearing first. Without this, each collapse and expand cycle would stack another copy of
        // the options.
        container.findViewById<ViewGroup>(R.id.optionsView)?.removeAllViews()
        container.findViewById<LinearLayout>(R.id.optionsView).visibility = View.GONE

    } else {
        container.findViewById<Button>(R.id.expandButton)
                .setCompoundDrawablesWithIntrinsicBounds(null, null, context.getDrawable(R.drawable.ic_expand_less_black_24dp), null)

        container.findViewById<Button>(R.id.expandButton).text = context.getText(R.string.person_card_view_options)

        val binding = ItemOptionsBinding
                .inflate(LayoutInflater.from(context),
                        container.findViewById<ViewGroup>(R.id.optionsView),
                        true)

        binding.personDetailCardViewModel = personDetailCardViewModel
        // The context must be a MainActivity for this cast to succeed. It is also the lifecycle
        // the options binding observes with.
        binding.lifecycleOwner = context as MainActivity

        container.findViewById<LinearLayout>(R.id.optionsView).visibility = View.VISIBLE
    }
}

/**
 * The url is captured when the attribute is bound, and each bind replaces the button's click
 * listener.
 */
@BindingAdapter("android:goToWebView")
fun Button.goToWebView(url: String) {

    setOnClickListener(object : View.OnClickListener {
        override fun onClick(view: View) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("INTENT_WEBVIEW_URL", url)
            ContextCompat.startActivity(context, intent, null)
        }
    })
}

@BindingAdapter("android:setOnClusterClickListener")
fun FNMapView.setOnClusterClickListener(callback: OnClusterClickListener) {
    onClusterClickListener = callback

}

@BindingAdapter("android:setOnClusterHistoricalSiteClickListener")
fun FNMapView.setOnClusterHistoricalSiteClickListener(callback: OnClusterHistoricSiteClickListener) {
    onClusterHistoricalSiteClickListener = callback

}


/**
 * A null location is ignored. Otherwise the location is passed on together with 15f.
 */
@BindingAdapter("android:updateLocation")
fun FNMapView.updateLocation(location: Location?) {
    if (location != null) {
        updateLocation(location, 15f)
    }

}


/**
 * Hands the LiveData itself to the map so the map can observe it. A null value registers nothing.
 */
@BindingAdapter("android:setLifeEvents")
fun FNMapView.setLifeEvents(lifeEvents: LiveData<List<LifeEventJoin>>?) {
    if (lifeEvents != null) {
        addObserver(lifeEvents)
    }

}

@BindingAdapter("android:setHistoricSites")
fun FNMapView.setHistoricSites(historicSite: LiveData<List<HistoricalSite>>?) {
    if (historicSite != null) {
        addObserverHistoricSites(historicSite)
    }

}


@BindingAdapter("android:setDetailHistoricSiteCardViewListener")
fun FNMapView.setDetailHistoricSiteCardViewListener(callback: HistoricPersonCardView) {
    detailHistoricSiteCardViewListener = callback
}

@BindingAdapter("android:setDetailPersonCardViewListener")
fun FNMapView.setDetailPersonCardViewListener(callback: DetailPersonCardView) {
    detailPersonCardViewListener = callback
}


@BindingAdapter("android:setOnMapClickListener")
fun FNMapView.setOnMapClickListener(callback: GoogleMap.OnMapClickListener) {
    onMapClickListener = callback
}

@BindingAdapter("android:setOnItemSearchPlaceListener")
fun FNSearchView.setOnItemSearchPlaceListener(callback: OnItemSearchPlaceListener?) {
    onItemSearchPlaceListener = callback
}


@BindingAdapter("android:setOnMapClickListener")
fun LocationMapView.setOnMapClickListener(callback: GoogleMap.OnMapClickListener) {
    onMapClickListener = callback
}

/**
 * Despite the method name, this sets the map's source location, and only for a non-null value.
 */
@BindingAdapter("android:sourceLocation")
fun LocationMapView.setOnMapClickListener(location: LatLng?) {
    if (location != null) {
        setSourceLocation(location)
    }
}


@BindingAdapter("android:state")
fun FNMapView.setState(state: Int?) {
    if (state != null) {
        setState(state)
    }
}


@BindingAdapter("android:state")
fun LocationMapView.setState(state: Int?) {
    if (state != null) {
        setState(state)
    }
}


@BindingAdapter("android:location")
fun LocationMapView.setHomeLocation(location: LatLng?) {
    if (location != null) {
        setLocation(location)
    }
}

@BindingAdapter("android:locationListener")
fun LocationMapView.setLocationListener(locationListener: LocationListener?) {
    if (locationListener != null) {
        mMapLocationListener = locationListener
    }
}


/**
 * Polls every 500 ms on the UI dispatcher until the static FNMapView.MAP_READY flag is set, then
 * selects the marker. The flag is shared by every FNMapView, and the loop always waits at least
 * one delay, even if the map is already ready.
 */
@BindingAdapter("android:selectedEventHistoricalSite")
fun FNMapView.setAdapterSelectedEventHistoricalSite(selectedEventHistoricalSite: String?) {

    if (selectedEventHistoricalSite != null) {
        launch(UI) {

            // Waits until the map is ready before selecting the marker
            do {
                delay(500)
            } while (!FNMapView.MAP_READY)

            selectMarkerFromEventHistoricalSite(selectedEventHistoricalSite)

        }
    }
}


@BindingAdapter("android:selectedEvent")
fun FNMapView.setAdapterSelectedEvent(selectedEvent: String?) {

    if (selectedEvent != null) {
        // Unlike the historical-site adapter above, this selects immediately without waiting for
        // MAP_READY.
        selectMarkerFromEvent(selectedEvent)
    }
}

@BindingAdapter("android:selectedClusterEvent")
fun FNMapView.setAdapterSelectedClusterEvent(selectedEvent: String?) {

    if (selectedEvent != null) {
        selectMarkerFromClusterEvent(selectedEvent)
    }
}


@BindingAdapter("android:changeListener")
fun ViewPager.setAdapter(changeListener: ViewPager.OnPageChangeListener) {

    // This adds a listener rather than replacing one, so every bind attaches another listener and
    // earlier ones keep firing.
    addOnPageChangeListener(changeListener)

}


@BindingAdapter("android:imageResources")
fun ImageSpinnerView.setAdapter(imageResources: Array<Int>?) {

    if (imageResources != null) {
        // A null array keeps the images the spinner already has.
        images = imageResources
    }
}

/**
 * The two attributes are applied independently, so either one may be null without affecting the
 * other.
 */
@BindingAdapter("android:setState", "android:lifeEvent")
fun FNStreetView.setState(setState: Int?, lifeEvent: LifeEventJoin?) {

    if (setState != null) {
        setState(setState)
    }

    if (lifeEvent != null) {
        this.lifeEvent = lifeEvent
    }


}

@SuppressLint("SimpleDateFormat")
@BindingAdapter("android:setDate")
fun TextView.setDate(sDate: String?) {

    if (sDate != null) {

        // The pattern expects text shaped like year-month-day, a literal T, then
        // hours:minutes:seconds. parse throws ParseException on any other shape, and nothing here
        // catches it.
        val date = SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss")
                .parse(sDate)

        val dateAsString = context.getString(R.string.detail_card_view_date_format)
        // The resource string is used as a format pattern, with the parsed Date as its only
        // argument.
        val dateString = String.format(dateAsString, date)

        this.text = dateString
    }
}


/**
 * Because requireAll is set, both attributes must be present in the layout. The Kotlin default for
 * cornerRadius does not apply to generated binding calls. A null id leaves the image unchanged.
 */
@BindingAdapter(requireAll = true, value = ["android:setPersonImage", "android:cornerRadius"])
fun ImageView.setAdapter(personId: String?, cornerRadius: Int = 0) {
    if (personId != null) {
        launch { loadProfileImage(this, personId, this@setAdapter, cornerRadius) }

    }
}


/**
 * Same as above, but the shimmer container is also passed to the loader, which receives it
 * together with the image view.
 */
@BindingAdapter(requireAll = true, value = ["android:setPersonImage", "android:cornerRadius", "android:shimmerFrameLayout"])
fun ImageView.setAdapter(personId: String?, cornerRadius: Int = 0, container: ShimmerFrameLayout) {
    if (personId != null) {
        launch { loadPersonImage(personId, this@setAdapter, cornerRadius, container) }

    }
}


@BindingAdapter("android:setImageHistoricSite")
fun ImageView.setImageHistoricSite(idHistoricSite: String?) {
    if (idHistoricSite != null) {
        launch { HistoricSiteImageLoader(idHistoricSite, this@setImageHistoricSite).load() }
    }
}


@BindingAdapter(requireAll = true, value = ["android:setImageHistoricSite", "android:setPhotoId"])
fun ImageView.setAdapter(idHistoricSite: String?, photoId: String) {
    if (idHistoricSite != null) {
        launch { loadHistoricSiteImage(photoId, idHistoricSite, this@setAdapter) }
    }
}


@BindingAdapter("android:setImageViewResource")
fun ImageView.setImageViewResource(resource: Int) {
    setImageResource(resource)
}

/**
 * There is no null check here, because the parameter is a non-null String.
 */
@BindingAdapter("android:urlImage")
fun ImageView.setAdapter(urlImage: String) {
    launch { loadAdapterImage(urlImage, this@setAdapter) }
}


@BindingAdapter("android:setPrimaryText")
fun TextView.setPrimaryText(prediction: AutocompletePrediction) {
    // The prediction's primary text is returned with its matched parts styled bold.
    text = prediction.getPrimaryText(StyleSpan(android.graphics.Typeface.BOLD))

}

@BindingAdapter("android:setSecondaryText")
fun TextView.setSecondaryText(prediction: AutocompletePrediction) {
    text = prediction.getSecondaryText(StyleSpan(android.graphics.Typeface.NORMAL))
}

@BindingAdapter("android:lifeEventIcon")
fun ImageView.setLifeEventIcon(lifeEventJoin: LifeEventJoin?) {
    lifeEventJoin?.lifeEventType?.firstOrNull()?.let {
        // The icon comes from the first type's id. A null join or an empty type list leaves the
        // current image.
        setImageResource(RelationshipUtils.imageResourceFor(it.lifeEventTypeId))
    }
}

@BindingAdapter("android:setNotificationIcon")
fun ImageView.setNotificationIcon(notificationType: NotificationType?) {
    if (notificationType != null)
        setImageResource(NotificationUtilities.Notifications.imageResourceForNotificationType(notificationType))
}

/**
 * Inflates one item_layout_schedule row per schedule, binds it and appends it. Rows go after any
 * children the group already holds.
 */
@BindingAdapter("android:setSchedules")
fun ViewGroup.setSchedules(schedules: java.util.ArrayList<Schedules>?) {
    if (schedules != null) {
        for (schedule in schedules) {

            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // A null parent with attach set to false leaves the row without layout params from the
            // group; addView then gives it default params.
            val binding = DataBindingUtil
                    .inflate<ItemLayoutScheduleBinding>(inflater,
                            R.layout.item_layout_schedule,
                            null,
                            false)

            binding.schedule = schedule

            addView(binding.root)

        }
    }
}

@BindingAdapter("android:setHTML")
fun TextView.setHTML(html: String?) {
    if (html != null) {

        // From API 24, fromHtml needs a flags argument, and 0 selects the legacy mode. Older
        // versions only have the single-argument form.
        val spanned = if (Build.VERSION.SDK_INT >= 24)
            Html.fromHtml(html, 0)
        else
            Html.fromHtml(html)

        text = spanned
        movementMethod = LinkMovementMethod.getInstance()
        // Together with LinkMovementMethod, this makes anchors in the HTML respond to taps.
        linksClickable = true
    }
}

/**
 * On the first bind, when the group is empty, this builds one radio button per counted photo
 * section and checks the first. On later binds, it only checks the button matching
 * displayedPhotoSection.
 */
@BindingAdapter(requireAll = true, value = ["android:radioButtons", "android:displayedPhotoSection", "android:onCheckedChangeListener"])
fun RadioGroup.setAdapter(radioButtons: MutableLiveData<Int>, displayedPhotoSection: MutableLiveData<Int>, listener: RadioGroup.OnCheckedChangeListener) {


    if (childCount == 0) {

        radioButtons.value?.let {

            // A count of 3 creates buttons with ids 1, 2 and 3. A count of 0 or less creates no
            // buttons, but check(1) below still runs.
            for (x in 1..it) {

                val r = RadioButton(context)

                val scale = context.resources.displayMetrics.density
                val param = RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT)
                // Converts a 5 dp margin to pixels; at density 2.0, each side gets 10 px.
                val dpAsPixels = (5 * scale).toInt()
                param.setMargins(dpAsPixels, dpAsPixels, dpAsPixels, dpAsPixels)

                r.buttonDrawable = r.context.getDrawable(R.drawable.selector_radio_rounded_red_white)
                r.layoutParams = param
                // Ids start at 1, so they match the values held in displayedPhotoSection and the
                // check(1) call below.
                r.id = x


                addView(r)

                if (x == it) break

            }

            check(1)
        }
    } else {

        // On rebinds, the selection is restored from the displayed section. Its value must be an
        // id between 1 and the button count.
        displayedPhotoSection.value?.let {
            check(it)
        }

    }

    // The listener is attached after the check calls, so on the first bind, selecting button 1
    // does not notify it.
    setOnCheckedChangeListener(listener)


}



/**
 * Runs on CommonPool, where future.get blocks that pool thread until Glide delivers a 100 by 100
 * bitmap. Any exception, including a failed load, yields null, so callers receive a nullable
 * bitmap. Center crop and rounded corners are applied only when cornerRadius is above 0.
 */
internal suspend fun loadImageFromCache(context: Context, path: String, cornerRadius : Int) = withContext(CommonPool) {
    try {


        val requestOptions = RequestOptions()
                .placeholder(R.drawable.ic_avatar)
                .error(R.drawable.ic_avatar)
                .diskCacheStrategy(DiskCacheStrategy.ALL)

        if (cornerRadius > 0) {
            requestOptions.transforms(CenterCrop(), RoundedCorners(cornerRadius))

        }

        val future = Glide.with(context)
                .applyDefaultRequestOptions(requestOptions)
                .asBitmap()
                .load(path)
                .submit(100, 100)

        future.get()
    } catch (ex: Exception) {
        null
    }
}


/**
 * Same loading path as loadImageFromCache, but it accepts a nullable path and passes it to Glide
 * unchanged. Any failure that follows is caught and returns null.
 */
internal suspend fun loadImage(context: Context, path: String?, cornerRadius : Int) = withContext(CommonPool) {
    try {

        val requestOptions = RequestOptions()
                .placeholder(R.drawable.ic_avatar)
                .error(R.drawable.ic_avatar)
                .diskCacheStrategy(DiskCacheStrategy.ALL)

        if (cornerRadius > 0) {
            requestOptions.transforms(CenterCrop(), RoundedCorners(cornerRadius))

        }

        val future = Glide.with(context)
                .applyDefaultRequestOptions(requestOptions)
                .asBitmap()
                .load(path)
                .submit(100, 100)

        future.get()


    } catch (ex: Exception) {
        null
    }
}

/**
 * This overload loads a drawable resource and sets no disk cache strategy, so Glide's default
 * caching applies. As above, any failure returns null.
 */
internal suspend fun loadImage(context: Context, resourceId: Int, cornerRadius : Int) = withContext(CommonPool) {
    try {

        val requestOptions = RequestOptions()
                .placeholder(R.drawable.ic_avatar)
                .error(R.drawable.ic_avatar)

        if (cornerRadius > 0) {
            requestOptions.transforms(CenterCrop(), RoundedCorners(cornerRadius))

        }


        val future = Glide.with(context)
                .applyDefaultRequestOptions(requestOptions)
                .asBitmap()
                .load(resourceId)
                .submit(100, 100)

        future.get()


    } catch (ex: Exception) {
        null
    }
}
