/*
 * Handles the summary screen's buttons by integer action code. 0 reloads the logged infusion-site
 * items and observes them with an API_SUCCESS observer, 1 goes to reaction picking, and any other
 * code navigates up.
 */
package elravo.care.features.diary.view.infusionsite.fragments

import android.view.View
import androidx.navigation.fragment.findNavController
import elravo.care.features.logging.data.LoggingType

class SummaryClickListener(
  private val fragment: InfusionSiteSummaryFragment,
  private val actionCode: Int
): View.OnClickListener {

  override fun onClick(v: View) {
    when(actionCode) {
      0 -> {
        fragment.apply {
          val successObserver =
            InfusionSiteSummaryFragment.ObserverHolder<InfusionSiteSummaryFragment.LogResult>(
              fragment,
              InfusionSiteSummaryFragment.LogResult.API_SUCCESS
            )
          // When infusionSiteItemObject is null, the id becomes the text "null", because toString
          // is called on the null result.
          viewModel.fetchLoggedItems(
            category = LoggingType.INFUSION_SITE.getValue(),
            id = viewModel.infusionSiteItemObject?.id.toString()
          ).observe(this, successObserver)
        }
      }
      1 -> {
        fragment.gotoPickReaction()
      }
      else -> {
        fragment.apply {
          // navigateUp returns false when there is nothing to go back to in the graph, and then
          // the hosting activity is finished instead.
          if(!findNavController().navigateUp()) {
            activity?.finish()
          }
        }
      }
    }
  }
}
