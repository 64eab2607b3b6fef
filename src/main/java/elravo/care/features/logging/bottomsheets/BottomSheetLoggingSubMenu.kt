/*
 * Builds a second-level logging menu as a custom view hosted in its own BottomSheetDialog, where
 * the user picks one item from a grid and confirms it with Next. Tapping an item only records it
 * in selectedMenu and enables Next. Next then passes the recorded item to the DiaryFragmentNew
 * parent and dismisses the dialog, while Back dismisses it and calls parent.openLoggingSheet().
 * Setup otherwise follows the main sheet, adding an optional title and a six-span grid whose span
 * sizes place three items per row and stretch a trailing partial row.
 */
package elravo.care.features.logging.bottomsheets

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.clevertap.android.sdk.CleverTapAPI
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import elravo.care.R
import elravo.care.features.diary.data.LogMainItem
import elravo.care.features.diary.view.DiaryFragmentNew
import elravo.care.features.onboarding.realm.entity.ClientEntity
import elravo.care.utils.GridSpacingItemDecoration
import elravo.care.utils.findActivity
import elravo.care.utils.getBannerLoggingMedia
import elravo.care.utils.getLogoMedia
import elravo.care.utils.resolveAddress
import elravo.care.utils.setEnabledWithAlpha
import elravo.care.utils.setGone
import elravo.care.utils.theming.applyBackgroundTint
import elravo.care.utils.visible

