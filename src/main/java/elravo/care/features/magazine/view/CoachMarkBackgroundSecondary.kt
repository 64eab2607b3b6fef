/*
 * Callable that sets the trending RecyclerView of the given MagazineTrendingFragment to the
 * secondary surface colour, using the same lookup as CoachMarkBackgroundPrimary, so it also throws
 * when no view exists.
 */
package elravo.care.features.magazine.view

import androidx.recyclerview.widget.RecyclerView
import elravo.care.R
import elravo.care.utils.theming.applyBackgroundColor

internal class CoachMarkBackgroundSecondary(
        private val appCompatActivity: MagazineTrendingFragment
    ) : () -> Unit {
        override fun invoke() {
            val constraintLayout = appCompatActivity.requireView().findViewById<RecyclerView>(R.id.rvMagazineTrending)
            constraintLayout.applyBackgroundColor(appCompatActivity.resources.getColor(R.color.surface_secondary))
        }
    }
