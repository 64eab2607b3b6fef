package callbacks

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Passes each value it observes on to result. kind tells the call sites apart; 0 relays a plain
 * result.
 */
class ResultRelayObserver<T>(
    private val result: MutableLiveData<T>,
    private val kind: Int
) : Observer<T> {
    override fun onChanged(value: T) {
        result.value = value
    }
}
