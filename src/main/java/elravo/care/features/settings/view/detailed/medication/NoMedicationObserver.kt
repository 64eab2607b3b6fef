/*
 * Observes LiveData for RemodulinNoMedicationFragment: position 0 calls retryMedications on every
 * Event emission, and other positions expect an AlarmEntity.
 */
package elravo.care.features.settings.view.detailed.medication

import androidx.lifecycle.Observer
import elravo.care.features.settings.view.detailed.reminder.data.AlarmEntity
import elravo.care.utils.Event

class NoMedicationObserver(
    val fragment: RemodulinNoMedicationFragment,
    val position: Int
) : Observer<Any> {
    override fun onChanged(item: Any) {
        when (position) {
            0 -> {
                item as Event<Boolean>
                fragment.retryMedications()
            }

            else->{
                (item as AlarmEntity).apply {
                    // requireContext throws IllegalStateException if the fragment is not attached
                    // when the change arrives.
                    fragment.requireContext()
                    val requestCode = getRequestCode()

                }
            }
        }
    }
}
