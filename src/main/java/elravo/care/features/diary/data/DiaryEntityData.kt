/*
 * Holds a private list of consolidated diary entities with a success flag, and gives value-style
 * equality, hashing and text output over both fields.
 */
package elravo.care.features.diary.data

import elravo.care.features.diary.realm.entity.DiaryConsolidatedEntity

class DiaryEntityData {
    private var diaryList: ArrayList<DiaryConsolidatedEntity> = ArrayList()
    var isSuccess: Boolean = false

    override fun toString(): String {
        return "DiaryEntityData(diaryList=" + this.diaryList + ", isSuccess=" + this.isSuccess + ')'
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DiaryEntityData) {
            return false
        }
        val diaryEntityData = other
        return if (this.diaryList != diaryEntityData.diaryList) {
            false
        } else this.isSuccess == diaryEntityData.isSuccess
    }

    override fun hashCode(): Int {
        // An empty list hashes to 1 under the List contract, so an empty, successful instance
        // gives 1 * 31 + 1 = 32.
        return this.diaryList.hashCode() * 31 + (if (this.isSuccess) 1 else 0)
    }
}
