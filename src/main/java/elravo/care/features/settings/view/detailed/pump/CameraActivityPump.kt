/*
 * Captures photos with a CameraX view, compresses each one in place, and collects them in the view
 * model so they can be returned to the caller as JSON. onCreate wires the click handlers, creates
 * the storage folder and binds the camera to the activity lifecycle. The shutter calls
 * takePicture, whose save callback shows a thumbnail, compresses the photo on an IO thread and
 * passes the output to onImageCopied. onImageCopied overwrites the original with the compressed
 * file and records it through addPrescriptionFile. The preview card opens the newest recorded
 * photo, and the next button returns the whole list with result code 103.
 */
package elravo.care.features.settings.view.detailed.pump

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.camera.core.CameraX
import androidx.camera.core.ImageCapture
import androidx.camera.view.CameraView
import androidx.cardview.widget.CardView
import com.google.gson.Gson
import id.zelory.compressor.Compressor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import kotlin.io.FileAlreadyExistsException
import kotlin.io.NoSuchFileException
import elravo.care.R
import elravo.care.features.chat.utilities.loadImageWithCallbacks
import elravo.care.features.settings.view.SettingsViewModel
import elravo.care.features.settings.view.detailed.prescription.data.FileItem
import elravo.care.features.settings.view.detailed.prescription.data.MIMETYPE
import elravo.care.features.settings.view.detailed.prescription.data.UPLOADEDFROM
import elravo.care.utils.Constants
import elravo.care.utils.gone
import elravo.care.utils.showToast
import elravo.care.utils.visible

/**
 * Simple Camera Activity using CameraX to capture images and return them as the result
 */
