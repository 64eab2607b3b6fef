/*
 * Wraps a CustomSeekBarLottie in a compound layout for rating a symptom from 0 to 100.
 * Construction inflates the layout, reads limits and a starting value from the styled attributes,
 * and wires one listener to the seek bar. Each progress change notifies symptomListener and puts
 * the bar in one severity band. Releasing the thumb snaps progress to a multiple of 25, which
 * fires another progress change for the snapped value.
 */
package elravo.care.widgets.seekbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.SeekBar
import elravo.care.R
import elravo.care.widgets.cardWidget.symptom.SymptomListener
import elravo.care.widgets.seekbar.symptomSeekbarWithlottie.CustomSeekBarLottie

/**
 * Represents a range bar specifically designed for symptoms tracking.
 * Inherits from [LinearLayout].
 *
 * @param context The context in which the range bar operates.
 * @param attrs The attribute set used to initialize the range bar.
 */
class CustomRangeBarSymptoms(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Listener for symptom-related events.
     */
    private var symptomListener: SymptomListener? = null

    /**
     * Span between the maximum and minimum values.
     */
    private var vMax = 100

    /**
     * Maximum value for the seek bar.
     */
    private var max = 100

    /**
     * Minimum value for the seek bar.
     */
    private var min = 0

    /**
     * Initial value for the seek bar.
     */
    private var initialValue = 0.0f

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.custom_range_bar_symptoms, this)

        // The TypedArray is read by index and recycled before anything else uses it; missing
        // attributes fall back to 100, 0 and 0.0.
        val a = context.obtainStyledAttributes(attrs, R.styleable.RangeBar, 0, 0)
        a.getString(9)
        max = a.getInt(1, 100)
        min = a.getInt(2, 0)
        initialValue = a.getFloat(0, 0.0f)
        a.getString(3)
        a.recycle()
        // With the defaults, vMax is 100 - 0 = 100.
        vMax = max - min
        val customSeekbar: CustomSeekBarLottie = findViewById(R.id.rangeBar)

        customSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, i: Int, fromUser: Boolean) {
                symptomListener?.onValueChanged()
                // The bands are 0 for none, 1 to 25 mild, 26 to 50 moderate, 51 to 75 severe and
                // 76 to 100 extreme, so 40 counts as moderate. Progress outside 0..100 matches no
                // band and leaves the last severity in place.
                if (i == 0) {
                    val customSeekbar: CustomSeekBarLottie = findViewById(R.id.rangeBar)
                    customSeekbar.updateSeverity(isNo = true)
                } else if (i in 1..25) {
                    val customSeekbar: CustomSeekBarLottie = findViewById(R.id.rangeBar)
                    customSeekbar.updateSeverity(isMild = true)
                } else if (i in 26..50) {
                    val customSeekbar: CustomSeekBarLottie = findViewById(R.id.rangeBar)
                    customSeekbar.updateSeverity(isModerate = true)
                } else if (i in 51..75) {
                    val customSeekbar: CustomSeekBarLottie = findViewById(R.id.rangeBar)
                    customSeekbar.updateSeverity(isSevere = true)
                } else if (i in 76..100) {
                    val customSeekbar: CustomSeekBarLottie = findViewById(R.id.rangeBar)
                    customSeekbar.updateSeverity(isExtreme = true)
                }
                // Asks the bar to recompute its drawable state after the severity flag changes.
                findViewById<CustomSeekBarLottie>(R.id.rangeBar).refreshDrawableState()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            // Snaps to the nearest quarter: 30 becomes 25, 60 becomes 50 and 90 becomes 100. Where
            // ranges share an end the first branch wins, so 12 goes to 0, 35 to 25 and 85 to 75.
            override fun onStopTrackingTouch(value: SeekBar?) {
                val i: Int? = value?.progress
                if (i != null && i in 0..12) {
                    value?.setProgress(0)
                } else if (i != null && i in 12..25) {
                    value?.setProgress(25)
                } else if (i != null && i in 26..35) {
                    value?.setProgress(25)
                } else if (i != null && i in 35..50) {
                    value?.setProgress(50)
                } else if (i != null && i in 51..65) {
                    value?.setProgress(50)
                } else if (i != null && i in 66..75) {
                    value?.setProgress(75)
                } else if (i != null && i in 76..85) {
                    value?.setProgress(75)
                } else if (i != null && i in 85..100) {
                    value?.setProgress(100)
                }
            }
        })
    }
}
