/*
 * Shared helpers for the chat feature, all top-level functions with no state of their own. They
 * recognise and read incoming JSON payloads, filling in defaults such as 0, an empty string or a
 * newly generated id when a field is missing. They load local and remote images into views through
 * Glide; when a local file is missing they fall back to a remote thumbnail, which is retried with
 * a presigned URL if the first request fails. They build the client key store for the IoT
 * connection from a bundled BKS resource, with loadKeyStore feeding buildClientKeyStore. They also
 * format chat dates and times, measure media, size chat cells and map attachment URLs to paths in
 * the media folder, with resolveAttachmentPath calling findLocalFile.
 */
package elravo.care.features.chat.utilities

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.media.ExifInterface
import android.media.MediaMetadataRetriever
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.Settings
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.URLSpan
import android.text.util.Linkify
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.amazonaws.AmazonClientException
import com.amazonaws.mobileconnectors.iot.AWSIotCertificateException
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.github.chrisbanes.photoview.PhotoView

import java.io.File
import java.io.IOException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.UnrecoverableKeyException
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import java.util.Date
import java.util.Locale
import java.util.Random

import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.json.JSONObject

import app.chat.messageutils.UiHelpers
import elravo.care.R
import elravo.care.ElravoApp
import elravo.care.features.chat.data.MQTTChatConstants
import elravo.care.features.chat.data.MediaChatCellSize
import elravo.care.features.chat.data.MessageItem
import elravo.care.features.chat.repo.AmazonS3TransferUtility
import elravo.care.preferences.ElravoPreferences
import elravo.care.utils.DateTimeUtils
import elravo.care.utils.scaleByDensity

/**
 * Only checks that the five keys exist; a key whose value is JSON null still counts as present,
 * because org.json's has() is true for it, so callers must still handle null values.
 */
fun isConversationPayload(payload: JSONObject): Boolean {
    return payload.has("participants")
        && payload.has("type")
        && payload.has("conversationId")
        && payload.has("value")
        && payload.has("userId")
}

/**
 * Only key presence is tested, as in isConversationPayload. A payload with all six keys is treated
 * as a chat message even if, for example, "attachment" is null.
 */
fun isMessagePayload(payload: JSONObject): Boolean {
    return payload.has("mimeType")
        && payload.has("trackId")
        && payload.has("sender")
        && payload.has("body")
        && payload.has("attachment")
        && payload.has("timestamp")

}

/**
 * Returns true whenever the system reports an active network. It does not check that the network
 * is actually connected or can reach the internet.
 */
fun Context.isNetworkAvailable(): Boolean {
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return connectivityManager.activeNetworkInfo != null
}

/**
 * Opens the bundled BKS key store with its fixed password and reports whether the certificate
 * alias is present. Certificate, key store and algorithm errors are rethrown as
 * AWSIotCertificateException; I/O errors become AmazonClientException.
 */
fun isIotCertificateStored(context: Context): Boolean {
    return try {
        val keyStore = KeyStore.getInstance("BKS")
        val inputStream = context.resources.openRawResource(R.raw.awsiotcertificate)
        keyStore.load(inputStream, "KEYSTORE_PASSWORD".toCharArray())
        val containsCert = keyStore.containsAlias("wellthyawspubsubbks")
        inputStream.close()
        containsCert
    } catch (e: CertificateException) {
        throw AWSIotCertificateException(e.message, e)
    } catch (e: KeyStoreException) {
        throw AWSIotCertificateException(e.message, e)
    } catch (e: NoSuchAlgorithmException) {
        throw AWSIotCertificateException(e.message, e)
    } catch (e: IOException) {
        throw AmazonClientException("Error retrieving certificate and key.", e)
    }
}

/**
 * Flattens and Linkifies from a base string
 */
