/*
 * Builds the top-level logging menu as a custom view that inflates its own layout and places
 * itself inside a BottomSheetDialog that it owns. The constructor does all the setup in order:
 * inflate the layout, attach it to the dialog, apply client branding, size the sheet, and then
 * fill a three-column grid from the given list. The adapter reports taps back through onItemClick,
 * which hands the chosen item to the DiaryFragmentNew parent. show() only displays the dialog that
 * the constructor already built.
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
import elravo.care.utils.setGone
import elravo.care.utils.theming.applyBackgroundTint
import elravo.care.utils.visible

@SuppressLint("ViewConstructor")
@SuppressWarnings("Unchecked")
class BottomSheetLoggingMain : FrameLayout,
    MainLoggingBottomsheetListAdapter.MainLoggingBottomSheetListClickListener {

    /**
     * Created from the view's own context before the constructor body runs, so setContentView
     * below can attach this view to it.
     */
    private val mBottomSheetDialog: BottomSheetDialog = BottomSheetDialog(context)
    private lateinit var loggingAdapter: MainLoggingBottomsheetListAdapter
    private val parent: DiaryFragmentNew
    private val mClientEntity: ClientEntity
    private val selectedTheme: String?

    constructor(
        c: Context,
        list: ArrayList<LogMainItem>,
        parent: DiaryFragmentNew,
        clientEntity: ClientEntity,
        selectedTheme: String?
    ) : super(c) {
        this.parent = parent
        this.mClientEntity = clientEntity
        this.selectedTheme = selectedTheme
        // Exceptions from inflating, attaching, branding and tinting are caught and ignored, and
        // construction carries on with sizing and the grid setup below.
        try {
            View.inflate(context, R.layout.view_bs_logging_main, this)
            mBottomSheetDialog.setContentView(this)
            // Clears the background of the dialog's own sheet container, so only the inflated
            // layout's background shows.
            mBottomSheetDialog.window?.findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundResource(android.R.color.transparent)
            val logoMedia = context.getLogoMedia(clientEntity, selectedTheme)
            val bannerMedia = context.getBannerLoggingMedia(clientEntity, selectedTheme)

            // Branding appears only when the logo media has a non-empty path. In that case the top
            // arrow is hidden, the brand card is shown, and the banner loads only if it also has a
            // non-empty path.
            if (!logoMedia?.path.isNullOrEmpty()) {
                //additional ui Changes
                setGone(findViewById<ImageView>(R.id.imvTopArrow))
                findViewById<CardView>(R.id.clBrandHolder).visible()

                //load client logo
                Glide.with(this).load("https://media.example/${logoMedia?.path}")
                    .into(findViewById<ImageView>(R.id.ivClientLogo))

                //load banner logo
                if (!bannerMedia?.path.isNullOrEmpty()){
                    Glide.with(this).load("https://media.example/${bannerMedia?.path}")
                        .into(findViewById<ImageView>(R.id.ivBranding))
                }
            }
            findViewById<LinearLayout>(R.id.container).applyBackgroundTint(R.color.sub_menu_bottom_sheet_bg)
        } catch (e: Exception) {
        }
        // sheet height from 80% of the screen height
        (getParent() as? View)?.let {
            // getParent() is the dialog's container only after setContentView, so this step must
            // follow it. The peek height is 80% of the display height, so a 2000 px display gives
            // 1600 px.
            BottomSheetBehavior.from(it)
                .apply {
                    DisplayMetrics().apply {
                        (context.findActivity() as Activity).windowManager.defaultDisplay.getMetrics(this)
                    }.also { p ->
                        peekHeight = (p.heightPixels * 0.8f).toInt()
                    }
                }
        }
        val rvLogList = findViewById<RecyclerView>(R.id.rvLogList)
        // Three items per row, with spacing added by the decoration.
        rvLogList.layoutManager = GridLayoutManager(context, 3)
        rvLogList.addItemDecoration(GridSpacingItemDecoration(context))

        // The adapter receives the dialog along with this view, which acts as its click listener.
        loggingAdapter = MainLoggingBottomsheetListAdapter(
            list,
            mBottomSheetDialog,
            this
        )

        rvLogList.adapter = loggingAdapter


        //get latest user location
        CleverTapAPI.getDefaultInstance(context)?.location?.let {
            // Runs only when both a CleverTap instance and a location exist. The value returned by
            // resolveAddress is not used here.
            context.resolveAddress(it.latitude, it.longitude)
        }
    }

    /**
     * Passes the tapped item to the fragment unchanged. This method does not dismiss the dialog
     * itself.
     */
    override fun onItemClick(selectedMenu: LogMainItem) {
        parent.onLogItemSelected(selectedMenu)
    }

    fun show() {
        mBottomSheetDialog.show()
    }
}
