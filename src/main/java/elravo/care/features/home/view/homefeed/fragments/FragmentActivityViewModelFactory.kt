package elravo.care.features.home.view.homefeed.fragments

import androidx.fragment.app.Fragment

/** Mirrors Fragment.requireActivity().defaultViewModelProviderFactory for shared activity-scoped VMs. */
internal fun Fragment.activityViewModelFactory() = requireActivity().defaultViewModelProviderFactory
