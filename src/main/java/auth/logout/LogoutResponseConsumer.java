/*
 * Consumes a logout HTTP response and logs at error level when the status is 2xx; any other status
 * is ignored.
 */
package auth.logout;

import android.util.Log;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

public final class LogoutResponseConsumer implements Consumer<Response<Void>> {
    /**
     * It holds no state, so one instance is shared.
     */
    public static final LogoutResponseConsumer INSTANCE = new LogoutResponseConsumer();

    private LogoutResponseConsumer() {
    }

    @Override
    public final void accept(Response<Void> response) {
        if (response.isSuccessful()) {
            Log.e("LOGOUT", "SUCCESS");
        }
    }
}
