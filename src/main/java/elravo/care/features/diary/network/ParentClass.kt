package elravo.care.features.diary.network

import com.google.gson.annotations.SerializedName
import io.realm.RealmList

/**
 * The data of the priority mapping reply: the patient's condition tree (diary types, their
 * children and grandchildren) and the time it was last changed, sent back on the next request.
 */
data class ParentClass(
    @SerializedName("updatedAt") val updatedAt: String = "",
    @SerializedName("items") val items: List<Item> = emptyList()
) {
    /** One node of the tree; the same shape serves the three levels. */
    data class Item(
        @SerializedName("id") val id: Long? = null,
        @SerializedName("type") val type: String? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("subcategories") val subcategories: RealmList<String>? = RealmList(),
        @SerializedName("self_parent_fk") val selfParentFk: String? = null,
        @SerializedName("condition_id_data_fk") val conditionIdDataFk: String? = null,
        @SerializedName("language_translation") val languageTranslation: List<LanguageTranslation>? = emptyList(),
        @SerializedName("child_data") val childData: List<Item> = emptyList(),
        @SerializedName("child_data2") val childData2: List<Item> = emptyList()
    )

    data class LanguageTranslation(
        @SerializedName("id") val id: String? = null,
        @SerializedName("text") val text: String? = null
    )
}
