/*
 * Models one logged food with its translations, amounts, meal-log links and flags, and supplies
 * value equality, hashing and text output over all thirteen fields. equals and hashCode visit the
 * fields in the same order, so two instances that compare equal also hash alike. The three
 * lateinit strings must be assigned before any of these methods runs, or reading them throws
 * UninitializedPropertyAccessException. The same holds for any list or DiaryItemData that contains
 * this object.
 */
package elravo.care.features.diary.data

class FoodItemWithLanguage {
    lateinit var food_item: String
    var id: Int = 0
    /**
     * The list is compared element by element through LanguageTranslation.equals, so translation
     * order matters.
     */
    var language_translation: List<LanguageTranslation>? = null
    var quantity: Float? = null
    lateinit var track_id: String
    lateinit var unit: String
    var value: Float? = null
    var l1_json: String? = null
    var is_modified: Boolean = false
    var water_log: MealWaterLog? = null
    var mealLogDiaryId: String? = null
    var mealLogId: String? = null
    /**
     * Nullable Boolean, so null, false and true are three distinct states for both equality and
     * hashing.
     */
    var is_deleted: Boolean? = null

    override fun hashCode(): Int {
        var result = food_item.hashCode()
        // id is added as its raw int value; for example, a food_item hash h with id 5 gives h * 31
        // + 5 at this step.
        result = result * 31 + id
        // Each nullable field adds 0 when null, so a null field and a field whose own hash is 0
        // hash the same yet still compare unequal.
        result = result * 31 + (language_translation?.hashCode() ?: 0)
        result = result * 31 + (quantity?.hashCode() ?: 0)
        result = result * 31 + track_id.hashCode()
        result = result * 31 + unit.hashCode()
        result = result * 31 + (value?.hashCode() ?: 0)
        result = result * 31 + (l1_json?.hashCode() ?: 0)
        result = result * 31 + (if (this.is_modified) 1 else 0)
        result = result * 31 + (water_log?.hashCode() ?: 0)
        result = result * 31 + (mealLogDiaryId?.hashCode() ?: 0)
        result = result * 31 + (mealLogId?.hashCode() ?: 0)
        result = result * 31 + (is_deleted?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FoodItemWithLanguage(food_item=" + this.food_item + ", id=" + this.id + ", language_translation=" + this.language_translation + ", quantity=" + this.quantity + ", track_id=" + this.track_id + ", unit=" + this.unit + ", value=" + this.value + ", l1_json=" + this.l1_json + ", is_modified=" + this.is_modified + ", water_log=" + this.water_log + ", mealLogDiaryId=" + this.mealLogDiaryId + ", mealLogId=" + this.mealLogId + ", is_deleted=" + this.is_deleted + ')'
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FoodItemWithLanguage) {
            return false
        }
        val foodItemWithLanguage = other
        if (this.food_item != foodItemWithLanguage.food_item) {
            return false
        }
        if (this.id != foodItemWithLanguage.id) {
            return false
        }
        if (this.language_translation != foodItemWithLanguage.language_translation) {
            return false
        }
        if (this.quantity != foodItemWithLanguage.quantity) {
            return false
        }
        if (this.track_id != foodItemWithLanguage.track_id) {
            return false
        }
        if (this.unit != foodItemWithLanguage.unit) {
            return false
        }
        if (this.value != foodItemWithLanguage.value) {
            return false
        }
        if (this.l1_json != foodItemWithLanguage.l1_json) {
            return false
        }
        if (this.is_modified != foodItemWithLanguage.is_modified) {
            return false
        }
        if (this.water_log != foodItemWithLanguage.water_log) {
            return false
        }
        if (this.mealLogDiaryId != foodItemWithLanguage.mealLogDiaryId) {
            return false
        }
        if (this.mealLogId != foodItemWithLanguage.mealLogId) {
            return false
        }
        return this.is_deleted == foodItemWithLanguage.is_deleted
    }
}
