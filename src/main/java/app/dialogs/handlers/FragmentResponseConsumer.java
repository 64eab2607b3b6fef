/*
 * Receives the outcome of an Rx call for the selected infusion-site fragment. Mode 0 treats the
 * value as a retrofit Response and calls onLogResponse. Any other mode treats it as a Throwable
 * and calls onLogError. Two instances can therefore serve as the success and error consumers of
 * one subscription.
 */
package app.dialogs.handlers;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

import elravo.care.features.diary.view.infusionsite.fragments.InfusionSiteSelectedFragment;

public final class FragmentResponseConsumer implements Consumer{

    public final InfusionSiteSelectedFragment fragment;

    public final int mode;

    public FragmentResponseConsumer(InfusionSiteSelectedFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) {
        switch (mode) {
            case 0: {
                InfusionSiteSelectedFragment.onLogResponse(
                        this.fragment,
                        (Response) o
                );
                break;
            }
            default: {
                InfusionSiteSelectedFragment.onLogError(
                        this.fragment,
                        (Throwable) o
                );
                break;
            }
        }
    }
}
