/*
 * Fetches magazine content for the patient whose id is stored in preferences, and submits likes.
 * Each request reads the access token, patient, language and condition values from
 * ElravoPreferences and builds a query map. It then runs the ApiInterface call on the I/O
 * scheduler and writes the outcome into LiveData on the main scheduler. The list and article
 * fetches return a new LiveData per call. Share-link and like results instead go to shared public
 * LiveData fields, so callers must observe those before starting the request.
 */
package elravo.care.features.magazine.data

import android.app.DownloadManager
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import retrofit2.Response
import elravo.care.analytics.ElravoAnalytics
import app.network.callback.MagazineCallback
import elravo.care.api.ApiInterface
import elravo.care.features.magazine.entity.MagazineAllArticleRealmResponse
import elravo.care.features.magazine.entity.MagazineProgressResponse
import elravo.care.features.magazine.entity.MagazineResponse
import elravo.care.features.magazine.entity.MagazineTrendingDataRealm
import elravo.care.firebase.crashlytics.ElravoCrashLog
import elravo.care.preferences.ElravoPreferences
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.AppRxSchedulers

class MagazineRepository(
    private val api: ApiInterface,
    private val pref: ElravoPreferences,
    private val crashLog: ElravoCrashLog,
    private val rxSchedulers: AppRxSchedulers,
    private val downloadManager: DownloadManager,
    private val analytics: ElravoAnalytics
) {
    /**
     * Holds the subscription of every request this repository starts.
     */
    private val disposable = AndroidDisposable()
    private val downloadStatusLiveData = MutableLiveData<String>()
    private val LikeIds = ArrayList<String>()
    /**
     * Receives the short link from fetchShareLink, or null when the request fails or the HTTP
     * response is unsuccessful. One instance serves all share requests, so a later result
     * overwrites an earlier one.
     */
    val magazineShareShortLink = MutableLiveData<String?>()
    private val magazineFeedBack = MutableLiveData<String?>()
    /**
     * Set by likeMagazine only when the server answers with status 200. Other statuses and errors
     * leave it unchanged.
     */
    val magazineLikeCountStatus = MutableLiveData<Int>()


    fun trackEvent(eventName: String, params: Map<String, Any>?) {
        analytics.trackEvent(eventName, params, true)
    }
    /**
     * Requests one page of the patient's liked magazines, seven per page, and returns a LiveData
     * that stays empty until the reply arrives. The result passes through MagazineCallback and is
     * cast to MagazineTrendingResponse, whose data list is converted with toTrendingRealmList. Any
     * error posts a default-constructed MagazineResponse instead.
     */
    fun fetchLikedMagazines(page: Int): MutableLiveData<MagazineResponse> {
        val currentLanguage = pref.languageId2
        Gson().toJson(currentLanguage)
        val magazinesData = MutableLiveData<MagazineResponse>()
        val patientId = pref.userId2
        val languageFk = pref.languageId2
        val param = LinkedHashMap<String, String>()
        param["patient_id_data_fk"] = patientId.toString()
        param["page"] = page.toString()
        param["limit"] = 7.toString()
        param["language_data_fk"] = languageFk.toString()

        // observeOn comes before map, so MagazineCallback and both subscribe lambdas run on the
        // main scheduler, which LiveData's value setter requires.
        disposable.add(
            api.getNewLikedMagazines(pref.accessToken2 ?: "", param)
                .subscribeOn(rxSchedulers.ioScheduler())
                .observeOn(rxSchedulers.mainScheduler())
                .map(MagazineCallback(this, 4))
                .doOnSubscribe {

                }
                .subscribe(
                    {
                        magazinesData.value = MagazineResponse(true, (it as MagazineTrendingResponse).data.toTrendingRealmList())
                    },
                    {
                        magazinesData.value = MagazineResponse()
                    }
                )
        )
        return magazinesData
    }

    /**
     * Loads all articles without paging, filtered by the patient's conditions and, when present,
     * the stored FAQ tags. Failures post a default-constructed MagazineAllArticleRealmResponse.
     */
    fun fetchAllArticleMagazines(): MutableLiveData<MagazineAllArticleRealmResponse> {

        val allArticleData = MutableLiveData<MagazineAllArticleRealmResponse>()


        // The master condition always comes first, and the comorbidities string is appended only
        // when non-empty. The list's toString becomes the query value. For example, a master
        // condition of 3 with comorbidities "5,7" is sent as "[3, 5,7]", and with no comorbidities
        // as "[3]".
        val helper = mutableListOf<String>()
        helper.add(pref.masterCondition2.toString())

        val comorbidities = pref.comorbidities2
        if (!comorbidities.isNullOrEmpty()) {
            helper.add(comorbidities)
        }

        val languageId = pref.languageId2
        val comorbiditiesQuery = LinkedHashMap<String, String>()
        comorbiditiesQuery["language_data_fk"] = languageId.toString()
        comorbiditiesQuery["comorbilities"] = helper.toString()
        if (!pref.magazineFaqTags2.isNullOrEmpty()) {
            comorbiditiesQuery["tags"] = pref.magazineFaqTags2.toString()
        }
        disposable.add(
            api.getAllArticleMagazines(pref.accessToken2 ?: "", comorbiditiesQuery)
                .subscribeOn(rxSchedulers.ioScheduler())
                .observeOn(rxSchedulers.mainScheduler())
                .map(MagazineCallback(this, 2))
                .doOnSubscribe {
                }
                .subscribe(
                    {
                        allArticleData.value = MagazineAllArticleRealmResponse(true, (it as MagazineAllArticleData).toRealmArticle())
                    },
                    {
                        allArticleData.value = MagazineAllArticleRealmResponse()
                    }
                )
        )

        return allArticleData
    }



    /**
     * Fetches one article by id without MagazineCallback, reading the Retrofit body directly. The
     * single data item is wrapped in a list so toTrendingRealmList can convert it, and element 0
     * is taken. A missing body and a failed request both post null, so observers cannot tell them
     * apart.
     */
    fun fetchMagazineArticle(articleId: Int): MutableLiveData<MagazineTrendingDataRealm?> {
        val data = MutableLiveData<MagazineTrendingDataRealm?>()
        val params = LinkedHashMap<String, String>()
        params["magazine_id"] = articleId.toString()
        params["language_id"] = pref.languageId2.toString()
        params["patient_id"] = pref.userId2.toString()


        disposable.add(
            api.getMagazineArticleById(pref.accessToken2 ?: "", params)
                .subscribeOn(rxSchedulers.ioScheduler())
                .observeOn(rxSchedulers.mainScheduler())
                .subscribe(
                    {
                        data.value = it.body()?.let { body -> arrayListOf(body.data).toTrendingRealmList()[0] }
                    },
                    {
                        data.value = null
                    }
                )
        )
        return data
    }

    /**
     * Requests a page of ten items in one category. The category string is sent under both
     * category and type_data_fk, and condition and tag filtering match fetchTrendingMagazines.
     */
    fun fetchSeeAllExercises(
        page: Int,
        category: String
    ): MutableLiveData<MagazineResponse> {

        val trendingMagazines = MutableLiveData<MagazineResponse>()
        val helper = mutableListOf<String>()
        helper.add(pref.masterCondition2.toString())
        val comorbidities = pref.comorbidities2
        if (!comorbidities.isNullOrEmpty()) {
            helper.add(comorbidities)
        }
        val languageId = pref.languageId2
        val comorbiditiesQuery = LinkedHashMap<String, String>()
        comorbiditiesQuery["language_data_fk"] = languageId.toString()
        comorbiditiesQuery["comorbilities"] = helper.toString()
        comorbiditiesQuery["page"] = page.toString()
        comorbiditiesQuery["limit"] = 10.toString()
        comorbiditiesQuery["category"] = category
        comorbiditiesQuery["type_data_fk"] = category
        if (!pref.magazineFaqTags2.isNullOrEmpty()) {
            comorbiditiesQuery["tags"] = pref.magazineFaqTags2.toString()
        }
        disposable.add(
            api.getMagazineSeeAllExercise(pref.accessToken2 ?: "", comorbiditiesQuery)
                .subscribeOn(rxSchedulers.ioScheduler())
                .observeOn(rxSchedulers.mainScheduler())
                .map(MagazineCallback(this, 1))
                .doOnSubscribe {
                }
                .subscribe(
                    {
                        trendingMagazines.value = MagazineResponse(true, (it as MagazineTrendingResponse).data.toTrendingRealmList())
                    },
                    {
                        trendingMagazines.value = MagazineResponse()
                    }
                )
        )
        return trendingMagazines
    }


    /**
     * Requests like data for the stored patient id. On success, the reply's data goes through
     * toProgressResponseList. On error, onPatientLikesError logs the failure and posts a
     * default-constructed MagazineProgressResponse.
     */
    fun fetchPatientLikeCount(): MutableLiveData<MagazineProgressResponse> {
        val response = MutableLiveData<MagazineProgressResponse>()

        disposable.add(
            api.getPatientLikeCount(
                pref.accessToken2 ?: "",
                pref.userId2
            )
                .subscribeOn(rxSchedulers.ioScheduler())
                .observeOn(rxSchedulers.mainScheduler())
                .map(MagazineCallback(this, 0))
                .doOnSubscribe {
                }
                .subscribe(
                    {
                        response.value = MagazineProgressResponse((it as MagazineFeedBackAndLikeResponse).data.toProgressResponseList())
                    },
                    {
                        onPatientLikesError(response, it)
                    }
                )
        )
        return response
    }

    /**
     * Asks the server for a share link to article/<id> and returns nothing; the link, or null,
     * arrives in magazineShareShortLink. The string template renders a null articleId as
     * article/null.
     */
    fun fetchShareLink(articleId: Int?) {
        val query = "article/$articleId"
        val paramsMap: MutableMap<String, String> = LinkedHashMap()
        paramsMap["query"] = query
        paramsMap.toString()


        disposable.add(
            api.getMagazineShareLink(pref.accessToken2 ?: "", paramsMap)
                .subscribeOn(rxSchedulers.ioScheduler())
                .observeOn(rxSchedulers.mainScheduler())
                .subscribe(
                    { response ->
                        onShareLinkResponse(this, response)
                    },
                    {
                        onShareLinkError(this, it)
                    }
                )

        )
    }
    /**
     * Requests one page of trending magazines, seven per page, filtered by master condition,
     * comorbidities and optional tags. Errors go to onTrendingError, which logs them and posts a
     * default-constructed MagazineResponse.
     */
    fun fetchTrendingMagazines(page: Int): MutableLiveData<MagazineResponse> {

        val trendingMagazines = MutableLiveData<MagazineResponse>()
        val helper = mutableListOf<String>()
        helper.add(pref.masterCondition2.toString())

        val comorbidities = pref.comorbidities2
        if (!comorbidities.isNullOrEmpty()) {
            helper.add(comorbidities)
        }
        val languageId = pref.languageId2
        val comorbiditiesQuery = LinkedHashMap<String, String>()
        comorbiditiesQuery["page"] = page.toString()
        comorbiditiesQuery["limit"] = 7.toString()
        comorbiditiesQuery["language_data_fk"] = languageId.toString()
        comorbiditiesQuery["comorbilities"] = helper.toString()
        if (!pref.magazineFaqTags2.isNullOrEmpty()) {
            comorbiditiesQuery["tags"] = pref.magazineFaqTags2.toString()
        }

        disposable.add(
            api.getTrendingMagazines(pref.accessToken2 ?: "", comorbiditiesQuery)
                .subscribeOn(rxSchedulers.ioScheduler())
                .observeOn(rxSchedulers.mainScheduler())
                .map(MagazineCallback(this, 3))
                .doOnSubscribe {
                }
                .subscribe(
                    {
                        trendingMagazines.value = MagazineResponse(true, (it as MagazineTrendingResponse).data.toTrendingRealmList())
                    },
                    {
                        onTrendingError(trendingMagazines, it)
                    }
                )
        )
        return trendingMagazines
    }

    /**
     * Sends a like record for the stored patient and the given magazine, always marking it
     * completed. like_count is forwarded as given. is_helpful is added only when isHelpful is
     * non-empty, so passing "" leaves that key out of the request.
     */
    fun likeMagazine( magazineId: String, like_count: String, isHelpful: String):MutableLiveData<Any> {
        val response = MutableLiveData<Any>()
        val progressData = mutableMapOf(
            "patient_id_data_fk" to pref.userId2.toString(),
            "magazine_id_data_fk" to magazineId
        )


        progressData["like_count"] = like_count

        progressData["is_completed"] = true.toString()
        if (isHelpful != "") {
            progressData["is_helpful"] = isHelpful
        }

        // The result is published through magazineLikeCountStatus, not through the returned LiveData.
        disposable.add(
            api.getProgressLikeMagazine(
                pref.accessToken2 ?: "",
                progressData
            )
                .subscribeOn(rxSchedulers.ioScheduler())
                .observeOn(rxSchedulers.mainScheduler())
                .subscribe(
                    {
                        onLikeCountResponse(this, it)
                    },
                    {
                        onLikeViewError(it)
                    }
                )
        )
        return response
    }


    /**
     * The handlers take the repository or the target LiveData as a parameter, because companion
     * functions have no repository instance of their own.
     */
    companion object {
        private const val TAG = "MagazineRepository"

        private fun onLikeViewError(error: Throwable) {
            Log.e(TAG, "updateNewLikeView_Error${error.message}")
        }

        fun onPatientLikesError(
            likedIds: MutableLiveData<MagazineProgressResponse>,
            error: Throwable
        ) {
            Log.e(TAG, "getPatientMagazineLikesAPI_Error: ${error.message}")
            likedIds.value = MagazineProgressResponse()
        }

        fun onTrendingError(
            response: MutableLiveData<MagazineResponse>,
            error: Throwable
        ) {
            Log.e(TAG, "getTrendingMagazinesAPI_Error: ${error.message}")
            response.value = MagazineResponse()
        }

        /**
         * Only a status of exactly 200 is published. The !! cannot fail here, because the
         * comparison already excludes null.
         */
        fun onLikeCountResponse(
            repo: MagazineRepository,
            response: MagazineLikeCountResponse
        ) {
            if (response.status == 200) {
                Gson().toJson(response)
                repo.magazineLikeCountStatus.value = response.status!!
            }
        }

        /**
         * An unsuccessful HTTP code posts null. A successful response with no body or no data also
         * yields null through the safe calls.
         */
        fun onShareLinkResponse(
            repo: MagazineRepository,
            response: Response<MagazineShareResponse>
        ) {
            if (response.isSuccessful) {
                Gson().toJson(response.body()?.data)
                repo.magazineShareShortLink.value = response.body()?.data?.shortLink
            } else {
                repo.magazineShareShortLink.value = null
            }
        }

        fun onShareLinkError(
            repo: MagazineRepository,
            error: Throwable
        ) {
            Gson().toJson(error.message.toString())
            // Request errors clear the link to null, the same value as the unsuccessful-response
            // branch.
            repo.magazineShareShortLink.value = null
        }
    }


}
