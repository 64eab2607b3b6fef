package elravo.care.features.home.view.homefeed.fragments

/** Advances to the next coachmark step once the third coachmark tour finishes. */
internal fun HomeFragment.onThirdCoachMarkCompleted() {
    // Continuing the tour is left entirely to startCoachmarksAfterScroll.
    HomeFragment.startCoachmarksAfterScroll(this)
}
