/*
 * Drives a custom button made of stacked states from custom_animated_button_layout: an active
 * button, reload, scan, a spinner and a done state, with some shown and the rest hidden.
 * resetButtons puts it in the scan state, with the active button hidden and unclickable.
 * enableActiveButton, called by both companion methods, shows the active button and routes its
 * taps through onClick to the listener from setClickListener. animateActivePress plays a short
 * pulse on the active button. After that, stopSpinner leaves only the active button visible and
 * sets the caller's LiveData to true.
 */
package elravo.care.widgets.customButtonCareGiver

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import elravo.care.R

class CustomAnimatedButton(context: Context, attrSet: AttributeSet) :
    ConstraintLayout(context, attrSet), View.OnClickListener {

    /**
     * Must be set with setClickListener before the active button is tapped, because onClick forces
     * it with !!.
     */
    private var customAnimatedButtonClickListener: CustomAnimatedButtonClickListener? = null
    private var stopSpinnerFor = ""

    interface CustomAnimatedButtonClickListener {
        fun onButtonClick(view: View)
    }

    init {
        // Inflates the layout into this view itself, so every later findViewById call searches the
        // inflated children.
        inflate(context, R.layout.custom_animated_button_layout, this)
    }

    companion object {
        /**
         * Shows the active button again, hides the other states and marks the request as finished
         */
        fun stopSpinner(
            customAnimatedButton: CustomAnimatedButton,
            isFinished: MutableLiveData<Boolean?>
        ) {
            with(customAnimatedButton) {
                enableActiveButton()
                findViewById<FrameLayout>(R.id.reloadButton).visibility = View.GONE
                findViewById<FrameLayout>(R.id.scanButton).visibility = View.GONE
                findViewById<ImageView>(R.id.spinner).visibility = View.GONE
                findViewById<FrameLayout>(R.id.doneButton).visibility = View.GONE
            }
            // LiveData.setValue must run on the main thread; animateActivePress reaches this point
            // through a Handler on the thread that called it.
            isFinished.setValue(true)
        }

        /**
         * This will show the whole animation when the button is pressed
         */
        fun animateActivePress(
            customAnimatedButton: CustomAnimatedButton,
            isFinished: MutableLiveData<Boolean?>
        ) {
            val activeButton = customAnimatedButton.findViewById<FrameLayout>(R.id.activeButton)
            customAnimatedButton.enableActiveButton()
            val animatorSet = AnimatorSet()
            val animatorSet1 = AnimatorSet()
            // The first step squeezes the button to 85% and overshoots to 105% in 10 ms; the
            // second settles it back to 100% over 200 ms.
            animatorSet1.playTogether(
                ObjectAnimator.ofFloat(activeButton, "scaleX", 0.85f, 1.05f),
                ObjectAnimator.ofFloat(activeButton, "scaleY", 0.85f, 1.05f)
            )
            val animatorSet2 = AnimatorSet()
            animatorSet2.playTogether(
                ObjectAnimator.ofFloat(activeButton, "scaleX", 1.05f, 1f),
                ObjectAnimator.ofFloat(activeButton, "scaleY", 1.05f, 1f)
            )
            // Played one after the other, the two steps make a pulse of 10 + 200 = 210 ms.
            animatorSet.playSequentially(
                animatorSet1.setDuration(10),
                animatorSet2.setDuration(200)
            )
            animatorSet.start()
            // Handler() binds to the calling thread's Looper, so this must be called from a thread
            // that has one, normally the main thread. The 250 ms delay lets the 210 ms pulse end
            // about 40 ms before stopSpinner runs.
            Handler().postDelayed({ stopSpinner(customAnimatedButton, isFinished) }, 250L)
        }


    }

    /**
     * Shows the active button and makes it clickable
     */
    private fun enableActiveButton() {
        // Alpha is reset to 1 so the button is fully opaque, whatever alpha it was left at.
        findViewById<FrameLayout>(R.id.activeButton).alpha = 1f
        findViewById<FrameLayout>(R.id.activeButton).visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.activeButton).setOnClickListener(this)
    }

    fun setClickListener(customAnimatedButtonClickListener: CustomAnimatedButtonClickListener) {
        this.customAnimatedButtonClickListener = customAnimatedButtonClickListener
    }

    override fun onClick(view: View?) {
        // view is the tapped active button, passed on unchanged.
        customAnimatedButtonClickListener!!.onButtonClick(view!!)
    }

    fun resetButtons() {
        findViewById<FrameLayout>(R.id.activeButton).visibility = View.GONE
        // Removing the click listener stops the hidden active button from forwarding taps until
        // enableActiveButton wires it again.
        findViewById<FrameLayout>(R.id.activeButton).setOnClickListener(null)
        findViewById<FrameLayout>(R.id.reloadButton).visibility = View.GONE
        findViewById<FrameLayout>(R.id.scanButton).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.ivScan).setImageDrawable(null)
        // The scan icon is loaded again from ic_scan_qrcode on every reset.
        findViewById<ImageView>(R.id.ivScan).setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_scan_qrcode))
        findViewById<ImageView>(R.id.spinner).visibility = View.GONE
        findViewById<FrameLayout>(R.id.doneButton).visibility = View.GONE
    }

}
