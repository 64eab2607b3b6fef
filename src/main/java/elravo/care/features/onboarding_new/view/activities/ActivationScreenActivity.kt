/*
 * Runs the account activation screen, where the user either types a six-character code into an OTP
 * box or scans one with the camera. Typed codes come in through the OTP listener, scanned codes
 * come back through onActivityResult, and both are sent by verifyActivationCode to the view
 * model's activateAccount. That method registers one observer for the activation result. On
 * success the observer resets the stored sync cursors, empties Realm, disconnects chat and saves
 * the response. A later profile-saved event then moves on to the next onboarding step. The flags
 * isCampaign and isFromScan carry the current attempt's kind between these callbacks.
 */
package elravo.care.features.onboarding_new.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.tbruyelle.rxpermissions2.RxPermissions
import dagger.hilt.android.AndroidEntryPoint
import `in`.aabhasjindal.otptextview.ItemView
import `in`.aabhasjindal.otptextview.OTPListener
import `in`.aabhasjindal.otptextview.OtpTextView
import app.callbacks.DeleteAllTransaction
import io.realm.Realm
import elravo.care.R
import elravo.care.features.chat.repo.ChatManager
import elravo.care.features.onboarding.data.RouteData
import elravo.care.features.onboarding.view.OnboardingViewModel
import elravo.care.features.onboarding.view.detailedView.activation.OnboardingActivationCodeActivity
import elravo.care.features.settings.view.detailed.appDetails.AppSupportBottomSheetFragment
import elravo.care.preferences.ElravoPreferences
import elravo.care.utils.PermissionType
import elravo.care.utils.ResourceState
import elravo.care.utils.ThemeEnum
import elravo.care.utils.disableWithProgress
import elravo.care.utils.enableWithColor
import elravo.care.utils.getChildViews
import elravo.care.utils.observeLiveData
import elravo.care.utils.requestPermissionDefaultMessage
import elravo.care.utils.setGone
import elravo.care.utils.setVisible
import elravo.care.utils.showToast