class CameraActivityPump :
  Hilt_CameraActivityPump<SettingsViewModel>(),
  View.OnClickListener {

  /**
   * Activity-scoped view model whose addCameraFile and getCameraFiles calls share the captured
   * FileItems between the save path and the buttons.
   */
  val viewModelObj by viewModels<SettingsViewModel>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    findViewById<ImageView>(R.id.flBack).setOnClickListener(this)
    findViewById<CardView>(R.id.cvCameraPreview).setOnClickListener(this)
    findViewById<FrameLayout>(R.id.flNext).setOnClickListener(this)

    // takePicture builds file names by appending to this path, so the folder must exist before the
    // first capture.
    val filePath = Constants.baseUrl
    val file = File(filePath)
    if (!file.exists()) {
      file.mkdirs()
    }
    findViewById<ImageView>(R.id.ivCameraBtn).setOnClickListener { takePicture() }
    // Unbinding first clears any use cases still bound elsewhere before this view binds to the
    // lifecycle.
    CameraX.unbindAll()
    findViewById<CameraView>(R.id.view_cameraX).bindToLifecycle(this)

  }

  override fun onDestroy() {
    super.onDestroy()
    CameraX.unbindAll()
  }

  override fun onClick(v: View?) {
    // Each branch matches the clicked view against the id of a looked-up view; v is asserted
    // non-null.
    when (v!!.id) {
      findViewById<ImageView>(R.id.flBack).id -> {
        finish()
      }
      findViewById<CardView>(R.id.cvCameraPreview).id -> {
        try {
          val list = viewModelObj.getCameraFiles()
          // The last item is the most recently added photo; on an empty list the index is -1, the
          // exception is swallowed and the tap does nothing.
          val path = list[list.size - 1].location
          startActivity(
            ImagePreviewActivity.createIntent(this, path, false)
          )
        } catch (e: Exception) {
        }
      }
      findViewById<FrameLayout>(R.id.flNext).id -> {
        val intent = Intent()
        intent.putExtra("data", Gson().toJson(viewModelObj.getCameraFiles()))
        // The caller gets the serialized list under "data" and must check for code 103.
        setResult(103, intent)
        finish()
      }
    }
  }

  internal fun takePicture() {
    val camera: CameraView = findViewById(R.id.view_cameraX)
    // The current time in milliseconds makes each shot's name distinct, e.g. the base path
    // followed by 1234.png.
    val baseUrl: String = Constants.baseUrl + System.currentTimeMillis() + ".png"

    // An existing file with the same name is deleted so the capture writes a fresh file.
    val f: File = if (File(baseUrl).exists()) {
      File(baseUrl).delete()
      File(baseUrl)
    } else {
      File(baseUrl)
    }
    camera.takePicture(f, object : ImageCapture.OnImageSavedListener {
      @SuppressLint("CheckResult")
      override fun onImageSaved(file: File) {
        try {
          val cvCameraPreview = findViewById<CardView>(R.id.cvCameraPreview)
          cvCameraPreview.visible()
          val flNext = findViewById<FrameLayout>(R.id.flNext)
          flNext.visible()
          val cameraPreview = findViewById<ImageView>(R.id.ivCameraPreview)
          cameraPreview.gone()
          val cameraX: CameraView = findViewById<CameraView>(R.id.view_cameraX)
          // The camera stays disabled until the thumbnail load succeeds.
          cameraX.isEnabled = false

          loadImageWithCallbacks(
            findViewById(R.id.ivCameraPreview),
            file.absolutePath,
            {
              showToast("Error please try again!", Toast.LENGTH_SHORT)
            },
            {
              val activity1 = this@CameraActivityPump
              // Quality as a share of the allowed size, capped at 100 and lowered by 10
              var percent = (activity1.getPref().getMaxImageSize() * 100.0 / file.length()).toInt()
              if (percent > 100) {
                percent = 100
              }
              percent -= 10
              percent = percent.coerceAtLeast(1)
              // Compression runs on the IO scheduler and reports on the main thread, where
              // onImageCopied receives the compressed file and the original path.
              Compressor(activity1)
                .setQuality(percent)
                .compressToFileAsFlowable(file, file.name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                  { onImageCopied(file.absolutePath, it) },
                  {
                    it.printStackTrace()
                    showToast("Error please try again!", Toast.LENGTH_SHORT)
                  }
                )
              // These run right after subscribing, not when compression ends, so the thumbnail
              // shows and the camera is re-enabled while compression may still be running.
              val imageView: ImageView = findViewById(R.id.ivCameraPreview)
              imageView.visible()
              val cameraX: CameraView = findViewById<CameraView>(R.id.view_cameraX)
              cameraX.isEnabled = true
            })
        } catch (e: Exception) {
          e.toString()
        }

      }

      override fun onError(
        useCaseError: ImageCapture.UseCaseError,
        message: String
      ) {
        // After a failed capture the message is shown and the shutter is made visible again.
        Toast.makeText(this@CameraActivityPump, message, Toast.LENGTH_LONG).show()
        val cameraBtn: ImageView = findViewById(R.id.ivCameraBtn)
        cameraBtn.visibility = View.VISIBLE
      }

    })
  }

  /**
   * Copies the compressed [file] over [path] and registers the result with the view model
   */
  private fun onImageCopied(path: String, file: File) {
    try {
      // Overwrite is true, so the compressed bytes replace the original photo at the same path.
      file.copyTo(File(path), true, 1024)
      addPrescriptionFile(File(path))
    } catch (e: NoSuchFileException) {
      showToast("No such file", Toast.LENGTH_SHORT)
    } catch (e: FileAlreadyExistsException) {
      showToast("FileAlreadyExistsException", Toast.LENGTH_SHORT)
    } catch (e: IOException) {
      showToast("FileAlreadyExistsException", Toast.LENGTH_SHORT)
    }
  }

  private fun addPrescriptionFile(file: File) {
    val model = viewModelObj
    val item = FileItem()
    item.trackId = "file_${System.currentTimeMillis()}"
    item.name = file.name
    item.location = file.absolutePath
    // AddPumpActivity shows and previews attachments by path.
    item.path = file.absolutePath
    // Only paths ending in "png" are labelled PNG and all others JPEG; photos from takePicture
    // always end in .png.
    item.mime = if (item.location.endsWith("png")) MIMETYPE.PNG.value else MIMETYPE.JPEG.value
    // This is the length after compression, because the copy above has already replaced the file.
    item.size = file.length().toString()
    item.uploadType = "prescription_image"
    item.uploadedFrom = UPLOADEDFROM.CAMERA.value
    model.addCameraFile(item)
  }

  override fun getLayoutId(): Int {
    return R.layout.activity_add_camera
  }

  companion object {
    const val DEFAULT_CODE = 0
  }
}
