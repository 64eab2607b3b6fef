/*
 * Receives observed values and dispatches each by type code: 0 passes trending data and any other
 * code passes all-articles data to their fragments, while 1 turns a progress response into one new
 * like, capped at 50.
 */
package app.callbacks4

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import elravo.care.R
import elravo.care.features.magazine.clapfab.ClapFAB
import elravo.care.features.magazine.entity.MagazineAllArticleRealmResponse
import elravo.care.features.magazine.entity.MagazineProgressResponseData
import elravo.care.features.magazine.entity.MagazineTrendingDataRealm
import elravo.care.features.magazine.view.MagazineAllArticlesFragment
import elravo.care.features.magazine.view.MagazineArticleView

class MagazineDataObserver(val fragment: Fragment, val type: Int) : Observer<Any> {

    override fun onChanged(it: Any) {
        // A value or fragment that does not match the type code throws ClassCastException out of
        // onChanged, since nothing here catches it.
        when (type) {
            0 -> {
                val trendingRealmResult = it as MagazineTrendingDataRealm
                (fragment as MagazineArticleView).onTrendingDataLoaded(trendingRealmResult)
            }

            1 -> {
                val magazineProgressResponseData = it as MagazineProgressResponseData
                checkNotNull(magazineProgressResponseData)
                (fragment as MagazineArticleView).userTotalLikesInitial = magazineProgressResponseData.like_count
                // Likes are capped at 50 per user.
                if (fragment.userTotalLikesInitial < 50) {
                    // With like_count 49 the count becomes 50 and is submitted; from 50 upward
                    // this block is skipped.
                    fragment.userTotalLikesInitial++

                    fragment.submitLikeCount(fragment.userTotalLikesInitial)

                    // The dot is marked only on the first like, when neither the session count nor
                    // the baseline has any yet.
                    if (fragment.userCurrentLikes == 0 && fragment.userLikeCountBaseline == 0) {
                        fragment.markLikedDot()
                    }

                    // The clap button shows baseline plus session likes, so baseline 3 with 2
                    // session likes shows 5.
                    fragment.userCurrentLikes++
                    fragment.requireView().findViewById<ClapFAB>(R.id.clapFabWebView).updateCount(fragment.userLikeCountBaseline + fragment.userCurrentLikes)
                    fragment.updateLikesCount(fragment.totalLikes + fragment.userCurrentTotalLikes)
                }
            }

            else -> {
                val magazineAllArticleRealmResponse = it as MagazineAllArticleRealmResponse
                (fragment as MagazineAllArticlesFragment).handleResponse(magazineAllArticleRealmResponse)
            }
        }
    }
}
