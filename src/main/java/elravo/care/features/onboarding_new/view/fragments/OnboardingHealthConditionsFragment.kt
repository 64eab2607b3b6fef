/*
 * Lets the user pick secondary health conditions during onboarding from a list stored as JSON in
 * preferences. The primary condition is removed from that list and a "none of this" entry is
 * appended. onViewCreated builds one tappable row per entry in llGoals and tags each with its list
 * index, or -1 when the entry's id is -1. Taps toggle isChecked on the TherapyConditionData
 * objects, restyle the rows and keep "none" exclusive of the others, and the start button is
 * enabled while anything is checked. Tapping start saves the checked entries to preferences and
 * posts their ids through the activity-scoped OnboardingViewModel. It then observes the results to
 * navigate, complete onboarding or show the session-expired dialog.
 */
package elravo.care.features.onboarding_new.view.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import elravo.care.R
import elravo.care.features.onboarding.data.RouteData
import elravo.care.features.onboarding.network.response.activation.TherapyConditionData
import elravo.care.features.onboarding.view.OnboardingViewModel
import elravo.care.features.onboarding_new.view.activities.OnboardingMainActivity
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.ResourceState
import elravo.care.utils.disableWithProgress
import elravo.care.utils.enableWithColor
import elravo.care.utils.observeLiveData
import elravo.care.utils.setEnabledWithAlpha
import elravo.care.utils.setInvisible
import elravo.care.utils.setVisible

