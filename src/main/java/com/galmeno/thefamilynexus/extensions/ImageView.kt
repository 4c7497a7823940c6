/*
 * Lets layouts set an ImageView's bitmap through data binding; a null bitmap leaves the current
 * image unchanged.
 */
package com.galmeno.thefamilynexus.extensions

import android.databinding.BindingAdapter
import android.graphics.Bitmap
import android.widget.ImageView

@BindingAdapter("android:imageBitmap")
fun ImageView.imageBitmap(bitmap: Bitmap?){
    bitmap?.let {
        this.setImageBitmap(bitmap)
    }
}
