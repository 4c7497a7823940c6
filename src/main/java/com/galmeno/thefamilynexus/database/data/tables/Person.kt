package com.galmeno.thefamilynexus.database.data.tables

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.Ignore
import android.arch.persistence.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * The defaults give Room and Gson a no-argument constructor, and let a person be built from its
 * id alone.
 */
@Entity(tableName = "person")
data class Person(
    @SerializedName("personId") @PrimaryKey
    var personId: String = "",
    @SerializedName("given") @ColumnInfo(name = "given")
    var given: String? = null,
    @SerializedName("surname") @ColumnInfo(name = "surname")
    var surname: String? = null,
    @SerializedName("name") @ColumnInfo(name = "name")
    var name: String? = null,
    @SerializedName("gender") @ColumnInfo(name = "gender")
    var gender: String? = null,
    @SerializedName("lifespan") @ColumnInfo(name = "lifespan")
    var lifespan: String? = null,
    @SerializedName("birthDate") @ColumnInfo(name = "birthDate")
    var birthDate: String? = null,
    @SerializedName("birthPlace") @ColumnInfo(name = "birthPlace")
    var birthPlace: String? = null,
    @SerializedName("ascendancyNumber") @ColumnInfo(name = "ascendancyNumber")
    var ascendancyNumber: String? = null,
    @SerializedName("descendancyNumber") @ColumnInfo(name = "descendancyNumber")
    var descendancyNumber: String? = null,
    @SerializedName("isSpouseAncestor") @ColumnInfo(name = "isSpouseAncestor")
    var isSpouseAncestor: Boolean? = null,
    @SerializedName("master") @ColumnInfo(name = "master")
    var master: String? = null,
    @SerializedName("relationshipTo") @ColumnInfo(name = "relationshipTo")
    var relationshipTo: String? = null
) {
    /**
     * Sent with the person by the server; Room does not store these, and equals and hashCode
     * leave them out. A person read back from Room tells its living state by its stored lifespan
     * ("1955-Living").
     */
    @SerializedName("lifeEvents") @Ignore
    var lifeEvents: Array<LifeEvent>? = null
    @SerializedName("relationships") @Ignore
    var relationships: Array<Relationship>? = null
    @SerializedName("isLiving") @Ignore
    var isLiving: Boolean? = null
        get() = field ?: lifespan?.endsWith("Living")
}
