/*
 * Turns the outcome of a Realm async transaction or an Rx emission into a Boolean on one
 * MutableLiveData, with callbackId choosing both the value and whether it is set directly or
 * posted.
 */
package app.data.transactions

import androidx.lifecycle.MutableLiveData
import io.reactivex.functions.Consumer
import io.realm.Realm

class LiveDataResultCallback(
    private val liveData: MutableLiveData<Boolean>,
    private val callbackId: Int
) : Realm.Transaction.OnSuccess, Consumer<Any?>,
    Realm.Transaction.OnError {


    override fun onSuccess() {
        // setValue must run on the main thread, so ids 1 to 20, 26 and 27 rely on the success
        // callback arriving there, while the others post.
        when (callbackId) {
            0 -> liveData.postValue(true)
            1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14,
            15, 16, 17, 18, 19, 20, 26, 27 -> liveData.setValue(true)
            else -> liveData.postValue(true)
        }
    }

    override fun onError(error: Throwable) {
        liveData.postValue(false)
    }

    @Throws(Exception::class)
    override fun accept(t: Any?) {
        when (callbackId) {
            21 -> liveData.setValue(true)
            22 -> liveData.setValue(false)
            23 -> liveData.postValue(true)
            24 -> liveData.postValue(false)
            else -> liveData.setValue(false)
        }
    }

}
