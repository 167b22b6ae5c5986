/*
 * Keeps one string under one key of a private preferences file, which is looked up again on every
 * call.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.db

import android.content.Context

/** The language the user chose, empty until one is chosen. */
object SharedPreference {
    private const val PREF_NAME = "app_language"
    private const val KEY_LANGUAGE = "language"

    fun getLanguage(context: Context): String =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(KEY_LANGUAGE, "") ?: ""

    fun setLanguage(context: Context, language: String) {
        // apply saves in the background but updates memory at once, so a getLanguage right after
        // already sees the new value.
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString(KEY_LANGUAGE, language).apply()
    }
}
