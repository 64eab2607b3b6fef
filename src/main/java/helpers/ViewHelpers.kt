package helpers

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * True when the view shows no text.
 */
fun TextView.isTextEmpty(): Boolean = TextUtils.isEmpty(text)

/**
 * Opens activityClass from the fragment's screen.
 */
fun launchActivity(activity: Activity, activityClass: Class<out Activity>, fragment: Fragment) {
    fragment.startActivity(Intent(activity, activityClass))
}
