/*
 * Dispatches a click on the activation screen according to the integer type fixed at construction.
 * Type 0 opens the support sheet and 2 starts a scan, 3 closes the activity, and any other value
 * retries activation.
 */
package elravo.care.features.onboarding_new.view.activities

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import elravo.care.R
import elravo.care.features.onboarding.view.detailedView.bottomsheet.BottomSheetWebViewActivationInfo

class ActivationClickListener(
    private val activity: ActivationScreenActivity,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> ActivationScreenActivity.showSupportSheet(activity)

            1 -> {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
                // Type 1 hides the soft keyboard first, then opens the activation info page in a
                // web view bottom sheet. The page address is a fixed base followed by a path read
                // from string resources, so the path can differ per locale.
                val bottomSheet = BottomSheetWebViewActivationInfo(activity, activity)
                bottomSheet.showUrl(
                    "https://docs.example/" + activity.getString(R.string.activation_info_url)
                )
            }

            2 -> ActivationScreenActivity.onScanClicked(activity, view)

            3 -> activity.finish()

            else -> ActivationScreenActivity.retryActivation(activity)
        }
    }
}