@AndroidEntryPoint
class ActivationScreenActivity :
  Hilt_ActivationScreenActivity<OnboardingViewModel>() {

  companion object {}

  override fun getLayoutId(): Int = R.layout.activity_activation_screen
  val viewModelObj: OnboardingViewModel by viewModels()
  /**
   * Kept so lambdas inside viewModelObj.run can reach this activity, where a bare this would mean
   * the view model.
   */
  val context = this
  private lateinit var rxPermissions: RxPermissions
  /**
   * Set only by onOTPComplete and cleared when a deletion wipes the input, so it holds a full code
   * or is empty.
   */
  private var activationCode = ""
  private var isCampaign = false
  private var userCode = ""
  private var languageId = ""
  private var tokenCampaign = ""
  /**
   * Sent as activated_by for every campaign activation; plain codes send "code" instead.
   */
  private var qrDeeplink = "qr"
  private var appSupportBottomSheetFragment: AppSupportBottomSheetFragment? = null
  /**
   * Set true just before a scanned code is verified, so an error shows the QR message instead of
   * the OTP error; the error branch clears it again.
   */
  private var isFromScan: Boolean = false
  /**
   * verifyActivationCode runs on every attempt, but the result observer must be registered only
   * once, or each later result would be handled several times.
   */
  private var activationObserved: Boolean = false

  /**
   * Undoes the error state: clears the boxes, hides both error texts and turns every digit back to
   * black after the error branch colored them orange.
   */
  private fun resetOtpInput() {
    findViewById<OtpTextView>(R.id.constraintLayMobile).resetState()
    setGone(findViewById<TextView>(R.id.tvWrongCodeEntered))
    setGone(findViewById<TextView>(R.id.tvNeedHelp))
    // Child 1 of the OtpTextView is cast to the ViewGroup of ItemViews, each holding its character
    // TextView as child 0; a different layout makes these casts throw.
    val vg = findViewById<OtpTextView>(R.id.constraintLayMobile).getChildAt(1) as ViewGroup
    vg.getChildViews().forEach { iv ->
      (((iv as ItemView).getChildAt(0)) as TextView).setTextColor(
        ContextCompat.getColor(
          this,
          R.color.textColorBlack
        )
      )
    }
  }

  private fun verifyActivationCode(s: String?) {
    // Callers must pass a non-null code, because the !! throws before any request is built.
    s!!
    val map = mutableMapOf<String, String>()
    map["id"] = viewModelObj.getUserId().toString()
    if (isCampaign) {
      map["activated_by"] = qrDeeplink
      map["user_code"] = userCode
      // For campaigns the scanned value is sent as the campaign id, while saveCampaignDetails
      // reads the campaign code that onActivityResult saved just before this call.
      map["campaign_id_fk"] = s
      map["token"] = tokenCampaign
      viewModelObj.saveCampaignDetails(userCode, viewModelObj.getCampaignCode() ?: "", qrDeeplink, tokenCampaign)
      val campaignMap = HashMap<String, String>()
      campaignMap["campaign_id"] = viewModelObj.getCampaignCode() ?: ""
      viewModelObj.logEvent("Deeplink Activated", campaignMap)
    } else {
      map["activated_by"] = "code"
      map["activation_code"] = s
      val activationCodeHashMap = HashMap<String, String>()
      activationCodeHashMap["Activation Code"] = s
      viewModelObj.logEvent("Activation Code Entered", activationCodeHashMap)
    }
    viewModelObj.activateAccount(map)
    // The request has already been sent above, so an observer registered on an earlier attempt
    // receives this result too.
    if (activationObserved) return
    activationObserved = true
    observeLiveData(viewModelObj.activateProgramLiveData) {
      when (it?.status) {
        ResourceState.LOADING -> {
          findViewById<TextView>(R.id.tvStart).disableWithProgress(findViewById<ProgressBar>(R.id.progressUpdate))
        }
        ResourceState.SUCCESS -> {
          findViewById<TextView>(R.id.tvStart).enableWithColor(
            findViewById<ProgressBar>(R.id.progressUpdate),
            R.color.textColorWhite
            )
          val activationDataResponse = it.data
          // The stored sync cursors and update stamps are reset so the newly activated account
          // syncs from the start rather than from the previous account's position.
          pref.isOnboarded = false
          pref.homefeedUpdatedAt = ""
          pref.settingsUpdateAt = ""
          pref.profileUpdateAt = ""
          pref.mqttLastMessageId = 0
          pref.mqttLastMessageAt = 0
          pref.mqttSentCursorMsgId = 0
          pref.mqttReadCursorMsgId = 0
          pref.mqttDeliveryCursorMsgId = 0
          pref.hasUpdateDiaryLog = ""

          // Realm is emptied and chat disconnected before the response is handed to
          // saveActivationData.
          clearRealmData()
          ChatManager.disconnect()
          // A success with null data skips the save but still fetches the priority conditions.
          if (activationDataResponse != null) {
            viewModelObj.saveActivationData(activationDataResponse)
          }
          viewModelObj.fetchPriorityConditions(pref.masterCondition2.toString())
        }
        ResourceState.ERROR -> {
          findViewById<TextView>(R.id.tvStart).enableWithColor(
            findViewById<ProgressBar>(R.id.progressUpdate),
            R.color.textColorWhite
            )
          // A rejected scan shows only the QR message and leaves the OTP boxes as they are; a
          // rejected typed code marks the boxes with an error and colors each digit orange.
          if (isFromScan) {
            isFromScan = false
            findViewById<TextView>(R.id.tvWrongCodeEntered).setVisible()
            findViewById<TextView>(R.id.tvNeedHelp).setVisible()
            findViewById<TextView>(R.id.tvWrongCodeEntered).text =
              getString(R.string.qr_code_not_valid)
          } else {
            val error = getString(R.string.wrong_code_error)
            findViewById<OtpTextView>(R.id.constraintLayMobile).showError()
            findViewById<TextView>(R.id.tvWrongCodeEntered).setVisible()
            findViewById<TextView>(R.id.tvNeedHelp).setVisible()
            findViewById<TextView>(R.id.tvWrongCodeEntered).text = error
            val vg = findViewById<OtpTextView>(R.id.constraintLayMobile)
              .getChildAt(1) as ViewGroup
            vg.getChildViews().forEach { iv ->
              (((iv as ItemView).getChildAt(0)) as TextView).setTextColor(
                ContextCompat.getColor(
                  this,
                  R.color.app_orange
                )
              )
            }
          }
          // Runs after either error display, so an error that coincides with the logout flag also
          // opens the session-expired dialog.
          if (pref.shouldLogout2) {
            showSessionExpiredDialog()
          }
        }
        else -> {
        }
      }
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    when (requestCode) {
      // 1234 is the request code used by cameraPermission when it starts the scanner. The scanner
      // reports its own failures with the custom result -1234, which may carry a message. Any
      // other result, such as a cancel, does nothing.
      1234 -> when (resultCode) {
        -1234 -> {
          // A null Intent throws at the !!; a null extras bundle falls through to the generic QR
          // error.
          data!!.extras?.let {
            if (it.containsKey("activation_code_error")) {
              val message = it.getString("activation_code_error")
              findViewById<TextView>(R.id.tvWrongCodeEntered).setVisible()
              findViewById<TextView>(R.id.tvNeedHelp).setVisible()
              findViewById<TextView>(R.id.tvWrongCodeEntered).text = message
            } else {
              findViewById<TextView>(R.id.tvWrongCodeEntered).setVisible()
              findViewById<TextView>(R.id.tvNeedHelp).setVisible()
              findViewById<TextView>(R.id.tvWrongCodeEntered).text =
                getString(R.string.qr_code_not_valid)
            }
          } ?: run {
            findViewById<TextView>(R.id.tvWrongCodeEntered).setVisible()
            findViewById<TextView>(R.id.tvNeedHelp).setVisible()
            findViewById<TextView>(R.id.tvWrongCodeEntered).text =
              getString(R.string.qr_code_not_valid)
          }
        }
        Activity.RESULT_OK -> {
          data!!.extras?.let {
            if (it.containsKey("activation_code_extra")) {
              // Campaign scans store the user code, token and optional language, and save the
              // campaign code before verifying, so verifyActivationCode finds it.
              if (it.getBoolean("is_campaign_extra", false)) {
                isCampaign = true
                isFromScan = true
                userCode = it.getString("user_code_extra") ?: ""
                tokenCampaign =
                  it.getString("campaign_token_extra") ?: ""
                languageId = it.getString("language_id_extra") ?: ""

                val campaignId =
                  it.getString("activation_code_extra") ?: ""
                viewModelObj.saveCampaignCode(campaignId)
                // An empty language id keeps the language already stored in preferences.
                if (languageId != "") {
                  pref.languageId = languageId
                }
                verifyActivationCode(it.getString("activation_code_extra"))
              } else {
                // A scan without the campaign flag resets isCampaign, so a plain code is never
                // sent with the campaign fields of an earlier scan.
                isCampaign = false
                isFromScan = true
                verifyActivationCode(it.getString("activation_code_extra"))
              }
            } else {
              findViewById<TextView>(R.id.tvWrongCodeEntered).setVisible()
              findViewById<TextView>(R.id.tvNeedHelp).setVisible()
              findViewById<TextView>(R.id.tvWrongCodeEntered).text =
                getString(R.string.qr_code_not_valid)
            }
          } ?: run {
            findViewById<TextView>(R.id.tvWrongCodeEntered).setVisible()
            findViewById<TextView>(R.id.tvNeedHelp).setVisible()
            findViewById<TextView>(R.id.tvWrongCodeEntered).text =
              getString(R.string.qr_code_not_valid)
          }
        }
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // The night mode is set before super.onCreate so the activity is first drawn in the chosen
    // theme; a value matching none of the three options leaves the current default mode alone.
    val selectedTheme = ElravoPreferences().selectedTheme2
    if (selectedTheme == ThemeEnum.Auto.value) {
      AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    } else if (selectedTheme == ThemeEnum.Light.value) {
      AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    } else if (selectedTheme == ThemeEnum.Dark.value) {
      AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
    }
    super.onCreate(savedInstanceState)
    viewModelObj.run {
      // The saved profile opens the activation step with a cleared task, so back cannot return to
      // activation; that step takes the onboarding-complete event of the same save (one start).
      this@ActivationScreenActivity.observeLiveData(getProfileSavedLiveData()) {
        context.startActivity(
          OnboardingMainActivity.newIntent(context, RouteData.ACTIVATION_CODE_VERIFIED, false)
            .apply {
              flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
        )
      }
    }
    // Each clickable view gets a listener whose key selects its action; the mapping is in
    // ActivationClickListener.
    findViewById<TextView>(R.id.tvInfo).setOnClickListener(
      ActivationClickListener(
        this,
        1
      )
    )
    findViewById<ImageView>(R.id.ivScan).setOnClickListener(
      ActivationClickListener(
        this,
        2
      )
    )
    findViewById<TextView>(R.id.tvBack).setOnClickListener(
      ActivationClickListener(
        this,
        3
      )
    )
    findViewById<TextView>(R.id.tvStart).setOnClickListener(
      ActivationClickListener(
        this,
        4
      )
    )
    findViewById<OtpTextView>(R.id.constraintLayMobile).setOtpListener(object : OTPListener {
      // Holds the last non-empty OTP value so the next change can be compared against it.
      private var tempOtpVal: String? = ""
      override fun onInteractionListener() {
        // Every change disables Start; only onOTPComplete enables it again, so Start works only
        // while all boxes are filled.
        findViewById<TextView>(R.id.tvStart).alpha = .3f
        findViewById<TextView>(R.id.tvStart).isEnabled = false
        if (!findViewById<OtpTextView>(R.id.constraintLayMobile).getOtp().isNullOrEmpty()) {
          // A shorter value than before means a character was deleted: clear the whole code
          if (tempOtpVal.isNullOrEmpty()
              .not() && tempOtpVal?.length!! > findViewById<OtpTextView>(R.id.constraintLayMobile).getOtp().length
          ) {
            findViewById<OtpTextView>(R.id.constraintLayMobile).setOTP("")
            activationCode = ""
            tempOtpVal = ""
            resetOtpInput()
          } else {
            tempOtpVal = findViewById<OtpTextView>(R.id.constraintLayMobile).getOtp()
          }
        }
      }

      override fun onOTPComplete(otp: String?) {
        findViewById<TextView>(R.id.tvStart).alpha = 1.0f
        findViewById<TextView>(R.id.tvStart).isEnabled = true
        activationCode = otp!!
      }
    })
    try {
      // Child 0 of the OtpTextView is cast to its hidden EditText. If this cast or any later step
      // throws, the empty catch ends the block, leaving later filters and the help listener unset.
      val editText: AppCompatEditText = findViewById<OtpTextView>(R.id.constraintLayMobile).getChildAt(0) as AppCompatEditText
      editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
      editText.filters = arrayOf<InputFilter>()
      val filterArray = mutableListOf<InputFilter>()
      // Filters run in list order: non-alphanumeric characters are removed first, then the text is
      // capped at 6 characters and finally upper-cased.
      filterArray.add(0, AlphaNumericInputFilter())
      filterArray.add(1, InputFilter.LengthFilter(6))
      filterArray.add(2, InputFilter.AllCaps())
      editText.filters = filterArray.toTypedArray()
      resetOtpInput()
      findViewById<TextView>(R.id.tvNeedHelp).setOnClickListener(
        ActivationClickListener(
          this,
          0
        )
      )
    } catch (e: Exception) {
    }
    // In QR onboarding the scanner opens straight away through the same click path as the scan
    // icon.
    if (pref.isOnboardingTypeQR) {
      findViewById<ImageView>(R.id.ivScan).performClick()
    }
  }

  /** The local store is emptied so the newly activated programme starts from the server's data. */
  private fun clearRealmData() {
    // use closes the Realm instance once the delete transaction has finished.
    Realm.getDefaultInstance().use { it.executeTransaction(DeleteAllTransaction.INSTANCE) }
  }

  private fun showSupportSheet() {
    setupSupport()
  }

  private fun setupSupport() {
    val email = viewModelObj.getElravoSupportEmail()
    val phone = viewModelObj.getElravoSupportPhone()
    // The tag check stops a second support sheet from opening while one is already attached.
    if (supportFragmentManager.findFragmentByTag("AppbottomsheetSupport") !is AppSupportBottomSheetFragment) {
      appSupportBottomSheetFragment =
        AppSupportBottomSheetFragment.newInstanceWithContacts(
          phone, email
        )
      appSupportBottomSheetFragment?.show(supportFragmentManager, "AppbottomsheetSupport")
    }
  }

  private fun retryActivation() {
      // Start always sends the typed code as a plain activation code, even if a campaign scan ran
      // before.
      isCampaign = false
      verifyActivationCode(activationCode)
  }

  private fun cameraPermission(view: View) {
    // The keyboard is hidden using the clicked view's window token before the camera screen opens.
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
    rxPermissions = RxPermissions(this)

    // Without permission the scanner is opened by the grant callback and a denial shows a toast.
    // The two remaining callbacks do nothing. Only the already-granted path resets the OTP input
    // first.
    if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA)
      != PackageManager.PERMISSION_GRANTED) {
      (this).requestPermissionDefaultMessage(
        PermissionType.CAMERA,
        {
          startActivityForResult(
            OnboardingActivationCodeActivity.createIntent(this@ActivationScreenActivity),
            1234
          )
        },
        { showToast(getString(R.string.permission_denied_camera), 0) },
        {},
        {})
    } else {
      resetOtpInput()
      startActivityForResult(
        OnboardingActivationCodeActivity.createIntent(this@ActivationScreenActivity),
        1234
      )
    }
  }

  /**
   * Each key is bound to one action: 0 opens the support sheet, 1 the info screen, 2 the scanner,
   * 3 goes back and 4 submits the typed code.
   */
  class ActivationClickListener(private val activity: ActivationScreenActivity, private val key: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
      when (key) {
        0 -> {
          activity.showSupportSheet()
        }
        1 -> {
          activity.startActivity(OnboardingActivationInfoActivity.createIntent(activity))
        }
        2-> {
          // The view is required, so this key works only through a real click that passes its
          // view.
          activity.cameraPermission(v!!)
        }
        3 -> {
          // CLEAR_TOP returns to an existing get-started screen if one is in the task, closing the
          // screens above it.
          activity.startActivity(OnboardingGetStartedActivity.createIntent(activity).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
          })
        }
        4-> {
          // With Start enabled only after onOTPComplete, this check blocks a submit only if the
          // boxes were cleared while Start stayed enabled.
          if (activity.findViewById<OtpTextView>(R.id.constraintLayMobile).getOtp()
              .isNotEmpty()
          ) activity.retryActivation()
        }
      }
    }
  }

    // Keeps only letters and digits; null leaves the input unchanged
    class AlphaNumericInputFilter : InputFilter {
      override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
      ): CharSequence? {
        val stringBuilder = StringBuilder()
        for (index in start until end) {
          val c = source[index]
          if (Character.isLetterOrDigit(c)) stringBuilder.append(c)
        }
        // Returning null keeps the typed input as it is. For "A-1", "A1" has length 2, not 3, so
        // "A1" replaces the input; for "AB" nothing is removed and null is returned.
        return if (stringBuilder.length == end - start) null else stringBuilder.toString()
      }
    }
}
