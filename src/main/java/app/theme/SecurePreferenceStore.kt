/*
 * Backs a preference screen with encrypted shared preferences protected by an AES-256-GCM master
 * key. The file is opened once in the constructor. If the keystore entry cannot be used, the file
 * is deleted and created again. Any other failure leaves the store without preferences, so
 * getString returns null and putString does nothing.
 */
package app.theme

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceDataStore
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import java.security.KeyStoreException

class SecurePreferenceStore(context: Context) : PreferenceDataStore() {

    private val prefs: SharedPreferences? = openPrefs(context)

    /**
     * One editor is reused for every write, and each putString applies asynchronously.
     */
    private val editor = prefs?.edit()

    override fun getString(key: String, defValue: String?) = prefs?.getString(key, defValue)

    override fun putString(key: String, value: String?) {
        editor?.putString(key, value)?.apply()
    }

    private fun openPrefs(context: Context): SharedPreferences? {
        return try {
            createPrefs(context)
        } catch (e: Exception) {
            // An unusable keystore entry is recovered by starting over with a fresh file
            val shouldReset = (e is KeyStoreException || e.cause?.message?.contains("Invalid key blob") == true)

            // Resetting discards all stored values. If the second creation also throws, the
            // exception propagates out of the constructor.
            if (shouldReset) {
                context.deleteSharedPreferences(PREFS_FILENAME)
                createPrefs(context)
            } else {
                e.printStackTrace()
                null
            }
        }
    }

    private fun createPrefs(context: Context): SharedPreferences {
        val key = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        return EncryptedSharedPreferences.create(
            context,
            PREFS_FILENAME,
            key,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )
    }

    companion object {
        private const val PREFS_FILENAME = "secret_shared_prefs"
    }
}
