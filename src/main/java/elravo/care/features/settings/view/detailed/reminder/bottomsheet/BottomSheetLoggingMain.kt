/*
 * Builds a bottom-sheet dialog whose content is this view itself. The constructor inflates the
 * layout, puts the view into a BottomSheetDialog and, when the theme supplies them, shows the
 * client's logo and banner. A three-column grid lists the log item types through
 * MainLoggingBottomsheetListAdapter, which gets both the dialog and this view as its listener.
 * Each selection is passed straight on to the caller's listener. Callers construct the view and
 * then call show(), and the dialog is created only once, in the constructor.
 */
package elravo.care.features.settings.view.detailed.reminder.bottomsheet

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.location.Location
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
import elravo.care.features.diary.data.LogItemType
import elravo.care.features.diary.data.LogMainItem
import elravo.care.features.onboarding.realm.entity.ClientEntity
import elravo.care.features.settings.view.detailed.reminder.adapter.MainLoggingBottomsheetListAdapter
import elravo.care.features.settings.view.detailed.reminder.adapter.MainLoggingBottomsheetListAdapter.MainLoggingBottomSheetListClickListener
import elravo.care.utils.GridSpacingItemDecoration
import elravo.care.utils.findActivity
import elravo.care.utils.getBannerLoggingMedia
import elravo.care.utils.getLogoMedia
import elravo.care.utils.resolveAddress
import elravo.care.utils.setGone
import elravo.care.utils.setVisible
import elravo.care.utils.theming.applyBackgroundTint

/**
 * Only code constructors are declared, so this view cannot be inflated from XML; the lint warning
 * about that is suppressed.
 */
@SuppressLint("ViewConstructor")
class BottomSheetLoggingMain(context: Context, logItemList: ArrayList<LogMainItem>,
                             clientEntity: ClientEntity,
                             private val clickListener: MainLoggingBottomSheetListClickListener,
                             private val selectedTheme: String?)
    : FrameLayout(context), MainLoggingBottomSheetListClickListener {

    /**
     * For callers without a client: a fresh ClientEntity() is passed on, so the logo and banner
     * lookups run against that default object.
     */
    constructor(context: Context, list: ArrayList<LogMainItem>, clickListener: MainLoggingBottomSheetListClickListener
                ,selectedTheme:String?)
            : this(context, list, ClientEntity(), clickListener,selectedTheme)
    private val mBottomSheetDialog: BottomSheetDialog
    private lateinit var loggingAdapter: MainLoggingBottomsheetListAdapter
    private val mClientEntity: ClientEntity
    init {
        mBottomSheetDialog = BottomSheetDialog(context)
        mClientEntity = clientEntity
        try {
            // The layout is inflated into this FrameLayout, and then the whole view becomes the
            // dialog content. Every findViewById below depends on this inflation.
            View.inflate(context, R.layout.bottom_sheet_logging_main, this@BottomSheetLoggingMain)
            mBottomSheetDialog.setContentView(this)
            // Clearing the sheet container's background lets the layout's own tinted background
            // show through. If the window or the view is not found, nothing changes.
            mBottomSheetDialog.window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                ?.setBackgroundResource(android.R.color.transparent)
            val themeTopLogoEntity1 = context.getLogoMedia(clientEntity, selectedTheme)
            val themeBannerLoggingEntity1 = context.getBannerLoggingMedia(clientEntity, selectedTheme)
            // Branding shows only when the logo has a non-empty path. In that case the top arrow
            // is hidden, the brand card is shown and the logo is loaded with Glide. The banner is
            // checked only inside this branch, so a banner without a logo is never shown.
            if (themeTopLogoEntity1?.path.isNullOrEmpty().not()) {
                val imvTopArrow: ImageView = this@BottomSheetLoggingMain.findViewById(R.id.imvTopArrow)
                imvTopArrow.setGone()
                val clBrandHolder: CardView = this@BottomSheetLoggingMain.findViewById(R.id.clBrandHolder)
                clBrandHolder.setVisible()
                Glide.with(this).load("https://media-storage.example/${themeTopLogoEntity1?.path}")
                    .into(this@BottomSheetLoggingMain.findViewById<ImageView>(R.id.ivClientLogo))
                if (themeBannerLoggingEntity1?.path.isNullOrEmpty().not()) {
                    Glide.with(this).load("https://media-storage.example/${themeBannerLoggingEntity1?.path}")
                        .into(this@BottomSheetLoggingMain.findViewById<ImageView>(R.id.ivBranding))
                }

            }
            val container: LinearLayout = this@BottomSheetLoggingMain.findViewById(R.id.container)
            container.applyBackgroundTint(R.color.bg_chat_msg)


        } catch (e: Exception) {

        }
        (parent as? View)?.let { parentView ->
            BottomSheetBehavior.from(parentView).let { bottomSheetBehavior ->
                val displayMetrics = DisplayMetrics()
                (context.findActivity() as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
                // The peek height is 80% of the screen height, truncated to an Int, so a 2000 px
                // tall display gives 1600 px. This runs only when the view already has a parent
                // View, which setContentView above provides.
                bottomSheetBehavior.peekHeight = (displayMetrics.heightPixels * 0.8f).toInt()
            }

        }
        val rvLogList: RecyclerView = this@BottomSheetLoggingMain.findViewById(R.id.rvLogList)
        // Three equal columns; GridSpacingItemDecoration adds the gaps between cells.
        rvLogList.layoutManager = GridLayoutManager(context,3)
        rvLogList.addItemDecoration(GridSpacingItemDecoration(context = context))
        // The adapter receives the dialog as well as this view as its listener. Selections come
        // back through onOptionSelected below.
        loggingAdapter= MainLoggingBottomsheetListAdapter(logItemList, mBottomSheetDialog,this)
        rvLogList.adapter=loggingAdapter
        // When the SDK's default instance exists and reports a location, its latitude and
        // longitude are passed to resolveAddress. Without an instance or a location, this step
        // does nothing.
        val clevertapDefaultInstance = CleverTapAPI.getDefaultInstance(context,null)
        clevertapDefaultInstance?.apply {
            val location: Location? = this.location
            if (location != null) {
                context.resolveAddress(location.latitude,location.longitude)

            }
        }

    }
    fun show() {
        mBottomSheetDialog.show()
    }


    /**
     * Forwards the chosen type unchanged to the caller's listener. This method does not dismiss
     * the dialog itself.
     */
    override fun onOptionSelected(logItemType: LogItemType) {
        this.clickListener.onOptionSelected(logItemType)
    }

}
