/*
 * Routes a click to one of many sheets, screens or adapters by an integer action code, so a single
 * listener class serves many different buttons. The target is held as Any and cast inside onClick
 * to the class its code expects, and a mismatched pair throws ClassCastException only when the
 * click happens. Some branches call a companion-style function and pass the target to it, while
 * others call a member directly. A few branches only finish an activity or pop the navigation back
 * stack. Each branch returns right after its one call.
 */
package clicklisteners

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.navigation.fragment.findNavController
import elravo.care.features.settings.view.detailed.LoginSecurityActivity
import elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet.ChooseVolumeBottomSheetWithFloatValues
import elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet.RepeatBottomSheet
import elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet.adapter.TimeReminderAdapter
import elravo.care.features.settings.view.detailed.prescription.bottomsheet.PrescriptionDateBottomSheet
import elravo.care.features.settings.view.detailed.prescription.detailed.camera.CameraFragment
import elravo.care.features.settings.view.detailed.prescription.detailed.camera.CameraGridAdapter
import elravo.care.features.settings.view.detailed.profile.bottomsheets.DOBBottomSheet
import elravo.care.features.settings.view.detailed.profile.bottomsheets.HeightBottomSheet
import elravo.care.features.settings.view.detailed.profile.bottomsheets.WeightBottomSheet
import elravo.care.features.settings.view.detailed.pump.CameraActivityPump
import elravo.care.features.settings.view.detailed.pump.ImagePreviewActivity
import elravo.care.features.settings.view.detailed.pump.PumpActivityNonRemodulin
import elravo.care.features.settings.view.detailed.pump.PumpActivityRemodulin
import elravo.care.features.settings.view.detailed.pump.adapter.PumpSearchAdapter
import elravo.care.features.settings.view.detailed.reminder.bottomsheet.MedicineListBottomSheet
import elravo.care.features.settings.view.mchi.EligibleInsuredMembersListFragment
import elravo.care.features.settings.view.mchi.EligibleMemberPolicyListFragment
import elravo.care.features.settings.view.settings.ProfileSettingsFragment
import elravo.care.widgets.bottomsheetwebview.BottomSheetWebView
import elravo.care.widgets.countrycodepicker.BottomSheetDialogView
import elravo.care.widgets.countrycodepicker.CountryPicker
import elravo.care.widgets.otpPackage.OtpView

/**
 * Both fields are fixed at construction, so the code has to match the runtime class of target as
 * the branches below pair them.
 */
class BottomSheetClickListener(
  val target: Any,
  val action: Int
) : View.OnClickListener {
  public override fun onClick(view: View) {
    // Codes 0 through 20 each map to one class; every other value, negative ones included, goes to
    // the OtpView branch.
    when (action) {
      0 -> {
        ChooseVolumeBottomSheetWithFloatValues.onButtonClicked(target as ChooseVolumeBottomSheetWithFloatValues)
        return
      }
      1 -> {
        RepeatBottomSheet.onButtonClicked(target as RepeatBottomSheet)
        return
      }
      2 -> {
        (target as TimeReminderAdapter).listener.onAddTimeClicked()
        return
      }
      3 -> {
        PrescriptionDateBottomSheet.onSaveClicked(target as PrescriptionDateBottomSheet)
        return
      }
      4 -> {
        (target as CameraFragment).takePhoto()
        return
      }
      5 -> {
        (target as CameraGridAdapter).cameraOpenListener.onOpenCamera()
        return
      }
      6 -> {
        (target as DOBBottomSheet).onSaveClicked()
        return
      }
      7 -> {
        HeightBottomSheet.saveHeight(target as HeightBottomSheet)
        return
      }
      8 -> {
        (target as WeightBottomSheet).confirmSelection()
        return
      }
      9 -> {
        (target as CameraActivityPump).takePicture()
        return
      }
      10 -> {
        (target as ImagePreviewActivity).finish()
        return
      }
      11 -> {
        (target as PumpActivityNonRemodulin).finish()
        return
      }
      12 -> {
        (target as PumpActivityRemodulin).finish()
        return
      }
      13 -> {
        PumpSearchAdapter.SearchTextViewHolder.onOption2Clicked(target as PumpSearchAdapter.SearchTextViewHolder)
        return
      }
      14 -> {
        (target as MedicineListBottomSheet).onBackClicked()
        return
      }
      15 -> {
        (target as EligibleInsuredMembersListFragment).findNavController().popBackStack()
        return
      }
      16 -> {
        (target as EligibleMemberPolicyListFragment).findNavController().popBackStack()
        return
      }
      17 -> {
        // The Intent is built from the context requireContext() returns, while the fragment itself
        // starts the activity.
        val fragment = target as ProfileSettingsFragment
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // code only works while the fragment is attached.
        val context: Context = fragment.requireContext()
        fragment.startActivity(Intent(context, LoginSecurityActivity::class.java))
        return
      }
      18 -> {
        (target as BottomSheetWebView).handleBack()
        return
      }
      19 -> {
        (target as BottomSheetDialogView).dismiss()
        return
      }
      20 -> {
        CountryPicker.onPickerClicked(target as CountryPicker)
        return
      }
      else -> {
        // Only this branch passes the tapped view on, so OtpView receives both itself and the view
        // that was clicked.
        OtpView.onViewClicked(target as OtpView, view)
        return
      }
    }
  }
}
