/*
 * Shows one multiple-choice text question from a quiz, picked from the activity-scoped
 * QuizViewModel by the "pos" argument, and records the user's answer. bindQuestion decides between
 * two paths from the stored progress entry: an unanswered question shows up to four option cards
 * that accept touches, and an answered one is rebuilt at once into one or two answer chips plus
 * the explanation. On a finger lift, animateButtonUp clears every card's touch listener, plays a
 * short scale animation and then runs handleOptionSelected, which drives the reveal animations,
 * and after it recordAnswer, which writes progress and saves the selection. Many steps are
 * scheduled with delays of 200 ms or 800 ms, and each scheduled block returns early when the
 * fragment's view is gone, because requireView would throw then. The Next button publishes this
 * fragment's position to the view model's currentPage.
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
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels

import dagger.hilt.android.AndroidEntryPoint

import elravo.care.R
import elravo.care.features.home.view.quiz.data.OptionItem
import elravo.care.features.home.view.quiz.data.ProgressAction
import elravo.care.features.home.view.quiz.data.QuestionItem
import elravo.care.utils.animateBackgroundColor
import elravo.care.utils.animateBounce
import elravo.care.utils.animateScale
import elravo.care.utils.animateTextColor
import elravo.care.utils.currentDateTime
import elravo.care.utils.disableShortly
import elravo.care.utils.dpToPx
import elravo.care.utils.gone
import elravo.care.utils.replaceDelayedCallback
import elravo.care.utils.theming.applyBackgroundColor
import elravo.care.utils.vibrateFor
import elravo.care.utils.visible

@AndroidEntryPoint
internal class TextQuestionFragment :
    Hilt_TextQuestionFragment(),
    View.OnClickListener,
    View.OnTouchListener {
    /**
     * Scoped to the activity, so questionList and progressList are the same lists that other
     * question fragments in the quiz read and write; position indexes both of them.
     */
    private val viewModel: QuizViewModel by activityViewModels()
    /**
     * Assigned in bindQuestion; every other member that reads it must run after that, or the
     * lateinit access throws.
     */
    private lateinit var questionItem: QuestionItem
    /**
     * Read from the "pos" argument; Bundle.getInt returns 0 when the key is missing, so a fragment
     * without it shows the first question.
     */
    private var position: Int = 0
    /**
     * Set to 800 ms in handleOptionClick: the delay before unchosen cards are hidden and kept
     * cards slide, and before the explanation appears after a wrong answer.
     */
    private var delayNeededTillHeptic = 0L
    /**
     * Set to 200 ms in handleOptionClick: the delay before the card the user chose vibrates after
     * a wrong answer.
     */
    private var delayNeededBeforeHeptic = 0L
    /**
     * Set to 600 ms in handleOptionClick and passed to vibrateFor; all three timings stay 0 until
     * the first selection.
     */
    private var vibrationDuration = 0L
    /**
     * Read from the "chapterId" argument and used only when the first question submits a quiz
     * attempt.
     */
    private var chapterId = ""

    // Index of the last option marked correct, 0 when none is marked
    private fun getCorrectOptionIndex(): Int {
        var correctIndex = 0
        // The loop keeps overwriting, so with flags [false, true, true] the result is 2, not 1.
        questionItem.options.forEachIndexed { index, option: OptionItem ->
            if (option.isCorrect) {
                correctIndex = index
            }
        }
        return correctIndex
    }

    /**
     * Fills one answer chip for option slot position, which hides the field of the same name. The
     * chosen slot gets the normal colour when it is also the correct one and the error colour when
     * it is not; any other slot reaching here is the correct option after a wrong pick and always
     * gets the normal colour. Example: selection 2, correctOption 0 gives slot 0 the normal colour
     * and slot 2 the error colour.
     */
    private fun bindAnsweredOption(
        selection: Int,
        correctOption: Int,
        position: Int,
        container: ConstraintLayout,
        label: TextView
    ) {
        if (position == selection) {
            animateOptionState(container, label, position == correctOption)
        } else {
            animateOptionState(container, label, true)
        }

        label.text = questionItem.options[position].text
    }

    /**
     * Makes the container visible, then animates its background to add_box_bg_color when active or
     * to error_color when not, and always animates the label's text colour with a decelerating
     * curve.
     */
    private fun animateOptionState(
        container: ConstraintLayout,
        label: TextView,
        active: Boolean
    ) {
        container.visible()

        if (active) {
            animateBackgroundColor(
                requireActivity(),
                container,
                R.color.add_box_bg_color,
                DecelerateInterpolator()
            )
        } else {
            animateBackgroundColor(
                requireActivity(),
                container,
                R.color.error_color,
                DecelerateInterpolator()
            )
        }

        animateTextColor(requireActivity(), label, DecelerateInterpolator())
    }

    /**
     * Removes the touch listener from all four cards, so after the first release no further touch
     * can start a second answer; also used when an answered question is rebuilt.
     */
    private fun clearOptionTouchListeners() {
        requireView().findViewById<ConstraintLayout>(R.id.cvOption1).setOnTouchListener(null)
        requireView().findViewById<ConstraintLayout>(R.id.cvOption2).setOnTouchListener(null)
        requireView().findViewById<ConstraintLayout>(R.id.cvOption3).setOnTouchListener(null)
        requireView().findViewById<ConstraintLayout>(R.id.cvOption4).setOnTouchListener(null)
    }

    /**
     * A correct answer shows a single chip, so the second placeholder chip is hidden first. The
     * panel is made visible before the animation starts, and the fade is used only for a live
     * answer, not when restoring an answered question.
     */
    private fun showExplanationPart(
        isCorrect: Boolean,
        animate: Boolean
    ) {
        if (isCorrect) {
            requireView().findViewById<ConstraintLayout>(R.id.cvAnsweredOptionDummy2).gone()
        }
        requireView().findViewById<ConstraintLayout>(R.id.clExplanationPart).visible()
        if (animate) {
            val fadeOrAnimation: Animation = AnimationUtils.loadAnimation(
                context,
                R.anim.fade_in_from_bottom_explanation
            )
            requireView().findViewById<ConstraintLayout>(R.id.clExplanationPart)
                .startAnimation(fadeOrAnimation)
        }
    }

    /**
     * Runs the reveal for a fresh answer. A correct pick shows the explanation at once and keeps
     * only the chosen card. A wrong pick keeps exactly two cards, the chosen one and the correct
     * one: the chosen one turns to the error colour and vibrates after 200 ms, the correct one
     * turns to the normal colour, and after 800 ms the others are hidden while the kept cards
     * slide. Example: selection 1, correctOption 3 hides cards 0 and 2 at 800 ms, moves card 1 to
     * 10 dp and card 4's slot (index 3) to 100 dp.
     */
    private fun handleOptionClick(
        viewToAnimate: ConstraintLayout,
        choice: TextView,
        selection: Int
    ) {
        // The last option flagged correct; it drives the colours and which cards are kept, while
        // the branch below tests the chosen option's own flag.
        val correctOption = getCorrectOptionIndex()
        delayNeededTillHeptic = 800L
        delayNeededBeforeHeptic = 200L
        vibrationDuration = 600L
        // Cleared here as well as in animateButtonUp, so no card reacts while the reveal is
        // running.
        clearOptionTouchListeners()

        val showExplanationOffset = delayNeededTillHeptic

        val tvExplanation = requireView().findViewById<TextView>(R.id.tvExplanation)
        // Starts with the correct text; setExplanationText below replaces it, at once for a
        // correct pick and after the delay for a wrong one.
        tvExplanation.text = questionItem.correct_explanation

        // For a wrong pick the explanation, background change and panel wait 800 ms so they appear
        // after the cards have rearranged; inside the delayed block the comparison is always
        // false.
        if (correctOption != selection) {
            Handler().replaceDelayedCallback(showExplanationOffset) {
                if (view == null) return@replaceDelayedCallback
                setExplanationText(correctOption == selection)
                updateBackground(correctOption == selection, true)
                showExplanationPart(correctOption == selection, true)
            }
        } else {
            setExplanationText(correctOption == selection)
            updateBackground(correctOption == selection, true)
            showExplanationPart(correctOption == selection, true)
        }

        // Correct pick: the other three cards are hidden immediately, and the chosen card slides
        // to 10 dp from the top of its parent unless it is already the first card.
        if (questionItem.options[selection].isCorrect) {
            animateOptionState(viewToAnimate, choice, correctOption == selection)

            when (selection) {
                0 -> {
                    requireView().findViewById<ConstraintLayout>(R.id.cvOption2).gone()
                    requireView().findViewById<ConstraintLayout>(R.id.cvOption3).gone()
                    requireView().findViewById<ConstraintLayout>(R.id.cvOption4).gone()
                }

                1 -> {
                    requireView().findViewById<ConstraintLayout>(R.id.cvOption1).gone()
                    animateTranslateToTop(
                        requireView().findViewById(R.id.cvOption2),
                        10f
                    )
                    requireView().findViewById<ConstraintLayout>(R.id.cvOption3).gone()
                    requireView().findViewById<ConstraintLayout>(R.id.cvOption4).gone()
                }

                2 -> {
                    requireView().findViewById<ConstraintLayout>(R.id.cvOption1).gone()
                    requireView().findViewById<ConstraintLayout>(R.id.cvOption2).gone()
                    animateTranslateToTop(
                        requireView().findViewById(R.id.cvOption3),
                        10f
                    )
                    requireView().findViewById<ConstraintLayout>(R.id.cvOption4).gone()
                }

                3 -> {
                    requireView().findViewById<ConstraintLayout>(R.id.cvOption1).gone()
                    requireView().findViewById<ConstraintLayout>(R.id.cvOption2).gone()
                    requireView().findViewById<ConstraintLayout>(R.id.cvOption3).gone()
                    animateTranslateToTop(
                        requireView().findViewById(R.id.cvOption4),
                        10f
                    )
                }
            }
        } else {
            // Whether a kept card already sits at the top; the first kept card goes to 10 dp and a
            // later kept card in slot 2 or 3 goes to 100 dp below it.
            var correctOptionActedUpon = false

            // Card 0 is already at the top, so keeping it only sets the flag and it is never
            // translated.
            if (selection == 0 || correctOption == 0) {
                correctOptionActedUpon = true

                if (selection == 0) {
                    animateOptionState(viewToAnimate, choice, correctOption == selection)

                    // The vibration starts 200 ms after the colour animation, on the card that was
                    // pressed.
                    Handler().replaceDelayedCallback(delayNeededBeforeHeptic) {
                        if (view == null) return@replaceDelayedCallback
                        requireView().findViewById<ConstraintLayout>(R.id.cvOption1)
                            .vibrateFor(
                                vibrationDuration
                            )
                    }
                } else {
                    // Card 0 is the correct option here, so it gets the normal colour and stays in
                    // place.
                    requireView().findViewById<ConstraintLayout>(R.id.cvOption1).let { viewChosen ->
                        requireView().findViewById<TextView>(R.id.tvOption1).let { tvOption ->
                            animateOptionState(viewChosen, tvOption, true)
                        }
                    }
                }
            } else {
                // Card 0 is neither chosen nor correct, so it disappears at the same 800 ms mark
                // as the slides.
                Handler().replaceDelayedCallback(delayNeededTillHeptic) {
                    if (view == null) return@replaceDelayedCallback
                    hideOptionLayout(requireView().findViewById(R.id.cvOption1))
                }
            }

            // Card 1 slides to 10 dp only when card 0 was not kept; when card 0 was kept, card 1
            // stays where it is with no translation.
            if (selection == 1 || correctOption == 1) {
                if (!correctOptionActedUpon) {
                    Handler().replaceDelayedCallback(delayNeededTillHeptic) {
                        if (view == null) return@replaceDelayedCallback
                        animateTranslateToTop(
                            requireView().findViewById(R.id.cvOption2),
                            10f
                        )
                    }
                    correctOptionActedUpon = true
                }

                // Card 1 was pressed, so it gets the error colour and vibrates after 200 ms.
                if (selection == 1) {
                    animateOptionState(viewToAnimate, choice, correctOption == selection)

                    Handler().replaceDelayedCallback(delayNeededBeforeHeptic) {
                        if (view == null) return@replaceDelayedCallback
                        requireView().findViewById<ConstraintLayout>(R.id.cvOption2)
                            .vibrateFor(
                                vibrationDuration
                            )
                    }
                } else {
                    // Card 1 is the correct option, so it gets the normal colour.
                    requireView().findViewById<ConstraintLayout>(R.id.cvOption2).let { viewChosen ->
                        requireView().findViewById<TextView>(R.id.tvOption2).let { tvOption ->
                            animateOptionState(viewChosen, tvOption, true)
                        }
                    }
                }
            } else {
                // Card 1 is not involved, so it is hidden after 800 ms.
                Handler().replaceDelayedCallback(delayNeededTillHeptic) {
                    if (view == null) return@replaceDelayedCallback
                    hideOptionLayout(requireView().findViewById(R.id.cvOption2))
                }
            }

            // Card 2 is kept: coloured first, then slid to 10 dp if it is the first kept card or
            // to 100 dp if card 0 or 1 was kept before it.
            if (selection == 2 || correctOption == 2) {
                if (selection == 2) {
                    animateOptionState(viewToAnimate, choice, correctOption == selection)

                    Handler().replaceDelayedCallback(delayNeededBeforeHeptic) {
                        if (view == null) return@replaceDelayedCallback
                        requireView().findViewById<ConstraintLayout>(R.id.cvOption3)
                            .vibrateFor(
                                vibrationDuration
                            )
                    }
                } else {
                    requireView().findViewById<ConstraintLayout>(R.id.cvOption3).let { viewChosen ->
                        requireView().findViewById<TextView>(R.id.tvOption3).let { tvOption ->
                            animateOptionState(viewChosen, tvOption, true)
                        }
                    }
                }

                // Example: selection 2, correctOption 0 leaves the flag true from card 0, so card
                // 2 goes to 100 dp.
                if (!correctOptionActedUpon) {
                    Handler().replaceDelayedCallback(delayNeededTillHeptic) {
                        if (view == null) return@replaceDelayedCallback
                        animateTranslateToTop(
                            requireView().findViewById(R.id.cvOption3),
                            10f
                        )
                    }
                    correctOptionActedUpon = true
                } else {
                    Handler().replaceDelayedCallback(delayNeededTillHeptic) {
                        if (view == null) return@replaceDelayedCallback
                        animateTranslateToTop(
                            requireView().findViewById(R.id.cvOption3),
                            100f
                        )
                    }
                }
            } else {
                // Card 2 is not involved, so it is hidden after 800 ms.
                Handler().replaceDelayedCallback(delayNeededTillHeptic) {
                    if (view == null) return@replaceDelayedCallback
                    hideOptionLayout(requireView().findViewById(R.id.cvOption3))
                }
            }

            // Card 3 follows the same rule as card 2; since it is the last slot, the flag is no
            // longer updated after it.
            if (selection == 3 || correctOption == 3) {
                if (selection == 3) {
                    animateOptionState(viewToAnimate, choice, correctOption == selection)

                    Handler().replaceDelayedCallback(delayNeededBeforeHeptic) {
                        if (view == null) return@replaceDelayedCallback
                        requireView().findViewById<ConstraintLayout>(R.id.cvOption4)
                            .vibrateFor(
                                vibrationDuration
                            )
                    }
                } else {
                    requireView().findViewById<ConstraintLayout>(R.id.cvOption4).let { viewChosen ->
                        requireView().findViewById<TextView>(R.id.tvOption4).let { tvOption ->
                            animateOptionState(viewChosen, tvOption, true)
                        }
                    }
                }

                // Reaching this with the flag false means card 3 is the only kept card so far; on
                // a wrong pick another kept card always comes before it.
                if (!correctOptionActedUpon) {
                    Handler().replaceDelayedCallback(delayNeededTillHeptic) {
                        if (view == null) return@replaceDelayedCallback
                        animateTranslateToTop(
                            requireView().findViewById(R.id.cvOption4),
                            10f
                        )
                    }
                } else {
                    Handler().replaceDelayedCallback(delayNeededTillHeptic) {
                        if (view == null) return@replaceDelayedCallback
                        animateTranslateToTop(
                            requireView().findViewById(R.id.cvOption4),
                            100f
                        )
                    }
                }
            } else {
                // Card 3 is not involved, so it is hidden after 800 ms.
                Handler().replaceDelayedCallback(delayNeededTillHeptic) {
                    if (view == null) return@replaceDelayedCallback
                    hideOptionLayout(requireView().findViewById(R.id.cvOption4))
                }
            }
        }
    }

    /**
     * Chooses correct_explanation or wrong_explanation for tvExplanation, based on the flag it
     * receives.
     */
    private fun setExplanationText(correctOption: Boolean) {
        if (correctOption) {
            requireView().findViewById<TextView>(R.id.tvExplanation).text =
                questionItem.correct_explanation
        } else {
            requireView().findViewById<TextView>(R.id.tvExplanation).text =
                questionItem.wrong_explanation
        }
    }

    /**
     * Stores the answer for this position and sends it on. The progress entry gets the chosen
     * index, the selected flag and ANSWERED_CORRECT or ANSWERED_WRONG from the chosen option's own
     * isCorrect flag. The retry number is saved with the question's UUXID keys, and the option
     * selection is saved with the _fk ids as strings, the option text, its index, its correctness
     * and the quiz retryNumber. It runs after handleOptionSelected, inside the scale animation's
     * completion block.
     */
    private fun recordAnswer(selected: Int) {
        if (questionItem.options[selected].isCorrect) {
            getQuizViewModel().progressList[position].progress = ProgressAction.ANSWERED_CORRECT.value
            getQuizViewModel().progressList[position].isSelected = true
            getQuizViewModel().progressList[position].answer = selected
        } else {
            getQuizViewModel().progressList[position].answer = selected
            getQuizViewModel().progressList[position].isSelected = true
            getQuizViewModel().progressList[position].progress = ProgressAction.ANSWERED_WRONG.value
        }

        getQuizViewModel().saveRetryNumber(
            getQuizViewModel().questionList[position].uuxid,
            getQuizViewModel().questionList[position].quizUUXID,
            getQuizViewModel().questionList[position].levelUUXID,
            getQuizViewModel().questionList[position].moduleUUXID,
            getQuizViewModel().questionList[position].chapterUUXID,
            selected
        )

        getQuizViewModel().saveOptionSelection(
            getQuizViewModel().questionList[position].level_id_data_fk.toString(),
            getQuizViewModel().questionList[position].module_id_data_fk.toString(),
            getQuizViewModel().questionList[position].chapter_id_data_fk.toString(),
            getQuizViewModel().questionList[position].quiz_id_data_fk.toString(),
            getQuizViewModel().questionList[position].id.toString(),
            questionItem.options[selected].text,
            selected.toString(),
            questionItem.options[selected].isCorrect.toString(),
            getQuizViewModel().quizItem.retryNumber.toString()
        )

        // Only the first question submits a quiz attempt, with the current time as both time
        // values and "false" for both flags; the returned result is observed with an empty
        // observer tied to this fragment.
        if (position == 0) {
            getQuizViewModel().submitQuizAttempt(
                getQuizViewModel().quizItem.id.toString(),
                currentDateTime(),
                currentDateTime(),
                "false",
                getQuizViewModel().quizItem.retryNumber.toString(),
                "false",
                chapterId
            ).observe(this) { }
        }

        // Called after the entry for this position has been written, so whatever reacts to the
        // toggle reads the new answer.
        getQuizViewModel().toggleProgressUpdate()

        // The bounds check skips the last question. The next question is moved to SELECTED only
        // when it is still NOT_ATTEMPTED, so progress it already has is left alone.
        if (position + 1 < getQuizViewModel().questionList.size) {
            if (getQuizViewModel().progressList[position + 1].progress ==
                ProgressAction.NOT_ATTEMPTED.value
            ) {
                getQuizViewModel().progressList[position + 1].progress =
                    ProgressAction.SELECTED.value
            }
        }
    }

    /**
     * Binds the question at position from the shared lists. With answer -1 it shows a fresh
     * question with active cards. With any other value it rebuilds the answered state:
     * explanation, one chip when correct or two when wrong, all cards gone, and no animation.
     */
    private fun bindQuestion() {
        questionItem = getQuizViewModel().questionList[position]
        requireView().findViewById<TextView>(R.id.tvQuestion).text = questionItem.title

        val viewList = listOf(
            requireView().findViewById<ConstraintLayout>(R.id.cvOption1),
            requireView().findViewById<ConstraintLayout>(R.id.cvOption2),
            requireView().findViewById<ConstraintLayout>(R.id.cvOption3),
            requireView().findViewById<ConstraintLayout>(R.id.cvOption4)
        )

        val choiceList = listOf(
            requireView().findViewById<TextView>(R.id.tvOption1),
            requireView().findViewById<TextView>(R.id.tvOption2),
            requireView().findViewById<TextView>(R.id.tvOption3),
            requireView().findViewById<TextView>(R.id.tvOption4)
        )

        // The listener is set on every bind, while the button is made visible only when the stored
        // progress is ANSWERED_CORRECT or ANSWERED_WRONG; otherwise its visibility is left as the
        // layout has it.
        requireView().findViewById<TextView>(R.id.flBtnNext).setOnClickListener(this)

        if (getQuizViewModel().progressList[position].progress ==
            ProgressAction.ANSWERED_CORRECT.value ||
            getQuizViewModel().progressList[position].progress ==
            ProgressAction.ANSWERED_WRONG.value
        ) {
            requireView().findViewById<TextView>(R.id.flBtnNext).visible()
        }

        if (getQuizViewModel().progressList[position].answer == -1) {
            val optionList = questionItem.options

            // The first option_count cards are shown and filled in order; option_count must not
            // exceed options.size or the index throws. Values above 4 still show only four cards,
            // and cards beyond option_count keep their layout visibility.
            if (questionItem.option_count >= 1) {
                viewList[0].visible()
                choiceList[0].text = optionList[0].text
            }

            if (questionItem.option_count >= 2) {
                viewList[1].visible()
                choiceList[1].text = optionList[1].text
            }

            if (questionItem.option_count >= 3) {
                viewList[2].visible()
                choiceList[2].text = optionList[2].text
            }

            if (questionItem.option_count >= 4) {
                viewList[3].visible()
                choiceList[3].text = optionList[3].text
            }

            // All four cards get the listener, even those past option_count.
            requireView().findViewById<ConstraintLayout>(R.id.cvOption1).setOnTouchListener(this)
            requireView().findViewById<ConstraintLayout>(R.id.cvOption2).setOnTouchListener(this)
            requireView().findViewById<ConstraintLayout>(R.id.cvOption3).setOnTouchListener(this)
            requireView().findViewById<ConstraintLayout>(R.id.cvOption4).setOnTouchListener(this)
        } else {
            // This index comes from the progress entry written by recordAnswer, possibly in an
            // earlier instance of this fragment.
            val selected = getQuizViewModel().progressList[position].answer
            val correctOption = getCorrectOptionIndex()

            val tvExplanation: TextView = requireView().findViewById(R.id.tvExplanation)
            if (correctOption == selected) {
                tvExplanation.text = questionItem.correct_explanation
            } else {
                tvExplanation.text = questionItem.wrong_explanation
            }
            // An answered question must not accept another touch, so the listeners set by an
            // earlier bind are removed.
            clearOptionTouchListeners()
            showExplanationPart(correctOption == selected, false)

            // Chip 1 always shows; chip 2 is needed only when the pick was wrong and two options
            // must be shown.
            if (correctOption == selected) {
                requireView().findViewById<ConstraintLayout>(R.id.cvAnsweredOption1).visible()
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.cvAnsweredOption1).visible()
                requireView().findViewById<ConstraintLayout>(R.id.cvAnsweredOption2).visible()
            }

            requireView().findViewById<ConstraintLayout>(R.id.cvOption1).gone()
            requireView().findViewById<ConstraintLayout>(R.id.cvOption2).gone()
            requireView().findViewById<ConstraintLayout>(R.id.cvOption3).gone()
            requireView().findViewById<ConstraintLayout>(R.id.cvOption4).gone()

            // animate is false, so the layout transition is removed and the background changes at
            // once.
            updateBackground(correctOption == selected, false)

            // Slots are checked in order 0 to 3; the first involved slot fills chip 1 and the next
            // fills chip 2. Example: selected 3, correctOption 1 puts slot 1 in chip 1 with the
            // normal colour and slot 3 in chip 2 with the error colour. When selected equals
            // correctOption, only one slot matches and it goes to chip 1.
            var aChipFilled = false

            if (selected == 0 || correctOption == 0) {
                bindAnsweredOption(
                    selected,
                    correctOption,
                    0,
                    requireView().findViewById<ConstraintLayout>(R.id.cvAnsweredOption1),
                    requireView().findViewById<TextView>(R.id.tvAnsweredOption1)
                )
                aChipFilled = true
            }

            if (selected == 1 || correctOption == 1) {
                if (aChipFilled) {
                    bindAnsweredOption(
                        selected,
                        correctOption,
                        1,
                        requireView().findViewById<ConstraintLayout>(R.id.cvAnsweredOption2),
                        requireView().findViewById<TextView>(R.id.tvAnsweredOption2)
                    )
                } else {
                    bindAnsweredOption(
                        selected,
                        correctOption,
                        1,
                        requireView().findViewById<ConstraintLayout>(R.id.cvAnsweredOption1),
                        requireView().findViewById<TextView>(R.id.tvAnsweredOption1)
                    )
                    aChipFilled = true
                }
            }

            if (selected == 2 || correctOption == 2) {
                if (aChipFilled) {
                    bindAnsweredOption(
                        selected,
                        correctOption,
                        2,
                        requireView().findViewById<ConstraintLayout>(R.id.cvAnsweredOption2),
                        requireView().findViewById<TextView>(R.id.tvAnsweredOption2)
                    )
                } else {
                    bindAnsweredOption(
                        selected,
                        correctOption,
                        2,
                        requireView().findViewById<ConstraintLayout>(R.id.cvAnsweredOption1),
                        requireView().findViewById<TextView>(R.id.tvAnsweredOption1)
                    )
                    aChipFilled = true
                }
            }

            if (selected == 3 || correctOption == 3) {
                if (aChipFilled) {
                    bindAnsweredOption(
                        selected,
                        correctOption,
                        3,
                        requireView().findViewById<ConstraintLayout>(R.id.cvAnsweredOption2),
                        requireView().findViewById<TextView>(R.id.tvAnsweredOption2)
                    )
                } else {
                    bindAnsweredOption(
                        selected,
                        correctOption,
                        3,
                        requireView().findViewById<ConstraintLayout>(R.id.cvAnsweredOption1),
                        requireView().findViewById<TextView>(R.id.tvAnsweredOption1)
                    )
                }
            }
        }
    }

    /**
     * Replaces the main background resource with capture_quiz_question_color, then hides the
     * animation placeholder views. A correct answer hides four of them, including vwAnimOption2; a
     * wrong answer hides three and keeps vwAnimOption2.
     */
    private fun updateBackground(correctOption: Boolean, animate: Boolean) {
        requireView().findViewById<ConstraintLayout>(R.id.clMainBG).setBackgroundResource(0)
        requireView().findViewById<ConstraintLayout>(R.id.clMainBG).applyBackgroundColor(R.color.capture_quiz_question_color)

        if (animate) {
            // The transition is attached to clOuterAnimBg before the gone() calls below so that it
            // applies to them: 500 ms with a decelerating curve for CHANGING. Setting it to null
            // on the other path makes a restored answer appear at once.
            val transition = LayoutTransition()
            transition.setInterpolator(
                LayoutTransition.CHANGING,
                DecelerateInterpolator()
            )
            transition.setDuration(500)
            requireView().findViewById<ConstraintLayout>(R.id.clOuterAnimBg).layoutTransition =
                transition
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.clOuterAnimBg).layoutTransition = null
        }

        if (correctOption) {
            requireView().findViewById<View>(R.id.vwAnimDummy).gone()
            requireView().findViewById<View>(R.id.vwAnimOption4).gone()
            requireView().findViewById<View>(R.id.vwAnimOption3).gone()
            requireView().findViewById<View>(R.id.vwAnimOption2).gone()
        } else {
            requireView().findViewById<View>(R.id.vwAnimDummy).gone()
            requireView().findViewById<View>(R.id.vwAnimOption4).gone()
            requireView().findViewById<View>(R.id.vwAnimOption3).gone()
        }
    }

    /**
     * Animates the view's y property, its top edge within the parent, to yAxis converted from dp
     * to pixels, over 500 ms with a decelerating curve; the listener's callbacks are all empty.
     */
    private fun animateTranslateToTop(
        view: ConstraintLayout,
        yAxis: Float
    ) {
        view.animate()
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
            .y(dpToPx(requireActivity(), yAxis))
            .setDuration(500)
            .setInterpolator(DecelerateInterpolator())
            .start()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.question_fragment_text, container, false)

    private fun getQuizViewModel() = viewModel

    /**
     * Nothing is bound when there are no arguments. bindQuestion runs both before and after
     * chapterId is read, and it does not use chapterId. A missing "chapterId" makes the !! throw
     * after the first bind.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            position = it.getInt("pos")
            bindQuestion()
            chapterId = it.getString("chapterId")!!
            bindQuestion()
        }
    }

    /**
     * Scrolls the question back to the top whenever the hidden state changes in either direction;
     * it does nothing when the fragment has no view.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        view?.findViewById<NestedScrollView>(R.id.nsw)?.scrollTo(0, 0)
    }

    /**
     * Only the Next button is handled; its id is looked up each time to compare. It is briefly
     * disabled to block repeated taps, then this fragment's own position is written to
     * currentPage. A null view makes the !! throw.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            requireView().findViewById<TextView>(R.id.flBtnNext).id -> {
                requireView().findViewById<TextView>(R.id.flBtnNext).disableShortly()
                getQuizViewModel().currentPage.value = position
            }
        }
    }

    /**
     * Maps each option card to slot 0 to 3. ACTION_DOWN plays the press animation, ACTION_UP
     * commits that slot as the answer and ACTION_CANCEL only restores the scale. These cases
     * return true, because a listener that does not consume ACTION_DOWN stops receiving the rest
     * of the gesture. ACTION_MOVE and any other action fall through to false.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (v!!.id) {
            requireView().findViewById<ConstraintLayout>(R.id.cvOption1).id -> {
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        animateButtonDown(requireView().findViewById(R.id.cvOption1))
                        return true
                    }

                    MotionEvent.ACTION_UP -> {
                        animateButtonUp(
                            requireView().findViewById(R.id.cvOption1),
                            0
                        )
                        return true
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        animateButtonUpWithoutAction(requireView().findViewById(R.id.cvOption1))
                        return true
                    }
                }
            }

            requireView().findViewById<ConstraintLayout>(R.id.cvOption2).id -> {
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        animateButtonDown(requireView().findViewById(R.id.cvOption2))
                        return true
                    }

                    MotionEvent.ACTION_UP -> {
                        animateButtonUp(
                            requireView().findViewById(R.id.cvOption2),
                            1
                        )
                        return true
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        animateButtonUpWithoutAction(requireView().findViewById(R.id.cvOption2))
                        return true
                    }
                }
            }

            requireView().findViewById<ConstraintLayout>(R.id.cvOption3).id -> {
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        animateButtonDown(requireView().findViewById(R.id.cvOption3))
                        return true
                    }

                    MotionEvent.ACTION_UP -> {
                        animateButtonUp(
                            requireView().findViewById(R.id.cvOption3),
                            2
                        )
                        return true
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        animateButtonUpWithoutAction(requireView().findViewById(R.id.cvOption3))
                        return true
                    }
                }
            }

            requireView().findViewById<ConstraintLayout>(R.id.cvOption4).id -> {
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        animateButtonDown(requireView().findViewById(R.id.cvOption4))
                        return true
                    }

                    MotionEvent.ACTION_UP -> {
                        animateButtonUp(
                            requireView().findViewById(R.id.cvOption4),
                            3
                        )
                        return true
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        animateButtonUpWithoutAction(requireView().findViewById(R.id.cvOption4))
                        return true
                    }
                }
            }
        }

        return false
    }

    /**
     * Plays the shared bounce animation on press, with an empty completion block.
     */
    private fun animateButtonDown(view: ConstraintLayout) {
        animateBounce(view) { }
    }

    /**
     * Listeners are cleared before the 200 ms scale from 0.85 back to 1, so a second card cannot
     * be pressed while this one animates. When the scale finishes, the reveal runs first and then
     * the answer is recorded.
     */
    private fun animateButtonUp(element: ConstraintLayout, id: Int) {
        clearOptionTouchListeners()
        animateScale(element,
            0.85f,
            1f,
            0.85f,
            1f,
            200L,
            DecelerateInterpolator()
        ) {
            handleOptionSelected(id)
            recordAnswer(id)
        }
    }

    /**
     * Turns slot 0 to 3 into its card and label and starts the reveal; any other value does
     * nothing.
     */
    private fun handleOptionSelected(id: Int) {
        when (id) {
            0 -> {
                val layout = requireView().findViewById<ConstraintLayout>(R.id.cvOption1)
                val textView = requireView().findViewById<TextView>(R.id.tvOption1)
                handleOptionClick(layout, textView, id)
            }
            1 -> {
                val layout = requireView().findViewById<ConstraintLayout>(R.id.cvOption2)
                val textView = requireView().findViewById<TextView>(R.id.tvOption2)
                handleOptionClick(layout, textView, id)
            }
            2 -> {
                val layout = requireView().findViewById<ConstraintLayout>(R.id.cvOption3)
                val textView = requireView().findViewById<TextView>(R.id.tvOption3)
                handleOptionClick(layout, textView, id)
            }
            3 -> {
                val layout = requireView().findViewById<ConstraintLayout>(R.id.cvOption4)
                val textView = requireView().findViewById<TextView>(R.id.tvOption4)
                handleOptionClick(layout, textView, id)
            }
        }
    }

    private fun hideOptionLayout(layout: ConstraintLayout) {
        layout.gone()
    }

    /**
     * The same 200 ms scale as a release, but with an empty completion block, so a cancelled touch
     * records no answer.
     */
    private fun animateButtonUpWithoutAction(element: ConstraintLayout) {
        animateScale(element, 0.85f, 1f, 0.85f, 1f, 200L, DecelerateInterpolator()) { }
    }

    companion object
}
