/*
 * Passes a whole LifeEventType array to its DAO in one insert call, skipped without error while
 * mDb is null.
 */
package com.galmeno.thefamilynexus.managers

import com.galmeno.thefamilynexus.database.data.tables.LifeEventType

fun insertLifeEventTypeInDb(lifeEventTypes: Array<LifeEventType>){
     FNDatabaseManager.mDb?.lifeEventTypeDataDao()?.insert(
        lifeEventTypes
    )
}
