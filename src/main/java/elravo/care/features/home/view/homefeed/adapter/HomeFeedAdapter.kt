/*
 * Builds and displays a mixed home feed of chapter, magazine, card and questionnaire rows in one
 * RecyclerView. updateFeed turns a HomeFeedData module into mutableChapterList. For each chapter
 * it decides whether the chapter itself, its pending card or its pending magazine appears, and it
 * puts a qualifying questionnaire first. DiffUtil or a full refresh then tells the RecyclerView
 * what changed. getItemViewType maps each element to one of seven view types, and
 * onCreateViewHolder and onBindViewHolder fill the matching inner holder. The holders' click
 * handlers read back from mutableChapterList, onGoingChapter and preferences, and hand the work to
 * the HomeFragment given through setParent.
 */
package elravo.care.features.home.view.homefeed.adapter

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

import kotlin.random.Random

import elravo.care.R
import elravo.care.analytics.ElravoAnalytics
import elravo.care.features.diary.utils.SwipeRevealLayout
import elravo.care.features.home.data.HomeFeedData
import elravo.care.features.home.data.QuestionaireResponseData
import elravo.care.features.home.realm.entity.CareyCardEntity
import elravo.care.features.home.realm.entity.ChapterEntity
import elravo.care.features.home.realm.entity.MagazineEntity
import elravo.care.features.home.view.homefeed.ChapterActivity
import elravo.care.features.home.view.homefeed.fragments.HomeFragment
import elravo.care.features.home.view.homefeed.trigger.TriggerBottomSheetWebView
import elravo.care.features.home.view.magazine.HomeFeedMagazineArticleActivity
import elravo.care.preferences.ElravoPreferences
import elravo.care.utils.disableForDuration
import elravo.care.utils.disableShortly
import elravo.care.utils.dpToPx
import elravo.care.utils.inflateLayout
import elravo.care.utils.logException
import elravo.care.utils.setGone
import elravo.care.utils.setInvisible
import elravo.care.utils.setVisible
import elravo.care.utils.theming.ThemeManager
import elravo.care.utils.theming.applyTextColor
import elravo.care.utils.vibrateAndShake
import elravo.care.widgets.NestedScrollableHost
import elravo.care.widgets.bottomsheetwebview.BottomSheetWebView

/**
 * mContext is read only for string lookups in onBindViewHolder; the peak flow row dereferences it
 * with !!, so that row needs a non-null context.
 */
