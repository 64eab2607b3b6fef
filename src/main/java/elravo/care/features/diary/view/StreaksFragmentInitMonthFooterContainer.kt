/*
 * A plain container for a month footer view, with no lookups or behaviour.
 */
package elravo.care.features.diary.view

import android.view.View
import com.kizitonwose.calendarview.ui.ViewContainer

class StreaksFragmentInitMonthFooterContainer(view: View) : ViewContainer(view)
