/*
 * Handles the two clickable views of the Health Connect permission dialog and picks the action
 * from actionType. Action 0 re-requests the permissions, and any other value turns the sync switch
 * off.
 */
package elravo.care.base

import android.app.Dialog
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.material.switchmaterial.SwitchMaterial
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import elravo.care.R

class PermissionDialogClickListener(
    private val dialog: Dialog,
    private val activity: BaseHealthConnectActivity<*>,
    private val actionType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                // Dismiss and ask for the Health Connect permissions again
                dialog.dismiss()

                activity.lifecycleScope.launch {
                    // The request runs in a separate IO-dispatcher scope, so it is not cancelled
                    // along with the activity's lifecycle.
                    CoroutineScope(Dispatchers.IO).launch {
                        activity.requestHealthPermissions()
                    }
                }
            }
            else -> {
                // Dismiss and turn the sync switch off
                dialog.dismiss()

                // The cast throws if the view is missing from the layout or is not a
                // SwitchMaterial.
                val switchGoogleFit = activity.getCachedView(R.id.switchGoogleFit) as SwitchMaterial
                switchGoogleFit.isChecked = false
            }
        }
    }
}
