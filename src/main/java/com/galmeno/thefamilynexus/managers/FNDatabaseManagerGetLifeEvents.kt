/*
 * Fetches life events filtered by the map's current event types, as observable data.
 */
package com.galmeno.thefamilynexus.managers

import android.arch.lifecycle.LiveData
import com.galmeno.thefamilynexus.data.LifeEventJoin
import com.galmeno.thefamilynexus.utilities.SubscriptionUtils

internal suspend fun FNDatabaseManagerGetLifeEvents() : LiveData<List<LifeEventJoin>>?
{
    return try
    {
        val list = SubscriptionUtils.getEventTypesOnMap()
        FNDatabaseManager.getLifeEventIntern(list)
    }
    catch (e : Exception)
    {
        // Failure in either step yields null, not an exception.
        return null
    }
}
