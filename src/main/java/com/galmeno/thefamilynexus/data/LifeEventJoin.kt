/*
 * Room query result that joins one life event with related rows. The event's columns are embedded
 * one by one. Room then loads as lists the places, persons and event types whose placeId, personId
 * and lifeEventTypeId match the event's own columns, each relation by a separate query.
 */
package com.galmeno.thefamilynexus.data

import android.arch.persistence.room.Embedded
import android.arch.persistence.room.Relation

import com.galmeno.thefamilynexus.database.data.tables.LifeEvent
import com.galmeno.thefamilynexus.database.data.tables.LifeEventType
import com.galmeno.thefamilynexus.database.data.tables.Person
import com.galmeno.thefamilynexus.database.data.tables.Place

class LifeEventJoin(lifeEvent: LifeEvent?, places: List<Place>?, persons: List<Person>?, lifeEventType: List<LifeEventType>?) {
    @Embedded
    var lifeEvent: LifeEvent? = lifeEvent
    @Relation(entity = Place::class, parentColumn = "placeId", entityColumn = "placeId")
    var places: List<Place>? = places
    @Relation(entity = Person::class, parentColumn = "personId", entityColumn = "personId")
    var persons: List<Person>? = persons
    @Relation(entity = LifeEventType::class, parentColumn = "lifeEventTypeId", entityColumn = "lifeEventTypeId")
    var lifeEventType: List<LifeEventType>? = lifeEventType

    /**
     * No-argument constructor lets Room create the object and then fill in the var properties.
     */
    constructor() : this(null, null, null, null)
}
