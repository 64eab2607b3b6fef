/*
 * Collects independent helpers for an Android app: reverse geocoding into preferences, temporary
 * disabling and animating of views, vibration feedback, text spans, Glide image loading, WebView
 * dark-mode switching, file deletion and stream copying, LiveData observation, and many
 * conversions between date strings, java.util.Date and Joda-Time values. The functions share no
 * state of their own. Their common ground is the pattern yyyy-MM-dd'T'HH:mm:ss.SSS'Z', used by
 * most of the parsers and formatters, and the pattern from DateTimeUtils.timeFormatPattern(), used
 * for display. ElravoPreferences is written by resolveAddress and read by applyDarkMode. Each date
 * helper builds a fresh SimpleDateFormat or Joda formatter per call instead of sharing one.
 */
@file:JvmName("ExtensionFunctionsKt")

package elravo.care.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.Drawable
import android.location.Geocoder
import android.os.Build
import android.os.Handler
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.google.gson.GsonBuilder

import io.realm.RealmList

import java.io.File
import java.io.InputStream
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.math.sign

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat

import elravo.care.R
import elravo.care.ElravoApp
import elravo.care.analytics.ElravoAnalytics
import elravo.care.features.settings.network.response.Time
import elravo.care.preferences.ElravoPreferences
import elravo.care.utils.theming.applyBackgroundColor
import elravo.care.widgets.CenteredImageSpan

// Stores the most specific known part of the address in preferences.
fun Context.resolveAddress(latitude: Double, longitude: Double): Triple<String, String, String> {

    try {
        val geocoder = Geocoder(this, Locale.getDefault())
        // Asks for at most one result for the coordinates. Any exception thrown from here on lands
        // in the empty catch, and the placeholder triple at the end is returned.
        val addresses = geocoder!!.getFromLocation(latitude, longitude, 1)
        if (addresses!!.size > 0) {
            val city = addresses[0]?.locality ?: ""
            val area = addresses[0]?.subLocality ?: ""
            val street = addresses[0]?.thoroughfare ?: ""

            val preferenceHelper = ElravoPreferences()

            // Street wins over area, and area over city. Empty strings mark missing parts because
            // of the elvis defaults above. For example, a null subLocality, locality "Berlin" and
            // thoroughfare "Main St" store "Main St".
            when {
                street != "" -> preferenceHelper.setLocationAddress(street)
                area != "" -> preferenceHelper.setLocationAddress(area)
                city != "" -> preferenceHelper.setLocationAddress(city)
                else -> preferenceHelper.setLocationAddress("Location Not Available")
            }

            // Returns all three parts, with "" for the missing ones, even though preferences
            // received only one of them.
            return Triple(city, area, street)
        }
    } catch (e: Exception) {

    }

    // Reached when the lookup throws or finds no address. The literal words are returned instead
    // of empty strings, and preferences are left untouched.
    return Triple("city", "area", "street")
}


/**
 * Returns the text before the first space, trimmed, or the whole string when it has no space. For
 * example, "John Smith" gives "John" and " x" gives "".
 */
fun firstWord(string: String) : String{
    val index = string?.indexOf(' ')
    if(index!! > -1){
        return string.substring(0,index).trim()
    }
    return string
}

/**
 * Formats the current moment with DateTimeUtils.timeFormatPattern(), so which fields appear
 * depends entirely on that pattern.
 */
fun currentDate() : String{
    return android.text.format.DateFormat.format(DateTimeUtils.timeFormatPattern(), java.util.Calendar.getInstance().time).toString()
}

/**
 * A null receiver makes the !! throw, which the catch absorbs, and the delayed null-safe call then
 * does nothing. Handler() binds to the calling thread's Looper, so this must run on a thread that
 * has one, such as the main thread.
 */
fun View?.disableForDuration(duration: Long) {
    try {
        this!!.isEnabled = false
    } catch (e: Exception) {
    }
    Handler().postDelayed({ this?.isEnabled = true }, duration)
}

/**
 * Delegates with a fixed 400 ms window.
 */
fun View.disableShortly() {
    this.disableForDuration(duration = 400)
}

/**
 * Same as disableForDuration but with a fixed 4,000 ms window.
 */
fun View?.disableBriefly() {
    try {
        this!!.isEnabled = false
    } catch (e: Exception) {
    }
    Handler().postDelayed({ this?.isEnabled = true }, 4_000)
}

