/*
 * Starts a social sign-in from a SocialLoginBottomSheet. Mode 0 hands off to the sheet's Google
 * sign-in. Any other mode calls invisible on the button layout and visible on the progress view
 * inside layLoginWithApple, then builds a Firebase OAuth provider for apple.com that asks for
 * email and name. It then either resumes the sign-in Firebase already has pending or starts a new
 * one. SocialLoginCallback instances with codes 2 and 3, or 4 and 5, handle success and failure
 * respectively.
 */
package app.profile

import android.util.Log
import android.view.View
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.OAuthProvider
import java.util.Locale
import elravo.care.R
import elravo.care.features.settings.view.detailed.profile.bottomsheets.SocialLoginBottomSheet
import elravo.care.utils.invisible
import elravo.care.utils.visible

class AppleLoginClickListener(
    val sheet: SocialLoginBottomSheet,
    val mode: Int, // any value other than 0 starts the Apple sign-in

    ) : View.OnClickListener {

    override fun onClick(v: View) {
            when (mode) {
                0 -> SocialLoginBottomSheet.startGoogleSignIn(sheet)
                else -> {
                // requireView throws IllegalStateException if the sheet has no view, so this
                // listener must only fire while the sheet's view exists.
                sheet.requireView().findViewById<View>(R.id.layLoginWithApple)
                    .findViewById<View>(R.id.layoutButton).invisible()
                sheet.requireView().findViewById<View>(R.id.layLoginWithApple)
                    .findViewById<View>(R.id.progressUpdate).visible()
                val provider = OAuthProvider.newBuilder("apple.com")
                provider.setScopes(listOf("email", "name"))
                // The locale parameter is the device's default language code, for example "en"
                // under an English default locale.
                provider.addCustomParameter("locale", Locale.getDefault().language)
                val firebaseAuth = FirebaseAuth.getInstance()
                // pendingAuthResult is non-null while an earlier provider sign-in is still in
                // progress. Reusing it avoids starting a second sign-in flow on top of it.
                val pendingResultTask: Task<AuthResult>? = firebaseAuth.pendingAuthResult
                if (pendingResultTask != null) {
                    // There's something already here! Finish the sign-in for your user.
                    pendingResultTask
                        .addOnSuccessListener(
                            SocialLoginCallback(
                                sheet, 2
                            )
                        )
                        .addOnFailureListener(
                            SocialLoginCallback(
                                sheet,3
                            )
                        )
                } else {
                    // Reached only when Firebase holds no pending result, so a fresh provider
                    // sign-in is started from here.
                    Log.wtf("Apple Login", "pending: null")
                    firebaseAuth
                        .startActivityForSignInWithProvider(sheet.X1(), provider.build())
                        .addOnSuccessListener(
                            SocialLoginCallback(sheet, 4)
                        )
                        .addOnFailureListener(
                            SocialLoginCallback(sheet, 5)
                        )
                }
            }
        }
    }
}
