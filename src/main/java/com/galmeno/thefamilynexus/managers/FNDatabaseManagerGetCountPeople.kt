/*
 * Counts people through FNDatabaseManager and turns any thrown exception into a null result.
 */
package com.galmeno.thefamilynexus.managers

internal suspend fun getCountPeople() = try {
  FNDatabaseManager.getCountPeopleIntern()
} catch (e: Exception) {
  null
}
