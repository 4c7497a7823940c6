package com.galmeno.thefamilynexus.adapters

import android.widget.ImageView

/**
 * The image view and corner radius that PathLaunchLambda loads into.
 */
class SetAdapterLambda(val imageView: ImageView, val cornerRadius: Int)
