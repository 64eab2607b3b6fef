/*
 * Routes a click by type code: 0 sends a like tap to the article view, and any other value hides
 * the coachmark, runs the spotlight step and opens the first trending item.
 */
package app.callbacks4

import android.view.View
import androidx.fragment.app.Fragment
import elravo.care.features.home.view.main.MainActivity
import elravo.care.features.magazine.view.MagazineArticleView
import elravo.care.features.magazine.view.MagazineTrendingFragment

class MagazineClickHandler(val fragment: Fragment, val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> (fragment as MagazineArticleView).onLikeFabClicked()

            else -> {
                // If the fragment or its activity is of another type, a cast throws here and the
                // catch ends the click with no effect.
                try {
                    (fragment as MagazineTrendingFragment)
                    (fragment.activity as MainActivity).hideCoachmarkInterceptor()
                    fragment.onUXSpotlightPageAutoShows()
                    val trendingDetail = fragment.magazineTrendingAdapter.getItemAt(0)
                    if (trendingDetail != null) {
                        fragment.getMagazineTrendingItem()?.onTrendingSelected(trendingDetail)
                    }
                } catch (e: Exception) {
                    // Failures here are ignored.
                }
            }
        }
    }
}
