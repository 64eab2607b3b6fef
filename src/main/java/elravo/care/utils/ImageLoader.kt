/*
 * Loads a URL into an ImageView through Glide with center cropping. When a base64 string is given,
 * the decoded image is shown as a placeholder while the URL loads. Without base64 data, the
 * request also turns off Glide's animation.
 */
package elravo.care.utils

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.util.Base64
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class ImageLoader {

    companion object {

        fun loadImage(
            context: Context,
            url: String,
            imageView: ImageView,
            base64Image: String?
        ) {
            // A null or empty base64 string takes the plain path, which has no placeholder.
            if (base64Image.isNullOrEmpty()) {
                val requestOptions = RequestOptions()
                    .centerCrop()
                Glide.with(context)
                    .load(url)
                    .dontAnimate()
                    .apply(requestOptions)
                    .into(imageView)
            } else {
                // Decode the base64 string; an invalid string leaves the drawable null
                var bitmapDrawable: BitmapDrawable? = null
                // Decoding failures are swallowed, so the URL still loads, just with a null
                // placeholder.
                try {
                    val decodedImage = Base64.decode(base64Image, Base64.DEFAULT)
                    // If the bytes are not a decodable image, this gives a null bitmap rather than
                    // throwing.
                    val bitmap = BitmapFactory.decodeByteArray(decodedImage, 0, decodedImage.size)
                    bitmapDrawable = BitmapDrawable(context.resources, bitmap)
                } catch (e: Exception) {
                }

                // Use Glide to load the URL with the decoded BitmapDrawable
                val requestOptions = RequestOptions()
                    .centerCrop()
                // Unlike the first branch, this request does not call dontAnimate.
                Glide.with(context)
                    .load(url)
                    .placeholder(bitmapDrawable)
                    .apply(requestOptions)
                    .into(imageView)
            }
        }
    }
}
