/*
 * Gives callers main-thread and I/O schedulers through an interface rather than fixed RxJava
 * calls.
 */
package com.fendetra.modacruzv3.core.networking

interface Scheduler {
    fun mainThread(): io.reactivex.Scheduler
    fun io(): io.reactivex.Scheduler
}
