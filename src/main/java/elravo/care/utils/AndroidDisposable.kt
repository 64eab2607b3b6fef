/*
 * Collects RxJava disposables in a CompositeDisposable that is created on first add. clear
 * disposes them all and drops the container, so a later add starts a fresh one.
 */
package elravo.care.utils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class AndroidDisposable {

    private var compositeDisposable: CompositeDisposable? = null

    fun add(disposable: Disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
        }
        compositeDisposable?.add(disposable)
    }

    fun clear(){
        compositeDisposable?.dispose()
        compositeDisposable = null
    }
}
