/*
 * Shows a list of frequently logged meals, each row with a title, a calorie subtitle, a Lottie
 * checkbox and an arrow. Binding reads each row's checked flag to play the checkbox animation
 * forward or backward. It takes the food name and unit from the translation matching the stored
 * language id, falling back to the base data. A row tap goes to the registered listener together
 * with whether the meal would be added. setItemChecked stores a new state and rebinds just that
 * row.
 */
package elravo.care.features.logging.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView

import java.util.Locale

import elravo.care.R
import elravo.care.features.logging.data.FrequentListChecked
import elravo.care.preferences.ElravoPreferences
import elravo.care.utils.LanguageEnum
import elravo.care.utils.gone
import elravo.care.utils.inflateLayout
import elravo.care.utils.reportException
import elravo.care.utils.roundToTwoDecimalsFloat
import elravo.care.utils.visible

class MealFrequentAdapter(
    private val type: String,
    mealSearchResultlist: ArrayList<FrequentListChecked>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the caller's list by reference, not a copy, so checked flags written here also change
     * that list; getItemCount and every bind read it directly.
     */
    private var mutableMeals: ArrayList<FrequentListChecked> = mealSearchResultlist
    private val preference = ElravoPreferences()
    /**
     * Stays null until setMealResultClickListener is called, and the safe call drops any tap made
     * before then.
     */
    private var mealResultClickListener: MealResultClickListener? = null
    // color resource id
    private val color = R.color.meal_frequent_accent

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        val tvSubTitle: TextView = view.findViewById(R.id.tvSubTitle)
        private val flCheckBox: FrameLayout = view.findViewById(R.id.flCheckBox)
        val ivCheckBox: LottieAnimationView = view.findViewById(R.id.ivCheckBox)
        val ivArrowRight: ImageView = view.findViewById(R.id.ivArrowRight)

        init {
            // The whole row is the click target; the checkbox frame gets no listener of its own
            // here.
            view.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            when (v!!.id) {
                else -> {
                    if (v.id == flCheckBox.id) {
                        // adapterPosition is NO_POSITION while the row is being removed or not yet
                        // laid out, so it is checked before being used as an index.
                        if (adapterPosition != RecyclerView.NO_POSITION)
                            mutableMeals[adapterPosition].checked = mutableMeals[adapterPosition].checked
                        notifyDataSetChanged()
                    } else if (adapterPosition != RecyclerView.NO_POSITION) {
                        if (adapterPosition < mutableMeals.size) {
                            val currentMeal = mutableMeals[adapterPosition]

                            // True when checked is false or null, so tapping an unchecked row
                            // reports an add and tapping a checked row reports false.
                            val isAdding = currentMeal.let { it != null && it.checked != true }

                            mealResultClickListener?.onMealResultClick(currentMeal.dataItem, isAdding, adapterPosition)
                        }

                    }
                }
            }
        }
    }

    /**
     * Speed 1 runs the Lottie animation forward and -1 runs it in reverse. Unchecking also shows
     * the arrow again, which the checked branch of onBindViewHolder hides.
     */
    private fun playCheckAnimation(
        isChecked: Boolean,
        holder: ViewHolder
    ) {
        if (isChecked) {
            holder.ivCheckBox.speed = 1F
            holder.ivCheckBox.playAnimation()
        } else {
            holder.ivCheckBox.speed = -1F
            holder.ivCheckBox.playAnimation()
            with(holder) {
                ivArrowRight.visible()
            }
        }
    }

    /**
     * position must be a valid index into the list. notifyItemChanged rebinds only this row, which
     * replays the matching animation in onBindViewHolder.
     */
    fun setItemChecked(isChecked: Boolean, position: Int) {
        mutableMeals[position].checked = isChecked
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mutableMealList = (holder as ViewHolder)
        // Any failure while binding, such as missing nutrition data, is only reported. The row's
        // title and subtitle are then cleared.
        try {

            val mealResult = mutableMeals[position]

            val mealResultChecked = mealResult.checked
            // A null flag leaves the checkbox, title alpha and arrow as the recycled view last had
            // them.
            if (mealResultChecked != null) {
                if (mealResultChecked) {
                    playCheckAnimation(true, holder)
                    mutableMealList.tvTitle.alpha = 1.0f
                    mutableMealList.ivArrowRight.gone()
                } else {
                    playCheckAnimation(false, holder)
                }
            }

            val name: String
            val calorie: String

            if (preference.languageId2 == LanguageEnum.ENGLISH.value) {
                name = mealResult.dataItem.foodName ?: ""
                // Per-unit kcal is scaled by the quantity parsed as a float, and an empty quantity
                // counts as 1. For example, 52.5 kcal with quantity "2" gives 105.0, shown as
                // "105.00 kcal (2 unit)". A non-numeric quantity throws and ends in the catch
                // block.
                val calories = mealResult.dataItem.nutritionData!!.caloriesKcal!! * (
                        if (mealResult.dataItem.quantity!!.isNotEmpty()) mealResult.dataItem.quantity!!.toFloat() else 1.0f

                        )
                // Locale.ENGLISH keeps the decimal separator a dot whatever the device locale is.
                calorie =
                    "${String.format(Locale.ENGLISH, "%.2f", roundToTwoDecimalsFloat(calories))} kcal (${mealResult.dataItem.quantity} ${mealResult.dataItem.unit})"
            } else {
                if (mealResult.dataItem.languageTranslation.isNotEmpty()) {
                    var nameTranslation = ""
                    var calorieTranslation = ""

                    val languageTranslation = mealResult.dataItem.languageTranslation
                    // The loop has no break, so if several translations share the language id the
                    // last one wins. If none matches, both strings stay empty.
                    for (translation in languageTranslation) {
                        if (preference.languageId2 == translation.id) {
                            nameTranslation = translation.foodName ?: ""
                            val calories =
                                (mealResult.dataItem.nutritionData!!.caloriesKcal!!) * (
                                        if (mealResult.dataItem.quantity!!.isNotEmpty()) mealResult.dataItem.quantity!!.toFloat() else 1.0f

                                        )
                            calorieTranslation =
                                "${String.format(Locale.ENGLISH, "%.2f", roundToTwoDecimalsFloat(calories))} kcal (${mealResult.dataItem.quantity} ${translation.unit})"
                        }
                    }
                    name = nameTranslation
                    calorie = calorieTranslation
                } else {
                    name = mealResult.dataItem.foodName ?: ""
                    val calories = mealResult.dataItem.nutritionData!!.caloriesKcal!! * (
                            if (mealResult.dataItem.quantity!!.isNotEmpty()) mealResult.dataItem.quantity!!.toFloat() else 1.0f

                            )
                    calorie =
                        "${String.format(Locale.ENGLISH, "%.2f", roundToTwoDecimalsFloat(calories))} kcal (${mealResult.dataItem.quantity} ${mealResult.dataItem.unit})"
                }
            }
            // Empty results from an unmatched translation fall back to the base food name, and
            // below to a subtitle built with the base unit.
            val title = if (name.isNullOrBlank()) mealResult.dataItem.foodName ?: "" else name
            val subTitle = if (calorie.isNullOrBlank()) {
                val calories = mealResult.dataItem.nutritionData!!.caloriesKcal!! * (
                        if (mealResult.dataItem.quantity!!.isNotEmpty()) mealResult.dataItem.quantity!!.toFloat() else 1.0f

                        )

                "${String.format(Locale.ENGLISH, "%.2f", roundToTwoDecimalsFloat(calories))} kcal (${mealResult.dataItem.quantity} ${mealResult.dataItem.unit})"
            } else calorie
            mutableMealList.tvTitle.text = title
            mutableMealList.tvSubTitle.text = subTitle

        } catch (e: Exception) {
            mutableMealList.tvTitle.text = ""
            mutableMealList.tvSubTitle.text = ""
            reportException(e)
        }

    }

    /**
     * Inflates item_meal_frequent without attaching it to the parent. There is a single view type,
     * so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            parent.inflateLayout(
                R.layout.item_meal_frequent, false
            )
        )

    fun setMealResultClickListener(mMealResultClickListener: MealResultClickListener) {
        mealResultClickListener = mMealResultClickListener
    }

    override fun getItemCount(): Int {
        return mutableMeals.size
    }
}
