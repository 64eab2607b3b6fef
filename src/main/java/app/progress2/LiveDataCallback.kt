/*
 * Routes RxJava and Realm async-transaction results into one LiveData, with the constructor's
 * integer variant choosing how each result is read. The same instance can be passed as an Rx
 * Consumer for either the success or the error stream, and as a Realm OnSuccess or OnError
 * callback. accept casts the incoming value to a Retrofit Response, a Throwable or a magazine
 * response, depending on the variant, and publishes a Boolean or a response object. onSuccess
 * publishes true and onError posts false. The caller must pick a variant that matches the stream
 * it subscribes to, because a value of another type fails the cast with ClassCastException.
 */
package app.progress2

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import io.reactivex.functions.Consumer
import io.realm.Realm
import retrofit2.Response
import elravo.care.analytics.ElravoAnalytics
import elravo.care.features.home.data.GenericResponseData
import elravo.care.features.home.data.HomeFeedData
import elravo.care.features.home.data.QuestionaireResponseData
import elravo.care.features.home.network.responses.LessonQuizProgressResponse
import elravo.care.features.home.view.aqi.GeAQIResponse
import elravo.care.features.magazine.data.MagazineFeedBackAndLikeResponse
import elravo.care.features.magazine.data.toProgressResponseList
import elravo.care.features.magazine.entity.MagazineProgressResponse
import elravo.care.utils.showToast

/**
 * The variant is fixed for the life of the instance, so a separate callback is needed for each
 * kind of result.
 */
class LiveDataCallback(
    liveData: MutableLiveData<*>,
    val variant: Int) : Realm.Transaction.OnSuccess,
    Realm.Transaction.OnError, Consumer<Any> {

    /**
     * The star-projected LiveData is cast without a check so that any value can be assigned. The
     * LiveData passed in must really hold the type that the chosen variant stores, or observers
     * fail when they read it.
     */
    @Suppress("UNCHECKED_CAST")
    val liveData: MutableLiveData<Any?> = liveData as MutableLiveData<Any?>

    /**
     * For variants 6, 10, 12, 15, 17, 23, 24 and 25, an unsuccessful response publishes nothing,
     * so observers see no change at all.
     */
    override fun accept(t: Any) {
        when(variant){
            6->{
                val response = t as Response<*>
                if (response.isSuccessful) {
                    liveData.value = true
                }
            }
            7->{
                val throwable = t as Throwable
                // Variant 7 is the only branch that shows a toast.
                showToast("Some error occured. Please try again",Toast.LENGTH_SHORT)
                liveData.value = false
            }
            8->{
                val response = t as Response<*>
                val data = GenericResponseData()
                data.isSuccess = response.isSuccessful

                liveData.value= data
            }
            9->{
                val throwable = t as Throwable
                val data = GenericResponseData()
                data.isSuccess = false

                liveData.value = data
            }
            10->{
                val response = t as Response<*>
                if (response.isSuccessful) {
                    liveData.value = true
                }
            }
            11->{
                val throwable = t as Throwable
                liveData.value = false
            }
            12->{
                val response = t as Response<*>
                if (response.isSuccessful) {
                    // The body is cast before the null check, so it must be a GenericResponseData
                    // or null. Only a non-null body marks success.
                    if (response.body() as GenericResponseData? != null) {
                        val data = GenericResponseData()
                        data.isSuccess = true
                        liveData.value = data
                    }
                }
            }
            13->{
                val throwable = t as Throwable
                val data = GenericResponseData()
                data.isSuccess = false
                liveData.value = data
            }
            14->{
                val throwable = t as Throwable
                val data = GenericResponseData()
                data.isSuccess = false
                liveData.value = data
            }
            15->{
                val response = t as Response<*>
                // The cast is reached only when isSuccessful is true, and then the body must be a
                // LessonQuizProgressResponse or null.
                if (response.isSuccessful && response.body() as LessonQuizProgressResponse? != null) {
                    val data = GenericResponseData()
                    data.isSuccess = true
                    liveData.value = data
                }
            }
            16->{
                val throwable = t as Throwable
                val data = GenericResponseData()
                data.isSuccess = false
                liveData.value = data
            }
            17->{
                val response = t as Response<*>
                if (response.isSuccessful && response.body() as LessonQuizProgressResponse? != null) {
                    val data = GenericResponseData()
                    data.isSuccess = true
                    liveData.value = data
                }
            }
            18->{
                val throwable = t as Throwable
                val data = GenericResponseData()
                data.isSuccess = false
                liveData.value = data
            }
            19->{
                val throwable = t as Throwable
                val data = HomeFeedData()
                // On error, an observer still receives a HomeFeedData, marked as server down,
                // rather than a Boolean.
                data.markServerDown()
                liveData.value = data
            }
            20->{
                val response = t as Response<*>
                if (response.isSuccessful) {
                    ElravoAnalytics().logDebugEvent("aqi API success")
                    val data = response.body()
                    // Variants 20 and 21 use postValue, so they can run off the main thread; the
                    // branches that assign value must run on it. A failed call, for example with
                    // code 404, logs the code and posts an empty GeAQIResponse.
                    liveData.postValue(data)
                }else{
                    ElravoAnalytics().logDebugEvent("aqi API error: "+response.code())
                    liveData.postValue(GeAQIResponse())
                }
            }
            21->{
                val throwable = t as Throwable
                ElravoAnalytics().logDebugEvent("aqi API "+throwable.message)
                liveData.postValue(GeAQIResponse())
            }
            22->{
                val throwable = t as Throwable
                ElravoAnalytics().logDebugEvent("questionnaire API error: "+throwable.message)
                val data = QuestionaireResponseData()
                // A questionnaire with id 0 and empty strings stands for a failed load.
                data.id = 0
                data.title = ""
                data.type = ""
                liveData.value =data
            }
            23->{
                val response = t as Response<*>
                if (response.isSuccessful) {
                    liveData.value =true
                }
            }
            24->{
                val response = t as Response<*>
                if (response.isSuccessful) {
                    liveData.value =true
                }
            }
            25->{
                val response = t as Response<*>
                if (response.isSuccessful) {
                    liveData.value =true
                }
            }
            else->{

                // Every variant not listed above, including 0–5 and anything from 26 up, ends here
                // and must receive a MagazineFeedBackAndLikeResponse.
                val data: MagazineFeedBackAndLikeResponse = t as MagazineFeedBackAndLikeResponse
                liveData.value =
                    MagazineProgressResponse(data.data.toProgressResponseList())
                Gson().toJson(liveData.value)
            }
        }
    }

    /**
     * Posts false whatever the variant is, so a Realm failure always reads as Boolean false.
     */
    override fun onError(error: Throwable?) {

        liveData.postValue(false)
    }

    /**
     * Every branch publishes true. Only variant 2 uses postValue; the others assign directly and
     * so need the main thread.
     */
    override fun onSuccess() {
        when(variant){
            0->{
                liveData.value = true
            }
            1->{
                liveData.value = true
            }
            2->{
                liveData.postValue(true)
            }
            3->{
                liveData.value = true
            }
            4->{
                liveData.value = true
            }
            5->{
                liveData.value = true
            }
            26->{
                liveData.value = true
            }
            27->{
                liveData.value = true
            }
            else->{
                liveData.value = true
            }
        }
    }



}
