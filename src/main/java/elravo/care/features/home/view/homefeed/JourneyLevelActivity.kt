/*
 * Lists the modules of one journey level vertically and hands a chapter-completion result back to
 * the screen that started it. createIntent packs the module list, title and level index, and
 * onCreate reads the list and title back. When a result with request code 200 and RESULT_OK
 * arrives, onActivityResult either finishes at once with a journeyBundle, or, for the last
 * chapter, shows the blocking progress dialog and observes feed flags through MultiActionObserver.
 * finishWithChapterResult dismisses that dialog and returns the same journeyBundle shape.
 */
package elravo.care.features.home.view.homefeed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.android.synthetic.main.elravo_activity_chapter.*
import windowing.WindowSetup
import elravo.care.R
import elravo.care.features.diary.view.MultiActionObserver
import elravo.care.features.home.realm.entity.ModuleEntity
import elravo.care.features.home.view.homefeed.adapter.JourneyModuleListAdapter
import elravo.care.utils.startLoadingAnimation
import elravo.care.utils.theming.applyCardBackground

class JourneyLevelActivity : Hilt_JourneyLevelActivity<HomeViewModel>(), View.OnClickListener {

    /**
     * Built in onCreate, so touching it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var progressDialog: Dialog
    override fun getLayoutId() = R.layout.elravo_activity_chapter

    val viewModelObj by viewModels<HomeViewModel>()

    private lateinit var journeyModuleListAdapter: JourneyModuleListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Full-screen loading dialog that cannot be cancelled by touch or back, so it stays up
        // until code dismisses it.
        progressDialog = Dialog(this, R.style.FullScreenDialog)
        progressDialog.window?.apply { WindowSetup.applyScreenDialogType(0, this) }
        progressDialog.setContentView(layoutInflater.inflate(R.layout.dialog_progress, null))

        val progressImage: ImageView =
            progressDialog.findViewById<ImageView>(R.id.ivProgress)
        progressImage.startLoadingAnimation()

        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.setCancelable(false)

        tvLevelIndexToolbar.text = intent.getStringExtra("title")
        tvLevelIndexToolbar.isSelected = true
        tbHome.applyCardBackground()

        val chapters = intent.getParcelableArrayListExtra<ModuleEntity>("moduleData")

        val linearLayoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        // The moduleData extra may be missing, in which case the adapter gets an empty list rather
        // than null.
        journeyModuleListAdapter = JourneyModuleListAdapter(chapters ?: arrayListOf(), this)
        rvChapter.layoutManager = linearLayoutManager
        rvChapter.adapter = journeyModuleListAdapter


        flBack.setOnClickListener(this)
    }

    companion object {
        /**
         * The extra keys must match what onCreate reads: "moduleData" for the list and "title" for
         * the toolbar.
         */
        fun createIntent(
            context: Context,
            moduleData: ArrayList<ModuleEntity>,
            title: String,
            levelIndex: Int,
        ) = Intent(context, JourneyLevelActivity::class.java).apply {
            putParcelableArrayListExtra("moduleData", moduleData)
            putExtra("title", title)
            putExtra("levelIndex", levelIndex)
        }

        // Hides the progress dialog and returns the chapter result to the caller.
        fun finishWithChapterResult(
            activity: JourneyLevelActivity,
            isChapterCompleted: String,
        ) {
            // The dialog is dismissed only while the activity is not finishing, but the result is
            // set and finish is called in either case.
            if (!activity.isFinishing) {
                activity.progressDialog.dismiss()
            }

            val bundle = Bundle().apply {
                putString("isChapterCompleted", isChapterCompleted)
            }
            // The launch intent is reused as the result, so the caller gets back the original
            // extras alongside journeyBundle.
            activity.setResult(
                Activity.RESULT_OK,
                activity.intent.putExtra("journeyBundle", bundle),
            )
            activity.finish()
        }
    }

    /**
     * Reads chapterBundle from the returning screen and decides whether to finish now, wait on
     * feed flags, or stay open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // Other request codes and cancelled results are ignored, and this screen stays open.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            val chapterBundle = intent?.getBundleExtra("chapterBundle")

            val isChapterCompleted = chapterBundle?.getString("isChapterCompleted")
            val isCareyCardPresent = chapterBundle?.getBoolean("isCareyCardPresent", false)
            val isLastChapter = chapterBundle?.getBoolean("isLastChapter", false)

            // A card takes priority and always reports "true". Without one, any completion value
            // other than "true" (or a null one) falls through both branches, so no result is set.
            if (isCareyCardPresent == true) {
                val bundle = Bundle().apply {
                    putString("isChapterCompleted", "true")
                }
                setResult(RESULT_OK, this.intent.putExtra("journeyBundle", bundle))
                finish()
            } else if (isChapterCompleted != null && isChapterCompleted == "true") {
                // Only the last chapter waits on feed flags before returning, while earlier
                // completed chapters return immediately.
                if (isLastChapter == true) {
                    if (!isFinishing) {
                        progressDialog.show()
                    }
                    val currentModule = viewModelObj.getCurrentModule()
                    val currentModuleUuxId = currentModule.uuxid
                    val currentModuleId = currentModule.id

                    val currentLevel = viewModelObj.getCurrentLevel()
                    val currentLevelId = currentLevel.id
                    val currentLevelUuxId = currentLevel.uuxid

                    // Both uuxid values are force-unwrapped, so a null uuxid on the current level
                    // or module throws NullPointerException here, with the progress dialog still
                    // showing.
                    viewModelObj.getFeedFlags(currentLevelUuxId!!, currentModuleUuxId!!).observe(
                        this,
                        MultiActionObserver(
                            this,
                            currentModuleId,
                            currentLevelId,
                            isChapterCompleted,
                            2,
                        ),
                    )
                } else {
                    // Passes the completion string through unchanged, which is always "true" on
                    // this path.
                    val bundle = Bundle().apply {
                        putString("isChapterCompleted", isChapterCompleted)
                    }
                    setResult(RESULT_OK, this.intent.putExtra("journeyBundle", bundle))
                    finish()
                }
            }
        }
    }

    override fun onClick(view: View?) {
        // Only the back container closes the screen. Calling finish without setResult leaves the
        // caller with RESULT_CANCELED.
        if (view == flBack) {
            finish()
        }
    }
}
