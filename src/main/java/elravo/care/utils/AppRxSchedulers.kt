package elravo.care.utils

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The two schedulers the repositories and screens use: io for network and disk work, the main
 * thread for results. The other members are the same two under the names their callers use.
 */
class AppRxSchedulers {
    fun io(): Scheduler = Schedulers.io()

    fun main(): Scheduler = AndroidSchedulers.mainThread()

    fun ioScheduler(): Scheduler = io()

    fun mainScheduler(): Scheduler = main()

    fun mainThread(): Scheduler = main()

    val ui: Scheduler get() = main()

    val android: Scheduler get() = main()

    val androidMainThread: Scheduler get() = main()
}
