/*
 * A ViewModel with no state or behaviour of its own beyond the base class.
 */
package com.galmeno.thefamilynexus.viewModels

import android.arch.lifecycle.ViewModel

class DetailsMemoriesViewModel : ViewModel()
