/*
 * Shows a bottom sheet that signs the user in with either Google or Apple, turns the result into
 * an ID token and an email, and posts them through the shared ProfileViewModel. Google goes
 * through an activity-result launcher and GoogleSignIn, while Apple goes through FirebaseAuth's
 * OAuth provider flow; both paths end in performLogin. A successful backend response leads to an
 * observed profile status, after which the sheet dismisses itself and calls the callback that
 * newInstance stored. Any failure along either path calls resetLoginButtons, which swaps the
 * progress indicators back to buttons, and shows a toast.
 */
package elravo.care.features.settings.view.detailed.profile.bottomsheets

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.OAuthCredential
import com.google.firebase.auth.OAuthProvider
import io.reactivex.disposables.Disposable
import retrofit2.Response
import elravo.care.R
import elravo.care.features.settings.view.detailed.profile.ProfileViewModel
import elravo.care.utils.setGone
import elravo.care.utils.setInvisible
import elravo.care.utils.setVisible
import elravo.care.utils.theming.applyBackgroundTint

@SuppressLint("ViewConstructor")
class SocialLoginBottomSheet : BottomSheetDialogFragment() {

    companion object {
        /**
         * Lives in the companion, so it outlives every instance and is not saved in the arguments
         * bundle; each newInstance call replaces the callback set by the one before.
         */
        private var callback: SocialLoginBottomSheet.ISocialSigninCallback? = null
        fun newInstance(
            callbackArg: SocialLoginBottomSheet.ISocialSigninCallback
        ): SocialLoginBottomSheet {
            setCallback(callbackArg = callbackArg)
            val args = Bundle()
            val fragment = SocialLoginBottomSheet()
            fragment.arguments = args
            return fragment
        }

        private fun setCallback(
            callbackArg: SocialLoginBottomSheet.ISocialSigninCallback
        ) {
            this.callback = callbackArg
        }
    }

    /**
     * Scoped to the hosting activity, so this sheet shares the ProfileViewModel instance that the
     * activity's other fragments use.
     */
    private val viewModelObj: ProfileViewModel by activityViewModels()

    // GoogleSignInClient is used for handling the Google Sign-In process
    private lateinit var mGoogleSignInClient: GoogleSignInClient
    /**
     * Holds only the latest backend subscription, because each performLogin call assigns it again.
     */
    private lateinit var disposable: Disposable

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Setup has to run after the view is inflated, because findCachedView reads this
        // fragment's view; any exception thrown here is caught and ignored.
        try {
            setupLoginButtons()
            view.findViewById<View>(R.id.clParent).applyBackgroundTint(
                R.color.off_white
            )
        } catch (e: Exception) {
            // Catch the exception
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Use the custom bottom sheet theme
        this.setStyle(
            STYLE_NORMAL,
            R.style.ElravoBottomSheetDialogTheme
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The isInitialized check is needed because disposable is only assigned once a login
        // request has been made.
        if (this@SocialLoginBottomSheet::disposable.isInitialized) {
            disposable.dispose()
        }
    }

    private val viewCache: MutableMap<
            Int,
            View
            > = mutableMapOf()

    /**
     * Returns the cached view, or else looks the id up in the fragment's root view and caches it
     * only if found. Before onCreateView, or for an id that is not in the layout, it returns null
     * and caches nothing.
     */
    fun findCachedView(viewId: Int): View? {
        val view = viewCache[viewId]
        if (view == null) {
            this.let {
                it.view?.findViewById<View?>(viewId)?.let {
                    viewCache[viewId] = it
                    return it
                }
            }
        }
        return view
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(
            R.layout.layout_bottom_sheet_login,
            container,
            false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cached views belong to the hierarchy being destroyed; without clearing, a recreated
        // view would get stale references.
        viewCache.clear()
    }

    private lateinit var googleSignInLauncher: ActivityResultLauncher<Intent>

    private fun handleGoogleSignInResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // getResult throws ApiException when the sign-in intent carries a failed status, which
            // sends control to the catch below.
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(result.data)
            try {
                val account = task.getResult(ApiException::class.java)
                // Call the common function with Google login
                performLogin(
                    account?.idToken,
                    account.email,
                    "google"
                )
            } catch (e: ApiException) {
                resetLoginButtons()
                Toast.makeText(requireContext(), getString(R.string.common_error_message),
                    Toast.LENGTH_LONG).show()
            }
        } else {
            resetLoginButtons()
            Toast.makeText(requireContext(), getString(R.string.common_error_message),
                Toast.LENGTH_LONG).show()
        }
    }

    private fun startGoogleSignIn() {
        // Signing out first clears the last chosen Google account, so the next sign-in is not tied
        // to it.
        mGoogleSignInClient.signOut()
        // Hides the button and shows its spinner until resetLoginButtons or a successful login
        // restores it.
        findCachedView(R.id.layLoginWithGoogle)!!.run {
            findViewById<View>(R.id.layoutButton).setInvisible()
            findViewById<View>(R.id.progressUpdate).setVisible()
        }
        val signInIntent: Intent = mGoogleSignInClient.signInIntent
        googleSignInLauncher.launch(signInIntent)
    }

