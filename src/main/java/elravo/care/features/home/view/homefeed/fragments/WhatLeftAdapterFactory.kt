package elravo.care.features.home.view.homefeed.fragments

import elravo.care.features.settings.view.adapter.ProfileProgressAdapter

/**
 * Creates the Profile Progress adapter backing the "What’s left" card.
 */
internal fun HomeFragment.createWhatLeftAdapter(): ProfileProgressAdapter {
    // Each call returns a fresh adapter, so callers must keep the instance they bind.
    return ProfileProgressAdapter()
}
