/*
 * Shows the login-and-security screen: a title, back, sign-out and delete-account buttons, and an
 * HTML message whose links are rewired in place. Each button gets a SecurityClickListener with its
 * own index. That listener and AccountDialogListener reach back into this activity for
 * viewModelObj, pref and logout. In onCreate the message is parsed from HTML, every URLSpan is
 * swapped for a CustomURLSpan over the same range, and the text view is given a link movement
 * method so the new spans receive taps.
 */
package elravo.care.features.settings.view.detailed

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import androidx.activity.viewModels
import kotlinx.android.synthetic.main.layout_login_security.*
import elravo.care.R
import elravo.care.features.onboarding_new.view.bottomsheets.BottomSheetPrivacyPolicyTNC
import elravo.care.features.onboarding_new.view.fragments.OnboardingPhoneNoFragment
import elravo.care.features.settings.view.SettingsViewModel

class LoginSecurityActivity : Hilt_LoginSecurityActivity<SettingsViewModel>() {

    private val TAG = LoginSecurityActivity::class.java.simpleName
    override fun getLayoutId() = R.layout.layout_login_security
    /**
     * Public because SecurityClickListener and AccountDialogListener log events and read alarm
     * entities through it.
     */
    val viewModelObj: SettingsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        tvTitle.text = getString(R.string.str_login_security)
        // Indexes 0, 1 and 2 select back, sign-out and the else branch for delete-account in
        // SecurityClickListener's when.
        ivBack.setOnClickListener(SecurityClickListener(this, 0))
        tvSignOutButton.setOnClickListener(SecurityClickListener(this, 1))
        tvDeleteAccountButton.setOnClickListener(SecurityClickListener(this, 2))
        val htmlAsSpanned =
            Html.fromHtml(
                String.format(resources.getString(R.string.str_delete_account_message_personal_data)), Html.FROM_HTML_MODE_COMPACT,
            )
        tvDeleteAccountMessage.text = htmlAsSpanned
        val strBuilder = SpannableString.valueOf(tvDeleteAccountMessage.text)
        val urlSpans = strBuilder.getSpans(0, strBuilder.length, URLSpan::class.java)
        if (urlSpans != null) {
            for (span in urlSpans) {
                // Start and end are read before removeSpan, since a removed span no longer reports
                // its range.
                val start = strBuilder.getSpanStart(span)
                val end = strBuilder.getSpanEnd(span)
                strBuilder.removeSpan(span)
                val url = span.url.replace("http://", "scheme://")
                strBuilder.setSpan(
                    OnboardingPhoneNoFragment.CustomURLSpan(url, this) {
                        viewModelObj.updateUserSettings("T&C Opened", null)
                        BottomSheetPrivacyPolicyTNC(
                            getString(R.string.title_privacy_policy),
                            "https://documents.app.example/${getString(R.string.str_privacy_policy_url)}",
                        ).show(
                            supportFragmentManager,
                            TAG,
                        )
                    },
                    start, end, 0,
                )
            }
        }
        // Reassigning the edited spannable puts the replacement spans on screen. The transparent
        // highlight hides the tap flash, and without LinkMovementMethod the clickable spans would
        // get no touch events.
        tvDeleteAccountMessage.text = strBuilder
        tvDeleteAccountMessage.highlightColor = Color.TRANSPARENT
        tvDeleteAccountMessage.movementMethod = LinkMovementMethod.getInstance()
    }

    companion object
}
