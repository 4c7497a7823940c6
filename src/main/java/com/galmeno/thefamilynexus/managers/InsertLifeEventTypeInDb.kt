package com.galmeno.thefamilynexus.managers

import com.galmeno.thefamilynexus.database.data.tables.LifeEventType

fun insertLifeEventTypeInDb(lifeEventTypes: Array<LifeEventType>){
     // Spread passes each element as a vararg; an empty array passes none.
     FNDatabaseManager.mDb?.lifeEventTypeDataDao()?.insert(
        *lifeEventTypes
    )
}
