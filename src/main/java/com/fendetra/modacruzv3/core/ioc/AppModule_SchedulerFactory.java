/*
 * Supplies the Scheduler from AppModule each time get() runs and throws NullPointerException with
 * the message below if the module returns null; DaggerCoreComponent wraps this factory in
 * DoubleCheck, so the module method runs only once.
 */
package com.fendetra.modacruzv3.core.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_SchedulerFactory implements Factory<Scheduler> {
  private final AppModule module;

  public AppModule_SchedulerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return Preconditions.checkNotNull(
        module.scheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Scheduler> create(AppModule module) {
    return new AppModule_SchedulerFactory(module);
  }
}