fun linkifyHtml(base: String?): Spannable? {
    // Web, email, phone and map-address patterns are all detected in the flattened text.
    val flags = Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS or Linkify.MAP_ADDRESSES
    // With this flag, paragraphs are separated by a single line break instead of a blank line.
    val doc = Html.fromHtml(base, Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH)
    // The URLSpans from the HTML anchors are saved before linkifying, because Linkify.addLinks
    // clears existing URLSpans from the text it works on.
    val currentSpans = doc.getSpans(0, doc.length, URLSpan::class.java)
    val buffer = SpannableString(doc)
    Linkify.addLinks(buffer, flags)
    for (span in currentSpans) {
        val end = doc.getSpanEnd(span)
        val start = doc.getSpanStart(span)
        // Puts each original anchor back at its old range, so HTML links survive next to the
        // auto-detected ones; the flags value 0 means no special span flags.
        buffer.setSpan(span, start, end, (0))
    }
    return buffer
}

fun loadImageWithCallbacks(
    gifView: ImageView,
    path: String,
    onLoadFailed: () -> Unit,
    onReady: () -> Unit
) {
    // Both callbacks return false, so Glide still sets the drawable or the error state on the view
    // after the caller's callback has run.
    Glide.with(gifView.context)
        .load(path)
        .addListener(object : RequestListener<Drawable?> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any,
                target: Target<Drawable?>,
                isFirstResource: Boolean
            ): Boolean {
                onLoadFailed.invoke()
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any,
                target: Target<Drawable?>,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                onReady()
                return false
            }
        }).into(gifView)
}

/**
 * The listener does nothing and returns false, so this is a plain load of an in-memory bitmap into
 * the view.
 */
fun loadBitmapInto(imageView: ImageView, resizedBitmap: Bitmap) {
    Glide.with(imageView)
        .asBitmap()
        .load(resizedBitmap)
        .listener(object : RequestListener<Bitmap?> {
            override fun onResourceReady(
                resource: Bitmap?,
                model: Any,
                target: Target<Bitmap?>,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap?>,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }
        }).into(imageView)
}

/**
 * Loads a 300 by 200 center-cropped preview with no disk caching and no fade animation. The
 * listener is a no-op.
 */
fun loadThumbnail(thumbnail: ImageView, path: String) {
    Glide.with(thumbnail.context)
        .load(path)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .centerCrop()
        .override(300, 200)
        .dontAnimate()
        .addListener(object : RequestListener<Drawable?> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any,
                target: Target<Drawable?>,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any,
                target: Target<Drawable?>,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }
        })
        .into(thumbnail)


}

/**
 * Uses the stored health-coach image URL when it is non-empty; otherwise it falls back to the
 * bundled default avatar drawable. The preference is read twice, once to test it and once to load
 * it.
 */
fun loadProfileImage(imageview: ImageView) {
    Glide.with(imageview.context)
        .load(
            if (!ElravoPreferences().getHealthCoachImageUrl2().isNullOrEmpty()) {
                ElravoPreferences().getHealthCoachImageUrl2() ?: ""
            } else {
                ContextCompat.getDrawable(ElravoApp.appContext, R.drawable.default_dp)
            }
        )
        .into(imageview)
}

/**
 * A null requestOptions is replaced by default options. onFailed or onSuccess runs before Glide
 * updates the PhotoView, because the listener returns false.
 */
fun loadPhotoInto(
    photoView: PhotoView,
    path: String,
    requestOptions: RequestOptions?,
    onSuccess: () -> Unit,
    onFailed: () -> Unit
) {
    Glide.with(photoView.context)
        .asBitmap()
        .load(path)
        .apply(requestOptions ?: RequestOptions())
        .addListener(object : RequestListener<Bitmap> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap?>?,
                isFirstResource: Boolean
            ): Boolean {
                onFailed.invoke()
                return false
            }

            override fun onResourceReady(
                resource: Bitmap?,
                model: Any?,
                target: Target<Bitmap?>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                onSuccess.invoke()
                return false
            }
        }).into(photoView)
}

/**
 * Tries the local file first, as a 300 by 300 center-cropped image with a gray placeholder and no
 * disk cache. When the file does not exist, it delegates to loadImageThumbChat with thumbUrl, and
 * in that case neither callback is called. Any exception thrown while starting the request is
 * swallowed.
 */
