package elravo.care.features.home.view.homefeed.fragments

import android.app.ActivityOptions
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import dagger.hilt.android.AndroidEntryPoint
import io.github.douglasjunior.android_simple_tooltip.SimpleTooltip
import kotlinx.android.synthetic.main.fragment_home_nesco.*

import elravo.care.R
import elravo.care.analytics.ElravoAnalytics
import elravo.care.features.home.listener.OnQuestionaireBackPressedListener
import elravo.care.features.home.listener.OnTriggerBackPressedListener
import elravo.care.features.home.realm.entity.ChapterEntity
import elravo.care.features.home.view.homefeed.ChapterUnlockActivity
import elravo.care.features.home.view.homefeed.DailyGoalsCompletedActivity
import elravo.care.features.home.view.homefeed.HomeViewModel
import elravo.care.features.home.view.homefeed.adapter.HomeFeedAdapter
import elravo.care.features.home.view.homefeed.bottomsheets.BottomSheetAppRating
import elravo.care.features.home.view.main.MainActivity
import elravo.care.features.logging.data.LoggingType
import elravo.care.features.onboarding.network.response.targets.TargetResponse
import elravo.care.features.settings.view.adapter.ProfileProgressAdapter
import elravo.care.features.settings.view.detailed.medicine.listener.MedicineMenuItemClickListener
import elravo.care.features.settings.view.detailed.reminder.adapter.MainLoggingBottomsheetListAdapter
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.RVAdapterItemClickListener
import elravo.care.utils.logException
import elravo.care.utils.createAlertDialog
import elravo.care.utils.setEnabledRecursive
import elravo.care.utils.setGone
import elravo.care.utils.setInvisible
import elravo.care.utils.setVisible

/**
 * The fragment for the different home feed of the user
 */

