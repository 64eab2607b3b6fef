package elravo.care.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.callbacks3.TaggedObserver
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that sends only new updates after subscription. <p> This avoids a common problem with events:
 * on configuration change (like rotation) an update can be emitted if the observer is active. This LiveData only calls the
 * observable if there's an explicit call to setValue().
 * <p>
 * Note that only one observer is going to be notified of changes.
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * Set by every setValue and cleared by the first notifyIfPending, so each value reaches at
     * most one observer.
     */
    private val mPending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(
            owner,
            TaggedObserver(
                this, observer, 25
            )
        )
    }

    override fun setValue(t: T?) {
        mPending.set(true)
        super.setValue(t)
    }

    companion object {

        private const val TAG = "SingleLiveEvent"

        @JvmStatic
        fun <T> notifyIfPending(
            liveEvent: SingleLiveEvent<T>,
            observer: Observer<in T>,
            t: T?
        ) {
            // The atomic check-and-clear lets only one caller win. A repeat delivery, as after
            // rotation, finds false and is skipped.
            val currentValue = liveEvent.mPending.compareAndSet(true, false)
            if (currentValue) {
                @Suppress("UNCHECKED_CAST")
                observer.onChanged(t as T)
            }
        }
    }
}
