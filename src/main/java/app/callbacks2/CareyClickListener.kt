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

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                fragment.collapseToolbar()
            }
            else -> {
                // requireView throws if the fragment's view is gone. INVISIBLE and GONE both lead
                // to showSearchBar.
                if (fragment.requireView().findViewById<TextView>(R.id.tvSearch)
                    .visibility == View.VISIBLE
                ) {
                    fragment.collapseToolbar()
                } else {
                    fragment.showSearchBar()
                }
            }
        }
    }
}
