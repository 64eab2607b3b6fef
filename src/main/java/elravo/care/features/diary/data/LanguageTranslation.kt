/*
 * Holds one translated food name, id and unit, with equality and hashing over all three lateinit
 * strings, each of which must be set before comparing, hashing or printing.
 */
package elravo.care.features.diary.data

class LanguageTranslation {
    lateinit var food_item: String
    lateinit var id: String
    lateinit var unit: String

    override fun hashCode(): Int {
        val i = food_item.hashCode() * 31
        val i2 = id.hashCode()
        // Combines as (h(food_item) * 31 + h(id)) * 31 + h(unit), matching the field order that
        // equals checks.
        return ((i + i2) * 31) + unit.hashCode()
    }

    override fun toString(): String {
        return "LanguageTranslation(food_item=" + this.food_item + ", id=" + this.id + ", unit=" + this.unit + ')'
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LanguageTranslation) {
            return false
        }
        val languageTranslation = other
        if (this.food_item != languageTranslation.food_item) {
            return false
        }
        if (this.id != languageTranslation.id) {
            return false
        }
        return this.unit == languageTranslation.unit
    }
}
