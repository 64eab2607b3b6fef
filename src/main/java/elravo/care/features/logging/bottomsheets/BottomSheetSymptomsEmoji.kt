/*
 * Steps a user through a list of symptom entries one at a time inside a bottom sheet dialog,
 * showing each entry's localized title above five severity choices with emoji. The view inflates
 * its layout into itself, becomes the dialog's content, and renders the entry at currentPosition
 * through populateItem, which dims every choice except the one matching the saved value. Tapping a
 * choice writes its value into the current entity and passes the whole list to the listener. Back
 * and the companion's showNextMood move currentPosition, slide the title and choice row out,
 * repopulate, then slide them back in. Moving before the first entry or past the last cancels the
 * dialog.
 */
package elravo.care.features.logging.bottomsheets

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.util.DisplayMetrics
import android.util.SparseArray
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.emoji.text.EmojiCompat
import androidx.emoji.widget.EmojiTextView
import app.clicks.MultiClickListener
import app.navigation.OptionHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import elravo.care.R
import elravo.care.features.diary.network.DiaryConsolidatedResponse
import elravo.care.features.home.realm.entity.DiaryConditionChildEntity
import elravo.care.features.logging.adapter.SymptomsListAdapter
import elravo.care.features.logging.success.MoodEnumSymptoms
import elravo.care.features.logging.success.enum_.SmileysEnumSymptoms
import elravo.care.utils.findActivity

/**
 * Takes the adapter's view holder as its listener, so that holder must implement
 * SymptomsEmojiBottomSheetListener; currentPosition must be a valid index into itemList, because
 * init renders that entry straight away.
 */
