/*
 * Hosts a barcode reader fragment with an animated scan line, and returns a scanned activation
 * code to the calling activity as a result. onCreate looks up the reader fragment and waits for
 * the first layout pass so it knows the scanner area's height. It then starts an endlessly
 * reversing animation of the bar across that area. onScanned checks the code, sets the result and
 * finishes the activity. onDestroy cancels the animation if it was ever created.
 */
package elravo.care.features.settings.view.detailed.careTeam.doctor

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import androidx.activity.viewModels
import com.google.android.gms.vision.barcode.Barcode
import com.wellaro.qrscannerlib.BarcodeReader
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import elravo.care.R
import elravo.care.features.settings.view.detailed.careTeam.CareTeamViewModel
import elravo.care.utils.getDefaultIconSize

@AndroidEntryPoint
class DoctorScanActivity : Hilt_DoctorScanActivity<CareTeamViewModel>(), BarcodeReader.BarcodeReaderListener, View.OnClickListener {
    private var barcodeCapture: BarcodeReader? = null
    private lateinit var scannerBar: View
    private lateinit var scannerLayout: LinearLayout
    private lateinit var objectAnimator: ObjectAnimator

    private val viewModelObj: CareTeamViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.activity_doctor_scan

    override fun getViewModel(): CareTeamViewModel = viewModelObj

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        barcodeCapture = supportFragmentManager.findFragmentById(R.id.barcode) as BarcodeReader

        scannerLayout = findViewById(R.id.layScanner)
        scannerBar = findViewById(R.id.layScannerBar)
        // The height is zero until layout finishes, so the animator is built inside the first
        // global-layout callback.
        scannerLayout.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removing the listener first makes the animator get created and started only
                    // once, even if layout runs again.
                    scannerLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val h = scannerLayout.height.toFloat()
                    // The bar starts one icon size above the top of the scanner area and moves
                    // down to its full height. For example, with a 48 px icon and a 600 px area it
                    // travels from -48 to 600.
                    objectAnimator = ObjectAnimator.ofFloat(
                        scannerBar,
                        View.TRANSLATION_Y,
                        -Math.abs(this@DoctorScanActivity.getDefaultIconSize()),
                        h
                    )
                    objectAnimator.apply {
                        repeatMode = ObjectAnimator.REVERSE
                        repeatCount = ObjectAnimator.INFINITE
                        interpolator = AccelerateDecelerateInterpolator()
                        duration = 1500
                        start()
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(p0: Animator) {
                                // Flips the bar vertically at each direction change, toggling
                                // between 0 and 180 degrees.
                                scannerBar.rotationX =
                                    if (scannerBar.rotationX == 180f) 0f else 180f
                            }

                            override fun onAnimationCancel(p0: Animator) {}
                            override fun onAnimationEnd(p0: Animator) {}
                            override fun onAnimationStart(p0: Animator) {}
                        })
                    }
                }
            }
        )
        findViewById<View>(R.id.btnScanCancel)
            .setOnClickListener(this)
    }

    override fun onScanned(barcode: Barcode?) {
        // A null barcode is ignored and the activity stays open, waiting for another scan.
        if (barcode != null) {
            // match with regEx
            if (barcode.displayValue.length == 4 &&
                barcode.displayValue.matches("^[a-zA-Z0-9]*$".toRegex())
            ) {
                // An English locale keeps upper-casing independent of the device language.
                val token = barcode.displayValue.uppercase(Locale.ENGLISH)
                val intent = Intent()
                intent.putExtra("activation_code_extra", token)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                val intent = Intent()
                intent.putExtra("activation_code_error", "Activation Code Incorrect")
                // The caller tells the error apart from success by this custom result code and
                // reads the message from "activation_code_error".
                setResult(-1234, intent)
                finish()
            }
        }
    }

    override fun onScannedMultiple(barcodeList: List<Barcode>?) {
        // not in use
    }

    override fun onCameraPermissionDenied() {
    }

    override fun onClick(view: View?) {
        if (view!!.id == R.id.btnScanCancel) {
            // Leaving through back sets no result, so the caller receives the default cancelled
            // result.
            onBackPressed()
        }
    }

    override fun onDestroy() {
        // The animator exists only after the first layout pass, so the check avoids touching an
        // uninitialized lateinit property.
        if (::objectAnimator.isInitialized) {
            objectAnimator.cancel()
        }
        super.onDestroy()
    }

    companion object
}
