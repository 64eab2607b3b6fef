/*
 * RxJava error consumer that accepts a Throwable and takes no further action with it, and all four
 * shared instances behave the same whatever kind they hold.
 */
package app.settings.profile;

import io.reactivex.functions.Consumer;

import elravo.care.features.settings.ProfileFragmentWithNavGraph;

public final class IgnoreProfileErrorConsumer implements Consumer {
    public final int kind;
    public static final IgnoreProfileErrorConsumer ZERO = new IgnoreProfileErrorConsumer(0);
    public static final IgnoreProfileErrorConsumer ONE = new IgnoreProfileErrorConsumer(1);
    public static final IgnoreProfileErrorConsumer TWO = new IgnoreProfileErrorConsumer(2);
    public static final IgnoreProfileErrorConsumer THREE = new IgnoreProfileErrorConsumer(3);

    public IgnoreProfileErrorConsumer(int kind) {
        this.kind = kind;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object throwable) {
        // The switch has only a default branch, so kind never changes the outcome; the cast throws
        // ClassCastException for a non-Throwable value, and reading the fragment's companion
        // instance is the only other step.
        switch (this.kind) {
            default:
                Throwable error = (Throwable) throwable;
                ProfileFragmentWithNavGraph.Companion companion = ProfileFragmentWithNavGraph.INSTANCE;
                return;
        }
    }
}
