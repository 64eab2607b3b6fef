/*
 * Turns an Rx stream item into a stored Realm record. Mode 0 saves a diary condition response and
 * returns Unit. Any other mode stores the questionnaire from a Retrofit response and returns that
 * response unchanged for the next stage.
 */
package app.home.callback

import io.reactivex.functions.Function
import io.realm.Realm
import retrofit2.Response
import elravo.care.features.diary.network.DiaryConditionResponse
import elravo.care.features.home.data.QuestionaireResponse
import elravo.care.features.home.realm.dao.HomeFeedDao
import elravo.care.features.home.realm.entity.QuestionaireEntity
import elravo.care.features.home.repo.HomeRepo

class HomeDataFunction(private val repo: HomeRepo, private val mode: Int) :
    Function<Any, Any> {
    override fun apply(response: Any): Any {
        if (mode == 0) {
            HomeRepo.saveDiaryConditions(repo, response as DiaryConditionResponse)
            return Unit
        }
        val questionaireResponse = response as Response<*>
        val body: QuestionaireResponse? =
            questionaireResponse.body() as QuestionaireResponse?
        // A questionnaire with id 0 means none is pending: it is stored too, in place of an
        // answered one, and the feed shows no card for it.
        val questionaireData: QuestionaireResponse.Data = body?.data!!
        val questionaireDataDao = QuestionaireEntity().apply {
            id = questionaireData.questionnaire_data!!.id
            title = questionaireData.questionnaire_data!!.title
            type = questionaireData.questionnaire_data!!.type
        }
        // use closes this Realm instance once the save returns.
        Realm.getDefaultInstance().use {
            HomeFeedDao(it).saveQuestionnaire(questionaireDataDao)
        }
        return questionaireResponse
    }
}
