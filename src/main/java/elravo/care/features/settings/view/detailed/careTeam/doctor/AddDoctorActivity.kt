/*
 * A screen for entering a four-character doctor code, either typed into ovDoctor or returned from
 * DoctorScanActivity and written into the same field. The text watcher and the button listener
 * both pass a four-character code to showScanSuccess. That method swaps in a success icon and, 250
 * ms later, calls handleAddDoctorResult. That call either links or fetches the doctor, depending
 * on whether a doctorId extra was supplied, and then observes the doctor LiveData. A SUCCESS
 * status opens DoctorActivity and closes this screen, while an ERROR status marks the field and
 * shows tvError.
 */
package elravo.care.features.settings.view.detailed.careTeam.doctor

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.tbruyelle.rxpermissions2.RxPermissions
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_add_doctor.*
import elravo.care.R
import elravo.care.features.settings.view.detailed.careTeam.CareTeamViewModel
import elravo.care.utils.PermissionType
import elravo.care.utils.ResourceState
import elravo.care.utils.observeLiveData
import elravo.care.utils.postDelayedRun
import elravo.care.utils.replaceDelayedCallback
import elravo.care.utils.requestPermissionDefaultMessage
import elravo.care.utils.setInvisible
import elravo.care.utils.setVisible
import elravo.care.utils.showToast
import elravo.care.widgets.customButtonCareGiver.CustomAnimatedButton

@AndroidEntryPoint
class AddDoctorActivity : Hilt_AddDoctorActivity<CareTeamViewModel>(), View.OnClickListener {

  private var rxPermissions: RxPermissions? = null

  /**
   * Filled from the "doctorId" extra written by createIntent, and left empty when there are no
   * extras. A non-empty value makes handleAddDoctorResult call linkDoctor instead of fetchDoctor.
   * Methods whose parameter is also called doctorId reach this field through this.doctorId.
   */
  private var doctorId = ""

  /** ViewModel */
  val viewModelObj: CareTeamViewModel by viewModels()

  override fun getLayoutId(): Int {
    return R.layout.activity_add_doctor
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    rxPermissions = RxPermissions(this)

    tvTitle.text = getString(R.string.add_new_doctor)

    val b = intent.extras
    if (b != null) {
      doctorId = b.getString("doctorId", "")
    }

    ivBack.setOnClickListener(this)
    cabDoctor.setOnClickListener(this)

    ovDoctor.requestFocus()
    cabDoctor.resetButtons()

    // handle done
    ovDoctor.setOnEditorActionListener { _, actionId, _ ->
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        // Hide soft input keyboard
        val inputMethodManager = this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(ovDoctor.windowToken, 0)
      }
      // Returning false means the action is not consumed, so the default editor handling still
      // runs after the keyboard is hidden.
      false
    }

    // input handling
    ovDoctor.addTextChangedListener(object : TextWatcher {

      override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

      override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

      override fun afterTextChanged(editable: Editable?) {
        // Up to four characters clears any earlier error state, while a fifth character leaves it
        // in place. For example, after an ERROR, deleting one character hides tvError again.
        if (editable.toString().length <= 4) {
          ovDoctor.clearError()
          tvError.setInvisible()
        }

        // Only exactly four characters can submit. If the active button is showing, the keyboard
        // is kept open and the user must press the button (handled below). Otherwise the code is
        // submitted at once, which also covers text set from a scan result. Any other length
        // resets the button.
        if (editable.toString().length == 4) {
          val activeButton = cabDoctor.findViewById<FrameLayout>(R.id.activeButton)
          if (activeButton.visibility == View.VISIBLE) {
            val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(ovDoctor, 0)
          } else {
            showScanSuccess(editable.toString())
          }
        } else {
          cabDoctor.resetButtons()
        }
      }
    })

