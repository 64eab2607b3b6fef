package elravo.care.features.chat.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.activityViewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.widget.ViewPager2
import com.facebook.shimmer.ShimmerFrameLayout
import dagger.hilt.android.AndroidEntryPoint
import app.chat.messageutils.UiHelpers
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil
import elravo.care.R
import elravo.care.analytics.ElravoAnalytics
import elravo.care.features.chat.adapter.ChatNewAdapter
import elravo.care.features.chat.view.chat.ChatFragment
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.handleException
import elravo.care.utils.setGone
import elravo.care.utils.setInvisible
import elravo.care.utils.setVisible
import elravo.care.utils.theming.applyBackgroundTintFromTheme
import elravo.care.utils.theming.applyImageTint
import elravo.care.widgets.customnavigation.CustomNavControl
import elravo.care.widgets.customnavigation.NavBarItem
import app.callbacks2.MenuToggleClickListener
import kotlin.jvm.internal.Ref
import app.callbacks.ClickDispatchListener

/**
 * Main container fragment for the health coach chat and Carey tabs.
 * Handles navigation, search, tab bar, and UI state for multi-tab chat experience.
 */
@AndroidEntryPoint
class ChatNewMainFragment :
    Hilt_ChatNewMainFragment<ChatViewModel>(),
    CustomNavControl.IOnNavigationItemSelectedListener {
    private val viewModelObj: ChatViewModel by activityViewModels()
    /**
     * Holds the last pager position seen and starts at 0, the health coach page.
     */
    private var lastMenusSelected = 0
    private var chatNewAdapter: ChatNewAdapter? = null
    var search = true
        private set

    companion object {
        const val FIRST_TAB = 0

        /** Clears the search and goes back to the chat list (ClickDispatchListener 3). */
        fun clearSearchAndGoBack(fragment: ChatNewMainFragment) = with(fragment) {
            // search must be false before the field is cleared. The clearing fires onTextChanged,
            // which then only re-arms search instead of copying the empty text into the Carey
            // search.
            search = false
            requireView().findViewById<EditText>(R.id.searchMain).setText("")
            // Sent through LocalBroadcastManager, so only receivers registered in this app process
            // get "BACK".
            LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(Intent("BACK"))
        }
    }

    /** Provides the layout resource ID for this fragment's view */
    override fun getLayoutId(): Int = R.layout.fragment_chat_new_main

    /**
     * Called when the fragment's view is created.
     * Sets up tab bar, search, and navigation listeners.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        UiHelpers.trackEvent("ChatNewMainFragment onViewCreated")
        requireView().findViewById<MotionLayout>(R.id.clChatHeaderMenu).setTransitionListener(
            object : MotionLayout.TransitionListener {
                override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
                    changeType()
                }

                override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
                    UiHelpers.trackEvent("ChatNewMainFragment setMotionLayoutListener onTransitionStarted")
                    // toInt() truncates, so for a fractional value anything strictly between -1
                    // and 1 takes the first branch.
                    if (requireView().findViewById<MotionLayout>(R.id.clChatHeaderMenu).progress.toInt() == 0) {
                        requireView().findViewById<ImageView>(R.id.backMain).setImageResource(R.drawable.ic_chat_back_light)
                    } else {
                        requireView().findViewById<ImageView>(R.id.backMain).setImageResource(R.drawable.ic_chat_back_dark)
                    }
                }

                override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                    UiHelpers.trackEvent("ChatNewMainFragment setMotionLayoutListener onTransitionCompleted")
                }

                override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {
                    UiHelpers.trackEvent("ChatNewMainFragment setMotionLayoutListener onTransitionTrigger")
                }
            },
        )
        requireView().findViewById<ImageView>(R.id.backMain).setOnClickListener(ClickDispatchListener(this, 3))

        requireView().findViewById<EditText>(R.id.searchMain).setOnEditorActionListener { _, id, _ ->
            if (id == EditorInfo.IME_ACTION_SEARCH) {
                requireView().findViewById<MotionLayout>(R.id.clChatHeaderMenu).transitionToStart()
                UIUtil.hideKeyboard(requireActivity())
                // Returning true consumes the search action so the keyboard's default handling
                // does not run. Any other action is passed on.
                return@setOnEditorActionListener true
            }
            false
        }
        // initTabsAndShimmer is a property initialised during construction, so it is already set
        // here; posting defers tab and pager setup until after this call returns.
        view.post(initTabsAndShimmer)
        requireView().findViewById<ImageView>(R.id.backMain).applyImageTint(null)
        requireView().findViewById<ImageView>(R.id.imvChatSelectedMenu).applyImageTint(null)
        requireView().findViewById<ImageButton>(R.id.fabSendMsg).applyBackgroundTintFromTheme()
    }

    /**
     * Handles motion layout transition for search and header UI.
     */
    private fun changeType() {
        UiHelpers.trackEvent("ChatNewMainFragment setMotionLayoutListener onTransitionChange")
        // Same truncation rule as in the transition-start handler. Only the first branch sets a
        // search background; otherwise it is cleared.
        if (requireView().findViewById<MotionLayout>(R.id.clChatHeaderMenu).progress.toInt() == 0) {
            requireView().findViewById<FrameLayout>(R.id.llsearchMain).setBackgroundResource(R.drawable.bg_chat_search_field)
        } else {
            requireView().findViewById<FrameLayout>(R.id.llsearchMain).background = null
        }
    }

    /**
     * Configures the tab bar with the health coach tab and Carey (if enabled).
     */
    private fun bindTabBar() {
        try {
            // Clearing the old views first keeps a second run from adding the tabs twice.
            view?.findViewById<CustomNavControl>(R.id.tbChat)?.removeAllViews()
            ElravoAnalytics().logDebugEvent("ChatNewMainFragment bindTabBar")
            val listNavBottomBarItem: MutableList<NavBarItem> = ArrayList()

            // Tab 1: Health coach
            listNavBottomBarItem.add(
                NavBarItem(
                    0,
                    getString(R.string.tb_health_coach),
                    "hc.json",
                    -1,
                    -1,
                    -1,
                ),
            )
            // Tab 2: Carey (add only if enabled)
            if (AppFlagsUtil.isScaEnabled()) {
                listNavBottomBarItem.add(
                    NavBarItem(
                        1,
                        getString(R.string.tb_carey),
                        "carey.json",
                        -1,
                        -1,
                        -1,
                    ),
                )
            }
            view?.findViewById<CustomNavControl>(R.id.tbChat)?.let {
                CustomNavControl.initItems(
                    it,
                    ArrayList(listNavBottomBarItem),
                    CustomNavControl.ItemLayoutType.HORIZONTAL_ALIGNED,
                    this,
                )
            }
            // Health coach (id 0) is always the tab selected after a rebuild.
            requireView().findViewById<CustomNavControl>(R.id.tbChat).selectItemById(0)
        } catch (ex: Exception) {
            // Errors in tab building go to handleException. Errors in the rest of
            // initTabsAndShimmer are dropped silently.
            handleException(ex)
        }
    }

    /**
     * Shows or hides the menu button based on the current tab.
     */
    private fun handleMenuButtonVisibility(menuId: Int) {
        UiHelpers.trackEvent("ChatNewMainFragment handleMenuButtonVisibility")
        try {
            // The menu button only applies to the health coach tab. Every other id hides it.
            if (menuId == 0) {
                requireView().findViewById<ImageView>(R.id.imvChatSelectedMenu).setVisible()
            } else {
                requireView().findViewById<ImageView>(R.id.imvChatSelectedMenu).setInvisible()
            }
        } catch (ex: Exception) {
            handleException(ex)
        }
    }

    /**
     * Called when the fragment resumes. Sets up text watcher and restores tab selection.
     */
    override fun onResume() {
        super.onResume()
        UiHelpers.trackEvent("ChatNewMainFragment onResume")
        // The watcher is added here and removed in onPause, so it is never attached twice and
        // edits made while paused do not reach Carey.
        view?.findViewById<EditText>(R.id.searchMain)?.addTextChangedListener(textWatcher)
        // Restore last selected tab
        if (lastMenusSelected != requireView().findViewById<ViewPager2>(R.id.vpchat).currentItem) {
            requireView().findViewById<ViewPager2>(R.id.vpchat).setCurrentItem(lastMenusSelected, true)
            lastMenusSelected = requireView().findViewById<ViewPager2>(R.id.vpchat).currentItem // Update lastMenusSelected
            requireView().findViewById<CustomNavControl>(R.id.tbChat)
                .selectItemById(requireView().findViewById<ViewPager2>(R.id.vpchat).currentItem)
            handleMenuButtonVisibility(requireView().findViewById<ViewPager2>(R.id.vpchat).currentItem)
        }
    }

    /**
     * Registers broadcast receiver for diary refresh when fragment starts.
     */
    override fun onStart() {
        super.onStart()
        // Only in-process broadcasts with action "intent_diary_refresh_receiver" reach the
        // receiver.
        LocalBroadcastManager
            .getInstance(requireActivity())
            .registerReceiver(
                diaryRefreshReceiver,
                IntentFilter("intent_diary_refresh_receiver"),
            )
    }

    override fun onStop() {
        LocalBroadcastManager
            .getInstance(requireActivity())
            .unregisterReceiver(diaryRefreshReceiver)
        super.onStop()
    }

    /** Called when the tab selection changes. Updates ViewPager and menu button visibility. */
    override fun onItemSelected(item: NavBarItem) {
        ElravoAnalytics().logDebugEvent("ChatNewMainFragment onNavigationItemSelected")
        requireView().findViewById<ViewPager2>(R.id.vpchat).setCurrentItem(item.menuId, true)
        handleMenuButtonVisibility(item.menuId)
    }

    /** Hides the loading shimmer */
    fun hideShimmer() {
        UiHelpers.trackEvent("ChatNewMainFragment hideShimmer")
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_chat_in_parent).setGone()
    }

    /** Shows the toolbar and collapses the header menu. */
    fun showToolBar() {
        UiHelpers.trackEvent("ChatNewMainFragment showToolBar")
        requireView().findViewById<ViewPager2>(R.id.vpchat).isUserInputEnabled = true
        requireView().findViewById<MotionLayout>(R.id.clChatHeaderMenu).transitionToStart()
        UIUtil.hideKeyboard(requireActivity())
    }

    /** Enables search. */
    fun enableSearch() {
        search = true
    }

    /**
     * Provides access to the chatNewAdapter instance.
     */
    fun getChatNewAdapter(): ChatNewAdapter? = this.chatNewAdapter

    /**
     * Sets the chatNewAdapter instance.
     * @param adapter The new ChatNewAdapter to set
     */
    fun setChatNewAdapter(adapter: ChatNewAdapter?) {
        this.chatNewAdapter = adapter
    }

    /**
     * Hides the menu options dialog if the chat adapter is available.
     */
    internal fun hideMenuOptionsDialog() {
        UiHelpers.trackEvent("ChatNewMainFragment hideMenuOptionsDialog")
        if (chatNewAdapter != null) {
            // Looks up the child tagged "f0" and casts it to ChatFragment. The only check made is
            // that the adapter exists, so that page must already be created.
            val f0 = childFragmentManager.findFragmentByTag("f0") as ChatFragment
            f0.hideMenuOptionsDialog()
        }
    }

    /**
     * Shows the menu options dialog if the chat adapter is available.
     */
    internal fun showMenuOptionsDialog() {
        UiHelpers.trackEvent("ChatNewMainFragment showMenuOptionsDialog")
        if (chatNewAdapter != null) {
            val f0 = childFragmentManager.findFragmentByTag("f0") as ChatFragment
            f0.showMenuOptionsDialog()
        }
    }

    /**
     * Copies the current search text into the Carey tab's search field.
     */
    private fun updateCareySearch() {
        if (chatNewAdapter != null) {
            // Needs the "f1" child to exist, to be a CareyFragment and to have its view created.
            // With Carey disabled there is only one tab.
            val careyFragment = childFragmentManager.findFragmentByTag("f1") as? CareyFragment ?: return
            val searchString = requireView().findViewById<EditText>(R.id.searchMain).text.toString()
            careyFragment.requireView().findViewById<EditText>(R.id.search).setText(searchString)
        }
    }

    /**
     * Called when the fragment's view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        view?.findViewById<EditText>(R.id.searchMain)?.removeTextChangedListener(textWatcher)
    }

    private var textWatcher: TextWatcher =
        object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int,
            ) {
                // no-op
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int,
            ) {
                // While search is true, every edit is mirrored into the Carey tab. A false flag
                // swallows exactly one change and turns search back on.
                if (search) {
                    updateCareySearch()
                } else {
                    enableSearch()
                }
            }

            override fun afterTextChanged(editable: Editable?) {
                // no-op
            }
        }

    private val initTabsAndShimmer =
        Runnable {
            try {
                bindTabBar()
                val shimmerView = requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_chat_in_parent)
                shimmerView.setVisible()
                // Posting again on the tab bar runs pager setup one message later than bindTabBar,
                // so the tab items already exist when onPageSelected starts selecting them by
                // position.
                requireView().findViewById<CustomNavControl>(R.id.tbChat).post {
                    // Sets up the pager, its page callback and the menu toggle
                    try {
                        // The adapter gets the same Carey flag as bindTabBar, so the page count
                        // matches the tab count. Tab ids are used directly as pager positions, so
                        // Health coach is 0 and Carey is 1.
                        setChatNewAdapter(ChatNewAdapter(this, AppFlagsUtil.isScaEnabled()))
                        requireView().findViewById<ViewPager2>(R.id.vpchat).adapter = getChatNewAdapter()
                        requireView().findViewById<ViewPager2>(R.id.vpchat).offscreenPageLimit = 1
                        requireView().findViewById<ViewPager2>(R.id.vpchat).registerOnPageChangeCallback(
                            object : ViewPager2.OnPageChangeCallback() {
                                override fun onPageSelected(position: Int) {
                                    // The equality check skips the tab and menu updates when the
                                    // position already recorded is reported again.
                                    if (lastMenusSelected != position) {
                                        lastMenusSelected = position
                                        requireView().findViewById<CustomNavControl>(R.id.tbChat)
                                            .selectItemById(position)
                                        handleMenuButtonVisibility(position)
                                    }
                                }
                            },
                        )
                        // The shown state lives only in this listener, flips on every tap, and
                        // starts as false again each time this setup runs.
                        requireView().findViewById<ImageView>(R.id.imvChatSelectedMenu)
                            .setOnClickListener(MenuToggleClickListener(Ref.BooleanRef(), this@ChatNewMainFragment))
                    } catch (ex: Exception) {
                        // Pager setup errors are ignored
                    }
                }
            } catch (ex: Exception) {
                // Tab setup errors are ignored
            }
        }

    /**
     * Receives broadcast to refresh chat UI (e.g., after diary update).
     */
    private val diaryRefreshReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(
                context: Context?,
                intent: Intent?,
            ) {
                // The jump to the first tab and page and the toolbar reset happen only while the
                // fragment is added.
                if (isAdded) {
                    // Select the first tab in the navigation bar
                    requireView().findViewById<CustomNavControl>(R.id.tbChat).selectItemById(0)
                    requireView().findViewById<ViewPager2>(R.id.vpchat).setCurrentItem(0, true)
                    showToolBar()
                }
            }
        }
}
