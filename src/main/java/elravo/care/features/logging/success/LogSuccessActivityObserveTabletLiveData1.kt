/*
 * Handles the result of an image upload, which arrives paired with the index of a logged meal.
 * LOADING shows the loader. ERROR hides it and shows a toast. SUCCESS stores the returned track
 * ids on the list entry and saves a rebuilt LoggedMealItem through activity.saveLoggedItem. A null
 * pair is ignored.
 */
package elravo.care.features.logging.success

import android.widget.Toast
import com.google.gson.Gson
import elravo.care.features.logging.data.LoggedMealItem
import elravo.care.features.logging.data.MealFileUploadItem
import elravo.care.features.logging.data.MealItems
import elravo.care.utils.Resource
import elravo.care.utils.ResourceState
import elravo.care.utils.getCalendar

/**
 * Handles the image upload result for a logged meal and saves the meal with its uploaded image ids.
 */
class LogSuccessActivityObserveTabletLiveData1(
  private val activity: LogSuccessActivity,
) : Function1<Pair<Resource, Int>?, Unit> {
  override fun invoke(it: Pair<Resource, Int>?) {
    if (it != null) {
      when (it.first.status) {
        ResourceState.SUCCESS -> {
          activity.hideLoader()
          // Upload state is reset on both the success and error branches, but not while loading.
          activity.tabletViewModel.resetUploadState()
          val imageIds = ArrayList<String>()
          // On success, data must be a MealFileUploadItem; null data or another type throws here.
          val data = it.first.data!! as MealFileUploadItem
          data.fileList.forEach {
            imageIds.add(it.trackId)
          }
          // The pair's second value indexes loggedSuccessList, and an out-of-range index throws.
          val index = it.second
          val selectedItem = activity.loggedSuccessList[index]
          selectedItem.imageIds = imageIds.toTypedArray()

          // The saved meal carries the ids as a JSON array string, for example ["a","b"], while
          // the list entry keeps them as a String array.
          var imageIdsString = Gson().toJson(imageIds)
          val updatedMeal = LoggedMealItem()
          updatedMeal.id = selectedItem.id

          updatedMeal.logDate = "${selectedItem.created_at}"
          updatedMeal.createdAt = "${selectedItem.created_at}"
          updatedMeal.active = true
          updatedMeal.deleted = false
          updatedMeal.suggestion = false
          updatedMeal.unit = selectedItem.unit!!
          updatedMeal.quantity = selectedItem.quantity!!
          updatedMeal.mealType = "${activity.loggedSuccessList[index].mealType}"
          updatedMeal.imageIds = imageIdsString
          // Only the first mealDataList entry is copied, so an empty list or any null field in it
          // throws.
          updatedMeal.value = selectedItem.mealDataList[0].value!!
          val mealItems = MealItems()
          mealItems.apply {
            foodItem = selectedItem.mealDataList[0].foodItem!!
            unit = selectedItem.mealDataList[0].unit!!
            quantity = selectedItem.mealDataList[0].quantity!!
            value = selectedItem.mealDataList[0].value!!
            trackId = selectedItem.mealDataList[0].trackId!!
          }
          val foodList: MutableList<MealItems> = mutableListOf()
          foodList.add(mealItems)

          updatedMeal.foodData = foodList
          // Built from two separate getCalendar calls: the millisecond count followed by the
          // Date's string form.
          updatedMeal.trackId = "${getCalendar().timeInMillis}${getCalendar().time}"

          // getLoggingType must be non-null here, or the !! throws before the save happens.
          activity.saveLoggedItem(
            updatedMeal,
            activity.getLoggingType()!!,
            index,
          )
        }
        ResourceState.LOADING -> {
          activity.showLoader()
        }
        ResourceState.ERROR -> {
          activity.hideLoader()
          activity.tabletViewModel.resetUploadState()
          Toast.makeText(activity, "Something went wrong", Toast.LENGTH_LONG).show()
        }
        else -> {}
      }
    }
  }
}
