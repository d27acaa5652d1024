/*
 * Supplies the RxJava schedulers behind SchedulersFacade: Android's main thread for main() and the
 * shared I/O pool for io().
 */
package com.quaderel.app.rx

import com.quaderel.domain.common.scheduler.SchedulersFacade
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AppSchedulers : SchedulersFacade {

    override fun main(): Scheduler = AndroidSchedulers.mainThread()

    override fun io(): Scheduler = Schedulers.io()
}
