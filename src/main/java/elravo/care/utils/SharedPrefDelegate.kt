/*
 * Backs Kotlin delegated properties with one private SharedPreferences file, using one delegate
 * class per stored type. Each delegate reads and writes the key it was given or, when that key is
 * null, the property's name. Every setter writes through apply and then tells each registered
 * listener which property changed. The static context must be assigned before any delegate touches
 * prefs. Listeners live in the companion object, so all subclasses and instances share them.
 */
package elravo.care.utils

import android.content.Context
import kotlin.reflect.KProperty

/**
 * SharedPrefDelegate class which handles all kind of shared preference file operations.
 */
abstract class SharedPrefDelegate {

    /**
     * Opened on first access only. The file name comes from prefName, and the context must already
     * be set or an IllegalStateException is thrown.
     */
    protected val prefs by lazy {
        if (context == null) {
            throw IllegalStateException("Context was not initialized. Call PrefDelegate.init(context) before using it")
        }
        context!!.getSharedPreferences(prefName, Context.MODE_PRIVATE)
    }

    companion object {
        /**
         * Shared by every subclass and must be assigned before the first read or write of a
         * delegated property.
         */
        var context: Context? = null
        /**
         * Listeners are notified in the order they were registered, and a listener added twice is
         * called twice.
         */
        private val listeners = mutableListOf<SharedPrefsListener>()

        private fun notifyListeners(delegate: SharedPrefDelegate, property: KProperty<*>) {
            // Each listener receives only the property, so it has to compare property names or
            // references to tell which value changed.
            listeners.forEach {
                it.onPropertyChanged(property)
            }
        }
    }

    /**
     * Name of the shared preference file
     */
    val prefName: String = "elravo_pref"

    /**
     * Clears shared pref file except user settings
     *
     */
    fun clearPreservingSettings() {
        // The three preserved values are read before clearing so they survive. When a key was
        // absent, its read default (Auto theme, 0 or false) is written back instead.
        val selectedTheme = prefs.getString("selectedTheme", ThemeEnum.Auto.value)
        val appRatingStartTime = prefs.getLong("appRatingCareyCardStartTime", 0)
        val appRatingGiven = prefs.getBoolean("appRatingGiven", false)
        // Android applies clear before the puts in the same commit, so the re-added keys are not
        // wiped. No listener is notified here.
        val editor = prefs.edit().clear()
        editor.putString("selectedTheme", selectedTheme)
        editor.putLong("appRatingCareyCardStartTime", appRatingStartTime)
        editor.putBoolean("appRatingGiven", appRatingGiven)
        editor.apply()
    }

    /**
     * Abstract class to handle each type of shared pref values
     */
    abstract class PrefDelegate<T>(val prefKey: String?)

    /**
     * Shared prefs Listener
     */
    interface SharedPrefsListener {
        fun onPropertyChanged(property: KProperty<*>)
    }

    /**
     * Adds shared pref file listener
     */
    fun addListener(sharedPrefsListener: SharedPrefsListener) {
        listeners.add(sharedPrefsListener)
    }

    /**
     * Removes shared pref file listener
     */
    fun removeListener(sharedPrefsListener: SharedPrefsListener) {
        listeners.remove(sharedPrefsListener)
    }

    /**
     * Int pref delegate
     */
    inner class IntPrefDelegate(
        prefKey: String?,
        private val defaultValue: Int = 0
    ) : PrefDelegate<Int>(prefKey) {

        /**
         * Example: a property named count with a null prefKey is stored under the key count, and 0
         * is returned when that key is absent.
         */
        operator fun getValue(thisRef: Any, property: KProperty<*>): Int =
            prefs.getInt(this.prefKey ?: property.name, defaultValue)

        // For Java owners, whose accessors pass the property alone.
        fun getValue(property: KProperty<*>): Int = getValue(this, property)

        fun setValue(property: KProperty<*>, value: Int) = setValue(this, property, value)

        operator fun setValue(thisRef: Any, property: KProperty<*>, value: Int) {
            prefs.edit().putInt(this.prefKey ?: property.name, value).apply()
            notifyListeners(this@SharedPrefDelegate, property)
        }
    }

    /**
     * String pref delegate
     */
    inner class StringPrefDelegate(
        prefKey: String?,
        private val defaultValue: String? = ""
    ) : PrefDelegate<String>(prefKey) {

        /**
         * Returns null only when defaultValue is null and the key is missing, because putString
         * with null removes the key.
         */
        operator fun getValue(thisRef: Any, property: KProperty<*>): String? =
            prefs.getString(this.prefKey ?: property.name, defaultValue)

        fun getValue(property: KProperty<*>): String? = getValue(this, property)

        fun setValue(property: KProperty<*>, value: String?) = setValue(this, property, value)

        operator fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
            prefs.edit().putString(this.prefKey ?: property.name, value)
                .apply()
            notifyListeners(this@SharedPrefDelegate, property)
        }
    }

    /**
     * Boolean pref delegate
     */
    inner class BooleanPrefDelegate(
        prefKey: String?,
        private val defaultValue: Boolean = false
    ) : PrefDelegate<Boolean>(prefKey) {

        operator fun getValue(thisRef: Any, property: KProperty<*>): Boolean =
            prefs.getBoolean(this.prefKey ?: property.name, defaultValue)

        fun getValue(property: KProperty<*>): Boolean = getValue(this, property)

        fun setValue(property: KProperty<*>, value: Boolean) = setValue(this, property, value)

        operator fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
            prefs.edit().putBoolean(this.prefKey ?: property.name, value).apply()
            notifyListeners(this@SharedPrefDelegate, property)
        }
    }

    /**
     * Long pref delegate
     */
    inner class LongPrefDelegate(
        prefKey: String?,
        private val defaultValue: Long = 0L
    ) : PrefDelegate<Long>(prefKey) {

        operator fun getValue(thisRef: Any, property: KProperty<*>): Long =
            prefs.getLong(this.prefKey ?: property.name, defaultValue)

        fun getValue(property: KProperty<*>): Long = getValue(this, property)

        fun setValue(property: KProperty<*>, value: Long) = setValue(this, property, value)

        operator fun setValue(thisRef: Any, property: KProperty<*>, value: Long) {
            // Listeners are called right after apply. In-memory reads already see the new value at
            // that point, even before it reaches disk.
            prefs.edit().putLong(this.prefKey ?: property.name, value).apply()
            notifyListeners(this@SharedPrefDelegate, property)
        }
    }

    /**
     * Float pref delegate
     */
    inner class FloatPrefDelegate : PrefDelegate<Float>("userBmi") {
        private val defaultValue: Float = 0f
    }
}
