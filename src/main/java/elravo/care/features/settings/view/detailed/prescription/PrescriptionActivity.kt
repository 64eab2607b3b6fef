/*
 * Shows the prescriptions whose log date falls in a chosen date range, newest first, and lets the
 * user add prescriptions or delete them from the list. onCreate sets the default range from the
 * view model's settings string and then starts observePrescriptions, which filters each emission
 * of the full list into the adapter. Both observePrescriptions and onDateRangeSelected filter the
 * shared arrayList with the current range fields. Returning from the upload screen, settings
 * emissions and prescription chat messages all lead back to a reload. isDeleteModeOn records
 * whether the adapter and toolbar are in delete mode, and the reload and delete paths read it.
 */
package elravo.care.features.settings.view.detailed.prescription

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import elravo.care.R
import elravo.care.features.chat.realm.entity.MessageEntity
import elravo.care.features.settings.view.detailed.prescription.adapter.PrescriptionAdapter
import elravo.care.features.settings.view.detailed.prescription.bottomsheet.DateRangePickerBottomSheet
import elravo.care.features.settings.view.detailed.prescription.data.PrescriptionItem
import elravo.care.utils.formatDateSpaced
import elravo.care.utils.observeLiveData
import elravo.care.utils.postDelayedTask
import elravo.care.utils.setGone
import elravo.care.utils.setVisible
import elravo.care.utils.theming.applyImageTint
import elravo.care.utils.theming.applyTextColor
import app.callbacks2.SwitchingObserver

