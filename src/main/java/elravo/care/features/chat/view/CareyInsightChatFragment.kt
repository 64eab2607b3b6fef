/*
 * Plays a scripted insight chat for one logged diary entry, one message at a time. onViewCreated
 * reads the scripts and the logged entry from the arguments, moves every script after the first
 * choice into trailChatList, may insert a header built from the entry, and starts a timer. Each
 * tick, through onTimerTick, copies the next script from chatList into tempChatList, the list
 * handed to the adapter, or stops the timer and shows chips for a choice, an input or the final
 * apply button. The OptionsFadeOut listeners then resume the flow by adding the answer, growing
 * chatList and restarting the timer, so chatList, tempChatList, index and sub are shared state
 * that must change together.
 */
package elravo.care.features.chat.view

import app.callbacks.CallbackDispatcher
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import app.callbacks2.InsightResultObserver
import elravo.care.R
import elravo.care.features.Syncing.DiaryLoggingType
import elravo.care.features.diary.realm.entity.DiaryConsolidatedEntity
import elravo.care.features.logging.insights.CareyInsightViewModel
import elravo.care.features.logging.insights.ChatScripts
import elravo.care.features.logging.insights.bindings.InsightActivityRVAdapter
import elravo.care.features.logging.insights.bindings.InsightActivityRVAdapter.GetResultRapper
import elravo.care.features.logging.insights.enum_.InsightLogType
import elravo.care.features.logging.repo.LoggingRepo
import elravo.care.utils.capitalizeWords
import elravo.care.utils.formatDateLocale
import elravo.care.utils.scaleByDensity
import elravo.care.utils.setGone
import elravo.care.utils.setInvisible
import elravo.care.utils.setVisible
import elravo.care.utils.theming.applyImageTint
import app.callbacks.ClickDispatchListener

/**
 * The listeners in this package read and change the chat state directly, which is why those
 * members are internal. While the timer runs, tempChatList holds exactly the first index entries
 * of chatList.
 */
class CareyInsightChatFragment : Hilt_CareyInsightChatFragment<CareyInsightViewModel>() {

  /**
   * Texts of the chips now on screen; a chip's view id is its position here, which for a choice
   * matches its position in that script's choices.
   */
  private var chipArray = ArrayList<String>()

  /**
   * The full script to play; it grows as answers, chosen flows and the trail are spliced in.
   */
  internal lateinit var chatList: ArrayList<ChatScripts>
  /**
   * The scripts already shown, in chatList order; this is the list given to the adapter.
   */
  internal lateinit var tempChatList: ArrayList<ChatScripts>
  /**
   * Scripts cut off after the first choice in onViewCreated, appended again once that choice's
   * flow has been spliced in.
   */
  internal lateinit var trailChatList: ArrayList<ChatScripts>
  internal lateinit var insightsAdapter: InsightActivityRVAdapter
  /**
   * Position in chatList of the next script to show, and also the insert position in tempChatList.
   */
  internal var index = 0
  private lateinit var actionLoggedData: DiaryConsolidatedEntity

  /**
   * The running timer subscription; each triggerTimer call replaces it, and it is disposed
   * whenever options appear or the view is destroyed.
   */
  lateinit var sub: Disposable
  /**
   * The "type" argument as text; onPause reads it.
   */
  private var logTypeTemp = ""
  /**
   * Cleared when no level-2 chat is offered, when the list has one script, or when the type has no
   * header format; the header script is inserted only while this is true.
   */
  private var addHeader = true

  /**
   * Fragment-scoped view model; the listeners also use it to classify scripts.
   */
  internal val viewModelObj: CareyInsightViewModel by viewModels()

  override fun getLayoutId(): Int {
        return R.layout.fragment_carey_insight
  }

  @SuppressLint("ClickableViewAccessibility")
  internal fun triggerTimer() {
        // Emits a tick after 1000 ms and then every 1300 ms, counted on the computation scheduler
        // and handled on the main thread, where views may be touched. Each call overwrites sub, so
        // the previous subscription must already be disposed; every branch of onTimerTick that
        // shows options disposes it before a listener calls this again.
        sub = Observable.interval(1000, 1300, TimeUnit.MILLISECONDS)
      .subscribeOn(Schedulers.computation())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(CallbackDispatcher(this, 14))
  }

