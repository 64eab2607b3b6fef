/*
 * Forwards a ResourceUrlResponse from an RxJava stream into LiveData, and on error sets the
 * LiveData to null so observers can tell failure apart from a delivered response.
 */
package elravo.care.features.settings.repo

import androidx.lifecycle.MutableLiveData

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import elravo.care.features.settings.network.response.ResourceUrlResponse

class ResourceUrlObserver(val responseData: MutableLiveData<ResourceUrlResponse>) :
    Observer<Any> {
    override fun onComplete() {

    }

    override fun onError(e: Throwable) {
        this.responseData.value = null
    }

    override fun onNext(response: Any) {
        responseData.value = (response as ResourceUrlResponse)
    }

    override fun onSubscribe(d: Disposable) {

    }
}
