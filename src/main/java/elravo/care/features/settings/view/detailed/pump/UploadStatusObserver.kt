/*
 * Reacts to each upload state for the pump's media. Success stores the returned ids on the
 * activity's pump model and then saves the pump; loading hides the form and both actions behind a
 * progress bar; error tells the activity, shows a toast and restores the form.
 */
package elravo.care.features.settings.view.detailed.pump

import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import kotlin.jvm.internal.Lambda
import elravo.care.R
import elravo.care.utils.Resource
import elravo.care.utils.ResourceState
import elravo.care.utils.setGone
import elravo.care.utils.setInvisible
import elravo.care.utils.setVisible

// Lambda from AddPumpActivity.observeUploadStatusLiveData
internal class UploadStatusObserver(private val localActivity: AddPumpActivity) : Lambda<Unit>(1), Function1<Resource<*>?, Unit> {
    override fun invoke(resource: Resource<*>?) {
        // Null emissions are ignored.
        if (resource == null) return
        when (resource.status) {
            ResourceState.SUCCESS -> {
                val data = resource.data
                // Unchecked cast: the success data must be a list of strings, and it replaces
                // earlier media ids before savePump reads the model.
                localActivity.pumpDataModel.mediaIds = data as ArrayList<String>
                localActivity.savePump()
            }

            // Invisible, not gone, so the layout keeps its space while the spinner shows.
            ResourceState.LOADING -> {
                localActivity.findViewById<ScrollView>(R.id.svMain).setInvisible()
                localActivity.findViewById<TextView>(R.id.tvDelete).setInvisible()
                localActivity.findViewById<TextView>(R.id.tvSave).setInvisible()
                localActivity.findViewById<ProgressBar>(R.id.progressLoading).setVisible()
            }

            ResourceState.ERROR -> {
                localActivity.onUploadError()
                Toast.makeText(localActivity, "Something went wrong", Toast.LENGTH_LONG).show()
                localActivity.findViewById<ScrollView>(R.id.svMain).setVisible()
                localActivity.findViewById<TextView>(R.id.tvDelete).setVisible()
                localActivity.findViewById<TextView>(R.id.tvSave).setVisible()
                localActivity.findViewById<ProgressBar>(R.id.progressLoading).setGone()
            }

            else -> {}
        }
    }
}
