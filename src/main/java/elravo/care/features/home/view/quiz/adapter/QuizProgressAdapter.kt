/*
 * Drives the row of quiz progress dots: each ProgressItem's progress value picks one of three
 * looks (current question, not attempted, answered right or wrong), and isSelected adds a white
 * outer ring and full opacity. Changes arrive through updateList, which diffs with
 * ProgressDiffCallback and forwards its payloads, so a change that flips isSelected lands in the
 * payload bind and animates the ring out. Taps on any dot that is not unattempted go to the
 * QuizProgressClickListener with the position captured at bind time.
 */
package elravo.care.features.home.view.quiz.adapter

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import elravo.care.R
import elravo.care.features.home.view.quiz.data.ProgressAction
import elravo.care.features.home.view.quiz.data.ProgressItem
import elravo.care.features.home.view.quiz.listener.QuizProgressClickListener
import elravo.care.utils.getColorFilteredDrawable
import elravo.care.utils.inflateLayout
import elravo.care.utils.setGone
import elravo.care.utils.setInvisible
import elravo.care.utils.setVisible

/*

* Adapter for the quiz progress indicator.
  */
  class QuizProgressAdapter(
  private var progressList: ArrayList<ProgressItem>,
  private val clickListener: QuizProgressClickListener,
  ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Full bind: the state helpers are chosen first, then the ring (vwOuterSelected) is settled
   * here, faded in when selected and hidden at once otherwise.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
  val viewHolder = holder as ViewHolder
  val progressItem = progressList[position]
  when (progressItem.progress) {
  ProgressAction.SELECTED.value -> bindSelectedState(viewHolder, progressItem)
  ProgressAction.NOT_ATTEMPTED.value -> bindNotAttempted(viewHolder)
  else -> bindAnsweredState(viewHolder, progressItem)
  }

      // Unattempted dots get a null listener so a recycled holder cannot keep a click handler from
      // a row it showed before.
      if (progressItem.progress != ProgressAction.NOT_ATTEMPTED.value) {
      viewHolder.clParent.setOnClickListener {
      // The lambda captures position as bound, so the listener reports the index this row had when
      // it was last bound.
      QuizProgressAdapter.onItemClickPrimary(this, position)
      }
      } else {
      viewHolder.clParent.setOnClickListener(null)
      }

      if (progressItem.isSelected) {
      setSelectedBG(viewHolder)
      } else {
      viewHolder.vwOuterSelected.setInvisible()
      }
      }

  override fun onBindViewHolder(
  holder: RecyclerView.ViewHolder,
  position: Int,
  payloads: MutableList<Any>,
  ) {
  val viewHolder = holder as ViewHolder
  // Any non-empty payload list takes the partial path; the payload contents are never read, so the
  // Bundle from ProgressDiffCallback only signals that a payload exists.
  if (payloads.isEmpty()) {
  onBindViewHolder(viewHolder, position)
  } else {
  val progressItem = progressList[position]

        // Same binding logic as the full bind, applied for partial updates.
        when (progressItem.progress) {
        ProgressAction.SELECTED.value -> bindSelectedState(viewHolder, progressItem)
        ProgressAction.NOT_ATTEMPTED.value -> bindNotAttempted(viewHolder)
        else -> bindAnsweredState(viewHolder, progressItem)
        }

        if (progressItem.progress != ProgressAction.NOT_ATTEMPTED.value) {
        viewHolder.clParent.setOnClickListener {
        QuizProgressAdapter.onItemClickSecondary(this, position)
        }
        }

        if (progressItem.isSelected) {
        setSelectedBG(viewHolder)
        } else {
        // Deselection here fades the ring out rather than hiding it at once: the listener keeps it
        // visible while zoom_fade_out runs and makes it invisible when the animation ends.
        val fadeOut = AnimationUtils.loadAnimation(viewHolder.itemView.context, R.anim.zoom_fade_out)
        viewHolder.vwOuterSelected.startAnimation(fadeOut)
        fadeOut.setAnimationListener(
        object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
        viewHolder.vwOuterSelected.setVisible()
        }
        override fun onAnimationEnd(animation: Animation?) {
        viewHolder.vwOuterSelected.setInvisible()
        }
        override fun onAnimationRepeat(animation: Animation?) {}
        },
        )
        }
        }
        }

  /**
   * getItemViewType is not overridden, so viewType is the default 0 for every row.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
  val view = parent.inflateLayout(R.layout.item_quiz_progress, false)
  return ViewHolder(view, viewType)
  }

  override fun getItemCount(): Int {
  return progressList.size
  }

  /**
   * Looks up each view of item_quiz_progress once per holder so binds avoid repeated findViewById
   * calls.
   */
  inner class ViewHolder(
  view: View,
  private val viewType: Int,
  ) : RecyclerView.ViewHolder(view) {
  val clParent: ConstraintLayout = itemView.findViewById(R.id.clParent)
  val vwOuterSelected: View = itemView.findViewById(R.id.vwOuterSelected)
  val vwSelected: View = itemView.findViewById(R.id.vwSelected)
  val vwNotAttempted: View = itemView.findViewById(R.id.vwNotAttempted)
  val flNotAttempted: FrameLayout = itemView.findViewById(R.id.flNotAttempted)
  val vwAnsweredCorrect: View = itemView.findViewById(R.id.vwAnsweredCorrect)
  val vwAnsweredWrong: View = itemView.findViewById(R.id.vwAnsweredWrong)
  val ivFlag: ImageView = itemView.findViewById(R.id.ivFlag)
  val lavFlag: LottieAnimationView = itemView.findViewById(R.id.lavFlag)
  val vwAnswered: View = itemView.findViewById(R.id.vwAnswered)
  val vwAnsweredW: View = itemView.findViewById(R.id.vwAnsweredW)
  }

  /**

    * Animates a pulse effect (scale): grow, then shrink.
      */
      private fun animatePulse(view: View) {
      // Each half takes 125 ms, so a pulse scales the view to 1.3 times its size and back over 250
      // ms in total, with X and Y kept in step.
      val animDuration = 125L
      val scaleUpX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 1.3f).setDuration(animDuration)
      val scaleUpY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 1.3f).setDuration(animDuration)
      val scaleDownX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.3f, 1f).setDuration(animDuration)
      val scaleDownY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.3f, 1f).setDuration(animDuration)

      val scaleUpAnim = AnimatorSet().apply {
      playTogether(scaleUpX, scaleUpY)
      }
      val scaleDownAnim = AnimatorSet().apply {
      playTogether(scaleDownX, scaleDownY)
      }
      val pulseAnim = AnimatorSet()
      pulseAnim.playSequentially(scaleUpAnim, scaleDownAnim)
      pulseAnim.start()
      }

  /**

    * Set background for the selected (current) dot.
      */
      private fun setSelectedBG(holder: ViewHolder) {
      // The ring becomes visible when zoom_fade_in starts and stays visible afterwards, since
      // onAnimationEnd does nothing; each call retints it colorWhite on shape_round.
      val fadeIn = AnimationUtils.loadAnimation(holder.itemView.context, R.anim.zoom_fade_in)
      holder.vwOuterSelected.startAnimation(fadeIn)
      fadeIn.setAnimationListener(
      object : Animation.AnimationListener {
      override fun onAnimationStart(animation: Animation?) {
      holder.vwOuterSelected.setVisible()
      }
      override fun onAnimationEnd(animation: Animation?) {}
      override fun onAnimationRepeat(animation: Animation?) {}
      },
      )
      val colorId = R.color.colorWhite
      holder.vwOuterSelected.background = holder.itemView.context.getColorFilteredDrawable(colorId, R.drawable.shape_round)
      }

  /**

    * Updates the adapter's list, applying the diff to the UI.
      */
      fun updateList(newList: ArrayList<ProgressItem>) {
      // The diff compares the current contents with newList before they are replaced; the notify
      // calls are queued, so rows rebind after progressList already holds the new items.
      val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(ProgressDiffCallback(this.progressList, newList))
      diffResult.dispatchUpdatesTo(
      object : ListUpdateCallback {
      override fun onInserted(position: Int, count: Int) {
      notifyItemRangeInserted(position, count)
      }
      override fun onRemoved(position: Int, count: Int) {
      notifyItemRangeRemoved(position, count)
      }
      override fun onMoved(fromPosition: Int, toPosition: Int) {
      notifyItemMoved(fromPosition, toPosition)
      }
      // Forwarding payload is what routes selection changes into the three-argument
      // onBindViewHolder.
      override fun onChanged(position: Int, count: Int, payload: Any?) {
      notifyItemRangeChanged(position, count, payload)
      }
      },
      )
      // progressList is refilled in place rather than reassigned, so the ArrayList passed to the
      // constructor is mutated and its owner sees the new contents too.
      this.progressList.clear()
      this.progressList.addAll(newList)
      }

  companion object {
  // Click handlers for full and partial binds, both delegating to the listener.
  fun onItemClickPrimary(adapter: QuizProgressAdapter, position: Int) {
  adapter.clickListener.onProgressClick(position)
  }
  fun onItemClickSecondary(adapter: QuizProgressAdapter, position: Int) {
  adapter.clickListener.onProgressClick(position)
  }
  }

  // --- Private UI binding helpers ---

  private fun bindNotAttempted(holder: ViewHolder) = with(holder) {
  // Shows the unattempted frame and hides the answer, current and flag views; the ring is left to
  // onBindViewHolder.
  flNotAttempted.setVisible()
  vwAnsweredCorrect.setGone()
  vwAnsweredWrong.setGone()
  vwNotAttempted.background = itemView.context.getColorFilteredDrawable(R.color.colorWhite, R.drawable.shape_round)
  vwSelected.setGone()
  ivFlag.setGone()
  lavFlag.setGone()
  }

  private fun bindSelectedState(holder: ViewHolder, progressItem: ProgressItem): Unit = with(holder) {
  vwSelected.setVisible()
  vwAnsweredCorrect.setGone()
  vwAnsweredWrong.setGone()
  vwSelected.background = itemView.context.getColorFilteredDrawable(R.color.colorWhite, R.drawable.shape_round)
  flNotAttempted.setGone()
  ivFlag.setGone()
  lavFlag.setGone()

      // The current-question dot is fully opaque only while selected, otherwise at 0.3 alpha.
      if (progressItem.isSelected) vwSelected.alpha = 1f else vwSelected.alpha = 0.3f
      }

  /**
   * Handles every progress value other than SELECTED and NOT_ATTEMPTED; a value matching neither
   * ANSWERED_CORRECT nor ANSWERED_WRONG makes no answered view visible and only hides the others.
   */
  private fun bindAnsweredState(holder: ViewHolder, progressItem: ProgressItem) = with(holder) {
  if (progressItem.progress == ProgressAction.ANSWERED_CORRECT.value) {
  vwAnswered.background = itemView.context.getColorFilteredDrawable(R.color.flashcards_green, R.drawable.shape_round)
  vwAnsweredCorrect.setVisible()
  if (progressItem.isSelected) vwAnsweredCorrect.alpha = 1f else vwAnsweredCorrect.alpha = 0.3f
  } else if (progressItem.progress == ProgressAction.ANSWERED_WRONG.value) {
  vwAnsweredW.background = itemView.context.getColorFilteredDrawable(R.color.flashcards_red, R.drawable.shape_round)
  vwAnsweredWrong.setVisible()
  if (progressItem.isSelected) vwAnsweredWrong.alpha = 1f else vwAnsweredWrong.alpha = 0.3f
  }
  // The ring is hidden here, but onBindViewHolder runs setSelectedBG right after when isSelected
  // is true, so a selected answered dot still shows it.
  vwOuterSelected.setInvisible()
  vwSelected.setGone()
  flNotAttempted.setGone()
  ivFlag.setGone()
  lavFlag.setGone()
  // Selected answered dots pulse; any progress other than ANSWERED_CORRECT, including an unknown
  // value, pulses the wrong-answer view.
  if (progressItem.isSelected) {
  if (progressItem.progress == ProgressAction.ANSWERED_CORRECT.value) animatePulse(vwAnsweredCorrect)
  else animatePulse(vwAnsweredWrong)
  }
  }
  }