fun ImageView.loadLocalImage(
    path: String,
    remoteUrl: String,
    onLoadSuccess: () -> Unit,
    onLoadFailed: () -> Unit,
    thumbUrl: String?
) {
    try {
        val imgFile = File(path)
        if (imgFile.exists()) {
            Glide.with(context)
                .load(Uri.fromFile(File(path)))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerCrop()
                .placeholder(ColorDrawable(ContextCompat.getColor(context, R.color.gray_icon)))
                .override(300, 300)
                .dontAnimate()
                .skipMemoryCache(false)
                .listener(object : RequestListener<Drawable?> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        onLoadFailed.invoke()
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any,
                        target: Target<Drawable?>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        onLoadSuccess()
                        return false
                    }
                }).into(this)
        } else {
            loadImageThumbChat(thumbUrl)
        }
    } catch (ex: Exception) {
    }
}

/**
 * The picture gets corners of radius 16 with no margin on all sides, and the transformed result is
 * cached on disk. As in loadLocalImage, a missing file leads to the remote thumbnail and the
 * callbacks are not called.
 */
fun loadRoundedImage(
    mThumbnail: ImageView,
    path: String,
    onLoadSuccess: () -> Unit,
    onLoadFailed: () -> Unit,
    thumbUrl: String?
) {
    val transformation =
        RoundedCornersTransformation(16, 0, RoundedCornersTransformation.CornerType.ALL)
    if (File(path).exists()) {
        Glide.with(mThumbnail.context)
            .load(Uri.fromFile(File(path)))
            .apply(
                RequestOptions()
                    .transform(transformation)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .centerCrop()
                    .skipMemoryCache(false)
            )
            .listener(object : RequestListener<Drawable?> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean
                ): Boolean {
                    onLoadFailed.invoke()
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any,
                    target: Target<Drawable?>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    onLoadSuccess()
                    return false
                }
            }).into(mThumbnail)
    } else {
        mThumbnail.loadImageThumbChat(thumbUrl)
    }
}

/**
 * First loads thumbUrl wrapped in GlideUrlCustomCacheKey, using the URL itself as the cache key,
 * with a gray placeholder and center crop. Every exception, including those from the retry, is
 * swallowed.
 */
fun ImageView.loadImageThumbChat(thumbUrl: String?) {
    try {
        Glide.with(context)
            .load(GlideUrlCustomCacheKey(thumbUrl, thumbUrl))
            .placeholder(ColorDrawable(ContextCompat.getColor(context, R.color.gray_icon)))
            .dontAnimate()
            .apply(RequestOptions().centerCrop())
            .listener(object : RequestListener<Drawable?> {
                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any,
                    target: Target<Drawable?>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Retry with a cache key resolved from the S3 region, then load on the main thread
                    CoroutineScope(Dispatchers.IO).launch {
                        try {
                            val glideUrlCustomCacheKey =
                                GlideUrlCustomCacheKey(url = thumbUrl, cacheKeyCustom = AmazonS3TransferUtility.companion.createPresignedUrl(thumbUrl ?: "").toString()).cacheKey
                            // Glide requests must be started on the main thread, so the loop
                            // switches back before loading into the view.
                            withContext(Dispatchers.Main) {
                                try {
                                    // The retry has no listener, so a second failure does not
                                    // start another retry.
                                    Glide.with(this@loadImageThumbChat.context)
                                        .load(glideUrlCustomCacheKey)
                                        .placeholder(
                                            ColorDrawable(
                                                ContextCompat.getColor(
                                                    this@loadImageThumbChat.context,
                                                    R.color.gray_icon
                                                )
                                            )
                                        )
                                        .dontAnimate()
                                        .into(this@loadImageThumbChat)
                                } catch (ex: Exception) {
                                }
                            }
                        } catch (ex: Exception) {
                        }
                    }
                    // Returning false lets Glide show its error state at once; the retry started
                    // above replaces it later if it succeeds.
                    return false
                }
            })
            .into(this)
    } catch (ex: Exception) {
    }
}

