// Stand-in for Firebase Auth's FirebaseAuth (com.google.firebase:firebase-auth, not served): provider
// sign-in without a browser. It signs in the account the provider is given as its "login_hint"
// custom parameter, else the account the user enters on the provider's page; with neither it fails as
// a sign-in the user cancelled. Not the real library.
package com.google.firebase.auth;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

public class FirebaseAuth {
    private static FirebaseAuth sInstance;

    private final FirebaseApp app;

    /** The account the user enters on the provider's sign-in page (a browser on a device), or null. */
    private static String providerPageAccount;

    private FirebaseAuth(FirebaseApp app) {
        this.app = app;
    }

    /** Like the library, needs the default FirebaseApp to be initialized. */
    public static synchronized FirebaseAuth getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (sInstance == null || sInstance.app != app) sInstance = new FirebaseAuth(app);
        return sInstance;
    }

    /**
     * The user enters [account] on the provider's sign-in page, which a device opens in its browser, for the next
     * sign-in.
     */
    public static synchronized void enterOnProviderPage(String account) {
        providerPageAccount = account;
    }

    /** A sign-in here finishes within startActivityForSignInWithProvider, so none is ever pending. */
    public Task<AuthResult> getPendingAuthResult() {
        return null;
    }

    public Task<AuthResult> startActivityForSignInWithProvider(Activity activity, FederatedAuthProvider provider) {
        OAuthProvider oauth = (OAuthProvider) provider;
        String account = oauth.getCustomParameters().get("login_hint");
        if (account == null) account = providerPageAccount;
        providerPageAccount = null;
        if (account == null || account.trim().isEmpty()) {
            return Tasks.forException(new FirebaseAuthException("ERROR_WEB_CONTEXT_CANCELED",
                    "The web operation was canceled by the user."));
        }
        FirebaseUser user = new FirebaseUser(oauth.getProviderId(), account.trim(),
                oauth.getScopes().contains("email"));
        OAuthCredential credential = new OAuthCredential(user.idToken(app.getApplicationContext().getPackageName()));
        return Tasks.forResult(new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return user;
            }

            @Override
            public AuthCredential getCredential() {
                return credential;
            }
        });
    }
}
