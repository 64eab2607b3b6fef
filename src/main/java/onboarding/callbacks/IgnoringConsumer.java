/*
 * Consumer that accepts a value and discards it; responseIgnorer takes Retrofit responses and
 * errorIgnorer takes throwables.
 */
package onboarding.callbacks;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

public final class IgnoringConsumer<T> implements Consumer<T> {
    public static final IgnoringConsumer responseIgnorer = new IgnoringConsumer(0);
    public static final IgnoringConsumer errorIgnorer = new IgnoringConsumer(1);
    public final int mode;

    public IgnoringConsumer(int i) {
        this.mode = i;
    }

    @Override
    public final void accept(T t) {
        // The cast is the only work done, so a value of the wrong type for the mode throws
        // ClassCastException instead of being ignored.
        switch (this.mode) {
            case 0:
                Response response = (Response) t;
                return;
            default:
                Throwable throwable = (Throwable) t;
                return;
        }
    }
}
