package com.galmeno.thefamilynexus.activities

/**
 * Preference key; file-private, so only code in this file uses it.
 */
private const val GRANT_PERMISSION = "SHARED_PREF_GRANT_PERMISSION"
