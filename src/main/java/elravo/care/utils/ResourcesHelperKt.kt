/*
 * Stateless top-level helpers for UI and data: themed drawables, a success or failure dialog with
 * a Lottie animation, view and colour animations, pill colour and shape option lists, date and
 * time-zone conversions, and file copies into the Constants.baseUrl folder. The dialog helper
 * calls fadeViewThen and translateViewThen from the Lottie animator's start and end events, and
 * the last translate callback dismisses the dialog. getColorOptions and createThemeForIndex share
 * one index range, 0 to 8, which maps to pill_color_1..9 and PillsImageView1..9.
 * isNetworkAvailable, getDimensionPixels and getDefaultDrawable take no Context and read
 * ElravoApp.instance instead.
 */
package elravo.care.utils

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.text.SpannableStringBuilder
import android.util.Patterns
import android.util.TypedValue
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.airbnb.lottie.LottieAnimationView

import id.zelory.compressor.Compressor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.math.pow

import R.RealmActionCallback

import org.joda.time.Instant

import elravo.care.R
import elravo.care.ElravoApp
import elravo.care.features.settings.view.detailed.medicine.data.ColorOption
import elravo.care.features.settings.view.detailed.medicine.data.ShapeOption
import elravo.care.features.settings.view.detailed.medicine.data.TabletShape

fun applyThemedImage(context: Context, view: ImageView) {
    // A fresh theme with AppThemeDoctor applied lets theme attributes referenced inside
    // profile_cover resolve against that style rather than the caller's theme; false means the
    // style does not override attributes already set.
    val theme = context.resources.newTheme()
    theme.applyStyle(R.style.AppThemeDoctor, false)

    val drawable = ResourcesCompat.getDrawable(context.resources, R.drawable.profile_cover, theme)
    view.setImageDrawable(drawable)
}

/**
 * Plain form of [showDialogSuccessorFailure], for callers that pass the context first.
 */
@JvmName("showDialogSuccessorFailureOf")
fun showDialogSuccessorFailure(
    context: Context,
    text: String?,
    type: LottieType,
    size: Int? = null,
    spannableString: SpannableStringBuilder? = null,
    onFinish: () -> Unit
) = context.showDialogSuccessorFailure(text, type, size, spannableString, onFinish)

/*Function to show Success or Failure animation */
fun Context.showDialogSuccessorFailure(
    text: String? = "Success",
    type: LottieType,
    size: Int? = null,
    spannableString: SpannableStringBuilder? = null,
    onFinish: () -> Unit
) {
    // Overwritten by the when below, so the initial value only matters if that branch is changed.
    var lottieFile = "log_success.json"
    val dialog = Dialog(this, R.style.FullScreenDialogTheme)
    dialog.setContentView(R.layout.log_activity_success_dialog)
    // The dialog is shown before its views are looked up and the animation starts, so the text
    // animations run on a visible view.
    dialog.show()
    val view = dialog.findViewById<LottieAnimationView>(R.id.lottie)
    val textView = dialog.findViewById<TextView>(R.id.success_msg)
    textView.text = text
    size?.let {
        // size is a dimension resource id, not a pixel count; getDimension converts it to pixels,
        // hence COMPLEX_UNIT_PX.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(it))
    }
    when (type) {
        LottieType.FAILURE -> lottieFile = "log_fail.json"
        else -> lottieFile = "log_success.json"
    }
    // A non-null spannableString replaces the plain text set above.
    spannableString?.let { textView.text = it }
    view.setAnimation(lottieFile)
    view.playAnimation()
    view.duration.toString()
    view.addAnimatorListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        // Exit phase: the text fades out over 400 ms while moving from 150 dp up to 50 dp up, and
        // only when that translation ends is the dialog dismissed and onFinish called, so onFinish
        // runs once per dialog after the Lottie animation completes.
        override fun onAnimationEnd(animation: Animator) {
            textView.fadeViewThen(400, 1f, 0f)
            textView.translateViewThen(
                400,
                -this@showDialogSuccessorFailure.dpToPixels(150f).toFloat(),
                -dpToPixels(50f).toFloat()
            ) {
                dialog.dismiss()
                onFinish()
            }
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        // Entry phase: over 700 ms the text fades in and rises from its layout position to 150 dp
        // above it, the position the exit phase starts from.
        override fun onAnimationStart(animation: Animator) {
            textView.fadeViewThen(700, 0f, 1f)
            textView.translateViewThen(
                700,
                0f,
                -this@showDialogSuccessorFailure.dpToPixels(150f).toFloat()
            ) {}
        }
    })
}

