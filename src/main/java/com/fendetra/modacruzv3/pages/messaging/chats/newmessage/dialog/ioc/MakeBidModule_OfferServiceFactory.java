/*
 * Turns a Retrofit instance into an OfferService through MakeBidModule.offerService, fetching
 * Retrofit from its provider on every get.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage.dialog.ioc;

import com.fendetra.modacruzv3.data.request.OfferService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MakeBidModule_OfferServiceFactory implements Factory<OfferService> {
    private final MakeBidModule module;

    private final Provider<Retrofit> retrofitProvider;

    public MakeBidModule_OfferServiceFactory(MakeBidModule module,
                                             Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public OfferService get() {
        // Nothing is cached here, so each call asks the module anew; the component ends up with a
        // single instance only because the cached remote data provider is this factory's sole
        // reader.
        return Preconditions.checkNotNull(module.offerService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OfferService> create(MakeBidModule module,
                                               Provider<Retrofit> retrofitProvider) {
        return new MakeBidModule_OfferServiceFactory(module, retrofitProvider);
    }
}
