/*
 * Prepares the app's storage folders on a background thread, then runs the optional callback on
 * the main thread. While the preference getter returns false, the media and base folders are
 * deleted, the camera temp folder is created and the preference is set.
 */
package elravo.care.utils

import android.os.AsyncTask

import java.io.File

import elravo.care.features.chat.data.MQTTChatConstants
import elravo.care.preferences.ElravoPreferences

class StoragePermissionTask(private val callback: (() -> Unit)?) : AsyncTask<Void, Void, Void>() {

	override fun doInBackground(vararg params: Void?): Void? {
		if (!ElravoPreferences().getPreviousUserDataDeleted2()) {
			if (File(MQTTChatConstants.getMediaFileUrl()).exists()) {
				File(MQTTChatConstants.getMediaFileUrl()).deleteDirectory()
			}
			if (!File(MQTTChatConstants.getCameraTempFileUrl()).exists()) {
				File(MQTTChatConstants.getCameraTempFileUrl()).mkdirs()
			}
			if (File(Constants.baseUrl).exists()) {
				File(Constants.baseUrl).deleteDirectory()
			}
			ElravoPreferences().setPreviousUserDataDeleted()
		}

		// This also runs after the cleanup above, so the folders just deleted come back empty.
		if (!File(MQTTChatConstants.getMediaFileUrl()).exists()) {
			File(MQTTChatConstants.getMediaFileUrl()).mkdirs()
		}
		if (!File(Constants.baseUrl).exists()) {
			File(Constants.baseUrl).mkdirs()
		}
		return null
	}

	override fun onPostExecute(result: Void?) {
		super.onPostExecute(result)
		callback?.invoke()
	}
}
