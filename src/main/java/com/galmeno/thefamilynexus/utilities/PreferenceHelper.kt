/*
 * Reads and writes SharedPreferences values with index syntax, prefs[key] = value and prefs[key,
 * default], for String, Int, Boolean, Float and Long; any other type throws
 * UnsupportedOperationException.
 */
package com.galmeno.thefamilynexus.utilities

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

object PreferenceHelper {
    fun defaultPrefs(context: Context): SharedPreferences
            = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Each write opens its own editor and saves it with apply, so every set is applied on its own.
     */
    private inline fun SharedPreferences.edit(operation: (SharedPreferences.Editor) -> Unit) {
        val editor = edit()
        operation(editor)
        editor.apply()
    }

    operator fun SharedPreferences.set(key: String, value: Any?) {
        // A null value matches the String? branch and is passed to putString as null.
        when(value) {
            is String? -> edit { it.putString(key, value) }
            is Int -> edit { it.putInt(key, value) }
            is Boolean -> edit { it.putBoolean(key, value) }
            is Float -> edit { it.putFloat(key, value) }
            is Long -> edit { it.putLong(key, value) }
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
    }

    inline operator fun <reified T : Any> SharedPreferences.get(key: String, defaultValue: T? = null): T?
            = when (T::class) {
        String::class -> getString(key, defaultValue as? String)
        Int::class -> getInt(key, defaultValue as? Int ?: -1)
        Boolean::class -> getBoolean(key, defaultValue as? Boolean ?: false)
        Float::class -> getFloat(key, defaultValue as? Float ?: -1f)
        Long::class -> getLong(key, defaultValue as? Long ?: -1)
        else -> throw UnsupportedOperationException("Not yet implemented")
    } as T?

    // Plain forms, PreferenceHelper.set(pref, key, value) / PreferenceHelper.get<T>(pref, key, default)
    @JvmName("setValue") fun set(pref: SharedPreferences, key: String, value: Any?) = pref.set(key, value)
    @JvmName("getValue") inline fun <reified T : Any> get(pref: SharedPreferences, key: String, defaultValue: T? = null): T? = pref.get(key, defaultValue)
}
