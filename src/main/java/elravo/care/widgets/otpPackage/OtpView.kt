/*
 * onDraw replaces the EditText's normal text drawing with ITEM_COUNT rounded boxes, and it never
 * calls super. Each box gets one character centred in it, and the outline colour comes from state.
 * A length filter caps the input at the box count. The mark and error methods change state and
 * trigger a redraw. A tap goes through onViewClicked, which focuses the field, moves the cursor to
 * the end and opens the keyboard.
 */
package elravo.care.widgets.otpPackage

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText

/**
 * A code field drawn as one box per character. The boxes' outline shows the state: normal,
 * complete (green) or error (red).
 */
class OtpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    private enum class State(val color: Int) {
        NORMAL(Color.GRAY), COMPLETE(Color.parseColor("#4CAF50")), ERROR(Color.parseColor("#F44336"))
    }

    private val density = resources.displayMetrics.density
    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // The stroke is 2 dp wide in pixels, for example 6 px at density 3.
        strokeWidth = 2 * density
    }
    private val box = RectF()
    private var state = State.NORMAL

    init {
        // The text is kept no longer than the number of boxes, so each character has a box to be
        // drawn in.
        filters = arrayOf(InputFilter.LengthFilter(ITEM_COUNT))
        isCursorVisible = false
        setBackgroundColor(Color.TRANSPARENT)
        // When attrs are given, inputType is left to those attributes or the default.
        if (attrs == null) inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        setOnClickListener { onViewClicked(this, it) }
    }

    fun markComplete() = setState(State.COMPLETE)

    /**
     * markIncomplete and showError give the same red outline.
     */
    fun markIncomplete() = setState(State.ERROR)

    fun showError() = setState(State.ERROR)

    fun clearError() = setState(State.NORMAL)

    private fun setState(state: State) {
        this.state = state
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val gap = 8 * density
        // The inner width, minus the three 8 dp gaps, is split equally. At density 2 with 400 px
        // inside the padding, the gaps take 48 px and each box is 88 px.
        val itemWidth = (width - paddingLeft - paddingRight - gap * (ITEM_COUNT - 1)) / ITEM_COUNT
        val value = text?.toString() ?: ""
        val textPaint = paint
        textPaint.color = currentTextColor
        textPaint.textAlign = Paint.Align.CENTER
        boxPaint.color = state.color
        // Ascent is negative, so subtracting half of descent plus ascent moves the baseline below
        // the middle, which centres the glyphs vertically.
        val baseline = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2
        for (i in 0 until ITEM_COUNT) {
            val left = paddingLeft + i * (itemWidth + gap)
            box.set(left, paddingTop.toFloat(), left + itemWidth, (height - paddingBottom).toFloat())
            canvas.drawRoundRect(box, 4 * density, 4 * density, boxPaint)
            if (i < value.length) {
                canvas.drawText(value, i, i + 1, box.centerX(), baseline, textPaint)
            }
        }
    }

    companion object {
        private const val ITEM_COUNT = 4

        /**
         * A tap on the field: focus it, put the cursor after the last character and open the
         * keyboard.
         */
        @JvmStatic
        fun onViewClicked(otpView: OtpView, view: View?) {
            otpView.requestFocus()
            // The cursor goes at the end so new typing appends. With null text it goes to 0.
            otpView.setSelection(otpView.text?.length ?: 0)
            val imm = otpView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(otpView, 0)
        }
    }
}
