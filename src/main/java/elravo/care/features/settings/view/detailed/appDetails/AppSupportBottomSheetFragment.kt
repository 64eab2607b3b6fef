package elravo.care.features.settings.view.detailed.appDetails

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.bottomsheet2.BottomSheetLayoutListener
import elravo.care.R
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.setGone
import elravo.care.utils.setVisible
import elravo.care.utils.showToast
import elravo.care.utils.theming.applyBackgroundTint

/**
 * AppSupportBottomSheetFragment: A bottom sheet fragment that displays contact details of the support team.
 *
 * It includes the following features:
 * - Display of support phone and email contact information
 * - Optional display toggle for phone and email contacts
 * - Client logo display with dynamic URL generation
 * - Responsive bottom sheet behavior with height adjustment
 *
 * Dependencies:
 * - Glide for image loading
 * - BottomSheetDialogFragment for bottom sheet functionality
 */
class AppSupportBottomSheetFragment : BottomSheetDialogFragment(), View.OnClickListener {

    /** URL of the client's logo to be displayed */
    private var clientLogoUrl: String? = ""

    /** Support team's phone number */
    private var supportPhone: String? = ""

    /** Support team's email address */
    private var supportEmail: String? = ""

    /** Flag to control visibility of phone contact option */
    private var showPhone: Boolean? = false

    /** Flag to control visibility of email contact option */
    private var showEmail: Boolean? = false

    /** Callback that was registered when this instance was created */
    private var ownCallback: CustomerSupportBottomSheetCallbacks? = null

    /**
     * Gets the height of the screen in pixels.
     *
     * @return The screen height in pixels
     */
    private fun getScreenHeight(): Int {
        val displayMetrics: DisplayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    /**
     * Companion object containing factory methods.
     */
    companion object {
        /** Callback for bottom sheet events */
        private var callback: CustomerSupportBottomSheetCallbacks? = null

        /**
         * Creates a new instance of AppSupportBottomSheetFragment with the specified arguments.
         *
         * @param clientLogoUrl The URL of the client's logo
         * @param supportPhone The support team's phone number
         * @param supportEmail The support team's email address
         * @param showPhone Whether to show the phone contact option
         * @param showEmail Whether to show the email contact option
         * @param callbacks The callback implementation for bottom sheet events
         * @return A new instance of AppSupportBottomSheetFragment
         */
        fun newInstance(
            clientLogoUrl: String?,
            supportPhone: String?,
            supportEmail: String?,
            showPhone: Boolean,
            showEmail: Boolean,
            callbacks: CustomerSupportBottomSheetCallbacks?
        ): AppSupportBottomSheetFragment {
            // bundleOf accepts null values. These keys must match the ones read in onCreate.
            val args: Bundle =
                bundleOf(
                    "clientLogoUrl" to clientLogoUrl,
                    "supportPhone" to supportPhone,
                )

            args.putString("supportEmail", supportEmail)
            args.putBoolean("showPhone", showPhone)
            args.putBoolean("showEmail", showEmail)
            val fragment: AppSupportBottomSheetFragment = AppSupportBottomSheetFragment()
            fragment.arguments = args
            // The callback lives in the companion, not in the arguments, so every instance shares
            // it and each newInstance call replaces it.
            callback = callbacks
            return fragment
        }

        /**
         * Creates a new instance of AppSupportBottomSheetFragment with only contact information.
         * This is a convenience method for cases where only phone and email are needed.
         *
         * @param supportPhone The support team's phone number
         * @param supportEmail The support team's email address
         * @return A new instance of AppSupportBottomSheetFragment
         */
        fun newInstanceWithContacts(
            supportPhone: String?,
            supportEmail: String?
        ): AppSupportBottomSheetFragment {
            // Passes an empty logo value so no logo loads. Passing null callbacks also clears any
            // callback set by an earlier newInstance call.
            return newInstance(
                clientLogoUrl = "",
                supportPhone = supportPhone,
                supportEmail = supportEmail,
                showPhone = true,
                showEmail = true,
                callbacks = null
            )
        }

        // Sizes the sheet on each layout pass (BottomSheetLayoutListener 6).
        fun onSheetGlobalLayout(sheet: AppSupportBottomSheetFragment) = with(sheet) {
            val bottomSheetDialog = dialog as BottomSheetDialog
            val containerLayout: View =
                    bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)!!
            val sheetView: BottomSheetBehavior<View> = BottomSheetBehavior.from(containerLayout)
            val layoutParams = containerLayout.layoutParams
            // Runs after every layout pass, once the dialog's sheet container exists. It sets
            // both the height and the peek height to 95% of the screen so the sheet opens at
            // full size, e.g. 2400 px → 2280 px. Only a sheet not yet sized is set: the window's
            // animations and the params each ask for another layout pass, which would run this
            // again without end.
            val height = (0.95f * getScreenHeight()).toInt()
            if (layoutParams.height != height) {
                bottomSheetDialog.window?.setWindowAnimations(R.style.CustomBottomSheetDialogTheme)
                layoutParams.height = height
                sheetView.peekHeight = height
                containerLayout.layoutParams = layoutParams
            }
        }
    }

