/*
 * Shows a bottom sheet with a horizontal strip of the days in the selected date's month and, below
 * it, the diary entries for the day that is centred or tapped. onViewCreated reads the date,
 * streak map and targets flag from the arguments, builds the day list and scrolls it so the
 * selected day sits in the centre. A snap or a tap sets selectedDate and calls loadDiaryData,
 * which updates the heading and observes the view model's diary LiveData for that day with
 * SwitchingObserver 1. The companion's onDiaryDataLoaded, marked for SwitchingObserver 1, merges
 * passive activity logs per source and meal logs per meal type within each day, then hands the
 * list to the diary adapter. selectedDate, diaryLiveData and both adapters are the state these
 * steps share.
 */
package elravo.care.features.diary.view.bottomsheets

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet2.BottomSheetLayoutListener
import app.callbacks.KeyDispatchListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Date
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import elravo.care.R
import elravo.care.analytics.ElravoAnalytics
import elravo.care.features.diary.data.FoodItemWithLanguage
import elravo.care.features.diary.realm.entity.DiaryConsolidatedEntity
import elravo.care.features.diary.realm.entity.StreakEntity
import elravo.care.features.diary.view.DiaryViewModel
import elravo.care.features.diary.view.adapter.DiaryListAdapter
import elravo.care.features.diary.view.adapter.StreaksDayWiseAdapter
import elravo.care.features.logging.data.LoggingType
import elravo.care.features.logging.data.MealLoggingSubType
import elravo.care.features.logging.data.SourceType
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.RVAdapterItemClickListenerForDiary
import elravo.care.utils.formatDateLocale
import elravo.care.utils.formatUtcIso
import elravo.care.utils.recordException
import elravo.care.utils.setGone
import elravo.care.utils.setVisible
import elravo.care.utils.theming.applyBackgroundColor
import elravo.care.utils.theming.applyBackgroundTint
import elravo.care.widgets.verticalValuePicker.OnSnapPositionChangeListener
import elravo.care.widgets.verticalValuePicker.SnapOnScrollListener
import elravo.care.widgets.verticalValuePicker.attachLinearSnapHelperWithoutKey
import app.callbacks2.SwitchingObserver

/**
 * Acts as the diary list's item-click listener and as the snap listener for the day strip; only
 * the snap callback does any work.
 */
