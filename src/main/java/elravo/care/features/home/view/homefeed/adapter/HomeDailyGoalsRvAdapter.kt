/*
 * Shows the home feed's daily goals as a RecyclerView list, with an optional contact-doctor row
 * and an optional reward row before the goals and an optional add row after them. getItemCount,
 * getItemViewType, onBindViewHolder and the holders' click and touch handlers all use the same row
 * order: contact-doctor row first when the doc flag is on, reward row next when rewards are shown,
 * then one row per entry of menuItems, then the add row when the reminder is shown. So a goal's
 * index is its adapter position minus the number of leading rows. Each holder reports a tap to
 * RVAdapterItemClickListener as an int code once its release animation finishes. Set the listener
 * before rows are created, because each holder captures it at construction for clicks, while touch
 * releases read the adapter's field.
 */
package elravo.care.features.home.view.homefeed.adapter

import android.content.res.ColorStateList
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import elravo.care.R
import elravo.care.features.home.data.CenterAction
import elravo.care.features.home.data.DailyGoalsLogItem
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.RVAdapterItemClickListener
import elravo.care.utils.animateBounce
import elravo.care.utils.animateScale
import elravo.care.utils.disableForDuration
import elravo.care.utils.inflateLayout
import elravo.care.utils.logException
import elravo.care.utils.setGone
import elravo.care.utils.setVisible
import elravo.care.utils.theming.ThemeManager

/**
 * items seeds menuItems. mShowReminder adds the trailing add row and mShowRewards adds the reward
 * row. isTruDocLightThemeEnabled makes goal rows and the add row use theme colours instead of each
 * goal's bgTint.
 */
