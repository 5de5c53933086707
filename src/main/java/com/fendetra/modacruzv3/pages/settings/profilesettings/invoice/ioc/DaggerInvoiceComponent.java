/*
 * Builds the invoice dialog's object graph from a CoreComponent and an InvoiceModule and injects
 * it into InvoiceFragmentDialog. The Builder gathers both inputs, and build() makes the component,
 * whose initialize() wires providers in dependency order. Context, scheduler and Retrofit come
 * from CoreComponent through small adapter classes, and the database and Local store are made on
 * demand. The services, Remote source, CompositeDisposable, repository and view-model factory are
 * each cached once per component by DoubleCheck, and injector() then fills the dialog's two fields
 * from this graph.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.ioc;

import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fendetra.modacruzv3.core.ioc.CoreComponent;
import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.data.request.AccountSettingsService;
import com.fendetra.modacruzv3.data.request.GeneralService;
import com.fendetra.modacruzv3.modules.database.FendetraDb;
import com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.InvoiceFragmentDialog;
import com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.InvoiceFragmentDialog_MembersInjector;
import com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.model.InvoiceDataContract;
import com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.viewmodel.InvoiceViewModelFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("unused")
public final class DaggerInvoiceComponent implements InvoiceComponent {
  private Provider<Context> contextProvider;

  private Provider<FendetraDb> fendetraDbProvider;

  private Provider<Scheduler> schedulerProvider;

  private Provider<InvoiceDataContract.Local> localDbProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<AccountSettingsService> accountServiceProvider;

  private Provider<GeneralService> provideGeneralServiceProvider;

  private Provider<InvoiceDataContract.Remote> remoteDataProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  private Provider<InvoiceDataContract.Repository> profileSettingsRepoProvider;

  private Provider<InvoiceViewModelFactory> profileSettingsViewModelFactoryProvider;

  private CoreComponent coreComponent;

  private DaggerInvoiceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each provider field must be assigned before any factory that receives it, since factories
    // keep the reference they are given at creation; reordering would hand a factory a null
    // provider.
    this.contextProvider = new CoreComponentContextProvider(builder.coreComponent);
    // Not wrapped in DoubleCheck, so every get() asks the module for a new FendetraDb.
    this.fendetraDbProvider = InvoiceModule_FendetraDbFactory.create(builder.invoiceModule, contextProvider);
    this.schedulerProvider = new CoreComponentSchedulerProvider(builder.coreComponent);
    // Also unscoped; each repository creation gets its own Local built from a fresh FendetraDb.
    this.localDbProvider =
        InvoiceModule_LocalDbFactory.create(
            builder.invoiceModule,
            fendetraDbProvider,
            schedulerProvider);
    this.retrofitProvider = new CoreComponentRetrofitProvider(builder.coreComponent);
    // DoubleCheck keeps the first value, so the account service is created at most once per
    // component instance, on first demand.
    this.accountServiceProvider =
        DoubleCheck.provider(
            InvoiceModule_AccountServiceFactory.create(
                builder.invoiceModule,
                retrofitProvider));
    this.provideGeneralServiceProvider =
        DoubleCheck.provider(
            InvoiceModule_ProvideGeneralServiceFactory.create(
                builder.invoiceModule,
                retrofitProvider));
    this.remoteDataProvider =
        DoubleCheck.provider(
            InvoiceModule_RemoteDataFactory.create(
                builder.invoiceModule,
                accountServiceProvider,
                provideGeneralServiceProvider));
    // Gives one CompositeDisposable per component, handed to both the repository and the
    // view-model factory, so the two share the same container.
    this.compositeDisposableProvider =
        DoubleCheck.provider(
            InvoiceModule_CompositeDisposableFactory.create(builder.invoiceModule));
    // Because the repository is cached, localDbProvider and therefore FendetraDb are reached only
    // when the repository is first built, not on every injection.
    this.profileSettingsRepoProvider =
        DoubleCheck.provider(
            InvoiceModule_ProfileSettingsRepoFactory.create(
                builder.invoiceModule,
                localDbProvider,
                remoteDataProvider,
                schedulerProvider,
                compositeDisposableProvider));
    // The view-model factory is cached too, so repeated injector() calls on one component give
    // every dialog the same factory and, through it, the same repository.
    this.profileSettingsViewModelFactoryProvider =
        DoubleCheck.provider(
            InvoiceModule_ProfileSettingsViewModelFactoryFactory.create(
                builder.invoiceModule,
                profileSettingsRepoProvider,
                compositeDisposableProvider));
    // Kept for injectInvoiceFragmentDialog, which reads the scheduler straight from CoreComponent
    // rather than through schedulerProvider.
    this.coreComponent = builder.coreComponent;
  }

  @Override
  public void injector(InvoiceFragmentDialog instance) {
    injectInvoiceFragmentDialog(instance);
  }

  @CanIgnoreReturnValue
  private InvoiceFragmentDialog injectInvoiceFragmentDialog(InvoiceFragmentDialog instance) {
    InvoiceFragmentDialog_MembersInjector.injectViewModelFactory(instance, profileSettingsViewModelFactoryProvider.get());
    // Calls coreComponent.scheduler() directly for each injection; a null result throws
    // NullPointerException with the message shown, so the dialog never receives a null scheduler.
    InvoiceFragmentDialog_MembersInjector.injectScheduler(instance, Preconditions.checkNotNull(coreComponent.scheduler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private InvoiceModule invoiceModule;

    private CoreComponent coreComponent;

    private Builder() {
    }

    public Builder invoiceModule(InvoiceModule invoiceModule) {
      // Rejects null at once; to get the default module, skip this call instead of passing null.
      this.invoiceModule = Preconditions.checkNotNull(invoiceModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public InvoiceComponent build() {
      // An unset module is replaced by a new InvoiceModule, while an unset CoreComponent stops the
      // build, since the context, scheduler and Retrofit have no other source.
      if (invoiceModule == null) {
        this.invoiceModule = new InvoiceModule();
      }

      if (coreComponent == null) {
        throw new IllegalStateException(CoreComponent.class.getCanonicalName() + " must be set");
      }

      return new DaggerInvoiceComponent(this);
    }
  }

  /**
   * Adapts CoreComponent.context() to Provider so module factories can depend on it; the call is
   * made on every get(), not once.
   */
  private static class CoreComponentContextProvider implements Provider<Context> {
    private final CoreComponent coreComponent;

    CoreComponentContextProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(coreComponent.context(), "Cannot return null from a non-@Nullable component method");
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
}
