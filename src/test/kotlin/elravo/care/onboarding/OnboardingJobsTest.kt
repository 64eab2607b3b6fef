package elravo.care.onboarding

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.JsonObject
import elravo.care.Accounts
import elravo.care.AppHarness
import elravo.care.R
import elravo.care.features.home.view.main.MainActivity
import elravo.care.features.onboarding.data.RouteData
import elravo.care.features.onboarding_new.view.activities.ActivationScreenActivity
import elravo.care.features.onboarding_new.view.activities.OnboardingMainActivity
import elravo.care.features.onboarding_new.view.activities.TrialExpiredActivity
import elravo.care.preferences.ElravoPreferences
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Onboarding and sign-in (jobs 2-9 and 11 of inventory/jobs.md), driven from the launcher as a new user: intro, terms,
 * phone and OTP, personal details, activation code, conditions, pregnancy and summary, reading what shows and what
 * the server replacement received.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingJobsTest {
    private lateinit var screen: Activity

    @Before
    fun openAppAsNewUser() {
        AppHarness.server()
        // A device always has an ANDROID_ID; registration sends it.
        Settings.Secure.putString(context().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(context(), MainActivity::class.java)
        screen = AppHarness.follow(AppHarness.launch(launcher, MainActivity::class.java))
        waitFor("OnboardingStepOneFragment")
    }

    /** Job 2: the intro pages show; Start leads to the terms; accepting them is stored and leads to sign-in. */
    @Test
    fun job02_introTourAndTerms() {
        assertTrue(texts().toString(), texts().any { it.contains("Learn every day") })
        acceptTerms()
        assertTrue(ElravoPreferences().getIsTermsAndConditionsAccpted())
        assertTrue(texts().toString(), "Continue with phone" in texts())
    }

    /** Job 3: a wrong OTP shows the error and stays; the right one registers the patient and stores its tokens. */
    @Test
    fun job03_signInWithPhoneAndOtp() {
        val phone = phoneNumber()
        acceptTerms()
        requestOtp(phone)
        typeCode("000000".takeIf { it != Accounts.otpFor(phone) } ?: "111111")
        AppHarness.tap(screen.findViewById(R.id.tvStart))
        // The countdown overwrites the message on its next tick, so it is read as soon as it shows.
        assertTrue(texts().toString(), AppHarness.settle(5000) { screen.getString(R.string.error_incorrect_otp) in texts() })
        assertTrue(shows("OnboardingOTPFragment"))

        typeCode(Accounts.otpFor(phone))
        click(R.id.tvStart)
        waitFor("OnboardingPersonalDetailsFragment")
        // The verified number is the one the details step holds (its field shows only for a Google or Apple sign-in).
        val number = screen.findViewById<TextView>(R.id.tvPhoneNo)
        assertTrue(number.text.toString(), number.text.endsWith(" $phone") && "null" !in number.text && !number.isShown)
        val patient = patient(phone)
        assertEquals(true, patient["phone_number_verified"].asBoolean)
        assertEquals("a1b2c3d4e5f60718", patient["device_id"].asString)
        assertEquals(patient["token"].asString, ElravoPreferences().getAccessToken())
    }

    /** Job 3 rule: a patient onboarded before (signed out, or on a new device) signs in again by phone and OTP and reaches the main screen. */
    @Test
    fun job03_returningPatientSignsInAgain() {
        val phone = phoneNumber()
        Accounts.onboardedOnServer(phone)
        signInToMainScreen(phone)
        assertEquals(RouteData.ONBOARDED.name, ElravoPreferences().getOnboardingStatus())
    }

    /** Accepts the terms and signs in with [phone] and its code; the main screen opens and onboarding completes once. */
    private fun signInToMainScreen(phone: String) {
        acceptTerms()
        requestOtp(phone)
        typeCode(Accounts.otpFor(phone))
        val log = AppHarness.serverLog {
            click(R.id.tvStart)
            screen = AppHarness.follow(screen)
            AppHarness.settle(5000) { AppHarness.visibleFragments(screen).any { it.javaClass.simpleName == "HomeFragment" } }
        }
        assertEquals(MainActivity::class.java, screen.javaClass)
        assertCompletedOnce(log)
    }

    /**
     * Job 3 rule: a patient who activated a programme but hasn't finished onboarding signs in by phone and goes on with
     * onboarding: nothing is completed and the app keeps running. Once onboarded, signed out and signed in again in
     * the same run, the patient is completed once (the first sign-in's profile, which no screen took, is not handed on).
     */
    @Test
    fun job03_activatedPatientGoesOnWithOnboarding() {
        val phone = phoneNumber()
        Accounts.activatedOnServer(phone)
        acceptTerms()
        requestOtp(phone)
        typeCode(Accounts.otpFor(phone))
        val log = AppHarness.serverLog {
            click(R.id.tvStart)
            waitFor("OnboardingHealthConditionsFragment")
            AppHarness.settle(3000)
        }
        assertTrue(log, "POST /v3/patient/complete/" in log && !screen.isFinishing)
        assertEquals(log, 0, Regex("PATCH /v3/patient/\\d+ ").findAll(log).count())
        assertEquals(false, patient(phone)["is_patient_onboarded"].asBoolean)
        finishOnboarding()
        screen = AppHarness.signOut(screen)
        waitFor("OnboardingStepOneFragment")
        signInToMainScreen(phone)
    }

    /** Onboarding was completed once (the PATCH), with one profile request for it and one of the main screen's own. */
    private fun assertCompletedOnce(log: String) {
        assertEquals(log, 1, Regex("PATCH /v3/patient/\\d+ ").findAll(log).count())
        assertEquals(log, 2, Regex("POST /v3/patient/complete/").findAll(log).count())
    }

    /**
     * Job 4: Google sign-in: the account the user picks in Google's sign-in screen is registered on the server, its
     * tokens are stored, and a new patient (no name yet) is asked for personal details; with no campaign, the details
     * lead to the choice of how to start, and a code entered there through the rest of onboarding to the main screen.
     */
    @Test
    fun job04_signInWithGoogle() {
        acceptTerms()
        signInWithGoogle("1170042", "maya.g@example.com")
        waitFor("OnboardingPersonalDetailsFragment")
        val patient = socialPatient("google_email", "maya.g@example.com")
        assertEquals(patient["token"].asString, ElravoPreferences().getAccessToken())
        enterDetails(next = "OnboardingActivationStepOneFragment")
        toCodeEntry()
        enterCode("DIAPD1")
        finishOnboarding()
        assertEquals(true, socialPatient("google_email", "maya.g@example.com")["is_patient_onboarded"].asBoolean)
    }

    /**
     * Job 5: a new user without a programme can start without one ("How would you like to start?"): Continue completes
     * onboarding on the server and opens the main screen.
     */
    @Test
    fun job05_continueWithNoProgramme() {
        acceptTerms()
        signInWithGoogle("1170051", "nia.g@example.com")
        waitFor("OnboardingPersonalDetailsFragment")
        enterDetails(next = "OnboardingActivationStepOneFragment")
        openMainScreen()
        val patient = socialPatient("google_email", "nia.g@example.com")
        assertEquals(true, patient["is_patient_onboarded"].asBoolean)
        assertEquals(false, patient["therapy_activated"].asBoolean)
    }

    /** Job 5: "Continue with the free programme" activates the free campaign's programme on the server and opens the main screen. */
    @Test
    fun job05_startWithFreeProgramme() {
        acceptTerms()
        signInWithGoogle("1170052", "ola.g@example.com")
        waitFor("OnboardingPersonalDetailsFragment")
        enterDetails(next = "OnboardingActivationStepOneFragment")
        lateinit var main: Activity
        // One tap completes onboarding once and opens one main screen.
        val log = AppHarness.serverLog {
            click(R.id.tvFree)
            main = AppHarness.follow(screen)
            AppHarness.settle(4000) { AppHarness.visibleFragments(main).any { it.javaClass.simpleName == "HomeFragment" } }
        }
        assertEquals(MainActivity::class.java, main.javaClass)
        assertCompletedOnce(log)
        val patient = socialPatient("google_email", "ola.g@example.com")
        assertEquals(true, patient["therapy_activated"].asBoolean)
        assertEquals(11, patient["therapy_id"].asInt)
    }

    /** Job 4 rule: a Google account that finished onboarding before is routed by the server's state to the main screen. */
    @Test
    fun job04_onboardedGoogleAccountOpensMainScreen() {
        val token = jwt("https://accounts.google.com", "1170077", "lee.g@example.com")
        val registered = Accounts.call("POST", "/v3/patient/register", mapOf("login_mode" to "google", "login_token" to token))["data"].asJsonObject
        val auth = mapOf("x-access-token" to registered["token"].asString)
        Accounts.call("POST", "/v3/patient/activate", mapOf("activation_code" to "DIAPD1"), auth)
        Accounts.onboardOnServer(registered["id"].asString, auth)
        acceptTerms()
        signInWithGoogle("1170077", "lee.g@example.com")
        val main = AppHarness.follow(screen)
        AppHarness.settle(5000) { AppHarness.visibleFragments(main).any { it.javaClass.simpleName == "HomeFragment" } }
        assertEquals(MainActivity::class.java, main.javaClass)
        assertEquals(RouteData.ONBOARDED.name, ElravoPreferences().getOnboardingStatus())
    }

    /** Job 4: Apple sign-in through Firebase Auth registers the account entered on Apple's page and routes it. */
    @Test
    fun job04_signInWithApple() {
        acceptTerms()
        FirebaseAuth.enterOnProviderPage("maya.a@example.com")
        click(R.id.layLoginWithApple)
        waitFor("OnboardingPersonalDetailsFragment")
        val patient = socialPatient("apple_email", "maya.a@example.com")
        assertEquals(patient["token"].asString, ElravoPreferences().getAccessToken())
    }

    /** Job 4 rule: an Apple sign-in the user cancels on Apple's page registers nothing and asks to try again. */
    @Test
    fun job04_cancelledAppleSignInStays() {
        acceptTerms()
        val patients = Accounts.call("GET", "/_admin/patients")["data"].asJsonArray.size()
        click(R.id.layLoginWithApple)
        AppHarness.settle(1000)
        assertEquals(screen.getString(R.string.label_try_again), ShadowToast.getTextOfLatestToast())
        assertTrue(shows("OnboardingSocialLoginFragment"))
        assertEquals(patients, Accounts.call("GET", "/_admin/patients")["data"].asJsonArray.size())
    }

    /** Job 6: the personal details picked on the form reach the server and the activation screen follows. */
    @Test
    fun job06_enterPersonalDetails() {
        val phone = phoneNumber()
        acceptTerms()
        signIn(phone)
        enterDetails()
        val patient = patient(phone)
        assertEquals("Maya Test", patient["name"].asString)
        assertEquals("f", patient["gender"].asString)
        assertEquals(165, patient["height"].asInt)
        assertEquals(70, patient["weight"].asInt)
        assertTrue(patient["dob"].asString.startsWith("1985-"))
    }

    /**
     * Job 5: an unknown code shows the error and stays; a valid code activates its program on the server. Back from the
     * conditions step, the same code goes on to that step again, and onboarding then completes once.
     */
    @Test
    fun job05_activateProgramWithCode() {
        val phone = phoneNumber()
        acceptTerms()
        signIn(phone)
        enterDetails()
        typeCode("ZZZZ99")
        click(R.id.tvStart)
        AppHarness.settle(5000) { "Incorrect activation code" in texts() }
        assertTrue(texts().toString(), "Incorrect activation code" in texts())
        assertEquals(false, patient(phone)["therapy_activated"].asBoolean)

        enterCode("DIAPD1")
        val patient = patient(phone)
        assertEquals(true, patient["therapy_activated"].asBoolean)
        assertEquals(11, patient["therapy_id"].asInt)
        (screen as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        waitFor("OnboardingActivationStepThreeFragment")
        enterCode("DIAPD1")
        assertEquals(patient["therapy_start_date"], patient(phone)["therapy_start_date"])
        val log = AppHarness.serverLog { finishOnboarding() }
        assertEquals(log, 1, Regex("POST /v3/patient/complete/").findAll(log).count())
    }

    /**
     * Job 5: a campaign link (a Dynamic Link, as Play services hands it to the app) opened before signing in
     * activates its campaign's programme once a new Google user has entered the personal details: no code is asked
     * for. (A verified phone sign-in goes from the details to code entry, as the code routes it.) Once that patient is
     * onboarded and signs out, the next person's phone sign-in follows its own route to one main screen.
     */
    @Test
    fun job05_activateProgramFromCampaignLink() {
        val link = "https://elravo.page.link/join?intent=campaign_activation&campaign_id=CAMP-FREE-DIA&user_code=U77&token=T77"
        val open = Intent(Intent.ACTION_VIEW).setClass(context(), MainActivity::class.java)
        SafeParcelableSerializer.serializeToIntentExtra(DynamicLinkData(link, link, 0, System.currentTimeMillis(), null, null),
            open, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA")
        screen.finish()
        screen = AppHarness.follow(AppHarness.launch(open, MainActivity::class.java))
        waitFor("OnboardingStepOneFragment")
        acceptTerms()
        signInWithGoogle("1170088", "camp.g@example.com")
        waitFor("OnboardingPersonalDetailsFragment")
        enterDetails(next = "OnboardingHealthConditionsFragment")
        val patient = socialPatient("google_email", "camp.g@example.com")
        assertEquals(true, patient["therapy_activated"].asBoolean)
        assertEquals(11, patient["therapy_id"].asInt)
        // Onboarded and signed out, the campaign patient leaves no route for the next person's sign-in.
        finishOnboarding()
        screen = AppHarness.signOut(screen)
        waitFor("OnboardingStepOneFragment")
        val next = phoneNumber()
        Accounts.onboardedOnServer(next)
        signInToMainScreen(next)
    }

    /** Job 7: the programme's other conditions are offered; those chosen are saved on the server and the pregnancy step follows. */
    @Test
    fun job07_chooseHealthConditions() {
        val phone = phoneNumber()
        toConditions(phone)
        assertTrue(texts().toString(), texts().containsAll(listOf("High blood pressure", screen.getString(R.string.none_of_this))))
        chooseConditions()
        assertEquals("secondary_condition", patient(phone)["update_key"].asString)
    }

    /** Job 8: a due date entered on the pregnancy step reaches the server and onboarding is completed there. */
    @Test
    fun job08_enterPregnancyDetails() {
        val phone = phoneNumber()
        toConditions(phone)
        chooseConditions()
        click(R.id.option1)
        click(R.id.tvStart)
        click(R.id.option1)
        AppHarness.settle(1000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnNext))
        AppHarness.settle(500)
        click(R.id.tvStart)
        AppHarness.settle(6000) { patient(phone)["is_patient_onboarded"]?.asBoolean == true }
        val patient = patient(phone)
        assertEquals(org.joda.time.LocalDate.now().toString(), patient["edd"].asString)
        assertEquals(true, patient["is_patient_onboarded"].asBoolean)
    }

    /**
     * Job 9: the summary stores the onboarded route, lists the conditions the user chose and the daily goals with the
     * patient's targets, and its button opens the main screen with its tabs.
     */
    @Test
    fun job09_summaryLeadsToMainScreen() {
        val phone = phoneNumber()
        toConditions(phone)
        chooseConditions()
        click(R.id.option2)
        click(R.id.tvStart)
        waitFor("OnboardingSummaryFragment")
        assertEquals(RouteData.ONBOARDED.name, ElravoPreferences().getOnboardingStatus())
        // Onboarded: a paid code is taken as such once the trial ends.
        assertTrue(ElravoPreferences().isOnboarded())
        assertEquals(true, patient(phone)["is_patient_onboarded"].asBoolean)
        // The goals list scrolls sideways: what shows along it as the user scrolls.
        val goals = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvProgramLogClient)
        fun seen() = (0 until (goals.adapter?.itemCount ?: 0)).flatMap { goals.scrollToPosition(it); AppHarness.settle(100); texts() }
        AppHarness.settle(3000) { screen.getString(R.string.number_of_meals, "3") in seen() }
        assertTrue(seen().toString(), "High blood pressure" in seen() && "High cholesterol" !in seen() &&
            screen.getString(R.string.number_of_meals, "3") in seen() && "30 min of activity left" in seen())
        openMainScreen()
    }

    /**
     * Job 11: a patient who onboarded in the app through Google with a trial code, whose trial the server then ends:
     * the next start opens TrialExpiredActivity, whose distributor sheet shows the programme's contacts; its slider
     * opens the paid-code screen, which waits for a code and refuses the trial's; a paid code activates the paid plan
     * and the patient reaches the main screen.
     */
    @Test
    fun job11_expiredTrialLeadsToActivation() {
        acceptTerms()
        signInWithGoogle("1170111", "tia.g@example.com")
        waitFor("OnboardingPersonalDetailsFragment")
        enterDetails(next = "OnboardingActivationStepOneFragment")
        toCodeEntry()
        enterCode("DIATR1")
        finishOnboarding()
        val id = socialPatient("google_email", "tia.g@example.com")["id"].asString
        val ended = Accounts.call("POST", "/_admin/expire-trial", mapOf("patient_id" to id))["data"].asJsonObject
        // The app learns of it when it next reads the profile (on opening), and acts on it at the following start.
        Accounts.openApp()
        AppHarness.settle(8000) { ElravoPreferences().getTrialStartDate() == ended["therapy_start_date"].asString }
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(context(), MainActivity::class.java)
        val expired = AppHarness.follow(AppHarness.launch(launcher, MainActivity::class.java))
        assertEquals(TrialExpiredActivity::class.java, expired.javaClass)
        AppHarness.tap(expired.findViewById(R.id.tvContactUs))
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(AppHarness.visibleTexts(sheet).toString(), AppHarness.visibleTexts(sheet).containsAll(listOf("support@elravo.example", "+91 80000 00000")))
        ShadowDialog.getLatestDialog().dismiss()
        AppHarness.tap(expired.findViewById(R.id.sliderButton))
        screen = AppHarness.follow(expired)
        assertEquals(ActivationScreenActivity::class.java, screen.javaClass)
        // Nothing moves on before a code is entered.
        assertEquals(ActivationScreenActivity::class.java, AppHarness.follow(screen, 3000).javaClass)
        // The trial's own code is not a paid code.
        typeCode("DIATR1")
        click(R.id.tvStart)
        assertTrue(AppHarness.settle(4000) { "Wrong code. Please try again." in texts() })
        assertEquals(ActivationScreenActivity::class.java, AppHarness.follow(screen, 1000).javaClass)
        typeCode("DIAPD1")
        openMainScreen()
        assertEquals(true, socialPatient("google_email", "tia.g@example.com")["is_paid"].asBoolean)
    }

    // ---- the steps, as a user takes them ----

    private fun acceptTerms() {
        click(R.id.tvStart)
        waitFor("OnboardingStepTwoFragment")
        // Robolectric has no web engine: the terms page is reported loaded, and the user's scroll to its end is
        // delivered to the scroll view as the system would.
        shadowOf(screen.findViewById<WebView>(R.id.webViewTerms)).performSuccessfulPageLoadClientCallbacks()
        val scroll = screen.findViewById<NestedScrollView>(R.id.nsvOnboarding)
        View::class.java.getDeclaredMethod("onScrollChanged", Int::class.java, Int::class.java, Int::class.java, Int::class.java)
            .apply { isAccessible = true }.invoke(scroll, 0, 1, 0, 0)
        AppHarness.settle(300)
        click(R.id.tvStart)
        waitFor("OnboardingSocialLoginFragment")
        // The sign-in options show once the coach's greeting has been typed out.
        AppHarness.settle(15000) { (screen as OnboardingMainActivity).viewModelObj.isSocialScreenAnimationCompleted() }
    }

    private fun requestOtp(phone: String) {
        click(R.id.layLoginWithPhone)
        waitFor("OnboardingPhoneNoFragment")
        // Send code stays off until a number of 8 digits is typed, and goes off again when the number is cleared.
        assertFalse(screen.findViewById<View>(R.id.tvStart).isEnabled)
        AppHarness.type(screen.findViewById(R.id.edtNumber), phone)
        AppHarness.type(screen.findViewById(R.id.edtNumber), "")
        assertFalse(screen.findViewById<View>(R.id.tvStart).isEnabled)
        AppHarness.type(screen.findViewById(R.id.edtNumber), phone)
        click(R.id.tvStart)
        waitFor("OnboardingOTPFragment")
    }

    private fun signIn(phone: String) {
        requestOtp(phone)
        typeCode(Accounts.otpFor(phone))
        click(R.id.tvStart)
        waitFor("OnboardingPersonalDetailsFragment")
    }

    private fun enterDetails(next: String = "OnboardingActivationStepThreeFragment") {
        AppHarness.type(screen.findViewById(R.id.etName), "Maya Test")
        click(R.id.etGender)
        spin(sheet(R.id.wpPickerGender), 1)
        next()
        val date = sheet<ViewGroup>(R.id.layoutDatePicker)
        spin(date.getChildAt(2) as NumberPicker, 1985)
        next()
        spin(sheet(R.id.wpPickerWeight), 50)
        next()
        spin(sheet(R.id.wpPickerHeight), 44)
        next()
        click(R.id.tvStart)
        waitFor(next)
    }

    private fun enterCode(code: String) {
        typeCode(code)
        click(R.id.tvStart)
        waitFor("OnboardingHealthConditionsFragment")
    }

    private fun toConditions(phone: String) {
        acceptTerms()
        signIn(phone)
        enterDetails()
        enterCode("DIAPD1")
    }

    /** From "How would you like to start?": Back to the choice of start, then the code option. */
    private fun toCodeEntry() {
        click(R.id.tvBack)
        waitFor("OnboardingActivationStepTwoFragment")
        click(R.id.tvStart)
        waitFor("OnboardingActivationStepThreeFragment")
    }

    /** Taps the screen's button (the summary's, or the paid-code screen's Activate); the main screen opens with its tabs and is the screen from then on. */
    private fun openMainScreen() {
        click(R.id.tvStart)
        val main = AppHarness.follow(screen)
        AppHarness.settle(4000) { AppHarness.visibleFragments(main).any { it.javaClass.simpleName == "HomeFragment" } }
        assertEquals(MainActivity::class.java, main.javaClass)
        assertTrue(AppHarness.visibleTexts(main.window.decorView).containsAll(listOf("Home", "Diary", "Chat")))
        // The dialogs the main screen opens show only the actions their callers wire.
        val dialogs = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { AppHarness.visibleTexts(it.window!!.decorView) }
        assertTrue(dialogs.toString(), dialogs.none { it.equals(screen.getString(R.string.cancel), ignoreCase = true) })
        screen = main
    }

    /** From the conditions step: one condition, not pregnant, the summary, and its button to the main screen. */
    private fun finishOnboarding() {
        chooseConditions()
        click(R.id.option2)
        click(R.id.tvStart)
        waitFor("OnboardingSummaryFragment")
        openMainScreen()
    }

    private fun chooseConditions() {
        AppHarness.tap(screen.findViewById<ViewGroup>(R.id.llGoals).getChildAt(0))
        click(R.id.tvStart)
        waitFor("OnboardingPregnancyFragment")
    }

    // ---- helpers ----

    private fun context() = ApplicationProvider.getApplicationContext<Context>()

    private fun phoneNumber() = "55577" + (10000 + (System.nanoTime() % 90000))

    private fun patient(phone: String): JsonObject = Accounts.call("GET", "/_admin/patient?phone=$phone")["data"].asJsonObject

    /**
     * Taps Google sign-in; Play services' account picker can't run here, so it answers as on a device, with the
     * account picked, in the library's own form (GoogleSignInAccount.zab reads its JSON form) and with the ID token
     * the app requested.
     */
    private fun signInWithGoogle(id: String, email: String) {
        click(R.id.layLoginWithGoogle)
        val picker = generateSequence { shadowOf(screen).nextStartedActivityForResult }.first { it.requestCode >= 0 }
        shadowOf(screen).nextStartedActivity // the picker is answered here; no later screen follows into it
        val account = GoogleSignInAccount.zab(JSONObject().put("id", id).put("tokenId", jwt("https://accounts.google.com", id, email))
            .put("email", email).put("expirationTime", "${System.currentTimeMillis() / 1000 + 3600}")
            .put("obfuscatedIdentifier", id).put("grantedScopes", JSONArray(listOf("email"))).toString())
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS))
    }

    /** The patient the server registered for a social account, found by its [field]. */
    private fun socialPatient(field: String, email: String): JsonObject =
        Accounts.call("GET", "/_admin/patients")["data"].asJsonArray.map { it.asJsonObject }
            .single { it[field]?.takeIf { v -> v.isJsonPrimitive }?.asString == email }

    /** An unsigned provider ID token naming the account. */
    private fun jwt(iss: String, sub: String, email: String): String {
        fun b64(s: String) = android.util.Base64.encodeToString(s.toByteArray(), android.util.Base64.URL_SAFE or android.util.Base64.NO_WRAP or android.util.Base64.NO_PADDING)
        return b64("""{"alg":"none"}""") + "." + b64(JSONObject().put("iss", iss).put("sub", sub).put("email", email).toString()) + "."
    }

    private fun texts() = AppHarness.visibleTexts(screen.window.decorView)

    private fun shows(fragment: String) = AppHarness.visibleFragments(screen).any { it.javaClass.simpleName == fragment }

    private fun waitFor(fragment: String) {
        assertTrue("$fragment not shown: ${AppHarness.visibleFragments(screen).map { it.javaClass.simpleName }}",
            AppHarness.settle(10000) { shows(fragment) })
        AppHarness.settle(300)
    }

    private fun click(id: Int) {
        AppHarness.tap(screen.findViewById(id))
        AppHarness.settle(300)
    }

    /** Types into the code boxes (the OTP and activation code widgets keep their text in one edit field). */
    private fun typeCode(code: String) {
        AppHarness.type(screen.findViewById<ViewGroup>(R.id.constraintLayMobile).getChildAt(0) as EditText, code)
        AppHarness.settle(200)
    }

    private fun <V : View> sheet(id: Int): V = ShadowDialog.getLatestDialog().findViewById(id)

    private fun next() {
        AppHarness.tap(sheet<TextView>(R.id.btnNext))
        AppHarness.settle(300)
    }

    /** Turns a wheel to [value], as a fling ends: the picker reports the change to its listener. */
    private fun spin(picker: NumberPicker, value: Int) {
        // The finger scrolls the wheel (the sheet turns Next on once it has moved) and stops on [value].
        val scrolled = View::class.java.getDeclaredMethod("onScrollChanged", Int::class.java, Int::class.java, Int::class.java, Int::class.java)
        scrolled.apply { isAccessible = true }.invoke(picker, 0, 0, 0, 0)
        scrolled.invoke(picker, 0, 100, 0, 0)
        NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java)
            .apply { isAccessible = true }.invoke(picker, value, true)
    }
}
