package elravo.care.features.settings.view.detailed.solmeLia.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import java.util.ArrayList

import elravo.care.features.settings.view.detailed.solmeLia.SolmeLiaActivity
import elravo.care.features.settings.view.detailed.solmeLia.data.AEFieldResponse
import elravo.care.features.settings.view.detailed.solmeLia.fragments.AEFragmentEditableOptionQuestion
import elravo.care.features.settings.view.detailed.solmeLia.fragments.AEFragmentMultipleSubQuestions
import elravo.care.features.settings.view.detailed.solmeLia.fragments.aeFragmentMultipleOptionsQuestion

/**
 * One page a question, picked by its type: a text answer, a question made of several fields, or
 * (any other type) a single choice among the question's options. Each page gets its position and
 * whether it is the first or the last.
 */
class AEQuestionsViewPagerAdapter(
    fragment: Fragment,
    private val questions: ArrayList<AEFieldResponse.Data>?
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = questions?.size ?: 0

    override fun createFragment(position: Int): Fragment {
        val page = when (questions!![position].type) {
            SolmeLiaActivity.AEQuestionType.TEXT.value -> AEFragmentEditableOptionQuestion()
            SolmeLiaActivity.AEQuestionType.PARENT_FIELD.value -> AEFragmentMultipleSubQuestions()
            else -> aeFragmentMultipleOptionsQuestion()
        }
        page.arguments = Bundle().apply {
            putInt("position", position)
            putBoolean("isFirstFragment", position == 0)
            putBoolean("isLastFragment", position == itemCount - 1)
        }
        return page
    }
}
