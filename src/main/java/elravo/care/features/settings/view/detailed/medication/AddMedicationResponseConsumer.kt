package elravo.care.features.settings.view.detailed.medication

import android.widget.Toast
import io.reactivex.functions.Consumer
import okhttp3.ResponseBody
import retrofit2.Response
import elravo.care.R

/**
 * A consumer class used for handling the responses and errors of the medication requests of
 * [AddMedicationActivity], it is using a switch case on action to decide the function to call.
 */
class AddMedicationResponseConsumer(
    private val activity: AddMedicationActivity,
    private val action: Int
) : Consumer<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(response: Any) {
        // Actions 0 and 2 pass the response to the add and update handlers, and 1 and 3 show the
        // same error toast. Any other value is treated as a delete response. A value that is not a
        // Response throws ClassCastException.
        when (action) {
            //Response
            0 -> {
                (response as Response<*>).let { activity.onMedicationAdded(it) }
            }

            //Exception
            1 -> {
                Toast.makeText(
                    activity,
                    activity.getString(R.string.somethingWentWrongPleaseTryAgain),
                    Toast.LENGTH_LONG
                ).show()
            }

            //Response
            2 -> {
                (response as Response<*>).let {
                    // Only Response itself is checked at run time; the ResponseBody type argument
                    // is not.
                    activity.onMedicationUpdated(it as Response<ResponseBody>?)
                }
            }

            //Exception
            3 -> {
                Toast.makeText(
                    activity,
                    activity.getString(R.string.somethingWentWrongPleaseTryAgain),
                    Toast.LENGTH_LONG
                ).show()
            }

            //Response
            else -> {
                (response as Response<*>).let {
                    activity.onMedicationDeleted(it as Response<ResponseBody>?)
                }
            }
        }
    }
}
