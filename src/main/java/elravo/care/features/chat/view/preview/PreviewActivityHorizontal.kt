/*
 * Shows the grouped media attachments of one chat message in a horizontal pager. onCreate reads
 * the message and a starting index from the launching intent, builds one FileItem per grouped item
 * from its local attachment path, and hands that list to PreviewPagerAdapter. A page-change
 * listener keeps the current-page counter and currentPagePosition in step with the visible page,
 * and tapping the cancel frame closes the activity.
 */
package elravo.care.features.chat.view.preview

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import elravo.care.R
import elravo.care.features.chat.data.MessageItem
import elravo.care.features.chat.view.ChatViewModel
import elravo.care.features.settings.view.detailed.prescription.data.FileItem
import elravo.care.features.settings.view.detailed.prescription.detailed.preview.PreviewPagerAdapter
import elravo.care.utils.getColorFilteredDrawable

class PreviewActivityHorizontal : Hilt_PreviewActivityHorizontal<ChatViewModel>(),
    View.OnClickListener {
    private val viewModelObj: ChatViewModel by viewModels()
    private lateinit var messageItem: MessageItem
    private lateinit var fileList: ArrayList<FileItem>
    /**
     * Zero-based pager index, seeded from the "position" extra (default 0) and updated on every
     * page selection.
     */
    private var currentPagePosition = 0

    override fun getLayoutId(): Int = R.layout.activity_preview_horizontal

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The intent must carry a MessageItem under "message"; if the extra is absent, the cast to
        // a non-null type throws.
        messageItem = intent.getSerializableExtra("message") as MessageItem
        currentPagePosition = intent.getIntExtra("position", 0)

        fileList = ArrayList()
        // The grouped list and each item's local path must be non-null, or the !! assertions throw
        // before any page is shown.
        for (mediaItem in messageItem.arrGroupedItems!!) {
            val fileItem = FileItem()
            fileItem.location = mediaItem.attachmentLocalPath!!
            fileList!!.add(fileItem)
        }
        val viewPager: ViewPager = findViewById(R.id.vpPreview)
        viewPager.setAdapter(PreviewPagerAdapter(this, fileList))
        viewPager.setCurrentItem(currentPagePosition)
        val tvCurrentPage: TextView = findViewById(R.id.tvCurrentPage)
        // The counter is one-based: with five files and starting position 2, it reads "3" beside
        // "/5".
        tvCurrentPage.text = (currentPagePosition + 1).toString()
        val tvTotalPage: TextView = findViewById(R.id.tvTotalPage)
        tvTotalPage.text = StringBuilder().append('/').append(fileList!!.size).toString()
        val flText: ConstraintLayout = findViewById(R.id.flText)
        flText.setBackground(getColorFilteredDrawable(R.color.backButtonColor, R.drawable.ic_back))
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                val tvCurrentPage: TextView = findViewById(R.id.tvCurrentPage)
                tvCurrentPage.text = (position + 1).toString()
                currentPagePosition = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        val flCancel: FrameLayout = findViewById(R.id.flCancel)
        flCancel.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Only a click on the cancel frame, matched by view id, closes the preview.
        if (v!!.id == findViewById<FrameLayout>(R.id.flCancel).id) finish()
    }

    companion object {
        private val TAG = PreviewActivityHorizontal::class.java.simpleName
    }
}
