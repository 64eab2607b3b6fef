/*
 * Hosts the chat screens as fragments in one container and finds each of them by a fixed string
 * tag. Back presses are routed by the fragment shown in chatFragmentContainer. Picker screens
 * clear their pending selections in ChatViewModel before they are popped, and the chat fragment
 * itself ends the activity. handleFragmentAction is shared by back handling and
 * onSaveInstanceState. Saving stores the active fragment under "saved_fragment", and onCreate
 * reads it back to add it again with its tag, while a start with no saved state shows a new chat
 * fragment.
 */
package elravo.care.features.chat.view

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.tbruyelle.rxpermissions2.RxPermissions
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_chat.*
import elravo.care.R
import elravo.care.ElravoApp
import elravo.care.features.chat.view.chat.ChatFragment
import elravo.care.features.chat.view.document.ChatDocumentFragment
import elravo.care.features.chat.view.gallery.ChatGalleryFragment
import elravo.care.features.chat.view.preview.ChatGalleryPreviewFragment
import elravo.care.utils.addFragment
import elravo.care.utils.dpToPx

@AndroidEntryPoint
class ChatActivity : Hilt_ChatActivity<ChatViewModel>() {
    override fun getLayoutId() = R.layout.activity_chat
    private var isClicked = false
    /**
     * Created lazily by viewModels() and scoped to this activity, so the state cleared on back
     * press outlives configuration changes.
     */
    val viewModelObj: ChatViewModel by viewModels()
    /**
     * Assigned in onCreate; because it is lateinit, reading it before then throws.
     */
    private lateinit var rxPermissions: RxPermissions
    /**
     * Fragment recovered from the saved-state bundle in onCreate; null on a fresh start or when
     * nothing was saved under "saved_fragment".
     */
    private var visibleFragment: Fragment? = null


    /**
     * Pushes the container's content down by the pixel value dpToPx gives for 50F while the
     * keyboard is up.
     */
    fun onKeyboardShown() {
        chatFragmentContainer.setPadding(0, dpToPx(this, 50F).toInt(), 0, 0)
    }

    /**
     * Zeroes every side, so any other padding on the container is removed as well.
     */
    fun onKeyboardHidden() {
        chatFragmentContainer.setPadding(0, 0, 0, 0)
    }

    /**
     * The branch is chosen from the fragment actually in chatFragmentContainer, not from the tag
     * lookups. super is never called, so the activity closes only through finish() in
     * handleFragmentAction.
     */
    override fun onBackPressed() {
        val mChatFragment =
            supportFragmentManager.findFragmentByTag("Chat_Fragment") as ChatFragment?
        val mGalleryFragment =
            supportFragmentManager.findFragmentByTag("Chat_Gallery_Fragment") as ChatGalleryFragment?
        val mDocumentFragment =
            supportFragmentManager.findFragmentByTag("Chat_Document_Fragment") as ChatDocumentFragment?
        val mGalleryPreviewFragment =
            supportFragmentManager.findFragmentByTag("Chat_Gallery_Preview_Fragment") as ChatGalleryPreviewFragment?
        val mHistoryRecommendation: Fragment? =
            supportFragmentManager.findFragmentById(R.id.chatFragmentContainer)
        // Type checks run in order and the first match wins; a fragment that matches none of them
        // reaches the else branch.
        when {
            mHistoryRecommendation is ChatFragment -> {
                // true marks a real back press, unlike onUserLeaveHint, which passes false;
                // handleFragmentAction then finishes the activity because the chat fragment is
                // added.
                mChatFragment?.onBackPress(true)
                handleFragmentAction("back_press", null)
            }
            mHistoryRecommendation is ChatGalleryFragment -> {
                // Drops the pending gallery selection first; popBackStackImmediate pops
                // synchronously, so the previous fragment is back in the container when this
                // returns.
                viewModelObj.clearGalleryFiles()
                supportFragmentManager.popBackStackImmediate()
            }
            mHistoryRecommendation is ChatDocumentFragment -> {
                // Same pattern as the gallery case, but clears the pending documents instead.
                viewModelObj.clearDocuments()
                supportFragmentManager.popBackStackImmediate()
            }
            mHistoryRecommendation == null -> {
                // An empty container adds a fresh chat fragment.
                showChatFragment()
            }
            else -> {
                // Any other fragment is handled by handleFragmentAction, which pops it.
                handleFragmentAction("back_press", null)
            }
        }
    }

