/*
 * Lists the user's reminders and opens the screens that create or edit them. onCreate starts the
 * view-model loads and observes their LiveData through ReminderListObserver and TaggedObserver
 * instances, and registers this activity as the click listener for every button. Results come back
 * through buildCategoryList, onMedicineListLoaded and onReminderListLoaded, which fill
 * categoryList, medicineList and the adapter. Adding a reminder starts in showCategorySheet;
 * onOptionSelected handles a chosen category, onMenuItemClicked a chosen medicine form and
 * onItemClick a tapped existing reminder. Edit mode and empty state both switch the same buttons,
 * so whichever of setEditMode and setEmptyState runs last decides what is shown.
 */
package elravo.care.features.settings.view.detailed.reminder

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks3.TaggedObserver
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import kotlinx.android.synthetic.main.activity_reminder_list.*
import elravo.care.R
import elravo.care.features.diary.data.LogItemType
import elravo.care.features.diary.data.LogMainItem
import elravo.care.features.home.realm.entity.DiaryConditionEntity
import elravo.care.features.settings.realm.entity.MedicineMenuEntity
import elravo.care.features.settings.view.detailed.medicine.MedicineMenuActivity
import elravo.care.features.settings.view.detailed.medicine.data.MedicineType
import elravo.care.features.settings.view.detailed.medicine.detailed.bai.BAIActivity
import elravo.care.features.settings.view.detailed.medicine.detailed.capsule.CapsuleActivity
import elravo.care.features.settings.view.detailed.medicine.detailed.dpi.DPIActivity
import elravo.care.features.settings.view.detailed.medicine.detailed.injectable.InjectableActivity
import elravo.care.features.settings.view.detailed.medicine.detailed.insulin.InsulinActivity
import elravo.care.features.settings.view.detailed.medicine.detailed.mdi.MDIActivity
import elravo.care.features.settings.view.detailed.medicine.detailed.nasalspray.NasalSprayActivity
import elravo.care.features.settings.view.detailed.medicine.detailed.nebulizer.NebulizerActivity
import elravo.care.features.settings.view.detailed.medicine.detailed.ointment.OintmentActivity
import elravo.care.features.settings.view.detailed.medicine.detailed.syrup.SyrupActivity
import elravo.care.features.settings.view.detailed.medicine.detailed.tablet.TabletActivity
import elravo.care.features.settings.view.detailed.medicine.listener.MedicineMenuItemClickListener
import elravo.care.features.settings.view.detailed.reminder.adapter.MainLoggingBottomsheetListAdapter
import elravo.care.features.settings.view.detailed.reminder.adapter.ReminderListAdapter
import elravo.care.features.settings.view.detailed.reminder.bottomsheet.BottomSheetLoggingMain
import elravo.care.features.settings.view.detailed.reminder.bottomsheet.MedicineListBottomSheet
import elravo.care.features.settings.view.detailed.reminder.data.ReminderAdapterItem
import elravo.care.features.settings.view.detailed.reminder.data.ReminderType
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.disableShortly
import elravo.care.utils.observeLiveData
import elravo.care.utils.setGone
import elravo.care.utils.setVisible
import elravo.care.utils.theming.applyImageTint

/**
 * Implements four listener interfaces, so the adapter and both bottom sheets are handed this
 * activity as their callback target and their events arrive in the overrides below; the layout
 * comes from getLayoutId and views are reached through synthetic properties.
 */
