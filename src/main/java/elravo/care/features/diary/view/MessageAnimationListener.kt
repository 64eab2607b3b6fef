/*
 * Serves as both a view-animation stop listener and a Play Services task completion listener,
 * sharing one integer value. onStop expects a StreaksFragment, and onComplete expects a
 * HomeFragment, which it hands over with the value and task.
 */
package elravo.care.features.diary.view

import android.widget.TextView
import com.github.florent37.viewanimator.AnimationListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import elravo.care.R
import elravo.care.base.BaseFragment
import elravo.care.features.home.view.homefeed.fragments.HomeFragment

class MessageAnimationListener(
    val fragment: BaseFragment<*>,
    val value: Int
) : AnimationListener.Stop, OnCompleteListener<Any> {
    override fun onStop() {
        val f = fragment as StreaksFragment
        // Float division is used, so a value of 55 gives a translationY of 5.0.
        f.requireView().findViewById<TextView>(R.id.tvMsg).translationY = value / 11.0f
    }

    override fun onComplete(task: Task<Any>) { HomeFragment.onGoalTaskComplete(fragment as HomeFragment, value, task) }
}
