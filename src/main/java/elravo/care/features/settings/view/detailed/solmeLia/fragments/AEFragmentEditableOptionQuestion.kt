/*
 * Shows one free-text question taken from the activity-scoped SettingsViewModel's question list at
 * the index passed in the "position" argument. The title comes from the question, or from its
 * translation for the current language, and the text box is filled from the stored
 * selectedOptionText. Next (labelled Submit on the last page) writes the typed text into the
 * question at the parent pager's current item and then passes it to the parent's
 * saveAnswerAndAdvance. Views are fetched through findCachedView, whose map is emptied when the
 * view is destroyed.
 */
package elravo.care.features.settings.view.detailed.solmeLia.fragments

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2

import dagger.hilt.android.AndroidEntryPoint

import elravo.care.R
import elravo.care.features.settings.view.SettingsViewModel
import elravo.care.utils.logException
import app.solmelia.click.AEQuestionClickListener

@AndroidEntryPoint
class AEFragmentEditableOptionQuestion : Hilt_AEFragmentEditableOptionQuestion<SettingsViewModel>() {
    override fun clearCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun getLayoutId(): Int = R.layout.fragment_ae_editable_option_question
    /**
     * Maps a view id to a view from the current hierarchy; it must be cleared whenever the view is
     * destroyed, or lookups return views from an old layout.
     */
    var viewCache = LinkedHashMap<Int, View>()

    private val viewModelObj by activityViewModels<SettingsViewModel>()
    private var position = 0
    private var isFirstFragment = false
    private var isLastFragment = false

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

        // If the list is null, currentItem is null, the title stays null and the text box is
        // empty.
        val currentItem = viewModelObj.getAeQuestionsData()?.get(position)
        (findCachedView(R.id.tvTitle) as TextView).text = currentItem?.title
        (findCachedView(R.id.etAdditionalInfo) as EditText).setText(currentItem?.selectedOptionText ?: "")

        // Each matching translation overwrites the title, so if several ids match, the last one
        // wins.
        currentItem?.languageTranslation?.forEachIndexed { _, translation ->
            if (translation.id == currentLang) {
                (findCachedView(R.id.tvTitle) as TextView).text = translation.text
            }
        }

        if (isLastFragment) {
            (findCachedView(R.id.tvNext) as TextView).text = getString(R.string.submit)
        } else {
            (findCachedView(R.id.tvNext) as TextView).text = getString(R.string.next)
        }

        (findCachedView(R.id.tvNext) as TextView).setOnClickListener {
            val questionFragment = this
            // Precondition: this fragment must be a child of reportAEMainFragment; the cast sits
            // outside the try below.
            val mainFragment = parentFragment as reportAEMainFragment
            try {
                val insertedText =
                    (questionFragment.findCachedView(R.id.etAdditionalInfo) as EditText).text.toString()
                // The target index is the parent pager's current page, not position; a null list
                // or bad index is only logged, and the call below still runs.
                mainFragment.viewModel.getAeQuestionsData()!![mainFragment.requireView().findViewById<ViewPager2>(R.id.vpAEQuestions).currentItem].selectedOptionText =
                    insertedText
            } catch (ex: Exception) {
                logException(ex)
            }
            // The key is always empty for this question type; only the text is passed.
            mainFragment.saveAnswerAndAdvance("", (findCachedView(R.id.etAdditionalInfo) as EditText).text.toString())
        }

        (findCachedView(R.id.tvBack) as TextView).setOnClickListener(AEQuestionClickListener(this, 1))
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

    companion object {}
}
