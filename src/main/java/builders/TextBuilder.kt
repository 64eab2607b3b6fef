package builders

/**
 * StringBuilder factory for log messages.
 */
object TextBuilder {
    /**
     * A builder that starts with text.
     */
    fun start(text: String): StringBuilder = StringBuilder(text)
}
