/*
 * Wraps one Realm instance to read and write the home feed's stored program content and patient
 * state: questionnaires, modules, chapters, lessons and quizzes, levels, diary conditions, targets
 * and the client. Most reads run synchronously and hand back detached copies made with
 * copyFromRealm. Missing rows usually come back as blank entities, but some lookups use !! and
 * throw instead. Writes either run in a blocking executeTransaction or go to
 * executeTransactionAsync with transaction and callback objects. The async calls return a
 * MutableLiveData at once, which those callbacks fill in later. Every method shares mRealm, and
 * Realm ties an instance to the thread that opened it, so the calls must stay on that thread.
 */
package elravo.care.features.home.realm.dao

import androidx.lifecycle.MutableLiveData
import app.callbacks.CallbackDispatcher
import app.progress2.ClearRealmTransaction
import app.progress2.EntityUpsertTransaction
import app.progress2.FindOngoingTransaction
import app.progress2.LessonProgressTransaction
import app.progress2.LessonProgressTransaction2
import app.progress2.LiveDataCallback
import app.progress2.MultiCallback
import app.progress2.ProgressUpdateTransaction
import app.progress2.QuizAnswerTransaction
import app.progress2.RealmUpdateTransaction
import io.realm.Realm
import app.progress.ProgressTransaction
import R.RealmUpdateTransaction as RealmIntUpdateTransaction
import app.data.transactions.LiveDataResultCallback
import elravo.care.features.home.realm.entity.ChapterEntity
import elravo.care.features.home.realm.entity.DiaryConditionEntity
import elravo.care.features.home.realm.entity.LessonQuizEntity
import elravo.care.features.home.realm.entity.LevelEntity
import elravo.care.features.home.realm.entity.MagazineEntity
import elravo.care.features.home.realm.entity.ModuleEntity
import elravo.care.features.home.realm.entity.PatientProgramDataEntity
import elravo.care.features.home.realm.entity.QuestionaireEntity
import elravo.care.features.onboarding.data.TargetData
import elravo.care.features.onboarding.realm.entity.ClientEntity
import elravo.care.features.onboarding.realm.entity.TargetEntity
import kotlin.jvm.internal.Ref

/**
 * mRealm is supplied by the caller and never closed here, so the caller owns its lifecycle; every
 * method reads or writes through it.
 */
class HomeFeedDao(private val mRealm: Realm) {
	/** The store holds the one questionnaire the server has pending (getQuestionnaire reads the first). */
	fun saveQuestionnaire(entity: QuestionaireEntity) {
		// The delete and the insert share one transaction, so they commit or roll back together
		// and no reader sees an empty table between them.
		mRealm.executeTransaction { realm -> realm.delete(QuestionaireEntity::class.java); realm.insertOrUpdate(entity) }
	}
	
	/**
	 * The declared type is nullable, but this body never returns null: with no stored row it
	 * returns a freshly constructed QuestionaireEntity.
	 */
	fun getQuestionnaire(): QuestionaireEntity? {
		val questionaireEntity = mRealm.where(
			QuestionaireEntity::class.java
		).findFirst()
		var questionaireData = QuestionaireEntity()
		if (questionaireEntity != null) questionaireData =
			mRealm.copyFromRealm(questionaireEntity)
		return questionaireData
	}
	
	/**
	 * The LiveData is returned before the async transaction runs. Both the success and the error
	 * callback are LiveDataCallback instances on the same LiveData, differing only in their
	 * integer argument.
	 */
	fun clearAllModulesAsync(): MutableLiveData<Boolean> {
		val resultLiveData = MutableLiveData<Boolean>()
		mRealm.let { realm ->
			realm.executeTransactionAsync(
				ClearRealmTransaction(this, 1),
				LiveDataCallback(
					resultLiveData, 2
				),
				LiveDataCallback(resultLiveData, 3)
			)
		}
		return resultLiveData
	}
	
	/**
	 * Both filters must hold, so a lesson row with this uuxid is skipped. Returns null when
	 * nothing matches, without copying.
	 */
	fun getQuizById(id: String): LessonQuizEntity? {
		val data = mRealm.where(
			LessonQuizEntity::class.java
		).equalTo("uuxid", id).equalTo("lessonORQuiz", "quiz").findFirst()
		return data?.let { mRealm.copyFromRealm(it) }
	}
	
