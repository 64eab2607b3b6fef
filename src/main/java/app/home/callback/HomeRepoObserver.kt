/*
 * Republishes module unlock state into liveData each time the observed value changes; the Boolean
 * itself is ignored. Both branches share the same ref.
 */
package app.home.callback

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import kotlin.jvm.internal.Ref
import elravo.care.features.home.data.HomeFeedData
import elravo.care.features.home.repo.HomeRepo

class HomeRepoObserver(
    private val repo: HomeRepo,
    private val liveData: MutableLiveData<HomeFeedData>,
    private val ref: Ref.BooleanRef,
    private val mode: Int
) :
    Observer<Boolean?> {
    // mode 0 publishes from Realm, any other mode publishes the plain state
    override fun onChanged(response: Boolean?) {
        if (mode == 0) {
            HomeRepo.publishModuleUnlockStateFromRealm(liveData, repo, ref)
        } else {
            HomeRepo.publishModuleUnlockState(liveData, repo, ref)
        }
    }
}
