/*
 * Reads and writes the app's saved state in one private SharedPreferences file. The premium flag
 * is a plain boolean, and each path list is turned into text with Gson on write and parsed back
 * through getTypeToken2 on read.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.db

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * The app's saved state in SharedPreferences: the premium flag, the theme, and the bookmark and
 * recent lists, each a JSON array of file paths.
 */
class SessionManager(context: Context) {
    @JvmField
    val preferences: SharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    @JvmField
    val videosKey: String = KEY_RECENT_VIDEOS

    fun isPremium(): Boolean = preferences.getBoolean(KEY_PREMIUM, false)

    fun setPremium(premium: Boolean) {
        // apply writes to disk in the background, but the in-memory preferences hold the new value
        // at once, so isPremium reads it right after.
        preferences.edit().putBoolean(KEY_PREMIUM, premium).apply()
    }

    fun getBookmarkPhotos(): ArrayList<String> = getList(KEY_BOOKMARK_PHOTOS)
    fun getBookmarkVideos(): ArrayList<String> = getList(KEY_BOOKMARK_VIDEOS)
    fun getBookmarkAudios(): ArrayList<String> = getList(KEY_BOOKMARK_AUDIOS)
    fun getBookmarkRecent(): ArrayList<String> = getList(videosKey)

    fun setBookmarkPhotos(list: List<String>) = putList(KEY_BOOKMARK_PHOTOS, list)
    fun setBookmarkVideos(list: List<String>) = putList(KEY_BOOKMARK_VIDEOS, list)
    fun setBookmarkAudios(list: List<String>) = putList(KEY_BOOKMARK_AUDIOS, list)

    private fun getList(key: String): ArrayList<String> {
        val json = preferences.getString(key, "")
        // A missing or empty entry gives a new empty list rather than null; otherwise the text is
        // parsed, e.g. ["/a.mp4","/b.mp4"] gives a list of two paths.
        return if (json.isNullOrEmpty()) ArrayList() else Gson().fromJson(json, getTypeToken2())
    }

    private fun putList(key: String, list: List<String>) {
        // The whole list replaces the stored one; an empty list is stored as [] and reads back
        // empty.
        preferences.edit().putString(key, Gson().toJson(list)).apply()
    }

    companion object {
        const val PREF_NAME = "cast_session"
        const val KEY_PREMIUM = "premium"
        const val KEY_RECENT_VIDEOS = "recent_videos"
        const val KEY_BOOKMARK_PHOTOS = "bookmark_photos"
        const val KEY_BOOKMARK_VIDEOS = "bookmark_videos"
        const val KEY_BOOKMARK_AUDIOS = "bookmark_audios"

        /** The type of a saved path list, for Gson. */
        @JvmStatic
        fun getTypeToken2(): Type = object : TypeToken<ArrayList<String>>() {}.type
    }
}
