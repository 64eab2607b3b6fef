package elravo.care.features.magazine.entity

import java.util.ArrayList

/**
 * With no arguments, status defaults to false and data to an empty list.
 */
data class MagazineProgressResponse(

    private val status: Boolean = false,

    private val data: ArrayList<MagazineProgressResponseData> = arrayListOf()) {

    // A response built from data alone counts as successful.
    constructor(data: ArrayList<MagazineProgressResponseData>) : this(true, data)
}
