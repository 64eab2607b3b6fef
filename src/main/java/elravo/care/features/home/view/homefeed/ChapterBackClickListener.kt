/*
 * Forwards every click on the view it is attached to into the chapter activity's onThemeChanged
 * call.
 */
package elravo.care.features.home.view.homefeed

import android.view.View

class ChapterBackClickListener(
    private val activity: ChapterActivity,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.onThemeChanged()
    }
}
