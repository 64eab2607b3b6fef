package app.review

import android.app.AlertDialog
import android.view.ContextThemeWrapper
import androidx.fragment.app.FragmentActivity
import app.dialogs.handlers.DialogFragmentClickListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import io.reactivex.functions.Consumer
import retrofit2.Response
import elravo.care.features.diary.view.ReviewFlowListener
import elravo.care.features.home.view.homefeed.fragments.HomeDialogListener
import elravo.care.features.home.view.homefeed.fragments.HomeFragment
import elravo.care.features.logging.data.LoggingItem
import elravo.care.features.logging.success.LogSuccessActivity

/**
 * The expected types of host and manager depend on the entry point: HomeFragment and ReviewManager
 * for onComplete, LoggingItem and LogSuccessActivity for accept. The DataTransport uploader section
 * that the shipped app had merged into this class belongs to the served library, which keeps its
 * own.
 */
class ReviewFlowCallback(
    private val host: Any?,
    private val manager: Any?,
    private val requestCode: Int
) : OnCompleteListener<Any?>,
    Consumer<Any?> {

    /**
     * The argument order differs from the primary constructor; it is reordered to host, manager,
     * requestCode.
     */
    constructor(host: HomeFragment, requestCode: Int, manager: ReviewManager) : this(
        host,
        manager,
        requestCode
    )

    override fun onComplete(task: Task<Any?>) {
        val host = host as HomeFragment
        val requestCode = requestCode
        val manager = manager as ReviewManager

        if (task.isSuccessful) {
            val reviewInfo = task.result as ReviewInfo
            // A detached fragment has no activity; then no flow starts and no dialog is shown.
            val activity: FragmentActivity? = host.activity
            if (activity != null) {
                val flow = manager.launchReviewFlow(activity, reviewInfo)
                // requestCode is passed on, so completion is reported for the same request.
                flow.addOnCompleteListener(ReviewFlowListener(host, requestCode))
            }
        } else {
            // The review flow could not start; a dialog is shown instead.
            AlertDialog.Builder(ContextThemeWrapper(host.requireContext(), 2131951876))
                .setTitle(2131887879)
                .setMessage(2131887878)
                .setPositiveButton(
                    2131888396,
                    DialogFragmentClickListener(host, requestCode, 1)
                )
                .setNegativeButton(2131887557, HomeDialogListener(host))
                .show()
        }
    }

    override fun accept(value: Any?) {
        // value must be a Response, or the cast throws.
        LogSuccessActivity.handleLogResponse(host as LoggingItem, manager as LogSuccessActivity, requestCode, value as Response<*>)
    }
}
