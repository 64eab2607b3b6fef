/*
 * Wipes locally cached Realm data in one Realm write transaction, run by passing an instance to
 * Realm's executeTransaction. The integer mode sets the scope. Mode 0 clears only the
 * questionnaire records. Every other value clears the home program, question, magazine, reminder
 * and alarm tables together.
 */
package app.progress2

import io.realm.Realm
import elravo.care.features.home.realm.dao.HomeFeedDao
import elravo.care.features.home.realm.entity.CareyCardEntity
import elravo.care.features.home.realm.entity.ChapterEntity
import elravo.care.features.home.realm.entity.FeedbackEntity
import elravo.care.features.home.realm.entity.IntentEntity
import elravo.care.features.home.realm.entity.LessonQuizEntity
import elravo.care.features.home.realm.entity.LevelEntity
import elravo.care.features.home.realm.entity.ModuleEntity
import elravo.care.features.home.realm.entity.OptionsEntity
import elravo.care.features.home.realm.entity.PatientProgramDataEntity
import elravo.care.features.home.realm.entity.ProgressEntity
import elravo.care.features.home.realm.entity.QuestionEntity
import elravo.care.features.home.realm.entity.QuestionProgressEntity
import elravo.care.features.home.realm.entity.QuestionSets
import elravo.care.features.home.realm.entity.QuestionaireEntity
import elravo.care.features.home.realm.entity.QuestionsIdListEntity
import elravo.care.features.magazine.entity.CategoryData
import elravo.care.features.magazine.entity.MagazineAllArticleRealmData
import elravo.care.features.magazine.entity.MagazineProgressRealm
import elravo.care.features.magazine.entity.MagazineProgressResponseData
import elravo.care.features.magazine.entity.MagazineTrendingDataRealm
import elravo.care.features.magazine.entity.TrendingAuthorData
import elravo.care.features.magazine.entity.TrendingImageMedia
import elravo.care.features.magazine.entity.TrendingProfileImage
import elravo.care.features.settings.network.response.ReminderModel
import elravo.care.features.settings.network.response.Time
import elravo.care.features.settings.view.detailed.reminder.data.AlarmEntity

/**
 * Realm calls execute with a Realm that is already inside a write transaction, so the deletes
 * below need no transaction handling of their own.
 */
class ClearRealmTransaction(val feedDao: HomeFeedDao, val mode: Int) : Realm.Transaction {
    override fun execute(realm: Realm) {
        when (mode) {
            // Mode 0 is the narrow reset: it leaves all program, magazine and reminder content in
            // place.
            0 -> {
                // delete(Class) removes every stored object of that class but keeps the class in
                // the schema, so later writes need no migration.
                realm.delete(QuestionaireEntity::class.java)
            }

            else -> {
                // Any non-zero mode, negative values included, takes this branch. All these
                // deletes share the caller's transaction, so if one of them throws,
                // executeTransaction cancels the whole batch and no partial wipe is committed.
                realm.delete(ChapterEntity::class.java)
                realm.delete(LessonQuizEntity::class.java)
                realm.delete(FeedbackEntity::class.java)
                realm.delete(CareyCardEntity::class.java)
                realm.delete(LessonQuizEntity::class.java)
                realm.delete(ProgressEntity::class.java)
                realm.delete(QuestionsIdListEntity::class.java)
                realm.delete(QuestionEntity::class.java)
                realm.delete(QuestionProgressEntity::class.java)
                realm.delete(QuestionSets::class.java)
                realm.delete(OptionsEntity::class.java)
                realm.delete(IntentEntity::class.java)
                realm.delete(LevelEntity::class.java)
                realm.delete(ModuleEntity::class.java)
                realm.delete(PatientProgramDataEntity::class.java)


                // Deleting whole classes needs no parent-before-child order, because Realm clears
                // links and list entries that pointed at removed objects. This holds for the
                // magazine tables as well as the program tables above.
                realm.delete(TrendingProfileImage::class.java)
                realm.delete(TrendingAuthorData::class.java)
                realm.delete(TrendingImageMedia::class.java)
                realm.delete(MagazineTrendingDataRealm::class.java)
                realm.delete(CategoryData::class.java)
                realm.delete(MagazineAllArticleRealmData::class.java)
                realm.delete(MagazineProgressResponseData::class.java)
                realm.delete(MagazineProgressRealm::class.java)
                // Reminder settings, their Time records and AlarmEntity rows are cleared in the
                // same pass, so any non-zero mode also drops stored reminders.
                realm.delete(ReminderModel::class.java)
                realm.delete(AlarmEntity::class.java)
                realm.delete(Time::class.java)
            }
        }
    }
}
