/*
 * Room row recording one subscription for a user: its type and three dates, all kept as unparsed
 * strings, tied to the user table by userId.
 */
package com.galmeno.thefamilynexus.database.data.tables

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.ForeignKey
import android.arch.persistence.room.PrimaryKey

/**
 * Room enforces this key, so an insert whose userId has no matching user row fails.
 */
@Entity(tableName = "subscription", foreignKeys = arrayOf(
        ForeignKey(entity = User::class, parentColumns = arrayOf("userId"), childColumns = arrayOf("userId"))))
data class Subscription(
        @PrimaryKey(autoGenerate = true) var subscriptionId: Long?,
        @ColumnInfo(name = "subscriptionDate") var subscriptionDate: String?,
        @ColumnInfo(name = "subscriptionExpirationDate") var subscriptionExpirationDate: String?,
        @ColumnInfo(name = "subscriptionStartDate") var subscriptionStartDate: String?,
        @ColumnInfo(name = "subscriptionType") var subscriptionType: String?,
        @ColumnInfo(name = "userId")var userId: String?
){
    constructor(): this(0L, "","", "", "","")
}
