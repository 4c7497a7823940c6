/*
 * A (Throwable?) -> Unit handler that cancels its Volley request, whatever throwable it receives.
 */
package com.galmeno.thefamilynexus.managers

import com.android.volley.Request

internal class GetHistoricalSiteImageFileRedirectUrlCanceller(private val request: Request<*>) : Function1<Throwable?, Unit> {
    override fun invoke(throwable: Throwable?) {
        request.cancel()
    }
}
