package elravo.care.features.home.view.homefeed.fragments

import androidx.fragment.app.Fragment

/** Mirrors Fragment.requireActivity().viewModelStore for shared activity-scoped VMs. */
internal fun Fragment.activityViewModelStore() = requireActivity().viewModelStore
