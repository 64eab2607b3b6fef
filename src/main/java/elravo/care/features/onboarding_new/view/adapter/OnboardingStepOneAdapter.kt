/*
 * Supplies a pager with three child fragments of the same type, each given its page index through
 * its arguments.
 */
package elravo.care.features.onboarding_new.view.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import elravo.care.features.onboarding_new.view.fragments.OnboardingStepOneChildFragment

class OnboardingStepOneAdapter(fragment: Fragment) :
    FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return 3
    }

    override fun createFragment(position: Int): Fragment {
        val bundle = Bundle()
        // The child reads its page, 0 to 2, from the "position" key.
        bundle.putInt("position", position)
        val fragment = OnboardingStepOneChildFragment()
        fragment.arguments = bundle
        return fragment
    }
}
