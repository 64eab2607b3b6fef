/*
 * Supplies language names as the text of a wheel picker.
 */
package elravo.care.widgets.wheelpicker

import elravo.care.features.onboarding.network.response.language.Language

class LanguageAdapter(private val languageList: List<Language>) : WheelAdapter() {

    /**
     * Returns the size, one past the last index; with three languages it is 3, for which
     * getItemText yields an empty string.
     */
    override fun getDefaultPosition(): Int {
        return if (languageList.isNotEmpty()) languageList.size else 0
    }

    override fun getEmptyText(): String {
        return languageList.maxByOrNull { it.name.length }?.name ?: ""
    }

    override fun getItemText(position: Int): String {
        return if (position >= 0 && position <= languageList.size - 1)
            languageList[position].name
        else
            ""
    }

}
