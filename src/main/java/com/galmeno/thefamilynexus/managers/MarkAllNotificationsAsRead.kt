package com.galmeno.thefamilynexus.managers

/**
 * Marks all stored notifications as read; returns null when there is no database.
 */
internal suspend fun markAllNotificationsAsRead() = FNDatabaseManager.mDb?.notificationDao()?.markAllAsRead()
