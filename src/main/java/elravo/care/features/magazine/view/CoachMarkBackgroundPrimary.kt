/*
 * Callable that paints the trending RecyclerView of the given MagazineTrendingFragment with the
 * coach-mark overlay colour; calling it while the fragment has no view makes requireView throw.
 */
package elravo.care.features.magazine.view

import androidx.recyclerview.widget.RecyclerView
import elravo.care.R
import elravo.care.utils.theming.applyBackgroundColor

internal class CoachMarkBackgroundPrimary(
    private val appCompatActivity: MagazineTrendingFragment
) : () -> Unit {
    override fun invoke() {
        val constraintLayout = appCompatActivity.requireView().findViewById<RecyclerView>(R.id.rvMagazineTrending)
        constraintLayout.applyBackgroundColor(appCompatActivity.resources.getColor(R.color.coachmark_overlay_primary))
    }
}
