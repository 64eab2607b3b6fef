/*
 * Maps a list of feedback-and-like responses to progress entities, copying the article key,
 * helpful flag and like count for each element into a new list in the same order.
 */
package elravo.care.features.magazine.data

import elravo.care.features.magazine.entity.MagazineProgressResponseData

fun ArrayList<MagazineFeedBackAndLikeResponseData>.toProgressResponseList(): ArrayList<MagazineProgressResponseData> {
    val dataProgressList = arrayListOf<MagazineProgressResponseData>()
    this.forEach { data ->
        val dataProgress = MagazineProgressResponseData().apply {
            magazine_id_data_fk = data.magazineIdDataFk
            is_helpful = data.isHelpful
            like_count = data.likeCount
        }
        dataProgressList.add(dataProgress)
    }
    dataProgressList.size
    return dataProgressList
}