  /** One tick of the timer started in triggerTimer (CallbackDispatcher 14). */
  internal fun onTimerTick() {
        // Content scripts are shown at once and the timer keeps running. Example: with index 2 and
        // chatList[2] a content script, it lands at tempChatList[2], row 2 is inserted and
        // scrolled to, and index becomes 3.
        if (tempChatList.size < chatList.size && viewModelObj.isContentScript(chatList[index])) {
          if (!isAdded) return
          tempChatList.add(index, chatList[index])
          requireView().findViewById<RelativeLayout>(R.id.rlOptionsHolder).setGone()
          requireView().findViewById<LinearLayout>(R.id.lLBtnFooter).removeAllViews()
          insightsAdapter.notifyItemInserted(index)
          requireView().findViewById<RecyclerView>(R.id.rvInsight).scrollToPosition(index)
          index++
        } else if (tempChatList.size < chatList.size && viewModelObj.isChoiceScript(chatList[index])) {
          if (!isAdded) return
          // A choice pauses the flow; index stays on the choice so the fade-out listener can find
          // it and read its choices.
          sub.dispose()
          chipArray.clear()
          for (scripts in chatList[index].choices) {
            chipArray.add(scripts.content)
          }
          // The choice itself is shown, so tempChatList now holds one more entry than index.
          tempChatList.add(index, chatList[index])
          if (chipArray.size > 0) {
            requireView().findViewById<LinearLayout>(R.id.lLBtnFooter).removeAllViews()
            for (chip in chipArray) {
              val view = layoutInflater.inflate(R.layout.chip_layout, null)
              val tvChip = view.findViewById<TextView>(R.id.tvChip)
              // The id ties the chip to its choice, which the listeners read as choices[view.id].
              // indexOf finds the first equal text, so two choices with the same text both get the
              // first one's index.
              view.id = chipArray.indexOf(chip)
              tvChip.text = chip
              val params = LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT, 1F)
              params.setMargins(requireContext().scaleByDensity(8), requireContext().scaleByDensity(4), requireContext().scaleByDensity(8), requireContext().scaleByDensity(4))
              view.layoutParams = params
              // Choice chips pass mode 0 to the touch listener; the other branches pass 1 and 2.
              view.setOnTouchListener(ScaleTouchListener(view, this, 0))
              requireView().findViewById<LinearLayout>(R.id.lLBtnFooter).addView(view)
              requireView().findViewById<RelativeLayout>(R.id.rlOptionsHolder).setVisible()
              val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.options_fade_in)
              animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                  if (!isAdded) return
                  requireView().findViewById<RelativeLayout>(R.id.rlOptionsHolder).setVisible()
                  requireView().findViewById<RecyclerView>(R.id.rvInsight).scrollToPosition(index)
                }
                override fun onAnimationStart(animation: Animation?) {}
              })
              // The fade-in restarts for each chip added; when it ends, the holder stays visible
              // and the list scrolls to the current position.
              requireView().findViewById<RelativeLayout>(R.id.rlOptionsHolder).startAnimation(animation)
            }
          }
        } else if (tempChatList.size < chatList.size) {
          if (!isAdded) return
          sub.dispose()
          chipArray.clear()
          chipArray.add(chatList[index].content)
          if (chipArray.size > 0) {
            requireView().findViewById<LinearLayout>(R.id.lLBtnFooter).removeAllViews()
            for (chip in chipArray) {
              val view = layoutInflater.inflate(R.layout.chip_layout, null)
              val tvChip = view.findViewById<TextView>(R.id.tvChip)
              view.id = chipArray.indexOf(chip)
              tvChip.text = chip
              val params = LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT, 1F)
              params.setMargins(requireContext().scaleByDensity(8), requireContext().scaleByDensity(4), requireContext().scaleByDensity(8), requireContext().scaleByDensity(4))
              view.layoutParams = params
              view.setOnTouchListener(ScaleTouchListener(view, this, 1))
              requireView().findViewById<LinearLayout>(R.id.lLBtnFooter).addView(view)
              requireView().findViewById<RelativeLayout>(R.id.rlOptionsHolder).setVisible()
              val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.options_fade_in)
              animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                  if (!isAdded) return
                  requireView().findViewById<RelativeLayout>(R.id.rlOptionsHolder).setVisible()
                }
                override fun onAnimationStart(animation: Animation?) {}
              })
              requireView().findViewById<RelativeLayout>(R.id.rlOptionsHolder).startAnimation(animation)
            }
          }
        } else {
          if (!isAdded) return
          sub.dispose()
          requireView().findViewById<LinearLayout>(R.id.lLOptionsHeader).setInvisible()
          val view = layoutInflater.inflate(R.layout.chip_layout_senary, null)
          val tvChip = view.findViewById<TextView>(R.id.tvChip)
          tvChip.text = getString(R.string.apply)
          val params = LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT, 1F)
          params.setMargins(requireContext().scaleByDensity(8), requireContext().scaleByDensity(4), requireContext().scaleByDensity(8), requireContext().scaleByDensity(4))
          view.layoutParams = params
          view.setOnTouchListener(ScaleTouchListener(view, this, 2))
          requireView().findViewById<LinearLayout>(R.id.lLBtnFooter).addView(view)
          requireView().findViewById<RelativeLayout>(R.id.rlOptionsHolder).setVisible()
          val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.options_fade_in)
          animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
              if (!isAdded) return
              requireView().findViewById<RelativeLayout>(R.id.rlOptionsHolder).setVisible()
              requireView().findViewById<RecyclerView>(R.id.rvInsight).scrollToPosition(index)
            }
            override fun onAnimationStart(animation: Animation?) {}
          })
          requireView().findViewById<RelativeLayout>(R.id.rlOptionsHolder).startAnimation(animation)
        }
      }

  /**
   * Puts the content of the script at index under value1 in a local map; the listeners call it
   * before they advance index.
   */
  internal fun trackChatValue() {
    val map = HashMap<String, String>()
    map["value1"] = chatList[index].content
  }

  /**
   * Reads the title, actionLoggedData, chatList, l2_available and type arguments. actionLoggedData
   * must be present, because the adapter and most header formats read it without a check.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.ivToolbarBack).setOnClickListener(ClickDispatchListener(this, 2))
    chatList = ArrayList()
    trailChatList = ArrayList()
    tempChatList = ArrayList()
    view.findViewById<TextView>(R.id.tvToolbarTitle).text =
        requireArguments().getString("title")
    if (requireArguments()["actionLoggedData"] != null) {
      actionLoggedData =
          requireArguments().getParcelable<Parcelable>("actionLoggedData") as DiaryConsolidatedEntity
      val smp = SimpleDateFormat("dd, MMM yyyy")
      // Shows the today string when both dates format the same through formatDateLocale; otherwise
      // shows the date in the dd, MMM yyyy pattern.
      view.findViewById<TextView>(R.id.date).text =
          if (formatDateLocale(
                  actionLoggedData.log_date!!
              ).equals(formatDateLocale(Date()))
          ) getString(R.string.today) else smp.format(actionLoggedData.log_date!!)
    }
    if (requireArguments()["chatList"] != null) {
      chatList = requireArguments().getSerializable("chatList") as ArrayList<ChatScripts>
      // Without a level-2 chat, or with a single script, a random canned line for the first
      // script's chart type is shown and the list fills the screen. Chart types not listed here
      // show no extra line.
      if (!requireArguments().getBoolean("l2_available") || chatList.size == 1) {
        addHeader = false
        when (chatList[0].chartType) {
          InsightLogType.WATER.type -> showRandomText(R.array.level_2_water)
          InsightLogType.BLOOD_PRESSURE.type -> showRandomText(R.array.level_2_blood_pressure)
          InsightLogType.LAB_REPORT.type -> showRandomText(R.array.level_2_lab_report)
          InsightLogType.SYMPTOMS.type -> showRandomText(R.array.level_2_symptoms)
          InsightLogType.HIP_WAIST_RATIO1.type -> showRandomText(R.array.level_2_hip_waist_ratio)
          InsightLogType.BLOOD_SUGAR.type -> showRandomText(R.array.level_2_blood_sugar)
          InsightLogType.ACTIVITY.type -> showRandomText(R.array.level_2_generic_arrays)
          InsightLogType.PEAK_FLOW.type -> showRandomText(R.array.level_2_peak_flow)
          InsightLogType.MEAL.type -> showRandomText(R.array.level_2_meal)
          InsightLogType.WEIGHT.type -> showRandomText(R.array.level_2_weight)
          InsightLogType.BODY_TEMPERATURE.type -> showRandomText(R.array.level_2_body_temperature)
        }
              requireView().findViewById<RecyclerView>(R.id.rvInsight).layoutParams.height = MATCH_PARENT
      }
      // Keeps chatList up to and including the first choice script and moves the rest into
      // trailChatList. Example: [a, b, choice, c, d] becomes [a, b, choice] with trail [c, d];
      // when there is no choice, nothing moves.
      for (scripts in chatList) {
        if (viewModelObj.isChoiceScript(scripts)) {
          trailChatList.addAll(chatList.subList(chatList.indexOf(scripts) + 1, chatList.size))
          chatList.subList(chatList.indexOf(scripts) + 1, chatList.size).clear()
          break
        }
      }
    }
    if (requireArguments()["type"] != null) {
      val title = requireArguments().getString("type")
      logTypeTemp = title.toString()
      val chatScripts = ChatScripts()
      chatScripts.type = "header"
      chatScripts.chartType = title.toString()
      chatScripts.chatChartType = title.toString().lowercase(Locale.getDefault())
      chatScripts.content =
          when (title.toString().lowercase(Locale.getDefault()).replace(" ", "_").trim()) {
            DiaryLoggingType.ACTIVITY.value -> {
              chatScripts.chartType = actionLoggedData.activity_type!!
              if (actionLoggedData.unit?.contains("min", true) == true) {
                // Splits a quantity in minutes into hours and minutes. 90 gives 1 and 30 with the
                // hours and minutes words, 120 gives 2 with the singular hour word, 45 gives only
                // minutes, and 0 gives 0 with the hour word.
                val min = actionLoggedData.quantity!!.toDouble().toInt()
                val h = min / 60
                val m = min % 60
                if (m == 0) "$h ${getString(R.string.hour)}" else if (h == 0) "$m ${
                    getString(R.string.minutes)
                }"
                else "$h ${
                    getString(R.string.hours)
                } $m ${getString(R.string.minutes)}"
              } else {
                // Otherwise the value is cut to a whole number and followed by the unit, or
                // becomes 0 when the value is null or empty; toString turns either result into
                // text.
                if (actionLoggedData.value?.isNotEmpty() == true) "${
                    actionLoggedData.value!!.toDouble()
                        .toInt()
                } ${actionLoggedData.unit}"
                else 0
              }.toString()
            }

            DiaryLoggingType.WEIGHT.value -> "${actionLoggedData.quantity} ${actionLoggedData.unit}"
            // Uses the value of the first chat script, not the logged entry.
            DiaryLoggingType.MEAL.value -> "${chatList[0].value} kcal"
            DiaryLoggingType.BLOOD_SUGAR.value -> {
              // Maps the meal type, in either casing, to a template. The meal templates keep a %s
              // in front for the pre or post meal word; fasting and random have none, so that word
              // is dropped for them. Unknown types give an empty template.
              val type1 = when (actionLoggedData.meal_type!!.trim()) {
                "breakfast" -> "%s ${getString(R.string.breakfast)}"
                "lunch" -> "%s ${getString(R.string.lunch)}"
                "dinner" -> "%s ${getString(R.string.dinner)}"
                "snacks" -> "%s ${getString(R.string.snacks)}"
                "fasting" -> getString(R.string.fasting)
                "random" -> getString(R.string.random)
                "Breakfast" -> "%s ${getString(R.string.breakfast)}"
                "Lunch" -> "%s ${getString(R.string.lunch)}"
                "Dinner" -> "%s ${getString(R.string.dinner)}"
                "Snacks" -> "%s ${getString(R.string.snacks)}"
                "Fasting" -> getString(R.string.fasting)
                "Random" -> getString(R.string.random)
                else -> ""
              }
              val type = when (
                actionLoggedData.blood_sugar_log_type!!
                  .lowercase(Locale.getDefault())
                  .trim()
              ) {
                "post meal" -> getString(R.string.post_meal).lowercase(Locale.getDefault())
                "pre meal" -> getString(R.string.pre_meal).lowercase(Locale.getDefault())
                else -> ""
              }
              // The formatted text becomes the header's chart type, while its content is the
              // reading with its unit.
              chatScripts.chartType = String.format(type1, type).capitalizeWords()
              "${actionLoggedData.value} ${actionLoggedData.unit}"
            }

            DiaryLoggingType.BLOOD_PRESSURE.value -> "${actionLoggedData.systolic} / ${actionLoggedData.diastolic} ${actionLoggedData.diastolic_unit}"
            DiaryLoggingType.HEART_RATE.value -> "${actionLoggedData.heart_rate} ${actionLoggedData.heart_rate_unit}"
            else -> {
              addHeader = false
              title.toString()
            }
          }

      // Places the header second, after the first script; this needs chatList to hold at least one
      // script.
      if (addHeader) chatList.add(1, chatScripts)
    }
    // The adapter gets tempChatList, so the chat starts empty and fills in as ticks add scripts.
    insightsAdapter = InsightActivityRVAdapter(requireContext(), tempChatList, actionLoggedData).also { adapter->
      adapter.fragment = this@CareyInsightChatFragment
    }
    val layoutManager = LinearLayoutManager(requireContext())
    val recyclerView = view.findViewById<RecyclerView>(R.id.rvInsight)
    recyclerView.layoutManager = layoutManager
    recyclerView.adapter = insightsAdapter
    // The timer starts only after the lists are final, since the first tick reads chatList and
    // index.
    triggerTimer()
    (viewModelObj.repository.get() as LoggingRepo).sendAnalyticsEvent(
        "Carey Insight started",
        null
    )
  view.findViewById<ImageView>(R.id.ivToolbarBack).applyImageTint(null)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Sets the window animations of the dialog, if there is one, to the NoAnim style.
    dialog?.window?.attributes?.windowAnimations = R.style.NoAnim
  }

  /**
   * Each observe method asks the view model for a result from the given values and observes it
   * with this fragment as the lifecycle owner. The wrapper and a fixed code, 2 in this case, go to
   * InsightResultObserver.
   */
  fun observeSingleValue(result: Double, getResultRapper: GetResultRapper) {
    viewModelObj.initBMI(result).observe(
        this, InsightResultObserver(
        this, getResultRapper, 2
    )
    )
  }

  fun observeAmount(result: Double, getResultRapper: GetResultRapper) {
    viewModelObj.initUserActivities(result).observe(
        this, InsightResultObserver(
        this, getResultRapper, 3
    )
    )
  }

  fun observeAmountWithNote(
    result: Double,
    note: String?,
    isStarred: Boolean, getResultRapper: GetResultRapper
  ) {
    viewModelObj.initBloodSugar(result, note, isStarred).observe(
        this, InsightResultObserver(
        this, getResultRapper, 1
    )
    )
  }

  fun observeCoordinates(
    x: Double,
    y: Float,
    z: Float,
    getResultRapper: GetResultRapper
  ){
    viewModelObj.initBloodSugarWithRangeData(x, y, z).observe(
        this, InsightResultObserver(
        this, getResultRapper, 0
    )
    )
  }
  fun observeTextAndFloat(y: Float, z: String, getResultRapper: GetResultRapper) {
    viewModelObj.initBodyTemperature(y, z).observe(
        this, InsightResultObserver(
        this, getResultRapper, 4
    )
    )
  }

  /**
   * Picks one entry at random from the string array and shows it with the grow-in animation; an
   * empty array makes nextInt throw.
   */
  fun showRandomText(responseId: Int) {
    val placesArray =
        requireContext().resources.getStringArray(responseId)
    val randomText = placesArray[Random.nextInt(placesArray.size)]
    val textView = requireView().findViewById<TextView>(R.id.no_l2_text)
    textView.visibility = View.VISIBLE
    val animation = AnimationUtils.loadAnimation(
        requireContext(),
        R.anim.grow_in_animation
    )
    textView.startAnimation(animation)
    textView.text = randomText
  }

  override fun onPause() {
    val map = HashMap<String, String>()
    map["value1"] = logTypeTemp
    super.onPause()
  }

  override fun onDestroyView() {
    // The isInitialized check covers a view destroyed before the timer was set up. Disposing stops
    // ticks that would otherwise reach a fragment without views.
    if (::sub.isInitialized) sub.dispose()
    super.onDestroyView()
  }

    companion object {
        /** Closes the chat (ClickDispatchListener 2). */
        fun onCloseClicked(fragment: CareyInsightChatFragment) = with(fragment) {
            (viewModelObj.repository.get() as LoggingRepo).sendAnalyticsEvent(
                "Carey Insight closed",
                null
            )
            findNavController().navigateUp()
        }
    }
}
