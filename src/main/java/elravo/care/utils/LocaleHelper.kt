package elravo.care.utils

import android.annotation.TargetApi
import android.content.Context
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

        val config = context.resources.configuration

        config.setLocale(locale)
        // Setting the layout direction flips layouts for right-to-left languages.
        config.setLayoutDirection(locale)

        return context.createConfigurationContext(config)
    }
}
