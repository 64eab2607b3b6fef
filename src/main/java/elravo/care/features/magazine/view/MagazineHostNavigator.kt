package elravo.care.features.magazine.view

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import elravo.care.R
import elravo.care.features.magazine.entity.MagazineTrendingDataRealm

/**
 * The host side of the magazine screens' callbacks (MagazineTrendingItem, MagazineAllArticleItem,
 * MagazineLikedItem, BackToMagazineArticle, SourceMagazineArticle), for the activity that holds
 * the magazine tab: articles and category lists open in the tab's own nav host, and back from them
 * returns to the screen they were opened from.
 */
object MagazineHostNavigator {
    /** Article types handed to the article view: where it was opened from. */
    const val TYPE_TRENDING = 1
    const val TYPE_ALL_ARTICLES = 2

    private fun navController(activity: FragmentActivity): NavController? =
        (activity.supportFragmentManager.findFragmentByTag("fragment_magazine") as? MagazineFragmentWithNavGraph)
            ?.findNavControllerOrNull()

    fun openArticle(activity: FragmentActivity, article: MagazineTrendingDataRealm, type: Int, category: String? = null) {
        navController(activity)?.navigate(
            R.id.action_viewpager_to_article_detail_fragment,
            bundleOf(
                "EXTRA_TRENDING_DATA" to article,
                "EXTRA_ARTICLE_TYPE" to type,
                "EXTRA_CATEGORY_EXERCISES" to category,
            ),
        )
    }

    fun openCategory(activity: FragmentActivity, categoryId: Int, category: String) {
        navController(activity)?.navigate(
            R.id.magazineAllArticleSeeAllExercise,
            bundleOf(
                "EXTRA_ALL_ARTICLE_CATEGORY_DATA" to category,
                "EXTRA_ALL_ARTICLE_CATEGORY_DATA_ID" to categoryId,
                "EXTRA_ARTICLE_TYPE" to TYPE_ALL_ARTICLES,
            ),
        )
    }

    /** Leaves the article or category list shown in the magazine tab. */
    fun back(activity: FragmentActivity) {
        navController(activity)?.popBackStack()
    }
}
