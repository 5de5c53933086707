package com.fendetra.modacruzv3.core.networking

import com.fendetra.modacruzv3.core.application.CoreApp

/**
 * A Retrofit service built on the app's one Retrofit (CoreComponent), for code outside the
 * pages' Dagger graphs.
 */
object ServiceClient {

    /**
     * Each call creates a new service proxy on the shared Retrofit.
     */
    fun <T> buildService(service: Class<T>): T = CoreApp.coreComponent.retrofit().create(service)
}