fun loadBitmapFromFile(
    imageView: ImageView,
    path: String,
    onLoadSuccess: () -> Unit,
    onLoadFailed: () -> Unit
) {
    // Memory and disk caching are both skipped, so every call decodes the file again from storage.
    Glide.with(imageView.context)
        .asBitmap()
        .load(Uri.fromFile(File(path)))
        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
        .listener(object : RequestListener<Bitmap?> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap?>?,
                isFirstResource: Boolean
            ): Boolean {
                onLoadFailed.invoke()
                return false
            }

            override fun onResourceReady(
                resource: Bitmap?,
                model: Any?,
                target: Target<Bitmap?>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                onLoadSuccess.invoke()
                return false
            }
        })
        .into(object : CustomViewTarget<ImageView, Bitmap>(imageView) {
            protected override fun onResourceCleared(placeholder: Drawable?) {}
            override fun onLoadFailed(errorDrawable: Drawable?) {}
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                imageView.setImageBitmap(resource)
            }
        })


}

/**
 * Blurs the local file with radius 30 over a gray placeholder and caches the blurred result on
 * disk. The callbacks run before Glide updates the view.
 */
fun loadBlurredFile(
    smallContent: ImageView,
    file: String,
    onLoadSuccess: () -> Unit,
    onLoadFailed: () -> Unit
) {
    val transformation = BlurTransformation(30)
    Glide.with(smallContent.context)
        .load(Uri.fromFile(File(file)))
        .apply(
            RequestOptions()
                .transform(transformation)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop()
                .placeholder(
                    ColorDrawable(
                        ContextCompat.getColor(
                            smallContent.context,
                            R.color.gray_icon
                        )
                    )
                )
                .skipMemoryCache(false)
        )
        .listener(object : RequestListener<Drawable?> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any,
                target: Target<Drawable?>,
                isFirstResource: Boolean
            ): Boolean {
                onLoadFailed.invoke()
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any,
                target: Target<Drawable?>,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                onLoadSuccess()
                return false
            }
        }).into(smallContent)
}

/**
 * Works the same way as loadBlurredFile: a local path, blur radius 30, gray placeholder, and the
 * transformed result cached on disk.
 */
fun loadBlurredPath(
    mContent: ImageView,
    path: String,
    onLoadSuccess: () -> Unit,
    onLoadFailed: () -> Unit
) {
    val transformation = BlurTransformation(30)
    Glide.with(mContent.context)
        .load(Uri.fromFile(File(path)))
        .apply(
            RequestOptions()
                .transform(transformation)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop()
                .placeholder(ColorDrawable(ContextCompat.getColor(mContent.context, R.color.gray_icon)))
                .skipMemoryCache(false)
        )
        .listener(object : RequestListener<Drawable?> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any,
                target: Target<Drawable?>,
                isFirstResource: Boolean
            ): Boolean {
                onLoadFailed.invoke()
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any,
                target: Target<Drawable?>,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                onLoadSuccess()
                return false
            }
        }).into(mContent)
}

fun buildUserUrl(userId: String): String {
    // Appends the user id to the fixed "/v3/prod/user/" path.
    return UiHelpers.concatStrings("/v3/prod/user/", userId)
}

/**
 * The whole input is lowercased before the swap, so any "am" or "pm" anywhere in it is replaced.
 * For example, "10:30 AM" becomes "10:30 " followed by the localized am string.
 */
fun localizeAmPm(context: Context, input: String): String {
    val replacedString: String
    replacedString = input.lowercase(Locale.getDefault())
        .replace("am", context.getString(R.string.am))
        .replace("pm", context.getString(R.string.pm))
    return replacedString
}

/**
 * Both instants are truncated to midnight in the default time zone, so two times at 23:59 and
 * 00:01 count as different days.
 */
fun isSameDayMillis(millis1: Long, millis2: Long): Boolean {
    val date1 = Date(millis1)
    val date2 = Date(millis2)
    val dateTime1: DateTime = DateTime(date1.time)
    val dateTime2: DateTime = DateTime(date2.time)
    return dateTime1.withTimeAtStartOfDay().isEqual(dateTime2.withTimeAtStartOfDay())
}

/**
 * Uses the same start-of-day comparison in the default time zone as isSameDayMillis, but takes
 * Date objects.
 */
