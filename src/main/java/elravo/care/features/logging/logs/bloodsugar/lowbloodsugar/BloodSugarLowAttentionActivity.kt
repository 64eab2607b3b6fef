/*
 * Shows the low blood sugar attention screen that follows a logged reading. On creation it asks
 * the logging view model for diary data. When that result arrives, it sends two local broadcasts
 * that carry the blood sugar logging type. Back returns RESULT_OK with Finish_Activity true, which
 * BloodSugarLowActivity forwards upward before it closes as well.
 */
package elravo.care.features.logging.logs.bloodsugar.lowbloodsugar

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import dagger.hilt.android.AndroidEntryPoint
import app.callbacks.ClickDispatchListener
import elravo.care.R
import elravo.care.features.logging.LoggingViewModel
import elravo.care.features.logging.data.LoggingType
import elravo.care.utils.observeOnce

@AndroidEntryPoint
class BloodSugarLowAttentionActivity : Hilt_BloodSugarLowAttentionActivity<LoggingViewModel>() {
    private val viewModelObj: LoggingViewModel by viewModels()
    /**
     * Assigned in onStart, so broadcastRefresh works only after the activity has started.
     */
    private lateinit var loggingBroadcastManager: LocalBroadcastManager

    override fun getLayoutId(): Int = R.layout.activity_blood_sugar_low_attention

    companion object {
        private const val TAG = "BloodSugarLowAttentionActivity"
        const val defaultCode = 0
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // When the child started with request code 1 returns data holding Finish_Activity, that
        // data is passed up as RESULT_OK and this screen closes too.
        if (data != null && requestCode == 1) {
            if (data.hasExtra("Finish_Activity")) {
                setResult(RESULT_OK, data)
                finish()
            }
        }
    }

    override fun onBackPressed() {
        setResult(RESULT_OK, Intent().putExtra("Finish_Activity", true))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback ignores the diary value; its arrival only triggers the refresh broadcasts.
        viewModelObj.getDiaryData()
            .observeOnce(
                this,
                {
                    broadcastRefresh(this)
                }
            )
        // Next starts the 15-minute re-check timer.
        findViewById<TextView>(R.id.tvNext).setOnClickListener(ClickDispatchListener(this, 17))
    }

    override fun onStart() {
        super.onStart()
        loggingBroadcastManager = LocalBroadcastManager.getInstance(this)
    }

    internal fun broadcastRefresh(activity: BloodSugarLowAttentionActivity) {
        // Both intents carry the same logging type and differ only in action, so receivers
        // registered for either action each get one broadcast.
        val intent = Intent("intent_diary_refresh_receiver").apply {
            putExtra("EXTRA_LOGGED_TYPE", LoggingType.BLOODSUGAR.value)
        }
        activity.loggingBroadcastManager.sendBroadcast(intent)
        val bintent = Intent("intent_carey_card_callback_receiver").apply {
            putExtra("EXTRA_LOGGED_TYPE", LoggingType.BLOODSUGAR.value)
        }
        activity.loggingBroadcastManager.sendBroadcast(bintent)
    }
}
