package storage

import android.content.Context
import app.obrilix.android.network.Resource

/**
 * The app's key-value store: the CMS_SHARED_PREFERENCES file ApiData also uses. It also carries
 * the safeApiCall wrapper under the names callers use on it.
 */
open class PrefsStore {
    private fun prefs(context: Context) = context.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)

    fun getString(context: Context, key: String): String = prefs(context).getString(key, "") ?: ""

    fun put(context: Context, key: String, value: String?) = prefs(context).edit().putString(key, value).apply()

    fun putString(context: Context, key: String, value: String) = put(context, key, value)

    fun saveString(context: Context, key: String, value: String) = put(context, key, value)

    fun putBoolean(context: Context, key: String, value: Boolean) = prefs(context).edit().putBoolean(key, value).apply()

    fun saveBoolean(context: Context, key: String, value: Boolean) = putBoolean(context, key, value)

    fun putBooleanPreference(context: Context, key: String, value: Boolean) = putBoolean(context, key, value)

    fun remove(context: Context, key: String) = prefs(context).edit().remove(key).apply()

    fun removeKey(context: Context, key: String) = remove(context, key)

    fun removePreference(context: Context, key: String) = remove(context, key)

    suspend fun <T> safeApiCall(call: suspend () -> T): Resource<T> = base.safeApiCall(call)

    suspend fun <T> execute(call: suspend () -> T): Resource<T> = base.safeApiCall(call)

    suspend fun <T> runRequest(call: suspend () -> T): Resource<T> = base.safeApiCall(call)
}

object Prefs : PrefsStore()
