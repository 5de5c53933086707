/*
 * Creates the remote make-bid data source by passing an OfferService, taken from its provider on
 * each get, to MakeBidModule.remoteMakeBidData. The factory keeps no instance itself;
 * DaggerMakeBidComponent wraps it in DoubleCheck, so the source, and with it the offer service, is
 * built once per component.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage.dialog.ioc;

import com.fendetra.modacruzv3.data.request.OfferService;
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.dialog.model.MakeBidDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MakeBidModule_RemoteMakeBidDataFactory implements Factory<MakeBidDataContract.Remote> {
    private final MakeBidModule module;

    private final Provider<OfferService> offerServiceProvider;

    public MakeBidModule_RemoteMakeBidDataFactory(MakeBidModule module,
                                                  Provider<OfferService> offerServiceProvider) {
        this.module = module;
        this.offerServiceProvider = offerServiceProvider;
    }

    @Override
    public MakeBidDataContract.Remote get() {
        // The offer service is obtained before the module call, so a failure there stops the
        // module method from running; a null result throws NullPointerException.
        return Preconditions.checkNotNull(module.remoteMakeBidData(offerServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MakeBidDataContract.Remote> create(MakeBidModule module,
                                                             Provider<OfferService> offerServiceProvider) {
        return new MakeBidModule_RemoteMakeBidDataFactory(module, offerServiceProvider);
    }
}
