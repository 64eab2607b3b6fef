/*
 * A navigation bar row that inflates one item view per NavBarItem, tracks the selected item and
 * paints each item's caption color, icon and badge from that state. setupItems, directly or
 * through initItems, must run first. It stores the item list, colors and listener and appends
 * child views in list order, so each later lookup pairs child i with arrItems[i]. Taps go through
 * selectItem, and selectItemById and selectAndNotify select by menu id from code. Badges live in
 * each item's showNotifBadgeVisible flag, which updateBadge sets and hideBadge clears.
 */
package elravo.care.widgets.customnavigation

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import elravo.care.R
import elravo.care.utils.logException
import elravo.care.utils.setGone
import elravo.care.utils.setVisible
import elravo.care.utils.theming.ThemeManager

class CustomNavControl(context: Context?, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet) {

    /**
     * Items in display order, where index i matches child view i. This is null until setupItems
     * runs; the lookups read it only for indexes below childCount.
     */
    private var arrItems: ArrayList<NavBarItem>? = null
    /**
     * The item drawn as selected, or null when none is highlighted. updateItemView compares it by
     * identity, while the other methods use equals.
     */
    private var currentSelectedItem: NavBarItem? = null
    private var itemLayoutType = ItemLayoutType.HORIZONTAL_ALIGNED
    private var navChangedListener: IOnNavigationItemSelectedListener? = null

    // Color resource ids
    private var selectedTextColor: Int = R.color.brand_primary
    /**
     * Both colors are resolved through ThemeManager each time updateItemView paints an item.
     */
    private var unSelectedTextColor: Int = R.color.nav_text_unselected

    private var firstFragmentGraphId: Int = 0
    private var updateMenuUIOnSelection = false
    private val graphIdToTagMap = SparseArray<String>()
    private val selectedNavController = MutableLiveData<NavController>()
    private var isOnFirstFragment = true

    enum class ItemLayoutType {
        HORIZONTAL_ALIGNED,
        VERTICAL_ALIGNED,
    }

    interface IOnNavigationItemSelectedListener {
        fun onItemSelected(navBarItem: NavBarItem)
    }

    /**
     * Paints one item view from the current selection. A selected item gets the selected caption
     * color and selected icon. An unselected item gets the unselected color and then one of three
     * looks: its notification drawable, its unselected icon with the dot, or just its unselected
     * icon. The dot is hidden first, so only the badge branch shows it. Any exception is
     * swallowed, which can leave the view partly painted.
     */
    private fun updateItemView(itemView: View, navBarItem: NavBarItem) {
        try {
            val lottieImageView = itemView.findViewById<LottieAnimationView>(R.id.lavMenuItem)
            val circularImageView = itemView.findViewById<ImageView>(R.id.ivMenuItem)
            val dotToBadge: View = itemView.findViewById(R.id.notification_badge)
            val textView = itemView.findViewById<TextView>(R.id.tv_caption)
            textView.text = navBarItem.menuName
            dotToBadge.visibility = INVISIBLE
            if (currentSelectedItem === navBarItem) {
                textView.setTextColor(ThemeManager.instance.getThemeColor(context, selectedTextColor))
                showSelectedIcon(lottieImageView, circularImageView, navBarItem)

            } else {
                textView.setTextColor(
                    ThemeManager.instance.getThemeColor(
                        context,
                        unSelectedTextColor
                    )
                )
                if (navBarItem.showNotifBadgeVisible) {
                    // -1 means the item has no notification drawable, so the plain unselected icon
                    // plus the dot is used instead.
                    if (navBarItem.notificationDrawable != -1) {
                        circularImageView?.setImageResource(navBarItem.notificationDrawable)
                        dotToBadge.visibility = INVISIBLE
                    } else {
                        showUnselectedIcon(lottieImageView, circularImageView, navBarItem)
                        dotToBadge.visibility = VISIBLE
                    }
                } else {
                    showUnselectedIcon(lottieImageView, circularImageView, navBarItem)
                }
            }
        } catch (ignore: Exception) {
        }
    }

