/*
 * Click handler for the activation step-three screen, where one class serves several views. The
 * action code fixed at construction picks what a click does. It can open the support sheet, show
 * an info web page, start a scan, open the help screen or retry activation.
 */
package app.onboarding.listeners

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.navigation.fragment.findNavController
import elravo.care.R
import elravo.care.features.onboarding.view.detailedView.bottomsheet.BottomSheetWebViewActivationInfo
import elravo.care.features.onboarding_new.view.fragments.OnboardingActivationStepThreeFragment

class ActivationStepThreeClickListener(
    private val fragment: OnboardingActivationStepThreeFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> OnboardingActivationStepThreeFragment.showSupportSheet(fragment)
            1 -> {
                // Closes the soft keyboard using the fragment view's window token before the
                // bottom sheet opens.
                val imm = fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(fragment.requireView().windowToken, 0)
                // The page address is a fixed base joined with the localized url_member_activation
                // string, so each locale can point to its own page.
                BottomSheetWebViewActivationInfo(fragment.requireContext(), fragment.requireActivity())
                    .showUrl("https://documents.example/" + fragment.getString(R.string.url_member_activation))
            }
            2 -> OnboardingActivationStepThreeFragment.onScanClick(fragment)
            3 -> {
                // Navigates to the help screen only when I() returns false.
                if (!fragment.findNavController().I()) {
                    fragment.findNavController().navigate(R.id.activationHelpFragment, null, null)
                }
            }
            else -> OnboardingActivationStepThreeFragment.retryActivation(fragment)
        }
    }
}
