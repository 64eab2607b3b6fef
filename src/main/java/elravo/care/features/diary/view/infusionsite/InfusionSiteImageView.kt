/*
 * A tappable body-map image for one infusion site, set up from XML attributes that are read once
 * in init. When a tap is released, it notifies the single registered listener and then shows its
 * selected image; only resetToUnselected switches it back. Its getters map the integer attributes
 * to localized labels and fixed key strings.
 */
package elravo.care.features.diary.view.infusionsite

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import elravo.care.R

class InfusionSiteImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?,

) : AppCompatImageView(context, attrs) {

    var selectedDrawable: Int = -1
        private set
    private var unSelectedDrawable: Int = -1
    var selectedDrawableRound: Int = -1
        private set

    private var siteSelectedListener: ISiteSelectedListener? = null

    interface ISiteSelectedListener {
        fun onSiteSelected(siteImageView: InfusionSiteImageView?)
    }

    // Custom attributes
    private var bodySide: Int = -1
    private var infusionSite: Int = -1
    private var infusionSiteSide: Int = -1

    init {
        // Attribute indices within R.styleable.InfusionSiteImageView
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.InfusionSiteImageView, 0, 0)
        // A missing attribute gives -1, which turns off both image swaps below.
        selectedDrawable = typedArray.getResourceId(3, -1)
        selectedDrawableRound = typedArray.getResourceId(4, -1)
        unSelectedDrawable = typedArray.getResourceId(5, -1)
        bodySide = typedArray.getInt(0, -1)
        infusionSite = typedArray.getInt(1, -1)
        infusionSiteSide = typedArray.getInt(2, -1)
        typedArray.recycle()
    }

    /**
     * Returning true on ACTION_DOWN claims the gesture, so the view receives the later ACTION_UP;
     * that DOWN never reaches super.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            return true
        } else if (event.action == MotionEvent.ACTION_UP) {
            // Without a selected image, a tap neither notifies the listener nor changes the image.
            if (selectedDrawable != -1) {
                siteSelectedListener?.onSiteSelected(this)
                setImageResource(selectedDrawable)
            }
        }
        isPressed = false
        return super.dispatchTouchEvent(event)
    }

    /**
     * Only 2 means rear; any other value, including a missing -1, reads as front.
     */
    val bodySideLabel: String
        get() = if (bodySide == 2) context.getString(R.string.rear)
        else context.getString(R.string.front)

    val infusionSiteName: String
        get() = when (infusionSite) {
            1 -> context.getString(R.string.thigh)
            2 -> context.getString(R.string.abdomen)
            3 -> context.getString(R.string.buttock)
            4 -> context.getString(R.string.lower_flank)
            5 -> context.getString(R.string.upper_arm)
            else -> context.getString(R.string.thigh)
        }

    /**
     * Example: infusionSite 1, bodySide 2 and infusionSiteSide 2 give thigh_rear_right. Only
     * thighs carry the body side, and unknown sites give an empty key rather than the thigh
     * fallback used for the label.
     */
    val infusionSiteKey: String
        get() = when (infusionSite) {
            1 -> "thigh_${if (bodySide == 2) "rear" else "front"}_$sideName"
            2 -> "abdomen_$sideName"
            3 -> if (infusionSiteSide == 1) "upper_buttocks_$sideName" else "upper_bottocks_$sideName"
            4 -> "lower_flank_$sideName"
            5 -> "upper_arm_rear_$sideName"
            else -> ""
        }

    /**
     * Uses the same sentinel, so a site without a selected image keeps its current image.
     */
    fun resetToUnselected() {
        if (selectedDrawable != -1) {
            setImageResource(unSelectedDrawable)
        }
    }

    val infusionSiteSideName: String
        get() = if (infusionSiteSide == 2) context.getString(R.string.right) else context.getString(R.string.left)

    val bodySideKey: String
        get() = if (bodySide == 2) "rear" else "front"

    private val sideName: String
        get() = if (infusionSiteSide == 2) "right" else "left"

    /**
     * Only one listener is held; a later call replaces it.
     */
    fun setSiteSelectedListener(siteSelectedListener: ISiteSelectedListener) {
        this.siteSelectedListener = siteSelectedListener
    }
}
