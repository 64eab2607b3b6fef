/*
 * Lists journey modules, each holding a nested horizontal chapter list. Every bind checks whether
 * an "ongoing" module's unlock date is still in the future. If it is, the bind starts a countdown
 * and passes isTimerShown = true to the nested adapter, which then renders every chapter locked.
 * When the countdown ends, notifyItemChanged rebinds the row; the date is then past, so the
 * chapters come back unlocked. Chapters come from the hosting activity's viewModel, so the given
 * context must be a JourneyLevelActivity.
 */
package elravo.care.features.home.view.homefeed.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.Date
import elravo.care.R
import elravo.care.features.home.realm.entity.ChapterEntity
import elravo.care.features.home.realm.entity.ModuleEntity
import elravo.care.features.home.utilities.CenterZoomLayoutManager
import elravo.care.features.home.view.homefeed.JourneyLevelActivity
import elravo.care.utils.logException
import elravo.care.utils.parseIsoDateFallback
import elravo.care.utils.setGone
import elravo.care.utils.setVisible
import elravo.care.utils.inflateLayout
import elravo.care.widgets.flippertext.CountDownClock

class JourneyModuleListAdapter(list: ArrayList<ModuleEntity>?, context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Reassigned on every bind, so it only refers to the adapter created most recently.
     */
    private lateinit var journeyModuleChapterAdapter: JourneyModuleChapterListAdapter
    private val moduleList = ArrayList<ModuleEntity>()
    private var mContext: Context = context

    init {
        // The list must be non-null, or construction throws; its entries are copied.
        moduleList.addAll(list!!)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val v = parent.inflateLayout(R.layout.item_module, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val holderModule = holder as ViewHolder
        val data = moduleList[position]
        var isTimerShown = false
        try {
            // A recycled holder may still have a countdown from an earlier bind, so it is reset
            // before reuse. Failures are logged and ignored.
            holderModule.timerProgramCountdown?.resetCountdownTimer()
        } catch (e: Exception) {
            e.logException()
        }
        holderModule.tvModule.text = mContext.getString(R.string.module) + " " + (position + 1).toString()
        // Hidden by default; it becomes visible only when the unlock date is still ahead.
        holderModule.timerProgramCountdown.setGone()
        if (data.progress_status == "ongoing") {
            // Only ongoing modules with a non-empty x_unlock_date can be time-locked; any other
            // status keeps the timer hidden.
            if (!data.x_unlock_date.isNullOrEmpty()) {
                val timeDate =
                    parseIsoDateFallback(data.x_unlock_date)
                // Example: an unlock date 90 seconds ahead gives startCountDown(90000), since
                // Date.time is in milliseconds. The label becomes the locked string followed by
                // the number, with no space.
                if (Date().before(timeDate)) {
                    holderModule.tvModule.text = mContext.getString(R.string.locked) + (position + 1).toString()
                    holderModule.timerProgramCountdown.setVisible()
                    holderModule.timerProgramCountdown.startCountDown(timeDate.time - Date().time)
                    isTimerShown = true
                } else {
                    holderModule.timerProgramCountdown.setGone()
                }
            }
        }

        // The cast throws if the viewModel's result is not an ArrayList, and uuxid must be
        // non-null. The list is also stored as tvModule's tag.
        val chapters =
            (mContext as JourneyLevelActivity).viewModel.getChaptersForModule(data.uuxid!!) as ArrayList<ChapterEntity>
        holderModule.tvModule.tag = chapters
        holderModule.tvChapterCount.text = data.chapter_count.toString() + " " + mContext.getString(R.string.lessons)
        // Each bind builds a fresh layout manager, chapter adapter and snap helper;
        // LinearSnapHelper makes a fling settle on the nearest card.
        val llmHorizontal = CenterZoomLayoutManager(holderModule.view.context)
        journeyModuleChapterAdapter =
            JourneyModuleChapterListAdapter(
                chapters,
                mContext as JourneyLevelActivity,
                isTimerShown,
            )
        holderModule.rvChapter.layoutManager = llmHorizontal
        holderModule.rvChapter.adapter = journeyModuleChapterAdapter
        LinearSnapHelper().attachToRecyclerView(holderModule.rvChapter)
        holderModule.timerProgramCountdown.setCountdownCallBack(
            object : CountDownClock.CountdownCallBack {
                override fun onCountdownTick() {
                    // Nothing to do here
                }

                // Rebinding the row recomputes everything. Because Date() is no longer before the
                // unlock date, isTimerShown stays false and the nested adapter unlocks chapters
                // that have progress. The position used is the one captured at bind time.
                override fun onCountdownFinished() {
                    isTimerShown = false
                    holderModule.tvModule.text = mContext.getString(R.string.module) + " " + (position + 1).toString()
                    holderModule.timerProgramCountdown.setGone()
                    try {
                        holderModule.timerProgramCountdown.resetCountdownTimer()
                    } catch (e: Exception) {
                        e.logException()
                    }
                    this@JourneyModuleListAdapter.notifyItemChanged(position)
                }
            },
        )
    }

    override fun getItemCount(): Int {
        return moduleList.size
    }

    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        var tvModule = view.findViewById<TextView>(R.id.tvModule)
        var rvChapter = view.findViewById<RecyclerView>(R.id.rvChapter)
        var tvChapterCount = view.findViewById<TextView>(R.id.tvChapterCount)
        var timerProgramCountdown = view.findViewById<CountDownClock>(R.id.timerProgramCountdown)
    }
}