/**
 * Re-enabling runs in the owner's lifecycleScope. If the owner is destroyed before delayLength
 * elapses, the coroutine is cancelled and the view stays disabled. A null receiver throws here,
 * unlike disableForDuration.
 */
fun View?.enableWithDelayLifecycle(delayLength: Long,lifecycleOwner: LifecycleOwner) {
    this!!.isEnabled = false
    lifecycleOwner.lifecycleScope.launch {
        delay(delayLength)
        this@enableWithDelayLifecycle.isEnabled = true
    }
}


/**
 * Fills a fresh DisplayMetrics from the default display and returns its height in pixels.
 */
fun Activity.screenHeight(): Int {
    val displayMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(displayMetrics)
    return displayMetrics.heightPixels
}

/**
 * Counterpart of disableWithProgress: re-enables the label, applies the given color resource and
 * hides the progress bar.
 */
fun TextView.enableWithColor(progressBar: ProgressBar, colorResourceId: Int) {
    this.isEnabled = true
    this.setTextColor(resources.getColor(colorResourceId))
    progressBar.setGone()
}


/**
 * Greys the label with color_label_disable and shows the progress bar.
 */
fun TextView.disableWithProgress(progressBar: ProgressBar) {
    this.isEnabled = false
    this.setTextColor(resources.getColor(elravo.care.R.color.color_label_disable))
    progressBar.setVisible()
}


fun Context.isRtl(): Boolean {

    // True when the current configuration lays out right to left.
    return this.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
}


fun ImageView.loadImageCached(url: String) {
    // A blank URL returns early and leaves the current image in place. Otherwise the URL is
    // wrapped in GlideUrlCustomCacheKey and loaded, and dontAnimate shows the image without a
    // transition.
    if (url.isNullOrBlank()) {
        return
    }
    val glideUrl = GlideUrlCustomCacheKey(url)
    Glide.with(this.context)
        .load(glideUrl)
        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).signature(ObjectKey("")))
        .dontAnimate()
        .into(this)
}

/**
 * Turns milliseconds into minutes and zero-padded seconds. For example, 125000 ms is 2 minutes and
 * 5 seconds, so "2:05". Minutes are not capped at 59, so 3600000 gives "60:00".
 */
fun formatDuration(duration: Long): String {
    val finmin = duration / 1000 / 60
    var finsec: String? = ((duration / 1000) % 60).toString()
    if (finsec!!.length >= 2) {
        finsec = finsec.substring(0, 2)
    } else {
        finsec = "0$finsec"
    }
    return "$finmin:$finsec"
}

fun parseUtcDateTime(utcString: String?): DateTime {
    // Accepts only timestamps with milliseconds and a literal Z, and the result is in UTC. Any
    // other shape throws IllegalArgumentException.
    val formatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZoneUTC()
    return formatter.parseDateTime(utcString)
}

fun parseLocalTime2(timeString: String): LocalTime {
    // Tries the app's time pattern first. On IllegalArgumentException it retries with HH:mm when
    // ElravoApp.ampmFormat is true, or hh:mm a otherwise. Every remaining failure yields the
    // current local time, so callers never see an exception.
    return try {
        DateTimeFormat.forPattern(DateTimeUtils.timeFormatPattern()).parseLocalTime(timeString)
    } catch (e: Exception) {
        if (e is java.lang.IllegalArgumentException) {
            try {
                DateTimeFormat.forPattern(if (ElravoApp.ampmFormat) "HH:mm" else "hh:mm a").parseLocalTime(timeString)
            } catch (e: Exception) {
                LocalTime()
            }
        } else {
            LocalTime()
        }
    }
}

fun formatLongDate(dateTime: DateTime): String {
    // Prints the day, the full month name and the year in the device zone and locale. YYYY is
    // Joda's year-of-era.
    val formatter =
            DateTimeFormat.forPattern("dd MMMM YYYY")
                .withZone(DateTimeZone.getDefault())
                .withLocale(Locale.getDefault())
    return formatter.print(dateTime)
}


fun parseIsoDateTime(dateTimeString: String): DateTime {
    // No zone is set here, unlike parseUtcDateTime, so the digits are read in the device's default
    // zone.
    val formatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    return formatter.parseDateTime(dateTimeString)
}

