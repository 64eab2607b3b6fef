/*
 * Handles taps on the social-login screen, with the selector choosing the action. Selector 0
 * navigates only when the view model allows login. Selector 1 runs Apple sign-in through Firebase,
 * showing a spinner that blocks repeated taps. Selector 2 starts Google sign-in, and any higher
 * selector handles the terms text.
 */
package elravo.care.features.onboarding_new.view.fragments

import android.view.View
import androidx.navigation.fragment.findNavController
import app.onboarding.listeners.SocialLoginResultListener
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.OAuthProvider
import java.util.Locale
import elravo.care.R
import elravo.care.utils.setInvisible
import elravo.care.utils.setVisible

class SocialLoginClickListener(
    val fragment: OnboardingSocialLoginFragment,
    val selector: Int
) : View.OnClickListener {
    override fun onClick(view: View) {

        when (selector) {
            0 -> {

                val frag = fragment

                if (frag.viewModel.canLogin()) {
                    // The destination is given as a raw resource id.
                    frag.findNavController()
                        .navigate(2131363596, null, null)
                }
            }
            1 -> {

                val frag = fragment

                if (frag.viewModel.canLogin()) {
                    // A sign-in is already in progress while the spinner is shown
                    if (frag.requireView().findViewById<View>(R.id.layLoginWithApple)
                            .findViewById<View>(R.id.progressUpdate).visibility == View.VISIBLE
                    ) {
                        // Returning here prevents a second provider flow from starting over the
                        // one in progress.
                        return
                    }
                    // The button is hidden and the spinner shown before sign-in begins; the
                    // visible spinner is what the check above uses to reject further taps.
                    frag.requireView().findViewById<View>(R.id.layLoginWithApple)
                        .findViewById<View>(R.id.layoutButton).setInvisible()
                    frag.requireView().findViewById<View>(R.id.layLoginWithApple)
                        .findViewById<View>(R.id.progressUpdate).setVisible()

                    // The provider's scopes request the email and name for the account.
                    var provider = OAuthProvider.newBuilder("apple.com")

                    provider.setScopes(listOf("email", "name"))

                    // The device language, such as "en", is passed as the locale so the provider's
                    // sign-in page matches it.
                    provider.addCustomParameter("locale", Locale.getDefault().language)

                    var mAuth = FirebaseAuth.getInstance()

                    // If Firebase still holds a pending sign-in, that result is reused instead of
                    // starting a new flow; listener codes 1 and 2 mark this path, and 3 and 4 mark
                    // a fresh flow.
                    val pending = mAuth.pendingAuthResult
                    if (pending != null) {

                        pending.addOnSuccessListener(
                            SocialLoginResultListener(frag, 1)
                        ).addOnFailureListener(
                            SocialLoginResultListener(frag, 2)
                        )
                    } else {

                        // The fresh flow is started from the host activity, which Firebase uses to
                        // show the provider's sign-in page.
                        mAuth.startActivityForSignInWithProvider(frag.requireActivity(), provider.build())
                            .addOnSuccessListener(
                                SocialLoginResultListener(frag, 3)
                            ).addOnFailureListener(
                                SocialLoginResultListener(frag, 4)
                            )
                    }
                }
            }
            2 -> {

                OnboardingSocialLoginFragment.startGoogleSignIn(fragment)
            }
            else -> {

                OnboardingSocialLoginFragment.onTermsTextClicked(fragment)
            }
        }
    }
}
