/*
 * Forwards an observed value according to a type code: 0 stores it as the reminder list in a
 * ReminderViewModel, 1 and 2 do nothing, and any other code finishes a
 * ReminderDisplayNotification.
 */
package elravo.care.features.settings.view.detailed.reminder

import androidx.lifecycle.Observer
import elravo.care.features.settings.view.detailed.reminder.data.ReminderAdapterItem

class ReminderStateObserver : Observer<Any?>{

    val holderObj : Any
    val type : Int

    /**
     * holderObj must match the type code, or the cast in onChanged throws.
     */
    constructor(holderObj: Any,type: Int){
        this.holderObj = holderObj
        this.type = type
    }
    override fun onChanged(any: Any?) {
        when(type){
            0 -> {
                (holderObj as ReminderViewModel).getReminderListLD().value = any as ArrayList<ReminderAdapterItem>?
            }

            // these states need no handling
            1, 2 -> {
            }

           else -> {
                (holderObj as ReminderDisplayNotification).finish()
            }
        }
    }

}
