/*
 * Parcelable settings entry with texts, an optional icon and display flags; the parcel constructor
 * must read fields in exactly the order writeToParcel writes them.
 */
package elravo.care.features.settings.view.data

import android.os.Parcel
import android.os.Parcelable
import elravo.care.R

open class SettingsItem() : Parcelable {

    var title = ""
    var subTitle = ""
    var icon: Int? = R.drawable.ic_settings_option_chevron
    var settingsItemEnum = SettingsItemEnum.CareTeam
    var showArrow = true
    var showToggle = false
        private set
    var showNotificationBadge = false

    constructor(parcel: Parcel) : this() {
        title = parcel.readString().toString()
        subTitle = parcel.readString().toString()
        // A null icon is written by writeValue and comes back as null here.
        icon = parcel.readValue(Int::class.java.classLoader) as? Int
        // Each flag travels as one byte, 1 or 0; any nonzero byte reads back as true.
        showArrow = parcel.readByte() != 0.toByte()
        showToggle = parcel.readByte() != 0.toByte()
        showNotificationBadge = parcel.readByte() != 0.toByte()
    }

    /**
     * Final, so subclasses cannot alter the field order the parcel constructor expects.
     */
    final override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeValue(icon)
        parcel.writeByte(if (showArrow) 1 else 0)
        parcel.writeByte(if (showToggle) 1 else 0)
        parcel.writeByte(if (showNotificationBadge) 1 else 0)
    }

    final override fun describeContents(): Int = 0

    fun enableToggle() {
        showToggle = true
    }

    /**
     * Android looks up this CREATOR to rebuild items; newArray returns slots that are all null.
     */
    companion object CREATOR : Parcelable.Creator<SettingsItem> {

        override fun createFromParcel(parcel: Parcel): SettingsItem {
            return SettingsItem(parcel)
        }

        override fun newArray(size: Int): Array<SettingsItem?> {
            return arrayOfNulls(size)
        }
    }
}
