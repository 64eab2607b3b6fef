/*
 * Binds logged entries to rows of one layout and formats a secondary and a primary text line for
 * each row according to the log type the adapter was built with. The constructor copies the
 * incoming list into the adapter's own list, and onBindViewHolder picks a formatting branch by
 * comparing logType with LoggingType values. Inside a branch, extraDetails supplies ready-made
 * first and second values when present; otherwise fields such as value, duration, unit and subType
 * are formatted here. Tapping a row passes that row's adapter position to the view model's
 * triggerEdit.
 */
package elravo.care.features.logging.success

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

import elravo.care.R
import elravo.care.features.logging.LoggingViewModel
import elravo.care.features.logging.data.ActivityLoggingSubType
import elravo.care.features.logging.data.BloodSugarLoggingSubType
import elravo.care.features.logging.data.BodyTemperatureUnit
import elravo.care.features.logging.data.LoggingType
import elravo.care.features.logging.logs.bloodsugar.getBloodSugarTypeLabel
import elravo.care.features.logging.logs.bloodsugar.getMealCategoryLabel
import elravo.care.features.logging.network.LoggedItemResponse
import elravo.care.utils.capitalizeWords
import elravo.care.utils.roundToTwoDecimalsFloat
import elravo.care.utils.setGone
import elravo.care.utils.setVisible

/**
 * logType selects the formatting for every row; a logType that matches no branch in
 * onBindViewHolder sets no text on the row.
 */
