/*
 * Describes one diary row (type, texts, value, icon, suggestion flag and a list of foods), with
 * equality and hashing over all eight fields in the same order. Comparing or hashing an item also
 * compares or hashes each FoodItemWithLanguage in arrayOfFood.
 */
package elravo.care.features.diary.data

class DiaryItemData {
    var diaryType: String = ""
    var title: String = ""
    var subtitle: String = ""
    var value: String = ""
    /**
     * Unlike the other texts this one is nullable; a null value adds 0 to the hash and equals only
     * another null.
     */
    var descriptionMore: String? = ""
    var iconResId: Int = 0
    var isSuggestion: Boolean = false
    var arrayOfFood: ArrayList<FoodItemWithLanguage> = ArrayList<FoodItemWithLanguage>()

    override fun hashCode(): Int {
        val i =
            ((((((((diaryType.hashCode() * 31 + this.title.hashCode()) * 31) + this.subtitle.hashCode()) * 31) + this.value.hashCode()) * 31) + (this.descriptionMore?.hashCode() ?: 0)) * 31) + this.iconResId
        return ((i * 31 + (if (this.isSuggestion) 1 else 0)) * 31) + this.arrayOfFood.hashCode()
    }

    override fun toString(): String {
        return "DiaryItemData(diaryType=" + this.diaryType + ", title=" + this.title + ", subtitle=" + this.subtitle + ", value=" + this.value + ", descriptionMore=" + this.descriptionMore + ", iconResId=" + this.iconResId + ", isSuggestion=" + this.isSuggestion + ", arrayOfFood=" + this.arrayOfFood + ')'
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DiaryItemData) {
            return false
        }
        val diaryItemData = other
        if (this.diaryType != diaryItemData.diaryType) {
            return false
        }
        if (this.title != diaryItemData.title) {
            return false
        }
        if (this.subtitle != diaryItemData.subtitle) {
            return false
        }
        if (this.value != diaryItemData.value) {
            return false
        }
        if (this.descriptionMore != diaryItemData.descriptionMore) {
            return false
        }
        if (this.iconResId != diaryItemData.iconResId) {
            return false
        }
        if (this.isSuggestion != diaryItemData.isSuggestion) {
            return false
        }
        // List comparison is order-sensitive, so the same foods in a different order make the
        // items unequal.
        return this.arrayOfFood == diaryItemData.arrayOfFood
    }
}
