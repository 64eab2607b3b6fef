package validation

import android.widget.TextView
import helpers.isTextEmpty

/**
 * Form checks on text views.
 */
object TextViewValidator {
    fun isTextEmpty(textView: TextView): Boolean = textView.isTextEmpty()
}
