/*
 * Holds one navigation bar entry: its menu id, name, icon resources, an optional animation name
 * and the fragment id it leads to. All of these are fixed at construction. Only two flags can
 * change later, through setters: whether the item was selected before and whether its notification
 * badge shows.
 */
package elravo.care.widgets.customnavigation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NavBarItem {
    private int menuId;
    private int notificationDrawable;
    /**
     * The constructor never assigns this field and no setter does, so getSelectedDrawable returns
     * the int default 0.
     */
    private int selectedDrawable;
    /**
     * May be null when the item has no animation.
     */
    @Nullable
    private String selectedLottie;
    private int unSelectedDrawable;
    @NotNull
    private String menuName;
    private boolean showNotifBadgeVisible;
    private boolean previouseStateWasSelected;
    private int fragmentId;

    public NavBarItem(int menuId, @NotNull String menuName,@Nullable String selectedLottie ,int unSeleectedDrawable, int notfDrawable, int fragmentId){
        this.menuId = menuId;
        this.menuName = menuName;
        // Starts true, so a new item counts as previously selected until
        // setPreviouseStateWasSelected(false) is called.
        this.previouseStateWasSelected = true;
        this.selectedLottie = selectedLottie;
        this.unSelectedDrawable= unSeleectedDrawable;
        this.notificationDrawable = notfDrawable;
        // Starts false, so the badge stays hidden until setShowNotifBadgeVisible(true) is called.
        this.showNotifBadgeVisible = false;
        this.fragmentId = fragmentId;
    }

    public final int getMenuId() {
        return this.menuId;
    }

    @NotNull
    public final String getMenuName() {
        return this.menuName;
    }

    public final int getNotificationDrawable() {
        return this.notificationDrawable;
    }

    public final boolean getPreviouseStateWasSelected() {
        return this.previouseStateWasSelected;
    }

    public final int getSelectedDrawable() {
        return this.selectedDrawable;
    }

    @Nullable
    public final String getSelectedLottie() {
        return this.selectedLottie;
    }

    public final boolean getShowNotifBadgeVisible() {
        return this.showNotifBadgeVisible;
    }

    public final int getUnSelectedDrawable() {
        return this.unSelectedDrawable;
    }

    public final void setPreviouseStateWasSelected(boolean flag) {
        this.previouseStateWasSelected = flag;
    }

    public final void setShowNotifBadgeVisible(boolean flag) {
        this.showNotifBadgeVisible = flag;
    }
}
