/*
 * Copies a stored pump record into the pump view model held in the shared ref, marks it with
 * status "3", and passes it to the activity's savePumpToDisable with true. The ref's element is
 * changed in place, so any other holder of the same ref sees the copied values.
 */
package elravo.care.features.settings.view.detailed.pump

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import org.joda.time.DateTime
import elravo.care.features.settings.realm.entity.MedicationTimeEntity
import elravo.care.features.settings.realm.entity.UserPumpEntity
import elravo.care.features.settings.view.data.pump.PumpDataModel

// Lambda from AddPumpActivity.makeCurrentPumpDisable: copies the stored pump into the model with status "3"
internal class CurrentPumpDisableCallback(private val pumpRef: Ref.ObjectRef<PumpDataModel>, private val pumpId: Long, private val localActivity: AddPumpActivity) : Lambda<Unit>(1), Function1<UserPumpEntity, Unit> {
    override fun invoke(dbPump: UserPumpEntity) {
        val pumpView = pumpRef.element
        // A missing pump foreign key becomes 0.
        pumpView.pumpIdFk = dbPump.pump_id_fk?.toLong() ?: 0L
        pumpView.pumpIdUserPump = pumpId
        pumpView.name = dbPump.title ?: ""
        pumpView.pumpStatus = "3"
        pumpView.pumpRouteType = dbPump.pump_route_type
        pumpView.isOtherPump = dbPump.is_other_pump
        // The other-pump name replaces the title set above only when it is non-empty, so this step
        // must come after the title assignment.
        dbPump.other_pump_name?.let { if (it.isNotEmpty()) pumpView.name = it }
        // Joda parses the stored string into epoch millis; a null or empty date leaves the model's
        // previous expiry unchanged, and a malformed one makes parse throw.
        dbPump.expiry_date?.let { if (it.isNotEmpty()) pumpView.expiryDate = DateTime.parse(it).millis }
        pumpView.serialNumber = dbPump.serial_number ?: ""
        dbPump.custom_days?.let { pumpView.daysInterval = it.toInt() }
        // Clearing first keeps repeated invocations from stacking times; each stored entry is
        // copied into a fresh MedicationTimeEntity instead of reusing the database object.
        pumpView.time.clear()
        dbPump.timeEntity.forEach {
            pumpView.time.add(
                MedicationTimeEntity().apply {
                    i = it.i
                    t = it.t
                    e = it.e
                },
            )
        }

        // Media ids are replaced only when the stored pump has media, so an empty list keeps
        // whatever ids the model already held.
        if (dbPump.media_data.isNotEmpty()) {
            pumpView.mediaIds.clear()
            dbPump.media_data.forEach {
                pumpView.mediaIds.add(it.id.toString())
            }
        }
        // The reserve pump is disabled first; its success then updates the pump to disable and
        // finally submits the new one (savePumpToDisable's chain).
        localActivity.savePumpToDisable(pumpView, true)
    }
}
