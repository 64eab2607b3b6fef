/*
 * Hosts a barcode reader fragment and registers itself as its listener when created. The first
 * scanned barcode goes through the view model, which turns it into the activity result, and then
 * the screen closes. Cancel and a denied camera permission also close the screen, but only a scan
 * sets a result.
 */
package elravo.care.features.onboarding.view.detailedView.activation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.google.android.gms.vision.barcode.Barcode
import com.wellaro.qrscannerlib.BarcodeReader
import dagger.hilt.android.AndroidEntryPoint
import elravo.care.R

/**
 * Scans an activation QR code with the camera and returns it to the screen that started it: with
 * RESULT_OK and the code's extras (see OnboardingActivationCodeViewModel.readScannedCode), or with
 * the result code -1234 and "activation_code_error" when the code is not an activation code.
 */
@AndroidEntryPoint
class OnboardingActivationCodeActivity :
    Hilt_OnboardingActivationCodeActivity<OnboardingActivationCodeViewModel>(),
    BarcodeReader.BarcodeReaderListener {

    private val viewModelObj: OnboardingActivationCodeViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.activity_onboarding_activation_code

    override fun getViewModel(): OnboardingActivationCodeViewModel = viewModelObj

    /**
     * The fragment with id barcode must be a BarcodeReader, or the cast throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (supportFragmentManager.findFragmentById(R.id.barcode) as BarcodeReader).setListener(this)
        findViewById<View>(R.id.btnScanCancel).setOnClickListener { finish() }
    }

    override fun onScanned(barcode: Barcode?) {
        // A null barcode is ignored, and the screen stays open to scan again.
        if (barcode == null) return
        // Null means the text is neither a campaign link nor six letters or digits; for example,
        // "ab12cd" yields activation_code_extra "AB12CD".
        val extras = viewModelObj.readScannedCode(barcode.displayValue)
        if (extras != null) {
            setResult(Activity.RESULT_OK, Intent().putExtras(extras))
        } else {
            setResult(-1234, Intent().putExtra("activation_code_error", getString(R.string.qr_code_not_valid)))
        }
        finish()
    }

    override fun onScannedMultiple(barcodeList: List<Barcode>?) {
        // Only the first barcode counts; a null or empty list does nothing, since onScanned
        // ignores null.
        onScanned(barcodeList?.firstOrNull())
    }

    override fun onCameraPermissionDenied() {
        finish()
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, OnboardingActivationCodeActivity::class.java)

        /**
         * Gives the same intent as createIntent.
         */
        fun newIntent(context: Context): Intent = createIntent(context)
    }
}
