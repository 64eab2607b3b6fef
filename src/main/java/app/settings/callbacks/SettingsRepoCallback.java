/*
 * Adapts static handlers on a settings repository to RxJava callbacks, serving either as a
 * Consumer or as a Function depending on where it is plugged in. The same kind means different
 * things in each role: accept distinguishes kinds 0 to 3, while apply only separates 0 from the
 * rest.
 */
package app.settings.callbacks;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import retrofit2.Response;

import elravo.care.features.home.data.GetPermissionsResponse;
import elravo.care.features.settings.repo.SettingsRepo;

public final class SettingsRepoCallback implements Consumer, Function {
    public final SettingsRepo repo;
    public final int kind;

    public SettingsRepoCallback(SettingsRepo settingsRepo, int kind) {
        this.kind = kind;
        this.repo = settingsRepo;
    }

    /**
     * Kind 0 takes a settings Response, 1 a questionnaire error Throwable, and 2 and every other
     * value a GetPermissionsResponse sent to the synced or the sync handler respectively.
     */
    @Override // io.reactivex.functions.Consumer
    public void accept(Object value) {
        switch (this.kind) {
            case 0:
                SettingsRepo.onSettingsResponse(this.repo, (Response) value);
                return;
            case 1:
                SettingsRepo.onQuestionnaireError(this.repo, (Throwable) value);
                return;
            case 2:
                SettingsRepo.onPermissionsSynced(this.repo, (GetPermissionsResponse) value);
                return;
            default:
                SettingsRepo.syncPermissions(this.repo, (GetPermissionsResponse) value);
                return;
        }
    }

    /**
     * apply passes the Response to a handler and then returns the same object, so the stream's
     * value is unchanged; e.g. kind 0 lets onCompleteDataResponse see a response and then passes
     * it downstream.
     */
    @Override // io.reactivex.functions.Function
    public Object apply(Object value) {
        switch (this.kind) {
            case 0:
                SettingsRepo settingsRepo = this.repo;
                Response response = (Response) value;
                SettingsRepo.onCompleteDataResponse(settingsRepo, response);
                return response;
            default:
                SettingsRepo settingsRepo2 = this.repo;
                Response response2 = (Response) value;
                SettingsRepo.onActivationResponse(settingsRepo2, response2);
                return response2;
        }
    }
}
