/*
 * Stores historical sites in a Room table and makes them Parcelable so a site can be passed
 * between Android components. writeToParcel and the Parcel constructor must handle the same fields
 * in the same order, because a parcel holds values without names. Schedules are saved in the
 * database through ScheduleConverter but are left out of the parcel, so a site rebuilt from a
 * parcel always has null schedules.
 */
package com.galmeno.thefamilynexus.database.data.tables

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey
import android.arch.persistence.room.TypeConverters
import android.os.Parcel
import android.os.Parcelable
import com.galmeno.thefamilynexus.data.Schedules
import com.galmeno.thefamilynexus.database.ScheduleConverter

@Entity (tableName = "historicalSite")
/**
 * The table's column names come from the property names, as no ColumnInfo overrides are given.
 */
data class HistoricalSite (
        @PrimaryKey var id : String = "",
        var category : String? = "",
        var type : String? = "",
        var name : String? = "",
        var description : String? = "",
        var city: String? = "",
        var state: String? = "",
        var country: String? = "",
        var address: String? = "",
        var zipCode: String? = "",
        var latitude: Double? = 0.0,
        var longitude: Double? = 0.0,
        var phone: String? = "",
        var url: String? = "",
        var createdDate: String? = "",
        var updatedDate: String? = "",
        @TypeConverters(ScheduleConverter::class)
        var schedules: ArrayList<Schedules>? = null

) : Parcelable {
        // Schedules are not written to the parcel, so they are not restored from it.
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(Double::class.java.classLoader) as? Double,
                parcel.readValue(Double::class.java.classLoader) as? Double,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                null) {
        }

        // The writes run in the constructor's read order. Adding a write here without a matching
        // read there would shift every later value, so phone would then be read from url's slot.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeString(category)
                parcel.writeString(type)
                parcel.writeString(name)
                parcel.writeString(description)
                parcel.writeString(city)
                parcel.writeString(state)
                parcel.writeString(country)
                parcel.writeString(address)
                parcel.writeString(zipCode)
                // writeValue tags the value with its type, so a null coordinate comes back as null
                // through readValue and the as? cast, rather than as 0.0.
                parcel.writeValue(latitude)
                parcel.writeValue(longitude)
                parcel.writeString(phone)
                parcel.writeString(url)
                parcel.writeString(createdDate)
                parcel.writeString(updatedDate)
        }

        // Returns 0 because the parcel carries no file descriptors.
        override fun describeContents(): Int {
                return 0
        }

        // The companion is named CREATOR so it is exposed as the static CREATOR field that the
        // Android framework looks for when unparceling.
        companion object CREATOR : Parcelable.Creator<HistoricalSite> {
                override fun createFromParcel(parcel: Parcel): HistoricalSite {
                        return HistoricalSite(parcel)
                }

                /**
                 * The array starts with every slot null; the caller fills it.
                 */
                override fun newArray(size: Int): Array<HistoricalSite?> {
                        return arrayOfNulls(size)
                }
        }
}
