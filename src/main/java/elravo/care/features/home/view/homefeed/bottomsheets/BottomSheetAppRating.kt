/*
 * Builds a five-star rating prompt as a view inside a bottom-sheet dialog and reports the outcome
 * to a listener. The constructor inflates the layout into this FrameLayout and makes it the
 * dialog's content. It then draws the starting rating and wires each button to an
 * AppRatingClickListener holding this sheet and a code. In the companion, the star handlers set
 * the private rating from the tapped view's tag and redraw, while the finish and skip handlers
 * notify the listener and dismiss. Nothing appears until showDialog is called.
 */
package elravo.care.features.home.view.homefeed.bottomsheets

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import elravo.care.R
import elravo.care.utils.findActivity
import app.click.rating.AppRatingClickListener

@SuppressLint("ViewConstructor")
class BottomSheetAppRating(
    context: Context,
    private var rating: Int,
    private val clickListener: AppRatingBottomSheetClickListener
) : FrameLayout(context) {

    private val mBottomSheetDialog: BottomSheetDialog = BottomSheetDialog(context)
    /**
     * Memoizes findViewById by id; getCachedView stores only non-null results, so a missing id is
     * looked up again on every call.
     */
    private val viewCache = mutableMapOf<Int, View?>()
    interface AppRatingBottomSheetClickListener {
        fun onRatingSelected(rating: Int)
        fun onSkipped()
    }

    init {
        View.inflate(context, R.layout.layout_bottom_sheet_app_rating, this)

        mBottomSheetDialog.setContentView(this)
        // Clears the background of the dialog's bottom-sheet container so that only the inflated
        // layout's own background is drawn.
        mBottomSheetDialog.window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.setBackgroundResource(android.R.color.transparent)

        // Draws the rating given to the constructor before any tap.
        updateStars(rating)

        (getCachedView(R.id.btnGiveFeedback) as TextView).setOnClickListener(AppRatingClickListener(this, 1))

        (getCachedView(R.id.tvSkip) as TextView).setOnClickListener(AppRatingClickListener(this, 0))

        (getCachedView(R.id.btnStar1) as ImageView).setOnClickListener(AppRatingClickListener(this, 2))
        (getCachedView(R.id.btnStar2) as ImageView).setOnClickListener(AppRatingClickListener(this, 5))
        (getCachedView(R.id.btnStar3) as ImageView).setOnClickListener(AppRatingClickListener(this, 3))
        (getCachedView(R.id.btnStar4) as ImageView).setOnClickListener(AppRatingClickListener(this, 4))
        (getCachedView(R.id.btnStar5) as ImageView).setOnClickListener(AppRatingClickListener(this, 6))

        // BottomSheetBehavior.from throws unless this parent's layout params carry a
        // BottomSheetBehavior; with no parent, the peek height is left unchanged.
        val view = parent as? View
        if (view != null) {
            val behavior = BottomSheetBehavior.from(view)
            val displayMetrics = DisplayMetrics()
            (context.findActivity() as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
            // Peek height is 80% of the screen height, e.g. 2000 px gives 1600 px.
            behavior.setPeekHeight((displayMetrics.heightPixels * 0.8f).toInt())
        }
    }

    private fun setRatingFromTag(view: View) {
        // The tag must be integer text: a tag of "4" sets rating 4, while a null or non-numeric
        // tag throws NumberFormatException.
        rating = view.tag.toString().toInt()
        updateStars(rating)
    }

    /**
     * Resets all five stars to the border icon, then fills stars 1 through stars; e.g. 3 fills the
     * first three and leaves 4 and 5 empty, while 0 or less fills none and anything above 5 fills
     * all.
     */
    private fun updateStars(stars: Int) {
        (getCachedView(R.id.btnStar1) as ImageView).setImageResource(R.drawable.ic_star_border_gold)
        (getCachedView(R.id.btnStar2) as ImageView).setImageResource(R.drawable.ic_star_border_gold)
        (getCachedView(R.id.btnStar3) as ImageView).setImageResource(R.drawable.ic_star_border_gold)
        (getCachedView(R.id.btnStar4) as ImageView).setImageResource(R.drawable.ic_star_border_gold)
        (getCachedView(R.id.btnStar5) as ImageView).setImageResource(R.drawable.ic_star_border_gold)
        if (stars >= 1) {
            (getCachedView(R.id.btnStar1) as ImageView).setImageResource(R.drawable.ic_star_fill)
        }
        if (stars >= 2) {
            (getCachedView(R.id.btnStar2) as ImageView).setImageResource(R.drawable.ic_star_fill)
        }
        if (stars >= 3) {
            (getCachedView(R.id.btnStar3) as ImageView).setImageResource(R.drawable.ic_star_fill)
        }
        if (stars >= 4) {
            (getCachedView(R.id.btnStar4) as ImageView).setImageResource(R.drawable.ic_star_fill)
        }
        if (stars >= 5) {
            (getCachedView(R.id.btnStar5) as ImageView).setImageResource(R.drawable.ic_star_fill)
        }
    }

    private fun getCachedView(viewId: Int): View? {
        return viewCache.getOrElse(viewId) {
            findViewById<View>(viewId)?.also { viewCache[viewId] = it }
        }
    }

    fun showDialog() {
        mBottomSheetDialog.show()
    }



    /**
     * Static entry points that take the sheet as an argument; being in the companion, they can
     * reach the sheet's private rating, dialog and setRatingFromTag.
     */
    companion object {
        /** Give feedback (AppRatingClickListener 1). */
        @JvmStatic
        fun onFinishCardClicked(sheet: BottomSheetAppRating) = with(sheet) {
            // Ratings of three or less open an e-mail to support
            if (this.rating <= 3) {
                // ACTION_SENDTO with a mailto: URI limits the choice to e-mail apps, with
                // recipient and subject passed as extras.
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:")
                    putExtra(Intent.EXTRA_EMAIL, arrayOf("support@feedback.example"))
                    putExtra(Intent.EXTRA_SUBJECT, "Android App Feedback")
                }

                // resolveActivity returns null when no app handles the intent, so a toast is shown
                // instead of calling startActivity.
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                } else {
                    Toast.makeText(context, "There is no email client installed.", Toast.LENGTH_SHORT)
                        .show()
                }
            }
            // Runs for every rating, after any e-mail launch; a rating of 5 comes straight here.
            clickListener.onRatingSelected(this.rating)
            mBottomSheetDialog.dismiss()
        }

        /** Skip (AppRatingClickListener 0). */
        @JvmStatic
        fun onDismissCardClicked(sheet: BottomSheetAppRating) = with(sheet) {
            clickListener.onSkipped()
            mBottomSheetDialog.dismiss()
        }

        // Star taps (AppRatingClickListener 2 to 6): each star's tag holds its rating.
        @JvmStatic
        fun renderStarOne(sheet: BottomSheetAppRating, view: View) = sheet.setRatingFromTag(view)

        @JvmStatic
        fun renderStarTwo(sheet: BottomSheetAppRating, view: View) = sheet.setRatingFromTag(view)

        /**
         * Same body as the other star handlers despite its name.
         */
        @JvmStatic
        fun lockRatingIfNeeded(sheet: BottomSheetAppRating, view: View) = sheet.setRatingFromTag(view)

        @JvmStatic
        fun renderStarFour(sheet: BottomSheetAppRating, view: View) = sheet.setRatingFromTag(view)

        @JvmStatic
        fun renderStarFive(sheet: BottomSheetAppRating, view: View) = sheet.setRatingFromTag(view)
    }
}