	/**
	 * Queries again on every access and copies the first condition titled exactly "Lab Reports".
	 * The !! throws NullPointerException if no such row is stored.
	 */
	val labReportsCondition: DiaryConditionEntity
		get() = mRealm.copyFromRealm(
			mRealm.where(
				DiaryConditionEntity::class.java
			).equalTo("title", "Lab Reports").findFirst()!!
		)
	
	/**
	 * Throws NullPointerException when no module has this uuxid. Otherwise it returns a detached
	 * copy of the module's chapter list.
	 */
	fun getChaptersForModule(moduleId: String): List<ChapterEntity> {
		val data = mRealm.where(
			ModuleEntity::class.java
		).equalTo("uuxid", moduleId).findFirst()
		return mRealm.copyFromRealm(data?.chapter_data!!)
	}
	
	fun deleteByUuid(uuid: String) {
		// DiaryConditionEntity has no uuxid: its string key is condition_id_data_fk. When no
		// condition matches, nothing is deleted.
		mRealm.executeTransaction { r: Realm ->
			r.where(
				DiaryConditionEntity::class.java
			).equalTo("condition_id_data_fk", uuid).findFirst()?.deleteFromRealm()
		}
	}
	
	/**
	 * The value is set synchronously, so an observer attached right away receives it. An unknown
	 * chapterId yields a blank ChapterEntity rather than an empty LiveData.
	 */
	fun getChapter(chapterId: String): MutableLiveData<ChapterEntity> {
		val chapterLiveData = MutableLiveData<ChapterEntity>()
		val chapterEntity = mRealm.where(ChapterEntity::class.java)
			.equalTo("uuxid", chapterId).findFirst()
		var chapterEntityData = ChapterEntity()
		if (chapterEntity != null) chapterEntityData = mRealm.copyFromRealm(chapterEntity)
		
		chapterLiveData.value = chapterEntityData
		return chapterLiveData
	}
	
	/**
	 * Each access builds a new LiveData and maps every TargetEntity to a TargetData, copying only
	 * targetType, target and completed. An empty table yields an empty list.
	 */
	val targets: MutableLiveData<List<TargetData>>
		get() {
			val targets = MutableLiveData<List<TargetData>>()
			val targetList = mRealm.where(
				TargetEntity::class.java
			).findAll()
			targets.value = targetList.map { entity ->
				TargetData().apply {
					targetType = entity.targetType
					target = entity.target
					completed = entity.completed
				}
			}
			return targets
		}
	
	/**
	 * insertOrUpdate replaces rows whose primary key already exists and adds the rest. Conditions
	 * absent from the list are left untouched.
	 */
	fun saveDiaryConditions(diaryConditionData: ArrayList<DiaryConditionEntity>) {
		mRealm.executeTransaction { realm -> realm.insertOrUpdate(diaryConditionData) }
	}
	
	/**
	 * Returns detached copies of all stored conditions, or an empty list when there are none.
	 */
	val allDiaryConditions: List<DiaryConditionEntity>
		get() {
			val diaryConditionEntities = mRealm.where(
				DiaryConditionEntity::class.java
			).findAll()
			return mRealm.copyFromRealm(diaryConditionEntities)
		}
	
	/**
	 * Matches only rows marked "lesson". A missing lesson throws at the !! before any LiveData is
	 * returned, unlike getLessonQuiz, which falls back to a blank entity.
	 */
	fun getLessonById(lessonId: String): MutableLiveData<LessonQuizEntity?> {
		val lessonsLiveData = MutableLiveData<LessonQuizEntity?>()
		val lessonEntity = mRealm.where(
			LessonQuizEntity::class.java
		).equalTo("uuxid", lessonId).and().equalTo("lessonORQuiz", "lesson").findFirst()
		lessonsLiveData.value = (mRealm.copyFromRealm(lessonEntity!!))
		return lessonsLiveData
	}
	
	/**
	 * Throws NullPointerException when no magazine has this uuxid.
	 */
	fun getMagazine(id: String): MutableLiveData<MagazineEntity> {
		val magazineLiveData = MutableLiveData<MagazineEntity>()
		val magazineEntity = mRealm.where(
			MagazineEntity::class.java
		).equalTo("uuxid", id).findFirst()
		magazineLiveData.value = (mRealm.copyFromRealm(magazineEntity!!))
		return magazineLiveData
	}
	
