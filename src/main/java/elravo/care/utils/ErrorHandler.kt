/*
 * Reads a failed Retrofit response's error body as a MetadataResponse, using the converter
 * registered on the Retrofit instance. It returns null when the response or its error body is
 * null, and lets an IOException from conversion propagate.
 */
package elravo.care.utils

import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit
import elravo.care.features.chat.network.metadata.MetadataResponse

class ErrorHandler (private val retrofit: Retrofit) {
    @Throws(IOException::class)
    fun parseError(response: Response<*>?): Any? {
        var error: Any? = null
        val body: ResponseBody? = response?.errorBody()
        if (body != null) {
            val converter: Converter<ResponseBody, MetadataResponse> = retrofit.responseBodyConverter<MetadataResponse>(MetadataResponse::class.java, arrayOfNulls<Annotation>(0))
            error = converter.convert(body)
        }
        return error
    }
}
