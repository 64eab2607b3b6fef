/*
 * Routes a click to one of six actions picked by the position code fixed at construction. It casts
 * obj1 and obj2 to the types that code expects, so a mismatched pair throws ClassCastException
 * only when the click happens. Codes 0 and 1 move an activity's spotlight on and recolor a view.
 * Codes 2 and 3 call into MedicationRemodulinAdapter, and code 4 and every other value call into
 * MedicationSearchAdapter.
 */
package elravo.care.features.settings.view.detailed.medication

import android.view.View
import elravo.care.R
import elravo.care.features.settings.view.data.medication.MedicationSearchListItem
import elravo.care.utils.theming.applyBackgroundColor

class MedicationClickListener2( val obj1: Any?, val obj2: Any?, private val position:Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The view handed to onClick is never read; the view or item acted on always comes from
        // obj2.
        when(position){
            0->{
                val activity = obj1 as MedicationActivityNonRemodulin
                val viewClicked = obj2 as View
                // spotlight is nullable, so when there is none only the background change below
                // runs.
                activity.spotlight?.next()
                viewClicked.applyBackgroundColor(activity.resources.getColor(R.color.compHeaderBgColor))
            }
            1->{
                val activity = obj1 as MedicationActivityRemodulin
                val viewClicked = obj2 as View
                activity.spotlight?.next()
                viewClicked.applyBackgroundColor(activity.resources.getColor(R.color.compHeaderBgColor))
            }
            2-> {
                val  adapter = obj1 as MedicationRemodulinAdapter
                val item     = obj2 as MedicationSearchListItem
                adapter.notifyItemSelected(item)
            }
            3->{
                val  adapter = obj1 as MedicationRemodulinAdapter
                val item     = obj2 as MedicationRemodulinAdapter.SearchTextViewHolder
                adapter.onSwitchToggled(item)
            }
            4->{
                val adapter = obj1 as MedicationSearchAdapter
                val item = obj2 as MedicationSearchListItem
                adapter.handleItemClick(item)
            }
            else->{
                val adapter = obj1 as MedicationSearchAdapter
                val item = obj2 as MedicationSearchAdapter.SearchTextViewHolder
                adapter.onReminderSwitchClicked(item)
            }
        }
    }
}
