/*
 * Provides a form screen for adding or updating a caregiver's name, gender, relation, e-mail and
 * phone number. On create it wires click, text and focus listeners and fills the fields whenever
 * the view model's caregiverDetails emits, storing the item and its id. Save chooses the update
 * path when that id is non-empty and the add path otherwise, stripping the dial code's "+" first.
 * It then observes the view model's caregiver LiveData: loading shows a progress view, success
 * broadcasts locally and shows a dialog before closing, and error closes at once. Every field edit
 * and gender tap asks the view model to re-evaluate the Save button.
 */
package elravo.care.features.settings.view.detailed.careTeam.caregiver

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_edit_caregiver.*
import app.callbacks3.TaggedObserver
import kotlin.jvm.internal.Ref
import elravo.care.R
import elravo.care.features.settings.data.CareGiverDetails
import elravo.care.features.settings.view.GenderSelectionView
import elravo.care.features.settings.view.detailed.careTeam.CareTeamViewModel
import elravo.care.utils.DeeplinkEnum
import elravo.care.utils.LottieType
import elravo.care.utils.ResourceState
import elravo.care.utils.isValidEmail
import elravo.care.utils.observeLiveData
import elravo.care.utils.setGone
import elravo.care.utils.setVisible
import elravo.care.utils.showDialogSuccessorFailure
import elravo.care.utils.trimText
import elravo.care.utils.theming.applyBackgroundColor
import elravo.care.widgets.countrycodepicker.Country
import elravo.care.widgets.countrycodepicker.CountryPicker
import elravo.care.widgets.countrycodepicker.listeners.OnCountryPickerListener

