package elravo.care.features.home.view.homefeed.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/** Mirrors Fragment.requireActivity().defaultViewModelCreationExtras for shared activity-scoped VMs. */
internal fun Fragment.activityCreationExtras(extrasProducer: (() -> CreationExtras)? = null): CreationExtras =
    extrasProducer?.invoke() ?: requireActivity().defaultViewModelCreationExtras
