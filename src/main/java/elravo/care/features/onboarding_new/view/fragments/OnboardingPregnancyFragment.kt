/*
 * Runs the pregnancy step of onboarding as a small state machine. pregnancyStepsState records
 * which of three questions is showing (pregnant or not, due date known, last period known) and
 * which answer is picked. The option, Back and Next handlers move that state and then redraw the
 * title, option highlights and Next button through updateUiForState. Answering "yes" to a date
 * question opens a BottomSheetGeneric date picker, whose listener callbacks store the date in
 * selectedDate and advance the state. Next with a date writes the dates into pref, sends them
 * through updatePregnancyDetails, and on a successful response completes onboarding through the
 * activity-scoped view model. showSummaryScreen then shows a gestational-age dialog or navigates
 * on directly, and every Next tap also logs a "Pregnancy Details" event.
 */
package elravo.care.features.onboarding_new.view.fragments

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import org.joda.time.DateTime
import org.joda.time.Days
import retrofit2.Response
import elravo.care.R
import elravo.care.features.onboarding.data.RouteData
import elravo.care.features.onboarding.view.OnboardingViewModel
import elravo.care.features.onboarding_new.view.activities.OnboardingMainActivity
import elravo.care.features.settings.view.data.medication.MedicationDataModel
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.Constants
import elravo.care.utils.LottieType
import elravo.care.utils.ResourceState
import elravo.care.utils.disableWithProgress
import elravo.care.utils.enableWithColor
import elravo.care.utils.formatDateSpaced
import elravo.care.utils.observeLiveData
import elravo.care.utils.setEnabledWithAlpha
import elravo.care.utils.showDialogSuccessorFailure
import elravo.care.widgets.bottomsheet.BottomSheetData
import elravo.care.widgets.bottomsheet.BottomSheetEventsListener
import elravo.care.widgets.bottomsheet.BottomSheetGeneric
import elravo.care.widgets.seekbar.CustomTypefaceSpan

/**
 * Hilt entry point for the pregnancy question screen; it also acts as the
 * BottomSheetEventsListener of the date pickers it opens, so picker results arrive through the
 * override callbacks below.
 */
