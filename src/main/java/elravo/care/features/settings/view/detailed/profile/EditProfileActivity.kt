/*
 * Shows and edits the signed-in user's profile: name, e-mail, gender, date of birth, mother tongue
 * and phone number. Each onResume clears and re-attaches observers on three ProfileViewModel
 * streams. Profile details fill the form, the save result drives the loading, error and success
 * states, and the activation stream controls the Save button. Text watchers, the gender view and
 * the date and language bottom sheets all call toggleActivateBtn so the view model can re-check
 * Save. Save copies the form back into the ProfileDetails object and passes the entity to
 * saveProfile, while phone and e-mail changes go through separate verification and social sign-in
 * screens.
 */
package elravo.care.features.settings.view.detailed.profile

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_edit_profile.*
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.PeriodType
import app.callbacks3.TaggedObserver
import kotlin.jvm.internal.Ref
import elravo.care.R
import elravo.care.features.settings.data.ProfileDetails
import elravo.care.features.settings.mapper.toProfileEntity
import elravo.care.features.settings.view.GenderSelectionView
import elravo.care.features.settings.view.adapter.BottomSheetItemType
import elravo.care.features.settings.view.adapter.BottomSheetItemTypeLanguage
import elravo.care.features.settings.view.adapter.SettingsItemListBottomSheet
import elravo.care.features.settings.view.detailed.profile.bottomsheets.DOBBottomSheet
import elravo.care.features.settings.view.detailed.profile.bottomsheets.SocialLoginBottomSheet
import elravo.care.features.settings.view.listerners.BottomSheetItemListListener
import elravo.care.features.settings.view.mchi.MemberVerificationActivity
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.LottieType
import elravo.care.utils.ResourceState
import elravo.care.utils.capitalizeWords
import elravo.care.utils.formatDateDashed
import elravo.care.utils.getFlagResource
import elravo.care.utils.isValidEmail
import elravo.care.utils.observeLiveData
import elravo.care.utils.setGone
import elravo.care.utils.setTextColorRes
import elravo.care.utils.setVisible
import elravo.care.utils.showDialogSuccessorFailure
import elravo.care.utils.trimText

/**
 * Acts as its own click listener and as the callback for the gender view, the language list sheet,
 * the date sheet and the social sign-in sheet, so every selection returns through one of the
 * overrides below.
 */