@AndroidEntryPoint
class OnboardingHealthConditionsFragment :
    Hilt_OnboardingHealthConditionsFragment<OnboardingViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_onboarding_health_conditions
    }

    /**
     * Scoped to the activity, so this LiveData and state are shared with any other fragment of the
     * same activity that uses activityViewModels.
     */
    protected val viewModelObj: OnboardingViewModel by activityViewModels()

    /**
     * The filtered conditions plus the "none" entry, in display order; items are mutated in place
     * as rows are tapped and are later serialized as they are.
     */
    private var secondaryList = listOf<TherapyConditionData>()
    /**
     * listSize - 1 is used as the position of the "none" entry, which is appended last, and the
     * filter below keeps the order.
     */
    private var listSize = 0

    /**
     * Hides the soft keyboard whenever the fragment pauses, using the root view's window token.
     */
    override fun onPause() {
        super.onPause()
        val inputManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(requireView().windowToken, 0)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Written each time the view is created, before any network call.
        getPref().setOnboardingStatus(RouteData.ACTIVATION_CODE_VERIFIED.name)
        // The programme's log types, from which the summary builds the daily goals.
        viewModelObj.fetchPriorityConditions(getPref().masterCondition2.toString())

        // JSON array of conditions, decoded with a TypeToken so Gson yields TherapyConditionData
        // items rather than generic maps.
        val goalsString = getPref().getTherapyConditionsJson()

        val listType = object : TypeToken<List<TherapyConditionData>>() {}.type
        val conditions = Gson().fromJson<ArrayList<TherapyConditionData>>(goalsString, listType)

        //adding none
        val therapyConditionData = TherapyConditionData()
        // The appended entry takes the reset id; rows whose id is -1 are handled as "none" by the
        // click handler and are left out of the posted ids.
        therapyConditionData.resetId()
        therapyConditionData.title = getString(R.string.none_of_this)
        conditions.add(therapyConditionData)

        // Drops the primary condition so it cannot also be picked as secondary. Example: stored [A
        // id 3, B id 5, C id 7] with primary 5 gives [A, C, none], listSize 3, and row tags 0, 1,
        // -1.
        val tempList = mutableListOf<TherapyConditionData>()

        conditions.forEach {
            if (it.id != getPref().getPrimaryConditionId()) {
                tempList.add(it)
            }
        }

        secondaryList = tempList
        listSize = tempList.size

        val llGoals = requireView().findViewById<LinearLayout>(R.id.llGoals)
        // Cleared first so that child index i matches secondaryList[i], which the click handler
        // relies on when it restyles other rows through getChildAt.
        llGoals.removeAllViews()

        secondaryList.forEachIndexed { index, therapyConditionData ->

            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The top margin is in pixels, because setMargins takes raw pixel values.
            layoutParams.setMargins(0, 30, 0, 0)

            // Inflated without a parent; the layoutParams passed to addView below decide its size.
            val binding = layoutInflater.inflate(R.layout.health_condition_item, null)
            binding.tag = if (therapyConditionData.id == -1) -1 else index

            // Uses the translation whose id matches the saved language id, falling back to the
            // plain title when there is no match.
            val languageTranslation =
                therapyConditionData.language_translation.find {
                    it.id == getPref().getLanguageId()
                }

            binding.findViewById<TextView>(R.id.tvGoal).text =
                languageTranslation?.text ?: therapyConditionData.title

            llGoals.addView(binding, layoutParams)

            binding.setOnClickListener { IS_SECONDARY_CONDITION(it) }
        }
        val tvStart = requireView().findViewById<TextView>(R.id.tvStart)
        tvStart.setOnClickListener { IS_SAVE(it) }
    }


    private fun IS_SECONDARY_CONDITION(view: View) {
        onConditionClicked(view)
    }


    /**
     * Each branch restyles the tapped row from the old isChecked value and only then flips it, so
     * the style applied is always the opposite of the state before the tap.
     */
    private fun onConditionClicked(view: View) {
        if (view.tag == -1) {

            if (secondaryList[listSize - 1].isChecked) {
                view.background = resources.getDrawable(R.drawable.goal_item_bg)
                view.findViewById<TextView>(R.id.tvGoal)
                    .setTextColor(resources.getColor(R.color.textColorPrimary))
                view.findViewById<ImageView>(R.id.imvConditionsChecked).setInvisible()
                view.findViewById<ImageView>(R.id.imvConditionsUnChecked).setVisible()
            } else {
                view.background = resources.getDrawable(R.drawable.goal_item_bg_selected)
                view.findViewById<TextView>(R.id.tvGoal)
                    .setTextColor(resources.getColor(R.color.textColorBlue))
                view.findViewById<ImageView>(R.id.imvConditionsChecked).setVisible()
                view.findViewById<ImageView>(R.id.imvConditionsUnChecked).setInvisible()
            }
            // Flipped after restyling; the loop below then clears every other entry, so checking
            // "none" leaves it as the only checked item, and unchecking it leaves nothing checked.
            secondaryList[listSize - 1].isChecked = !secondaryList[listSize - 1].isChecked

            //All Unchecked
            for (i in secondaryList.indices) {
                // The "none" entry is skipped by its id, so the state just set above is kept.
                if (secondaryList[i].id == -1) continue;

                secondaryList[i].isChecked = false

                val goal = requireView().findViewById<LinearLayout>(R.id.llGoals)
                val view = goal.getChildAt(i)

                view.background = resources.getDrawable(R.drawable.goal_item_bg)
                view.findViewById<TextView>(R.id.tvGoal)
                    .setTextColor(resources.getColor(R.color.textColorPrimary))
                view.findViewById<ImageView>(R.id.imvConditionsChecked).setInvisible()
                view.findViewById<ImageView>(R.id.imvConditionsUnChecked).setVisible()
            }
            updateStartButton()
        } else {
            // The tag holds the Int index set in onViewCreated; it is parsed through toString
            // because tag is typed Any.
            val position = view.tag.toString().toInt()

            if (secondaryList[position].isChecked) {
                view.background = resources.getDrawable(R.drawable.goal_item_bg)
                view.findViewById<TextView>(R.id.tvGoal)
                    .setTextColor(resources.getColor(R.color.textColorPrimary))
                view.findViewById<ImageView>(R.id.imvConditionsChecked).setInvisible()
                view.findViewById<ImageView>(R.id.imvConditionsUnChecked).setVisible()
            } else {
                view.background = resources.getDrawable(R.drawable.goal_item_bg_selected)
                view.findViewById<TextView>(R.id.tvGoal)
                    .setTextColor(resources.getColor(R.color.textColorBlue))
                view.findViewById<ImageView>(R.id.imvConditionsChecked).setVisible()
                view.findViewById<ImageView>(R.id.imvConditionsUnChecked).setInvisible()
            }

            secondaryList[position].isChecked = !secondaryList[position].isChecked

            //Unclick none
            if (secondaryList[listSize - 1].isChecked) {

                secondaryList[listSize - 1].isChecked = false

                val goal = requireView().findViewById<LinearLayout>(R.id.llGoals)
                val view = goal.getChildAt(listSize - 1)

                view.background = resources.getDrawable(R.drawable.goal_item_bg)
                view.findViewById<TextView>(R.id.tvGoal)
                    .setTextColor(resources.getColor(R.color.textColorPrimary))
                view.findViewById<ImageView>(R.id.imvConditionsChecked).setInvisible()
                view.findViewById<ImageView>(R.id.imvConditionsUnChecked).setVisible()
            }
            updateStartButton()
        }
    }

    /**
     * Enables tvStart if any item is checked and disables it otherwise. Each unchecked item
     * disables it until the first checked item enables it and breaks the loop. Example: [false,
     * true, false] disables once, then enables and stops.
     */
    private fun updateStartButton() {
        for (objectData in secondaryList) {
            if (objectData.isChecked) {
                val tvStart = requireView().findViewById<TextView>(R.id.tvStart)
                setEnabledWithAlpha(tvStart, true)
                break
            } else {
                val tvStart = requireView().findViewById<TextView>(R.id.tvStart)
                setEnabledWithAlpha(tvStart, false)
            }
        }
    }

    private fun IS_SAVE(view: View) {
        // goals holds only real ids for the request, while goalsList keeps every checked item,
        // including "none", for the copy stored in preferences.
        val goals = ArrayList<String>()
        val goalsList = ArrayList<TherapyConditionData>()

        for (goal in secondaryList) {
            if (goal.isChecked) {
                if (goal.id != -1) {
                    goals.add(goal.id.toString())
                }
                goalsList.add(goal)
            }
        }

        val listType = object : TypeToken<List<TherapyConditionData?>?>() {
        }.type
        val gson = Gson()
        val json = gson.toJson(goalsList, listType)
        // Stored before the request is sent, so the preference holds the choice whatever the
        // request's outcome.
        getPref().setSecondaryConditions(json)

        saveSecondaryConditions(goals)
    }

    /**
     * Builds the update query, clears earlier observers, registers fresh ones and only then asks
     * the ViewModel to post the update.
     */
    private fun saveSecondaryConditions(goal: ArrayList<String>) {
        val query = mutableMapOf<String, String>()

        query["update_key"] = "secondary_condition"
        val conditions = goal.toArray(arrayOfNulls<String>(0))
        if (conditions.isNotEmpty()) {
            // contentToString renders the ids as a bracketed list; for example, ["3", "7"] becomes
            // "[3, 7]".
            query["conditions"] = conditions.contentToString()
        } else
        //posting If we want to remove all the conditions
        {
            query["conditions"] = ""
        }
        query["edit_mode"] = false.toString()

        // Observers from an earlier tap are dropped so each result is handled once.
        viewModelObj.getSecondaryConditionsLiveData().removeObservers(viewLifecycleOwner)
        viewModelObj.getSecondaryConditionsLiveData().removeObservers(this)
        viewModelObj.getOnboardingCompleteResult().removeObservers(viewLifecycleOwner)
        viewModelObj.getOnboardingCompleteResult().removeObservers(this)

        // On LOADING this observer shows progress on the button. On SUCCESS it navigates along
        // action_health_conditions_saved. On ERROR it re-enables the button and, if the stored
        // session has expired, shows the activity's dialog.
        observeLiveData(viewModelObj.getSecondaryConditionsLiveData()) {
            when (it?.status) {
                ResourceState.LOADING -> {
                    requireView().findViewById<TextView>(R.id.tvStart)
                        .disableWithProgress(requireView().findViewById<ProgressBar>(R.id.progressUpdate))
                }

                ResourceState.SUCCESS -> {
                    requireView().findViewById<TextView>(R.id.tvStart)
                        .enableWithColor(
                            requireView().findViewById<ProgressBar>(R.id.progressUpdate),
                            R.color.textColorBlue
                        )
                    findNavController().navigate(ActionOnlyNavDirections(R.id.action_health_conditions_saved))
                }

                ResourceState.ERROR -> {
                    requireView().findViewById<TextView>(R.id.tvStart)
                        .enableWithColor(
                            requireView().findViewById<ProgressBar>(R.id.progressUpdate),
                            R.color.textColorBlue
                        )
                    if (getPref().isSessionExpired()) {
                        (activity as OnboardingMainActivity).showSessionExpiredDialog(
                        )
                    }
                }

                else -> {}
            }
        }

        // Receives the outcome of completeOnboarding, which the later update observer calls when
        // the onboarding flag is not yet set.
        observeLiveData(viewModelObj.getOnboardingCompleteResult()) {
            when (it?.status) {
                ResourceState.LOADING -> {

                    requireView().findViewById<TextView>(R.id.tvStart)
                        .disableWithProgress(requireView().findViewById<ProgressBar>(R.id.progressUpdate))
                }

                ResourceState.SUCCESS -> {
                    viewModelObj.getOnboardingCompleteLiveData().observe(requireActivity()) {
                    }
                }

                ResourceState.ERROR -> {
                    requireView().findViewById<TextView>(R.id.tvStart)
                        .enableWithColor(
                            requireView().findViewById<ProgressBar>(R.id.progressUpdate),
                            R.color.textColorBlue
                        )
                    if (getPref().isSessionExpired()) {
                        (activity as OnboardingMainActivity).showSessionExpiredDialog(
                        )
                    }
                }

                else -> {}
            }
        }

        // Posted after the observers above are registered, and followed by one more observer on
        // the same update result.
        viewModelObj.updateSecondaryConditions(query)
        // On SUCCESS it stores the primary condition as the selected id. It then navigates to the
        // emotion dialog if onboarding is already flagged complete, or otherwise calls
        // completeOnboarding, whose result the observer above handles.
        observeLiveData(viewModelObj.getSecondaryConditionsLiveData()) {
            when (it?.status) {
                ResourceState.LOADING -> {
                    requireView().findViewById<TextView>(R.id.tvStart)
                        .disableWithProgress(requireView().findViewById<ProgressBar>(R.id.progressUpdate))
                }

                ResourceState.SUCCESS -> {
                    viewModelObj.setSelectedConditionId(getPref().getPrimaryConditionId().toString())

                    if (AppFlagsUtil.isOnboardingComplete()) {
                        findNavController().navigate(ActionOnlyNavDirections(R.id.action_dialog_emotion_referish))
                    } else {
                        viewModelObj.completeOnboarding()
                    }
                }

                ResourceState.ERROR -> {
                    requireView().findViewById<TextView>(R.id.tvStart)
                        .enableWithColor(
                            requireView().findViewById<ProgressBar>(R.id.progressUpdate),
                            R.color.textColorBlue
                        )
                    if (getPref().isSessionExpired()) {
                        (activity as OnboardingMainActivity).showSessionExpiredDialog(
                        )
                    }
                }

                else -> {}
            }
        }
    }
}
