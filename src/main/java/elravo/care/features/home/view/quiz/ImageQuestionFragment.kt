/*
 * Renders one image-based multiple-choice question from the activity-scoped QuizViewModel, chosen
 * by the "pos" argument, and handles the single answer the user may give to it. onViewCreated
 * calls renderQuestion, which reads the question's progress entry. If no answer is stored, it
 * shows up to four tappable option cards. Otherwise it shows a static review with one or two
 * answered cards and the explanation. A tap on an option card goes through onTouch to the press
 * animations, and the release animation's end callback runs showAnswerFeedback and then
 * recordAnswer. recordAnswer writes the result into the shared progressList and passes it to the
 * view model's save methods. The delayed blocks check that the view still exists before they touch
 * it.
 */
package elravo.care.features.home.view.quiz

import android.animation.Animator
import android.animation.LayoutTransition
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import elravo.care.R
import elravo.care.features.home.view.quiz.data.ProgressAction
import elravo.care.features.home.view.quiz.data.QuestionItem
import elravo.care.utils.animateBackgroundColor
import elravo.care.utils.animateBounce
import elravo.care.utils.animateScale
import elravo.care.utils.animateTextColor
import elravo.care.utils.dpToPx
import elravo.care.utils.nowDateTime
import elravo.care.utils.replaceDelayedCallback
import elravo.care.utils.setGone
import elravo.care.utils.setVisible
import elravo.care.utils.vibrateFor
import elravo.care.utils.theming.applyBackgroundColor

/**
 * One instance acts as the click listener for the next button and as the touch listener for all
 * four option cards. Both handlers tell their source views apart by comparing view ids against the
 * inflated layout.
 */
@AndroidEntryPoint
class ImageQuestionFragment : Hilt_ImageQuestionFragment(), View.OnClickListener, View.OnTouchListener {

    /**
     * Set only by renderQuestion. Every later method reads it, so any path that runs before the
     * first renderQuestion would throw UninitializedPropertyAccessException.
     */
    private lateinit var questionItem: QuestionItem
    /**
     * Index of this question in both quizViewModel.questionList and quizViewModel.progressList;
     * the two lists are assumed to be aligned by index.
     */
    private var position = 0

    /**
     * Scoped to the hosting activity, so all question fragments of that activity share the same
     * question list, progress entries and quizItem, and they see each other's writes.
     */
    private val quizViewModel by activityViewModels<QuizViewModel>()

    /**
     * Stays empty until onViewCreated reads the "chapterId" argument, and is used only when
     * recordAnswer submits the quiz attempt for position 0.
     */
    private var chapterId = ""

    /**
     * When arguments are null, nothing is rendered and the layout keeps its inflated defaults.
     * renderQuestion runs once before chapterId is read and once after it; the rendering itself
     * does not read chapterId.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            position = it.getInt("pos")

            renderQuestion()

            // The !! throws NullPointerException if the "chapterId" argument is absent, which can
            // only happen after the first render has already run.
            chapterId = it.getString("chapterId")!!
            renderQuestion()
        }
    }

    /**
     * Runs on both hide and show, so the question's scroll view returns to the top each time the
     * fragment's visibility is toggled by its fragment manager.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        view?.findViewById<NestedScrollView>(R.id.nsw)?.scrollTo(0, 0)
    }

    override fun onClick(v: View?) {
        // The !! throws on a null view. Clicks from any view other than flBtnNext are ignored, and
        // a next click writes this fragment's own position into the shared currentPage value for
        // whatever observes it.
        if (v!!.id == requireView().findViewById<TextView>(R.id.flBtnNext).id) {
            quizViewModel.currentPage.value = position
        }
    }

    /**
     * Clears any background drawable on clMainBG and then applies the styled color. When animate
     * is true, a 500 ms decelerating CHANGING LayoutTransition is installed on clOuterAnimBg
     * before vwAnimDummy is set gone, so that this layout change can be animated. When animate is
     * false, the transition is cleared and the change happens at once, as when an already answered
     * question is reopened.
     */
    private fun updateBackground(animate: Boolean) {
        requireView().findViewById<ConstraintLayout>(R.id.clMainBG).setBackgroundResource(0)
        requireView().findViewById<ConstraintLayout>(R.id.clMainBG)
            .applyBackgroundColor(R.color.custom_style_v2)

        if (animate) {
            val layoutTransition = LayoutTransition()
            layoutTransition.setInterpolator(
                LayoutTransition.CHANGING,
                DecelerateInterpolator()
            )
            layoutTransition.setDuration(500)
            requireView().findViewById<ConstraintLayout>(R.id.clOuterAnimBg).layoutTransition = layoutTransition
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.clOuterAnimBg).layoutTransition = null
        }