class HomeDailyGoalsRvAdapter(
    items: List<DailyGoalsLogItem>,
    private val mShowReminder: Boolean,
    internal val mShowRewards: Boolean,
    private val isTruDocLightThemeEnabled: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays null until setRvAdapterItemClickListener is called. Every report goes through ?., so
     * taps made while it is null report nothing.
     */
    private var rvAdapterItemClickListener: RVAdapterItemClickListener? = null
    /**
     * Goal rows only. An index into this list is an adapter position shifted back by the leading
     * rows, never the raw position.
     */
    internal var menuItems = items
    /**
     * View-type ids returned by getItemViewType and matched in onCreateViewHolder. The four values
     * must stay distinct, or two row kinds would fall into the same when branch.
     */
    private val viewDailyGoals: Int = 1
    private var viewAddButton: Int = 0
    private val viewRewardButton = 2
    private val viewContactDoctor = 3
    /**
     * Read once when the adapter is built. A later change to the flag does not move rows until a
     * new adapter is created.
     */
    internal val showContactDoctor: Boolean =
        AppFlagsUtil.isDocEnabled()

    /**
     * The press animation that all three holders run on ACTION_DOWN.
     */
    private fun View.animateBtnDown() {
        animateBounce(this) {}
    }

    /**
     * Runs on ACTION_CANCEL, for example when a drag leaves the row, so the release animation
     * plays and nothing is reported.
     */
    private fun View.animateBtnUpWithoutAction() {
        animateScale(this, 0.85f, 1.0f, 0.85f, 1.0f, 200L, DecelerateInterpolator()) {}
    }

    /**
     * Used by the contact-doctor row. action runs in animateScale's completion callback, so it
     * runs only after the release animation.
     */
    private fun View.animateBtnUpWithAction(action: () -> Unit) {
        animateScale(this, 0.85f, 1.0f, 0.85f, 1.0f, 200L, DecelerateInterpolator()) {
            action()
        }
    }

    /**
     * Scales the view back up, then reports the action of the goal at [position].
     */
    private fun View.animateBtnUp(position: Int) {
        animateScale(this, 0.85f, 1.0f, 0.85f, 1.0f, 200L, DecelerateInterpolator()) {
            try {
                // position comes from the caller already shifted for leading rows. If menuItems
                // has changed so that it is out of range, the exception is caught and the tap
                // reports nothing.
                disableForDuration(1000L)
                rvAdapterItemClickListener?.onItemClick(menuItems[position].action.value)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Swaps in the new goal list and rebinds every row. The leading and trailing rows are
     * recomputed from the unchanged flags.
     */
    fun setDailyGoalsItems(dailyGoalsItems: ArrayList<DailyGoalsLogItem>) {
        menuItems = dailyGoalsItems
        notifyDataSetChanged()
    }

    /**
     * Counts goals plus one for each optional row. For example, 3 goals with reminder, rewards and
     * contact doctor all on give 3 + 1 + 1 + 1 = 6.
     */
    override fun getItemCount(): Int {
        val itemCount = menuItems.size
        return when {
            mShowReminder && mShowRewards -> itemCount + 1 + 1
            mShowReminder || mShowRewards -> itemCount + 1
            else -> itemCount
        }
            .run {
                if (showContactDoctor) this + 1 else this
            }
    }

    /**
     * Positions 0 and 1 are checked first, so on short lists they win over the size-based branches
     * below. With 3 goals and all rows on, positions 0..5 map to contact, reward, three goals,
     * then the add row.
     */
    override fun getItemViewType(position: Int): Int {
        try {
            return when (position) {
                0 -> {
                    when {
                        showContactDoctor -> viewContactDoctor
                        mShowRewards -> viewRewardButton
                        else -> viewDailyGoals
                    }
                }

                // With both leading rows, position 1 is the reward row. Otherwise it can be the
                // add row on a short list: for example, 1 goal, no leading rows and the reminder
                // on give a count of 2, so position 1 is last.
                1 -> {
                    if (showContactDoctor && mShowRewards) viewRewardButton
                    else if (mShowReminder && position == getItemCount() - 1) viewAddButton
                    else viewDailyGoals
                }

                // The add button is the last row. It sits at size + 2 when both leading rows
                // exist, at size + 1 when one leading row exists, and at size when there is none.
                menuItems.size + 2 -> viewAddButton
                // With both leading rows, size + 1 is the last goal. For example, 3 goals put goal
                // index 2 at position 4. With fewer leading rows, size + 1 is the trailing row.
                menuItems.size + 1 -> if (showContactDoctor && mShowRewards) viewDailyGoals else viewAddButton
                // With no leading rows, the goals fill 0..size-1, so position size can only be the
                // add row. With a leading row, it is the last goal.
                menuItems.size -> if (showContactDoctor || mShowRewards) viewDailyGoals else viewAddButton
                else -> viewDailyGoals
            }
        } catch (e: Exception) {
            // Any failure while choosing a type falls back to a plain goal row.
            return viewDailyGoals
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            // Shifts by the leading rows only; the add row comes after the goals and needs no
            // shift. For example, with both leading rows, position 3 binds goal index 1.
            val pos = when {
                mShowRewards && showContactDoctor -> position - 2
                mShowRewards || showContactDoctor -> position - 1
                else -> position
            }
            if (holder is DailyGoalsViewHolder) {
                // The contact row also uses DailyGoalsViewHolder, so only the view type tells it
                // apart. pos is negative here and is not used.
                if (getItemViewType(position) == viewContactDoctor) {
                    holder.tvMenuItem.text =
                        holder.tvMenuItem.context.getString(R.string.ask_our_team_members_for_help)
                    val icon = ContextCompat.getDrawable(holder.itemView.context,
                        R.drawable.ic_contact_doctor)
                    // A transparent bubble and a hidden ring, so only the help text and its left
                    // icon show.
                    holder.layChatBubble.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.transparent
                        )
                    )
                    setGone(holder.rlProgress)
                    holder.tvMenuItem.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
                } else {
                    // An out-of-range pos throws here. The outer catch logs it and leaves the
                    // recycled row as it was.
                    val menuItem = menuItems[pos]
                    holder.tvMenuItem.text = menuItem.title
                    // A reused row keeps no other goal's celebrated status or ring.
                    holder.itemView.findViewById<TextView>(R.id.tvDailyGoalsStatus)?.text = ""
                    holder.itemView.findViewById<ProgressBar>(R.id.progressDailyGoals)?.progress = 0
                    // menuItem.icon is a drawable resource id. Depending on the action, it goes
                    // either inside the ring or to the left of the title.
                    val icon = ContextCompat.getDrawable(holder.itemView.context, menuItem.icon)

                    // Under the theme, every goal gets the same bubble and text colours, and only
                    // the ring drawable depends on the action.
                    if (isTruDocLightThemeEnabled) {
                        holder.layChatBubble.backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                holder.itemView.context,
                                R.color.bg_primary_100
                            )
                        )
                        holder.tvMenuItem.setTextColor(
                            ThemeManager
                                .getThemeColor(
                                    holder.tvMenuItem.context,
                                    R.color.color_primary_400
                                )
                        )
                        // ACTIVITY and MEAL each get their own progress drawable. STEPS and every
                        // other action share the step drawable.
                        val activeChallengeBg = when (menuItem.action) {
                            CenterAction.ACTIVITY -> R.drawable.activity_progress_css
                            CenterAction.MEAL -> R.drawable.ic_exercise_progress_css
                            else -> R.drawable.ic_step_progress_css
                        }
                        holder.pbDailyGoals?.progressDrawable = ContextCompat.getDrawable(
                            holder.tvMenuItem.context,
                            activeChallengeBg
                        )
                    } else {
                        // Without the theme, each goal's bubble is tinted with its own bgTint
                        // colour resource. The text colour is not set on this path.
                        holder.layChatBubble.backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(holder.itemView.context, menuItem.bgTint)
                        )
                    }
                    // Every branch sets both the ring's visibility and the left compound drawable,
                    // because a holder can be reused for a goal of another kind.
                    when (menuItem.action) {
                        // Steps always show the ring. The icon sits inside the ring and the title
                        // has no left icon.
                        CenterAction.STEPS -> {
                            setVisible(holder.rlProgress)
                            holder.tvMenuItem.setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                null,
                                null,
                                null
                            )
                            holder.ivDailyGoals.setImageDrawable(icon)
                            holder.pbDailyGoals?.progress = menuItem.percentage
                        }

                        CenterAction.MEAL -> {
                            val nutrientList = holder.tvMenuItem.context.getString(
                                R.string.add_nutrients
                            )
                            val updateMeal = holder.tvMenuItem.context.getString(
                                R.string.update_meal
                            )
                            // These titles are matched against the localised strings. Those two
                            // entries show an inline icon with no ring, and any other meal title
                            // shows its percentage ring.
                            if (menuItem.title == nutrientList || menuItem.title == updateMeal) {
                                setGone(holder.rlProgress)
                                holder.tvMenuItem.setCompoundDrawablesWithIntrinsicBounds(
                                    icon,
                                    null,
                                    null,
                                    null
                                )
                            } else {
                                setVisible(holder.rlProgress)
                                holder.tvMenuItem.setCompoundDrawablesWithIntrinsicBounds(
                                    null,
                                    null,
                                    null,
                                    null
                                )
                                holder.ivDailyGoals.setImageDrawable(icon)
                                holder.pbDailyGoals?.progress = menuItem.percentage
                            }
                        }

                        CenterAction.ACTIVITY -> {
                            val walkUp = holder.tvMenuItem.context.getString(
                                R.string.walk_up_steps
                            )
                            val sitMinder = holder.tvMenuItem.context.getString(
                                R.string.sit_reminder
                            )
                            // Same rule as for meals: these two activity titles show an inline
                            // icon, and other activity titles show a progress ring.
                            if (menuItem.title == walkUp || menuItem.title == sitMinder) {
                                setGone(holder.rlProgress)
                                holder.tvMenuItem.setCompoundDrawablesWithIntrinsicBounds(
                                    icon,
                                    null,
                                    null,
                                    null
                                )
                            } else {
                                setVisible(holder.rlProgress)
                                holder.tvMenuItem.setCompoundDrawablesWithIntrinsicBounds(
                                    null,
                                    null,
                                    null,
                                    null
                                )
                                holder.ivDailyGoals.setImageDrawable(icon)
                                holder.pbDailyGoals?.progress = menuItem.percentage
                            }
                        }

                        else -> {
                            // Any other action has no progress, so the ring is hidden and the icon
                            // goes beside the title.
                            setGone(holder.rlProgress)
                            holder.tvMenuItem.setCompoundDrawablesWithIntrinsicBounds(
                                icon,
                                null,
                                null,
                                null
                            )
                        }
                    }
                }
            } else if (holder is AddButtonViewHolder) {
                // The add row is only restyled under the theme; otherwise its layout's own look
                // stays. Reward rows get no binding at all.
                if (isTruDocLightThemeEnabled) {
                    holder.layChatBubble.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.bg_primary_100
                        )
                    )
                    holder.tvMenuItem.setTextColor(
                        ThemeManager.getThemeColor(
                            holder.tvMenuItem.context,
                            R.color.color_primary_25
                        )
                    )
                    val icon = ContextCompat.getDrawable(
                        holder.itemView.context,
                        R.drawable.activity_progress_plus_button
                    )
                    holder.tvMenuItem.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
                }
            }
        } catch (e: Exception) {
            // Any binding failure is logged instead of thrown, so one bad row does not stop the
            // list.
            logException(e)
        }
    }

    /**
     * This method creates the view holders and returns
     * the holder matching the given view type
     * @return is the view holder object
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        // We create an appropriate holder according to the
        // view type and set click listeners to them.
        return try {
            // viewType comes from getItemViewType. The contact row uses its own layout but the
            // same holder class as goals.
            when (viewType) {
                viewRewardButton -> {
                    AddRewardViewHolder(
                        view =
                            parent.inflateLayout(
                                R.layout.item_add_reward_layout,
                                false
                            ),
                        listener = rvAdapterItemClickListener
                    )
                }

                viewAddButton -> {
                    AddButtonViewHolder(
                        view =
                            parent.inflateLayout(
                                R.layout.item_add_button_layout,
                                false
                            ),
                        listener = rvAdapterItemClickListener
                    )
                }

                viewContactDoctor -> {
                    DailyGoalsViewHolder(
                        view =
                            parent.inflateLayout(
                                R.layout.item_daily_goals_main_layout,
                                false
                            ),
                        listener = rvAdapterItemClickListener
                    )
                }

                else -> {
                    DailyGoalsViewHolder(
                        view =
                            parent.inflateLayout(
                                R.layout.item_daily_goals_layout,
                                false
                            ),
                        listener = rvAdapterItemClickListener
                    )
                }
            }
        } catch (e: Exception) {
            // If inflating or constructing a holder throws, for example when a layout lacks an id
            // the holder requires, a plain goal row is built instead.
            DailyGoalsViewHolder(
                view =
                    parent.inflateLayout(
                        R.layout.item_daily_goals_layout,
                        false
                    ),
                listener = rvAdapterItemClickListener
            )
        }
    }

    fun getRvAdapterItemClickListener(): RVAdapterItemClickListener? {
        return rvAdapterItemClickListener
    }

    /**
     * Holders that already exist keep the listener they captured for clicks. Only their touch
     * releases see the new one.
     */
    fun setRvAdapterItemClickListener(rvAdapterItemClickListener: RVAdapterItemClickListener) {
        this.rvAdapterItemClickListener = rvAdapterItemClickListener
    }

    /**
     * Custom ViewHolder class that holds the custom
     * item layout objects and their identifiers
     * and assigns the click to the view holder
     */
    inner class DailyGoalsViewHolder(view: View, listener: RVAdapterItemClickListener?) :
        RecyclerView.ViewHolder(view), View.OnTouchListener {
        /**
         * These are non-null types, so construction throws if the inflated layout lacks one of
         * these ids. That exception reaches onCreateViewHolder's catch.
         */
        val tvMenuItem: TextView = view.findViewById(R.id.tvMenuItem)
        val rlProgress: RelativeLayout = view.findViewById(R.id.rlProgress)
        val ivDailyGoals: ImageView = view.findViewById(R.id.ivDailyGoals)
        /**
         * Nullable, so a layout without this id is allowed. Every use goes through ?.
         */
        val pbDailyGoals: ProgressBar? =
            view.findViewById(R.id.pbDailyGoals)
        val layChatBubble: ConstraintLayout = view.findViewById(R.id.layChatBubble)

        init {
            // onTouch consumes ACTION_DOWN and ACTION_UP, so a finger tap is reported by the
            // ACTION_UP branch. This listener fires for clicks raised without those touch events,
            // such as performClick.
            view.setOnClickListener {
                val position =
                    if (mShowRewards && showContactDoctor) {
                        adapterPosition - 2
                    } else if (mShowRewards || showContactDoctor) {
                        adapterPosition - 1
                    } else {
                        adapterPosition
                    }
                // Position 0 means the contact row only when the flag is on. Otherwise position 0
                // is the reward row or the first goal, and the shifted index is used.
                if ((adapterPosition == 0) && showContactDoctor) {
                    listener?.onItemClick(
                        CenterAction.CONTACT_DOCTOR.value
                    )
                } else {
                    listener?.onItemClick(menuItems[position].action.value)
                }
            }
            view.setOnTouchListener(this)
        }

        /**
         * Returning true consumes the event, so the view's own click handling does not run for
         * these actions.
         */
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            return when (event!!.action) {
                MotionEvent.ACTION_DOWN -> {
                    v!!.animateBtnDown()
                    true
                }

                MotionEvent.ACTION_CANCEL -> {
                    v!!.animateBtnUpWithoutAction()
                    true
                }

                MotionEvent.ACTION_UP -> {
                    // The same leading-row shift as in onBindViewHolder and the click listener,
                    // with the conditions ordered differently.
                    val position =
                        if (mShowRewards && showContactDoctor) {
                            adapterPosition - 2
                        } else if (!mShowRewards && !showContactDoctor) {
                            adapterPosition
                        } else {
                            adapterPosition - 1
                        }
                    if ((adapterPosition == 0) && showContactDoctor) {
                        // The contact row reports CONTACT_DOCTOR through the adapter's current
                        // listener once the release animation ends.
                        v!!.animateBtnUpWithAction {
                            rvAdapterItemClickListener?.onItemClick(
                                CenterAction.CONTACT_DOCTOR.value
                            )
                        }
                    } else {
                        v!!.animateBtnUp(position)
                    }
                    true
                }

                else -> false
            }
        }
    }

    /**
     * Custom ViewHolder class that holds the custom
     * item layout objects and their identifiers
     * and assigns the click to the view holder
     */
    inner class AddButtonViewHolder(view: View, listener: RVAdapterItemClickListener?) :
        RecyclerView.ViewHolder(view), View.OnTouchListener {

        val tvMenuItem: TextView = view.findViewById(R.id.tvMenuItem)
        val layChatBubble: ConstraintLayout = view.findViewById(R.id.layChatBubble)
        init {
            // The add row always reports the literal 100, no matter what its position is.
            view.setOnClickListener { listener?.onItemClick(100) }
            view.setOnTouchListener(this)
        }

        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            return when (event!!.action) {
                MotionEvent.ACTION_DOWN -> {
                    v!!.animateBtnDown()
                    true
                }

                MotionEvent.ACTION_CANCEL -> {
                    v!!.animateBtnUpWithoutAction()
                    true
                }

                MotionEvent.ACTION_UP -> {
                    // After the release animation, the view is passed to
                    // disableForDuration(1000L), then 100 is reported through the adapter's
                    // current listener.
                    animateScale(v!!, 0.85f, 1.0f, 0.85f, 1.0f, 200L, DecelerateInterpolator()) {
                        v.disableForDuration(1000L)
                        rvAdapterItemClickListener?.onItemClick(100)
                    }
                    true
                }

                else -> false
            }
        }
    }

    /**
     * Custom ViewHolder class that holds the custom
     * item layout objects and their identifiers
     * and assigns the click to the view holder
     */
    inner class AddRewardViewHolder(view: View, listener: RVAdapterItemClickListener?) :
        RecyclerView.ViewHolder(view), View.OnTouchListener {

        init {
            // The reward row reports CenterAction.REWARDS.value, no matter what its position is.
            view.setOnClickListener { listener?.onItemClick(CenterAction.REWARDS.value) }
            view.setOnTouchListener(this)
        }

        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            return when (event!!.action) {
                MotionEvent.ACTION_DOWN -> {
                    v!!.animateBtnDown()
                    true
                }

                MotionEvent.ACTION_CANCEL -> {
                    v!!.animateBtnUpWithoutAction()
                    true
                }

                MotionEvent.ACTION_UP -> {
                    // The same release path as the add row, but it reports the rewards code
                    // instead of 100.
                    animateScale(v!!, 0.85f, 1.0f, 0.85f, 1.0f, 200L, DecelerateInterpolator()) {
                        v.disableForDuration(1000L)
                        rvAdapterItemClickListener?.onItemClick(
                            CenterAction.REWARDS.value
                        )
                    }
                    true
                }

                else -> false
            }
        }
    }
}
