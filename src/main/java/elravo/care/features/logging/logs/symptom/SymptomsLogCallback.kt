/*
 * Routes results from Play services location tasks and from an RxJava stream into the symptoms log
 * activity, and the mode chosen at construction decides which activity method each result reaches.
 */
package elravo.care.features.logging.logs.symptom

import android.location.Location
import android.widget.ProgressBar
import android.widget.TextView

import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener

import io.reactivex.functions.Consumer

import elravo.care.R
import elravo.care.utils.enableWithColor

class SymptomsLogCallback(private val activity: SymptomsLogActivity, private val mode: Int):
    OnSuccessListener<Any?>, OnFailureListener, Consumer<Any?> {
    /**
     * Mode 0 treats the result as a Location and any other mode treats it as a
     * LocationSettingsResponse; a non-null value of the other type throws ClassCastException at
     * the cast.
     */
    override fun onSuccess(location: Any?) {
        when (mode) {
            0 -> {
                activity.onLocationReceived(location as Location?)
            }
            else -> {
                activity.onLocationSettingsResult(location as LocationSettingsResponse?)
            }
        }
    }

    override fun onFailure(exception: Exception) {
        when (mode) {
            1 -> {
                activity.onLocationFailure(exception)
            } else -> {
                activity.onLocationSettingsError(exception)
        }
        }
    }

    /**
     * Mode 2 treats the item as a Throwable; any other mode re-enables the add button together
     * with its progress bar and then leaves the screen.
     */
    override fun accept(t: Any?) {
        when (mode) {
            2 -> {
                activity.onLogError(t as Throwable)
            } else -> {
                with(activity) {
                    this.findViewById<TextView>(R.id.tvAdd).enableWithColor(
                        this.findViewById<ProgressBar>(R.id.progressUpdate),
                        R.color.colorWhite
                    )
                    onBackPressed()
                }
        }
        }
    }

}
