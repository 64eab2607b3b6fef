package elravo.care.utils.theming

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import elravo.care.preferences.ElravoPreferences
import elravo.care.utils.AppColorThemeEnum
import elravo.care.utils.AppFlagsUtil

object ThemeManager {
    /**
     * The object itself, for callers that reach it as ThemeManager.instance.
     */
    val instance: ThemeManager
        get() = this

    /**
     * Holds the colors of the selected mode. It stays null until loadThemeData succeeds, and
     * getThemeColor then uses the resource colors.
     */
    private var currentThemeData: ThemeData.Data.Data? = null

    /**
     * Resolves a color resource, taking the color from the theme data when the TruDoc theme is active
     * @param context The context used to resolve the resource
     * @param defaultColor The color resource; its entry name is looked up in the theme data, and the resource itself is used if it is not found there
     * @return The color that will be used
     */
    fun getThemeColor(context: Context, defaultColor: Int): Int {
        try {
            if (AppFlagsUtil.currentAppTheme == AppColorThemeEnum.TruDoc) {
                // The resource entry name is the lookup key, so R.color.card_bg is looked up as
                // "card_bg" in the theme colors.
                val colorName = context.resources.getResourceEntryName(defaultColor)
                val containsKey =
                    currentThemeData != null && currentThemeData?.colors != null && currentThemeData?.colors!!.containsKey(
                        colorName
                    )
                if (containsKey) {
                    // The value is trimmed before parsing. A malformed string makes parseColor
                    // throw; that is caught and the resource color is used.
                    return Color.parseColor((if (currentThemeData != null && currentThemeData?.colors != null)
                        currentThemeData?.colors!![colorName]
                    else
                        null
                            )?.trim())
                }
            }
        } catch (e: Exception) {
        }
        return ContextCompat.getColor(context, defaultColor)
    }

    /**
     * Function that loads the theme data from the preferences, picking the dark or light mode colors
     */
    fun loadThemeData(isDarkMode: Boolean) {
        try {
            val type = object : TypeToken<ArrayList<ThemeData>>() {}.type
            val themeDataList: ArrayList<ThemeData> =
                Gson().fromJson(ElravoPreferences().themeData, type)
            // The first mode's colors are the fallback when no mode matches. An empty list or
            // malformed JSON throws here and keeps the previous colors.
            currentThemeData = themeDataList[0].data[0].data
            for (themeData in themeDataList[0].data) {
                if (isDarkMode) {
                    // This comparison is case-sensitive, so "dark" does not match.
                    if (themeData.mode.equals("Dark")) {
                        currentThemeData = themeData.data
                        break
                    }
                } else {
                    if (themeData.mode.equals("Light")) {
                        currentThemeData = themeData.data
                        break
                    }
                }
            }
        } catch (e: Exception) {
        }
    }
}
