/*
 * Shows a bottom-sheet dialog that lists the parent fragment's filterList in a RecyclerView and
 * applies the chosen diary type filter through that fragment. The save button calls setLogFilter
 * and dismisses the dialog. Hiding the sheet runs a callback that either applies the filter or
 * asks the fragment to rebuild its list. The adapter gets the same list and the save button. The
 * button is enabled from the start when any item is already checked.
 */
package elravo.care.features.diary.view.bottomsheets

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import elravo.care.R
import elravo.care.features.diary.view.DiaryFragmentNew
import elravo.care.features.diary.view.adapter.DiaryFilterListAdapter
import elravo.care.utils.findActivity

@SuppressLint("ViewConstructor")
class BottomSheetDiaryTypeFilter(context: Context, parentFragment: DiaryFragmentNew) : FrameLayout(context) {

    private val viewCache = mutableMapOf<Int, View>()
    private lateinit var diaryFilterAdapter: DiaryFilterListAdapter
    private val mBottomSheetDialog = BottomSheetDialog(context)

    init {
        inflate(context, R.layout.bottom_sheet_diary_filter, this)
        mBottomSheetDialog.setContentView(this)
        mBottomSheetDialog.window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.setBackgroundResource(android.R.color.transparent)
        // Lets the list take part in nested scrolling, so it can scroll inside the draggable
        // sheet.
        ViewCompat.setNestedScrollingEnabled(getCachedView(R.id.rvFilter) as RecyclerView, true)

        (parent as? View)?.let { parentView ->
            BottomSheetBehavior.from(parentView).apply {
                // Peek height equals the full screen height: a 2000 px display gives a 2000 px
                // peek.
                val displayMetrics = DisplayMetrics()
                (this@BottomSheetDiaryTypeFilter.context.findActivity() as Activity)
                    .windowManager
                    .defaultDisplay
                    .getMetrics(displayMetrics)
                peekHeight = (displayMetrics.heightPixels * 1.0f).toInt()

                // The callback reads diaryFilterAdapter, which is assigned below. It only runs on
                // later state changes, after construction has set the adapter.
                addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                            // Apply the log filter if items are selected or a filter is already active
                            if (diaryFilterAdapter.filterList.any { it.isChecked }) {
                                parentFragment.setLogFilter()
                            } else if (!parentFragment.isLogFilterApplied) {
                                // With nothing checked and no filter active, the fragment rebuilds
                                // its list instead of applying an empty filter.
                                parentFragment.rebuildFilterList()
                            } else parentFragment.setLogFilter()
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    }
                })
            }
        }
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        diaryFilterAdapter = DiaryFilterListAdapter(
            parentFragment.filterList,
            getCachedView(R.id.btnSaveTime) as TextView
        )
        (getCachedView(R.id.rvFilter) as RecyclerView).layoutManager = layoutManager
        (getCachedView(R.id.rvFilter) as RecyclerView).adapter = diaryFilterAdapter
        (getCachedView(R.id.btnSaveTime) as TextView).setOnClickListener {
            // The filter is applied before the dialog is dismissed.
            parentFragment.setLogFilter()
            mBottomSheetDialog.dismiss()
        }

        // Enables the button and makes it opaque at the first checked item found. With none
        // checked, the button keeps its inflated state.
        for (item in parentFragment.filterList) {
            if (item.isChecked) {
                (getCachedView(R.id.btnSaveTime) as TextView).isEnabled = true
                (getCachedView(R.id.btnSaveTime) as TextView).alpha = 1f
                break
            }
        }

    }

    /**
     * Returns the view for resId and caches only hits. A missing id yields null on every call, and
     * the callers' casts would then throw.
     */
    fun getCachedView(resId: Int): View? {
        var cached = viewCache[resId]
        if (cached == null) {
            cached = findViewById<View>(resId)
            if (cached != null) {
                viewCache[resId] = cached
            } else {
                cached = null
            }
        }

        return cached
    }

    fun show() {
        mBottomSheetDialog.show()
    }
}
