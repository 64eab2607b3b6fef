/*
 * Response holding a status flag and a list of trending magazine items.
 */
package elravo.care.features.magazine.entity

import java.util.ArrayList

data class MagazineResponse(

     val status: Boolean = false,

     val data: ArrayList<MagazineTrendingDataRealm> = arrayListOf())
