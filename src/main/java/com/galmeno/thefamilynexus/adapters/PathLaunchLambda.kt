package com.galmeno.thefamilynexus.adapters

import kotlinx.coroutines.experimental.CoroutineScope
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch

class PathLaunchLambda(private val adapter: SetAdapterLambda, private val receiverScope: CoroutineScope) {
    // Loads the image at the given path, or the default avatar when no path is available
    operator fun invoke(path: String?, storageException: Error?) {
        // A null path falls back to the avatar. Each load is launched on the UI dispatcher,
        // because it sets the ImageView directly.
        path?.let {
            launch(UI) { PathLoaderCoroutine(it, adapter.imageView, adapter.cornerRadius).run()
            }
        } ?: launch(UI) { AvatarLoaderCoroutine(adapter.imageView, adapter.cornerRadius).run() }
    }
}
