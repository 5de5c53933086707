/*
 * Supplies ProductService by taking a Retrofit instance from its provider and passing it to
 * LikersModule.productService each time get() is called. A null result is rejected with a
 * NullPointerException.
 */
package com.fendetra.modacruzv3.pages.likers.ioc;

import com.fendetra.modacruzv3.data.request.ProductService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LikersModule_ProductServiceFactory implements Factory<ProductService> {
    private final LikersModule module;
    private final Provider<Retrofit> retrofitProvider;

    public LikersModule_ProductServiceFactory(LikersModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * The Retrofit lookup happens here and not in the constructor, so creating the factory never
     * touches Retrofit.
     */
    @Override
    public ProductService get() {
        return Preconditions.checkNotNull(
                module.productService(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ProductService> create(LikersModule module, Provider<Retrofit> retrofitProvider) {
        return new LikersModule_ProductServiceFactory(module, retrofitProvider);
    }
}
