/*
 * Shows the app-details rows of the settings screen in a RecyclerView and passes user input to a
 * SettingsItemClickListener. onBindViewHolder decides, for each SettingsItem, whether the row
 * shows an arrow, a toggle or a right-hand label, and what text and icon it shows. The inner
 * ViewHolder forwards row taps and toggle changes to the listener, looking up the item in the
 * shared itemList by its current adapter position. mLanguageId is read only while binding, to fill
 * the label of the language row.
 */
package elravo.care.features.settings.view.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.switchmaterial.SwitchMaterial
import elravo.care.R
import elravo.care.features.settings.view.data.SettingsItem
import elravo.care.features.settings.view.data.SettingsItemEnum
import elravo.care.features.settings.view.listerners.SettingsItemClickListener
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.LanguageEnum
import elravo.care.utils.applyThemedImage
import elravo.care.utils.inflateLayout
import elravo.care.utils.setGone
import elravo.care.utils.setVisible
import elravo.care.widgets.ElravoCheckBox

/** Adapter for the app details entries of the settings screen. */
class AppDetailsAdapter(
  val itemList: ArrayList<SettingsItem>,
  val settingsItemClickListener: SettingsItemClickListener,
  private var mLanguageId: String
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * Holds one inflated item_appdetails row and acts as its own click and checked-change listener,
   * so it reads itemList through the enclosing adapter.
   */
  inner class ViewHolder(view: View) :
      RecyclerView.ViewHolder(view), View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    val tvLanguageTitle: TextView = view.findViewById(R.id.tvLanguageTitle)
    val ivAppDetails: ImageView = view.findViewById(R.id.ivAppDetails)
    private val vwGreyPart = view.findViewById<View>(R.id.vwGreyPart)
    val tvAppDetails = view.findViewById<TextView>(R.id.tvAppDetails)
    val ivArrowRight = view.findViewById<ImageView>(R.id.ivArrowRight)
    val switchSettingsItem = view.findViewById<ElravoCheckBox>(R.id.switchSettingsItem)

    init {
      view.setOnClickListener(this)
      // The listener is set on the view with the same id as switchSettingsItem, so toggle changes
      // reach onCheckedChanged below.
      view.findViewById<SwitchMaterial>(R.id.switchSettingsItem).setOnCheckedChangeListener(this)
    }

    override fun onClick(p0: View?) {
      // Rows that show a toggle ignore taps on the row, and only toggle changes are reported for
      // them; other rows report a click with null as the second argument.
      if (!itemList[adapterPosition].showToggle) {
        settingsItemClickListener.onSettingsItemClick(
            itemList[adapterPosition].settingsItemEnum,
            null)
      }
    }

    override fun onCheckedChanged(p0: CompoundButton?, isChecked: Boolean) {
      // Each change reports the item's enum, the new checked state and the row position.
      settingsItemClickListener.onSettingsItemToggle(
          itemList[adapterPosition].settingsItemEnum, isChecked, adapterPosition)
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val elravoViewHolder: ViewHolder = holder as ViewHolder
    val settingsItem = itemList[position]
    if (!settingsItem.showArrow) elravoViewHolder.ivArrowRight.setGone()
    else elravoViewHolder.ivArrowRight.setVisible()
    applyThemedImage(elravoViewHolder.itemView.context, elravoViewHolder.ivArrowRight)
    if (settingsItem.showToggle) {
      elravoViewHolder.switchSettingsItem.setVisible()
      elravoViewHolder.tvLanguageTitle.setGone()
      elravoViewHolder.ivArrowRight.setGone()
      // The switch shows the inverse of AppFlagsUtil.hasRequiredTabs(): when it returns true, the
      // switch is unchecked.
      elravoViewHolder.switchSettingsItem.setCheckedSilently(!AppFlagsUtil.hasRequiredTabs())
    } else {
      elravoViewHolder.switchSettingsItem.setGone()
      elravoViewHolder.tvLanguageTitle.setVisible()
    }
    elravoViewHolder.tvAppDetails.text = settingsItem.title
    // A null icon leaves the image view unchanged.
    settingsItem.icon?.let {
      elravoViewHolder.ivAppDetails.setImageDrawable(
          ContextCompat.getDrawable(elravoViewHolder.itemView.context, it))
    }

    if (settingsItem.title.equals(
        elravoViewHolder.itemView.context.getString(R.string.language), true)) {
      elravoViewHolder.tvLanguageTitle.text =
          when (mLanguageId) {
            // An id that matches none of these entries is shown as English.
            LanguageEnum.ENGLISH.value -> "English"
            LanguageEnum.HINDI.value -> "हिंदी"
            LanguageEnum.KANNADA.value -> "ಕನ್ನಡ"
            LanguageEnum.BENGALI.value -> "বাংলা"
            LanguageEnum.SPANISH.value -> "Español"
            LanguageEnum.ARAB.value -> "عربي"
            else -> "English"
          }
      elravoViewHolder.tvLanguageTitle.setVisible()
    } else {
      elravoViewHolder.tvLanguageTitle.setGone()
    }

    // This comes last so that the theme row shows the current theme name, even though the else
    // branch just above hid the label.
    if (settingsItem.settingsItemEnum == SettingsItemEnum.AppTheme) {
      elravoViewHolder.tvLanguageTitle.text = AppFlagsUtil.currentAppTheme.value
      elravoViewHolder.tvLanguageTitle.setVisible()
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return ViewHolder(
        parent.inflateLayout(R.layout.item_appdetails,
            false,))
  }

  override fun getItemCount() = itemList.size
}
