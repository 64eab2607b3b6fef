/*
 * Shows each LevelEntity as a journey card in a RecyclerView and picks one of three looks per card
 * from its progress_status and its first module's x_unlock_date: open, counting down to unlock, or
 * locked. setLevelList fills the shared levelList, and onBindViewHolder sets view visibility and
 * loads the level image through Glide. ChapterViewHolder owns a CountDownClock whose finish
 * callback switches the card to the open look and reloads the image. Its click handler either
 * opens JourneyLevelActivity through the fragment or shakes the lock. Binding, the countdown
 * callback and clicks all read levelList by adapter position, so they depend on that list matching
 * what the RecyclerView shows.
 */
package elravo.care.features.home.view.homefeed.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import elravo.care.R
import elravo.care.analytics.ElravoAnalytics
import elravo.care.features.home.realm.entity.LevelEntity
import elravo.care.features.home.view.homefeed.JourneyLevelActivity
import elravo.care.features.home.view.homefeed.fragments.HomeParentFragment
import elravo.care.utils.disableShortly
import elravo.care.utils.inflateLayout
import elravo.care.utils.logException
import elravo.care.utils.parseIsoDateFallback
import elravo.care.utils.setGone
import elravo.care.utils.setInvisible
import elravo.care.utils.setVisible
import elravo.care.utils.vibrateAndShake
import elravo.care.widgets.flippertext.CountDownClock
import java.util.Date
import java.util.Locale

/**
 * homeParentActivity is used only to start the level screen for a result; mContext is used only to
 * build the level label text.
 */
