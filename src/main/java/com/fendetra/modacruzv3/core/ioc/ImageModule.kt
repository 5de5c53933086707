/*
 * Provides one Picasso that loads through the graph's OkHttpClient, so image requests share
 * NetworkModule's interceptor, disk cache and timeouts with the API calls.
 */
package com.fendetra.modacruzv3.core.ioc

import android.content.Context
import com.jakewharton.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import javax.inject.Singleton

@Module
class ImageModule {

    @Provides
    @Singleton
    fun providesOkhttp3Downloader(okHttpClient: OkHttpClient): OkHttp3Downloader = OkHttp3Downloader(okHttpClient)

    @Provides
    @Singleton
    fun providesPicasso(context: Context, downloader: OkHttp3Downloader): Picasso =
        Picasso.Builder(context).downloader(downloader).build()
}