@AndroidEntryPoint
class OnboardingPregnancyFragment : Hilt_OnboardingPregnancyFragment<OnboardingViewModel>(),
    BottomSheetEventsListener {
    /**
     * Holds the Rx subscription made in submitPregnancyDetails.
     */
    private val androidDisposable = AndroidDisposable()
    override fun getLayoutId(): Int = R.layout.fragment_pregnancy_details
    /**
     * activityViewModels scopes this to the host activity, so the same OnboardingViewModel
     * instance serves analytics, the pregnancy update call and onboarding completion.
     */
    protected val viewModelObj: OnboardingViewModel by activityViewModels()
    /**
     * Epoch millis of the last date taken from a picker. It is null before any pick and is reset
     * to null on every tap of option2. Next uses it to fill pref and the request, and
     * onSheetCancelled uses it to decide where a closed picker returns.
     */
    private var selectedDate: Long? = null

    /**
     * Hides the soft keyboard attached to this fragment's window whenever the fragment pauses.
     */
    override fun onPause() {
        super.onPause()
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            requireView().windowToken,
            0
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        // Records SECONDARY_CONDITION_ENTERED as the onboarding route each time this view is
        // created.
        pref.setOnboardingStatus(RouteData.SECONDARY_CONDITION_ENTERED.name)
        // Next and Back are the screen's own tvStart and tvBack, not buttons on the sheet; the two
        // option cards route to the yes and no handlers.
        requireView().findViewById<TextView>(R.id.tvStart)
            .setOnClickListener { onNextClicked() }
        requireView().findViewById<TextView>(R.id.tvBack)
            .setOnClickListener { onBackClicked() }
        requireView().findViewById<ConstraintLayout>(R.id.option1)
            .setOnClickListener { onPregnantOptionSelected() }
        requireView().findViewById<ConstraintLayout>(R.id.option2)
            .setOnClickListener { onNotPregnantOptionSelected() }
    }

    /**
     * Steps grouped by question. NONE, PREGNANT_YES_SELECTED and NOT_PREGNANT belong to the first
     * question. PREGNANT, ADDING_EDD, EDD_ADDED and EDD_NOTSURE_SELECTED belong to the due-date
     * question. EDD_NOTSURE, ADDING_LMP, LMP_ADDED and LMP_NOTSURE belong to the last-period
     * question. ADDING states mean a picker is open. _SELECTED states mean an answer is picked and
     * only Next moves to the next question.
     */
    enum class PregnancyState {
        NONE,
        PREGNANT_YES_SELECTED,
        PREGNANT,
        NOT_PREGNANT,
        ADDING_EDD,
        EDD_ADDED,
        EDD_NOTSURE_SELECTED,
        EDD_NOTSURE,
        ADDING_LMP,
        LMP_ADDED,
        LMP_NOTSURE
    }

    /**
     * The picker most recently built by showDatePicker; each call replaces it.
     */
    private var bottomSheet: BottomSheetGeneric? = null
    /**
     * Set by onEndDateSelected so that onSheetDismissed ignores the dismissal; cleared each time a
     * picker is shown.
     */
    private var backClickedOnBottomsheet: Boolean = false
    /**
     * The step and answer now on screen; starts at NONE, the first question.
     */
    private var pregnancyStepsState = PregnancyState.NONE

    /**
     * Next is enabled only where it has work to do: an answer picked on the first question, "not
     * yet" picked on the due-date question, or a date or "not yet" on the period question. It is
     * disabled in NONE, PREGNANT and EDD_NOTSURE (unanswered questions) and in both ADDING states.
     */
    private fun updateStartButton() {
        if (pregnancyStepsState == PregnancyState.NOT_PREGNANT ||
            pregnancyStepsState == PregnancyState.EDD_ADDED ||
            pregnancyStepsState == PregnancyState.LMP_ADDED ||
            pregnancyStepsState == PregnancyState.LMP_NOTSURE||
            pregnancyStepsState == PregnancyState.PREGNANT_YES_SELECTED||
            pregnancyStepsState == PregnancyState.EDD_NOTSURE_SELECTED) {
            setEnabledWithAlpha(requireView().findViewById<TextView>(R.id.tvStart), true)
        }
        else setEnabledWithAlpha(requireView().findViewById<TextView>(R.id.tvStart), false)

    }

    /**
     * Left empty because the sheets are built with showNextButton = false.
     */
    override fun onNextClicked(
        position: Int,
        data: BottomSheetData
    ) {
    }

    /**
     * Sets the flag before dismissing, so that if dismissAndNotify reaches onSheetDismissed, that
     * callback returns without storing a date.
     */
    override fun onEndDateSelected(
        position: Int,
        data: BottomSheetData
    ) {
        backClickedOnBottomsheet = true
       bottomSheet?.dismissAndNotify()
    }

    override fun onSheetCancelled() {
        // If the picker closes without a date, the state returns to the question it was opened
        // from. A date kept from an earlier pick returns the state to EDD_ADDED or LMP_ADDED.
        if(selectedDate == null){
            if(pregnancyStepsState == PregnancyState.ADDING_EDD){
                pregnancyStepsState = PregnancyState.PREGNANT
                updateOptionSelection(null)
            }
            if(pregnancyStepsState == PregnancyState.ADDING_LMP){
                pregnancyStepsState = PregnancyState.EDD_NOTSURE
                updateOptionSelection(null)
            }
        } else {
            // A date kept from an earlier pick lets Next submit it again, so the button is
            // re-enabled for the ADDED state.
            if(pregnancyStepsState == PregnancyState.ADDING_EDD) pregnancyStepsState = PregnancyState.EDD_ADDED
            if(pregnancyStepsState == PregnancyState.ADDING_LMP) pregnancyStepsState = PregnancyState.LMP_ADDED
            updateStartButton()
        }
    }


    fun onBottomSheetOpened(data: BottomSheetData) {
    }

    /**
     * Unless the flag is set, this stores data.selectDateMillis, shows it formatted in tvOption1
     * in place of the "yes" label, and ends an ADDING step. In any other state only the date and
     * the label change, and the Next button is refreshed.
     */
    override fun onSheetDismissed(
        position: Int,
        yearsAgo: Int,
        data: BottomSheetData
    ) {
        if (backClickedOnBottomsheet) return
        selectedDate = data.selectDateMillis
        requireView().findViewById<TextView>(R.id.tvOption1)
            .setText(formatDateSpaced(DateTime(selectedDate),requireContext()))

        if(pregnancyStepsState == PregnancyState.ADDING_EDD){
            pregnancyStepsState = PregnancyState.EDD_ADDED
        }
        if(pregnancyStepsState == PregnancyState.ADDING_LMP){
            pregnancyStepsState = PregnancyState.LMP_ADDED
        }
        updateStartButton()
    }

    /**
     * This is the "no" or "not yet" answer. It forgets any picked date first; for example,
     * EDD_ADDED becomes EDD_NOTSURE_SELECTED with selectedDate null. NOT_PREGNANT,
     * EDD_NOTSURE_SELECTED and LMP_NOTSURE fall to else and are only redrawn.
     */
    private fun onNotPregnantOptionSelected(){
        selectedDate = null
        when (pregnancyStepsState) {
            PregnancyState.NONE,
            PregnancyState.PREGNANT_YES_SELECTED -> pregnancyStepsState = PregnancyState.NOT_PREGNANT
            PregnancyState.ADDING_EDD,
            PregnancyState.PREGNANT,
            PregnancyState.EDD_ADDED-> pregnancyStepsState = PregnancyState.EDD_NOTSURE_SELECTED
            PregnancyState.EDD_NOTSURE,
            PregnancyState.ADDING_LMP,
            PregnancyState.LMP_ADDED-> pregnancyStepsState = PregnancyState.LMP_NOTSURE
            else -> {}
        }
        updateUiForState()
    }

    /**
     * This is the "yes" answer. On the first question it only selects the answer and waits for
     * Next. On the date questions it opens the future-date picker (due date) or the past-date
     * picker (last period), including on a re-tap after a date was picked, which reopens the
     * picker at that date. PREGNANT_YES_SELECTED falls to else and is only redrawn.
     */
    private fun onPregnantOptionSelected() {
        when (pregnancyStepsState) {
            PregnancyState.NONE,
            PregnancyState.NOT_PREGNANT -> {
                pregnancyStepsState = PregnancyState.PREGNANT_YES_SELECTED
                updateOptionSelection(true)
            }
            PregnancyState.PREGNANT,
            PregnancyState.ADDING_EDD,
            PregnancyState.EDD_NOTSURE_SELECTED,
            PregnancyState.EDD_ADDED-> {
                pregnancyStepsState = PregnancyState.ADDING_EDD
                showDatePicker(true)
            }
            PregnancyState.EDD_NOTSURE,
            PregnancyState.ADDING_LMP,
            PregnancyState.LMP_ADDED,
            PregnancyState.LMP_NOTSURE -> {
                pregnancyStepsState = PregnancyState.ADDING_LMP
                showDatePicker(false)
            }
            else -> {}
        }
        updateUiForState()
    }

    /**
     * Back steps one question back instead of leaving: from the due-date question to NONE, and
     * from the period question to PREGNANT. Only from the first question does it leave the screen.
     * selectedDate is not touched here, so a later picker or cancel still sees the last pick.
     */
    private fun onBackClicked() {
        when (pregnancyStepsState) {
            PregnancyState.NONE,
            PregnancyState.NOT_PREGNANT,PregnancyState.PREGNANT_YES_SELECTED-> {
                // popBackStack returns false when there is nothing to pop, and then the screen
                // goes to to_home instead.
                if(!findNavController().popBackStack()){
                    findNavController().navigate(R.id.to_home, null)
                }
            }
            PregnancyState.PREGNANT,
            PregnancyState.ADDING_EDD,
            PregnancyState.EDD_ADDED,PregnancyState.EDD_NOTSURE_SELECTED-> {
                pregnancyStepsState = PregnancyState.NONE
            }
            PregnancyState.EDD_NOTSURE,
            PregnancyState.ADDING_LMP,
            PregnancyState.LMP_ADDED,PregnancyState.LMP_NOTSURE-> pregnancyStepsState = PregnancyState.PREGNANT
            else -> pregnancyStepsState = PregnancyState.NONE
        }
        updateUiForState()
    }

    /**
     * Next either swaps in the following question (PREGNANT_YES_SELECTED, EDD_NOTSURE_SELECTED),
     * submits a picked date (EDD_ADDED, LMP_ADDED), or completes onboarding directly for answers
     * that need no dates. Every branch logs an analytics event.
     */
    private fun onNextClicked() {
        when (pregnancyStepsState) {
            // Replaces the question texts in place and moves to PREGNANT, which the tracking call
            // after the switch records as "pregnancy status" "yes".
            PregnancyState.PREGNANT_YES_SELECTED -> {
                requireView().findViewById<TextView>(R.id.tvTitle).text = getString(
                    R.string.pregnancy_state_question_3
                )
                requireView().findViewById<TextView>(R.id.tvOption1).text = getString(
                    R.string.yes
                )
                requireView().findViewById<TextView>(R.id.tvOption2).text = getString(
                    R.string.not_yet
                )
                updateOptionSelection(null)
                pregnancyStepsState = PregnancyState.PREGNANT
            }
            // updateStartButton keeps Next disabled in PREGNANT and EDD_NOTSURE; if reached
            // anyway, these branches only log.
            PregnancyState.PREGNANT -> {

            }
            PregnancyState.EDD_ADDED -> {
                // Zero marks "no period date". showSummaryScreen tests getLmpDate() > 0, so a
                // period date stored by an earlier answer cannot steer the due-date path. Both
                // pref writes happen before tracking, which reads the due date from pref.
                pref.setLmpDate(0L)
                pref.setEddDate(DateTime(selectedDate).millis)
                submitPregnancyDetails()
            }
            PregnancyState.EDD_NOTSURE -> {
            }
            PregnancyState.EDD_NOTSURE_SELECTED -> {
                requireView().findViewById<TextView>(R.id.tvTitle).text = getString(
                    R.string.pregnancy_state_question_4
                )
                requireView().findViewById<TextView>(R.id.tvOption1).text = getString(
                    R.string.yes
                )
                requireView().findViewById<TextView>(R.id.tvOption2).text = getString(
                    R.string.not_yet
                )
                updateOptionSelection(null)
                pregnancyStepsState = PregnancyState.EDD_NOTSURE
            }
            // The due date is derived as LMP plus nine calendar months plus seven days. An LMP on
            // the 10th of a month gives a due date on the 17th, nine months later.
            PregnancyState.LMP_ADDED -> {
                val newLmpDate = DateTime(selectedDate)
                pref.setLmpDate(newLmpDate.millis)
                pref.setEddDate( newLmpDate.plusMonths(9).plusDays(7).millis)
                submitPregnancyDetails()
            }
            // Answers with no dates skip the pregnancy update call, log, and complete onboarding
            // directly. NONE and the ADDING states keep Next disabled, so NOT_PREGNANT and
            // LMP_NOTSURE are the states that arrive here.
            PregnancyState.NONE,
            PregnancyState.NOT_PREGNANT,
            PregnancyState.ADDING_EDD,
            PregnancyState.ADDING_LMP,
            PregnancyState.LMP_NOTSURE -> {
                trackPregnancyDetails()
                observeOnboardingComplete()
                return
            }
        }
        // After a date submission, tvStart is already showing progress from
        // submitPregnancyDetails; calling updateStartButton in those states would re-enable it
        // mid-request.
        if (pregnancyStepsState != PregnancyState.EDD_ADDED && pregnancyStepsState != PregnancyState.LMP_ADDED) updateStartButton()
        // Runs after the switch, so it logs the new state, for example EDD_NOTSURE after the
        // period question is shown.
        trackPregnancyDetails()
    }

    /**
     * Builds the event from the current state: pregnancy status, due date and/or LMP as formatted
     * strings or "not sure", plus gestational age when a date exists. States without a branch
     * still send the source key.
     */
    private fun trackPregnancyDetails() {
        val trackingValues = HashMap<String, Any>()
        when (pregnancyStepsState) {
            PregnancyState.NOT_PREGNANT -> trackingValues["pregnancy status"] =
                "no"

            PregnancyState.PREGNANT -> trackingValues["pregnancy status"] =
                "yes"
            PregnancyState.EDD_ADDED -> {
                // Record the due date
                val eddString = Constants.completeDateReminderFormat.format(
                    DateTime(selectedDate).toDate()
                )
                trackingValues["edd"] = eddString
            }

            PregnancyState.LMP_NOTSURE -> trackingValues["lmp"] = "not sure"
            PregnancyState.EDD_NOTSURE -> trackingValues["edd"] = "not sure"
            PregnancyState.LMP_ADDED -> {
                // Record the last menstrual period
                val lmpString = Constants.completeDateReminderFormat.format(
                    DateTime(selectedDate).toDate()
                )
                trackingValues["lmp"] = lmpString
                // For LMP_ADDED the due date is read back from pref, so onNextClicked must have
                // written it first.
                val eddString =
                    Constants.completeDateReminderFormat.format(
                        DateTime(pref.getEddDate()).toDate()
                    )
                trackingValues["edd"] = eddString
            }
            else -> {}
        }

        // Record gestational age if applicable
        if (pregnancyStepsState == PregnancyState.EDD_ADDED || pregnancyStepsState == PregnancyState.LMP_ADDED) {
            val dueDate = DateTime(pref.getEddDate())
            // Gestational age in days is 280 minus the whole days left until the due date, both
            // taken at start of day. A due date 100 days away gives 180.
            val pregnancyDays = PREGNANCY_DURATION_DAYS -
                    Days.daysBetween(
                        DateTime.now().withTimeAtStartOfDay(),
                        dueDate.withTimeAtStartOfDay()
                    ).days
            trackingValues["gestational age"] = pregnancyDays
        }
        trackingValues["source"] = "onboarding"
        viewModelObj.logEvent("Pregnancy Details", trackingValues)
    }


    /**
     * Sends exactly one date: the due date from EDD_ADDED, otherwise the picked date as the LMP
     * with a null due date, even though pref already holds a derived due date. Next stays in
     * progress while the call runs. A success callback passes the response to
     * onSuccessfulResponse, and an error restores the green button.
     */
    private fun submitPregnancyDetails() {
        var selectedDueDate: DateTime? = null
        var lmpDate: DateTime? = null
        if (pregnancyStepsState == PregnancyState.EDD_ADDED) {
            selectedDueDate = selectedDate?.let { DateTime().withMillis(it) }
        } else lmpDate = selectedDate?.let { DateTime().withMillis(it) }

        requireView().findViewById<TextView>(R.id.tvStart).disableWithProgress(requireView().findViewById<ProgressBar>(R.id.progressUpdate))



        // Submit the pregnancy dates
        androidDisposable.add(
            viewModelObj.updatePregnancyDetails(
                selectedDueDate,
                lmpDate
            )
                .subscribe(
                    { response ->
                        onSuccessfulResponse(response)
                    },
                    { throwable ->
                        requireView().findViewById<TextView>(R.id.tvStart).enableWithColor(requireView().findViewById<ProgressBar>(R.id.progressUpdate),
                            R.color.Green)
                    })
        )
    }

    /**
     * Starts onboarding completion and watches two results. Completion success re-enables Next and
     * hands off to showSummaryScreen. A profile update success observes getProfileUpdateResponse
     * and feeds it back into onSuccessfulResponse. For both results, errors re-enable Next and
     * show the session dialog when pref reports an expired session.
     */
    private fun observeOnboardingComplete() {
        viewModelObj.completeOnboarding()
        observeLiveData(
            viewModelObj.getOnboardingCompleteResult()
        ) { resource ->
            when (resource?.status) {
                ResourceState.LOADING -> requireView().findViewById<TextView>(R.id.tvStart)
                    .disableWithProgress(requireView().findViewById<ProgressBar>(R.id.progressUpdate))

                ResourceState.SUCCESS -> {
                    requireView().findViewById<TextView>(R.id.tvStart).enableWithColor(requireView().findViewById<ProgressBar>(R.id.progressUpdate),
                        R.color.Green)
                    showSummaryScreen(this)

                }

                ResourceState.ERROR -> {
                    requireView().findViewById<TextView>(R.id.tvStart).enableWithColor(requireView().findViewById<ProgressBar>(R.id.progressUpdate),
                        R.color.Green)
                    // The cast requires the host activity to be OnboardingMainActivity.
                    if (pref.isSessionExpired()) {
                        (activity as OnboardingMainActivity).showSessionExpiredDialog()
                    }
                }

                else -> {}
            }
        }
        observeLiveData(viewModelObj.getProfileUpdateStatus()) { resource ->
            when (resource?.status) {
                ResourceState.LOADING ->{
                    requireView().findViewById<TextView>(R.id.tvStart)
                    .disableWithProgress(requireView().findViewById<ProgressBar>(R.id.progressUpdate))}
                ResourceState.SUCCESS -> {
                    // A successful profile response calls observeOnboardingComplete again, which
                    // calls completeOnboarding again.
                    viewModelObj.getProfileUpdateResponse().observe(
                        viewLifecycleOwner,
                        Observer { response ->
                            onSuccessfulResponse(response)
                        })
                }
                ResourceState.ERROR -> {
                    requireView().findViewById<TextView>(R.id.tvStart)
                        .enableWithColor(
                            requireView().findViewById<ProgressBar>(R.id.progressUpdate),
                            R.color.Green
                        )
                    if (pref.isSessionExpired()) {
                        (activity as OnboardingMainActivity).showSessionExpiredDialog()
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Only a 2xx response moves on to completion; any other response leaves the button as it is.
     */
    private fun onSuccessfulResponse(response: Response<*>) {
        if (response.isSuccessful) {
            observeOnboardingComplete()
        }
    }

    companion object {
        /**
         * 280 days is the 40-week pregnancy length used to turn days left until the due date into
         * days elapsed.
         */
        private const val PREGNANCY_DURATION_DAYS = 280
        private const val DAYS_IN_WEEK = 7

        /**
         * Takes the fragment as a parameter because it lives in the companion. With a date
         * answered, it normally shows the congratulation dialog and navigates when the dialog's
         * callback runs. The exception is a stored LMP falling within the last six days, which
         * navigates directly. Without a date it navigates directly.
         */
        internal fun showSummaryScreen(fragment: OnboardingPregnancyFragment) {
            if(fragment.pregnancyStepsState == PregnancyState.EDD_ADDED || fragment.pregnancyStepsState == PregnancyState.LMP_ADDED){
                // Only the LMP path reaches this test with a value above zero, because the
                // due-date path stored 0.
                if(fragment.pref.getLmpDate() > 0){
                    val lmpDate = DateTime(fragment.pref.getLmpDate())
                    val safeLmpDate = lmpDate.withTimeAtStartOfDay()
                    val todaySafeDate = DateTime.now().withTimeAtStartOfDay()
                    val todayMinus7 = todaySafeDate.minusDays(7)
                    // isAfter is strict. With an LMP 6 days before today the screen navigates
                    // directly; with one exactly 7 days back it shows the dialog.
                    if (safeLmpDate.isAfter(todayMinus7)) {
                        // launchWhenResumed runs the navigation only while the fragment is at
                        // least RESUMED, suspending until then.
                        fragment.lifecycleScope.launchWhenResumed {
                            fragment.findNavController()
                                .navigate(OnboardingPregnancyFragmentDirections.companion.toDirections())}
                        return
                    }
                }
                fragment.requireView().findViewById<TextView>(R.id.tvStart).enableWithColor(fragment.requireView().findViewById<ProgressBar>(R.id.progressUpdate),R.color.Green)
                val eddDate = DateTime(fragment.pref.getEddDate())
                val today = DateTime.now().withTimeAtStartOfDay()
                val eddDateSafe = eddDate.withTimeAtStartOfDay()
                // A due date 200 days away gives 80 days, which is 11 weeks (80 / 7) and 3 days
                // (80 % 7).
                val daysDifference = PREGNANCY_DURATION_DAYS-Days.daysBetween(today, eddDateSafe).days
                val weeks = daysDifference / DAYS_IN_WEEK
                val days = daysDifference % DAYS_IN_WEEK

                // Each part is added only when non-zero. The 80-day example reads "11 weeks 3 day
                // ", with a trailing space; at exactly 77 days only the week part remains.
                var message = ""
                if (weeks > 0) message += StringBuilder().append(weeks).append(' ').append(fragment.getString(
                    R.string.weeks)).append(' ')
                if (days > 0) message += "$days ${fragment.getString(R.string.rating_day)} "
                val string1 = fragment.getString(
                    R.string.pregnancy_congrats,
                    message
                )
                val cagtaTypeface =
                    ResourcesCompat.getFont(fragment.requireContext(), R.font.cagtafont)
                val boldCagtaTypeface =
                    ResourcesCompat.getFont(fragment.requireContext(), R.font.cagtatypebold)
                val spannableStringBuilder = SpannableStringBuilder(string1)
                // If both parts are zero, message is empty, indexOf returns 0 and the second span
                // covers an empty range.
                val typefaceStartIndex = string1.indexOf(message)
                val typefaceEndIndex = typefaceStartIndex + message.length
                // The bold face covers the whole text. The message range then also gets the
                // regular face, added second.
                spannableStringBuilder.setSpan(
                    CustomTypefaceSpan(boldCagtaTypeface),
                    0,
                    spannableStringBuilder.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                spannableStringBuilder.setSpan(
                    CustomTypefaceSpan(cagtaTypeface),
                    typefaceStartIndex,
                    typefaceEndIndex,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                // The plain string and its styled copy are both passed; the callback navigates
                // once the dialog is done.
                fragment.requireContext().showDialogSuccessorFailure(
                    string1,
                    LottieType.SUCCESS,
                    // This dialog's third value is a text-size dimension; it plays its own success animation.
                    null,
                    spannableStringBuilder
                ){
                    fragment.lifecycleScope.launchWhenResumed {
                        fragment.findNavController()
                            .navigate(OnboardingPregnancyFragmentDirections.companion.toDirections())}
                      }
            }
            else{
                // For answers without a date, such as NOT_PREGNANT or LMP_NOTSURE, no dialog is
                // shown.
                fragment.lifecycleScope.launchWhenResumed {
                    fragment.findNavController()
                        .navigate(OnboardingPregnancyFragmentDirections.companion.toDirections())}
            }

        }

    }
    /**
     * The due-date picker spans now to 270 days ahead; the period picker spans 270 days back to
     * now. The picker opens at the last picked date if there is one, otherwise at now.
     */
    private fun showDatePicker(isExpectedDate: Boolean) {
        var minDate = DateTime.now().millis
        var maxDate = DateTime.now().plusDays(270).millis
        var currentDate = DateTime.now().millis
        if (!isExpectedDate) {
            minDate = DateTime.now().minusDays(270).millis
            maxDate = DateTime.now().millis
        }
        if (selectedDate != null) currentDate = selectedDate as Long

        val bottomSheetData = BottomSheetData()
        bottomSheetData.title = if (isExpectedDate) getString(
            R.string.expected_due_date
        ) else getString(
            R.string.first_day_of_lmp
        )
        bottomSheetData.serverKeyForValue = MedicationDataModel.MedicationItemTypes.MedicationStartDate.value
        bottomSheetData.minDate = minDate
        bottomSheetData.maxDate = maxDate
        bottomSheetData.previousTimeStamp = currentDate
        bottomSheetData.inputType = BottomSheetData.InputType.DatePicker

        // The sheet has no back or next buttons, so it reports through the selection, cancel and
        // dismiss callbacks with this fragment as listener.
        bottomSheet = BottomSheetGeneric(
            requireContext(),
            this,
            bottomSheetData,
            positionOfItem = 0,
            showBackButton = false,
            showNextButton = false
        )
        bottomSheet?.show()
        // Cleared after each show, so the next dismissal delivers its date unless
        // onEndDateSelected sets the flag again.
        backClickedOnBottomsheet = false
    }

    /**
     * Refreshes Next first, then sets texts and the highlight for the state. States that leave the
     * texts alone, such as ADDING_EDD, keep a date already shown in tvOption1.
     */
    private fun updateUiForState() {
        updateStartButton()
        when (pregnancyStepsState) {
            PregnancyState.NOT_PREGNANT -> {
                updateOptionSelection(false)
            }

            PregnancyState.PREGNANT_YES_SELECTED -> updateOptionSelection(true)

            // Resets tvOption1 to "yes", which removes a date label when Back returns here.
            PregnancyState.PREGNANT -> {
                requireView().findViewById<TextView>(R.id.tvTitle).text =
                    getString(
                        R.string.pregnancy_state_question_3
                    )
                requireView().findViewById<TextView>(R.id.tvOption1).text =
                    getString(
                        R.string.yes
                    )
                requireView().findViewById<TextView>(R.id.tvOption2).text =
                    getString(
                        R.string.not_yet
                    )
                updateOptionSelection(null)
            }

            PregnancyState.ADDING_EDD -> {
                updateOptionSelection(true)
            }

            PregnancyState.EDD_ADDED -> {
                updateOptionSelection(true)
            }
            PregnancyState.EDD_NOTSURE_SELECTED -> {
                updateOptionSelection(false)
            }

            // The final updateOptionSelection(null) overrides the earlier false, so the period
            // question opens with nothing highlighted.
            PregnancyState.EDD_NOTSURE -> {
                updateOptionSelection(false)
                requireView().findViewById<TextView>(R.id.tvTitle).text =
                    getString(
                        R.string.pregnancy_state_question_4
                    )
                requireView().findViewById<TextView>(R.id.tvOption1).text =
                    getString(
                        R.string.yes
                    )
                requireView().findViewById<TextView>(R.id.tvOption2).text =
                    getString(
                        R.string.not_yet
                    )
                updateOptionSelection(null)
            }

            PregnancyState.ADDING_LMP -> {
                updateOptionSelection(true)
            }

            PregnancyState.LMP_ADDED -> {
                // LMP date selected
                updateOptionSelection(true)
            }

            // Puts back the "yes" label in place of a picked period date and highlights "not yet".
            PregnancyState.LMP_NOTSURE -> {
                requireView().findViewById<TextView>(R.id.tvOption1).text =
                    getString(
                        R.string.yes
                    )
                updateOptionSelection(false)
            }
            else -> {
                // Reached by NONE: the first question with its two answers and no highlight.
                requireView().findViewById<TextView>(R.id.tvTitle).text =
                    getString(
                        R.string.pregnancy_state_question_1
                    )
                requireView().findViewById<TextView>(R.id.tvOption1).text =
                    getString(
                        R.string.pregnancy_state_question_2
                    )
                requireView().findViewById<TextView>(R.id.tvOption2).text =
                    getString(
                        R.string.no
                    )
                updateOptionSelection(null)
            }
        }
    }
    /**
     * Three-way highlight: true marks option1 green, false marks option2 green, and null leaves
     * both white with black text.
     */
    private fun updateOptionSelection(boolean: Boolean?) {
        if (boolean == true) {
            requireView().findViewById<ConstraintLayout>(R.id.option1).background =
                resources.getDrawable(R.drawable.green_rounded_square_20)
            requireView().findViewById<ConstraintLayout>(R.id.option2).background =
                resources.getDrawable(R.drawable.white_rounded_square_20)
            requireView().findViewById<TextView>(R.id.tvOption1).setTextColor(resources.getColor(R.color.Green))
            requireView().findViewById<TextView>(R.id.tvOption2)
                .setTextColor(resources.getColor(R.color.Blacked))
        } else if (boolean == false) {
            requireView().findViewById<ConstraintLayout>(R.id.option1).background =
                resources.getDrawable(R.drawable.white_rounded_square_20)
            requireView().findViewById<ConstraintLayout>(R.id.option2).background =
                resources.getDrawable(R.drawable.green_rounded_square_20)
            requireView().findViewById<TextView>(R.id.tvOption1)
                .setTextColor(resources.getColor(R.color.Blacked))
            requireView().findViewById<TextView>(R.id.tvOption2).setTextColor(resources.getColor(R.color.Green))
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.option1).background =
                resources.getDrawable(R.drawable.white_rounded_square_20)
            requireView().findViewById<ConstraintLayout>(R.id.option2).background =
                resources.getDrawable(R.drawable.white_rounded_square_20)
            requireView().findViewById<TextView>(R.id.tvOption1)
                .setTextColor(resources.getColor(R.color.Blacked))
            requireView().findViewById<TextView>(R.id.tvOption2)
                .setTextColor(resources.getColor(R.color.Blacked))
        }
    }


}
