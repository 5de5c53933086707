/*
 * Builds the dependency graph for the address dialog and injects it into an AddressDialogFragment.
 * initialize creates one provider per dependency: leaf providers read Retrofit, Scheduler and
 * Context from the CoreComponent, and module factories are layered on top of them. Most of these
 * are wrapped in DoubleCheck, so each keeps the first instance it builds. Nothing is built until
 * injector asks the view-model-factory provider, which then pulls the chain from Retrofit through
 * the services and remote sources to both repositories. The Builder must receive a CoreComponent,
 * while the AddressModule falls back to a new instance.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.adreesinfo.ioc;

import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fendetra.modacruzv3.core.ioc.CoreComponent;
import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.data.request.AccountSettingsService;
import com.fendetra.modacruzv3.data.request.GeneralService;
import com.fendetra.modacruzv3.modules.database.FendetraDb;
import com.fendetra.modacruzv3.pages.settings.profilesettings.adreesinfo.AddressDialogFragment;
import com.fendetra.modacruzv3.pages.settings.profilesettings.adreesinfo.AddressDialogFragment_MembersInjector;
import com.fendetra.modacruzv3.pages.settings.profilesettings.adreesinfo.model.AddressDataContract;
import com.fendetra.modacruzv3.pages.settings.profilesettings.adreesinfo.viewmodel.AddressViewModelFactory;
import com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.model.InvoiceDataContract;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerAddressComponent implements AddressComponent {
  private Provider<AddressDataContract.Remote> remoteDataProvider;

  private CoreComponent coreComponent;

  private Provider<Scheduler> schedulerProvider;

  /**
   * Cached by DoubleCheck, so one CompositeDisposable is handed to the address repository, the
   * invoice repository and the view model factory, and all three share it for the life of this
   * component.
   */
  private Provider<CompositeDisposable> compositeDisposableProvider;

  private Provider<FendetraDb> fendetraDbProvider;

  private Provider<InvoiceDataContract.Local> localDbProvider;

  private Provider<Context> contextProvider;

  private Provider<InvoiceDataContract.Remote> remoteInvoiceDataProvider;

  private Provider<InvoiceDataContract.Repository> profileInvoiceRepoProvider;

  private Provider<AddressViewModelFactory> profileSettingsViewModelFactoryProvider;

  private Provider<GeneralService> provideGeneralServiceProvider;

  private Provider<Retrofit> retrofitProvider;

  /**
   * One cached AccountSettingsService feeds both remoteDataProvider and remoteInvoiceDataProvider.
   */
  private Provider<AccountSettingsService> provideAccountProvider;

  private Provider<AddressDataContract.Repository> profileSettingsRepoProvider;

  /**
   * Private, so only Builder.build reaches this, and only after it has confirmed a non-null
   * coreComponent for initialize to read.
   */
  private DaggerAddressComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory receives its dependency providers as values at create time, so every provider
   * must be assigned above the line that uses it. Moving the account factory above
   * retrofitProvider, for example, would pass null in and fail only at the first get().
   */
  private void initialize(final Builder builder) {
    // Not cached: every get() calls coreComponent.retrofit() again, and reuse comes from the
    // DoubleCheck wrappers around the services built from it.
    this.retrofitProvider = new RetrofitProvider(builder.coreComponent);
    this.provideAccountProvider = DoubleCheck.provider(AddressModule_ProvideAccountFactory.create(builder.addressModule, retrofitProvider));
    this.remoteDataProvider = DoubleCheck.provider(AddressModule_RemoteDataFactory.create(builder.addressModule, provideAccountProvider));
    this.schedulerProvider = new SchedulerProvider(builder.coreComponent);
    this.compositeDisposableProvider = DoubleCheck.provider(AddressModule_CompositeDisposableFactory.create(builder.addressModule));
    this.profileSettingsRepoProvider = DoubleCheck.provider(AddressModule_ProfileSettingsRepoFactory.create(builder.addressModule, remoteDataProvider, schedulerProvider, compositeDisposableProvider));
    this.provideGeneralServiceProvider = DoubleCheck.provider(AddressModule_ProvideGeneralServiceFactory.create(builder.addressModule, retrofitProvider));
    this.remoteInvoiceDataProvider = DoubleCheck.provider(AddressModule_RemoteInvoiceDataFactory.create(builder.addressModule, provideGeneralServiceProvider, provideAccountProvider));
    this.contextProvider = new ContextProvider(builder.coreComponent);
    // This provider and localDbProvider are not wrapped in DoubleCheck. Every get() asks the
    // module again, so a FendetraDb or local store may be created per request.
    this.fendetraDbProvider = AddressModule_FendetraDbFactory.create(builder.addressModule, contextProvider);
    this.localDbProvider = AddressModule_LocalDbFactory.create(builder.addressModule, fendetraDbProvider, schedulerProvider);
    this.profileInvoiceRepoProvider = DoubleCheck.provider(AddressModule_ProfileInvoiceRepoFactory.create(builder.addressModule, remoteInvoiceDataProvider, localDbProvider, schedulerProvider, compositeDisposableProvider));
    this.profileSettingsViewModelFactoryProvider = DoubleCheck.provider(AddressModule_ProfileSettingsViewModelFactoryFactory.create(builder.addressModule, profileSettingsRepoProvider, profileInvoiceRepoProvider, compositeDisposableProvider));
    // Kept only for injectAddressDialogFragment, which reads the scheduler straight from the core
    // component instead of through schedulerProvider.
    this.coreComponent = builder.coreComponent;
  }

  @Override
  public void injector(AddressDialogFragment addressDialogFragment) {
    injectAddressDialogFragment(addressDialogFragment);
  }

  @CanIgnoreReturnValue
  private AddressDialogFragment injectAddressDialogFragment(AddressDialogFragment instance) {
    // The first injection builds the whole chain. Later injections through this component get the
    // same factory object, because the provider is DoubleCheck-wrapped.
    AddressDialogFragment_MembersInjector.injectViewModelFactory(instance, profileSettingsViewModelFactoryProvider.get());
    // Asked fresh on every injection. A null result throws NullPointerException with this message,
    // and the fragment is then left with its view model factory set but no scheduler.
    AddressDialogFragment_MembersInjector.injectScheduler(instance, Preconditions.checkNotNull(coreComponent.scheduler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AddressModule addressModule;

    private CoreComponent coreComponent;

    private Builder() {
    }

    /**
     * Example: builder().coreComponent(core).build() gets a default AddressModule, while
     * builder().build() throws IllegalStateException naming CoreComponent.
     */
    public AddressComponent build() {
      if (addressModule == null) {
        this.addressModule = new AddressModule();
      }
      if (coreComponent == null) {
        throw new IllegalStateException(CoreComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddressComponent(this);
    }

    public Builder addressModule(AddressModule addressModule) {
      // Null is rejected at once with NullPointerException, so build's null check only catches a
      // setter that was never called.
      this.addressModule = Preconditions.checkNotNull(addressModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }

  /**
   * Bridges a CoreComponent method into a Provider without caching, and turns a null result into
   * NullPointerException.
   */
  private static class RetrofitProvider implements Provider<Retrofit> {
    private final CoreComponent coreComponent;

    RetrofitProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(coreComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same bridge for the scheduler: each get() calls coreComponent.scheduler() again.
   */
  private static class SchedulerProvider implements Provider<Scheduler> {
    private final CoreComponent coreComponent;

    SchedulerProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(coreComponent.scheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same bridge for the Context. Its only consumer is the uncached FendetraDb factory.
   */
  private static class ContextProvider implements Provider<Context> {
    private final CoreComponent coreComponent;

    ContextProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(coreComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
