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
        // A null pump throws here, so callers must pass a loaded entity.
        val userPumpEntity = pump!!
        activity.pumpDataModel.pumpIdFk = userPumpEntity.pump_id_fk?.toLong() ?: 0L
        activity.pumpDataModel.pumpIdUserPump = pumpId
        activity.pumpDataModel.name = userPumpEntity.title ?: ""
        activity.pumpDataModel.pumpStatus =
            activity.intent.getStringExtra("pumpstatustodisable") ?: "3"
        activity.pumpDataModel.pumpRouteType = userPumpEntity.pump_route_type
        activity.pumpDataModel.otherPump = userPumpEntity.is_other_pump

        if (!userPumpEntity.other_pump_name.isNullOrEmpty()) {
            // A non-empty other pump name replaces the title set above.
            activity.pumpDataModel.name = userPumpEntity.other_pump_name!!
        }

        if (!userPumpEntity.expiry_date.isNullOrEmpty()) {
            // An empty or null expiry date keeps the model's previous value.
            activity.pumpDataModel.expiryDate = DateTime.parse(userPumpEntity.expiry_date).millis
        }

        activity.pumpDataModel.serialNumber = userPumpEntity.serial_number ?: ""

        if (userPumpEntity.custom_days != null) {
            activity.pumpDataModel.daysInterval = userPumpEntity.custom_days!!.toInt()
        }

        // Times are copied into new entities so the model holds its own objects.
        activity.pumpDataModel.time.clear()
        for (timeEntity in userPumpEntity.timeEntity) {
            val model = MedicationTimeEntity()
            model.i = timeEntity.i
            model.t = timeEntity.t
            model.e = timeEntity.e
            activity.pumpDataModel.time.add(model)
        }

        // With no media, mediaIds keep their earlier contents.
        if (userPumpEntity.media_data.isNotEmpty()) {
            activity.pumpDataModel.mediaIds.clear()
            for (mediaEntity in userPumpEntity.media_data) {
                activity.pumpDataModel.mediaIds.add(mediaEntity.id.toString())
            }
        }

        // A null flag throws; false updates only the model, not the form.
        if (shouldRefresh!!) activity.fillPumpForm(activity.pumpDataModel)
    }
}
