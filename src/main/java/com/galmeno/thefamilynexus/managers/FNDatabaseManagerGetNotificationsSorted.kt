/*
 * Returns observable notifications from the sorted lookup; callers get null rather than an
 * exception whenever that lookup throws.
 */
package com.galmeno.thefamilynexus.managers

import android.arch.lifecycle.LiveData
import com.galmeno.thefamilynexus.data.NotificationJoin

internal suspend fun FNDatabaseManagerGetNotificationsSorted(): LiveData<List<NotificationJoin>>?
{
    return try
    {
        FNDatabaseManager.getNotificationsSortedIntern()
    }
    catch (e: Exception)
    {
        null
    }
}