@SuppressLint("ViewConstructor")
class BottomSheetSymptomsEmoji(
    context: Context,
    symptomsEmojiBottomSheetListener: SymptomsListAdapter.ViewHolder,
    currentPosition: Int,
    itemList: List<DiaryConditionChildEntity>,
    languageId: String
) :
    FrameLayout(context), DialogInterface.OnCancelListener, View.OnClickListener {

    /**
     * Holds a new list of the same entity objects passed in, so value writes made in onClick also
     * show up in the caller's entities.
     */
    private val mItemList = ArrayList<DiaryConditionChildEntity>()

    /**
     * Last tapped severity; it starts at DEFAULT and is not reset when the sheet moves to another
     * entry.
     */
    private var selectedMood = MoodEnumSymptoms.DEFAULT

    /**
     * Maps keys 0 to 4 to the five choice rows and is rebuilt by each populateItem, so
     * highlightMood must not run before the first one, which init ensures by populating before
     * setting listeners.
     */
    private lateinit var moodViewArray: SparseArray<ConstraintLayout>

    private val mBottomSheetDialog = BottomSheetDialog(context)

    /**
     * Index of the entry shown; the private setter is still reachable from the companion's
     * showNextMood, and after a cancel the value stays at -1 or at the list size.
     */
    var currentPosition: Int = currentPosition
        private set

    private val symptomsEmojiBottomSheetListener: SymptomsEmojiBottomSheetListener =
        symptomsEmojiBottomSheetListener

    /**
     * Lookup cache for findCachedView, keyed by view ID.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    init {
        mItemList.addAll(itemList)

        // Inflating with this view as root attaches the layout's children directly to it, so
        // findViewById on this view finds them.
        View.inflate(context, R.layout.bottom_sheet_symptoms_emoji, this)
        mBottomSheetDialog.setContentView(this)

        // Clears the sheet container's own background so that the layout's background shows
        // through.
        mBottomSheetDialog.window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.setBackgroundResource(android.R.color.transparent)

        mBottomSheetDialog.setOnCancelListener(this)

        (parent as? View)?.let {
            // If the view has a parent once it is the dialog content, that parent's bottom sheet
            // behaviour gets a peek height of 80% of the screen height; for example, a display
            // 2000 px tall gives 1600 px.
            BottomSheetBehavior.from(it).apply {
                val displayMetrics = DisplayMetrics()
                (context.findActivity() as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
                val maxHeight = (displayMetrics.heightPixels * 0.8f).toInt()
                peekHeight = maxHeight
            }
        }

        // Renders the starting entry before any listeners are attached, which also fills
        // moodViewArray.
        populateItem(currentPosition, languageId)

        (findCachedView(R.id.btnNext) as TextView).setOnClickListener(MultiClickListener(this, itemList, languageId, 6))

        (findCachedView(R.id.tvBack) as TextView).setOnClickListener {
            // Decrements first, so from position 0 the value becomes -1 and the dialog is
            // cancelled instead of showing an entry.
            if (--this.currentPosition < 0) {
                mBottomSheetDialog.cancel()
            } else {
                // Slides the title and choice row right by the row's width over 100 ms; fillAfter
                // keeps them off screen until the new content is in place.
                val slideLeft = TranslateAnimation(
                    0.0f,
                    findCachedView(R.id.layoutMoodEmojis)!!.width.toFloat(),
                    0.0f,
                    0.0f
                )
                slideLeft.duration = 100
                slideLeft.fillAfter = true

                (findCachedView(R.id.tvTitle) as TextView).startAnimation(slideLeft)

                // The listener goes on the shared animation before the row starts it; the title
                // has already started it just above, so both views move together.
                slideLeft.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(p0: Animation?) {
                    }

                    override fun onAnimationEnd(p0: Animation?) {
                        // Swaps in the new content while both views are hidden, then brings them
                        // back from the left edge to their resting place.
                        populateItem(this@BottomSheetSymptomsEmoji.currentPosition, languageId)

                        val slideRight = TranslateAnimation(
                            -((findCachedView(R.id.layoutMoodEmojis)!!.width).toFloat()),
                            0.0f,
                            0.0f,
                            0.0f
                        )

                        slideRight.duration = 100
                        slideRight.fillAfter = true

                        (findCachedView(R.id.tvTitle) as TextView).startAnimation(slideRight)
                        findCachedView(R.id.layoutMoodEmojis)!!.startAnimation(slideRight)
                    }

                    override fun onAnimationRepeat(p0: Animation?) {
                    }
                })

                findCachedView(R.id.layoutMoodEmojis)!!.startAnimation(slideLeft)
            }
        }

        initViews()
        setListeners()
    }

    /**
     * Labels the five choices from the string resources held in the MoodEnumSymptoms titles, in
     * order from NONE to EXTREME.
     */
    private fun initViews() {
        with(context) {
            (findCachedView(R.id.txtvMoodFirst) as TextView).text = getString(MoodEnumSymptoms.NONE.title)
            (findCachedView(R.id.txtvMoodSecond) as TextView).text = getString(MoodEnumSymptoms.MILD.title)
            (findCachedView(R.id.txtvMoodThird) as TextView).text = getString(MoodEnumSymptoms.MODERATE.title)
            (findCachedView(R.id.txtvMoodFourth) as TextView).text = getString(MoodEnumSymptoms.SEVERE.title)
            (findCachedView(R.id.txtvMoodFifth) as TextView).text = getString(MoodEnumSymptoms.EXTREME.title)
        }
    }

    /**
     * Routes taps on all five choice rows to onClick, which tells them apart by comparing the
     * clicked view with each cached row.
     */
    private fun setListeners() {
        (findCachedView(R.id.cnslMoodFirst) as ConstraintLayout).setOnClickListener(this@BottomSheetSymptomsEmoji)
        (findCachedView(R.id.cnslMoodSecond) as ConstraintLayout).setOnClickListener(this@BottomSheetSymptomsEmoji)
        (findCachedView(R.id.cnslMoodThird) as ConstraintLayout).setOnClickListener(this@BottomSheetSymptomsEmoji)
        (findCachedView(R.id.cnslMoodFourth) as ConstraintLayout).setOnClickListener(this@BottomSheetSymptomsEmoji)
        (findCachedView(R.id.cnslMoodFifth) as ConstraintLayout).setOnClickListener(this@BottomSheetSymptomsEmoji)
    }

    /**
     * The sheet only appears after this call; construction alone just builds it.
     */
    fun showDialog() {
        mBottomSheetDialog.show()
    }

    /**
     * Shows the entry at index: its title, the highlight for its saved value, and the five emoji.
     */
    private fun populateItem(index: Int, languageId: String) {
        val item = mItemList[index]
        // Starts from the plain title and swaps in any translation whose languageId matches. The
        // loop does not stop early, so with duplicate matches the last one wins. If the JSON
        // yields null, the plain title stays.
        var label = item.title
        var mTypeChildToken = object : TypeToken<ArrayList<DiaryConsolidatedResponse.Data.LogData.LanguageTranslation>>() {}.type
        val translations = Gson().fromJson(
            item.languageTranslation,
            mTypeChildToken
        ) as ArrayList<DiaryConsolidatedResponse.Data.LogData.LanguageTranslation>?
        if (translations != null) {
            for (translation in translations) {
                if (translation.languageId == languageId) {
                    label = translation.title
                }
            }
        }

        (findCachedView(R.id.tvTitle) as TextView).text = label

        // The highlight reads the entry at currentPosition rather than index; both callers pass
        // currentPosition, so the two agree.
        val savedValue = mItemList[currentPosition].value

        // A fresh array is built each time. Choice i gets full opacity only when the saved value
        // equals its mood's value, so a value matching none of the five leaves all five dimmed at
        // 0.5.
        moodViewArray = SparseArray()
        for (i in 0 until 5) {
            when (i) {
                0 -> {
                    moodViewArray.put(i, findCachedView(R.id.cnslMoodFirst) as ConstraintLayout)
                    if (savedValue != MoodEnumSymptoms.NONE.value) {
                        (findCachedView(R.id.cnslMoodFirst) as ConstraintLayout).alpha = 0.5F
                    } else {
                        (findCachedView(R.id.cnslMoodFirst) as ConstraintLayout).alpha = 1F
                    }
                }

                1 -> {
                    moodViewArray.put(i, findCachedView(R.id.cnslMoodSecond) as ConstraintLayout)
                    if (savedValue != MoodEnumSymptoms.MILD.value) {
                        (findCachedView(R.id.cnslMoodSecond) as ConstraintLayout).alpha = 0.5F
                    } else {
                        (findCachedView(R.id.cnslMoodSecond) as ConstraintLayout).alpha = 1F
                    }
                }

                2 -> {
                    moodViewArray.put(i, findCachedView(R.id.cnslMoodThird) as ConstraintLayout)
                    if (savedValue != MoodEnumSymptoms.MODERATE.value) {
                        (findCachedView(R.id.cnslMoodThird) as ConstraintLayout).alpha = 0.5F
                    } else {
                        (findCachedView(R.id.cnslMoodThird) as ConstraintLayout).alpha = 1F
                    }
                }

                3 -> {
                    moodViewArray.put(i, findCachedView(R.id.cnslMoodFourth) as ConstraintLayout)
                    if (savedValue != MoodEnumSymptoms.SEVERE.value) {
                        (findCachedView(R.id.cnslMoodFourth) as ConstraintLayout).alpha = 0.5F
                    } else {
                        (findCachedView(R.id.cnslMoodFourth) as ConstraintLayout).alpha = 1F
                    }
                }

                4 -> {
                    moodViewArray.put(i, findCachedView(R.id.cnslMoodFifth) as ConstraintLayout)
                    if (savedValue != MoodEnumSymptoms.EXTREME.value) {
                        (findCachedView(R.id.cnslMoodFifth) as ConstraintLayout).alpha = 0.5F
                    } else {
                        (findCachedView(R.id.cnslMoodFifth) as ConstraintLayout).alpha = 1F
                    }
                }
            }
        }

        // Emoji are set only once EmojiCompat is initialized, and a new callback is registered on
        // every populateItem.
        EmojiCompat.get().registerInitCallback(object : EmojiCompat.InitCallback() {
            override fun onInitialized() {
                // Each of the five smiley constants is handed, with its emoji view, to
                // OptionHelper.setSmiley in the same order as the labels.
                SmileysEnumSymptoms.NONE.let { smileys ->
                    OptionHelper.setSmiley(
                        smileys,
                        EmojiCompat.get(),
                        findCachedView(R.id.txtvEmojiFirst) as EmojiTextView
                    )
                }

                SmileysEnumSymptoms.MILD.let { smileys ->
                    OptionHelper.setSmiley(
                        smileys,
                        EmojiCompat.get(),
                        findCachedView(R.id.txtvEmojiSecond) as EmojiTextView
                    )
                }

                SmileysEnumSymptoms.MODERATE.let { smileys ->
                    OptionHelper.setSmiley(
                        smileys,
                        EmojiCompat.get(),
                        findCachedView(R.id.txtvEmojiThird) as EmojiTextView
                    )
                }

                SmileysEnumSymptoms.SEVERE.let { smileys ->
                    OptionHelper.setSmiley(
                        smileys,
                        EmojiCompat.get(),
                        findCachedView(R.id.txtvEmojiFourth) as EmojiTextView
                    )
                }

                SmileysEnumSymptoms.EXTREME.let { smileys ->
                    OptionHelper.setSmiley(
                        smileys,
                        EmojiCompat.get(),
                        findCachedView(R.id.txtvEmojiFifth) as EmojiTextView
                    )
                }
            }
        })
    }

    companion object {
        /**
         * Next: moves to the following symptom, or closes the sheet after the last one.
         */
        @JvmStatic
        fun showNextMood(sheet: BottomSheetSymptomsEmoji, items: List<*>, languageId: String) {
            // Increments first and compares with the size of items, not the sheet's own list; with
            // 3 items, moving on from position 2 makes it 3 and cancels the dialog.
            if (++sheet.currentPosition == items.size) {
                sheet.mBottomSheetDialog.cancel()
            } else {
                // Mirrors the back animation in the other direction: out to the left by the row's
                // width, then in from the right after repopulating.
                val slideLeft = TranslateAnimation(
                    0.0f,
                    -(sheet.findCachedView(R.id.layoutMoodEmojis)!!.width).toFloat(),
                    0.0f,
                    0.0f
                )

                slideLeft.duration = 100
                slideLeft.fillAfter = true

                (sheet.findCachedView(R.id.tvTitle) as TextView).startAnimation(slideLeft)

                slideLeft.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(p0: Animation?) {
                    }

                    override fun onAnimationEnd(p0: Animation?) {
                        sheet.populateItem(sheet.currentPosition, languageId)

                        val slideRight = TranslateAnimation(
                            (sheet.findCachedView(R.id.layoutMoodEmojis)!!.width).toFloat(),
                            0.0f,
                            0.0f,
                            0.0f
                        )

                        slideRight.duration = 100
                        slideRight.fillAfter = true

                        (sheet.findCachedView(R.id.tvTitle) as TextView).startAnimation(slideRight)
                        sheet.findCachedView(R.id.layoutMoodEmojis)!!.startAnimation(slideRight)
                    }

                    override fun onAnimationRepeat(p0: Animation?) {
                    }
                })

                sheet.findCachedView(R.id.layoutMoodEmojis)!!.startAnimation(slideLeft)
            }
        }
    }

    /**
     * Sets full opacity on the row whose key equals mood.position and dims the others, so
     * MoodEnumSymptoms positions must line up with the keys 0 to 4 used in populateItem.
     */
    private fun highlightMood(mood: MoodEnumSymptoms) {
        for (i in 0 until moodViewArray.size()) {
            val key = moodViewArray.keyAt(i)
            val view = moodViewArray.valueAt(i)
            if (key == mood.position) {
                view.alpha = 1f
            } else {
                view.alpha = 0.5f
            }
        }
    }

    /**
     * Registered in init as the dialog's cancel listener, so cancelling from back or next runs no
     * further code here.
     */
    override fun onCancel(dialog: DialogInterface?) {
    }

    /**
     * Tapping a choice highlights it, stores its value on the current entity and passes the whole
     * list to the listener, so each tap is reported at once without a separate confirm step.
     */
    override fun onClick(v: View?) {
        if (v == findCachedView(R.id.cnslMoodFirst)) {
            selectedMood = MoodEnumSymptoms.NONE
            highlightMood(selectedMood)
        } else if (v == findCachedView(R.id.cnslMoodSecond)) {
            selectedMood = MoodEnumSymptoms.MILD
            highlightMood(selectedMood)
        } else if (v == findCachedView(R.id.cnslMoodThird)) {
            selectedMood = MoodEnumSymptoms.MODERATE
            highlightMood(selectedMood)
        } else if (v == findCachedView(R.id.cnslMoodFourth)) {
            selectedMood = MoodEnumSymptoms.SEVERE
            highlightMood(selectedMood)
        } else if (v == findCachedView(R.id.cnslMoodFifth)) {
            selectedMood = MoodEnumSymptoms.EXTREME
            highlightMood(selectedMood)
        }

        // Runs after the branch chain whichever row matched, writing selectedMood to the entry at
        // currentPosition.
        mItemList[currentPosition].value = selectedMood.value

        symptomsEmojiBottomSheetListener.onSymptomsSelected(mItemList)
    }

    /**
     * Returns the cached view when present; otherwise it looks the view up and caches only a
     * non-null result, so a missing ID is searched again on every call, and callers that cast or
     * use !! fail at that point.
     */
    fun findCachedView(viewId: Int): View? {
        var view = viewCache[viewId]
        if (view == null) {
            view = findViewById(viewId)
            if (view != null) {
                viewCache[viewId] = view
            }
        }
        return view
    }
}