class HomeFeedAdapter(private val mContext: Context?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigned anew on every updateFeed call and read by TriggerViewHolder to build its web flow;
     * being public lateinit, it stays unset until the first updateFeed.
     */
    lateinit var preferences: ElravoPreferences
    /**
     * Reassigned each time a content card is bound, so it holds the option adapter of the content
     * card bound most recently; CareyCardViewHolder reads its getRowIndex when a content card
     * completes.
     */
    private lateinit var adapter: ContantCareyCardAdapter
    /**
     * Copied in by updateFeed; while true, every chapter row is bound as locked and a tap on it
     * only shakes the lock icon.
     */
    private var isUnlockTimerShown: Boolean = false
    /**
     * The owning fragment, given through setParent; updateFeed and every click handler call into
     * it, so it must be set before the first updateFeed or any tap.
     */
    private lateinit var parent: HomeFragment
    /**
     * Every chapter of the module in server order, including ones not shown as rows; the chapter
     * number on a row is its index here plus one.
     */
    private var chapterMasterList: ArrayList<ChapterEntity> = arrayListOf()
    /**
     * Set by updateFeed to the last chapter whose status is ongoing, and all card answers are
     * saved against it. It starts as an empty ChapterEntity rather than null and keeps its old
     * value when a later feed has no ongoing chapter.
     */
    internal var onGoingChapter: ChapterEntity? = ChapterEntity()
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; the seven
     * values must stay distinct.
     */
    private val viewTypeChapter = 1
    private val viewTypeMagazine = 2
    private val viewTypeCareyCard = 3
    private val viewTypeQuestionaire = 4
    private val viewTypeCareyCardSymptoms = 5
    private val viewTypeCareyCardTrigger = 6
    private val viewTypeCareyCardPeakFlow = 7

    /**
     * Backgrounds for locked chapter rows; the init block below reorders them once per adapter, so
     * each adapter instance draws from its own order.
     */
    private var chapterImageList: ArrayList<Int> =
         ArrayList(
            listOf(
                R.drawable.drawable_lesson_background,
                R.drawable.drawable_lesson_background_2,
                R.drawable.drawable_lesson_background_3
            )
        )

    init {
        // Shuffle the list randomly
        chapterImageList.shuffle()
    }

    /**
     * The rows in display order; each element is a QuestionaireResponseData, CareyCardEntity,
     * MagazineEntity or ChapterEntity, and its class alone decides the row's view type.
     */
    internal var mutableChapterList: ArrayList<Any> = arrayListOf()

    /**
     * Returns the top row, which is the questionnaire when one was added; throws
     * IndexOutOfBoundsException while the feed is empty.
     */
    fun getFirstItem(): Any {
        return mutableChapterList[0]
    }

    /**
     * Counts only chapter and card rows, ignoring magazines and the questionnaire: one chapter
     * plus two magazines gives 1, so true, and an empty feed gives 0, also true.
     */
    fun hasAtMostOneChapterOrCard(): Boolean {
        return mutableChapterList.count { it is ChapterEntity || it is CareyCardEntity } <= 1
    }

    /**
     * Rebuilds the rows from homeFeedData. When reStart is true, every row is rebound through
     * notifyDataSetChanged; otherwise only the changes found by HomeFeedDiffCallback are
     * dispatched, which lets the RecyclerView animate them.
     */
    fun updateFeed(
        homeFeedData: HomeFeedData,
        isUnlockTimerShown: Boolean,
        reStart: Boolean
    ) {
        this.isUnlockTimerShown = isUnlockTimerShown
        // A new ElravoPreferences on every call; TriggerViewHolder reads its values from whichever
        // instance the latest call left.
        preferences = ElravoPreferences()

        // activeChapter and chapterMasterList hold the same chapter objects, so indexOf on the
        // master list finds each row's chapter during binding.
        var activeChapter = arrayListOf<ChapterEntity>()
        activeChapter.addAll(homeFeedData.module.chapter_data)
        chapterMasterList.clear()
        chapterMasterList.addAll(homeFeedData.module.chapter_data)
        val newItemArray = arrayListOf<Any>()
        // Each chapter contributes zero, one or two rows depending on its progress_status:
        // ongoing, completed, or anything else including null.
        for (item in activeChapter) {
            var lessonCompletedStatus = 0
            // Every ongoing chapter overwrites onGoingChapter, so with two ongoing chapters the
            // later one in the list wins.
            if (item.progress_status == "ongoing") {
                onGoingChapter = item
                item.lesson_quiz_data.forEach {
                    // A null lesson or a null completion flag throws NullPointerException here,
                    // and this loop catches nothing, so updateFeed stops before the list changes.
                    if (it?.progress_is_completed!!) {
                        lessonCompletedStatus++
                    }
                }
                // Once every lesson is done, the chapter's pending carey card and magazine are shown instead
                if (lessonCompletedStatus == item.lesson_quiz_data.size) {
                    // Worked case: with three lessons and three completed, the chapter row is
                    // replaced by its card and then its magazine; with two completed it stays a
                    // chapter row. An empty lesson list counts as 0 of 0 and also takes this
                    // branch.
                    try {
                        // Each addition sits in its own try; a null completion flag throws inside
                        // it, so that card is left out without affecting the magazine check below.
                        if (item.carey_card_data?.id != null && !item.carey_card_data?.progress_is_completed!!) {
                            newItemArray.add(
                                item.carey_card_data!!,

                                )
                        }
                    } catch (_: Exception) {
                    }
                    try {
                        if (item.magazine_data?.id != null && !item.magazine_data?.progress_is_completed!!) {
                            newItemArray.add(
                                item.magazine_data!!,

                                )
                        }
                    } catch (_: Exception) {
                    }
                } else {
                    // Not every lesson is done, so the chapter row itself is shown, and it is
                    // tappable because its status is non-null.
                    newItemArray.add(item)
                }
            } else if (item.progress_status == "completed") {
                // A completed chapter never shows its own row or card, only its magazine while
                // that is still not completed.
                try {
                    if (item.magazine_data?.id != null && !item.magazine_data?.progress_is_completed!!) {
                        newItemArray.add(
                            item.magazine_data!!,

                            )
                    }
                } catch (_: Exception) {
                }
            } else {
                // Any other status, null included, shows the chapter row; a null status makes
                // onBindViewHolder draw it locked.
                newItemArray.add(item)
            }
        }


        // A questionnaire whose id is 0 is left out; any other non-null questionnaire becomes the
        // first row, and a null one adds nothing.
        if (!(homeFeedData.questionaireData != null && homeFeedData.questionaireData?.id == 0)) {
            homeFeedData.questionaireData?.let { newItemArray.add(0, it) }
        }


        // The callback receives mutableChapterList itself, so the diff has to be computed here,
        // before clear() below empties that same list.
        val diffUtil = (HomeFeedDiffCallback(mutableChapterList, newItemArray))
        // calculateDiff runs synchronously on the calling thread, so its cost grows with the sizes
        // of both lists.
        val diffResult = DiffUtil.calculateDiff(diffUtil)
        mutableChapterList.clear()
        mutableChapterList.addAll(newItemArray)


        // reStart rebinds every row without consulting the diff, so a change to isUnlockTimerShown
        // reaches every chapter row whatever the callback reports.
        if (reStart) {
            notifyDataSetChanged()
        } else {
            diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(this))
        }
        // parent is lateinit, so calling updateFeed before setParent throws
        // UninitializedPropertyAccessException here, after the list and the RecyclerView have
        // already been updated.
        parent.hideShimmer()
    }

    /**
     * Decides by the element's class, then for cards by sub_type. The Elvis operator binds tighter
     * than ==, so a null sub_type becomes the literal NULL, matches neither name and gives the
     * plain card type.
     */
    override fun getItemViewType(position: Int): Int {
        return if (mutableChapterList[position] is QuestionaireResponseData) {
            viewTypeQuestionaire
        } else if (mutableChapterList[position] is CareyCardEntity) {
            if ((mutableChapterList[position] as CareyCardEntity).sub_type ?: "NULL" == "symptom_card") {
                // Symptom cards need a non-null isTriggerPending; a pending one becomes the
                // trigger row, otherwise the severity row.
                if ((mutableChapterList[position] as CareyCardEntity).isTriggerPending!!) {
                    viewTypeCareyCardTrigger
                } else {
                    viewTypeCareyCardSymptoms
                }
            } else if ((mutableChapterList[position] as CareyCardEntity).sub_type ?: "NULL" == "peak_flow") {
                // peak_flow cards get their own row; every other sub_type, NULL included, falls to
                // the general card.
                viewTypeCareyCardPeakFlow
            } else {
                viewTypeCareyCard
            }
        } else if (mutableChapterList[position] is MagazineEntity) {
            viewTypeMagazine
        } else {
            // Anything not matched above is treated as a chapter, and both onBindViewHolder and
            // the chapter holder cast it to ChapterEntity.
            viewTypeChapter
        }

    }

    /**
     * Each view type gets its own holder class, whose onClick later casts the list element to the
     * type getItemViewType chose.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if (viewType == viewTypeChapter) {
            HomeFeedViewHolder(parent.inflateLayout(R.layout.item_chapter_track, false))
        } else if (viewType == viewTypeMagazine) {
            MagazineViewHolder(parent.inflateLayout(R.layout.item_home_magazine_track, false))
        } else if (viewType == viewTypeCareyCard) {
            CareyCardViewHolder(parent.inflateLayout(R.layout.item_home_carey_card, false))
        } else if (viewType == viewTypeCareyCardSymptoms) {
            CareyCardSymptomsViewHolder(parent.inflateLayout(R.layout.item_home_carey_symptoms, false))
        } else if (viewType == viewTypeQuestionaire) {
            QuestionaireViewHolder(parent.inflateLayout(R.layout.item_questionaire, false))
        } else if (viewType == viewTypeCareyCardTrigger) {
            // Trigger and peak flow rows reuse the questionnaire layout, so every view id their
            // holders look up must exist in that layout.
            TriggerViewHolder(parent.inflateLayout(R.layout.item_questionaire, false))
        } else if (viewType == viewTypeCareyCardPeakFlow) {
            PeakFlowViewHolder(parent.inflateLayout(R.layout.item_questionaire, false))
        } else {
            // Unknown codes fall back to a chapter row.
            HomeFeedViewHolder(parent.inflateLayout(R.layout.item_chapter_track, false))
        }

    }

    override fun getItemCount(): Int {
        return mutableChapterList.size
    }

    /**
     * Must run before updateFeed and before any row is clicked, since both reach parent.
     */
    fun setParent(fragment: HomeFragment) {
        this.parent = fragment
    }

    /**
     * Holders are recycled between rows of the same view type, which is why branches such as the
     * general card set visibility and maxLines in both directions instead of relying on the
     * layout's defaults.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemData = mutableChapterList[position]
        when (itemData) {
            is QuestionaireResponseData -> {
                // Only the title is bound; the holder's buttons read the rest of the questionnaire
                // from the list at tap time.
                val viewHolder = (holder as QuestionaireViewHolder)
                viewHolder.tvDesc.text = itemData.title
            }

            is CareyCardEntity -> {
                // The analytics event fires on every bind, so scrolling a card back into view
                // records it again. Any null field hits !!, and the exception is logged, which
                // drops only the event and not the binding.
                try {
                    val hashMap = HashMap<String, String>()
                    hashMap["id"] = itemData.id!!
                    hashMap["name"] = itemData.title!!
                    hashMap["type"] = itemData.type!!
                    hashMap["subcategory"] = itemData.sub_type!!
                    ElravoAnalytics().trackEvent("Carey card started", hashMap, true)
                } catch (e: Exception) {
                    e.logException()
                }
                // Same Elvis grouping as getItemViewType, so the cast below matches the holder
                // created for this row.
                if (itemData.sub_type ?: "NULL" == "symptom_card") {
                    if (itemData.isTriggerPending!!) {
                        val viewHolder = (holder as TriggerViewHolder)
                        viewHolder.cvCarey.setCardElevation(
                            dpToPx(
                                holder.itemView.context,
                                4f
                            )
                        )
                        viewHolder.cvCarey.setCardBackgroundColor(
                            ThemeManager.getThemeColor(
                                viewHolder.view.context,
                                R.color.card_level_3
                            )
                        )
                        viewHolder.lottieCareyCard.setGone()
                        // Trigger rows take all their texts from string resources; nothing from
                        // itemData is shown.
                        viewHolder.tvTitle.text =
                            viewHolder.tvTitle.context.getString(R.string.trigger_header)
                        viewHolder.tvDesc.text =
                            viewHolder.tvTitle.context.getString(R.string.triggers)
                        viewHolder.btnIntent.text = ""
                        viewHolder.btnIntent.text = viewHolder
                            .tvTitle.context.getString(R.string.track_trigger).trim()
                    } else {
                        val viewHolder = (holder as CareyCardSymptomsViewHolder)

                        viewHolder.cvCarey.setCardElevation(
                            dpToPx(
                                holder.itemView.context,
                                4f
                            )
                        )
                        viewHolder.cvCarey.setCardBackgroundColor(
                            ThemeManager.getThemeColor(
                                viewHolder.view.context,
                                R.color.card_level_3
                            )
                        )
                        // The tick animation is hidden on bind because a recycled holder may still
                        // show it from an earlier answer.
                        viewHolder.lottieCareyCard.setGone()
                        viewHolder.tvDesc.text = itemData.detailed_text

                    }
                } else if (itemData.sub_type ?: "NULL" == "peak_flow") {
                    val viewHolder = (holder as PeakFlowViewHolder)
                    viewHolder.cvCarey.setCardElevation(
                        dpToPx(
                            holder.itemView.context,
                            4f
                        )
                    )
                    viewHolder.cvCarey.setCardBackgroundColor(
                        ThemeManager.getThemeColor(
                            viewHolder.view.context,
                            R.color.card_level_3
                        )
                    )
                    viewHolder.lottieCareyCard.setGone()
                    // Needs a non-null mContext, unlike the other rows, which read resources
                    // through their views' context.
                    viewHolder.tvTitle.text = mContext!!.getString(R.string.peak_flow_header)
                    viewHolder.tvDesc.text = itemData.detailed_text
                    viewHolder.btnIntent.text = ""
                    viewHolder.btnIntent.text = viewHolder
                        .btnIntent.context.getString(R.string.choose_peakflow)

                } else {
                    val viewHolder = (holder as CareyCardViewHolder)
                    // The card image is loaded from the media path appended to a fixed storage
                    // prefix.
                    Glide.with(viewHolder.view.context)
                        .load("https://s3.ap-south-1.amazonaws.com/example-media-bucket/" + itemData.image_media?.path)
                        .into(viewHolder.ivCarey)
                    viewHolder.tvTitle.text = itemData.tag_title
                    // Stored on the view so the click handler gets the card bound here rather than
                    // reading the list by position.
                    viewHolder.tvTitle.tag = itemData

                    viewHolder.cvCarey.setCardElevation(
                        dpToPx(
                            holder.itemView.context,
                            4f
                        )
                    )
                    viewHolder.cvCarey.setCardBackgroundColor(
                        ThemeManager.getThemeColor(
                            viewHolder.view.context,
                            R.color.card_level_3
                        )
                    )
                    viewHolder.lottieCareyCard.setGone()
                    viewHolder.tvDesc.text = itemData.title
                    // The string template turns a null detailed_text into a non-empty string, so
                    // only an empty string takes the two-line branch without a subtitle.
                    if ("${itemData.detailed_text}" != "") {
                        viewHolder.tvDesc.maxLines = 1
                        viewHolder.tvSubDesc.setVisible()
                        viewHolder.tvSubDesc.text = itemData.detailed_text
                    } else {
                        viewHolder.tvDesc.maxLines = 2
                        viewHolder.tvSubDesc.setGone()
                    }
                    // Content cards override the layout chosen above: the subtitle is hidden again
                    // and detailed_text replaces the title as the main text.
                    if (itemData.type == "content") {
                        viewHolder.tvSubDesc.setGone()
                        viewHolder.tvDesc.text = itemData.detailed_text
                        viewHolder.rvContentHost.setVisible()
                        viewHolder.btnIntent.setVisible()
                        viewHolder.btnIntent.text = ""
                        viewHolder.btnIntent.text = viewHolder.btnIntent
                            .context.getString(R.string.save).lowercase(Locale.getDefault()).trim()
                        // Options are a comma-separated list with one row per entry: "a,b,c" gives
                        // three rows, a null options value gives none, and an empty string gives
                        // one empty entry.
                        val optionsList = ArrayList(itemData.options?.split(",").orEmpty())
                        viewHolder.rvContent.layoutManager =
                            LinearLayoutManager(
                                viewHolder.view.context,
                                LinearLayoutManager.HORIZONTAL,
                                false
                            )
                        // A new option adapter is created on every bind; it also receives parent
                        // and this holder.
                        adapter = ContantCareyCardAdapter(
                            optionsList,
                            parent,
                            viewHolder,
                        )
                        viewHolder.rvContent.adapter = adapter

                    } else {
                        viewHolder.btnIntent.setVisible()
                        viewHolder.rvContentHost.setGone()
                        viewHolder.btnIntent.text = ""
                        // A null intent_button_text leaves the button empty.
                        viewHolder.btnIntent.text = itemData.intent_button_text?.lowercase(Locale.getDefault())
                    }
                }
            }

            is ChapterEntity -> {
                val viewHolder = (holder as HomeFeedViewHolder)
                // Example: the third chapter of the module reads as chapter 3 even when earlier
                // chapters are hidden from the feed; indexOf returns -1 for an object it lacks,
                // which would show 0. The whole label is lowercased.
                viewHolder.tvChapterNumber.text = "${mContext?.getString(R.string.chapter_heading)} ${
                    chapterMasterList.indexOf(itemData)
                        .plus(1)
                }".lowercase(Locale.getDefault())
                // The number alone, which the unlock screen names ("Chapter 2 unlocked").
                viewHolder.view.findViewById<TextView>(R.id.tvChapter).text = "${chapterMasterList.indexOf(itemData) + 1}"
                // Same rule as the tap handler: a non-null status with no unlock timer means
                // unlocked, and every other case is drawn locked.
                if (itemData.progress_status != null && !isUnlockTimerShown) {
                    viewHolder.ivChapterLockBackground.setGone()
                    viewHolder.ivChapter.setVisible()
                    viewHolder.flGradient.setVisible()
                    // Unlocked rows need media_data; a null one throws here.
                    Glide.with(viewHolder.view.context)
                        .asBitmap()
                        .load("https://s3.ap-south-1.amazonaws.com/example-media-bucket/" + itemData.media_data!!.path)
                        .listener(object : RequestListener<Bitmap> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any,
                                target: Target<Bitmap>,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Returning false lets Glide run its normal failure handling for
                                // the target.
                                return false
                            }

                            override fun onResourceReady(
                                resource: Bitmap?,
                                model: Any,
                                target: Target<Bitmap>,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                // The request targets this row's view, so binding the row again cancels it first
                                ThreadUtils.runOnUiThread {
                                    holder.ivChapter.setImageBitmap(resource)
                                }
                                return true
                            }
                        })
                        .into(viewHolder.ivChapter)
                    viewHolder.flLock.setGone()
                    viewHolder.ivLock.setGone()
                    viewHolder.tvChapterName.setTextColor(
                        ContextCompat.getColor(
                            viewHolder.view.context,
                            R.color.black1
                        )
                    )
                    viewHolder.tvChapterName.setVisible()
                    viewHolder.tvChapterNumber.setVisible()
                } else {
                    // Random.nextInt(0, 2) excludes its upper bound, so it yields 0 or 1 and picks
                    // one of the first two entries of the shuffled list, anew on every bind.
                    viewHolder.ivChapterLockBackground.setImageResource(
                        chapterImageList[Random.nextInt(
                            0,
                            2
                        )]
                    )
                    viewHolder.flLock.setVisible()
                    viewHolder.ivLock.setVisible()
                    viewHolder.ivChapterLockBackground.setVisible()
                    // INVISIBLE keeps the image's space in the layout, unlike the gradient, which
                    // is set to GONE below.
                    viewHolder.ivChapter.setInvisible()
                    viewHolder.flGradient.setGone()
                    viewHolder.tvChapterName.setTextColor(
                        ContextCompat.getColor(
                            viewHolder.view.context,
                            R.color.white2
                        )
                    )
                    viewHolder.tvChapterName.setVisible()
                    viewHolder.tvChapterNumber.setVisible()

                }
                viewHolder.tvChapterName.text = itemData.title
            }

            is MagazineEntity -> {
                // Like the card event, this one is sent on every bind, and a null id or title
                // drops only the event.
                try {
                    val hashMap = HashMap<String, String>()
                    hashMap["id"] = itemData.id!!
                    hashMap["name"] = itemData.title!!
                    ElravoAnalytics().trackEvent("Magazine Started", hashMap, true)
                } catch (e: Exception) {
                    e.logException()
                }
                val viewHolder = (holder as MagazineViewHolder)
                Glide.with(viewHolder.view.context)
                    .asBitmap()
                    .load("https://s3.ap-south-1.amazonaws.com/example-media-bucket/" + itemData.image_media?.path)
                    .listener(object : RequestListener<Bitmap> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any,
                            target: Target<Bitmap>,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }

                        override fun onResourceReady(
                            resource: Bitmap?,
                            model: Any,
                            target: Target<Bitmap>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // The request targets this row's view, so binding the row again cancels it first
                            ThreadUtils.runOnUiThread {
                                holder.ivMagazine.setImageBitmap(resource)
                            }

                            // The bitmap is set above, so true keeps the view target from setting it again
                            return true
                        }
                    })
                    .into(viewHolder.ivMagazine)

                viewHolder.tvMagazineTitle.text = itemData.title
                // Likes show only for a non-blank count that does not start with 0: "12" shows as
                // 12 followed by the likes string, while "0" or a null count hides the row.
                if (!itemData.total_likes.isNullOrBlank() && itemData.total_likes?.startsWith("0") != true) {
                    viewHolder.llLikes.setVisible()
                    viewHolder.tvLikecount.text =
                        itemData.total_likes + " " + viewHolder.tvLikecount.context.getString(
                            R.string.likes
                        )
                } else {
                    viewHolder.llLikes.setInvisible()
                }
            }
        }
    }


    /**
     * Chapter row; taps on the card are handled in onClick below.
     */
    inner class HomeFeedViewHolder(val view: View) : RecyclerView.ViewHolder(view),
        View.OnClickListener {

        val tvChapterName = view.findViewById<TextView>(R.id.tv_chapter_name)
        val ivChapter = view.findViewById<ImageView>(R.id.iv_chapter)
        val cvMain = view.findViewById<CardView>(R.id.cv_main)
        val ivChapterLockBackground = view.findViewById<ImageView>(R.id.iv_chapter_lock_background)
        val ivLock = view.findViewById<ImageView>(R.id.iv_lock)
        val flLock = view.findViewById<FrameLayout>(R.id.fl_lock)
        val tvChapterNumber = view.findViewById<TextView>(R.id.tv_chapter_number)
        val flGradient = view.findViewById<FrameLayout>(R.id.fl_gradient)

        init {
            cvMain.setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            when (view?.id) {
                R.id.cv_main -> {
                    cvMain?.disableShortly()
                    // adapterPosition indexes the current list, so the chapter read here matches
                    // the row even after diff updates have moved it.
                    val chapter = mutableChapterList[adapterPosition] as ChapterEntity
                    // Re-checks the unlock rule from binding, because isUnlockTimerShown may have
                    // changed since the row was bound.
                    if (chapter.progress_status != null && !isUnlockTimerShown) {
                        parent.showCareyCardFlow()
                        // Started through the fragment with request code 200, so the result
                        // arrives there. title, detailed_text, id and uuxid must be non-null, and
                        // the shown chapter label is passed along as text.
                        parent.startActivityForResult(
                            ChapterActivity
                                .createIntent(
                                    this.view.context,
                                    (mutableChapterList[adapterPosition] as ChapterEntity).title!!,
                                    (mutableChapterList[adapterPosition] as ChapterEntity).detailed_text!!,
                                    (mutableChapterList[adapterPosition] as ChapterEntity).id!!,
                                    false,
                                    false,
                                    (mutableChapterList[adapterPosition] as ChapterEntity).uuxid!!,
                                    false,
                                    "",
                                    "",
                                    tvChapterNumber.text.toString()
                                ),
                            200,
                            null
                        )
                    } else {
                        // Locked chapters only get this feedback; nothing opens.
                        ivLock.vibrateAndShake()
                    }
                }


            }
        }
    }

    /**
     * Magazine row; only the button reacts to taps, not the whole card.
     */
    inner class MagazineViewHolder(val view: View) : RecyclerView.ViewHolder(view),
        View.OnClickListener {

        val cvMain = view.findViewById<CardView>(R.id.cv_main)
        val ivMagazine = view.findViewById<ImageView>(R.id.iv_magazine)
        val tvMagazineTitle = view.findViewById<TextView>(R.id.tv_magazine_title)
        val tvTimeText = view.findViewById<TextView>(R.id.tv_time_text)
        val tvLikecount = view.findViewById<TextView>(R.id.tv_likecount)
        val tvEyeText = view.findViewById<TextView>(R.id.tv_eye_text)
        val llLikes = view.findViewById<LinearLayout>(R.id.ll_likes)
        val llViews = view.findViewById<LinearLayout>(R.id.ll_views)
        val llTime = view.findViewById<LinearLayout>(R.id.ll_time)

        val btnIntent = view.findViewById<TextView>(R.id.btn_intent)


        init {

            btnIntent.applyTextColor(R.color.primary)
            btnIntent.setOnClickListener(this)
        }


        override fun onClick(view: View?) {
            when (view?.id) {
                R.id.btn_intent -> {
                    btnIntent?.disableShortly()
                    val magazine = mutableChapterList[adapterPosition] as MagazineEntity
                    val intent = Intent(parent.requireContext(), HomeFeedMagazineArticleActivity::class.java)
                    intent.putExtra("id", magazine.id)
                    intent.putExtra("uuxid", magazine.uuxid)
                    // Request code 300 routes the article's result back to the fragment, apart
                    // from the chapter's 200.
                    parent.startActivityForResult(intent, 300, null)
                }
            }
        }
    }

    /**
     * Top questionnaire row, which can be opened, dismissed or swiped aside.
     */
    inner class QuestionaireViewHolder(val view: View) : RecyclerView.ViewHolder(view),
        View.OnClickListener {
        val tvDesc = view.findViewById<TextView>(R.id.tv_desc)
        val btnLater = view.findViewById<ImageView>(R.id.btn_later)
        val btnIntent = view.findViewById<TextView>(R.id.btn_intent)
        val srLayout = view.findViewById<SwipeRevealLayout>(R.id.sr_layout)
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)

        init {
            btnIntent.applyTextColor(R.color.primary)
            btnLater.setOnClickListener(this)
            btnIntent.setOnClickListener(this)
            ivClose.setOnClickListener(this)

        }

        override fun onClick(view: View?) {
            when (view?.id) {
                R.id.iv_close -> {
                    // The close icon toggles the swipe layout, opening it when closed and closing
                    // it otherwise.
                    if (srLayout.isClosed()) {
                        srLayout.open(true)
                    } else {
                        srLayout.close(true)
                    }
                }

                R.id.btn_intent -> {
                    btnIntent?.disableShortly()
                    ElravoAnalytics().trackEvent("Questionnaire started", null, true)
                    val data = mutableChapterList[adapterPosition] as
                            QuestionaireResponseData
                    // Opens a web page in a bottom sheet, built from the questionnaire's
                    // languageId, id, userId and sessionid in that order.
                    BottomSheetWebView(
                        view!!.context,
                        parent,
                    ).loadUrlAndShow("https://www.app.example/#/questionnaire/android/${data.languageId}/${data.id}/${data.userId}/${data.sessionid}")

                }

                R.id.btn_later -> {
                    srLayout.close(true)
                    val data = mutableChapterList[adapterPosition] as
                            QuestionaireResponseData
                    btnLater?.disableShortly()
                    // The swipe layout is closed first, then the fragment is told to dismiss this
                    // questionnaire.
                    parent.dismissQuestionnaire(data)
                }
            }
        }
    }

    /**
     * Pending symptom card shown as a prompt to track triggers; it uses the questionnaire layout.
     */
    inner class TriggerViewHolder(val view: View) : RecyclerView.ViewHolder(view),
        View.OnClickListener {
        val tvTitle = view.findViewById<TextView>(R.id.tv_trigger_title)
        val tvDesc = view.findViewById<TextView>(R.id.tv_desc)
        val btnLater = view.findViewById<ImageView>(R.id.btn_later)
        val btnIntent = view.findViewById<TextView>(R.id.btn_intent)
        val srLayout = view.findViewById<SwipeRevealLayout>(R.id.sr_layout)
        val cvCarey = view.findViewById<CardView>(R.id.cv_carey)
        val lottieCareyCard = view.findViewById<LottieAnimationView>(R.id.lottie_carey_card)
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)

        init {
            btnLater.setOnClickListener(this)
            btnIntent.setOnClickListener(this)
            ivClose.setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            when (view?.id) {
                R.id.iv_close -> {
                    if (srLayout.isClosed()) {
                        srLayout.open(true)
                    } else {
                        srLayout.close(true)
                    }
                }

                R.id.btn_intent -> {
                    btnIntent?.disableShortly()

                    // Joins the two condition strings with a comma and drops a trailing comma, so
                    // "a" with an empty second value gives "a" rather than "a,".
                    val selectedTags =
                        "${preferences.masterCondition2},${preferences.comorbidities2}".removeSuffix(",").trim()
                    // The web flow's path carries the language, user, tags, coordinates and access
                    // token from preferences, all read at tap time.
                    TriggerBottomSheetWebView(
                        view!!.context,
                        parent,
                        preferences.locationAddress2
                    ).showUrl(
                        "https://www.app.example/#/triggerflow/android/${preferences.languageId2}/${preferences.userId2}/${selectedTags}/${preferences.latitude2}/${preferences.longitude2}/${preferences.accessToken2}"
                    )


                }

                R.id.btn_later -> {
                    srLayout.close(true)
                    btnLater?.disableShortly()
                    // Skipping saves the ongoing chapter's stored triggerSelectedText as the
                    // answer under the symptom kind; that text must be non-null.
                    parent.saveCareyCardResponse(
                        onGoingChapter!!,
                        (onGoingChapter!!.carey_card_data?.triggerSelectedText!!),
                        false,
                        "symptom",
                        true
                    )

                }
            }
        }
    }

    /**
     * Peak flow card; its button hands off to the fragment, and the later button records a skip.
     */
    inner class PeakFlowViewHolder(val view: View) : RecyclerView.ViewHolder(view),
        View.OnClickListener {
        val tvTitle = view.findViewById<TextView>(R.id.tv_trigger_title)
        val tvDesc = view.findViewById<TextView>(R.id.tv_desc)
        val btnLater = view.findViewById<ImageView>(R.id.btn_later)
        val btnIntent = view.findViewById<TextView>(R.id.btn_intent)
        val srLayout = view.findViewById<SwipeRevealLayout>(R.id.sr_layout)
        val cvCarey = view.findViewById<CardView>(R.id.cv_carey)
        val lottieCareyCard = view.findViewById<LottieAnimationView>(R.id.lottie_carey_card)
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)

        init {
            btnLater.setOnClickListener(this)
            btnIntent.setOnClickListener(this)
            ivClose.setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            when (view?.id) {
                R.id.iv_close -> {
                    if (srLayout.isClosed()) {
                        srLayout.open(true)
                    } else {
                        srLayout.close(true)
                    }
                }

                R.id.btn_intent -> {
                    btnIntent?.disableShortly()
                    // The fragment only marks logging as pending; this row saves nothing here.
                    parent.markPeakLoggingPending()
                }

                R.id.btn_later -> {
                    srLayout.close(true)
                    btnLater?.disableShortly()
                    // The skip is saved as none under the peak_flow kind, the same shape as the
                    // symptom skip.
                    parent.saveCareyCardResponse(
                        onGoingChapter!!,
                        "none",
                        false,
                        "peak_flow",
                        true
                    )
                }
            }
        }
    }

    /**
     * General card row; its button completes the card in place, opens a link, or, for content
     * cards, plays a completion animation first.
     */
    inner class CareyCardViewHolder(val view: View) : RecyclerView.ViewHolder(view),
        View.OnClickListener {
        val ivCarey = view.findViewById<ImageView>(R.id.iv_carey)
        val tvTitle = view.findViewById<TextView>(R.id.tv_trigger_title)
        val tvDesc = view.findViewById<TextView>(R.id.tv_desc)
        val tvSubDesc = view.findViewById<TextView>(R.id.tv_sub_desc)
        val btnLater = view.findViewById<ImageView>(R.id.btn_later)
        val btnIntent = view.findViewById<TextView>(R.id.btn_intent)
        val rvContent = view.findViewById<RecyclerView>(R.id.rv_content)
        val srLayout = view.findViewById<SwipeRevealLayout>(R.id.sr_layout)
        val rvContentHost = view.findViewById<NestedScrollableHost>(R.id.rv_content_host)
        val cvCarey = view.findViewById<CardView>(R.id.cv_carey)
        val lottieCareyCard = view.findViewById<LottieAnimationView>(R.id.lottie_carey_card)
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)

        init {
            btnIntent.applyTextColor(R.color.primary)
            btnLater.setOnClickListener(this)
            btnIntent.setOnClickListener(this)
            ivClose.setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            when (view?.id) {
                R.id.iv_close -> {
                    if (srLayout.isClosed()) {
                        srLayout.open(true)
                    } else {
                        srLayout.close(true)
                    }
                }

                R.id.btn_intent -> {
                    // A full second of lockout, longer than the other buttons, which covers the
                    // start of the animation played below.
                    btnIntent?.disableForDuration(1000L)
                    val data = tvTitle.tag as CareyCardEntity
                    if (data.type == "content") {
                        // Local to this tap, so each tap gets its own flag, and only the listener
                        // added below reads it.
                        var pending = true

                        // A cancelled animation also reports its end, so the response is sent only once
                        fun triggerCompletionFlow() {
                            if (!pending) return
                            pending = false

                            parent.saveCareyCardResponse(
                                onGoingChapter!!,
                                adapter.getRowIndex.toString(),
                                true
                            )
                        }

                        // A recycled holder may still hold the listener of an earlier card.
                        lottieCareyCard.removeAllAnimatorListeners()
                        // The answer is saved when the animation finishes, so the card shows its
                        // completed look first.
                        lottieCareyCard.addAnimatorListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {

                            }

                            override fun onAnimationEnd(animation: Animator) {
                                triggerCompletionFlow()
                            }

                            override fun onAnimationCancel(animation: Animator) {
                                triggerCompletionFlow()
                            }

                            override fun onAnimationRepeat(animation: Animator) {
                            }
                        })
                        // setCardElevation takes pixels, so this 40 is raw pixels, unlike the 4dp
                        // converted through dpToPx at bind time.
                        cvCarey.setCardElevation(40f)
                        cvCarey.setCardBackgroundColor(Color.parseColor("#93bc7b"))
                        lottieCareyCard.setVisible()
                        lottieCareyCard.playAnimation()
                        // Content cards stop here; the link and plain-save paths below do not run
                        // for them.
                        return
                    }
                    // With no intent URL, the card is saved as done with the answer 1; otherwise
                    // the fragment opens the link for the ongoing chapter.
                    if (data.intent?.url.isNullOrEmpty()) {
                        parent.saveCareyCardResponse(
                            onGoingChapter!!,
                            "1",
                            true
                        )
                    } else {
                        parent.openChapterLink(
                            onGoingChapter!!,
                            data.intent?.url ?: ""
                        )
                    }
                }

                R.id.btn_later -> {
                    srLayout.close(true)
                    btnLater?.disableShortly()
                    // Skipping saves 0 with an empty kind and a trailing true.
                    parent.saveCareyCardResponse(
                        onGoingChapter!!,
                        "0",
                        true,
                        "",
                        true
                    )

                }
            }
        }
    }

    /**
     * Symptom severity card with five answer buttons; each plays the tick animation and saves its
     * answer when the animation ends or is cancelled.
     */
    inner class CareyCardSymptomsViewHolder(val view: View) : RecyclerView.ViewHolder(view),
        View.OnClickListener {
        private var index = ""
        val srLayout = view.findViewById<SwipeRevealLayout>(R.id.sr_layout)
        val tvTitle = view.findViewById<TextView>(R.id.tv_trigger_title)
        val tvDesc = view.findViewById<TextView>(R.id.tv_desc)
        val btnLater = view.findViewById<ImageView>(R.id.btn_later)
        /**
         * The field names, not the view ids, follow the answers: btn_one is none, btn_two mild,
         * btn_five moderate, btn_three severe and btn_four extreme.
         */
        val btnNone = view.findViewById<TextView>(R.id.btn_one)
        val btnMild = view.findViewById<TextView>(R.id.btn_two)
        val btnSevere = view.findViewById<TextView>(R.id.btn_three)
        val btnExtreme = view.findViewById<TextView>(R.id.btn_four)
        val btnModerate = view.findViewById<TextView>(R.id.btn_five)
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        val cvCarey = view.findViewById<CardView>(R.id.cv_carey)
        val lottieCareyCard = view.findViewById<LottieAnimationView>(R.id.lottie_carey_card)

        init {
            btnLater.setOnClickListener(this)
            btnNone.setOnClickListener(this)
            btnSevere.setOnClickListener(this)
            btnMild.setOnClickListener(this)
            btnExtreme.setOnClickListener(this)
            btnModerate.setOnClickListener(this)
            ivClose.setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            when (view?.id) {
                R.id.btn_later -> {
                    srLayout.close(true)
                    btnLater?.disableShortly()
                    // Skipping saves none with a fifth argument, true, that the answer buttons
                    // below leave out.
                    parent.saveCareyCardResponse(
                        onGoingChapter!!, "none", false, "symptom", true
                    )
                }

                R.id.iv_close -> {
                    if (srLayout.isClosed()) {
                        srLayout.open(true)
                    } else {
                        srLayout.close(true)
                    }
                }

                R.id.btn_one -> {
                    btnNone?.disableShortly()

                    // An earlier tap's listener would send its answer again when this animation ends.
                    lottieCareyCard.removeAllAnimatorListeners()
                    lottieCareyCard.addAnimatorListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {

                        }

                        override fun onAnimationEnd(animation: Animator) {
                            // Saved as none under the symptom kind; the four branches below differ
                            // from this one only in the answer string.
                            parent.saveCareyCardResponse(onGoingChapter!!, "none", false, "symptom")
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            parent.saveCareyCardResponse(onGoingChapter!!, "none", false, "symptom")
                        }

                        override fun onAnimationRepeat(animation: Animator) {

                        }
                    })
                    cvCarey.setCardElevation(40f)
                    cvCarey.setCardBackgroundColor(Color.parseColor("#93bc7b"))
                    lottieCareyCard.setVisible()
                    lottieCareyCard.playAnimation()
                }

                R.id.btn_two -> {
                    btnNone?.disableShortly()
                    lottieCareyCard.removeAllAnimatorListeners()
                    lottieCareyCard.addAnimatorListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {

                        }

                        override fun onAnimationEnd(animation: Animator) {
                            parent.saveCareyCardResponse(onGoingChapter!!, "mild", false, "symptom")

                        }

                        override fun onAnimationCancel(animation: Animator) {
                            parent.saveCareyCardResponse(onGoingChapter!!, "mild", false, "symptom")
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }
                    })
                    cvCarey.setCardElevation(40f)
                    cvCarey.setCardBackgroundColor(Color.parseColor("#93bc7b"))
                    lottieCareyCard.setVisible()
                    lottieCareyCard.playAnimation()
                }

                R.id.btn_five -> {
                    btnNone?.disableShortly()
                    lottieCareyCard.removeAllAnimatorListeners()
                    lottieCareyCard.addAnimatorListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {

                        }

                        override fun onAnimationEnd(animation: Animator) {
                            parent.saveCareyCardResponse(onGoingChapter!!, "moderate", false, "symptom")

                        }

                        override fun onAnimationCancel(animation: Animator) {
                            parent.saveCareyCardResponse(onGoingChapter!!, "moderate", false, "symptom")
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }
                    })
                    cvCarey.setCardElevation(40f)
                    cvCarey.setCardBackgroundColor(Color.parseColor("#93bc7b"))
                    lottieCareyCard.setVisible()
                    lottieCareyCard.playAnimation()
                }

                R.id.btn_three -> {
                    btnNone?.disableShortly()
                    lottieCareyCard.removeAllAnimatorListeners()
                    lottieCareyCard.addAnimatorListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            parent.saveCareyCardResponse(onGoingChapter!!, "severe", false, "symptom")
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            parent.saveCareyCardResponse(onGoingChapter!!, "severe", false, "symptom")

                        }

                        override fun onAnimationRepeat(animation: Animator) {

                        }
                    })
                    cvCarey.setCardElevation(40f)
                    cvCarey.setCardBackgroundColor(Color.parseColor("#93bc7b"))
                    lottieCareyCard.setVisible()
                    lottieCareyCard.playAnimation()
                }

                R.id.btn_four -> {
                    btnNone?.disableShortly()
                    lottieCareyCard.removeAllAnimatorListeners()
                    lottieCareyCard.addAnimatorListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {

                        }

                        override fun onAnimationEnd(animation: Animator) {
                            parent.saveCareyCardResponse(onGoingChapter!!, "extreme", false, "symptom")
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            parent.saveCareyCardResponse(onGoingChapter!!, "extreme", false, "symptom")
                        }

                        override fun onAnimationRepeat(animation: Animator) {

                        }
                    })
                    cvCarey.setCardElevation(40f)
                    cvCarey.setCardBackgroundColor(Color.parseColor("#93bc7b"))
                    lottieCareyCard.setVisible()
                    lottieCareyCard.playAnimation()
                }
            }

        }
    }

    /**
     * Returns the live list, not a copy, so changes made through it bypass the diff and notify
     * calls.
     */
    fun getMutableChapterList() = mutableChapterList
    /**
     * Throws if onGoingChapter was set to null elsewhere; before the first updateFeed it returns
     * the empty default entity.
     */
    fun getOnGoingChapter() = onGoingChapter!!
}
