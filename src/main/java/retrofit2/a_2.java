/*
 * Defers delivery of a call outcome to a callback as a Runnable: action 0 casts the payload to a
 * Response, any other code casts it to a Throwable, and each passes it with the callback to the
 * matching static method.
 */
package retrofit2;

public final class a_2 implements Runnable {
    public final int action;

    public a_2(DefaultCallAdapterFactory$ExecutorCallbackCall$1 self, Callback key1, Object key2, int n2) {
        this.action = n2;
        callbackCall = self;
        callback = key1;
        payload = key2;
    }

    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 callbackCall;
    public final Callback callback;
    public final Object payload;

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                DefaultCallAdapterFactory$ExecutorCallbackCall$1.b(this.callbackCall, this.callback, (Response) this.payload);
                break;
            default:
                DefaultCallAdapterFactory$ExecutorCallbackCall$1.a(this.callbackCall, this.callback, (Throwable) this.payload);
                break;
        }
    }
}
