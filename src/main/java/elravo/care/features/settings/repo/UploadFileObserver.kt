/*
 * Reduces an RxJava upload result to a Boolean in LiveData: an emitted Retrofit Response yields
 * its isSuccessful flag, and any error yields false.
 */
package elravo.care.features.settings.repo

import androidx.lifecycle.MutableLiveData

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import retrofit2.Response

class UploadFileObserver(val resultData: MutableLiveData<Boolean>) : Observer<Any> {

    override fun onSubscribe(d: Disposable) {

    }

    override fun onError(e: Throwable) {
        e.message
        // A stream error reports the same false as a non-2xx response.
        resultData.value = false
    }

    override fun onNext(t: Any) {
        // A Response counts as success only for a 2xx HTTP status.
        t as Response<*>
        resultData.value = t.isSuccessful
    }

    override fun onComplete() {

    }
}
