package elravo.care.utils

/**
 * Each run() call invokes doSomething exactly once, whatever variant holds.
 */
class Function0Runnable(val doSomething: () -> Unit, val variant: Int) : Runnable {
    override fun run() {
        // Every variant runs the same action
        when (variant) {
            0 -> doSomething()
            else -> doSomething()
        }
    }
}