/**
 * Posts function to the UI thread only while the activity is not finishing; returns the activity
 * so calls can be chained. If already on the UI thread, runOnUiThread runs it at once.
 */
inline fun Activity.runIfNotFinishing(crossinline function: (Activity) -> Unit): Activity {
    if (this.isFinishing.not())
        this.runOnUiThread { function(this) }
    return this
}

fun TextView.translateViewThen(
    duration: Long,
    floatStart: Float,
    floatEnd: Float,
    func: () -> Unit
) {
    // X moves from 0 to 1 px, Y from floatStart to floatEnd, both in absolute pixels relative to
    // the view's layout position; a negative Y moves the view up.
    val animation = TranslateAnimation(0f, 1f, floatStart, floatEnd)
    animation.duration = duration
    // fillAfter keeps the view drawn at floatEnd after the animation ends, so the next animation
    // can start from that visual spot.
    animation.fillAfter = true
    this.startAnimation(animation)
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationEnd(p0: Animation?) {
            func()
        }

        override fun onAnimationStart(p0: Animation?) {
        }

        override fun onAnimationRepeat(p0: Animation?) {
        }
    })
}

fun TextView.fadeViewThen(
    duration: Long,
    fromA: Float,
    toA: Float
) {
    alpha = fromA
    // A ViewPropertyAnimator starts on its own on the next frame, so no start() call is needed;
    // the end action pins alpha at toA once it finishes.
    animate()
        .alpha(toA)
        .setDuration(duration)
        .withEndAction { this.alpha = toA }

}

/**
 * Produces a ValueAnimator which animates @param view background color.
 *
 * @param activity      The Activity is needed to Get the resting color of the background to animate to
 * @param view          The view to tint
 * @param colorResId    The color to tint it
 * @param interpolator  The Interpolator for the tint to use
 * @return The ValueAnimator for done listeners
 */
fun animateBackgroundColor(
    activity: Activity, view: ConstraintLayout, colorResId: Int,
    interpolator: TimeInterpolator
): ValueAnimator {
    // Animates from R.color.card to colorResId over 200 ms; ArgbEvaluator blends each channel, so
    // intermediate frames are mixed colours rather than raw integer steps.
    val anim = ValueAnimator().apply {
        setObjectValues(
            ContextCompat.getColor(activity, R.color.card),
            ContextCompat.getColor(activity, colorResId)
        )
        setEvaluator(ArgbEvaluator())
        addUpdateListener { animator ->
            view.setBackgroundColor(animator.animatedValue as Int)
        }
        setInterpolator(interpolator)
        setDuration(200)
    }
    anim.start()

    return anim
}

/**
 * Animates the text color of @param view back to its default color.
 * @param activity      The Activity is needed to Get the resting color of the background to animate to
 * @param view          The view to tint
 * @param interpolator  The Interpolator for the tint to use
 */
fun animateTextColor(
    activity: Activity, view: TextView,
    interpolator: TimeInterpolator
) {
    // Runs from R.color.button_text_view to R.color.card over 200 ms and returns nothing, so
    // callers cannot attach listeners or cancel it.
    val anim = ValueAnimator().apply {
        setObjectValues(
            ContextCompat.getColor(activity, R.color.button_text_view),
            ContextCompat.getColor(activity, R.color.card)
        )
        setEvaluator(ArgbEvaluator())
        addUpdateListener { animator ->
            view.setTextColor(animator.animatedValue as Int)
        }
        setInterpolator(interpolator)
        setDuration(200)
    }
    anim.start()
}