    /**
     * Selecting clears the badge flag and marks the item so showUnselectedIcon later knows to
     * switch it back. With no selected Lottie, the selected drawable goes into the Lottie view.
     * Otherwise every layer is tinted with the selected color through the "**" key path, and the
     * animation plays.
     */
    private fun showSelectedIcon(lottieImageView: LottieAnimationView, circularImageView: ImageView?, navBarItem: NavBarItem) {
        try {
            navBarItem.showNotifBadgeVisible = false
            navBarItem.previouseStateWasSelected = true
            if (navBarItem.selectedLottie.isNullOrEmpty()) {
                lottieImageView.setImageResource(navBarItem.selectedDrawable)
                setVisible(lottieImageView)
                if (circularImageView != null) {
                    setGone(circularImageView)
                }
            } else {
                lottieImageView.addValueCallback(KeyPath("**"), LottieProperty.COLOR_FILTER) {
                    PorterDuffColorFilter(
                        ThemeManager.instance.getThemeColor(context, selectedTextColor),
                        PorterDuff.Mode.SRC_ATOP
                    )
                }
                // The circular image is hidden only when the item has its own unselected drawable,
                // because only then does showUnselectedIcon show it in place of the Lottie view.
                if (navBarItem.unSelectedDrawable != -1) {
                    if (circularImageView != null) {
                        setGone(circularImageView)
                    }
                    setVisible(lottieImageView)
                }
                try {
                    // setupItems already loaded this animation, so it is loaded here only when
                    // that load left the view without a drawable.
                    if (lottieImageView.drawable == null) {
                        lottieImageView.setAnimation(navBarItem.selectedLottie)
                    }
                } catch (ignore: Exception) {

                }
                lottieImageView.playAnimation()
            }
        } catch (ignore: Exception) {
        }
    }

    /**
     * Acts only on an item last shown as selected, so repeated repaints of an unselected item do
     * nothing here, and the flag is cleared first. With no unselected drawable (-1), the Lottie
     * view stays and is tinted with the unselected color. Otherwise it is hidden and the circular
     * image shows the unselected drawable.
     */
    private fun showUnselectedIcon(lottieImageView: LottieAnimationView, circularImageView: ImageView?, navBarItem: NavBarItem) {
        try {
            if (navBarItem.previouseStateWasSelected) {
                navBarItem.previouseStateWasSelected = false
                if (navBarItem.unSelectedDrawable == -1) {
                    setVisible(lottieImageView)
                    circularImageView?.let { setGone(it) }
                    lottieImageView.addValueCallback(KeyPath("**"), LottieProperty.COLOR_FILTER) {
                        PorterDuffColorFilter(
                            ThemeManager.instance.getThemeColor(context, unSelectedTextColor),
                            PorterDuff.Mode.SRC_ATOP
                        )
                    }
                } else {
                    circularImageView?.let { setVisible(it) }
                    setGone(lottieImageView)
                    circularImageView?.setImageResource(navBarItem.unSelectedDrawable)
                }
            }
        } catch (ignore: Exception) {

        }
    }

    /**
     * The listener must be set, since !! throws a NullPointerException when it is null.
     * selectAndNotify logs that exception, while a tap through selectItem does not catch it.
     */
    private fun notifyItemSelected(menuItem: NavBarItem) {
        navChangedListener!!.onItemSelected(menuItem)
        if (itemLayoutType != ItemLayoutType.HORIZONTAL_ALIGNED && itemLayoutType != ItemLayoutType.VERTICAL_ALIGNED) {
            val fragmentManager: FragmentManager = getFragmentManager()
        }
    }

    /**
     * Repaints only the item whose id is R.id.nav_bottom_nav_fragment, and only while it isn't
     * selected. The loop stops at the first match.
     */
    fun refreshFirstItem() {
        val count: Int = childCount
        var i = 0
        while (i < count) {
            val item = arrItems!![i]
            if (item.menuId == R.id.nav_bottom_nav_fragment) {
                if (currentSelectedItem != item) {
                    val childView = getChildAt(i)
                    updateItemView(childView, item)
                }
                break
            }
            i++
        }
    }

