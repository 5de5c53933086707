/*
 * Builds the object graph for the make-bid dialog and fills in the dialog's view model factory.
 * The Builder collects a MakeBidModule and a CoreComponent, and build() wires them into a chain of
 * providers in initialize. Retrofit from the core component feeds the offer service, which feeds
 * the remote data source. That source, the core scheduler and a composite disposable feed the
 * repository, which with the same disposable feeds the view model factory. Each
 * DoubleCheck-wrapped link is created at most once per component, so repeated injections share one
 * factory and one disposable.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage.dialog.ioc;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fendetra.modacruzv3.core.ioc.CoreComponent;
import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.data.request.OfferService;
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.dialog.MakeBidDialog;
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.dialog.MakeBidDialog_MembersInjector;
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.dialog.model.MakeBidDataContract;
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.dialog.viewmodel.MakeBidViewModelFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerMakeBidComponent implements MakeBidComponent {
    private Provider<Retrofit> retrofitProvider;

    private Provider<OfferService> offerServiceProvider;

    private Provider<MakeBidDataContract.Remote> remoteMakeBidDataProvider;

    private Provider<Scheduler> schedulerProvider;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<MakeBidDataContract.Repository> makeBidRepoProvider;

    private Provider<MakeBidViewModelFactory> makeBidViewModelFactoryProvider;

    private DaggerMakeBidComponent(Builder builder) {
        initialize(builder);
    }

    public static DaggerMakeBidComponent.Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Wraps the core component so Retrofit is fetched only when a downstream provider first
        // needs it, not at construction.
        this.retrofitProvider = new CoreComponentRetrofitProvider(builder.coreComponent);
        // Left uncached, but its only reader is the cached remote provider below, so the offer
        // service is built once per component.
        this.offerServiceProvider = MakeBidModule_OfferServiceFactory.create(builder.makeBidModule, retrofitProvider);
        this.remoteMakeBidDataProvider = DoubleCheck.provider(MakeBidModule_RemoteMakeBidDataFactory.create(builder.makeBidModule, offerServiceProvider));
        this.schedulerProvider = new CoreComponentSchedulerProvider(builder.coreComponent);
        // Cached so that the repository and the view model factory receive the same
        // CompositeDisposable; without DoubleCheck each would get its own.
        this.compositeDisposableProvider = DoubleCheck.provider(MakeBidModule_CompositeDisposableFactory.create(builder.makeBidModule));
        // Order matters: each factory captures the provider fields as they stand at this moment,
        // so every provider passed in must already be assigned, or the first get fails on a null
        // provider.
        this.makeBidRepoProvider = DoubleCheck.provider(MakeBidModule_MakeBidRepoFactory.create(builder.makeBidModule, remoteMakeBidDataProvider, schedulerProvider, compositeDisposableProvider));
        this.makeBidViewModelFactoryProvider = DoubleCheck.provider(MakeBidModule_MakeBidViewModelFactoryFactory.create(builder.makeBidModule, makeBidRepoProvider, compositeDisposableProvider));
    }

    @Override
    public void injector(MakeBidDialog makeBidDialog) {
        injectMakeBidDialog(makeBidDialog);
    }

    @CanIgnoreReturnValue
    private MakeBidDialog injectMakeBidDialog(MakeBidDialog instance) {
        MakeBidDialog_MembersInjector.injectViewModelFactory(instance, makeBidViewModelFactoryProvider.get());
        return instance;
    }

    public static final class Builder {
        private MakeBidModule makeBidModule;

        private CoreComponent coreComponent;

        private Builder() {
        }

        /**
         * Both dependencies are mandatory; a missing one fails with IllegalStateException whose
         * message names that type's canonical name.
         */
        public MakeBidComponent build() {
            if (makeBidModule == null) {
                throw new IllegalStateException(MakeBidModule.class.getCanonicalName() + " must be set");
            }
            if (coreComponent == null) {
                throw new IllegalStateException(CoreComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMakeBidComponent(this);
        }

        public Builder makeBidModule(MakeBidModule makeBidModule) {
            // Null is rejected at once with NullPointerException, so build() only sees null for a
            // setter that was never called.
            this.makeBidModule = Preconditions.checkNotNull(makeBidModule);
            return this;
        }

        public Builder coreComponent(CoreComponent coreComponent) {
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }
    }

    private static class CoreComponentRetrofitProvider implements Provider<Retrofit> {
        private final CoreComponent coreComponent;

        CoreComponentRetrofitProvider(CoreComponent coreComponent) {
            this.coreComponent = coreComponent;
        }

        @Override
        public Retrofit get() {
            // A null Retrofit from the core component becomes a NullPointerException with this
            // message instead of reaching the offer service.
            return Preconditions.checkNotNull(coreComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class CoreComponentSchedulerProvider implements Provider<Scheduler> {
        private final CoreComponent coreComponent;

        CoreComponentSchedulerProvider(CoreComponent coreComponent) {
            this.coreComponent = coreComponent;
        }

        @Override
        public Scheduler get() {
            return Preconditions.checkNotNull(coreComponent.scheduler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
