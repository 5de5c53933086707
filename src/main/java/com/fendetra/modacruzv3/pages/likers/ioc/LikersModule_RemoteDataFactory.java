/*
 * Builds the likers remote data source from a UserService and a ProductService, each taken from
 * its provider when get() runs, and passes both to LikersModule.remoteData. The likers repository
 * factory takes a provider of this same LikersDataContract.Remote type.
 */
package com.fendetra.modacruzv3.pages.likers.ioc;

import com.fendetra.modacruzv3.data.request.ProductService;
import com.fendetra.modacruzv3.data.request.UserService;
import com.fendetra.modacruzv3.pages.likers.model.LikersDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LikersModule_RemoteDataFactory implements Factory<LikersDataContract.Remote> {
    private final LikersModule module;
    private final Provider<UserService> userServiceProvider;
    private final Provider<ProductService> productServiceProvider;

    public LikersModule_RemoteDataFactory(LikersModule module, Provider<UserService> userServiceProvider, Provider<ProductService> productServiceProvider) {
        this.module = module;
        this.userServiceProvider = userServiceProvider;
        this.productServiceProvider = productServiceProvider;
    }

    /**
     * The user service is requested before the product service. A null from remoteData throws a
     * NullPointerException with the message below.
     */
    @Override
    public LikersDataContract.Remote get() {
        return Preconditions.checkNotNull(
                module.remoteData(userServiceProvider.get(), productServiceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LikersDataContract.Remote> create(LikersModule module, Provider<UserService> userServiceProvider, Provider<ProductService> productServiceProvider) {
        return new LikersModule_RemoteDataFactory(module, userServiceProvider, productServiceProvider);
    }
}
