/*
 * Lists the three accepted file kinds, each with its standard MIME type string.
 */
package elravo.care.features.settings.view.detailed.prescription.data

enum class MIMETYPE(var value: String) {
    JPEG("image/jpeg"),
    PNG("image/png"),
    PDF("application/pdf")
}
