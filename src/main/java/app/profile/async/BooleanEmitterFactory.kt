/*
 * Supplies Rx pieces that emit a single true: a subscribe source, and a mapper from any Long to an
 * Observable built on that source.
 */
package app.profile.async

import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Function
import elravo.care.features.settings.repo.SettingsRepo

class BooleanEmitterFactory {
    companion object {
        val EMITTER_SOURCE = object : ObservableOnSubscribe<Boolean> {
            override fun subscribe(emitter: ObservableEmitter<Boolean>) {
                emitter.onNext(true)
                emitter.onComplete()
            }
        }

        val LONG_TO_OBSERVABLE = object : Function<Long, Observable<Boolean>> {
            // The Long is ignored, and each call creates a new Observable that emits true and then
            // completes.
            override fun apply(t: Long): Observable<Boolean> = Observable.create(EMITTER_SOURCE)!!
        }

        /**
         * Returns a new holder with no value; the repo is not read.
         */
        fun allProduct(repo: SettingsRepo): MutableLiveData<Any?> = MutableLiveData()
    }
}