@AndroidEntryPoint
class HomeFragment :
    Hilt_HomeFragment<HomeViewModel>(),
    View.OnClickListener, RVAdapterItemClickListener, OnQuestionaireBackPressedListener, OnTriggerBackPressedListener, MedicineMenuItemClickListener,
    MainLoggingBottomsheetListAdapter.MainLoggingBottomSheetListClickListener,
    BottomSheetAppRating.AppRatingBottomSheetClickListener,
    ProfileProgressAdapter.WhatLeftListener {

    private lateinit var homefeedAdapter: HomeFeedAdapter
    private var stepsTarget: Int = 0
    private var activityTarget: Int = 0
    private var mealTarget: Int = 0
    private var stepCountAdded: Float = 0.0f
    private var activityTargetAdded: Float = 0.0f
    private var mealTargetAdded: Float = 0.0f
    private var isStepsAdded: Boolean = false
    private var lastCompletedSteps: Int = 0

    private var activityDailyGoalsPosition: Int = 0
    private var mealDailyGoalsPosition: Int = 0
    private var dailyGoalsCompleteView: View? = null
    private var stepsTotalTarget: Int = 0
    private val stepsRangeArray = ArrayList<TargetResponse.Goal.Range>()

    private fun handleLoggingCompleted(loggingType: String) {
        if (loggingType == LoggingType.ACTIVITY.value) {
            val postLogTittle = getString(R.string.activity)
            showPostLogView(postLogTittle, R.drawable.ic_activity_ring)
            // With this flag off, activity logging only shows the post-log banner.
            if (!AppFlagsUtil.isStgEnabled()) {
                return
            }
            // This reduces the running remainder, so every completed activity log subtracts again
            // from the value left by earlier calls.
            activityTarget -= activityTargetAdded.toInt()
            dailyGoalsCompleteView =
                rvProgramLogClient.layoutManager?.findViewByPosition(activityDailyGoalsPosition)
            if (activityTarget > 0) {
                // The lambda reads dailyGoalsCompleteView when it runs, 200 ms later. A log
                // handled in between can change which row it uses.
                dailyGoalsCompleteView?.postDelayed(
                    {
                        openDailyGoalsCompleted(
                            dailyGoalsCompleteView?.findViewById(R.id.rlMain),
                            dailyGoalsCompleteView?.findViewById<ProgressBar>(R.id.progressCircularMyProgress)?.progress,
                            LoggingType.ACTIVITY
                        )
                    }, 200L
                )
            } else {
                dailyGoalsCompleteView?.postDelayed(
                    {
                        openDailyGoalsCompleted(
                            dailyGoalsCompleteView?.findViewById(R.id.rlMain),
                            null,
                            LoggingType.ACTIVITY
                        )
                    }, 200L
                )
            }
        } else if (loggingType == LoggingType.BLOODSUGAR.value) {
            val postLogTittle = getString(R.string.blood_sugar)
            showPostLogView(postLogTittle, R.drawable.ic_blood_sugar_ring)
        } else if (loggingType == LoggingType.BLOODPRESSURE.value) {
            val postLogTittle = getString(R.string.blood_pressure)
            showPostLogView(postLogTittle, R.drawable.ic_blood_pressure_ring)
        } else if (loggingType == LoggingType.MEAL.value) {
            val postLogTittle = getString(R.string.meal)
            showPostLogView(postLogTittle, R.drawable.ic_meal_ring)
            // With this flag off, meal logging only shows the post-log banner.
            if (!AppFlagsUtil.isStgEnabled()) {
                return
            }
            // This reduces the running remainder, so every completed meal log subtracts again from
            // the value left by earlier calls.
            mealTarget -= mealTargetAdded.toInt()
            dailyGoalsCompleteView =
                rvProgramLogClient.layoutManager?.findViewByPosition(mealDailyGoalsPosition)
            if (mealTarget > 0) {
                dailyGoalsCompleteView?.postDelayed(
                    {
                        openDailyGoalsCompleted(
                            dailyGoalsCompleteView?.findViewById(R.id.rlMain),
                            dailyGoalsCompleteView?.findViewById<ProgressBar>(R.id.progressCircularMyProgress)?.progress,
                            LoggingType.MEAL
                        )
                    }, 200L
                )
            } else {
                dailyGoalsCompleteView?.postDelayed(
                    {
                        openDailyGoalsCompleted(
                            dailyGoalsCompleteView?.findViewById(R.id.rlMain),
                            null,
                            LoggingType.MEAL
                        )
                    }, 200L
                )
            }
        } else if (loggingType == LoggingType.PEAKFLOW.value) {
            val postLogTittle = getString(R.string.peak_flow)
            showPostLogView(postLogTittle, R.drawable.ic_peakflow_ring)
        } else if (loggingType == LoggingType.WATER.value) {
            val postLogTittle = getString(R.string.water)
            showPostLogView(postLogTittle, R.drawable.ic_water_ring)
        } else if (loggingType == LoggingType.WEIGHT.value) {
            val postLogTittle = getString(R.string.weight)
            showPostLogView(postLogTittle, R.drawable.ic_weight_ring)
        } else if (loggingType == LoggingType.SYMPTOMS.value) {
            val postLogTittle = getString(R.string.symptoms)
            showPostLogView(postLogTittle, R.drawable.ic_symptoms_ring)
        } else if (loggingType == LoggingType.LABREPORT.value) {
            val postLogTittle = getString(R.string.lab_report)
            showPostLogView(postLogTittle, R.drawable.ic_labreport_ring)
        } else if (loggingType == LoggingType.STEPS_COUNT.value) {
            // Step logging shows no post-log banner. Unless isStepsAdded is set, it does nothing
            // at all.
            if (!isStepsAdded) {
                return
            }
            // -1 means no newly reached range. rangeIndex stays -1 when lastCompletedSteps fits no
            // range, so any matched range counts as new.
            var currentRangeIndex = -1
            var rangeIndex = -1
            var quickCheckRangeIndex = 0
            if (AppFlagsUtil.isSrwEnabled()) { // if srw ( Step reward widegt is enabled)
                quickCheckRangeIndex = 1
            }
            // Unlike the activity and meal targets, this is recomputed from the total each time
            // rather than reduced step by step.
            stepsTarget = stepsTotalTarget - stepCountAdded.toInt()
            this.dailyGoalsCompleteView =
                rvProgramLogClient.layoutManager?.findViewByPosition(quickCheckRangeIndex)
            try {

                Log.e(TAG, " stepsRangeArray size  " + stepsRangeArray.size)
                stepsRangeArray.forEachIndexed { index, range -> // goes through all ranges we have.
                    Log.e(
                        TAG,
                        " range.min and range.max  " + range.min + " and " + range.max
                    )
                    Log.e(
                        TAG,
                        "range comparison   " + (lastCompletedSteps >= range.min!! && lastCompletedSteps <= range.max!!)
                    )
                    // A null min or max throws here. The catch below logs it, and both indices
                    // keep what earlier ranges set.
                    if (lastCompletedSteps >= range.min!! && lastCompletedSteps <= range.max!!) {
                        Log.e(TAG, " inside range rangeIndex  " + index)
                        rangeIndex = index

                    }
                    if (stepCountAdded.toInt() >= range.min!! && stepCountAdded.toInt() <= range.max!!) {
                        Log.e(
                            TAG,
                            " inside range CurrentrangeIndex  " + index
                        )
                        currentRangeIndex = index
                    }
                }
                // Keep a range only if this count lands in a higher range than the last count.
                // With ranges 0–999, 1000–4999 and 5000–9999, going from 800 (index 0) to 2500
                // (index 1) keeps 1. Going from 800 to 900 gives 0 <= 0, so the result is -1.
                if (currentRangeIndex <= rangeIndex) currentRangeIndex = -1
                // Reaching the last range never produces a range popup, so it falls through to the
                // plain goals screen.
                if (currentRangeIndex == stepsRangeArray.size - 1) currentRangeIndex = -1
            } catch (e: Exception) {
                logException(e)
            }

            Log.e(TAG, " currentrange index  " + currentRangeIndex)
            Log.e(TAG, "lastCompletedSteps  " + lastCompletedSteps)
            // This must run after the range comparison, because the next step log is compared
            // against this count.
            lastCompletedSteps = stepCountAdded.toInt()


            if (stepsTarget > 0) {

                // No new range was reached, so the generic screen opens without a title and with
                // showCompletion false.
                if (currentRangeIndex == -1) {
                    dailyGoalsCompleteView?.postDelayed(
                        {
                            openDailyGoalsCompleted(
                                dailyGoalsCompleteView?.findViewById(R.id.rlMain),
                                dailyGoalsCompleteView?.findViewById<ProgressBar>(R.id.progressCircularMyProgress)?.progress,
                                LoggingType.STEPS_COUNT, null, false
                            )
                        }, 200L
                    )

                } else {
                    // The goals refresh is delayed, but the titled screen below starts right away.
                    dailyGoalsCompleteView?.postDelayed(
                        {
                            updateDailyGoals()
                        }, 200L
                    )

                    var title: String? = null
                    try {
                        // The translation is preferred and popup is the fallback. Any exception
                        // leaves title null, and the screen still opens.
                        title =
                            findTranslation(
                                this,
                                stepsRangeArray[currentRangeIndex].languageTranslation
                            )
                        if (title == null) {
                            title = stepsRangeArray[currentRangeIndex].popup
                        }
                    } catch (e: Exception) {
                    }
                    Log.e(TAG, "title  " + title)

                    // The !! throws when the row was not found. That is caught and logged, and no
                    // screen opens.
                    try {
                        val options = ActivityOptions.makeSceneTransitionAnimation(
                            requireActivity(), dailyGoalsCompleteView!!.findViewById(
                                R.id.rlProgress
                            ), "completed"
                        )
                        // 601 is the same request code that openDailyGoalsCompleted uses, so both
                        // launches come back with the same code.
                        startActivityForResult(
                            DailyGoalsCompletedActivity.createIntent(
                                requireContext(),
                                dailyGoalsCompleteView!!.findViewById<ProgressBar>(R.id.progressCircularMyProgress)?.progress,
                                LoggingType.STEPS_COUNT, title,
                                false
                            ),
                            601,
                            options.toBundle()
                        )
                    } catch (e: Exception) {
                        logException(e)
                    }

                }
            } else {
                dailyGoalsCompleteView?.postDelayed(
                    {
                        openDailyGoalsCompleted(null, null, LoggingType.STEPS_COUNT)
                    }, 200L
                )
            }
        }
    }

    private fun showPostLogView(title: String, logImg: Int) {
        cnslPostLogging.visibility = View.VISIBLE
        imgvLoggingIcon.setImageResource(logImg)
        txtvPostLogTitle.text = title
        // The banner slides up from 200 px below its place over 450 ms. fillAfter keeps it at the
        // end position once the animation stops.
        val anim: Animation = TranslateAnimation(0F, 0F, 200F, 0F)
        anim.duration = 450
        anim.fillAfter = true
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        cnslPostLogging.startAnimation(anim)
    }

    private fun tintCompoundDrawables(txtView: TextView, hexColorCode: String) {
        for (drawable in txtView.compoundDrawables) {
            // compoundDrawables always has four slots, with null where no drawable is set. SRC_IN
            // keeps each drawable's shape and alpha but replaces its color. parseColor throws
            // IllegalArgumentException for a string it cannot parse, such as a missing "#".
            drawable?.colorFilter =
                PorterDuffColorFilter(Color.parseColor(hexColorCode), PorterDuff.Mode.SRC_IN)
        }
    }


    /**
     * This shows the shimmer that matches whether details are currently shown. Clearing the click
     * listener stops taps on the header while it is visible.
     */
    private fun updateAqiSection() {
        cvAQI.cardElevation = 0F

        clAqiFirst.setInvisible()
        if (clAQIDetails.isShown) {
            shimmerAQICollapse.setGone()
            shimmerAQICollapse.stopShimmer()
            shimmerAQIExpand.setVisible()
            shimmerAQIExpand.startShimmer()
            clAQIDetailsSub.setInvisible()
        } else {
            shimmerAQICollapse.setVisible()
            shimmerAQICollapse.startShimmer()
        }
        clAQI.setOnClickListener(null)


    }


    private fun openChapterUnlockScreen() {
        // i ends as the adapter index of the first chapter with a null progress_status. For [set,
        // set, null], i is 2. That index is then used as a child index of rvHome.
        var i = 0
        for (item in homefeedAdapter.mutableChapterList) {
            i++
            if (item is ChapterEntity && item.progress_status == null) {
                i--
                try {

                    // getChildAt counts only attached children, and it returns null past the end.
                    val firstChildItem = rvHome.getChildAt(i)
                    val childViewHolder: RecyclerView.ViewHolder? =
                        when (val containingItemView = firstChildItem?.let {
                            rvHome.findContainingItemView(it)
                        }) {
                            null -> null
                            else -> rvHome.findContainingViewHolder(containingItemView)
                        }

                    val chapter = childViewHolder?.itemView?.findViewById<TextView>(R.id.tvChapter)
                        ?.text.toString()
                    val unlock = childViewHolder?.itemView?.findViewById<ImageView>(R.id.ivLock)

                    // If the lock icon was not found, the !! throws and the empty catch drops it,
                    // so no unlock screen opens.
                    val options = ActivityOptions.makeSceneTransitionAnimation(
                        requireActivity(),
                        unlock!!,
                        "unlock"
                    )
                    val intent = Intent(requireContext(), ChapterUnlockActivity::class.java)
                    intent.putExtra("chpaterNumber", chapter)
                    startActivityForResult(intent, 501,
                        options.toBundle())
                } catch (e: Exception) {
                }
                // Only the first matching chapter is handled, even when its screen failed to open.
                break
            }
        }
    }


    private fun showHomefeedCoachmarks() {


        // With this flag off, nothing happens at all. MainActivity.showCoachmarks is not called
        // either.
        if(!AppFlagsUtil.isEcmEnabled()){
            return
        }
        // Both the flag case and the already-shown case hand off to MainActivity with false and
        // show no homefeed tooltip.
        if (AppFlagsUtil.isHomeEnabled()) {
            (requireActivity() as MainActivity).showCoachmarks(false)
            return
        } else if (pref.isHomefeedCoachmarksShown()) {
            (requireActivity() as MainActivity).showCoachmarks(false)
            return
        } else {
            ElravoAnalytics().logDebugEvent("coachmarks on homefeed started")

            (activity as MainActivity).showCoachmarkInterceptor()

            // Posting delays the tooltip until cvAQICard has been through layout, so it can anchor
            // to the card's measured position.
            cvAQICard.post(
                Runnable {
                    SimpleTooltip.Builder(context)
                        .anchorView(cvAQICard)
                        .text(R.string.coachmarks_homefeed_1)
                        .gravity(Gravity.BOTTOM)
                        .animated(true)
                        .arrowColor(Color.WHITE)
                        .backgroundColor(Color.TRANSPARENT)
                        .transparentOverlay(false)
                        .dismissOnOutsideTouch(false)
                        .dismissOnInsideTouch(true)
                        .modal(false)
                        .textColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.colorAccent
                            )
                        )
                        .build()
                        .show()
                }
            )
        }
    }

    /**
     * Opens the daily goals screen while the goal's progress is still below 100.
     */
    private fun openDailyGoalsCompleted(
        view: RelativeLayout?,
        progress: Int?,
        loggingType: LoggingType,
        title: String? = null,
        showCompletion: Boolean? = true
    ) {
        // A null progress counts as 100, so nothing is started. This happens when the row or its
        // progress bar was not found, or when a caller passes null.
        if ((progress ?: 100) < 100) {
            val options = ActivityOptions.makeSceneTransitionAnimation(requireActivity(), view, "completed")
            startActivityForResult(
                DailyGoalsCompletedActivity.createIntent(requireContext(), progress, loggingType, title, showCompletion),
                601,
                options.toBundle()
            )
        }
    }

    private fun showDeeplinkDialog(
        title: String = getString(R.string.deeplink_dialog_title),
        message: String = getString(R.string.deeplink_dialog_message)
    ) {
        val dialog = requireContext().createAlertDialog(title, message)
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(2131886751)) { dialogInterface, _ ->
            dialogInterface.dismiss()
        }
        dialog.show()
    }

    companion object {
        private val TAG: String = HomeFragment::class.java.simpleName

        @JvmStatic
        fun enableDailyGoalsScroll(fragment: HomeFragment) {
            // The goals are refreshed before scrolling is turned back on for the whole
            // scrollViewDailyGoals subtree.
            fragment.updateDailyGoals()
            fragment.scrollViewDailyGoals.setEnabledRecursive(true)
        }
    }
}