@AndroidEntryPoint
class EditProfileActivity :
    Hilt_EditProfileActivity<ProfileViewModel>(),
    View.OnClickListener,
    BottomSheetItemListListener,
    GenderSelectionView.GenderClickListener,
    DOBBottomSheet.DOBDateSelectListener,
    SocialLoginBottomSheet.ISocialSigninCallback {
    /**
     * Tag value that the gender view's ImageViews must carry for saveProfileDetails to treat that
     * gender as chosen.
     */
    private val selected = "SELECTED"
    private val dob = "dob"
    /**
     * Both parses the server's dob string and formats the chosen millis back for saving; the
     * English locale keeps the digits ASCII whatever the device language.
     */
    private val sdfDobProfile = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
    private var bottomSheetItemList: SettingsItemListBottomSheet? = null
    /**
     * Holds the display label of the chosen language, not the stored key; saveProfileDetails maps
     * it back to a key such as "hindi".
     */
    private var motherTongueValue = ""
    /**
     * Zero means no date of birth is known yet, which makes the date sheet open on today and skips
     * dob and age when saving.
     */
    private var selectedDateOfBirth: Long = 0L
    private var dobValue: Long = 0L
    /**
     * Filled from the latest profile load; while false, tapping the phone field starts
     * verification.
     */
    private var isPhoneVerified: Boolean = false
    private var googleEmailVerified: Boolean = false
    private var appleEmailVerified: Boolean = false

    val viewModelObj: ProfileViewModel by viewModels()

    companion object {
        fun newIntent(context: Context) =
            Intent(context, EditProfileActivity::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_profile
    }

    override fun onGenderClicked() {
        viewModelObj.toggleActivateBtn()
    }

    // Clears focus from an EditText when the user touches outside of it
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only a finger-down is checked, so drags and lifts never clear focus.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val focusedView = currentFocus
            if (focusedView is EditText) {
                val outRect = Rect()
                focusedView.getGlobalVisibleRect(outRect)
                // getGlobalVisibleRect and rawX/rawY are both in screen coordinates, so the touch
                // can be compared with the field's bounds without converting.
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    focusedView.clearFocus()
                }
            }
        }
        // The event is always passed on, so the touched view still gets its click even when focus
        // was cleared.
        return super.dispatchTouchEvent(ev)
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.ivBack -> finish()
            R.id.tvSave -> {
                // The save runs when this LiveData delivers a ProfileDetails value to the new
                // observer, so the form is written onto the latest loaded object rather than a
                // fresh one.
                viewModelObj.getProfileDetails().observe(this, Observer { profileDetails ->
                    saveProfileDetails(profileDetails)
                })
            }
            R.id.etDOB -> {
                // With no date chosen the picker opens on the current time; otherwise it opens on
                // the previous choice.
                if (selectedDateOfBirth == 0L)
                    DOBBottomSheet(
                        this, DateTime.now().millis, this
                    ).show()
                else
                    DOBBottomSheet(
                        this, selectedDateOfBirth, this
                    ).show()

            }
            R.id.etMotherTongue -> {
                // The language picker only opens when pref.isFerrer() is false; onCreate also
                // removes the field's arrow in that case.
                if (!pref.isFerrer()) {
                    val type = getString(BottomSheetItemType.Language.value)
                    val value = motherTongueValue
                    // A sheet already attached under this tag means one is showing, so a second
                    // quick tap does not open a duplicate.
                    if (supportFragmentManager.findFragmentByTag("bottomsheetDiet")
                        is SettingsItemListBottomSheet
                    )
                        return

                    val sheet = SettingsItemListBottomSheet()
                    // The sheet receives the list type, the current label to preselect, and the
                    // same isFerrer flag.
                    sheet.arguments = Bundle().apply {
                        putString("type", type)
                        putString("value", value)
                        putBoolean("isFerrer", pref.isFerrer())
                    }
                    bottomSheetItemList = sheet
                    sheet.setCallBackListener(this@EditProfileActivity)
                    bottomSheetItemList!!.show(
                        supportFragmentManager,
                        "bottomsheetDiet"
                    )
                }
            }
        }

    }

    override fun onDateSelected(dateOfBirth: Long) {
        // Stored in millis so saveProfileDetails can format it and derive the age later.
        selectedDateOfBirth = dateOfBirth
        etDOB.setText(formatDateDashed(DateTime(selectedDateOfBirth), this@EditProfileActivity))
        etDOB.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_down_arrow_drop_down,
            0
        )
        // A new date counts as an edit, so the view model re-checks whether Save may be enabled.
        viewModelObj.toggleActivateBtn()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every listener here is attached once, while the values they show are filled in onResume.
        tvTitle.text = getString(R.string.lbl_profile_title)
        ivBack.setOnClickListener(this)
        tvSave.setOnClickListener(this)
        etMotherTongue.setOnClickListener(this)
        etDOB.setOnClickListener(this)
        gsvGender.setGenderClickListener(this)

        // Text is highlighted while focused and switches back to the citation colour when focus
        // leaves.
        etName.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus -> if (hasFocus) etName.setTextColor(resources.getColor(R.color.colorActionBar)) else etName.setTextColor(resources.getColor(R.color.colorCitation)) }
        etName.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each keystroke trims the field and asks the view model to re-check Save.
                etName.trimText()
                viewModelObj.toggleActivateBtn()
            }

            override fun afterTextChanged(editable: Editable?) {

            }

        })

        // On losing focus the e-mail text turns orange instead of returning to the name field's
        // colour.
        etEmail.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus -> if (hasFocus) etEmail.setTextColor(resources.getColor(R.color.colorActionBar)) else etEmail.setTextColor(resources.getColor(R.color.colorOrange)) }
        etEmail.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                etEmail.trimText()
                viewModelObj.toggleActivateBtn()
            }

            override fun afterTextChanged(editable: Editable?) {
                // A non-empty value that fails isValidEmail turns the label red, unless the text
                // is the hide-my-email label, which is not an address. An empty field or a valid
                // address restores the normal label.
                if (etEmail.length() > 0 && !editable.toString()
                        .isValidEmail() && etEmail.text.toString() != getString(R.string.lbl_hide_my_email)
                ) {
                    tvEmail.text = getString(R.string.lbl_invalid_email)
                    tvEmail.setTextColor(
                        ContextCompat.getColor(
                            this@EditProfileActivity,
                            R.color.redshade
                        )
                    )
                    // Only the invalid branch re-checks Save here, in addition to the check
                    // already made in onTextChanged.
                    viewModelObj.toggleActivateBtn()
                } else {
                    tvEmail.text = getString(R.string.lbl_email)
                    tvEmail.setTextColor(
                        ContextCompat.getColor(
                            this@EditProfileActivity, R.color.textColorSecondary
                        )
                    )
                }
            }

        })


        // When the language flag is off, the title, field and divider are all hidden, so no mother
        // tongue can be picked.
        if (!AppFlagsUtil.isLngEnabled()) {
            txtvMotherTongueTitle.setGone()
            etMotherTongue.setGone()
            vwMotherTongue.setGone()
        }

        if (pref.isFerrer())
            etMotherTongue.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )

        viewModelObj.trackEvent("Personal Profile Opened")
        // A verified number cannot be changed from here; an unverified one opens verification
        // prefilled with the current name, number and country code text.
        etNumber.setOnClickListener {
            if (!isPhoneVerified) {
                startActivity(
                    MemberVerificationActivity.createIntent(
                        this,
                        null,
                        etName.text.toString(),
                        null,
                        "",
                        etNumber.text.toString(),
                        tvCountryCode.text.toString(),
                        true
                    )
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the opened event in onCreate, so each screen session logs one open and one
        // close.
        viewModelObj.trackEvent("Personal Profile Closed")
    }


    override fun onResume() {
        super.onResume()
        // onResume runs on every return and is also called by onLogin, so old observers are
        // dropped first to avoid stacking duplicates on the same LiveData.
        viewModelObj.getProfileDetails().removeObservers(this)
        viewModelObj.getProfileLiveData().removeObservers(this)
        viewModelObj.getActivateBtnLD().removeObservers(this)
        observeLiveData(viewModelObj.getProfileDetails()) { profileDetails ->
            if (profileDetails != null) {
                // An empty server e-mail leaves whatever the field already shows.
                if (!profileDetails.email.isNullOrEmpty()) {
                    etEmail.setText(profileDetails.email)
                }
                // Null flags count as false.
                isPhoneVerified = profileDetails.isPhoneVerified ?: false
                googleEmailVerified = profileDetails.googleEmailVerified ?: false
                appleEmailVerified = profileDetails.appleEmailVerified ?: false
                if (googleEmailVerified || appleEmailVerified) {
                    // The e-mail field never accepts typing; in this verified branch the click
                    // listeners are replaced with no-ops, removing any sign-in listeners an
                    // earlier resume attached.
                    etEmail.setKeyListener(null)
                    etEmail.setOnClickListener { }
                    tvEmail.setOnClickListener { }
                    // Apple takes priority over Google. An Apple address equal to the relay domain
                    // string is shown as the hide-my-email label instead of the raw value.
                    if (appleEmailVerified && profileDetails.appleEmail?.equals(
                            "privaterelay.appleid.com",
                            ignoreCase = true
                        ) == true
                    ) {
                        etEmail.setText(R.string.lbl_hide_my_email)
                    } else if (appleEmailVerified)
                        etEmail.setText(profileDetails.appleEmail)
                    else if (googleEmailVerified)
                        etEmail.setText(profileDetails.googleEmail)
                } else {
                    // With no verified social e-mail, tapping the field or its label opens the
                    // social sign-in sheet, and its onLogin reloads this form.
                    etEmail.setKeyListener(null)
                    etEmail.setOnClickListener {
                        SocialLoginBottomSheet.newInstance(this@EditProfileActivity).show(supportFragmentManager, "SocialLoginBottomSheet")
                    }
                    tvEmail.setOnClickListener {
                        SocialLoginBottomSheet.newInstance(this@EditProfileActivity).show(supportFragmentManager, "SocialLoginBottomSheet")
                    }
                }
                // Any gender other than "m", "f" or "o", including null, is shown as "m".
                when (profileDetails.gender) {
                    "m" -> gsvGender.setInitialGender("m")
                    "f" -> gsvGender.setInitialGender("f")
                    "o" -> gsvGender.setInitialGender("o")
                    else -> gsvGender.setInitialGender("m")
                }
                etName.setText(profileDetails.name)
                // A code arriving as "91" is shown as "+91", so the flag lookup and saving always
                // see the plus form.
                if (profileDetails.countryCode.startsWith("+")) {
                    tvCountryCode.text = profileDetails.countryCode
                } else {
                    tvCountryCode.text = "+${profileDetails.countryCode}"
                }
                // The flag is resolved from the code before the number check; an empty number then
                // hides it anyway.
                ivFlag.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@EditProfileActivity,
                        getFlagResource(tvCountryCode.text.toString())
                    )
                )
                // Without a number, the code and status are blanked, the badge is removed and the
                // row's minimum height drops to zero. Because the code text is now "", saving
                // stores an empty country code.
                if (profileDetails.number.isNullOrEmpty()) {
                    tvCountryCode.text = ""
                    tvMobileNumberVerificationStatus.text = ""
                    ivFlag.setGone()
                    etNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                    etNumber.setHint(R.string.reg_enter_your_phone_number)
                    // The constraint change is cloned from the live layout and reapplied, so only
                    // etNumber's minimum height differs.
                    ConstraintSet().apply {
                        clone(clContent)
                        constrainMinHeight(etNumber.id, 0)
                        applyTo(clContent)
                    }
                } else {
                    ivFlag.setVisible()
                    etNumber.setText(profileDetails.number)
                    val largeDrawable = ContextCompat.getDrawable(
                        etNumber.context,
                        R.drawable.ic_verify_starburst
                    )
                    etNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        largeDrawable,
                        null,
                        null,
                        null
                    )
                    // The badge drawable needs the larger minimum height that the empty case
                    // removes.
                    ConstraintSet().apply {
                        clone(clContent)
                        constrainMinHeight(etNumber.id, resources.getDimensionPixelSize(R.dimen.space_xl))
                        applyTo(clContent)
                    }
                    if (isPhoneVerified) {
                        tvMobileNumberVerificationStatus.text =
                            "(${getString(R.string.reg_verified)})"
                        tvMobileNumberVerificationStatus.setTextColor(ContextCompat.getColor(this, R.color.colorCitation))
                    } else {
                        tvMobileNumberVerificationStatus.text =
                            "(${getString(R.string.reg_not_verified)})"
                        tvMobileNumberVerificationStatus.setTextColor(ContextCompat.getColor(this, R.color.md_red_400))
                    }
                }

                if (profileDetails.motherTongue.isNullOrEmpty().not()) {
                    // Maps the stored key to the label in the current language. An unknown key
                    // gives "", which leaves the field blank but still shows the arrow.
                    motherTongueValue = when (profileDetails.motherTongue) {
                        "english" -> getString(BottomSheetItemTypeLanguage.English.value)
                        "kannada" -> getString(BottomSheetItemTypeLanguage.Kannada.value)
                        "tamil" -> getString(BottomSheetItemTypeLanguage.Tamil.value)
                        "hindi" -> getString(BottomSheetItemTypeLanguage.Hindi.value)
                        "other" -> getString(BottomSheetItemTypeLanguage.Other.value)
                        "spanish" -> getString(BottomSheetItemTypeLanguage.Spanish.value)
                        else -> ""
                    }
                    etMotherTongue.setText(capitalizeWords(motherTongueValue))
                    etMotherTongue.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_down_arrow_drop_down,
                        0
                    )
                }
                // The dob string must be yyyy-MM-dd; a null parse result is kept as 0L, meaning no
                // date.
                if (profileDetails.dob.isNotEmpty()) {
                    val dobValue: Date? = sdfDobProfile.parse(profileDetails.dob)
                    selectedDateOfBirth = dobValue?.time ?: 0L
                    showDateOfBirth(selectedDateOfBirth)
                }
            }
        }
        observeLiveData(viewModelObj.getProfileLiveData()) {
            if (it != null) {
                // Loading hides the form behind the progress bar. Error restores the form and
                // shows a toast, so the user can retry. Success shows a dialog whose callback
                // closes the screen.
                when (it.status) {
                    ResourceState.SUCCESS -> {
                        showDialogSuccessorFailure(
                            getString(R.string.lbl_success_update),
                            LottieType.SUCCESS
                        ) {
                            this.finish()
                        }
                    }
                    ResourceState.ERROR -> {
                        nsw.setVisible()
                        progressLoading.setGone()
                        Toast.makeText(
                            this,
                            this.getString(R.string.something_went_wrong),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    ResourceState.LOADING -> {
                        nsw.setGone()
                        progressLoading.setVisible()
                    }
                }
            }
        }
        // Save starts dimmed and disabled on every resume until the activation stream enables it.
        tvSave.alpha = 0.3f
        tvSave.isEnabled = false

        // Each edit after the first value re-validates the form (name, e-mail) for Save.
        viewModelObj.getActivateBtnLD().observe(this, TaggedObserver(Ref.BooleanRef().apply { element = true }, this, 16))
    }

    private fun showDateOfBirth(dob: Long) {
        // Unlike onDateSelected, this does not call toggleActivateBtn, so loading a saved date is
        // not counted as an edit.
        this.selectedDateOfBirth = dob
        etDOB.setText(formatDateDashed(DateTime(selectedDateOfBirth), this))
        etDOB.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_down_arrow_drop_down,
            0
        )
    }

    override fun onItemSelected(type: String, value: String) {

        // Only a language selection updates the field; any other type just triggers the Save
        // re-check when its value is non-empty.
        val res = type == getString(BottomSheetItemType.Language.value)
        if (res) {
            motherTongueValue = value
            etMotherTongue.setText(capitalizeWords(motherTongueValue))
            etMotherTongue.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_down_arrow_drop_down,
                0
            )
        }
        if (value.isNotEmpty()) {
            viewModelObj.toggleActivateBtn()
        }
    }

    override fun onLogin(email: String, loginMode: String) {
        // Rerunning onResume reattaches the observers, so the refreshed profile, and with it the
        // verified e-mail state, is loaded into the form again.
        onResume()
    }

    private fun saveProfileDetails(profileDetails: ProfileDetails) {
        profileDetails.apply {
            name = etName.text.toString()
            // Male wins if its view is tagged selected, then female; if neither is tagged the
            // gender is saved as "o".
            gender =
                if (gsvGender.findViewById<ImageView>(R.id.ivMale).tag == selected)
                    "m"
                else
                    if (gsvGender.findViewById<ImageView>(R.id.ivFemale).tag == selected)
                        "f"
                    else
                        "o"
            // This copies whatever the field shows, including the hide-my-email label when it is
            // displayed.
            email = etEmail.text.toString()
            // An empty language field leaves motherTongue unchanged.
            if (etMotherTongue.text?.isNotEmpty() == true)
                // The label is matched case-insensitively against the English name and several
                // escaped alternatives, giving one stored key per language. An unmatched label
                // keeps the previous key, as the final else shows.
                motherTongue = if (motherTongueValue.equals("English", true) ||
                    motherTongueValue.equals("\u0905\u0902\u0917\u094d\u0930\u0947\u091c\u0940", true) ||
                    motherTongueValue.equals("\u0c86\u0c82\u0c97\u0ccd\u0cb2", true) ||
                    motherTongueValue.equals("\u0987\u0982\u09b2\u09bf\u09b6", true)
                ) {
                    "english"
                } else if (motherTongueValue.equals("Hindi", true) ||
                    motherTongueValue.equals("\u0939\u093f\u0902\u0926\u0940", true) ||
                    motherTongueValue.equals("\u0cb9\u0cbf\u0c82\u0ca6\u0cbf", true) ||
                    motherTongueValue.equals("\u09b9\u09bf\u09a8\u09cd\u09a6\u09bf", true)
                ) {
                    "hindi"
                } else if (motherTongueValue.equals("Kannada", true) ||
                    motherTongueValue.equals("\u0915\u0928\u094d\u0928\u095c", true) ||
                    motherTongueValue.equals("\u0c95\u0ca8\u0ccd\u0ca8\u0ca1", true) ||
                    motherTongueValue.equals("\u0995\u09be\u09a8\u09cd\u09a8\u09be\u09a1\u09be", true)
                ) {
                    "kannada"
                } else if (motherTongueValue.equals("Tamil", true) ||
                    motherTongueValue.equals("\u0924\u092e\u093f\u0932", true) ||
                    motherTongueValue.equals("\u0ca4\u0cae\u0cbf\u0cb3\u0cc1", true) ||
                    motherTongueValue.equals("\u09a4\u09be\u09ae\u09bf\u09b2", true)
                ) {
                    "tamil"
                } else if (motherTongueValue.equals("Other", true) ||
                    motherTongueValue.equals("\u0905\u0928\u094d\u092f", true) ||
                    motherTongueValue.equals("\u0c87\u0ca4\u0cb0\u0cc6", true) ||
                    motherTongueValue.equals("\u0905\u0928\u094d\u092f", true)
                ) {
                    "other"
                } else if (motherTongueValue.equals("Spanish", true) ||
                    motherTongueValue.equals("Espa\u00f1ol", true)
                ) {
                    "spanish"
                } else {
                    motherTongue
                }
            // "+91" splits into "" and "91", and index 1 keeps "91"; text without a plus is stored
            // as is.
            countryCode =
                if (tvCountryCode.text.toString().startsWith("+")) {
                    tvCountryCode.text.toString().split("+")[1]
                } else {
                    tvCountryCode.text.toString()
                }
            // Dob and age are only written when a date is known, otherwise the loaded values stay.
            if (selectedDateOfBirth != 0L) {
                this.dob = sdfDobProfile.format(selectedDateOfBirth)
                // Age is stored as total whole months, not years: someone born 30 years and 4
                // months ago gives "364".
                this.age = Period(
                    selectedDateOfBirth,
                    Date().time,
                    PeriodType.months()
                ).months.toString()
            }
        }
        viewModelObj.trackEvent("Personal Profile Edited")
        // The edited event is logged before the save is sent; the result arrives through the
        // profile LiveData observer set in onResume.
        viewModelObj.saveProfile(profileDetails.toProfileEntity())
    }
}
