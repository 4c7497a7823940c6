/*
 * Looks up a user by username; any exception during the lookup becomes a null result.
 */
package com.galmeno.thefamilynexus.managers

import com.galmeno.thefamilynexus.database.data.tables.User

internal suspend fun FNDatabaseManagerGetUserByUsername(username: String) : User? =
    try { FNDatabaseManager.getUserByUsernameIntern(username) }
    catch (e : Exception) { null }