fun reportException(e: Exception) {
    // Only the exception message, not the stack trace, reaches analytics.
    e.printStackTrace()
    ElravoAnalytics().logDebugEvent("exception: ${e.message}")
}

fun formatDateYmd(date: Date): String {
    // The fixed English locale keeps the output independent of the device language.
    val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
    return formatter.format(date)
}

fun roundToTwoDecimals(value: Double): Double {
    // Rounds half-up by formatting with %.2f in the default locale and parsing back with the same
    // locale's NumberFormat, so comma-decimal locales round-trip. For example, 3.14159 becomes
    // "3.14" or "3,14" and parses back to 3.14.
    val formattedValue = String.format("%.2f", value)
    val formatter = NumberFormat.getInstance(Locale.getDefault())
    return formatter.parse(formattedValue).toDouble()
}

fun RealmList<Time>.toJson(): String {
    // Serializes the list with a default Gson instance.
    val gson = GsonBuilder().create()
    return gson.toJson(this)
}

fun roundToTwoDecimalsFloat(value: Float): Float {
    // Float variant of roundToTwoDecimals with the same locale round-trip.
    val formattedValue = String.format("%.2f", value)
    val formatter = NumberFormat.getInstance(Locale.getDefault())
    return formatter.parse(formattedValue).toFloat()
}

fun View.vibrateAndShake() {
    // VibrationEffect requires API 26. The shake swings between -10 and 10 px in 25 ms legs. Five
    // reversing repeats make 6 legs, about 150 ms, which matches the vibration length.
    val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    vibrator.vibrate(VibrationEffect.createOneShot(150, VibrationEffect.DEFAULT_AMPLITUDE))
    val animShake = TranslateAnimation(-10f, 10f, 0f, 0f)
    animShake.duration = 25
    animShake.repeatMode = Animation.REVERSE
    animShake.repeatCount = 5
    startAnimation(animShake)
}

fun Int.formatSeconds(): String {
    // Splits the seconds and lists only the non-zero parts. For example, 3725 gives "1 h 2 m 5 s",
    // 120 gives "2 m " with a trailing space, and 0 gives "".
    val hours = this / 3600
    val minutes = this % 3600 / 60
    val secs = this % 60

    var timeString = ""
    if (hours > 0) {
        timeString += "${hours} h "
    }
    if (minutes > 0) {
        timeString += "${minutes} m "
    }
    if (secs > 0) {
        timeString += "${secs} s"
    }

    return timeString
}


fun View.vibrateFor(millis: Long) {
    // Same shake as vibrateAndShake, but the vibration length is chosen by the caller. The shake
    // still lasts about 150 ms.
    val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    vibrator.vibrate(
        VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE)
    )

    val animShake = TranslateAnimation(-10f, 10f, 0f, 0f)
    animShake.duration = 25
    animShake.repeatMode = Animation.REVERSE
    animShake.repeatCount = 5

    startAnimation(animShake)
}

fun Context.findActivity(): Activity? {
    // Unwraps ContextWrapper layers recursively until an Activity appears. A context such as the
    // application context, which wraps no Activity, ends in null.
    return when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }
}


fun TextView.appendColoredText(stringResourceId: Int, colorResource: Int) {
    // Colors the whole string before appending, so earlier text in the view keeps its own styling.
    val string = SpannableString("${context.getString(stringResourceId)}")
    string.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(context, colorResource)),
        0,
        string.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    this.append(string)
}

