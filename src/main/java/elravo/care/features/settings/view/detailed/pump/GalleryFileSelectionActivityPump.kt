/*
 * Lets the user pick device images from a three-column grid and returns the result to the caller
 * as JSON. onCreate reads every MediaStore image by date added, skips paths under
 * Constants.baseUrl, pre-checks images whose file name matches one of the view model's gallery
 * files, and hands the newest-first list to GalleryGridAdapter. The adapter reports counts back
 * through onItemSelected. Tapping fab makes the view model's gallery files match its location
 * list: stale copies are dropped and deleted, and new picks are compressed into Constants.baseUrl.
 * If a new pick exceeds pref.getMaxUploadSize(), a size dialog replaces the result code 101
 * finish.
 */
package elravo.care.features.settings.view.detailed.pump

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.view.ContextThemeWrapper
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.android.synthetic.main.activity_gallery_pump.*
import elravo.care.R
import elravo.care.features.settings.view.SettingsViewModel
import elravo.care.features.settings.view.detailed.prescription.data.FileItem
import elravo.care.features.settings.view.detailed.prescription.data.MIMETYPE
import elravo.care.features.settings.view.detailed.prescription.data.UPLOADEDFROM
import elravo.care.features.settings.view.detailed.prescription.detailed.gallery.GalleryGridAdapter
import elravo.care.features.settings.view.detailed.prescription.detailed.gallery.GridRecyclerView
import elravo.care.features.settings.view.detailed.prescription.listener.ItemSelectedListener
import elravo.care.features.settings.view.detailed.prescription.listener.showPreviewListener
import elravo.care.utils.Constants
import elravo.care.utils.ItemOffsetDecoration
import elravo.care.utils.compressImage
import elravo.care.utils.formatCountWithLabel
import elravo.care.utils.setGone
import elravo.care.utils.setInvisible
import elravo.care.utils.setVisible

