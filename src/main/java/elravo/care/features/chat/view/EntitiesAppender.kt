/*
 * Adds date-grouped diary entities to the fragment's careyList, then reruns CareyFilter with the
 * current search text so the shown list includes the new entries.
 */
package elravo.care.features.chat.view

import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import elravo.care.R
import elravo.care.features.diary.realm.entity.DiaryConsolidatedEntity

class EntitiesAppender(private val fragment: CareyFragment, private val entities: List<DiaryConsolidatedEntity>) {
    fun append(){
        try{
            fragment.careyList.addAll(fragment.groupByDate(entities))
            // Filtering is launched on the main thread in the fragment's lifecycle scope, so it is
            // dropped if that scope ends first.
            fragment.lifecycleScope.launch(Dispatchers.Main){
                try{
                    val filter = CareyFilter(fragment)
                    filter.filter(fragment.requireView().findViewById<EditText>(R.id.search).text.toString())
                }catch (e: Exception){
                    // filtering errors are ignored
                }
            }
        } catch (exception: Exception){
            exception.fillInStackTrace()
        }
    }
}
