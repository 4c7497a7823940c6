/*
 * Wraps a ready SQL string as a SupportSQLiteQuery that carries no bind arguments.
 */
package com.galmeno.thefamilynexus.managers

import android.arch.persistence.db.SupportSQLiteProgram
import android.arch.persistence.db.SupportSQLiteQuery

class FNDatabaseManagerGetDistanceQuery1(private val query: String) : SupportSQLiteQuery {
  override fun getSql() = query
  /**
   * Nothing is bound here, so any values must already be written into the SQL text.
   */
  override fun bindTo(statement: SupportSQLiteProgram?) {}
  override fun getArgCount() = 0
}
