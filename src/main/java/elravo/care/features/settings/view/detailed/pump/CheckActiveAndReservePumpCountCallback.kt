/*
 * Tallies a pump list into the activity's active and reserved counts and lists; nothing is cleared
 * first, so each call adds to the totals already held.
 */
package elravo.care.features.settings.view.detailed.pump

import elravo.care.features.settings.realm.entity.UserPumpEntity

/**
 * Callback for checking active/reserved pump count.
 * Updates activity's active and reserved pump counts and pump lists.
 */
internal class CheckActiveAndReservePumpCountCallback(
    private val activity: AddPumpActivity
) : (List<UserPumpEntity>?) -> Unit {
    override fun invoke(pumpList: List<UserPumpEntity>?) {
        if (pumpList.isNullOrEmpty().not()) {
            for (pump in pumpList!!) {
                // Status 1 counts as active and 2 as reserved; null or any other status is
                // skipped, so statuses [1, 2, 3] raise each count by one.
                val isActive = pump.pump_status != null && pump.pump_status == "1".toInt()
                val isReserved = pump.pump_status != null && pump.pump_status == "2".toInt()

                if (isActive) {
                    activity.activeCount++
                    activity.activePumps.add(pump)
                }

                if (isReserved) {
                    activity.reservedCount++
                    activity.reservedPumps.add(pump)
                }
            }
        }
    }
}
