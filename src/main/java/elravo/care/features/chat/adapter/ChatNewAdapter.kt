/*
 * A ViewPager2 adapter that always offers the chat page and adds the Carey page only when
 * isCareyEnabled is true.
 */
package elravo.care.features.chat.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import elravo.care.features.chat.view.CareyFragment
import elravo.care.features.chat.view.chat.ChatFragment

class ChatNewAdapter(fragment: Fragment,private val isCareyEnabled: Boolean) : FragmentStateAdapter(fragment) {
    /**
     * Returns 1 page (chat only) when Carey is disabled, or 2 when it is enabled.
     */
    override fun getItemCount(): Int = if (!isCareyEnabled) 1 else 2

    override fun createFragment(position: Int): Fragment {
        // Position 0 is the chat page with an empty arguments bundle and position 1 is Carey; any
        // other position falls back to chat.
        return when (position) {
            0 -> {
                ChatFragment().apply { arguments = Bundle() }
            }
            1 -> {
                CareyFragment()
            }
            else -> ChatFragment().apply { arguments = Bundle() }
        }
    }
}
