/*
 * Callable that asks the hosting MainActivity to show coach marks; it throws if the fragment has
 * no activity or another activity type.
 */
package elravo.care.features.diary.view

import elravo.care.features.home.view.main.MainActivity

    internal class FinishCoachMarkAction(
        private val fragment: DiaryFragmentNew,
    ) : () -> Unit {
        override fun invoke() {
            (fragment.activity as MainActivity).showCoachmarks(true)
        }
    }
