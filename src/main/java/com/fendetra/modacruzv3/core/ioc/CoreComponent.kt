package com.fendetra.modacruzv3.core.ioc

import android.content.Context
import android.content.SharedPreferences
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.squareup.picasso.Picasso
import dagger.Component
import retrofit2.Retrofit
import javax.inject.Singleton

/**
 * The app-wide graph: every page component depends on it for these five objects.
 */
@Singleton
@Component(modules = [AppModule::class, NetworkModule::class, ImageModule::class, StorageModule::class])
interface CoreComponent {
    /**
     * Dependent components see only these provisions; anything else the modules build stays inside
     * this graph.
     */
    fun context(): Context
    fun retrofit(): Retrofit
    fun picasso(): Picasso
    fun sharedPreferences(): SharedPreferences
    fun scheduler(): Scheduler
}
