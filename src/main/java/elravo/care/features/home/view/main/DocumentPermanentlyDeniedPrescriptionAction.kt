/*
 * Shared singleton callback that drops the permission result, so nothing further is requested.
 */
package elravo.care.features.home.view.main

import elravo.care.utils.PermissionType

/**
 * Ignores the permission result.
 */
internal object DocumentPermanentlyDeniedPrescriptionAction : Function1<PermissionType, Unit> {
    override fun invoke(type: PermissionType) {
    }
}