        // Hiding the placeholder view is the layout change the transition above is meant to pick
        // up, which is why the transition is set first.
        requireView().findViewById<View>(R.id.vwAnimDummy).setGone()
    }

    /**
     * Animates the layout's x to 20 dp, converted to pixels, within its parent, using a
     * decelerating interpolator over the given duration. The attached listener has empty
     * callbacks, so nothing runs when the animation starts, ends or is cancelled.
     */
    private fun slideOutLeft(layout: ConstraintLayout, duration: Long) {
        layout.animate().setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
            }

            override fun onAnimationEnd(p0: Animator) {
            }

            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationRepeat(p0: Animator) {
            }
        }).x(dpToPx(requireActivity(), 20f)).setDuration(duration).setInterpolator(
            DecelerateInterpolator()
        ).start()
    }

    /**
     * Utilize [questionItem] from [QuizViewModel] to render question on the current view
     */
    private fun renderQuestion() {
        // Throws IndexOutOfBoundsException if position is not a valid index of questionList.
        questionItem = quizViewModel.questionList[position]

        requireView().findViewById<TextView>(R.id.tvQuestion).text =
            questionItem.title

        // The next button is wired on every render, but it only becomes visible below when the
        // question is already answered.
        requireView().findViewById<TextView>(R.id.flBtnNext).setOnClickListener(this)

        // The next button is shown only for ANSWERED_CORRECT or ANSWERED_WRONG progress. For any
        // other state it keeps whatever visibility the layout gives it.
        if (quizViewModel.progressList[position].progress == ProgressAction.ANSWERED_CORRECT.value ||
            quizViewModel.progressList[position].progress == ProgressAction.ANSWERED_WRONG.value
        ) {
            requireView().findViewById<TextView>(R.id.flBtnNext).setVisible()
        }

        // The stored answer is the selected option index (0 to 3), and -1 means the question has
        // not been answered. Any other value takes the review branch.
        val isAnswered = quizViewModel.progressList[position].answer
        if (isAnswered == -1) {
            // Question not answered
            if (questionItem.option_count >= 1) {
                // option_count decides how many cards are shown: for example, a count of 3 reveals
                // cards 1 to 3 and leaves card 4 untouched. It must not exceed the size of
                // options, and every shown option needs a non-null mediaItem, or the !! and the
                // indexing throw.
                requireView().findViewById<ConstraintLayout>(R.id.cvOption1).setVisible()

                // The image URL is a fixed base URL with the option's media path appended, and
                // Glide is bound to this fragment's lifecycle for the load.
                Glide.with(this)
                    .load(
                        StringBuilder()
                            .append("https://media.example/quiz-media/")
                            .append(questionItem.options[0].mediaItem!!.path)
                            .toString()
                    ).into(requireView().findViewById<ImageView>(R.id.ivOption1))
                requireView().findViewById<TextView>(R.id.tvOption1).text =
                    questionItem.options[0].text
            }
            if (questionItem.option_count >= 2) {
                requireView().findViewById<ConstraintLayout>(R.id.cvOption2).setVisible()

                Glide.with(this)
                    .load(
                        StringBuilder()
                            .append("https://media.example/quiz-media/")
                            .append(questionItem.options[1].mediaItem!!.path)
                            .toString()
                    ).into(requireView().findViewById<ImageView>(R.id.ivOption2))
                requireView().findViewById<TextView>(R.id.tvOption2).text =
                    questionItem.options[1].text
            }
            if (questionItem.option_count >= 3) {
                requireView().findViewById<ConstraintLayout>(R.id.cvOption3).setVisible()

                Glide.with(this)
                    .load(
                        StringBuilder()
                            .append("https://media.example/quiz-media/")
                            .append(questionItem.options[2].mediaItem!!.path)
                            .toString()
                    ).into(requireView().findViewById<ImageView>(R.id.ivOption3))
                requireView().findViewById<TextView>(R.id.tvOption3).text =
                    questionItem.options[2].text
            }
            if (questionItem.option_count >= 4) {
                requireView().findViewById<ConstraintLayout>(R.id.cvOption4).setVisible()

                Glide.with(this)
                    .load(
                        StringBuilder()
                            .append("https://media.example/quiz-media/")
                            .append(questionItem.options[3].mediaItem!!.path)
                            .toString()
                    ).into(requireView().findViewById<ImageView>(R.id.ivOption4))
                requireView().findViewById<TextView>(R.id.tvOption4).text =
                    questionItem.options[3].text
            }
            // All four cards get this fragment as touch listener, whatever option_count is. Cards
            // that stay hidden do not receive touches while they are not visible.
            requireView().findViewById<ConstraintLayout>(R.id.cvOption1).setOnTouchListener(this)
            requireView().findViewById<ConstraintLayout>(R.id.cvOption2).setOnTouchListener(this)
            requireView().findViewById<ConstraintLayout>(R.id.cvOption3).setOnTouchListener(this)
            requireView().findViewById<ConstraintLayout>(R.id.cvOption4).setOnTouchListener(this)
        } else {
            // Picks the index of the last option marked isCorrect. If no option is marked, the
            // value stays 0, so option 0 is treated as correct.
            var correctAnswerOptionToHighlight = 0
            questionItem.options.forEachIndexed { index, optionItem ->
                if (optionItem.isCorrect) {
                    correctAnswerOptionToHighlight = index
                }
            }

            // The explanation text depends only on whether the stored answer equals that correct
            // index.
            if (correctAnswerOptionToHighlight == isAnswered) {
                requireView().findViewById<TextView>(R.id.tvExplanation).text =
                    questionItem.correct_explanation
            } else {
                requireView().findViewById<TextView>(R.id.tvExplanation).text =
                    questionItem.wrong_explanation
            }

            // clear any touch listeners for options for already answered question
            clearOptionTouchListeners()
            // Shows the explanation panel without the slide-in animation, because this is a
            // revisit rather than a fresh answer.
            showExplanationPanel(false)
            // The tappable cards are hidden in review mode, and the answered cards below take
            // their place.
            requireView().findViewById<ConstraintLayout>(R.id.cvOption1).setGone()
            requireView().findViewById<ConstraintLayout>(R.id.cvOption2).setGone()
            requireView().findViewById<ConstraintLayout>(R.id.cvOption3).setGone()
            requireView().findViewById<ConstraintLayout>(R.id.cvOption4).setGone()
            // Applies the answered background with no layout transition, so the review screen
            // appears in its final state.
            updateBackground(false)

            // User selected correctly!!!
            if (correctAnswerOptionToHighlight == isAnswered) {
                // Show user answered option alone -> compulsory correct
                requireView().findViewById<ConstraintLayout>(R.id.cvAnswered1).setVisible()
                // Here the chosen option is the correct one, so a single card shows it,
                // highlighted as correct, because option equals selected and selected equals
                // correct.
                bindAnsweredOption(isAnswered, correctAnswerOptionToHighlight, isAnswered, requireView().findViewById(R.id.cvAnswered1), requireView().findViewById(R.id.tvAnswered1))
            } else {
                // User selected INCORRECTLY!!!
                requireView().findViewById<ConstraintLayout>(R.id.cvAnswered1).setVisible()
                // A wrong answer shows two cards: the user's choice and the correct option. The
                // index checks run in ascending order, so the lower index always goes into
                // cvAnswered1 and the higher one into cvAnswered2.
                requireView().findViewById<ConstraintLayout>(R.id.cvAnswered2).setVisible()

                // Records whether cvAnswered1 has been filled, so the next matching index goes
                // into cvAnswered2.
                var plotted = false
                // Example: with answer 2 and correct 0, index 0 fills cvAnswered1 as the correct
                // (tick) card, and index 2 then fills cvAnswered2 as the wrong card. With answer 0
                // and correct 3, index 0 fills cvAnswered1 as wrong and index 3 fills cvAnswered2.
                if (isAnswered == 0 || correctAnswerOptionToHighlight == 0) {
                    bindAnsweredOption(isAnswered, correctAnswerOptionToHighlight, 0, requireView().findViewById(R.id.cvAnswered1), requireView().findViewById(R.id.tvAnswered1))
                    plotted = true
                }
                if (isAnswered == 1 || correctAnswerOptionToHighlight == 1) {
                    if (plotted) {
                        // plot 2nd option here
                        bindAnsweredOption(isAnswered, correctAnswerOptionToHighlight, 1, requireView().findViewById(R.id.cvAnswered2), requireView().findViewById(R.id.tvAnswered2))
                    } else {
                        // plot 1st option here
                        bindAnsweredOption(isAnswered, correctAnswerOptionToHighlight, 1, requireView().findViewById(R.id.cvAnswered1), requireView().findViewById(R.id.tvAnswered1))
                        plotted = true
                    }
                }
                if (isAnswered == 2 || correctAnswerOptionToHighlight == 2) {
                    if (plotted) {
                        // plot 2nd option here
                        bindAnsweredOption(isAnswered, correctAnswerOptionToHighlight, 2, requireView().findViewById(R.id.cvAnswered2), requireView().findViewById(R.id.tvAnswered2))
                    } else {
                        // plot 1st option here
                        bindAnsweredOption(isAnswered, correctAnswerOptionToHighlight, 2, requireView().findViewById(R.id.cvAnswered1), requireView().findViewById(R.id.tvAnswered1))
                        plotted = true
                    }
                }
                // Index 3 is the last check, so this branch does not update plotted afterwards.
                if (isAnswered == 3 || correctAnswerOptionToHighlight == 3) {
                    if (plotted) {
                        // plot 2nd option here
                        bindAnsweredOption(isAnswered, correctAnswerOptionToHighlight, 3, requireView().findViewById(R.id.cvAnswered2), requireView().findViewById(R.id.tvAnswered2))
                    } else {
                        // plot 1st option here
                        bindAnsweredOption(isAnswered, correctAnswerOptionToHighlight, 3, requireView().findViewById(R.id.cvAnswered1), requireView().findViewById(R.id.tvAnswered1))
                    }
                }
            }
        }
    }

    /**
     * Binds one option into an answered card: it sets the highlight color, the text and, for the
     * two known answered slots, the image. selectedOption and correctOption are the user's choice
     * and the correct index, while option is the index being drawn.
     */
    private fun bindAnsweredOption(
        selectedOption: Int,
        correctOption: Int,
        option: Int,
        layout: ConstraintLayout,
        text: TextView
    ) {
        // Only the user's own option can turn red, and only when it differs from the correct
        // index. Any other option drawn here is the correct one and gets the tick color.
        if (option == selectedOption) {
            setOptionHighlight(layout, text, selectedOption == correctOption)
        } else {
            setOptionHighlight(layout, text, true)
        }

        // Sets the text on the view passed in; the branches below set it again on the matching
        // slot's own text view.
        text.text = questionItem.options[option].text

        // The slot is identified by comparing view ids. A layout that is neither cvAnswered1 nor
        // cvAnswered2 gets no image, and a null mediaItem throws through the !!.
        if (layout.id == requireView().findViewById<ConstraintLayout>(R.id.cvAnswered1).id) {
            val tvTest = requireView().findViewById<TextView>(R.id.tvAnswered1)
            tvTest.text = questionItem.options[option].text

            Glide.with(this)
                .load(
                    StringBuilder()
                        .append("https://media.example/quiz-media/")
                        .append(questionItem.options[option].mediaItem!!.path)
                        .toString()
                ).into(requireView().findViewById<ImageView>(R.id.ivAnswered1))
        } else if (layout.id == requireView().findViewById<ConstraintLayout>(R.id.cvAnswered2).id) {
            val tvTest = requireView().findViewById<TextView>(R.id.tvAnswered2)
            tvTest.text = questionItem.options[option].text

            Glide.with(this)
                .load(
                    StringBuilder()
                        .append("https://media.example/quiz-media/")
                        .append(questionItem.options[option].mediaItem!!.path)
                        .toString()
                ).into(requireView().findViewById<ImageView>(R.id.ivAnswered2))
        }
    }

    /**
     * Helper function to clear touch listeners after user gives a input answer. This is needed so user
     * doesn't accidentally change answer while viewing already answered question
     */
    private fun clearOptionTouchListeners() {
        requireView().findViewById<ConstraintLayout>(R.id.cvOption1).setOnTouchListener(null)
        requireView().findViewById<ConstraintLayout>(R.id.cvOption2).setOnTouchListener(null)
        requireView().findViewById<ConstraintLayout>(R.id.cvOption3).setOnTouchListener(null)
        requireView().findViewById<ConstraintLayout>(R.id.cvOption4).setOnTouchListener(null)
    }

    /**
     * Helper function to show explanation background [R.id.clExplanationPart]
     */
    private fun showExplanationPanel(animate: Boolean) {
        // Visibility is set before the animation starts, so the panel is shown even when animate
        // is false.
        requireView().findViewById<ConstraintLayout>(R.id.clExplanationPart).setVisible()

        if (animate) {
            // slide_in_right is loaded from the fragment's context and played only on a fresh
            // answer.
            val animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_right)
            requireView().findViewById<ConstraintLayout>(R.id.clExplanationPart).startAnimation(animation)
        }
    }

    /**
     * Helper function to dynamically bind the text to explanation text view based on [userInputAnswerWasCorrect]
     */
    private fun setExplanationText(userInputAnswerWasCorrect: Boolean) {
        if (userInputAnswerWasCorrect) {
            requireView().findViewById<TextView>(R.id.tvExplanation).text =
                questionItem.correct_explanation
        } else {
            requireView().findViewById<TextView>(R.id.tvExplanation).text =
                questionItem.wrong_explanation
        }
    }

    /**
     * Helper function to handle view highlighting based on whether [isCorrect] answer was answered by the user.
     */
    private fun setOptionHighlight(
        layout: ConstraintLayout,
        itemTv: TextView,
        isCorrect: Boolean
    ) {
        // Makes the card visible and then animates its background to the tick color or the wrong
        // color. The text color animation runs in both cases, so the same call serves both correct
        // and wrong answers.
        layout.setVisible()
        if (isCorrect) {
            animateBackgroundColor(requireActivity(), layout, R.color.bg_option_tick, DecelerateInterpolator())
        } else {
            animateBackgroundColor(requireActivity(), layout, R.color.bg_option_wrong, DecelerateInterpolator())
        }
        animateTextColor(requireActivity(), itemTv, DecelerateInterpolator())
    }

    /**
     * Each card maps to a fixed option index: cvOption1 is 0, cvOption2 is 1, cvOption3 is 2 and
     * cvOption4 is 3. The !! throws on a null view, and a null event matches no action.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (v!!.id == requireView().findViewById<ConstraintLayout>(R.id.cvOption1).id) {
            // Option A (index 0)
            when (event?.action) {
                // Returning true on ACTION_DOWN claims the gesture, so the later UP or CANCEL
                // events of the same touch are delivered to this listener.
                MotionEvent.ACTION_DOWN -> {
                    val layout = requireView().findViewById<ConstraintLayout>(R.id.cvOption1)
                    animateBtnDown(layout)
                    return true
                }

                // Only the release selects an answer. The option index passed here is what is
                // later checked and stored.
                MotionEvent.ACTION_UP -> {
                    val layout = requireView().findViewById<ConstraintLayout>(R.id.cvOption1)
                    val tv = requireView().findViewById<TextView>(R.id.tvOption1)
                    animateBtnUp(layout, tv, 0)
                    return true
                }

                // A cancelled touch only restores the card's scale; it records no option.
                MotionEvent.ACTION_CANCEL -> {
                    val layout = requireView().findViewById<ConstraintLayout>(R.id.cvOption1)
                    val tv = requireView().findViewById<TextView>(R.id.tvOption1)
                    animateBtnCancel(layout)
                    return true
                }
            }
        } else if (v.id == requireView().findViewById<ConstraintLayout>(R.id.cvOption2).id) {
            // Option B (index 1)
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    val layout = requireView().findViewById<ConstraintLayout>(R.id.cvOption2)
                    animateBtnDown(layout)
                    return true
                }

                MotionEvent.ACTION_UP -> {
                    val layout = requireView().findViewById<ConstraintLayout>(R.id.cvOption2)
                    val tv = requireView().findViewById<TextView>(R.id.tvOption2)
                    animateBtnUp(layout, tv, 1)
                    return true
                }

                MotionEvent.ACTION_CANCEL -> {
                    val layout = requireView().findViewById<ConstraintLayout>(R.id.cvOption2)
                    val tv = requireView().findViewById<TextView>(R.id.tvOption2)
                    animateBtnCancel(layout)
                    return true
                }
            }
        } else if (v.id == requireView().findViewById<ConstraintLayout>(R.id.cvOption3).id) {
            // Option C (index 2)
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    val layout = requireView().findViewById<ConstraintLayout>(R.id.cvOption3)
                    animateBtnDown(layout)
                    return true
                }

                MotionEvent.ACTION_UP -> {
                    val layout = requireView().findViewById<ConstraintLayout>(R.id.cvOption3)
                    val tv = requireView().findViewById<TextView>(R.id.tvOption3)
                    animateBtnUp(layout, tv, 2)
                    return true
                }

                MotionEvent.ACTION_CANCEL -> {
                    val layout = requireView().findViewById<ConstraintLayout>(R.id.cvOption3)
                    val tv = requireView().findViewById<TextView>(R.id.tvOption3)
                    animateBtnCancel(layout)
                    return true
                }
            }
        } else if (v.id == requireView().findViewById<ConstraintLayout>(R.id.cvOption4).id) {
            // Option D (index 3)
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    val layout = requireView().findViewById<ConstraintLayout>(R.id.cvOption4)
                    animateBtnDown(layout)
                    return true
                }

                MotionEvent.ACTION_UP -> {
                    val layout = requireView().findViewById<ConstraintLayout>(R.id.cvOption4)
                    val tv = requireView().findViewById<TextView>(R.id.tvOption4)
                    animateBtnUp(layout, tv, 3)
                    return true
                }

                MotionEvent.ACTION_CANCEL -> {
                    val layout = requireView().findViewById<ConstraintLayout>(R.id.cvOption4)
                    val tv = requireView().findViewById<TextView>(R.id.tvOption4)
                    animateBtnCancel(layout)
                    return true
                }
            }
        }

        // Any other action, such as ACTION_MOVE, or a view that is none of the four cards, is
        // reported as not consumed.
        return false
    }

    /**
     * Plays the press animation with an empty completion callback; the release animation below
     * then scales the card from 0.85 back to 1.
     */
    private fun animateBtnDown(layout: ConstraintLayout) {
        animateBounce(layout) {
        }
    }

    /**
     * Restores the card's scale over 200 ms and does nothing on completion, so no answer is shown
     * or stored.
     */
    private fun animateBtnCancel(layout: ConstraintLayout) {
        animateScale(layout,
            0.85f, 1f,
            0.85f, 1f,
            200,
            DecelerateInterpolator()
        ) {
        }
    }

    /**
     * Same 200 ms scale back to full size as a cancel, but the selection work runs in the
     * completion callback, after the card has visibly settled.
     */
    private fun animateBtnUp(layout: ConstraintLayout, tv: TextView, selectedOptionIndex: Int) {
        animateScale(layout,
            0.85f, 1f,
            0.85f, 1f,
            200,
            DecelerateInterpolator()
        ) {
            // Feedback runs before recording. Both read questionItem, and recordAnswer then
            // updates the shared progress entry for this position.
            showAnswerFeedback(layout, tv, selectedOptionIndex)
            recordAnswer(selectedOptionIndex)
        }
    }

    /**
     * Animates the result of a fresh answer. A correct answer keeps only the chosen card and moves
     * it up. A wrong answer keeps the chosen card (red, with a vibration) and the correct card
     * (tick), hides the other cards after 800 ms and moves the kept cards up.
     */
    private fun showAnswerFeedback(layout: ConstraintLayout, tv: TextView, selectedOptionIndex: Int) {
        // Same rule as in the review path: the last option marked isCorrect wins, and 0 is used if
        // none is marked.
        var correctOptionIndex = 0
        (0 until questionItem.options.size).forEach {
            if (questionItem.options[it].isCorrect) {
                correctOptionIndex = it
            }
        }
        // Removing the listeners first means no second tap can start another answer while the
        // feedback is playing.
        clearOptionTouchListeners()

        // A wrong answer delays the explanation and background change by 800 ms so the red
        // highlight and vibration are seen first. A correct answer shows them at once.
        if (correctOptionIndex != selectedOptionIndex) {
            // user answered incorrectly
            Handler().replaceDelayedCallback(800) {
                // The block can run after the view is destroyed; returning early keeps requireView
                // from throwing.
                if (view == null) return@replaceDelayedCallback
                setExplanationText(correctOptionIndex == selectedOptionIndex)
                updateBackground(true)
                showExplanationPanel(true)
            }
        } else {
            // user answered correctly
            setExplanationText(correctOptionIndex == selectedOptionIndex)
            updateBackground(true)
            showExplanationPanel(true)
        }

        // This branch runs only when the selected option is not correct. Each option from A to D
        // is then either kept (because it was picked or is correct) or hidden after 800 ms.
        if (!questionItem.options[selectedOptionIndex].isCorrect) {
            /**
             * Option A: keep it only if it was picked or is the correct one
             */
            var isOption1Used: Boolean
            // Option A is kept when it is the picked or the correct option. When it was picked, it
            // can only be wrong here, so the comparison passed below is false.
            if (selectedOptionIndex == 0 || correctOptionIndex == 0) {
                if (selectedOptionIndex == 0) {
                    setOptionHighlight(
                        requireView().findViewById(R.id.cvOption1),
                        requireView().findViewById(R.id.tvOption1),
                        correctOptionIndex == selectedOptionIndex
                    )

                    // The vibration starts 200 ms later, after the highlight has begun, and runs
                    // on the picked card for 600.
                    Handler().replaceDelayedCallback(200) {
                        if (view == null) return@replaceDelayedCallback
                        requireView().findViewById<ConstraintLayout>(R.id.cvOption1).vibrateFor(600)
                    }
                } else {
                    // option A is the correct one
                    setOptionHighlight(
                        requireView().findViewById(R.id.cvOption1),
                        requireView().findViewById(R.id.tvOption1),
                        true
                    )
                }
                // Marks that the first visible slot is occupied by option A. Options C and D read
                // this flag to decide how they move.
                isOption1Used = true
            } else {
                // An option that was neither picked nor correct is removed 800 ms later, together
                // with the explanation panel appearing.
                Handler().replaceDelayedCallback(800) {
                    if (view == null) return@replaceDelayedCallback
                    // hide option
                    hideLayout(requireView().findViewById(R.id.cvOption1))
                }
                isOption1Used = false
            }

            /**
             * Option B: keep it only if it was picked or is the correct one
             */
            if (selectedOptionIndex == 1 || correctOptionIndex == 1) {
                if (selectedOptionIndex == 1) {
                    setOptionHighlight(
                        requireView().findViewById(R.id.cvOption2),
                        requireView().findViewById(R.id.tvOption2),
                        correctOptionIndex == selectedOptionIndex
                    )

                    Handler().replaceDelayedCallback(200) {
                        if (view == null) return@replaceDelayedCallback
                        requireView().findViewById<ConstraintLayout>(R.id.cvOption2).vibrateFor(600)
                    }
                } else {
                    // option B is the correct one
                    setOptionHighlight(
                        requireView().findViewById(R.id.cvOption2),
                        requireView().findViewById(R.id.tvOption2),
                        true
                    )
                }
            } else {
                // Same delayed hiding for option B. Option B never sets the flag, whether it is
                // kept or not.
                Handler().replaceDelayedCallback(800) {
                    if (view == null) return@replaceDelayedCallback
                    // hide option
                    hideLayout(requireView().findViewById(R.id.cvOption2))
                }
            }

            /**
             * Option C: keep it only if it was picked or is the correct one
             */
            if (selectedOptionIndex == 2 || correctOptionIndex == 2) {
                // When A is kept, the delayed block moves cvOption1 to the x of
                // clDummyStructureRight and moves cvOption3 up to 10 dp over 400 ms.
                if (isOption1Used) {
                    Handler().replaceDelayedCallback(800) {
                        if (view == null) return@replaceDelayedCallback
                        slideLayoutLeft(requireView().findViewById(R.id.cvOption1))
                        translateToTop(
                            requireView().findViewById(R.id.cvOption3),
                            400
                        )
                    }

                    if (selectedOptionIndex == 2) {
                        setOptionHighlight(
                            requireView().findViewById(R.id.cvOption3),
                            requireView().findViewById(R.id.tvOption3),
                            correctOptionIndex == selectedOptionIndex
                        )
                        Handler().replaceDelayedCallback(200) {
                            if (view == null) return@replaceDelayedCallback
                            requireView().findViewById<ConstraintLayout>(R.id.cvOption3).vibrateFor(600)
                        }
                    } else {
                        setOptionHighlight(
                            requireView().findViewById(R.id.cvOption3),
                            requireView().findViewById(R.id.tvOption3),
                            true
                        )
                    }
                } else {
                    // When A is not kept, only cvOption3 moves up to 10 dp, over 300 ms. Example:
                    // picked 1 and correct 2 hides A and D, keeps B red, and raises C as the tick
                    // card.
                    Handler().replaceDelayedCallback(800) {
                        if (view == null) return@replaceDelayedCallback
                        translateToTop(
                            requireView().findViewById(R.id.cvOption3),
                            300
                        )
                    }

                    if (selectedOptionIndex == 2) {
                        setOptionHighlight(
                            requireView().findViewById(R.id.cvOption3),
                            requireView().findViewById(R.id.tvOption3),
                            correctOptionIndex == selectedOptionIndex
                        )
                        Handler().replaceDelayedCallback(200) {
                            if (view == null) return@replaceDelayedCallback
                            requireView().findViewById<ConstraintLayout>(R.id.cvOption3).vibrateFor(600)
                        }
                    } else {
                        setOptionHighlight(
                            requireView().findViewById(R.id.cvOption3),
                            requireView().findViewById(R.id.tvOption3),
                            true
                        )
                    }
                    // C now counts as occupying the first slot, so a kept option D takes the path
                    // that only moves it up.
                    isOption1Used = true
                }
            } else {
                // Option C was not answered nor it was correct
                Handler().replaceDelayedCallback(800) {
                    if (view == null) return@replaceDelayedCallback
                    // hide option C
                    hideLayout(requireView().findViewById(R.id.cvOption3))
                }
            }

            /**
             * Option D: keep it only if it was picked or is the correct one
             */
            if (selectedOptionIndex == 3 || correctOptionIndex == 3) {
                // Reached only when C or D is picked or correct and the flag is set. cvOption4 is
                // moved up to 10 dp over 300 ms after the same 800 ms delay.
                if (isOption1Used) {
                    Handler().replaceDelayedCallback(800) {
                        if (view == null) return@replaceDelayedCallback
                        // shift layout to top
                        translateToTop(
                            requireView().findViewById(R.id.cvOption4),
                            300
                        )
                    }

                    if (selectedOptionIndex == 3) {
                        setOptionHighlight(
                            requireView().findViewById(R.id.cvOption4),
                            requireView().findViewById(R.id.tvOption4),
                            correctOptionIndex == selectedOptionIndex
                        )
                        Handler().replaceDelayedCallback(200) {
                            if (view == null) return@replaceDelayedCallback
                            requireView().findViewById<ConstraintLayout>(R.id.cvOption4).vibrateFor(600)
                        }
                    } else {
                        setOptionHighlight(
                            requireView().findViewById(R.id.cvOption4),
                            requireView().findViewById(R.id.tvOption4),
                            true
                        )
                    }
                } else {
                    // When the flag is clear, the delayed block moves cvOption2's x to 20 dp over
                    // 250 ms and raises cvOption4 to 10 dp over 400 ms.
                    Handler().replaceDelayedCallback(800) {
                        if (view == null) return@replaceDelayedCallback
                        slideOutLeft(
                            requireView().findViewById(R.id.cvOption2),
                            250L
                        )

                        // shift layout to top
                        translateToTop(
                            requireView().findViewById(R.id.cvOption4),
                            400
                        )
                    }

                    if (selectedOptionIndex == 3) {
                        setOptionHighlight(
                            requireView().findViewById(R.id.cvOption4),
                            requireView().findViewById(R.id.tvOption4),
                            correctOptionIndex == selectedOptionIndex
                        )
                        Handler().replaceDelayedCallback(200) {
                            if (view == null) return@replaceDelayedCallback
                            requireView().findViewById<ConstraintLayout>(R.id.cvOption4).vibrateFor(600)
                        }
                    } else {
                        setOptionHighlight(
                            requireView().findViewById(R.id.cvOption4),
                            requireView().findViewById(R.id.tvOption4),
                            true
                        )
                    }
                }
            } else {
                // Option D, neither picked nor correct, is removed after 800 ms like the others.
                Handler().replaceDelayedCallback(800) {
                    if (view == null) return@replaceDelayedCallback
                    // hide option D
                    hideLayout(requireView().findViewById(R.id.cvOption4))
                }
            }
        } else {
            // highlight correct option here
            setOptionHighlight(
                layout,
                tv,
                correctOptionIndex == selectedOptionIndex
            )

            // For a correct answer, the other cards are set gone at once, with no delay, and the
            // chosen card is moved into place. For index 0 the card gets no movement animation.
            when (selectedOptionIndex) {
                // if any option is picked , hide other options
                0 -> {
                    requireView().findViewById<ConstraintLayout>(R.id.cvOption2).setGone()
                    requireView().findViewById<ConstraintLayout>(R.id.cvOption3).setGone()
                    requireView().findViewById<ConstraintLayout>(R.id.cvOption4).setGone()
                }
                1 -> {
                    requireView().findViewById<ConstraintLayout>(R.id.cvOption1).setGone()
                    // The chosen card for index 1 moves to x = 20 dp over 300 ms.
                    slideOutLeft(
                        layout = requireView().findViewById<ConstraintLayout>(R.id.cvOption2),
                        duration = 300L
                    )
                    requireView().findViewById<ConstraintLayout>(R.id.cvOption3).setGone()
                    requireView().findViewById<ConstraintLayout>(R.id.cvOption4).setGone()
                }
                2 -> {
                    requireView().findViewById<ConstraintLayout>(R.id.cvOption1).setGone()
                    requireView().findViewById<ConstraintLayout>(R.id.cvOption2).setGone()
                    // The chosen card for index 2 moves to y = 10 dp over 300 ms.
                    translateToTop(
                        layout = requireView().findViewById<ConstraintLayout>(R.id.cvOption3),
                        duration = 300L
                    )
                    requireView().findViewById<ConstraintLayout>(R.id.cvOption4).setGone()
                }
                3 -> {
                    requireView().findViewById<ConstraintLayout>(R.id.cvOption1).setGone()
                    requireView().findViewById<ConstraintLayout>(R.id.cvOption2).setGone()
                    requireView().findViewById<ConstraintLayout>(R.id.cvOption3).setGone()

                    // The chosen card for index 3 moves in both axes, to x = 20 dp and y = 10 dp,
                    // over 400 ms. The attached listener is empty.
                    requireView().findViewById<ConstraintLayout>(R.id.cvOption4)
                        .animate()
                        .setListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(p0: Animator) {
                            }

                            override fun onAnimationEnd(p0: Animator) {
                            }

                            override fun onAnimationCancel(p0: Animator) {
                            }

                            override fun onAnimationRepeat(p0: Animator) {
                            }
                        })
                        .x(dpToPx(requireActivity(), 20f))
                        .y(dpToPx(requireActivity(), 10f))
                        .setDuration(400L)
                        .setInterpolator(DecelerateInterpolator())
                        .start()
                }
            }
        }
    }

    /**
     * Record selected answer to [QuizViewModel.progressList] and report it through [QuizViewModel]
     */
    private fun recordAnswer(selectedOption: Int) {
        // Stores answer, isSelected and progress on this question's shared progress entry. After
        // this, a re-render takes the review branch and shows the next button.
        if (questionItem.options[selectedOption].isCorrect) {
            // isCorrect
            quizViewModel.progressList[position].progress = ProgressAction.ANSWERED_CORRECT.value
            quizViewModel.progressList[position].isSelected = true
            quizViewModel.progressList[position].answer = selectedOption
        } else {
            // is incorrect
            quizViewModel.progressList[position].answer = selectedOption
            quizViewModel.progressList[position].isSelected = true
            quizViewModel.progressList[position].progress = ProgressAction.ANSWERED_WRONG.value
        }

        // Passes the question's own id and its quiz, level, module and chapter ids, together with
        // the selected index, to the view model.
        quizViewModel.saveRetryNumber(
            quizViewModel.questionList[position].uuxid,
            quizViewModel.questionList[position].quizUUXID,
            quizViewModel.questionList[position].levelUUXID,
            quizViewModel.questionList[position].moduleUUXID,
            quizViewModel.questionList[position].chapterUUXID,
            selectedOption
        )

        // All ids, the position, correctness and the retry number are sent as strings.
        quizViewModel.saveOptionSelection(
            quizViewModel.questionList[position].level_id_data_fk.toString(),
            quizViewModel.questionList[position].module_id_data_fk.toString(),
            quizViewModel.questionList[position].chapter_id_data_fk.toString(),
            quizViewModel.questionList[position].quiz_id_data_fk.toString(),
            quizViewModel.questionList[position].id.toString(),
            questionItem.options[selectedOption].text,
            selectedOption.toString(),
            questionItem.options[selectedOption].isCorrect.toString(),
            quizViewModel.quizItem.retryNumber.toString()
        )

        // Only the question at position 0 submits the attempt. It sends the quiz id, the current
        // date-time twice, the string flags "false", the retry number and chapterId. The empty
        // observer ties the returned result to this fragment's lifecycle.
        if (position == 0) {
            quizViewModel.submitQuizAttempt(
                quizViewModel.quizItem.id.toString(),
                nowDateTime(),
                nowDateTime(),
                "false",
                quizViewModel.quizItem.retryNumber.toString(),
                "false",
                chapterId
            ).observe(this) { }
        }

        // let user know that question was answered and needs to be refreshed
        quizViewModel.toggleProgressUpdate()

        // since user answered the question -> highlight next question
        if (position + 1 < quizViewModel.questionList.size) {
            // After an answer, the next question is marked SELECTED only if it is still
            // NOT_ATTEMPTED, so already answered or selected entries keep their state. The size
            // check skips this step on the last question.
            if (quizViewModel.progressList[position + 1].progress == ProgressAction.NOT_ATTEMPTED.value) {
                quizViewModel.progressList[position + 1].progress = ProgressAction.SELECTED.value
            }
        }
    }

    /**
     * Moves the layout's x to the current x of clDummyStructureRight over 250 ms, so the target
     * depends on where that reference view has been laid out.
     */
    private fun slideLayoutLeft(layout: ConstraintLayout) {
        layout.animate()
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                }

                override fun onAnimationEnd(p0: Animator) {
                }

                override fun onAnimationCancel(p0: Animator) {
                }

                override fun onAnimationRepeat(p0: Animator) {
                }
            })
            .x(requireView().findViewById<ConstraintLayout>(R.id.clDummyStructureRight).x)
            .setDuration(250L)
            .setInterpolator(DecelerateInterpolator())
            .start()
    }

    /**
     * Sets an absolute y of 10 dp, converted to pixels, inside the parent, rather than an offset
     * from the card's own position.
     */
    private fun translateToTop(layout: ConstraintLayout, duration: Long) {
        layout.animate()
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                }

                override fun onAnimationEnd(p0: Animator) {
                }

                override fun onAnimationCancel(p0: Animator) {
                }

                override fun onAnimationRepeat(p0: Animator) {
                }
            })
            .y(dpToPx(requireActivity(), 10f))
            .setDuration(duration)
            .setInterpolator(DecelerateInterpolator())
            .start()
    }

    private fun hideLayout(layout: ConstraintLayout) {
        layout.setGone()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_image_question, container, false)
    }

    companion object
}
