/*
 * RecyclerView adapter for meal search results. Each row shows a name and a calories-per-quantity
 * subtitle chosen by the preferred language, a check state taken from the item's nullable checked
 * flag, and any matches of the search string highlighted in the title. A tap only reports the
 * item, the inverted state and the position to the listener. Calling setItemChecked stores the
 * flag and posts a "checked" payload, so the partial bind plays the tick animation instead of
 * redrawing the row.
 */
package elravo.care.features.logging.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import java.util.Locale
import elravo.care.R
import elravo.care.features.logging.network.LoggedItemResponse
import elravo.care.features.logging.network.MealSearchResponse
import elravo.care.preferences.ElravoPreferences
import elravo.care.utils.LanguageEnum
import elravo.care.utils.inflateLayout
import elravo.care.utils.logException
import elravo.care.utils.roundToTwoDecimalsFloat
import elravo.care.utils.setGone
import elravo.care.utils.setInvisible
import elravo.care.utils.setVisible

class MealSearchResultAdapter(private val type: String, mealSearchResultlist: ArrayList<MealSearchResponse.Data>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	/**
	 * Holds the list passed to the constructor itself, so setItemChecked writes into the caller's
	 * list.
	 */
	private var filteredList = mealSearchResultlist
	private var searchString: String = ""
	private val preference = ElravoPreferences()
	fun setMealResultClickListener(mMealResultClickListener: MealResultClickListener) {
		mealResultClickListener = mMealResultClickListener
	}

	fun setSearchString(_searchString: String) {
		searchString = _searchString.lowercase(Locale.getDefault())
	}

	private var mealResultClickListener: MealResultClickListener? = null

	inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
		val ivArrowRight: ImageView = view.findViewById(R.id.ivArrowRight)
		val tvTitle: TextView = view.findViewById(R.id.tvTitle)
		val tvSubTitle: TextView = view.findViewById(R.id.tvSubTitle)
		private val flCheckBox: FrameLayout = view.findViewById(R.id.flCheckBox)
		val ivCheckBox: LottieAnimationView = view.findViewById(R.id.ivCheckBox)

		init {
			view.setOnClickListener(this)
		}

		override fun onClick(view: View?) {
			// NO_POSITION comes up while the row is being removed or laid out; the size check
			// stops an index error after the list shrinks.
			if (absoluteAdapterPosition == RecyclerView.NO_POSITION || absoluteAdapterPosition >= filteredList.size) return
			val data = filteredList[absoluteAdapterPosition]
			// A null flag counts as unchecked, so the first tap reports selected = true.
			val selected = !(
				data.checked ?: false
				)
			mealResultClickListener?.onMealResultClick(data, selected, absoluteAdapterPosition)
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		var view = parent.inflateLayout(R.layout.row_meal_result_item, false)
		return ViewHolder(view)
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		var next = ""
		var mealUnit: String? = "Gram"
		var mealName = ""
		holder as ViewHolder
		try {
			val data = filteredList[position]

			// Null and false look the same: arrow shown and checkbox hidden at frame 0. True jumps
			// to the last frame with no animation.
			if (data.checked == null) {
				holder.ivCheckBox.progress = 0f
				holder.ivArrowRight.setVisible()
				holder.ivCheckBox.setInvisible()
			} else if (data.checked!!) {
				holder.ivCheckBox.setVisible()
				holder.ivArrowRight.setInvisible()
				holder.ivCheckBox.progress = 1f
			} else {
				holder.ivCheckBox.progress = 0f
				holder.ivArrowRight.setVisible()
				holder.ivCheckBox.setInvisible()
			}
			// A null or empty quantity is shown as "1".
			val quantity = if (data.quantity.isNullOrEmpty()) "1" else data.quantity

			// English uses the base name and unit. Otherwise the translation whose id matches is
			// used. If none matches, the blank checks at 115 and 118 fall back to the base fields.
			if (preference.getLanguageId2() == LanguageEnum.ENGLISH.value) {
				mealUnit = data.unit
				mealName = data.foodName ?: ""
				// "%.2f" with Locale.ENGLISH always gives two decimals with a dot. A null
				// nutritionData or calorie value throws and lands in the catch at 125.
				next = holder.tvSubTitle.resources.getString(
					R.string.cal_per_unit, String.format(Locale.ENGLISH, "%.2f", roundToTwoDecimalsFloat(data.nutritionData!!.caloriesKcal!!)), quantity, mealUnit,
				)
			} else if (data.languageTranslation.isNotEmpty()) {
				// forEach does not stop at a match, so the last matching translation wins.
				data.languageTranslation.forEach {
					if (preference.getLanguageId2() == it.id) {
						mealName = it.foodName ?: ""
						mealUnit = it.unit
						next = holder.tvSubTitle.resources.getString(
							R.string.cal_per_unit, String.format(Locale.ENGLISH, "%.2f", roundToTwoDecimalsFloat(data.nutritionData!!.caloriesKcal!!)), quantity, mealUnit,
						)
					}
				}
			} else {
				mealUnit = data.unit
				mealName = data.foodName ?: ""
				next = holder.tvSubTitle.resources.getString(
					R.string.cal_per_unit, String.format(Locale.ENGLISH, "%.2f", roundToTwoDecimalsFloat(data.nutritionData!!.caloriesKcal!!)), quantity, mealUnit,
				)
			}

			if (mealName.isBlank()) {
				mealName = data.foodName ?: ""
			}
			if (next.isBlank()) {
				next = holder.tvSubTitle.resources.getString(
					R.string.cal_per_unit, String.format(Locale.ENGLISH, "%.2f", roundToTwoDecimalsFloat(data.nutritionData!!.caloriesKcal!!)), quantity, data.unit,
				)
			}
			holder.tvTitle.text = mealName
			holder.tvSubTitle.text = next
		} catch (e: Exception) {
			// Keeps whatever name was set before the failure, which may be blank, and clears the
			// subtitle.
			holder.tvTitle.text = mealName
			holder.tvSubTitle.text = ""
			e.logException()
		}
		// Highlight search string
		val textView = holder.tvTitle
		try {
			if (searchString.isNotEmpty()) {
				val htmlString = textView.text.toString().lowercase(Locale.getDefault())
				var index: Int = htmlString.indexOf(searchString)
				// Spans go on a copy of the text just bound and are found by searching the
				// lowercased copy. For example, "Rice and rice" with search "rice" marks matches
				// at 0 and 9.
				val spannable = SpannableString(textView.text)
				var i = 0
				while (i < htmlString.length && index != -1) {
					index = htmlString.indexOf(searchString, i)
					if (index == -1) {
						break
					}
					val yellow = ContextCompat.getColor(textView.context, R.color.mintGreen)
					val colorSpan = ForegroundColorSpan(yellow)
					spannable.setSpan(colorSpan, index, index + searchString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
					textView.setText(spannable, TextView.BufferType.SPANNABLE)
					// Moving one past the match start lets overlapping matches each get a span.
					i = index + 1
				}
			}
		} catch (e: Exception) {
			e.logException()
		}
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
		holder as ViewHolder
		// An empty payload means a normal bind. Otherwise only the check state is animated and the
		// text is left alone.
		if (payloads.isEmpty()) return onBindViewHolder(holder, position)
		holder.ivCheckBox.setVisible()
		holder.ivCheckBox.clearAnimation()
		holder.ivCheckBox.setAnimation("meal_tick.json")
		val data = filteredList[position]

		if (data.checked == null) {
			animateCheckState(false, holder)
		} else if (data.checked!!) {
			animateCheckState(true, holder)
			holder.tvTitle.setAlpha(1f)
			holder.ivArrowRight.setGone()
		} else {
			animateCheckState(false, holder)
		}
	}

	/**
	 * Speed 1 plays the tick forward to checked. Speed -1 plays it backward to unchecked and
	 * brings the arrow back.
	 */
	private fun animateCheckState(isChecked: Boolean, holder: ViewHolder) {
		if (isChecked) {
			holder.ivCheckBox.apply {
				speed = 1f
				playAnimation()
			}
		} else {
			holder.ivCheckBox.apply {
				speed = -1f
				playAnimation()
			}
			holder.ivArrowRight.setVisible()
		}
	}

	override fun getItemCount(): Int {
		return filteredList.size
	}

	/**
	 * Position must be valid in filteredList. Any non-empty payload sends the update to the
	 * partial bind.
	 */
	fun setItemChecked(checked: Boolean, position: Int) {
		filteredList[position].checked = checked
		notifyItemChanged(position, "checked")
	}
}
