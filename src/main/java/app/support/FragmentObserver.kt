/*
 * Observes LiveData for one of two fragments, chosen by the constructor used. Kind 0 passes each
 * HomeFeedData value and the flag to HomeFragment. Kind 1 ignores the value, and when the flag is
 * true it finishes the host activity.
 */
package app.support

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import elravo.care.base.BaseFragment
import elravo.care.features.home.data.HomeFeedData
import elravo.care.features.home.view.homefeed.fragments.HomeFragment
import elravo.care.features.settings.view.mchi.fragments.VerificationOTPFragment

/**
 * Kind is set only through the public constructors, which keeps it paired with the matching
 * fragment type so the casts in onChanged hold.
 */
class FragmentObserver private constructor(
    private val kind: Int,
    private val flag: Boolean,
    private val fragment: BaseFragment<*>,
) : Observer<Any?> {

    constructor(fragment: HomeFragment, flag: Boolean) : this(0, flag, fragment)

    constructor(flag: Boolean, fragment: VerificationOTPFragment) : this(1, flag, fragment)

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> HomeFragment.handleHomeFeedData(fragment as HomeFragment, flag, value as HomeFeedData)
            else -> {
                val fragment: Fragment = fragment as VerificationOTPFragment

                // The flag given at construction decides whether the screen closes.
                if (flag) {
                    fragment.requireActivity().finish()
                }
            }
        }
    }
}