	/**
	 * No lessonORQuiz filter is applied, so the first row with this uuxid is returned whether it
	 * is a lesson or a quiz. With no match the value is a blank LessonQuizEntity.
	 */
	fun getLessonQuiz(quizId: String): MutableLiveData<LessonQuizEntity> {
		val quizLiveData = MutableLiveData<LessonQuizEntity>()
		val quizEntity = mRealm.where(
			LessonQuizEntity::class.java
		).equalTo("uuxid", quizId).findFirst()
		var quizData = LessonQuizEntity()
		if (quizEntity != null) quizData = mRealm.copyFromRealm(quizEntity)
		
		quizLiveData.value = quizData
		return quizLiveData
	}
	
	/**
	 * Copies every condition titled exactly "Symptoms", so this may be an empty list.
	 */
	val symptomConditions: List<DiaryConditionEntity>
		get() = mRealm.copyFromRealm(
			mRealm.where(
				DiaryConditionEntity::class.java
			).equalTo("title", "Symptoms").findAll()
		)
	
	/**
	 * Blocks the caller until RealmUpdateTransaction commits.
	 */
	fun updateLessonStatus(
		quizId: String,
		newStatus: String
	) {
		mRealm.executeTransaction(RealmUpdateTransaction(newStatus, quizId, 2))
	}
	
	/**
	 * Only an OnSuccess callback is registered, so a failed transaction leaves resultLiveData
	 * without a value.
	 */
	fun updateLessonStatusAsync(
		quizId: String,
		newStatus: String
	): MutableLiveData<Boolean> {
		val resultLiveData = MutableLiveData<Boolean>()
		mRealm.let { realm ->
			realm.executeTransactionAsync(
				RealmUpdateTransaction(quizId, newStatus, 3),
				(LiveDataCallback(
					resultLiveData,
					1
				) as Realm.Transaction.OnSuccess)
			)
		}
		return resultLiveData
	}
	
	/**
	 * EntityUpsertTransaction receives this DAO along with the new data. The returned LiveData is
	 * set only through the success callback.
	 */
	fun savePatientProgramDataAsync(newData: PatientProgramDataEntity): MutableLiveData<Boolean> {
		val resultLiveData = MutableLiveData<Boolean>()
		mRealm.let { realm ->
			realm.executeTransactionAsync(EntityUpsertTransaction(this, newData),
				(LiveDataCallback(resultLiveData, 5) as Realm.Transaction.OnSuccess))
		}
		return resultLiveData
	}
	
	/**
	 * Uses the Int-valued update transaction imported under the alias RealmIntUpdateTransaction,
	 * with LiveDataResultCallback on success only.
	 */
	fun updateQuizScoreAsync(
		id: String, score: Int
	): MutableLiveData<Boolean> {
		val resultLiveData = MutableLiveData<Boolean>()
		mRealm.let { realm ->
			realm.executeTransactionAsync(RealmIntUpdateTransaction(id, score, 1),
				(LiveDataResultCallback(resultLiveData, 26) as Realm.Transaction.OnSuccess))
		}
		return resultLiveData
	}
	
	fun updateLessonStatusAsyncByUuid(
		lessonId: String,
		lessonType: String
	): MutableLiveData<Boolean> {
		val resultLiveData = MutableLiveData<Boolean>()
		mRealm.let { realm ->
			realm.executeTransactionAsync(RealmUpdateTransaction(lessonType, lessonId, 1),
				(LiveDataCallback(resultLiveData, 0) as Realm.Transaction.OnSuccess))
		}
		return resultLiveData
	}

	fun updateChapterStartTimeAsync(
		id: String, startTime: String
	): MutableLiveData<Boolean> {
		val resultLiveData = MutableLiveData<Boolean>()
		mRealm.let { realm ->
			realm.executeTransactionAsync(RealmUpdateTransaction(id, startTime, 0),
				(LiveDataResultCallback(resultLiveData, 27) as Realm.Transaction.OnSuccess))
		}
		return resultLiveData
	}
	
	/**
	 * Runs synchronously. lessonId may be null and is passed on unchanged.
	 */
	fun updateLessonStartTime(startTime: String, lessonId: String?) {
		mRealm.executeTransaction(MultiCallback(lessonId, "lesson", startTime, 0))
	}
	
	/**
	 * CallbackDispatcher performs the write inside the async transaction, and LiveDataCallback
	 * reports success on the returned LiveData.
	 */
	fun updatePatientProgramDataAsync(
		updatedData: PatientProgramDataEntity
	): MutableLiveData<Boolean> {
		val resultLiveData = MutableLiveData<Boolean>()
		
		mRealm.let { realm ->
			realm.executeTransactionAsync(
				CallbackDispatcher(updatedData, 4),
				(LiveDataCallback(resultLiveData, 4) as Realm.Transaction.OnSuccess)
			)
		}
		
		return resultLiveData
	}
	
