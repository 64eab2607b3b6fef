/*
 * Hosts the prescription flow in a navigation host and picks the fragment the graph starts on from
 * the launching intent. The companion's two builders put either an "id" extra, to edit an existing
 * prescription, or an "attachmentType" extra, to add one. onCreate reads these extras back to
 * choose the start destination and its arguments. A back press walks the navigation back stack
 * before the activity closes, and a press outside a focused text field clears that field's focus.
 */
package elravo.care.features.settings.view.detailed.prescription

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.widget.EditText
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import elravo.care.R

@AndroidEntryPoint
class UploadPrescriptionActivity : Hilt_UploadPrescriptionActivity<PrescriptionViewModel>() {

    /**
     * Activity-scoped view model, created lazily on first access and kept across configuration
     * changes.
     */
    val viewModelObj by viewModels<PrescriptionViewModel>()

    override fun getLayoutId(): Int = R.layout.activity_register_main

    /**
     * Clears focus from a focused EditText when a press lands outside its visible rectangle. For
     * example, a field spanning y 200 to 320 loses focus on a press at y 600. The event is still
     * passed on afterwards, so the touched view handles it as usual.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    v.clearFocus()
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onBackPressed() {
        val navHostFragmentMain = (supportFragmentManager.findFragmentById(R.id.nav_host_main)
                as NavHostFragment).navController
        // popBackStack returns false when there is nothing left to pop, and only then is the
        // activity closed.
        if (!navHostFragmentMain.popBackStack()) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent == null) {
            val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_main)
                    as NavHostFragment).navController
            val graph = navController.navInflater.inflate(R.navigation.nav_graph_main)
            graph.setStartDestination(R.id.prescriptionEditDetailsFragment)
            navController.graph = graph
        } else if (intent.extras != null) {
            var args = bundleOf("id" to (intent.extras!!.getString("id") ?: "")) // Default to empty string
            val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_main)
                    as NavHostFragment).navController
            val graph = navController.navInflater.inflate(R.navigation.nav_graph_main)

            // An intent with only an "id" keeps the edit screen as the start and passes that id.
            // Each attachment type replaces the arguments with just isFromCareyCard, which drops
            // the id. "document" keeps the edit screen as the start, while "camera" and "gallery"
            // switch to a capture screen.
            var startDestination = R.id.prescriptionEditDetailsFragment
            when (intent.extras!!.getString("attachmentType") ?: "") { // Default to empty string
                "camera" -> {
                    args = bundleOf("isFromCareyCard" to true)
                    startDestination = R.id.prescriptionCaptureCameraFragment
                }

                "gallery" -> {
                    args = bundleOf("isFromCareyCard" to true)
                    startDestination = R.id.prescriptionCaptureGalleryFragment
                }

                "document" -> {
                    args = bundleOf("isFromCareyCard" to true)
                }
            }

            graph.setStartDestination(startDestination)
            navController.setGraph(graph, args)
        }
    }

    /**
     * Prescription Intents
     */
    companion object {
        /**
         * Intent for edit screen of a Prescription
         */
        fun newIntent(context: Context, trackId: String): Intent {
            val intent = Intent(context, UploadPrescriptionActivity::class.java)
            // Together these flags make the launch reuse an existing instance of this activity
            // instead of stacking a new one, and clear anything above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("id", trackId)
            return intent
        }

        /**
         * Intent for adding a Prescription from the given attachment type
         */
        fun newAttachmentIntent(context: Context, attachmentType: String): Intent {
            val intent = Intent(context, UploadPrescriptionActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("attachmentType", attachmentType)
            return intent
        }
    }
}
