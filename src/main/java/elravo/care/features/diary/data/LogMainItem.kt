/*
 * Describes a log menu entry with icon, title and type, plus nested entries in subMenu that form a
 * tree. Equality and hashing recurse through subMenu, so each one visits every nested entry, and
 * cost grows with the size of the tree.
 */
package elravo.care.features.diary.data

class LogMainItem {
    var icon: Int = 0
    var title: String = ""
    /**
     * Entries not assigned a type default to ACTIVITY.
     */
    var itemType: LogItemType = LogItemType.ACTIVITY
    var subMenu: ArrayList<LogMainItem> = ArrayList<LogMainItem>()

    override fun hashCode(): Int {
        // An Int's hashCode is the value itself, so the icon id enters the hash unchanged.
        val i = icon.hashCode() * 31
        val i2 = title.hashCode()
        return ((((i + i2) * 31) + this.itemType.hashCode()) * 31) + this.subMenu.hashCode()
    }

    override fun toString(): String {
        return "LogMainItem(icon=" + this.icon + ", title=" + this.title + ", itemType=" + this.itemType + ", subMenu=" + this.subMenu + ')'
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LogMainItem) {
            return false
        }
        val logMainItem = other
        if (this.icon != logMainItem.icon) {
            return false
        }
        if (this.title != logMainItem.title) {
            return false
        }
        if (this.itemType != logMainItem.itemType) {
            return false
        }
        return this.subMenu == logMainItem.subMenu
    }
}
