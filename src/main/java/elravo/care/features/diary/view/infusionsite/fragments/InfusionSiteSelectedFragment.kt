/*
 * Shows the infusion site the user picked, lets them choose a change reminder, and saves the site
 * change as a log entry. Each button goes through submitLog, which builds a LoggedInfusionSiteItem
 * from the shared view model. If the user took photos, the photos are uploaded first and the log
 * is held in pendingLogItem until the upload LiveData reports the media ids. The save result comes
 * back through FragmentResponseConsumer to onLogResponse or onLogError. A non-cancellable progress
 * dialog stays on screen from submitLog until one of these paths hides it.
 */
package elravo.care.features.diary.view.infusionsite.fragments

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_infusion_site.*
import org.joda.time.DateTime
import retrofit2.Response
import elravo.care.R
import elravo.care.features.diary.view.infusionsite.InfusionSiteViewModel
import elravo.care.features.logging.data.LoggedInfusionSiteItem
import elravo.care.features.logging.data.LoggingType
import elravo.care.features.logging.network.LoggedItemResponseBatchAPI
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.ResourceState
import elravo.care.utils.observeLiveData
import app.dialogs.handlers.InfusionSiteSelectedClickListener
import app.dialogs.handlers.FragmentResponseConsumer

@AndroidEntryPoint
class InfusionSiteSelectedFragment :
  Hilt_InfusionSiteSelectedFragment<InfusionSiteViewModel>() {

  companion object {
    private const val TAG = "InfusionSiteSelectedFragment"
    /**
     * Used as the log id when the view model holds no earlier item.
     */
    const val DEFAULT_VALUE = 0

    /** The server's answer to the logged change (FragmentResponseConsumer 0). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun onLogResponse(fragment: InfusionSiteSelectedFragment, data: Response<*>) =
      fragment.onLogResponse(data as Response<LoggedItemResponseBatchAPI>)

    /** A failed request (FragmentResponseConsumer 1). */
    @JvmStatic
    fun onLogError(fragment: InfusionSiteSelectedFragment, error: Throwable) = fragment.onLogError(error)

    /** Logs the change with no reminder (InfusionSiteSelectedClickListener 0). */
    @JvmStatic
    fun onYesReminderClick(fragment: InfusionSiteSelectedFragment) = with(fragment) {
        submitLog(0, viewModelObj.siteChangeReason)
    }

    /** Logs the change with no reminder (InfusionSiteSelectedClickListener 1). */
    @JvmStatic
    fun onNoReminderClick(fragment: InfusionSiteSelectedFragment) = with(fragment) {
        submitLog(0, viewModelObj.siteChangeReason)
    }

    /** Logs the change with the picked reminder days (InfusionSiteSelectedClickListener 2). */
    @JvmStatic
    fun onSetReminderClick(fragment: InfusionSiteSelectedFragment) = with(fragment) {
        // The picker value is an index into arrReminderDays, so the default index 3 gives "30",
        // which submits 30 days.
        submitLog(arrReminderDays[npReminderDayPicker.value].toInt(), viewModelObj.siteChangeReason)
    }
  }

  override fun getLayoutId(): Int {
    return R.layout.fragment_infusion_site
  }

  private lateinit var progressDialog: Dialog

  /**
   * Scoped to the activity, so this fragment reads the site choice, reason and photos that earlier
   * screens stored in the same view model.
   */
  val viewModelObj: InfusionSiteViewModel by activityViewModels()

  private val arrReminderDays =
    arrayOf("15", "20", "25", "30", "35", "40", "45", "50", "55", "60")

  override fun onDestroyView() {
    compositeDisposable.clear()
    super.onDestroyView()
  }

  private fun hideProgressDialog() {
    // Dismissing against a destroyed activity's window is skipped; the same guard wraps show() in
    // submitLog.
    if (!requireActivity().isDestroyed) {
      progressDialog.dismiss()
    }
  }

  private fun submitLog(reminderDays: Int, siteChangeReason: String) {
    if (!requireActivity().isDestroyed) {
      progressDialog.show()
    }

    var loggedInfusionSiteItem = LoggedInfusionSiteItem()

    // A previously logged item keeps its id; otherwise 0 is sent.
    loggedInfusionSiteItem.id = (viewModelObj.infusionSiteItemObject?.id ?: DEFAULT_VALUE).toLong()
    // Throws if no site is selected or the site has no key.
    loggedInfusionSiteItem.infusionSite = (viewModelObj.currentInfusionSiteItem?.infusionSiteKey!!)
    loggedInfusionSiteItem.reminderDays = reminderDays
    loggedInfusionSiteItem.siteChangeReason = siteChangeReason
    // The current time as a Joda ISO-8601 string, reused as the creation time below.
    loggedInfusionSiteItem.logDate = (DateTime().withMillis(System.currentTimeMillis()).toString())
    loggedInfusionSiteItem.setCreatedAt(loggedInfusionSiteItem.logDate)
    loggedInfusionSiteItem.setActive(true)
    loggedInfusionSiteItem.setDeleted(false)
    loggedInfusionSiteItem.infusionSiteSummary = viewModelObj.siteChangeDescription
    loggedInfusionSiteItem.infusionStartDate =
      viewModelObj.infusionSiteItemObject?.infusionStartDate ?: ""

    // With photos, the log waits in pendingLogItem until the upload observer in onViewCreated
    // calls uploadItem.
    if (viewModelObj.selectedPhotosFromCameraList.isEmpty()) {
      uploadItem(loggedInfusionSiteItem)
    } else {
      // Photos are uploaded first; the log is sent once their ids are known
      pendingLogItem = loggedInfusionSiteItem
      viewModelObj.uploadInfusionSiteImages(
        viewModelObj.selectedPhotosFromCameraList
      )
    }
  }

  private fun uploadItem(loggedInfusionSiteItem: LoggedInfusionSiteItem) {
    // Kept in the view model so onLogResponse can write the server's log id back onto this same
    // object.
    viewModelObj.infusionSiteItemObject = loggedInfusionSiteItem

    loggedInfusionSiteItem.trackId = trackId
    // The subscription is held in compositeDisposable, which onDestroyView clears. Consumer 0
    // routes to onLogResponse and consumer 1 to onLogError, as the companion functions document.
    compositeDisposable.add(
      viewModelObj.saveLoggingItemBatch(
        loggedInfusionSiteItem,
        LoggingType.INFUSION_SITE.value
      )
        .subscribe(FragmentResponseConsumer(this, 0), FragmentResponseConsumer(this, 1))
    )
  }

  private fun onLogError(error: Throwable) {
    Log.e(TAG, "Error while logging infusion site: ${error.message}")
    hideProgressDialog()
  }

  private fun onLogResponse(data: Response<LoggedItemResponseBatchAPI>) {
    // A failed status (non-2xx) only logs and hides the dialog, so the user stays on this screen.
    if (data.isSuccessful) {
      val responseBody = data.body()!!
      viewModelObj.analyticsEventInfusionSiteLogCompleted(
        "Infusion Site log completed",
        hashMapOf("type" to "infusion_site", "name" to "infusion_site")
      )
      // Takes the id from the first entry of the batch response, falling back to 0 when logId is
      // null.
      viewModelObj.infusionSiteItemObject?.id = responseBody.data[0].logId ?: 0L
      viewModelObj.triggerDiaryUpdate()

      hideProgressDialog()
      // The dialog is hidden before leaving the screen.
      findNavController().navigate(R.id.action_to_diary)
    } else {
      hideProgressDialog()
      Log.e(TAG, "Message : ${data.message()} IT: $data")
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // With no earlier site details this is a first selection; otherwise it is a change.
    if (viewModelObj.previousInfusionSiteDetails == null) {
      tvTitle.text = getString(R.string.infusion_site_select_title)
    } else {
      tvTitle.text = getString(R.string.infusion_site_change_title)
    }

    // Build Progress dialog
    progressDialog = Dialog(requireContext(), R.style.ProgressDialogTheme)
    val window = progressDialog.window
    if (window != null) {
      window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
    progressDialog.setContentView(layoutInflater.inflate(R.layout.layout_loading_dialog, null))
    // The dialog cannot be dismissed by the user, so only hideProgressDialog closes it.
    progressDialog.setCanceledOnTouchOutside(false)
    progressDialog.setCancelable(false)

    // Results are acted on only while a log is pending. A value redelivered to a new view finds
    // pendingLogItem null and is ignored.
    observeLiveData(viewModelObj.uploadInfusionSiteImagesLiveData) { photoUploadResult ->
      val pendingItem = pendingLogItem
      if (photoUploadResult != null && pendingItem != null) {
        when (photoUploadResult.status) {
          ResourceState.SUCCESS -> {
            // Clearing the pending item first means each upload result triggers at most one save.
            pendingLogItem = null
            pendingItem.mediaIds = photoUploadResult.data!!
            uploadItem(pendingItem)
          }
          // A failed photo upload drops the pending log, so nothing is saved.
          ResourceState.ERROR -> {
            pendingLogItem = null
            Toast.makeText(
              requireContext(),
              "Something went wrong",
              Toast.LENGTH_LONG
            ).show()
            hideProgressDialog()
          }
          else -> {
          }
        }
      }
    }

    // Old labels are cleared before the range changes, so the picker never holds a label array
    // shorter than its range.
    npReminderDayPicker.displayedValues = null
    npReminderDayPicker.minValue = 0
    npReminderDayPicker.displayedValues = arrReminderDays
    npReminderDayPicker.maxValue = arrReminderDays.size - 1
    npReminderDayPicker.wrapSelectorWheel = false
    npReminderDayPicker.value = 3

    tvNoForReminder.setOnClickListener(InfusionSiteSelectedClickListener(this, 1))

    // Submits the same way as the "no" listener: no reminder days.
    tvSkipReminder.setOnClickListener {
      submitLog(0, viewModelObj.siteChangeReason)
    }

    tvSetReminder.setOnClickListener(InfusionSiteSelectedClickListener(this, 2))

    ivBack.setOnClickListener {
      findNavController().navigateUp()
    }
    tvYesForReminder.setOnClickListener(InfusionSiteSelectedClickListener(this, 0))

    // This screen requires a selected site. The "!!" throws if none is set.
    val siteItem = viewModelObj.currentInfusionSiteItem!!
    ivCurrentInfusionSite.setImageResource(siteItem.selectedDrawableRound)
    val finalStringToDisplay: String
    // Only the abdomen adds the body side label. For example, "Abdomen: left upper" compared with
    // "Thigh: upper".
    finalStringToDisplay = if (siteItem.infusionSiteName == requireContext().getString(R.string.infu_site_abdomen_name)) {
      "${siteItem.infusionSiteName}: ${siteItem.bodySideLabel} ${
        siteItem.infusionSiteSideName.toLowerCase()
      }"
    } else {
      "${siteItem.infusionSiteName}: ${siteItem.infusionSiteSideName.toLowerCase()}"
    }

    tvCurrentSelectedSite.text = finalStringToDisplay
  }

  /**
   * Cleared in onDestroyView, which ends any save subscription still in flight.
   */
  private val compositeDisposable = AndroidDisposable()

  /**
   * Holds the built log between submitLog and the photo upload result. It is null when no upload
   * is awaited.
   */
  private var pendingLogItem: LoggedInfusionSiteItem? = null

  /**
   * Read once when the fragment is created and attached to every log it submits.
   */
  private val trackId = AppFlagsUtil.getTrackId()
}
