/*
 * Carries a meal record with timestamps, a file path, meal ids and items, and gives value
 * equality, hashing and text output over all eight fields in one shared order. Every lateinit
 * field must be assigned before these methods run, since each method reads them all.
 */
package elravo.care.features.diary.data

class MealData {
    lateinit var created_at: String
    lateinit var file_path: String
    lateinit var file_updated_at: String
    var id: Int = 0
    lateinit var meal_ids: List<String>
    /**
     * Elements are typed Any, so list equality and hashing rely on whatever equals and hashCode
     * the stored objects have.
     */
    lateinit var meal_items: List<Any>
    var std_code: Int = 0
    lateinit var updated_at: String

    override fun hashCode(): Int {
        var result = created_at.hashCode()
        result = result * 31 + file_path.hashCode()
        result = result * 31 + file_updated_at.hashCode()
        // The int fields id and std_code enter the hash as raw values rather than through hashCode
        // calls.
        result = result * 31 + id
        result = result * 31 + meal_ids.hashCode()
        result = result * 31 + meal_items.hashCode()
        result = result * 31 + std_code
        result = result * 31 + updated_at.hashCode()
        return result
    }

    override fun toString(): String {
        return "MealData(created_at=" + this.created_at + ", file_path=" + this.file_path + ", file_updated_at=" + this.file_updated_at + ", id=" + this.id + ", meal_ids=" + this.meal_ids + ", meal_items=" + this.meal_items + ", std_code=" + this.std_code + ", updated_at=" + this.updated_at + ')'
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MealData) {
            return false
        }
        val mealData = other
        if (this.created_at != mealData.created_at) {
            return false
        }
        if (this.file_path != mealData.file_path) {
            return false
        }
        if (this.file_updated_at != mealData.file_updated_at) {
            return false
        }
        if (this.id != mealData.id) {
            return false
        }
        // The comparison is order-sensitive, so the same ids in a different order make the records
        // unequal.
        if (this.meal_ids != mealData.meal_ids) {
            return false
        }
        if (this.meal_items != mealData.meal_items) {
            return false
        }
        if (this.std_code != mealData.std_code) {
            return false
        }
        return this.updated_at == mealData.updated_at
    }
}
