/*
 * Serves as the same (path, error) callback, but for views inside a shimmer placeholder: a
 * non-null path goes to loadImagePathInto and a null one to loadAvatarInto, both launched on UI so
 * they can set the view and stop the shimmer.
 */
package com.galmeno.thefamilynexus.adapters

import android.widget.ImageView
import com.facebook.shimmer.ShimmerFrameLayout
import kotlinx.coroutines.experimental.CoroutineScope
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch

class ImagePathCallback(private val imageView: ImageView, private val cornerRadius: Int, private val container: ShimmerFrameLayout, private val scope: CoroutineScope): (String?, Error?) -> Unit {
    override fun invoke(imagePath: String?, e: Error?) {
        imagePath?.let {
            launch(UI) {
                loadImagePathInto(imagePath, imageView, cornerRadius, container)
            }
        } ?: run {
            launch(UI) {
                loadAvatarInto(imageView, cornerRadius, container)
            }
        }
    }
}
