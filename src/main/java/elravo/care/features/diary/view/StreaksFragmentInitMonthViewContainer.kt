/*
 * Holds the month header's two text views, each found by id once when the header is created. The
 * header binder sets only the title.
 */
package elravo.care.features.diary.view

import android.view.View
import android.widget.TextView
import com.kizitonwose.calendarview.ui.ViewContainer
import elravo.care.R

class StreaksFragmentInitMonthViewContainer(view: View) : ViewContainer(view) {
    val tvStreaksMonthHeader: TextView = view.findViewById(R.id.tvStreaksMonthHeader)
    val tvStreaksMonthHeaderLogCount: TextView =
        view.findViewById(R.id.tvStreaksMonthHeaderLogCount)
}
