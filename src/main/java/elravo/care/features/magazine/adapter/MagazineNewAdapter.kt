/*
 * Supplies the three pages of a ViewPager2 hosted by a fragment: trending articles at position 0,
 * all articles at position 1 and liked articles at position 2.
 */
package elravo.care.features.magazine.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import elravo.care.features.magazine.view.MagazineAllArticlesFragment
import elravo.care.features.magazine.view.MagazineLikedFragment
import elravo.care.features.magazine.view.MagazineTrendingFragment

class MagazineNewAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return 3
    }

    override fun createFragment(position: Int): Fragment {
        // Any other position falls back to a new trending page.
        return when (position) {
            0 -> MagazineTrendingFragment()
            1 -> MagazineAllArticlesFragment()
            2 -> MagazineLikedFragment()
            else -> MagazineTrendingFragment()
        }
    }
}
