/*
 * Shows the result screen after a quiz. It reads pass or fail from the QuizViewModel shared across
 * the activity and sets the animation, heading, body text and button label to match. onViewCreated
 * stores the arguments in fields and builds a blocking progress dialog, and it must run before any
 * click because onClick uses both. On a failed quiz, tapping the button loads chapter progress,
 * saves the questions, advances the retry index and closes with result -11. On a passed quiz, it
 * records the end time, submits the attempt and closes with RESULT_OK and a lesson bundle.
 */
package elravo.care.features.home.view.quiz

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale
import elravo.care.R
import elravo.care.utils.disableForDuration
import elravo.care.utils.setGone
import elravo.care.utils.startProgressAnimation

@AndroidEntryPoint
class ResultFragment : Hilt_ResultFragment(), View.OnClickListener {
    /**
     * Scoped to the host activity, so quizItem and questionList are the same objects the quiz
     * screens filled in before this fragment.
     */
    private val viewModel: QuizViewModel by activityViewModels()
    /**
     * Assigned only in onViewCreated; onClick shows it and finishWithResult dismisses it.
     */
    private lateinit var progressDialog: Dialog
    private var isCareyCardPresent = false
    /**
     * Kept as a string because it is passed unchanged to updateQuizEndTime, submitQuizAttempt and
     * the returned bundle.
     */
    private var markChapterCompleted: String = "false"
    private var quizId: String = ""
    private var quizUUXID: String = ""
    private var chapterId: String = ""

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Setup the progress dialog
        progressDialog = Dialog(requireContext(), R.style.TranslucentDialogTheme)
        // The transparent window background leaves only the inflated logo and progress layout
        // visible.
        progressDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dialogView =
            layoutInflater.inflate(R.layout.progress_bar_with_logo_in_center, null)
        progressDialog.setContentView(dialogView)

        // Apply animation to the progress bar
        val progressBar = progressDialog.findViewById<ImageView>(R.id.ivProgress)
        progressBar.startProgressAnimation()

        // Make the dialog not cancelable
        progressDialog.setCanceledOnTouchOutside(false)
        // Neither back nor an outside touch can close it, so finishWithResult is the only place
        // that dismisses it.
        progressDialog.setCancelable(false)

