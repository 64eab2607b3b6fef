/*
 * Answers keyboard editor actions with one listener type whose untyped target is cast inside the
 * chosen branch, so a kind paired with the wrong target throws ClassCastException on the first
 * action. The search branches act only on the search action code and the doctor branch only on
 * done.
 */
package app.callbacks2

import android.util.Log
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil
import elravo.care.R
import elravo.care.features.chat.view.CareyFragment
import elravo.care.features.chat.view.ChatNewMainFragment
import elravo.care.features.settings.view.detailed.careTeam.doctor.AddDoctorActivity
import elravo.care.utils.hideKeyboard
import elravo.care.widgets.countrycodepicker.CountryPicker
import elravo.care.widgets.otpPackage.OtpView

/**
 * Editor actions for several screens; [kind] picks the screen. Kinds 0 and 1 hide the
 * keyboard on search, kind 2 checks the four-digit doctor code on done, other kinds
 * hand the action to the country picker. The action is always reported as handled.
 */
public class EditorActionListener(
    val target: Any,
    val kind: Int,
) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, i: Int, keyEvent: KeyEvent?): Boolean {
        when (kind) {
            0 -> {
                val target = target as CareyFragment
                // Logs the raw action code at error level before it is checked, so every action is
                // logged, not only search.
                Log.e("action", "" + i)
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    // requireView throws IllegalStateException if the fragment has no view. The
                    // keyboard is hidden twice, once through the field's extension and once
                    // through the activity.
                    target.requireView().findViewById<EditText>(R.id.search).hideKeyboard()
                    UIUtil.hideKeyboard(target.requireActivity())
                }
            }
            1 -> {
                val target = target as ChatNewMainFragment
                Log.e("action", "" + i)
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    target.requireView().findViewById<EditText>(R.id.searchMain).hideKeyboard()
                    UIUtil.hideKeyboard(target.requireActivity())
                }
            }
            2 -> {
                val target = target as AddDoctorActivity
                // Any other action is consumed with no effect.
                if (i == EditorInfo.IME_ACTION_DONE) {

                    val ett = target.findViewById<OtpView>(R.id.ovDoctor)
                    // A null text counts as length 0. For example, "12" gives 2 < 4, so the view
                    // is marked incomplete and a long toast asks for another try.
                    if ((ett.text?.length ?: 0) < 4)
                    {
                        // Any exception from marking the view or from the toast is swallowed, and
                        // the action is still reported handled.
                        try {
                            ett.markIncomplete()
                            val toast = Toast.makeText(target, "Code is incorrect, Please try again", Toast.LENGTH_LONG)
                            toast.show()
                        }catch (e:Exception){

                        }

                    }else{
                        // Only exactly four characters mark the code complete and hide the
                        // keyboard. A five-character text matches neither branch, and nothing
                        // happens.
                        if (ett.text?.length == 4) {
                            ett.markComplete()
                            val imm =
                                target.getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
                            // Flag value 0 passes no hide flags, and the window token comes from
                            // the code view.
                            imm.hideSoftInputFromWindow(ett.windowToken, 0)
                        }
                    }
                }
            }
            else -> {
                CountryPicker.onSearchEditorAction(target as CountryPicker)
            }
        }
        return true
    }
}
