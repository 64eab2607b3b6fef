package elravo.care.features.home.view

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import elravo.care.R
import elravo.care.features.home.view.homefeed.HomeViewModel
import elravo.care.features.home.view.homefeed.fragments.HomeParentFragment

/**
 * Fragment responsible for displaying the home screen content.
 * It acts as a wrapper that handles navigation to the home parent fragment
 * when the view is created.
 */
@AndroidEntryPoint
class HomeFragmentWithNavGraph : Hilt_HomeFragmentWithNavGraph<HomeViewModel>() {
    private val viewModelObj: HomeViewModel by activityViewModels()

    private var type: String = ""

    /**
     * Returns the layout resource ID for the fragment.
     * This wrapper fragment uses a dedicated layout file.
     */
    override fun getLayoutId(): Int = R.layout.fragment_home_with_nav_wrapper

    /**
     * The home graph's controller lives in this fragment's own nav_host_main, not above it (the
     * wrapper is added by MainActivity with a fragment transaction), so the lookup goes through
     * that host; null while it is not yet created.
     */
    override fun findNavControllerOrNull(): NavController? = try {
        (childFragmentManager.findFragmentById(R.id.nav_host_main) as? NavHostFragment)?.navController
            ?: super.findNavControllerOrNull()
    } catch (e: Exception) {
        null
    }

    /**
     * Safely navigates to the home parent destination if the current
     * destination matches [HomeParentFragment].
     */
    private fun navigateIfHomeParent() {
        try {
            // With no nav controller the cast of a null destination throws, and the attempt ends
            // without navigating.
            val currentDestination =
                findNavControllerOrNull()?.currentDestination as FragmentNavigator.Destination
            if (currentDestination.className == HomeParentFragment::class.java.canonicalName) {
                // Popping the current home parent entry before navigating replaces it with one
                // that carries the type argument, instead of stacking a second copy.
                findNavControllerOrNull()?.popBackStack()
                val bundle = bundleOf(
                    "type" to type,
                )
                findNavControllerOrNull()?.navigate(R.id.home_parent_fragment, bundle, null)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Called immediately after [onCreateView] has returned.
     * Posts a delayed navigation attempt to home after a short delay
     * when a type argument was passed.
     *
     * @param view The view returned by [onCreateView].
     * @param savedInstanceState If non-null, this fragment is being re-created from a previous saved state.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { bundle ->
            if (bundle.containsKey("type")) {
                // A missing or null value leaves type empty, which skips the delayed navigation
                // below.
                type = arguments?.getString("type") ?: ""
            }
        }

        if (type.isNotEmpty()) {
            // Runs 500 ms later on the main looper, and only when a non-empty type was passed in
            // the arguments.
            Handler().postDelayed({ navigateIfHomeParent() }, 500)
        }
    }

    companion object
}
