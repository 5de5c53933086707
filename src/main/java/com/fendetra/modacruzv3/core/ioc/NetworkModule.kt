/*
 * Builds the app's HTTP stack from the bottom up. The token interceptor and a disk cache go into
 * one OkHttpClient, which, with a Gson converter and an RxJava2 call adapter, makes the Retrofit
 * at BuildConfig.API_URL. Each provider is @Singleton, so every service and Picasso share that one
 * client and cache.
 */
package com.fendetra.modacruzv3.core.ioc

import android.content.Context
import com.fendetra.modacruzv3.BuildConfig
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import dagger.Module
import dagger.Provides
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

@Module
class NetworkModule {

    /**
     * Adds the signed-in user's token, saved under "authenticateToken", as a Bearer header; a
     * request that already names an Authorization header keeps its own.
     */
    @Provides
    @Singleton
    fun providesInterceptor(context: Context): Interceptor = Interceptor { chain ->
        val request = chain.request()
        // Read on each request, so a token saved or cleared after sign-in applies to the next call
        // without rebuilding the client; a null or empty token leaves the request as it is.
        val token = PrefUtil.getString("authenticateToken", "")
        if (token.isNullOrEmpty() || request.header("Authorization") != null) {
            chain.proceed(request)
        } else {
            chain.proceed(request.newBuilder().header("Authorization", "Bearer $token").build())
        }
    }

    @Provides
    @Singleton
    fun providesOkhttpCache(context: Context): Cache =
        Cache(File(context.cacheDir, "okhttp_cache"), CACHE_SIZE)

    @Provides
    @Singleton
    fun providesOkHttpClient(interceptor: Interceptor, cache: Cache, context: Context): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .cache(cache)
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build()

    @Provides
    @Singleton
    fun providesGson(): Gson = GsonBuilder().create()

    @Provides
    @Singleton
    fun providesGsonConverterFactory(gson: Gson): GsonConverterFactory = GsonConverterFactory.create(gson)

    @Provides
    @Singleton
    fun providesRxJavaCallAdapterFactory(): RxJava2CallAdapterFactory = RxJava2CallAdapterFactory.create()

    /**
     * Retrofit.Builder throws IllegalArgumentException if the base URL's path does not end in '/'.
     */
    @Provides
    @Singleton
    fun providesRetrofit(
        client: OkHttpClient,
        gsonConverterFactory: GsonConverterFactory,
        rxJava2CallAdapterFactory: RxJava2CallAdapterFactory
    ): Retrofit = Retrofit.Builder()
        .baseUrl(BuildConfig.API_URL)
        .client(client)
        .addConverterFactory(gsonConverterFactory)
        .addCallAdapterFactory(rxJava2CallAdapterFactory)
        .build()

    companion object {
        // 10 × 1024 × 1024 = 10,485,760 bytes of disk cache.
        private const val CACHE_SIZE = 10L * 1024 * 1024
        // Applied separately to connect, read and write, so one call can take longer than 60 s in
        // total.
        private const val TIMEOUT_SECONDS = 60L
    }
}