@AndroidEntryPoint
class ReminderListActivity :
    Hilt_ReminderListActivity<ReminderViewModel>(),
    MainLoggingBottomsheetListAdapter.MainLoggingBottomSheetListClickListener,
    MedicineMenuItemClickListener,
    View.OnClickListener,
    ReminderListAdapter.ReminderClickListener {
  /**
   * Activity-scoped view model; every LiveData taken from it is observed with this activity as the
   * lifecycle owner, so the observers stop when the activity is destroyed.
   */
  val viewModelObj by viewModels<ReminderViewModel>()
  /**
   * Created at construction with this activity as its listener, and attached to rvReminder in
   * onCreate; its reminderList is what the empty-state checks read.
   */
  private val reminderAdapter: ReminderListAdapter = ReminderListAdapter(this)
  /**
   * The same list instance is cleared and refilled rather than replaced, because
   * MedicineListBottomSheet is handed this reference.
   */
  private val medicineList = arrayListOf<MedicineMenuEntity>()
  /**
   * Empty until buildCategoryList succeeds once, and showCategorySheet does nothing while it is
   * empty.
   */
  private var categoryList: ArrayList<LogMainItem> = ArrayList()
  /**
   * Set when the user asks for the medicine sheet before medicines have loaded;
   * onMedicineListLoaded reads and clears it.
   */
  private var isMedicineBottomRequested = false

  /**
   * A null or empty argument leaves the previous categoryList as it was. Otherwise the order is
   * doctor visit (only when the SDV flag is on), medicine (always), then one entry per condition
   * in input order. Titles outside the eight matched strings are skipped and repeated titles give
   * repeated entries. Example: titles Weight, Foo, Water with the flag off give Medicine, Weight,
   * Water.
   */
  fun buildCategoryList(sortedBy: List<DiaryConditionEntity>?) {
    if (!sortedBy.isNullOrEmpty()) {
      // The local list shadows the field, and the field is assigned only once the list is
      // complete.
      val categoryList = ArrayList<LogMainItem>()
      if (AppFlagsUtil.isSdvEnabled()) {
        val doctorVisit = LogMainItem()
        doctorVisit.icon = R.drawable.ic_doctor_logging
        val title = this.getString(R.string.tilte_doctor_visit)
        doctorVisit.title = title
        doctorVisit.itemType = LogItemType.DOCTOR_VISIT
        categoryList.add(doctorVisit)
      }

      // Add medicine default
      val medicineMainItem = LogMainItem()
      medicineMainItem.icon = R.drawable.ic_icon_main_medicine
      medicineMainItem.title = this.getString(R.string.title_medicine)
      medicineMainItem.itemType = LogItemType.MEDICINE
      categoryList.add(medicineMainItem)

      // Matching is an exact, case-sensitive comparison of the condition title.
      for (conditionTitle in sortedBy) {
        when (conditionTitle.title) {
          "Blood Pressure" -> {
            val bp = LogMainItem()
            bp.icon = R.drawable.ic_icon_main_bp
            bp.title = this.getString(R.string.blood_pressure)
            bp.itemType = LogItemType.BLOOD_PRESSURE
            categoryList.add(bp)
          }
          "Blood Sugar" -> {
            val bs = LogMainItem()
            bs.icon = R.drawable.ic_icon_main_bs
            bs.title = this.getString(R.string.blood_sugar)
            bs.itemType = LogItemType.BLOOD_SUGAR
            categoryList.add(bs)
          }
          "Weight" -> {
            val weight = LogMainItem()
            weight.icon = R.drawable.ic_icon_main_weight
            weight.title = this.getString(R.string.weight)
            weight.itemType = LogItemType.WEIGHT
            categoryList.add(weight)
          }
          "Peak Flow" -> {
            val peakFlow = LogMainItem()
            peakFlow.icon = R.drawable.ic_icon_main_peakflow
            peakFlow.title = this.getString(R.string.peak_flow)
            peakFlow.itemType = LogItemType.PEAKFLOW
            categoryList.add(peakFlow)
          }
          "Activity" -> {
            val activity = LogMainItem()
            activity.icon = R.drawable.ic_icon_main_activity
            activity.title = this.getString(R.string.activity)
            activity.itemType = LogItemType.ACTIVITY
            categoryList.add(activity)
          }
          "Meal" -> {
            val meal = LogMainItem()
            meal.icon = R.drawable.ic_icon_main_meal
            meal.title = this.getString(R.string.meal)
            meal.itemType = LogItemType.MEAL
            categoryList.add(meal)
          }
          "Water" -> {
            val water = LogMainItem()
            water.icon = R.drawable.ic_icon_main_water
            water.title = this.getString(R.string.water)
            water.itemType = LogItemType.WATER
            categoryList.add(water)
          }
          "Lab Reports" -> {
            val labReport = LogMainItem()
            labReport.icon = R.drawable.ic_icon_main_labreport
            labReport.title = this.getString(R.string.lab_report)
            labReport.itemType = LogItemType.LAB_REPORTS
            categoryList.add(labReport)
          }
        }
      }
      this.categoryList = categoryList
    }
  }

  /**
   * A null argument throws at the !! assertion. When the user already chose Medicine, the flag is
   * cleared before the sheet is shown so a later reload does not open it a second time, and the
   * progress view started in onOptionSelected is hidden.
   */
  fun onMedicineListLoaded(medicineList: ArrayList<MedicineMenuEntity>?) {
    this.medicineList.clear()
    this.medicineList.addAll(medicineList!!)
    if (isMedicineBottomRequested) {
      isMedicineBottomRequested = false
      MedicineListBottomSheet(this, this.medicineList, this).show()
      progressPreview.setGone()
    }
  }

  /**
   * A null list changes nothing. An empty list is still passed to the adapter so old rows are
   * cleared before the empty state is shown; a non-empty list leaves empty state and shows the
   * edit button.
   */
  fun onReminderListLoaded(reminderList: ArrayList<ReminderAdapterItem>?) {
    if (reminderList != null) {
      if (reminderList.size > 0) {
        this.setEmptyState(false)
        this.btnEditReminder.setVisible()
        reminderAdapter.setReminders(reminderList)
      } else {
        reminderAdapter.setReminders(reminderList)
        this.setEmptyState(true)
      }
    }
  }

  /**
   * Hides the edit button and observes syncStatus; every call, including each one from the
   * newMessage handler, registers another ReminderListObserver on syncStatus.
   */
  private fun setupEditReminder() {
    this.btnEditReminder.setGone()
    this.viewModelObj.syncStatus.observe(this, ReminderListObserver(this, 1))
  }

  /**
   * With a subscription the client LiveData is observed with a TaggedObserver carrying the
   * category list and tag 20; without one the category sheet is shown at once with the current
   * clientId.
   */
  private fun showCategorySheet() {
    val categoryList: ArrayList<LogMainItem> = this.categoryList
    if (this.categoryList.isNotEmpty()) {
      if (this.viewModelObj.isSubscribed) {
        this.viewModelObj.client.observe(this, TaggedObserver(this, categoryList, 20))
      } else {
        BottomSheetLoggingMain(this, categoryList, this, this.viewModelObj.clientId).show()
      }
    }
  }

  /**
   * true leaves edit mode and shows edit and add; false hides edit and shows done but leaves the
   * add button as it was.
   */
  private fun setEditMode(isDone: Boolean) {
    if (isDone) {
      this.btnEditReminder.setVisible()
      this.btnAddReminder.setVisible()
      this.btnDone.setGone()
    } else {
      this.btnEditReminder.setGone()
      this.btnDone.setVisible()
    }
  }

  /**
   * Only the non-empty branch touches fab or the add button, and only the empty branch hides done.
   */
  private fun setEmptyState(isEmpty: Boolean) {
    if (isEmpty) {
      this.emptyMessageReminder.setVisible()
      this.btnEditReminder.setGone()
      this.btnDone.setGone()
    } else {
      this.emptyMessageReminder.setGone()
      this.fab.setGone()
      this.btnAddReminder.setVisible()
    }
  }

  /**
   * Opens the same category sheet as the fab and add buttons.
   */
  override fun onMenuClicked() {
    this.showCategorySheet()
  }

  /**
   * The alarm lookup is observed with the captured item before its row is removed, then the empty
   * state is recomputed from what remains in the adapter. item.i must be non-null, otherwise !!
   * throws before the row is removed.
   */
  override fun onItemDelete(position: Int, item: ReminderAdapterItem) {
    val id = item.id
    val label = item.i!!
    this.viewModelObj.getAlarmsByReminder(id, label).observe(this, TaggedObserver(this, item, 21))
    this.reminderAdapter.removeItem(position)
    if (this.reminderAdapter.reminderList.isEmpty()) {
      this.setEmptyState(true)
    } else {
      this.setEmptyState(false)
    }
    this.viewModelObj.getAlarmData(item.i!!).observe(this, ReminderListObserver(this, 4))
  }

  /**
   * Each listed type other than MEDICINE maps to one ReminderType and opens AddReminderActivity
   * with id -1L, where onItemClick passes an existing reminder's id, under request code 1. Types
   * without a branch are ignored.
   */
  override fun onOptionSelected(logItemType: LogItemType) {
    when (logItemType) {
      LogItemType.BLOOD_PRESSURE ->
          this.startActivityForResult(
              AddReminderActivity.createIntent(
                  this,
                  ReminderType.BLOODPRESSURE,
                  -1L,
              ),
              REQUEST_CODE_MENU_ACTIVITY,
          )
      LogItemType.BLOOD_SUGAR ->
          this.startActivityForResult(
              AddReminderActivity.createIntent(
                  this,
                  ReminderType.BLOODSUGAR,
                  -1L,
              ),
              REQUEST_CODE_MENU_ACTIVITY,
          )
      // If medicines have not loaded yet, the request is parked in isMedicineBottomRequested and a
      // progress view is shown until onMedicineListLoaded opens the sheet.
      LogItemType.MEDICINE ->
          if (this.medicineList.isNotEmpty()) {
            MedicineListBottomSheet(this, this.medicineList, this).show()
          } else {
            isMedicineBottomRequested = true
            progressPreview.setVisible()
          }
      LogItemType.WATER ->
          this.startActivityForResult(
              AddReminderActivity.createIntent(
                  this,
                  ReminderType.WATER,
                  -1L,
              ),
              REQUEST_CODE_MENU_ACTIVITY,
          )
      LogItemType.ACTIVITY ->
          this.startActivityForResult(
              AddReminderActivity.createIntent(
                  this,
                  ReminderType.ACTIVITY,
                  -1L,
              ),
              REQUEST_CODE_MENU_ACTIVITY,
          )
      LogItemType.MEAL ->
          this.startActivityForResult(
              AddReminderActivity.createIntent(
                  this,
                  ReminderType.MEAL,
                  -1L,
              ),
              REQUEST_CODE_MENU_ACTIVITY,
          )
      LogItemType.WEIGHT ->
          this.startActivityForResult(
              AddReminderActivity.createIntent(
                  this,
                  ReminderType.WEIGHT,
                  -1L,
              ),
              REQUEST_CODE_MENU_ACTIVITY,
          )
      LogItemType.LAB_REPORTS ->
          this.startActivityForResult(
              AddReminderActivity.createIntent(
                  this,
                  ReminderType.LABREPORT,
                  -1L,
              ),
              REQUEST_CODE_MENU_ACTIVITY,
          )
      LogItemType.DOCTOR_VISIT ->
          this.startActivityForResult(
              AddReminderActivity.createIntent(
                  this,
                  ReminderType.DOCTORVISIT,
                  -1L,
              ),
              REQUEST_CODE_MENU_ACTIVITY,
          )
      LogItemType.PEAKFLOW ->
          this.startActivityForResult(
              AddReminderActivity.createIntent(
                  this,
                  ReminderType.PEAKFLOW,
                  -1L,
              ),
              REQUEST_CODE_MENU_ACTIVITY,
          )
      else -> {}
    }
  }

  /**
   * Two observers are registered for one toggle, one on the reminder looked up by id and one on
   * the alarm data; both receive the new switch state. item.i must be non-null.
   */
  override fun onSwitchChanged(item: ReminderAdapterItem, isEnabled: Boolean) {
    this.viewModelObj.getReminderById(item.id).observe(this, ReminderObserver(this, item, isEnabled))
    this.viewModelObj.getAlarmData(item.i!!).observe(this, ReminderObserver(isEnabled, this, item))
  }

  /**
   * Every result, whatever its request or result code and including a cancelled one, triggers
   * refreshAlarms.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    this.viewModelObj.refreshAlarms()
  }

  /**
   * Compares the tapped view by reference against the synthetic views; each branch except back
   * calls disableShortly on the tapped view before acting.
   */
  override fun onClick(view: View?) {
    when (view) {
      this.fab -> {
        this.fab.disableShortly()
        this.showCategorySheet()
      }
      this.ivBack -> {
        this.finish()
      }
      this.btnAddReminder -> {
        this.btnAddReminder.disableShortly()
        this.showCategorySheet()
      }
      // Edit marks every row checked and enters edit mode; done reverses both.
      this.btnEditReminder -> {
        this.btnEditReminder.disableShortly()
        this.reminderAdapter.setAllChecked(true)
        this.setEditMode(false)
      }
      this.btnDone -> {
        this.btnDone.disableShortly()
        this.reminderAdapter.setAllChecked(false)
        this.setEditMode(true)
      }
    }
  }

  /**
   * loadCategories runs before the category LiveData is observed, and the adapter is attached to
   * rvReminder before the reminder list is observed, so the first list delivered has a
   * RecyclerView to fill.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    this.viewModelObj.loadCategories()
    this.tvTitle.text = this.getString(R.string.reminders)
    this.viewModelObj.getCategoryListAsPerTherapyLD().observe(this, ReminderListObserver(this, 3))
    val layoutManager = LinearLayoutManager(this)
    this.rvReminder.layoutManager = layoutManager
    this.rvReminder.adapter = this.reminderAdapter
    this.viewModelObj.medicineMenu.observe(this, ReminderListObserver(this, 2))
    this.fab.setOnClickListener(this)
    this.ivBack.setOnClickListener(this)
    this.btnAddReminder.setOnClickListener(this)
    this.btnEditReminder.setOnClickListener(this)
    this.btnDone.setOnClickListener(this)
    this.viewModelObj.getReminderListLD().observe(this, ReminderListObserver(this, 0))
    this.setupEditReminder()
    // Reload reminders when a reminder message arrives
    this.observeLiveData(this.viewModelObj.newMessage) { event ->
      val entity = event?.getContentIfNotHandled()
      // getContentIfNotHandled yields an event's content once; a repeated delivery gives null, so
      // the comparison fails and nothing runs.
      if (entity?.attachmentSubType == "Reminder") {
        setupEditReminder()
      }
    }
    // Paired with the Reminder Closed event in onDestroy.
    this.viewModelObj.trackEvent("Reminder Opened", null)
    this.btnEditReminder.applyImageTint(null)
    this.btnAddReminder.applyImageTint(null)
  }

  override fun onDestroy() {
    super.onDestroy()
    this.viewModelObj.trackEvent("Reminder Closed", null)
  }

  /**
   * Each time the activity stops, edit mode is cleared; setEmptyState runs last, so for an empty
   * list it hides the edit button that setEditMode(true) has just shown.
   */
  override fun onStop() {
    super.onStop()
    this.reminderAdapter.setAllChecked(false)
    this.setEditMode(true)
    if (this.reminderAdapter.reminderList.isEmpty()) {
      this.setEmptyState(true)
    } else {
      this.setEmptyState(false)
    }
  }

  /**
   * Supplies the layout to the base class.
   */
  override fun getLayoutId(): Int {
    return R.layout.activity_reminder_list
  }

  /**
   * The type string is compared with each ReminderType value; a string matching none throws a
   * RuntimeException. Non-medicine reminders reopen AddReminderActivity with their id; medicine
   * reminders open the screen for their form. Example: a MEDICINE reminder whose sub_type equals
   * MedicineType.DPIROTAHALER.value opens DPIActivity with that sub type.
   */
  override fun onItemClick(reminder: ReminderAdapterItem) {
    val type = reminder.type
    var reminderType: ReminderType
    if (!(type == ReminderType.MEAL.value)) {
      if (!(type == ReminderType.WATER.value)) {
        if (!(type == ReminderType.WEIGHT.value)) {
          if (!(type == ReminderType.ACTIVITY.value)) {
            if (!(type == ReminderType.BLOODPRESSURE.value)) {
              if (!(type == ReminderType.BLOODSUGAR.value)) {
                if (!(type == ReminderType.LABREPORT.value)) {
                  if (!(type == ReminderType.PEAKFLOW.value)) {
                    if (!(type == ReminderType.MEDICINE.value)) {
                      if (!(type == ReminderType.DOCTORVISIT.value)) {
                        throw RuntimeException("Unknown reminder type")
                      } else {
                        reminderType = ReminderType.DOCTORVISIT
                      }
                    } else {
                      reminderType = ReminderType.MEDICINE
                    }
                  } else {
                    reminderType = ReminderType.PEAKFLOW
                  }
                } else {
                  reminderType = ReminderType.LABREPORT
                }
              } else {
                reminderType = ReminderType.BLOODSUGAR
              }
            } else {
              reminderType = ReminderType.BLOODPRESSURE
            }
          } else {
            reminderType = ReminderType.ACTIVITY
          }
        } else {
          reminderType = ReminderType.WEIGHT
        }
      } else {
        reminderType = ReminderType.WATER
      }
    } else {
      reminderType = ReminderType.MEAL
    }
    // A missing sub_type is replaced with empty text before matching, and any value matching no
    // listed MedicineType becomes DEFAULT.
    val sub = reminder.sub_type ?: ""
    val medicineType: MedicineType = when (sub) {
      MedicineType.TABLET.value -> MedicineType.TABLET
      MedicineType.SYRUP.value -> MedicineType.SYRUP
      MedicineType.INSULIN.value -> MedicineType.INSULIN
      MedicineType.INJECTABLE.value -> MedicineType.INJECTABLE
      MedicineType.OINTMENT.value -> MedicineType.OINTMENT
      MedicineType.NASALSPRAY.value -> MedicineType.NASALSPRAY
      MedicineType.NEBULIZER.value -> MedicineType.NEBULIZER
      MedicineType.DPI.value -> MedicineType.DPI
      MedicineType.DPIREVOLIZER.value -> MedicineType.DPIREVOLIZER
      MedicineType.DPIMULTIHALER.value -> MedicineType.DPIMULTIHALER
      MedicineType.DPIROTAHALER.value -> MedicineType.DPIROTAHALER
      MedicineType.BAI.value -> MedicineType.BAI
      MedicineType.CAPSULE.value -> MedicineType.CAPSULE
      MedicineType.MDI.value -> MedicineType.MDI
      else -> MedicineType.DEFAULT
    }
    val id = reminder.id
    if (reminderType == ReminderType.MEDICINE) {
      // DEFAULT and any form without a branch open nothing.
      when (medicineType) {
        MedicineType.TABLET -> this.startActivityForResult(
          TabletActivity.createIntent(this, id = id),
          MedicineMenuActivity.getMenuRequestCode(),
        )
        MedicineType.INJECTABLE -> this.startActivityForResult(
          InjectableActivity.createIntent(this, id = id),
          MedicineMenuActivity.getMenuRequestCode(),
        )
        MedicineType.INSULIN -> this.startActivityForResult(
          InsulinActivity.newIntent(this, id = id),
          MedicineMenuActivity.getMenuRequestCode(),
        )
        MedicineType.OINTMENT -> this.startActivityForResult(
          OintmentActivity.createIntent(this, id = id),
          MedicineMenuActivity.getMenuRequestCode(),
        )
        MedicineType.CAPSULE -> this.startActivityForResult(
          CapsuleActivity.createIntent(this, id = id),
          MedicineMenuActivity.getMenuRequestCode(),
        )
        MedicineType.SYRUP -> this.startActivityForResult(
          SyrupActivity.newIntent(this, id = id),
          MedicineMenuActivity.getMenuRequestCode(),
        )
        MedicineType.NEBULIZER -> this.startActivityForResult(
          NebulizerActivity.createIntent(this, id = id),
          MedicineMenuActivity.getMenuRequestCode(),
        )
        MedicineType.MDI -> this.startActivityForResult(
          MDIActivity.createIntent(this, id = id),
          MedicineMenuActivity.getMenuRequestCode(),
        )
        // All four DPI variants share one screen, which receives the exact variant as subType.
        MedicineType.DPIREVOLIZER, MedicineType.DPIMULTIHALER, MedicineType.DPIROTAHALER, MedicineType.DPI -> this.startActivityForResult(
          DPIActivity.newIntent(this, id = id, subType = medicineType),
          MedicineMenuActivity.getMenuRequestCode(),
        )
        MedicineType.NASALSPRAY -> this.startActivityForResult(
          NasalSprayActivity.createIntent(this, id = id),
          MedicineMenuActivity.getMenuRequestCode(),
        )
        MedicineType.BAI -> this.startActivityForResult(
          BAIActivity.createIntent(this, id = id),
          MedicineMenuActivity.getMenuRequestCode(),
        )
        else -> {}
      }
    } else {
      this.startActivityForResult(
        AddReminderActivity.createIntent(this, reminderType, id),
        MedicineMenuActivity.getMenuRequestCode(),
      )
    }
  }

  /**
   * Types are fixed lowercase keys and any other key is ignored; each branch opens the matching
   * medicine screen without an id.
   */
  override fun onMenuItemClicked(type: String, title: String, view: View?) {
    when (type) {
      "nebulizer" -> {
        view?.disableShortly()
        this.startActivityForResult(
          NebulizerActivity.createIntent(this),
          REQUEST_CODE_MENU_ACTIVITY,
        )
      }
      "tablet" -> {
        view?.disableShortly()
        this.startActivityForResult(
          TabletActivity.createIntent(this),
          REQUEST_CODE_MENU_ACTIVITY,
        )
      }
      "bai" -> {
        view?.disableShortly()
        this.startActivityForResult(
          BAIActivity.createIntent(this),
          REQUEST_CODE_MENU_ACTIVITY,
        )
      }
      "dpi" -> {
        view?.disableShortly()
        // Only these three exact titles pick a DPI variant; any other title opens DPIActivity with
        // no subType.
        val intent = when (title) {
          "DPI Rotahaler" -> DPIActivity.newIntent(
            this,
            subType = MedicineType.DPIROTAHALER,
          )
          "DPI Multihaler" -> DPIActivity.newIntent(
            this,
            subType = MedicineType.DPIMULTIHALER,
          )
          "DPI Revolizer" -> DPIActivity.newIntent(
            this,
            subType = MedicineType.DPIREVOLIZER,
          )
          else -> DPIActivity.newIntent(this)
        }
        this.startActivityForResult(intent, REQUEST_CODE_MENU_ACTIVITY)
      }
      "mdi" -> this.startActivityForResult(
        MDIActivity.createIntent(this),
        REQUEST_CODE_MENU_ACTIVITY,
      )
      "syrup" -> {
        view?.disableShortly()
        this.startActivityForResult(
          SyrupActivity.newIntent(this),
          MedicineMenuActivity.getMenuRequestCode(),
        )
      }
      "capsule" -> {
        view?.disableShortly()
        this.startActivityForResult(
          CapsuleActivity.createIntent(this),
          REQUEST_CODE_MENU_ACTIVITY,
        )
      }
      "insulin_pen" -> {
        view?.disableShortly()
        this.startActivityForResult(
          InsulinActivity.newIntent(this),
          REQUEST_CODE_MENU_ACTIVITY,
        )
      }
      "injectable" -> {
        view?.disableShortly()
        this.startActivityForResult(
          InjectableActivity.createIntent(this),
          REQUEST_CODE_MENU_ACTIVITY,
        )
      }
      "nasal_spray" -> {
        view?.disableShortly()
        this.startActivityForResult(
          NasalSprayActivity.createIntent(this),
          REQUEST_CODE_MENU_ACTIVITY,
        )
      }
      "ointment" -> {
        view?.disableShortly()
        this.startActivityForResult(
          OintmentActivity.createIntent(this),
          REQUEST_CODE_MENU_ACTIVITY,
        )
      }
    }
  }

  companion object {
    /**
     * Request code used when opening screens to add a reminder; onActivityResult does not check
     * it.
     */
    private const val REQUEST_CODE_MENU_ACTIVITY = 1

    /**
     * Exposes the private request code outside the class.
     */
    val requestCodeMenuActivity: Int
      get() = ReminderListActivity.REQUEST_CODE_MENU_ACTIVITY
  }
}
