/*
 * Holds two OkHttp interceptors. The first redirects requests to a host named by a system
 * property. The second stamps each request with a URL checksum header and answers a 401 by
 * refreshing the access token and replaying the request. A volatile flag on the auth interceptor,
 * shared by every call through it, lets only one thread run the refresh, and while it is set any
 * outside call to the refresh endpoint gets a local 202. Session expiry is signalled through a
 * local broadcast, and refresh problems are sent as analytics events.
 */
package elravo.care.di

import android.content.Context
import android.content.Intent
import android.util.Base64
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import java.net.HttpURLConnection
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import elravo.care.analytics.ElravoAnalytics
import elravo.care.preferences.ElravoPreferences
import elravo.care.utils.getTodayDateString
import elravo.care.utils.logError

/**
 * Has no state of its own; the provider factories only check that an instance is non-null before
 * using it.
 */
class ApiModule {

    /**
     * Sends every request to the host that the system property "elravo.host" names (for example
     * http://127.0.0.1:8080), keeping its path, when that property is set. It runs after the
     * checksum header is computed, so the server sees the checksum of the original URL.
     */
    object HostInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            // If the property is unset or cannot be parsed as an HTTP URL, the request passes
            // through unchanged. Otherwise only scheme, host and port are replaced, and headers
            // such as the checksum stay as they were.
            val host = System.getProperty("elravo.host")?.toHttpUrlOrNull()
                ?: return chain.proceed(chain.request())
            val url = chain.request().url.newBuilder()
                .scheme(host.scheme).host(host.host).port(host.port).build()
            return chain.proceed(chain.request().newBuilder().url(url).build())
        }
    }

    /**
     * Needs the preferences that hold the current access and refresh tokens, and a context for
     * sending the local broadcast.
     */
    class AuthInterceptor(
        private val pref: ElravoPreferences,
        private val context: Context
    ) : Interceptor {
        /**
         * Set only by the thread that wins the locked check in the 401 branch, and cleared when
         * its refresh and replay end or throw. It is volatile so that threads reading it outside
         * the lock see the change.
         */
        @Volatile
        private var isRefreshingToken: Boolean = false

        override fun intercept(chain: Interceptor.Chain): Response {
            // Kept as a var so that the outer catch builds its 500 response from the latest
            // version of the request.
            var request = chain.request()
            // Any Exception thrown below, including I/O failures from proceed, becomes a synthetic
            // 500 with an empty body instead of reaching the caller.
            return try {
                if (isRefreshingToken) {
                    // While a refresh is running, any call whose URL contains the refresh path, in
                    // any case, gets an empty 202 here and never reaches the network. All other
                    // requests go on as normal.
                    if (request.url.toString().contains("auth/token/refresh", ignoreCase = true)) {
                        return Response.Builder()
                            .code(HttpURLConnection.HTTP_ACCEPTED)
                            .request(request)
                            .protocol(Protocol.HTTP_1_1).message("Accepted").body("".toResponseBody())
                            .build()
                    }
                }

                // The checksum is the Base64 of the full URL, so it has to be computed again
                // whenever a request is sent.
                request = addChecksumHeader(request)
                var response = chain.proceed(request)

                // A 401 from the refresh endpoint itself means the refresh token was refused. The
                // code signals session timeout and returns that 401 without refreshing again, so a
                // refresh can never trigger another refresh.
                if (response.code == 401 && request.url.toString()
                        .contains("auth/token/refresh", ignoreCase = true)
                ) {
                    val sessionTimeoutIntent = Intent("SESSION_TIMEOUT")
                    var localBroadcastManager: LocalBroadcastManager =
                        LocalBroadcastManager.getInstance(context)
                    localBroadcastManager.sendBroadcast(sessionTimeoutIntent)
                    return response
                }

                // Only a 401 enters the refresh path; every other status goes straight back to the
                // caller.
                if (response.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    // A refresh is already running, so the caller gets the 401 instead of starting
                    // a second one. The check and the set are one step, so two threads that get a
                    // 401 together cannot both start a refresh.
                    synchronized(this) {
                        if (isRefreshingToken) {
                            return response
                        }
                        isRefreshingToken = true
                    }

                    try {
                        // The first 401 is closed before any new call, so from here on the caller
                        // only ever receives a later response.
                        response.close()

                        // A missing token is sent as an empty string rather than left out, so the
                        // form always has both fields.
                        val body = FormBody.Builder()
                            .add("token", pref.accessToken2 ?: "")
                            .add("refreshtoken", pref.refreshToken2 ?: "")
                            .build()

                        // Built from the original request, so its headers, including any access
                        // token header, carry over; only the URL and the POST body change.
                        val refreshTokenRequest = request.newBuilder()
                            .url("https://api.coach-app.example/v3/auth/token/refresh")
                            .post(body)
                            .build()

                        // chain.proceed passes this request only to the interceptors after this
                        // one, so this method never sees it again, while the host redirect still
                        // applies.
                        val refreshResponse = chain.proceed(addChecksumHeader(refreshTokenRequest))

                        // refresh token rejected: notify that the session timed out; the caller
                        // gets the refresh's 401, as the original one is closed
                        if (refreshResponse.code == 401) {
                            response = refreshResponse
                            val sessionTimeoutIntent = Intent("SESSION_TIMEOUT")
                            var localBroadcastManager: LocalBroadcastManager =
                                LocalBroadcastManager.getInstance(context)
                            localBroadcastManager.sendBroadcast(sessionTimeoutIntent)

                            logRefreshError("session expired", refreshResponse.code)
                        } else if (refreshResponse.code == 200) {
                            // Expects a JSON body whose data object holds token and refreshtoken.
                            // Both are stored and the refresh time is set to today. If parsing or
                            // storing fails, the error is logged and the replay below still runs
                            // with whatever access token is stored.
                            try {
                                val responseString = refreshResponse.body!!.string()
                                val jsonObject = JSONObject(responseString)
                                val resultData = jsonObject.getJSONObject("data")
                                pref.setAccessToken(resultData.getString("token"))
                                pref.setRefreshToken(resultData.getString("refreshtoken"))
                                pref.setLastTokenRefreshTime(getTodayDateString())
                                refreshResponse.close()
                            } catch (ex: Exception) {
                                logRefreshError(
                                    "ex: ${ex.message}, response: ${refreshResponse.body}",
                                    refreshResponse.code
                                )
                                logError(ex)
                            }

                            // Replays the original request with the access token header swapped
                            // for the stored one; removing it first keeps exactly one copy. If no
                            // token is stored, the !! throws and the catch below sends the
                            // original request instead.
                            val newRequest = addChecksumHeader(request)
                                .newBuilder()
                                .removeHeader("x-access-token")
                                .addHeader("x-access-token", pref.accessToken2!!)
                                .build()

                            response = chain.proceed(newRequest)
                        } else {
                            // Any status other than 401 or 200 leaves the stored tokens alone, and
                            // the original request is sent once more as it was.
                            refreshResponse.close()
                            logRefreshError("response: ${refreshResponse.body}", refreshResponse.code)
                            request = addChecksumHeader(request)
                            response = chain.proceed(request)
                        }
                        // Cleared only after the replay returns, so the flag covers both the
                        // refresh and the replay; the catch clears it as well.
                        isRefreshingToken = false
                    } catch (e: Throwable) {
                        // refresh failed: retry the original request
                        isRefreshingToken = false
                        request = addChecksumHeader(request)
                        // If this retry throws too, the outer catch turns the failure into the
                        // synthetic 500.
                        response = chain.proceed(request)
                    }
                }

                // The caller gets the first response, the refresh's 401, or the replayed response,
                // depending on the branch taken.
                response
            } catch (e: Exception) {
                Response.Builder()
                    .code(HttpURLConnection.HTTP_INTERNAL_ERROR)
                    .request(request)
                    .protocol(Protocol.HTTP_1_1).message("Internal Server Error").body("".toResponseBody())
                    .build()
            }
        }

        /**
         * Encodes the URL's bytes as Base64 without line breaks; the URL a/b, for example, yields
         * YS9i. Any earlier checksum header is removed first, so the request always ends up with
         * exactly one.
         */
        private fun addChecksumHeader(request: Request): Request {
            val checkSumString = request.url.toString().toByteArray()
            val encoded = Base64.encodeToString(checkSumString, Base64.NO_WRAP)
            val newRequest = request.newBuilder()
                .removeHeader("x-api-checksum")
                .addHeader("x-api-checksum", encoded)
                .build()
            return newRequest
        }

        /**
         * Sends one analytics event with the message under data and the HTTP code under status
         * code, creating a new tracker object on each call.
         */
        private fun logRefreshError(message: String, code: Int) {
            val props = HashMap<String, Any>()
            props["data"] = message
            props["status code"] = code
            ElravoAnalytics().trackEvent("Refresh Token Error", props, false)
        }
    }
}
