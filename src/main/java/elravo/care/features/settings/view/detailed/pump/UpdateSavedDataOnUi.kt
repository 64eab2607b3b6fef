/*
 * Copies a saved pump record into AddPumpActivity's data model and form fields. Invoking it calls
 * updateUserPump with the pump and then reads the activity's userPumpEntity through !!, so that
 * property must be non-null by then or the call throws. The model is filled first, then the text
 * fields and end icons, then the layout is switched by pump kind and route. The read-only lock
 * comes last so it can strip the pencil icons set earlier, and the final refresh calls see every
 * field in its final state.
 */
package elravo.care.features.settings.view.detailed.pump

import android.text.InputType
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import org.joda.time.DateTime
import elravo.care.R
import elravo.care.features.settings.realm.entity.MedicationTimeEntity
import elravo.care.features.settings.realm.entity.UserPumpEntity
import elravo.care.utils.formatDateDashed
import elravo.care.utils.setGone
import elravo.care.utils.setVisible

/**
 * As a function type, an instance can be passed wherever a (UserPumpEntity) -> Unit callback is
 * expected and called like a function.
 */
internal class UpdateSavedDataOnUi(
  private val activity: AddPumpActivity
) : (UserPumpEntity) -> Unit {
  override fun invoke(pump: UserPumpEntity) {
    with(activity) {
      updateUserPump(pump)
      pumpDataModel.pumpRouteType = userPumpEntity!!.pump_route_type
      updatePumpRouteType(pumpDataModel.pumpRouteType)
      pumpDataModel.isOtherPump = userPumpEntity!!.is_other_pump
      // A null or empty name leaves the model's previous name in place rather than clearing it.
      if (!userPumpEntity!!.other_pump_name.isNullOrEmpty()) {
        pumpDataModel.name = userPumpEntity!!.other_pump_name!!
      }

      if (userPumpEntity!!.expiry_date.isNullOrEmpty().not()) {
        // Joda's DateTime.parse reads an ISO 8601 string, and the model keeps epoch milliseconds;
        // a missing date leaves the previous value.
        pumpDataModel.expiryDate = DateTime.parse(userPumpEntity!!.expiry_date)
          .millis
      }
      pumpDataModel.serialNumber = userPumpEntity!!.serial_number ?: ""

      userPumpEntity!!.custom_days?.let {
        // custom_days is narrowed to Int; when it is null, the assignment is skipped.
        pumpDataModel.daysInterval = userPumpEntity!!.custom_days?.toInt()!!
      }

      with(pumpDataModel) {
        // The list is cleared and refilled with new MedicationTimeEntity objects holding copies of
        // i, t and e, so the model does not share the entity's time objects.
        time.clear()
        userPumpEntity!!.timeEntity.map { medicationTime ->
          time.add(
            with(MedicationTimeEntity()) {
              i = medicationTime.i
              t = medicationTime.t
              e = medicationTime.e
              this
            }
          )
        }
      }
      if (userPumpEntity!!.valid_pump_status.isNotEmpty()) {
        setPumpStatuses(
          userPumpEntity!!.valid_pump_status.map {
            it
          } as ArrayList<Int>
        )
      }
      // With media present, the attachment options are hidden and mediaIds is replaced by the
      // media ids as strings. With no media, the options are shown and mediaIds keeps whatever it
      // held.
      if (userPumpEntity!!.media_data.isNotEmpty()) {
        findViewById<ConstraintLayout>(R.id.layoutAttachmentOptions).setGone()
        pumpDataModel.mediaIds.clear()
        userPumpEntity!!.media_data.map {
          pumpDataModel.mediaIds.add(it.id.toString())
        }
      }
      if (userPumpEntity!!.media_data.isEmpty()) {
        findViewById<ConstraintLayout>(R.id.layoutAttachmentOptions).setVisible()
      }
      findViewById<EditText>(R.id.etPumpType)!!
        .setText(getRouteLabel(userPumpEntity!!.pump_route_type))
      // A value of 1 shows the singular Day string, while e.g. 3 fills Days with "3". Null, 0 or a
      // negative value leaves the field unchanged. A filled field gets the pencil drawable at its
      // end.
      when {
        userPumpEntity!!.custom_days == 1L -> {
          findViewById<AppCompatEditText>(R.id.etReminderInterval)
            .setText(getString(R.string.Day))
          findViewById<AppCompatEditText>(R.id.etReminderInterval)!!
            .setCompoundDrawablesWithIntrinsicBounds(
              0, 0,
              R.drawable.ic_edit_pencil, 0
            )
        }

        (userPumpEntity!!.custom_days ?: 0L) > 0 -> {
          findViewById<AppCompatEditText>(R.id.etReminderInterval)
            .setText(
              getString(
                R.string.Days,
                userPumpEntity!!.custom_days.toString()
              )
            )
          findViewById<AppCompatEditText>(R.id.etReminderInterval)!!
            .setCompoundDrawablesWithIntrinsicBounds(
              0, 0,
              R.drawable.ic_edit_pencil, 0
            )
        }
      }
      // Only the first time entry is shown in the reminder time field.
      if (userPumpEntity!!.timeEntity.size > 0) {
        findViewById<AppCompatEditText>(R.id.etReminderTime).setText(
          userPumpEntity!!
            .timeEntity[0]?.t.toString()
        )
        findViewById<AppCompatEditText>(R.id.etReminderTime)!!
          .setCompoundDrawablesWithIntrinsicBounds(
            0, 0,
            R.drawable.ic_edit_pencil, 0
          )
      }
      findViewById<EditText>(R.id.etSerialNo)!!
        .setText(userPumpEntity!!.serial_number)
      if (!userPumpEntity!!.expiry_date.isNullOrEmpty()) {
        val dateTime = DateTime.parse(userPumpEntity!!.expiry_date)
        val title = formatDateDashed(dateTime,this)
        findViewById<AppCompatEditText>(R.id.etExpiryDate).setText(
          title
        )
        findViewById<AppCompatEditText>(R.id.etExpiryDate)!!
          .setCompoundDrawablesWithIntrinsicBounds(
            0, 0,
            R.drawable.ic_edit_pencil, 0
          )
      }

      // Shows the attachment count, e.g. two media items fill UploadedAttachments with "2".
      if (userPumpEntity!!.media_data.size > 0) {
        findViewById<AppCompatEditText>(R.id.etUploadedAttachments).setText(
          getString(
            R.string.UploadedAttachments,
            userPumpEntity!!.media_data.size.toString()
          )
        )
      }

      // Other pumps get their own title and name field, pencil icons on name, type and serial, and
      // then otherPumpLayout.
      if (userPumpEntity!!.is_other_pump) {
        findViewById<TextView>(R.id.tvTitle).text = getString(R.string.title_other_pump)
        findViewById<EditText>(R.id.etPumpName).setText(
          userPumpEntity!!
            .other_pump_name
        )
        findViewById<EditText>(R.id.etPumpName)!!
          .setCompoundDrawablesWithIntrinsicBounds(
            0, 0,
            R.drawable.ic_edit_pencil, 0
          )

        findViewById<EditText>(R.id.etPumpType)!!
          .setCompoundDrawablesWithIntrinsicBounds(
            0, 0,
            R.drawable.ic_edit_pencil, 0
          )
        findViewById<EditText>(R.id.etSerialNo)!!
          .setCompoundDrawablesWithIntrinsicBounds(
            0, 0,
            R.drawable.ic_edit_pencil, 0
          )
        otherPumpLayout()
      } else {
        // Other routes keep the layout's reminder title. For Implantable, otherPumpLayout runs
        // after pumpLayout, so its changes apply last.
        pumpLayout()
        when {
          userPumpEntity!!.pump_route_type == EnumRouteOfAdministration.Subcutaneous.value -> {
            findViewById<TextView>(R.id.tv_reminder_title).text = getString(R.string.string_subcutaneous_reminder_interval)
          }

          userPumpEntity!!.pump_route_type == EnumRouteOfAdministration.Intravenous.value -> {
            findViewById<TextView>(R.id.tv_reminder_title).text = getString(R.string.string_infusion_reminder_interval)
          }

          userPumpEntity!!.pump_route_type == EnumRouteOfAdministration.Implantable.value -> {
            otherPumpLayout()
          }
        }
      }
      // This must come after all the pencil icons above: passing 0 for every side removes each
      // compound drawable, and TYPE_NULL stops keyboard input into the pump name and type.
      if (!isEditable()) {
        findViewById<AppCompatEditText>(R.id.etReminderInterval)!!
          .setCompoundDrawablesWithIntrinsicBounds(
            0, 0,
            0, 0
          )
        findViewById<AppCompatEditText>(R.id.etReminderTime)!!
          .setCompoundDrawablesWithIntrinsicBounds(
            0, 0,
            0, 0
          )
        findViewById<EditText>(R.id.etSerialNo)!!
          .setCompoundDrawablesWithIntrinsicBounds(
            0, 0,
            0, 0
          )
        findViewById<AppCompatEditText>(R.id.etExpiryDate)!!
          .setCompoundDrawablesWithIntrinsicBounds(
            0, 0,
            0, 0
          )
        findViewById<AppCompatEditText>(R.id.etUploadedAttachments)!!
          .setCompoundDrawablesWithIntrinsicBounds(
            0, 0,
            0, 0
          )
        findViewById<EditText>(R.id.etPumpName)!!.inputType = InputType.TYPE_NULL
        findViewById<EditText>(R.id.etPumpType)!!.inputType = InputType.TYPE_NULL
      }
      // Called last so both refreshes work on the final field contents.
      refreshTextWatchers()
      refreshButtons()
    }
  }
}