fun isSameDate(date1: Date, date2: Date): Boolean {
    val dateTime1: DateTime = DateTime(date1)
    val dateTime2: DateTime = DateTime(date2)
    return dateTime1.withTimeAtStartOfDay().isEqual(dateTime2.withTimeAtStartOfDay())
}

fun replaceRightAlign(body: String?): String {
    // The markup is kept, so the caller's HTML parse sees the changed style.
    val htmlText = body.orEmpty()
    // Only the exact form without spaces is matched: "text-align:right" becomes "text-align:end",
    // while "text-align: right" is left unchanged.
    return htmlText.replace("text-align:right", "text-align:end");
}

/**
 * The id is the current epoch milliseconds, then three random characters from the 62-character
 * alphabet, then up to four characters of the device's ANDROID_ID. For example, the millis digits
 * followed by "aZ3" and the first four id characters.
 */
fun generateMessageId(): String {
    val msgId = StringBuilder();
    msgId.append(System.currentTimeMillis())
    val buffer = StringBuilder()
    var identifier: String = ""
    try {
        val charList = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890"
        val charArray = charList.toCharArray()
        for (i in 0..2) {
            val randomChar = charArray[Random().nextInt(charArray.size)]
            buffer.append(randomChar)
        }
        // If this lookup or the assignment throws, the outer catch keeps the three random
        // characters already added and the identifier stays empty.
        identifier = Settings.Secure.getString(ElravoApp.appContext.contentResolver, Settings.Secure.ANDROID_ID)
        try {
            // coerceAtMost limits the cut to the string's length, so an id shorter than four
            // characters is kept whole.
            identifier = identifier.substring(0, 4.coerceAtMost(identifier.length))
        } catch (ignored: Exception) {
        }
    } catch (ignored: Exception) {
    }
    msgId.append(buffer.toString() + identifier)
    return msgId.toString()
}

/**
 * Loads the bundled BKS store in the same way as isIotCertificateStored and passes it to
 * buildClientKeyStore. It returns that new store, not the bundled one, and maps exceptions the
 * same way.
 */
fun loadKeyStore(context: Context): KeyStore {
    return try {
        val keyStore = KeyStore.getInstance("BKS")
        val inputStream = context.resources.openRawResource(R.raw.awsiotcertificate)
        keyStore.load(inputStream, "KEYSTORE_PASSWORD".toCharArray())
        inputStream.close()
        buildClientKeyStore(keyStore)
    } catch (e: CertificateException) {
        throw AWSIotCertificateException(e.message, e)
    } catch (e: NoSuchAlgorithmException) {
        throw AWSIotCertificateException(e.message, e)
    } catch (e: KeyStoreException) {
        throw AWSIotCertificateException(e.message, e)
    } catch (e: IOException) {
        throw AmazonClientException("Error retrieving certificate and key.", e)
    }
}

/**
 * Scans the media folder for a regular file whose name equals the text after the last '/' of the
 * input, for example "photo.jpg" from "a/b/photo.jpg". Returns the folder path and the name joined
 * with no separator added. It returns "" when the folder is missing, cannot be listed, or has no
 * match.
 */
fun findLocalFile(file: String): String {
    var localFile = ""
    // When there is no '/', lastIndexOf returns -1 and the whole string is used as the name.
    val attachPath = file.substring(file.lastIndexOf('/') + 1)
    val mediaFolder: File = File(MQTTChatConstants.getMediaFileUrl())
    if (mediaFolder.isDirectory) {
        val fileList: Array<File?> =
            mediaFolder.listFiles() ?: return localFile
        for (file in fileList) {
            if (file?.isFile ?: false) {
                if (file?.name == attachPath) {
                    localFile = MQTTChatConstants.getMediaFileUrl() + (file?.name ?: "")
                }
            }
        }
    }
    return localFile
}

/**
 * A timestamp from today gives the today label plus the time, one from yesterday gives the
 * yesterday string, and anything older gives day and month, such as "05 March". Days are compared
 * at midnight in the default zone.
 */
