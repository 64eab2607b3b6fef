/*
 * Provides a three-option gender picker (female, male, others), where each option is an icon, a
 * label and a card, and the current choice is shown through tween animations rather than kept in a
 * field. The init block inflates one of several layout variants chosen by a styled attribute,
 * binds the nine child views and wires click listeners. It then waits until after the first layout
 * pass to apply the first selection. Each select method brings its option up to full size and
 * opacity, fades the other two through their deselect methods, and records the result in view
 * tags, which the is...Selected checks read back; clicks are then reported to an optional
 * GenderClickListener.
 */
package elravo.care.features.settings.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import elravo.care.R

/**
 * Only the two-argument constructor exists, so the view is meant to be created from XML; attrs is
 * non-null and is read in init to pick the layout variant.
 */
class GenderSelectionView(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {

    // Tag values marking which option is currently selected
    private val selected = "SELECTED"
    private val notSelected = "NOT_SELECTED"
    /**
     * These nine views are assigned only in bindViews, which every branch of the init when-block
     * calls before any listener or animation can touch them, so every variant layout must contain
     * all nine ids.
     */
    private lateinit var imvFemale: ImageView
    private lateinit var txtvFemale: TextView
    private lateinit var imvMale: ImageView
    private lateinit var txtvMale: TextView
    private lateinit var imvOthers: ImageView
    private lateinit var txtvOthers: TextView
    private lateinit var constraintLayFemale: ConstraintLayout
    private lateinit var constraintLayMale: ConstraintLayout
    private lateinit var constraintLayOthers: ConstraintLayout

    /**
     * Read once, after the first layout pass; "m" means male is preselected unless
     * setInitialGender is called before that pass.
     */
    private var initialGender = "m"
    private var intialLayout = "wp"

    init {

        // The inflater attaches each layout directly to this LinearLayout (attachToRoot true), so
        // the inflated children become this view's own children.
        val inflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // The returned TypedArray must be recycled after use, which happens right after the layout
        // is chosen.
        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.GenderSelectionView,
            0,
            0
        )
        // The first styleable attribute picks which layout variant is inflated
        when (attributes.getString(0)) {
            "mp" -> {
                // Each branch differs only in the layout resource; binding and click wiring are
                // the same for all variants.
                val view = inflater.inflate(R.layout.view_gender_selection_mp, this, true)
                bindViews(view)
                setClickListeners()
            }

            "onboarding" -> {
                val view = inflater.inflate(R.layout.view_gender_selection_onboarding, this, true)
                bindViews(view)
                setClickListeners()
            }
            "profile" -> {
                val view = inflater.inflate(R.layout.view_gender_selection_profile, this, true)
                bindViews(view)
                setClickListeners()
            }
            "caregiver" -> {
                val view = inflater.inflate(R.layout.view_gender_selection_caregiver, this, true)
                bindViews(view)
                setClickListeners()

            }
            else -> {
                // Also taken when the attribute is missing, because getString then returns null,
                // which matches no case.
                val view = inflater.inflate(R.layout.view_gender_selection, this, true)
                bindViews(view)
                setClickListeners()

            }
        }

        attributes.recycle()

        // Applying the initial gender after layout, not in init, lets a setInitialGender call made
        // right after construction take effect first.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself before doing anything else, so the initial gender is
                // applied at most once even though global layout fires again on later layout
                // changes.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                applyInitialGender()
            }
        })
    }

    /**
     * Puts the female option into its faded state; the milliSeconds value sets every animation's
     * duration, and 0 makes the change take effect at once.
     */
    private fun deselectFemale(milliSeconds: Long) {

        // Shrinks the icon to 80% in both axes around its bottom-centre (pivot 0.5, 1.0); for
        // example a 100×100 px icon ends at 80×80 with its bottom edge fixed and centred
        // horizontally.
        var scaleAnimation = ScaleAnimation(
            1.0f,
            0.8f,
            1.0f,
            0.8f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            1.0f
        )
        scaleAnimation.duration = milliSeconds
        val alpha = AlphaAnimation(1.0f, 0.4f)
        alpha.duration = milliSeconds
        val imvAnimationSet = AnimationSet(true)
        imvAnimationSet.addAnimation(scaleAnimation)
        imvAnimationSet.addAnimation(alpha)

        // fillAfter keeps the end scale and alpha after the animation ends; without it the icon
        // would jump back to full size and opacity. These are drawing-only transforms, so the
        // view's layout bounds and touch area stay the same.
        imvAnimationSet.fillAfter = true
        imvFemale.startAnimation(imvAnimationSet)
        txtvFemale.setTextColor(ContextCompat.getColor(getContext(), R.color.gender_text_unselected))

        // The card keeps its width and shrinks only vertically to 80%, anchored at its bottom-left
        // (pivot 0.0, 1.0); for example a 200 px tall card is drawn 160 px tall, with its top edge
        // 40 px lower.
        scaleAnimation =
            ScaleAnimation(
                1.0f,
                1.0f,
                1.0f,
                0.8f,
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                1.0f
            )
        scaleAnimation.duration = milliSeconds
        // The card fades to 8% opacity, which is much fainter than the icon's 40%.
        val cardFemaleAlpha = AlphaAnimation(1.0f, 0.08f)
        cardFemaleAlpha.duration = milliSeconds
        val femaleAnmSet = AnimationSet(true)
        femaleAnmSet.addAnimation(scaleAnimation)
        femaleAnmSet.addAnimation(cardFemaleAlpha)
        femaleAnmSet.fillAfter = true
        constraintLayFemale.startAnimation(femaleAnmSet)
    }

    /**
     * Same animations and end state as deselectFemale, applied to the male icon, label and card.
     */
    private fun deselectMale(milliSeconds: Long) {
        val scaleAnimation = ScaleAnimation(
            1.0f,
            0.8f,
            1.0f,
            0.8f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            1.0f
        )
        scaleAnimation.duration = milliSeconds
        val alpha = AlphaAnimation(1.0f, 0.4f)
        alpha.duration = milliSeconds
        val imvAnimationSet = AnimationSet(true)
        imvAnimationSet.addAnimation(scaleAnimation)
        imvAnimationSet.addAnimation(alpha)

        imvAnimationSet.fillAfter = true
        imvMale.startAnimation(imvAnimationSet)
        txtvMale.setTextColor(ContextCompat.getColor(context, R.color.gender_text_unselected))
        val scaleAnimation1 = ScaleAnimation(
            1.0f,
            1.0f,
            1.0f,
            0.8f,
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            1.0f
        )
        scaleAnimation1.duration = milliSeconds
        val cardFemaleAlpha = AlphaAnimation(1.0f, 0.08f)
        cardFemaleAlpha.duration = milliSeconds
        val femaleAnmSet = AnimationSet(true)
        femaleAnmSet.addAnimation(scaleAnimation1)
        femaleAnmSet.addAnimation(cardFemaleAlpha)
        femaleAnmSet.fillAfter = true
        constraintLayMale.startAnimation(femaleAnmSet)
    }

    /**
     * Same animations and end state as deselectFemale, applied to the others icon, label and card.
     */
    private fun deselectOthers(milliSeconds: Long) {

        var scaleAnimation = ScaleAnimation(
            1.0f,
            0.8f,
            1.0f,
            0.8f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            1.0f
        )
        scaleAnimation.duration = milliSeconds
        val alpha = AlphaAnimation(1.0f, 0.4f)
        alpha.duration = milliSeconds
        val imvAnimationSet = AnimationSet(true)
        imvAnimationSet.addAnimation(scaleAnimation)
        imvAnimationSet.addAnimation(alpha)

        imvAnimationSet.fillAfter = true
        imvOthers.startAnimation(imvAnimationSet)
        txtvOthers.setTextColor(ContextCompat.getColor(getContext(), R.color.gender_text_unselected))

        scaleAnimation =
            ScaleAnimation(
                1.0f,
                1.0f,
                1.0f,
                0.8f,
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                1.0f
            )
        scaleAnimation.duration = milliSeconds
        val cardFemaleAlpha = AlphaAnimation(1.0f, 0.08f)
        cardFemaleAlpha.duration = milliSeconds
        val femaleAnmSet = AnimationSet(true)
        femaleAnmSet.addAnimation(scaleAnimation)
        femaleAnmSet.addAnimation(cardFemaleAlpha)
        femaleAnmSet.fillAfter = true
        constraintLayOthers.startAnimation(femaleAnmSet)
    }

    /**
     * The icon and the card of each option both respond to taps, with a fixed 300 ms animation.
     */
    private fun setClickListeners() {
        imvMale.setOnClickListener {
            selectMale(300)
            // The listener is told about every tap, including a tap on the option that is already
            // selected, where selectMale does nothing.
            notifyGenderClick()
        }
        imvFemale.setOnClickListener {
            selectFemale(300)
            notifyGenderClick()
        }
        constraintLayMale.setOnClickListener {
            selectMale(300)
            notifyGenderClick()
        }
        constraintLayFemale.setOnClickListener {
            selectFemale(300)
            notifyGenderClick()
        }
        imvOthers.setOnClickListener {
            selectOthers(300)
            notifyGenderClick()
        }
        constraintLayOthers.setOnClickListener {
            selectOthers(300)
            notifyGenderClick()
        }
    }

    /**
     * Reverses deselectFemale for the female option: the icon goes from 80% size and 40% alpha
     * back to full, and the card goes from 80% height and 8% alpha back to full.
     */
    private fun selectFemale(milliSeconds: Long) {
        // This guard stops the grow animation from restarting when the option is already selected.
        if (!isFemaleSelected()) {
            var scaleAnimation = ScaleAnimation(
                0.8f,
                1.0f,
                0.8f,
                1.0f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                1.0f
            )
            scaleAnimation.duration = milliSeconds
            val alpha = AlphaAnimation(0.4f, 1.0f)
            alpha.duration = milliSeconds
            val imvAnimationSet = AnimationSet(true)
            imvAnimationSet.addAnimation(scaleAnimation)
            imvAnimationSet.addAnimation(alpha)

            imvAnimationSet.fillAfter = true
            imvFemale.startAnimation(imvAnimationSet)
            txtvFemale.setTextColor(ContextCompat.getColor(context, R.color.text_selected))

            // The starting values match where deselectFemale leaves the card, so the card grows
            // back smoothly with no visible jump.
            scaleAnimation =
                ScaleAnimation(
                    1.0f,
                    1.0f,
                    0.8f,
                    1.0f,
                    Animation.RELATIVE_TO_SELF,
                    0.0f,
                    Animation.RELATIVE_TO_SELF,
                    1.0f
                )
            scaleAnimation.duration = milliSeconds
            val cardFemaleAlpha = AlphaAnimation(0.08f, 1.0f)
            cardFemaleAlpha.duration = milliSeconds
            val femaleAnmSet = AnimationSet(true)
            femaleAnmSet.addAnimation(scaleAnimation)
            femaleAnmSet.addAnimation(cardFemaleAlpha)
            femaleAnmSet.fillAfter = true
            constraintLayFemale.startAnimation(femaleAnmSet)

            // A non-zero duration deselects only an option that is actually selected. Duration 0
            // is used only by applyInitialGender, when no tag is set yet and every is...Selected
            // check is false, so the other options are forced into their faded state immediately
            // instead of staying fully drawn.
            if (isMaleSelected() || milliSeconds == 0L) {
                deselectMale(milliSeconds)
            }
            if (isOthersSelected() || milliSeconds == 0L) {
                deselectOthers(milliSeconds)
            }
            // The tags are the only record of the selection: exactly one option is marked
            // selected, and only the image tags are read back by the is...Selected checks.
            imvFemale.tag = selected
            imvMale.tag = notSelected
            imvOthers.tag = notSelected
            txtvFemale.tag = selected
            txtvMale.tag = notSelected
            txtvOthers.tag = notSelected
        }
    }

    /**
     * Null until setGenderClickListener is called; until then taps still change the selection but
     * notify no one.
     */
    private var genderClickListener: GenderClickListener? = null
    fun setGenderClickListener(mgenderClickListener: GenderClickListener) {
        genderClickListener = mgenderClickListener
    }
    /**
     * The safe call makes this a no-op when no listener has been set.
     */
    private fun notifyGenderClick() {
        genderClickListener?.onGenderClicked()
    }
    interface GenderClickListener {
        fun onGenderClicked()
    }

    /**
     * Looks the nine ids up in the inflated view; the same ids are used in every layout variant.
     */
    private fun bindViews(view: View) {
        imvFemale = view.findViewById(R.id.ivFemale)
        txtvFemale = view.findViewById(R.id.txvFemale)
        imvMale = view.findViewById(R.id.ivMale)
        txtvMale = view.findViewById(R.id.txvMale)
        imvOthers = view.findViewById(R.id.ivOthers)
        txtvOthers = view.findViewById(R.id.txvOther)
        constraintLayFemale = view.findViewById(R.id.flFemale)
        constraintLayMale = view.findViewById(R.id.flMale)
        constraintLayOthers = view.findViewById(R.id.flOther)
    }

    /**
     * Same sequence as selectFemale for the male option: animate it in, fade any other selected
     * option (or both on a zero-duration call), then update all six tags.
     */
    private fun selectMale(milliSeconds: Long) {
        if (!isMaleSelected()) {

            var scaleAnimation = ScaleAnimation(
                0.8f,
                1.0f,
                0.8f,
                1.0f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                1.0f
            )
            scaleAnimation.duration = milliSeconds
            val alpha = AlphaAnimation(0.4f, 1.0f)
            alpha.duration = milliSeconds
            val imvAnimationSet = AnimationSet(true)
            imvAnimationSet.addAnimation(scaleAnimation)
            imvAnimationSet.addAnimation(alpha)

            imvAnimationSet.fillAfter = true
            imvMale.startAnimation(imvAnimationSet)
            txtvMale.setTextColor(ContextCompat.getColor(getContext(), R.color.text_selected))
            scaleAnimation =
                ScaleAnimation(
                    1.0f,
                    1.0f,
                    0.8f,
                    1.0f,
                    Animation.RELATIVE_TO_SELF,
                    0.0f,
                    Animation.RELATIVE_TO_SELF,
                    1.0f
                )
            scaleAnimation.duration = milliSeconds
            val cardMaleAlpha = AlphaAnimation(0.08f, 1.0f)
            cardMaleAlpha.duration = milliSeconds
            val maleanimSet = AnimationSet(true)
            maleanimSet.addAnimation(scaleAnimation)
            maleanimSet.addAnimation(cardMaleAlpha)
            maleanimSet.fillAfter = true
            constraintLayMale.startAnimation(maleanimSet)

            if (isFemaleSelected() || milliSeconds == 0L) {
                deselectFemale(milliSeconds)
            }
            if (isOthersSelected() || milliSeconds == 0L) {
                deselectOthers(milliSeconds)
            }
            imvMale.tag = selected
            txtvMale.tag = selected
            imvFemale.tag = notSelected
            txtvFemale.tag = notSelected
            imvOthers.tag = notSelected
            txtvOthers.tag = notSelected
        }
    }

    /**
     * Same sequence as selectFemale for the others option, deselecting male and female on the same
     * conditions.
     */
    private fun selectOthers(milliSeconds: Long) {
        if (!isOthersSelected()) {
            var scaleAnimation = ScaleAnimation(
                0.8f,
                1.0f,
                0.8f,
                1.0f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                1.0f
            )
            scaleAnimation.duration = milliSeconds
            val alpha = AlphaAnimation(0.4f, 1.0f)
            alpha.duration = milliSeconds
            val imvAnimationSet = AnimationSet(true)
            imvAnimationSet.addAnimation(scaleAnimation)
            imvAnimationSet.addAnimation(alpha)

            imvAnimationSet.fillAfter = true
            imvOthers.startAnimation(imvAnimationSet)
            txtvOthers.setTextColor(ContextCompat.getColor(context, R.color.text_selected))

            scaleAnimation =
                ScaleAnimation(
                    1.0f,
                    1.0f,
                    0.8f,
                    1.0f,
                    Animation.RELATIVE_TO_SELF,
                    0.0f,
                    Animation.RELATIVE_TO_SELF,
                    1.0f
                )
            scaleAnimation.duration = milliSeconds
            val cardFemaleAlpha = AlphaAnimation(0.08f, 1.0f)
            cardFemaleAlpha.duration = milliSeconds
            val femaleAnmSet = AnimationSet(true)
            femaleAnmSet.addAnimation(scaleAnimation)
            femaleAnmSet.addAnimation(cardFemaleAlpha)
            femaleAnmSet.fillAfter = true
            constraintLayOthers.startAnimation(femaleAnmSet)
            if (isMaleSelected() || milliSeconds == 0L) {
                deselectMale(milliSeconds)
            }
            if (isFemaleSelected() || milliSeconds == 0L) {
                deselectFemale(milliSeconds)
            }
            imvOthers.tag = selected
            imvMale.tag = notSelected
            imvFemale.tag = notSelected
            txtvOthers.tag = selected
            txtvFemale.tag = notSelected
            txtvMale.tag = notSelected
        }
    }

     /**
      * Selects with duration 0, so the state appears without animation. If the target option is
      * already tagged as selected, nothing changes, so calling this again does not reset the other
      * options.
      */
     fun applyInitialGender() {
        // Matching is exact and case-sensitive: only "m"/"male" and "f"/"female" are recognised,
        // so a value such as "Male" or an empty string falls through to others.
        when (initialGender) {
            "m", "male" -> {
                selectMale(0)
            }

            "f", "female" -> {
                selectFemale(0)
            }

            else -> {

                // Every value that is not recognised, not only an explicit others value, ends up
                // here.
                selectOthers(0)
            }
        }
    }

    /**
     * Only stores the value. It reaches the UI at the first layout pass or when applyInitialGender
     * is called directly afterwards.
     */
    fun setInitialGender(gender: String) {
        initialGender = gender
    }

    /**
     * A tag that was never set is null and never equals selected, so all three checks are false
     * until the first select call.
     */
    private fun isFemaleSelected(): Boolean {
        return imvFemale.tag == selected
    }

    private fun isMaleSelected(): Boolean {
        return imvMale.tag == selected
    }

    private fun isOthersSelected(): Boolean {
        return imvOthers.tag == selected
    }
}