class JourneyListAdapter(
    private var homeParentActivity: HomeParentFragment,
    private var mContext: Context?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for every row, created empty on first use; only setLevelList changes its
     * contents.
     */
    private val levelList: ArrayList<LevelEntity> by lazy { arrayListOf() }

    /**
     * Copies the given levels into levelList in place of the old ones, then redraws every row with
     * notifyDataSetChanged; an empty list clears the feed.
     */
    fun setLevelList(levels: List<LevelEntity>) {
        levelList.clear()
        levelList.addAll(levels)
        notifyDataSetChanged()
    }

    /**
     * There is a single view type, so every row inflates item_journey_list without attaching it to
     * the parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = parent.inflateLayout(R.layout.item_journey_list, false)
        return ChapterViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vhItem = holder as ChapterViewHolder
        var isLocked = false
        val level = levelList[position]
        vhItem.tvJourneyTitle.text = level.title
        // The label is the localized string plus the one-based position, so the row at position 2
        // ends with " 3".
        vhItem.tvJourneyLevelNumber.text = mContext?.getString(R.string.journey_00_level) +
            " ${position + 1}".lowercase(Locale.getDefault())
        // A recycled holder may still be running a countdown for the level it showed before, so
        // its clock is reset before a new state is chosen; any exception here is ignored.
        try {
            if (vhItem.timerProgramCountdown != null)
                vhItem.timerProgramCountdown.resetCountdownTimer()
        } catch (e: Exception) {
        }
        // Only the exact strings "completed" and "ongoing" get their own branch; any other value,
        // null included, falls to the locked look.
        when (level.progress_status) {
            "completed" -> {
                vhItem.tvJourneyTitle.setVisible()
                vhItem.tvJourneyLevelNumber.setVisible()
                vhItem.tvJourneyLevelNumberLocked.setGone()
                vhItem.timerProgramCountdown.setGone()
                vhItem.ivLock.visibility = View.GONE
                vhItem.flLock.visibility = View.GONE
                vhItem.flImageFade.visibility = View.GONE
                vhItem.ivJourney.visibility = View.VISIBLE
                vhItem.ivDailyGoalsAdd1.visibility = View.VISIBLE
            }
            "ongoing" -> {
                // Without modules there is nothing to show for this level
                if (level.module_data.isNullOrEmpty()) return
                // Only the first module decides whether a countdown is shown; if its status is not
                // "ongoing", the card gets the open look.
                if (level.module_data[0]?.progress_status == "ongoing") {
                    val x_unlock = level.module_data[0].x_unlock_date
                    if (!x_unlock.isNullOrEmpty()) {
                        val x_unlock_date = parseIsoDateFallback(x_unlock)
                        // If the unlock time is still ahead, the card counts down; for example, an
                        // unlock date one hour away takes this branch.
                        if (Date().before(x_unlock_date)) {
                            isLocked = true

                            // Configure Views for Countdown State
                            vhItem.tvJourneyTitle.setInvisible()
                            vhItem.tvJourneyLevelNumber.setGone()
                            vhItem.tvJourneyLevelNumberLocked.setVisible()
                            vhItem.tvJourneyLevelNumberLocked.text = "unlocking level ${position + 1}".lowercase(Locale.getDefault())
                            vhItem.tvJourneyLevelNumberLocked.setTextColor(Color.parseColor("#f7cc66"))
                            vhItem.tvJourneyLevelNumberLocked.elevation = 15F.toFloat()
                            vhItem.timerProgramCountdown.setVisible()
                            vhItem.ivDailyGoalsAdd1.visibility = View.GONE
                            vhItem.ivLock.visibility = View.VISIBLE
                            vhItem.flLock.visibility = View.VISIBLE
                            vhItem.flImageFade.visibility = View.VISIBLE
                            vhItem.ivJourney.visibility = View.INVISIBLE

                            // Passes the milliseconds left until unlock, so an unlock 90 seconds
                            // away starts the clock at 90000.
                            vhItem.timerProgramCountdown.startCountDown(x_unlock_date.time - Date().time)
                        } else {
                            // Configure Views for Unlocked State
                            vhItem.tvJourneyLevelNumber.setVisible()
                            vhItem.tvJourneyLevelNumberLocked.setGone()
                            vhItem.ivDailyGoalsAdd1.visibility = View.VISIBLE
                            vhItem.ivLock.visibility = View.GONE
                            vhItem.flLock.visibility = View.GONE
                            vhItem.flImageFade.visibility = View.GONE
                            vhItem.ivJourney.visibility = View.VISIBLE
                            vhItem.tvJourneyTitle.setVisible()
                            vhItem.timerProgramCountdown.setGone()
                            vhItem.tvJourneyLevelNumber.setTextColor(Color.parseColor("#99FFFFFF"))
                            vhItem.tvJourneyLevelNumber.elevation = 10F.toFloat()
                            vhItem.tvJourneyLevelNumber.text = mContext?.getString(R.string.journey_00_level) +
                                " ${position + 1}".lowercase(Locale.getDefault())
                        }
                    } else {
                        // An ongoing first module with no unlock date shows the image and hides
                        // the lock overlay; the text views keep their earlier visibility.
                        vhItem.ivLock.visibility = View.GONE
                        vhItem.flLock.visibility = View.GONE
                        vhItem.ivDailyGoalsAdd1.visibility = View.VISIBLE
                        vhItem.flImageFade.visibility = View.GONE
                        vhItem.ivJourney.visibility = View.VISIBLE
                    }
                } else {
                    vhItem.ivLock.visibility = View.GONE
                    vhItem.flLock.visibility = View.GONE
                    vhItem.ivDailyGoalsAdd1.visibility = View.VISIBLE
                    vhItem.flImageFade.visibility = View.GONE
                    vhItem.ivJourney.visibility = View.VISIBLE
                }
            }
            else -> {
                // Any other state shows the locked UI
                vhItem.ivLock.visibility = View.VISIBLE
                vhItem.flLock.visibility = View.VISIBLE
                vhItem.flImageFade.visibility = View.VISIBLE
                vhItem.ivJourney.visibility = View.INVISIBLE
                vhItem.ivDailyGoalsAdd1.visibility = View.GONE
            }
        }

        // The image URL is built from the level's image_media path. Each listener returns false,
        // so Glide still puts the bitmap into ivJourney itself.
        Glide.with(vhItem.view.context)
            .asBitmap()
            .load("https://media-bucket.example/${level.image_media?.path}")
            .listener(object : RequestListener<Bitmap?> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap?>?,
                    isFirstResource: Boolean,
                ): Boolean {
                    // A failed load shows the exception message in a short toast.
                    Toast.makeText(vhItem.view.context, e!!.message, Toast.LENGTH_SHORT).show()
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap?>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean,
                ): Boolean {
                    // Card changes are posted to the UI thread. position is the value captured at
                    // bind time.
                    ThreadUtils.runOnUiThread {
                        vhItem.ivJourney.setImageBitmap(resource)
                        if (position == 0) {
                            // Only the first card gets a 30F corner radius and the "imageJourney"
                            // transition name, so just one card carries that name.
                            vhItem.cvJourney.radius = 30F
                            vhItem.cvJourney.transitionName = "imageJourney"
                        } else {
                            // Other cards get back the radius read from the layout, which undoes a
                            // 30F set while this holder showed position 0.
                            vhItem.cvJourney.radius = vhItem.cvJourneyRadius
                            vhItem.cvJourney.transitionName = null
                        }

                        // The lock tap listener is attached only after the image loads; tapping
                        // the lock gives shake feedback.
                        vhItem.ivLock.setOnClickListener {
                            vhItem.ivLock.vibrateAndShake()
                        }
                    }
                    return false
                }
            }).into(vhItem.ivJourney)
    }

    /**
     * Inner class, so it can read levelList and mContext from the adapter.
     */
    inner class ChapterViewHolder(val view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {

        val tvJourneyLevelNumber = view.findViewById<TextView>(R.id.tvJourneyLevelNumber)
        val tvJourneyTitle = view.findViewById<TextView>(R.id.tvJourneyTitle)
        val tvJourneyLevelNumberLocked = view.findViewById<TextView>(R.id.tvJourneyLevelNumberLocked)
        val ivJourney = view.findViewById<ImageView>(R.id.ivJourney)
        val cvJourney = view.findViewById<CardView>(R.id.cvLevel)
        /**
         * Read once when the holder is created, before any bind changes it, so it holds the
         * layout's default radius.
         */
        val cvJourneyRadius = cvJourney.radius
        val ivLock = view.findViewById<ImageView>(R.id.ivLock)
        val flLock = view.findViewById<FrameLayout>(R.id.flLock)
        val flImageFade = view.findViewById<FrameLayout>(R.id.imageFade)
        val timerProgramCountdown = view.findViewById<CountDownClock>(R.id.timerProgramCountdown)
        val ivDailyGoalsAdd1 = view.findViewById<ImageView>(R.id.ivDailyGoals)

        init {
            view.setOnClickListener(this)
            // Registered once per holder, so it acts on whichever level the holder shows when the
            // clock finishes.
            timerProgramCountdown.setCountdownCallBack(object : CountDownClock.CountdownCallBack {
                override fun onCountdownFinished() {
                    try {
                        ivLock.visibility = View.GONE
                        flLock.visibility = View.GONE
                        flImageFade.visibility = View.GONE
                        ivJourney.visibility = View.VISIBLE
                        tvJourneyTitle.setVisible()
                        tvJourneyLevelNumberLocked.setGone()
                        timerProgramCountdown.setGone()
                        tvJourneyLevelNumber.setVisible()
                        tvJourneyLevelNumber.setTextColor(Color.parseColor("#99FFFFFF"))
                        tvJourneyLevelNumber.elevation = 10F.toFloat()
                        // Uses adapterPosition at finish time, not the position from the last
                        // bind.
                        tvJourneyLevelNumber.text = mContext?.getString(R.string.journey_00_level) +
                            " ${adapterPosition + 1}".lowercase(Locale.getDefault())
                        try {
                            timerProgramCountdown.resetCountdownTimer()
                        } catch (e: Exception) {
                            e.logException()
                        }

                        // If the holder is detached, adapterPosition is NO_POSITION and the list
                        // index throws; the outer catch logs that under "TIMER".
                        Glide.with(view.context)
                            .asBitmap()
                            .load("https://media-bucket.example/${levelList[adapterPosition].image_media?.path}")
                            .listener(object : RequestListener<Bitmap?> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Bitmap?>?,
                                    isFirstResource: Boolean,
                                ): Boolean {
                                    Toast.makeText(view.context, e!!.message, Toast.LENGTH_SHORT).show()
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Bitmap?,
                                    model: Any?,
                                    target: Target<Bitmap?>?,
                                    dataSource: DataSource?,
                                    isFirstResource: Boolean,
                                ): Boolean {
                                    ThreadUtils.runOnUiThread {
                                        ivJourney.setImageBitmap(resource)
                                        // Only position 0 has its radius and transition name set
                                        // here; other cards keep their current values.
                                        if (adapterPosition == 0) {
                                            cvJourney.radius = 30F
                                            cvJourney.transitionName = "imageJourney"
                                        }

                                        ivLock.setOnClickListener {
                                            ivLock.vibrateAndShake()
                                        }
                                    }
                                    return false
                                }
                            }).into(ivJourney)
                    } catch (ex: Exception) {
                        Log.e("TIMER", Log.getStackTraceString(ex))
                    }
                }

                override fun onCountdownTick() {
                }
            })
        }

        override fun onClick(v: View?) {
            // NO_POSITION means the holder is no longer tied to a row, for example during removal,
            // so the tap is ignored.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            // The level opens only when it has a non-null status and its countdown is not on
            // screen; a null status or a visible countdown shakes the lock instead. isShown also
            // counts hidden ancestor views.
            if (levelList[adapterPosition].progress_status != null && !timerProgramCountdown.isShown) {
                v?.disableShortly()
                try {
                    // Analytics errors are logged and do not stop the level screen from opening.
                    val bundle = HashMap<String, Any>()
                    bundle["id"] = levelList[adapterPosition].id
                    bundle["name"] = levelList[adapterPosition].title
                    ElravoAnalytics().trackEvent("Level viewed", bundle, true)
                } catch (e: Exception) {
                    e.logException()
                }

                // Copies module_data into an ArrayList, which JourneyLevelActivity.createIntent
                // receives.
                val listOfModule = ArrayList(levelList[adapterPosition].module_data)
                // Started from the fragment with request code 400, so the result goes back to the
                // fragment.
                homeParentActivity.startActivityForResult(JourneyLevelActivity.createIntent(
                    view.context,
                    listOfModule,
                    levelList[adapterPosition].title,
                    adapterPosition,
                ), 400, null)
            } else {
                ivLock.vibrateAndShake()
            }
        }
    }

    /**
     * One row per entry in levelList.
     */
    override fun getItemCount(): Int {
        return levelList.size
    }
}
