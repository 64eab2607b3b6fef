/*
 * Loads the diary: if the steps filter was requested at start, it checks the first filter entry
 * and applies filtering; otherwise it fetches the diary from the database.
 */
package elravo.care.features.diary.view

import java.util.Objects

internal class LoadDiaryDataAction(
        private val fragment: DiaryFragmentNew,
    ) : () -> Unit {
        override fun invoke() {
            Objects.requireNonNull(fragment.viewModel)
            if (fragment.applyStepsFilterOnStart) {
                fragment.filterList[0].isChecked = true
                fragment.setLogFilter()
            } else {
                fragment.fetchDiaryFromDB()
            }
        }
    }
