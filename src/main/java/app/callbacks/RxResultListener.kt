package app.callbacks

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.functions.Consumer
import retrofit2.Response

/**
 * Shared Rx consumers and task listeners; [kind] selects the behaviour.
 */
class RxResultListener(
    val kind: Int,
) : Consumer<Any>, OnSuccessListener<Any>, OnFailureListener {

    /**
     * Kind 0 expects a Retrofit Response, and any other value fails at the cast. Unsuccessful
     * responses are not logged. All kinds other than 0 discard the value.
     */
    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                val response = value as Response<*>
                if (response.isSuccessful) {
                    Log.e("LOGOUT", "SUCCESS")
                }
            }
            4 -> { /* response ignored */ }
            else -> { /* error ignored */ }
        }
    }

    /**
     * This logs for every kind, not only successLogger.
     */
    override fun onSuccess(result: Any?) {
        Log.wtf("Fitness", "subscription success")
    }

    /**
     * Only kind 2 logs the failure. Every other kind swallows it without a trace.
     */
    override fun onFailure(e: Exception) {
        when (kind) {
            2 -> Log.wtf("Fitness", "subscribe error: " + e.message)
            else -> { /* failure ignored */ }
        }
    }

    /**
     * Shared instances that hold no state beyond kind, so one object can serve any number of
     * subscriptions or tasks.
     */
    companion object {
        /** Logs a successful logout response. */
        @JvmField
        val logoutResponseHandler: RxResultListener = RxResultListener(0)
        /** Ignores errors. */
        @JvmField
        val silentErrorHandler: RxResultListener = RxResultListener(1)
        /** Logs subscribe failures. */
        @JvmField
        val subscribeErrorLogger: RxResultListener = RxResultListener(2)
        /** Ignores errors and failures. */
        @JvmField
        val defaultErrorHandler: RxResultListener = RxResultListener(3)
        /** Ignores responses. */
        @JvmField
        val responseIgnorer: RxResultListener = RxResultListener(4)
        /** Logs subscription success. */
        @JvmField
        val successLogger: RxResultListener = RxResultListener(5)
    }
}
