package elravo.care.features.onboarding.view.detailedView.activation

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModel
import java.util.Locale
import elravo.care.features.onboarding.repo.OnboardingRepo

/**
 * Reads what the activation scanner saw: a campaign link or a plain activation code.
 */
class OnboardingActivationCodeViewModel(private val repo: OnboardingRepo) : ViewModel() {

    /**
     * The scanned text as the extras the activation screens read, or null when it is neither a
     * campaign link (intent=campaign_activation with a campaign_id) nor a code of six letters or
     * digits. A code is upper-cased, as the typed entry is.
     */
    fun readScannedCode(value: String?): Bundle? {
        val text = value?.trim().orEmpty()
        val uri = Uri.parse(text)
        val result = Bundle()
        if (uri.isHierarchical && uri.getQueryParameter("intent") == "campaign_activation"
            && !uri.getQueryParameter("campaign_id").isNullOrBlank()
        ) {
            result.putBoolean("is_campaign_extra", true)
            result.putString("activation_code_extra", uri.getQueryParameter("campaign_id")!!.trim())
            result.putString("user_code_extra", uri.getQueryParameter("user_code")?.trim() ?: "")
            result.putString("campaign_token_extra", uri.getQueryParameter("token")?.trim() ?: "")
            result.putString("language_id_extra", uri.getQueryParameter("language_id")?.trim() ?: "")
        } else {
            val code = (if (uri.isHierarchical) uri.getQueryParameter("activation_code") else null) ?: text
            if (!code.matches("^[a-zA-Z0-9]{6}$".toRegex())) return null
            result.putString("activation_code_extra", code.uppercase(Locale.ENGLISH))
        }
        repo.logEvent("Activation QR Scanned", mapOf("campaign" to result.getBoolean("is_campaign_extra", false)))
        return result
    }
}
