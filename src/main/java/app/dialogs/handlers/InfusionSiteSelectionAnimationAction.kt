/*
 * Hides the current view, shows the last one and animates it, packaged as an RxJava Action so its
 * run can be invoked from a reactive chain.
 */
package app.dialogs.handlers

import android.animation.AnimatorInflater
import android.animation.ObjectAnimator
import android.view.View
import io.reactivex.functions.Action
import elravo.care.features.diary.view.infusionsite.fragments.InfusionSiteSelectionFragment

class InfusionSiteSelectionAnimationAction(
    private val currentView: View,
    private val lastView: View,
    private val fragment: InfusionSiteSelectionFragment,
    private val colorId: Int
) : Action {

    override fun run() {
        try {
            currentView.visibility = View.INVISIBLE
            lastView.visibility = View.VISIBLE
            val animation: ObjectAnimator =
                AnimatorInflater.loadAnimator(fragment.requireContext(), colorId) as ObjectAnimator
            animation.target = lastView
            // Set after inflation, so 800 ms overrides any duration given in the resource.
            animation.duration = 800
            animation.start()
        } catch (e: Exception) {
        }
    }
}
