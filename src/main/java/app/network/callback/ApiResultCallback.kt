/*
 * Turns RxJava results and Realm transaction completions into LiveData updates, choosing what to
 * post by the integer kind fixed at construction. accept() handles stream items and errors:
 * success kinds map network responses into the magazine, deeplink, master-data and OTP models, and
 * error kinds post default or failure objects. onSuccess() handles a completed Realm transaction
 * by posting true. Each kind expects one runtime type for value, and the casts are unchecked until
 * used. Because LiveData.setValue must run on the main thread, callers need to deliver results on
 * that thread before this callback runs.
 */
package app.network.callback

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import io.reactivex.functions.Consumer
import io.realm.Realm
import retrofit2.Response
import elravo.care.analytics.ElravoAnalytics
import elravo.care.features.home.data.DeeplinkAPIResponse
import elravo.care.features.magazine.data.MagazineAllArticleData
import elravo.care.features.magazine.data.MagazineArticleResponse
import elravo.care.features.magazine.data.MagazineRepository
import elravo.care.features.magazine.data.MagazineTrendingResponse
import elravo.care.features.magazine.data.toRealmArticle
import elravo.care.features.magazine.data.toTrendingRealmList
import elravo.care.features.magazine.entity.MagazineAllArticleRealmResponse
import elravo.care.features.magazine.entity.MagazineProgressResponse
import elravo.care.features.magazine.entity.MagazineResponse
import elravo.care.features.magazine.entity.MagazineTrendingDataRealm
import elravo.care.features.magazine.entity.TrendingAuthorData
import elravo.care.features.magazine.entity.TrendingImageMedia
import elravo.care.features.magazine.entity.TrendingProfileImage
import elravo.care.features.onboarding.data.MasterDataStatus
import elravo.care.features.onboarding.data.TwilioAuthData
import elravo.care.features.onboarding.data.TwilioVerifyData
import elravo.care.features.onboarding.network.response.activation.OTPSendResponse
import elravo.care.features.onboarding.network.response.activation.OTPVerifyResponse

/**
 * One instance serves one LiveData and one kind, so the same subscriber can be reused for many
 * requests that share a result type. It can act as an Rx Consumer, as a Realm success listener, or
 * as both.
 */
