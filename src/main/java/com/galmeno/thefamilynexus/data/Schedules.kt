/*
 * Holds one set of opening and closing times, their labels and notes, and lets Android pass it
 * through a Parcel; the secondary constructor reads the five strings in the same order that
 * writeToParcel writes them.
 */
package com.galmeno.thefamilynexus.data

import android.os.Parcel
import android.os.Parcelable

data class Schedules(var openingTime: String?, var closingTime: String?, var openingLabel: String?, var closingLabel: String?, var notes: String?) :
    Parcelable {
    /**
     * The read order here must match writeToParcel exactly, or values land in the wrong
     * properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(openingTime)
        parcel.writeString(closingTime)
        parcel.writeString(openingLabel)
        parcel.writeString(closingLabel)
        parcel.writeString(notes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Schedules> {
        override fun createFromParcel(parcel: Parcel): Schedules {
            return Schedules(parcel)
        }

        override fun newArray(size: Int): Array<Schedules?> {
            return arrayOfNulls(size)
        }
    }
}
