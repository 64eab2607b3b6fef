/*
 * Each branch only casts the emitted value to Boolean and names the ChatRepo companion without
 * calling anything on it, so no state changes. A null or non-Boolean value throws.
 */
package app.chat.callbacks

import androidx.lifecycle.Observer
import elravo.care.features.chat.repo.ChatRepo

/**
 * Boolean observers that only read the value; [kind] picks the branch.
 */
public class BooleanFlagObserver(val kind: Int) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> { o as Boolean; ChatRepo.Companion }
            1 -> { o as Boolean; ChatRepo.Companion }
            2 -> { o as Boolean; ChatRepo.Companion }
            else -> { o as Boolean; ChatRepo.Companion }
        }
    }

    /**
     * Four shared instances, one per kind, which callers can reuse instead of allocating new ones.
     */
    companion object {
        public val NOOP_0: BooleanFlagObserver = BooleanFlagObserver(0)
        public val NOOP_1: BooleanFlagObserver = BooleanFlagObserver(1)
        public val NOOP_2: BooleanFlagObserver = BooleanFlagObserver(2)
        public val NOOP_3: BooleanFlagObserver = BooleanFlagObserver(3)
    }
}
