/*
 * Pairs a filter label with its checked state, and treats two items as equal only when both the
 * label and the flag match.
 */
package elravo.care.features.diary.data

class DiaryFilterItem {
    var filterItem: String = ""
    var isChecked: Boolean = false

    override fun toString(): String {
        return "DiaryFilterItem(filterItem=" + this.filterItem + ", isChecked=" + this.isChecked + ')'
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DiaryFilterItem) {
            return false
        }
        val diaryFilterItem = other
        return if (this.filterItem != diaryFilterItem.filterItem) {
            false
        } else this.isChecked == diaryFilterItem.isChecked
    }

    override fun hashCode(): Int {
        // The flag adds 1 or 0, so label "a" (hash 97) checked gives 97 * 31 + 1 = 3008.
        return this.filterItem.hashCode() * 31 + (if (this.isChecked) 1 else 0)
    }
}
