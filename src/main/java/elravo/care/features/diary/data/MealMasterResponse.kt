/*
 * Wraps a MealData payload with language, status and success code, and compares and hashes all
 * four fields.
 */
package elravo.care.features.diary.data

class MealMasterResponse {
    lateinit var data: MealData
    lateinit var language: String
    var status: Int = 0
    lateinit var successCode: String

    override fun hashCode(): Int {
        // Folds as ((h(data) * 31 + h(language)) * 31 + status) * 31 + h(successCode), where
        // h(data) comes from MealData.hashCode and so needs all of that object's lateinit fields
        // set too.
        return (((((data.hashCode() * 31) + language.hashCode()) * 31) + this.status) * 31) + successCode.hashCode()
    }

    override fun toString(): String {
        return "MealMasterResponse(data=" + this.data + ", language=" + this.language + ", status=" + this.status + ", successCode=" + this.successCode + ')'
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MealMasterResponse) {
            return false
        }
        val mealMasterResponse = other
        if (this.data != mealMasterResponse.data) {
            return false
        }
        if (this.language != mealMasterResponse.language) {
            return false
        }
        if (this.status != mealMasterResponse.status) {
            return false
        }
        return this.successCode == mealMasterResponse.successCode
    }
}
