/*
 * Models an async call as progress, success with data, or failure with its throwable; the
 * factories return the base type so all three fit one stream.
 */
package com.fendetra.modacruzv3.core.networking

sealed class Result<out T> {
    companion object {
        fun <T> loading(isLoading: Boolean): Result<T> = Progress<T>(isLoading)
        fun <T> success(data: T): Result<T> = Success(data)
        fun <T> failure(e: Throwable): Result<T> = Failure<T>(e)
    }

    data class Progress<out T>(var loading: Boolean) : Result<T>()
    data class Success<T>(val data: T) : Result<T>()
    data class Failure<out T>(val e: Throwable) : Result<T>()
}
