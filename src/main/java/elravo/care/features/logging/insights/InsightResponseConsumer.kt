/*
 * Receives an RxJava result for the insight screen. View-load mode casts it to a Retrofit Response
 * and passes it to onChatScriptsLoaded, while any other mode ignores the value and shows an error
 * toast.
 */
package elravo.care.features.logging.insights

import elravo.care.R
import io.reactivex.functions.Consumer
import android.widget.Toast
import retrofit2.Response

class InsightResponseConsumer(
  private val activity: CareyInsightActivity,
  private val mode: Int
): Consumer<Any> {

  companion object {
    const val MODE_VIEW_LOAD = 0
  }

  override fun accept(responseObject: Any) {
    when(mode) {
      MODE_VIEW_LOAD -> CareyInsightActivity.onChatScriptsLoaded(activity, responseObject as Response<*>)

      // The error text is looked up and shown
      else -> Toast.makeText(activity, activity.getString(R.string.insight_error), Toast.LENGTH_SHORT).show()
    }
  }
}
