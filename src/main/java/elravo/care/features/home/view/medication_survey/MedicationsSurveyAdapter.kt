/*
 * RecyclerView adapter that shows each survey item's name, formatted time and repeat text, with
 * two Lottie thumbs for answering. Each list item's isTaken field holds the answer: null when
 * unanswered, true for the up thumb and false for the down thumb. The holder's init gives each
 * thumb a MedicationSurveyClickListener, with variant 0 for up and 1 for down. The holder's click
 * methods write isTaken into the adapter's list, dim the opposite thumb and call
 * selectionChangedCallback. Binding then redraws both thumbs' alphas from that same isTaken value.
 */
package elravo.care.features.home.view.medication_survey

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import java.util.Locale
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat
import elravo.care.R
import elravo.care.features.home.view.medication_survey.model.MedicationSurveyAdapterItem
import elravo.care.utils.DateTimeUtils
import elravo.care.utils.fadeAnimatedDefault
import elravo.care.utils.logError
import elravo.care.utils.parseUtcDateTime

/**
 * An adapter listing the survey's medications, each answered with a thumb up or a thumb down
 */
class MedicationsSurveyAdapter(
    private var medicationList: ArrayList<MedicationSurveyAdapterItem>,
    requireContext: Context,
    val selectionChangedCallback: ISurveyMedicationSelectionChanged
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This is the alpha for a thumb that is not the chosen answer; the chosen thumb is set to 1f.
     */
    val alphaForUnSelected = .3f
    /**
     * Refills the existing list in place rather than keeping data, then redraws all rows. Because
     * clear runs first, passing the same list object given to the constructor would leave the
     * adapter empty.
     */
    fun replaceMedications(data: ArrayList<MedicationSurveyAdapterItem>) {
        medicationList.clear() // Clear the current list
        medicationList.addAll(data) // Add all items from the new list
        notifyDataSetChanged() // Notify the adapter that the data has changed
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).let { holder ->
            val medicationItem = medicationList[position]
            holder.tv_title.text =
                medicationItem.name
            holder.tv_medication_time.text = try {
                // A time longer than five characters is parsed as a full UTC date-time and cut to
                // its time of day, while a shorter one such as 08:30 goes straight to LocalTime.
                // Any parse failure is logged and leaves the text empty.
                val time = medicationItem.t ?: ""
                val localTime = if (time.length > 5) {
                    parseUtcDateTime(time).toLocalTime()
                } else {
                    LocalTime(time)
                }
                // The printed time is lowercased, so an AM/PM marker such as PM shows as pm.
                DateTimeFormat.forPattern(DateTimeUtils.timeFormatPattern()).print(localTime).lowercase(Locale.getDefault())
            } catch (e: Exception) {
                e.logError()
                ""
            }
            holder.tv_medication_meal.text = medicationItem.reminderRepeatText
            // Recycled holders may keep a previous item's alpha, so the thumbs not chosen first fade
            // back to the unselected level.
            if (holder.lav_thumb_down.alpha != alphaForUnSelected && medicationItem.isTaken != false) {
                holder.lav_thumb_down.fadeAnimatedDefault(1f, alphaForUnSelected) {}
            }
            if (holder.lav_thumb_up.alpha != alphaForUnSelected && medicationItem.isTaken != true) {
                holder.lav_thumb_up.fadeAnimatedDefault(1f, alphaForUnSelected) {}
            }
            // An unanswered item keeps the dimmed alphas from the fades above. For an answered
            // item, the chosen thumb is set to full alpha and its animation is played.
            medicationItem.isTaken?.let {
                if (it) {
                    holder.lav_thumb_down.alpha = alphaForUnSelected
                    holder.lav_thumb_up.alpha = 1f
                    holder.lav_thumb_up.playAnimation()
                } else {
                    holder.lav_thumb_up.alpha = alphaForUnSelected
                    holder.lav_thumb_down.alpha = 1f
                    holder.lav_thumb_down.playAnimation()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.view_medication_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return this.medicationList.size
    }

    /**
     * Looks up the row views once and, in init, attaches a click listener to each thumb.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tv_title: TextView = itemView.findViewById(R.id.tv_title)
        val lav_thumb_up: LottieAnimationView = itemView.findViewById(R.id.lav_thumb_up)
        val lav_thumb_down: LottieAnimationView = itemView.findViewById(R.id.lav_thumb_down)
        val tv_medication_time: TextView = itemView.findViewById(R.id.tv_medication_time)
        val tv_medication_meal: TextView = itemView.findViewById(R.id.tv_medication_meal)
        /**
         * Marks the row as taken, but only if it was unanswered or marked not taken. A repeat
         * click on the up thumb changes nothing, so the callback fires only when the answer
         * actually changes.
         */
        fun onThumbUpClicked(adapter: MedicationsSurveyAdapter, holder: ViewHolder, view: View) {
            // adapterPosition is NO_POSITION while the row is being removed or before layout, and
            // using it as a list index would throw.
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return
            if (adapter.medicationList[holder.adapterPosition].isTaken == null || adapter.medicationList[holder.adapterPosition].isTaken == false) {
                if (holder.lav_thumb_down.alpha != adapter.alphaForUnSelected) {
                    holder.lav_thumb_down.fadeAnimatedDefault(
                        1f, adapter
                            .alphaForUnSelected
                    ) {}
                }
                // The clicked view is the up thumb itself, raised to full alpha before its
                // animation plays.
                view.alpha = 1f
                (view as LottieAnimationView).playAnimation()
                adapter.medicationList[holder.adapterPosition].isTaken = true
                adapter.selectionChangedCallback.onMedicationSelectionChanged()
            }
        }

        /**
         * Mirrors onThumbUpClicked: it acts only when the item is unanswered or marked taken, and
         * sets isTaken to false.
         */
        fun onThumbDownClicked(adapter: MedicationsSurveyAdapter, holder: ViewHolder, view: View) {
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return
            if (adapter.medicationList[holder.adapterPosition].isTaken == null || adapter.medicationList[holder.adapterPosition].isTaken == true) {
                if (holder.lav_thumb_up.alpha != adapter.alphaForUnSelected) {
                    holder.lav_thumb_up.fadeAnimatedDefault(
                        1f, adapter.alphaForUnSelected
                    ) {}
                }
                view.alpha = 1f
                (view as LottieAnimationView).playAnimation()
                adapter.medicationList[holder.adapterPosition].isTaken = false
                adapter.selectionChangedCallback.onMedicationSelectionChanged()
            }
        }

        /**
         * The listener gets both the adapter and this holder, with variant 0 for the up thumb and
         * 1 for the down thumb.
         */
        init {
            lav_thumb_up.setOnClickListener(
                MedicationSurveyClickListener(
                    this@MedicationsSurveyAdapter,
                    this,
                    0
                )
            )
            lav_thumb_down.setOnClickListener(
                MedicationSurveyClickListener(
                    this@MedicationsSurveyAdapter,
                    this,
                    1
                )
            )
        }
    }

    /**
     * The adapter's owner implements this to learn that an item's isTaken answer changed; the call
     * carries no arguments.
     */
    interface ISurveyMedicationSelectionChanged {
        fun onMedicationSelectionChanged()
    }
}
