/*
 * Shows one image full screen with Glide and closes when ivClose is tapped. Callers build the
 * launch intent with createIntent, and onCreate reads the path and the flag back from it.
 */
package elravo.care.features.settings.view.detailed.pump

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_image_preview.*
import elravo.care.R
import elravo.care.features.settings.view.SettingsViewModel

@AndroidEntryPoint
class ImagePreviewActivity : Hilt_ImagePreviewActivity<SettingsViewModel>() {
  private val viewModelObj by viewModels<SettingsViewModel>()

  override fun getLayoutId() = R.layout.activity_image_preview



  companion object {
    /**
     * The "imagePath" and "isPreviewFromAWS" keys must match the ones onCreate reads.
     */
    fun createIntent(context: Context, imagePath: String,isPreviewFromAWS:Boolean): Intent {
      val intent = Intent(context, ImagePreviewActivity::class.java)
      intent.putExtra("imagePath", imagePath)
      intent.putExtra("isPreviewFromAWS", isPreviewFromAWS)
      return intent
    }
  }




  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    ivClose.setOnClickListener { finish() }

    // The flag defaults to true when missing. Then the path is appended to a fixed remote base;
    // otherwise it is loaded as given.
    if (intent.getBooleanExtra("isPreviewFromAWS",true)){
      var baseUrl : String = "https://storage.example/media/"
      Glide.with(this)
        .load(
          baseUrl + intent.getStringExtra("imagePath")
        )

        .into(ivPreview)
    }else{
      Glide.with(this)
        .load(
          intent.getStringExtra("imagePath")
        )

        .into(ivPreview)
    }
  }

}