    /**
     * With saved state, the fragment stored under "saved_fragment" is matched against each tagged
     * fragment to recover its tag before it is added through addFragment. Without saved state, a
     * new chat fragment is added instead.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds RxPermissions to this activity instance, once per creation, including after a
        // configuration change.
        rxPermissions = RxPermissions(this)
        if (savedInstanceState != null) {
            val mChatFragment =
                supportFragmentManager.findFragmentByTag("Chat_Fragment")
            val mGalleryFragment =
                supportFragmentManager.findFragmentByTag("Chat_Gallery_Fragment")
            val mCameraFragment =
                supportFragmentManager.findFragmentByTag("Chat_Camera_Fragment")
            val mDocumentFragment =
                supportFragmentManager.findFragmentByTag("Chat_Document_Fragment")
            val mGalleryPreviewFragment =
                supportFragmentManager.findFragmentByTag("Chat_Gallery_Preview_Fragment")
            val mMediaFragment =
                supportFragmentManager.findFragmentByTag("Chat_Media_Fragment")
            val mFaqFragment = supportFragmentManager.findFragmentByTag("Chat_Faq_Fragment")
            val mFavouritesFragment =
                supportFragmentManager.findFragmentByTag("Chat_Favourites_Fragment")
            val mMediaPreviewFragment =
                supportFragmentManager.findFragmentByTag("Chat_Media_Preview_Fragment")
            val mSearchFragment =
                supportFragmentManager.findFragmentByTag("Chat_Search_Fragment")
            // Resolves the reference written by handleFragmentAction("save_instance"); if nothing
            // was saved it is null and no fragment is added.
            visibleFragment =
                supportFragmentManager.getFragment(savedInstanceState, "saved_fragment")
            // The when compares the fragment against each lookup with equals, and a lookup that
            // found nothing is null, so it cannot match. For example, if the gallery was on top
            // when the state was saved, visibleFragment equals mGalleryFragment and it is added
            // again as "Chat_Gallery_Fragment".
            visibleFragment?.let { it1 ->
                supportFragmentManager.addFragment(
                    it1,
                    when (visibleFragment) {
                        mChatFragment -> {
                            "Chat_Fragment"
                        }
                        mGalleryFragment -> {
                            "Chat_Gallery_Fragment"
                        }
                        mCameraFragment -> {
                            "Chat_Camera_Fragment"
                        }
                        mDocumentFragment -> {
                            "Chat_Document_Fragment"
                        }
                        mGalleryPreviewFragment -> {
                            "Chat_Gallery_Preview_Fragment"
                        }
                        mMediaFragment -> {
                            "Chat_Media_Fragment"
                        }
                        mFaqFragment -> {
                            "Chat_Faq_Fragment"
                        }
                        mFavouritesFragment -> {
                            "Chat_Favourites_Fragment"
                        }
                        mSearchFragment -> {
                            "Chat_Search_Fragment"
                        }
                        mMediaPreviewFragment -> {
                            "Chat_Media_Preview_Fragment"
                        }
                        else -> {
                            ""
                        }
                    },
                )
            }
        } else {
            // A first launch starts with only the chat fragment.
            showChatFragment()
        }
    }

    /**
     * Runs back handling or state saving for whichever tagged fragment is added. Fragments are
     * tested in a fixed order from chat to media preview, and only the first one found added is
     * acted on. action is "back_press" or "save_instance"; any other value, including null, does
     * nothing. outState is only used when saving.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private fun handleFragmentAction(action: String?, outState: Bundle?) {
        val mChatFragment =
            supportFragmentManager.findFragmentByTag("Chat_Fragment")
        val mGalleryFragment =
            supportFragmentManager.findFragmentByTag("Chat_Gallery_Fragment")
        val mCameraFragment =
            supportFragmentManager.findFragmentByTag("Chat_Camera_Fragment")
        val mDocumentFragment =
            supportFragmentManager.findFragmentByTag("Chat_Document_Fragment")
        val mGalleryPreviewFragment =
            supportFragmentManager.findFragmentByTag("Chat_Gallery_Preview_Fragment")
        val mMediaFragment =
            supportFragmentManager.findFragmentByTag("Chat_Media_Fragment")
        val mFaqFragment =
            supportFragmentManager.findFragmentByTag("Chat_Faq_Fragment")
        val mFavouritesFragment =
            supportFragmentManager.findFragmentByTag("Chat_Favourites_Fragment")
        val mMediaPreviewFragment =
            supportFragmentManager.findFragmentByTag("Chat_Media_Preview_Fragment")
        val mSearchFragment =
            supportFragmentManager.findFragmentByTag("Chat_Search_Fragment")

        // Tested first: whenever the chat fragment is added, this branch handles the action and no
        // later branch runs.
        if (mChatFragment?.isAdded == true) {
            when (action) {
                "back_press" -> finish()
                "save_instance" -> {
                    // A null outState skips saving; otherwise putFragment records a reference that
                    // the fragment manager can resolve again in onCreate.
                    outState?.let {
                        supportFragmentManager.putFragment(
                            it,
                            "saved_fragment",
                            mChatFragment,
                        )
                    }
                }
            }
        } else if (mGalleryFragment?.isAdded == true) {
            when (action) {
                "back_press" -> {
                    // Clears the gallery files held in the view model before the pop.
                    viewModelObj.clearGalleryFiles()
                    // Pops only when an entry exists; popBackStack is asynchronous, unlike the
                    // popBackStackImmediate calls in onBackPressed.
                    if (supportFragmentManager.backStackEntryCount > 0) {
                        supportFragmentManager.popBackStack()
                    }
                }
                "save_instance" -> {
                    outState?.let {
                        supportFragmentManager.putFragment(
                            it,
                            "saved_fragment",
                            mGalleryFragment,
                        )
                    }
                }
            }
        } else if (mCameraFragment?.isAdded == true) {
            when (action) {
                "back_press" -> {
                    // Camera photos are cleared from the view model on leaving the camera screen.
                    viewModelObj.clearCameraPhotos()
                    if (supportFragmentManager.backStackEntryCount > 0) {
                        supportFragmentManager.popBackStack()
                    }
                }
                "save_instance" -> {
                    outState?.let {
                        supportFragmentManager.putFragment(
                            it,
                            "saved_fragment",
                            mCameraFragment,
                        )
                    }
                }
            }
        } else if (mDocumentFragment?.isAdded == true) {
            when (action) {
                "back_press" -> {
                    // Pending documents are cleared before the pop.
                    viewModelObj.clearDocuments()
                    if (supportFragmentManager.backStackEntryCount > 0) {
                        supportFragmentManager.popBackStack()
                    }
                }
                "save_instance" -> {
                    outState?.let {
                        supportFragmentManager.putFragment(
                            it,
                            "saved_fragment",
                            mDocumentFragment,
                        )
                    }
                }
            }
        } else if (mGalleryPreviewFragment?.isAdded == true) {
            // The gallery preview, FAQ, favourites and search screens clear no view-model state;
            // they are only popped.
            when (action) {
                "back_press" -> {
                    if (supportFragmentManager.backStackEntryCount > 0) {
                        supportFragmentManager.popBackStack()
                    }
                }
                "save_instance" -> {
                    outState?.let {
                        supportFragmentManager.putFragment(
                            it,
                            "saved_fragment",
                            mGalleryPreviewFragment,
                        )
                    }
                }
            }
        } else if (mMediaFragment?.isAdded == true) {
            when (action) {
                "back_press" -> {
                    // Media files are cleared from the view model before the pop.
                    viewModelObj.clearMediaFiles()
                    if (supportFragmentManager.backStackEntryCount > 0) {
                        supportFragmentManager.popBackStack()
                    }
                }
                "save_instance" -> {
                    outState?.let {
                        supportFragmentManager.putFragment(
                            it,
                            "saved_fragment",
                            mMediaFragment,
                        )
                    }
                }
            }
        } else if (mFaqFragment?.isAdded == true) {
            when (action) {
                "back_press" -> {
                    if (supportFragmentManager.backStackEntryCount > 0) {
                        supportFragmentManager.popBackStack()
                    }
                }
                "save_instance" -> {
                    outState?.let {
                        supportFragmentManager.putFragment(
                            it,
                            "saved_fragment",
                            mFaqFragment,
                        )
                    }
                }
            }
        } else if (mFavouritesFragment?.isAdded == true) {
            when (action) {
                "back_press" -> {
                    if (supportFragmentManager.backStackEntryCount > 0) {
                        supportFragmentManager.popBackStack()
                    }
                }
                "save_instance" -> {
                    outState?.let {
                        supportFragmentManager.putFragment(
                            it,
                            "saved_fragment",
                            mFavouritesFragment,
                        )
                    }
                }
            }
        } else if (mSearchFragment?.isAdded == true) {
            when (action) {
                "back_press" -> {
                    if (supportFragmentManager.backStackEntryCount > 0) {
                        supportFragmentManager.popBackStack()
                    }
                }
                "save_instance" -> {
                    outState?.let {
                        supportFragmentManager.putFragment(
                            it,
                            "saved_fragment",
                            mSearchFragment,
                        )
                    }
                }
            }
        } else if (mMediaPreviewFragment?.isAdded == true) {
            when (action) {
                "back_press" -> {
                    // If the configuration reports landscape, requestedOrientation is set to
                    // SCREEN_ORIENTATION_PORTRAIT and the fullscreen window flag is cleared before
                    // the pop. In portrait, only the pop happens.
                    if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        requestedOrientation =
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    }
                    if (supportFragmentManager.backStackEntryCount > 0) {
                        supportFragmentManager.popBackStack()
                    }
                }
                "save_instance" -> {
                    outState?.let {
                        supportFragmentManager.putFragment(
                            it,
                            "saved_fragment",
                            mMediaPreviewFragment,
                        )
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The app-wide chat-visible flag is true only between onResume and onPause.
        ElravoApp.setChatScreenVisible(false)
    }

    override fun onResume() {
        super.onResume()
        ElravoApp.setChatScreenVisible(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the active fragment under "saved_fragment" after the framework has saved its own
        // state; onCreate reads it back.
        handleFragmentAction("save_instance", outState)
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Called when the user leaves by choice, for example by pressing Home. The chat fragment
     * receives false here, which tells it apart from the back press in onBackPressed.
     */
    override fun onUserLeaveHint() {
        val mChatFragment =
            supportFragmentManager.findFragmentByTag("Chat_Fragment") as ChatFragment?
        mChatFragment?.onBackPress(false)
        super.onUserLeaveHint()
    }

    /**
     * Adds a ChatFragment built with a null argument under "Chat_Fragment", the tag every lookup
     * in this class uses.
     */
    private fun showChatFragment() {
        supportFragmentManager.addFragment(
            ChatFragment.newInstance(null),
            "Chat_Fragment",
        )
    }

    companion object {
        private const val TAG = "ChatActivity"
    }
}
