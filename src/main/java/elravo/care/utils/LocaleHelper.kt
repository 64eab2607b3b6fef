package elravo.care.utils

import android.annotation.TargetApi
import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Utility functions for applying locales
 */
object LocaleHelper {

    /**
     * Sets the given language as the default locale and returns a context configured with it.
     *
     * @param context Context to derive the localized context from
     * @param languageCode language preference
     */
    @TargetApi(24)
    fun createLocalizedContext(context: Context, languageCode: String?): Context {
        // Locale's constructor throws NullPointerException for a null language code.
        val locale = Locale(languageCode)
        // This changes the default locale for the whole process, not just the returned context.
        Locale.setDefault(locale)

        val config = Configuration(context.resources.configuration)

        config.setLocale(locale)
        // Setting the layout direction flips layouts for right-to-left languages.
        config.setLayoutDirection(locale)

        return context.createConfigurationContext(config)
    }

    /** The language code of a stored language id ("languageId", a LanguageEnum value); unknown ids are English. */
    fun languageCode(languageId: String?): String = when (languageId) {
        LanguageEnum.HINDI.value -> "hi"
        LanguageEnum.KANNADA.value -> "kn"
        LanguageEnum.BENGALI.value -> "bn"
        LanguageEnum.SPANISH.value -> "es"
        LanguageEnum.ARAB.value -> "ar"
        else -> "en"
    }

    /**
     * A copy of [context]'s configuration in the language stored in the preferences ("languageId"), which becomes
     * the default locale too; [context] is left as it is.
     */
    fun storedLanguageConfiguration(context: Context): Configuration {
        val locale = Locale(languageCode(context.getSharedPreferences("elravo_pref", Context.MODE_PRIVATE).getString("languageId", "1")))
        Locale.setDefault(locale)
        return Configuration(context.resources.configuration).apply {
            setLocale(locale)
            setLayoutDirection(locale)
        }
    }
}
