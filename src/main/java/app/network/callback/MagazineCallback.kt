/*
 * Turns magazine HTTP responses into Realm records and routes repository callbacks, acting as an
 * RxJava Function and Consumer whose behaviour is chosen by kind. In apply, each kind casts the
 * Retrofit body to its response type, marks every article and converts the list. It then saves the
 * list through a MagazineDao bound to a default Realm that use closes afterwards, and passes the
 * body, or for kind 2 its data, downstream. In accept, kind picks which static MagazineRepository
 * handler receives the value. The same kind number means different work in the two methods: kind 0
 * saves feedback progress in apply but handles a share link in accept.
 */
package app.network.callback

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.realm.Realm
import retrofit2.Response
import elravo.care.features.magazine.dao.MagazineDao
import elravo.care.features.magazine.data.MagazineAllArticleResponse
import elravo.care.features.magazine.data.MagazineFeedBackAndLikeResponse
import elravo.care.features.magazine.data.MagazineLikeCountResponse
import elravo.care.features.magazine.data.MagazineRepository
import elravo.care.features.magazine.data.MagazineShareResponse
import elravo.care.features.magazine.data.MagazineTrendingResponse
import elravo.care.features.magazine.data.toProgressResponseList
import elravo.care.features.magazine.data.toRealmArticle
import elravo.care.features.magazine.data.toTrendingRealmList

// kind selects which mapping (apply) or repository callback (accept) this instance performs.
class MagazineCallback(val repository: MagazineRepository, val kind: Int) : Consumer<Any?>, Function<Any, Any?> {

    /**
     * A body that is not of the expected type fails with ClassCastException at the casts. Kinds 1,
     * 3 and every other value all cast to MagazineTrendingResponse and differ only in which mark
     * method runs on each article before saving.
     */
    override fun apply(t: Any): Any? {
        when (kind) {
            0 -> {
                val response = (t as Response<*>).body()
                val responses = response as MagazineFeedBackAndLikeResponse
                val restResponseList = responses.data.toProgressResponseList()
                restResponseList.toString()
                Realm.getDefaultInstance().use { realm ->
                    MagazineDao(realm).saveProgressListAsync(restResponseList)
                }
                return response
            }
            1 -> {
                val response = (t as Response<*>).body()
                val responses = response as MagazineTrendingResponse
                responses.data.forEach { article ->
                    article.markItemCategory()
                }
                val restResponseList = responses.data.toTrendingRealmList()
                Realm.getDefaultInstance().use { realm ->
                    MagazineDao(realm).saveTrendingListAsync(restResponseList)
                }
                return response
            }
            2 -> {
                val response = (t as Response<*>).body()
                val responses = response as MagazineAllArticleResponse?
                val data = responses?.data!!.apply {
                    categoryData.forEach { category ->
                        category.magazineData.forEach { article ->
                            article.markItemCategory()
                        }
                    }
                }
                val restResponseList = data.toRealmArticle()
                Realm.getDefaultInstance().use { realm ->
                    MagazineDao(realm).saveAllArticleAsync(restResponseList)
                }
                // Unlike the other kinds, this one passes the unwrapped data downstream rather
                // than the whole body.
                return data
            }
            3 -> {
                val response = (t as Response<*>).body()
                val responses = response as MagazineTrendingResponse
                responses.data.forEach { article ->
                    article.markItemTrending()
                }
                val restResponseList = responses.data.toTrendingRealmList()
                Realm.getDefaultInstance().use { realm ->
                    MagazineDao(realm).saveTrendingListAsync(restResponseList)
                }
                return response
            }
            else -> {
                val response = (t as Response<*>).body()
                val responses = response as MagazineTrendingResponse
                responses.data.forEach { article ->
                    article.markItemLike()
                }
                val restResponseList = responses.data.toTrendingRealmList()
                Realm.getDefaultInstance().use { realm ->
                    MagazineDao(realm).saveTrendingListAsync(restResponseList)
                }
                return response
            }
        }
    }

    /**
     * Casts as apply does: kind 0 expects a Response, 1 a Throwable, and any other kind a
     * MagazineLikeCountResponse.
     */
    override fun accept(t: Any?) {
        when (kind) {
            0 -> MagazineRepository.onShareLinkResponse(repository, t as Response<MagazineShareResponse>)
            1 -> MagazineRepository.onShareLinkError(repository, t as Throwable)
            else -> MagazineRepository.onLikeCountResponse(repository, t as MagazineLikeCountResponse)
        }
    }

}