@SuppressLint("CheckResult")
fun Context.compressImage(file: File, toPath: String, imagePath: String) {
    // Compression runs on the io scheduler and its result is delivered on the main thread to
    // RealmActionCallback with toPath; errors go to NoOpErrorConsumer.instance0. The Disposable is
    // not kept, so the work cannot be cancelled from here.
    Compressor(this)
        .compressToFileAsFlowable(file, imagePath)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(RealmActionCallback(toPath, 2), NoOpErrorConsumer.instance0)

}

/**
 * Parses with Constants.completeDateTimeFormat and then adds the default zone's offset at that
 * instant. Example: in a UTC+2 zone the offset is 7,200,000 ms, so the result is two hours later
 * than the parsed instant. toUtcMillis applies the reverse shift.
 */
fun parseDateToLocalMillis(dateString: String): Long {
    val date = Constants.completeDateTimeFormat.parse(dateString)
    val cal = Calendar.getInstance()    // get calendar instance
    val timeZone = cal.timeZone // get default timezone
    val offset = timeZone.getOffset(date.time)      // get current timezone offset
    return Date(date.time + offset).time
}

fun getCalendar(): Calendar {
    return Calendar.getInstance()
}

/**
 * Nine options whose id runs 0 to 8 with pill_color_1 to pill_color_9 in order; that id is the
 * index createThemeForIndex expects.
 */
fun getColorOptions(): ArrayList<ColorOption> {
    val colorOptions = arrayListOf<ColorOption>()
    var colorOption = ColorOption()
    colorOption.id = 0
    colorOption.colorId = R.color.pill_color_1
    colorOptions.add(colorOption)

    colorOption = ColorOption()
    colorOption.id = 1
    colorOption.colorId = R.color.pill_color_2
    colorOptions.add(colorOption)


    colorOption = ColorOption()
    colorOption.id = 2
    colorOption.colorId = R.color.pill_color_3
    colorOptions.add(colorOption)

    colorOption = ColorOption()
    colorOption.id = 3
    colorOption.colorId = R.color.pill_color_4
    colorOptions.add(colorOption)

    colorOption = ColorOption()
    colorOption.id = 4
    colorOption.colorId = R.color.pill_color_5
    colorOptions.add(colorOption)

    colorOption = ColorOption()
    colorOption.id = 5
    colorOption.colorId = R.color.pill_color_6
    colorOptions.add(colorOption)

    colorOption = ColorOption()
    colorOption.id = 6
    colorOption.colorId = R.color.pill_color_7
    colorOptions.add(colorOption)

    colorOption = ColorOption()
    colorOption.id = 7
    colorOption.colorId = R.color.pill_color_8
    colorOptions.add(colorOption)

    colorOption = ColorOption()
    colorOption.id = 8
    colorOption.colorId = R.color.pill_color_9
    colorOptions.add(colorOption)
    return colorOptions
}

/**
 * Joins with a bare comma and no spaces; ["a","b","c"] gives "a,b,c", one item gives that item
 * alone, and an empty list gives "".
 */
fun joinWithComma(
    list: ArrayList<String>,
): String {
    val sb = StringBuilder()
    for (i in list.indices) {
        if (i != list.size - 1) {
            sb.append(list[i]).append(',')
        } else {
            sb.append(list[i])
        }
    }
    return sb.toString()
}

fun getTodayDateString(): String? {
    // Formats today's date in the device's default zone, e.g. "05/03/2024" style: day, month,
    // four-digit year.
    val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    return dateFormat.format(Date())
}

/**
 * Four options, id 0 to 3, each pairing a drawable with the matching TabletShape value.
 */
