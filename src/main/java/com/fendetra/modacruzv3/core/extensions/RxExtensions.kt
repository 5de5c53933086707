/*
 * Extension functions that fold thread choice, disposal and Result publishing into single calls on
 * RxJava types. The two scheduling helpers exist for all five stream types and take their threads
 * from the given Scheduler. loading, success and failed each push one Result into a subject, and
 * toLiveData subscribes at once and copies each item into a LiveData. The @JvmName functions give
 * Java callers the same calls, with the stream or subject passed first.
 */
package com.fendetra.modacruzv3.core.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.Subject

/**
 * Work on the io scheduler, results delivered on the main thread.
 */
fun Completable.performOnBackOutOnMain(scheduler: Scheduler): Completable =
    this.subscribeOn(scheduler.io()).observeOn(scheduler.mainThread())

fun <T> Flowable<T>.performOnBackOutOnMain(scheduler: Scheduler): Flowable<T> =
    this.subscribeOn(scheduler.io()).observeOn(scheduler.mainThread())

/**
 * subscribeOn fixes where subscription and upstream work start; observeOn moves every later
 * emission, so operators chained after this call also run on the main thread.
 */
fun <T> Single<T>.performOnBackOutOnMain(scheduler: Scheduler): Single<T> =
    this.subscribeOn(scheduler.io()).observeOn(scheduler.mainThread())

fun <T> Observable<T>.performOnBackOutOnMain(scheduler: Scheduler): Observable<T> =
    this.subscribeOn(scheduler.io()).observeOn(scheduler.mainThread())

fun <T> Maybe<T>.performOnBackOutOnMain(scheduler: Scheduler): Maybe<T> =
    this.subscribeOn(scheduler.io()).observeOn(scheduler.mainThread())

/**
 * Work and results both stay on the io scheduler.
 */
fun Completable.performOnBack(scheduler: Scheduler): Completable =
    this.subscribeOn(scheduler.io()).observeOn(scheduler.io())

fun <T> Flowable<T>.performOnBack(scheduler: Scheduler): Flowable<T> =
    this.subscribeOn(scheduler.io()).observeOn(scheduler.io())

/**
 * Putting observeOn on io keeps the downstream off the main thread as well.
 */
fun <T> Single<T>.performOnBack(scheduler: Scheduler): Single<T> =
    this.subscribeOn(scheduler.io()).observeOn(scheduler.io())

fun <T> Observable<T>.performOnBack(scheduler: Scheduler): Observable<T> =
    this.subscribeOn(scheduler.io()).observeOn(scheduler.io())

fun <T> Maybe<T>.performOnBack(scheduler: Scheduler): Maybe<T> =
    this.subscribeOn(scheduler.io()).observeOn(scheduler.io())

fun Disposable.addTo(compositeDisposable: CompositeDisposable): Disposable {
    compositeDisposable.add(this)
    // Returning the disposable lets the chain keep a handle after registering it.
    return this
}

fun <T> Subject<Result<T>>.loading(isLoading: Boolean) {
    // A subject that has already completed or failed ignores further onNext calls.
    this.onNext(Result.loading(isLoading))
}

fun <T> Subject<Result<T>>.success(t: T) {
    this.onNext(Result.success(t))
}

fun <T> Subject<Result<T>>.failed(e: Throwable) {
    this.onNext(Result.failure(e))
}

/**
 * Each item of the stream becomes the LiveData's value; the subscription lives in the given
 * CompositeDisposable. Items must arrive on the main thread.
 */
fun <T> Observable<T>.toLiveData(compositeDisposable: CompositeDisposable): LiveData<T> {
    // Holds no value until the first item arrives.
    val data = MutableLiveData<T>()
    // The error handler does nothing: an error ends the subscription and the LiveData keeps its
    // last value.
    compositeDisposable.add(this.subscribe({ t: T -> data.value = t }, { _: Throwable -> }))
    return data
}

/**
 * The extension takes the same parameters on the JVM, so the two need different JVM names.
 */
@JvmName("toLiveDataOf")
fun <T> toLiveData(source: Observable<T>, compositeDisposable: CompositeDisposable): LiveData<T> =
    source.toLiveData(compositeDisposable)

/**
 * The same, called with the stream or the subject as the first argument.
 */
@JvmName("performOnBackOutOnMainOf")
fun <T> performOnBackOutOnMain(source: Single<T>, scheduler: Scheduler): Single<T> =
    source.performOnBackOutOnMain(scheduler)

/**
 * Shares its JVM name with the Single wrapper; the parameter types still keep them apart as
 * overloads.
 */
@JvmName("performOnBackOutOnMainOf")
fun <T> performOnBackOutOnMain(source: Flowable<T>, scheduler: Scheduler): Flowable<T> =
    source.performOnBackOutOnMain(scheduler)

@JvmName("loadingOf")
fun <T> loading(subject: Subject<Result<T>>, isLoading: Boolean) = subject.loading(isLoading)

@JvmName("successOf")
fun <T> success(subject: Subject<Result<T>>, t: T) = subject.success(t)

@JvmName("failedOf")
fun <T> failed(subject: Subject<Result<T>>, e: Throwable) = subject.failed(e)
