/*
 * Converts a list of trending article responses into Realm trending entities, one per element and
 * in the same order. Each element's nested image, author and author profile image are rebuilt as
 * new Realm objects. Unlike the all-article mapping, like count and the item_trending, item_like
 * and item_category fields are carried over too. Missing image, author or profile-image data
 * throws NullPointerException, which aborts the whole list rather than skipping that element.
 */
package elravo.care.features.magazine.data

import elravo.care.features.magazine.entity.MagazineTrendingDataRealm
import elravo.care.features.magazine.entity.TrendingAuthorData
import elravo.care.features.magazine.entity.TrendingImageMedia
import elravo.care.features.magazine.entity.TrendingProfileImage

/**
 * Returns a new list and only reads the input, so an empty input gives an empty result.
 */
fun ArrayList<MagazineTrendingData>.toTrendingRealmList(): ArrayList<MagazineTrendingDataRealm> {
    val allTrendingList = arrayListOf<MagazineTrendingDataRealm>()
    this.forEach { data ->
        val trendingData = MagazineTrendingDataRealm().apply {
            id = data.id
            title = data.title
            category = data.category
            tags = data.tags
            subtitle = data.subtitle
            content = data.content
            time_to_finish = data.timeToFinish
            total_likes = data.totalLikes
            total_views = data.totalViews
            created_at = data.createdAt
            updated_at = data.updatedAt
            like_count = data.likeCount
            item_trending = data.itemTrending
            item_like = data.itemLike
            item_category = data.itemCategory
            image_media = TrendingImageMedia().apply {
                // imageMedia and its id are required, and the other image fields may be null.
                id = data.imageMedia?.id!!
                path = data.imageMedia?.path
                thumbnail_path = data.imageMedia?.thumbnailPath
                type = data.imageMedia?.type
                blur_image = data.imageMedia?.blurImage
            }
            author_data = TrendingAuthorData().apply {
                // authorData, its id and profilePicUploaded must be non-null, as must profileImage
                // and its id at the nested level.
                id = data.authorData?.id!!
                name = data.authorData!!.name
                name = data.authorData!!.name
                display_name = data.authorData!!.displayName
                display_bio = data.authorData!!.displayBio
                created_at = data.authorData!!.createdAt
                updated_at = data.authorData!!.updatedAt
                profile_pic_uploaded = data.authorData!!.profilePicUploaded!!
                profile_image = TrendingProfileImage().apply {
                    id = data.authorData!!.profileImage?.id!!
                    title = data.authorData!!.profileImage!!.title
                    path = data.authorData!!.profileImage!!.path
                    media_type = data.authorData!!.profileImage!!.mediaType
                    upload_type = data.authorData!!.profileImage!!.uploadType
                    uploaded_from = data.authorData!!.profileImage!!.uploadedFrom
                    blur_image = data.authorData!!.profileImage!!.blurImage
                }
            }
        }
        allTrendingList.add(trendingData)
    }
    return allTrendingList
}
