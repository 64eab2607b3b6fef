/*
 * Plays a scripted chat one script at a time. chatList holds the whole script, tempChatList holds
 * the scripts shown so far, and index points to the next script to handle. onCreate reads the
 * script and the logged item from the intent and holds back everything after the first choice
 * script in trailChatList. It then puts a header script first and starts an RxJava interval that
 * calls onTimerTick on the main thread. Each tick either shows one content script or stops the
 * timer and offers buttons for a choice or input script. The animator listeners handle the tap,
 * update the lists, advance index and call restartTimer. Once every script is shown, a single
 * continue button is offered instead.
 */
package elravo.care.features.logging.insights

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit
import elravo.care.R
import elravo.care.features.logging.data.LoggingType
import elravo.care.features.logging.insights.bindings.InsightActivityRVAdapter
import elravo.care.features.logging.network.LoggedItemResponse
import elravo.care.utils.capitalizeWords
import elravo.care.utils.gone
import elravo.care.utils.invisible
import elravo.care.utils.scaleByDensity
import elravo.care.utils.visible
import elravo.care.utils.theming.applyImageTint
import elravo.care.utils.theming.applyTextColor

class InsightsChatActivity : Hilt_InsightsChatActivity<CareyInsightViewModel>() {

  companion object {
    /**
     * This is the first position in chatList: the header script is inserted here, and index starts
     * here.
     */
    const val START_INDEX = 0

    /**
     * Builds the event params for the current chat item; they are not sent anywhere.
     */
    @JvmStatic
    fun logChatValue(activity: InsightsChatActivity) {
      activity.apply {
        val params = HashMap<String?, String?>().apply {
          put("value1", chatList[index].content)
        }
      }
    }

    /**
     * Called on every timer tick: shows the next script or the options for it.
     */
    @JvmStatic
    fun onTimerTick(activity: InsightsChatActivity) {
      activity.apply {
        // Each tick shows at most one script. Once tempChatList is as long as chatList, control
        // falls through to the continue button below.
        if (tempChatList.size < chatList.size) {
          // A content script needs no answer, so the timer keeps running and the next tick shows
          // the following script.
          if (viewModelObj.isContentScript(chatList[index])) {
            tempChatList.add(index, chatList[index])
            findViewById<RelativeLayout>(R.id.rlOptionsHolder).gone()
            findViewById<LinearLayout>(R.id.lLBtnFooter).removeAllViews()
            insightsAdapter.notifyItemInserted(index)
            findViewById<RecyclerView>(R.id.rvInsight).smoothScrollToPosition(index)
            index++
            return
          }
          if (viewModelObj.isChoiceScript(chatList[index])) {
            // The timer stops while the user chooses, and the tap handling restarts it. index is
            // not advanced, so the listener still finds this choice script at chatList[index].
            sub.dispose()
            chipArray.clear()
            chatList[index].choices.forEach { choice ->
              chipArray.add(choice.content)
            }
            // The choice script itself is shown now, before its options.
            tempChatList.add(index, chatList[index])
            insightsAdapter.notifyItemInserted(index)
            if (chipArray.size > 0) {
              val footer = findViewById<LinearLayout>(R.id.lLBtnFooter)
              footer.removeAllViews()
              chipArray.forEach { chip ->
                val button =
                  layoutInflater.inflate(R.layout.layout_questions_buttons, null)
                val textView = button.findViewById<TextView>(R.id.tvOptionTitle)
                // The id is the choice's position, and the tap handling reads it back as view.id
                // to pick the choice and its flow.
                button.id = chipArray.indexOf(chip).toString().toInt()
                textView.text = chip
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                  )
                  .apply {
                    // setMargins takes left, top, right and bottom, so the 8-unit value goes to
                    // the sides and the 4-unit value to the top and bottom, both scaled by
                    // density.
                    val top = scaleByDensity(8)
                    val bottom = scaleByDensity(4)
                    setMargins(top, bottom, top, bottom)
                    weight = 1f
                  }
                button.layoutParams = params
                // The last argument is 0 for choice buttons, 1 for the input button and 2 for the
                // continue button.
                button.setOnTouchListener(ScaleTouchListener(button, this, 0))
                findViewById<LinearLayout>(R.id.lLBtnFooter).addView(button)
                findViewById<RelativeLayout>(R.id.rlOptionsHolder).visible()
                val animation = AnimationUtils.loadAnimation(this, R.anim.slide_up)
                animation.setAnimationListener(object : Animation.AnimationListener {
                  override fun onAnimationRepeat(animation: Animation?) {
                  }

                  override fun onAnimationEnd(animation: Animation?) {
                    findViewById<RelativeLayout>(R.id.rlOptionsHolder).visible()
                    findViewById<RecyclerView>(R.id.rvInsight).smoothScrollToPosition(index)
                  }

                  override fun onAnimationStart(animation: Animation?) {
                  }
                })
                findViewById<RelativeLayout>(R.id.rlOptionsHolder).startAnimation(animation)
              }
            }
            /**
             * end choice script
             */
            return
          } else {
            // Any script that is neither a content nor a choice script is treated as an input: the
            // timer stops, and the script's own text becomes the only button.
            sub.dispose()
            chipArray.clear()
            // The input script is not added to tempChatList here; the tap handling adds it, so it
            // appears only after the tap.
            chipArray.add(chatList[index].content)
            if (chipArray.size > 0) {
              val footer = findViewById<LinearLayout>(R.id.lLBtnFooter)
              footer.removeAllViews()
              chipArray.forEach { chip ->
                val button =
                  layoutInflater.inflate(R.layout.layout_questions_buttons, null)
                val textView = button.findViewById<TextView>(R.id.tvOptionTitle)
                button.id = chipArray.indexOf(chip).toString().toInt()
                textView.text = chip
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                  )
                  .apply {
                    val top = scaleByDensity(8)
                    val bottom = scaleByDensity(4)
                    setMargins(top, bottom, top, bottom)
                    weight = 1f
                  }
                button.layoutParams = params
                button.setOnTouchListener(ScaleTouchListener(button, this, 1))
                findViewById<LinearLayout>(R.id.lLBtnFooter).addView(button)
                findViewById<RelativeLayout>(R.id.rlOptionsHolder).visible()
                val animation = AnimationUtils.loadAnimation(this, R.anim.slide_up)
                animation.setAnimationListener(object : Animation.AnimationListener {
                  override fun onAnimationRepeat(animation: Animation?) {
                  }

                  override fun onAnimationEnd(animation: Animation?) {
                    findViewById<RelativeLayout>(R.id.rlOptionsHolder).visible()
                  }

                  override fun onAnimationStart(animation: Animation?) {
                  }
                })
                findViewById<RelativeLayout>(R.id.rlOptionsHolder).startAnimation(animation)
              }
            }
            /**
             * end input script
             */
            return
          }
        }
        /**
         * all scripts shown: offer the closing option
         */
        sub.dispose()
        // This is reached when tempChatList has caught up with chatList. Disposing sub stops
        // further ticks, and the footer then gets a single continue button.
        val choicesFooter = findViewById<LinearLayout>(R.id.lLOptionsHeader)
        /** hide the scrolling options header **/
        choicesFooter.invisible()

        /** continue button **/
        val button = layoutInflater.inflate(R.layout.layout_options_buttons, null)
        val textView = button.findViewById<TextView>(R.id.tvOptionTitle)
        textView.text = getString(R.string.strContinue)
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
          )
          .apply {
            val top = scaleByDensity(8)
            val bottom = scaleByDensity(4)
            setMargins(top, bottom, top, bottom)
            weight = 1f
          }
        button.layoutParams = params
        button.setOnTouchListener(ScaleTouchListener(button, this, 2))
        findViewById<LinearLayout>(R.id.lLBtnFooter).addView(button)
        findViewById<RelativeLayout>(R.id.rlOptionsHolder).visible()

