/*
 * Holds one history entry for the adapter: display text, time, value, icon and color resources,
 * plus child entries shown under an expandable group. Because equality looks only at id, two
 * entries with the same id are equal and the differ treats them as unchanged.
 */
package elravo.care.features.chat.view.adapters

import java.util.Date
import elravo.care.features.diary.data.FoodItemWithLanguage
import elravo.care.features.diary.realm.entity.DiaryConsolidatedEntity

/**
 * log_type is required; hashCode is derived from id, matching equals.
 */
class CareyHistoryModel(var log_type: String) {
    var id: Long? = 0
    var name: String? = ""
    var desc: String? = ""
    var log_date: Date? = Date()
    var value: Double = 0.0
    val logList: MutableList<DiaryConsolidatedEntity> = mutableListOf()
    /**
     * The adapter sets this in place when a group is toggled or a search is active, so the open
     * state survives rebinding.
     */
    var is_expanded = false
    var isSuggestion = false
    val careyHistoryList = mutableListOf<CareyHistoryModel>()
    val arrayOfFood = ArrayList<FoodItemWithLanguage>()
    var unit: String = ""

    private var originalHeight = -1
    private var expandedHeight = -1

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as CareyHistoryModel
        if (this.id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        val result = id?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "CareyHistoryModel(log_type=$log_type)"
    }

    /**
     * The adapter passes this as a color resource to ThemeManager.getThemeColor and
     * setBackgroundTint.
     */
    var color : Int = 0
    var iconResId: Int = 0
}