class StreaksDayWiseBottomSheetFragment : BottomSheetDialogFragment(), RVAdapterItemClickListenerForDiary,
    OnSnapPositionChangeListener {
    companion object {
        /** Shows the entries of the selected day (SwitchingObserver 1). */
        fun onDiaryDataLoaded(fragment: StreaksDayWiseBottomSheetFragment, arrData: List<DiaryConsolidatedEntity>) = with(fragment) {
            // Shifts each log_date into the device's default zone first, so the per-day grouping
            // by formatDateLocale uses local calendar days; the entities are changed in place.
            arrData.forEach { item -> item.log_date = DateTime(item.log_date).withZone(DateTimeZone.getDefault()).toDate() }
            // mergedList is the same list object as arrData, cast to ArrayList, so every removal
            // below drops a merged entry from what the adapter finally shows.
            var mergedList = arrData as ArrayList<DiaryConsolidatedEntity>
            // Process data to handle wearable items
            val groupData_passive: Map<String,
                    List<DiaryConsolidatedEntity>> =
                mergedList.groupBy { f ->
                    formatDateLocale(f.log_date!!) }


            // groupBy builds new per-day lists, so removing entries from mergedList while walking
            // a sublist does not disturb the loop; merging never crosses days because map is
            // rebuilt for each day.
            for (sublist in groupData_passive.values) {
                // Aggregate the passive activity logs of each day per source
                val aggregationLogs_passive: ArrayList<DiaryConsolidatedEntity> =
                    arrayListOf()

                sublist.forEach {
                    // log_type must be non-null for every entry, and activity_type for every
                    // ACTIVITY entry, or the !! throws; only activity_type "passive", case
                    // ignored, is merged.
                    if (it.log_type!! == LoggingType.ACTIVITY.value && it.activity_type!!.equals(
                            "passive",
                            true
                        )
                    ) {
                        aggregationLogs_passive.add(
                            it
                        )
                    }
                }


                val map: MutableMap<String, DiaryConsolidatedEntity> =
                    mutableMapOf()
                aggregationLogs_passive.forEach {
                    // subQuantity keeps each log's own quantity, because the first log of a source
                    // has its quantity overwritten by the running total.
                    it.subQuantity = it.quantity

                    // Logs fall into two buckets: APPLEHKIT, and GOOGLEFIT for every other source
                    // value. The first log of a bucket becomes its holder and lists itself in
                    // items; later logs add onto it and leave mergedList.
                    if (it.source == SourceType.APPLEHKIT.value) {
                        if (map.containsKey(SourceType.APPLEHKIT.value)) {
                            // Each added quantity is cut to whole sixtieths by truncating
                            // quantity*60: holder 2.0 plus 0.51 gives 0.51*60 = 30.6, truncated to
                            // 30, /60 = 0.5, total "2.5". The holder's own starting quantity is
                            // not truncated.
                            map[SourceType.APPLEHKIT.value]!!.quantity =
                                (map[SourceType.APPLEHKIT.value]!!.quantity!!.toDouble() + (it.quantity!!.toDouble()
                                    .times(60).toInt() / 60.0)).toString()

                            // value is summed without truncation, as a Double written back as a
                            // String.
                            map[SourceType.APPLEHKIT.value]!!.value =
                                (map[SourceType.APPLEHKIT.value]!!.value!!.toDouble()
                                        + (it.value!!.toDouble())).toString()
                            map[SourceType.APPLEHKIT.value]!!.items.add(it)

                            mergedList.remove(it)
                        } else {
                            it.items.add(it)
                            map[SourceType.APPLEHKIT.value] = it
                        }
                    } else {
                        if (map.containsKey(SourceType.GOOGLEFIT.value)) {
                            map[SourceType.GOOGLEFIT.value]!!.quantity =
                                (map[SourceType.GOOGLEFIT.value]!!.quantity!!.toDouble() + (it.quantity!!.toDouble()
                                    .times(
                                        60
                                    ).toInt() / 60.0)).toString()

                            map[SourceType.GOOGLEFIT.value]!!.value =
                                (map[SourceType.GOOGLEFIT.value]!!.value!!.toDouble()
                                        + (it.value!!.toDouble())).toString()
                            map[SourceType.GOOGLEFIT.value]!!.items.add(it)

                            mergedList.remove(it)
                        } else {
                            it.items.add(it)
                            map[SourceType.GOOGLEFIT.value] = it
                        }
                    }
                }
            }
            // Regrouped from mergedList after the passive merge, so removed activity logs are no
            // longer in these day lists.
            val groupData: Map<String,
                    List<DiaryConsolidatedEntity>> =
                mergedList.groupBy { f ->
                    formatDateLocale(f.log_date!!) }


            for (sublist in groupData.values) {
                // Merge the meals of the same type for each day
                val aggregationLogs_passive: ArrayList<DiaryConsolidatedEntity> =
                    arrayListOf()

                sublist.forEach {
                    if (it.log_type!! == LoggingType.MEAL.value){
                        aggregationLogs_passive.add(
                            it
                        )
                    }
                }


                val map: MutableMap<String, DiaryConsolidatedEntity> =
                    mutableMapOf()
                aggregationLogs_passive.forEach {
                        // meal_type is lowercased and compared with the four MealLoggingSubType
                        // values; a meal log of any other type is left as it is. The first log of
                        // a type on a day is the holder, later ones are folded into it by
                        // addToMainItem; unlike activity holders, its items list is not touched.
                        if (it.meal_type!!.lowercase() == MealLoggingSubType.BREAKFAST.value) {
                            if (map.containsKey(MealLoggingSubType.BREAKFAST.value)) {

                                addToMainItem(
                                    map,
                                    it,
                                    MealLoggingSubType.BREAKFAST.value, mergedList
                                )
                            } else {
                                map[MealLoggingSubType.BREAKFAST.value] = it
                            }
                        } else if (it.meal_type!!.lowercase() == MealLoggingSubType.LUNCH.value) {
                            if (map.containsKey(MealLoggingSubType.LUNCH.value)) {

                                addToMainItem(
                                    map,
                                    it,
                                    MealLoggingSubType.LUNCH.value, mergedList
                                )
                            } else {
                                map[MealLoggingSubType.LUNCH.value] = it
                            }
                        } else if (it.meal_type!!.lowercase() == MealLoggingSubType.SNACKS.value) {
                            if (map.containsKey(MealLoggingSubType.SNACKS.value)) {
                                addToMainItem(
                                    map,
                                    it,
                                    MealLoggingSubType.SNACKS.value, mergedList
                                )
                            } else {
                                map[MealLoggingSubType.SNACKS.value] = it
                            }
                        } else if (it.meal_type!!.lowercase() == MealLoggingSubType.DINNER.value) {
                            if (map.containsKey(MealLoggingSubType.DINNER.value)) {
                                addToMainItem(
                                    map,
                                    it,
                                    MealLoggingSubType.DINNER.value, mergedList
                                )
                            } else {
                                map[MealLoggingSubType.DINNER.value] = it
                            }
                        }


                }
            }
            // The adapter gets the trimmed list, and its emptiness picks between the scroll view
            // and the no-data text.
            diaryAdapter.setDiaryList(mergedList)
            when {
                mergedList.isNotEmpty() -> {
                    requireView().findViewById<NestedScrollView>(R.id.nsv).setVisible()
                    requireView().findViewById<TextView>(R.id.tvNoDataAvailable).setGone()
                }

                else -> {
                    requireView().findViewById<NestedScrollView>(R.id.nsv).setGone()
                    requireView().findViewById<TextView>(R.id.tvNoDataAvailable).setVisible()
                }

            }

            ElravoAnalytics().logDebugEvent("$TAG: loadDiaryData completed")
        }
    }

    /**
     * Created in onViewCreated with the month's days, so a position from a tap or snap maps
     * straight to a LocalDate.
     */
    private var daysListAdapter: StreaksDayWiseAdapter? = null

    /**
     * Today unless a "date" argument is given; changed by every tap or snap and read by
     * loadDiaryData.
     */
    private var selectedDate = LocalDate.now()

    // Formatters
    private val dateFormatter = DateTimeFormatter.ofPattern("dd")
    private val dayFormatter = DateTimeFormatter.ofPattern("EEE")
    private val monthFormatter = DateTimeFormatter.ofPattern("MMM")
    private lateinit var diaryAdapter: DiaryListAdapter

    /**
     * Read from arguments, passed to StreaksDayWiseAdapter and sent with each diary query.
     */
    private var targetsEnabled = false

    private val viewModelObj by activityViewModels<DiaryViewModel>()
    private val TAG = "StreaksDayWiseBottomSheetFragment"
    /**
     * Streak data from the arguments, passed unchanged to StreaksDayWiseAdapter.
     */
    private var dataGoals = HashMap<Long, StreakEntity>()
    /**
     * The LiveData currently observed, kept so loadDiaryData can detach it before observing a new
     * day; without that, results for an earlier day could still reach the list.
     */
    private var diaryLiveData: LiveData<*>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.streaks_day_wise_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ElravoAnalytics().logDebugEvent("$TAG: onViewCreated")
        ElravoAnalytics().logDebugEvent("$TAG: setBundleData started")
        arguments?.let {
            // Arguments are cast without checks: "date" must hold a LocalDate and "streaksData" a
            // HashMap<Long, StreakEntity>; a missing "targetsEnabled" reads as false.
            it.getSerializable("date")?.let { date -> selectedDate = date as LocalDate }
            it.getSerializable("streaksData")
                ?.let { data -> dataGoals = data as HashMap<Long, StreakEntity> }
            targetsEnabled = it.getBoolean("targetsEnabled")
        }
        ElravoAnalytics().logDebugEvent("$TAG: setBundleData completed")

        view.viewTreeObserver.addOnGlobalLayoutListener(BottomSheetLayoutListener(this, 0))

        dialog!!.setOnKeyListener(KeyDispatchListener(this, 1))

        val metrics = DisplayMetrics()
        val windowManager = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(metrics)

        val rvCalendar = view.findViewById<RecyclerView>(R.id.rvCalendarStreaksDetailed)
        // The adapter gets a seventh of the screen width per column, and half a screen of padding
        // on each side lets the first and last days reach the centre: on a 1080 px screen, columns
        // are 154 px and each side pads 540 px.
        val columnWidth = metrics.widthPixels / 7
        rvCalendar.setPadding(metrics.widthPixels / 2,0,metrics.widthPixels / 2,0)

        // Generate days of the month
        val startOfMonth = selectedDate.withDayOfMonth(1)
        val daysInMonth = ArrayList<LocalDate>()
        // Covers every day of the month with the end excluded: for February 2024 the epoch days
        // from the 1st up to March 1st give 29 dates, so position i is day i+1.
        for (epochDay in startOfMonth.toEpochDay() until startOfMonth.plusMonths(1).toEpochDay()) {
            daysInMonth.add(LocalDate.ofEpochDay(epochDay))
        }

        // Setup RecyclerView
        val layoutManager = CenterLayoutManager(requireContext())
        daysListAdapter = StreaksDayWiseAdapter(
            daysInMonth, dataGoals,
            columnWidth, targetsEnabled
        )
        rvCalendar.layoutManager = layoutManager
        rvCalendar.adapter = daysListAdapter

        // Snap changes are reported through onSnapPositionChanged once scrolling settles, not on
        // every frame.
        rvCalendar.attachLinearSnapHelperWithoutKey(
            SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,
            this
        )

        // Scroll to selected date
        rvCalendar.post {
            requireView().findViewById<RecyclerView>(R.id.rvCalendarStreaksDetailed)
                .smoothScrollToPosition(selectedDate.dayOfMonth - 1)
        }
        daysListAdapter!!.setRvAdapterItemClickListener(object : RVAdapterItemClickListenerForDiary {
            // A tap centres the tapped day and then does the same work as onSnapPositionChanged.
            override fun onItemClick(position: Int) {
                requireView().findViewById<RecyclerView>(R.id.rvCalendarStreaksDetailed)
                    .smoothScrollToPosition(position)
                daysListAdapter?.setSelectedDatePosition(position)
                selectedDate = daysListAdapter?.getArrData()?.get(position)
                loadDiaryData()
            }

            // The other callbacks belong to the interface and do nothing for the day strip.
            override fun onDiaryEntryClick(
                position: Int,
                item: DiaryConsolidatedEntity,
                ivItem: TextView
            ) {
            }

            override fun onFoodItemsSaved(
                b: Boolean,
                data: ArrayList<FoodItemWithLanguage>,
                name: String,
                ivItem: ImageView?,
                date: Date?,
                mealType: String?
            ) {
            }

            override fun onDiaryEntryUpdated(
                data: DiaryConsolidatedEntity,
                ivItem: TextView,
                itemKey: Int,
                itemId: String?,
                itemName: String,
                value: Float?
            ) {
            }
        })

        setupRecyclerView()

        // Analytics and theming are wrapped so that a failure is recorded instead of breaking the
        // sheet.
        try {
            val mapSetStreaks: HashMap<String, Any> = HashMap()
            mapSetStreaks["Target Enabled"] = AppFlagsUtil.isStgEnabled()
            mapSetStreaks["Screen"] = "Detailed"
            // Month is always the English short month name plus year, e.g. "Mar, 2024", whatever
            // the device locale.
            mapSetStreaks["Month"] =
                selectedDate.month.getDisplayName(
                    TextStyle.SHORT,
                    Locale.ENGLISH
                ) + ", " + selectedDate.year
            getViewModel().trackStreaksViewed("Streaks Viewed", mapSetStreaks)
            view.findViewById<View>(R.id.layTermsBottomSheet)
                .applyBackgroundTint(R.color.white_to_black)
            view.findViewById<View>(R.id.viewBG)
                .applyBackgroundColor(R.color.new_white_1_to_new_black_1)
        } catch (e: Exception) {
            e.recordException()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the dialog style before any view is created: no title, with the sheet theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ElravoBottomSheetDialogTheme)
    }

    /**
     * Horizontal and not reversed; smooth scrolls go through CenterSmoothScroller so a target day
     * lands in the centre instead of at the nearest edge.
     */
    class CenterLayoutManager : LinearLayoutManager {
        constructor(context: Context) : super(context, HORIZONTAL, false)
        constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
            context, attrs, defStyleAttr, defStyleRes
        )

        private companion object {
            private const val MILLISECONDS_PER_INCH = 50f
        }

        override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
            val smooth = CenterSmoothScroller(recyclerView.context)
            smooth.targetPosition = position
            startSmoothScroll(smooth)
        }

        // Scrolls so that the target item ends up centred in the list
        private class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {

            /**
             * Ignores snapPreference and returns the shift that puts the item's centre on the box
             * centre: an item from 100 to 200 in a box from 0 to 1080 gives 540 - 150 = 390.
             */
            override fun calculateDtToFit(
                viewStart: Int,
                viewEnd: Int,
                boxStart: Int,
                boxEnd: Int,
                snapPreference: Int,
            ): Int {
                val viewCenter = (viewEnd - viewStart) / 2 + viewStart
                val boxCenter = (boxEnd - boxStart) / 2 + boxStart
                return boxCenter - viewCenter
            }
        }
    }

    // RecyclerView Setup
    private fun setupRecyclerView() {
        getViewModel()
        diaryAdapter = DiaryListAdapter(false)

        val layoutManager: LinearLayoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvDiary).layoutManager = layoutManager

        // The fragment is the diary adapter's listener, and all its diary callbacks are empty.
        diaryAdapter.setRvAdapterItemClickListener(this)
        requireView().findViewById<RecyclerView>(R.id.rvDiary).adapter = diaryAdapter
    }

    // Data loading
    private fun loadDiaryData() {
        ElravoAnalytics().logDebugEvent("$TAG: loadDiaryData started")

        val suffix = arrayOf("th", "st", "nd", "rd", "th", "th", "th", "th", "th", "th")
        val dayValue = selectedDate.dayOfMonth
        // Ordinal suffixes are used only when the default locale equals Locale.ENGLISH; 11 to 13
        // always take "th", otherwise the last digit picks: 1 gives "1st", 12 gives "12th", 22
        // gives "22nd", 23 gives "23rd". Other locales show the bare number.
        val hashTableDate = if (Locale.getDefault() == Locale.ENGLISH) {
            if (dayValue % 100 in 11..13) dayValue.toString() + "th"
            else dayValue.toString() + suffix[dayValue % 10]
        } else {
            dayValue.toString()
        }
        requireView().findViewById<TextView>(R.id.tvSelectedDate).text =
            "${
                selectedDate.dayOfWeek.getDisplayName(
                    TextStyle.FULL,
                    Locale.getDefault()
                )
            }, $hashTableDate  ${
                selectedDate.month.getDisplayName(
                    TextStyle.SHORT,
                    Locale.getDefault()
                )
            } "

        // The query date is midnight UTC of selectedDate, not local midnight, formatted by
        // formatUtcIso.
        val diaryData = getViewModel().getDiaryWithFilter(
            formatUtcIso(Date(selectedDate.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli())),
            targetsEnabled
        )
        // Detaches the previous day's LiveData before switching, so only the newest query updates
        // the list; observers are bound to the view lifecycle.
        diaryLiveData?.removeObservers(viewLifecycleOwner)
        diaryLiveData = diaryData
        diaryData.observe(viewLifecycleOwner, SwitchingObserver(this, 1))
    }


    private fun addToMainItem(
        map: MutableMap<String, DiaryConsolidatedEntity>,
        it: DiaryConsolidatedEntity,
        type: String?,
        mergedList: ArrayList<DiaryConsolidatedEntity>) {

        // Both food_data strings must hold JSON arrays of FoodItemWithLanguage; a null field or a
        // null parse result makes the !! throw.
        val mTypeBreakfast: ArrayList<FoodItemWithLanguage>? = Gson().fromJson(
            map[type]!!.food_data!!,
            object : TypeToken<ArrayList<FoodItemWithLanguage?>?>() {}.type
        )
        val mSecondaryItems: ArrayList<FoodItemWithLanguage>? = Gson().fromJson(
            it.food_data!!,
            object : TypeToken<ArrayList<FoodItemWithLanguage?>?>() {}.type
        )
        // Appended items are tagged with the id and item_id of the log they came from, so they
        // still point at their own entry after it is removed from the list.
        mSecondaryItems!!.forEach { foodItem ->
            foodItem.mealLogDiaryId = it.id
            foodItem.mealLogId = it.item_id
        }
        mTypeBreakfast!!.addAll(mSecondaryItems)
        // The holder keeps the combined items as re-serialised JSON, and the folded log leaves
        // mergedList.
        map[type]!!.food_data = Gson().toJson(mTypeBreakfast)

        mergedList.remove(it)
    }

    /**
     * key is not used; the snapped position indexes the month's day list and drives the same
     * update as a tap.
     */
    override fun onSnapPositionChanged(position: Int,key: String) {
        daysListAdapter?.setSelectedDatePosition(position)
        selectedDate = daysListAdapter?.getArrData()?.get(position)
        loadDiaryData()
    }
    /**
     * Diary rows are display-only here: these listener callbacks ignore clicks, saves and updates.
     */
    override fun onItemClick(position: Int) {
    }

    private fun getViewModel(): DiaryViewModel {
        return viewModelObj
    }

    override fun onFoodItemsSaved(
        b: Boolean,
        data: java.util.ArrayList<FoodItemWithLanguage>,
        name: String,
        ivItem: ImageView?,
        date: Date?,
        mealType: String?
    ) {
    }

    override fun onDiaryEntryClick(
        position: Int,
        item: DiaryConsolidatedEntity,
        ivItem: TextView
    ) {
    }

    override fun onDiaryEntryUpdated(
        data: DiaryConsolidatedEntity,
        ivItem: TextView,
        itemKey: Int,
        itemId: String?,
        itemName: String,
        value: Float?
    ) {
    }

    /**
     * Only delegates to super; the diary LiveData observers are tied to viewLifecycleOwner, so
     * they are removed with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