        val animation = AnimationUtils.loadAnimation(this, R.anim.slide_up)
        animation.setAnimationListener(object : Animation.AnimationListener {
          override fun onAnimationRepeat(animation: Animation?) {
          }

          override fun onAnimationEnd(animation: Animation?) {
            findViewById<RelativeLayout>(R.id.rlOptionsHolder).visible()
            findViewById<RecyclerView>(R.id.rvInsight).smoothScrollToPosition(index)
          }

          override fun onAnimationStart(animation: Animation?) {
          }
        })
        findViewById<RelativeLayout>(R.id.rlOptionsHolder).startAnimation(animation)
      }
    }

    @JvmStatic
    fun restartTimer(activity: InsightsChatActivity) {
      activity.triggerTimer()
    }
  }

  /**
   * Holds the full script in display order. While the chat runs, the tap handling inserts answers,
   * choice flows and trailChatList into it.
   */
  lateinit var chatList: ArrayList<ChatScripts>
  /**
   * Holds the scripts shown so far, in the same order as chatList. The adapter is built on it, and
   * each add is followed by notifyItemInserted at the same position.
   */
  lateinit var tempChatList: ArrayList<ChatScripts>
  /**
   * Holds the scripts that followed the first choice script in the intent's list. They are
   * appended after the flow of a choice that was last in chatList.
   */
  lateinit var trailChatList: ArrayList<ChatScripts>
  /**
   * This is the current interval subscription. Each triggerTimer call replaces it, and it is
   * disposed while options are offered and in onDestroy.
   */
  lateinit var sub: Disposable
  private lateinit var actionLoggedData: LoggedItemResponse
  /**
   * This is the raw type extra, kept for the params built in onDestroy.
   */
  private var logTypeTemp = ""
  /**
   * Holds the button texts for the options currently offered; it is cleared and refilled on each
   * choice or input tick.
   */
  private val chipArray = ArrayList<String>()
  internal lateinit var insightsAdapter: InsightActivityRVAdapter
  internal var index = START_INDEX
  val viewModelObj: CareyInsightViewModel by viewModels()

  override fun getLayoutId(): Int = R.layout.activity_test_rv

  override fun onCreate(bundle: Bundle?) {
    super.onCreate(bundle)
    setSupportActionBar(findViewById(R.id.toolbar))
    supportActionBar?.apply {
      setDisplayShowTitleEnabled(false)
      findViewById<TextView>(R.id.tvToolbarTitle).text =
        getString(R.string.carey).lowercase(Locale.getDefault())
    }
    findViewById<ImageView>(R.id.ivToolbarBack).setOnClickListener {
      onBackPressedDispatcher.onBackPressed()
    }
    chatList = ArrayList()
    trailChatList = ArrayList()
    tempChatList = ArrayList()

    if (intent.hasExtra("chatList")) {
      // The extra is cast to an ArrayList of ChatScripts; any other type fails here with a
      // ClassCastException.
      chatList = intent.extras!!.getSerializable("chatList") as ArrayList<ChatScripts>
      // Only the first choice script splits the list. Example: [c1, choice, c2, c3] becomes
      // chatList [c1, choice] and trailChatList [c2, c3]. With no choice script, nothing is held
      // back.
      for (script in chatList) {
        if (viewModelObj.isChoiceScript(script)) {
          trailChatList.addAll(chatList.subList(chatList.indexOf(script) + 1, chatList.size))
          chatList.subList(chatList.indexOf(script) + 1, chatList.size).clear()
          // The break is required: clearing the sub-list changes chatList structurally, so
          // continuing the for loop over it would throw ConcurrentModificationException.
          break
        }
      }
    }

    if (intent.hasExtra("actionLoggedData")) {
      // This extra must be present for the ACTIVITY, WEIGHT, MEAL, BLOODSUGAR and BLOODPRESSURE
      // types, because those branches read this lateinit property and throw without it.
      actionLoggedData = intent.extras!!["actionLoggedData"] as LoggedItemResponse
    }

    if (intent.hasExtra("type")) {
      val type = intent.extras!!.getString("type")
      logTypeTemp = type.toString()
      val typeChat = ChatScripts().apply {
        this.type = "header"
        // Both chart types get the type lower-cased, with underscores turned into spaces and
        // trimmed, so "A_B" becomes "a b". Some branches below overwrite chartType.
        chatChartType = type.toString().lowercase(Locale.getDefault()).replace("_", " ").trim()
        chartType = type.toString().lowercase(Locale.getDefault()).replace("_", " ").trim()
        content = when (type) {
          LoggingType.ACTIVITY.value -> {
            val loggedItem = actionLoggedData.data!!
            val activity = actionLoggedData.data!!.activityType!!
            chartType = activity.capitalizeWords()
            // A duration in minutes is split into hours and minutes. Example: 90 gives "1", the
            // hrs string, "30" and the min string; 120 gives only "2" and the hr string; 45 gives
            // only "45" and the min string. Other units show the value as an integer followed by
            // the unit.
            if (loggedItem.unit?.startsWith("min", true) == true) {
              val totalMinutes = loggedItem.quantity!!.toInt()
              val hours = totalMinutes / 60
              val minutes = totalMinutes % 60
              if (minutes == 0) {
                /** No Minutes Present **/
                with(StringBuilder()) {
                  append(hours).append(' ').append(getString(R.string.hr)).toString()
                }
              } else if (hours == 0) {
                /** no Hours Present **/
                with(StringBuilder()) {
                  append(minutes).append(' ').append(getString(R.string.min))
                }.toString()
              } else {
                /** Minutes and Hours **/
                with(StringBuilder()) {
                  append(hours).append(' ').append(getString(R.string.hrs)).append(' ')
                    .append(minutes).append(' ')
                    .append(getString(R.string.min))
                }.toString()
              }
            } else {
              "${loggedItem.value!!.toInt()} ${loggedItem.unit}"
            }
          }
          LoggingType.WEIGHT.value ->
            StringBuilder().append(actionLoggedData.data!!.quantity).append(' ')
              .append(actionLoggedData.data!!.unit).toString()

          LoggingType.MEAL.value -> {
            StringBuilder().append(actionLoggedData.data!!.value!!.toInt()).append(" kcal").toString()
          }
          LoggingType.BLOODSUGAR.value -> {
            // Meal names match only in all-lower or capitalised form. The meal patterns keep a %s
            // that the timing word fills later.
            val aliasType = when (actionLoggedData.data!!.mealType!!.trim()) {
              "dinner", "Dinner" ->
                "%s ${getString(R.string.dinner)}"
              "lunch", "Lunch" ->
                "%s ${getString(R.string.lunch)}"
              "snacks", "Snacks" ->
                "%s ${getString(R.string.snack)}"
              "breakfast", "Breakfast" ->
                "%s ${getString(R.string.breakfast)}"
              "random", "Random" ->
                getString(R.string.random)
              "fasting", "Fasting" ->
                getString(R.string.fasting)
              else -> ""
            }
            // Example: meal type Lunch with log type Post Meal fills the lunch pattern with the
            // lower-cased post-meal string, and the result is capitalised word by word into
            // chartType. Random and Fasting have no %s, so the timing is dropped, and an unknown
            // meal type leaves chartType empty.
            val aliasTiming =
              when (actionLoggedData.data!!.bloodSugarLogType!!.lowercase(Locale.getDefault()).trim()) {
                "pre meal" -> getString(R.string.pre_meal).lowercase(Locale.getDefault())
                "post meal" -> getString(R.string.post_meal).lowercase(Locale.getDefault())
                else -> ""
              }
            val formattedType = String.format(aliasType, aliasTiming).capitalizeWords()
            chartType = formattedType

            StringBuilder().append(actionLoggedData.data!!.value!!.toInt()).append(' ')
              .append(actionLoggedData.data!!.unit).toString()
          }
          LoggingType.BLOODPRESSURE.value -> {
            // Example: systolic 120, diastolic 80 and heart rate 72 give "120 80 / 72 " followed
            // by the heart-rate unit.
            StringBuilder().append(actionLoggedData.data!!.systolic).append(' ')
              .append(actionLoggedData.data!!.diastolic).append(" / ")
              .append(actionLoggedData.data!!.heartRate).append(' ')
              .append(actionLoggedData.data!!.heartRateUnit).toString()
          }
          else -> type.toString()
        }.toString()
      }
      // The header is placed at START_INDEX, ahead of every script taken from the intent.
      chatList.add(START_INDEX, typeChat)
    }
    // The shown items come only from tempChatList, which is still empty here, so the list fills in
    // tick by tick.
    insightsAdapter = InsightActivityRVAdapter(this, tempChatList, null)
    findViewById<RecyclerView>(R.id.rvInsight).apply {
      layoutManager = LinearLayoutManager(this@InsightsChatActivity)
      adapter = insightsAdapter
    }
    triggerTimer()
    viewModelObj.repository.get().sendAnalyticsEvent("Carey Insight started", null)
    findViewById<TextView>(R.id.tvToolbarTitle).applyTextColor(R.color.black)
    findViewById<ImageView>(R.id.ivToolbarBack).applyImageTint(null)
  }

  @SuppressLint("ClickableViewAccessibility")
  private fun triggerTimer() {
    // The first tick comes after 1 s and then one every 1.3 s. Ticks are delivered on the main
    // thread because onTimerTick changes views.
    val intial: Long = 1000
    val duration: Long = 1300 // in millisec
    // sub is overwritten, so a running subscription must be disposed before this call, as
    // onTimerTick does before offering options; otherwise the old interval keeps ticking.
    sub = Observable.interval(intial, duration, TimeUnit.MILLISECONDS)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe { onTimerTick(this) }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return if (item.itemId == android.R.id.home) {
      onBackPressed()
      true
    } else {
      super.onOptionsItemSelected(item)
    }
  }

  override fun onDestroy() {
    val params = HashMap<String?, String?>().apply {
      put("value1", logTypeTemp)
    }
    // The guard is needed because sub is lateinit. Disposing it stops ticks from reaching the
    // destroyed activity.
    if (::sub.isInitialized) sub.dispose()
    super.onDestroy()
  }

}
