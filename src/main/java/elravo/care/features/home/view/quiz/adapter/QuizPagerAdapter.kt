/*
 * Supplies the quiz pages to a ViewPager: each position below the question count becomes a text or
 * image question fragment, and the position equal to the question count becomes the result
 * fragment with the quiz and chapter ids. The page count starts at one and only grows through
 * updateProgress, which lets the caller unlock pages step by step.
 */
package elravo.care.features.home.view.quiz.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import elravo.care.features.home.view.quiz.ImageQuestionFragment
import elravo.care.features.home.view.quiz.ResultFragment
import elravo.care.features.home.view.quiz.TextQuestionFragment
import elravo.care.features.home.view.quiz.data.QuestionItem

/*  

* ViewPager adapter for quiz questions and result screen.
  */
  class QuizPagerAdapter(
  manager: FragmentManager,
  private val quesList: ArrayList<QuestionItem>,
  private val careyCardPresent: Boolean,
  private val markChapterCompleted: String,
  private val quizId: String,
  private val quizUUXID: String,
  private val chapterId: String,
  ) : FragmentStatePagerAdapter(manager, BEHAVIOR_SET_USER_VISIBLE_HINT) {

  /**
   * Number of pages the pager exposes, starting at 1 so only the first question is reachable; a
   * value of quesList.size + 1 makes the result page at index quesList.size reachable.
   */
  private var mProgress = 1

  override fun getCount(): Int {
  return mProgress
  }

  override fun getItem(position: Int): Fragment {
  val fragment: Fragment
  if (position == quesList.size) {
  val bundle = Bundle()
  bundle.putString("markChapterCompleted", markChapterCompleted)
  bundle.putBoolean("careyCardPresent", careyCardPresent)
  bundle.putString("quizId", quizId)
  bundle.putString("quizUUXID", quizUUXID)
  bundle.putString("chapterId", chapterId)
  fragment = ResultFragment()
  fragment.arguments = bundle
  } else {
  // Any type other than "text" falls through to the image question fragment.
  if (quesList[position].type == "text") {
  val bundle = Bundle()
  bundle.putInt("pos", position)
  bundle.putString("chapterId", chapterId)
  fragment = TextQuestionFragment()
  fragment.arguments = bundle
  } else {
  val bundle = Bundle()
  bundle.putInt("pos", position)
  bundle.putString("chapterId", chapterId)
  fragment = ImageQuestionFragment()
  fragment.arguments = bundle
  }
  }
  return fragment
  }

  fun updateProgress(progress: Int) {
  // Lower or equal values are ignored, so pages once unlocked are never removed.
  if (progress > mProgress) {
  mProgress = progress
  notifyDataSetChanged()
  }
  }
  }
