/*
 * Starts a meal log by listing one row per meal sub type and letting the user pick the log date.
 * The choices are today, yesterday, two days ago, or a date from a bottom sheet picker, and every
 * choice is stored in UTC. Tapping a row opens MealSearchActivity with the chosen date and meal
 * type, and a RESULT_OK answer to that request closes this screen as well. onCreate must run
 * first, since it sets the default date, fills logList and wires the click handlers the other
 * methods rely on.
 */
package elravo.care.features.logging.logs.meal

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale
import java.util.TimeZone

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

import elravo.care.R
import elravo.care.features.logging.listener.LoggingDateSelectedListener
import elravo.care.features.logging.LoggingViewModel
import elravo.care.features.logging.bottomsheets.BottomSheetDatePicker
import elravo.care.features.logging.data.LoggingType
import elravo.care.features.logging.data.MealLogData
import elravo.care.features.logging.data.MealLoggingSubType
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.RVAdapterItemClickListener
import elravo.care.utils.theming.applyBackgroundColor

@AndroidEntryPoint
class MealLogActivity : Hilt_MealLogActivity<LoggingViewModel>(), View.OnClickListener,
    RVAdapterItemClickListener, LoggingDateSelectedListener {

    /**
     * Caches findViewById results by id. getOrPut treats a stored null as absent, so an id that is
     * not in the layout is looked up again on every call.
     */
    private val viewCache = mutableMapOf<Int, View?>()
    private lateinit var logList: ArrayList<MealLogData>

    fun findViewCached(id: Int): View? {
        return viewCache.getOrPut(id) { findViewById(id) }
    }


    /**
     * Set to now in UTC in onCreate and replaced by each date choice, so it is non-null by the
     * time a row can be clicked.
     */
    private var selectedDateTime: DateTime? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_recycler
    }

    val viewModelObj by viewModels<LoggingViewModel>()

    private val compositeDisposable = AndroidDisposable()


    override fun onItemClick(position: Int) {
    }

    override fun onItemChildClick(position: Int, view: View) {
        val dateTime = selectedDateTime!!
        // The adapter shows a copy of logList in the same order, so the clicked position points at
        // the same meal entry here. The meal type is sent as the lowercase form of the type's
        // value, using the device locale.
        val mealType = logList[position].type.value.lowercase(Locale.getDefault())
        val intent = Intent(this, MealSearchActivity::class.java)
        intent.putExtra("EXTRA_SELECTED_DATE", dateTime)
        intent.putExtra("EXTRA_MEAL_TYPE", mealType)
        // Request code 100 must match the check in onActivityResult, or the search screen's result
        // will not close this activity.
        startActivityForResult(intent, 100)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == RESULT_OK) {
            finish()
        }
    }


    override fun onClick(view: View?) {
        if (view == null) return

        // Each branch compares the clicked view with a cached instance, so it matches only the
        // exact view that was registered in onCreate.
        when (view) {
            findViewCached(R.id.rbOne) -> {

                // withZone keeps the current instant and only changes its zone. For example, 01:30
                // local time in a UTC+3 zone becomes 22:30 of the previous day in UTC, so "today"
                // is the UTC date.
                selectedDateTime =
                    DateTime().withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone("UTC")))
            }

            findViewCached(R.id.rbTwo) -> {

                // minusDays counts calendar days in the UTC zone set just before it.
                selectedDateTime =
                    DateTime().withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone("UTC")))
                        .minusDays(1)
            }

            findViewCached(R.id.rbThree) -> {

                selectedDateTime =
                    DateTime().withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone("UTC")))
                        .minusDays(2)
            }

            findViewCached(R.id.rbFour) -> {
                // The picker needs the stored date format preference, and a null value throws
                // here.
                val dateFormatValues: String =
                    viewModelObj.repo.get().pref.dateFormatValues!!
                BottomSheetDatePicker(
                    this, this, dateFormatValues
                ).show()
            }

            findViewCached(R.id.ivBack) -> onBackPressed()
        }
    }

    override fun onDateSelected(time: DateTime, selectionMade: Boolean) {
        // When the picker closes without a choice, clicking rbOne selects it again and runs its
        // branch in onClick. That resets the date to now in UTC.
        if (selectionMade) {
            // A picked date is moved to UTC like the fixed choices, so every path stores the same
            // zone.
            selectedDateTime = time.withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone("UTC")))
        } else {
            (findViewCached(R.id.rbOne) as AppCompatRadioButton).performClick()
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (findViewCached(R.id.tvTitle) as TextView).text = getString(R.string.meal)

        // Reports the start of a meal log to the view model, tagged with the meal logging type's
        // value.
        viewModelObj.trackLogStarted(LoggingType.MEAL.value)

        // The default equals the rbOne branch of onClick, so a row can be opened before any date
        // is chosen.
        selectedDateTime =
            DateTime().withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone("UTC")))

        (findViewCached(R.id.rbTwo) as AppCompatRadioButton)
            .applyBackgroundColor(R.drawable.radio_button_background_reverse)
        (findViewCached(R.id.rbTwo) as AppCompatRadioButton)
            .setBackgroundResource(R.drawable.radio_button_background_reverse)
        (findViewCached(R.id.rbThree) as AppCompatRadioButton)
            .setBackgroundResource(R.drawable.radio_button_background_reverse)
        (findViewCached(R.id.rbFour) as AppCompatRadioButton)
            .setBackgroundResource(R.drawable.radio_button_background)

        (findViewCached(R.id.rbOne) as AppCompatRadioButton)
            .setTextColor(ContextCompat.getColorStateList(this, R.color.text_radio_button_white))
        (findViewCached(R.id.rbTwo) as AppCompatRadioButton)
            .setTextColor(ContextCompat.getColorStateList(this, R.color.text_radio_button_white))
        (findViewCached(R.id.rbThree) as AppCompatRadioButton)
            .setTextColor(ContextCompat.getColorStateList(this, R.color.text_radio_button_white))

        (findViewCached(R.id.ivBack) as ImageView).setOnClickListener(this)
        (findViewCached(R.id.rbOne) as AppCompatRadioButton).setOnClickListener(this)
        (findViewCached(R.id.rbTwo) as AppCompatRadioButton).setOnClickListener(this)
        (findViewCached(R.id.rbThree) as AppCompatRadioButton).setOnClickListener(this)
        (findViewCached(R.id.rbFour) as AppCompatRadioButton).setOnClickListener(this)

        // One entry per meal sub type
        val list = ArrayList<MealLogData>()
        // values() returns the enum constants in declaration order, and that order sets the order
        // of rows on screen.
        for (type in MealLoggingSubType.values()) {
            val data = MealLogData()
            data.type = type
            data.resetIcon()
            list.add(data)
        }
        logList = list
        val adapter = LogMealRVAdapter(list)
        (findViewCached(R.id.rvLogs) as RecyclerView).layoutManager = LinearLayoutManager(this)
        (findViewCached(R.id.rvLogs) as RecyclerView).adapter = adapter
        // Holders take the adapter's listener when they are created, so this call must come before
        // any row is created.
        adapter.setItemClickListener(this)
    }

    override fun onStop() {
        super.onStop()
        // Disposables gathered in compositeDisposable are cleared each time the activity stops.
        compositeDisposable.clear()
    }

    companion object {
        private const val TAG = "MealLogActivity"
    }

}
