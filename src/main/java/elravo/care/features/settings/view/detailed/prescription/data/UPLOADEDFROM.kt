/*
 * Maps each upload source to the lowercase string value kept for it.
 */
package elravo.care.features.settings.view.detailed.prescription.data

enum class UPLOADEDFROM(var value: String) {
    CAMERA("camera"),
    GALLERY("gallery"),
    GALLARY("gallary"),
    DOCUMENT("document")
}
