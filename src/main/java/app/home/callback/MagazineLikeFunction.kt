/*
 * Stores a magazine's new like count in Realm through updateLessonStatus, whatever the response
 * status, and passes the response on unchanged.
 */
package app.home.callback

import io.reactivex.functions.Function
import io.realm.Realm
import retrofit2.Response
import elravo.care.features.home.repo.HomeRepo
import elravo.care.utils.createHomeFeedDao

class MagazineLikeFunction(
    private val repo: HomeRepo,
    private val likeCount: String,
    private val magazineUuxid: String
) :
    Function<Any, Any> {
    override fun apply(response: Any): Any {
        val likeMagazineResponse = response as Response<*>
        Realm.getDefaultInstance().use {
            it.createHomeFeedDao().updateLessonStatus(
                likeCount, magazineUuxid
            )
        }
        return likeMagazineResponse
    }
}