fun TextView.appendDrawable(drawable: Int) {
    val ssb = SpannableStringBuilder()
    // Three spaces are appended and the image span covers only the third (index 2 to 3), leaving
    // two spaces between the existing text and the drawable.
    ssb.append("   ")
    val text: Drawable? = this.resources.getDrawable(drawable, null)
    // Bounds are set to the intrinsic size because an image span draws nothing without bounds.
    text!!.setBounds(0, 0, text.intrinsicWidth, text.intrinsicHeight)
    val imageSpan = CenteredImageSpan(text)
    ssb.setSpan(
        imageSpan,
        2,
        3,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    this.append(ssb)

}

fun EditText.validateInput(container: View,errorTextView: TextView){
    // The first call only marks the field through its tag and applies the normal state. From then
    // on, fewer than three characters after trimming switch the container to ecstasy_color and
    // show the error. Any non-null tag, even one set elsewhere, skips the first-call branch.
    if (this.tag == null) {
        this.tag = true
        container.applyBackgroundColor(
            ContextCompat.getColor(this.context, R.color.lipstick_color)
        )
        errorTextView.setGone()
    }else{
        val currentTextLength: Int = this.text?.trim()?.length ?: 0
        if (currentTextLength < 3){
            container.applyBackgroundColor(ContextCompat.getColor(this.context,R.color.ecstasy_color))
            errorTextView.setVisible()
        }else{
            container.applyBackgroundColor(ContextCompat.getColor(this.context, R.color.lipstick_color))
            errorTextView.setGone()
        }
    }

}

fun currentIsoDateTimeUTC(): String {
    // Current moment in UTC with millisecond precision and a literal Z suffix.
    val timeZone = TimeZone.getTimeZone("UTC")
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH).apply {
        this.timeZone = timeZone
    }
    return dateFormat.format(Date())
}

fun formatIsoDate(dateTime: Date): String {
    // No zone is set here, so the digits are in the device zone, followed by the literal Z.
    val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
    return formatter.format(dateTime)
}

fun parseIsoDate(dateTime: String?): Date {
    // Reads the digits as UTC. Input that does not match the pattern makes parse throw
    // ParseException.
    val utcZone = TimeZone.getTimeZone("UTC")
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH).apply {
        timeZone = utcZone
    }
    return dateFormat.parse(dateTime)
}


fun parseIsoDateFallback(isoDate: String?): Date {
    val formattedDate: Date
    val format = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    val onlyDateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS"
    // Tries the Z-suffixed form first and, on any exception, the same form without Z. Neither
    // formatter sets a zone, so both read the digits in the device zone. A failure in the second
    // parse propagates to the caller.
    formattedDate = try {
        SimpleDateFormat(format, Locale.ENGLISH).parse(isoDate)
    } catch (ex: Exception) {
        SimpleDateFormat(onlyDateFormat, Locale.ENGLISH).parse(isoDate)
    }
    return formattedDate
}

fun parseUtcDate(dateTime: String?): Date {
    // Same pattern and zone as parseIsoDate.
    val utcZone = TimeZone.getTimeZone("UTC")
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH).apply {
        timeZone = utcZone
    }
    return dateFormat.parse(dateTime)
}

fun formatUtcIso(dateTime: Date): String {
    // Inverse of parseUtcDate: writes the instant in UTC.
    val utcZone = TimeZone.getTimeZone("UTC")
    val formatUtcIso = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH).apply {
        timeZone = utcZone
    }
    return formatUtcIso.format(dateTime)
}

fun formatDateDashed(dateTime: DateTime, context: Context): String {
    // Short month names come from months_shorts_array, indexed by monthOfYear minus one, so the
    // array needs twelve entries in calendar order. The day is not zero-padded, for example
    // "5-Mar-2021" for that date.
    val months =
            context.resources.getStringArray(elravo.care.R.array.months_shorts_array)
    return "${dateTime.dayOfMonth}-${months[dateTime.monthOfYear - 1]}-${dateTime.year}"
}
fun formatDateSpaced(dateTime: DateTime, context: Context): String {
    // Same as formatDateDashed, with spaces as separators.
    val months =
            context.resources.getStringArray(elravo.care.R.array.months_shorts_array)
    return "${dateTime.dayOfMonth} ${months[dateTime.monthOfYear - 1]} ${dateTime.year}"
}

fun nowIsoMillis(): String {
    // Local time with milliseconds and no zone marker.
    val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
    return formatter.format(Date())
}

fun formatJodaDate(dateTime: DateTime): String {
    // Prints in the device zone, so an instant near midnight UTC can print a different day than
    // its UTC date.
    val formatter =
            DateTimeFormat.forPattern("yyyy-MM-dd")
                .withZone(DateTimeZone.getDefault())
                .withLocale(Locale.getDefault())
    return formatter.print(dateTime)
}

