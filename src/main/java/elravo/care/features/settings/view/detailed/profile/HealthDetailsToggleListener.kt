/*
 * Maps checked-state changes to ProfileViewModel.toggleActivateBtn. Every kind runs the same call
 * and ignores isChecked.
 */
package elravo.care.features.settings.view.detailed.profile

import android.widget.CompoundButton

class HealthDetailsToggleListener(
    val activity: HealthDetailsProfileActivity,
    val kind: Int,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean,
    ) {
        when (kind) {
            0 ->
                with(activity) {
                    // The flag is flipped rather than set from isChecked. It starts false, so
                    // after three changes it is true whatever the switch now shows.
                    viewModel.toggleActivateBtn()
                }

            1 ->
                with(activity) {
                    viewModel.toggleActivateBtn()
                }

            2 ->
                with(activity) {
                    viewModel.toggleActivateBtn()
                }

            3 ->
                with(activity) {
                    viewModel.toggleActivateBtn()
                }

            else ->
                with(activity) {
                    viewModel.toggleActivateBtn()
                }
        }
    }
}
