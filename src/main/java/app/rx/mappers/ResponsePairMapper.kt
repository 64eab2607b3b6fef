package app.rx.mappers

import io.reactivex.Single
import io.reactivex.functions.Function
import retrofit2.Response

class ResponsePairMapper(
    private val index: Int
) : Function<Any, Any?> {

    /**
     * Pairs each response with the fixed index, e.g. (response, 2).
     */
    override fun apply(value: Any): Any? {
        return Single.just(Pair(value as Response<*>, index))
    }
}
