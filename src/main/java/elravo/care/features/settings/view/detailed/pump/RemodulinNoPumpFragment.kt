/*
 * Shown while the user has no pumps. It fetches them when the view is created, on each boolean
 * event and on pull-to-refresh. After a successful fetch it posts a settings event, then through
 * postDelayed500 stops the spinner and observes the user-pump list. When that list holds any pump,
 * it navigates to PumpActivityRemodulin. Pending fetches are held in one AndroidDisposable that is
 * cleared in onDestroy.
 */
package elravo.care.features.settings.view.detailed.pump

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.schedulers.Schedulers
import elravo.care.R
import elravo.care.features.settings.view.SettingsViewModel
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.Event
import elravo.care.utils.postDelayed500
import elravo.care.widgets.lottieSwipeRefresh.SwipeRefreshLayout

/**
 * RemodulinNoPumpFragment
 *
 * Shown while the user has no pumps; fetches the user's pumps from the server
 */
@AndroidEntryPoint
class RemodulinNoPumpFragment : Hilt_RemodulinNoPumpFragment<SettingsViewModel>() {
    private var disposable = AndroidDisposable()
    /**
     * activityViewModels gives this fragment the host activity's SettingsViewModel, so the boolean
     * events and pump list come from that shared instance.
     */
    private val viewModelObj: SettingsViewModel by activityViewModels()

    /**
     * clears disposables
     */
    override fun onDestroy() {
        super.onDestroy()
        disposable.clear()
    }

    /**
     * fetches pumps from server
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tvTitle).text = getString(R.string.no_pump)
        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            requireActivity().finish()
        }
        requireView().findViewById<TextView>(R.id.tvTalkToHC).setOnClickListener { }
        getPumpsFromServer()
        // The view lifecycle owner detaches this observer when the view is destroyed, while the
        // fragment itself may live on.
        getViewModel().getBooleanEvents().observe(viewLifecycleOwner) {
            getPumpsFromServer()
        }
        // Set swipe-to-refresh callback
        requireView().findViewById<SwipeRefreshLayout>(R.id.srlPump).setOnRefreshListener {
            getPumpsFromServer()
        }
    }

    /**
     * SettingsViewModel instance
     */
    override fun getViewModel(): SettingsViewModel = viewModelObj

    /**
     * layout id
     */
    override fun getLayoutId() = R.layout.fragment_acitvity_no_pump_remodulin

    /**
     * Fetching the pumps of the user from server
     */
    private fun getPumpsFromServer() {
        disposable.add(
            getViewModel().fetchUserPumps()
                .subscribeOn(Schedulers.computation())
                .subscribe(
                    {
                        // postValue is used because this callback runs on the computation thread.
                        getViewModel().getSettingsEvents().postValue(Event(true))
                        postDelayed500 {
                            requireView().findViewById<SwipeRefreshLayout>(R.id.srlPump).stopRefreshing()
                            // Earlier observers are removed before a new one is added, so repeated
                            // fetches do not pile up navigation observers on the list.
                            getViewModel().getUserPumpsList().removeObservers(viewLifecycleOwner)
                            getViewModel().getUserPumpsList().observe(viewLifecycleOwner) {
                                // A null or empty list keeps the user on this screen; the first
                                // non-empty emission triggers navigation.
                                if (it?.isNotEmpty() == true) {
                                    val action =
                                        RemodulinNoPumpFragmentDirections.actionPumpRemodulinNoPumpFragmentToPumpActivityRemodulin()
                                    findNavController().navigate(action)
                                }
                            }
                        }
                    },
                    {
                        // A failed fetch ends the pull-to-refresh too; the screen stays as it was.
                        activity?.runOnUiThread { view?.findViewById<SwipeRefreshLayout>(R.id.srlPump)?.stopRefreshing() }
                    },
                ),
        )
    }
}