class ApiResultCallback(
    val liveData: MutableLiveData<Any?>,
    val kind: Int
) :
    Consumer<Any>, Realm.Transaction.OnSuccess {
    /**
     * Casts value to the type its kind expects and posts the mapped result. A value of another
     * type throws ClassCastException from the cast.
     */
    @Throws(Exception::class)
    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                // Kind 0 hands the throwable to the repository with the LiveData re-typed. That
                // generic cast is erased, so it is not checked at runtime.
                MagazineRepository.onPatientLikesError(liveData as MutableLiveData<MagazineProgressResponse>, value as Throwable)
            }
            1 -> {
                // Kinds 1, 7 and 9 differ only in which mark method they call on each item before
                // toTrendingRealmList converts it, so the flag is set before the Realm copies are
                // built.
                val response = value as MagazineTrendingResponse
                response.data.forEach {key ->
                    key.markItemCategory()
                }
                liveData.value = MagazineResponse(true, response.data.toTrendingRealmList())
            }
            2 -> {
                val throwable = value as Throwable
                throwable.message
                // Kind 2 ignores the error details and posts a default MagazineResponse as the
                // failure value.
                liveData.value = MagazineResponse()
            }
            3 -> {
                // Kind 3 unwraps a Retrofit Response. body() is null for an unsuccessful response,
                // so data stays null and null is posted.
                val response = value as Response<MagazineArticleResponse>
                var data: MagazineTrendingDataRealm? = null
                val articleResponse = response.body()
                if (articleResponse != null) {
                    val articleData = articleResponse.data
                    // Copies the article field by field into a new Realm object, renaming
                    // camelCase properties to the snake_case Realm fields.
                    data = MagazineTrendingDataRealm()
                    data.id = articleData.id
                    data.title = articleData.title
                    data.category = articleData.category
                    data.tags = articleData.tags
                    data.subtitle = articleData.subtitle
                    data.content = articleData.content
                    data.time_to_finish = articleData.timeToFinish
                    data.total_likes = articleData.totalLikes
                    data.total_views = articleData.totalViews
                    data.created_at = articleData.createdAt
                    data.updated_at = articleData.updatedAt
                    data.like_count = articleData.likeCount
                    data.item_trending = articleData.itemTrending
                    data.item_like = articleData.itemLike
                    data.item_category = articleData.itemCategory
                    val media = TrendingImageMedia()
                    // The media id is assigned only when one is present, so a missing id keeps the
                    // object's default. The other media fields take null when imageMedia is
                    // absent.
                    articleData.imageMedia?.id?.let { media.id = it }
                    media.path = articleData.imageMedia?.path
                    media.thumbnail_path = articleData.imageMedia?.thumbnailPath
                    media.type = articleData.imageMedia?.type
                    media.blur_image = articleData.imageMedia?.blurImage
                    data.image_media = media
                    val authorData = TrendingAuthorData()
                    // The non-null assertion throws NullPointerException when authorData or its id
                    // is missing. accept() then exits before any value is posted.
                    authorData.id = articleData.authorData?.id!!
                    authorData.name = articleData.authorData?.name
                    authorData.name = articleData.authorData?.name
                    authorData.display_name = articleData.authorData?.displayName
                    authorData.display_bio = articleData.authorData?.displayBio
                    authorData.created_at = articleData.authorData?.createdAt
                    authorData.updated_at = articleData.authorData?.updatedAt
                    // profile_pic_uploaded is overwritten only when the response has a value.
                    // Otherwise the field default remains.
                    articleData.authorData?.profilePicUploaded?.let { authorData.profile_pic_uploaded = it }
                    val profileImage = TrendingProfileImage()
                    articleData.authorData?.profileImage?.id?.let { profileImage.id = it }
                    profileImage.title = articleData.authorData?.profileImage?.title
                    profileImage.path = articleData.authorData?.profileImage?.path
                    profileImage.media_type = articleData.authorData?.profileImage?.mediaType
                    profileImage.upload_type = articleData.authorData?.profileImage?.uploadType
                    profileImage.uploaded_from = articleData.authorData?.profileImage?.uploadedFrom
                    profileImage.blur_image = articleData.authorData?.profileImage?.blurImage
                    authorData.profile_image = profileImage
                    data.author_data = authorData
                }
                // Posts either the fully mapped article or null. Observers must handle null.
                liveData.value = data
            }
            4 -> {
                // Kind 4 posts a fresh, empty MagazineTrendingDataRealm. This differs from kind 3,
                // which posts null when the body is missing.
                liveData.value = MagazineTrendingDataRealm()
            }
            5 -> {
                val allArticles = value as MagazineAllArticleData
                // Kind 5 walks every article in every category and marks each one before the whole
                // structure is converted.
                allArticles.categoryData.forEach {categoryData ->
                    categoryData.magazineData.forEach {art ->
                        art.markItemCategory()
                    }
                }
                val articleresponse = MagazineAllArticleRealmResponse(data = allArticles.toRealmArticle())
                liveData.value = articleresponse
                Gson().toJson(liveData.value)
            }
            6 -> {
                val articleData = value as Throwable
                articleData.message
                // Kind 6 replaces the current value with an empty MagazineAllArticleRealmResponse.
                val alerrrted = MagazineAllArticleRealmResponse()
                liveData.value.toString()
                liveData.value = alerrrted
            }
            7 -> {
                val response = value as MagazineTrendingResponse
                response.data.forEach {key ->
                    key.markItemTrending()
                }
                liveData.value = MagazineResponse(true, response.data.toTrendingRealmList())
            }
            // Kind 8 delegates the trending error to the repository, which decides what the
            // LiveData receives.
            8 -> MagazineRepository.onTrendingError(liveData as MutableLiveData<MagazineResponse>, value as Throwable)
            9 -> {
                val likeresponse = value as MagazineTrendingResponse
                likeresponse.data.forEach {key ->
                    key.markItemLike()
                }
                liveData.value = MagazineResponse(true, likeresponse.data.toTrendingRealmList())
            }
            10 -> {
                // Kind 10 posts a default MagazineResponse.
                liveData.value = MagazineResponse()
            }
            16 -> {
                // Kind 16 accepts a null value. A null or unsuccessful response posts an empty
                // DeeplinkAPIResponse, while a successful response posts its body, even if that
                // body is null.
                val deeplinkresponse = value as Response<DeeplinkAPIResponse>?
                if (deeplinkresponse?.isSuccessful == true) {
                    liveData.value = deeplinkresponse.body()
                } else {
                    liveData.value = DeeplinkAPIResponse()
                }
            }
            17 -> {
                // Kind 17 posts an empty DeeplinkAPIResponse.
                liveData.value = DeeplinkAPIResponse()
            }
            18 -> {
                // Kind 18 logs the error text. String concatenation writes "null" when the
                // throwable or its message is null.
                val error = value as Throwable?
                ElravoAnalytics().logDebugEvent(
                    "master data API error:" + error?.message
                )
                // All five flags are set to false explicitly, so observers see a status with
                // nothing flagged.
                val status = MasterDataStatus()
                status.sessionExpired = false
                status.needsUpdate = false
                status.forceUpdate = false
                status.showDateError = false
                status.serverDown = false
                liveData.value = status
            }
            19 -> {
                // Kind 19 takes the token from data and the patient id and status from
                // activationData. When activationData or its status is missing, status becomes an
                // empty string.
                val twilioOtpData = value as OTPVerifyResponse
                val twilioAuthData = TwilioVerifyData()
                twilioAuthData.isSuccess = true
                twilioAuthData.id_token = twilioOtpData.data.id_token
                twilioAuthData.patientId = twilioOtpData.data.activationData?.id
                twilioAuthData.status = twilioOtpData.data.activationData?.status ?: ""
                twilioAuthData.activationData = twilioOtpData.data.activationData
                liveData.value = twilioAuthData
            }
            20 -> {
                // Kinds 20, 22 and 26 post objects whose only meaningful field is isSuccess =
                // false.
                val twilioAuthData2 = TwilioVerifyData()
                twilioAuthData2.isSuccess = false
                liveData.value = twilioAuthData2
            }
            21 -> {
                // Kind 21 copies only the id token; the other TwilioVerifyData fields keep their
                // defaults.
                val otpVerifyResponse = value as OTPVerifyResponse
                val verifyData = TwilioVerifyData()
                verifyData.isSuccess = true
                verifyData.id_token = otpVerifyResponse.data.id_token
                liveData.value = verifyData
            }
            22 -> {
                val twilioVerifyData = TwilioVerifyData()
                twilioVerifyData.isSuccess = false
                liveData.value = twilioVerifyData
            }
            23 -> {
                // Kind 23 takes code from the response's top-level status and every other field
                // from data.
                val twilioOtpDatasuccess = value as OTPSendResponse
                val twilioAuthDatacd = TwilioAuthData()
                twilioAuthDatacd.isSuccess = true
                twilioAuthDatacd.otp = twilioOtpDatasuccess.data.otp
                twilioAuthDatacd.code = twilioOtpDatasuccess.status
                twilioAuthDatacd.message = twilioOtpDatasuccess.data.message
                twilioAuthDatacd.patientId = twilioOtpDatasuccess.data.patient_id
                twilioAuthDatacd.status = twilioOtpDatasuccess.data.status
                liveData.value = twilioAuthDatacd
            }
            24 -> {
                // Kind 24 derives the code from the error message text. For example, "HTTP 400 Bad
                // Request" gives 400. The 403 check comes first, so a message containing both
                // numbers gives 403. A null throwable or a message with neither number leaves the
                // code at 0.
                val twilioOtpData = value as Throwable?
                var errror = 0
                val twilioAuthData3 = TwilioAuthData()
                twilioAuthData3.isSuccess = false
                Log.e("MXSDDD", twilioOtpData.toString())
                if (twilioOtpData?.message?.contains("403") == true)
                    errror = 403
                else if (twilioOtpData?.message?.contains("400") == true)
                    errror = 400
                twilioAuthData3.code = errror
                liveData.value = twilioAuthData3
            }
            25 -> {
                // Kind 25 posts a success object carrying only the OTP.
                val twilioOtpData = value as OTPSendResponse
                val twilioAuthData4 = TwilioAuthData()
                twilioAuthData4.isSuccess = true
                twilioAuthData4.otp = twilioOtpData.data.otp
                liveData.value = twilioAuthData4
            }
            26 -> {
                val twilioAuthData5 = TwilioAuthData()
                twilioAuthData5.isSuccess = false
                liveData.value = twilioAuthData5
            }
            27 -> {
                // Kind 27 posts the body of a successful response, and null for a null or
                // unsuccessful one.
                val loginResponse = value as Response<Any?>?
                if (loginResponse?.isSuccessful == true) {
                    liveData.value = loginResponse.body()
                } else liveData.value = null
            }
            else -> {
                // Any kind not listed here, including 11 to 15, posts null when used as a
                // Consumer.
                liveData.value = null
            }
        }
    }

    /**
     * Every kind posts true on transaction success. The branches for 12 to 15 produce the same
     * result as the default branch.
     */
    override fun onSuccess() {
        when (kind) {
            12 -> liveData.value = true
            13 -> liveData.value = true
            14 -> liveData.value = true
            15 -> liveData.value = true
            else -> liveData.value = true
        }
    }
}