    /**
     * Clears the selection, then walks every child: it selects the item with this id and repaints
     * all items so the old one loses its highlight. Returns that child's x within this layout, or
     * 0 when no id matches; with duplicate ids, the last match wins. For example, with three
     * 120-pixel items, no padding and no translation, selecting the third returns 240. The
     * listener is not called.
     */
    fun selectItemById(menuId: Int): Int {
        currentSelectedItem = null
        val count: Int = this.childCount
        var selectedItemViewX = 0
        for (i in 0 until count) {
            val item = arrItems!![i]
            if (item.menuId == menuId) {
                currentSelectedItem = item
                selectedItemViewX = getChildAt(i).x.toInt()
            }
            val childView = getChildAt(i)
            updateItemView(childView, item)
        }
        return selectedItemViewX
    }

    /**
     * If no id matches, currentSelectedItem is null and the !! throws; that exception, like a
     * missing listener, is logged rather than rethrown.
     */
    fun selectAndNotify(menuId: Int) {
        try {
            selectItemById(menuId)
            notifyItemSelected(currentSelectedItem!!)
        } catch (e: Exception) {
            logException(e)
        }
    }

    /**
     * Stores the configuration and resets the unselected color to its default resource. Then it
     * inflates and appends one view per item after any existing children, so the index pairing
     * with arrItems holds only when the layout starts empty.
     */
    fun setupItems(
        arrItems: ArrayList<NavBarItem>?,
        itemLayoutType: ItemLayoutType,
        selectedTextColor: Int,
        navChangedListener: IOnNavigationItemSelectedListener?,
        updateMenuUIOnSelection: Boolean
    ) {
        try {
            this.arrItems = arrItems
            this.updateMenuUIOnSelection = updateMenuUIOnSelection
            this.itemLayoutType = itemLayoutType
            this.navChangedListener = navChangedListener
            this.selectedTextColor = selectedTextColor
            this.unSelectedTextColor = R.color.nav_text_unselected
            // With UI updates on and nothing selected yet, the first item starts highlighted. A
            // null or empty list throws here, and the catch skips all inflation.
            if (currentSelectedItem == null && updateMenuUIOnSelection) {
                currentSelectedItem = arrItems!![0]
            }
            for (menuItem in arrItems!!) {
                val inflater: LayoutInflater =
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val itemView: View = if (itemLayoutType == ItemLayoutType.VERTICAL_ALIGNED) {
                    inflater.inflate(R.layout.nav_item_vertical_aligned, null)
                } else {
                    inflater.inflate(R.layout.nav_item_horizontal_aligned, null)
                }
                val lottieImageView = itemView.findViewById<LottieAnimationView>(R.id.lavMenuItem)
                val circularImageView = itemView.findViewById<ImageView>(R.id.ivMenuItem)
                try {
                    // Each selected animation is loaded up front and paused, so it shows a still
                    // frame until showSelectedIcon plays it. A failed load is ignored for that
                    // item only.
                    lottieImageView.setAnimation(menuItem.selectedLottie)
                    lottieImageView.pauseAnimation()
                } catch (ignore: Exception) {}
                if (menuItem.unSelectedDrawable != -1) {
                    circularImageView?.setImageResource(menuItem.unSelectedDrawable)
                }

                updateItemView(itemView, menuItem)
                itemView.isClickable = true
                // The handler uses the flag passed to this call, which decides whether taps
                // repaint the items.
                itemView.setOnClickListener { selectItem(this, menuItem, updateMenuUIOnSelection) }
                if (itemLayoutType == ItemLayoutType.VERTICAL_ALIGNED) {
                    // Vertical items match the parent with weight 1 each, so weighted space is
                    // split evenly; horizontal items take their content width.
                    addView(itemView, childCount, LayoutParams(-1, -1, 1F))
                } else {
                    addView(
                        itemView,
                        childCount,
                        ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    )
                }
            }
        } catch (ignore: Exception) {

        }
    }

