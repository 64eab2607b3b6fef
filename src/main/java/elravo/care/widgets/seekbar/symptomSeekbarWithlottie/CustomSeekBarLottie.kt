package elravo.care.widgets.seekbar.symptomSeekbarWithlottie

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * The symptom severity seek bar. Its thumb and progress take the colour of the severity band the
 * owner reports through [updateSeverity].
 */
class CustomSeekBarLottie @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatSeekBar(context, attrs) {

    enum class Severity(val color: Int) {
        NONE(Color.parseColor("#9E9E9E")),
        MILD(Color.parseColor("#8BC34A")),
        MODERATE(Color.parseColor("#FFC107")),
        SEVERE(Color.parseColor("#FF9800")),
        EXTREME(Color.parseColor("#F44336"))
    }

    var severity: Severity = Severity.NONE
        private set

    /**
     * Exactly one flag is expected to be true; with none, the bar shows no severity.
     */
    fun updateSeverity(
        isNo: Boolean = false,
        isMild: Boolean = false,
        isModerate: Boolean = false,
        isSevere: Boolean = false,
        isExtreme: Boolean = false
    ) {
        severity = when {
            isExtreme -> Severity.EXTREME
            isSevere -> Severity.SEVERE
            isModerate -> Severity.MODERATE
            isMild -> Severity.MILD
            else -> Severity.NONE
        }
        val tint = ColorStateList.valueOf(severity.color)
        thumbTintList = tint
        progressTintList = tint
    }
}
