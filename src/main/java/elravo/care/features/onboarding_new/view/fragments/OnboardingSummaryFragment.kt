/*
 * Builds the closing onboarding summary screen from stored preferences and the shared onboarding
 * view model: greeting, clinic name, an optional pregnancy card, the patient's conditions and a
 * horizontal row of daily-goal cards. When the view is created, it marks onboarding as done, draws
 * the header once, and then asks for targets. Each successful target load calls setupHeader again,
 * which rebuilds the goal cards through buildDailyGoals. The start button then leaves onboarding,
 * either for a rewards page or for the home activity.
 */
package elravo.care.features.onboarding_new.view.fragments

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.onboarding_summary_fragment.*
import org.joda.time.DateTime
import org.joda.time.Days
import elravo.care.R
import elravo.care.features.home.data.CenterAction
import elravo.care.features.home.data.DailyGoalsLogItem
import elravo.care.features.home.realm.entity.DiaryConditionEntity
import elravo.care.features.home.view.main.MainActivity
import elravo.care.features.home.view.homefeed.adapter.HomeDailyGoalsRvAdapter
import elravo.care.features.onboarding.data.RouteData
import elravo.care.features.onboarding.data.TargetData
import elravo.care.features.onboarding.network.response.activation.TherapyConditionData
import elravo.care.features.onboarding.view.OnboardingViewModel
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.ResourceState
import elravo.care.utils.firstWord
import elravo.care.utils.formatDateSpaced
import elravo.care.utils.logException
import elravo.care.utils.setGone
import elravo.care.utils.setVisible

@AndroidEntryPoint
class OnboardingSummaryFragment : Hilt_OnboardingSummaryFragment<OnboardingViewModel>() {
    /**
     * Scoped to the activity, so this fragment shares one view-model instance with the other
     * onboarding steps.
     */
    private val viewModelObj: OnboardingViewModel by activityViewModels()
    /**
     * The list the goal adapter reads from. buildDailyGoals only ever appends to it, so every
     * caller must clear it first.
     */
    private val dailyGoalsItems: ArrayList<DailyGoalsLogItem> by lazy { arrayListOf() }

    override fun getLayoutId(): Int = R.layout.onboarding_summary_fragment

    override fun getViewModel(): OnboardingViewModel = viewModelObj

    private fun showPregnancyDetails() {
        try {
            if (AppFlagsUtil.isWhmEnabled()) {
                // A pregnancy end date (the due date) more than seven days before today (compared at
                // start of day) hides the pregnancy card entirely.
                if (pref.getPregnancyEndDate() > 0 && DateTime(pref.getPregnancyEndDate()).withTimeAtStartOfDay()
                        .isBefore(DateTime.now().withTimeAtStartOfDay().minusDays(7))
                ) {
                    return
                }
                // Either stored date is enough to show the card, but the text below is always
                // worked out from the due date.
                if (pref.getDueDate() > 0 || pref.getPregnancyEndDate() > 0) {
                    setVisible(cvPregnancyDetails)
                    setVisible(tvPregnancyDetails)
                    tvDueDate.text =
                        " " + formatDateSpaced(
                            DateTime(pref.getDueDate()),
                            requireContext(),
                        )
                    val dueDate =
                        DateTime(pref.getDueDate())
                    // time already pregnant, counted back from a 280-day term ending on the due date
                    val totalDays = 280 - Days.daysBetween(DateTime.now().withTimeAtStartOfDay(), dueDate.withTimeAtStartOfDay()).days
                    // Example: a due date 100 days from today gives totalDays 280 - 100 = 180, so
                    // weeks is 25 and days is 5, and the text reads "25 weeks 5 days ".
                    val weeks = totalDays / 7
                    val days = totalDays % 7
                    // A part that is zero is left out. When both are zero, the title is set to
                    // empty.
                    var weekText = ""
                    if (weeks > 0) weekText = "$weeks ${getString(R.string.weeks)} "
                    if (days > 0) weekText = "$weekText$days ${getString(R.string.days)} "
                    tvWeeksPregnantTitle.text = weekText
                }
            }
        } catch (e: Exception) {
            logException(e)
        }
    }