    /**
     * Callback interface for handling bottom sheet events.
     */
    interface CustomerSupportBottomSheetCallbacks {
        /**
         * Called when the bottom sheet is dismissed.
         */
        fun onDismissed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bs_default_bottom_sheet_skeleton, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Any exception here stops the remaining setup without notice, and the views keep their
        // layout defaults.
        try {
            // Below code is to set bottom sheet height
            view.viewTreeObserver.addOnGlobalLayoutListener(BottomSheetLayoutListener(this, 6))
            dialog!!.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    dismiss()
                    true
                } else {
                    false
                }
            }
            view.findViewById<ImageView>(R.id.ivBack)
                .setOnClickListener { dismiss() }
            view.findViewById<TextView>(R.id.txvToolbarTitle).text =
                getString(R.string.customer_support)
            setupContactRows()

            requireView().findViewById<TextView>(R.id.txvEmailValue).setOnClickListener(this)
            requireView().findViewById<TextView>(R.id.txvContactNumberValue).setOnClickListener(this)

            loadClientLogo()

            // A row is shown only when its flag is true and setupContactRows found a non-empty
            // value. A null flag (no arguments) does not hide anything here.
            if (showPhone == false) {
                setGone(requireView().findViewById(R.id.txvContactNumber))
                setGone(requireView().findViewById(R.id.txvContactNumberValue))
                setGone(requireView().findViewById(R.id.ivArrowRight))
                setGone(requireView().findViewById(R.id.vwGreyPartNumber))
            }

            if (showEmail == false) {
                setGone(requireView().findViewById(R.id.txvEmail))
                setGone(requireView().findViewById(R.id.txvEmailValue))
                setGone(requireView().findViewById(R.id.ivArrowRightEmail))
                setGone(requireView().findViewById(R.id.vwGreyPartEmail))
            }

            // The coachmark appears only when ECM is enabled and profile is disabled.
            if (AppFlagsUtil.isEcmEnabled() && !AppFlagsUtil.isProfileEnabled()) {
                setVisible(requireView().findViewById(R.id.clCoachmark))
            }

            (view.findViewById<View>(R.id.layTermsBottomSheet)).applyBackgroundTint(R.color.common_app_bg)
        } catch (ignore: Exception) {}
    }

    private fun setupContactRows() {
        // An empty value hides the whole row: label, value, divider part and arrow.
        if (supportEmail!!.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.txvEmailValue).text = supportEmail
        } else {
            setGone(requireView().findViewById(R.id.txvEmailValue))
            setGone(requireView().findViewById(R.id.txvEmail))
            setGone(requireView().findViewById(R.id.vwGreyPartEmail))
            setGone(requireView().findViewById(R.id.ivArrowRightEmail))
        }
        if (supportPhone!!.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.txvContactNumberValue).text = supportPhone
        } else {
            setGone(requireView().findViewById(R.id.txvContactNumberValue))
            setGone(requireView().findViewById(R.id.txvContactNumber))
            setGone(requireView().findViewById(R.id.vwGreyPartNumber))
            setGone(requireView().findViewById(R.id.ivArrowRight))
        }
    }

    private fun loadClientLogo() {
        // The logo value is appended as a path to a fixed base URL. When it is empty, the "powered
        // by" label and logo keep their layout visibility.
        if (clientLogoUrl != "") {
            setVisible(requireView().findViewById(R.id.txvpowerdBy))
            setVisible(requireView().findViewById(R.id.ivClientLogo))
            val clientLogoImageUrl =
                "https://media.example/" + clientLogoUrl
            Glide.with(requireActivity())
                .load(clientLogoImageUrl)
                .into(requireView().findViewById<ImageView>(R.id.ivClientLogo))
        }
    }

    override fun onClick(view: View?) {
            when (view!!.id) {
                // Matches against the ids of the two clickable value views registered in
                // onViewCreated.
                requireView().findViewById<TextView>(R.id.txvEmailValue).id -> {
                    try {
                        // ACTION_SENDTO with a mailto URI is answered only by email apps. If none
                        // is installed, startActivity throws and a toast is shown instead.
                        val emailIntent = Intent(Intent.ACTION_SENDTO)
                        emailIntent.data = Uri.parse("mailto:$supportEmail")
                        startActivity(emailIntent)
                    } catch (ex: Exception) {
                        showToast("Mail client error", 0)
                    }
                }

                requireView().findViewById<TextView>(R.id.txvContactNumberValue).id -> {
                    // ACTION_DIAL opens the dialer with the number filled in and places no call
                    // itself.
                    try {
                        val callIntent = Intent(Intent.ACTION_DIAL)
                        callIntent.data = Uri.parse("tel:$supportPhone")
                        startActivity(callIntent)
                    } catch (ex: ActivityNotFoundException) {
                        showToast("Dialer error", 0)
                    }
                }
            }
        }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Notifies only when a callback was registered through newInstance.
        when (callback != null) {
            true -> callback!!.onDismissed()
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the shared callback so a destroyed caller is not kept or notified later.
        if (callback === ownCallback) {
            callback = null
        }
        ownCallback = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ownCallback = callback
        clientLogoUrl = arguments?.getString("clientLogoUrl", "")
        // getString returns the default for an absent key and for a stored null, so
        // newInstance(supportEmail = null) yields "" and hides the email row. Without any
        // arguments, these fields become null instead.
        supportEmail = arguments?.getString("supportEmail", "")
        supportPhone = arguments?.getString("supportPhone", "")
        showPhone = arguments?.getBoolean("showPhone", false)
        showEmail = arguments?.getBoolean("showEmail", false)

        // setStyle has to run before the dialog is created, which is why it is called here and not
        // in onViewCreated.
        setStyle(STYLE_NORMAL, R.style.DefaultBottomSheetDialog)
    }
}
