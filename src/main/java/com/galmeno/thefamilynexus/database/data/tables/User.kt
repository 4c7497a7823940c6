/*
 * Room row and Gson model for one account, keyed by userId and tied to a person row via personId;
 * subscription rows refer back by userId.
 */
package com.galmeno.thefamilynexus.database.data.tables

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.ForeignKey
import android.arch.persistence.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * An enforced key: personId must match an existing person row or be null.
 */
@Entity(tableName = "user", foreignKeys = arrayOf(
        ForeignKey(entity = Person::class, parentColumns = arrayOf("personId"), childColumns = arrayOf("personId"))))
/**
 * JSON keys differ from column names in two places: id fills userId and displayName fills
 * fullName.
 */
data class User (
        @PrimaryKey @SerializedName("id") var userId: String,
        @SerializedName("email") @ColumnInfo(name = "email") var email: String?,
        @SerializedName("displayName") @ColumnInfo(name = "fullName") var fullName: String?,
        @SerializedName("isSubscribed") @ColumnInfo(name = "isSubscribed") var isSubscribed: Boolean?,
        @SerializedName("personId") @ColumnInfo (name = "personId") var personId: String?,
        @SerializedName("treeUserId") @ColumnInfo (name = "treeUserId") var treeUserId: String?,
        @SerializedName("gender") @ColumnInfo (name = "gender") var gender: String?,
        @SerializedName("personTypeId") @ColumnInfo (name = "personTypeId") var personTypeId: String?,
        @SerializedName("username") @ColumnInfo (name = "username") var username: String?) {
    // Gson uses this constructor, so absent JSON keys keep these defaults.
    constructor(): this("", "", "", false , "", "", "", "", "")
}
