/*
 * Serves as a (path, error) callback: a non-null path is loaded as the picture, a null path falls
 * back to the bundled avatar, and either way the bitmap is set on the view from a UI coroutine.
 */
package com.galmeno.thefamilynexus.adapters

import android.widget.ImageView
import com.galmeno.thefamilynexus.R
import kotlinx.coroutines.experimental.CoroutineScope
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch

class ImageLoadCallback(private val imageView: ImageView, private val cornerRadius: Int, private val scope: CoroutineScope) : (String?, Error?) -> Unit {
    override fun invoke(imagePath: String?, e: Error?) {
        imagePath?.let {
            //show the image from URL
            launch(UI) {
                // A null bitmap leaves the view as it was; requestLayout lets the view re-measure
                // for the new bitmap's size.
                loadImage(imageView.context, imagePath, cornerRadius)?.let { bitmap ->
                    imageView.setImageBitmap(bitmap)
                    imageView.requestLayout()
                }
            }
        } ?: run {
            //fallback to default image
            launch(UI) {
                loadImage(imageView.context, R.drawable.ic_avatar, cornerRadius)?.let { bitmap ->
                    imageView.setImageBitmap(bitmap)
                    imageView.requestLayout()
                }
            }
        }
    }
}
