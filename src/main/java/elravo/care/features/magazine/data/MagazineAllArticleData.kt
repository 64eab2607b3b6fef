/*
 * Gson model for the all-articles payload: one weekly featured trending item plus the category
 * list. Defaults fill any keys the JSON omits.
 */
package elravo.care.features.magazine.data

import com.google.gson.annotations.SerializedName
import elravo.care.features.magazine.entity.MagazineTrendingDataRealm

data class MagazineAllArticleData(
    @SerializedName("weekly_featured")
    var weeklyFeatured: MagazineTrendingDataRealm? = MagazineTrendingDataRealm(),
    @SerializedName( "category_data")
    var categoryData: ArrayList<CategoryData> = arrayListOf(),
)
