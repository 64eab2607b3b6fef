/*
 * Handles clicks on the infusion site gallery preview, with the indexes the other way round from
 * the description listener: 0 pops the back stack, and any other index calls the fragment class's
 * send handler for this fragment.
 */
package app.dialogs.handlers

import android.view.View
import androidx.navigation.fragment.findNavController
import elravo.care.features.diary.view.infusionsite.fragments.InfusionSiteGalleryPreviewFragment

// One listener class serves several buttons; index picks the action.
class InfusionSiteGalleryPreviewClickListener(
    private val fragment: InfusionSiteGalleryPreviewFragment,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                fragment.findNavController().popBackStack()
            }
            else -> {
                InfusionSiteGalleryPreviewFragment.onSendClick(fragment)
            }
        }
    }
}
