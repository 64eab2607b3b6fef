/*
 * Routes button clicks on the infusion site description screen. The index fixed at construction
 * picks the action: 0 calls the fragment class's next handler for this instance, and every other
 * index pops the navigation back stack.
 */
package app.dialogs.handlers

import android.view.View
import androidx.navigation.fragment.findNavController
import elravo.care.features.diary.view.infusionsite.fragments.FragmentInfusionSiteDescription

// One listener class serves several buttons; index picks the action.
class InfusionSiteDescriptionClickListener(
    private val fragment: FragmentInfusionSiteDescription,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                FragmentInfusionSiteDescription.onNextClick(fragment)
            }

            else -> {
                fragment.findNavController().popBackStack()
            }
        }
    }
}
