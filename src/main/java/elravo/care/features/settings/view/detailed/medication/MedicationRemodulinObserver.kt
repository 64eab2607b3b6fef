/*
 * Observes LiveData for the Remodulin medication screen. With position 0, every Event emission
 * triggers retryMedicationsLoad whatever its Boolean content; other positions expect an
 * AlarmEntity.
 */
package elravo.care.features.settings.view.detailed.medication

import androidx.lifecycle.Observer
import elravo.care.features.settings.view.detailed.reminder.data.AlarmEntity
import elravo.care.utils.Event

class MedicationRemodulinObserver(val activity: MedicationActivityRemodulin, val position: Int):
    Observer<Any> {
    override fun onChanged(item: Any?) {
        when (position) {
            0 -> {
                // The generic cast is unchecked; only the Event type itself is verified.
                item as Event<Boolean>
                activity.retryMedicationsLoad()
            }
            else->{
                (item as AlarmEntity).apply {
                    val requestCode=requestCode

                }
            }
        }
    }
}
