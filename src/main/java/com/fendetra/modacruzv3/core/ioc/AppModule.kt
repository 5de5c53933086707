/*
 * Hands the graph the Context given at construction and one AppScheduler; both are @Singleton, so
 * each is provided once per graph.
 */
package com.fendetra.modacruzv3.core.ioc

import android.content.Context
import com.fendetra.modacruzv3.core.networking.AppScheduler
import com.fendetra.modacruzv3.core.networking.Scheduler
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppModule(private val context: Context) {

    @Provides
    @Singleton
    fun providesContext(): Context = context

    @Provides
    @Singleton
    fun scheduler(): Scheduler = AppScheduler()
}