    cabDoctor.setClickListener(
      object : CustomAnimatedButton.CustomAnimatedButtonClickListener {
        override fun onButtonClick(view: View) {
          // The button hands over its inner active view, not itself.
          when (view.id) {
            R.id.cabDoctor, R.id.activeButton -> {
              // The same four-character rule as the text watcher, so a shorter or longer code is
              // ignored on click.
              if (ovDoctor.text != null && ovDoctor.text!!.length == 4) {
                showScanSuccess(ovDoctor.text.toString())
              }
            }
          }
        }
      })
    viewModelObj.logEvent("Doctor Viewed")
  }

  override fun onDestroy() {
    super.onDestroy()
    viewModelObj.logEvent("Doctor Closed")
  }

  override fun onResume() {
    super.onResume()
    ovDoctor.postDelayedRun(300)
  }

  private fun showScanSuccess(doctorId: String) {
    val ivScan = cabDoctor.findViewById<ImageView>(R.id.ivScan)
    ivScan.setImageDrawable(null)
    ivScan.setImageDrawable(
      ContextCompat.getDrawable(cabDoctor.context, R.drawable.ic_fill_status_success_large))
    // A fresh LiveData is created on each call and set after 250 ms, which lets the success icon
    // show first. Because it is observed with this activity as owner, the callback only arrives
    // while the activity is active.
    val live = MutableLiveData<Boolean>()
    Handler().postDelayed({ live.value = true }, 250)
    live.observe(this) { b: Boolean? ->
      handleAddDoctorResult(doctorId, b)
    }
  }

  fun handleAddDoctorResult(doctorId: String, b: Boolean?) {
    if (b == true) {
      if (this.doctorId.isNotEmpty()) {
        viewModelObj.linkDoctor(doctorId, this.doctorId)
      } else {
        viewModelObj.fetchDoctor(doctorId)
      }
      // Existing observers are removed before a new one is added, so submitting twice does not
      // attach two handlers that would each start DoctorActivity.
      Handler().replaceDelayedCallback(500) {
        viewModelObj.getDoctorLiveData().removeObservers(this)
        observeLiveData(viewModelObj.getDoctorLiveData()) { t ->

          when (t?.status) {
            ResourceState.SUCCESS -> {
              startActivity(DoctorActivity.createIntent(this))
              finish()
            }
            ResourceState.ERROR -> {
              ovDoctor.showError()
              tvError.setVisible()
            }
            else -> {}
          }
        }
      }
      // Logged as soon as the request is sent, before the outcome is known.
      viewModelObj.logEvent("Doctor Added")
    }
  }

  override fun onClick(view: View?) {
    when (view!!.id) {
      cabDoctor.id -> {
        // The camera permission is requested only when it is not yet granted. Granting it opens
        // the scanner, denying it shows a toast, and the last two callbacks do nothing.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
          requestPermissionDefaultMessage(
            PermissionType.CAMERA,
            {
              // Request code 1 is the one onActivityResult checks for.
              startActivityForResult(Intent(this, DoctorScanActivity::class.java), 1)
            },
            {
              showToast(getString(R.string.permission_denied_camera), Toast.LENGTH_SHORT)
            },
            {},
            {})
        } else {
          startActivityForResult(Intent(this, DoctorScanActivity::class.java), 1)
        }
      }
      ivBack.id -> {
        finish()
      }
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Setting the scanned code into ovDoctor fires the TextWatcher, so the scan result goes
    // through the same four-character check. If there are no extras, nothing happens; if there are
    // extras without the code key, a toast is shown.
    if (requestCode == 1) {
      if (resultCode == RESULT_OK) {
        if (data!!.extras != null) {
          if (data.hasExtra("activation_code_extra")) {
            val activationCode = data.getStringExtra("activation_code_extra")
            ovDoctor.setText(activationCode)
          } else {
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_LONG).show()
          }
        }
      }
    }
  }

  companion object {
    /**
     * @param context Context used to build the intent
     * @param doctorId id of the doctor passed to this screen
     * @return Intent that opens this screen
     */
    fun createIntent(context: Context, doctorId: String): Intent {
      val intent = Intent(context, AddDoctorActivity::class.java)
      // This is the extra that onCreate reads back into the doctorId field.
      intent.putExtra("doctorId", doctorId)
      return intent
    }
  }
}
