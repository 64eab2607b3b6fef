/*
 * Click handler for an editable-option question fragment. Action 0 reads the additional-info field
 * and hands its text to the parent report fragment's saveAnswerAndAdvance; any other action makes
 * the parent go back one question. The parent must be a reportAEMainFragment or the cast throws.
 */
package app.solmelia.click

import android.view.View
import android.widget.EditText
import elravo.care.R
import elravo.care.features.settings.view.detailed.solmeLia.fragments.AEFragmentEditableOptionQuestion
import elravo.care.features.settings.view.detailed.solmeLia.fragments.reportAEMainFragment

class AEQuestionClickListener(
    val question: AEFragmentEditableOptionQuestion,
    val actionId: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionId) {
            0 ->
                (question.parentFragment as reportAEMainFragment).apply {
                    // The same field text is passed as both arguments.
                    saveAnswerAndAdvance(
                        (question.findCachedView(R.id.etAdditionalInfo) as EditText).text.toString(),
                        (question.findCachedView(R.id.etAdditionalInfo) as EditText).text.toString()
                    )
                }
            else -> (question.parentFragment as reportAEMainFragment).goToPreviousQuestion()
        }
    }
}
