/*
 * Handles a medication entity loaded from the database: it stores the entity on the activity, then
 * either builds the views or rejects the entity, and then reloads the saved user data.
 */
package elravo.care.features.settings.view.detailed.medication

import android.app.AlertDialog
import android.view.ContextThemeWrapper
import android.widget.TextView
import elravo.care.R
import elravo.care.features.settings.realm.entity.MedicationsEntity
import elravo.care.utils.setGone

/**
 * Callback for medication-from-db.
 */
internal class MedicationFromDbCallback(
  private val activity: AddMedicationActivity,
) : ((MedicationsEntity) -> Unit) {
  override fun invoke(medicationsEntity: MedicationsEntity) {
    setMedicationEntity(activity, medicationsEntity)
    // Ends early only when no user medication id is set yet and the stored entity's id is not
    // zero.
    if (activity.medicationData.medicationIdUserMedication == 0L &&
      (getMedicationEntity(activity)?.id != 0L)
    ) {
      activity.setupViews()
      return
    }
    // An entity whose id is zero is cleared, Save is hidden and a warning is shown; the user data
    // is still reloaded afterwards.
    if (getMedicationEntity(activity)?.id == 0L) {
      setMedicationEntity(activity, null)
      activity.findViewById<TextView>(R.id.tvSave).setGone()
      AlertDialog
        .Builder(ContextThemeWrapper(activity, R.style.AlertDialog))
        .setTitle(R.string.warning)
        .setMessage(
          "This medication is not a valid medication. Please talk to your health coach.",
        ).setPositiveButton(R.string.ok, DialogDismissCancelListener.DISMISS_LISTENER)
        .show()
    }
    activity.reloadSavedUserData()
  }
}
