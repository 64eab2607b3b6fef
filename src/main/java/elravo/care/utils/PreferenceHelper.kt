package elravo.care.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's default shared preferences file (the one named after the package), apart from the
 * file ElravoPreferences keeps.
 */
class PreferenceHelper private constructor(private val prefs: SharedPreferences) {

    fun encode(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    companion object {
        fun defaultPrefs(context: Context): PreferenceHelper =
            PreferenceHelper(context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE))
    }
}

object PreferenceConstants {
    const val LANGUAGE_NAME = "language_name"
    const val COUNTRY_CODE = "country_code"
}
