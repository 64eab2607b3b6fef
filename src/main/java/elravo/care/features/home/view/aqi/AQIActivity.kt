/*
 * Shows an air-quality web page for the coordinates stored in preferences, with a horizontal date
 * strip that reloads the page for a chosen day. onCreate reads latitude and longitude first,
 * because both the address thread and the page URL use them. It then fills the location label from
 * a worker thread, sets up the WebView and its JavaScript bridge, and loads today's page. It
 * builds the date strip from the therapy start date up to today, capped at 30 days. Picking a date
 * updates the month and year header and schedules a delayed reload through AQIWebLoader, passing a
 * Unix-seconds timestamp for that day.
 */
package elravo.care.features.home.view.aqi

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import dagger.hilt.android.AndroidEntryPoint
import elravo.care.R
import elravo.care.features.home.view.homefeed.HomeViewModel
import elravo.care.preferences.ElravoPreferences
import elravo.care.utils.Constants
import elravo.care.utils.applyDarkMode
import elravo.care.utils.getCalendar
import elravo.care.utils.resolveAddress
import elravo.care.widgets.horizontalDatePicker.HorizontalCalendar
import elravo.care.widgets.horizontalDatePicker.HorizontalCalendarListener
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

@AndroidEntryPoint
class AQIActivity : Hilt_AQIActivity<HomeViewModel>() {
    /**
     * The "0.0" defaults only hold until onCreate replaces them with the stored preference values.
     */
    internal var longitude: String? = "0.0"
    internal var latitude: String? = "0.0"
    private var locationName: String? = ""
    /**
     * Passed to the calendar builder as the number of dates visible at once.
     */
    private var datesNumberOnScreen: Int = 9
    val viewModelObj: HomeViewModel by viewModels()

    /**
     * Writes the month and year of the given epoch millis, joined by a comma, using the Constants
     * formats.
     */
    @SuppressLint("SetTextI18n")
    private fun showCurrentDate(l: Long) {
        findViewById<TextView>(R.id.tvText).text =
            Constants.monthFormat.format(l) + ", " + Constants.yearFormat.format(l)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        latitude = viewModelObj.homeRepo.get().getPref().latitude
        longitude = viewModelObj.homeRepo.get().getPref().longitude
        // Resolves the address in the background when no location name is stored yet
        thread {
            val resolvedName =
                if (viewModelObj.homeRepo
                        .get()
                        .getPref().locationAddress == "Location Not Available"
                ) {
                    // The returned value is not used. In both branches the label text is read back
                    // from preferences after this point, and both coordinates must parse as
                    // doubles here.
                    resolveAddress(
                        latitude?.toDouble()!!,
                        longitude?.toDouble()!!,
                    )
                    viewModelObj.homeRepo.get().getPref().locationAddress
                } else {
                    viewModelObj.homeRepo.get().getPref().locationAddress
                }
            // View changes must happen on the main thread, so the name computed on the worker
            // thread is applied here.
            runOnUiThread {
                locationName = resolvedName
                findViewById<TextView>(R.id.tvAQILocation).text = locationName
            }
        }
        // JavaScript must be on, or the page cannot run or reach the "Android" bridge added below.
        findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.webView).settings.domStorageEnabled = true
        findViewById<WebView>(R.id.webView).settings.cacheMode = WebSettings.LOAD_DEFAULT
        applyDarkMode(findViewById<WebView>(R.id.webView))
        findViewById<WebView>(R.id.webView).addJavascriptInterface(
            WebAppInterface(this, viewModelObj.homeRepo.get().getPref().accessToken),
            "Android",
        )
        findViewById<WebView>(R.id.webView).webChromeClient = WebChromeClient()
        // The URL expects Unix seconds, not milliseconds.
        val timeStamp = (System.currentTimeMillis() / 1000)
        // Path segments go in a fixed order: language id, latitude, longitude, timestamp, access
        // token.
        val url =
            "https://www.app.example/#/aqi/android/" +
                viewModelObj.homeRepo.get().getPref().languageId +
                "/" +
                latitude +
                "/" +
                longitude +
                "/" +
                timeStamp +
                "/" +
                viewModelObj.homeRepo.get().getPref().accessToken

        findViewById<WebView>(R.id.webView).loadUrl(url)

