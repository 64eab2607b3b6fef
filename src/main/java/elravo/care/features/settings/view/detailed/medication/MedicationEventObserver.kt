package elravo.care.features.settings.view.detailed.medication

import androidx.lifecycle.Observer
import elravo.care.base.BaseActivity
import elravo.care.features.settings.view.detailed.reminder.data.AlarmEntity

/**
 * A observer class used for handling the onChanged operations of the medication activities,
 * it is using a switch case on action to decide what to do with the changed value.
 */
class MedicationEventObserver(
    private val activity: BaseActivity<*>,
    private val action: Int
) : Observer<Any?> {
    override fun onChanged(response: Any?) {
        // Action 0 ignores the value and retries. Other actions require an AlarmEntity, and a null
        // or other value throws.
        when (action) {
            0 -> (activity as MedicationActivityNonRemodulin).onRetry()
            1 -> (response as AlarmEntity).requestCode

            else -> (response as AlarmEntity).requestCode
        }
    }
}
