/*
 * One callback object handles three result paths of the social-login fragment: activity results
 * from a launched sign-in activity, and success and failure of Play services Tasks. The action
 * code applies only to the Task callbacks.
 */
package app.onboarding.listeners;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthResult;

import elravo.care.features.onboarding_new.view.fragments.OnboardingSocialLoginFragment;

public final class SocialLoginResultListener implements ActivityResultCallback, OnSuccessListener<Object>, OnFailureListener {
    public final int action;
    public final OnboardingSocialLoginFragment fragment;

    public SocialLoginResultListener(OnboardingSocialLoginFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Activity results ignore the action code, so every instance used as an
        // ActivityResultCallback calls onGoogleSignInResult.
        a(obj);
    }

    public final void a(Object obj) {
        OnboardingSocialLoginFragment.onGoogleSignInResult(fragment, (ActivityResult) obj);
    }

    @Override
    public final void onFailure(Exception exc) {
        switch (action) {
            // Only code 2 sends failures to the Google-specific handler; every other code uses the
            // general onLoginFailure.
            case 2:
                OnboardingSocialLoginFragment.onGoogleSignInFailure(fragment, exc);
                return;
            default:
                OnboardingSocialLoginFragment.onLoginFailure(fragment, exc);
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (action) {
            // Code 1 goes to onAppleSignInResult and every other code to onAppleSignInSuccess;
            // both cast the result to AuthResult, so this listener must only be attached to tasks
            // that yield an AuthResult.
            case 1:
                OnboardingSocialLoginFragment.onAppleSignInResult(fragment, (AuthResult) obj);
                return;
            default:
                OnboardingSocialLoginFragment.onAppleSignInSuccess(fragment, (AuthResult) obj);
                return;
        }
    }
}