fun formatRelativeDate(timestamp: Long, context: Context): String {
    val date = Date(timestamp)
    val dateTime = DateTime(date.time)
    return when {
        dateTime.withTimeAtStartOfDay() == DateTime()
            .withTimeAtStartOfDay() -> formatTodayTime(dateTime, context)
        dateTime.withTimeAtStartOfDay() == DateTime().withTimeAtStartOfDay().minusDays(1) -> {
            DateTime(date.time)
            context.getString(R.string.yesterday)
        }
        else -> {
            DateTime(date.time).toString("dd MMMM")
        }
    }
}

/**
 * Reads an Int from the nested "attachment" object. It returns 0 when the object or the key is
 * missing, while a value of another type makes the cast throw.
 */
fun JSONObject.getAttachmentInt(key: String): Int {
    return if (has("attachment") && this["attachment"] is JSONObject && (this["attachment"] as JSONObject).has(
            key
        )
    ) (this["attachment"] as JSONObject).get(
        key
    ) as Int else 0
}

/**
 * Reads a String from the nested "attachment" object. It returns "" when the object or the key is
 * missing; a non-string value makes the cast throw.
 */
fun JSONObject.getAttachmentString(key: String): String {
    return if (has("attachment") && this["attachment"] is JSONObject && (this["attachment"] as JSONObject).has(
            key
        )
    ) (this["attachment"] as JSONObject).get(
        key
    ) as String else ""
}

/**
 * Returns the value only when it is stored as an Int; Long, Double, string and null values all
 * give 0.
 */
fun JSONObject.optIntValue(key: String): Int {
    return if (has(key) && this[key] is Int) {
        this[key] as Int
    } else 0
}

/**
 * Returns a new empty object, detached from this one, when the key is missing or holds something
 * other than a JSONObject.
 */
fun JSONObject.optJsonObject(key: String): JSONObject {
    return if (has(key)) {
        if (this[key] is JSONObject) {
            this[key] as JSONObject
        } else JSONObject()
    } else JSONObject()
}

/**
 * Only a value stored as a Long is returned. Any other type, including an Int, yields 0.
 */
fun JSONObject.getTimestamp(): Long {
    return if (has("timestamp") && this["timestamp"] is Long) {
        (this["timestamp"] as Long)
    } else 0
}

fun JSONObject.optStringValue(key: String): String {
    return if (has(key) && this[key] is String) {
        this[key] as String
    } else ""
}

/**
 * Returns the message's track id, or a newly generated id when it has none
 */
fun JSONObject.getTrackId(): String {
    // A missing or JSON-null trackId produces a fresh generateMessageId() value. That value is not
    // written back into the object, so each call creates a different id.
    return if (has("trackId")) {
        if (!isNull("trackId")) {
            get("trackId") as String
        } else generateMessageId()
    } else generateMessageId()
}

/**
 * Formats the time in the default zone with the app's time pattern, then removes every period. For
 * example, "10:30 a.m." becomes "10:30 am".
 */
fun formatTime(timestamp: Long): String {
    val date = Date(timestamp)
    val dateTime = DateTime(date.time, DateTimeZone.getDefault())
    val dateTimeString: String = dateTime.toString(DateTimeUtils.getTimeFormat())
    return dateTimeString.replace(".", "")
}

/**
 * A rotation of "90" or "270" means the frame is stored sideways, so width and height are swapped
 * to give the displayed size. Any failure returns 0.
 */
fun String.getVideoDimension(height: Boolean): Int {
    val mMediaMetadataRetriever = MediaMetadataRetriever()
    try {
        mMediaMetadataRetriever.setDataSource(this)
        val orientation =
            mMediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
        if (height) {
            // For example, a 1920 by 1080 recording with rotation "90" returns 1920 as its height.
            // A null rotation counts as unrotated.
            return if (orientation != "90" && orientation != "270") {
                extractVideoDimension(mMediaMetadataRetriever, true)
            } else {
                extractVideoDimension(mMediaMetadataRetriever, false)
            }
        } else {
            return if (orientation != "90" && orientation != "270") {
                extractVideoDimension(mMediaMetadataRetriever, false)
            } else {
                extractVideoDimension(mMediaMetadataRetriever, true)
            }
        }
    } catch (ignored: Exception) {

    }
    return 0
}

