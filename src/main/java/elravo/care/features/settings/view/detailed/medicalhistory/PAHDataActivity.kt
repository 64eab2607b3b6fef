/*
 * Lets the user record a PAH subtype, a functional class and a date of diagnosis, shows any stored
 * answers, and saves them through SettingsViewModel. Stored medical history arrives from the view
 * model's LiveData in populateViews, which keeps the entity, highlights the matching options and
 * fills the date field. Option taps and the date bottom sheet update four fields (subType,
 * functional_class, is_subtype_other and selectedDateOfDiagnosis), and each change runs
 * updateSaveButton. saveMedicalHistory copies those fields onto the held entity and subscribes to
 * the save, keeping the subscription in disposable, which onDestroy clears. Opening and closing
 * the screen are each reported through updateUserSettings.
 */
package elravo.care.features.settings.view.detailed.medicalhistory

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatEditText
import dagger.hilt.android.AndroidEntryPoint
import org.joda.time.DateTime
import elravo.care.R
import elravo.care.features.settings.realm.entity.MedicalHistoryEntity
import elravo.care.features.settings.view.SettingsViewModel
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.formatDateDashed
import elravo.care.utils.formatJodaDate
import elravo.care.utils.reportError
import elravo.care.utils.setGone
import elravo.care.utils.setVisible
import elravo.care.widgets.bottomsheet.BottomSheetData
import elravo.care.widgets.bottomsheet.BottomSheetEventsListener
import elravo.care.widgets.bottomsheet.BottomSheetGeneric

