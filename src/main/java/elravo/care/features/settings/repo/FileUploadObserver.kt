/*
 * Connects an RxJava upload stream to LiveData. Each emitted upload response writes the server's
 * id and timestamps into the given FileEntity, changing that same instance in place, and then
 * posts it as SUCCESS. An error posts ERROR with the exception message.
 */
package elravo.care.features.settings.repo

import androidx.lifecycle.MutableLiveData

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import elravo.care.features.settings.network.response.UploadDocumentResponse
import elravo.care.features.settings.realm.entity.FileEntity
import elravo.care.utils.Resource
import elravo.care.utils.ResourceState

class FileUploadObserver(
    val resultData: MutableLiveData<Resource<FileEntity>>,
    val fileEntity: FileEntity
) : Observer<Any> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onError(e: Throwable) {
        e.message
        resultData.value = Resource(ResourceState.ERROR, null, e.message)
    }

    override fun onNext(t: Any) {
        // An emission that is not an UploadDocumentResponse throws ClassCastException at this
        // cast.
        t as UploadDocumentResponse
        resultData.value = Resource(ResourceState.SUCCESS, fileEntity.apply {
            trackId = t.data.id
            updatedAt = t.data.updated_at
            createdAt = t.data.created_at
        }, null)
    }

    override fun onComplete() {

    }
}
