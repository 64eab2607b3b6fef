/*
 * Hides the Carey card when invoked; if the fragment has no view yet or the card is missing, the
 * null-checked calls do nothing.
 */
package elravo.care.features.home.view.homefeed.fragments

import android.view.View
import elravo.care.R
import elravo.care.utils.setGone

/**
 * Hides the Carey card.
 */
internal class CareyCardHider(private val fragment: HomeFragment) {
    operator fun invoke() {
        val careyCard: View? = fragment.view?.findViewById<View>(R.id.layoutCareyCard)
        careyCard?.setGone()
    }
}