fun compareVersions(currentVersion: String, latestVersion: String): Int {
    // Compares dot-separated parts left to right and returns -1, 0 or 1. For example, "1.10"
    // against "1.9" compares 10 with 9 and gives 1. When the shared parts match, the longer string
    // counts as greater, so "1.2" against "1.2.0" gives -1. A differing part that is not numeric
    // makes toInt throw.
    val currentVersionParts = currentVersion.split(".")
    val latestVersionParts = latestVersion.split(".")
    for (i in 0 until minOf(currentVersionParts.size, latestVersionParts.size)) {
        if (currentVersionParts[i] != latestVersionParts[i]) {
            return currentVersionParts[i].toInt().compareTo(latestVersionParts[i].toInt()).sign
        }
    }
    return currentVersionParts.size.compareTo(latestVersionParts.size).sign
}

fun formatHourMinute(dateTime: LocalTime): String {
    // Always 24-hour, whatever the app's time preference.
    return DateTimeFormat.forPattern("HH:mm").print(dateTime)
}

/**
 * Keeps only digits, so "a1b2c3" gives 123. Input with no digits makes toLong throw, and values
 * beyond the Int range keep only their low 32 bits.
 */
fun String.parseDigits() = this.filter { it.isDigit() }.toLong().toInt()

fun formatLogDate(dateTime: String): String {
    // Parses a UTC timestamp, moves it into the device zone and prints it with the app's time
    // pattern. The final SimpleDateFormat also uses the default zone, so both steps agree.
    val locale = Locale.ENGLISH
    val pattern = DateTimeUtils.timeFormatPattern()

    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", locale).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    val date = dateFormat.parse(dateTime)
    val datetime = DateTime(date)
    val newDateTime = datetime.withZone(DateTimeZone.getDefault())

    return SimpleDateFormat(pattern, locale).format(newDateTime.toDate())
}

fun formatDateLocale(date: Date): String {
    // Same output shape as formatDateYmd, but uses the device locale instead of English.
    val format = "yyyy-MM-dd"
    val formatter = SimpleDateFormat(format, Locale.getDefault())
    return formatter.format(date)
}

fun formatTimeString(timeString: String): String {
    return try {
        // Strings longer than five characters are taken as full UTC timestamps and reduced to
        // their UTC time of day. Shorter ones such as "14:30" go to the LocalTime constructor. Any
        // parse error yields an empty string.
        val localTime = if (timeString.length > 5) parseUtcDateTime(timeString).toLocalTime() else LocalTime(timeString)
        val pattern = DateTimeUtils.timeFormatPattern()
        DateTimeFormat.forPattern(pattern).print(localTime)

    } catch (ex: Exception) {
        // Use a default value when parsing fails
       ""
    }
}

fun fadeInCard(cardView: CardView) {
    // Fades from 0.2 to full opacity over 300 ms, and fillAfter keeps full opacity afterwards. The
    // 5 dp elevation is applied at once, not animated.
    val fadeIn = AlphaAnimation(0.2f, 1f)
    fadeIn.duration = 300
    val animation = AnimationSet(true)
    animation.addAnimation(fadeIn)
    animation.fillAfter = true
    cardView.setCardElevation(cardView.dpToPixelsForView(5f).toFloat())
    cardView.startAnimation(animation)
}

fun fadeOutCard(cardView: CardView) {
    // Mirror of fadeInCard: elevation drops to zero and the card stays at 0.2 alpha.
    val fadeOut = AlphaAnimation(1f, 0.2f)
    fadeOut.duration = 300
    val animation = AnimationSet(true)
    animation.addAnimation(fadeOut)
    cardView.setCardElevation(0f)
    animation.fillAfter = true
    cardView.startAnimation(animation)
}

fun DateTime.toUtcString(): String {
    // Expresses the same instant in UTC and prints Joda's ISO form.
    val dateTimeInUtc: DateTime = this.withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone("UTC")))
    return dateTimeInUtc.toString()
}

fun therapyStartDate(therapyDate: String?, limitToWeek: Boolean): String {
    val utcZone = TimeZone.getTimeZone("UTC")
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH).apply {
        timeZone = utcZone
    }

    // Default start is local midnight seven days ago, returned as a UTC timestamp. An empty
    // therapyDate returns this default, but null is not caught by the check below.
    val startDateAsDate = DateTime().withTime(0, 0, 0, 0).minusDays(7).toDate()
    if (therapyDate == "") return dateFormat.format(startDateAsDate)

    val therapyDateAsDate = DateTime(parseUtcDate(therapyDate)).withTime(0, 0, 0, 0).toDate()
    // The therapy date, truncated to local midnight, wins only when limitToWeek is true and it
    // lies before the default. For example, 30 days back returns the therapy date, while 3 days
    // back returns the default.
    return if (limitToWeek && therapyDateAsDate.before(startDateAsDate)) {
        dateFormat.format(therapyDateAsDate)
    } else {
        dateFormat.format(startDateAsDate)
    }

}

