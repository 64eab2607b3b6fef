/*
 * Carries the medication list that Gson reads from JSON, taking each field from its
 * @SerializedName key. Both classes are Serializable.
 */
package elravo.care.features.settings.view.data.medication

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MedicationsDataResponse(
    @SerializedName("data") val data: ArrayList<Data> = arrayListOf()
) : Serializable {

    /**
     * Two responses are equal when their data lists hold equal Data items in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MedicationsDataResponse) return false
        if (data != other.data) return false
        return true
    }

    /**
     * Hashes only the list, which matches equals.
     */
    override fun hashCode(): Int {
        var result = data.hashCode()
        return result
    }

    data class Data(
        @SerializedName("id") val id: Long = 0L,
        @SerializedName("title") val title: String = "",
        @SerializedName("route_of_administration") val route_of_administration: String = "",
        @SerializedName("drug_concentration") val drug_concentration: String = "",
        @SerializedName("medication_unit") val medication_unit: String = ""
    ) : Serializable {
        /**
         * Combines the five fields with multiplier 31. These are the same fields the generated
         * equals compares, so equal Data values always hash alike.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + route_of_administration.hashCode()
            result = 31 * result + drug_concentration.hashCode()
            result = 31 * result + medication_unit.hashCode()
            return result
        }
    }
}