	/**
	 * A missing level gives a blank LevelEntity, so the value is never null even though the type
	 * allows it.
	 */
	fun getLevel(levelId: String): MutableLiveData<LevelEntity?> {
		val level = MutableLiveData<LevelEntity?>()
		val levelEntity =
			mRealm.where(LevelEntity::class.java).equalTo("uuxid", levelId).findFirst()
		if (levelEntity == null) level.value = LevelEntity()
		else level.value = mRealm.copyFromRealm(levelEntity)
		return level
	}
	
	/**
	 * No sort is applied, so if several levels are "ongoing" the one returned is simply the first
	 * the query yields. With none, it returns a blank LevelEntity.
	 */
	val ongoingLevel: LevelEntity?
		get() {
			val level = mRealm.where(
				LevelEntity::class.java
			).equalTo("progress_status", "ongoing").findFirst()
			return if (level != null) mRealm.copyFromRealm(level) else LevelEntity()
		}
	
	/**
	 * Throws when the chapter is missing. Otherwise it returns a detached copy of the chapter's
	 * lesson_quiz_data list.
	 */
	fun getLessonQuizzesForChapter(chapterId: String): MutableLiveData<MutableList<LessonQuizEntity?>?> {
		val lessonQuizList = MutableLiveData<MutableList<LessonQuizEntity?>?>()
		val chapterEntity = mRealm.where(
			ChapterEntity::class.java
		).equalTo("uuxid", chapterId).findFirst()
		lessonQuizList.value = (mRealm.copyFromRealm(chapterEntity!!.lesson_quiz_data))
		return lessonQuizList
	}
	
	/**
	 * All the identifiers and answerType go to QuizAnswerTransaction, and the caller blocks until
	 * it commits.
	 */
	fun saveQuestionAnswer(
		questionId: String, quizId: String, levelId: String,
		moduleId: String, chapterId: String, answerType: Int
	) {
		mRealm.executeTransaction(
			QuizAnswerTransaction(questionId, quizId, levelId, moduleId, chapterId, answerType)
		)
	}
	
	fun updateQuestionProgress(
		questionId: String, quizId: String, levelId: String,
		moduleId: String, chapterId: String
	) {
		mRealm.executeTransaction(
			LessonProgressTransaction(questionId, quizId, levelId, moduleId, chapterId, 0)
		)
	}
	
	/**
	 * Yields "" when no client is stored or its id is null. Otherwise it is the id's toString of
	 * the first client row.
	 */
	val clientIdString: String
		get() = mRealm.where(
			ClientEntity::class.java
		).findFirst()?.id?.toString() ?: ""
	
	/**
	 * Builds the array by appending each module id and a comma, then strips the last comma. For
	 * example, ids 3 and 7 give "[3,7,", which becomes "[3,7]". An empty table gives "[", where
	 * removeSuffix does nothing, so the result is "[]".
	 */
	fun getModuleIdsAsJson(): String {
		var jsonArrayString = "["

		mRealm.where(ModuleEntity::class.java)
			.findAll().forEach {
				jsonArrayString += "${it.id},"
			}

		return jsonArrayString.removeSuffix(",") + "]"
	}
	
	/**
	 * Reads only the first stored row. A blank PatientProgramDataEntity stands in when the table
	 * is empty.
	 */
	val patientProgramData: MutableLiveData<PatientProgramDataEntity?>
		get() {
			val patientProgramDataLiveData = MutableLiveData<PatientProgramDataEntity?>()
			val patientProgramData = mRealm.where(
				PatientProgramDataEntity::class.java
			).findFirst()
			if (patientProgramData == null) patientProgramDataLiveData.value =
				PatientProgramDataEntity()
			else patientProgramDataLiveData.value = mRealm.copyFromRealm(patientProgramData)
			return patientProgramDataLiveData
		}
	
	/**
	 * A blank ClientEntity replaces a missing client, so observers never see null from this
	 * getter.
	 */
	val client: MutableLiveData<ClientEntity?>
		get() {
			val clientLiveData = MutableLiveData<ClientEntity?>()
			val clientEntity = mRealm.where(ClientEntity::class.java).findFirst()
			var clientData = ClientEntity()
			if (clientEntity != null) clientData = mRealm.copyFromRealm(clientEntity)
			
			clientLiveData.value = clientData
			return clientLiveData
		}
	
