package elravo.care.features.home.view.homefeed.fragments

import elravo.care.features.home.view.main.MainActivity

/**
 * Asks the hosting [MainActivity] to ensure Health Connect access.
 */
internal suspend fun HomeFragment.ensureHealthConnectAction() {
    // Throws if the fragment is detached or the host activity is not a MainActivity.
    with(requireActivity() as MainActivity) {
        this.ensureHealthConnect()
    }
}