@AndroidEntryPoint
class GalleryFileSelectionActivityPump :
  Hilt_GalleryFileSelectionActivityPump<SettingsViewModel>(), View.OnClickListener,
  ItemSelectedListener, showPreviewListener {

  private lateinit var galleryAdapter: GalleryGridAdapter
  /**
   * Number of images already checked when the grid is built; the adapter receives it as its
   * starting count.
   */
  private var selectedFileCount  = 0
  /**
   * Kept device images in cursor order, so addindex rises from the oldest.
   */
  private val mediaList = ArrayList<FileItem>()
  private val mediaListTick = ArrayList<FileItem>()
  val viewModelObj by viewModels<SettingsViewModel>()

  override fun getLayoutId() = R.layout.activity_gallery_pump

  /**
   * The heading is set in both branches, so a zero count still refreshes its text while the
   * selection bar is removed with setGone.
   */
  private fun updateSelectionView(count: Int) {
        if (count > 0) {
            incSelectionView.setVisible()
            tvHeading.text = formatCountWithLabel(count, this@GalleryFileSelectionActivityPump)
        } else {
            incSelectionView.setGone()
            tvHeading.text = formatCountWithLabel(count, this@GalleryFileSelectionActivityPump)
        }
    }


  override fun onClick(view: View?) {
    when (view!!.id) {
      ivBack.id -> {
        finish()
      }

      ivCancel.id -> {
        finish()
      }

      fab.id -> {
        // tempToRemove and tempToRemoveItems are filled together, so equal indexes refer to the
        // same existing local copy; tempAws holds the file names of the currently selected source
        // paths.
        val tempToRemove = ArrayList<String>()
        val tempToRemoveItems = ArrayList<FileItem>()
        val tempAws = ArrayList<String>()
        for (file in viewModelObj.getGalleryFiles()) {
          val lastCustomPathSegment = file.location
          if (File(lastCustomPathSegment).exists()) {
            tempToRemove.add(File(lastCustomPathSegment).name)
            tempToRemoveItems.add(file)
          }
        }
        for (file in viewModelObj.getGalleryFileLocationList()) {
          if (file.isNotEmpty()) {
            tempAws.add(File(file).name)
          }
        }

        val removeListFrmView = ArrayList<FileItem>()
        // Drops items whose local copy's file name is no longer among the selected paths. The
        // index into tempToRemove is used to pick the matching item kept alongside it.
        for ((i, value) in tempToRemove.withIndex()) {
          if (!(tempAws.contains(value))) {
            removeListFrmView.add(tempToRemoveItems[i])
          }
        }

        // Items leave the view model first, and then their local files are deleted if present.
        viewModelObj.getGalleryFiles().removeAll(removeListFrmView)
        removeListFrmView.forEach {
          if (File(it.location).exists()) {
            File(it.location).delete()
          }
        }

        // Set to false at the first oversized file, and the loop stops there. Paths handled before
        // it stay added and compressed.
        var shouldSelect = true
        for (path in viewModelObj.getGalleryFileLocationList()) {
//  select files

          val date = System.currentTimeMillis().toString()
          val extension: String = FileUtils.getFileExtension(File(path).name)
          // The copy's name is the current millisecond timestamp plus the source extension, so a
          // source named photo.png gets a copy named <millis>.png.
          val newUri =
            date + "." + extension
          // A path whose file name matches an existing local copy is skipped, so it is not added a
          // second time.
          if (tempToRemove.contains(File(path).name)){
           continue
          }
          val fileItem = FileItem().apply {
              trackId = System.currentTimeMillis().toString()
              location = Constants.baseUrl + newUri
              // AddPumpActivity shows and previews attachments by path: the compressed copy.
              this.path = location
              locationOfSourceFile = File(path).path
              trackId = "file_" + System.currentTimeMillis()
              name = newUri
              mime =
                if (location.endsWith("png")) MIMETYPE.PNG.value else MIMETYPE.JPEG.value
              size = "${File(path).length()}"
            }

          // The source file's length is checked before the item is added, so the oversized image
          // itself never reaches the gallery files.
          if(File( path).length()>pref.getMaxUploadSize()){
            shouldSelect= false
            break
          }
          fileItem.uploadType = "prescription_image"
          fileItem.uploadedFrom = UPLOADEDFROM.GALLERY.value
          viewModelObj.getGalleryFiles().add(fileItem)
          compressImage(File(path), Constants.baseUrl + newUri, newUri)
        }

  // if all selected finish else show fileSize Dialog

       if (shouldSelect){
         // The location list is cleared only on success, so after the size dialog the earlier
         // picks are still selected.
         viewModelObj.getGalleryFileLocationList().clear()
         val intentDataBack = Intent()
         intentDataBack.putExtra("data", Gson().toJson(viewModelObj.getGalleryFiles()))
         // The caller gets result code 101 with the full gallery file list serialized under
         // "data".
         this.setResult(101, intentDataBack)
         finish()
       }else{
         val builder: AlertDialog.Builder =
           AlertDialog.Builder(ContextThemeWrapper(this, R.style.AlertDialogCustom))
         // 2. Chain together various setter methods to set the dialog characteristics
         builder.setTitle(R.string.file_size)
         // The limit is shown in MB by integer division, so 5,500,000 bytes is displayed as "5MB".
         builder.setMessage(
           getString(
             R.string.please_select_files_under_size,
             (pref.getMaxUploadSize() / 1000000).toString() + "MB"
           )
         )
           .setPositiveButton(
             R.string.ok
           ) { dialog, _ -> dialog.cancel() }
         // 3. Get the AlertDialog from create()
         val dialog: AlertDialog = builder.create()
         dialog.show()
       }
      }
    }
  }

  @SuppressLint("Range")
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    tvTitle.text =getString(R.string.gallery_title)
    // Queries every external image with no filter, oldest first; the cursor!! below throws if the
    // query returns null.
    val collection: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    val projection = arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED)
    val selection: String? = null // Retrieve all files
    val sortOrder = "${MediaStore.Images.Media.DATE_ADDED} ASC" // Sort by date added in ascending order
 val   cursor: Cursor? = contentResolver.query(collection, projection, selection, null, sortOrder)


    // File names of the copies already attached; they decide which grid items start checked.
    val viewModeldata = ArrayList<String>()
    viewModelObj.getGalleryFiles().size.toString()
      viewModelObj.getGalleryFiles().forEach {
        viewModeldata.add(File(it.location).name)
      }

    var i = 0
    mediaList.clear()

    selectedFileCount = 0
    while (cursor!!.moveToNext()) {
      val data = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
      // Skip images stored under the app's own folder
      if (!data.startsWith(Constants.baseUrl)){
        val mediaItem = FileItem().apply {
          // The index advances only for kept images, so skipped app-folder files leave no gaps.
          addindex = i
          location = data

          if (viewModeldata.contains(File(data).name)){
            checked = true
            selectedFileCount++

          }
        }

        i++
        mediaList.add(mediaItem)
      }
    }
    cursor.close()
    selectedFileCount.toString()

    updateSelectionView(selectedFileCount)
    // A descending addindex puts the newest image first in the grid.
    val mediaListShort =  ArrayList(mediaList.sortedByDescending { it.addindex })
      val spacing = resources.getDimensionPixelOffset(R.dimen._10sdp)
      rvGriView.run {
        layoutManager = GridLayoutManager(context, 3)
        mediaList.size.toString()
        galleryAdapter = GalleryGridAdapter(mediaListShort, viewModelObj.getGalleryFileLocationList(), this@GalleryFileSelectionActivityPump,this@GalleryFileSelectionActivityPump,selectedFileCount)
        adapter= galleryAdapter
        rvGriView.setHasFixedSize(true)
        rvGriView.addItemDecoration(ItemOffsetDecoration(spacing))
        // The grid stays hidden and is shown 150 ms later by a Handler on the current thread's
        // looper.
        rvGriView.setInvisible()
        Handler().postDelayed(
          { rvGriView.setVisible() },
          150
        )
    }

    ivBack.setOnClickListener(this)
    ivCancel.setOnClickListener(this)
    fab.setOnClickListener(this)
  }

  /**
   * Previews are not handled on this screen.
   */
  override fun onShowPreview(position: Int) {
  }

  /**
   * The value the adapter passes is used as the selection count for the bar and heading.
   */
  override fun onItemSelected(position: Int) {
    updateSelectionView(position)
  }


}
