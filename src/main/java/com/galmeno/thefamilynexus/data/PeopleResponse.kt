/*
 * Gson-mapped reply holding a people array plus received and total counts.
 */
package com.galmeno.thefamilynexus.data

import com.google.gson.annotations.SerializedName
import com.galmeno.thefamilynexus.database.data.tables.Person

data class PeopleResponse(
    @SerializedName("people")
    val people: Array<Person>,
    @SerializedName("received")
    val received: Int,
    @SerializedName("total")
    val total: Int
) {
    /**
     * Compares the arrays element by element rather than by reference, but ignores received and
     * total, so two replies that differ only in counts are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PeopleResponse

        if (!people.contentEquals(other.people)) return false

        return true
    }

    override fun hashCode(): Int {
        return people.contentHashCode()
    }
}
