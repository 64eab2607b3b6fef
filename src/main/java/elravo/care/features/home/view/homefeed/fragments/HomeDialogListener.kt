/*
 * A dialog click handler that, for whichever button, dismisses the dialog and then tells the home
 * view model the dialog was confirmed.
 */
package elravo.care.features.home.view.homefeed.fragments

import android.content.DialogInterface

class HomeDialogListener(
    private val fragment: HomeFragment
) : DialogInterface.OnClickListener {
    override fun onClick(
        dialogInterface: DialogInterface,
        i: Int
    ) {
        dialogInterface.dismiss()
        fragment.viewModelObj.onDialogConfirmed()
    }
}