fun getShapeOptions(): ArrayList<ShapeOption> {
    val shapeOptions = arrayListOf<ShapeOption>()
    var shapeOption = ShapeOption()
    shapeOption.id = 0
    shapeOption.shapeId = R.drawable.round
    shapeOption.shape = TabletShape.ROUND.value
    shapeOptions.add(shapeOption)

    shapeOption = ShapeOption()
    shapeOption.id = 1
    shapeOption.shapeId = R.drawable.round_dash
    shapeOption.shape = TabletShape.ROUND_DASH.value
    shapeOptions.add(shapeOption)


    shapeOption = ShapeOption()
    shapeOption.id = 2
    shapeOption.shapeId = R.drawable.capsule
    shapeOption.shape = TabletShape.CAPSULE.value
    shapeOptions.add(shapeOption)


    shapeOption = ShapeOption()
    shapeOption.id = 3
    shapeOption.shapeId = R.drawable.diamond
    shapeOption.shape = TabletShape.DIAMOND.value
    shapeOptions.add(shapeOption)
    return shapeOptions
}

fun Context.createThemeForIndex(index: Int): Resources.Theme {
    val theme = resources.newTheme()
    // index 0 maps to PillsImageView1 and index 8 to PillsImageView9; any other index returns a
    // theme with no style applied.
    when (index + 1) {
        1 -> theme.applyStyle(R.style.PillsImageView1, false)
        2 -> theme.applyStyle(R.style.PillsImageView2, false)
        3 -> theme.applyStyle(R.style.PillsImageView3, false)
        4 -> theme.applyStyle(R.style.PillsImageView4, false)
        5 -> theme.applyStyle(R.style.PillsImageView5, false)
        6 -> theme.applyStyle(R.style.PillsImageView6, false)
        7 -> theme.applyStyle(R.style.PillsImageView7, false)
        8 -> theme.applyStyle(R.style.PillsImageView8, false)
        9 -> theme.applyStyle(R.style.PillsImageView9, false)
    }
    return theme
}

fun isNetworkAvailable(): Boolean {
    val connectivityManager =
        ElravoApp.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetworkInfo = connectivityManager.activeNetworkInfo
    // Returns true when any active network info exists; its connected state is not checked.
    return activeNetworkInfo != null
}

/**
 * Counts above 1 use insulin_units and all others, including 0 and negatives, use insulin_unit; 3
 * gives "3 " followed by the insulin_units string.
 */
fun formatCountWithLabel(count: Int, context: Context?): String =
    if (count > 1) {
        (count.toString() + ' ' + context?.getString(R.string.insulin_units)).toString()
    } else {
        (count.toString() + ' ' + context?.getString(R.string.insulin_unit)).toString()
    }

@Throws(IOException::class)
fun saveFileToCache(path: String, byteArray: ByteArray): String {
    val file = File(Constants.baseUrl)
    if (file.exists().not())
        file.mkdirs()
    val output: FileOutputStream
    val inputStream: InputStream = ByteArrayInputStream(byteArray)
    // Only the last name segment of path is kept, so "a/b/photo.jpg" is written to
    // Constants.baseUrl + "photo.jpg" and overwrites any file of that name.
    val filename = File(path).name
    val buffer = ByteArray(1024)
    // The first chunk is read before the loop so an empty array gives len -1 and an empty file is
    // still created.
    var len = inputStream.read(buffer)
    val path = Constants.baseUrl + filename
    val outputFile = File(path)
    outputFile.createNewFile()
    output = FileOutputStream(outputFile)
    while (len != -1) {
        output.write(buffer, 0, len)
        len = inputStream.read(buffer)
    }
    inputStream.close()
    output.close()
    return Constants.baseUrl + filename
}

