/*
 * Copies a stored pump into the activity's pumpToDisableModel field by field, and may then pass
 * that model to savePumpToDisable. A null pump throws at once, before any field is written. Time
 * entries are copied into new MedicationTimeEntity objects, so the model shares none of the pump's
 * own time objects, and media IDs are replaced only when the pump has media.
 */
package elravo.care.features.settings.view.detailed.pump

import org.joda.time.DateTime
import elravo.care.features.settings.realm.entity.MedicationTimeEntity
import elravo.care.features.settings.realm.entity.UserPumpEntity

/**
 * Callback for fetching pump data to disable.
 * Fills pump form if refresh is needed.
 */
internal class GetPumpToDisableDataCallback(
    private val activity: AddPumpActivity,
    private val pumpId: Long,
    private val shouldRefresh: Boolean?
) : (UserPumpEntity?) -> Unit {
    override fun invoke(pump: UserPumpEntity?) {
        val userPumpEntity = pump!!
        activity.pumpToDisableModel.pumpIdFk = userPumpEntity.pump_id_fk?.toLong() ?: 0L
        activity.pumpToDisableModel.pumpIdUserPump = pumpId
        activity.pumpToDisableModel.name = userPumpEntity.title ?: ""
        // The status comes from the launching intent, not from the pump; "3" is used when that
        // extra is absent.
        activity.pumpToDisableModel.pumpStatus =
            activity.intent.getStringExtra("pumpstatustodisable") ?: "3"
        activity.pumpToDisableModel.pumpRouteType = userPumpEntity.pump_route_type
        activity.pumpToDisableModel.isOtherPump = userPumpEntity.is_other_pump

        // A non-empty other_pump_name overrides the title set above.
        if (!userPumpEntity.other_pump_name.isNullOrEmpty()) {
            activity.pumpToDisableModel.name = userPumpEntity.other_pump_name!!
        }

        if (!userPumpEntity.expiry_date.isNullOrEmpty()) {
            // Stored as epoch milliseconds; a date string that DateTime.parse cannot read throws
            // here.
            activity.pumpToDisableModel.expiryDate = DateTime.parse(userPumpEntity.expiry_date).millis
        }

        activity.pumpToDisableModel.serialNumber = userPumpEntity.serial_number ?: ""

        if (userPumpEntity.custom_days != null) {
            activity.pumpToDisableModel.daysInterval = userPumpEntity.custom_days!!.toInt()
        }

        // Cleared before filling so that a repeated fetch does not duplicate the times.
        activity.pumpToDisableModel.time.clear()
        for (timeEntity in userPumpEntity.timeEntity) {
            val model = MedicationTimeEntity()
            model.i = timeEntity.i
            model.t = timeEntity.t
            model.e = timeEntity.e
            activity.pumpToDisableModel.time.add(model)
        }

        // When the pump has no media, mediaIds keeps whatever it already held.
        if (userPumpEntity.media_data.isNotEmpty()) {
            activity.pumpToDisableModel.mediaIds.clear()
            for (mediaEntity in userPumpEntity.media_data) {
                activity.pumpToDisableModel.mediaIds.add(mediaEntity.id.toString())
            }
        }

        // A null flag throws. true (from the full-group sheet) saves the pump to disable at once and
        // then the pump being added; false only fills the model for a later save.
        if (shouldRefresh!!) activity.savePumpToDisable(activity.pumpToDisableModel, false)
    }
}
