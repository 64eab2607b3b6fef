/*
 * Shows log types as a list of icon-and-title rows inside a bottom sheet and turns a tap into
 * navigation. The tap handler first records a debug analytics event naming the item type, then
 * passes the item to the click listener. It then starts the screen for that type and finally
 * dismisses the dialog, so the listener runs before the sheet closes. Binding only sets title and
 * icon, and no selection state is kept.
 */
package elravo.care.features.logging.bottomsheets

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.joda.time.DateTime
import app.support.DateTimeUtils2
import elravo.care.R
import elravo.care.analytics.ElravoAnalytics
import elravo.care.features.diary.data.LogItemType
import elravo.care.features.diary.data.LogMainItem
import elravo.care.features.diary.view.infusionsite.InfusionSiteActivity
import elravo.care.features.logging.data.LabReports
import elravo.care.features.logging.data.LoggingType
import elravo.care.features.logging.logs.activity.ActivityLogListingActivity
import elravo.care.features.logging.logs.bloodpressure.BloodPressureLoggingActivity
import elravo.care.features.logging.logs.bloodsugar.BloodSugarLoggingActivity
import elravo.care.features.logging.logs.bodymeasurement.ActivityLogHipToWaistRatio
import elravo.care.features.logging.logs.bodymeasurement.bodytemperature.ActivityLogBodyTemperature
import elravo.care.features.logging.logs.labreport.LabReportLogActivity
import elravo.care.features.logging.logs.labreport.activities.LogLabReportGenericActivity
import elravo.care.features.logging.logs.meal.MealLogActivity
import elravo.care.features.logging.logs.peakflow.PeakFlowLogActivity
import elravo.care.features.logging.logs.symptom.SymptomsLogActivity
import elravo.care.features.logging.logs.water.LogWaterActivity
import elravo.care.features.logging.logs.weight.LogWeightActivity
import elravo.care.utils.inflateLayout

/**
 * The list is read by position both when binding and when handling a tap, so its order is the
 * on-screen order; the dialog is dismissed after each tap.
 */
class MainLoggingBottomsheetListAdapter(
    private val logItemList: ArrayList<LogMainItem>,
    private val mBottomSheetDialog: BottomSheetDialog,
    private val clickListener: MainLoggingBottomSheetListClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    inner class OptionViewHolder(view: View) :
        RecyclerView.ViewHolder(view),
        View.OnClickListener {
        val tvMenuItem = view.findViewById(R.id.tv_menu_item) as TextView
        val ivMenuItem = view.findViewById(R.id.iv_menu_item) as ImageView

        init {
            // The holder registers itself on the whole row view, so a tap anywhere in the row runs
            // onClick.
            view.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // The type is logged before any other step, so every tap reaches analytics, including
            // taps on types that open no screen.
            ElravoAnalytics().logDebugEvent("Log Clicked for: " + logItemList[adapterPosition].itemType)
            val itemClicked = logItemList[adapterPosition]
            clickListener.onItemClick(itemClicked)
            // Each listed type maps to one activity started from the tapped view's context; types
            // not listed fall into the empty else branch and only close the sheet.
            when (logItemList[adapterPosition].itemType) {
                LogItemType.WEIGHT -> {
                    v.context.startActivity(Intent(v.context, LogWeightActivity::class.java))
                }
                LogItemType.SYMPTOMS -> {
                    v.context?.startActivity(Intent(v.context, SymptomsLogActivity::class.java))
                }
                LogItemType.ACTIVITY -> {
                    v.context?.startActivity(
                        Intent(
                            v.context,
                            ActivityLogListingActivity::class.java
                        )
                    )
                }
                LogItemType.MEAL -> {
                    v.context?.startActivity(Intent(v.context, MealLogActivity::class.java))
                }
                LogItemType.PEAKFLOW -> {
                    v.context?.startActivity(Intent(v.context, PeakFlowLogActivity::class.java))
                }
                LogItemType.BLOOD_PRESSURE -> {
                    v.context?.startActivity(
                        Intent(
                            v.context,
                            BloodPressureLoggingActivity::class.java
                        )
                    )
                }
                LogItemType.BLOOD_SUGAR -> {
                    v.context?.startActivity(
                        Intent(
                            v.context,
                            BloodSugarLoggingActivity::class.java
                        )
                    )
                }
                LogItemType.LAB_REPORTS -> {
                    v.context?.startActivity(
                        Intent(
                            v.context,
                            LabReportLogActivity::class.java
                        )
                    )
                }
                LogItemType.WATER -> {
                    v.context?.startActivity(Intent(v.context, LogWaterActivity::class.java))
                }
                LogItemType.INFUSION_SITE -> {
                    v.context?.startActivity(Intent(v.context, InfusionSiteActivity::class.java))
                }
                LogItemType.BODY_TEMPERATURE -> {
                    v.context?.startActivity(
                        Intent(
                            v.context,
                            ActivityLogBodyTemperature::class.java
                        )
                    )
                }
                LogItemType.WAIST_TO_HIP_RATIO -> {
                    v.context?.startActivity(
                        Intent(
                            v.context,
                            ActivityLogHipToWaistRatio::class.java
                        )
                    )
                }
                // Pulse oximetry has no screen of its own here; it reuses the generic lab-report
                // activity, built from the current time converted to UTC and the lab-report
                // template looked up by the pulse-oximetry logging type value.
                LogItemType.PULSE_OXIMETRY -> {
                    v.context?.startActivity(
                        LogLabReportGenericActivity.buildNewIntent(
                            v.context,
                            DateTimeUtils2.withTimeZone("UTC", DateTime()),
                            LabReports.getTemplate(v.context, LoggingType.PULSE_OXIMETRY.value), 0L
                        )
                    )
                }
                else -> {
                }
            }
            // Runs after every branch, including the empty one, so the sheet closes whether or not
            // a screen was opened.
            mBottomSheetDialog.dismiss()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return OptionViewHolder(
            parent.inflateLayout(
                R.layout.layout_bottomsheet_list_item,
                attachToRoot = false
            )
        )
    }

    /**
     * Binds only title and icon from the item at this position; rows carry no selected state, so a
     * tap needs no rebind.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val optionHolder = holder as OptionViewHolder
        val currentItem = logItemList[position]
        optionHolder.tvMenuItem.text = currentItem.title
        optionHolder.ivMenuItem.setImageResource(currentItem.icon)
    }

    /**
     * Callback told about the tapped item before navigation starts and before the dialog closes.
     */
    interface MainLoggingBottomSheetListClickListener {
        fun onItemClick(item: LogMainItem)
    }

    /**
     * The row count equals the list size, so an empty list shows an empty sheet.
     */
    override fun getItemCount(): Int {
        return logItemList.size
    }
}
