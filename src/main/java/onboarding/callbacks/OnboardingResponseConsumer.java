/*
 * Routes RxJava success and error callbacks from onboarding network calls to OnboardingViewModel
 * handlers; the callback id fixed at construction selects the handler. Ids form success and error
 * pairs for login (0, 1), sign-up (2, 3), verify (4, 5), profile (8, 9), route (10, 11) and logout
 * (12, 13). Id 6 handles an update error and id 7 a general request failure.
 */
package onboarding.callbacks;

import io.reactivex.functions.Consumer;

import java.io.IOException;

import retrofit2.Response;

import elravo.care.features.onboarding.view.OnboardingViewModel;

public final class OnboardingResponseConsumer implements Consumer<Object> {
    public final int callbackId;
    public final OnboardingViewModel viewModel;

    public OnboardingResponseConsumer(OnboardingViewModel onboardingViewModel, int i) {
        this.callbackId = i;
        this.viewModel = onboardingViewModel;
    }

    @Override
    public final void accept(Object obj) throws IOException {
        switch (this.callbackId) {
            case 0:
                OnboardingViewModel.handleLoginResponse(this.viewModel, (Response) obj);
                return;
            case 1:
                OnboardingViewModel.handleLoginError(this.viewModel);
                return;
            case 2:
                OnboardingViewModel.handleSignUpResponse(this.viewModel, (Response) obj);
                return;
            case 3:
                OnboardingViewModel.handleSignUpError(this.viewModel);
                return;
            case 4:
                OnboardingViewModel.handleVerifyResponse(this.viewModel, (Response) obj);
                return;
            case 5:
                OnboardingViewModel.handleVerifyError(this.viewModel);
                return;
            case 6:
                OnboardingViewModel.handleUpdateError(this.viewModel);
                return;
            case 7:
                // Only this error path passes the Throwable on, and the cast fails if a Response
                // arrives here.
                OnboardingViewModel.handleRequestFailure(this.viewModel, (Throwable) obj);
                return;
            case 8:
                OnboardingViewModel.handleProfileResponse(this.viewModel, (Response) obj);
                return;
            case 9:
                OnboardingViewModel.handleProfileError(this.viewModel);
                return;
            case 10:
                OnboardingViewModel.handleRouteResponse(this.viewModel, (Response) obj);
                return;
            case 11:
                OnboardingViewModel.handleRouteError(this.viewModel);
                return;
            case 12:
                OnboardingViewModel.handleLogoutResponse(this.viewModel, (Response) obj);
                return;
            // Id 13 ends here, and so does every id above 13 or below 0.
            default:
                OnboardingViewModel.handleLogoutError(this.viewModel);
                return;
        }
    }
}
