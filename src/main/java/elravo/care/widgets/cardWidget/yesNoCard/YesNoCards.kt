/*
 * A two-card yes/no selector whose state is the string intialValue: empty when nothing is chosen,
 * otherwise "true" or "false". After its first layout it fades both cards to match that state, and
 * it wires card clicks only when the clickable attribute is set. A click fades the chosen card in
 * and the other out, stores the choice and notifies the listener with type. showYes, showNo and
 * setInitialValue let callers set the state directly.
 */
package elravo.care.widgets.cardWidget.yesNoCard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import elravo.care.R
import elravo.care.utils.fadeInCard
import elravo.care.utils.fadeOutCard

class YesNoCards : LinearLayout {
  private var yesNoListner: YesNoListner? = null
  private val selected = "selected"
  private val notSelected = "selected"
  private var intialValue = ""
  private var type = YesNoEnum.EYEPROBLEM
  private var isItemsClickable: Boolean = false

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

    val view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
        as LayoutInflater).inflate(R.layout.view_yes_no_card, this)

    val typedArray = context.obtainStyledAttributes(
      attrs, R.styleable.settings_yes_no_cards, 0, 0
    )
    // Reads index 0 of the styleable as the clickable flag, which defaults to false when the
    // attribute is absent.
    isItemsClickable = typedArray.getBoolean(0, false)
    typedArray.recycle()

    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

      override fun onGlobalLayout() {
        // Removing itself first makes this run only once, after the first layout, so later layouts
        // neither refresh the cards nor add click listeners again.
        viewTreeObserver.removeOnGlobalLayoutListener(this)
        refreshSelection()
        if (isItemsClickable) {
          view.findViewById<CardView>(R.id.cvYes).setOnClickListener {
            onYesClicked()
          }
          view.findViewById<CardView>(R.id.cvNo).setOnClickListener {
            onNoClicked()
          }
        }
      }
    })
  }


  /**
   * With no choice yet, refreshSelection has already faded No out, so only Yes is faded in.
   * Clicking Yes when it is already chosen changes nothing visible, but the listener is still told
   * on every click.
   */
  private fun onYesClicked() {
    if (intialValue == "") {
      fadeInCard(findViewById<CardView>(R.id.cvYes))
      setInitialValue(true)
    } else if (intialValue != "true")
      showYes()
    if (yesNoListner != null) {
      type.let { yesNoListner!!.onYesNoChanged(it) }
    }
  }

  private fun onNoClicked() {
    if (intialValue == "") {
      fadeInCard(findViewById<CardView>(R.id.cvNo))
      setInitialValue(false)
    } else if (intialValue != "false")
      showNo()
    if (yesNoListner != null) {
      type.let { yesNoListner!!.onYesNoChanged(it) }
    }
  }

  fun showNo() {
    fadeInCard(findViewById<CardView>(R.id.cvNo))
    fadeOutCard(findViewById<CardView>(R.id.cvYes))
    setInitialValue(false)
  }

  /**
   * setInitialValue on its own changes only the stored choice; this method applies that choice to
   * the cards and fades both out when nothing is chosen.
   */
  fun refreshSelection() {
    if (intialValue == "true") {
      showYes()
    } else if (intialValue == "false") {
      showNo()
    } else {
      fadeOutCard(findViewById<CardView>(R.id.cvNo))
      fadeOutCard(findViewById<CardView>(R.id.cvYes))
    }
  }

  fun setInitialValue(isYes: Boolean) {
    intialValue = if (isYes) {
      "true"
    } else {
      "false"
    }
  }

  fun showYes() {
    fadeInCard(findViewById<CardView>(R.id.cvYes))
    setInitialValue(true)
    fadeOutCard(findViewById<CardView>(R.id.cvNo))
  }
}