@SuppressLint("ViewConstructor")
@SuppressWarnings("Unchecked")
class BottomSheetLoggingSubMenu : FrameLayout,
    LoggingSubMenuBottomsheetListAdapter.MainLoggingBottomSheetListClickListener,
    View.OnClickListener {

    private val mBottomSheetDialog: BottomSheetDialog = BottomSheetDialog(context)
    private val parent: DiaryFragmentNew
    private val mClientEntity: ClientEntity
    private lateinit var loggingAdapter: LoggingSubMenuBottomsheetListAdapter
    /**
     * Stays null until an item is tapped. Next does nothing while it is null.
     */
    private var selectedMenu: LogMainItem? = null
    private val selectedTheme: String?

    constructor(
        c: Context,
        logItemList: ArrayList<LogMainItem>,
        parent: DiaryFragmentNew,
        selectedTheme: String?,
        title: String?
    ) : super(c) {
        this.parent = parent
        // Branding below is looked up from this newly constructed ClientEntity, not from one
        // supplied by the caller, so whether a logo shows depends on what getLogoMedia returns for
        // it.
        this.mClientEntity =  ClientEntity()
        this.selectedTheme = selectedTheme
        View.inflate(context, R.layout.view_bs_logging_sub_menu, this)
        mBottomSheetDialog.setContentView(this)
        //used to hide default background
        mBottomSheetDialog.window?.findViewById<View>(R.id.design_bottom_sheet)
            ?.setBackgroundResource(android.R.color.transparent)

        //UI Updates
        val logoMedia = context.getLogoMedia(mClientEntity, selectedTheme)
        val bannerMedia = context.getBannerLoggingMedia(mClientEntity, selectedTheme)

        if (!logoMedia?.path.isNullOrEmpty()) {
            //additional ui Changes
            setGone(findViewById<ImageView>(R.id.imvTopArrow))
            findViewById<CardView>(R.id.clBrandHolder).visible()
            // Unlike the main sheet, this sheet also shows the banner crop view.
            findViewById<View>(R.id.viewBanneLogoCrop).visible()

            //load client logo
            Glide.with(this).load("https://media.example/${logoMedia?.path}")
                .into(findViewById<ImageView>(R.id.ivClientLogo))

            //load banner logo
            if (!bannerMedia?.path.isNullOrEmpty()){
                Glide.with(this).load("https://media.example/${bannerMedia?.path}")
                    .into(findViewById<ImageView>(R.id.ivBranding))
            }
        }
        //ui Updates Ends!

        //Disable Next Button
        setEnabledWithAlpha(findViewById<TextView>(R.id.btnNext), false)
        // Both buttons route to onClick, which tells them apart by comparing against findViewById
        // results. Next starts disabled and is enabled only once an item is tapped.
        findViewById<TextView>(R.id.tvBack).setOnClickListener(this)
        findViewById<TextView>(R.id.btnNext).setOnClickListener(this)

        // Theme based setting
        findViewById<LinearLayout>(R.id.container).applyBackgroundTint(R.color.sub_menu_bottom_sheet_bg)


        // sheet height from 80% of the screen height
        (getParent() as? View)?.let {
            // Must run after setContentView so that getParent() is the dialog's container. The
            // peek height is 80% of the display height.
            BottomSheetBehavior.from(it)
                .apply {
                    DisplayMetrics().apply {
                        (context.findActivity() as Activity).windowManager.defaultDisplay.getMetrics(this)
                    }.also { p ->
                        peekHeight = (p.heightPixels * 0.8f).toInt()
                    }
                }
        }
        // A null title keeps the text already set in the layout.
        title?.let { findViewById<TextView>(R.id.tvTitle).text = it }
        val rvLogList = findViewById<RecyclerView>(R.id.rvLogList)
        // Six spans per row let an item take 2 spans (three per row), 3 spans (two per row) or 6
        // spans (alone on its row).
        rvLogList.layoutManager = GridLayoutManager(context, 6)
        // three items per row; items of a last, partial row share the full width
        (rvLogList.layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val count = logItemList.count()
                val remainingItems = count % 3
                val maximumSpace = 6
                val defaultSpace = 2
                // When the count is a multiple of 3, every item takes 2 spans.
                if (remainingItems == 0) return defaultSpace
                val row = count / 3 + if (remainingItems == 0) 0 else 1
                // Gives the 1-based row for the first two items of each row, and one less for the
                // third item of each row, which still never reaches the last row. With 7 items,
                // positions 0 and 1 give 1, position 2 gives 0, and position 6 gives 3.
                val rowIndex = position / 3 + if ((position + 1) % 3 == 0) 0 else 1
                // Items in the final partial row take 6 spans when alone and 3 spans when two
                // remain. With 7 items the last row is 3, so position 6 gets 6. With 8 items,
                // positions 6 and 7 get 3 each, and every other item gets 2.
                return if (rowIndex == row) if (remainingItems == 1) maximumSpace else 3 else defaultSpace
            }
        }
        rvLogList.addItemDecoration(GridSpacingItemDecoration(context))


        // The adapter receives the dialog along with this view as the listener that is told about
        // taps.
        loggingAdapter = LoggingSubMenuBottomsheetListAdapter(
            logItemList,
            mBottomSheetDialog,
            this
        )
        rvLogList.adapter = loggingAdapter

        //get latest user location
        CleverTapAPI.getDefaultInstance(context)?.location?.let {
            context.resolveAddress(it.latitude, it.longitude)
        }
    }

    /**
     * Replaces any earlier choice, so the latest tap is the one Next sends.
     */
    override fun onItemClick(selectedMenu: LogMainItem) {
        this.selectedMenu = selectedMenu
        setEnabledWithAlpha(findViewById<TextView>(R.id.btnNext), true)
    }

    override fun onClick(v: View?) {
        v?.let {
            if (it == findViewById<TextView>(R.id.tvBack)) {
                mBottomSheetDialog.dismiss()
                // Dismisses this dialog first, then hands control back to the parent.
                parent.openLoggingSheet()
            } else if (it == findViewById<TextView>(R.id.btnNext)) {
                // With no selection, Next leaves the dialog open and does nothing.
                selectedMenu?.let {
                    parent.onLogItemSelected(it)
                    mBottomSheetDialog.dismiss()
                }
            }
        }
    }

    fun show() {
        mBottomSheetDialog.show()
    }
}