@AndroidEntryPoint
class PAHDataActivity :
  Hilt_PAHDataActivity<SettingsViewModel>(),
  BottomSheetEventsListener {
  val viewModelObj by viewModels<SettingsViewModel>()
  /**
   * Entity that gets saved. populateViews replaces it whenever LiveData delivers a non-null value,
   * and saveMedicalHistory changes it in place before passing it to the view model.
   */
  private var medicalHistoryEntity: MedicalHistoryEntity = MedicalHistoryEntity()
  /**
   * Tag of the tapped subtype option, or the stored sub_type. While it is null or empty,
   * updateSaveButton leaves Save as it is.
   */
  private var subType: String? = null
  /**
   * Changed only by showOtherSubType and hideOtherSubType. When true, saveMedicalHistory takes
   * sub_type from the etOtherSubType text instead of from subType.
   */
  private var is_subtype_other = false
  /**
   * Kept as the option tag's string and turned back into an Int with toInt on save, so each class
   * option's tag must be a numeric string.
   */
  private var functional_class: String? = null
  /**
   * Epoch millis of the chosen date, where 0 means none. With 0, Save stays off and the picker
   * opens at the current time.
   */
  private var selectedDateOfDiagnosis: Long = 0L
  override fun getLayoutId(): Int = R.layout.activity_pah_data

  override fun onSheetDismissed(
    requestCode: Int,
    resultCode: Int,
    data: BottomSheetData
  ) {
    // Takes selectDateMillis whatever the request and result codes are, shows it with the pencil
    // icon, and may then turn on Save.
    selectedDateOfDiagnosis = data.selectDateMillis
    val etPAHDate = findViewById<AppCompatEditText>(R.id.etPAHDate)
    etPAHDate.setText(formatDateDashed(DateTime(data.selectDateMillis), this))
    etPAHDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_edit_pencil, 0)
    updateSaveButton()
  }

  fun onSheetConfirmed(data: BottomSheetData) {
  }

  /**
   * Shared by the three subtype options. onSubTypeSelected tells them apart by view identity, and
   * the listener assumes the view is non-null.
   */
  private val onClickPahSubType = View.OnClickListener { v: View? ->
      onSubTypeSelected(v!!)
    }
  private val onClickCurrentFunctionalClass = View.OnClickListener { v: View? ->
      onFunctionalClassSelected(v!!)
    }
  private val disposable = AndroidDisposable()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val tvTitle = findViewById<TextView>(R.id.tvTitle)
    tvTitle.text = getString(R.string.title_pah_data)
    // Runs again on each emission with this activity as lifecycle owner. A later emission resets
    // subType and functional_class from the entity, replacing taps not yet saved.
    viewModelObj.getMedicalHistoryLiveData()
      .observe(this) { populateViews(it) }
    val tvSave = findViewById<TextView>(R.id.tvSave)
    tvSave.setOnClickListener { saveMedicalHistory() }

    val tvIdiopathic = findViewById<TextView>(R.id.tvIdiopathic)
    tvIdiopathic.setOnClickListener(onClickPahSubType)
    val tvHeritable = findViewById<TextView>(R.id.tvHeritable)
    tvHeritable.setOnClickListener(onClickPahSubType)
    val tvOther = findViewById<TextView>(R.id.tvOther)
    tvOther.setOnClickListener(onClickPahSubType)
    val tvI = findViewById<TextView>(R.id.tvI)
    tvI.setOnClickListener(onClickCurrentFunctionalClass)
    val tvII = findViewById<TextView>(R.id.tvII)
    tvII.setOnClickListener(onClickCurrentFunctionalClass)
    val tvIII = findViewById<TextView>(R.id.tvIII)
    tvIII.setOnClickListener(onClickCurrentFunctionalClass)
    val tvIV = findViewById<TextView>(R.id.tvIV)
    tvIV.setOnClickListener(onClickCurrentFunctionalClass)
    val etPAHDate = findViewById<AppCompatEditText>(R.id.etPAHDate)
    etPAHDate.setOnClickListener { showDatePicker() }
    val ivBack = findViewById<ImageView>(R.id.ivBack)
    ivBack.setOnClickListener { onBackPressed() }
    // Any exception from the event is reported and then swallowed, so the screen still opens.
    // onDestroy does the same for the close event.
    try {
      viewModelObj.updateUserSettings("PAH Data Viewed", null)
    } catch (e: Exception) {
      reportError(e)
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    try {
      viewModelObj.updateUserSettings("PAH Data Closed", null)
    } catch (e: Exception) {
      reportError(e)
    }
    // Clears the container that holds each save subscription from saveMedicalHistory.
    disposable.clear()
  }

  /**
   * Also runs updateSaveButton, so highlighting stored values in populateViews can turn on Save.
   * unhighlightOption does not.
   */
  private fun highlightOption(view: TextView) {
    view.setBackgroundResource(R.drawable.bg_option_highlighted)
    view.setTextAppearance(R.style.TextOptionHighlighted)
    updateSaveButton()
  }

  private fun unhighlightOption(view: TextView) {
    view.setBackgroundResource(R.drawable.bg_option_normal)
    view.setTextAppearance(R.style.TextOptionNormal)
  }

  /**
   * Shows the label, the free text field and its divider, and hides the subtype divider.
   * hideOtherSubType does the reverse. Each one sets is_subtype_other to match.
   */
  private fun showOtherSubType() {
    is_subtype_other = true
    val textView = findViewById<TextView>(R.id.textView2)
    setVisible(textView)
    val otherSubType = findViewById<EditText>(R.id.etOtherSubType)
    setVisible(otherSubType)
    val otherDivider = findViewById<View>(R.id.dividerOther)
    setVisible(otherDivider)
    val sepPAHSubType = findViewById<View>(R.id.dividerPAHSubType)
    setGone(sepPAHSubType)
  }

  private fun hideOtherSubType() {
    is_subtype_other = false
    val textView = findViewById<TextView>(R.id.textView2)
    setGone(textView)
    val otherSubType = findViewById<EditText>(R.id.etOtherSubType)
    setGone(otherSubType)
    val otherDivider = findViewById<View>(R.id.dividerOther)
    setGone(otherDivider)
    val subTypeDivider = findViewById<View>(R.id.dividerPAHSubType)
    setVisible(subTypeDivider)
  }

  fun populateViews(entity: MedicalHistoryEntity?) {
    // A null entity is ignored, and the current fields and views stay as they are.
    if (entity != null) {
      medicalHistoryEntity = entity
      if (!medicalHistoryEntity.date_of_diagnosis
          .isNullOrEmpty()
      ) {
        // Joda's DateTime.parse throws on a string it cannot parse, which ends this observer call.
        selectedDateOfDiagnosis =
          DateTime.parse(medicalHistoryEntity.date_of_diagnosis).millis
      }
      if (medicalHistoryEntity.is_subtype_other) {
        showOtherSubType()
      } else hideOtherSubType()
      // This local shadows the subType field. The field is set from it here and in onSubTypeSelected.
      val subType = medicalHistoryEntity.sub_type
      this.subType = subType
      if (subType != null) {
        // Compares the stored value with each option's tag in lower case. An empty string
        // highlights nothing. Any other value that matches neither tag, such as text typed for
        // Other, highlights Other and is copied into etOtherSubType.
        when (subType) {
          findViewById<TextView>(R.id.tvIdiopathic).tag.toString().lowercase() -> {
            highlightOption(findViewById<TextView>(R.id.tvIdiopathic))
            unhighlightOption(findViewById<TextView>(R.id.tvHeritable))
            unhighlightOption(findViewById<TextView>(R.id.tvOther))
          }

          findViewById<TextView>(R.id.tvHeritable).tag.toString().lowercase() -> {
            highlightOption(findViewById<TextView>(R.id.tvHeritable))
            unhighlightOption(findViewById<TextView>(R.id.tvIdiopathic))
            unhighlightOption(findViewById<TextView>(R.id.tvOther))
          }

          "" -> {
          }

          else -> {
            highlightOption(findViewById<TextView>(R.id.tvOther))
            unhighlightOption(findViewById<TextView>(R.id.tvHeritable))
            unhighlightOption(findViewById<TextView>(R.id.tvIdiopathic))
            findViewById<EditText>(R.id.etOtherSubType).setText(medicalHistoryEntity.sub_type)
          }
        }
      }
      functional_class = medicalHistoryEntity.functional_class?.toString()
      // Compares the Int? with each option's tag parsed as an Int. A null or unmatched class
      // leaves all four options as they were.
      when (medicalHistoryEntity.functional_class) {
        findViewById<TextView>(R.id.tvI).tag.toString().toInt() -> {
          highlightOption(findViewById<TextView>(R.id.tvI))
          unhighlightOption(findViewById<TextView>(R.id.tvII))
          unhighlightOption(findViewById<TextView>(R.id.tvIII))
          unhighlightOption(findViewById<TextView>(R.id.tvIV))
        }

        findViewById<TextView>(R.id.tvII).tag.toString().toInt() -> {
          highlightOption(findViewById<TextView>(R.id.tvII))
          unhighlightOption(findViewById<TextView>(R.id.tvI))
          unhighlightOption(findViewById<TextView>(R.id.tvIII))
          unhighlightOption(findViewById<TextView>(R.id.tvIV))
        }

        findViewById<TextView>(R.id.tvIII).tag.toString().toInt() -> {
          highlightOption(findViewById<TextView>(R.id.tvIII))
          unhighlightOption(findViewById<TextView>(R.id.tvII))
          unhighlightOption(findViewById<TextView>(R.id.tvI))
          unhighlightOption(findViewById<TextView>(R.id.tvIV))
        }

        findViewById<TextView>(R.id.tvIV).tag.toString().toInt() -> {
          highlightOption(findViewById<TextView>(R.id.tvIV))
          unhighlightOption(findViewById<TextView>(R.id.tvII))
          unhighlightOption(findViewById<TextView>(R.id.tvIII))
          unhighlightOption(findViewById<TextView>(R.id.tvI))
        }
      }
      // A stored date turns on Save directly, without checking the subtype or the class, and shows
      // the date with the pencil icon.
      if (!medicalHistoryEntity.date_of_diagnosis
          .isNullOrEmpty()
      ) {
        var mPahDate = findViewById<TextView>(R.id.tvSave)
        mPahDate.isEnabled = true
        mPahDate.alpha = 1f
        // The same variable is reused for the date field, which works because AppCompatEditText is
        // a TextView.
        mPahDate = findViewById<AppCompatEditText>(R.id.etPAHDate)
        mPahDate.setCompoundDrawablesWithIntrinsicBounds(
          0,
          0,
          R.drawable.ic_edit_pencil,
          0
        )
        mPahDate.setText(
          formatDateDashed(
            DateTime.parse(medicalHistoryEntity.date_of_diagnosis),
            this
          )
        )
      }
    }
  }

  /**
   * Only ever turns Save on. Nothing in this class turns it off again.
   */
  private fun updateSaveButton() {
    if (!subType.isNullOrEmpty() &&
      !functional_class.isNullOrEmpty() &&
      selectedDateOfDiagnosis != 0L
    ) {
      val tvSave = findViewById<TextView>(R.id.tvSave)
      tvSave.isEnabled = true
      tvSave.alpha = 1f
    }
  }

  fun onSubTypeSelected(view: View) {
    val etIdiopathic = findViewById<TextView>(R.id.tvIdiopathic)
    val etHeretitable = findViewById<TextView>(R.id.tvHeritable)
    val etOtherSubType = findViewById<TextView>(R.id.tvOther)
    unhighlightOption(etIdiopathic)
    unhighlightOption(etHeretitable)
    unhighlightOption(etOtherSubType)
    // Hides the free text first, so moving from Other to another option removes the field. The
    // Other branch then shows it again.
    hideOtherSubType()
    if (view == etIdiopathic) {
      highlightOption(etIdiopathic)
    } else if (view == etHeretitable) {
      highlightOption(etHeretitable)
    } else if (view == etOtherSubType) {
      showOtherSubType()
      highlightOption(etOtherSubType)
    }
    // A null tag gives the string "null" here. For Other, this holds the Other tag until
    // saveMedicalHistory replaces it with the typed text.
    subType = view.tag.toString()
    updateSaveButton()
  }

  fun onFunctionalClassSelected(view: View) {
    val etI = findViewById<TextView>(R.id.tvI)
    val etII = findViewById<TextView>(R.id.tvII)
    val etIII = findViewById<TextView>(R.id.tvIII)
    val etIV = findViewById<TextView>(R.id.tvIV)
    // Clears all four options, then highlights only the one that matches the tapped view.
    unhighlightOption(etI)
    unhighlightOption(etII)
    unhighlightOption(etIII)
    unhighlightOption(etIV)
    if (view == etI) {
      highlightOption(etI)
    } else if (view == etII) {
      highlightOption(etII)
    } else if (view == etIII) {
      highlightOption(etIII)
    } else if (view == etIV) {
      highlightOption(etIV)
    }
    // Turned into an Int on save. For example, a tag of "3" is stored as 3.
    functional_class = view.tag.toString()
    updateSaveButton()
  }

  override fun onNextClicked(requestCode: Int, data: BottomSheetData) {}
  override fun onEndDateSelected(requestCode: Int, data: BottomSheetData) {}
  override fun onSheetCancelled() {}

  fun saveMedicalHistory() {
    // subType is set first and then replaced by the typed text when Other is active. This order
    // matters: swapping the two lines would save the Other tag instead of the text.
    medicalHistoryEntity.sub_type = subType
    medicalHistoryEntity.is_subtype_other = is_subtype_other
    if (is_subtype_other) {
      medicalHistoryEntity.sub_type = findViewById<EditText>(R.id.etOtherSubType).text.toString()
    }
    // A null class is saved as null. A non-numeric tag makes toInt throw.
    medicalHistoryEntity.functional_class = functional_class?.toInt()
    // The date is written only when one has been chosen, so without a choice the entity keeps
    // whatever date_of_diagnosis it already had.
    if (selectedDateOfDiagnosis > 0) {
      medicalHistoryEntity.date_of_diagnosis =
        formatJodaDate(
          DateTime(
            selectedDateOfDiagnosis
          )
        )
    }
    // The answer is stored on the phone and the screen closes only on success. On error the user
    // stays here.
    val d = viewModelObj.saveMedicalHistory(medicalHistoryEntity)
      .subscribe(PahDataSaveConsumer(this, 0), PahDataSaveConsumer(this, 1))
    // Kept so that onDestroy can clear it.
    disposable.add(d)
  }

  /**
   * The two branches differ only in previousTimeStamp: now when no date is chosen, otherwise the
   * chosen date. Both allow dates from 50 years back and use request code -1.
   */
  fun showDatePicker() {
    if (selectedDateOfDiagnosis == 0L) {
      val bottomSheetData = BottomSheetData()
      bottomSheetData.title = getString(R.string.date_of_diagnosis)
      bottomSheetData.inputType = BottomSheetData.InputType.DatePicker
      bottomSheetData.startDate = DateTime.now().minusYears(50).millis
      bottomSheetData.previousTimeStamp = DateTime.now().millis
      BottomSheetGeneric(this, this, bottomSheetData, -1, false, 0, false).show()
    } else {
      val bottomSheetData = BottomSheetData()
      bottomSheetData.title = getString(R.string.date_of_diagnosis)
      bottomSheetData.inputType = BottomSheetData.InputType.DatePicker
      bottomSheetData.startDate = DateTime.now().minusYears(50).millis
      bottomSheetData.previousTimeStamp = selectedDateOfDiagnosis
      BottomSheetGeneric(this, this, bottomSheetData, -1, false, 0, false).show()
    }
  }

  companion object
}
