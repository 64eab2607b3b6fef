/*
 * Defines a Realm-persisted level record with descriptive text, a list of module records, an image
 * record and progress fields.
 */
package elravo.care.features.home.realm.entity

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class LevelEntity : RealmObject() {
  /**
   * Realm enforces uniqueness on uuxid, not id, so distinct rows may share an id.
   */
  @PrimaryKey
  var uuxid: String? = ""
  var id: String = ""
  var title: String = ""
  var detailed_text: String = ""
  var complexity_level: String = ""
  var tags: String = ""
  open var module_data: RealmList<ModuleEntity> = RealmList()
  var module_count: Int = 0
  var image_media: MediaEntity? = MediaEntity()
  var progress_status: String? = ""
  var progress_updated_at: String? = ""
  var progress_is_completed: Boolean? = false
  var progress_start_date: String? = ""
  var progress_end_date: String? = ""
}
