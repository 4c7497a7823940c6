package com.galmeno.thefamilynexus.database.data.tables

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * The defaults give Room and Gson a no-argument constructor.
 */
@Entity(tableName = "place")
data class Place(
    @SerializedName("placeId") @PrimaryKey
    var placeId: String = "",
    @SerializedName("isAccupin") @ColumnInfo(name = "isAccupin")
    var isAccupin: Boolean? = null,
    @SerializedName("latitude") @ColumnInfo(name = "latitude")
    var latitude: Double? = null,
    @SerializedName("longitude") @ColumnInfo(name = "longitude")
    var longitude: Double? = null,
    @SerializedName("placeName") @ColumnInfo(name = "placeName")
    var placeName: String? = null,
    @SerializedName("fsPlaceId") @ColumnInfo(name = "fsPlaceId")
    var fsPlaceId: String? = null
)
