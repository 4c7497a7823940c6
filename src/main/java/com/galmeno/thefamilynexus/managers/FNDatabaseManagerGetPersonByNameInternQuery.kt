/*
 * Wraps a finished SQL string as a query with zero arguments; bindTo does nothing, so every value
 * must already be in the text.
 */
package com.galmeno.thefamilynexus.managers

import android.arch.persistence.db.SupportSQLiteProgram
import android.arch.persistence.db.SupportSQLiteQuery

class FNDatabaseManagerGetPersonByNameInternQuery internal constructor(private val query : String) : SupportSQLiteQuery
{
    override fun getSql(): String = query
    override fun getArgCount(): Int = 0
    override fun bindTo(statement: SupportSQLiteProgram?) {
    }
}
