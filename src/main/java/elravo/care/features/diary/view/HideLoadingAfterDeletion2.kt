/*
 * Callable that forwards each invocation to the fragment's hideLoading.
 */
package elravo.care.features.diary.view

internal class HideLoadingAfterDeletion2(
        private val fragment: DiaryFragmentNew,
    ) : () -> Unit {
        override fun invoke() = fragment.hideLoading()
    }
