/*
 * Shows a bottom-sheet message about pumps and reports the user's choice back through
 * OnOptionClick. The view inflates its layout into itself, installs itself as the content of a
 * BottomSheetDialog it owns, and then rewrites the title, description and button text from the
 * four flags. Nothing appears until showDialog is called. Back, dismissDialog and any cancel
 * raised by the dialog all go through its cancel path, which ends in onDismissed.
 */
package elravo.care.features.settings.view.detailed.pump

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.util.DisplayMetrics
import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import elravo.care.R
import elravo.care.features.home.realm.entity.DiaryConditionChildEntity
import elravo.care.utils.findActivity

@SuppressLint("ViewConstructor")
class BottomSheetNoCurrentPump(
  context: Context,
  private val onOptionClick: OnOptionClick,
  val isReserve: Boolean? = false,
  val isChangeActive: Boolean? = false,
  val is_new: Boolean? = false,
  val isDelete: Boolean? = false
) : FrameLayout(context), DialogInterface.OnCancelListener, View.OnClickListener {
  private lateinit var moodViewArray: SparseArray<ConstraintLayout>

  private val mBottomSheetDialog = BottomSheetDialog(context)
  private var mItemList = ArrayList<DiaryConditionChildEntity>()

  /**
   * Custom Interface for the bottom
   * sheet
   */
  interface OnOptionClick {
    fun onNextClicked()
    fun onDismissed()
  }
  /**
   * Declared above init because property initializers and the init block run in declaration order.
   * If it were moved below init, it would still be null when init calls getCachedView, and the
   * first lookup would throw.
   */
  private val viewCache = mutableMapOf<Int, View?>()

  override fun onClick(v: View?) {
  }

  /**
   * Registered as the dialog's cancel listener: it closes the sheet, then tells the caller it was
   * dismissed.
   */
  override fun onCancel(dialog: DialogInterface?) {
    dismissDialog()
    onOptionClick.onDismissed()
  }

  init {
    inflate(context, R.layout.bottom_sheet_no_current_pump, this)

    /**
     * Set a view from the inflated layout to
     * the dialog
     */
    mBottomSheetDialog.setContentView(this)

    /**
     * Set the background of the dialog
     * as transparent
     */
    mBottomSheetDialog.window?.findViewById<View>(
      com.google.android.material.R.id
        .design_bottom_sheet
    )?.run {
      setBackgroundResource(
        android
          .R.color.transparent
      )
    }

    /**
     * Cancellation listener for the
     * Bottom Sheet
     */
    mBottomSheetDialog.setOnCancelListener(this)

    // Only in the plain mode, where every flag is false, the touch_outside view's click listener
    // is cleared, so a tap there runs no handler. Each flag is read with !!, so passing null for
    // any of them throws when the sheet is shown.
    mBottomSheetDialog.setOnShowListener {
      if (!is_new!! && !isDelete!! && !isReserve!! && !isChangeActive!!) {
        val dialog = mBottomSheetDialog
        val bottomSheet =
          dialog.window?.decorView!!.findViewById<View>(
            com.google
              .android.material.R.id.touch_outside
          )
        bottomSheet?.setOnClickListener(null)
      }
    }

    /**
     * Set the height of the dialog to
     * almost cover the screen
     */
    (parent as? View)?.let {
      // After setContentView the view has a parent; when it is a View, its behavior gets a peek
      // height of 80% of the screen height and is set to expanded, e.g. heightPixels 2000 gives
      // (2000 * 0.80).toInt() = 1600.
      val mBehavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(it)
      val displayMetrics = DisplayMetrics()
      (context.findActivity() as Activity).windowManager.defaultDisplay.getMetrics(
        displayMetrics
      )
      mBehavior.peekHeight = (
        displayMetrics.heightPixels *
          (0.80f)
        ).toInt()
      val behavior = BottomSheetBehavior.from(it)
      behavior.apply {
        state = BottomSheetBehavior.STATE_EXPANDED
      }
    }
    // Next only forwards to the callback; it does not close the sheet.
    getCachedView(R.id.btnNext)!!.let { button ->
      (button as TextView).setOnClickListener {
        onOptionClick.onNextClicked()
      }
    }
    // Back closes the sheet through dismissDialog, whose cancel reaches onCancel and therefore
    // onDismissed.
    getCachedView(R.id.tvBack)!!.let { button ->
      (button as TextView).setOnClickListener {
        dismissDialog()
      }
    }
    // The three flag blocks run in order and each overwrites the same three views, so with several
    // flags true the last wins: delete over change active over reserve. With all flags false, the
    // layout's own texts stay.
    if (isReserve!!) {
      getCachedView(R.id.btnNext)!!.let { button ->
        (button as TextView).text = button.context.getString(R.string.got_it)
      }
      // is_new picks the new-pump wording over the existing-pump wording; it only has an effect
      // together with isReserve or isChangeActive.
      if (is_new!!) {
        getCachedView(R.id.tvTitle)!!.let { button ->
          (button as TextView).text = button.context.getString(R.string.reserve_pump_new_title)
        }
        getCachedView(R.id.tv_desc)!!.run {
          (this as TextView).text = context.getString(R.string.reserve_pump_new_desc)
        }
      } else {
        getCachedView(R.id.tvTitle)!!.run {
          (this as TextView).text = context.getString(R.string.reserve_pump_title)
        }
        getCachedView(R.id.tv_desc)!!.run {
          (this as TextView).text = context.getString(R.string.reserve_pump_desc)
        }
      }
    }
    if (isChangeActive!!) {
      getCachedView(R.id.btnNext)!!.let { button ->
        (button as TextView).text = button.context.getString(R.string.got_it)
      }
      if (is_new!!) {
        getCachedView(R.id.tvTitle)!!.let { button ->
          (button as TextView).text = button.context.getString(R.string.active_pump_new_title)
        }
        getCachedView(R.id.tv_desc)!!.run {
          (this as TextView).text = context.getString(R.string.active_pump_new_desc)
        }
      } else {
        getCachedView(R.id.tvTitle)!!.run {
          (this as TextView).text = context.getString(R.string.active_pump_change_title)
        }
        getCachedView(R.id.tv_desc)!!.run {
          (this as TextView).text = context.getString(R.string.active_pump_change_desc)
        }
      }
    }
    if (isDelete!!) {
      getCachedView(R.id.btnNext)!!.let { button ->
        (button as TextView).text = button.context.getString(R.string.got_it)
      }
      getCachedView(R.id.tvTitle)!!.run {
        (this as TextView).text = context.getString(R.string.delete_pump_title)
      }
      getCachedView(R.id.tv_desc)!!.run {
        (this as TextView).text = context.getString(R.string.delete_pump_desc)
      }
    }
  }

  /**
   * Cache for the Views
   */
  private fun getCachedView(id: Int): View? = viewCache
    .getOrPut(id) {
      // getOrPut stores the first lookup per id, but a null result is not kept, so a missing id is
      // searched for again on the next call.
      findViewById(id)
    }
  /**
   * Function to dismiss the
   * bottom sheet
   */
  fun dismissDialog() {
    // cancel is used rather than dismiss so that the cancel listener runs and onDismissed reaches
    // the caller.
    mBottomSheetDialog.cancel()
  }

  /**
   * Show the Bottom sheet
   */
  fun showDialog() {
    mBottomSheetDialog.show()
  }
}
