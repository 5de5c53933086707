/*
 * Wires the update-price dialog's object graph from a CoreComponent and an UpdatePriceModule, then
 * injects the dialog fragment. The Builder collects both inputs, and initialize chains the
 * module's factories into providers in dependency order. The inject method then pulls the
 * view-model factory from the end of that chain into the fragment. Context, Retrofit and Scheduler
 * come from CoreComponent through small adapter providers that ask it again on every get. The
 * product service, remote source, disposable container, repository and view-model factory are each
 * cached once per component instance.
 */
package com.fendetra.modacruzv3.pages.updatepricedialog.ioc;

import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fendetra.modacruzv3.core.ioc.CoreComponent;
import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.data.request.ProductService;
import com.fendetra.modacruzv3.modules.database.FendetraDb;
import com.fendetra.modacruzv3.pages.updatepricedialog.UpdatePriceDialogFragment;
import com.fendetra.modacruzv3.pages.updatepricedialog.UpdatePriceDialogFragment_MembersInjector;
import com.fendetra.modacruzv3.pages.updatepricedialog.model.UpdatePriceDataContract;
import com.fendetra.modacruzv3.pages.updatepricedialog.viewmodel.UpdatePriceViewModelFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerUpdatePriceComponent implements UpdatePriceComponent {
  private Provider<Context> contextProvider;

  private Provider<FendetraDb> fendetraDbProvider;

  private Provider<Scheduler> schedulerProvider;

  private Provider<UpdatePriceDataContract.Local> localCommissionDbProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<ProductService> productServiceProvider;

  private Provider<UpdatePriceDataContract.Remote> remoteDataProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  private Provider<UpdatePriceDataContract.Repository> updatePriceRepoProvider;

  private Provider<UpdatePriceViewModelFactory> updatePriceViewModelFactoryProvider;

  private DaggerUpdatePriceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is handed by reference to the factories built after it, so these assignments
   * must stay in this order. Moving one below a consumer would pass a still-null field into that
   * consumer's create.
   */
  private void initialize(final Builder builder) {
    this.contextProvider = new ContextProvider(builder.coreComponent);
    this.fendetraDbProvider =
        UpdatePriceModule_FendetraDbFactory.create(builder.updatePriceModule, contextProvider);
    // schedulerProvider feeds both the Local factory and the repository factory, and each of their
    // gets calls coreComponent.scheduler() again.
    this.schedulerProvider = new SchedulerProvider(builder.coreComponent);
    // Not wrapped in DoubleCheck, so every get builds a new Local and, through the database
    // factory, a new FendetraDb.
    this.localCommissionDbProvider =
        UpdatePriceModule_LocalCommissionDbFactory.create(
            builder.updatePriceModule, fendetraDbProvider, schedulerProvider);
    this.retrofitProvider = new RetrofitProvider(builder.coreComponent);
    // The ProductService is built from Retrofit once and then reused. This is the only consumer of
    // retrofitProvider, which caches nothing itself, so only this first get reaches
    // coreComponent.retrofit().
    this.productServiceProvider =
        DoubleCheck.provider(
            UpdatePriceModule_ProductServiceFactory.create(
                builder.updatePriceModule, retrofitProvider));
    this.remoteDataProvider =
        DoubleCheck.provider(
            UpdatePriceModule_RemoteDataFactory.create(
                builder.updatePriceModule, productServiceProvider));
    // Cached, so the repository and the view-model factory receive the same CompositeDisposable
    // from this component.
    this.compositeDisposableProvider =
        DoubleCheck.provider(
            UpdatePriceModule_CompositeDisposableFactory.create(builder.updatePriceModule));
    // DoubleCheck makes the first get build the repository and every later get return that same
    // object. This is the only consumer of localCommissionDbProvider, so a component in practice
    // builds one Local and one FendetraDb.
    this.updatePriceRepoProvider =
        DoubleCheck.provider(
            UpdatePriceModule_UpdatePriceRepoFactory.create(
                builder.updatePriceModule,
                localCommissionDbProvider,
                remoteDataProvider,
                schedulerProvider,
                compositeDisposableProvider));
    // Cached as well, so every fragment injected by one component instance gets the same factory
    // object.
    this.updatePriceViewModelFactoryProvider =
        DoubleCheck.provider(
            UpdatePriceModule_UpdatePriceViewModelFactoryFactory.create(
                builder.updatePriceModule, updatePriceRepoProvider, compositeDisposableProvider));
  }

  @Override
  public void inject(UpdatePriceDialogFragment updatePriceDialogFragment) {
    injectUpdatePriceDialogFragment(updatePriceDialogFragment);
  }

  /**
   * Calls the static field setter directly instead of going through a MembersInjector instance.
   * The return value only allows chaining, and inject ignores it.
   */
  @CanIgnoreReturnValue
  private UpdatePriceDialogFragment injectUpdatePriceDialogFragment(
      UpdatePriceDialogFragment instance) {
    UpdatePriceDialogFragment_MembersInjector.injectViewModelFactory(
        instance, updatePriceViewModelFactoryProvider.get());
    return instance;
  }

  /**
   * Collects the two inputs: UpdatePriceModule is optional, and CoreComponent is required.
   */
  public static final class Builder {
    private UpdatePriceModule updatePriceModule;

    private CoreComponent coreComponent;

    private Builder() {}

    /**
     * A missing module is replaced with a new UpdatePriceModule, while a missing CoreComponent
     * fails with an IllegalStateException naming that type. So builder().build() alone throws,
     * whereas builder().coreComponent(c).build() succeeds with a default module.
     */
    public UpdatePriceComponent build() {
      if (updatePriceModule == null) {
        this.updatePriceModule = new UpdatePriceModule();
      }
      if (coreComponent == null) {
        throw new IllegalStateException(CoreComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUpdatePriceComponent(this);
    }

    /**
     * Passing null throws NullPointerException at once, instead of leaving build to fill in a
     * default.
     */
    public Builder updatePriceModule(UpdatePriceModule updatePriceModule) {
      this.updatePriceModule = Preconditions.checkNotNull(updatePriceModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }

  /**
   * Adapts CoreComponent.context() to a Provider, asking CoreComponent again on every get. It
   * throws NullPointerException with the quoted message if the result is null. RetrofitProvider
   * and SchedulerProvider below follow the same pattern.
   */
  private static class ContextProvider implements Provider<Context> {
    private final CoreComponent coreComponent;

    ContextProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          coreComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RetrofitProvider implements Provider<Retrofit> {
    private final CoreComponent coreComponent;

    RetrofitProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(
          coreComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SchedulerProvider implements Provider<Scheduler> {
    private final CoreComponent coreComponent;

    SchedulerProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(
          coreComponent.scheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
