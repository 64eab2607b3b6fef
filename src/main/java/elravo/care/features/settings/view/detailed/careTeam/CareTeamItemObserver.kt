/*
 * Routes each LiveData emission, cast to CareTeamItem, to CareTeamActivity along with the shared
 * holder: mode 0 goes to updateCaregiverItem and any other mode goes to updateDoctorItem.
 */
package elravo.care.features.settings.view.detailed.careTeam

import androidx.lifecycle.Observer
import kotlin.jvm.internal.Ref
import elravo.care.features.settings.view.data.CareTeamItem

class CareTeamItemObserver(
    private val activity: CareTeamActivity,
    private val holder: Ref.ObjectRef<CareTeamItem?>,
    private val mode: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (mode) {
            // A null emission fails this non-null cast.
            0 -> CareTeamActivity.updateCaregiverItem(activity, holder, value as CareTeamItem)
            else -> CareTeamActivity.updateDoctorItem(activity, holder, value as CareTeamItem)
        }
    }
}
