package builders

/**
 * StringBuilder factory.
 */
object StringBuilders {
    /**
     * A builder that starts with text.
     */
    fun of(text: String): StringBuilder = StringBuilder(text)
}
