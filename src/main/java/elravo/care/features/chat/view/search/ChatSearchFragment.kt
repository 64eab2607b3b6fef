/*
 * Shows a searchable list of the stored chat messages and sends the picked message's id back to
 * the chat screen. On view creation, the companion's extension functions build the adapter and
 * RecyclerView and subscribe to the stored messages. They then tie text changes in etSearch to the
 * adapter's filter. An adapter observer swaps between the result list and an animated empty state.
 * Choosing a result stores its id in the activity-scoped ChatViewModel and navigates back up.
 */
package elravo.care.features.chat.view.search

import elravo.care.R
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.fragment_chat_search.*
import elravo.care.features.chat.data.ChatItemSelectedListener
import elravo.care.features.chat.mapper.toMessageItems
import elravo.care.features.chat.view.ChatViewModel
import elravo.care.utils.RxSearchOperationHelper
import elravo.care.utils.observeLiveData
import elravo.care.utils.postDelayedRun
import elravo.care.utils.setGone
import elravo.care.utils.setVisible

@AndroidEntryPoint
class ChatSearchFragment : Hilt_ChatSearchFragment<ChatViewModel>(), ChatItemSelectedListener {
    override fun getLayoutId() = R.layout.fragment_chat_search
    /**
     * Scoped to the activity, so the chat screen shares this instance and can read the id that
     * setChatSearchId stores before navigateUp.
     */
    val viewModelObj: ChatViewModel by activityViewModels()

    /**
     * Extension functions declared inside the class body can reach the private adapter and
     * mLayoutManager fields.
     */
    companion object {
        private const val defaultIndex = 0
        fun ChatSearchFragment.setAdapter() {
            adapter = ChatSearchAdapter()
        }

        // The observer toggles the empty state and the list whenever the adapter reports a full
        // data change, including changes caused by filtering.
        fun ChatSearchFragment.initSearch() {
            etSearch.postDelayedRun(300L)
            adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    if (adapter.itemCount == 0) {
                        ivNoSearch.setVisible()
                        ivNoSearch.playAnimation()
                        tvNosearch.setVisible()
                        rvSearchChat.setGone()

                        // An empty query shows the search prompt, while a query with no matches
                        // shows the no-results message, so the same empty state covers both cases.
                        if (etSearch.text.isNullOrEmpty()) {
                            tvNosearch.text = getString(R.string.search_messages_hint)
                        } else {
                            tvNosearch.text = getString(R.string.no_search_results)
                        }
                    } else {
                        ivNoSearch.setGone()
                        ivNoSearch.cancelAnimation()
                        tvNosearch.setGone()
                        rvSearchChat.setVisible()
                    }
                }
            })
        }

        // Goes through the adapter's android.widget.Filter, which publishes its results to the
        // adapter later rather than within this call.
        fun ChatSearchFragment.applySearchFilter(text: String) {
            adapter.filter.filter(text)
        }

        // Each distinct text value reruns the filter on the main thread, and repeated identical
        // values are dropped before filtering.
        @SuppressLint("CheckResult")
        fun ChatSearchFragment.handleTextChange() {
            // Search on Text changes
            RxSearchOperationHelper.instance.observeText(etSearch)
                .distinctUntilChanged()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {

                    // Throws if the helper ever emits null.
                    applySearchFilter(it!!)
                }
            etSearch.postDelayedRun(300L)
        }

        // Each LiveData emission replaces the adapter's messages and then reapplies the current
        // query, so new data appears already filtered.
        fun ChatSearchFragment.observeMessagesFromDb(scrollToBottom: Boolean) {
            observeLiveData(
                viewModelObj.observeMessagesFromRealm(),
            ) {
                // A null or empty emission leaves the previous adapter contents in place.
                if (!it.isNullOrEmpty()) {
                    adapter.replaceMessages(it.toMessageItems())
                    applySearchFilter(etSearch.text?.toString().orEmpty())
                }

                // The scroll target is the last item, so with 5 items position becomes 4.
                if (scrollToBottom) {
                    var position = defaultIndex
                    val rvChat = rvSearchChat
                    rvChat.apply {
                        adapter?.let { adapter ->
                            position = adapter.itemCount - 1
                            // The guard skips scrolling when there are no items, where the
                            // position would be -1.
                            if (adapter.itemCount > 0) rvChat.scrollToPosition(position)
                        }
                    }
                }
            }
        }

        fun ChatSearchFragment.setClickListeners() {
            layChatFavouritesBack.setOnClickListener {
                activity?.onBackPressed()
            }
        }

        fun ChatSearchFragment.setRecyclerViewAdapterListener() {
            adapter.setItemSelectedListener(this)
        }

        fun ChatSearchFragment.setUpRecyclerView() {
            mLayoutManager = LinearLayoutManager(context)
            mLayoutManager.orientation = LinearLayoutManager.VERTICAL
            mLayoutManager.isItemPrefetchEnabled = true
            rvSearchChat.adapter = adapter
            rvSearchChat.layoutManager = mLayoutManager
        }
    }

    /**
     * Assigned in setAdapter, which must run before setUpRecyclerView, initSearch and every other
     * access, or the access throws.
     */
    private lateinit var adapter: ChatSearchAdapter
    private lateinit var mLayoutManager: LinearLayoutManager

    override fun onChatItemSelected(
        messageId: String,
        isLeftView: Boolean,
    ) {
        viewModelObj.setChatSearchId(messageId)
        findNavController().navigateUp()
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setClickListeners()
        // The order matters because the adapter must exist before the RecyclerView, listener,
        // observers and search setup use it.
        setAdapter()
        setUpRecyclerView()

        setRecyclerViewAdapterListener()
        observeMessagesFromDb(true)

        initSearch()
        handleTextChange()

        // Empty state until the first search results arrive
        ivNoSearch.setVisible()
        ivNoSearch.playAnimation()
        tvNosearch.setVisible()
        rvSearchChat.setGone()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
