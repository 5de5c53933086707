/*
 * Supplies ToslaService by taking a Retrofit instance from its provider on each get() and handing
 * it to HomePageModule.toslaService. A null result is rejected with a NullPointerException.
 */
package com.fendetra.modacruzv3.pages.homepage.ioc;

import com.fendetra.modacruzv3.data.request.ToslaService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HomePageModule_ToslaServiceFactory implements Factory<ToslaService> {
    private final HomePageModule module;
    private final Provider<Retrofit> retrofitProvider;

    public HomePageModule_ToslaServiceFactory(HomePageModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Retrofit is resolved only here, never in the constructor or in create, so building this
     * factory triggers no lookup.
     */
    @Override
    public ToslaService get() {
        return Preconditions.checkNotNull(
                module.toslaService(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ToslaService> create(HomePageModule module, Provider<Retrofit> retrofitProvider) {
        return new HomePageModule_ToslaServiceFactory(module, retrofitProvider);
    }
}
