/*
 * A SwitchMaterial that keeps its own reference to the change listener it was given.
 * setCheckedSilently removes that listener, sets the checked state and then puts the listener
 * back, so code can change the state without the listener hearing of it.
 */
package elravo.care.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import com.google.android.material.switchmaterial.SwitchMaterial

/**
 * A switch whose state can be set from code without telling its change listener.
 */
class ElravoCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwitchMaterial(context, attrs) {

    /**
     * The listener most recently set, kept so setCheckedSilently can restore it.
     */
    private var listener: CompoundButton.OnCheckedChangeListener? = null

    override fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        this.listener = listener
        super.setOnCheckedChangeListener(listener)
    }

    fun setCheckedSilently(checked: Boolean) {
        // Detached through super so the stored field keeps the listener and can restore it two
        // lines on.
        super.setOnCheckedChangeListener(null)
        isChecked = checked
        super.setOnCheckedChangeListener(listener)
    }
}
