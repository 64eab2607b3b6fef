package app.callbacks4

import android.content.DialogInterface
import elravo.care.features.magazine.view.MagazineArticleView

/**
 * Dismisses the dialog and navigates back from the article view.
 */
class MagazineBackClickListener(articleView: MagazineArticleView) : DialogInterface.OnClickListener {

    val articleView: MagazineArticleView = articleView

    /**
     * The dialog is dismissed first, then the activity hosting the article view handles back.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        articleView.requireActivity().onBackPressed()
    }
}
