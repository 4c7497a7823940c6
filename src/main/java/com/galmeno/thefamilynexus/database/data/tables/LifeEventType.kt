/*
 * Stores life event types as a Room table, with a string id and a display name for each row, and
 * turns the name into an icon. The icon comes from lowercasing the name and testing keywords in a
 * fixed order, so the first keyword found wins.
 */
package com.galmeno.thefamilynexus.database.data.tables

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey
import android.content.Context
import android.graphics.drawable.Drawable
import com.galmeno.thefamilynexus.R

@Entity(
    tableName = "LifeEventType"
)
data class LifeEventType(
    @PrimaryKey
    var lifeEventTypeId: String = "",
    @ColumnInfo(name = "lifeEventTypeName")
    var lifeEventTypeName:String = ""
) {

    /**
     * Matching ignores case and looks for substrings, so "Birth of a Child" gives ic_birthday.
     * Names that match no keyword, including the empty default, give ic_other.
     */
    fun getNormalIcon(context: Context): Drawable {
        return when {
            lifeEventTypeName.toLowerCase().contains("birth") -> context.getDrawable(R.drawable.ic_birthday)
            lifeEventTypeName.toLowerCase().contains("marriage")  -> context.getDrawable(R.drawable.ic_marriage)
            lifeEventTypeName.toLowerCase().contains("residence")  -> context.getDrawable(R.drawable.ic_residence)
            lifeEventTypeName.toLowerCase().contains("other")  -> context.getDrawable(R.drawable.ic_other)
            // Burial is tested before death, so "Death and Burial" gives ic_burial.
            lifeEventTypeName.toLowerCase().contains("burial")  -> context.getDrawable(R.drawable.ic_burial)
            lifeEventTypeName.toLowerCase().contains("death")  -> context.getDrawable(R.drawable.ic_death)
            lifeEventTypeName.toLowerCase().contains("military") -> context.getDrawable(R.drawable.ic_military)
            lifeEventTypeName.toLowerCase().contains("occupation") -> context.getDrawable(R.drawable.ic_occupation)
            lifeEventTypeName.toLowerCase().contains("naturalization") -> context.getDrawable(R.drawable.ic_naturalization)
            else -> context.getDrawable(R.drawable.ic_other)
        }
    }

}
