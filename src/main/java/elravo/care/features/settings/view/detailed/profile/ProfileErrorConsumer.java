/*
 * Error consumer that ignores the error value and calls ProfileViewModel.onProfileError on its
 * stored view model.
 */
package elravo.care.features.settings.view.detailed.profile;

import io.reactivex.functions.Consumer;

public final class ProfileErrorConsumer implements Consumer {
    public final ProfileViewModel viewModel;

    public ProfileErrorConsumer(ProfileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object object) {
        ProfileViewModel.onProfileError(viewModel);
    }
}
