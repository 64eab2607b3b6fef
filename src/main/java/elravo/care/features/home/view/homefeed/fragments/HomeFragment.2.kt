package elravo.care.features.home.view.homefeed.fragments

import android.animation.Animator
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import dagger.hilt.android.AndroidEntryPoint
import retrofit2.Response
import elravo.care.R
import elravo.care.analytics.ElravoAnalytics
import elravo.care.coachmarks.library.Spotlight
import elravo.care.features.home.data.CenterAction
import elravo.care.features.home.data.DailyGoalsLogItem
import elravo.care.features.home.listener.OnQuestionaireBackPressedListener
import elravo.care.features.home.listener.OnTriggerBackPressedListener
import elravo.care.features.home.realm.entity.DiaryConditionEntity
import elravo.care.features.home.realm.entity.MediaEntity
import elravo.care.features.home.view.homefeed.HomeViewModel
import elravo.care.features.home.view.homefeed.bottomsheets.BottomSheetAppRating
import elravo.care.features.home.view.main.MainActivity
import elravo.care.features.onboarding.data.TargetData
import elravo.care.features.onboarding.network.response.targets.TargetResponse
import elravo.care.features.onboarding.realm.entity.ClientEntity
import elravo.care.features.settings.view.adapter.ProfileProgressAdapter
import elravo.care.features.settings.view.detailed.medicine.listener.MedicineMenuItemClickListener
import elravo.care.features.settings.view.detailed.reminder.adapter.MainLoggingBottomsheetListAdapter
import elravo.care.features.settings.view.detailed.reminder.bottomsheet.BottomSheetLoggingMain
import elravo.care.utils.AppColorThemeEnum
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.RVAdapterItemClickListener
import elravo.care.utils.Resource
import elravo.care.utils.getLogoMedia
import elravo.care.utils.handleException
import elravo.care.utils.resolveAddress
import elravo.care.utils.setGone
import elravo.care.utils.setVisible
import elravo.care.utils.theming.applyBackgroundColor
import elravo.care.widgets.customnavigation.CustomNavControl
import elravo.care.widgets.seekbar.LockableNestedScrollView

