package com.galmeno.thefamilynexus.managers

import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.data.PeopleResponse
import com.galmeno.thefamilynexus.database.data.tables.LifeEvent
import com.galmeno.thefamilynexus.database.data.tables.Relationship
import com.galmeno.thefamilynexus.utilities.MainApplication
import com.galmeno.thefamilynexus.utilities.Utilities

/**
 * Inserts the people of the response into the database in chunks, then their life events and their
 * relationships, showing the progress as a status message after each step.
 *
 * @param arrayResponse   The response holding the people to insert.
 * @param previousCount   Progress weight already done before this call, out of [total].
 * @param total           Total weight used to compute the progress percentage.
 * @param actualCount     Progress weight of this call, out of [total].
 */
internal suspend fun peopleInsertion(
    arrayResponse: PeopleResponse,
    previousCount: Int,
    total: Int,
    actualCount: Int
){
    // This count runs across all three loops, so the last step reaches the share
    // actualCount/total.
    var temporalCount = 0
    val peopleCount = arrayResponse.people.size
    /** Split the people into chunks of about a tenth of their number. */
    val arrays = arrayResponse.people.asList().chunked((peopleCount/10).coerceAtLeast(1))
    /** Life events of each person, tagged with the id of that person. */
    val peopleLifeEvents: ArrayList<Array<LifeEvent>> = ArrayList(
        arrayResponse.people.filter {
            for (event in it.lifeEvents ?: emptyArray()){
                event.personId = it.personId
            }
            it.lifeEvents != null
        }.map { it.lifeEvents!! }
    )
    /** Relationships of each person, tagged with the id of that person, without self or incomplete relationships. */
    val relationships: ArrayList<List<Relationship>> = ArrayList(
        arrayResponse.people.filter {
            for (relationship in it.relationships ?: emptyArray()){
                relationship.personId = it.personId
            }
            it.relationships != null
        }.map { it.relationships!!.toList().filter {
                // The self check is case sensitive.
                item -> item.personId != null && item.relatedPersonId != null &&
                    !item.personId.equals(item.relatedPersonId, false)
        }
        }
    )
    val itemNumber = peopleCount + peopleLifeEvents.toTypedArray().flatten().size + relationships.flatten().size
    /** Insert everything step by step, reporting the progress. */
    for (item in arrays){
        temporalCount += item.size
        // Multiplying before dividing keeps integer division from truncating early. For example,
        // actualCount 30, temporalCount 50, itemNumber 200 and total 100 give 30*50*100/20000 = 7
        // percent. This never divides by zero, since itemNumber is zero only when every loop is
        // empty.
        val percentage = actualCount * temporalCount * 100 / (itemNumber * total)
        Utilities.showStatusMessage(
            "${String.format(MainApplication.applicationContext()
                .getString(R.string.download_worker_message_people_process),
                percentage + (previousCount * 100)/total, 100)}"
        )
        // Each chunk is awaited before the next status message is shown.
        FNDatabaseManager.insertPeopleInDb(item.toTypedArray()).await()
    }
    for (item in peopleLifeEvents){
        temporalCount += item.size
        val percentage = actualCount * temporalCount * 100 / (itemNumber * total)
        Utilities.showStatusMessage(
            "${String.format(MainApplication.applicationContext()
                .getString(R.string.download_worker_message_people_process),
                percentage + (previousCount * 100)/total, 100)}"
        )
        // Events without a date are skipped here but are still counted in itemNumber and
        // temporalCount.
        FNDatabaseManager.insertLifeEventsInDb(item.filter { entry -> entry.date != null }.toTypedArray())
            .await()
    }
    for (item in relationships){
        temporalCount += item.size
        val percentage = actualCount * temporalCount * 100 / (itemNumber * total)
        Utilities.showStatusMessage(
            "${String.format(MainApplication.applicationContext()
                .getString(R.string.download_worker_message_people_process),
                percentage + (previousCount * 100)/total, 100)}")
        FNDatabaseManager.insertRelationshipsInDb(item.toTypedArray()).await()
    }
}
