/*
 * Connects the magazine screens to two lazily created repositories and to local Realm storage.
 * Most methods hand back the LiveData that MagazineRepository returns, unchanged. The Realm
 * methods open the default instance, run one MagazineDao call inside use, and close the instance
 * when the block returns. resetChat is the only call that reaches ChatRepo.
 */
package elravo.care.features.magazine.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.Lazy
import io.realm.Realm
import java.util.Objects
import elravo.care.features.chat.repo.ChatRepo
import elravo.care.features.magazine.dao.MagazineDao
import elravo.care.features.magazine.data.MagazineRepository
import elravo.care.features.magazine.entity.MagazineAllArticleRealmData
import elravo.care.features.magazine.entity.MagazineAllArticleRealmResponse
import elravo.care.features.magazine.entity.MagazineProgressResponse
import elravo.care.features.magazine.entity.MagazineProgressResponseData
import elravo.care.features.magazine.entity.MagazineResponse
import elravo.care.features.magazine.entity.MagazineTrendingDataRealm
import elravo.care.utils.createMagazineDao

/**
 * dagger.Lazy creates each repository on the first get() and returns that same instance on later
 * calls.
 */
class MagazineViewModel(private var repo: Lazy<MagazineRepository>,private var chatRepo : Lazy<ChatRepo>) :
    ViewModel() {

    fun fetchAllArticles(): MutableLiveData<MagazineAllArticleRealmResponse> {
        return repo.get().fetchAllArticleMagazines()
    }

    fun getArticleCount(): MutableLiveData<Int> {
        return repo.get().magazineLikeCountStatus
    }

    // Realm reads use a default instance that is closed once the query is set up
    fun getAllArticlesFromRealm(): LiveData<MagazineAllArticleRealmData> {
        // The result is discarded; this forces the repository to be created and throws
        // NullPointerException if get() returns null, before Realm is opened.
        Objects.requireNonNull(repo.get())
        // use closes the Realm instance even when the DAO call throws.
        return Realm.getDefaultInstance().use { it.createMagazineDao().getFirstAllArticle() }
    }

    fun fetchArticle(id: Int): MutableLiveData<MagazineResponse> {
        return repo.get().fetchLikedMagazines(id)
    }

    fun fetchLatestArticle(id: Int): MutableLiveData<MagazineResponse> {
        return repo.get().fetchTrendingMagazines(id)
    }

    fun fetchTrendingArticles(id: Int): LiveData<MagazineTrendingDataRealm?> {
        return repo.get().fetchMagazineArticle(id)
    }

    fun getTrendingFromRealm(id: Int): LiveData<MagazineTrendingDataRealm> {
        Objects.requireNonNull(repo.get())
        return Realm.getDefaultInstance().use { it.createMagazineDao().getTrendingById(id) }
    }

    fun getTrendingListFromRealm(): LiveData<List<MagazineTrendingDataRealm>> {
        Objects.requireNonNull(repo.get())
        return Realm.getDefaultInstance().use { it.createMagazineDao().getTrendingList() }
    }

    fun updateArticleStatus(id: Int, status: String) {
        Objects.requireNonNull(repo.get())
        // A MagazineDao is constructed directly here, while the other Realm methods obtain one
        // through createMagazineDao.
        Realm.getDefaultInstance().use { MagazineDao(it).updateHelpfulText(id, status) }
    }

    fun fetchProgress(): MutableLiveData<MagazineProgressResponse> {
        return repo.get().fetchPatientLikeCount()
    }

    fun fetchArticleTitle(): MutableLiveData<String?> {
        return repo.get().magazineShareShortLink
    }

    fun updateArticleProgress(id: Int, progress: Int) {
        Objects.requireNonNull(repo.get())
        // progress is passed to incrementLikeCount for the article with this id.
        Realm.getDefaultInstance().use { it.createMagazineDao().incrementLikeCount(id, progress) }
    }

    fun updateUserLikeCount(id: Int, count: Int) {
        Objects.requireNonNull(repo.get())
        Realm.getDefaultInstance().use { it.createMagazineDao().updateLikeCount(id, count) }
    }

    fun updateArticleRead(id: Int, value: Int) {
        Objects.requireNonNull(repo.get())
        // This calls decrementLikeCount with value.
        Realm.getDefaultInstance().use { it.createMagazineDao().decrementLikeCount(id, value) }
    }

    /**
     * The nullable result from the DAO is passed through unchanged.
     */
    fun getProgressFromRealm(id: Int): MutableLiveData<MagazineProgressResponseData>? {
        Objects.requireNonNull(repo.get())
        return Realm.getDefaultInstance().use { it.createMagazineDao().getMagazineProgress(id) }
    }

    fun likeArticle(articleId: String, likesCount: String, ownerId: String): MutableLiveData<*> {
        return repo.get().likeMagazine(articleId, likesCount, ownerId)
    }

    fun trackArticleView(articleId: Int?) {
        // Nothing is returned, and any value fetchShareLink produces is dropped here.
        repo.get().fetchShareLink(articleId)
    }

    fun postArticleEvent(eventName: String, params: Map<String, Any>?) {
        repo.get().trackEvent(eventName,params)
    }

    fun fetchMagazineArticle(articleId: Int, source: String?): MutableLiveData<MagazineResponse> {
        // A null source throws NullPointerException here, before the repository is called.
        return repo.get().fetchSeeAllExercises(articleId,source!!)
    }

    fun resetChat(){
        // Any value getCoachMarkProgress returns is ignored.
        chatRepo.get().getCoachMarkProgress()
    }


}
