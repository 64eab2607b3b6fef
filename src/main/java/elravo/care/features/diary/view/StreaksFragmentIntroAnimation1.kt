/*
 * A no-argument action that does nothing when invoked.
 */
package elravo.care.features.diary.view

object StreaksFragmentIntroAnimation1 : () -> Unit {
    override fun invoke() {
    }
}