fun saveFileToCacheUnchecked(path: String, byteArray: ByteArray): String {
    val file = File(Constants.baseUrl)
    if (file.exists().not())
        file.mkdirs()
    val output: FileOutputStream
    val inputStream: InputStream = ByteArrayInputStream(byteArray)
    val buffer = ByteArray(1024)
    var len = inputStream.read(buffer)
    // Unlike saveFileToCache, the whole path is appended to Constants.baseUrl, so subfolders in
    // path are kept.
    val fullPath = Constants.baseUrl + path
    val outputFile = File(fullPath)
    // A trailing separator is added so a sibling folder whose name starts with the base folder's
    // name does not pass the prefix test.
    val basePath = file.canonicalPath.let {
        if (it.endsWith(File.separator)) it else it + File.separator
    }
    // Canonical paths resolve ".." and links; a path that resolves outside the base folder is
    // rejected with an IOException before anything is written.
    if (!outputFile.canonicalPath.startsWith(basePath)) {
        inputStream.close()
        throw IOException("File path is outside of the cache folder: $path")
    }
    outputFile.createNewFile()
    output = FileOutputStream(outputFile)
    while (len != -1) {
        output.write(buffer, 0, len)
        len = inputStream.read(buffer)
    }
    inputStream.close()
    output.close()
    return Constants.baseUrl + path
}

fun Context.getColorFilteredDrawable(colorId: Int, drawableId: Int): Drawable {
    val drawable = ContextCompat.getDrawable(this, drawableId)
    // SRC_IN keeps the drawable's alpha and replaces its colour with colorId; the !! throws if
    // drawableId cannot be loaded.
    drawable!!.setColorFilter(resources.getColor(colorId), PorterDuff.Mode.SRC_IN)
    return drawable
}


fun tintDrawable(context: Context, colorId: Int, drawableId: Int): Drawable {
    val drawable: Drawable? = ContextCompat.getDrawable(context, drawableId)
    // setTint applies the colour through the drawable's tint rather than a colour filter; the !!
    // throws if drawableId cannot be loaded.
    drawable!!.setTint(context.resources.getColor(colorId))
    return drawable
}

/**
 * height is divided by 100, squared, then scaled; height 170 gives 1.7² = 2.89, times 18 is 52.02,
 * and the 22.9 variant gives 66.181.
 */
fun calcSquareScaled18(height: Double) = ((height / 100).pow(2)) * 18
fun calcSquareScaled22_9(height: Double) = (((height / 100).pow(2)) * 22.9)
/**
 * Splits on single spaces and upper-cases each piece's first character: "hello world" becomes
 * "Hello World"; repeated spaces are kept as empty pieces.
 */
fun String.capitalizeFirstLetter(): String =
    split(' ').joinToString(" ") { str -> str.capitalize() }

/**
 * Subtracts the default zone's offset at this instant, the reverse of parseDateToLocalMillis; in a
 * UTC+2 zone 7,200,000 ms is removed.
 */
fun Long.toUtcMillis(): Long {
    val cal = Calendar.getInstance()    // get calendar instance
    val timeZone = cal.timeZone // get default timezone
    val offset = timeZone.getOffset(this)      // get current timezone offset
    return Date(this - offset).time
}

/**
 * Joda Instant prints ISO-8601 in UTC.
 */
fun getNowIsoString(): String = Instant.now().toString()
/**
 * 11, 12 and 13 give "th"; otherwise the last digit decides, so 1 gives "st", 22 gives "nd", 3
 * gives "rd" and 4 gives "th".
 */
fun getOrdinalSuffix(n: Int): String {
    if (n in 11..13) {
        return "th"
    } else {
        return when (n % 10) {
            1 -> "st"
            2 -> "nd"
            3 -> "rd"
            else -> "th"
        }
    }
}

fun getDimensionPixels(id: Int): Float {
    // getDimension returns the dimension resource already scaled to pixels for the device density.
    return ElravoApp.instance.resources.getDimension(id)
}

fun getDefaultDrawable(): Drawable? =
    ContextCompat.getDrawable(ElravoApp.instance, R.drawable.circle_green_stroke)

fun String.isValidEmail(): Boolean {
    return Patterns.EMAIL_ADDRESS.matcher(this).matches()
}
