/*
 * Turns single readings (BMI, blood sugar, body temperature, activity level) into ResultWrapper
 * results, and sorts chat scripts by their type string. Each init method wraps its value in a
 * one-item Observable. It maps the value on the repository's io scheduler, switches to its ui
 * scheduler and puts the single result into a new LiveData. That LiveData is returned at once, so
 * it stays empty until the mapping finishes. The repository is reached through dagger.Lazy, so it
 * is only built on the first get().
 */
package elravo.care.features.logging.insights

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import mappers.BodyTemperatureResultMapper
import retrofit2.Response
import elravo.care.features.logging.repo.LoggingRepo

class CareyInsightViewModel
@Inject
constructor(val repository: dagger.Lazy<LoggingRepo>
) : ViewModel() {

    // BmiResultMapper is passed as it stands, not constructed per call as the other mappers are.
    // cast turns a mapped value that isn't a ResultWrapper into an error.
    fun initBMI(bmi: Double): LiveData<ResultWrapper> {
        val data: MutableLiveData<ResultWrapper> = MutableLiveData()
        Observable.just(bmi).subscribeOn(repository.get().rxSchedulers.io())
            .map(BmiResultMapper).cast(ResultWrapper::class.java).observeOn(repository.get().rxSchedulers.ui)
            .subscribe(
                object : Observer<ResultWrapper> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onComplete() {}

                    // setValue must run on the main thread, so this relies on rxSchedulers.ui
                    // delivering there.
                    override fun onNext(result: ResultWrapper) {
                        data.setValue(result)
                    }

                    // Errors are ignored. When the mapping or cast fails, the returned LiveData
                    // never gets a value.
                    override fun onError(e: Throwable) {}
                }
            )
        return data
    }

    // Matches the six display types exactly and case-sensitively, so "Text" is not content. A type
    // that matches none of content, choice or input counts as none of the three.
    fun isContentScript(script: ChatScripts): Boolean {
        return script.type.equals("text") ||
            script.type.equals("image") ||
            script.type.equals("icon") ||
            script.type.equals("chart") ||
            script.type.equals("header") ||
            script.type.equals("l1")
    }

    fun isChoiceScript(script: ChatScripts): Boolean {
        return script.type.equals("choice")
    }

    fun isInputScript(script: ChatScripts): Boolean {
        return script.type.equals("input")
    }

    // loggingDate must not be null. The !! throws NullPointerException before the repository is
    // called.
    fun fetchInsights(action: String, loggingDate: String?): Single<Response<LoggingInsigntsResponse>> =
        repository.get().getCareyInsights(action, loggingDate!!)


    // A null eventName reaches the mapper as orEmpty's result. isLowBloodSugar passes through
    // unchanged. The result is returned as MutableLiveData, so callers can write to it.
    fun initBloodSugar(bloodSugar: Double, eventName: String?, isLowBloodSugar: Boolean): MutableLiveData<ResultWrapper> {
        val data: MutableLiveData<ResultWrapper> = MutableLiveData()
        Observable.just(bloodSugar).subscribeOn(repository.get().rxSchedulers.io())
            .map(BloodSugarResultMapper(eventName.orEmpty(), isLowBloodSugar)).cast(ResultWrapper::class.java).observeOn(repository.get().rxSchedulers.ui)
            .subscribe(
                object : Observer<ResultWrapper> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onComplete() {}

                    override fun onNext(result: ResultWrapper) {
                        data.setValue(result)
                    }

                    override fun onError(e: Throwable) {}
                }
            )
        return data
    }

    // The low and high thresholds go to RangeResultMapper, which places the reading relative to
    // them. The Double reading and the Float limits are compared there, not here.
    fun initBloodSugarWithRangeData(bloodSugar: Double, lowThreshold: Float, highThreshold: Float): MutableLiveData<ResultWrapper> {
        val data: MutableLiveData<ResultWrapper> = MutableLiveData()
        Observable.just(bloodSugar).subscribeOn(repository.get().rxSchedulers.io())
            .map(RangeResultMapper(lowThreshold, highThreshold)).cast(ResultWrapper::class.java).observeOn(repository.get().rxSchedulers.ui)
            .subscribe(
                object : Observer<ResultWrapper> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onComplete() {}

                    override fun onNext(result: ResultWrapper) {
                        data.setValue(result)
                    }

                    override fun onError(e: Throwable) {}
                }
            )
        return data
    }

    // The mapper gets eventName and a constant 0. Unlike the other init methods, the reading here
    // is a Float.
    fun initBodyTemperature(temperature: Float, eventName: String): LiveData<ResultWrapper> {
        val data: MutableLiveData<ResultWrapper> = MutableLiveData()
        Observable.just(temperature).subscribeOn(repository.get().rxSchedulers.io())
            .map(BodyTemperatureResultMapper(eventName, 0)).cast(ResultWrapper::class.java).observeOn(repository.get().rxSchedulers.ui)
            .subscribe(
                object : Observer<ResultWrapper> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onComplete() {}

                    override fun onNext(result: ResultWrapper) {
                        data.setValue(result)
                    }

                    override fun onError(e: Throwable) {}
                }
            )
        return data
    }

    // UserActivityLevelResultMapper takes no arguments, so the result depends only on
    // activityLevel.
    fun initUserActivities(activityLevel: Double): MutableLiveData<ResultWrapper> {
        val data: MutableLiveData<ResultWrapper> = MutableLiveData()
        Observable.just(activityLevel).subscribeOn(repository.get().rxSchedulers.io())
            .map(UserActivityLevelResultMapper()).cast(ResultWrapper::class.java).observeOn(repository.get().rxSchedulers.ui)
            .subscribe(
                object : Observer<ResultWrapper> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onComplete() {}
                    override fun onNext(result: ResultWrapper) {
                        data.setValue(result)
                    }
                    override fun onError(e: Throwable) {}
                }
            )
        return data
    }
}
