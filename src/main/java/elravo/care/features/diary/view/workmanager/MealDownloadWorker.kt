/*
 * Downloads one gzip meal file from cloud storage, inflates it to JSON, stores the parsed meals in
 * Realm and then removes its key from the stored meal-key text. doWork reads the MEAL_KEY input
 * and starts an asynchronous transfer. The transfer listener launches decompress on completion,
 * and decompress chains into putJsonInDb. The isSuccess and isFailed flags are shared between
 * these callbacks and a one-second polling loop in doWork, which waits until either flag is set.
 * doWork returns a success result whichever flag ended the wait.
 */
package elravo.care.features.diary.view.workmanager

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.realm.Realm
import io.realm.RealmList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.xml.sax.InputSource
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.HashMap
import java.util.zip.GZIPInputStream
import elravo.care.analytics.ElravoAnalytics
import elravo.care.features.chat.repo.AmazonS3TransferUtility
import elravo.care.features.diary.realm.dao.DiaryDao
import elravo.care.features.diary.realm.entity.AliasEntity
import elravo.care.features.diary.realm.entity.MealEntity
import elravo.care.features.diary.realm.entity.MealLanguageTranslation
import elravo.care.features.diary.realm.entity.MealNutritionData
import elravo.care.features.logging.repo.LoggingRepo
import elravo.care.preferences.ElravoPreferences
import elravo.care.utils.AppRxSchedulers
import elravo.care.utils.reportException