// Short relative age of the given date, such as "3d", "2h" or "now".
@Throws(ParseException::class)
fun timeAgo(date: Date?): String {
    val utcZone = TimeZone.getTimeZone("UTC")
    var dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
    val now = Date()
    Date()
    // The day is compared in the device zone. For today, the full timestamp pattern keeps hours
    // and minutes. For any other day only the date survives, so the parse below yields UTC
    // midnight of that day.
    if (dateFormat.format(date) == dateFormat.format(now)) {
        dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
    }
    dateFormat.timeZone = utcZone
    // Format then parse with the same formatter truncates the date to whatever the chosen pattern
    // keeps.
    val past = dateFormat.parse(dateFormat.format(date))
    val diff = now.time - past.time
    // Weeks and years derive from whole days. For example, 10 days gives "1w" and 400 days gives
    // "1y". Future dates give negative values and fall through to "now".
    val days = (diff / 86400000).toInt()
    val weeks = days / 7
    val years = days / 365
    // Remainder is the part below one day, split into hours and then minutes.
    val remainder = diff - 86400000 * days
    val hours = (remainder / 3600000).toInt()
    val minutes = (remainder - 3600000 * hours).toInt() / 60000
    return when {
        years >= 1 -> "${years}y"
        weeks >= 1 -> "${weeks}w"
        days >= 1 -> "${days}d"
        hours >= 1 -> "${hours}h"
        minutes >= 1 -> "${minutes}m"
        else -> "now"
    }
}

fun Context.checkContext() {

}


fun dpToPx(context: Context, dp: Float): Float {
    // Multiplies by the density without rounding. For example, 8 dp at density 2.0 gives 16 px.
    val density = context.resources.displayMetrics.density
    return dp * density
}


fun applyDarkMode(webView: WebView) {

    val context = webView.context
    // The theme choice comes from ElravoPreferences().selectedTheme2 through isDarkTheme.
    val isDarkMode = context.isDarkTheme(ElravoPreferences().selectedTheme2)
    if (isDarkMode) {
        try {
            // Algorithmic darkening is requested only on API 29 and above. Its own failure is just
            // printed and does not stop the force-dark step.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && WebViewFeature.isFeatureSupported("ALGORITHMIC_DARKENING")) {
                try {
                    WebSettingsCompat.setAlgorithmicDarkeningAllowed(webView.settings, true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Forces dark rendering, preferring the page's own dark theme when the strategy
            // feature exists. A missing feature or any exception shows a toast through showToast.
            if (WebViewFeature.isFeatureSupported("FORCE_DARK")) {
                WebSettingsCompat.setForceDark(webView.settings, WebSettingsCompat.FORCE_DARK_ON)
                if (WebViewFeature.isFeatureSupported("FORCE_DARK_STRATEGY")) {
                    WebSettingsCompat.setForceDarkStrategy(webView.settings, WebSettingsCompat.DARK_STRATEGY_PREFER_WEB_THEME_OVER_USER_AGENT_DARKENING)
                } else {
                    showToast("Dark mode not supported. Please update your system webview", 1)
                }
            } else {
                showToast("Dark mode not supported. Please update your system webview", 1)
            }
        } catch (e: Exception) {
            showToast("Dark mode not supported. Please update your system webview", 1)

        }
    } else {

        // Reset UI mode to default behavior
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and above, turning off algorithmic darkening is the only reset performed.
            if (WebViewFeature.isFeatureSupported("ALGORITHMIC_DARKENING")) {
                try {
                    WebSettingsCompat.setAlgorithmicDarkeningAllowed(webView.settings, false)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        } else { // SDK < 33, handle force dark mode for older versions of Android
            // Reset force dark mode to off
            if (WebViewFeature.isFeatureSupported("FORCE_DARK")) {
                // Below API 33, force dark is switched off. The strategy is still set so it
                // matches the one used when darkening.
                WebSettingsCompat.setForceDark(webView.settings, WebSettingsCompat.FORCE_DARK_OFF)

                if (WebViewFeature.isFeatureSupported("FORCE_DARK_STRATEGY")) {
                    WebSettingsCompat.setForceDarkStrategy(webView.settings, WebSettingsCompat.DARK_STRATEGY_PREFER_WEB_THEME_OVER_USER_AGENT_DARKENING)
                }
            }
        }
    }
}

fun nowDateTime(): String {
    // Local time with second precision and a space between date and time.
    return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Date())
}

fun setTextColorRes(textView: TextView, colorResId: Int) {
    textView.setTextColor(ContextCompat.getColor(textView.context, colorResId))
}


fun setBackgroundTint(view: View, colorResId: Int) {
    // Uses a color state list, so state-dependent colors apply to the tint.
    view.backgroundTintList = ContextCompat.getColorStateList(view.context, colorResId)
}

fun animateScale(
    view: View,
    from: Float,
    to: Float,
    to1: Float,
    to2: Float,
    duration: Long,
    interpolator: Interpolator,
    func: () -> Unit
) {
    // from and to give the X scale range and to1 and to2 the Y range, pivoting on the view's
    // centre. fillAfter keeps the end scale, and func runs once, from onAnimationEnd.
    val scale = ScaleAnimation(
        from,
        to,
        to1,
        to2,
        Animation.RELATIVE_TO_SELF,
        0.5f,
        Animation.RELATIVE_TO_SELF,
        0.5f
    )
    scale.fillAfter = true
    scale.duration = duration
    scale.interpolator = interpolator
    scale.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(
            animation: Animation?
        ) {
        }

        override fun onAnimationEnd(
            animation: Animation?
        ) {
            func()
        }

        override fun onAnimationStart(animation: Animation?) {
        }
    })
    view.startAnimation(scale)
}


