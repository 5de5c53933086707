/*
 * Wires the money transaction pager screen. It builds a chain of providers from a CoreComponent
 * and a MoneyTransactionPagerModule, then injects the resulting view model factory and adapter
 * into the activity. Builder collects both inputs and refuses to build without them. The
 * constructor runs initialize, which only links providers and creates no service, repository or
 * adapter. Objects are made on the first get(), normally the first injector call. Every
 * module-backed binding is wrapped in DoubleCheck, so it is built once per component and reused by
 * later injections.
 */
package com.fendetra.modacruzv3.pages.settings.moneytransaction.moneytransactionpager.ioc;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fendetra.modacruzv3.core.ioc.CoreComponent;
import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.data.request.AccountSettingsService;
import com.fendetra.modacruzv3.data.request.OrderService;
import com.fendetra.modacruzv3.data.request.ProfileService;
import com.fendetra.modacruzv3.pages.settings.moneytransaction.moneytransactionpager.MoneyTransactionPagerActivity;
import com.fendetra.modacruzv3.pages.settings.moneytransaction.moneytransactionpager.MoneyTransactionPagerActivity_MembersInjector;
import com.fendetra.modacruzv3.pages.settings.moneytransaction.moneytransactionpager.MoneyTransactionsAdapter;
import com.fendetra.modacruzv3.pages.settings.moneytransaction.moneytransactionpager.model.MoneyTransactionPagerContract;
import com.fendetra.modacruzv3.pages.settings.moneytransaction.moneytransactionpager.viewmodel.MoneyTransactionPagerViewModelFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerMoneyTransactionPagerComponent implements MoneyTransactionPagerComponent {
    /**
     * Not cached: each get() asks the CoreComponent again, so every service factory below fetches
     * Retrofit on its own the first time it builds.
     */
    private Provider<Retrofit> retrofitProvider;
    private Provider<OrderService> moneyTransactionOrderServiceProvider;
    private Provider<ProfileService> profileServiceProvider;
    private Provider<AccountSettingsService> fendeTraConvertCoinServiceProvider;
    private Provider<MoneyTransactionPagerContract.Remote> remoteDataProvider;
    private Provider<Scheduler> schedulerProvider;
    /**
     * Cached once per component, so the same CompositeDisposable instance reaches both the
     * repository and the view model factory.
     */
    private Provider<CompositeDisposable> compositeDisposableProvider;
    private Provider<MoneyTransactionPagerContract.Repository> userProfileRepoProvider;
    private Provider<MoneyTransactionPagerViewModelFactory> moneyTransactionOrderWalletViewModelFactoryProvider;
    private Provider<MoneyTransactionsAdapter> moneyTrancjactionAdapterProvider;

    private DaggerMoneyTransactionPagerComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here. Each factory captures the provider fields passed to create at that
     * moment, so a provider must be assigned before any line that uses it. For example, moving the
     * retrofitProvider line below the service lines would hand them null, and the first get()
     * would throw a NullPointerException.
     */
    private void initialize(final Builder builder) {
        this.retrofitProvider = new CoreComponentRetrofitProvider(builder.coreComponent);
        this.moneyTransactionOrderServiceProvider = DoubleCheck.provider(MoneyTransactionPagerModule_MoneyTransactionOrderServiceFactory.create(builder.moneyTransactionPagerModule, retrofitProvider));
        this.profileServiceProvider = DoubleCheck.provider(MoneyTransactionPagerModule_ProfileServiceFactory.create(builder.moneyTransactionPagerModule, retrofitProvider));
        this.fendeTraConvertCoinServiceProvider = DoubleCheck.provider(MoneyTransactionPagerModule_FendeTraConvertCoinServiceFactory.create(builder.moneyTransactionPagerModule, retrofitProvider));
        // The remote source depends on all three services, so its first get() builds the order,
        // profile and account settings services in that order.
        this.remoteDataProvider = DoubleCheck.provider(MoneyTransactionPagerModule_RemoteDataFactory.create(builder.moneyTransactionPagerModule, moneyTransactionOrderServiceProvider, profileServiceProvider, fendeTraConvertCoinServiceProvider));
        this.schedulerProvider = new CoreComponentSchedulerProvider(builder.coreComponent);
        this.compositeDisposableProvider = DoubleCheck.provider(MoneyTransactionPagerModule_CompositeDisposableFactory.create(builder.moneyTransactionPagerModule));
        this.userProfileRepoProvider = DoubleCheck.provider(MoneyTransactionPagerModule_UserProfileRepoFactory.create(builder.moneyTransactionPagerModule, remoteDataProvider, schedulerProvider, compositeDisposableProvider));
        // The view model factory and the repository share compositeDisposableProvider. On the
        // first get(), building the repository creates and caches the disposable, and the factory
        // then receives that same cached object.
        this.moneyTransactionOrderWalletViewModelFactoryProvider = DoubleCheck.provider(MoneyTransactionPagerModule_MoneyTransactionOrderWalletViewModelFactoryFactory.create(builder.moneyTransactionPagerModule, userProfileRepoProvider, compositeDisposableProvider));
        this.moneyTrancjactionAdapterProvider = DoubleCheck.provider(MoneyTransactionPagerModule_MoneyTrancjactionAdapterFactory.create(builder.moneyTransactionPagerModule));
    }

    @Override
    public void injector(MoneyTransactionPagerActivity moneyTransactionPagerActivity) {
        injectMoneyTransactionPagerActivity(moneyTransactionPagerActivity);
    }

    /**
     * Calls the injector's static setters with this component's cached providers rather than using
     * a MembersInjector instance. A second call on another activity receives the same factory and
     * adapter objects.
     */
    @CanIgnoreReturnValue
    private MoneyTransactionPagerActivity injectMoneyTransactionPagerActivity(MoneyTransactionPagerActivity instance) {
        MoneyTransactionPagerActivity_MembersInjector.injectViewModelFactory(instance, moneyTransactionOrderWalletViewModelFactoryProvider.get());
        MoneyTransactionPagerActivity_MembersInjector.injectAdapter(instance, moneyTrancjactionAdapterProvider.get());
        return instance;
    }

    /**
     * Adapts the CoreComponent's retrofit() method to a Provider and checks each result, so a null
     * turns into a NullPointerException at the point of use.
     */
    private static class CoreComponentRetrofitProvider implements Provider<Retrofit> {
        private final CoreComponent coreComponent;

        CoreComponentRetrofitProvider(CoreComponent coreComponent) {
            this.coreComponent = coreComponent;
        }

        @Override
        public Retrofit get() {
            return Preconditions.checkNotNull(coreComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Works the same way as the Retrofit adapter, but for the Scheduler that the repository uses.
     */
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

    public static final class Builder {
        private MoneyTransactionPagerModule moneyTransactionPagerModule;
        private CoreComponent coreComponent;

        private Builder() {
        }

        /**
         * Both inputs are required, and the module is checked first. If either is unset, this
         * throws IllegalStateException naming the missing type.
         */
        public MoneyTransactionPagerComponent build() {
            if (moneyTransactionPagerModule == null) {
                throw new IllegalStateException(MoneyTransactionPagerModule.class.getCanonicalName() + " must be set");
            }
            if (coreComponent == null) {
                throw new IllegalStateException(CoreComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMoneyTransactionPagerComponent(this);
        }

        /**
         * Rejects null at once with a NullPointerException instead of waiting for build. A later
         * call replaces the module set earlier.
         */
        public Builder moneyTransactionPagerModule(MoneyTransactionPagerModule moneyTransactionPagerModule) {
            this.moneyTransactionPagerModule = Preconditions.checkNotNull(moneyTransactionPagerModule);
            return this;
        }

        public Builder coreComponent(CoreComponent coreComponent) {
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }
    }
}
