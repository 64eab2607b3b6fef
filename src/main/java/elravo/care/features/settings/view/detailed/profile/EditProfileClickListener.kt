/*
 * Turns one click into one of two actions on EditProfileActivity, chosen by kind. Kinds 0 and 1
 * both open a SocialLoginBottomSheet, and any other kind calls onEditMemberClick.
 */
package elravo.care.features.settings.view.detailed.profile

import android.view.View
import elravo.care.features.settings.view.detailed.profile.bottomsheets.SocialLoginBottomSheet

class EditProfileClickListener(
    val activity: EditProfileActivity,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // Every click builds a new sheet instance. It is shown in the activity's fragment
            // manager under the tag "SocialLoginBottomSheet".
            0 ->
                with(SocialLoginBottomSheet.newInstance(activity)) {
                    show(
                        activity.supportFragmentManager,
                        "SocialLoginBottomSheet",
                    )
                }

            1 ->
                with(SocialLoginBottomSheet.newInstance(activity)) {
                    show(
                        activity.supportFragmentManager,
                        "SocialLoginBottomSheet",
                    )
                }

            else ->
                with(activity as EditProfileActivity) {
                    onEditMemberClick()
                }
        }
    }
}