fun animateBounce(view: View, func: () -> Unit) {
    // Shrinks to 85% in 60 ms and stays there because of fillAfter, then runs func.
    animateScale(
        view,
        1f,
        0.85f,
        1f,
        0.85f,
        60,
        LinearInterpolator(),
        func
    )
}

fun setEnabledWithAlpha(view: View, isEnabled: Boolean) {
    // Dims to 0.3 alpha when disabled so the state is visible as well as enforced.
    if (isEnabled) {
        view.alpha = 1.0f
    } else {
        view.alpha = 0.3f
    }
    view.isEnabled = isEnabled
}

fun File.deleteRecursively(): Boolean {
    // Deletes children depth first, then the entry itself. A null listFiles, as for a plain file,
    // goes straight to delete. Failures on children are ignored, and only the final delete decides
    // the result.
    if (exists()) {
        val files = listFiles() ?: return delete()
        for (file in files) {
            if (file.isDirectory) {
                file.deleteRecursively()
            } else {
                file.delete()
            }
        }
    }
    return delete()
}


// Write failures are ignored; the input stream is always closed.
fun File.writeStreamToFile(inputStream: InputStream?) {
    try {
        this.outputStream().use { output ->
            val buffer = ByteArray(4 * 1024) // 4 KB buffer
            while (true) {
                // A null stream gives a null byteCount, which is not -1, so the !! below throws,
                // the catch ends the copy, and the file is left empty.
                val byteCount = inputStream?.read(buffer)
                // -1 marks the end of the stream. The flush happens before use closes the output.
                if (byteCount == -1) {
                    output.flush()
                    break
                }
                output.write(buffer, 0, byteCount!!)
            }
        }
    } catch (e: Exception) {
    } finally {
        inputStream?.close()
    }
}

fun <T, L : LiveData<T>> LifecycleOwner.observeLiveData(
    liveData: L,
    body: (T?) -> Unit
) {
    // The Observer is bound to this owner, so LiveData stops delivering once the owner is
    // destroyed.
    liveData.observe(this, Observer(body))
}

/**
 * Plain form of [observeLiveData], for callers that pass the owner first.
 */
@JvmName("observeLiveDataOf")
fun <T, L : LiveData<T>> observeLiveData(owner: LifecycleOwner, liveData: L, body: (T?) -> Unit) =
    owner.observeLiveData(liveData, body)

fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    // Forwards only the first value delivered and then detaches itself, so later changes never
    // reach observer. If the LiveData already holds a value, that value is delivered once the
    // owner is at least started.
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(t: T) {
            observer.onChanged(t)
            removeObserver(this)
        }
    })
}