class LogSuccessListAdapter(
    private val logType: String?,
    loggedSuccessListList: java.util.ArrayList<LoggedItemResponse.Data>,
    private val labReportType: String?,
    val viewModel: LoggingViewModel,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val loggedSuccessList = ArrayList<LoggedItemResponse.Data>()

    init {
        // Copies the elements so the adapter owns a separate list, and later additions to the
        // caller's list don't change getItemCount.
        loggedSuccessList.addAll(loggedSuccessListList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // There is one view type, so viewType is ignored and every row inflates
        // layout_log_successful.
        return LoggingSuccessfulVH(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_log_successful, parent, false)
        )
    }

    override fun getItemCount() = loggedSuccessList.size

    /**
     * The cast holds because onCreateViewHolder only ever returns LoggingSuccessfulVH.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int): Unit = (holder as LoggingSuccessfulVH).run {


        val data = loggedSuccessList[position]
        // Hip-waist and lab-report rows take both texts from extraDetails; with no else, a null
        // extraDetails leaves the row text unset.
        if (logType == LoggingType.HIP_WAIST_RATIO.value || logType == LoggingType.LABREPORT.value) {
            data.extraDetails?.let {
                var unit = it.firstValue
                // Only "neutrophile", compared case-insensitively, loses its last character; for
                // example "Neutrophile" becomes "Neutrophil".
                if (unit.equals("neutrophile", true)) {
                    unit = unit?.substring(0, unit.length - 1)
                }
                txtvSecondaryText.text = unit
                txtvPrimaryText.text =
                    if (data.extraDetails?.secondValue!!.contains(".0 ")) {
                        data.extraDetails?.secondValue?.replace(".0 "," ")
                    } else {
                        data.extraDetails?.secondValue
                    }
            }
        }
        else if (logType==LoggingType.BLOODSUGAR.value){
           txtvMealTitle.setGone()
            if (data.extraDetails!=null) {
                txtvSecondaryText.text = data.extraDetails?.firstValue

                txtvPrimaryText.text =
                    if (data.extraDetails?.secondValue!!.endsWith(".0")) {
                        data.extraDetails?.secondValue?.replace(".0","")
                    } else {
                        data.extraDetails?.secondValue
                    }
            }else {
                with(txtvSecondaryText) {
                    // Fasting and random subtypes match in raw or capitalizeWords form; any other
                    // subType is treated as a meal category and must not be null.
                    text = when (data.subType) {

                        BloodSugarLoggingSubType.FASTING.value,
                        BloodSugarLoggingSubType.FASTING.value.capitalizeWords() -> {
                            getBloodSugarTypeLabel(context, BloodSugarLoggingSubType.FASTING.value)
                        }
                        BloodSugarLoggingSubType.RANDOM.value,
                        BloodSugarLoggingSubType.RANDOM.value.capitalizeWords() -> {
                            getBloodSugarTypeLabel(context, BloodSugarLoggingSubType.RANDOM.value)
                        }
                        else -> {
                            getMealCategoryLabel(context, data.subType!!)
                        }
                    }
                }

                // The value text loses ".0" before the unit is appended; for example, value text
                // "95.0" with unit "mg/dL" gives "95 mg/dL".
                txtvPrimaryText.text =
                    "${if (data.value.toString().endsWith(".0")) data.value.toString().replace(".0","") else data.value.toString()} ${data.unit}"
            }
        }
        else if (logType==LoggingType.BLOODPRESSURE.value){

            if (data.extraDetails!=null) {
                txtvSecondaryText.text = data.extraDetails?.firstValue
                // Every ".0" is removed, so "120.0/80.0" shows as "120/80"; without extraDetails
                // nothing is set.
                txtvPrimaryText.text = data.extraDetails?.secondValue?.replace(".0","")
            }

        }
        else if (logType==LoggingType.ACTIVITY.value) {
            txtvMealTitle.setGone()
            txtvPrimaryText.text =
                when {
                    // A unit starting with "min", in any case, splits duration by 60: duration 125
                    // gives quotient 2 and remainder 5, shown as "2 " plus alias_hours, then " 5 "
                    // plus alias_minutes.
                    data.unit?.startsWith("min", true) == true -> {
                        val minutes = data.duration!!.toInt() / 60
                        val seconds = data.duration!!.toInt() % 60

                        when {
                            // Seconds are checked first, so duration 120 gives "2 " plus
                            // alias_hours and duration 0 gives "0 " plus alias_hours, while
                            // duration 45 reaches the next case and gives "45 " plus
                            // alias_minutes.
                            seconds == 0 -> "$minutes " + views.context.getString(
                                R.string.alias_hours
                            )
                            minutes == 0 -> "$seconds " + views.context.getString(
                                R.string.alias_minutes
                            )
                            else -> "$minutes " + views.context.getString(R.string.alias_hours) + " $seconds " + views.context.getString(
                                R.string.alias_minutes
                            )
                        }
                    }
                    else -> {
                        "${data.value!!.toInt()} ${data.unit}"
                    }
                }
            // Each known activity subtype maps to a localized label; an unmatched subtype leaves
            // the secondary text as it was.
            when (data.activitySubType) {
                ActivityLoggingSubType.RUNNING.value -> {
                    txtvSecondaryText.text = getResourceString(this, R.string.running)
                }

                ActivityLoggingSubType.WALKING.value -> {
                    txtvSecondaryText.text = getResourceString(this, R.string.walking)

                }

                ActivityLoggingSubType.SWIMMING.value -> {
                    txtvSecondaryText.text = getResourceString(this, R.string.swimming)

                }

                ActivityLoggingSubType.AEROBICS.value -> {
                    txtvSecondaryText.text = getResourceString(this, R.string.aerobics)

                }

                ActivityLoggingSubType.CYCLING.value -> {
                    txtvSecondaryText.text = getResourceString(this, R.string.cycling)

                }

                ActivityLoggingSubType.GYM.value -> {
                    txtvSecondaryText.text = getResourceString(this, R.string.gym)
                }

                ActivityLoggingSubType.YOGA.value -> {
                    txtvSecondaryText.text = getResourceString(this, R.string.yoga)
                }
            }
        }
        else if (logType == LoggingType.WATER.value) {
            // Only the exact lowercase units "glass" and "bottle" are localized; any other unit is
            // shown as stored.
            val unit = when(data.unit){
                "glass" ->{
                    txtvMealTitle.context.getString(R.string.glass)
                }
                "bottle" ->{
                    txtvMealTitle.context.getString(R.string.bottle)
                }
                else ->{
                    data.unit
                }
            }
           txtvMealTitle.setGone()
            txtvSecondaryText.text = txtvSecondaryText.context.getString(R.string.water)
            // The amount comes from duration, so duration 2 with unit "glass" shows "2 " followed
            // by the localized glass string.
            txtvPrimaryText.text = "${data.duration} $unit"
        }
        else if (logType == LoggingType.PEAKFLOW.value) {
            txtvMealTitle.setGone()
            if (data.extraDetails==null) {
                val context = txtvSecondaryText.context
                // Inside this branch logType equals the peak-flow value, so the label resolves to
                // R.string.peak_flow.
                txtvSecondaryText.text =  when (logType) {
                    LoggingType.MEAL.value -> {
                        context.getString(R.string.meal)
                    }
                    LoggingType.WATER.value -> {
                        context.getString(R.string.water)
                    }
                    LoggingType.WEIGHT.value -> {
                        context.getString(R.string.weight)
                    }
                    LoggingType.BLOODSUGAR.value -> {
                        context.getString(R.string.blood_sugar)
                    }
                    LoggingType.BLOODPRESSURE.value -> {
                        context.getString(R.string.blood_pressure)
                    }
                    LoggingType.SYMPTOMS.value -> {
                        context.getString(R.string.symtoms)
                    }
                    LoggingType.LABREPORT.value -> {
                        context.getString(R.string.lab_report)
                    }
                    LoggingType.PEAKFLOW.value -> {
                        context.getString(R.string.peak_flow)
                    }
                    LoggingType.ACTIVITY.value ->{
                        context.getString(R.string.activity)
                    }
                    else -> {
                        throw IllegalArgumentException("Unknown log type: $logType")
                    }
                }
                // The reading comes from the weight field, and the !! throws if it is null.
                txtvPrimaryText.text = "${data.weight!!} ${data.unit}"
            } else {
                txtvSecondaryText.text = data.extraDetails?.firstValue
                // Values from extraDetails are shown unchanged, without ".0" trimming.
                txtvPrimaryText.text = data.extraDetails?.secondValue
            }
        }
        else if (logType == LoggingType.WEIGHT.value) {
           txtvMealTitle.setGone()
            with(txtvSecondaryText) {
                text = context.getString(R.string.weight)
            }

           // The weight reading is taken from duration; for example "70.0" with unit "kg" shows
           // "70 kg".
           txtvPrimaryText.text =
                "${if (data.duration.toString().endsWith(".0")) 
                    data.duration.toString().replace(".0","") else data.duration.toString()} ${data.unit}"
        }
        else if (logType == LoggingType.MEAL.value) {
            txtvMealTitle.setVisible()
            // Only the first mealData entry is shown; indexing throws on an empty list, and
            // data.unit must be non-null even though the text uses displayUnit.
            if (data.mealData[0].quantity!=null && data.unit!=null) {
                with(txtvSecondaryText) {
                    text = "${data.mealData[0].quantity} ${
                        data.mealData[0].displayUnit
                    }"
                }
                txtvMealTitle.text = data.mealData[0].displayName?.capitalizeWords()
                // Calories are passed through roundToTwoDecimalsFloat before " kcal" is appended.
                txtvPrimaryText.text =
                    "${data.mealData[0].value?.let { roundToTwoDecimalsFloat(it) }} kcal"
            }
        }
        else
        if (logType == LoggingType.BODY_TEMPERATURE.value) {
            // Celsius and Fahrenheit units map to localized symbols; any other unit is shown as
            // stored.
            val unit = when(data.unit){
                BodyTemperatureUnit.Celsius.value ->{
                    txtvMealTitle.context.getString(R.string.temp_C)
                }
                BodyTemperatureUnit.Fahrenheit.value ->{
                    txtvMealTitle.context.getString(R.string.fahrenheit)
                }
                else ->{
                    data.unit
                }
            }
           txtvMealTitle.setGone()
            txtvSecondaryText.text = txtvSecondaryText.context.getString(R.string.body_temperature)
            // No space separates value and unit, so 37.5 in Celsius shows as "37.5" followed
            // directly by the temp_C string.
            txtvPrimaryText.text = "${data.value!!}$unit"
        }

    }

    /**
     * Resolves the string through the context of the holder's secondary text view.
     */
    private fun getResourceString(
        holder: LoggingSuccessfulVH,
        @StringRes resId: Int,
    ): String = holder.txtvSecondaryText.context.getString(resId)

    /**
     * Looks up the row's text views once per holder and makes the whole row clickable.
     */
    inner class LoggingSuccessfulVH(val views: View) : RecyclerView.ViewHolder(views),
        View.OnClickListener {

        val txtvSecondaryText = views.findViewById<TextView>(R.id.txtvSecondary)
        val txtvPrimaryText = views.findViewById<TextView>(R.id.txtvPrimaryText)
        val txtvMealTitle = views.findViewById<TextView>(R.id.txtvMealTitle)
        private val imgvEditLog = views.findViewById<ImageView>(R.id.imgvEditLog)

        init {
            views.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            when (v) {
                this@LoggingSuccessfulVH.views -> {
                    // adapterPosition is the row's current position in the adapter, which
                    // RecyclerView reports as NO_POSITION (-1) while the row has no position.
                    viewModel.triggerEdit(adapterPosition)
                }
            }
        }
    }
}
