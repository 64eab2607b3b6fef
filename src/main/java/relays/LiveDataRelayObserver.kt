package relays

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Copies each observed value into target. kind tells the call sites apart.
 */
class LiveDataRelayObserver<T>(
    private val target: MutableLiveData<T>,
    private val kind: Int
) : Observer<T> {
    override fun onChanged(value: T) {
        target.value = value
    }
}