    /**
     * Sets the badge flag on the item with this id and shows its notification drawable when the id
     * is above 0, or the dot otherwise. The selected item is skipped entirely, matching
     * showSelectedIcon, which clears its badge. updateItemView reads the flag on the next repaint.
     */
    fun updateBadge(menuId: Int) {
        var i = 0
        val count: Int = childCount
        while (i < count) {
            val item = arrItems!![i]
            if (item.menuId == menuId) {
                if (currentSelectedItem != item) {
                    val view = getChildAt(i)
                    val lottieImageView = view.findViewById<LottieAnimationView>(R.id.lavMenuItem)
                    val circularImageView = view.findViewById<ImageView>(R.id.ivMenuItem)
                    val dotToBadge = view.findViewById<View>(R.id.notification_badge)
                    item.showNotifBadgeVisible = true
                    if (item.notificationDrawable > 0) {
                        circularImageView.setImageResource(item.notificationDrawable)
                        dotToBadge.visibility = INVISIBLE
                    } else {
                        dotToBadge.visibility = VISIBLE
                    }
                }
                break
            }
            i++
        }
    }

    fun showBadge(menuId: Int) {
        updateBadge(menuId)
    }

    /**
     * Clears the badge flag of the item with this id and hides its dot; a notification drawable
     * shown as its badge is replaced by its unselected icon.
     */
    fun hideBadge(menuId: Int) {
        val count: Int = childCount
        for (i in 0 until count) {
            val item = arrItems!![i]
            if (item.menuId == menuId) {
                if (item.showNotifBadgeVisible) {
                    item.showNotifBadgeVisible = false
                    val view = getChildAt(i)
                    view.findViewById<View>(R.id.notification_badge).visibility = INVISIBLE
                    // The selected item keeps its selected icon. An unselected drawable of -1
                    // means there is nothing to restore.
                    if (currentSelectedItem != item && item.notificationDrawable > 0 && item.unSelectedDrawable != -1) {
                        view.findViewById<ImageView>(R.id.ivMenuItem)?.setImageResource(item.unSelectedDrawable)
                    }
                }
                break
            }
        }
    }

    fun getCurrentSelectedItem(): NavBarItem? {
        return currentSelectedItem
    }

    // The fragment manager is never assigned, so this always fails.
    fun getFragmentManager(): FragmentManager {
        throw UninitializedPropertyAccessException("lateinit property fragmentManager has not been initialized")
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }


    companion object {
        /**
         * Re-selecting the current item does nothing, so the listener fires only when the
         * selection changes. When updateUI is false, the views keep their old look and only the
         * selection and the listener call happen.
         */
        fun selectItem(
            navigations: CustomNavControl,
            menuItem: NavBarItem,
            updateUI: Boolean
        ) {
            if (navigations.currentSelectedItem != menuItem) {
                menuItem.showNotifBadgeVisible = false
                navigations.currentSelectedItem = menuItem
                if (updateUI) {
                    val count: Int = navigations.childCount
                    for (i in 0 until count) {
                        val v: View = navigations.getChildAt(i)
                        val tmpMenuItem: NavBarItem = navigations.arrItems!![i]
                        navigations.updateItemView(v, tmpMenuItem)
                    }
                }
                navigations.notifyItemSelected(menuItem)
            }
        }

        /**
         * Uses the brand color for selection and passes false. No item starts highlighted, and
         * taps update the selection and notify without repainting the views.
         */
        fun initItems(
            navigations: CustomNavControl,
            items: ArrayList<NavBarItem>?,
            layoutType: ItemLayoutType,
            onMenuItemSelectedListener: IOnNavigationItemSelectedListener?
        ) {
            navigations.setupItems(
                items,
                layoutType,
                R.color.brand_primary,
                onMenuItemSelectedListener,
                false
            )
        }
    }
}
