/*
 * Shows a review screen for an infusion-site change held in the shared InfusionSiteViewModel, and
 * sends it to the server when Add is tapped. onViewCreated fills every row from
 * viewModel.infusionSiteItemObject and currentInfusionSiteItem, builds the photo strip from
 * selectedPhotosFromCameraList, and routes row taps to onClick, which opens a bottom sheet or
 * navigates. The bottom sheets call back into onDateSelected, onReasonSelected and
 * onIntervalSelected, which write into infusionSiteItemObject and refresh the matching row. On Add
 * a LoggedInfusionSiteItem is built and kept in infusionSite. When photos exist they are uploaded
 * first, and the upload observer logs that same item once media ids come back.
 */
package elravo.care.features.diary.view.infusionsite.fragments

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import retrofit2.Response
import elravo.care.R
import elravo.care.features.chat.data.GalleryFileItem
import elravo.care.features.chat.data.GalleryPreview
import elravo.care.features.chat.utilities.getImageDimension
import elravo.care.features.chat.view.preview.GalleryStripAddListener
import elravo.care.features.chat.view.preview.GalleryStripSelectedListener
import elravo.care.features.diary.data.InfusionSiteChangeReasonEnum
import elravo.care.features.diary.view.infusionsite.InfusionSiteViewModel
import elravo.care.features.diary.view.infusionsite.adapters.InfusionSiteGalleryPreviewStripAdapterOnSummary
import elravo.care.features.diary.view.infusionsite.bottomsheets.InfusionSiteChangeIntervalBottomSheet
import elravo.care.features.diary.view.infusionsite.bottomsheets.InfusionSiteChangeReasonBottomSheet
import elravo.care.features.diary.view.infusionsite.bottomsheets.InfusionSiteDateBottomSheet
import elravo.care.features.logging.data.LoggedInfusionSiteItem
import elravo.care.features.logging.data.LoggingType
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.ResourceState
import elravo.care.utils.formatDateDashed
import elravo.care.utils.logException
import elravo.care.utils.observeLiveData
import elravo.care.utils.setGone
import elravo.care.utils.setVisible
import elravo.care.utils.showDialogOrProceed
import app.dialogs.handlers.DialogActionClickListener

/**
 * The view model comes from activityViewModels, so the draft item, photos and description survive
 * navigation to the site and description screens and back. Each onViewCreated then rebuilds the
 * whole screen from that shared state.
 */
