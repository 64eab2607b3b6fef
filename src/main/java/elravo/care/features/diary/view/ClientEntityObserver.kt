/*
 * Reacts to client data by opening the logging bottom sheet with the shared log items. It first
 * resolves the client's logo media through the context helper and the view model's phone. It then
 * passes either a blank ClientEntity or the received client to the sheet.
 */
package elravo.care.features.diary.view

import androidx.lifecycle.Observer
import elravo.care.features.diary.data.LogMainItem
import elravo.care.features.logging.bottomsheets.BottomSheetLoggingMain
import elravo.care.features.onboarding.realm.entity.ClientEntity
import elravo.care.utils.getLogoMedia

class ClientEntityObserver(
    private val fragment: DiaryFragmentNew,
    private val logItems: ArrayList<Any>
) : Observer<Any> {
    override fun onChanged(t: Any) {
        val clientData = t as ClientEntity
        val mediaEntity = fragment.requireContext().getLogoMedia(
                clientData,
                fragment.viewModel.getClientPhone()
            )

        // Both checks hold only when the path is exactly empty; a null media entity or a null path
        // fails the equality and takes the else branch with the real client.
        if (mediaEntity?.path.isNullOrEmpty() && mediaEntity?.path == "") {
            // Logo path is empty: open the logging sheet with an empty client
            BottomSheetLoggingMain(
                fragment.requireContext(),
                @Suppress("UNCHECKED_CAST") (logItems as ArrayList<LogMainItem>),
                fragment,
                ClientEntity(),
                fragment.viewModel.getClientPhone()
            ).show()
        } else {
            BottomSheetLoggingMain(
                fragment.requireContext(),
                @Suppress("UNCHECKED_CAST") (logItems as ArrayList<LogMainItem>),
                fragment,
                clientData,
                fragment.viewModel.getClientPhone()
            ).show()
        }
    }
}