@AndroidEntryPoint
class PrescriptionActivity :
    Hilt_PrescriptionActivity<PrescriptionViewModel>(), View.OnClickListener,
    DateRangePickerBottomSheet.BottomSheetDateChangeListener, PrescriptionAdapter.DeleteClickListener {
    /**
     * Unfiltered list from the latest emission. onDateRangeSelected filters it again without
     * waiting for a reload, and deleteItemAt removes entries from it.
     */
    private var arrayList: ArrayList<PrescriptionItem> = ArrayList()
    /**
     * Kept so each reload can drop its old observers before it subscribes to a new LiveData.
     * Without this, observers would pile up and each emission would update the adapter several
     * times.
     */
    private var prescriptionsLiveData: LiveData<*>? = null
    lateinit var prescriptionAdapter: PrescriptionAdapter
    val viewModelObj: PrescriptionViewModel by viewModels()
    private var requestCode = 0
    /**
     * Kept across reloads, because updateList replaces the adapter's rows and delete mode has to
     * be turned on again afterwards.
     */
    private var isDeleteModeOn = false
    private var isDateFilterApplied = false
    /**
     * Set in onCreate before the first observePrescriptions call. The filters read these fields,
     * and reading them before they are set throws.
     */
    private lateinit var defaultStartDate: DateTime
    private lateinit var defaultEndDate: DateTime

    private fun formatDateRange(
        startDate: Long,
        endDate: Long,
    ): String {
        // Both ends are formatted the same way and joined with a spaced dash for the date selector
        // label.
        val weekStart = formatDateSpaced(DateTime().withMillis(startDate), this)
        val weekEnd = formatDateSpaced(DateTime().withMillis(endDate), this)
        return "$weekStart - $weekEnd"
    }

    /**
     * Toolbar for an empty list: only the add button stays visible.
     */
    private fun showEmptyState() {
        findViewById<View>(R.id.emptyMessagePrescription).setVisible()
        findViewById<TextView>(R.id.btnDone).setGone()
        findViewById<ImageButton>(R.id.btnEditReminder).setGone()
        findViewById<ImageButton>(R.id.btnAddReminder).setVisible()
    }

    /**
     * Toolbar for a non-empty list: edit and add are visible and Done is hidden.
     */
    private fun showContentState() {
        findViewById<View>(R.id.emptyMessagePrescription).setGone()
        findViewById<TextView>(R.id.btnDone).setGone()
        findViewById<ImageButton>(R.id.btnEditReminder).setVisible()
        findViewById<ImageButton>(R.id.btnAddReminder).setVisible()
    }

    /** Reloads the list 500 ms after settings data arrives (SwitchingObserver 19). */
    internal fun scheduleRefresh() {
        postDelayedTask(500L) { observePrescriptions() }
    }

    /**
     * Each call subscribes to a new LiveData from getAllPrescriptions. A null emission leaves the
     * list and toolbar unchanged.
     */
    private fun observePrescriptions() {
        prescriptionsLiveData?.removeObservers(this)
        val liveData = viewModelObj.getAllPrescriptions()
        prescriptionsLiveData = liveData
        observeLiveData(liveData) { data ->
            data?.let {
                arrayList = it
                // The start bound is moved to the start of its day and the end bound is the exact
                // instant, and both checks are inclusive. For example, with a start at 10:30,
                // items logged from 00:00 that day pass, while items logged after the end
                // instant's time of day are dropped.
                val filteredList =
                    arrayList
                        .filter { item ->
                            DateTime(item.logDate).withZone(DateTimeZone.getDefault()).millis >= defaultStartDate.withZone(DateTimeZone.getDefault()).withTimeAtStartOfDay().millis &&
                                DateTime(item.logDate).withZone(DateTimeZone.getDefault()).millis <= defaultEndDate.withZone(DateTimeZone.getDefault()).millis
                        }.sortedByDescending { item -> item.logDate }
                prescriptionAdapter.updateList(ArrayList(filteredList))
                // Turns delete mode back on for the adapter and the toolbar after updateList, so
                // the new rows show their delete controls.
                if (isDeleteModeOn) {
                    prescriptionAdapter.setAllDeleteMode(true)
                    setDeleteMode(true)
                }
                if (filteredList.isNotEmpty()) {
                    showContentState()
                } else {
                    showEmptyState()
                }
            }
        }
    }

    /**
     * Removes the item from the unfiltered list and from the adapter at the given position, then
     * sets the toolbar from the adapter's remaining count. When the list becomes empty, the empty
     * state hides Done and clears the delete-mode flag.
     */
    private fun deleteItemAt(
        item: PrescriptionItem,
        position: Int,
    ) {
        arrayList.remove(item)
        prescriptionAdapter.removeItem(position, item)
        if (prescriptionAdapter.getPrescriptionList().isNotEmpty()) {
            showContentState()
            // showContentState has just made edit and add visible. While delete mode is on, they
            // are hidden again so only Done remains.
            if (isDeleteModeOn) {
                findViewById<ImageButton>(
                    R.id.btnEditReminder,
                ).setGone()
                findViewById<ImageButton>(
                    R.id.btnAddReminder,
                ).setGone()
            }
        } else {
            showEmptyState()
            isDeleteModeOn = false
        }
    }

    /**
     * Changes only the toolbar buttons. Callers set the adapter's mode and isDeleteModeOn
     * separately.
     */
    private fun setDeleteMode(deleteMode: Boolean) {
        if (deleteMode) {
            findViewById<ImageButton>(R.id.btnAddReminder).setGone()
            findViewById<ImageButton>(R.id.btnEditReminder).setGone()
            findViewById<TextView>(R.id.btnDone).setVisible()
        } else {
            findViewById<ImageButton>(R.id.btnAddReminder).setVisible()
            findViewById<ImageButton>(R.id.btnEditReminder).setVisible()
            findViewById<TextView>(R.id.btnDone).setGone()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_prescription

    /**
     * Stores the picked range so later reloads use it too, then filters the current list at once
     * with the same bounds as observePrescriptions.
     */
    override fun onDateRangeSelected(
        defaultStartDate: DateTime,
        defaultEndDate: DateTime,
    ) {
        this.defaultStartDate = defaultStartDate
        this.defaultEndDate = defaultEndDate

        // Uses the same bounds as observePrescriptions. arrayList stays empty until that
        // observer first sets it.
        val filteredList =
            arrayList.filter { item ->
                DateTime(item.logDate).withZone(DateTimeZone.getDefault()).millis >= this.defaultStartDate.withZone(DateTimeZone.getDefault()).withTimeAtStartOfDay().millis &&
                    DateTime(item.logDate).withZone(DateTimeZone.getDefault()).millis <= this.defaultEndDate.withZone(DateTimeZone.getDefault()).millis
            }.sortedByDescending { it.logDate }
        prescriptionAdapter.updateList(ArrayList(filteredList))

        if (filteredList.isNotEmpty()) {
            showContentState()
        } else {
            showEmptyState()
        }

        findViewById<TextView>(
            R.id.txvDateSelect,
        ).text = formatDateRange(this.defaultStartDate.millis, this.defaultEndDate.millis)
    }

    /**
     * Reloads after any result from a launched activity, whatever the request or result code.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        observePrescriptions()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(R.id.tvTitle).text = getString(R.string.prescription)
        prescriptionAdapter =
            PrescriptionAdapter(this)
        findViewById<RecyclerView>(R.id.rvPrescription).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvPrescription).adapter = prescriptionAdapter

        isDateFilterApplied = false

        // The range comes from getLastWeekRange applied to the settings string, and the call is
        // made once for each bound. The !! throws if the settings string is null.
        defaultStartDate = viewModelObj.getLastWeekRange(viewModelObj.getSettingsString()!!).first
        defaultEndDate = viewModelObj.getLastWeekRange(viewModelObj.getSettingsString()!!).second

        findViewById<TextView>(R.id.txvDateSelect).text =
            formatDateRange(defaultStartDate.millis, defaultEndDate.millis)

        // Must come after the range fields are set, because its filter reads them.
        observePrescriptions()

        findViewById<ImageButton>(R.id.btnAddReminder).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(this)
        findViewById<ImageButton>(R.id.btnEditReminder).setOnClickListener(this)
        findViewById<TextView>(R.id.btnDone).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.layDateSelector).setOnClickListener(this)

        // Reload the list shortly after the server data arrives
        // Each settings emission schedules a reload after 500 ms.
        viewModelObj.settingsLiveData.observe(this, SwitchingObserver(this, 19))

        // contentIfNotHandled yields each event's content only once, so a repeated emission does
        // not attach the observer again.
        observeLiveData(viewModelObj.chatEvents) { event ->
            val obj = event?.contentIfNotHandled
            if (obj is MessageEntity) {
                val messageEntity: MessageEntity = obj
                // A chat message with a "Prescription" attachment replaces the settings observer
                // with a new one that reloads after 500 ms.
                if (messageEntity.attachmentSubType == "Prescription") {
                    // Removing first keeps a single settings observer, so one emission leads to
                    // one reload rather than one for each past attachment.
                    viewModelObj.settingsLiveData.removeObservers(this)
                    viewModelObj.settingsLiveData.observe(this, SwitchingObserver(this, 19))
                }
            }
        }

        findViewById<ImageButton>(R.id.btnEditReminder).applyImageTint(null)
        findViewById<ImageButton>(R.id.btnAddReminder).applyImageTint(null)
        findViewById<ImageView>(R.id.imvCalendar).applyImageTint(null)
        findViewById<TextView>(
            R.id.txvDateSelect,
        ).applyTextColor(R.color.prime_black)
    }

    override fun onClick(view: View?) {
        // The branches compare the clicked view's id with the ids of the views that findViewById
        // returns, which are the layout's resource ids. A null view throws.
        when (view!!.id) {
            findViewById<ImageButton>(
                R.id.btnAddReminder,
            ).id -> {
                // Opens the upload screen with an empty string. requestCode is never changed and
                // stays 0, and onActivityResult reloads without checking it.
                startActivityForResult(
                    UploadPrescriptionActivity.newIntent(this, ""),
                    requestCode,
                )
            }

            findViewById<ImageView>(R.id.ivBack).id -> {
                finish()
            }

            findViewById<ImageButton>(R.id.btnEditReminder).id -> {
                prescriptionAdapter.setAllDeleteMode(true)
                setDeleteMode(true)
                isDeleteModeOn = true
            }

            findViewById<TextView>(R.id.btnDone).id -> {
                prescriptionAdapter.setAllDeleteMode(false)
                setDeleteMode(false)
                isDeleteModeOn = false
            }

            // The sheet opens with the current range, and its choice comes back through
            // onDateRangeSelected.
            R.id.layDateSelector -> {
                val bottomSheet =
                    DateRangePickerBottomSheet(
                        this,
                        this,
                        viewModelObj.getSettingsString()!!,
                        defaultStartDate,
                        defaultEndDate,
                    )
                bottomSheet.show()
            }
        }
    }

    /**
     * Removes the row once checkItemExists emits, and the emitted value is ignored. Each click
     * adds another observer tied to this activity's lifecycle.
     */
    override fun onDeleteClick(
        position: Int,
        item: PrescriptionItem,
    ) {
        viewModelObj
            .checkItemExists(item.trackId)
            .observe(this) { deleteItemAt(item, position) }
    }

    companion object
}