/**
 * Home feed screen. It builds the daily goals list from targets and diary conditions, and handles
 * clicks from its lists and bottom sheets.
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment<HomeViewModel>(),
    View.OnClickListener,
    RVAdapterItemClickListener,
    OnQuestionaireBackPressedListener,
    OnTriggerBackPressedListener,
    MedicineMenuItemClickListener,
    MainLoggingBottomsheetListAdapter.MainLoggingBottomSheetListClickListener,
    BottomSheetAppRating.AppRatingBottomSheetClickListener,
    ProfileProgressAdapter.WhatLeftListener {

    /**
     * Remaining steps for today (total minus completed); may be zero or negative.
     */
    private var stepsTarget = 0
    private var stepsTotalTarget = 0
    /**
     * List positions of the activity and meal items, counted as in buildDailyGoalItems.
     */
    private var activityDailyGoalsPosition = 0
    private var mealDailyGoalsPosition = 0
    private var activityTarget = 0
    private var activityTotalTarget = 0
    private var mealTarget = 0
    private var mealTotalTarget = 0
    private var dailyGoalsCompleteView: View? = null
    private var isStepsAdded = false
    private var lastCompletedSteps = 0
    private var spotlight: Spotlight? = null
    /**
     * Ranges of the first steps goal from the latest targets response.
     */
    private val stepsRangeArray = ArrayList<TargetResponse.Goal.Range>()

    private fun applyThemeAndDismissSpotlight() {
        // requireView throws if the view is not created; any failure here goes to handleException.
        try {
            val nestedScrollView = requireView().findViewById<LockableNestedScrollView>(R.id.nsHome)
            nestedScrollView.applyBackgroundColor(resources.getColor(R.color.colorAppBackground))

            unlockHomeScreen()
            spotlight?.dismiss()
        } catch (ex: Exception) {
            ex.handleException()
        }
    }

    private fun openLoggingBottomSheet(
        fragment: HomeFragment,
        cardList: List<MediaEntity>,
        healthPackage: ClientEntity
    ) {
        val clientPackageEntity = getLogoMedia(fragment.requireContext(), healthPackage, fragment.getViewModel().getStoredUserId())

        // The package-less sheet is used only when the logo path is exactly an empty string. A
        // null entity or null path fails equals("") and takes the branded branch.
        if (clientPackageEntity?.path.isNullOrEmpty() && clientPackageEntity?.path.equals("")) {
            BottomSheetLoggingMain(
                fragment.requireContext(),
                cardList as ArrayList<MediaEntity>,
                fragment,
                fragment.getViewModel().getStoredUserId()
            ).show()
        } else {
            BottomSheetLoggingMain(
                fragment.requireContext(),
                cardList as ArrayList<MediaEntity>,
                healthPackage,
                fragment,
                fragment.getViewModel().getStoredUserId()
            ).show()
        }
    }

    private fun showPrescriptionCardAnimation() {
        println("prescription carey card finish called")
        requireView().findViewById<LottieAnimationView>(R.id.lottieCareyCard)
            .addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
            }

            override fun onAnimationEnd(p0: Animator) {
                requireView().findViewById<CardView>(R.id.cvPrescriptionCard).setGone()
            }

            override fun onAnimationCancel(p0: Animator) {
                requireView().findViewById<CardView>(R.id.cvPrescriptionCard).setGone()
            }

            override fun onAnimationRepeat(p0: Animator) {
            }
        })
        // Hides the card's static content so only the animation shows on the recoloured card.
        requireView().findViewById<ImageView>(R.id.ivPrescriptionLogo).setGone()
        requireView().findViewById<TextView>(R.id.tvPrescriptionTitle).setGone()
        requireView().findViewById<TextView>(R.id.btnNext).setGone()
        requireView().findViewById<CardView>(R.id.cvPrescriptionCard).apply {
            radius = 40f
            setCardBackgroundColor(Color.parseColor("#93bc7b"))
        }
        requireView().findViewById<LottieAnimationView>(R.id.lottieCareyCard).setVisible()
        requireView().findViewById<LottieAnimationView>(R.id.lottieCareyCard).playAnimation()
        (activity as MainActivity).findViewById<CustomNavControl>(R.id.navBarBottom)
            .updateBadge(R.id.navMessages)
    }

    /**
     * Step ranges are replaced only when the response has a body; otherwise the previous ranges
     * stay. Only the first goal whose type contains "steps" is used.
     */
    private fun onTargetsLoaded(fragment: HomeFragment, resource: Resource<Response<TargetResponse>?>) {
        if (resource.data?.body() != null) {
            fragment.stepsRangeArray.clear()
            resource.data.body()?.targetData?.goals?.find {
                it.type.contains("steps")
            }?.let {
                fragment.stepsRangeArray.addAll(it.range)
            }
        }
        Log.e(TAG, " stepsRangeArray size dowun under ${fragment.stepsRangeArray.size}")
        ElravoAnalytics().logDebugEvent("get target from DB started")
        // Each emission rebuilds the goals with the current daily log items. The observer lives
        // only as long as the fragment's view.
        fragment.getViewModel().getTargets().observe(fragment.viewLifecycleOwner) { targets ->
            fragment.buildDailyGoalItems(targets, fragment.getViewModel().getDailyLogItems())
        }
    }

    private fun onHomeDataLoaded(fragment: HomeFragment) {
        // Shows the stored AQI data straight away, then refreshes once fetchAqi emits.
        fragment.updateAqiSection()
        resolveAddress(
            fragment.activity as MainActivity,
            fragment.getViewModel().homeRepo.get().pref.latitude!!.toDouble(),
            fragment.getViewModel().homeRepo.get().pref.longitude!!.toDouble()
        )

        fragment.getViewModel().fetchAqi()
            .observe(fragment.viewLifecycleOwner) {
                fragment.updateAqiSection()
            }
    }

    private fun updateDailyGoalsCompleteView(fragment: HomeFragment) {
        fragment.dailyGoalsCompleteView!!.findViewById<TextView>(R.id.tvCompleteItemTitle)
            ?.text =
            fragment.getString(R.string.keepPushingText, fragment.stepsTarget.toString())
        fragment.dailyGoalsCompleteView!!.findViewById<ProgressBar>(R.id.circularProgressbar)
            ?.progress = 100 - fragment.stepsTarget * 100 / fragment.stepsTotalTarget
    }

    /**
     * Rebuilds dailyGoalsItems from scratch: steps first, then one item per diary condition in the
     * given order. Each condition's text depends on whether the diary tour has been shown.
     */
    private fun buildDailyGoalItems(targets: List<TargetData>?, diaryConditions: List<DiaryConditionEntity>) {
        val isDoc =
            AppFlagsUtil.getCurrentAppTheme() == AppColorThemeEnum.TruDoc

        var isActivityAdded = false
        var isMealAdded = false
        // Running list position of the next condition item
        var index = 0

        dailyGoalsItems.clear()
        var activityItem =
            DailyGoalsLogItem()
        var mealItem =
            DailyGoalsLogItem()

        // Step, activity and meal targets are read only when isStgEnabled is true and targets were
        // supplied. Otherwise activity and meal fall back to their not-logged items.
        if (AppFlagsUtil.isStgEnabled() && targets != null) {
            for (target in targets) {
                when (target.targetType) {
                    "steps" -> {
                        stepsTotalTarget = target.target.toDouble().toInt()
                        lastCompletedSteps = target.completed.toDouble().toInt()
                        // Remaining steps; zero or negative once the target is met. Example:
                        // target 8000, completed 6000 gives 2000 left, and progress is 100 -
                        // 2000*100/8000 = 75.
                        stepsTarget =
                            stepsTotalTarget - lastCompletedSteps

                        if (stepsTarget > 0) {
                            val bgColor = if (isDoc) R.drawable.ic_doc_steps else R.drawable.ic_steps
                            val log = DailyGoalsLogItem(
                                bgColor,
                                getString(R.string.keepPushingText, stepsTarget.toString()),
                                CenterAction.STEPS,
                                100 - stepsTarget * 100 / stepsTotalTarget,
                                R.color.steps_text_color,
                            )
                            dailyGoalsItems.add(
                                log
                            )
                        } else {
                            // Target met or exceeded: shows the completed count and a full ring.
                            val bgColor = if (isDoc) R.drawable.ic_doc_steps else R.drawable.ic_steps
                            val log = DailyGoalsLogItem(
                                bgColor,
                                getString(
                                    R.string.targetCompletedText,
                                    target.completed.toDouble().toInt().toString()
                                ),
                                CenterAction.STEPS,
                                100,
                                R.color.steps_text_color,
                            )
                            dailyGoalsItems.add(
                                log
                            )
                        }
                        // isStepsAdded is a field, so it keeps its value between calls and is read
                        // after the loop to reserve the steps position.
                        isStepsAdded = true
                    }

                    "activity" -> {
                        isActivityAdded = true

                        activityTotalTarget = target.target.toDouble().toInt()
                        activityTarget =
                            activityTotalTarget - target.completed.toDouble().toInt()

                        if (activityTarget > 0) {
                            val bgColor = if (isDoc) R.drawable.ic_doc_activity else R.drawable.ic_activity
                            // Only built here. It reaches the list only if a diary condition
                            // titled "Activity" exists, and at that condition's position.
                            activityItem = DailyGoalsLogItem(
                                bgColor,
                                getString(R.string.dailyGoalsActiveText, activityTarget.toString()),
                                CenterAction.ACTIVITY,
                                100 - activityTarget * 100 / activityTotalTarget,
                                (R.color.steps_text_color),
                            )
                        } else {
                            val bgColor = if (isDoc) R.drawable.ic_doc_activity else R.drawable.ic_activity
                            activityItem = DailyGoalsLogItem(
                                bgColor,
                                getString(R.string.completed),
                                CenterAction.ACTIVITY,
                                100,
                                (R.color.steps_text_color),
                            )
                        }
                    }

                    "meal" -> {
                        isMealAdded = true

                        mealTotalTarget = target.target.toDouble().toInt()
                        mealTarget =
                            mealTotalTarget - target.completed.toDouble().toInt()

                        if (mealTarget > 0) {
                            val bgColor = if (isDoc) R.drawable.ic_doc_meal else R.drawable.ic_meal
                            // Only built here. It reaches the list only if a diary condition
                            // titled "Meal" exists, and at that condition's position.
                            mealItem = DailyGoalsLogItem(
                                bgColor,
                                getString(R.string.mealsDueText, mealTarget.toString()),
                                CenterAction.MEAL,
                                100 - mealTarget * 100 / mealTotalTarget,
                                (R.color.heart_pulse_text_color),
                            )
                        } else {
                            val bgColor = if (isDoc) R.drawable.ic_doc_meal else R.drawable.ic_meal
                            mealItem = DailyGoalsLogItem(
                                bgColor,
                                getString(R.string.completed),
                                CenterAction.MEAL,
                                100,
                                (R.color.heart_pulse_text_color),
                            )
                        }
                    }
                }
            }
        }

        // Items before the condition list take list positions: the steps item when added, plus one
        // slot when isSrwEnabled is true. The activity and meal positions recorded below count
        // from here.
        index += if (isStepsAdded) 1 else 0
        index += if (AppFlagsUtil.isSrwEnabled()) 1 else 0

        diaryConditions.forEach {
            when (it.title) {
                "Blood Pressure" -> {
                    val bgColor = if (isDoc) R.drawable.ic_doc_bp else R.drawable.ic_bp
                    dailyGoalsItems.add(
                        DailyGoalsLogItem(
                            bgColor,
                            getString(
                                if (getViewModel().isDiaryTourShown()) R.string.logBloodPressureLogo else R.string.bpDataNotLoggedText
                            ),
                            CenterAction.BLOOD_PRESSURE,
                            0,
                            (R.color.blood_pressure_text_color),
                        )
                    )
                }

                "Lab Reports" -> {
                    // A lab-reports item appears only when the stored value is null, empty or
                    // contains "add".
                    if(pref.labReports.isNullOrEmpty() || pref.labReports.contains("add")) {
                        val bgColor = if (isDoc) R.drawable.ic_doc_lab_report else R.drawable.ic_lab_report
                        dailyGoalsItems.add(
                            DailyGoalsLogItem(
                                bgColor,
                                getString(
                                    if (getViewModel().isDiaryTourShown()) R.string.logLabReportMsg else R.string.labReportTitle
                                ),
                                CenterAction.LAB_REPORTS,
                                0,
                                (R.color.lab_report_text_color),
                            )
                        )
                    } else {
                        // No item is added, so this cancels the index++ below and later positions
                        // stay aligned with the list.
                        index -= 1
                    }
                }

                "Pulse Oximetry" -> {
                    val bgColor = if (isDoc) R.drawable.ic_doc_spo2 else R.drawable.ic_spo2
                    dailyGoalsItems.add(
                        DailyGoalsLogItem(
                            bgColor,
                            getString(
                                R.string.title_pulse_oxymetry
                            ),
                            CenterAction.PULSE_OXIMETRY,
                            0,
                            (R.color.lab_report_text_color),
                        )
                    )
                }

                "Water" -> {
                    val bgColor = if (isDoc) R.drawable.ic_doc_water else R.drawable.ic_water
                    dailyGoalsItems.add(
                        DailyGoalsLogItem(
                            bgColor,
                            getString(if (getViewModel().isDiaryTourShown()) R.string.waterIntakeTitle else R.string.WaterTitle),
                            CenterAction.WATER,
                            0,
                            (R.color.water_text_color),
                        )
                    )
                }

                "Peak Flow" -> {
                    val bgColor = if (isDoc) R.drawable.ic_doc_peakflow else R.drawable.ic_peakflow
                    dailyGoalsItems.add(
                        DailyGoalsLogItem(
                            bgColor,
                            getString(if (getViewModel().isDiaryTourShown()) R.string.logPeakFlow else R.string.peakFlow),
                            CenterAction.PEAKFLOW,
                            0,
                            (R.color.peak_flow_text_color),
                        )
                    )
                }

                "Blood Sugar" -> {
                    val bgColor = if (isDoc) R.drawable.ic_doc_blood_sugar else R.drawable.ic_blood_sugar
                    dailyGoalsItems.add(
                        DailyGoalsLogItem(
                            bgColor,
                            getString(if (getViewModel().isDiaryTourShown()) R.string.logBloodSugar else R.string.bloodSugarDataNotLoggedText),
                            CenterAction.BLOOD_SUGAR,
                            0,
                            (R.color.blood_sugar_text_color),
                        )
                    )
                }

                "Weight" -> {
                    val bgColor = if (isDoc) R.drawable.ic_doc_weight else R.drawable.ic_weight
                    dailyGoalsItems.add(
                        DailyGoalsLogItem(
                            bgColor,
                            getString(if (getViewModel().isDiaryTourShown()) R.string.logWeightData else R.string.weightNotLoggedSubtitle),
                            CenterAction.WEIGHT,
                            0,
                            (R.color.weight_text_color),
                        )
                    )
                }

                "Activity" -> {
                    // Record activity position
                    activityDailyGoalsPosition = index

                    if (!isActivityAdded) {
                        val bgColor = if (isDoc) R.drawable.ic_doc_activity else R.drawable.ic_activity
                        dailyGoalsItems.add(
                            DailyGoalsLogItem(
                                bgColor,
                                getString(if (getViewModel().isDiaryTourShown()) R.string.activityDataNotLogged else R.string.activityNoneTitle),
                                CenterAction.ACTIVITY,
                                0,
                                (R.color.steps_text_color),
                            )
                        )
                    } else {
                        dailyGoalsItems.add(activityItem)
                    }
                }

                "Meal" -> {
                    // Record meal position
                    mealDailyGoalsPosition = index

                    if (!isMealAdded) {
                        val bgColor = if (isDoc) R.drawable.ic_doc_meal else R.drawable.ic_meal
                        dailyGoalsItems.add(
                            DailyGoalsLogItem(
                                bgColor,
                                getString(if (getViewModel().isDiaryTourShown()) R.string.mealDataNotLogged else R.string.mealNoneTitle),
                                CenterAction.MEAL,
                                0,
                                (R.color.heart_pulse_text_color),
                            )
                        )

                    } else {
                        dailyGoalsItems.add(mealItem)
                    }
                }
            }
            // Runs for every condition whatever its title, so an unmatched title still advances
            // the position. A lab-reports entry that adds no item offsets this with its decrement.
            index++
        }
    }

    private fun triggerFirstHomeItemClick(fragment: HomeFragment) {
        // Unlocks the screen and dismisses the spotlight before clicking, so the click acts on the
        // unlocked list.
        fragment.applyThemeAndDismissSpotlight()

        // getChildAt(0) is the first attached child view, not necessarily adapter position 0. It
        // returns null when no children are laid out.
        fragment.requireView().findViewById<RecyclerView>(R.id.rvHome).getChildAt(0).performClick()
    }

    companion object {
        private val TAG: String = HomeFragment::class.java.simpleName

    }

}
