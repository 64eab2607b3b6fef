package elravo.care.features.onboarding_new.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import elravo.care.R

/**
 * Shows the page that explains how to activate a programme and where the code comes from. Back
 * returns to the activation screen.
 */
class OnboardingActivationInfoActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding_activation_info)
        findViewById<TextView>(R.id.tvTitle).text = getString(R.string.how_to_activate)
        findViewById<TextView>(R.id.tvBack).setOnClickListener { finish() }
        findViewById<WebView>(R.id.webView).apply {
            webViewClient = WebViewClient()
            loadUrl("https://docs.example/" + getString(R.string.activation_info_url))
        }
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, OnboardingActivationInfoActivity::class.java)
    }
}
