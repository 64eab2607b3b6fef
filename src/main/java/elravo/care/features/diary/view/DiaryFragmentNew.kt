/*
 * Shows the user's diary as a list of logs for a date range, with optional filtering by log type,
 * and lets the user add new logs or delete existing ones. Data comes from the activity-scoped
 * DiaryViewModel. loadDiaryData syncs from the server, then fetchDiaryFromDB or
 * fetchDiaryFromDBWithFilter observe the database, and updateUI merges same-day passive activities
 * and same-type meals before submitting the list. The range lives in
 * defaultStartDate/defaultEndDate and the type filter in filterList, templist and
 * isLogFilterApplied, which every filter control rewrites before reloading. A deletion broadcasts
 * a refresh that sets shouldRefresh, so the next onResume or onHiddenChanged reloads with the
 * filters reset.
 */
package elravo.care.features.diary.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import elravo.care.R
import elravo.care.analytics.ElravoAnalytics
import elravo.care.coachmarks.library.Spotlight
import elravo.care.features.Syncing.DiaryLoggingType
import elravo.care.features.diary.data.DiaryFilterItem
import elravo.care.features.diary.data.FoodItemWithLanguage
import elravo.care.features.diary.data.LogItemType
import elravo.care.features.diary.data.LogMainItem
import elravo.care.features.diary.realm.entity.DiaryConsolidatedEntity
import elravo.care.features.diary.view.adapter.DiaryListAdapter
import elravo.care.features.diary.view.bottomsheets.BottomSheetDateRangePicker
import elravo.care.features.diary.view.bottomsheets.BottomSheetDiaryTypeFilter
import elravo.care.features.diary.view.bottomsheets.BottomSheetMacronutrient
import elravo.care.features.home.realm.entity.DiaryConditionEntity
import elravo.care.features.logging.bottomsheets.BottomSheetLoggingMain
import elravo.care.features.logging.bottomsheets.BottomSheetLoggingSubMenu
import elravo.care.features.logging.data.LabReportType
import elravo.care.features.logging.data.LoggedMealItem
import elravo.care.features.logging.data.LoggingType
import elravo.care.features.logging.data.MealItems
import elravo.care.features.logging.data.MealLoggingSubType
import elravo.care.features.logging.data.SourceType
import elravo.care.features.logging.logs.bodymeasurement.ActivityLogHipToWaistRatio
import elravo.care.features.logging.logs.bodymeasurement.bodytemperature.ActivityLogBodyTemperature
import elravo.care.features.onboarding.realm.entity.ClientEntity
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.LanguageEnum
import elravo.care.utils.RVAdapterItemClickListenerForDiary
import elravo.care.utils.appendColoredText
import elravo.care.utils.appendDrawable
import elravo.care.utils.disableShortly
import elravo.care.utils.displaySnackbarTop
import elravo.care.utils.dpToPixels
import elravo.care.utils.formatDateLocale
import elravo.care.utils.formatDateSpaced
import elravo.care.utils.formatUtcIso
import elravo.care.utils.getCalendar
import elravo.care.utils.logException
import elravo.care.utils.observeLiveData
import elravo.care.utils.observeOnce
import elravo.care.utils.parseUtcDate
import elravo.care.utils.postDelayedAction
import elravo.care.utils.postDelayedTask
import elravo.care.utils.setGone
import elravo.care.utils.setVisible
import elravo.care.utils.therapyStartDate
import elravo.care.utils.theming.ThemeManager
import elravo.care.utils.theming.applyBackgroundColor
import elravo.care.utils.theming.applyImageTint
import elravo.care.utils.theming.applyTextColor
import elravo.care.widgets.customnavigation.CustomNavControl
import elravo.care.widgets.lottieSwipeRefresh.SwipeRefreshLayout
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DiaryFragmentNew :
    Hilt_DiaryFragmentNew<DiaryViewModel>(),
    View.OnClickListener,
    RVAdapterItemClickListenerForDiary {
    /**
     * Prefix for every debug analytics event, and the tag for the log written in onDestroy.
     */
    internal val DIARY_TAG: String = "DiaryFragmentNew"

    /**
     * Created in onViewCreated with this fragment as its click listener; updateUI submits the
     * merged list to it on the main thread.
     */
    internal lateinit var diaryAdapter: DiaryListAdapter
    /**
     * True while a custom date range from setFilterStartEndDate is active; resetDefaultDates
     * clears it. The type-filter cancel paths keep tvClear enabled only while it stays true.
     */
    private var isDateFilterApplied = false
    /**
     * True after setLogFilter applies a type filter; rebuildFilterList resets it. Date changes
     * read it to decide whether to reload through the keys in templist.
     */
    var isLogFilterApplied = false
        private set
    /**
     * Set by applyStepsFilter and cleared by cancelling the type filter. When true, a pending
     * refresh in onResume re-checks the Steps entry and reapplies the filter instead of loading
     * everything.
     */
    var applyStepsFilterOnStart = false
        private set
    /**
     * Start of the shown range as a UTC ISO string, written only by resetDefaultDates and
     * setFilterStartEndDate and read by every fetch.
     */
    private lateinit var defaultStartDate: String
    /**
     * Exclusive end of the shown range: the start of the day after the last shown day, which is
     * why every label subtracts one day. For a range ending today it holds the midnight that
     * starts tomorrow.
     */
    private lateinit var defaultEndDate: String
    /**
     * Server type keys of the active type filter, rebuilt by setLogFilter. One filter entry can
     * add several keys, such as the two for Measurement or the whole list for Lab Reports.
     */
    internal var templist = ArrayList<String>()
    /**
     * Diary conditions from the ViewModel, loaded in onViewCreated; they decide both the filter
     * entries and the options of the logging sheet.
     */
    private var logList: List<DiaryConditionEntity> = ArrayList()
    /**
     * Entries for the type filter sheet: index 0 is always Steps, followed by one entry per diary
     * condition title. Their isChecked flags are what setLogFilter reads.
     */
    var filterList = ArrayList<DiaryFilterItem>()
        private set
    /**
     * English day-month-year pattern, used only when the date filter is cancelled; onViewCreated
     * sets it to the device time zone.
     */
    private val displayDateFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
    }

    /**
     * Scoped to the hosting activity, so other fragments of that activity share this ViewModel
     * instance and its LiveData.
     */
    private val viewModelObj: DiaryViewModel by activityViewModels()

    /**
     * Created on first use in onFoodItemsSaved and reused for later meals.
     */
    private var bottomSheetMacronutrient: BottomSheetMacronutrient? = null
    /**
     * Spotlight coach mark; finishCoachMark finishes it and clears the reference after a short
     * delay.
     */
    var spotlight: Spotlight? = null
    /**
     * Set by the refresh broadcast and by the update observable. onResume and onHiddenChanged
     * consume it once, resetting it before they reload.
     */
    private var shouldRefresh = false
    private var isStepCountAvailable = false

    /**
     * Holds the meal save subscription from updateMealItemOnDeleteOnServer; onDestroyView clears
     * it.
     */
    private val compositeDisposable = AndroidDisposable()

    /**
     * LiveData currently driving the list. Each fetch removes the observers of the previous one so
     * that two queries do not update the adapter side by side.
     */
    private var activeDiaryLiveData: LiveData<*>? = null

    // This receiver gets called when a diary refresh broadcast is received.
    // It marks that a refresh is needed, observes the diary date bounds from the ViewModel,
    // and then checks the coach mark state.
    private val diaryRefreshReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // LocalBroadcastManager delivers this on the main thread. handleLogDeletion sends the
        // matching action, so a deletion made here also flags this fragment for a later refresh.
        override fun onReceive(context: Context?, intent: Intent?) {
            // Mark that the diary needs a refresh.
            this@DiaryFragmentNew.shouldRefresh = true
            // The empty observer only keeps the LiveData active while the view lives; its value is
            // not used here.
            viewModel.getPassiveActivityTotal().observe(
                this@DiaryFragmentNew.viewLifecycleOwner
            ) { }
            // Check if the coach mark should be displayed.
            this@DiaryFragmentNew.checkCoachMarkState()
        }
    }

    /**
     * Same instance as viewModelObj; the companion functions reach the ViewModel through this.
     */
    internal val viewModel: DiaryViewModel
        get() = viewModelObj

    /**
     * Read from the stored preferences on each access and may be null; resetDefaultDates passes it
     * to therapyStartDate.
     */
    val clientStartDate: String?
        get() = viewModel.getRepo().get().getPref().getTherapyStartDate()

    override fun getLayoutId(): Int = R.layout.fragment_diary_new

    /**
     * Updates the UI with a list of diary items.
     * Groups passive activities and meals in the background,
     * and then updates the diary adapter on the main thread.
     *
     * @param f List of diary items to be processed and displayed.
     */
    private fun updateUI(f: List<DiaryConsolidatedEntity>) {
        val analytics = ElravoAnalytics()
        analytics.logDebugEvent(DIARY_TAG + ": updateUI started")
        // The merge passes run off the main thread in the view's lifecycle scope, so they are
        // cancelled if the view is destroyed before they finish.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            // The cast requires the LiveData to deliver an ArrayList. Both passes remove merged
            // entries from this same list in place, and passive activities are merged before
            // meals.
            checkForSort(f as ArrayList<DiaryConsolidatedEntity>)
            checkForMealsAndSort(f)
            // Back on the main thread, the list the passes already trimmed is submitted and the
            // shimmer is hidden.
            launch(Dispatchers.Main) {
                diaryAdapter.submitList(f)
                hideLoading()
            }
        }
    }

    /**
     * Groups diary entries by date and merges meals of the same meal type
     * (Breakfast, Lunch, Snacks, Dinner) within each date.
     *
     * @param list The list of diary entries to be processed; merged entries are removed from it.
     */
    private fun checkForMealsAndSort(list: ArrayList<DiaryConsolidatedEntity>) {
        val analytics = ElravoAnalytics()
        analytics.logDebugEvent(DIARY_TAG + ": checkForMealsAndSort started")
        // Buckets entries by their formatted log date, keeping first-seen order; a null log_date
        // throws here.
        val mapMain = LinkedHashMap<String, MutableList<DiaryConsolidatedEntity>>()
        for (item: DiaryConsolidatedEntity in list) {
            val logDate = formatDateLocale(item.log_date!!)
            mapMain.getOrPut(logDate) { ArrayList() }.add(item)
        }

        // mapSort is rebuilt for each day, so meals are only merged with meals of the same day.
        for (mListType: MutableList<DiaryConsolidatedEntity> in mapMain.values) {
            val mapSort: MutableMap<String?, DiaryConsolidatedEntity> =
                LinkedHashMap<String?, DiaryConsolidatedEntity>()
            // Iterates a filtered copy, so removing merged entries from list inside the loop does
            // not disturb this iteration.
            val mealList = mListType.filter { f -> f.log_type!! == LoggingType.MEAL.value }
            for (entity: DiaryConsolidatedEntity in mealList) {
                val sortingAnalytics = ElravoAnalytics()
                sortingAnalytics.logDebugEvent(DIARY_TAG + ": sortMealItems started")

                // Lowercased before matching, and meal types other than the four below stay
                // separate entries. The first meal of a type becomes the bucket entry, and each
                // later one of that type is merged into it and removed. Example: two lunches on
                // one day leave one lunch entry whose food_data holds the items of both meals.
                val type = entity.meal_type!!.lowercase(Locale.ROOT)
                when (type) {
                    MealLoggingSubType.BREAKFAST.value -> {
                        if (mapSort.containsKey(MealLoggingSubType.BREAKFAST.value)) {
                            sortAndRemove(mapSort, entity, MealLoggingSubType.BREAKFAST.value, list)
                        } else {
                            mapSort[MealLoggingSubType.BREAKFAST.value] = entity
                        }
                    }

                    MealLoggingSubType.LUNCH.value -> {
                        if (mapSort.containsKey(MealLoggingSubType.LUNCH.value)) {
                            sortAndRemove(mapSort, entity, MealLoggingSubType.LUNCH.value, list)
                        } else {
                            mapSort[MealLoggingSubType.LUNCH.value] = entity
                        }
                    }

                    MealLoggingSubType.SNACKS.value -> {
                        if (mapSort.containsKey(MealLoggingSubType.SNACKS.value)) {
                            sortAndRemove(mapSort, entity, MealLoggingSubType.SNACKS.value, list)
                        } else {
                            mapSort[MealLoggingSubType.SNACKS.value] = entity
                        }
                    }

                    MealLoggingSubType.DINNER.value -> {
                        if (mapSort.containsKey(MealLoggingSubType.DINNER.value)) {
                            sortAndRemove(mapSort, entity, MealLoggingSubType.DINNER.value, list)
                        } else {
                            mapSort[MealLoggingSubType.DINNER.value] = entity
                        }
                    }
                }
                val sortingCompletedAnalytics = ElravoAnalytics()
                sortingCompletedAnalytics.logDebugEvent(DIARY_TAG + ": sortMealItems completed")
            }
        }

        val analyticsCompleted = ElravoAnalytics()
        analyticsCompleted.logDebugEvent(DIARY_TAG + ": checkForMealsAndSort completed")
    }

    /**
     * Groups passive activity entries per calendar day.
     * Items are bucketed by date, grouped by source (Apple HealthKit, otherwise Google Fit), and merged into
     * the first entity of the bucket. Merged entries are removed from the source list to avoid re-rendering.
     *
     * @param list Mutable collection of diary entries to sort and deduplicate in place.
     */
    private fun checkForSort(list: ArrayList<DiaryConsolidatedEntity>) {
        val analytics = ElravoAnalytics()
        analytics.logDebugEvent(DIARY_TAG + ": checkForSort started")
        // Same per-day bucketing as the meal pass, keyed by the formatted log date.
        val mapMain = LinkedHashMap<String, MutableList<DiaryConsolidatedEntity>>()
        for (item: DiaryConsolidatedEntity in list) {
            val logDate = formatDateLocale(item.log_date!!)
            mapMain.getOrPut(logDate) { ArrayList() }.add(item)
        }

        for (mListType: MutableList<DiaryConsolidatedEntity> in mapMain.values) {
            val mapSort: MutableMap<String?, DiaryConsolidatedEntity> =
                LinkedHashMap<String?, DiaryConsolidatedEntity>()
            // Only activity entries whose activity_type contains "passive", ignoring case, are
            // merged. A null log_type throws, as does a null activity_type on an activity entry.
            val walkingList =
                mListType.filter { f ->
                    f.log_type!! == LoggingType.ACTIVITY.value &&
                            f.activity_type!!.contains("passive", true)
                }
            // Iterates a filtered copy, so list.remove inside the loop is allowed.
            for (entity: DiaryConsolidatedEntity in walkingList) {
                val sortingAnalytics = ElravoAnalytics()
                sortingAnalytics.logDebugEvent(DIARY_TAG + ": sortItems started")

                // subQuantity keeps each entry's own quantity before the bucket entry's quantity
                // is overwritten with the running sum.
                entity.subQuantity = entity.quantity
                // Two buckets per day: Apple HealthKit entries, and every other source under the
                // Google Fit key. The first entry of a bucket adds itself to its own items so the
                // list of contributors is complete.
                if (entity.source == SourceType.APPLEHKIT.value) {
                    // When a bucket exists, quantity and value are added to it, and the entry
                    // joins its items and leaves list. Example: bucket 0.5 plus 0.2575 gives 15.45
                    // minutes, truncated to 15, so the bucket becomes 0.75; the first entry's own
                    // quantity is never truncated.
                    if (mapSort.containsKey(SourceType.APPLEHKIT.value)) {
                        // The added quantity is truncated to whole minutes before it is summed.
                        mapSort[SourceType.APPLEHKIT.value]!!.quantity =
                            (mapSort[SourceType.APPLEHKIT.value]!!.quantity!!
                                .toDouble() + (entity.quantity!!.toDouble() * 60).toInt().toDouble() / 60).toString()
                        // value is summed as plain doubles, without truncation.
                        mapSort[SourceType.APPLEHKIT.value]!!.value =
                            (mapSort[SourceType.APPLEHKIT.value]!!.value!!
                                .toDouble() + entity.value!!.toDouble()).toString()
                        mapSort[SourceType.APPLEHKIT.value]!!.items
                            .add(entity)
                        // Removing from list, not from the filtered copy, keeps the merged entry
                        // off the screen.
                        list.remove(entity)
                    } else {
                        entity.items.add(entity)
                        mapSort[SourceType.APPLEHKIT.value] = entity
                    }
                } else {
                    // Same merge as above, for the bucket of every non-HealthKit source.
                    if (mapSort.containsKey(SourceType.GOOGLEFIT.value)) {
                        // The added quantity is truncated to whole minutes before it is summed.
                        mapSort[SourceType.GOOGLEFIT.value]!!.quantity =
                            (mapSort[SourceType.GOOGLEFIT.value]!!.quantity!!
                                .toDouble() + (entity.quantity!!.toDouble() * 60).toInt().toDouble() / 60).toString()
                        mapSort[SourceType.GOOGLEFIT.value]!!.value =
                            (mapSort[SourceType.GOOGLEFIT.value]!!.value!!
                                .toDouble() + entity.value!!.toDouble()).toString()
                        mapSort[SourceType.GOOGLEFIT.value]!!.items
                            .add(entity)
                        list.remove(entity)
                    } else {
                        entity.items.add(entity)
                        mapSort[SourceType.GOOGLEFIT.value] = entity
                    }
                }
                val completedAnalytics = ElravoAnalytics()
                completedAnalytics.logDebugEvent(DIARY_TAG + ": sortItems completed")
            }
        }
        val analyticsCompleted = ElravoAnalytics()
        analyticsCompleted.logDebugEvent(DIARY_TAG + ": checkForSort completed")
    }

    /**
     * Merges a meal entity into the bucket entry of the same meal type and removes it from the source list.
     *
     * @param mapSort Current bucket map keyed by meal type for the parent day.
     * @param entity Meal entity to merge into the grouped record.
     * @param item Bucket key identifying which meal group should receive the entry.
     * @param list Source list used to remove merged entries so they are not rendered twice.
     */
    private fun sortAndRemove(
        mapSort: MutableMap<String?, DiaryConsolidatedEntity>,
        entity: DiaryConsolidatedEntity,
        item: String?,
        list: ArrayList<DiaryConsolidatedEntity>
    ) {
        val analytics = ElravoAnalytics()
        analytics.logDebugEvent(DIARY_TAG + ": sortAndRemove started")
        // mapSort[item] is the bucket set earlier for this meal type, and addToMainItem
        // dereferences it with !!, so callers only reach this after containsKey was true.
        addToMainItem(mapSort[item], entity)
        // Removed only after its food items were copied into the bucket entry.
        list.remove(entity)
        val completedAnalytics = ElravoAnalytics()
        completedAnalytics.logDebugEvent(DIARY_TAG + ": sortAndRemove completed")
    }

    /**
     * Appends the food items of a meal entity to the bucket entry.
     * Meals are stored as serialized JSON; this method deserializes both, tags the child items
     * with the ids of their own log, and re-serializes them back onto the bucket entry.
     *
     * @param logEntity Bucket entry that receives the food items.
     * @param entity Meal entity whose food items are merged.
     */
    private fun addToMainItem(
        logEntity: DiaryConsolidatedEntity?,
        entity: DiaryConsolidatedEntity
    ) {
        val addItemAnalytics = ElravoAnalytics()
        addItemAnalytics.logDebugEvent(DIARY_TAG + ": addToMainItem started")
        // Both food_data strings must be non-null JSON arrays; a null input or a null parse result
        // throws.
        val mainList = Gson().fromJson<ArrayList<FoodItemWithLanguage>>(
            logEntity!!.food_data!!,
            object : TypeToken<ArrayList<FoodItemWithLanguage>>() {
            }.type
        )!!
        val itemList =
            Gson().fromJson<ArrayList<FoodItemWithLanguage>>(
                entity.food_data!!,
                object : TypeToken<ArrayList<FoodItemWithLanguage>>() {
                }.type
            )!!
        // Only merged items are tagged, with the diary id and log id of the meal they came from;
        // the bucket entry's own items keep whatever ids they had. handleLogDeletion uses
        // mealLogDiaryId to tell which meal a food item belongs to.
        for (foodItem: FoodItemWithLanguage in itemList) {
            foodItem.mealLogDiaryId = entity.id
            foodItem.mealLogId = entity.item_id
        }

        mainList.addAll(itemList)
        // The bucket's food_data is replaced, so repeated merges accumulate: each call re-reads
        // the result of the previous one.
        logEntity.food_data = Gson().toJson(mainList)

        val addItemCompletedAnalytics = ElravoAnalytics()
        addItemCompletedAnalytics.logDebugEvent(DIARY_TAG + ": addToMainItem completed")
    }

    override fun onResume() {
        super.onResume()
        // Refresh only when a refresh was requested while the screen was away.
        if (shouldRefresh) {
            // The shimmer shows at once; the reload itself runs 200 ms later on the queue of the
            // cancel-type view.
            showLoadingState()
            shouldRefresh = false
            requireView().findViewById<ImageView>(R.id.imvCancelType).postDelayed({
                // The view may already be destroyed when this runs after fast navigation.
                if (view?.findViewById<ImageView>(R.id.imvCancelType) != null) {
                    requireView().findViewById<ImageView>(R.id.imvCancelType).setGone()
                    requireView().findViewById<ImageView>(R.id.imvCancelDate).setGone()
                    requireView().findViewById<ConstraintLayout>(R.id.layType)
                        .setBackgroundResource(R.drawable.bg_rectangle_corner_8_solid_grey)
                    requireView().findViewById<ConstraintLayout>(R.id.layDateSelector)
                        .setBackgroundResource(R.drawable.bg_rectangle_corner_8_solid_grey)

                    // Filters and dates return to their defaults: all types, and the range from
                    // the start date through today.
                    rebuildFilterList()
                    resetDefaultDates()

                    // A Steps filter applied through applyStepsFilter survives the refresh,
                    // because index 0 of the rebuilt list is always Steps. Every other checked
                    // entry is lost in the rebuild.
                    if (applyStepsFilterOnStart) {
                        filterList[0].isChecked = true
                        setLogFilter()
                    } else {
                        // Otherwise an unfiltered read of the default range.
                        fetchDiaryFromDB()
                    }
                }
            }, 200)
        }
    }

    /**
     * Function to handle setup logic.
     * Android Lifecycle method onViewCreated
     */
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val analytics = ElravoAnalytics()
        analytics.logDebugEvent(DIARY_TAG + ": onViewCreated")
        isStepCountAvailable = true
        // The action string must match the one sent in handleLogDeletion. The receiver is
        // registered with each new view and unregistered in onDestroyView.
        LocalBroadcastManager.getInstance(requireActivity())
            .registerReceiver(
                diaryRefreshReceiver,
                IntentFilter("intent_diary_refresh_receiver")
            )
        val layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.VERTICAL,
            false
        )
        // A new adapter is made for each view, with this fragment receiving its item callbacks.
        diaryAdapter = DiaryListAdapter(true)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rvDiary)
        recyclerView.layoutManager = layoutManager
        diaryAdapter
            .setRvAdapterItemClickListener(this)
        requireView().findViewById<RecyclerView>(R.id.rvDiary).adapter =
            diaryAdapter
        // Initial load: set the default range, show the shimmer, and sync from the server, which
        // then reads the database.
        if (requireView().findViewById<RecyclerView>(R.id.rvDiary).getAdapter()!!
                .getItemCount() == 0
        ) {
            resetDefaultDates()
            showLoadingState()
            loadDiaryData()
        }
        val completedAnalytics = ElravoAnalytics()
        completedAnalytics.logDebugEvent(DIARY_TAG + ": setupDiaryListing completed")
        requireView().findViewById<FloatingActionButton>(R.id.fabLog).setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.layDateSelector).setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.layType).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.imvCancelDate).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.imvCancelType).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvClear).setOnClickListener(this)
        displayDateFormat.setTimeZone(TimeZone.getDefault())
        // formatDateRange shows the exclusive end minus one day, so a range ending at tomorrow's
        // midnight reads as ending today.
        requireView().findViewById<TextView>(R.id.txvDateSelect).text =
            formatDateRange(parseUtcDate(defaultStartDate), DateTime(parseUtcDate(defaultEndDate)).minusDays(1).toDate())

        // Loads the diary conditions available to the user.
        logList = viewModel.getDiaryConditions()

        // The filter entries depend on logList, so they are built after it is loaded.
        rebuildFilterList()
        // A true value, posted for example by saveApiResponse after a food item is deleted, flags
        // a refresh and reads the database once the default diary data has been delivered; false
        // and null values are ignored.
        viewModel.getUpdateDiaryDataObservable().observe(viewLifecycleOwner) { refresh ->
            if (refresh == true) {
                shouldRefresh = true
                // observeOnce takes only the first value of the default diary data before the
                // database read.
                DiaryViewModel.getDefaultDiaryData(viewModel).observeOnce(
                    viewLifecycleOwner
                ) {
                    fetchDiaryFromDB()
                }
                checkCoachMarkState()
            }
        }

        // Pull-to-refresh goes to DiaryFragmentNewCallback with code 0, the same code used below
        // as the meal save's error handler.
        requireView().findViewById<SwipeRefreshLayout>(R.id.srlDiary)
            .setOnRefreshListener(DiaryFragmentNewCallback(this, 0))

        // Each chat message emission triggers loadDiaryData.
        observerMQTTMessages()

        // The coach mark runs in a post on the FAB, so it starts after the FAB's pending layout;
        // it is shown only when the first flag is on and the second is off.
        if (AppFlagsUtil.isEcmEnabled() && !AppFlagsUtil.isDiaryEnabled()) {
            val coachAnalytics = ElravoAnalytics()
            coachAnalytics.logDebugEvent(DIARY_TAG + ": showCoachMark started")
            requireView().findViewById<FloatingActionButton>(R.id.fabLog)
                .post { ShowCoachMarkAction(this)() }
        }

        // Empty observers keep these LiveData active for the view's lifetime.
        if (AppFlagsUtil.isStkEnabled()) {
            viewModel.isLoading().observe(viewLifecycleOwner) { }
        }
        viewModel.getPassiveActivityTotal().observe(viewLifecycleOwner) { }

        val fab = requireView().findViewById<FloatingActionButton>(R.id.fabLog)
        // If the theme color lookup throws, the FAB keeps the tint from its layout.
        try {
            fab.setBackgroundTintList(
                ColorStateList.valueOf(
                    ThemeManager.getThemeColor(
                        fab.context,
                        R.color.themePrimary
                    )
                )
            )
        } catch (_: Exception) {
        }

        // Apply dynamic icon tints
        requireView().findViewById<ImageView>(R.id.imvCalendar)
            .applyImageTint(null)

        requireView().findViewById<ImageView>(R.id.imvType).applyImageTint(null)

        // Apply dynamic text colors
        requireView().findViewById<TextView>(R.id.txvDateSelect)
            .applyTextColor(R.color.themePrimary)

        requireView().findViewById<TextView>(R.id.txvType)
            .applyTextColor(R.color.themePrimary)

        requireView().findViewById<TextView>(R.id.tvClear)
            .applyTextColor(R.color.themePrimary)
    }

    /**
     * Reloads the diary whenever an MQTT message arrives.
     */
    private fun observerMQTTMessages() {
        // Each reload uses the current defaultEndDate and, on success, an unfiltered database
        // read.
        observeLiveData(viewModel.getChatMessages()) {
            loadDiaryData()
        }
    }

    override fun onItemClick(position: Int) {
    }

    /**
     * Shows the macronutrient sheet with the details of each food entry.
     *
     * @param isMealEdited When true, no macronutrient data is available and only a message is shown.
     * @param arrMealItems List of FoodItemWithLanguage, which contains all the details of the meal items.
     * @param title Title of the meal shown in the sheet.
     */
    override fun onFoodItemsSaved(
        isMealEdited: Boolean,
        arrMealItems: ArrayList<FoodItemWithLanguage>,
        title: String,
        imvImproveFood: ImageView?,
        logDate: Date?,
        diaryLogId: String?
    ) {
        val analytics = ElravoAnalytics()
        analytics.logDebugEvent(DIARY_TAG + ": showMacronutrientOfMeal")
        // An edited meal has no macronutrient data: the user gets a message and the ViewModel
        // records the suggestion request instead.
        if (isMealEdited) {
            requireActivity().displaySnackbarTop(
                getString(R.string.macronutrient_data_not_available),
                R.color.green_success_dark,
                R.color.green_background
            )
            viewModel.trackMacronutrientSuggestion(logDate, diaryLogId)
            return
        }
        try {
            for (meal: FoodItemWithLanguage in arrMealItems) {
                if (meal.id < 1) meal.id = meal.track_id.toDouble().toInt()
            }
            val ids = arrMealItems.map { it.id }
            // Observed with the fragment itself as owner. Each emission reuses the same sheet,
            // rotates the arrow open and fills the sheet with the items and their translations.
            viewModelObj.getMealsByIds(ids).observe(this) { translations ->
                if (bottomSheetMacronutrient == null) {
                    bottomSheetMacronutrient = BottomSheetMacronutrient(requireContext())
                }
                // Choosing the sheet's option rotates the arrow back.
                bottomSheetMacronutrient?.setOnOptionClick { expandItem(imvImproveFood, false) }
                expandItem(imvImproveFood, true)
                bottomSheetMacronutrient?.populate(
                    arrMealItems,
                    translations,
                    title,
                    logDate,
                    diaryLogId
                )
            }
        } catch (e: Exception) {
            logException(e)
        }
    }

    /**
     * Animates the expand/collapse indicator of a meal item.
     *
     * @param imvExpand The ImageView showing the expanded/collapsed state.
     * @param isExpand  Determines whether the item is expanded or collapsed.
     */
    internal fun expandItem(imvExpand: ImageView?, isExpand: Boolean) {
        // Set the duration of the animation
        val duration = (300L / animationPlaybackSpeed).toLong()
        // Create an interpolator
        val interpolator = AccelerateDecelerateInterpolator()
        // With animationPlaybackSpeed 0.8 the 300 ms base lasts 375 ms. The value runs 0 to 1 to
        // expand and 1 to 0 to collapse and is scaled to 0–180 degrees, so the arrow flips; a null
        // view receives no rotation.
        val animator =
            if (isExpand) ValueAnimator.ofFloat(0f, 1f) else ValueAnimator.ofFloat(1f, 0f)
        animator.addUpdateListener { animation ->
            imvExpand?.rotation = 180f * (animation.animatedValue as Float)
        }
        animator.setDuration(duration)
        animator
            .setInterpolator(interpolator)
        animator.start()
    }

    /**
     * Handles click events for the log button and the filter controls.
     *
     * @param v View that is clicked.
     */
    @SuppressLint("SetTextI18n")
    override fun onClick(v: View?) {
        // Views are matched by looking up each candidate in the current view; a click on anything
        // else does nothing.
        if (v == requireView().findViewById<FloatingActionButton>(R.id.fabLog)) {
            // The FAB is disabled briefly before the logging sheet opens.
            requireView().findViewById<FloatingActionButton>(R.id.fabLog).disableShortly()
            showLoggingBottomSheet()
        } else if (v == requireView().findViewById<ConstraintLayout>(R.id.layDateSelector)) {
            // The picker is shown from the observer, with the emitted value as its minimum date
            // and the current range as its preset; it opens on every emission while the view
            // lives.
            viewModel.getPassiveActivityTotal().observe(viewLifecycleOwner) { minDate ->
                BottomSheetDateRangePicker(
                    requireContext(), this, defaultStartDate, defaultEndDate,
                    viewModel.getClientName(), minDate
                ).show()
            }
        } else if (v == requireView().findViewById<ConstraintLayout>(R.id.layType)) {
            BottomSheetDiaryTypeFilter(requireContext(), this).show()
        } else if (v == requireView().findViewById<ImageView>(R.id.imvCancelType)) {
            // Cancelling the type filter also drops the remembered Steps filter and restores the
            // unfiltered list, keeping Clear enabled only while a date filter remains.
            applyStepsFilterOnStart = false
            showLoadingState()
            resetTypeFilterUi()
            rebuildFilterList()
            if (!isDateFilterApplied) {
                requireView().findViewById<TextView>(R.id.tvClear).setEnabled(false)
            }
            fetchDiaryFromDB()
        } else if (v == requireView().findViewById<TextView>(R.id.tvClear)) {
            // Clear resets both filters: the type UI and entries, the date UI and default range,
            // then an unfiltered reload.
            requireView().findViewById<TextView>(R.id.tvClear).setEnabled(false)
            showLoadingState()
            resetTypeFilterUi()
            requireView().findViewById<ImageView>(R.id.imvCancelDate).setGone()
            requireView().findViewById<ConstraintLayout>(R.id.layDateSelector)
                .setBackgroundResource(R.drawable.bg_rectangle_corner_8_solid_grey)
            rebuildFilterList()
            resetDefaultDates()
            requireView().findViewById<TextView>(R.id.txvDateSelect).text =
                formatDateRange(parseUtcDate(defaultStartDate), DateTime(parseUtcDate(defaultEndDate)).minusDays(1).toDate())
            fetchDiaryFromDB()
        } else if (v == requireView().findViewById<ImageView>(R.id.imvCancelDate)) {
            // Cancelling only the date keeps an active type filter: the default range is reloaded
            // through templist, and Clear is disabled only when no type filter is left.
            showLoadingState()
            requireView().findViewById<ImageView>(R.id.imvCancelDate).setGone()
            requireView().findViewById<ConstraintLayout>(R.id.layDateSelector)
                .setBackgroundResource(R.drawable.bg_rectangle_corner_8_solid_grey)
            resetDefaultDates()
            // This label uses displayDateFormat rather than formatDateRange, with the same rule of
            // showing the exclusive end minus one day.
            requireView().findViewById<TextView>(R.id.txvDateSelect).text =
                displayDateFormat.format(parseUtcDate(defaultStartDate)) + " - " +
                        displayDateFormat.format(DateTime(parseUtcDate(defaultEndDate)).minusDays(1).toDate())
            if (isLogFilterApplied) {
                fetchDiaryFromDBWithFilter(templist.toTypedArray())
            } else {
                requireView().findViewById<TextView>(R.id.tvClear).setEnabled(false)
                fetchDiaryFromDB()
            }
        }
    }

    /**
     * Resets the diary type filter UI after cancelling an applied type filter.
     * Restores the filter icon, label, and background styling.
     */
    private fun resetTypeFilterUi() {
        // Restores only the type box; filterList and isLogFilterApplied are left to the caller.
        requireView().findViewById<ImageView>(R.id.imvType).setVisible()
        requireView().findViewById<TextView>(R.id.txvType).text =
            getString(R.string.lbl_log_type)
        requireView().findViewById<ImageView>(R.id.imvCancelType).setGone()
        requireView().findViewById<ConstraintLayout>(R.id.layType)
            .setBackgroundResource(R.drawable.bg_rectangle_corner_8_solid_grey)
    }

    /**
     * Resets the default date range from the client's start date up to the end of today.
     * Clears the custom date filter flag.
     */
    private fun resetDefaultDates() {
        isDateFilterApplied = false
        // therapyStartDate turns the stored start date into the range start.
        defaultStartDate = therapyStartDate(clientStartDate, false)
        // Tomorrow's midnight as exclusive end, so a reset at any hour today covers everything
        // through the end of today.
        defaultEndDate = formatUtcIso(DateTime().withTimeAtStartOfDay()
            .plusDays(1)
            .toDate())
    }

    /**
     * Rebuilds the log filter list from the current diary conditions
     * and prepends the "Steps" filter.
     */
    fun rebuildFilterList() {
        // Rebuilding clears the applied flag, and the new entries start unchecked, so a caller
        // that wants a filter must check entries and call setLogFilter afterwards.
        isLogFilterApplied = false
        filterList.clear()
        for (item: DiaryConditionEntity in logList) {
            // A null condition title becomes an empty entry that setLogFilter never matches.
            filterList.add(DiaryFilterItem().apply { filterItem = item.title ?: "" })
        }

        // Steps is inserted at index 0; applyStepsFilter and onResume rely on that position.
        filterList.add(
            0,
            DiaryFilterItem().apply { filterItem = "Steps" }
        )
    }

    /**
     * Creates a display string representing the selected date range.
     */
    private fun formatDateRange(date: Date, date1: Date): String {return formatDateSpaced(DateTime().withMillis(date.time), requireContext()) + " - " + formatDateSpaced(DateTime().withMillis(
        date1.time
    ), requireContext())
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroyView normally has unregistered the receiver already. requireActivity throws
        // when the fragment is detached, and any RuntimeException here is only logged.
        try {
            LocalBroadcastManager.getInstance(requireActivity())
                .unregisterReceiver(diaryRefreshReceiver)
        } catch (e: RuntimeException) {
            Log.e(DIARY_TAG, e.message.toString())
        }
    }

    /**
     * Builds the logging options from the diary conditions and shows the logging sheet.
     */
    private fun showLoggingBottomSheet() {
        ElravoAnalytics().logDebugEvent("showLoggingBottomSheet: started")
        val sheetItems = ArrayList<LogMainItem>()

        // One sheet option per diary condition, in logList order. The match uses the raw condition
        // title, while the shown titles are localized strings.
        for (item: DiaryConditionEntity in logList) {
            when (item.title) {
                "Weight" -> sheetItems.add(
                    LogMainItem().apply {
                        this.icon = R.drawable.ic_weight_logging
                        this.title = requireContext().getString(R.string.weight)
                        this.itemType = LogItemType.WEIGHT
                    }
                )

                "Activity" -> sheetItems.add(
                    LogMainItem().apply {
                        this.icon = R.drawable.ic_activity_card
                        this.title = requireContext().getString(R.string.activity)
                        this.itemType = LogItemType.ACTIVITY
                    }
                )

                "Blood Sugar" -> sheetItems.add(
                    LogMainItem().apply {
                        this.icon = R.drawable.ic_blood_sugar
                        this.title = requireContext().getString(R.string.blood_sugar)
                        this.itemType = LogItemType.BLOOD_SUGAR
                    }
                )

                "Measurement" -> {
                    // Measurement gets a submenu built only from Temperature and Hip waist ratio
                    // children; it is added even when no child matches, leaving the submenu empty.
                    val measurementItem = LogMainItem().apply {
                        icon = R.drawable.ic_measurement
                        title = requireContext().getString(R.string.body_measurement)
                        itemType = LogItemType.BODY_MEASUREMENT
                    }
                    for (child in item.child_data) {
                        val childTitle = child.title
                        if (childTitle == "Temperature") {
                            measurementItem.subMenu.add(LogMainItem().apply {
                                icon = R.drawable.ic_thermometer_card
                                title = requireContext().getString(R.string.temperature)
                                itemType = LogItemType.BODY_TEMPERATURE
                            })
                        } else if (childTitle == "Hip waist ratio") {
                            measurementItem.subMenu.add(LogMainItem().apply {
                                icon = R.drawable.ic_hip_to_waist_log
                                title = requireContext().getString(R.string.waist_n_hip)
                                itemType = LogItemType.WAIST_TO_HIP_RATIO
                            })
                        }
                    }
                    sheetItems.add(measurementItem)
                }

                "Meal" -> sheetItems.add(
                    LogMainItem().apply {
                        this.icon = R.drawable.ic_meal
                        this.title = requireContext().getString(R.string.meal)
                        this.itemType = LogItemType.MEAL
                    }
                )

                "Water" -> sheetItems.add(
                    LogMainItem().apply {
                        this.icon = R.drawable.ic_water
                        this.title = requireContext().getString(R.string.water)
                        this.itemType = LogItemType.WATER
                    }
                )

                "Lab Reports" -> {
                    // Lab reports are offered only when the preference is unset or set to "add".
                    val preferenceString = getPref().getLab_report_access()
                    // continue skips only this condition and the loop goes on with the next one.
                    // The comparison with "add" is case-sensitive.
                    if (!preferenceString.isNullOrEmpty() &&
                        !getPref().getLab_report_access().equals("add", false)
                    ) continue
                    sheetItems.add(
                        LogMainItem().apply {
                            this.icon = R.drawable.ic_lab_reports_log
                            this.title = requireContext().getString(R.string.lab_report)
                            this.itemType = LogItemType.LAB_REPORTS
                        }
                    )
                }

                "Infusion Site" -> sheetItems.add(
                    LogMainItem().apply {
                        this.icon = R.drawable.ic_injection
                        this.title = requireContext().getString(R.string.infusion_site)
                        this.itemType = LogItemType.INFUSION_SITE
                    }
                )

                "Pulse Oximetry" -> sheetItems.add(
                    LogMainItem().apply {
                        this.icon = R.drawable.ic_pulse_oximetry
                        this.title = requireContext().getString(R.string.title_pulse_oxymetry)
                        this.itemType = LogItemType.PULSE_OXIMETRY
                    }
                )

                "Blood Pressure" -> sheetItems.add(
                    LogMainItem().apply {
                        this.icon = R.drawable.ic_blood_pressure_card
                        this.title = requireContext().getString(R.string.blood_pressure)
                        this.itemType = LogItemType.BLOOD_PRESSURE
                    }
                )

                "Symptoms" -> sheetItems.add(
                    LogMainItem().apply {
                        this.icon = R.drawable.ic_symptoms
                        this.title = requireContext().getString(R.string.symptoms)
                        this.itemType = LogItemType.SYMPTOMS
                    }
                )

                "Temperature" -> sheetItems.add(
                    LogMainItem().apply {
                        this.icon = R.drawable.ic_body_temperature
                        this.title = requireContext().getString(R.string.temperature)
                        this.itemType = LogItemType.BODY_TEMPERATURE
                    }
                )

                else -> sheetItems.add(
                    LogMainItem().apply {
                        // Any title not matched above, Peak Flow or an unknown one, becomes a peak
                        // flow option.
                        this.icon = R.drawable.ic_peak_flow
                        this.title = requireContext().getString(R.string.peak_flow)
                        this.itemType = LogItemType.PEAKFLOW
                    }
                )
            }
        }

        // With streak tracking the sheet waits for the client record and opens on each emission,
        // using an empty ClientEntity for a null value; otherwise it opens at once with an empty
        // ClientEntity.
        if (viewModel.isStreakTrackingEnabled()) {
            viewModel.getClient().observe(viewLifecycleOwner) { client ->
                BottomSheetLoggingMain(
                    requireContext(),
                    sheetItems,
                    this,
                    client ?: ClientEntity(),
                    viewModel.getClientPhone()
                ).show()
            }
        } else {
            BottomSheetLoggingMain(
                requireContext(),
                sheetItems,
                this,
                ClientEntity(),
                viewModel.getClientPhone()
            ).show()
        }
        ElravoAnalytics().logDebugEvent("showLoggingBottomSheet: completed")
    }

    fun openLoggingSheet() {
        showLoggingBottomSheet()
    }

    /**
     * Asks for deleting a single food item of a meal entry.
     *
     * @param position The id of the food item.
     * @param item The diary item.
     */
    override fun onDiaryEntryUpdated(
        item: DiaryConsolidatedEntity,
        textView: TextView,
        position: Int,
        parentId: String?,
        title: String,
        quantity: Float?
    ) {
        // position is forwarded as the food item's id, and parentId tells which merged meal it
        // belongs to; the quantity is later compared exactly with the stored one.
        showDeleteAlert(
            item,
            text = title,
            mealItemIndex = position,
            parentId = parentId,
            deletedItemQuantity = quantity
        )
    }

    /**
     * Finishes the diary coach mark: restores the parent header, remembers that the
     * diary coach mark was shown and closes the spotlight.
     */
    internal fun finishCoachMark() {
        try {
            // The parent must be DiaryMainFragment; a failed cast or missing view lands in the
            // outer catch, which skips the rest, including recording the coach mark.
            val headerMenu = (parentFragment as DiaryMainFragment).requireView()
                .findViewById<ConstraintLayout>(R.id.clDiaryHeaderMenu)
            headerMenu.applyBackgroundColor(resources.getColor(R.color.white))
            // Failures while restoring the alpha of the three tab children are ignored, so the
            // coach mark still completes.
            try {
                (parentFragment as DiaryMainFragment).requireView()
                    .findViewById<CustomNavControl>(R.id.tbDiary).getChildAt(0).alpha = 1.0f
                (parentFragment as DiaryMainFragment).requireView()
                    .findViewById<CustomNavControl>(R.id.tbDiary).getChildAt(1).alpha = 1.0f
                (parentFragment as DiaryMainFragment).requireView()
                    .findViewById<CustomNavControl>(R.id.tbDiary).getChildAt(2).alpha = 1.0f
            } catch (_: Exception) {
            }
            // Appends ",diary" to the stored comma-separated list each time this runs.
            AppFlagsUtil.pref
                .setCoachmarks(AppFlagsUtil.pref.getCoachmarks() + ",diary")
            viewModel.refreshChatMessages()
            spotlight?.finish()
            // The reference is cleared 100 ms after finish is called.
            postDelayedTask(100) { spotlight = null }
        } catch (e: Exception) {
            logException(e)
        }
        ElravoAnalytics().logDebugEvent(DIARY_TAG + ": showCoachMark completed")
    }

    fun onLogItemSelected(item: LogMainItem) {
        // Every selection first sets the reminder interval on the ViewModel.
        viewModel.setReminderInterval(102)
        // Only these three types are handled here; any other type does nothing in this method.
        when (item.itemType) {
            // Body measurement opens a second sheet with the submenu built in
            // showLoggingBottomSheet.
            LogItemType.BODY_MEASUREMENT -> BottomSheetLoggingSubMenu(
                requireContext(),
                item.subMenu,
                this,
                viewModel.getClientPhone(),
                item.title
            ).show()

            // Temperature and hip-to-waist ratio open their logging activities directly.
            LogItemType.BODY_TEMPERATURE -> requireContext().startActivity(
                Intent(
                    requireContext(),
                    ActivityLogBodyTemperature::class.java
                )
            )

            LogItemType.WAIST_TO_HIP_RATIO -> requireContext().startActivity(
                Intent(
                    requireContext(),
                    ActivityLogHipToWaistRatio::class.java
                )
            )

            else -> {}
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {}

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Handles a long press on a diary item by asking for its deletion.
     *
     * @param position The position of the item.
     * @param item The diary item.
     * @param uid The view showing the name of the item.
     */
    override fun onDiaryEntryClick(
        position: Int,
        item: DiaryConsolidatedEntity,
        uid: TextView
    ) {
        val analytics = ElravoAnalytics()
        analytics.logDebugEvent(DIARY_TAG + ": long press , position:" + position + " type: " + item.activity_type)
        // Passive entries, recognized by activity type, the random passive meal type or the
        // isPassive flag, get an explanation dialog without a delete button.
        if (item.activity_type == "Steps passive"
            || item.activity_type == "Walking passive"
            || item.activity_type == "Running passive"
            || item.activity_type == "Cycling passive"
            || item.activity_type == "Yoga passive"
            || item.activity_type == "Swimming passive"
            || item.activity_type == "Workout passive"
            || item.meal_type == "random passive"
            || item.isPassive == true
        ) {
            showDeleteAlert(
                item,
                true,
                uid.text.toString(),
                isRandom = item.meal_type == "random passive"
            )
        } else if (item.log_type != DiaryLoggingType.MEAL.value) {
            // Other non-meal entries ask for confirmation. A long press on a meal deletes nothing
            // here; its food items go through onDiaryEntryUpdated.
            showDeleteAlert(
                item,
                text = uid.text.toString()
            )
        }
    }

    /**
     * Displays the delete alert dialog.
     * Passive entries can't be deleted, so only an explanation is shown for them.
     *
     * @param item The diary item.
     * @param isPassive Flag indicating whether the diary log is passive
     * @param text Name of the entry shown in the message
     * @param mealItemIndex Id of the selected food item
     * @param parentId  The parent id of the item if the item is a sub-item.
     * @param deletedItemQuantity Deleted item quantity
     * @param isRandom Flag indicating a random passive meal
     */
    private fun showDeleteAlert(
        item: DiaryConsolidatedEntity,
        isPassive: Boolean = false,
        text: String,
        mealItemIndex: Int? = null,
        parentId: String? = null,
        deletedItemQuantity: Float? = null,
        isRandom: Boolean = false
    ) {
        val analytics = ElravoAnalytics()
        analytics.logDebugEvent(DIARY_TAG + ": showDeleteAlert, " + text)
        val builder = AlertDialog.Builder(
            ContextThemeWrapper(
                requireContext(),
                R.style.SheetDialog
            )
        )
        builder.setTitle(R.string.delete_entry)
        // For passive entries the message is chosen in order: random meal, then passive pulse
        // oximetry, then the generic text for any type other than heart rate, blood pressure or
        // weight, and the vital text for those three. Example: a passive weight entry shows the
        // vital message.
        builder.setMessage(
            if (isPassive) {
                if (isRandom) getString(R.string.msg_delete_random)
                else if (item.isPassive == true && item.log_type == DiaryLoggingType.PULSE_OXIMETRY.value) getString(
                    R.string.cannot_delete_passive_pulse_oximetry
                )
                else if (item.log_type != DiaryLoggingType.HEART_RATE.value
                    && item.log_type != DiaryLoggingType.BLOOD_PRESSURE.value
                    && item.log_type != DiaryLoggingType.WEIGHT.value
                ) getString(R.string.can_not_delete_passive_item)
                else getString(R.string.can_not_delete_passive_vital)
            } else getString(R.string.delete_log_entry, text)
        ).setNegativeButton(
            if (isPassive) R.string.close else R.string.cancel
        ) { dialog, _ -> dialog.dismiss() }
        // Only non-passive entries get a Yes button, wired to handleLogDeletion.
        if (!isPassive) {
            builder.setPositiveButton(
                R.string.globals_yes,
                handleLogDeletion(item, mealItemIndex, parentId, text, deletedItemQuantity)
            )
        }
        builder.create().show()
    }

    override fun onDestroyView() {
        // Pairs with the registration in onViewCreated, so each new view registers the receiver
        // once.
        LocalBroadcastManager.getInstance(requireActivity())
            .unregisterReceiver(diaryRefreshReceiver)
        // A pending meal save's callbacks read the view, so they end with it.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    fun setFilterStartEndDate(filterStartDate: Date, filterEndDate: Date) {
        ElravoAnalytics().logDebugEvent(DIARY_TAG + ": setFilterStartEndDate started")
        // Called with the picked range; an active type filter stays in place.
        requireView().findViewById<TextView>(R.id.tvClear).setEnabled(true)
        showLoadingState()
        this.isDateFilterApplied = true
        // The end is stored as the start of the day after filterEndDate, making the picked last
        // day inclusive, while the label shows filterEndDate itself.
        defaultStartDate = formatUtcIso(filterStartDate)
        defaultEndDate = formatUtcIso(DateTime(filterEndDate).withTimeAtStartOfDay()
            .plusDays(1)
            .toDate())
        requireView().findViewById<ImageView>(R.id.imvCancelDate).setVisible()
        requireView().findViewById<ConstraintLayout>(R.id.layDateSelector)
            .setBackgroundResource(R.drawable.bg_rectangle_corner_8_solid_green)
        requireView().findViewById<TextView>(R.id.txvDateSelect).text =
            formatDateRange(filterStartDate, filterEndDate)
        // An active type filter is reapplied over the new range.
        if (this.isLogFilterApplied) {
            fetchDiaryFromDBWithFilter(templist.toTypedArray())
        } else {
            fetchDiaryFromDB()
        }
        ElravoAnalytics().logDebugEvent(DIARY_TAG + ": setFilterStartEndDate completed")
    }

    /**
     * Shows a loading state with a shimmer overlay and hides the main content.
     */
    private fun showLoadingState() {
        // Shimmer and content swap visibility; hideLoading reverses it.
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerDiary).setVisible()
        requireView().findViewById<NestedScrollView>(R.id.nsDiary).setGone()
    }

    /**
     * Hides the loading state and restores the main UI.
     * Finishes the swipe refresh animation if it is currently active.
     */
    internal fun hideLoading() {
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerDiary).setGone()
        requireView().findViewById<NestedScrollView>(R.id.nsDiary).setVisible()
        // Stops the pull-to-refresh indicator only if it is spinning.
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.srlDiary).isRefreshing()) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.srlDiary).stopRefreshing()
        }
    }

    /**
     * If the stk flag is enabled, observe the progress of the ViewModel.
     */
    internal fun checkCoachMarkState() {
        if (AppFlagsUtil.isStkEnabled()) {
            viewModel.isLoading().observe(viewLifecycleOwner) { }
        }
    }

    /**
     * Loads diary data from the server up to the current end date.
     * On success the diary is read from the database after a short delay;
     * otherwise the database is read only if the list is still empty.
     */
    internal fun loadDiaryData() {
        // Observed once per call, and the server sync takes the current exclusive end date. After
        // success the database read starts after 200 ms plus the 500 ms inside fetchDiaryFromDB.
        // On failure an already filled list is kept and only the shimmer is hidden.
        viewModel.getDiaryEntity(defaultEndDate).observeOnce(
            viewLifecycleOwner
        ) { entityData ->
            if (entityData.isSuccess) {
                val analytics = ElravoAnalytics()
                analytics.logDebugEvent(DIARY_TAG + ": loadDiaryData completed")
                this.postDelayedTask(200) { fetchDiaryFromDB() }
            } else {
                val diaryRv: RecyclerView = requireView().findViewById<RecyclerView>(R.id.rvDiary)
                // An empty list after a failed sync still gets a database read, so stored entries
                // appear.
                if (diaryRv.getAdapter()!!.getItemCount() == 0) {
                    fetchDiaryFromDB()
                } else {
                    hideLoading()
                }
            }
        }
    }

    /**
     * Fetches Diary data from database.
     */
    internal fun fetchDiaryFromDB() {
        // Runs 500 ms later and always reads the unfiltered range, replacing whatever LiveData
        // drove the list, a filtered one included.
        this.postDelayedTask(500) {
            activeDiaryLiveData?.removeObservers(viewLifecycleOwner)
            val diaryLiveData =
                viewModel.getDiaryForPeriod(defaultStartDate, defaultEndDate)
            activeDiaryLiveData = diaryLiveData
            // Every later database change in the range runs updateUI and its merge passes again.
            diaryLiveData.observe(viewLifecycleOwner) { updateUI(it) }
        }
    }

    /**
     * Reloads the Diary list with filters from DB
     */
    private fun fetchDiaryFromDBWithFilter(filter: Array<String>) {
        ElravoAnalytics().logDebugEvent("$DIARY_TAG: fetchDiaryFromDBWithFilter started")
        // Runs at once, unlike fetchDiaryFromDB, and swaps the active LiveData the same way;
        // filter holds the server type keys from templist.
        activeDiaryLiveData?.removeObservers(viewLifecycleOwner)
        viewModel.getDiaryForTypes(defaultStartDate, defaultEndDate, filter)
            .also { activeDiaryLiveData = it }
            .observe(viewLifecycleOwner) {
                ElravoAnalytics().logDebugEvent("$DIARY_TAG: getConsolidatedDiaryFromDBWithFilters completed")
                updateUI(it)
            }
    }

    /**
     * Applies the checked log types of the filter list and reloads the diary.
     */
    fun setLogFilter() {
        val analytics = ElravoAnalytics()
        analytics.logDebugEvent(DIARY_TAG + ": setLogFilter started")
        // Enables Clear and switches the type box to the applied style before the checked entries
        // are read.
        requireView().findViewById<TextView>(R.id.tvClear).setEnabled(true)
        isLogFilterApplied = true
        showLoadingState()
        requireView().findViewById<ImageView>(R.id.imvCancelType).setVisible()
        requireView().findViewById<ConstraintLayout>(R.id.layType)
            .setBackgroundResource(R.drawable.bg_rectangle_corner_8_solid_green)
        // The green background is cast to GradientDrawable so its stroke can be recolored below.
        val background =
            requireView().findViewById<ConstraintLayout>(R.id.layType).background as GradientDrawable
        requireView().findViewById<ImageView>(R.id.imvType).setGone()
        requireView().findViewById<TextView>(R.id.txvType).text = ""
        // templist and the label are rebuilt from scratch; pos counts the recognized checked
        // entries.
        templist.clear()
        var pos = 0
        for (item: DiaryFilterItem in filterList) {
            if (item.isChecked) {
                // Each recognized title appends its icon and colored name and adds its server
                // keys, and the first one also sets the stroke and close icon to its color. Titles
                // without a branch here are skipped.
                when (item.filterItem) {
                    "Weight" -> {
                        // Each entry appends a space first, so the label starts with a space and
                        // entries are space-separated.
                        requireView().findViewById<TextView>(R.id.txvType).append(" ")
                        pos++
                        templist.add("weight")
                        requireView().findViewById<TextView>(R.id.txvType)
                            .appendDrawable(R.drawable.ic_weight_filter)
                        requireView().findViewById<TextView>(R.id.txvType)
                            .appendColoredText(R.string.weight, R.color.black_01)
                        if (pos == 1) {
                            background.setStroke(
                                requireContext().dpToPixels(0.5f),
                                resources.getColor(R.color.black_01)
                            )
                            requireView().findViewById<ImageView>(R.id.imvCancelType)
                                .setImageResource(R.drawable.ic_close_black_01)
                        }
                    }

                    "Activity" -> {
                        requireView().findViewById<TextView>(R.id.txvType).append(" ")
                        pos++
                        templist.add("activity")
                        requireView().findViewById<TextView>(R.id.txvType)
                            .appendDrawable(R.drawable.ic_activity_filter)
                        requireView().findViewById<TextView>(R.id.txvType)
                            .appendColoredText(R.string.activity, R.color.blue_1)
                        if (pos == 1) {
                            background.setStroke(
                                requireContext().dpToPixels(0.5f),
                                resources.getColor(R.color.blue_1)
                            )
                            requireView().findViewById<ImageView>(R.id.imvCancelType)
                                .setImageResource(R.drawable.ic_close_blue)
                        }
                    }

                    "Blood Sugar" -> {
                        requireView().findViewById<TextView>(R.id.txvType).append(" ")
                        pos++
                        templist.add("blood_sugar")
                        requireView().findViewById<TextView>(R.id.txvType)
                            .appendDrawable(R.drawable.ic_blood_sugar_filter)
                        requireView().findViewById<TextView>(R.id.txvType)
                            .appendColoredText(R.string.blood_sugar, R.color.red_1)
                        if (pos == 1) {
                            background.setStroke(
                                requireContext().dpToPixels(0.5f),
                                resources.getColor(R.color.red_1)
                            )
                            requireView().findViewById<ImageView>(R.id.imvCancelType)
                                .setImageResource(R.drawable.ic_close_red_1)
                        }
                    }

                    "Measurement" -> {
                        requireView().findViewById<TextView>(R.id.txvType).append(" ")
                        // Measurement counts once in pos but adds two server keys.
                        pos++
                        templist.add("body_temperature")
                        templist.add("hip_waist")
                        requireView().findViewById<TextView>(R.id.txvType)
                            .appendDrawable(R.drawable.ic_body_measurement_filter)
                        requireView().findViewById<TextView>(R.id.txvType)
                            .appendColoredText(R.string.body_measurement, R.color.teal_4)
                        if (pos == 1) {
                            background.setStroke(
                                requireContext().dpToPixels(0.5f),
                                resources.getColor(R.color.teal_4)
                            )
                            requireView().findViewById<ImageView>(R.id.imvCancelType)
                                .setImageResource(R.drawable.ic_close_teal_4)
                        }
                    }

                    "Meal" -> {
                        requireView().findViewById<TextView>(R.id.txvType).append(" ")
                        pos++
                        templist.add("meal")
                        requireView().findViewById<TextView>(R.id.txvType)
                            .appendDrawable(R.drawable.ic_meal_filter)
                        requireView().findViewById<TextView>(R.id.txvType)
                            .appendColoredText(R.string.meal, R.color.yellow_2)
                        if (pos == 1) {
                            background.setStroke(
                                requireContext().dpToPixels(0.5f),
                                resources.getColor(R.color.yellow_2)
                            )
                            requireView().findViewById<ImageView>(R.id.imvCancelType)
                                .setImageResource(R.drawable.ic_close_yellow)
                        }
                    }

                    "Steps" -> {
                        requireView().findViewById<TextView>(R.id.txvType).append(" ")
                        pos++
                        templist.add("steps")
                        requireView().findViewById<TextView>(R.id.txvType)
                            .appendDrawable( R.drawable.ic_step_filter )
                        requireView().findViewById<TextView>(R.id.txvType)
                            .appendColoredText(R.string.steps, R.color.blue_1)
                        if (pos == 1) {
                            background.setStroke(
                                requireContext().dpToPixels(0.5f),
                                resources.getColor(R.color.blue_1)
                            )
                            requireView().findViewById<ImageView>(R.id.imvCancelType)
                                .setImageResource(R.drawable.ic_close_steps)
                        }
                    }

                    "Water" -> {
                        requireView().findViewById<TextView>(R.id.txvType).append(" ")
                        pos++
                        templist.add("water")
                        requireView().findViewById<TextView>(R.id.txvType)
                            .appendDrawable( R.drawable.ic_water_filter )
                        requireView().findViewById<TextView>(R.id.txvType)
                            .appendColoredText(R.string.water, R.color.blue_7)
                        if (pos == 1) {
                            background.setStroke(
                                requireContext().dpToPixels(0.5f),
                                resources.getColor(R.color.blue_7)
                            )
                            requireView().findViewById<ImageView>(R.id.imvCancelType)
                                .setImageResource(R.drawable.ic_close_blue_7)
                        }
                    }

                    "Peak Flow" -> {
                        requireView().findViewById<TextView>(R.id.txvType).append(" ")
                        pos++
                        templist.add("peak_flow")
                        requireView().findViewById<TextView>(R.id.txvType)
                            .appendDrawable(R.drawable.ic_peak_flow_filter)
                        requireView().findViewById<TextView>(R.id.txvType)
                            .appendColoredText(R.string.peak_flow, R.color.green_7)
                        if (pos == 1) {
                            background.setStroke(
                                requireContext().dpToPixels(0.5f),
                                resources.getColor(R.color.green_7)
                            )
                            requireView().findViewById<ImageView>(R.id.imvCancelType)
                                .setImageResource(R.drawable.ic_close_green_7)
                        }
                    }

                    "Lab Reports" -> {
                        requireView().findViewById<TextView>(R.id.txvType).append(" ")
                        pos++
                        val labReportList = listOf(
                            "hba1c",
                            "egfr",
                            "urine_creatinine",
                            "serum_uric_acid",
                            "urine_uric_acid",
                            "blood_urea",
                            "urine_albumin",
                            "haemoglobin",
                            "bnp",
                            "nt_pro_bnp",
                            "ige",
                            "feno_test",
                            "pulse_oximetry",
                            "cbc_rbc",
                            "cbc_mch",
                            "cbc_platelet_volume",
                            "cbc_esr",
                            "cbc_hematocrit",
                            "cbc_wbc",
                            "cbc_rdw",
                            "cbc_wbc_differential",
                            "cholesterol",
                            "thyroid_function",
                            "electrolytes",
                            "coagulation_factor",
                            "spirometry",
                            "eosinophil_count",
                            "urine_protein",
                            "urine_glucose",
                            "pappa",
                            "inhibin_a",
                            "estriol",
                            "free_beta_hcg",
                            "afp"
                        )

                        // Lab Reports adds every key of the list above to the filter.
                        templist.addAll(labReportList)

                        requireView().findViewById<TextView>(R.id.txvType)
                            .appendDrawable(R.drawable.ic_labreport_filter)
                        requireView().findViewById<TextView>(R.id.txvType)
                            .appendColoredText(R.string.lab_report, R.color.purple_4)
                        if (pos == 1) {
                            background.setStroke(
                                requireContext().dpToPixels(0.5f),
                                resources.getColor(R.color.purple_4)
                            )
                            requireView().findViewById<ImageView>(R.id.imvCancelType)
                                .setImageResource(R.drawable.ic_close_purple_4)
                        }
                    }

                    "Infusion Site" -> {
                        requireView().findViewById<TextView>(R.id.txvType).append(" ")
                        pos++
                        templist.add("infusion_site")
                        requireView().findViewById<TextView>(R.id.txvType)
                            .appendDrawable( R.drawable.ic_picture_in_picture )
                        requireView().findViewById<TextView>(R.id.txvType)
                            .appendColoredText(R.string.infusion_site, R.color.cyan_2)
                        if (pos == 1) {
                            background.setStroke(
                                requireContext().dpToPixels(0.5f),
                                resources.getColor(R.color.cyan_2)
                            )
                            requireView().findViewById<ImageView>(R.id.imvCancelType)
                                .setImageResource(R.drawable.ic_close_cyan_2)
                        }
                    }

                    "Blood Pressure" -> {
                        requireView().findViewById<TextView>(R.id.txvType).append(" ")
                        pos++
                        templist.add("blood_pressure")
                        requireView().findViewById<TextView>(R.id.txvType)
                            .appendDrawable(R.drawable.ic_blood_pressure_filter)
                        requireView().findViewById<TextView>(R.id.txvType)
                            .appendColoredText(R.string.blood_pressure, R.color.pink_2)
                        if (pos == 1) {
                            background.setStroke(
                                requireContext().dpToPixels(0.5f),
                                resources.getColor(R.color.pink_2)
                            )
                            requireView().findViewById<ImageView>(R.id.imvCancelType)
                                .setImageResource(R.drawable.ic_close_pink_2)
                        }
                    }

                    "Symptoms" -> {
                        requireView().findViewById<TextView>(R.id.txvType).append(" ")
                        pos++
                        templist.add("symptoms")
                        requireView().findViewById<TextView>(R.id.txvType)
                            .appendDrawable(R.drawable.ic_symptoms_filter)
                        requireView().findViewById<TextView>(R.id.txvType)
                            .appendColoredText(R.string.symptoms, R.color.teal_3)
                        if (pos == 1) {
                            background.setStroke(
                                requireContext().dpToPixels(0.5f),
                                resources.getColor(R.color.teal_3)
                            )
                            requireView().findViewById<ImageView>(R.id.imvCancelType)
                                .setImageResource(R.drawable.ic_close_teal_2)
                        }
                    }

                    else -> {}
                }
            }
        }

        // When no recognized entry was checked, the filter is undone and the unfiltered diary is
        // loaded instead.
        if (templist.isEmpty()) {
            showLoadingState()
            if (!isDateFilterApplied) {
                requireView().findViewById<TextView>(R.id.tvClear).setEnabled(false)
            }
            resetTypeFilterUi()
            rebuildFilterList()
            fetchDiaryFromDB()
            return
        }
        // Several types selected: use the neutral style.
        if (pos > 1) {
            // Example: Weight then Meal checked gives pos 2, so the black_01 stroke set for Weight
            // is replaced by blue_1 with the blue close icon.
            background.setStroke(
                requireContext().dpToPixels(0.5f),
                resources.getColor(R.color.blue_1)
            )
            requireView().findViewById<ImageView>(R.id.imvCancelType)
                .setImageResource(R.drawable.ic_close_blue)
        }
        // templist holds every key by now, such as weight and meal for the example above.
        fetchDiaryFromDBWithFilter(templist.toTypedArray())
        val completedAnalytics = ElravoAnalytics()
        completedAnalytics.logDebugEvent(DIARY_TAG + ": setLogFilter completed")
    }

    /**
     * Applies the "Steps" filter and remembers it for later refreshes.
     */
    fun applyStepsFilter() {
        try {
            // The flag is set first so a later refresh reapplies Steps. Any exception, such as
            // requireView throwing when there is no view, is logged.
            applyStepsFilterOnStart = true
            ElravoAnalytics().logDebugEvent(DIARY_TAG + ": applyStepsFilter")
            rebuildFilterList()
            // Index 0 is Steps after rebuildFilterList.
            filterList[0].isChecked = true
            setLogFilter()
        } catch (ex: Exception) {
            logException(ex)
        }
    }

    /**
     * Refreshes the diary when the fragment becomes visible again and a refresh is pending.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        // Unlike onResume, this waits 500 ms and always reloads unfiltered, without reading
        // applyStepsFilterOnStart.
        if (!hidden && shouldRefresh) {
            showLoadingState()
            shouldRefresh = false
            Handler().postDelayedAction(500) {
                // The fragment's view may be gone when the delayed action runs.
                if (view == null) return@postDelayedAction
                requireView().findViewById<ImageView>(R.id.imvCancelType).setGone()
                requireView().findViewById<ImageView>(R.id.imvCancelDate).setGone()
                requireView().findViewById<ConstraintLayout>(R.id.layType)
                    .setBackgroundResource(R.drawable.bg_rectangle_corner_8_solid_grey)
                requireView().findViewById<ConstraintLayout>(R.id.layDateSelector)
                    .setBackgroundResource(R.drawable.bg_rectangle_corner_8_solid_grey)
                rebuildFilterList()
                resetDefaultDates()
                fetchDiaryFromDB()
            }
        }
    }

    /**
     * Returns the confirm action of the delete dialog.
     * Lab reports and other logs are deleted on the server; for meals either a single
     * food item is removed or, if it is the last one, the whole meal log is deleted.
     *
     * @param item The diary item to delete.
     * @param mealItemIndex The id of the food item to delete, if any.
     * @param parentId The meal log id of the food item, if it is a sub-item.
     * @param text The name of the entry.
     * @param deletedItemQuantity The quantity of the food item to delete.
     */
    fun handleLogDeletion(
        item: DiaryConsolidatedEntity,
        mealItemIndex: Int?,
        parentId: String?,
        text: String,
        deletedItemQuantity: Float?
    ): DialogInterface.OnClickListener = DialogInterface.OnClickListener { dialog, _ ->
        // Determine the server-side sub-path based on the log type
        var subPath = when (item.log_type.toString().trim()) {
            // Lab report log types map to the server path of their LabReportType; anything else
            // falls to the empty default.
            DiaryLoggingType.HBA1C.value -> {
                LabReportType.HBA1C.serverUrlPath
            }

            DiaryLoggingType.EGFR.value -> {
                LabReportType.EGFR.serverUrlPath
            }

            DiaryLoggingType.URINEURINE_CREATININE.value -> {
                LabReportType.URINECREATININE.serverUrlPath
            }

            DiaryLoggingType.SERUM_URIC_ACID.value -> {
                LabReportType.SERUMURICACID.serverUrlPath
            }

            DiaryLoggingType.URINE_URIC_ACID.value -> {
                LabReportType.URINEURICACID.serverUrlPath
            }

            DiaryLoggingType.BLOOD_UREA.value -> {
                LabReportType.BLOODUREA.serverUrlPath
            }

            DiaryLoggingType.URINE_ALBUMIN.value -> {
                LabReportType.URINEALBUMIN.serverUrlPath
            }

            DiaryLoggingType.HAEMOGLOBIN.value -> {
                LabReportType.HAEMOGLOBIN.serverUrlPath
            }

            DiaryLoggingType.BNP.value -> {
                LabReportType.BNP.serverUrlPath
            }

            DiaryLoggingType.NT_PRO_BNP.value -> {
                LabReportType.NTPROBNP.serverUrlPath
            }

            DiaryLoggingType.IGE.value -> {
                LabReportType.IGE.serverUrlPath
            }

            DiaryLoggingType.FENO_TEST.value -> {
                LabReportType.EXHALEDNITRICOXIDEFENO.serverUrlPath
            }

            DiaryLoggingType.PULSE_OXIMETRY.value -> {
                LabReportType.PULSEOXIMETRY.serverUrlPath
            }

            DiaryLoggingType.CBC_RBC.value -> {
                LabReportType.RBCCOUNT.serverUrlPath
            }

            DiaryLoggingType.CBC_MCHC.value -> {
                LabReportType.MCHC.serverUrlPath
            }

            DiaryLoggingType.CBC_MCV.value -> {
                LabReportType.MCV.serverUrlPath
            }

            DiaryLoggingType.CBC_MCH.value -> {
                LabReportType.MCH.serverUrlPath
            }

            DiaryLoggingType.CBC_PLATELET_VOLUME.value -> {
                LabReportType.MPV.serverUrlPath
            }

            DiaryLoggingType.CBC_PLATELET_COUNT.value -> {
                LabReportType.PLATELETCOUNT.serverUrlPath
            }

            DiaryLoggingType.CBC_ESR.value -> {
                LabReportType.ESR.serverUrlPath
            }

            DiaryLoggingType.CBC_HEMATOCRIT.value -> {
                LabReportType.HEMATOCRIT.serverUrlPath
            }

            DiaryLoggingType.CBC_WBC.value -> {
                LabReportType.WBCCOUNT.serverUrlPath
            }

            DiaryLoggingType.SERUM_CREATININE.value -> {
                LabReportType.SERUMCREATININE.serverUrlPath
            }

            DiaryLoggingType.CBC_RDW.value -> {
                LabReportType.RDW.serverUrlPath
            }

            DiaryLoggingType.CBC_WBC_DIFFERENTIAL.value -> {
                LabReportType.WBCDIFFERENTIALCOUNT.serverUrlPath
            }

            DiaryLoggingType.CHOLESTEROL.value -> {
                LabReportType.CHOLESTROL.serverUrlPath
            }

            DiaryLoggingType.THYROID_FUNCTION.value -> {
                LabReportType.THYROIDFUNCTION.serverUrlPath
            }

            DiaryLoggingType.ELECTROLYTES.value -> {
                LabReportType.ELECTROLYTES.serverUrlPath
            }

            DiaryLoggingType.COAGULATION_FACTOR.value -> {
                LabReportType.COAGULATIONFACTOR.serverUrlPath
            }

            DiaryLoggingType.SPIROMETRY.value -> {
                LabReportType.SPIROMETRY.serverUrlPath
            }

            DiaryLoggingType.EOSINOPHIL_COUNT.value -> {
                LabReportType.EOSINOPHILCOUNT.serverUrlPath
            }

            DiaryLoggingType.LIVER_ENZYMES.value -> {
                LabReportType.LIVER_ENZYMES.serverUrlPath
            }

            DiaryLoggingType.CARDIAC_TROPONIN.value -> {
                LabReportType.CARDIAC_TROPONIN.serverUrlPath
            }

            DiaryLoggingType.SIX_MWT.value -> {
                LabReportType.SIX_MWT.serverUrlPath
            }

            DiaryLoggingType.INR.value -> {
                LabReportType.INTERNATIONAL_NORMALISED_RATIO.serverUrlPath
            }

            DiaryLoggingType.IRON_STATUS.value -> {
                LabReportType.IRON_STATUS.serverUrlPath
            }

            DiaryLoggingType.BILIRUBIN.value -> {
                LabReportType.BILIRUBIN.serverUrlPath
            }

            DiaryLoggingType.AFP.value -> {
                LabReportType.ALPHAFETOPROTEIN_AFP.serverUrlPath
            }

            DiaryLoggingType.FREE_BETA_HCG.value -> {
                LabReportType.FREE_BETA_HCG.serverUrlPath
            }

            DiaryLoggingType.ESTRIOL.value -> {
                LabReportType.ESTRIOL_FREE.serverUrlPath
            }

            DiaryLoggingType.INHIBIN_A.value -> {
                LabReportType.INHIBIN_A.serverUrlPath
            }

            DiaryLoggingType.PAPPA.value -> {
                LabReportType.PAPPA.serverUrlPath
            }

            DiaryLoggingType.URINE_GLUCOSE.value -> {
                LabReportType.URINE_GLUCOSE.serverUrlPath
            }

            DiaryLoggingType.URINE_PROTEIN.value -> {
                LabReportType.URINE_PROTEIN.serverUrlPath
            }

            DiaryLoggingType.FSH.value -> {
                LabReportType.FSH.serverUrlPath
            }

            DiaryLoggingType.AMH.value -> {
                LabReportType.AMH.serverUrlPath
            }

            DiaryLoggingType.ESTRADIOL.value -> {
                LabReportType.ESTRADIOL.serverUrlPath
            }

            DiaryLoggingType.INHIBIN_B.value -> {
                LabReportType.INHIBIN_B.serverUrlPath
            }

            DiaryLoggingType.AFC.value -> {
                LabReportType.ANTRAL_FOLLICULAR_COUNT.serverUrlPath
            }

            DiaryLoggingType.BLOOD_UREA_NITROGEN.value -> {
                LabReportType.BLOOD_UREA_NITROGEN.serverUrlPath
            }

            DiaryLoggingType.CRP.value -> {
                LabReportType.CRP.serverUrlPath
            }

            DiaryLoggingType.Albumin.value -> {
                LabReportType.ALBUMIN.serverUrlPath
            }

            DiaryLoggingType.RF.value -> {
                LabReportType.RF.serverUrlPath
            }

            DiaryLoggingType.AntiCCP.value -> {
                LabReportType.AntiCCP.serverUrlPath
            }

            DiaryLoggingType.ANA.value -> {
                LabReportType.ANA.serverUrlPath
            }

            else -> {
                ""
            }
        }
        // Logs without a lab report path use their type as path; CBC reports keep their path as parent.
        var parentPath = ""
        var cbcType = "cbc"
        // Example: a non-lab type such as blood_sugar gets subPath "bloodsugar" and no parent; a
        // cbc type keeps its path as parentPath with cbcType "cbc"; other lab reports keep only
        // subPath.
        if (subPath == "") {
            subPath = item.log_type.toString().replace("_", "").trim()
            cbcType = ""
        } else if (item.log_type != null && item.log_type!!.contains("cbc")) {
            parentPath = subPath
        } else {
            cbcType = ""
        }
        showLoadingState()
        // Meals reload the day's diary first. A meal with null food_data sends nothing to the
        // server, but the refresh broadcast below still goes out.
        if (item.log_type!! == LoggingType.MEAL.value) {
            viewModel.fetchDiaryForDate(item.log_date, item.log_type!!)
            val foodData = item.food_data
            if (foodData != null) {
                val mealList = Gson().fromJson<ArrayList<FoodItemWithLanguage>>(
                    foodData,
                    object : TypeToken<ArrayList<FoodItemWithLanguage>>() {}.type
                )!!
                // Food items belonging to the same meal log as the selected one.
                val unDeleteList = ArrayList<FoodItemWithLanguage>()
                // An empty parentId means the food item belongs to the bucket entry itself, whose
                // items addToMainItem never tagged; otherwise only items tagged with that merged
                // meal's diary id count.
                if (parentId.isNullOrEmpty()) {
                    for (food in mealList) {
                        if (food.mealLogDiaryId.isNullOrEmpty()) unDeleteList.add(food)
                    }
                } else {
                    for (food in mealList) {
                        if (food.mealLogDiaryId.equals(parentId, false)) unDeleteList.add(food)
                    }
                }
                // The meal to update is the merged meal named by parentId, or else the bucket
                // entry itself.
                val idForFetch = if (parentId.isNullOrEmpty()) item.id else parentId

                // Example: with two undeleted items in that meal, only the chosen one is marked
                // deleted; with one left, the whole meal log is deleted.
                if (unDeleteList.count { it.is_deleted != true } > 1) {
                    // More items remain, so only the selected item is removed from the meal.
                    updateMealItemOnDeleteOnServer(
                        idForFetch!!,
                        mealItemIndex,
                        text,
                        deletedItemQuantity
                    )
                } else {
                    // This is the last item, so the entire meal log is deleted.
                    var parentLogId = unDeleteList.firstOrNull()?.mealLogId?.toInt() ?: 0
                    // When the food items carry no usable log id, the diary entry's own item_id is
                    // used.
                    if (parentLogId < 1) {
                        parentLogId = item.item_id?.toInt() ?: 0
                    }
                    // loadDiaryData runs on every emission of the result.
                    viewModel.fetchLoggedItem(
                        subPath,
                        parentLogId.toString(),
                        parentPath,
                        cbcType
                    ).observe(this) { loadDiaryData() }
                }
            }
        } else {
            // Non-meal entries go to the server with their item_id and the paths computed above.
            viewModel.fetchLoggedItem(
                subPath,
                item.item_id.toString(),
                parentPath,
                cbcType
            ).observe(this) { loadDiaryData() }
        }

        // Broadcasts only while attached; the receiver flags a refresh for a later resume or
        // unhide.
        if (isAdded) LocalBroadcastManager.getInstance(requireContext())
            .sendBroadcast(Intent("intent_diary_refresh_receiver"))
        // The dialog closes once the requests are started, not when they finish.
        dialog.cancel()
    }

    /**
     * Divides the 300 ms base duration in expandItem; 0.8 gives 375 ms.
     */
    private var animationPlaybackSpeed = 0.8

    /**
     * Marks a single food item of a meal as deleted and submits the updated meal log to the server.
     *
     * @param id The diary id of the meal log.
     * @param position The id of the food item to be deleted.
     * @param text The displayed name of the food item to be deleted.
     * @param deletedQuantity The quantity of the food item to be deleted.
     */
    internal fun updateMealItemOnDeleteOnServer(
        id: String,
        position: Int?,
        text: String,
        deletedQuantity: Float?
    ) {
        ElravoAnalytics().logDebugEvent("$DIARY_TAG: updateMealItemOnDeleteOnServer started")
        // Reads the meal's diary entry once and rebuilds it as a LoggedMealItem, submitted after
        // the chosen food item is marked.
        viewModel.getDiaryById(id).observeOnce(viewLifecycleOwner) { item ->
            // Create a new LoggedMealItem object and populate its fields with data from the diary item.
            val loggedMealItem = LoggedMealItem()
            // Header fields are copied from the diary entry, and missing values fall back to 0,
            // empty strings or 0.0.
            loggedMealItem.id = item.item_id?.toLong() ?: 0L
            loggedMealItem.logDate = item.log_date?.let { formatUtcIso(it) } ?: ""
            loggedMealItem.setCreatedAt(item.created_at.toString())
            loggedMealItem.setActive(item.is_active)
            loggedMealItem.setDeleted(item.is_deleted)
            loggedMealItem.isSuggestion = item.is_suggestion
            loggedMealItem.setUnit(item.unit ?: "")
            loggedMealItem.mealType = item.meal_type ?: ""
            var totalValue = 0f
            // An unparseable quantity or value is ignored, leaving the defaults; value is computed
            // again below anyway.
            try {
                loggedMealItem.quantity = item.quantity?.toFloat() ?: 0.0f
                loggedMealItem.value = item.value?.toFloat() ?: 0.0f
            } catch (_: Exception) {
            }

            // Map the food data of the item to a list of MealItems, marking the item to be deleted.
            val mealItemList = ArrayList<MealItems>()
            val itemList = Gson().fromJson<ArrayList<FoodItemWithLanguage>>(
                item.food_data ?: "",
                object : TypeToken<ArrayList<FoodItemWithLanguage>>() {
                }.type
            )!!

            for (food: FoodItemWithLanguage in itemList) {
                val mealItems = MealItems()
                // Every food item needs a name, unit, quantity and value, or the !! throws.
                mealItems.foodItem = food.food_item!!
                mealItems.unit = food.unit!!
                mealItems.quantity = food.quantity!!
                mealItems.value = food.value!!
                mealItems.trackId = food.track_id
                mealItems.id = food.id
                mealItems.isDeleted = food.is_deleted

                // Three checks must all pass: the food id equals position, the localized name
                // equals text, and the quantity equals deletedQuantity exactly. Items failing any
                // check keep their stored deleted flag.
                if (position != null && food.id == position) {
                    val languageTranslations = food.language_translation
                    var localizedFoodItemName: String? = food.food_item
                    val currentLanguage = getPref().getLanguage()

                    // If not English, use the translated name; an empty name if no translation exists.
                    if (!languageTranslations.isNullOrEmpty() && getPref().getLanguage() != LanguageEnum.ENGLISH.value) {
                        // When translations exist and the language is not English, a missing
                        // translation leaves the name empty, so it cannot equal a non-empty text.
                        localizedFoodItemName = ""
                        for (translation in languageTranslations) {
                            if (currentLanguage == translation.id) {
                                localizedFoodItemName = translation.food_item
                                break
                            }
                        }
                    }

                    // Compare name and quantity to find the item to be deleted.
                    if (text == localizedFoodItemName) {
                        if (food.quantity == deletedQuantity) {
                            mealItems.isDeleted = true
                        }
                    }
                }

                // Every item stays in the submitted list; deletion is only a flag.
                mealItemList.add(mealItems)
            }

            loggedMealItem.foodData = mealItemList

            // trackId joins the current time in milliseconds with the Date's string form.
            loggedMealItem.trackId = "" + getCalendar().timeInMillis + getCalendar().time

            // Calculate the total value of the remaining food items.
            for (items in loggedMealItem.foodData) {
                if (items.isDeleted == false) {
                    totalValue = totalValue + items.value
                }
            }
            // The meal value becomes the sum over undeleted items only. Example: items worth 120,
            // 80 and 50 with the 80 one deleted give 170.
            loggedMealItem.value = totalValue

            // The subscription is kept in compositeDisposable, which onDestroyView clears.
            compositeDisposable.add(
                viewModel.submitLoggedItem(
                    loggedMealItem, LoggingType.MEAL.value
                ).subscribe(DiaryFragmentNewCallback(this, 1), DiaryFragmentNewCallback(this, 0))
            )
            ElravoAnalytics().logDebugEvent(DIARY_TAG + ": updateMealItemOnDeleteOnServer completed")
        }
    }

    companion object {
        /** A pull on the list reloads the diary from the server (DiaryFragmentNewCallback). */
        @JvmStatic
        fun onSwipeRefresh(fragment: DiaryFragmentNew) = with(fragment) {
            val analyticsSwipeRefresh = ElravoAnalytics()
            analyticsSwipeRefresh.logDebugEvent(DIARY_TAG + ": swipe refresh started")

            // Shows the shimmer and reloads the current date range through loadDiaryData.
            showLoadingState()
            loadDiaryData()
        }

        /** The meal without the deleted food item was saved (DiaryFragmentNewCallback 1). */
        @JvmStatic
        fun saveApiResponse(fragment: DiaryFragmentNew) = with(fragment) {
            hideLoading()
            // Posting true reaches the observer set in onViewCreated, which flags a refresh and
            // reads the database again.
            viewModel.getUpdateDiaryDataObservable().postValue(true)
        }

        /** The meal could not be saved (DiaryFragmentNewCallback 0). */
        @JvmStatic
        fun onApiError(fragment: DiaryFragmentNew) = fragment.hideLoading()
    }
}