/**
 * The metadata string is parsed as a double and rounded. A missing value, or one that does not
 * parse, gives 0.
 */
fun extractVideoDimension(
    mMediaMetadataRetriever: MediaMetadataRetriever,
    height: Boolean
): Int {
    try {
        if (height) {
            mMediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                ?.let {
                    return it.toDouble().roundToInt()
                }
        } else {
            mMediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                ?.let {
                    return it.toDouble().roundToInt()
                }
        }
    } catch (ignored: Exception) {

    }
    return 0
}

fun String.getImageDimension(height: Boolean, rotationFix: Boolean): Int {
    // With inJustDecodeBounds set, only the size is read and no bitmap is allocated. If the file
    // cannot be decoded, BitmapFactory leaves the out sizes at -1.
    val options = BitmapFactory.Options()
    options.inJustDecodeBounds = true
    BitmapFactory.decodeFile(File(this).absolutePath, options)
    if (rotationFix) {
        try {
            val orienation = ExifInterface(File(this).absolutePath).getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                0
            )
            // Only the ROTATE_90 and ROTATE_270 EXIF orientations swap width and height. Other
            // orientations, and any EXIF read error, return the raw decoded size.
            return if (orienation == ExifInterface.ORIENTATION_ROTATE_90 || orienation == ExifInterface.ORIENTATION_ROTATE_270) {
                if (height) options.outWidth else options.outHeight
            } else {
                if (height) options.outHeight else options.outWidth
            }
        } catch (exception: Exception) {
            return if (height) options.outHeight else options.outWidth
        }
    } else {
        return if (height) options.outHeight else options.outWidth
    }
}

/**
 * The duration is in milliseconds and missing metadata counts as 0. For example, 125000 gives "2m
 * 5s" and 45000 gives "45s"; minutes are taken modulo 60, so 3725000 also gives "2m 5s".
 */
fun formatMediaDuration(context: Context, filePath: String): String {
    val mMediaMetadataRetriever = MediaMetadataRetriever()
    mMediaMetadataRetriever.setDataSource(context, Uri.fromFile(File(filePath)))
    val durationStr: String? =
        mMediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
    val millisecond = durationStr?.toLong() ?: 0
    mMediaMetadataRetriever.release()

    val minute = (millisecond / (1000 * 60) % 60).toInt()
    val second = (millisecond / 1000 % 60).toInt()
    return if (minute == 0) "${second}s"
    else "${minute}m ${second}s"
}

/**
 * Maps a mime type to a message type constant, depending on whether the two sender ids match
 */
fun mapMimeToType(senderId: String?, sender: String?, mimeType: String?): Int {
    // A null mimeType always gives 0.
    if (mimeType != null) {
        // Equal ids, including both null, use the 6 to 10 range; otherwise the 1 to 5 range is
        // used. Checks run in order on substrings, so "image/jpeg" gives 7 or 2 and
        // "application/pdf" gives 9 or 4.
        if (senderId == sender) {
            when {
                mimeType.contains("text") -> return 6
                mimeType.contains("image") -> return 7
                mimeType.contains("video") -> return 8
                mimeType.contains("pdf") -> return 9
                mimeType.contains("audio") -> return 10
                mimeType.contains("patient_transfer_event") -> {
                    return 12
                }
                // Track Deep-link
                mimeType.contains("deeplink") -> {
                    return 15
                }
                else -> return 6
            }
        } else {
            when {
                mimeType.contains("text") -> return 1
                mimeType.contains("image") -> return 2
                mimeType.contains("video") -> return 3
                mimeType.contains("pdf") -> return 4
                mimeType.contains("audio") -> return 5
                mimeType.contains("patient_transfer_event") -> {
                    return 12
                }
                // Track Deep-link
                mimeType.contains("deeplink") -> {
                    return 15
                }
                // "multipart/mixed" is recognised only in this branch. With equal ids it falls to
                // the default of 6.
                mimeType.contains("multipart/mixed") -> {
                    return 16
                } // Multipart/Mixed type
                else -> return 1
            }
        }
    }
    return 0
}

