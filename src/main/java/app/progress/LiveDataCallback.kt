/*
 * Bridges Rx consumers and Realm transaction callbacks to a MutableLiveData, with caseId choosing
 * how each result becomes the posted value. accept casts its argument to the type its case
 * expects, so a mismatched caseId throws ClassCastException. onSuccess sets true for every caseId.
 * Values are set with setValue, so callbacks must arrive on the main thread.
 */
package app.progress

import androidx.lifecycle.MutableLiveData
import io.reactivex.functions.Consumer
import io.realm.Realm
import retrofit2.Response
import elravo.care.analytics.ElravoAnalytics
import elravo.care.features.onboarding.network.response.activation.ActivationResponse
import elravo.care.features.settings.data.CompleteProfileResult
import elravo.care.features.settings.network.response.MedicineMenuResponse
import elravo.care.features.settings.realm.entity.ImageMediaBeanMMenu
import elravo.care.features.settings.realm.entity.MedicineMenuEntity

class LiveDataCallback : Realm.Transaction.OnSuccess, Consumer<Any> {

    val liveData: MutableLiveData<Any?>
    val caseId: Int

    constructor(liveData: MutableLiveData<Any?>, caseId: Int) {
        this.liveData = liveData
        this.caseId = caseId
    }

    override fun accept(t: Any) {
        // Case 8 posts the raw body, cases 9 and the default post only when the response is
        // successful, case 10 handles an error Throwable, and case 11 maps a medicine menu
        // response.
        when (caseId) {
            8 -> {
                val success = t as Response<*>
                liveData.value = success.body()
            }

            9 -> {
                val success = t as Response<*>
                if (success.isSuccessful) {
                    ElravoAnalytics().logDebugEvent("complete profile API succcess")
                    val theme = (success.body() as ActivationResponse?)?.data?.themeData
                    // The second flag is true only when theme data is present and non-empty; empty
                    // theme data gives CompleteProfileResult(true, false).
                    val value = theme == null || theme.isEmpty()

                    liveData.value = CompleteProfileResult(true, !value)
                }

            }

            10 -> {
                val failure = t as Throwable
                ElravoAnalytics().logDebugEvent("complete profile API error: ${failure.message}")
                liveData.value = CompleteProfileResult(false, false)
            }

            11 -> {
                val success = t as MedicineMenuResponse
                val responseData = success.data
                // map is used only for its side effect of calling add on the new list. A null
                // iconData on any item throws from the !!, and then nothing is posted.
                val data = arrayListOf<MedicineMenuEntity>().apply {
                    responseData.map { data ->
                        val menu = MedicineMenuEntity()
                        menu.id = data.id
                        menu.title = data.title
                        menu.type = data.type
                        val icon = ImageMediaBeanMMenu().apply {
                            this.id = data.iconData!!.id
                            this.path = data.iconData!!.path
                            this.thumbnail_path = data.iconData!!.thumbnailPath
                        }
                        menu.icon_data = icon
                        add(menu)
                    }
                }
                liveData.value = data
                liveData.value.toString()
            }

            else -> {
                val success = t as Response<*>
                if (success.isSuccessful) {
                    liveData.value = true
                }
            }
        }
    }

    override fun onSuccess() {
        when (caseId) {
            0 -> liveData.value = true
            1 -> liveData.value = true
            2 -> liveData.value = true
            3 -> liveData.value = true
            4 -> liveData.value = true
            5 -> liveData.value = true
            6 -> liveData.value = true
            else -> liveData.value = true
        }
    }
}
