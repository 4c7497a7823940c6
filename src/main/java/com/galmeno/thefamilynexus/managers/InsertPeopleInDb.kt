package com.galmeno.thefamilynexus.managers

import com.galmeno.thefamilynexus.database.data.tables.Person

fun insertPeopleInDb(persons: Array<Person>){
     // Each person is spread as a vararg; nothing is written while mDb is null.
     FNDatabaseManager.mDb?.personDataDao()?.insert(
        *persons
    )
}
