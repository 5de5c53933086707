/*
 * Provides the private "fendetra_pref" preferences once per graph, taken from AppModule's Context;
 * injection hands every caller the same instance.
 */
package com.fendetra.modacruzv3.core.ioc

import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class StorageModule {

    /**
     * The same file that PrefUtil reads and writes.
     */
    @Provides
    @Singleton
    fun providesSharedPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("fendetra_pref", Context.MODE_PRIVATE)
}
