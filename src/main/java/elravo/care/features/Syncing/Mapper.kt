/*
 * Turns a DiarySyncResponse into DiaryConsolidatedEntity objects, one per Data entry in the same
 * order, copying the diary id into id and the type into log_type.
 */
package elravo.care.features.Syncing

import elravo.care.features.diary.realm.entity.DiaryConsolidatedEntity

object Mapper {

    fun toEntities(response: DiarySyncResponse): List<DiaryConsolidatedEntity> {
        val entityList = ArrayList<DiaryConsolidatedEntity>()
        // Requires getData() to be non-null; a null list throws here instead of yielding an empty
        // result.
        for (data in response.getData()!!) {
            val entity =DiaryConsolidatedEntity().apply {
                this.id = data.getDiaryId()
                this.log_type = data.getType()
            }
            entityList.add(entity)
        }
        return entityList
    }
}
