/*
 * Pairs a meal search result with a selection flag whose null default gives three states.
 */
package elravo.care.features.logging.data

import elravo.care.features.logging.network.MealSearchResponse

data class FrequentListChecked(
    val dataItem: MealSearchResponse.Data,
    var checked: Boolean? = null
)