    // Signs in with Apple through Firebase, resuming a pending sign-in if there is one
    private fun startAppleSignIn() {
        findCachedView(R.id.layLoginWithApple)!!.run {
            findViewById<View>(R.id.layoutButton).setInvisible()
            findViewById<View>(R.id.progressUpdate).setVisible()
        }
        val provider = OAuthProvider.newBuilder("apple.com")
        val auth = FirebaseAuth.getInstance()
        // A pending result exists when a provider sign-in started earlier is still running;
        // attaching to it avoids starting a second flow.
        val pending = auth.pendingAuthResult
        if (pending != null) {
            pending.addOnSuccessListener { result ->
                Log.wtf("Apple Login", "checkPending:onSuccess:$result")
                performAppleLogin(result)
            }.addOnFailureListener { e ->
                Log.wtf("Apple Login", "checkPending:onFailure", e)
                onLoginFailed()
            }
        } else {
            auth.startActivityForSignInWithProvider(requireActivity(), provider.build())
                .addOnSuccessListener { result ->
                    Log.wtf("Apple Login", "success: 1")
                    performAppleLogin(result)
                }
                .addOnFailureListener { e ->
                    Log.wtf("Apple Login", "activitySignIn:onFailure", e)
                    onLoginFailed()
                }
        }
    }

    private fun performAppleLogin(result: AuthResult) {
        val credential = result.credential
        // With a null credential the buttons are restored and the generic error is shown.
        if (credential != null) {
            // Assumes the Apple provider returns an OAuthCredential; a missing ID token or email
            // is passed on as an empty string.
            val idToken = (credential as OAuthCredential).idToken ?: ""
            val email = result.user?.email ?: ""
            performLogin(idToken, email, "apple")
        } else {
            onLoginFailed()
        }
    }

    /**
     * Called once after a successful login with the email and the mode string, which is "google"
     * or "apple".
     */
    interface ISocialSigninCallback {
        fun onLogin(
            email: String,
            loginMode: String
        )
    }

    // Common function for handling login with idToken, email, and loginMode
    private fun performLogin(idToken: String?, email: String?, loginMode: String) {
        // Null email or token become empty strings. A delivered Response, successful or not, goes
        // to onLoginResponse, and an error signal from the stream goes to onLoginFailed.
        disposable =
            viewModelObj.postProfileRequest(loginMode, email ?: "", idToken ?: "")
                .subscribe(
                    {
                        onLoginResponse(email, loginMode, it)
                    },
                    {
                        onLoginFailed()
                    }
                )
    }
    internal fun onLoginResponse(
        email: String?,
        loginMode: String,
        it: Response<*>
    ) {
        // After a successful backend login, a Firebase custom token is fetched. Every emission of
        // that LiveData, with the view lifecycle as owner, triggers notifyLoginSuccess whatever its
        // value.
        if (it.isSuccessful) {
            viewModelObj.getProfileStatus(
                email ?: "",
                loginMode,
            ).observe(viewLifecycleOwner) {
                notifyLoginSuccess(email ?: "", loginMode)
            }
        } else {
            resetLoginButtons()
            // The error body is read as text and searched for a fixed message. A body containing
            // "Email already exists with a different user" gives true and the specific toast, and
            // a null body gives null, which falls through to the generic error.
            val passwordError = it.errorBody()?.string()
                ?.contains("Email already exists with a different user")
            if (passwordError == true) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.error_email_exists),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.common_error_message),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }
    /**
     * Shared failure path for both Apple sign-in failures and Rx errors from the backend request.
     */
    private fun onLoginFailed() {
        resetLoginButtons()
        Toast.makeText(
            requireContext(),
            getString(R.string.common_error_message),
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Resets the buttons, dismisses the sheet, then notifies the callback; the callback is still
     * reachable after dismiss because it is held in the companion.
     */
    fun notifyLoginSuccess(email: String, loginMode: String) {
        resetLoginButtons()
        dismiss()
        callback?.onLogin(email, loginMode)
    }

    // Reset UI when there's a failure with login
    private fun resetLoginButtons() {
        // Both buttons are restored whichever one was tapped, since this method does not know
        // which sign-in is running; the !! assumes the view still exists.
        findCachedView(R.id.layLoginWithGoogle)!!.run {
            findViewById<View>(R.id.layoutButton).setVisible()
            findViewById<View>(R.id.progressUpdate).setGone()
        }
        findCachedView(R.id.layLoginWithApple)!!.run {
            findViewById<View>(R.id.layoutButton).setVisible()
            findViewById<View>(R.id.progressUpdate).setGone()
        }
    }

    /**
     * Gives the two included button layouts their icon and title, builds the Google client with an
     * ID-token request for the web client id, registers the result launcher, and wires both
     * clicks.
     */
    private fun setupLoginButtons() {
        // Bind data to views
        findCachedView(R.id.layLoginWithGoogle)!!.run {
            findViewById<ImageView>(R.id.ivIcon).setImageResource(R.drawable.ic_google_login)
            findViewById<TextView>(R.id.tvTitleCTA).text = getString(R.string.lbl_google_title)
        }

        findCachedView(R.id.layLoginWithApple)!!.run {
            findViewById<ImageView>(R.id.ivIcon).setImageResource(R.drawable.ic_apple)
            findViewById<TextView>(R.id.tvTitleCTA).text = getString(R.string.lbl_apple_title)
        }

        // Configure Google Sign-In options
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id)) // This will retrieve the ID token
            .requestEmail()
            .build()

        // Initialize GoogleSignInClient with the options specified by gso
        mGoogleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)
        // The launcher must be registered before the fragment is started; onViewCreated runs early
        // enough for that.
        googleSignInLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                handleGoogleSignInResult(result)
            }
        // The click listeners are set last, so a tap can only reach startGoogleSignIn or
        // startAppleSignIn after mGoogleSignInClient and googleSignInLauncher are initialised.
        findCachedView(R.id.layLoginWithGoogle)!!.apply {
            setOnClickListener {
                startGoogleSignIn()
            }
        }
        findCachedView(R.id.layLoginWithApple)!!.apply {
            setOnClickListener {
                startAppleSignIn()
            }
        }
    }
}
