/*
 * Shows a screen whose one button links or unlinks Health Connect. Each resume checks permission
 * on a background coroutine, then labels the button Connect or Disconnect on the main thread.
 * Clicking the button sets connectClicked, then runs ensureHealthConnect or
 * disconnectHealthConnect depending on the current label. If permission is granted on a resume
 * after such a click, the screen closes itself when launched with the finishAfterConnect extra.
 */
package elravo.care.features.settings.view.detailed.googlefit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_google_fit_connection.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import elravo.care.R
import elravo.care.base.BaseHealthConnectActivity
import elravo.care.features.settings.view.SettingsViewModel
import elravo.care.utils.disconnectHealthConnect
import elravo.care.utils.isHealthConnectPermissionGranted

/**
 * Activity for connecting to and managing Google Health Connect on screen.
 */

@AndroidEntryPoint
class GoogleFitConnectionActivity : Hilt_GoogleFitConnectionActivity<SettingsViewModel>(), View.OnClickListener {

    /**
     * Nothing resets this after the first button click, so any later resume with permission
     * granted can trigger finishIfAfterConnect.
     */
    var connectClicked = false
        private set
    private var finishAfterConnect = false

    override fun getViewModel(): SettingsViewModel = viewModelObj

    private val viewModelObj: SettingsViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.activity_google_fit_connection
    }

    companion object {
        fun newIntent(context: Context, finishAfterConnect: Boolean): Intent {
            val intent = Intent(context, GoogleFitConnectionActivity::class.java)
            // The key must match the one read in onCreate; without the extra, finishAfterConnect
            // stays false.
            intent.putExtra("finishAfterConnect", finishAfterConnect)
            return intent
        }
    }

    private fun finishIfAfterConnect() {
        if (finishAfterConnect) finish()
    }

    override fun onClick(view: View?) {
        val id = view!!.id
        if (id == ivBack.id) {
            finish()
        } else if (id == tvSave.id) {
            connectClicked = true
            // The button label set in onResume stands in for the connection state, so this text
            // comparison picks connect or disconnect.
            if (tvSave.text == getString(R.string.connect)) {
                // This block executes when the user clicks the 'Connect' button.
                CoroutineScope(Dispatchers.Default).launch {
                    ensureHealthConnect()
                }
            } else {
                disconnectHealthConnect()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        if (extras != null) {
            finishAfterConnect = extras.getBoolean("finishAfterConnect")
        }
        tvSave.setOnClickListener(this)
        ivBack.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        CoroutineScope(Dispatchers.Default).launch {
            val isHealthConnected = isHealthConnectPermissionGranted(this@GoogleFitConnectionActivity)
            // tvSave is a view, so its text is changed back on the main thread.
            launch(Dispatchers.Main) {
                if (isHealthConnected) {
                    tvSave.text = getString(R.string.disconnect)
                    // Requiring a click keeps a user who was already connected on opening the
                    // screen from being sent straight back.
                    if (connectClicked) finishIfAfterConnect()
                } else {
                    tvSave.text = getString(R.string.connect)
                }
            }
        }
    }
}