    /**
     * Runs on every view creation and again after each successful target fetch. Each goal-target
     * emission rebuilds the card row from scratch.
     */
    private fun setupHeader() {
        if (getViewModel().isClinicEnabled()) {
            getViewModel().getClinicName().observe(viewLifecycleOwner) {
                tvClinicName.text = it
            }
        }
        // When the user name is null, the safe call puts the literal "null" after the greeting.
        tvLogNameClient.text = "${getString(R.string.hey_baby_name)} ${getViewModel()
            .getUserName()
            ?.let { firstWord(it) }}"
        getViewModel().getDailyGoalTargets().observe(viewLifecycleOwner) { selectedGoalTypes ->
            try {
                // Clearing first keeps a repeated emission or a second setupHeader call from
                // doubling the cards.
                dailyGoalsItems.clear()
                rvProgramLogClient.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                buildDailyGoals(
                    selectedGoalTypes,
                    getViewModel().getConditions(),
                )
                // A new adapter is made on each emission over the refilled list, rather than
                // notifying the old one.
                val dailyGoalsLogAdapter =
                    HomeDailyGoalsRvAdapter(
                        items = dailyGoalsItems,
                        mShowReminder = false,
                        mShowRewards = false,
                        isTruDocLightThemeEnabled = false,
                    )
                rvProgramLogClient.adapter = dailyGoalsLogAdapter
            } catch (e: Exception) {
                logException(e)
            }
        }
    }

    /**
     * The card order follows the conditions list (coins), not the targets. Targets only add
     * progress figures to the meal and activity cards. Titles are matched exactly, and any title
     * not listed adds nothing.
     */
    private fun buildDailyGoals(
        selectedGoalTypes: List<TargetData>?,
        coins: List<DiaryConditionEntity>,
    ) {
        var displayMealGoals: DailyGoalsLogItem = DailyGoalsLogItem()
        var displayMoveGoals: DailyGoalsLogItem = DailyGoalsLogItem()
        var mealGoalExist = false
        var moveGoalExist = false
        // If a target type appears more than once, the last one wins, because each match
        // overwrites the held card.
        selectedGoalTypes?.forEach { target ->
            when (target.targetType) {
                "meal" -> {
                    // The value goes through Double and is cut toward zero, so 2.7 becomes 2
                    // before the remaining count is taken.
                    val targetInt = target.target.toDouble().toInt()
                    val mealsLeft = targetInt - target.completed.toDouble().toInt()
                    // Progress is the completed share in whole percent, with the integer division
                    // done first. Example: target 3 with 1 done leaves 2, giving 100 - 200/3 = 100
                    // - 66 = 34.
                    if (mealsLeft > 0) {
                        displayMealGoals =
                            DailyGoalsLogItem(
                                R.drawable.ic_diet_icon,
                                getString(R.string.number_of_meals, mealsLeft.toString()),
                                CenterAction.MEAL,
                                ((100 - (mealsLeft * 100) / targetInt)),
                                R.color.red_1_color,
                            )
                    } else {
                        // Meeting or going past the target shows the completed text at a full 100.
                        displayMealGoals =
                            DailyGoalsLogItem(
                                R.drawable.ic_diet_icon,
                                getString(R.string.completed),
                                CenterAction.MEAL,
                                100,
                                R.color.red_1_color,
                            )
                    }
                    mealGoalExist = true
                }

                "activity" -> {
                    val targetInt = target.target.toDouble().toInt()
                    val moveLeft = targetInt - target.completed.toDouble().toInt()
                    // Same progress sum as the meal card. Example: target 8000 with 6000 done
                    // leaves 2000, giving 100 - 200000/8000 = 75.
                    if (moveLeft > 0) {
                        displayMoveGoals =
                            DailyGoalsLogItem(
                                R.drawable.ic_run_icon,
                                getString(R.string.number_of_steps, moveLeft.toString()),
                                CenterAction.ACTIVITY,
                                ((100 - (moveLeft * 100) / targetInt)),
                                R.color.brown_3_color,
                            )
                    } else {
                        displayMoveGoals =
                            DailyGoalsLogItem(
                                R.drawable.ic_run_icon,
                                getString(R.string.completed),
                                CenterAction.ACTIVITY,
                                100,
                                R.color.brown_3_color,
                            )
                    }
                    moveGoalExist = true
                }
            }
        }

        coins.forEach {
            when (it.title) {
                "Activity" -> {
                    // If no activity target was given, a plain log prompt with no progress figure
                    // takes its place. The wording depends on whether a baby was onboarded.
                    if (!moveGoalExist) {
                        dailyGoalsItems.add(
                            DailyGoalsLogItem(
                                R.drawable.ic_run_icon,
                                if (getViewModel().isBabyOnboarded()) {
                                    getString(R.string.log_number_of_minutes_you_were_active)
                                } else {
                                    getString(R.string.log_activity)
                                },
                                CenterAction.ACTIVITY,
                                bgTint = R.color.brown_3_color,
                            ),
                        )
                    } else {
                        dailyGoalsItems.add(displayMoveGoals)
                    }
                }

                "Meal" -> {
                    if (!mealGoalExist) {
                        dailyGoalsItems.add(
                            DailyGoalsLogItem(
                                R.drawable.ic_diet_icon,
                                if (getViewModel().isBabyOnboarded()) getString(R.string.log_cup_of_milk)
                                else getString(R.string.log_meal),
                                CenterAction.MEAL,
                                bgTint = R.color.red_1_color,
                            ),
                        )
                    } else {
                        dailyGoalsItems.add(displayMealGoals)
                    }
                }

                "Water" ->
                    dailyGoalsItems.add(
                        DailyGoalsLogItem(
                            R.drawable.ic_water,
                            if (getViewModel().isBabyOnboarded()) {
                                getString(R.string.water_intake)
                            } else {
                                getString(R.string.log_water)
                            },
                            CenterAction.WATER,
                            bgTint = R.color.blue_3_color,
                        ),
                    )

                "Blood Sugar" ->
                    dailyGoalsItems.add(
                        DailyGoalsLogItem(
                            R.drawable.ic_blood_sugar,
                            if (getViewModel().isBabyOnboarded()) {
                                getString(R.string.log_blood_sugar_of_baby)
                            } else {
                                getString(R.string.log_blood_sugar)
                            },
                            CenterAction.BLOOD_SUGAR,
                            bgTint = R.color.brown_2_color,
                        ),
                    )

                "Weight" ->
                    dailyGoalsItems.add(
                        DailyGoalsLogItem(
                            R.drawable.ic_weight,
                            if (getViewModel().isBabyOnboarded()) {
                                getString(R.string.log_weight_of_your_baby_ART)
                            } else {
                                getString(R.string.log_weight)
                            },
                            CenterAction.WEIGHT,
                            bgTint = R.color.blue_1_color,
                        ),
                    )

                "Blood Pressure" ->
                    dailyGoalsItems.add(
                        DailyGoalsLogItem(
                            R.drawable.ic_blood_pressure,
                            if (getViewModel().isBabyOnboarded()) {
                                getString(R.string.check_blood_pressure_of_your_baby)
                            } else {
                                getString(R.string.log_blood_pressure)
                            },
                            CenterAction.BLOOD_PRESSURE,
                            bgTint = R.color.brown_1_color,
                        ),
                    )

                "Lab Reports" ->
                    // offered only while no report status is stored or it still asks to add one
                    if (pref.getLabReportStatus().isNullOrEmpty() || pref.getLabReportStatus()?.contains("add", false) == true) {
                        dailyGoalsItems.add(
                            DailyGoalsLogItem(
                                R.drawable.ic_lab_report,
                                if (getViewModel().isBabyOnboarded()) {
                                    getString(R.string.upload_test_reports_aart)
                                } else {
                                    getString(R.string.log_report)
                                },
                                CenterAction.LAB_REPORTS,
                                bgTint = R.color.red_2_color,
                            ),
                        )
                    }

                "Peak Flow" ->
                    dailyGoalsItems.add(
                        DailyGoalsLogItem(
                            R.drawable.ic_peak_flow,
                            if (getViewModel().isBabyOnboarded()) {
                                getString(R.string.check_the_peak_flow_of_your_baby)
                            } else {
                                getString(R.string.log_peak_flow)
                            },
                            CenterAction.PEAKFLOW,
                            bgTint = R.color.red_3_color,
                        ),
                    )
            }
        }
    }

    /**
     * The order matters here. The target observer is registered before fetchTargets, so the
     * fetch's success result reaches setupHeader.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        try {
            super.onViewCreated(view, savedInstanceState)
            // Onboarding is marked finished as soon as this screen appears, before the user
            // presses start.
            pref.setOnboardingStatus(RouteData.ONBOARDED.name)
            setupHeader()
            // The daily goals are rebuilt once the patient's targets are fetched and stored.
            getViewModel().getTargetLiveData().observe(viewLifecycleOwner) {
                if (it.status == ResourceState.SUCCESS) setupHeader()
            }
            getViewModel().fetchTargets()
            tvStart.setOnClickListener {
                // The insurer's rewards page follows when the programme has one; otherwise home.
                if (!pref.getMchiRewardsUrl().isNullOrBlank()) {
                    findNavController().navigate(R.id.onboardingRewardsFragment)
                } else {
                    startActivity(MainActivity.newIntent(requireContext()))
                    // Clears every activity in this task, so going back from home does not return
                    // to onboarding.
                    activity?.finishAffinity()
                }
            }
            // This text can be replaced again further down when a baby was onboarded.
            if (pref.isHomePagePersonalised()) {
                tvDailyGoals.text = getString(R.string.personalise_your_daily_home_page)
            }
            // A TypeToken keeps the List element type for Gson, which generic erasure would
            // otherwise lose.
            val therapyConditionDataType = object : TypeToken<List<TherapyConditionData?>?>() {}.type
            // If no conditions string is stored, the !! throws here. The catch below then logs it,
            // and the remaining steps do not run.
            val conditions = pref.getTherapyConditions()?.let {
                Gson().fromJson<List<TherapyConditionData>>(it, therapyConditionDataType)
            }!!
            showPregnancyDetails()
            // Emptied before filling, so the list holds only the current conditions.
            llHConditions.removeAllViews()
            conditions.forEach {
                // A condition with id -1 hides the whole conditions heading and list, and the
                // return leaves onViewCreated at once.
                if (it.id == -1) {
                    setGone(tvHConditions)
                    setGone(llHConditions)
                    return
                }
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, and height wrapped to
                // the content.
                val params = LinearLayout.LayoutParams(-1, -2)
                val otherConditionView = layoutInflater.inflate(R.layout.item_spec_services_rv, null)
                // Uses the translation whose id equals the stored language id, and falls back to
                // the condition's own title when none matches.
                val translation = it.language_translation.firstOrNull { translation -> translation.id == pref.getLanguageId() }
                otherConditionView.findViewById<TextView>(R.id.tv_services).text = translation?.text ?: it.title
                llHConditions.addView(otherConditionView, params)
            }
            // This check runs last, so for a baby onboarding its text wins over the personalised
            // home-page text.
            if (getViewModel().isBabyOnboarded()) {
                tvDailyGoals.text = getString(R.string.program_preference_set_toast_text)
            }
        } catch (e: Exception) {
            logException(e)
        }
    }
}
