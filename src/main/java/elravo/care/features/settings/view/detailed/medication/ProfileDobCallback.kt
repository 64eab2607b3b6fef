/*
 * Sets the earliest allowed start and end date on the activity from the profile's yyyy-MM-dd date
 * of birth. An empty birth date, or a parse that returns null, falls back to 100 years before now.
 * A null profile changes nothing, and parse errors are swallowed, so the previous minimum stays.
 */
package elravo.care.features.settings.view.detailed.medication

import java.text.SimpleDateFormat
import java.util.Locale
import org.joda.time.DateTime
import elravo.care.features.settings.data.ProfileDetails

/**
 * Callback for profile DOB.
 */
internal class ProfileDobCallback(
  private val activity: AddMedicationActivity,
) : ((ProfileDetails?) -> Unit) {
  override fun invoke(profileDetails: ProfileDetails?) {
    try {
      if (profileDetails != null) {
        val minDobMillis: Long =
          if (profileDetails.dob.isNotEmpty()) {
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
              .parse(profileDetails.dob)?.time ?: DateTime
              .now()
              .minusYears(100)
              .millis
          } else {
            DateTime.now().minusYears(100).millis
          }
        activity.setMinDateForStartEndDate(minDobMillis)
      }
    } catch (_: Exception) {
      // ignore
    }
  }
}
