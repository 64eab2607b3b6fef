/*
 * Hides the soft keyboard when a watched view loses focus, on either injectable screen. A type of
 * 0 expects an EditInjectableActivity, and any other type expects an InjectableActivity; the wrong
 * activity class throws ClassCastException. The keyboard is always hidden through the etName
 * field, whichever view lost focus.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.injectable

import android.view.View
import android.widget.EditText
import elravo.care.R
import elravo.care.base.BaseActivity
import elravo.care.utils.hideKeyboardFrom

class InjectableFocusListener(private val activity: BaseActivity<*>, val type : Int) : View.OnFocusChangeListener{
  override fun onFocusChange(v: View, hasFocus: Boolean) {
    when(type){
      0 -> {
        val editActivity = activity as EditInjectableActivity
        if(!hasFocus) {
          editActivity.findViewById<EditText>(R.id.etName).hideKeyboardFrom(editActivity)
        }
      }
      else -> {
        val injectableActivity = activity as InjectableActivity
        if (!hasFocus) {
          injectableActivity.findViewById<EditText>(R.id.etName).hideKeyboardFrom(injectableActivity)
        }
      }
    }

  }

}
