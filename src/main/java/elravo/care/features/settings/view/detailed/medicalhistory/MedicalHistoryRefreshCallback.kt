/*
 * Forwards every medical history emission, nulls included, from the observed LiveData to
 * HospitalisationsListActivity's companion for the held activity.
 */
package elravo.care.features.settings.view.detailed.medicalhistory

import androidx.lifecycle.Observer
import elravo.care.features.settings.realm.entity.MedicalHistoryEntity

internal class MedicalHistoryRefreshCallback(
    private val activity: HospitalisationsListActivity,
) : Observer<MedicalHistoryEntity?> {
    override fun onChanged(data: MedicalHistoryEntity?) {
        HospitalisationsListActivity.onMedicalHistoryChanged(activity, data)
    }
}
