/*
 * Shows a chapter-unlocked message built from the chpaterNumber string extra, then closes itself
 * shortly after it becomes visible. onCreate fills in the text once, and onResume schedules the
 * finish, so the screen stays up for about 500 ms after each resume.
 */
package elravo.care.features.home.view.homefeed

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import com.airbnb.lottie.LottieAnimationView
import dagger.hilt.android.AndroidEntryPoint
import elravo.care.R
import elravo.care.utils.capitalizeWords

@AndroidEntryPoint
class ChapterUnlockActivity : Hilt_ChapterUnlockActivity<HomeViewModel>(){

    private val viewModelObj: HomeViewModel by viewModels<HomeViewModel>()

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState : Bundle?)
    {
        super.onCreate(savedInstanceState)
        // The key is spelled chpaterNumber, and a sender must use the same spelling; if the extra
        // is missing, null is passed as the format argument.
        val chapterNumber = intent.getStringExtra("chpaterNumber")?.capitalizeWords()
        findViewById<TextView>(R.id.tvChapterComplete).text = getString(R.string.chapter_unlocked,chapterNumber)
    }

    override fun getLayoutId(): Int = R.layout.activity_unlocked_chapter

    override fun onResume() {
        super.onResume()
        val closeButtonAction = findViewById<LottieAnimationView>(R.id.lottieChapter)
        closeButtonAction.postDelayed(Runnable {
            finish()
        },500)
    }

    companion object

}
