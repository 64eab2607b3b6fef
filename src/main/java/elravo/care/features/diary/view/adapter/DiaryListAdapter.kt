/*
 * Turns DiaryConsolidatedEntity rows into the diary list, with all three view types on one layout.
 * onCreateViewHolder wires every listener once and resolves the entry from adapterPosition when a
 * click fires. onBindViewHolder fills the row from itemData and rebuilds the meal's food rows on
 * each bind. A tap on a row goes to openLogScreen, and the companion's static dispatch methods
 * pass the row's entry to rvAdapterItemClickListener. Opening a log builds an edit intent for the
 * matching screen, or for the generic lab report screen when the type matches a LabReportType.
 */
package elravo.care.features.diary.view.adapter

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.diary.DiaryItemClickListener
import app.listeners.LongClickDispatcher
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.jvm.internal.Ref
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import elravo.care.R
import elravo.care.features.diary.data.DiaryItemData
import elravo.care.features.diary.data.FoodItemWithLanguage
import elravo.care.features.diary.realm.entity.DiaryConsolidatedEntity
import elravo.care.features.diary.utils.SwipeRevealLayout
import elravo.care.features.diary.view.infusionsite.InfusionSiteActivity
import elravo.care.features.logging.data.LabReportType
import elravo.care.features.logging.data.LabReports
import elravo.care.features.logging.data.LoggingType
import elravo.care.features.logging.logs.activity.ActivityLogListingActivity
import elravo.care.features.logging.logs.bloodpressure.BloodPressureLoggingActivity
import elravo.care.features.logging.logs.bloodsugar.LogBloodSugarActivity
import elravo.care.features.logging.logs.bodymeasurement.ActivityLogHipToWaistRatio
import elravo.care.features.logging.logs.bodymeasurement.bodytemperature.ActivityLogBodyTemperature
import elravo.care.features.logging.logs.labreport.activities.LogLabReportGenericActivity
import elravo.care.features.logging.logs.meal.MealLogActivity
import elravo.care.features.logging.logs.peakflow.PeakFlowLogActivity
import elravo.care.features.logging.logs.symptom.SymptomsLogActivity
import elravo.care.features.logging.logs.water.LogWaterActivity
import elravo.care.features.logging.logs.weight.LogWeightActivity
import elravo.care.features.logging.network.LoggedItemResponse
import elravo.care.utils.RVAdapterItemClickListenerForDiary
import elravo.care.utils.capitalizeWords
import elravo.care.utils.formatDateLocale
import elravo.care.utils.inflateLayout
import elravo.care.utils.setGone
import elravo.care.utils.setVisible
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The diary list: one row a log, under a date line where the day changes. A tap opens the log's
 * screen, a long press (or the delete behind a swiped row, when swipe is enabled) asks the
 * listener to delete it, and a meal row lists its food items, each with its own delete, and a
 * macronutrient button.
 */
