/*
 * Supplies RxJava schedulers: Android's main thread for delivering results, and the shared I/O
 * pool for blocking work.
 */
package com.fendetra.modacruzv3.core.networking

import io.reactivex.android.schedulers.AndroidSchedulers

class AppScheduler : Scheduler {

    override fun mainThread(): io.reactivex.Scheduler {
        return AndroidSchedulers.mainThread()
    }

    override fun io(): io.reactivex.Scheduler {
        return io.reactivex.schedulers.Schedulers.io()
    }
}
