/*
 * On each value, it casts the value to ProfileDetails and opens MemberVerificationActivity with
 * its name, number and country code. A null or other value makes the cast throw.
 */
package elravo.care.features.chat.view.chat

import androidx.lifecycle.Observer
import elravo.care.features.settings.data.ProfileDetails
import elravo.care.features.settings.view.mchi.MemberVerificationActivity

class ProfileDetailsObserver(private val fragment: ChatFragment) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        val details = it as ProfileDetails
        fragment.startActivity(
            MemberVerificationActivity.createIntent(
                fragment.requireContext(), null, details.name, null, "",
                details.number, details.countryCode, true
            )
        )
    }
}
