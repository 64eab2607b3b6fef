package elravo.care.features.magazine.entity

/**
 * [MagazineAllArticleRealmResponse] is an data entity to map the details of the response.
 * It contains the data object containing all the magazine articles.
 */
data class MagazineAllArticleRealmResponse(
    val status: Boolean = true,
    var data: MagazineAllArticleRealmData
) {
    /**
     * The no-arg form sets status false, unlike the primary constructor's default of true.
     */
    constructor() : this(false, MagazineAllArticleRealmData())
}