/**
 * A null or blank attachment gives "". Otherwise it returns the matching file in the media folder,
 * or else the path the file would have there, even though that file may not exist yet.
 */
fun resolveAttachmentPath(attachment: String?): String {
    var attachFilePath = ""
    if (attachment != null && attachment.trim().isNotEmpty()) {
        attachFilePath = findLocalFile(attachment)
        if (attachFilePath == "") {
            val attachPath = attachment.substring(attachment.lastIndexOf('/') + 1)
            attachFilePath = MQTTChatConstants.getMediaFileUrl() + attachPath
        }
    }
    return attachFilePath
}

/**
 * loads keyStore
 */
fun buildClientKeyStore(keyStore: KeyStore): KeyStore {
    // Copies the certificate and private key from the bundled store into a new, empty store of the
    // platform default type, under fresh aliases. The key is stored under a separate fixed
    // password. Exceptions are mapped as in loadKeyStore, with UnrecoverableKeyException added.
    try {
        val uniqueKeyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        uniqueKeyStore.load(null)
        val keyValue = keyStore.getCertificate("wellthyawspubsubbks") as X509Certificate
        uniqueKeyStore.setCertificateEntry("cert-alias", keyValue)
        val key = keyStore.getKey("wellthyawspubsubbks", "KEYSTORE_PASSWORD".toCharArray())
        val password = "awsiotkeystorepassword".toCharArray()
        uniqueKeyStore.setKeyEntry("key-alias", key, password, arrayOf<Certificate>(keyValue))
        return uniqueKeyStore
    } catch (e: CertificateException) {
        throw AWSIotCertificateException(e.message, e)
    } catch (e: KeyStoreException) {
        throw AWSIotCertificateException(e.message, e)
    } catch (e: UnrecoverableKeyException) {
        throw AWSIotCertificateException(e.message, e)
    } catch (e: NoSuchAlgorithmException) {
        throw AWSIotCertificateException(e.message, e)
    } catch (e: IOException) {
        throw AmazonClientException("Error retrieving certificate and key.", e)
    }
}

/**
 * Formats Time On Chat List in relation to todays date
 */
fun formatTodayTime(dateTime: DateTime, context: Context): String {
    val today: String = context.getString(R.string.today)
    // Joins the localized today label, a space and the time in the app's time format.
    val out = dateTime.toString(DateTimeUtils.getTimeFormat())
    return "$today $out"
}

fun clearImage(thumbnail: ImageView) {
    // Cancels any pending Glide request for the view and releases the resource it shows.
    Glide.with(thumbnail.context).clear(thumbnail)
}

fun getFileName(attachPath: String): String {
    // Returns the text after the last '/', for example "c.mp4" from "a/b/c.mp4". With no '/', the
    // whole string is returned.
    return attachPath.substring(attachPath.lastIndexOf('/') + 1)
}

    fun computeMediaCellSize(appCompatActivity: Context, message: MessageItem): MediaChatCellSize {
        // Starts from a square box 230 scaled by display density on each side. This box is kept
        // when either attachment dimension is missing or not positive.
        var mediaSize = MediaChatCellSize(appCompatActivity.scaleByDensity(230).toDouble(), appCompatActivity.scaleByDensity(230).toDouble())
        if (message.attachmentWidth > 0 && message.attachmentHeight > 0) {
            val widthRatio = mediaSize.width!! / message.attachmentWidth
            val heightRatio = mediaSize.height!! / message.attachmentHeight
            // Scales by the smaller of the two ratios so the media fits inside the box while
            // keeping its aspect ratio. For example, with a 460 box, a 1000 by 500 attachment
            // gives ratios 0.46 and 0.92 and a size of 460 by 230.
            mediaSize = if (widthRatio > heightRatio) {
                MediaChatCellSize(
                    message.attachmentWidth * heightRatio,
                    message.attachmentHeight * heightRatio
                )
            } else {
                MediaChatCellSize(
                    message.attachmentWidth * widthRatio,
                    message.attachmentHeight * widthRatio
                )
            }
        }
        return mediaSize
    }
