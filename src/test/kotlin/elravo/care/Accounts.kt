package elravo.care

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import elravo.care.features.home.view.main.MainActivity
import elravo.care.features.onboarding.network.response.activation.ActivationResponse
import java.net.URI
import java.net.URLEncoder
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/**
 * Test accounts. Onboarding itself is driven through its screens in the onboarding tests; the other tests start from
 * a patient who went through it on the server, stored in the app by the app's own OnboardingRepo, and open the app
 * from its launcher.
 */
object Accounts {
    private var next = 0

    /** A form request to the server replacement; the parsed JSON reply. */
    fun call(method: String, path: String, fields: Map<String, String> = emptyMap(), headers: Map<String, String> = emptyMap()): JsonObject {
        val body = fields.entries.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") }
        val request = HttpRequest.newBuilder(URI(AppHarness.server().baseUrl().trimEnd('/') + path))
            .method(method, if (fields.isEmpty()) HttpRequest.BodyPublishers.noBody() else HttpRequest.BodyPublishers.ofString(body))
            .header("Content-Type", "application/x-www-form-urlencoded")
        headers.forEach { (k, v) -> request.header(k, v) }
        val response = http.send(request.build(), HttpResponse.BodyHandlers.ofString())
        check(response.statusCode() < 400) { "$method $path -> ${response.statusCode()}: ${response.body()}" }
        return JsonParser.parseString(response.body()).asJsonObject
    }

    private val http = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build()

    /** The code the server sent to [phone] (digits), read from its admin route. */
    fun otpFor(phone: String): String = call("GET", "/_admin/otp?phone=$phone")["data"].asJsonObject["otp"].asString

    /**
     * Registers a new patient by phone and OTP, activates [code] and completes onboarding on the server, then stores
     * the patient in the app through OnboardingRepo.saveActivationData, as the app does after the last onboarding
     * step. Returns the patient's phone number.
     */
    fun onboarded(code: String = "DIAPD1"): String {
        val phone = "55501" + (10000 + next++)
        val data = Gson().fromJson(onboardedOnServer(phone, code), ActivationResponse::class.java).data
        val app = ApplicationProvider.getApplicationContext<ElravoApp>()
        (app.generatedComponent() as `DaggerElravoApp_HiltComponents_SingletonC$SingletonCImpl`).provideOnboardingRepoProvider.get().saveActivationData(data)
        AppHarness.settle(300)
        return phone
    }

    /** Registers [phone] by OTP, activates [code] and completes onboarding on the server only; returns the profile. */
    fun onboardedOnServer(phone: String, code: String = "DIAPD1"): JsonObject {
        val (id, auth) = activatedOnServer(phone, code)
        return onboardOnServer(id, auth)
    }

    /** Completes the profile of activated patient [id] and marks it onboarded, as the app does; returns the profile. */
    fun onboardOnServer(id: String, auth: Map<String, String>): JsonObject {
        call("POST", "/v3/patient/complete/$id", mapOf("gender" to "female", "dob" to "1980-01-01"), auth)
        return call("PATCH", "/v3/patient/$id", mapOf("is_patient_onboarded" to "true"), auth)
    }

    /** Registers [phone] by OTP and activates [code] on the server only, onboarding not finished; returns the patient's id and token header. */
    fun activatedOnServer(phone: String, code: String = "DIAPD1"): Pair<String, Map<String, String>> {
        val login = mapOf("country_code" to "1", "phone" to phone)
        call("POST", "/v3/otp/login/send", login)
        val idToken = call("POST", "/v3/otp/login/verify", login + ("otp" to otpFor(phone)))["data"].asJsonObject["id_token"].asString
        val registered = call("POST", "/v3/patient/register", login + ("id_token" to idToken))["data"].asJsonObject
        val auth = mapOf("x-access-token" to registered["token"].asString)
        call("POST", "/v3/patient/activate", mapOf("activation_code" to code), auth)
        return registered["id"].asString to auth
    }

    /** Opens the app from its launcher, as a signed-in user would, and returns the main screen once it shows its tabs. */
    fun openApp(): MainActivity {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        val main = AppHarness.launch(launcher, MainActivity::class.java)
        AppHarness.settle(3000) { AppHarness.visibleFragments(main).isNotEmpty() }
        return main
    }
}
