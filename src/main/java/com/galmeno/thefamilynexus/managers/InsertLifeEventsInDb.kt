package com.galmeno.thefamilynexus.managers

import com.galmeno.thefamilynexus.database.data.tables.LifeEvent

fun insertLifeEventsInDb(lifeEvents: Array<LifeEvent>){
     // Skipped without any error while mDb is null.
     FNDatabaseManager.mDb?.lifeEventsDao()?.insert(
        lifeEvents
    )
}
