/*
 * Shows a logged low blood sugar reading and asks the user to confirm it. Tapping Yes sends the
 * reading through the logging view model while a blocking loading dialog is shown. In edit mode
 * the reading is sent as an update, and otherwise as a new log. The companion handlers react to
 * the outcome: on success they open the attention screen with request code 2, and in every case
 * they close the dialog. When that screen returns data holding Finish_Activity, the data is passed
 * up as RESULT_OK and this screen closes; No change and Back return RESULT_CANCELED instead.
 */
package elravo.care.features.logging.logs.bloodsugar.lowbloodsugar

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import elravo.care.R
import elravo.care.features.logging.LoggingViewModel
import elravo.care.features.logging.data.LoggedBloodSugarItem
import elravo.care.features.logging.data.LoggingType
import elravo.care.utils.AndroidDisposable

@AndroidEntryPoint
class BloodSugarLowActivity : Hilt_BloodSugarLowActivity<LoggingViewModel>() {
    /**
     * Built in onCreate and not cancelable by touch or back, so only dismissProgress closes it
     * once a request has ended.
     */
    private lateinit var progressDialog: Dialog
    private val compositeDisposable = AndroidDisposable()
    /**
     * Filled from the intent extra in onCreate; submitLog reads it with !!, so it must be set
     * before Yes is tapped.
     */
    private var bloodSugarObject: LoggedBloodSugarItem? = null
    /**
     * True only when the isEditMode extra is present and true; it makes submitLog update the item
     * instead of submitting a new one.
     */
    private var isInEdit = false
    private val viewModelObj: LoggingViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.activity_blood_sugar_low

    companion object {
        private const val TAG = "BloodSugarLowActivity"

        /**
         * The extra keys here must match the ones onCreate reads.
         */
        fun createIntent(context: Context, item: LoggedBloodSugarItem, isEditMode: Boolean): Intent =
            Intent(
                context,
                BloodSugarLowActivity::class.java
            ).apply {
                putExtra("bloodSugarExtra", item)
                putExtra("isEditMode", isEditMode)
            }

        @JvmStatic
        fun handleSaveSuccess(activity: BloodSugarLowActivity, response: retrofit2.Response<*>) {
            // Only a successful HTTP status opens the attention screen, and onActivityResult
            // checks for its request code 2. On failure the user stays on this screen and can tap
            // Yes again.
            if (response.isSuccessful) {
                val intent = Intent(
                    activity,
                    BloodSugarLowAttentionActivity::class.java
                )
                activity.startActivityForResult(intent, 2)
                activity.dismissProgress()
            } else {
                Log.e("Logging", "Message : ${response.message()} IT: $response")
                activity.dismissProgress()
            }
        }

        @JvmStatic
        fun handleSaveError(activity: BloodSugarLowActivity, throwable: Throwable) {
            // Errors raised by the request itself end here; only the message is logged before the
            // dialog is closed.
            Log.e("Logging", "Error while logging Blood Sugar : ${throwable.message}")
            activity.dismissProgress()
        }

        /**
         * Same steps as handleSaveSuccess: success opens the attention screen with request code 2,
         * failure is logged, and the dialog is dismissed in both cases.
         */
        @JvmStatic
        fun handleLogResponse(activity: BloodSugarLowActivity, response: retrofit2.Response<*>) {
            if (response.isSuccessful) {
                val intent = Intent(
                    activity,
                    BloodSugarLowAttentionActivity::class.java
                )
                activity.startActivityForResult(intent, 2)
                activity.dismissProgress()
            } else {
                Log.e("Logging", "Message : ${response.message()} IT: $response")
                activity.dismissProgress()
            }
        }

        @JvmStatic
        fun handleLogError(activity: BloodSugarLowActivity, throwable: Throwable) {
            Log.e("Logging", "Error while logging Blood Sugar : ${throwable.message}")
            activity.dismissProgress()
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results from the attention screen count. The check is that Finish_Activity is
        // present, not whether it is true or false. When it is present, the data is forwarded as
        // RESULT_OK and this screen closes, so leaving the inner screen also closes this one.
        if (data != null && requestCode == 2) {
            if (data.hasExtra("Finish_Activity")) {
                setResult(RESULT_OK, data)
                finish()
            }
        }
    }

    override fun onBackPressed() {
        // Back behaves like the No change button, so the caller gets RESULT_CANCELED with
        // Finish_Activity false and knows no log was sent.
        setResult(
            RESULT_CANCELED,
            Intent().putExtra("Finish_Activity", false)
        )
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Full-screen dialog with a transparent window, so only the loading layout is visible.
        progressDialog = Dialog(this, R.style.Theme_AppCompat_DayNight_NoActionBar)
        progressDialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        progressDialog.setContentView(layoutInflater.inflate(R.layout.item_loading, null))
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.setCancelable(false)
        intent.hasExtra("bloodSugarExtra")
        bloodSugarObject = intent.getSerializableExtra("bloodSugarExtra")
            as LoggedBloodSugarItem
        isInEdit = intent.hasExtra("isEditMode") &&
            intent.getBooleanExtra("isEditMode", false)

        (findViewById<View>(R.id.tvBloodSugarValue) as TextView).text = bloodSugarObject?.value?.toInt().toString()
        (findViewById<View>(R.id.tvBloodSugarUnit) as TextView).text = bloodSugarObject?.unit

        // No change leaves without sending anything.
        findViewById<TextView>(R.id.tvNoChange).setOnClickListener {
            setResult(RESULT_CANCELED, Intent().putExtra("Finish_Activity", false))
            finish()
        }

        findViewById<TextView>(R.id.tvYes).setOnClickListener {
            submitLog()
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        // Subscriptions added in submitLog are cleared when the screen is destroyed.
        compositeDisposable.clear()
        super.onDestroy()
    }

    fun submitLog() {
        // Showing a dialog on a finishing or destroyed activity throws, so the dialog is skipped
        // in that case, but the request below still runs.
        if (!isFinishing && !isDestroyed) progressDialog.show()
        // Each branch subscribes with two consumers, one for the result and one for the error, and
        // keeps the subscription in compositeDisposable.
        if (isInEdit) {
            compositeDisposable.add(
                viewModelObj
                    .updateLoggingItem(bloodSugarObject!!, LoggingType.BLOODSUGAR.value)
                    .subscribe(BloodSugarLowResponseConsumer(this, 0), BloodSugarLowResponseConsumer(this, 1))
            )
        } else {
            compositeDisposable.add(
                viewModelObj
                    .submitLoggingItem(bloodSugarObject!!, LoggingType.BLOODSUGAR.value)
                    .subscribe(BloodSugarLowResponseConsumer(this, 2), BloodSugarLowResponseConsumer(this, 3))
            )
        }
    }

    /**
     * Called by the companion handlers once a request has ended, whatever the outcome.
     */
    private fun dismissProgress() {
        if (isFinishing && isDestroyed) return
        progressDialog.dismiss()
    }
}
