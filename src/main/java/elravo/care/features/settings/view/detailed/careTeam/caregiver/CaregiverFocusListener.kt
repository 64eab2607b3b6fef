/*
 * Acts on focus loss for form fields and picks the owner by caseId. Cases 0 to 3 cast owner to
 * EditCaregiverActivity and call hideKeyboardFrom on its etName field. Any other value casts owner
 * to UploadPrescriptionFragment and uses its etTitle view and its context. Gaining focus does
 * nothing, and the view passed in is never read.
 */
package elravo.care.features.settings.view.detailed.careTeam.caregiver

import android.view.View
import android.widget.EditText
import elravo.care.R
import elravo.care.features.settings.view.detailed.prescription.detailed.upload.UploadPrescriptionFragment
import elravo.care.utils.hideKeyboardFrom

class CaregiverFocusListener(
    private val owner: Any,
    private val caseId: Int
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (caseId) {
            0 -> {
                // A caseId that does not match the owner's type throws ClassCastException on the
                // first focus change.
                val activity = owner as EditCaregiverActivity
                if (!hasFocus) {
                    (activity.findViewById<EditText>(R.id.etName)).hideKeyboardFrom(activity)
                }
            }
            1 -> {
                val activity = owner as EditCaregiverActivity
                if (!hasFocus) {
                    (activity.findViewById<EditText>(R.id.etName)).hideKeyboardFrom(activity)
                }
            }
            2 -> {
                val activity = owner as EditCaregiverActivity
                if (!hasFocus) {
                    (activity.findViewById<EditText>(R.id.etName)).hideKeyboardFrom(activity)
                }
            }
            3 -> {
                val activity = owner as EditCaregiverActivity
                if (!hasFocus) {
                    (activity.findViewById<EditText>(R.id.etName)).hideKeyboardFrom(activity)
                }
            }
            else -> {
                val fragment = owner as UploadPrescriptionFragment
                // requireView and requireContext throw IllegalStateException if the fragment has
                // no view or is detached when focus leaves.
                if (!hasFocus) {
                    (fragment.requireView().findViewById<EditText>(R.id.etTitle)).hideKeyboardFrom(fragment.requireContext())
                }
            }
        }
    }
}
