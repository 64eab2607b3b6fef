/*
 * Displays a list of history entries in a RecyclerView, where an entry with child entries appears
 * as an expandable group whose children go to a nested adapter. submitList stores the search text,
 * hands the list to an AsyncListDiffer on the main dispatcher, and forces a full rebind once the
 * diff is committed. Each bind bolds the first case-insensitive match of the search text in the
 * name and description, and while a search is active every group is shown expanded. Expanded state
 * lives on the model object itself: toggleExpanded flips it and bind reads it back. Row clicks go
 * to the optional Interaction.
 */
package elravo.care.features.chat.view.adapters

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import elravo.care.R
import elravo.care.databinding.ItemCareyHistoryBinding
import elravo.care.preferences.ElravoPreferences
import elravo.care.utils.setBackgroundTint
import elravo.care.utils.setGone
import elravo.care.utils.setVisible
import elravo.care.utils.timeAgo
import elravo.care.utils.theming.ThemeManager

/**
 * The optional interaction receives row clicks and is also passed to each nested child adapter;
 * when it is null, a tap on a row does nothing.
 */
class CareyHistoryAdapter(
    private val interaction: Interaction? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val preferences: ElravoPreferences = ElravoPreferences()

    /**
     * Identity is the id. Contents use the model's equals, which also compares only id, so an item
     * whose id is unchanged always counts as unchanged to the differ.
     */
    private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CareyHistoryModel>() {

        override fun areItemsTheSame(oldItem: CareyHistoryModel, newItem: CareyHistoryModel): Boolean {
            return oldItem.id == newItem.id
        }
        override fun areContentsTheSame(
            oldItem: CareyHistoryModel,
            newItem: CareyHistoryModel
        ): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Rows come from differ.currentList, which both getItemCount and onBindViewHolder read.
     */
    val differ = AsyncListDiffer(this, DIFF_CALLBACK)

    private var careyList: List<CareyHistoryModel> = emptyList()

    /**
     * Every bind reads this text for highlighting and for forcing groups open; only submitList can
     * change it.
     */
    var mSearchText = ""
        private set

    /**
     * mSearchText changes at once, before the diff is applied, so a row rebound in between sees
     * the new search text with the old list. The commit callback calls notifyDataSetChanged
     * because the id-only content check would otherwise leave same-id rows unbound, and new
     * highlighting or text would not appear.
     */
    fun submitList(list: List<CareyHistoryModel>, scope: CoroutineScope, search: String) {
        mSearchText = search
        scope.launch(Dispatchers.Main) {
            differ.submitList(list) {
                notifyDataSetChanged()
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CareyHistoryViewHolder -> {
                val careyObj = differ.currentList[position]
                holder.bind(careyObj)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            DataBindingUtil.inflate<ItemCareyHistoryBinding>(
                LayoutInflater.from(parent.context),
                    R.layout.item_carey_history,
                parent,
                false
            )
        // The holder is an inner class, so its binds always read the adapter's current
        // mSearchText.
        return CareyHistoryViewHolder(view, interaction)
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
    }

    inner class CareyHistoryViewHolder(
        private val binding: ItemCareyHistoryBinding,
        private val interaction: Interaction?
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Divides the 300 ms base time of the arrow animation: 300 / 0.8 gives 375 ms.
         */
        private var animationPlaybackSpeed = 0.8

        /**
         * Passes the model bound to this row to the interaction, if one was given.
         */
        fun handleItemClick(holder: CareyHistoryViewHolder, careyObj: CareyHistoryModel) {
            holder.interaction?.let {
                holder.bindingAdapterPosition
                it.onItemClicked(careyObj)
            }
        }

        // Expands or collapses the child log list of an item
        fun toggleExpanded(
            item: CareyHistoryModel,
            holder: CareyHistoryViewHolder,
            view: View
        ) {
            // The model's is_expanded is flipped, not a holder field, so a later bind of the same
            // object restores this state. Collapsing restores the count label: 1 child shows "1"
            // plus the singular string, and 3 children show "3" plus the plural one.
            if (item.is_expanded) {
                item.is_expanded = false
                holder.binding.rvCareyHistory.setVisibility(View.GONE)
                holder.binding.tvToggle.setText(
                    item.careyHistoryList.size
                        .toString() + " " + view.context.getString(
                        if (item.careyHistoryList.size > 1) {
                            R.string.carey_history_logs
                        } else {
                            R.string.carey_history_log
                        }
                    )
                )
                // Turns the arrow back from 180 to 0 degrees.
                animateExpand(holder.binding, false, item)
                holder.binding.viewExpanded.setVisibility(View.GONE)
            } else {
                item.is_expanded = true
                holder.binding.rvCareyHistory.setVisibility(View.VISIBLE)
                holder.binding.tvToggle.setText(
                    view.context.getString(R.string.carey_history_hide_logs)
                )
                animateExpand(holder.binding, true, item)
                holder.binding.viewExpanded.setVisibility(View.VISIBLE)
            }
        }

        /**
         * Sends a tap on the expand area through tvToggle's click listener, so both controls end
         * up in toggleExpanded.
         */
        fun triggerExpandClick(holder: CareyHistoryViewHolder) {
            holder.binding.tvToggle.performClick()
        }

        private fun animateExpand(
            binding: ItemCareyHistoryBinding,
            expand: Boolean,
            careyModelObj: CareyHistoryModel
        ) {
            val duration = (300L / animationPlaybackSpeed).toLong()
            val interpolator = AccelerateDecelerateInterpolator()
            // Expanding runs the value from 0 to 1 and collapsing from 1 to 0. Each value is
            // scaled to 0–180 degrees of arrow rotation, so a collapse ends at 0.
            val valueAnimator = if (expand) ValueAnimator.ofFloat(0f, 1f) else ValueAnimator.ofFloat(1f, 0f)
            valueAnimator.addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                // Rotate the imageView based on the animation value
                val rotation = 180 * value
                binding.ivArrow.setRotation(rotation)
            }
            valueAnimator.duration = duration
            valueAnimator.interpolator = interpolator
            valueAnimator.start()
        }

        fun bind(careyObj: CareyHistoryModel) {

            // The listener is set again on each bind, so a recycled holder reports the model it
            // now shows, not an earlier one.
            try {
                itemView.setOnClickListener {
                    handleItemClick(this, careyObj)
                }


                //Modify text view color and Add bold text special to identify search keyword
                if (!mSearchText.isNullOrEmpty()) {
                    binding.tvName.setTextColor(
                        ThemeManager.
                        getThemeColor(itemView.context, R.color.app_white)
                    )
                    val nameLower = careyObj.name?.lowercase(Locale.US)
                    // While searching, a null name counts as no match.
                    val startIndex = nameLower?.indexOf(mSearchText.lowercase(Locale.US)) ?: -1
                    val endIndex = mSearchText.length + startIndex
                    if (startIndex != -1) {
                        // Create a SpannableString with the text
                        binding.tvName.text = SpannableString(careyObj.name).apply {
                            setSpan(
                                TextAppearanceSpan(
                                    null,
                                    Typeface.BOLD,
                                    -1,
                                    ColorStateList(
                                        arrayOf(intArrayOf()),
                                        intArrayOf(
                                            ThemeManager.
                                            getThemeColor(
                                                itemView.context,
                                                R.color.brand_secondary_600
                                            )
                                        )
                                    ),
                                    null
                                ),
                                startIndex,
                                endIndex,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    } else {
                        binding.tvName.text = careyObj.name?.trim()
                    }
                } else {
                    // Without a search, the name is plain gray_101 text.
                    binding.tvName.setTextColor(
                        ThemeManager.
                        getThemeColor(itemView.context, R.color.gray_101)
                    )
                    binding.tvName.text = careyObj.name?.trim()
                }

                //Modify text view color and Add bold text special to identify search keyword
                if (!mSearchText.isNullOrEmpty()) {
                    // Search for the specified substring in the original text
                    val descLower = careyObj.desc?.lowercase(Locale.getDefault())
                    // Same rule as for the name: a null desc counts as no match. Here
                    // lowercasing uses the default locale rather than Locale.US.
                    val startIndex = descLower?.indexOf(mSearchText.lowercase(Locale.getDefault())) ?: -1
                    val endIndex = mSearchText.length + startIndex

                    // The span is built on the raw desc so the indexes line up, the same way as
                    // for the name.
                    if (startIndex != -1) {
                        val descTxt = SpannableString(careyObj.desc).apply {
                            setSpan(
                                TextAppearanceSpan(
                                    null,
                                    Typeface.BOLD,
                                    -1,
                                    ColorStateList(
                                        arrayOf(intArrayOf()),
                                        intArrayOf(
                                            ThemeManager.
                                            getThemeColor(
                                                itemView.context, R.color.brand_secondary_600
                                            )
                                        )
                                    ),
                                    null
                                ),
                                startIndex,
                                endIndex,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        binding.desc.text = descTxt
                    } else {
                        binding.desc.text = careyObj.desc?.trim()
                    }
                } else {
                    binding.desc.text = careyObj.desc?.trim()
                }

                //Display log Type icon
                binding.ivLogIcon.setImageResource(careyObj.iconResId)
                //Display consumed date/time
                binding.tvLogTime.text = timeAgo(careyObj.log_date)

                // A grouped entry has at least one child. Its arrow, toggle label, sub-indicator
                // and nested list are shown and tinted with the entry's color resource.
                if (careyObj.careyHistoryList.size > 0) {
                    binding.ivArrow.visibility = View.VISIBLE
                    binding.tvToggle.visibility = View.VISIBLE
                    binding.ivSubIndicator.visibility = View.VISIBLE
                    binding.ivArrow.setColorFilter(
                        ThemeManager.
                        getThemeColor(itemView.context, careyObj.color)
                    )
                    binding.tvToggle.setTextColor(
                        ThemeManager.
                        getThemeColor(itemView.context, careyObj.color)
                    )
                    // Exactly 1 child uses carey_history_log; 2 or more use carey_history_logs.
                    binding.tvToggle.text = "${careyObj.careyHistoryList.size} " +
                            if (careyObj.careyHistoryList.size > 1) {
                                binding.tvToggle.context
                                    .getString(R.string.carey_history_logs)
                            } else {
                                binding.tvToggle.context
                                    .getString(R.string.carey_history_log)
                            }
                    // Calling child adapter for the carey list array
                    binding.rvCareyHistory.adapter =
                        CareyHistorySubadapter(careyObj.careyHistoryList, mSearchText, interaction)
                    binding.ivIndicator
                        .setColorFilter(
                            ThemeManager.
                            getThemeColor(itemView.context, R.color.gray_800)
                        )
                    binding.ivSubIndicator
                        .setColorFilter(
                            ThemeManager.
                            getThemeColor(itemView.context, careyObj.color)
                        )
                    binding.layoutExpand.visibility = View.VISIBLE
                    setBackgroundTint(binding.ivIconImage, careyObj.color)
                    // This stays true only if every child has isSuggestion set; one non-suggestion
                    // child clears it. The list is not empty in this branch, so "all suggestions"
                    // always means at least one child.
                    var isSuggestion = true
                    careyObj.careyHistoryList.forEach { careyObj ->
                        if (!careyObj.isSuggestion) {
                            isSuggestion = false
                        }
                    }

                    val symbols = DecimalFormatSymbols(Locale.US)
                    val df = DecimalFormat("0.#", symbols)
                    df.roundingMode = RoundingMode.DOWN
                    // Writes the shown description back to the model as plain text, without any
                    // highlight span. The object's desc then holds the displayed string, which is
                    // trimmed when no match was styled.
                    careyObj.desc = binding.desc.text.toString()

                    // While a search is active, every group is forced open and is_expanded is set
                    // on the model. The group therefore stays open on later binds after the search
                    // text is cleared.
                    if (!mSearchText.isNullOrEmpty()) {
                        careyObj.is_expanded = true
                        binding.root.
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        binding.rvCareyHistory.visibility = View.VISIBLE
                        binding.tvToggle.text = binding.tvToggle
                            .context.getString(R.string.carey_history_hide_logs)
                        binding.viewExpanded.visibility = View.VISIBLE
                        binding.ivArrow.rotation = 180F
                    } else {
                        // Otherwise the row follows the stored is_expanded. The collapsed arrow at
                        // 360 degrees looks the same as the 0 degrees a collapse animation ends
                        // on.
                        if (careyObj.is_expanded) {
                            binding.root.
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            binding.rvCareyHistory.visibility = View.VISIBLE
                            binding.tvToggle.text = binding.tvToggle
                                .context.getString(R.string.carey_history_hide_logs)
                            binding.viewExpanded.visibility = View.VISIBLE
                            binding.ivArrow.rotation = 180F
                        } else {
                            binding.root.
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            binding.rvCareyHistory.visibility = View.GONE
                            binding.tvToggle.text =
                                careyObj.careyHistoryList.size
                                    .toString() + " " + binding.tvToggle.context.getString(
                                    if (careyObj.careyHistoryList.size > 1) {
                                        R.string.carey_history_logs
                                    } else {
                                        R.string.carey_history_log
                                    }
                                )
                            binding.viewExpanded.visibility = View.GONE
                            binding.ivArrow.rotation = 360F
                        }
                    }


                    // Hide the description when every child log is a suggestion
                    if (isSuggestion) {
                        binding.desc.setGone()
                    } else {
                        binding.desc.setVisible()
                    }
                    // Toggle View
                    binding.tvToggle.setOnClickListener {
                        toggleExpanded(careyObj, this, itemView)
                    }
                    binding.layoutExpand.setOnClickListener {
                        triggerExpandClick(this)
                    }

                } else {
                    // An entry with no children hides the expand controls and the nested list,
                    // always shows the description, colors the indicator with the entry's color
                    // and tints the icon app_color.
                    binding.layoutExpand.visibility = View.GONE
                    binding.desc.setVisible()
                    binding.rvCareyHistory.visibility = View.GONE
                    binding.ivArrow.visibility = View.GONE
                    binding.tvToggle.visibility = View.GONE
                    binding.ivIndicator
                        .setColorFilter(
                            ThemeManager.
                            getThemeColor(itemView.context, careyObj.color)
                        )
                    setBackgroundTint(binding.ivIconImage, R.color.app_color)
                    binding.viewExpanded.visibility = View.GONE
                    binding.ivSubIndicator.visibility = View.GONE
                }
            } catch (ignored: Exception) {
            }
        }
    }
    /**
     * Callback for a tap on a row. It receives the model bound to that row.
     */
    interface Interaction {
        fun onItemClicked(item: CareyHistoryModel)
    }

}