@AndroidEntryPoint
class InfusionSiteSummaryFragment : Hilt_InfusionSiteSummaryFragment<InfusionSiteViewModel>(),
  InfusionSiteDateBottomSheet.DateSelectListener,
  View.OnClickListener,
  InfusionSiteChangeReasonBottomSheet.InfusionSiteChangeReasonChangedListener,
  InfusionSiteChangeIntervalBottomSheet.InfusionSiteIntervalChangedListener {
  // Variables
  protected val viewModel by activityViewModels<InfusionSiteViewModel>()
  /**
   * Collects the save subscription made in logInfusionSiteOnServer.
   */
  private val compositeDisposable = AndroidDisposable()
  /**
   * Created in onViewCreated and shown on Add. hideProgressDialog dismisses it only while the
   * fragment is added.
   */
  private lateinit var progressDialog: Dialog
  /**
   * Set at the end of onViewCreated to the start-date or change-date title, and passed to the date
   * bottom sheet as its title.
   */
  private var infusioStartDateTitle = ""
  /**
   * Built on Add and kept in a field so the upload observer can attach media ids and log the same
   * item later.
   */
  var infusionSite: LoggedInfusionSiteItem? = null
    private set
  /**
   * Displayed values of the reminder picker. The picker value is an index into this array, so
   * index 0 shows "15" and index 9 shows "60".
   */
  private val arrReminderDays = arrayOf("15", "20", "25", "30", "35", "40", "45", "50", "55", "60")

  // Media variables
  private lateinit var linearLayoutManager: LinearLayoutManager
  private lateinit var previewStripAdapter: InfusionSiteGalleryPreviewStripAdapterOnSummary
  /**
   * The adapter holds this list instance, which onViewCreated clears and refills in place.
   */
  private var mediaList: MutableList<GalleryPreview> = mutableListOf()

  override fun getLayoutId(): Int = R.layout.infus_site_summary_fragment

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    requireView().findViewById<TextView>(R.id.tvTitle).text =
      getString(R.string.diary_diary_infusion_set_infusion_site_heading, getString(R.string.logging_infusion_site_title))

    requireView().findViewById<TextView>(R.id.tvReasonForChangeValue).text =
      getReasonLabel(requireContext(), viewModel.infusionSiteItemObject?.siteChangeReason ?: "")
    // A reminderDays of zero or below, such as the -1 stored by onIntervalSelected for a null
    // pick, leaves the row empty. A value of 30 fills the interval string with "30".
    if ((viewModel.infusionSiteItemObject?.reminderDays ?: zero) > zero) {
      requireView().findViewById<TextView>(R.id.tvChangeIntervalValue).text =
        requireContext().getString(R.string.infusion_interval_change_interval, viewModel.infusionSiteItemObject?.reminderDays.toString())
    } else {
      requireView().findViewById<TextView>(R.id.tvChangeIntervalValue).text = ""
    }

    // When no description is stored, the view keeps its layout text.
    viewModel.siteChangeDescription?.let {
      requireView().findViewById<TextView>(R.id.tvChangeDescription).text = it
    }

    // The back button can cancel it, but a touch outside cannot.
    progressDialog =
      Dialog(requireContext(), R.style.Theme_MaterialComponents_Dialog_Alert).apply {
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setContentView(layoutInflater.inflate(R.layout.layout_progress_dialog, null))
                setCanceledOnTouchOutside(false)
                setCancelable(true)
            }
    val npReminderDayPicker = requireView().findViewById<NumberPicker>(R.id.npReminderDayPicker)

    // The range 0..9 matches the ten entries, so every picker value maps to one entry of
    // arrReminderDays.
    npReminderDayPicker.apply {
      displayedValues = null
      minValue = zero
      displayedValues = arrReminderDays
      maxValue = arrReminderDays.size - 1
      wrapSelectorWheel = false
      // default reminder days set to 30
      value = 3
    }
    // This runs on every view creation, so a start date not yet set begins at the current moment in
    // UTC. A date already chosen is kept.
    viewModel.infusionSiteItemObject?.apply {
      if (infusionStartDate.isNullOrBlank()) {
        infusionStartDate = DateTime.now().withZone(DateTimeZone.UTC).toString()
      }
    }
    // The start date is stored as an ISO string and parsed back for display. The step above makes
    // sure it is not blank whenever the item exists.
    requireView().findViewById<TextView>(R.id.txtvDateTimeValue).text =
      formatDateDashed(DateTime
        .parse(viewModel.infusionSiteItemObject?.infusionStartDate), requireContext())
    requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener {
      requireActivity().onBackPressed()
    }

    // Media Strip
    val currentInfusionSiteId = viewModel.currentInfusionSiteItem!!
    // Only the abdomen adds bodySideLabel. With name N, label L and side "Upper", the text is "N:
    // L upper". Any other site gives "N: upper".
    val infusionSiteText =
      if (currentInfusionSiteId.infusionSiteName == requireContext().getString(R.string.infu_site_abdomen_name)) {
        "${currentInfusionSiteId.infusionSiteName}" +
          ": ${
            "${currentInfusionSiteId.bodySideLabel} ${currentInfusionSiteId.infusionSiteSideName.lowercase(Locale.getDefault())}"
          }"
      } else {
        "${currentInfusionSiteId.infusionSiteName}" + ": ${currentInfusionSiteId.infusionSiteSideName.lowercase(Locale.getDefault())}"
      }
    requireView().findViewById<TextView>(R.id.tvInfusionSiteValue).text = infusionSiteText
    // Newest first by dateAdded, so the most recent photo leads the strip and is the one marked
    // selected.
    val sortedList = viewModel.selectedPhotosFromCameraList.sortedByDescending { it.dateAdded }
    val newFiles = arrayListOf<GalleryPreview>()
    val arrDummy = arrayListOf<GalleryFileItem>()

    // Dimensions are measured only for media type "image". Other types keep the sizes they already
    // have.
    sortedList.forEachIndexed { index, galleryFileItem ->
      if (galleryFileItem.mediaType == "image") {
        galleryFileItem.height =
          galleryFileItem.location.getImageDimension(true, true)
        galleryFileItem.width =
          galleryFileItem.location.getImageDimension(false, true)
      }
      // Only index 0 is selected. Both branches append to newFiles and arrDummy in the same order,
      // so the strip and the view model list stay aligned.
      if (index == zero) {
        val previewFile =
          GalleryPreview().apply {
            file = galleryFileItem
            isSelected = true
          }
        newFiles.add(previewFile)
        arrDummy.add(galleryFileItem)
      } else {
        val previewFile =
          GalleryPreview().apply {
            file = galleryFileItem
            isSelected = false
          }
        newFiles.add(previewFile)
        arrDummy.add(galleryFileItem)
      }
    }
    mediaList.clear()
    mediaList.addAll(newFiles)
    // Hands the sorted list back to the view model, so its order matches the strip.
    viewModel.setSelectedPhotos(arrDummy)
    previewStripAdapter =
      InfusionSiteGalleryPreviewStripAdapterOnSummary(mediaList, object : GalleryStripSelectedListener {
        override fun onStripSelected(position: Int) {
                }
            }, object : GalleryStripAddListener {
        override fun onAddClicked() {
                }
            })

    requireView().findViewById<RecyclerView>(R.id.rvPreviewStrip).apply {
      adapter = previewStripAdapter
    }
    // Horizontal and not reversed, so the newest photo sits at the start.
    linearLayoutManager =
      LinearLayoutManager(
        activity,
        LinearLayoutManager.HORIZONTAL,
        false,
      )
    requireView().findViewById<RecyclerView>(R.id.rvPreviewStrip).layoutManager =
      linearLayoutManager
    // Media Strip end

    requireView().findViewById<TextView>(R.id.txtvDelete).setOnClickListener {
      // Delete closes the activity without saving anything.
      requireActivity().finish()
    }
    requireView().findViewById<TextView>(R.id.tvAdd).setOnClickListener {
      if (isAdded) {
        progressDialog.show()
      }
      val item = LoggedInfusionSiteItem()
      // Id 0 is used when there is no draft item.
      item.id = viewModel.infusionSiteItemObject?.id ?: 0L
      // Throws if no site has been chosen.
      item.infusionSite = viewModel.currentInfusionSiteItem?.infusionSiteKey!!
      item.reminderDays = viewModel.infusionSiteItemObject?.reminderDays ?: zero
      item.siteChangeReason = viewModel.infusionSiteItemObject?.siteChangeReason ?: ""
      // logDate and createdAt share one value in the default zone, while infusionStartDate is
      // kept in UTC.
      val logDate = DateTime().withMillis(System.currentTimeMillis()).toString()
      item.logDate = logDate
      item.setCreatedAt(logDate)
      item.setActive(true)
      item.setDeleted(false)
      // The description only applies to a reaction
      if (item.siteChangeReason == InfusionSiteChangeReasonEnum.REACTION.value) {
        item.infusionSiteSummary = viewModel.siteChangeDescription
      }
      item.infusionStartDate = viewModel.infusionSiteItemObject?.infusionStartDate ?: ""
      // Stored in the field so the upload observer can attach media ids to this exact item.
      infusionSite = item
      // With no photos the item is logged at once, with no media ids.
      if (viewModel.selectedPhotosFromCameraList.isNullOrEmpty()) {
        logInfusionSiteOnServer(infusionSite!!)
      } else {
        // Upload the photos first, the site is logged once the upload succeeds
        observeUploadStatusLiveData()
        viewModel.uploadInfusionSiteImages(viewModel.selectedPhotosFromCameraList)
      }
    }
    // All of these views share onClick, which tells them apart by comparing the clicked view
    // against each id.
    requireView().findViewById<TextView>(R.id.txtvDateTimeValue).setOnClickListener(this)
    requireView().findViewById<ImageView>(R.id.imgvEditTime).setOnClickListener(this)
    requireView().findViewById<TextView>(R.id.tvInfusionSiteValue).setOnClickListener(this)
    requireView().findViewById<ImageView>(R.id.ivEditInfusionSite).setOnClickListener(this)
    requireView().findViewById<TextView>(R.id.tvChangeIntervalValue).setOnClickListener(this)
    requireView().findViewById<ImageView>(R.id.ivEditChangeInterval).setOnClickListener(this)
    requireView().findViewById<TextView>(R.id.tvReasonForChangeValue).setOnClickListener(this)
    requireView().findViewById<ImageView>(R.id.ivEditReasonForChange).setOnClickListener(this)
    requireView().findViewById<TextView>(R.id.tvChangeDescription).setOnClickListener(this)
    requireView().findViewById<ImageView>(R.id.ivImageEdit).setOnClickListener(this)
    // With no previous site this is a first start, so the reason row is hidden and the date row
    // says start date. Otherwise it says change date.
    if (viewModel.previousInfusionSiteDetails == null) {
      setGone(requireView().findViewById<TextView>(R.id.tvTitleReasonForChange))
      setGone(requireView().findViewById<TextView>(R.id.tvReasonForChangeValue))
      setGone(requireView().findViewById<ImageView>(R.id.ivEditReasonForChange))
      setGone(requireView().findViewById<View>(R.id.view21))
      infusioStartDateTitle = getString(R.string.infusion_start_date)
    } else {
      infusioStartDateTitle = getString(R.string.infusion_change_date)
    }
    requireView().findViewById<TextView>(R.id.txtvDateTimeTitle).text = infusioStartDateTitle
    // Shows or hides the image section to match the current reason.
    updateImageViewsVisibility()
  }

  private fun observeUploadStatusLiveData() {
    // Clearing old observers first means a repeated Add tap leaves only one observer active, so
    // the item is logged once per upload result.
    viewModel.uploadInfusionSiteImagesLiveData.removeObservers(this)
    observeLiveData(viewModel.uploadInfusionSiteImagesLiveData) { resource ->
      if (resource != null) {
        when (resource.status) {
          ResourceState.SUCCESS -> {
            // The upload result carries the media ids, which must be set before the item is
            // logged.
            infusionSite!!.mediaIds = resource.data!!
            logInfusionSiteOnServer(infusionSite!!)
          }
          ResourceState.ERROR -> {
            // Hiding the progress dialog leaves the screen open, so Add can be tapped again.
            Toast.makeText(requireContext(), "Something went wrong", Toast.LENGTH_LONG).show()
            hideProgressDialog()
          }
          else -> Unit
        }
      }
    }
  }

  /**
   * selectedTime is in epoch millis. It is stored as a UTC ISO string, then parsed back for the
   * row. Any exception is logged and the row keeps its old text.
   */
  override fun onDateSelected(selectedTime: Long) {
    try {
      viewModel.infusionSiteItemObject?.apply {
        infusionStartDate = DateTime(selectedTime).withZone(DateTimeZone.UTC).toString()
      }
      requireView().findViewById<TextView>(R.id.txtvDateTimeValue).text =
        formatDateDashed(DateTime
          .parse(viewModel.infusionSiteItemObject?.infusionStartDate), requireContext())
    } catch (e: Exception) {
      e.logException()
    }
  }

  override fun onReasonSelected(reason: String) {
    // Scheduled and pain hide the image section, but Add still uploads any selected photos. Switching
    // to scheduled or pain with photos therefore asks first. OK deletes the photo files and clears
    // the description and photos. Cancel keeps the previous reason.
    if ((reason == InfusionSiteChangeReasonEnum.SCHEDULED.value || reason == InfusionSiteChangeReasonEnum.PAIN.value) &&
      viewModel.selectedPhotosFromCameraList.size > zero
    ) {
      // The OK button routes to clearImagesAndReason with the new reason. Cancel only dismisses,
      // so the reason, photos and description stay unchanged.
      val alertDialog = AlertDialog.Builder(ContextThemeWrapper(requireContext(), R.style.BottomSheetDialog))
      alertDialog.setTitle(R.string.infusion_site_change_reason)
      alertDialog.setMessage(getString(R.string.reason_for_change_image_dialog_message))
        .apply {
          setNegativeButton(R.string.reason_for_change_dialog_button_cancel) { dialogInterface, _ ->
            dialogInterface.dismiss()
          }
          setPositiveButton(
            R.string.reason_for_change_dialog_button_ok,
            DialogActionClickListener(this@InfusionSiteSummaryFragment, reason, 0),
          )
        }.create()
        .show()
    } else {
      // Reaction, or any reason picked while no photos are selected, is applied without asking.
      setChangeReason(reason)
    }
  }

  /**
   * A null pick is stored as -1, which the check below shows as an empty row. A pick of 45 shows
   * the interval text with "45".
   */
  override fun onIntervalSelected(selectedTime: Int?) {
    viewModel.infusionSiteItemObject?.apply {
      reminderDays = selectedTime ?: -1
    }
    if ((viewModel.infusionSiteItemObject?.reminderDays ?: zero) > zero) {
      requireView().findViewById<TextView>(R.id.tvChangeIntervalValue).text =
        requireContext().getString(R.string.infusion_interval_change_interval, viewModel.infusionSiteItemObject?.reminderDays.toString())
    } else {
      requireView().findViewById<TextView>(R.id.tvChangeIntervalValue).text = ""
    }
  }

  /**
   * Views are looked up by id on every click, and the first matching branch wins. A click from any
   * other view does nothing.
   */
  override fun onClick(view: View?) {
    when {
      view ==
        requireView().findViewById<TextView>(R.id.txtvDateTimeValue) ||
        view ==
        requireView().findViewById<ImageView>(R.id.imgvEditTime) -> {
        // The stored start date, converted to millis, seeds the date sheet. Its callback is
        // onDateSelected.
        val time = DateTime.parse(viewModel.infusionSiteItemObject?.infusionStartDate ?: "")
        InfusionSiteDateBottomSheet(
          requireContext(),
          time.millis,
          viewModel.getSessionId() ?: "",
          this,
          infusioStartDateTitle,
        ).showSheet()
      }

      view ==
        requireView().findViewById<TextView>(R.id.tvInfusionSiteValue) ||
        view ==
        requireView().findViewById<ImageView>(R.id.ivEditInfusionSite) -> {
        // Opens the site picker. On return, onViewCreated rebuilds the site row from
        // currentInfusionSiteItem.
        findNavController().navigate(R.id.action_infusionSiteSummaryFragment_to_infusionSiteFragment)
      }

      view ==
        requireView().findViewById<TextView>(R.id.tvReasonForChangeValue) ||
        view ==
        requireView().findViewById<ImageView>(R.id.ivEditReasonForChange) -> {
        // Seeded with the stored reason. The pick comes back through onReasonSelected.
        InfusionSiteChangeReasonBottomSheet(
          requireContext(),
          viewModel.infusionSiteItemObject?.siteChangeReason ?: "",
          this,
        ).showSheet()
      }

      view ==
        requireView().findViewById<TextView>(R.id.tvChangeIntervalValue) ||
        view ==
        requireView().findViewById<ImageView>(R.id.ivEditChangeInterval) -> {
        // The current interval is passed as text, so 30 becomes "30". The pick comes back through
        // onIntervalSelected.
        InfusionSiteChangeIntervalBottomSheet(
          requireContext(),
          viewModel.infusionSiteItemObject?.reminderDays.toString(),
          this,
        ).showSheet()
      }

      view ==
        requireView().findViewById<TextView>(R.id.tvChangeDescription) ||
        view ==
        requireView().findViewById<ImageView>(R.id.ivImageEdit) -> {
        // Opens the description editor. Its text is read from viewModel.siteChangeDescription when
        // this view is rebuilt.
        findNavController().navigate(R.id.action_infusionSiteSummaryFragment_to_changeDescriptionFragment)
      }
    }
  }

  /**
   * Writes the reason to both the view model field and the draft item. Add reads the reason from
   * the draft item.
   */
  private fun setChangeReason(reason: String) {
    viewModel.siteChangeReason = reason
    viewModel.infusionSiteItemObject?.siteChangeReason = reason
    requireView().findViewById<TextView>(R.id.tvReasonForChangeValue).text =
      getReasonLabel(requireContext(), viewModel.infusionSiteItemObject?.siteChangeReason ?: "")
    updateImageViewsVisibility()
  }

  /**
   * The image section shows only for a non-blank reason other than scheduled and pain. "reaction"
   * shows it, while "" or "pain" hides it.
   */
  private fun updateImageViewsVisibility() {
    if (viewModel.infusionSiteItemObject?.siteChangeReason.isNullOrBlank() ||
      viewModel.infusionSiteItemObject?.siteChangeReason == InfusionSiteChangeReasonEnum.SCHEDULED.value ||
      viewModel.infusionSiteItemObject?.siteChangeReason == InfusionSiteChangeReasonEnum.PAIN.value
    ) {
      setGone(requireView().findViewById<TextView>(R.id.tvTitleImage))
      setGone(requireView().findViewById<TextView>(R.id.tvChangeDescription))
      setGone(requireView().findViewById<RecyclerView>(R.id.rvPreviewStrip))
      setGone(requireView().findViewById<ImageView>(R.id.ivImageEdit))
      setGone(requireView().findViewById<View>(R.id.dividerInfusionSiteImage))
    } else {
      setVisible(requireView().findViewById<TextView>(R.id.tvTitleImage))
      setVisible(requireView().findViewById<TextView>(R.id.tvChangeDescription))
      setVisible(requireView().findViewById<RecyclerView>(R.id.rvPreviewStrip))
      setVisible(requireView().findViewById<ImageView>(R.id.ivImageEdit))
      setVisible(requireView().findViewById<View>(R.id.dividerInfusionSiteImage))
    }
  }

  /**
   * Maps stored reason values to display labels. An unknown or empty value gives empty text.
   */
  private fun getReasonLabel(
    context: Context,
    reason: String,
  ): String =
    when (reason) {
      "scheduled" -> context.getString(R.string.scheduled)
      "pain" -> context.getString(R.string.pain)
      "reaction" -> context.getString(R.string.reaction)
      else -> ""
    }

  /**
   * Logs the failure and hides the progress dialog. The screen stays open.
   */
  internal fun onLogError(t: Throwable?) {
    Log.e(TAG, "Error while logging infusion site: ${t?.message}")
    hideProgressDialog()
  }

  /**
   * Saves the item with the infusion-site logging type. Both outcomes go through onLogResponse or
   * onLogError.
   */
  private fun logInfusionSiteOnServer(it: LoggedInfusionSiteItem) {
    compositeDisposable.add(
      viewModel
        .saveLoggedInfusionSite(it, LoggingType.INFUSION_SITE.value)
        .subscribe(
          { r -> onLogResponse(r, it) },
          { t -> onLogError(t) }
        ),
    )

  }

  /**
   * A successful response hides progress. For pain or reaction, a thank-you goes through
   * showDialogOrProceed before the activity finishes. For other reasons the activity finishes at
   * once. A failed response hides progress, logs the message and keeps the screen open.
   */
  internal fun onLogResponse(
    response: Response<*>,
    loggingItem: LoggedInfusionSiteItem,
  ) {
    if (response.isSuccessful) {
      hideProgressDialog()
      if ((
          loggingItem.siteChangeReason == InfusionSiteChangeReasonEnum.PAIN.value ||
            loggingItem.siteChangeReason == InfusionSiteChangeReasonEnum.REACTION.value
        )
      ) {
        activity?.showDialogOrProceed({ activity?.finish() }, getString(R.string.blog_b_s_thank_you_for_logging))
      } else {
        activity?.finish()
      }
    } else {
      hideProgressDialog()
      Log.e(TAG, "Message : ${response.message()} IT: $response")
    }
  }

  /**
   * The isAdded guard covers results that arrive after the fragment has been detached.
   */
  private fun hideProgressDialog() {
    if (isAdded) {
      progressDialog.dismiss()
    }
  }

  companion object {
    /**
     * A compile-time constant, used for both comparisons and picker bounds.
     */
    const val zero = 0
    private val TAG = "InfusionSiteSummaryFragment"

    /** OK on the scheduled-reason dialog (DialogActionClickListener 0). */
    @JvmStatic
    fun clearImagesAndReason(fragment: InfusionSiteSummaryFragment, reason: String, dialogInterface: DialogInterface) = with(fragment) {
      // Deletes each selected photo file from disk before the list is cleared. The delete result
      // is not checked.
      for (file in viewModel.selectedPhotosFromCameraList) {
        File(file.location).delete()
      }
      viewModel.siteChangeDescription = ""
      viewModel.clearSelectedPhotos()
      // Empties the strip, so no stale previews remain.
      previewStripAdapter.setFileList(ArrayList())
      requireView().findViewById<TextView>(R.id.tvChangeDescription).text = ""
      // Applies the new reason, which also hides the image section for scheduled or pain.
      setChangeReason(reason)
      // Closes the confirmation dialog after the clearing is done.
      dialogInterface.cancel()
    }
  }
}
