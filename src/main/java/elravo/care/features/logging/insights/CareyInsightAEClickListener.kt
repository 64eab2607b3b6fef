/*
 * Handles a click on this insight screen by finishing the activity and, in open-link mode, also
 * opening a fixed web address through a view intent.
 */
package elravo.care.features.logging.insights

import android.content.Intent
import android.net.Uri
import android.view.View

class CareyInsightAEClickListener(
  private val activity: CareyInsightActivityFerrerAE,
  private val mode: Int): View.OnClickListener {

  companion object {
    const val MODE_OPEN_LINK = 0
  }

  override fun onClick(v: View?) {
    when(mode) {
      MODE_OPEN_LINK -> {
        activity.finish()
        val intent = Intent(Intent.ACTION_VIEW,
          Uri.parse("https://www.notificaram.es"))
        // These flags launch the web page in a new task, apart from the insight screen's task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        activity.startActivity(intent)
      }
      else -> activity.finish()
    }

  }
}
