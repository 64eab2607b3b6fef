/*
 * Shows one multiple-choice question at the "position" index of the activity-scoped
 * SettingsViewModel's list, with a translated title and its fields listed by
 * AEFieldsQuestionOptionsAdapter in a vertical RecyclerView. The adapter reports each choice
 * through onOptionSelected, which keeps the key and text in two fields and writes them at once
 * into the question at the parent pager's current item. Those fields are seeded from the stored
 * answer each time the view is created. Next and Back go through MultipleOptionsClickListener with
 * codes 0 and 1, and returnToMainFragment hands the kept key and text to the parent's
 * saveAnswerAndAdvance.
 */
package elravo.care.features.settings.view.detailed.solmeLia.fragments

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import dagger.hilt.android.AndroidEntryPoint

import elravo.care.R
import elravo.care.features.settings.view.SettingsViewModel
import elravo.care.features.settings.view.detailed.solmeLia.adapter.AEFieldsQuestionOptionsAdapter
import elravo.care.features.settings.view.detailed.solmeLia.data.AEFieldResponse
import elravo.care.utils.logException
import app.solmelia.click.MultipleOptionsClickListener

@AndroidEntryPoint
class aeFragmentMultipleOptionsQuestion : Hilt_aeFragmentMultipleOptionsQuestion<SettingsViewModel>(),
    AEFieldsQuestionOptionsAdapter.AEOptionChangeListener {
    override fun clearCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun getLayoutId(): Int = R.layout.fragment_ae_multiple_options_question
    /**
     * Maps a view id to a view from the current hierarchy; it is cleared in onDestroyView and
     * clearCache, so a recreated view is looked up afresh.
     */
    var viewCache = LinkedHashMap<Int, View>()

    private val viewModelObj by activityViewModels<SettingsViewModel>()
    private var position = 0
    private var aeFieldsAdapter: AEFieldsQuestionOptionsAdapter? = null
    private var isFirstFragment = false
    private var isLastFragment = false

    /**
     * Reads the view model on every call, so it always sees the current list; it returns null when
     * the list is null.
     */
    private fun getCurrentItem(): AEFieldResponse.Data? = viewModelObj.getAeQuestionsData()?.get(position)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments bundle, position falls back to 0 and both flags to false.
        position = arguments?.getInt("position") ?: 0
        isFirstFragment = arguments?.getBoolean("isFirstFragment") ?: false
        isLastFragment = arguments?.getBoolean("isLastFragment") ?: false
        val currentLang = pref.getLanguage()!!

        (findCachedView(R.id.tvTitle) as TextView).text = getCurrentItem()?.title

        // Each matching translation overwrites the title, so the last match wins.
        getCurrentItem()?.languageTranslation?.forEachIndexed { _, translation ->
            if (translation.id == currentLang) {
                (findCachedView(R.id.tvTitle) as TextView).text = translation.text
            }
        }

        // With no stored answer both fields start as "", so pressing Next before choosing passes
        // two empty strings to saveAnswerAndAdvance.
        currentSelectedOptionText = getCurrentItem()?.selectedOptionText ?: ""
        currentSelectedOptionKey = getCurrentItem()?.selectedOption ?: ""

        if (isLastFragment) {
            (findCachedView(R.id.tvNext) as TextView).text = getString(R.string.submit)
        } else {
            (findCachedView(R.id.tvNext) as TextView).text = getString(R.string.next)
        }

        // When fields is null, no adapter is set and the list stays empty.
        if (getCurrentItem()?.fields != null) {
            val list = getCurrentItem()?.fields
            aeFieldsAdapter =
                AEFieldsQuestionOptionsAdapter(list,
                    pref.getLanguage()!!,
                    this@aeFragmentMultipleOptionsQuestion)
            val manager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            (findCachedView(R.id.rvAeOptions) as RecyclerView?)?.apply {
                layoutManager = manager
                setHasFixedSize(false)
                adapter = aeFieldsAdapter
            }
        }

        (findCachedView(R.id.tvNext) as TextView).setOnClickListener(MultipleOptionsClickListener(this, 0))

        (findCachedView(R.id.tvBack) as TextView).setOnClickListener(MultipleOptionsClickListener(this, 1))
    }

    /**
     * These belong to the fragment instance, not the view, but onViewCreated overwrites them from
     * the stored answer each time.
     */
    private var currentSelectedOptionText = ""
    private var currentSelectedOptionKey = ""

    /**
     * Called by the adapter when the user picks an option.
     */
    override fun onOptionSelected(
        currentSelectedOptionKey: String,
        optionText: String,
    ) {
        // The fields are set before the write below, so returnToMainFragment still sees the choice
        // even if that write fails.
        this.currentSelectedOptionText = optionText
        this.currentSelectedOptionKey = currentSelectedOptionKey

        val mainFragment = parentFragment as reportAEMainFragment
        val selectedOption = this.currentSelectedOptionKey
        val selectedOptionText = this.currentSelectedOptionText
        // Store the choice on the question currently shown by the parent's pager
        try {
            // The index is the parent pager's current page, not position. Both writes share one
            // try, so if the first throws, the text is not stored; failures are only logged.
            mainFragment.viewModel.getAeQuestionsData()!![mainFragment.requireView().findViewById<ViewPager2>(R.id.vpAEQuestions).currentItem].selectedOption =
                selectedOption
            mainFragment.viewModel.getAeQuestionsData()!![mainFragment.requireView().findViewById<ViewPager2>(R.id.vpAEQuestions).currentItem].selectedOptionText =
                selectedOptionText
        } catch (e: Exception) {
            logException(e)
        }
    }

    // Looks a view up by id once and keeps it for later lookups
    fun findCachedView(id: Int): View? {
        var cachedView = viewCache[id]
        if (cachedView == null) {
            // While there is no view, this returns null without caching, so a later call looks
            // again.
            cachedView = view?.findViewById<View>(id) ?: return null
            viewCache[id] = cachedView
        }
        return cachedView
    }

    companion object {
        /** Next (MultipleOptionsClickListener 0). */
        fun returnToMainFragment(fragment: aeFragmentMultipleOptionsQuestion) {
            // Precondition: the fragment's parent must be reportAEMainFragment. The companion can
            // read the private fields because it is declared inside the class.
            val mainFragment = fragment.parentFragment as reportAEMainFragment
            mainFragment.saveAnswerAndAdvance(
                fragment.currentSelectedOptionKey,
                fragment.currentSelectedOptionText)
        }
    }
}