class DiaryListAdapter(private val isSwipeEnabled: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Entries shown, newest first as the DAO sorts them. */
    val mutableDiaryList = ArrayList<Any>()
    /**
     * The LongClickDispatcher of each holder receives this value when the holder is created, so it
     * must be set before rows are first laid out. The companion's dispatch methods read it at
     * click time instead.
     */
    private var rvAdapterItemClickListener: RVAdapterItemClickListenerForDiary? = null
    /**
     * The English locale keeps AM/PM and month names fixed whatever the device language; hh gives
     * 12-hour time.
     */
    private val timeFormat = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
    private val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)

    fun setRvAdapterItemClickListener(listener: RVAdapterItemClickListenerForDiary) {
        rvAdapterItemClickListener = listener
    }

    /**
     * Same as setDiaryList, with no diffing: the whole list is replaced.
     */
    fun submitList(list: List<DiaryConsolidatedEntity>) = setDiaryList(list)

    fun setDiaryList(list: List<DiaryConsolidatedEntity>) {
        mutableDiaryList.clear()
        // Must hold only DiaryConsolidatedEntity, because every reader casts its elements to that
        // type.
        mutableDiaryList.addAll(list)
        // Rebinds every row, which also recomputes each date header against its new neighbour.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = mutableDiaryList.size

    /**
     * Only symptoms and infusion sites get their own type; every other log type, lab reports
     * included, uses TYPE_ITEM.
     */
    override fun getItemViewType(position: Int): Int =
        when ((mutableDiaryList[position] as DiaryConsolidatedEntity).log_type) {
            LoggingType.SYMPTOMS.serverLogType -> TYPE_SYMPTOM
            LoggingType.INFUSION_SITE.serverLogType -> TYPE_INFUSION_SITE
            else -> TYPE_ITEM
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // All view types inflate the same layout; the type only picks the holder class.
        val view = parent.inflateLayout(R.layout.item_diary_entry, false)
        val holder = when (viewType) {
            TYPE_SYMPTOM -> SymptomItemViewHolder(view)
            TYPE_INFUSION_SITE -> InfusionSiteItemViewHolder(view)
            else -> ItemViewHolder(view)
        }
        // Numbers the holder kind handed to LongClickDispatcher: 1 for infusion site, 2 for a
        // plain item, 3 for a symptom.
        val kind = when (viewType) {
            TYPE_INFUSION_SITE -> 1
            TYPE_ITEM -> 2
            else -> 3
        }
        val longClick = LongClickDispatcher(rvAdapterItemClickListener, holder, this, kind)
        holder.clDiaryItem.setOnLongClickListener(longClick)
        // The delete behind a swiped row takes the long-press path and then slides the row shut
        // with animation.
        holder.tvDelete.setOnClickListener { longClick.onLongClick(it); holder.swipeLayout.close(true) }
        holder.clDiaryItem.setOnClickListener {
            // Read at click time because a recycled holder may now show another entry; NO_POSITION
            // during a pending update is ignored.
            val position = holder.adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                openLogScreen(it.context, mutableDiaryList[position] as DiaryConsolidatedEntity)
            }
        }
        // With swipe disabled the row ignores swipes, so the delete behind it stays covered and
        // only the long press reaches deletion.
        holder.swipeLayout.setLocked(!isSwipeEnabled)
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder is a DiaryViewHolder, whatever the view type.
        val h = holder as DiaryViewHolder
        val entity = mutableDiaryList[position] as DiaryConsolidatedEntity
        val data = itemData(entity)
        val day = entity.log_date?.let { formatDateLocale(it) }
        // getOrNull keeps position 0 from reading index -1, and the nullable cast lets a missing
        // previous row compare as null.
        val previousDay = (mutableDiaryList.getOrNull(position - 1) as DiaryConsolidatedEntity?)
            ?.log_date?.let { formatDateLocale(it) }
        // A header shows on the first row and wherever the formatDateLocale text differs from the
        // row above, which groups days only when the list is sorted by date.
        if (position == 0 || day != previousDay) {
            h.txvDiaryDate.text = entity.log_date?.let { dateFormat.format(it) } ?: ""
            h.txvDiaryDate.setVisible()
        } else {
            h.txvDiaryDate.setGone()
        }
        // A recycled holder may have been left open by its earlier entry.
        h.swipeLayout.close(false)
        h.imvDiaryIcon.setImageResource(data.iconResId)
        h.txvDiaryTitle.text = data.title
        h.txvDiaryValue.text = data.value
        h.txvDiaryTime.text = data.subtitle
        if (data.descriptionMore.isNullOrEmpty()) h.txvDiaryNote.setGone() else {
            h.txvDiaryNote.text = data.descriptionMore
            h.txvDiaryNote.setVisible()
        }
        // Cleared on every bind, so the food rows of another meal never stay in a recycled holder.
        h.llFoodItems.removeAllViews()
        // Only a meal whose food_data parses to at least one item gets the macronutrient button
        // and food rows.
        if (entity.log_type == LoggingType.MEAL.serverLogType && data.arrayOfFood.isNotEmpty()) {
            h.imvImproveFood.setVisible()
            // Each listener gets its own fresh Ref.BooleanRef, so no two listeners share a flag.
            h.imvImproveFood.setOnClickListener(DiaryItemClickListener(Ref.BooleanRef(), this, data, h, entity))
            for (food in data.arrayOfFood) {
                // Deleted items are skipped, so a meal whose items are all deleted shows the
                // button but no food rows.
                if (food.is_deleted == true) continue
                val row = h.llFoodItems.inflateLayout(R.layout.item_diary_food, false)
                row.findViewById<TextView>(R.id.txvFoodName).text =
                    row.context.getString(R.string.diary_food_item, food.food_item, quantityText(food.quantity), food.unit)
                val delete = row.findViewById<ImageView>(R.id.imvDeleteFood)
                if (isSwipeEnabled) {
                    delete.setVisible()
                    // The food item being deleted rides on a copy of the row data.
                    val one = DiaryItemData().apply { title = food.food_item; arrayOfFood = arrayListOf(food) }
                    delete.setOnClickListener(DiaryItemClickListener(one, Ref.BooleanRef(), this, h, entity, 1))
                } else {
                    delete.setGone()
                }
                // A tap on a food row gets the whole meal's data, unlike its delete button, which
                // gets a one-item copy.
                row.setOnClickListener(DiaryItemClickListener(data, Ref.BooleanRef(), this, h, entity, 2))
                h.llFoodItems.addView(row)
            }
        } else {
            h.imvImproveFood.setGone()
        }
    }

    /** What a row shows for an entry. */
    private fun itemData(entity: DiaryConsolidatedEntity): DiaryItemData = DiaryItemData().apply {
        // Fields that every type shares are set first; the when below overrides icon, title and
        // value per log type.
        diaryType = entity.log_type ?: ""
        isSuggestion = entity.is_suggestion
        subtitle = entity.log_date?.let { timeFormat.format(it) } ?: ""
        // The default title comes from log_type with underscores turned to spaces, e.g.
        // blood_sugar becomes blood sugar before capitalizeWords.
        title = capitalizeWords((entity.log_type ?: "").replace("_", " "))
        // The lab report icon is the fallback for every type the branches below do not list.
        iconResId = R.drawable.ic_labreport_filter
        // Unmatched types fall to the last branch, which covers lab reports: value or measure with
        // unit, or for cholesterol the named parts. For example, total 190 mg/dL plus HDL 50 with
        // no unit gives Total 190 mg/dL · HDL 50, and parts with an empty value are left out.
        when (entity.log_type) {
            LoggingType.WEIGHT.serverLogType -> {
                iconResId = R.drawable.ic_weight_filter
                // Only a null quantity falls back to value; listOfNotNull drops a null unit, e.g.
                // 70 and kg give 70 kg, and 70 with no unit gives 70.
                value = listOfNotNull(entity.quantity ?: entity.value, entity.unit).joinToString(" ")
            }
            LoggingType.WATER.serverLogType -> {
                iconResId = R.drawable.ic_water_filter
                // Unlike weight, an empty quantity also falls back to value.
                value = listOfNotNull(entity.quantity?.takeIf { it.isNotEmpty() } ?: entity.value, entity.unit).joinToString(" ")
            }
            LoggingType.ACTIVITY.serverLogType -> {
                // Compared ignoring case, so steps passive and Steps Passive both take the step
                // icon.
                iconResId = if (entity.activity_type.equals("Steps passive", true)) R.drawable.ic_step_filter else R.drawable.ic_activity_filter
                title = capitalizeWords(entity.activity_type?.takeIf { it.isNotEmpty() } ?: title)
                // A log in kcal keeps its minutes in quantity and its kcal in value.
                value = listOfNotNull(if (entity.unit.equals("kcal", true)) entity.value else entity.quantity, entity.unit).joinToString(" ") +
                        (entity.steps_count?.takeIf { it.isNotEmpty() && it != "0" }?.let { " · $it steps" } ?: "")
            }
            LoggingType.MEAL.serverLogType -> {
                iconResId = R.drawable.ic_meal_filter
                title = capitalizeWords(entity.meal_type?.takeIf { it.isNotEmpty() } ?: title)
                // Empty when the meal has no value, so a bare kcal is never shown.
                value = entity.value?.takeIf { it.isNotEmpty() }?.let { "$it kcal" } ?: ""
                arrayOfFood = foodItems(entity.food_data)
            }
            LoggingType.BLOODSUGAR.serverLogType -> {
                iconResId = R.drawable.ic_blood_sugar_filter
                value = listOfNotNull(entity.value, entity.unit).joinToString(" ")
                // The note line shows the reading's sub-type with spaces for underscores.
                descriptionMore = entity.blood_sugar_log_type?.replace("_", " ")
            }
            LoggingType.BLOODPRESSURE.serverLogType -> {
                iconResId = R.drawable.ic_blood_pressure_filter
                // trim drops the trailing space when the unit is null, e.g. 120 and 80 with no
                // unit give 120/80.
                value = "${entity.systolic}/${entity.diastolic} ${entity.systolic_unit ?: ""}".trim()
                // Heart rate goes to the note line only when it is present.
                descriptionMore = entity.heart_rate?.takeIf { it.isNotEmpty() }?.let { "$it ${entity.heart_rate_unit ?: ""}".trim() }
            }
            LoggingType.PEAKFLOW.serverLogType -> {
                iconResId = R.drawable.ic_peak_flow_filter
                value = listOfNotNull(entity.measure?.takeIf { it.isNotEmpty() } ?: entity.value, entity.unit).joinToString(" ")
            }
            LoggingType.SYMPTOMS.serverLogType -> {
                iconResId = R.drawable.ic_symptoms_filter
                // Each symptom shows its title and, when not empty, its value, and symptoms join
                // with a comma, e.g. Cough Mild, Fever.
                value = entity.symptom_ids.joinToString(", ") { listOfNotNull(it.title, it.value?.takeIf { v -> v.isNotEmpty() }).joinToString(" ") }
            }
            LoggingType.INFUSION_SITE.serverLogType -> {
                iconResId = R.drawable.ic_picture_in_picture
                value = capitalizeWords(entity.infusion_site?.replace("_", " "))
                descriptionMore = entity.site_change_reason
            }
            LoggingType.BODY_TEMPERATURE.serverLogType, LoggingType.HIP_WAIST_RATIO.serverLogType -> {
                iconResId = R.drawable.ic_body_measurement_filter
                value = if (entity.log_type == LoggingType.HIP_WAIST_RATIO.serverLogType)
                    // A hip to waist log shows its stored ratio alone; body temperature shows
                    // value and unit.
                    entity.hip_waist_ratio ?: "" else listOfNotNull(entity.value, entity.unit).joinToString(" ")
            }
            else -> {
                // Cholesterol keeps its four values in fields of their own.
                value = if (entity.total_cholesterol.isNullOrEmpty()) listOfNotNull(entity.value?.takeIf { it.isNotEmpty() } ?: entity.measure, entity.unit).joinToString(" ")
                else listOf("Total" to (entity.total_cholesterol to entity.total_cholesterol_unit), "HDL" to (entity.hdl to entity.hdl_unit),
                    "LDL" to (entity.ldl to entity.ldl_unit), "Triglycerides" to (entity.triglycerides to entity.triglycerides_unit))
                    .filter { !it.second.first.isNullOrEmpty() }
                    .joinToString(" · ") { (name, v) -> listOfNotNull(name, v.first, v.second).joinToString(" ") }
            }
        }
    }

    /**
     * quantity % 1 == 0f tests for a whole number; null gives an empty string.
     */
    private fun quantityText(quantity: Float?): String =
        if (quantity == null) "" else if (quantity % 1 == 0f) quantity.toInt().toString() else quantity.toString()

    /** Starts the screen the entry was logged with, in edit mode. */
    private fun openLogScreen(context: Context, entity: DiaryConsolidatedEntity) {
        // Each plain log type maps to its own screen; any other type is tried as a lab report
        // further down.
        val screen = when (entity.log_type) {
            LoggingType.WEIGHT.serverLogType -> LogWeightActivity::class.java
            LoggingType.SYMPTOMS.serverLogType -> SymptomsLogActivity::class.java
            LoggingType.ACTIVITY.serverLogType -> ActivityLogListingActivity::class.java
            LoggingType.MEAL.serverLogType -> MealLogActivity::class.java
            LoggingType.PEAKFLOW.serverLogType -> PeakFlowLogActivity::class.java
            LoggingType.BLOODPRESSURE.serverLogType -> BloodPressureLoggingActivity::class.java
            LoggingType.BLOODSUGAR.serverLogType -> LogBloodSugarActivity::class.java
            LoggingType.WATER.serverLogType -> LogWaterActivity::class.java
            LoggingType.INFUSION_SITE.serverLogType -> InfusionSiteActivity::class.java
            LoggingType.BODY_TEMPERATURE.serverLogType -> ActivityLogBodyTemperature::class.java
            LoggingType.HIP_WAIST_RATIO.serverLogType -> ActivityLogHipToWaistRatio::class.java
            else -> null
        }
        if (screen != null) {
            // The entry's id and values go as the success screen hands a logged entry back for editing.
            val logged = LoggedItemResponse().apply {
                // item_id may come as text like 12.0, so it passes through Double before Long;
                // null or unreadable text gives 0.
                data?.id = entity.item_id?.toDoubleOrNull()?.toLong() ?: 0L
                // Each write goes through data?., so it lands only when LoggedItemResponse creates
                // its data object itself; numeric text that does not parse becomes null.
                data?.quantity = entity.quantity?.toFloatOrNull()
                data?.unit = entity.unit
                data?.value = entity.value?.toFloatOrNull()
                data?.waist = entity.waist
                data?.waistUnit = entity.waist_unit
                data?.hip = entity.hip
                data?.hipUnit = entity.hip_unit
                // Joda reads a null log_date as the current time, so an entry without a date opens
                // at now.
                data?.logDate = DateTime(entity.log_date).toString()
                data?.systolic = entity.systolic?.toFloatOrNull()
                data?.diastolic = entity.diastolic?.toFloatOrNull()
                data?.heartRate = entity.heart_rate?.toFloatOrNull()
                data?.measure = entity.measure?.toFloatOrNull()
                // Only the peak flow sub-type is carried as logType; other types send null here.
                data?.logType = entity.peakflow_log_type
                data?.bloodSugarLogType = entity.blood_sugar_log_type
            }
            // The blood sugar log takes its date and meal as the sub-type list hands them on.
            context.startActivity(Intent(context, screen).putExtra("editId", logged.data?.id).putExtra("response", logged)
                .putExtra("selectedDateTime", DateTime(entity.log_date).withZone(DateTimeZone.UTC)).putExtra("logType", entity.meal_type))
            // Plain log types stop here, so the lab report lookup below runs only for the rest.
            return
        }
        // A type matches a lab report by its server path, or by its title with spaces turned to
        // underscores, both ignoring case; e.g. a title Abc Def matches abc_def. With no match,
        // nothing opens.
        val labType = LabReportType.values().firstOrNull {
            it.serverUrlPath.equals(entity.log_type, true) || it.title.replace(" ", "_").equals(entity.log_type, true)
        } ?: return
        // The lab screen gets the entry's date, the template for the report's title, the numeric
        // item id and an empty LoggedItemResponse.
        context.startActivity(
            LogLabReportGenericActivity.buildIntent(
                context,
                DateTime(entity.log_date),
                LabReports.getTemplate(context, labType.title),
                true,
                entity.item_id?.toDoubleOrNull()?.toLong() ?: 0L,
                LoggedItemResponse()
            )
        )
    }

    /**
     * Shared by all three holder classes, since they inflate the same layout; every view is looked
     * up once here.
     */
    abstract class DiaryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val txvDiaryDate: TextView = view.findViewById(R.id.txvDiaryDate)
        val swipeLayout: SwipeRevealLayout = view.findViewById(R.id.swipe_layout)
        val tvDelete: TextView = view.findViewById(R.id.tvDelete)
        val clDiaryItem: View = view.findViewById(R.id.clDiaryItem)
        val imvDiaryIcon: ImageView = view.findViewById(R.id.imvDiaryIcon)
        val txvDiaryTitle: TextView = view.findViewById(R.id.txvDiaryTitle)
        val txvDiaryValue: TextView = view.findViewById(R.id.txvDiaryValue)
        val txvDiaryTime: TextView = view.findViewById(R.id.txvDiaryTime)
        val txvDiaryNote: TextView = view.findViewById(R.id.txvDiaryNote)
        val llFoodItems: LinearLayout = view.findViewById(R.id.llFoodItems)
        val imvImproveFood: ImageView = view.findViewById(R.id.imvImproveFood)
    }

    class ItemViewHolder(view: View) : DiaryViewHolder(view) {
        companion object {
            /** A long press on a log asks for its deletion. */
            @JvmStatic
            fun dispatchLongClick(listener: RVAdapterItemClickListenerForDiary?, holder: ItemViewHolder, adapter: DiaryListAdapter) =
                askDelete(listener, holder, adapter)
        }
    }

    class SymptomItemViewHolder(view: View) : DiaryViewHolder(view) {
        companion object {
            @JvmStatic
            fun dispatchLongClick(listener: RVAdapterItemClickListenerForDiary?, holder: SymptomItemViewHolder, adapter: DiaryListAdapter) =
                askDelete(listener, holder, adapter)
        }
    }

    /**
     * Has no dispatchLongClick of its own, unlike the other two holders.
     */
    class InfusionSiteItemViewHolder(view: View) : DiaryViewHolder(view)

    companion object {
        /**
         * Must stay distinct, because getItemViewType returns them and onCreateViewHolder switches
         * on them.
         */
        private const val TYPE_ITEM = 0
        private const val TYPE_SYMPTOM = 1
        private const val TYPE_INFUSION_SITE = 2

        private fun askDelete(listener: RVAdapterItemClickListenerForDiary?, holder: DiaryViewHolder, adapter: DiaryListAdapter) {
            // The position is read when the press arrives; a holder whose position is pending does
            // nothing.
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return
            // Passes the title view along with the entry; without a listener nothing happens.
            listener?.onDiaryEntryClick(position, adapter.mutableDiaryList[position] as DiaryConsolidatedEntity, holder.txvDiaryTitle)
        }

        /** The food items of a meal's food_data; none when it is empty or unreadable. */
        @JvmStatic
        fun foodItems(foodData: String?): ArrayList<FoodItemWithLanguage> = try {
            // Gson returns null for empty text, including a null foodData turned into an empty
            // string, and the elvis makes that an empty list; malformed JSON throws and lands in
            // the catch.
            Gson().fromJson<ArrayList<FoodItemWithLanguage>>(
                foodData ?: "", object : TypeToken<ArrayList<FoodItemWithLanguage>>() {}.type
            ) ?: ArrayList()
        } catch (e: Exception) {
            ArrayList()
        }

        /** The macronutrient button of a meal: its food items go to the listener's sheet. */
        @JvmStatic
        fun dispatchSuggestionClick(
            handled: Ref.BooleanRef,
            adapter: DiaryListAdapter,
            data: DiaryItemData,
            holder: RecyclerView.ViewHolder,
            entity: DiaryConsolidatedEntity
        ) {
            // The flag makes a second call made during the listener's work return at once; it is
            // cleared again after the listener returns.
            if (handled.element) return
            handled.element = true
            // The listener gets whether any food is_modified and the items not deleted (e.g. three
            // items with one deleted sends two), plus the title, the button view, the date and the
            // entry id.
            val h = holder as DiaryViewHolder
            // A meal whose items were changed after it was judged has no macronutrients to show.
            adapter.rvAdapterItemClickListener?.onFoodItemsSaved(
                data.arrayOfFood.any { it.is_modified },
                ArrayList(data.arrayOfFood.filter { it.is_deleted != true }),
                data.title,
                h.imvImproveFood,
                entity.log_date,
                entity.id
            )
            handled.element = false
        }

        /** The delete of one food item of a meal: the listener asks and removes that item. */
        @JvmStatic
        fun dispatchMealLongClick(
            data: DiaryItemData,
            handled: Ref.BooleanRef,
            adapter: DiaryListAdapter,
            holder: RecyclerView.ViewHolder,
            entity: DiaryConsolidatedEntity
        ) {
            // Only the first food counts, which matches the one-item data built for each food
            // row's delete; with no food it returns before touching the flag.
            val food = data.arrayOfFood.firstOrNull() ?: return
            if (handled.element) return
            handled.element = true
            // Passes the entry with that food's id, mealLogDiaryId and quantity, together with the
            // title view.
            adapter.rvAdapterItemClickListener?.onDiaryEntryUpdated(
                entity,
                (holder as DiaryViewHolder).txvDiaryTitle,
                food.id,
                food.mealLogDiaryId,
                data.title,
                food.quantity
            )
            handled.element = false
        }

        /** A tap on a food item opens the meal's log screen. */
        @JvmStatic
        fun dispatchMealClick(
            data: DiaryItemData,
            handled: Ref.BooleanRef,
            adapter: DiaryListAdapter,
            holder: RecyclerView.ViewHolder,
            entity: DiaryConsolidatedEntity
        ) {
            // Only checks the flag and never sets it, so repeated taps each open the screen.
            if (handled.element) return
            adapter.openLogScreen(holder.itemView.context, entity)
        }
    }
}
