/*
 * Reloads the diary without refetching needlessly: the steps filter still takes priority, an empty
 * templist triggers a database fetch, and otherwise the current filter is reapplied.
 */
package elravo.care.features.diary.view

import java.util.Objects

internal class LoadDiaryDataEventTriggeredAction(
        private val fragment: DiaryFragmentNew,
    ) : () -> Unit {
        override fun invoke() {
            // Throws NullPointerException before any loading if the view model is null.
            Objects.requireNonNull(fragment.viewModel)
            if (fragment.applyStepsFilterOnStart) {
                fragment.filterList[0].isChecked = true
                fragment.setLogFilter()
            } else if (fragment.templist.isEmpty()) {
                fragment.fetchDiaryFromDB()
            } else {
                fragment.setLogFilter()
            }
        }
    }
