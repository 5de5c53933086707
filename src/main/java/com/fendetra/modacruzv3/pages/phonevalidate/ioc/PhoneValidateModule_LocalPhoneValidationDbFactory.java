/*
 * Builds the local phone validation data source from a FendetraDb and a Scheduler, both drawn from
 * providers at the moment get() runs and passed in that order to the module's
 * localPhoneValidationDb method. A null result throws NullPointerException. The Local it returns
 * is the type the phone validation repository factory consumes, so this step sits between the
 * database and repository factories.
 */
package com.fendetra.modacruzv3.pages.phonevalidate.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.modules.database.FendetraDb;
import com.fendetra.modacruzv3.pages.phonevalidate.model.PhoneValidateDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhoneValidateModule_LocalPhoneValidationDbFactory implements Factory<PhoneValidateDataContract.Local> {
  private final PhoneValidateModule module;

  private final Provider<FendetraDb> fendetraDbProvider;

  private final Provider<Scheduler> schedulerProvider;

  public PhoneValidateModule_LocalPhoneValidationDbFactory(PhoneValidateModule module,
      Provider<FendetraDb> fendetraDbProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.fendetraDbProvider = fendetraDbProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * If the database provider throws, the scheduler provider is never called, because Java
   * evaluates the arguments left to right.
   */
  @Override
  public PhoneValidateDataContract.Local get() {
    return Preconditions.checkNotNull(
        module.localPhoneValidationDb(fendetraDbProvider.get(), schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhoneValidateDataContract.Local> create(PhoneValidateModule module,
      Provider<FendetraDb> fendetraDbProvider,
      Provider<Scheduler> schedulerProvider) {
    return new PhoneValidateModule_LocalPhoneValidationDbFactory(module, fendetraDbProvider, schedulerProvider);
  }
}
