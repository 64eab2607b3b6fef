/*
 * Walks the user through a list of adverse-event questions in a ViewPager2, one page per question.
 * The list is held by a SettingsViewModel shared with the host activity, and the same list backs
 * both the pager adapter and the recorded answers. The title and progress bar are recomputed from
 * the pager position on each page change. Leaving the first page backwards, or answering the last
 * question, puts the list into the activity result under "data" and finishes the activity.
 */
package elravo.care.features.settings.view.detailed.solmeLia.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.roundToInt
import elravo.care.R
import elravo.care.features.settings.view.SettingsViewModel
import elravo.care.features.settings.view.detailed.solmeLia.SolmeLiaActivity
import elravo.care.features.settings.view.detailed.solmeLia.adapter.AEQuestionsViewPagerAdapter
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.handleException

class reportAEMainFragment :
    Hilt_reportAEMainFragment<SettingsViewModel>() {
    /**
     * Scoped to the host activity, so the question list and the answers written into it live as
     * long as the activity, not this fragment.
     */
    private val viewModelObj: SettingsViewModel by activityViewModels()

    lateinit var aeQuestionsViewPagerAdapter: AEQuestionsViewPagerAdapter

    private var disposable = AndroidDisposable()

    /**
     * The title string takes three arguments: the 1-based position, the total count and the
     * position again. If the list is null, the count is the text "null" and the progress bar is
     * left unchanged.
     */
    private fun updateTitleAndProgress() {
        requireView().findViewById<TextView>(R.id.tvTitle).text =
            getString(
                R.string.ae_reporting_title,
                (requireView().findViewById<ViewPager2>(R.id.vpAEQuestions).currentItem + 1)
                    .toString(),
                getViewModel().getAeQuestionsData()?.size.toString(),
                (
                    requireView().findViewById<ViewPager2>(R.id.vpAEQuestions)
                        .currentItem + 1
                ).toString()
            )
        getViewModel().getAeQuestionsData()?.let {
            // Percentage of questions reached, counting the current one. On page index 2 of 8
            // questions, 3/8 × 100 = 37.5, which rounds to 38.
            requireView().findViewById<ProgressBar>(R.id.pbOnboarding).progress =
                (
                    requireView().findViewById<ViewPager2>(R.id.vpAEQuestions)
                        .currentItem.plus(1).toFloat().div(it.size.toFloat()).times(100f)
                ).roundToInt()
        }
    }

    override fun onViewCreated(
        view: android.view.View,
        savedInstanceState: android.os.Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        aeQuestionsViewPagerAdapter =
            AEQuestionsViewPagerAdapter(this, getViewModel().getAeQuestionsData())
        requireView().findViewById<ViewPager2>(R.id.vpAEQuestions).adapter =
            aeQuestionsViewPagerAdapter

        // Keeps one page on each side of the current one attached.
        requireView().findViewById<ViewPager2>(
            R.id.vpAEQuestions,
        ).offscreenPageLimit = 1

        // Sets the title before the callback is registered, so the first page has a title even if
        // no page-selected event follows.
        updateTitleAndProgress()
        requireView().findViewById<ViewPager2>(R.id.vpAEQuestions)
            .registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        updateTitleAndProgress()
                    }
                },
            )

        // Jumps to the host activity's start index without animation; the callback above updates
        // the title for that page. This cast requires the host to be a SolmeLiaActivity.
        requireView().findViewById<ViewPager2>(R.id.vpAEQuestions)
            .setCurrentItem((activity as SolmeLiaActivity).getStartIndex(), false)
    }

    /**
     * At index 0 there is no earlier question, so going back returns the current answers to the
     * caller instead of moving the pager.
     */
    fun goToPreviousQuestion() {
        if (requireView().findViewById<ViewPager2>(R.id.vpAEQuestions).currentItem == 0) {
            val returnIntent = Intent()
            returnIntent.putExtra("data", getViewModel().getAeQuestionsData())
            requireActivity().setResult(android.app.Activity.RESULT_OK, returnIntent)
            requireActivity().finish()
        } else {
            requireView().findViewById<ViewPager2>(R.id.vpAEQuestions).setCurrentItem(
                requireView().findViewById<ViewPager2>(
                    R.id.vpAEQuestions,
                ).currentItem - 1,
                true,
            )
            updateTitleAndProgress()
        }
    }

    /**
     * Stores the answer on the question shown at the current pager index, then moves forward.
     * After the last question the list, with its answers, is returned as the activity result.
     */
    fun saveAnswerAndAdvance(selectedOption: String, selectedOptionText: String) {
        try {
            getViewModel().getAeQuestionsData()!![requireView().findViewById<ViewPager2>(
                R.id.vpAEQuestions,
            ).currentItem].selectedOption = selectedOption
            getViewModel().getAeQuestionsData()!![requireView().findViewById<ViewPager2>(
                R.id.vpAEQuestions,
            ).currentItem].selectedOptionText = selectedOptionText

            // With 5 questions, index 4 is the last one (4 >= 5 - 1), so answering it finishes the
            // activity instead of paging.
            if (requireView().findViewById<ViewPager2>(R.id.vpAEQuestions).currentItem >=
                getViewModel().getAeQuestionsData()!!.size - 1
            ) {
                val returnIntent = Intent()
                returnIntent.putExtra("data", getViewModel().getAeQuestionsData())
                requireActivity().setResult(android.app.Activity.RESULT_OK, returnIntent)
                requireActivity().finish()
            } else {
                requireView().findViewById<ViewPager2>(R.id.vpAEQuestions).setCurrentItem(
                    requireView().findViewById<ViewPager2>(
                        R.id.vpAEQuestions,
                    ).currentItem + 1,
                    true,
                )
                updateTitleAndProgress()
            }
        } catch (e: Exception) {
            // Errors here, such as a null question list hitting the !! operators, are passed to
            // handleException, and the pager stays where it was.
            handleException(e)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId() = R.layout.fragment_report_ae_questions

    override fun getViewModel() = viewModelObj
}
