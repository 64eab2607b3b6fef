/*
 * Converts an all-article response into a Realm entity tree: a root record with a RealmList of
 * categories, each holding its articles as trending Realm objects, plus an optional weekly
 * featured article. The image, author and profile-image copying is written out twice, once for
 * category articles and once for the weekly item, with different source field names. Several
 * nested values go through !!, so a missing image, author, profile image or any of their ids
 * throws NullPointerException and aborts the whole conversion.
 */
package elravo.care.features.magazine.data

import io.realm.RealmList
import elravo.care.features.magazine.entity.CategoryData
import elravo.care.features.magazine.entity.MagazineAllArticleRealmData
import elravo.care.features.magazine.entity.MagazineTrendingDataRealm
import elravo.care.features.magazine.entity.TrendingAuthorData
import elravo.care.features.magazine.entity.TrendingImageMedia
import elravo.care.features.magazine.entity.TrendingProfileImage

/**
 * Builds top-down: the root, then the category list, then the weekly item, filling each nested
 * object before attaching it to its parent. Nothing here writes to a Realm, so the returned graph
 * is standalone and persisting it is up to the caller.
 */
fun MagazineAllArticleData.toRealmArticle(): MagazineAllArticleRealmData {
    // Every call sets the root to the same fixed id 100, whatever the input.
    val realm = MagazineAllArticleRealmData().apply {
        id = 100
    }
    // One CategoryData per source category, in source order, and an empty categoryData gives an
    // empty RealmList. For example, two source categories with 3 and 0 articles give two entries
    // whose magazine_data sizes are 3 and 0.
    realm.category_data = RealmList<CategoryData>().apply {
        this@toRealmArticle.categoryData.forEach { category ->
            val subCategory = CategoryData().apply {
                this.category = category.category
                id = category.id
            }
            category.magazineData.forEach { dataCategory ->
                subCategory.magazine_data.add(
                    MagazineTrendingDataRealm().apply {
                        id = dataCategory.id
                        title = dataCategory.title
                        tags = dataCategory.tags
                        subtitle = dataCategory.subtitle
                        content = dataCategory.content
                        total_likes = dataCategory.totalLikes
                        time_to_finish = dataCategory.timeToFinish
                        total_views = dataCategory.totalViews
                        created_at = dataCategory.createdAt
                        updated_at = dataCategory.updatedAt
                        this.category = dataCategory.category
                        image_media = TrendingImageMedia().apply {
                            // imageMedia and its id must be present, while the other image fields
                            // use safe calls and may end up null.
                            id = dataCategory.imageMedia?.id!!
                            path = dataCategory.imageMedia?.path
                            thumbnail_path = dataCategory.imageMedia?.thumbnailPath
                            type = dataCategory.imageMedia?.type
                            blur_image = dataCategory.imageMedia?.blurImage
                        }
                        author_data = TrendingAuthorData().apply {
                            // authorData, its id and profilePicUploaded are required, and a null
                            // in any of them throws before the category list is finished.
                            id = dataCategory.authorData?.id!!
                            name = dataCategory.authorData!!.name
                            display_name = dataCategory.authorData!!.displayName
                            display_bio = dataCategory.authorData!!.displayBio
                            created_at = dataCategory.authorData!!.createdAt
                            profile_pic_uploaded = dataCategory.authorData!!.profilePicUploaded!!
                            profile_image = TrendingProfileImage().apply {
                                // profileImage and its id must be non-null, and the remaining
                                // profile-image fields are copied as they come.
                                id = dataCategory.authorData!!.profileImage?.id!!
                                id = dataCategory.authorData!!.profileImage!!.id!!
                                title = dataCategory.authorData!!.profileImage!!.title
                                path = dataCategory.authorData!!.profileImage!!.path
                                media_type = dataCategory.authorData!!.profileImage!!.mediaType
                                upload_type = dataCategory.authorData!!.profileImage!!.uploadType
                                uploaded_from = dataCategory.authorData!!.profileImage!!.uploadedFrom
                                blur_image = dataCategory.authorData!!.profileImage!!.blurImage
                            }
                        }
                    }
                )
            }
            this.add(subCategory)
        }
    }
    // Without a weekly featured item, weekly_featured is never assigned and keeps whatever the new
    // root object starts with.
    if (this.weeklyFeatured != null) {
        realm.weekly_featured = MagazineTrendingDataRealm().apply {
            // Even after the null check, the id must be non-null. Likes, time to finish and views
            // are read through !! on weeklyFeatured itself.
            id = this@toRealmArticle.weeklyFeatured?.id!!
            title = this@toRealmArticle.weeklyFeatured?.title
            tags = this@toRealmArticle.weeklyFeatured?.tags
            subtitle = this@toRealmArticle.weeklyFeatured?.subtitle
            content = this@toRealmArticle.weeklyFeatured?.content
            total_likes = this@toRealmArticle.weeklyFeatured!!.total_likes
            time_to_finish = this@toRealmArticle.weeklyFeatured!!.time_to_finish
            total_views = this@toRealmArticle.weeklyFeatured!!.total_views
            created_at = this@toRealmArticle.weeklyFeatured?.created_at
            updated_at = this@toRealmArticle.weeklyFeatured?.updated_at
            image_media = TrendingImageMedia().apply {
                // Requires image_media and its id, and the other image fields may be null.
                id = this@toRealmArticle.weeklyFeatured?.image_media?.id!!
                path = this@toRealmArticle.weeklyFeatured?.image_media?.path
                thumbnail_path = this@toRealmArticle.weeklyFeatured?.image_media?.thumbnail_path
                type = this@toRealmArticle.weeklyFeatured?.image_media?.type
                blur_image = this@toRealmArticle.weeklyFeatured?.image_media?.blur_image
            }
            author_data = TrendingAuthorData().apply {
                // Unlike the category branch, the author's updated_at is copied here. id and
                // profile_pic_uploaded are required, and the other author fields may be null.
                id = this@toRealmArticle.weeklyFeatured?.author_data?.id!!
                name = this@toRealmArticle.weeklyFeatured?.author_data?.name
                display_name = this@toRealmArticle.weeklyFeatured?.author_data?.display_name
                display_bio = this@toRealmArticle.weeklyFeatured?.author_data?.display_bio
                created_at = this@toRealmArticle.weeklyFeatured?.author_data?.created_at
                updated_at = this@toRealmArticle.weeklyFeatured?.author_data?.updated_at
                profile_pic_uploaded =
                    this@toRealmArticle.weeklyFeatured?.author_data?.profile_pic_uploaded!!
                profile_image = TrendingProfileImage().apply {
                    // Requires profile_image and its id, while title, path, types and blur image
                    // may be null.
                    id = this@toRealmArticle.weeklyFeatured?.author_data?.profile_image?.id!!
                    title = this@toRealmArticle.weeklyFeatured?.author_data?.profile_image?.title
                    path = this@toRealmArticle.weeklyFeatured?.author_data?.profile_image?.path
                    media_type =
                        this@toRealmArticle.weeklyFeatured?.author_data?.profile_image?.media_type
                    upload_type =
                        this@toRealmArticle.weeklyFeatured?.author_data?.profile_image?.upload_type
                    uploaded_from =
                        this@toRealmArticle.weeklyFeatured?.author_data?.profile_image?.uploaded_from
                    blur_image =
                        this@toRealmArticle.weeklyFeatured?.author_data?.profile_image?.blur_image
                }
            }
        }
    }
    return realm
}