        findViewById<View>(R.id.btnBack).setOnClickListener {
            onBackPressed()
        }
        // This usually sets an empty string, because the address thread fills the label in later.
        findViewById<TextView>(R.id.tvAQILocation).text = locationName
        val elravoPreferences = ElravoPreferences()
        val calStart = getCalendar()
        val calEnd = getCalendar()
        calStart.time = Constants.dateServerFormat.parse(elravoPreferences.therapyStartDate)
        // Today's date is formatted as yyyy-MM-dd plus a midnight UTC suffix, so it parses with
        // the same server format as the therapy start date.
        calEnd.time =
            Constants.dateServerFormat.parse(
                (DateFormat.format("yyyy-MM-dd", getCalendar()) as String) + "T00:00:00.000Z",
            )
        // Both ends are set to midnight so the millisecond difference converts to whole days.
        resetStartTimeAndMillis(calStart)
        resetStartTimeAndMillis(calEnd)
        val datediff: Long = calEnd.timeInMillis - calStart.timeInMillis
        val days = TimeUnit.MILLISECONDS.toDays(datediff)
        // The span is capped at defaultIndex + 30. For example, a therapy start 45 days ago gives
        // 30, and one 10 days ago gives 10.
        val numberOfDays = if (TimeUnit.MILLISECONDS.toDays(datediff).toInt() <= defaultIndex + 30) days.toInt() else defaultIndex + 30

        val startDate = getCalendar()
        // The strip runs from numberOfDays before now up to today.
        startDate.add(Calendar.DAY_OF_MONTH, -numberOfDays)
        val endDate = getCalendar()
        val horizontalCalendar =
            HorizontalCalendar
                .Builder(this)
                .startDate(startDate)
                .endDate(endDate)
                .useDefaultStyle()
                .useDefaultFormat()
                .numberOfDatesOnScreen(datesNumberOnScreen)
                .build()
        horizontalCalendar
            .setListener(
                object : HorizontalCalendarListener() {
                    // For today the timestamp is the current time. For a past day, 23 hours and 59
                    // minutes are added to the selected calendar, so a midnight value becomes
                    // 23:59 of that day.
                    override fun onDateSelected(calendar: Calendar) {
                        showCurrentDate(calendar.timeInMillis)
                        val timeStamp =
                            if (DateUtils.isToday(calendar.timeInMillis)) {
                                (System.currentTimeMillis() / 1000)
                            } else {
                                calendar.add(Calendar.HOUR_OF_DAY, 23)
                                calendar.add(Calendar.MINUTE, 59)
                                calendar.timeInMillis / 1000
                            }
                        findViewById<WebView>(R.id.webView).loadUrl("null")
                        val handler = Handler()
                        // The reload waits 300 ms and is handed this activity and the computed
                        // timestamp.
                        handler.postDelayed(AQIWebLoader(this@AQIActivity, timeStamp), 300)
                    }
                },
            )
        showCurrentDate(System.currentTimeMillis())
        // A separate theme with the shadow style resolves the selector drawable without changing
        // the activity's own theme.
        val theme = resources.newTheme()
        theme.applyStyle(R.style.HorizontalCalendarShadowLeft, false)
        this.findViewById<ImageView>(R.id.hc_selector).setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.calendar_vector,
                theme,
            ),
        )
    }

    /**
     * Called to retrieve the layout resource ID that this activity should use as its content view.
     *
     * @return The resource ID of the AQI screen layout.
     */
    override fun getLayoutId(): Int = R.layout.aqi

    /**
     * The page reaches this object as "Android". Its mToken goes into the bottom-sheet URL.
     */
    inner class WebAppInterface(
        aqiActivity: Context,
        private val mToken: String?,
    ) {
        private val context: Context = aqiActivity

        private fun showAqiSheet() {
            val aqiSheet =
                AQIBottomSheetWebView(context)
            val url = "https://www.app.example/#/aqi/aqisheet/android/$mToken"
            aqiSheet.showUrl(url)
        }

        /**
         * Bridge methods are called on a WebView background thread, so showing the sheet is posted
         * to the UI thread.
         */
        @JavascriptInterface
        fun moreinfo() {
            runOnUiThread {
                showAqiSheet()
            }
        }
    }

    /**
     * Sets the calendar to the start of its day (00:00:00.000).
     */
    private fun resetStartTimeAndMillis(calendar: Calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
    }

    companion object {
        /**
         * Because this is zero, the date strip reaches back at most 30 days.
         */
        const val defaultIndex: Int = 0
    }
}
