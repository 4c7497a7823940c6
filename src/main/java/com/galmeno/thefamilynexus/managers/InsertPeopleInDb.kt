package com.galmeno.thefamilynexus.managers

import com.galmeno.thefamilynexus.database.data.tables.Person

fun insertPeopleInDb(persons: Array<Person>){
     // Nothing is written while mDb is null.
     FNDatabaseManager.mDb?.personDataDao()?.insert(
        persons
    )
}
