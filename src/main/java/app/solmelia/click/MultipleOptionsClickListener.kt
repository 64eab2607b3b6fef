/*
 * Click handler for a multiple-options question fragment: action 0 hands the fragment to the
 * companion returnToMainFragment, and any other action makes the parent reportAEMainFragment go
 * back one question, throwing if the parent is another type.
 */
package app.solmelia.click

import android.view.View
import elravo.care.features.settings.view.detailed.solmeLia.fragments.aeFragmentMultipleOptionsQuestion
import elravo.care.features.settings.view.detailed.solmeLia.fragments.reportAEMainFragment

class MultipleOptionsClickListener(
    val questionFragment: aeFragmentMultipleOptionsQuestion,
    val actionId: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionId) {
            0 -> aeFragmentMultipleOptionsQuestion.returnToMainFragment(questionFragment)
            else -> (questionFragment.parentFragment as reportAEMainFragment).goToPreviousQuestion()
        }
    }
}
