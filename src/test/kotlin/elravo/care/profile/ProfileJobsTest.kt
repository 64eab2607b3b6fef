package elravo.care.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import elravo.care.Accounts
import elravo.care.AppHarness
import elravo.care.R
import elravo.care.features.home.view.main.MainActivity
import elravo.care.features.settings.view.adapter.SettingsAdapter
import elravo.care.features.settings.view.data.SettingsItemEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config

/** Jobs 46-57: the profile tab's "You" page and the screens it opens, against the server replacement. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    private lateinit var phone: String

    /**
     * An onboarded patient (program [code]) opens the app and taps the Profile tab; returns the main screen. What
     * [meanwhile] does on the server happens after onboarding, before the app opens.
     */
    private fun openProfile(code: String = "DIAPD1", meanwhile: () -> Unit = {}): MainActivity {
        AppHarness.server()
        phone = Accounts.onboarded(code)
        meanwhile()
        val main = Accounts.openApp()
        AppHarness.tap(main.findViewById<ViewGroup>(R.id.navBarBottom).getChildAt(4))
        check(AppHarness.settle(8000) { rows(main).any { it.isShown } }) { "profile rows not shown: " + AppHarness.visibleTexts(main.window.decorView) }
        return main
    }

    private fun rows(activity: Activity): List<View> {
        val rv = activity.findViewById<RecyclerView>(R.id.rvUserDetails) ?: return emptyList()
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /** Taps the row of the You page that stands for [item] and returns the activity it opens. */
    private fun tapRow(main: Activity, item: SettingsItemEnum): Activity {
        val rv = main.findViewById<RecyclerView>(R.id.rvUserDetails)
        val at = (rv.adapter as SettingsAdapter).itemList.indexOfFirst { it.settingsItemEnum == item }
        check(at >= 0) { "no $item row in " + rows(main).map { AppHarness.visibleTexts(it) } }
        rv.scrollToPosition(at)
        AppHarness.settle(300)
        AppHarness.tap(rv.findViewHolderForAdapterPosition(at)!!.itemView)
        return AppHarness.follow(main)
    }

    private fun server(kind: String) = Accounts.call("GET", "/_admin/records?phone=$phone&kind=$kind")["data"].asJsonArray

    private fun profile() = Accounts.call("GET", "/_admin/patient?phone=$phone")["data"].asJsonObject

    /** Updates the profile of the patient with [number] on the server, as another device of the patient's would (PATCH). */
    private fun updateOnServer(number: String, vararg fields: Pair<String, String>) {
        val p = Accounts.call("GET", "/_admin/patient?phone=$number")["data"].asJsonObject
        Accounts.call("PATCH", "/v3/patient/updateprofile/" + p["id"].asString, mapOf(*fields), mapOf("x-access-token" to p["token"].asString))
    }

    /**
     * Every tile of the gender picker on [screen] shows its word, selected or not: the word stands outside the card that
     * a deselection fades, and its colour stands out from the card's white fill.
     */
    private fun genderWordsShow(screen: Activity) {
        AppHarness.settle(1000)
        for ((word, card) in listOf(R.id.txvFemale to R.id.flFemale, R.id.txvMale to R.id.flMale, R.id.txvOther to R.id.flOther)) {
            val label = screen.findViewById<TextView>(word)
            val tile = screen.findViewById<View>(card)
            val c = label.currentTextColor
            val luma = (android.graphics.Color.red(c) * 299 + android.graphics.Color.green(c) * 587 + android.graphics.Color.blue(c) * 114) / 1000
            assertTrue("${label.text} shows no word", label.isShown && generateSequence(label.parent) { it.parent }.none { it === tile } && luma < 160)
        }
    }

    /**
     * Job 46: the Profile tab opens on the You page; the patient edits the personal profile (name, mother tongue) and
     * saves; the server holds them, the You page shows the name on return and the form the mother tongue.
     */
    @Test
    fun job46_editPersonalProfile() {
        val main = openProfile()
        AppHarness.settle(1500)
        assertEquals("profile tab not on You", 0, main.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vpgrProfile).currentItem)
        val edit = tapRow(main, SettingsItemEnum.ProfileDetails)
        assertEquals("EditProfileActivity", edit.javaClass.simpleName)
        genderWordsShow(edit)
        AppHarness.type(edit.findViewById(R.id.etName), "Asha")
        // The mother tongue is picked from its sheet.
        AppHarness.tap(edit.findViewById(R.id.etMotherTongue))
        val tongues = (edit as androidx.fragment.app.FragmentActivity).supportFragmentManager
        AppHarness.settle(3000) { tongues.findFragmentByTag("bottomsheetDiet")?.view != null }
        val sheet = tongues.findFragmentByTag("bottomsheetDiet")!!.requireView()
        AppHarness.tap(sheet, "Hindi")
        AppHarness.tap(sheet.findViewById(R.id.btnSave))
        assertTrue("save not enabled", edit.findViewById<View>(R.id.tvSave).isEnabled)
        AppHarness.tap(edit.findViewById(R.id.tvSave))
        assertTrue("name not saved", AppHarness.settle(8000) { profile()["name"]?.asString == "Asha" })
        assertTrue("mother tongue not saved: ${profile()}", "\"hindi\"" in profile().toString())
        AppHarness.tap(edit.findViewById(R.id.ivBack))
        assertTrue(AppHarness.settle(3000) { edit.isFinishing })
        // The save leaves the profile tab on You, here and on a new main screen, which shows the saved name.
        assertEquals("save turned the tab", 0, main.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vpgrProfile).currentItem)
        val again = Accounts.openApp()
        AppHarness.tap(again.findViewById<ViewGroup>(R.id.navBarBottom).getChildAt(4))
        assertTrue("name not on You", AppHarness.settle(8000) { rows(again).any { "Asha" in AppHarness.visibleTexts(it) } })
        assertEquals("new main screen not on You", 0, again.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vpgrProfile).currentItem)
        val reopened = tapRow(again, SettingsItemEnum.ProfileDetails)
        assertTrue("mother tongue not shown", AppHarness.settle(5000) { reopened.findViewById<TextView>(R.id.etMotherTongue).text.toString() == "Hindi" })
    }

    /**
     * Job 46: linking a Google account from the e-mail field: the app sends Google's ID token with the e-mail, so the
     * server holds it as the verified Google e-mail, and the field shows it.
     */
    @Test
    fun job46_linkGoogleAccount() {
        val edit = tapRow(openProfile(), SettingsItemEnum.ProfileDetails)
        AppHarness.settle(1000)
        AppHarness.tap(edit.findViewById(R.id.tvEmail))
        val sheet = { (edit as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentByTag("SocialLoginBottomSheet") }
        assertTrue("no sign-in sheet", AppHarness.settle(3000) { sheet()?.view?.isShown == true })
        AppHarness.tap(sheet()!!.requireView().findViewById(R.id.layLoginWithGoogle))
        // Google's sign-in screen answers with the account the patient picked.
        val signIn = shadowOf(edit).nextStartedActivityForResult
        fun b64(s: String) = android.util.Base64.encodeToString(s.toByteArray(), android.util.Base64.URL_SAFE or android.util.Base64.NO_WRAP or android.util.Base64.NO_PADDING)
        val token = b64("""{"alg":"none"}""") + "." + b64("""{"sub":"g-46","email":"asha@mail.example"}""") + "."
        val account = com.google.android.gms.auth.api.signin.GoogleSignInAccount.zaa("g-46", token, "asha@mail.example",
            "Asha", "Asha", "Rao", null, Long.MAX_VALUE / 2000, "g-46", HashSet<com.google.android.gms.common.api.Scope>())
        shadowOf(edit).receiveResult(signIn.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        assertTrue("Google e-mail not linked", AppHarness.settle(8000) {
            profile()["google_email"]?.asString == "asha@mail.example" && profile()["google_email_verified"]?.asBoolean == true
        })
        assertTrue("e-mail not shown", AppHarness.settle(5000) { edit.findViewById<EditText>(R.id.etEmail).text.toString() == "asha@mail.example" })
    }

    /** Job 51: the patient links a doctor by the doctor's code; the doctor screen and the server show the doctor. */
    @Test
    fun job51_linkDoctorByCode() {
        val main = openProfile()
        val add = tapRow(main, SettingsItemEnum.Doctor)
        assertEquals("AddDoctorActivity", add.javaClass.simpleName)
        assertTrue("error shown on open", add.findViewById<View>(R.id.tvError).visibility != View.VISIBLE)
        AppHarness.type(add.findViewById(R.id.ovDoctor), "AR51")
        val shown = AppHarness.follow(add)
        assertEquals("DoctorActivity", shown.javaClass.simpleName)
        assertTrue(AppHarness.settle(3000) { "Dr. Asha Rao" in AppHarness.visibleTexts(shown.window.decorView) })
        assertEquals("Dr. Asha Rao", server("doctor")[0].asJsonObject["name"].asString)
    }

    /** Opens the profile-progress checklist from its card on the You page. */
    private fun openChecklist(main: Activity): Activity {
        AppHarness.settle(5000) { main.findViewById<View>(R.id.clProfileProgress).isShown }
        AppHarness.tap(main.findViewById(R.id.clProfileProgress))
        return AppHarness.follow(main).also { AppHarness.settle(1500) }
    }

    private fun stepTitles(list: RecyclerView) = (0 until list.childCount).map { AppHarness.visibleTexts(list.getChildAt(it)).first() }

    /** Job 50: from the checklist's caregiver step the patient adds a caregiver; the server holds it. */
    @Test
    fun job50_addCaregiver() {
        val checklist = openChecklist(openProfile())
        val left = checklist.findViewById<RecyclerView>(R.id.rvWhatLeft)
        val step = stepTitles(left).indexOf(checklist.getString(R.string.profile_progress_completed_caregiver))
        AppHarness.tap(left.getChildAt(step).findViewById(R.id.clMain))
        val form = AppHarness.follow(checklist)
        assertEquals("EditCaregiverActivity", form.javaClass.simpleName)
        genderWordsShow(form)
        AppHarness.type(form.findViewById(R.id.etName), "Ravi")
        AppHarness.type(form.findViewById(R.id.etRelation), "Brother")
        AppHarness.type(form.findViewById(R.id.etNumber), "9876543210")
        // The form asks for the e-mail (Save stays off without it), and its hint does not call it optional.
        assertTrue(!form.findViewById<View>(R.id.tvSave).isEnabled)
        assertTrue(form.findViewById<EditText>(R.id.etEmail).hint.toString().let { it.isNotBlank() && "optional" !in it })
        AppHarness.type(form.findViewById(R.id.etEmail), "ravi@mail.example")
        AppHarness.tap(form.findViewById(R.id.ivMale))
        AppHarness.settle(300)
        assertTrue("save not enabled", form.findViewById<View>(R.id.tvSave).isEnabled)
        AppHarness.tap(form.findViewById(R.id.tvSave))
        assertTrue("caregiver not on server", AppHarness.settle(8000) { server("caregiver").size() == 1 })
        val saved = server("caregiver")[0].asJsonObject
        assertEquals("Ravi", saved["name"].asString)
        assertEquals("Brother", saved["relation"].asString)
    }

    /** Job 49: for a new patient the checklist lists the caregiver and prescription steps as left, and the prescription step opens the upload screen. */
    @Test
    fun job49_profileProgressChecklist() {
        val main = openProfile()
        var checklist = openChecklist(main)
        val caregiverLeft = checklist.getString(R.string.profile_progress_completed_caregiver)
        val prescriptionLeft = checklist.getString(R.string.profile_progress_completed_prescription)
        assertEquals(listOf(caregiverLeft, prescriptionLeft), stepTitles(checklist.findViewById(R.id.rvWhatLeft)).take(2))
        // The prescription step links to the upload screen.
        val left = checklist.findViewById<RecyclerView>(R.id.rvWhatLeft)
        AppHarness.tap(left.getChildAt(1).findViewById(R.id.clMain))
        assertEquals("UploadPrescriptionActivity", AppHarness.follow(checklist).javaClass.simpleName)
    }

    /** Job 52: from the checklist's prescription step the patient attaches a PDF and adds it; the file is in the store and the prescription on the server. */
    @Test
    fun job52_addPrescriptionFromPdf() {
        val checklist = openChecklist(openProfile())
        val left = checklist.findViewById<RecyclerView>(R.id.rvWhatLeft)
        val step = stepTitles(left).indexOf(checklist.getString(R.string.profile_progress_completed_prescription))
        AppHarness.tap(left.getChildAt(step).findViewById(R.id.clMain))
        val upload = AppHarness.follow(checklist)
        assertEquals("UploadPrescriptionActivity", upload.javaClass.simpleName)
        val date = fillPrescription(upload, "Bloodwork")
        AppHarness.tap(upload.findViewById(R.id.cvAdd))
        assertTrue("prescription not on server", AppHarness.settle(10000) { server("prescription").size() == 1 })
        assertEquals("Bloodwork", server("prescription")[0].asJsonObject["title"].asString)
        assertEquals(date, server("prescription")[0].asJsonObject["test_date"].asString)
    }

    /** Types [title], picks the day before today on the date row (or today on the 1st), attaches a PDF; returns the picked date as sent. */
    private fun fillPrescription(upload: Activity, title: String): String {
        AppHarness.settle(1000)
        AppHarness.type(upload.findViewById(R.id.etTitle), title)
        AppHarness.tap(upload.findViewById(R.id.clDate))
        val sheet = ShadowDialog.getLatestDialog()
        val day = sheet.findViewById<ViewGroup>(R.id.layoutDatePicker).getChildAt(0) as NumberPicker
        // The day wheel comes to rest one day back, as after a finger's turn.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod<Unit>(day, "setValueInternal",
            org.robolectric.util.ReflectionHelpers.ClassParameter.from(Int::class.javaPrimitiveType, maxOf(day.minValue, day.value - 1)),
            org.robolectric.util.ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        val picked = org.joda.time.DateTime.now().withDayOfMonth(day.value).toLocalDate().toString()
        AppHarness.tap(sheet.findViewById(R.id.btnSave))
        AppHarness.tap(upload.findViewById(R.id.clDocument))
        val picker = shadowOf(upload).nextStartedActivityForResult
        val pdf = java.io.File.createTempFile("report", ".pdf").apply { writeText("%PDF-1.4 test report") }
        shadowOf(upload).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pdf)))
        AppHarness.settle(1000)
        assertTrue("add not enabled", upload.findViewById<View>(R.id.cvAdd).isEnabled)
        return picked
    }

    /** Job 48: a metric patient picks a height in cm and a weight on the health details screen and saves; the screen and the server hold them. */
    @Test
    fun job48_editHealthDetails() {
        val main = openProfile("LNGPD1")
        val health = tapRow(main, SettingsItemEnum.HealthDetails)
        assertEquals("HealthDetailsProfileActivity", health.javaClass.simpleName)
        AppHarness.settle(1000)
        AppHarness.tap(health.findViewById(R.id.txtvHeightName))
        val heightSheet = ShadowDialog.getLatestDialog()
        val cm = heightSheet.findViewById<NumberPicker>(R.id.wpPickerHeight)
        assertTrue("no centimetre picker", cm.isShown)
        cm.value = cm.displayedValues.indexOf("170")
        AppHarness.tap(heightSheet.findViewById(R.id.btnSave))
        assertEquals("170 " + health.getString(R.string.common_cm), health.findViewById<TextView>(R.id.txtvHeightName).text.toString())
        AppHarness.tap(health.findViewById(R.id.txtvWeightName))
        val sheet = ShadowDialog.getLatestDialog()
        val picker = sheet.findViewById<NumberPicker>(R.id.wpPicker)
        picker.value = 72 - 20
        AppHarness.tap(sheet.findViewById(R.id.btnSave))
        AppHarness.tap(health.findViewById(R.id.tvSave))
        assertTrue("weight not saved", AppHarness.settle(8000) { profile()["weight"]?.asString == "72" })
        assertEquals("170", profile()["height"].asString)
    }

    /** Job 51 rule: a code no doctor has is refused on screen, and no doctor is linked. */
    @Test
    fun job51_unknownDoctorCodeIsRefused() {
        val add = tapRow(openProfile(), SettingsItemEnum.Doctor)
        AppHarness.type(add.findViewById(R.id.ovDoctor), "ZZ99")
        assertTrue("no error shown", AppHarness.settle(5000) { add.findViewById<View>(R.id.tvError).visibility == View.VISIBLE })
        assertEquals("AddDoctorActivity", AppHarness.follow(add, 1000).javaClass.simpleName)
        assertEquals(0, server("doctor").size())
    }

    /** Job 47: from the personal profile the patient verifies the phone number by OTP; the server gets the number as verified. */
    @Test
    fun job47_verifyPhoneByOtp() {
        // The number is changed to one no code was checked for, so it reads not verified.
        val unverified = "55588" + (10000 + (System.nanoTime() % 90000))
        val main = openProfile { updateOnServer(phone, "phone" to unverified) }
        val edit = tapRow(main, SettingsItemEnum.ProfileDetails)
        AppHarness.settle(1000)
        AppHarness.tap(edit.findViewById(R.id.etNumber))
        val verify = AppHarness.follow(edit)
        assertEquals("MemberVerificationActivity", verify.javaClass.simpleName)
        AppHarness.settle(1000)
        val number = verify.findViewById<EditText>(R.id.edtNumber)
        if (number.text.isEmpty()) AppHarness.type(number, unverified)
        AppHarness.tap(verify.findViewById(R.id.tvStart))
        val otpView = { verify.findViewById<`in`.aabhasjindal.otptextview.OtpTextView>(R.id.constraintLayMobile) }
        assertTrue("no OTP screen", AppHarness.settle(5000) { otpView() != null })
        AppHarness.settle(1000)
        otpView().setOTP(Accounts.otpFor(unverified))
        AppHarness.tap(verify.findViewById(R.id.tvStart))
        // After the code is accepted the screen saves the number as verified (skip_otp) and closes.
        assertTrue("number not saved as verified", AppHarness.settle(8000) { profile()["skip_otp"]?.asBoolean == true })
        assertTrue(AppHarness.settle(3000) { verify.isFinishing })
        // The personal profile shows the number as verified.
        val again = tapRow(main, SettingsItemEnum.ProfileDetails)
        assertTrue("not shown verified", AppHarness.settle(3000) {
            again.findViewById<TextView>(R.id.tvMobileNumberVerificationStatus).text.toString() == "(" + again.getString(R.string.reg_verified) + ")" })
    }

    /** Job 47 rule: a number verified at sign-in (phone and code) reads verified, and tapping it asks for no code. */
    @Test
    fun job47_numberVerifiedAtSignIn() {
        val main = openProfile()
        val edit = tapRow(main, SettingsItemEnum.ProfileDetails)
        val status = edit.findViewById<TextView>(R.id.tvMobileNumberVerificationStatus)
        assertTrue(status.text.toString(), AppHarness.settle(3000) { status.text.toString() == "(" + edit.getString(R.string.reg_verified) + ")" })
        AppHarness.tap(edit.findViewById(R.id.etNumber))
        assertTrue(shadowOf(edit).nextStartedActivity == null)
    }

    /** The rows of the list [list] finds, once it shows at least [count]. */
    private fun listRows(list: () -> RecyclerView?, count: Int): List<View> {
        check(AppHarness.settle(8000) { (list()?.childCount ?: 0) >= count }) { "list rows: " + list()?.childCount }
        return list()!!.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }
    }

    /**
     * Job 53: in the medical history the patient enters allergies, then a comorbidity and a previous condition with
     * their dates, saving each; the server holds all of them and each form shows its entry again.
     */
    @Test
    fun job53_recordMedicalHistory() {
        val main = openProfile("LNGPD1")
        tapRow(main, SettingsItemEnum.History)
        val options = { main.findViewById<RecyclerView>(R.id.rvMedicalHistoryOptions) }
        fun open(title: Int): Activity {
            AppHarness.tap(listRows(options, 5).first { main.getString(title) in AppHarness.visibleTexts(it) })
            return AppHarness.follow(main).also { AppHarness.settle(1000) }
        }
        fun history() = server("medical_history").let { it[it.size() - 1].asJsonObject }
        // PAH data: subtype, functional class and diagnosis date.
        val pah = open(R.string.pah_data)
        AppHarness.tap(pah.findViewById(R.id.tvHeritable))
        AppHarness.tap(pah.findViewById(R.id.tvIII))
        AppHarness.tap(pah.findViewById(R.id.etPAHDate))
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnNext))
        AppHarness.tap(pah.findViewById(R.id.tvSave))
        assertTrue("PAH data not on server", AppHarness.settle(8000) { server("medical_history").size() == 1 && "heritable" in history()["sub_type"].toString() })
        assertTrue(AppHarness.settle(3000) { pah.isFinishing })
        val other = open(R.string.other)
        AppHarness.type(other.findViewById(R.id.etAllergies), "Peanuts")
        AppHarness.tap(other.findViewById(R.id.tvSave))
        assertTrue("history not on server", AppHarness.settle(8000) { "Peanuts" in history()["allergies"].toString() })
        assertTrue(AppHarness.settle(3000) { other.isFinishing })
        assertTrue(AppHarness.settle(3000) { open(R.string.other).findViewById<EditText>(R.id.etAllergies).text.toString() == "Peanuts" })
        // The PAH answers survive the allergies save and show again.
        assertEquals("heritable", history()["sub_type"].asString)
        assertEquals("3", history()["functional_class"].asString)
        val pahAgain = open(R.string.pah_data)
        assertTrue("PAH date not shown again", pahAgain.findViewById<EditText>(R.id.etPAHDate).text.isNotEmpty())
        // Reopened, the form holds its stored answers: the date picked again is saved with them.
        AppHarness.tap(pahAgain.findViewById(R.id.etPAHDate))
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnNext))
        AppHarness.tap(pahAgain.findViewById(R.id.tvSave))
        assertTrue("PAH data not saved again", AppHarness.settle(5000) { pahAgain.isFinishing })
        assertEquals("heritable", history()["sub_type"].asString)
        assertEquals("3", history()["functional_class"].asString)

        /** Fills the first row of [list] with [name] and today's date (the date sheet's Done), saves, and checks it is sent and shown again. */
        fun saveRow(title: Int, list: Int, key: String, name: String) {
            val form = open(title)
            val row = listRows({ form.findViewById(list) }, 1)[0]
            AppHarness.type(row.findViewById(if (list == R.id.rvComorbidities) R.id.et_other_sub_type else R.id.etOtherSubType), name)
            AppHarness.tap(row.findViewById(if (list == R.id.rvComorbidities) R.id.et_date_of_diagnosis else R.id.diagnosisDate))
            AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnNext))
            if (list == R.id.rvPreviousConditions) {
                AppHarness.tap(row.findViewById(R.id.endDate))
                AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnNext))
                assertTrue("dates not in their fields", listOf(R.id.diagnosisDate, R.id.endDate).all { row.findViewById<EditText>(it).text.isNotEmpty() })
            }
            AppHarness.tap(form.findViewById(R.id.tvSave))
            assertTrue("$key not on server", AppHarness.settle(8000) { name in history()[key].toString() })
            assertTrue(AppHarness.settle(3000) { form.isFinishing })
            val again = listRows({ open(title).findViewById(list) }, 1)
            assertTrue("$key not shown again", again.any { name in AppHarness.visibleTexts(it) })
        }
        saveRow(R.string.comorbidities, R.id.rvComorbidities, "comorbidities", "Asthma")
        saveRow(R.string.previous_conditions, R.id.rvPreviousConditions, "previous_conditions", "Anaemia")
    }

    /** Job 52: from the list of the You page's Prescription row the patient adds a prescription; it is listed on return and its delete icon removes it. */
    @Test
    fun job52_prescriptionListFromYou() {
        val list = tapRow(openProfile("LNGPD1"), SettingsItemEnum.Prescription)
        assertEquals("PrescriptionActivity", list.javaClass.simpleName)
        AppHarness.tap(list.findViewById(R.id.btnAddReminder))
        val upload = AppHarness.follow(list)
        fillPrescription(upload, "Scan report")
        AppHarness.tap(upload.findViewById(R.id.cvAdd))
        assertTrue("prescription not on server", AppHarness.settle(10000) { server("prescription").size() == 1 })
        assertTrue("no success shown", AppHarness.settle(8000) { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.success_msg)?.isShown == true })
        // The list gets the upload screen's result, as the system hands it back once the success animation closes it.
        shadowOf(list).receiveResult(upload.intent, shadowOf(upload).resultCode, shadowOf(upload).resultIntent)
        val rv = { list.findViewById<RecyclerView>(R.id.rvPrescription) }
        val row = listRows(rv, 1).single()
        assertTrue(AppHarness.visibleTexts(row).toString(), "Scan report" in AppHarness.visibleTexts(row))
        AppHarness.tap(list.findViewById(R.id.btnEditReminder))
        AppHarness.tap(row.findViewById(R.id.imgv_delete))
        assertTrue("not deleted", AppHarness.settle(8000) { server("prescription").size() == 0 && rv().childCount == 0 })
    }

    /** Job 56: the subscription row opens the plan's status, therapy and activation code. */
    @Test
    fun job56_subscriptionStatus() {
        val sub = tapRow(openProfile("LNGPD1"), SettingsItemEnum.Subscription)
        assertEquals("SubscriptionProfileActivity", sub.javaClass.simpleName)
        AppHarness.settle(1000)
        val texts = AppHarness.visibleTexts(sub.window.decorView)
        assertTrue(texts.toString(), "Lung Care" in texts && "LNGPD1" in texts && sub.getString(R.string.value_paid) in texts)
    }

    /** Job 57: a policy holder opens the policy's members, a member's step summary and its graph. */
    @Test
    fun job57_policyMemberSummary() {
        AppHarness.server()
        val member = Accounts.onboarded("MCHPL1")
        // The member names themself after joining the policy.
        updateOnServer(member, "name" to "Kavya Rao")
        // The member walked 6120 steps today, 2500 yesterday and none the day before.
        val day = { ago: Long -> java.time.LocalDate.now(java.time.ZoneOffset.UTC).minusDays(ago).toString() }
        Accounts.call("POST", "/v3/diary/async", mapOf("log_data" to """[{"type":"activity","data":[{"log_date":"${day(0)}","steps_count":6120},{"log_date":"${day(1)}","steps_count":2500}]}]"""),
            mapOf("x-access-token" to Accounts.call("GET", "/_admin/patient?phone=$member")["data"].asJsonObject["token"].asString))
        val main = openProfile("MCHPL1")
        tapRow(main, SettingsItemEnum.EligibleInsuredMembers)
        val list = { main.findViewById<RecyclerView>(R.id.rvInsuredMembers) }
        val policies = listRows(list, 1)
        assertEquals(listOf("POL-770016"), policies.map { AppHarness.visibleTexts(it).single() })
        AppHarness.tap(policies[0])
        AppHarness.settle(1500)
        val members = listRows(list, 2)
        assertEquals(2, members.size)
        // The member's row names the member; the member's summary shows the number and the programme.
        AppHarness.tap(rowWith(list(), "Kavya Rao") ?: error("no named row: " + members.map { AppHarness.visibleTexts(it) }))
        val summary = AppHarness.follow(main)
        assertEquals("MCHIMemberSummaryActivity", summary.javaClass.simpleName)
        assertEquals(member, summary.findViewById<TextView>(R.id.txvContactNumberValue).text.toString())
        assertEquals("Heart Health Plus", summary.findViewById<TextView>(R.id.tvTherapyValue).text.toString())
        // Each day's bar shows as high as the day's steps: the part of it inside its track (today first).
        val graph = summary.findViewById<RecyclerView>(R.id.rvGraph)
        AppHarness.settle(2500)
        val heights = (0..2).map { graph.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.viewProgressBar).bottom }
        assertTrue(heights.toString(), heights[0] > heights[1] && heights[1] > heights[2])
        // Day, Week and Month switch the step graph: the tab tapped is marked, and the graph shows its bars (a day's
        // for each of the days since the graph's start, one for this week).
        val tabs = listOf(R.id.tvWeekly, R.id.tvMonthly, R.id.tvYearly).map { summary.findViewById<TextView>(it) }
        assertEquals(listOf(true, false, false), tabs.map { it.currentTextColor == summary.getColor(R.color.textColorWhite) })
        val bars = tabs.map { tab ->
            AppHarness.tap(tab)
            assertEquals(tabs.map { it === tab }, tabs.map { it.currentTextColor == summary.getColor(R.color.textColorWhite) })
            summary.findViewById<RecyclerView>(R.id.rvGraph).adapter!!.itemCount
        }
        assertTrue(bars.toString(), bars[0] > 1 && bars[1] == 1)
        AppHarness.tap(summary.findViewById(R.id.tvSeeMore))
        val more = AppHarness.follow(summary)
        assertEquals("MCHIMemberGraphActivity", more.javaClass.simpleName)
        @Suppress("DEPRECATION") more.onBackPressed()
        // Deactivate takes the member off the policy on the server and closes the summary.
        AppHarness.tap(summary.findViewById(R.id.tvDeactivate))
        assertTrue("summary not closed", AppHarness.settle(5000) { summary.isFinishing })
        assertTrue(Accounts.call("GET", "/_admin/patient?phone=$member")["data"].asJsonObject["policy_data"].isJsonNull)
    }

    private fun rowWith(list: RecyclerView, text: String): View? =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in AppHarness.visibleTexts(it) }

    /**
     * Job 54: the patient picks an inhaled medication, walks its option sheets (breaths, dose, concentration, dates,
     * a reminder time, repeat) and saves; the server holds it and the medication list shows it as saved.
     */
    @Test
    fun job54_addMedication() {
        val meds = tapRow(openProfile("LNGPD1"), SettingsItemEnum.Medication)
        val list = meds.findViewById<RecyclerView>(R.id.rvSearchMedication)
        assertTrue(AppHarness.settle(8000) { rowWith(list, "Inhaled medicine C") != null })
        AppHarness.tap(rowWith(list, "Inhaled medicine C")!!)
        val add = AppHarness.follow(meds)
        AppHarness.settle(1500)
        AppHarness.tap(add.findViewById<RecyclerView>(R.id.rvMedicationOptions).getChildAt(1))
        while (true) {
            val sheet = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.btnNext) != null } ?: break
            val value = sheet.findViewById<EditText>(R.id.etValue)
            val next = sheet.findViewById<View>(R.id.btnNext)
            if (value.visibility == View.VISIBLE) AppHarness.type(value, "2")
            // Next stays off for a value outside the sheet's range (the user types the lowest it names instead), and
            // for a list of options or days until one is picked.
            if (!next.isEnabled && value.isShown) AppHarness.type(value, Regex("\\d+").find(sheet.findViewById<TextView>(R.id.tvIdealValue).text)!!.value)
            if (!next.isEnabled) AppHarness.tap(listOf(R.id.rvOptionList, R.id.rvCheckableOptions).map { sheet.findViewById<RecyclerView>(it) }.first { it.isShown }.getChildAt(0))
            AppHarness.tap(next)
            AppHarness.settle(300)
        }
        AppHarness.tap(add.findViewById(R.id.tvSave))
        assertTrue("medication not on server", AppHarness.settle(8000) { server("medication").size() == 1 })
        val saved = server("medication")[0].asJsonObject
        assertEquals("33", saved["medication_id_fk"].asString)
        assertEquals("2", saved["dose"].asString)
        assertTrue(AppHarness.settle(3000) { add.isFinishing })
        // The list screen gets the add screen's result, as the system hands it back.
        shadowOf(meds).receiveResult(add.intent, shadowOf(add).resultCode, shadowOf(add).resultIntent)
        val heading = meds.getString(R.string.title_my_saved_medications)
        assertTrue("not listed as saved", AppHarness.settle(8000) {
            list.childCount > 0 && AppHarness.visibleTexts(list.getChildAt(0)).containsAll(listOf(heading, "Inhaled medicine C"))
        })
    }

    /** Job 55: the patient picks a pump from the catalogue, enters its serial number and saves; the server holds it and the pump list shows it as the patient's. */
    @Test
    fun job55_addPump() {
        val pumps = tapRow(openProfile("LNGPD1"), SettingsItemEnum.Pump)
        assertEquals("PumpActivityNonRemodulin", pumps.javaClass.simpleName)
        val list = pumps.findViewById<RecyclerView>(R.id.rvSearchPump)
        assertTrue(AppHarness.settle(8000) { rowWith(list, "Ambulatory pump V") != null })
        AppHarness.tap(rowWith(list, "Ambulatory pump V")!!)
        val add = AppHarness.follow(pumps)
        assertEquals("AddPumpActivity", add.javaClass.simpleName)
        AppHarness.settle(1000)
        AppHarness.type(add.findViewById(R.id.etSerialNo), "SN-55")
        AppHarness.tap(add.findViewById(R.id.tvSave))
        assertTrue("pump not on server", AppHarness.settle(8000) { server("pump").size() == 1 })
        val saved = server("pump")[0].asJsonObject
        assertEquals("42", saved["pump_id_fk"].asString)
        assertEquals("SN-55", saved["serial_number"].asString)
        assertTrue("not listed", AppHarness.settle(5000) {
            list.childCount > 0 && AppHarness.visibleTexts(list.getChildAt(0)).first() == "Ambulatory pump V"
        })
    }
}
