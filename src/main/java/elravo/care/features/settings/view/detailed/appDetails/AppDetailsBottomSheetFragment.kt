/*
 * Shows a bottom sheet with the installed app version, the backend version passed in as an
 * argument, a library credit line and, optionally, manufacturer details. The factory packs the
 * arguments into a Bundle, and onViewCreated unpacks them through loadVersionInfo before it uses
 * the manufacturer flag. onResume runs after that and rewrites the app version line. If the
 * locally stored live version compares as newer, the line becomes a tappable update notice that
 * opens the store listing. The sheet is forced open to its expanded state, and it closes on the
 * back key or the close icon.
 */
package elravo.care.features.settings.view.detailed.appDetails

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Locale
import elravo.care.R
import elravo.care.preferences.ElravoPreferences
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.compareVersions
import elravo.care.utils.setVisible
import elravo.care.utils.theming.applyBackgroundTint

class AppDetailsBottomSheetFragment : BottomSheetDialogFragment() {
    private var version: String? = ""
    /**
     * Stays empty when the "server_version" argument is missing, so the backend line is then
     * formatted with an empty value.
     */
    private var server_version: String = ""
    private var isFerrerClient: Boolean = false
    private var showManufacturer: Boolean = false

    /**
     * Reads the Bundle written by newInstance. The flags are read after the try block, so a
     * NameNotFoundException only skips the two text updates and never leaves the flags unset.
     */
    private fun loadVersionInfo(view: View) {
        arguments?.let {
            it.getString("server_version")?.let { value -> server_version = value }
            try {
                version = requireActivity().packageManager
                    .getPackageInfo(requireActivity().packageName, 0).versionName
                requireView().findViewById<TextView>(R.id.txvAppVersionValue).text =
                    String.format(
                        Locale.ENGLISH,
                        getString(R.string.app_version),
                        version,
                    )
                view.findViewById<TextView>(R.id.txvBackendVersionValue).text = String.format(
                    Locale.ENGLISH,
                    getString(R.string.server_version_value),
                    server_version,
                )
            } catch (_: PackageManager.NameNotFoundException) {
            }
            isFerrerClient = it.getBoolean("isFerrerClient")
            showManufacturer = it.getBoolean("showManufacturer")
        }
    }

    /**
     * Runs on every resume, so the version line is rebuilt each time from the stored live version.
     * Its click listener and drawable are cleared first, which stops an update notice from staying
     * once no newer version is stored.
     */
    override fun onResume() {
        super.onResume()
        try {
            // Covers the case where loadVersionInfo did not set a version, for example when the
            // arguments were null.
            if (version.isNullOrBlank()) {
                version = requireActivity().packageManager
                    .getPackageInfo(requireActivity().packageName, 0).versionName
            }

            try {
                requireView().findViewById<TextView>(R.id.txvAppVersionValue)
                    .setOnClickListener(null)
                requireView().findViewById<TextView>(R.id.txvAppVersionValue)
                    .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

                val currentVersion = version
                // Only a stored live version newer than the installed one counts as an update
                val isUpdateAvailable = currentVersion != null &&
                    ElravoPreferences().getCurrent_live_app_version2()
                        ?.let { compareVersions(it, currentVersion) == 1 } == true

                if (isUpdateAvailable) {
                    // The red warning icon goes in the start slot; passing 0 for the other three
                    // slots leaves them empty.
                    requireView().findViewById<TextView>(R.id.txvAppVersionValue)
                        .setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_warning_red,
                            0,
                            0,
                            0,
                        )
                    requireView().findViewById<TextView>(R.id.txvAppVersionValue).text =
                        getString(R.string.home_update_available).lowercase(Locale.getDefault())
                    requireView()
                        .findViewById<TextView>(R.id.txvAppVersionValue).setOnClickListener {
                            // Opens the store details page for this package through a plain
                            // ACTION_VIEW intent, so any app that handles that URI can take it.
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(
                                        "https://play.google.com/store/apps/details?id=" +
                                            requireActivity().packageName,
                                    ),
                                ),
                            )
                        }
                } else {
                    requireView().findViewById<TextView>(R.id.txvAppVersionValue).text =
                        String.format(
                            Locale.ENGLISH,
                            getString(R.string.app_version),
                            version,
                        )
                }
            } catch (e: Exception) {
                // Any failure while checking for an update, including the preference read, falls
                // back to showing the plain installed version.
                requireView().findViewById<TextView>(R.id.txvAppVersionValue).text =
                    String.format(
                        Locale.ENGLISH,
                        getString(R.string.app_version),
                        version,
                    )
            }
        } catch (_: PackageManager.NameNotFoundException) {
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Any exception here ends the rest of the setup without a message, so the views set after
        // the failing step keep their layout defaults.
        try {
            loadVersionInfo(view)
            // Show the sheet fully expanded once it has been laid out
            view.viewTreeObserver.addOnGlobalLayoutListener {
                val bottomSheet = (dialog as? BottomSheetDialog)
                    ?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).state =
                        BottomSheetBehavior.STATE_EXPANDED
                }
            }
            dialog!!.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    dismiss()
                    true
                } else {
                    false
                }
            }
            view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
                dismiss()
            }
            if (AppFlagsUtil.showAmityCommunityBadge) {
                view.findViewById<TextView>(R.id.txvAmityVersion).text =
                    getString(R.string.made_with_amity_lib_flavour)
            } else {
                view.findViewById<TextView>(R.id.txvAmityVersion).text =
                    getString(R.string.made_with_amity_lib)
            }
            // Depends on loadVersionInfo having run above, since that is where showManufacturer is
            // read from the arguments.
            if (showManufacturer) {
                setVisible(requireView().findViewById(R.id.vwGreyPartMedical))
                setVisible(requireView().findViewById(R.id.txvManufacturer))
                setVisible(requireView().findViewById(R.id.txvManufacturerDetails))
                setVisible(requireView().findViewById(R.id.ivCE))
            }
            (view.findViewById<View>(R.id.layTermsBottomSheet)).applyBackgroundTint(R.color.white)
        } catch (_: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, so the frameless transparent theme
        // applies to it.
        setStyle(STYLE_NO_FRAME, R.style.MyTransparentBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_app_details_popup, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The Bundle keys written here must match the keys loadVersionInfo reads, or those values
         * fall back to empty or false.
         */
        fun newInstance(
            server_version: String,
            isFerrerClient: Boolean,
            showManufacturer: Boolean,
        ) = AppDetailsBottomSheetFragment().apply {
            arguments = Bundle().apply {
                putString("server_version", server_version)
                putBoolean("isFerrerClient", isFerrerClient)
                putBoolean("showManufacturer", showManufacturer)
            }
        }
    }
}
