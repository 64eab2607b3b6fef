/*
 * Runs one of three profile-screen steps through the Runnable interface, so it can be handed to
 * anything that accepts a Runnable. The constructor resolves the mode into a ProfileNavTasks
 * constant once. run then passes this task, which carries the fragment, to that constant's
 * execute. The steps either wire the profile ViewPager2, ask ProfileNavigationFragment to scroll
 * to the settings page, or hide the activity's theme-change overlay.
 */
package app.profile.async

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import elravo.care.R
import elravo.care.features.home.view.main.MainActivity
import elravo.care.features.settings.ProfileFragmentWithNavGraph
import elravo.care.features.settings.view.ProfileNavigationFragment
import elravo.care.features.settings.view.adapter.ProfileNavigationAdapter
import elravo.care.utils.setGone

class ProfileNavigationTask(
    private val self: ProfileNavigationFragment,
    mode: Int
) : Runnable {

    // The caller picks the step by index; unknown indices hide the theme overlay
    val task: ProfileNavTasks = when (mode) {
        0 -> ProfileNavTasks.EXECUTE_USER_VIEW_UPDATE
        1 -> ProfileNavTasks.EXECUTE_SCROLL_OPERATION
        else -> ProfileNavTasks.EXECUTE_VIEW_HIDE
    }

    override fun run() {
        task.execute(this)
    }

    enum class ProfileNavTasks {
        EXECUTE_SCROLL_OPERATION {
            override fun execute(taskState: ProfileNavigationTask?) {
                ProfileNavigationFragment.scrollToSettingsPage(taskState?.self)
            }

        },
        EXECUTE_USER_VIEW_UPDATE {
            override fun execute(taskState: ProfileNavigationTask?) {
                // This cast sits outside the try below, so a null taskState throws here instead of
                // being ignored.
                this.setupViewPager(taskState as ProfileNavigationTask)
            }

            private fun setupViewPager(self: ProfileNavigationTask) {
                try {
                    val mPagerAdapter =
                        ProfileNavigationAdapter(self.self, self.self)
                    // requireView throws when the fragment has no view yet, and the catch then
                    // turns the whole step into a no-op.
                    val pager = self.self.requireView().findViewById<ViewPager2>(R.id.vpgrProfile)
                    pager.setAdapter(mPagerAdapter)
                    // Keeps up to three pages on each side of the current one built, instead of
                    // creating them only when they come on screen.
                    pager.offscreenPageLimit = 3
                } catch (ex: Exception) {
                    // Failures while setting up the pager are ignored
                }
            }

        },
        EXECUTE_VIEW_HIDE {
            override fun execute(taskState: ProfileNavigationTask?) {
                val mainActivity = taskState?.self?.getActivity() as MainActivity
                val overLayout: ConstraintLayout = mainActivity.findViewById(R.id.layThemeChange)
                overLayout.setGone()
                // Runs only after the overlay has been found and hidden, because any exception
                // above stops this step first.
                ProfileFragmentWithNavGraph.resetNavigateToSettingAfterThemeChange()
            }
        };

        abstract fun execute(taskState: ProfileNavigationTask?)
    }
}