class MealDownloadWorker(
    private val ctx: Context,
    params: WorkerParameters,
    private val repo: LoggingRepo,
    private var rxSchedulers: AppRxSchedulers,
    private var pref: ElravoPreferences

) : CoroutineWorker(ctx, params) {
    /**
     * Completion flags written by the transfer callbacks, decompress, putJsonInDb and markFailed,
     * and read by the polling loop in doWork; setting either one ends the wait.
     */
    private var isSuccess: Boolean = false
    private var isFailed: Boolean = false
    /**
     * Set in doWork before the download starts, and read again in putJsonInDb to strip this key
     * from the stored key text.
     */
    var key :String?=""
    override suspend fun doWork(): Result {

        ElravoAnalytics().logDebugEvent("MealDownloadWorker doWork started")
        // Reading the input and enqueuing the transfer run on the IO dispatcher; download returns
        // once the transfer is queued, so this block ends before the file arrives.
        withContext(Dispatchers.IO) {
            key = inputData.getString("MEAL_KEY")
            // When MEAL_KEY is absent, the elvis branch calls markFailed, so the polling loop
            // exits on its first check.
            key?.let {
                ElravoAnalytics().logDebugEvent("downloadFile started :"+it)
                Log.e("Key",it)
                // The local name is the text after the last slash: a key such as meals/list.gz
                // gives list.gz, and a key with no slash is kept whole because lastIndexOf returns
                // -1.
                val fileName = it.substring(it.lastIndexOf('/') + 1)
                val localPath = MealSaveConstant.INSTANCE.mealMediaFileUrl + fileName


                // The shared transfer utility talks to the "elravo.host" store when that property
                // is set (path-style, see AmazonS3TransferUtility).
                val transferUtility = AmazonS3TransferUtility.companion.getOrCreateTransferUtility()

                transferUtility?.download(
                    "gene-app-offline-support-files",
                    it,
                    File(localPath),
                    object : TransferListener {

                        override fun onStateChanged(id: Int, state: TransferState?) {
                            Log.e("File", "state changed" + state?.name)
                            // States are compared by enum name; only COMPLETED starts
                            // decompression and only FAILED marks failure, so any other state
                            // leaves the polling loop waiting.
                            if (state?.name == "COMPLETED") {
                                ElravoAnalytics().logDebugEvent("downloadFile completed :"+it)
                                // The callback is not a suspend function, so decompress is
                                // launched in a new scope built from the worker's coroutine
                                // context and runs on the IO dispatcher.
                                CoroutineScope(this@MealDownloadWorker.coroutineContext).launch(Dispatchers.IO) {
                                    decompress(localPath, fileName)
                                }
                            }
                            else if (state?.name == "FAILED"){
                                ElravoAnalytics().logDebugEvent("downloadFile failed :"+it)
                                markFailed()
                                val map =
                                    HashMap<String, String>()
                                map["check_point"] = "MealDB"
                                map["exception"] = "downloadFile error state changed to FAILED"
                                ElravoAnalytics().trackEvent("Debug event", map, false)
                            }
                        }

                        override fun onProgressChanged(id: Int, current: Long, total: Long) {
                        }

                        // Reports the exception when one is given and sets isFailed, which ends
                        // the wait in doWork.
                        override fun onError(id: Int, ex: Exception?) {
                            ElravoAnalytics().logDebugEvent("downloadFile error: :"+ex?.message)
                            ex?.let { it1 -> reportException(it1) }
                            markFailed()
                            val map =
                                HashMap<String, String>()
                            map["check_point"] = "MealDB"
                            map["exception"] = "downloadFile error: ${ex?.message}"
                            ElravoAnalytics().trackEvent("Debug event", map, false)
                        }
                    }
                )


            } ?: markFailed()
        }

        // Checks both flags once a second; each check suspends instead of blocking the thread.
        while (!isSuccess && !isFailed){
            delay(1000)
        }

        return Result.Success()

    }

    /**
     * Inflates the downloaded gzip file into decoded/<fileName>.json under the meal media folder
     * and passes that path to putJsonInDb. It sets isSuccess after that call returns, or sets
     * isFailed on an IOException.
     */
    private suspend fun decompress(localPath: String, fileName: String) {
        Log.e("key","putJsonInDb")
        ElravoAnalytics().logDebugEvent("decompress started")
        var fileInputStream: FileInputStream? = null
        var destinationFileStream: FileOutputStream? = null
        try {
            // Open the GZIP file as a stream
            fileInputStream = FileInputStream(File(localPath))
            val gzipInputStream = GZIPInputStream(fileInputStream)

            // Convert the gzip input stream to an input stream which can be read by BufferedInputStream
            val inputSource = InputSource(gzipInputStream)
            // The InputSource only wraps the gzip stream and returns it through byteStream, so the
            // buffered stream reads inflated bytes.
            val bufferedInputStream = BufferedInputStream(inputSource.byteStream)

            // Create destination file
            val destinationPath = MealSaveConstant.INSTANCE.mealMediaFileUrl+"decoded/"+fileName+".json"

            // For fileName list.gz the output is <mealMediaFileUrl>decoded/list.gz.json; mkdirs
            // creates the decoded folder when it is missing.
            val destinationFile = File(destinationPath)
            destinationFile.parentFile.mkdirs()

            // Write to destination file
            destinationFileStream = FileOutputStream(destinationFile.absoluteFile)
            val buffer = ByteArray(1024)
            var len = 0;
            // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
            while (bufferedInputStream.read(buffer).also({ len = it }) > 0) {
                destinationFileStream.write(buffer, 0, len)
            }
            destinationFileStream.flush()
            destinationFileStream.close()
            bufferedInputStream.close()
            // The output is flushed and closed before parsing, so putJsonInDb reads the complete
            // file.
            putJsonInDb(destinationPath)
            // This is set even when putJsonInDb caught its own error and already set isFailed;
            // either flag ends the polling loop.
            isSuccess = true
        } catch (ioException: IOException) {
            ElravoAnalytics().logDebugEvent("decompress error: "+ioException.message)
            reportException(ioException)
            isFailed = true

            val map =
                HashMap<String, String>()
            map["check_point"] = "MealDB"
            map["exception"] = "decompress error: ${ioException.message}"
            ElravoAnalytics().trackEvent("Debug event", map, false)
        } finally {
            destinationFileStream?.close()
            fileInputStream?.close()
        }
    }

    /**
     * Reads the whole JSON array into memory and maps each element to a MealEntity. It saves the
     * list through DiaryDao and then removes this worker's key from the preferences. Any error
     * outside the per-item try sets isFailed.
     */
    private fun putJsonInDb(path: String) {
        ElravoAnalytics().logDebugEvent("putJsonInDb started")
        Log.e("key","putJsonInDb")
        val gson = Gson()
        val inputStream: InputStream = FileInputStream(File(path))
        // use closes the reader, and with it the file stream, after the text has been read.
        val jsonString = inputStream.bufferedReader().use { it.readText() }

        try {
            val jsonArray = JSONArray(jsonString)
            val mealList = mutableListOf<MealEntity>()

            // Process data and create model objects
            for (i in 0 until jsonArray.length()) {
                val item = jsonArray.getJSONObject(i)
                val meal = MealEntity()

                // Each item has its own try block, so a missing or mistyped field only logs an
                // event, and the partly filled MealEntity is still added to the list.
                try {
                    meal.id = item.getInt("id")
                    meal.food_name = item.getString("food_name")
                    // The TypeToken keeps the RealmList element type that generics would otherwise
                    // erase, so gson builds MealLanguageTranslation objects.
                    meal.language_translation = gson.fromJson<RealmList<MealLanguageTranslation>>(
                        item.getJSONArray("language_translation").toString(),
                        object :
                            TypeToken<RealmList<MealLanguageTranslation?>?>() {}.type
                    )
                    meal.nutrition_data = gson.fromJson<MealNutritionData>(
                        item.getJSONObject("nutrition_data").toString(),
                        object : TypeToken<MealNutritionData?>() {}.type
                    )

                    // Parse alias array
                    val aliasJsonArray = item.getJSONArray("alias")
                    val aliasList = RealmList<AliasEntity>()

                    // Each alias string becomes one AliasEntity; for example, ["rice", "white
                    // rice"] gives two entities in that order.
                    for (j in 0 until aliasJsonArray.length()) {
                        val aliasString= aliasJsonArray.getString(j)
                        val aliasEntity = AliasEntity().apply {
                            // Set the alias string directly
                            alias = aliasString
                        }
                        aliasList.add(aliasEntity)
                    }
                    meal.aliasList = aliasList

                    meal.unit = item.getString("unit")
                } catch (e: Exception) {
                    ElravoAnalytics().logDebugEvent("putJsonInDb error in loop: "+e.message)
                    val map =
                        HashMap<String, String>()
                    map["check_point"] = "MealDB"
                    map["exception"] = "putJsonInDb error: ${e.message}"
                    ElravoAnalytics().trackEvent("Debug event", map, false)

                }
                mealList.add(meal)
            }

            // Save mealList to Realm database
            Realm.getDefaultInstance().use { realm ->
                val diaryDao = DiaryDao(realm)
                diaryDao.saveMealsAsync(mealList)
            }

                    var allKeys=pref.getMealKeys2()
                    // If the stored text or the key is null, !! throws here and the catch below
                    // sets isFailed. Otherwise replace removes every occurrence of the key and
                    // keeps the rest of the text: stored k1k2 with key k1 writes back k2.
                    val replace = allKeys!!.replace(key!!, "")
                    pref.setMealKeys(replace)

        } catch (ex: Exception) {
            // Handle errors during JSON parsing or Realm transaction
            ElravoAnalytics().logDebugEvent("putJsonInDb error: "+ex.message)
            ex.let { reportException(it) }
            // Only the flag is set here; no analytics event is tracked, unlike the per-item catch
            // above.
            isFailed = true


        }
    }

    /**
     * Called from both transfer callbacks and from the missing-key branch in doWork.
     */
    fun markFailed() {
        isFailed = true
    }
}