@AndroidEntryPoint
class EditCaregiverActivity : Hilt_EditCaregiverActivity<CareTeamViewModel>(),
  View.OnClickListener, OnCountryPickerListener,
  GenderSelectionView.GenderClickListener {

  companion object {
    /**
     * The intent carries no extras, so the form's contents come only from the view model's
     * caregiverDetails observed in onCreate.
     */
    fun createIntent(context: Context): Intent {
      return Intent(context, EditCaregiverActivity::class.java)
    }
  }

  private lateinit var loggingBroadcastManager: LocalBroadcastManager
  /**
   * Holds the details last emitted by caregiverDetails. The update path edits this object in place
   * and passes it on, so it must be set before Save is tapped with a non-empty id.
   */
  private var caregiverItem: CareGiverDetails? = null
  /**
   * Tag values compared against the gender icons' tags to work out which gender is chosen.
   */
  private val selected = "SELECTED"
  private val notSelected = "NOT_SELECTED"
  val viewModelObj: CareTeamViewModel by viewModels()
  /**
   * Starts as the default flag drawable and is replaced by a picked country's flag or by the
   * loaded caregiver's flag.
   */
  var flagValue = R.drawable.ic_flag_default
  /**
   * An empty value sends Save down the add path; a non-empty one, copied from loaded details,
   * sends it down the update path.
   */
  var careGiverId = ""
  override fun getLayoutId(): Int {
    return R.layout.activity_edit_caregiver
  }

  /**
   * Updates the dial code text, the flag image and flagValue together, so the three stay
   * consistent after a pick.
   */
  override fun onCountrySelected(country: Country) {
    tvCountryCode.text = country.dialCode
    ivFlag.setImageDrawable(ContextCompat.getDrawable(this, country.flag))
    flagValue = country.flag
  }

  override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
    // Clear focus from an edit text when touching outside of it
    if (ev.action == MotionEvent.ACTION_DOWN) {
      val view = currentFocus
      // The visible rect is in screen coordinates, matching rawX and rawY. The event still reaches
      // super afterwards, so the touched view receives it.
      if (view != null && view is EditText) {
        val wription = Rect()
        view.getGlobalVisibleRect(wription)
        if (!wription.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
          (view).clearFocus()
        }
      }
    }
    return super.dispatchTouchEvent(ev)
  }

  override fun onClick(view: View?) {
    // Taps on the code text and on the flag both open the same country picker, with this activity
    // as its listener.
    if (view!!.id == tvCountryCode.id || view.id == ivFlag.id) {
      val picker = CountryPicker.Builder()
        .setListener(this@EditCaregiverActivity)
        .setContext(this@EditCaregiverActivity)
        .build()
      picker.show(this@EditCaregiverActivity)
    } else if (view.id == ivBack.id) {
      finish()
    } else if (view.id == tvSave.id) {
      // Save is disabled straight away so further taps cannot start a second request while this
      // one runs.
      tvSave.isEnabled = false
      if (careGiverId.isNotEmpty()) {
        // Drop the leading "+" from the dial code
        val flag = tvCountryCode.text.toString().contains("+")
        var getFlag = tvCountryCode.text.toString()
        if (flag) {
          val temp = tvCountryCode.text.toString().split("+")
          getFlag = temp[1]
        }
        viewModelObj.saveCaregiver(
          caregiverItem?.apply {
            name = etName.text.toString()
            // Male is checked first, then female. If neither icon is tagged as selected, the
            // gender sent is "o".
            gender =
              when {
                gsvGender.findViewById<ImageView>(R.id.ivMale).tag == selected -> "m"
                gsvGender.findViewById<ImageView>(R.id.ivFemale).tag == selected -> "f"
                else -> "o"
              }
            email = etEmail.text.toString()
            this.relation = etRelation.text.toString()
            countryCode = getFlag
            this.number = etNumber.text.toString()
          }!!
        )
        viewModelObj.logEvent("Caregiver updated")
      } else {
        val flag = tvCountryCode.text.toString().contains("+")
        var getFlag = tvCountryCode.text.toString()
        if (flag) {
          val temp = tvCountryCode.text.toString().split("+")
          getFlag = temp[1]
        }
        // Arguments follow the view model's order: name, gender, relation, email, code, number.
        // Relation comes before email here, unlike the update path's assignments.
        viewModelObj.addCaregiver(
          etName.text.toString(),
          when {
            gsvGender.findViewById<ImageView>(R.id.ivMale).tag == selected -> "m"
            gsvGender.findViewById<ImageView>(R.id.ivFemale).tag == selected -> "f"
            else -> "o"
          },
          etRelation.text.toString(),
          etEmail.text.toString(),
          getFlag,
          etNumber.text.toString()
        )
        viewModelObj.logEvent("Caregiver Added")
      }
      // The result is observed only once a save has started, so load and error states from this
      // LiveData matter only after Save is tapped.
      observeLiveData(viewModelObj.getCargiverLiveData()) { resource ->
        resource?.let {
          when (it.status) {
            ResourceState.SUCCESS -> {
              // loggingBroadcastManager is set in onStart, so it is ready by the time a click can
              // trigger this callback.
              val intent = Intent("intent_carey_card_callback_receiver")
              intent.putExtra("EXTRA_LOGGED_TYPE", DeeplinkEnum.CARETEAM.value)
              loggingBroadcastManager.sendBroadcast(intent)
              showDialogSuccessorFailure(
                getString(R.string.caregiver_saved),
                LottieType.SUCCESS,
                onFinish = {
                  finish()
                }
              )
            }
            ResourceState.LOADING -> {
              setGone(nsw)
              setVisible(progressLoading)
            }
            // On error the screen closes without showing a dialog.
            ResourceState.ERROR -> finish()
            else -> {
            }
          }
        }
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    tvTitle.text = getString(R.string.title_edit_caregiver)
    ivFlag.setOnClickListener(this)
    tvCountryCode.setOnClickListener(this)
    tvSave.setOnClickListener(this)
    ivBack.setOnClickListener(this)
    gsvGender.setGenderClickListener(this)
    observeLiveData(viewModelObj.caregiverDetails) { careGiver ->
      careGiver?.let {
        caregiverItem = it
        careGiverId = it.id
        // An empty name is treated as a new caregiver, so the button reads "add" rather than
        // "update".
        if (it.name.isNotEmpty()) {
          tvSave.text = getString(R.string.update_caregiver)
        } else {
          tvSave.text = getString(R.string.add_caregiver)
        }
        when {
          // Known codes "m", "f" and "o" are passed through. Any other value, including an empty
          // one, shows as female.
          it.gender == "m" -> {
            gsvGender.setInitialGender("m")
          }
          it.gender == "f" -> {
            gsvGender.setInitialGender("f")
          }
          it.gender == "o" -> {
            gsvGender.setInitialGender("o")
          }
          else -> {
            gsvGender.setInitialGender("f")
          }
        }
        etName.setText(it.name)
        etEmail.setText(it.email)
        etNumber.setText(it.number)
        etRelation.setText(it.relation)
        // Stored codes may lack the "+", so "44" is shown as "+44". The save path strips it again.
        if (it.countryCode.contains("+")) {
          tvCountryCode.text = it.countryCode
        } else {
          tvCountryCode.text = "+${it.countryCode}"
        }
        Log.e("COUNTRY", tvCountryCode.text.toString())
        // The flag is derived from the displayed dial code, not from the stored flag, while
        // flagValue still takes the stored value.
        ivFlag.setImageDrawable(
          ContextCompat.getDrawable(
            this,
            elravo.care.utils.getFlagResource(tvCountryCode.text.toString())
          )
        )
        flagValue = it.flag
      }
    }
    // Each field gets its own CaregiverFocusListener index, from 0 to 3.
    etName.onFocusChangeListener = CaregiverFocusListener(this, 0)
    etName.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      // On every keystroke this calls trimText on the name field and then asks the view model to
      // re-check the Save button.
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        etName.trimText()
        viewModelObj.toggleActivateButton()
      }
    })
    etEmail.onFocusChangeListener = CaregiverFocusListener(this, 1)
    etEmail.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        // The whole current text is validated after each change. The label text, label colour and
        // underline colour all switch together between the error and valid colours.
        if (s.toString().isValidEmail().not()) {
          tvEmail.text = getString(R.string.lbl_invalid_email)
          tvEmail.setTextColor(ContextCompat.getColor(this@EditCaregiverActivity, R.color.email_error))
          vwEmail.findViewById<View>(R.id.vwDiabeticSince).applyBackgroundColor(
            ContextCompat.getColor(this@EditCaregiverActivity, R.color.email_error)
          )
        } else {
          tvEmail.text = getString(R.string.lbl_email)
          tvEmail.setTextColor(
            ContextCompat.getColor(
              this@EditCaregiverActivity, R.color.email_label_valid
            )
          )
          vwEmail.findViewById<View>(R.id.vwDiabeticSince).applyBackgroundColor(
            ContextCompat.getColor(this@EditCaregiverActivity, R.color.email_underline_valid)
          )
        }
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        etEmail.trimText()
        viewModelObj.toggleActivateButton()
      }
    })
    etNumber.onFocusChangeListener = CaregiverFocusListener(this, 2)
    etNumber.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(p0: Editable?) {
      }

      override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
      }

      override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        viewModelObj.toggleActivateButton()
      }
    })
    etRelation.onFocusChangeListener = CaregiverFocusListener(this, 3)
    etRelation.addTextChangedListener(object : TextWatcher {
      override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        etNumber.trimText()
        viewModelObj.toggleActivateButton()
      }

      override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
      }

      override fun afterTextChanged(p0: Editable?) {
      }
    })
    // Save starts dimmed and disabled; its later state is driven by the view model's
    // activate-button LiveData.
    tvSave.alpha = 0.3F
    tvSave.isEnabled = false
    // Each edit after the first value re-validates the form (name, relation, e-mail, number) for Save.
    viewModelObj.getActivateBtnLD().observe(this, TaggedObserver(Ref.BooleanRef().apply { element = true }, this, 13))

    // This uses whatever text the country code view holds at this point in onCreate. The details
    // observer sets the image again when data arrives.
    ivFlag.setImageDrawable(
      ContextCompat.getDrawable(
        this,
        elravo.care.utils.getFlagResource(tvCountryCode.text.toString())
      )
    )
    // Together with the Closed event in onDestroy, this brackets the screen's lifetime in the view
    // model's event log.
    viewModelObj.logEvent("Caregiver Viewed")
  }

  override fun onDestroy() {
    super.onDestroy()
    viewModelObj.logEvent("Caregiver Closed")
  }

  override fun onStart() {
    super.onStart()
    // Initialised here rather than at declaration because the lateinit field needs a context, and
    // it is refreshed on every start.
    loggingBroadcastManager = LocalBroadcastManager.getInstance(this)
  }

  /**
   * Picking a gender re-evaluates whether the save button should be active.
   */
  override fun onGenderClicked() {
    viewModelObj.toggleActivateButton()
  }
}