	/**
	 * The ObjectRef lets FindOngoingTransaction pass a result out of the transaction. Because
	 * executeTransaction is synchronous, element has its final value by the return line. A null
	 * element yields a blank ChapterEntity.
	 */
	fun takeChapterFromTransaction(): ChapterEntity? {
		val chapterEntity = Ref.ObjectRef<ChapterEntity?>()
		chapterEntity.element = ChapterEntity()
		mRealm.executeTransaction(
			FindOngoingTransaction(
				chapterEntity, 1
			)
		)
		return if (chapterEntity.element != null) mRealm.copyFromRealm(chapterEntity.element!!) else ChapterEntity()
	}
	
	/**
	 * Same pattern as takeChapterFromTransaction, but the integer argument 0 is passed and a
	 * module is read back instead.
	 */
	fun takeModuleFromTransaction(): ModuleEntity? {
		val moduleEntity = Ref.ObjectRef<ModuleEntity?>()
		moduleEntity.element = ModuleEntity()
		mRealm.executeTransaction(
			FindOngoingTransaction(
				moduleEntity, 0
			)
		)
		return if (moduleEntity.element != null) mRealm.copyFromRealm(moduleEntity.element!!) else ModuleEntity()
	}
	
	fun completeChapter(
		questionId: String,
		endTime: String,
		chapterId: String,
		markChapterCompleted: String,
		moduleId: String
	) {
		// The whole chapter completion is written in one blocking transaction built from the five
		// arguments.
		mRealm.executeTransaction(
			ProgressUpdateTransaction(
				questionId, markChapterCompleted, chapterId, moduleId, endTime
			)
		)
	}
	
	/**
	 * Stores a lesson's progress once the server has it: the lesson's dates and completion, then,
	 * for a completed lesson, the next lesson (or, when the chapter is done, the next chapter and
	 * its first lesson) becomes ongoing. These are two separate transactions; if the second throws,
	 * the first stays committed.
	 */
	fun saveLessonAttempt(
		lessonUuxid: String, startTime: String, endTime: String, isCompleted: String,
		chapterUuxid: String, lessonCompleted: String, markChapterComplete: String, moduleUuxid: String
	) {
		mRealm.executeTransaction(
			LessonProgressTransaction2(lessonUuxid, startTime, endTime, lessonCompleted, isCompleted)
		)
		mRealm.executeTransaction(
			LessonProgressTransaction(lessonCompleted, isCompleted, markChapterComplete, chapterUuxid, moduleUuxid, 1)
		)
	}
	
	/**
	 * The two BooleanRefs are shared state. ProgressTransaction fills them inside the async
	 * transaction, and MultiCallback, which holds the same refs and the LiveData, reads them when
	 * called. Nothing is posted until then.
	 */
	fun checkLessonQuizStatus(
		lessonId: String, quizId: String
	): MutableLiveData<Triple<Boolean, Boolean, Boolean>> {
		val awaitResultLiveData = MutableLiveData<Triple<Boolean, Boolean, Boolean>>()
		val isLessonCompleted = Ref.BooleanRef()
		val isQuizCompleted = Ref.BooleanRef()
		mRealm.let { realm ->
			realm.executeTransactionAsync(
				ProgressTransaction(
					quizId, lessonId, isLessonCompleted, isQuizCompleted, 14
				), MultiCallback(
					isLessonCompleted, isQuizCompleted, awaitResultLiveData, 4
				)
			)
		}
		return awaitResultLiveData
	}

	/**
	 * Both callbacks target clearAction and differ only by their integer argument.
	 * ClearRealmTransaction receives this DAO, as it does in clearAllModulesAsync.
	 */
	fun clearAllData(): MutableLiveData<Boolean> {
		val clearAction = MutableLiveData<Boolean>()
		mRealm.let { realm ->
			realm.executeTransactionAsync (
				ClearRealmTransaction(this,0),
				LiveDataResultCallback(clearAction,28),
				LiveDataResultCallback(clearAction,29)
			)
		}
		return clearAction
	}

	/**
	 * The query runs on mRealm inside its own write transaction, replacing the blank preset with
	 * the first row or null. The row is then copied out, or a blank entity is returned.
	 */
	fun getPatientProgramDataFromRealm(): PatientProgramDataEntity {
		var programData: PatientProgramDataEntity? = PatientProgramDataEntity()
		mRealm.executeTransaction {
			programData = mRealm.where(
				PatientProgramDataEntity::class.java).findFirst()
		}
		return if (programData == null) PatientProgramDataEntity() else mRealm.copyFromRealm(programData!!)
	}

}
