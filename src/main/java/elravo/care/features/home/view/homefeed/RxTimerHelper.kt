/*
 * One class fills three RxJava roles. As a Function, it maps each Long tick to a new Observable
 * that emits true once and completes. As a Consumer, it drops errors silently. The companion
 * exposes a separate instance for each role.
 */
package elravo.care.features.home.view.homefeed

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class RxTimerHelper :
    ObservableOnSubscribe<Boolean>,
    Consumer<Throwable>,
    Function<Long, Observable<Boolean>> {

    override fun apply(t: Long): Observable<Boolean> {
        return Observable.create(subscriber)
    }

    override fun subscribe(emitter: ObservableEmitter<Boolean>) {
        emitter.onNext(true)
        emitter.onComplete()
    }

    override fun accept(error: Throwable) {
        // Errors are ignored.
    }

    companion object {
        val subscriber = RxTimerHelper()
        val errorConsumer = RxTimerHelper()
        val tickMapper = RxTimerHelper()
    }
}
