/*
 * Deletes one notification through the notification DAO; when db is null nothing runs and the
 * result is null.
 */
package com.galmeno.thefamilynexus.managers

import com.galmeno.thefamilynexus.database.DataBaseFNEX
import com.galmeno.thefamilynexus.database.data.tables.Notification

internal suspend fun deleteNotification(db: DataBaseFNEX?, notification: Notification) = db?.notificationDao()?.delete(notification)
