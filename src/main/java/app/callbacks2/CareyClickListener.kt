package app.callbacks2

import android.view.View
import android.widget.TextView
import elravo.care.R
import elravo.care.features.chat.view.CareyFragment

/**
 * Kind 0 always collapses the toolbar; other kinds collapse it while the search label
 * is visible and show the search bar otherwise.
 */
public class CareyClickListener(
    val fragment: CareyFragment,
    val kind: Int,
) : View.OnClickListener {

    /**
     * Calling CareyFragment.Companion has no effect of its own in either branch.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val f = fragment
                CareyFragment.Companion
                f.collapseToolbar()
            }
            else -> {
                val f = fragment
                CareyFragment.Companion
                // requireView throws if the fragment's view is gone. INVISIBLE and GONE both lead
                // to showSearchBar.
                if (f.requireView().findViewById<TextView>(R.id.tvSearch)
                    .visibility == View.VISIBLE
                ) {
                    f.collapseToolbar()
                } else {
                    f.showSearchBar()
                }
            }
        }
    }
}