        // A missing string key throws NullPointerException through the !! operators, and a missing
        // careyCardPresent reads as false. If there are no arguments at all, every field keeps its
        // default.
        arguments?.let {
            chapterId = it.getString("chapterId")!!
            quizId = it.getString("quizId")!!
            quizUUXID = it.getString("quizUUXID")!!
            isCareyCardPresent = it.getBoolean("careyCardPresent")
            markChapterCompleted = it.getString("markChapterCompleted")!!
        }
        // Failed quiz: plays the retry animation and relabels the button to retry, so a tap starts
        // the retry path in onClick.
        if (!viewModel.isQuizPassed()) {
            requireView().findViewById<LottieAnimationView>(R.id.lavResult)
                .setAnimation("quiz_retry.json")
            requireView().findViewById<LottieAnimationView>(R.id.lavResult).playAnimation()
            requireView().findViewById<TextView>(R.id.tvFinish).text =
                getString(R.string.retry)
            requireView().findViewById<TextView>(R.id.tvResultHeading).text =
                getString(R.string.uh_sorry)
            requireView().findViewById<TextView>(R.id.tvResult).text =
                viewModel.quizItem.retryContent
        } else {
            requireView().findViewById<LottieAnimationView>(R.id.lavResult)
                .setAnimation("quiz_success.json")
            requireView().findViewById<LottieAnimationView>(R.id.lavResult).playAnimation()
            requireView().findViewById<TextView>(R.id.tvResultHeading).text =
                getString(R.string.awesome)
            requireView().findViewById<TextView>(R.id.tvResult).text =
                viewModel.quizItem.successContent
            // Passed quiz: hides the button once the retries are used up, for example retryNumber
            // 3 with totalRetry 3.
            if ((viewModel.quizItem.retryNumber >= viewModel.quizItem.totalRetry)) {
                requireView().findViewById<TextView>(R.id.tvFinish).setGone()
            }
        }
        // The fragment is the listener in both branches, and onClick tells the two paths apart
        // with isQuizPassed.
        requireView().findViewById<TextView>(R.id.tvFinish).setOnClickListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_quiz_result, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Resets the scroll to the top whenever the fragment is shown or hidden; if the view is
        // null, nothing happens.
        view?.findViewById<NestedScrollView>(R.id.nsw)?.scrollTo(0, 0)
    }

    override fun onClick(v: View?) {
        if (v!!.id == requireView().findViewById<TextView>(R.id.tvFinish).id) {
            // Disables the button for 2000 ms so that quick repeated taps cannot start a second
            // submission.
            requireView().findViewById<TextView>(R.id.tvFinish).disableForDuration(2000L)
            if (!viewModel.isQuizPassed()) {
                // The fragment is the lifecycle owner, so onSubmitResult runs for each value the
                // LiveData emits while the fragment is active.
                viewModel.fetchChapterProgress(
                    viewModel.quizItem.id,
                    viewModel.quizItem.retryNumber,
                    chapterId,
                ).observe(this, onSubmitResult())
            } else {
                // The dialog is shown unless the activity is both finishing and destroyed; a null
                // activity throws through the !! operators.
                if (!activity?.isFinishing!! || !activity?.isDestroyed!!) progressDialog.show()

                // One timestamp is shared by both calls below. The English locale keeps the digits
                // ASCII in the yyyy-MM-dd HH:mm:ss pattern.
                val finishInstance =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                        .format(System.currentTimeMillis()).toString()
                // Reads the chapter and module ids from the first question, so an empty
                // questionList throws IndexOutOfBoundsException here.
                viewModel.updateQuizEndTime(
                    viewModel.quizItem.uuxid,
                    finishInstance,
                    viewModel.questionList[0].chapterUUXID,
                    markChapterCompleted,
                    viewModel.questionList[0].moduleUUXID,
                )
                // "true" marks the attempt as passed. finishWithResult runs on any emitted value,
                // including false or null.
                viewModel.submitQuizAttempt(
                    viewModel.quizItem.id.toString(),
                    viewModel.quizItem.progressStartDate,
                    finishInstance,
                    "true",
                    viewModel.quizItem.retryNumber.toString(),
                    markChapterCompleted,
                    chapterId,
                ).observe(this) { finishWithResult() }
            }
        }
    }

    // On a failed quiz: saves the questions, moves on to the next index and closes with result -11
    private fun onSubmitResult() =
        Observer<Boolean?> {
            // Null values are ignored. A false value skips saving and submitting, but it still
            // closes the activity with -11.
            if (it != null) {
                if (it) {
                    viewModel.questionList.forEach { question ->
                        viewModel.saveQuizQuestion(
                            question.uuxid,
                            question.quizUUXID,
                            question.levelUUXID,
                            question.moduleUUXID,
                            question.chapterUUXID,
                        )
                    }

                    // The next retry index wraps around totalRetry; for example, retryNumber 1
                    // with totalRetry 3 gives 2, and retryNumber 2 gives 0.
                    val currentQuizIndex =
                        (viewModel.quizItem.retryNumber + 1) % viewModel.quizItem.totalRetry
                    viewModel.updateTrackProgress(
                        viewModel.quizItem.uuxid,
                        currentQuizIndex,
                    )
                    // The same index is sent again as the retry number of this failed attempt,
                    // which is submitted with the passed flag "false".
                    val currentIndex =
                        (viewModel.quizItem.retryNumber + 1) % viewModel.quizItem.totalRetry
                    // This LiveData is not observed, so the activity finishes without waiting for
                    // the submission.
                    viewModel.submitQuizAttempt(
                        viewModel.quizItem.id.toString(),
                        viewModel.quizItem.progressStartDate,
                        SimpleDateFormat(
                            "yyyy-MM-dd HH:mm:ss",
                            Locale.ENGLISH,
                        ).format(System.currentTimeMillis()).toString(),
                        "false",
                        currentIndex.toString(),
                        markChapterCompleted,
                        chapterId,
                    )
                }
                // Result code -11 comes without a data intent, which sets it apart from the
                // RESULT_OK exit in finishWithResult.
                requireActivity().setResult(-11)
                requireActivity().finish()
            }
        }

    /**
     * Tracks the completed quiz and finishes the activity with the lesson bundle as result
     */
    fun finishWithResult() {
        // Closes the dialog that onClick opened before submitting.
        if (!activity?.isFinishing!! || !activity?.isDestroyed!!) progressDialog.dismiss()

        // Any exception from building the properties or from tracking is swallowed, so the
        // activity still finishes.
        try {
            val props = HashMap<String, String>()
            props["id"] = this.quizId
            props["name"] = viewModel.quizItem.title

            viewModel.trackEvent(
                "Quiz completed",
                props,
            )
        } catch (e: Exception) {
        }

        // The caller gets the completion flag unchanged, the card flag from the arguments, and
        // isLessonCompleted fixed to true.
        val returnBundle =
            Bundle().apply {
                putString("markChapterCompleted", this@ResultFragment.markChapterCompleted)
                putBoolean("isCareyCardPresent", isCareyCardPresent)
                putBoolean("isLessonCompleted", true)
            }
        // The host must be a QuizActivity, or the cast throws. The host's launching intent is
        // reused as the result data with the bundle added.
        requireActivity().setResult(
            Activity.RESULT_OK,
            (activity as QuizActivity).intent.putExtra("lessonBundle", returnBundle),
        )
        requireActivity().finish()
    }

    companion object
}
