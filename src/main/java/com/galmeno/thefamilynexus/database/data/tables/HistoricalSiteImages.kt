/*
 * Maps a table of historical-site images, each row keyed by photoId, holding an optional
 * description, an optional main-image flag and the raw image bytes stored as a BLOB column.
 * historicPlaceId is a foreign key onto the id column of HistoricalSite, which ties each image to
 * one site. equals and hashCode are overridden together so two instances with identical byte
 * contents compare and hash the same.
 */
package com.galmeno.thefamilynexus.database.data.tables

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.ForeignKey
import android.arch.persistence.room.PrimaryKey

import java.util.Arrays

@Entity(
    tableName = "historicalSiteImages",
    foreignKeys = [
        ForeignKey(
            entity = HistoricalSite::class,
            parentColumns = ["id"],
            childColumns = ["historicPlaceId"])
    ]
)
data class HistoricalSiteImages(
    @PrimaryKey
    var photoId: String,
    var historicPlaceId: String?,
    var isMain: Boolean?,
    var description: String?,
    @ColumnInfo(typeAffinity = ColumnInfo.BLOB)
    var imageByteArray: ByteArray?
) {
    constructor(): this("", "", false, "", null)

    // Compares the image bytes by content instead of by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so an instance never equals a subclass instance.
        if (javaClass != other?.javaClass) return false

        other as HistoricalSiteImages

        if (photoId != other.photoId) return false
        if (historicPlaceId != other.historicPlaceId) return false
        if (isMain != other.isMain) return false
        if (description != other.description) return false
        // Arrays.equals treats two null arrays as equal and otherwise compares length and each
        // byte.
        if (!Arrays.equals(imageByteArray, other.imageByteArray)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = photoId.hashCode()
        result = 31 * result + (historicPlaceId?.hashCode() ?: 0)
        result = 31 * result + (isMain?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        // contentHashCode follows the same content rule as Arrays.equals above, so equal images
        // give equal hashes; a null image contributes 0.
        result = 31 * result + (imageByteArray?.contentHashCode() ?: 0)
        return result
    }
}
