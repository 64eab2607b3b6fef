/*
 * Routes clicks for the multiple-option question screen: id 0 closes it without a result, and any
 * other id returns the question through returnResult.
 */
package elravo.care.features.settings.view.detailed.solmeLia

import android.view.View

class AEMultipleOptionClickListener(
    private val activity: AEMultipleOptionQuestionActivity,
    private val id: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (id) {
            0 -> activity.finish()
            else -> activity.returnResult()
        }
    }
}
