/*
 * Gson type token that keeps the ArrayList<FileItem> element type across erasure for
 * deserialization.
 */
package elravo.care.features.settings.view.detailed.pump

import com.google.gson.reflect.TypeToken
import elravo.care.features.settings.view.detailed.prescription.data.FileItem

class SelectedImagesSecondTypeToken : TypeToken<ArrayList<FileItem>>()
